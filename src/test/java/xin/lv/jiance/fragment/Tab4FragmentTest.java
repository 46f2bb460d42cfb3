package xin.lv.jiance.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xin.lv.jiance.AppStart;
import xin.lv.jiance.MainActivity;
import xin.lv.jiance.R;

@RunWith(RobolectricTestRunner.class)
public class Tab4FragmentTest {

    @Test
    public void choose_launchesPickerForOneImage() {
        MainActivity a = AppStart.startMain();
        Tab4Fragment tab = AppStart.openTab(a, R.id.tab_quotes);

        Button choose = (Button) AppStart.viewWithText(tab.getView().findViewById(R.id.topbar), "选择");
        assertNotNull(choose);
        choose.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The picker is launched for a result, so the intent is read from the for-result record.
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, intent.getAction());
        assertEquals("image/*", intent.getType());
        // The picker contract adds EXTRA_ALLOW_MULTIPLE only when maxCount is above 1, so its
        // absence means the tab asks for at most one image.
        assertFalse(intent.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE));
    }
}
