/*
 * Robolectric test of the home tab's detect button: it must start JianCeActivity for a result and
 * show the returned TBP with its three labels. A second round returning 150 must produce an error
 * toast instead. The measure helper fakes the measurement screen by handing a result back to
 * MainActivity.
 */
package xin.lv.jiance.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import xin.lv.jiance.AppStart;
import xin.lv.jiance.MainActivity;
import xin.lv.jiance.R;
import xin.lv.jiance.activty.JianCeActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFramentTest {

    /** Taps detect and returns the given TBP from the measurement screen; gives the started intent. */
    private static Intent measure(MainActivity main, HomeFrament home, String tbp) {
        // The click starts the measurement for a result. Idling lets it run, and the recorded
        // request is then answered with RESULT_OK and a "TBP" extra.
        home.jiance_btn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("TBP", tbp));
        // Idling again delivers the result so the fragment can update its views.
        shadowOf(Looper.getMainLooper()).idle();
        return request.intent;
    }

    @Test
    public void detectOpensMeasurementAndShowsReturnedRate() {
        MainActivity main = AppStart.startMain();
        HomeFrament home = AppStart.openTab(main, R.id.tab_home);

        // The recorded intent must target JianCeActivity.
        Intent started = measure(main, home, "75");
        assertEquals(JianCeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("75", home.jishu.getText().toString());
        assertEquals("A等级", home.tv1.getText().toString());
        assertEquals("优秀", home.tv2.getText().toString());
        assertEquals("正常", home.tv4.getText().toString());

        // A value of 150 is rejected with a toast rather than shown.
        measure(main, home, "150");
        assertEquals("数据有误", ShadowToast.getTextOfLatestToast());
    }
}
