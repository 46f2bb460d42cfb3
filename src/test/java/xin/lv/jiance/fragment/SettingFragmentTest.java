/*
 * Robolectric tests of the Mine tab and the pages it opens: the personalized-ad toggle, the
 * privacy and agreement rows, feedback, about, and the agreement link in the dialog shown when
 * MainActivity starts. openRow builds a fresh MainActivity, opens the tab, clicks a row, checks
 * which activity class was started, and builds that activity from the same intent so its extras
 * arrive. The @After idle also runs between two clicks inside the toggle test.
 */
package xin.lv.jiance.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xin.lv.jiance.AppStart;
import xin.lv.jiance.MainActivity;
import xin.lv.jiance.R;
import xin.lv.jiance.activty.AboutActivity;
import xin.lv.jiance.activty.FeedbackActivity;
import xin.lv.jiance.activty.PrivacyActivity;
import xin.lv.jiance.ad.PersonalizedAdConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /** Runs ButterKnife's re-enable post, so the next test's first click is not dropped. */
    @After
    public void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int iconOf(SettingFragment f) {
        ImageView icon = f.getView().findViewById(R.id.qib_user_notice);
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons are
        // compared by mipmap id.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** Clicks a row of the Mine tab and builds the activity it started. */
    private static <T extends Activity> T openRow(int rowId, Class<T> cls) {
        MainActivity main = AppStart.startMain();
        SettingFragment f = AppStart.openTab(main, R.id.tab_mine);
        f.getView().findViewById(rowId).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees a later start.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Building from the started intent passes its extras on, which is how one activity class
        // can show different pages.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static String title(Activity a) {
        QMUITopBarLayout topBar = a.findViewById(R.id.topbar);
        return topBar.getTopBar().getTitle().toString();
    }

    @Test
    public void toggleFlipsIconFlagAndToastAndHoldsAfterRebuild() {
        SettingFragment f = AppStart.openTab(AppStart.startMain(), R.id.tab_mine);
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.qib_user_notice).getVisibility());
        // The toggle starts in the open state.
        assertEquals(R.mipmap.icon_set_notice_open, iconOf(f));

        f.getView().findViewById(R.id.qib_user_notice).performClick();
        // Idling here runs the post that re-enables clicks before the next click.
        idleMain();
        assertEquals(R.mipmap.icon_set_notice_close, iconOf(f));
        // The click changes the icon and also the PersonalizedAdConfig flag, with a toast.
        assertFalse(PersonalizedAdConfig.isEnabled());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // A new MainActivity and tab still show the closed icon, so the setting outlives the
        // fragment that changed it.
        SettingFragment again = AppStart.openTab(AppStart.startMain(), R.id.tab_mine);
        assertEquals(R.mipmap.icon_set_notice_close, iconOf(again));
        // Clicking again restores the icon, the flag and the opening toast.
        again.getView().findViewById(R.id.qib_user_notice).performClick();
        assertEquals(R.mipmap.icon_set_notice_open, iconOf(again));
        assertTrue(PersonalizedAdConfig.isEnabled());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyAndAgreementRowsOpenTheirPages() {
        PrivacyActivity privacy = openRow(R.id.layoutPrivacy, PrivacyActivity.class);
        assertEquals("隐私政策", title(privacy));
        WebView page = privacy.findViewById(R.id.webView);
        // The privacy page's HTML is loaded with loadDataWithBaseURL, and the test checks a phrase
        // in that data.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("不会被保存"));
        // The agreement row opens the same PrivacyActivity class with a different title.
        assertEquals("用户协议", title(openRow(R.id.policy, PrivacyActivity.class)));
    }

    @Test
    public void feedbackSubmitShowsTipAndCloses() {
        FeedbackActivity a = openRow(R.id.feedback, FeedbackActivity.class);
        ((EditText) a.findViewById(R.id.etContent)).setText("测量很方便");
        a.findViewById(R.id.btnSubmit).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        // The tip is found by its text anywhere in the dialog's decor view, and submitting also
        // closes the feedback screen.
        assertNotNull(AppStart.viewWithText(tip.getWindow().getDecorView(), "提交成功"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutShowsVersion() {
        AboutActivity a = openRow(R.id.layoutAbout, AboutActivity.class);
        assertEquals("V1.2", ((TextView) a.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void privacyDialogAgreementLinkOpensTypeOne() {
        // Built directly rather than through AppStart.startMain, and idling afterwards lets the
        // start-up dialog appear as the latest dialog.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan link = null;
        // Each ClickableSpan is checked for covering exactly the agreement text. If several match,
        // the last one wins.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if ("用户协议".equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())) {
                link = span;
            }
        }
        assertNotNull(link);
        // onClick is called directly in place of a touch on the link.
        link.onClick(message);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing "type" extra fail rather than pass as 0.
        assertEquals(1, next.getIntExtra("type", -1));
    }
}
