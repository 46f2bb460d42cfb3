/*
 * Starts MainActivity under Robolectric and prints the first screen. It prints the activity's
 * title and class, then the text of every visible, non-empty TextView in the window, then the same
 * for the latest dialog if one is showing. The test asserts nothing.
 */
package xin.lv.jiance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (not part of the test suite): starts the launcher as Android would
 * on a new install and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work queued on the main looper, so anything posted during startup is on screen
        // before printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getTitle() + ": " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        // getLatestDialog returns null when no dialog was created, hence the null check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    /**
     * Walks the views depth-first in layout order. Any view that is not VISIBLE is skipped
     * together with its whole subtree, so children of a hidden parent are never printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
