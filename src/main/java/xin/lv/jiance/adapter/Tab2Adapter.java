/*
 * Binds each DataModel in a list to a row inflated from item_tab2_adapter, copying its title and
 * two time fields into three text views.
 */
package xin.lv.jiance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xin.lv.jiance.R;
import xin.lv.jiance.entity.DataModel;

public class Tab2Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public Tab2Adapter(List<DataModel> mDatas) {
        super(R.layout.item_tab2_adapter, mDatas);
    }


    @Override
    protected void convert(BaseViewHolder helper, DataModel bean) {
        // Appending "" turns title into a String whatever its type, and a null title shows as the
        // text null.
        helper.setText(R.id.jishu, bean.title + "");
        helper.setText(R.id.year_month, bean.time);
        helper.setText(R.id.jishi, bean.time1);
    }


}
