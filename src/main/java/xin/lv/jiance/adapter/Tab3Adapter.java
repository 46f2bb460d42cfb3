/*
 * Binds each ArticleModel in a list to a row inflated from item_tab3_adapter: Glide loads the
 * model's img into the row's image view, and title1 to title3 fill three text views.
 */
package xin.lv.jiance.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xin.lv.jiance.R;
import xin.lv.jiance.entity.ArticleModel;

public class Tab3Adapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public Tab3Adapter(List<ArticleModel> mDatas) {
        super(R.layout.item_tab3_adapter, mDatas);
    }


    @Override
    protected void convert(BaseViewHolder helper, ArticleModel bean) {
        // Glide tied to getContext() follows that context's lifecycle, and loading into a recycled
        // row's view replaces the request made earlier for that view.
        Glide.with(getContext()).load(bean.img).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title1, bean.title1);
        helper.setText(R.id.title2, bean.title2);
        helper.setText(R.id.title3, bean.title3);
    }


}
