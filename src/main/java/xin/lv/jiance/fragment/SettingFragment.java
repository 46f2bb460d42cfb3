/*
 * Settings screen with a top bar, a personalized-recommendation toggle and rows that open the
 * feedback, privacy, policy and about screens. The toggle's icon is set from
 * PersonalizedAdConfig.isEnabled() when the screen is built and is flipped together with the flag
 * on each tap. viewClick receives the clicks of all five views through the generated binding.
 */
package xin.lv.jiance.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xin.lv.jiance.R;
import xin.lv.jiance.ad.PersonalizedAdConfig;
import xin.lv.jiance.activty.AboutActivity;
import xin.lv.jiance.activty.FeedbackActivity;
import xin.lv.jiance.activty.PrivacyActivity;
import xin.lv.jiance.base.BaseFragment;

/*我的界面*/
public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");
        // Sets the starting icon from the stored flag, so the first tap flips the icon in the
        // right direction.
        if (PersonalizedAdConfig.isEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The toggle is shown only when the channel string resource equals one of three listed
        // values; for every other value it is GONE.
        if ("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel))
                || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }


    /**
     * A single handler serves all five ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.layoutAbout})
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // Changes the flag and the icon in the same branch so they stay in step; the toast
                // names the new state.
                if (PersonalizedAdConfig.isEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    PersonalizedAdConfig.setEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    PersonalizedAdConfig.setEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            // layoutPrivacy and policy open the same PrivacyActivity and differ only in the
            // integer passed, 0 or 1.
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutAbout:
                intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
