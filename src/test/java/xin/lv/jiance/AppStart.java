package xin.lv.jiance;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import org.robolectric.Robolectric;

import xin.lv.jiance.entity.DataModel1;

/**
 * Test helper: starts the app the way a user gets past the privacy dialog and the first run.
 */
public final class AppStart {
    private AppStart() {
    }

    /** Marks the privacy dialog agreed and the first run done, with the row the first run saves. */
    public static void pastFirstRun() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("LuckyPrivacy", 0).edit().putBoolean("first", false).commit();
        context.getSharedPreferences("firstInto", 0).edit().putBoolean("firstTime", false).commit();
        new DataModel1().setAge(25).setHeight(170).setWeight(60).save();
    }

    public static MainActivity startMain() {
        pastFirstRun();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openTab(MainActivity activity, int tabId) {
        activity.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** The view under root whose text is exactly the given text, or null. */
    public static TextView viewWithText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
        }
        return null;
    }
}
