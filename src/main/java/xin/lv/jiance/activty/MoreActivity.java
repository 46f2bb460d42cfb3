/*
 * Lists every saved DataModel row in a vertical list through Tab2Adapter. Tapping a row's detail
 * button opens ZhanShiActivity with that row as the "item" extra. Rows are read once, in initView,
 * so records saved later appear only when the screen is opened again.
 */
package xin.lv.jiance.activty;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.litepal.LitePal;

import xin.lv.jiance.R;
import xin.lv.jiance.adapter.Tab2Adapter;
import xin.lv.jiance.base.BaseActivity;
import xin.lv.jiance.entity.DataModel;

/*全部记录界面*/
public class MoreActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("全部记录");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> finish());

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // findAll reads the whole table at once; an empty table gives an empty list.
        Tab2Adapter adapter = new Tab2Adapter(LitePal.findAll(DataModel.class));
        rv.setAdapter(adapter);
        // The child-click listener below fires only for view ids registered here.
        adapter.addChildClickViewIds(R.id.xiangqing_btn);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            Intent intent = new Intent(context, ZhanShiActivity.class);
            // The row travels as a Serializable extra, and ZhanShiActivity reads it back with
            // getSerializableExtra.
            intent.putExtra("item", adapter.getItem(i));
            startActivity(intent);
        });
    }
}
