/*
 * Shows a static about screen: the top bar gets a title and a back button that closes the
 * activity, and the version label is filled in.
 */
package xin.lv.jiance.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xin.lv.jiance.R;
import xin.lv.jiance.base.BaseActivity;

public class AboutActivity extends BaseActivity{

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;




    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClicked(view));
        // The label is built from constants, so it reads V1.2 whatever build is installed.
        version.setText("V" + "1.2");

    }

    private void onBackClicked(View view) {
        finish();
    }


}
