/*
 * Shows one saved record passed in the "item" extra: its title, its date and time joined by a
 * space, and its text fields a, b, c (with c1 appended when set) and d.
 */
package xin.lv.jiance.activty;

import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xin.lv.jiance.R;
import xin.lv.jiance.base.BaseActivity;
import xin.lv.jiance.entity.DataModel;

/*记录详情界面*/
public class ZhanShiActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhanshi;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("记录详情");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> finish());

        // The caller must put a DataModel under "item", as MoreActivity does; every line below
        // reads from it.
        DataModel item = (DataModel) getIntent().getSerializableExtra("item");
        ((TextView) findViewById(R.id.zs_bpm)).setText(item.getTitle() + "");
        ((TextView) findViewById(R.id.zs_time)).setText(item.getTime() + " " + item.getTime1());
        ((TextView) findViewById(R.id.zs_grade)).setText(item.getA());
        ((TextView) findViewById(R.id.zs_rating)).setText(item.getB());
        // c1 stays null when the ratio matched no band.
        ((TextView) findViewById(R.id.zs_fat)).setText(item.getC() + (item.getC1() == null ? "" : item.getC1()));
        ((TextView) findViewById(R.id.zs_stress)).setText(item.getD());
    }
}
