/*
 * Shows a feedback form: the top bar gets a title and a back button that closes the screen, and
 * submit shows a confirmation tip, clears the text field and closes the activity.
 */
package xin.lv.jiance.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xin.lv.jiance.R;
import xin.lv.jiance.base.BaseActivity;

public class FeedbackActivity extends BaseActivity{

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("建议反馈");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClicked(view));
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view){
        // Only the submit button id is acted on; the tip uses the text field as its anchor view
        // before the screen closes.
        if (view.getId() == R.id.btnSubmit){
            showTipDialog(etContent, "提交成功");
            etContent.setText("");
            finish();
        }
    }
    private void onBackClicked(View view) {
        finish();
    }
}
