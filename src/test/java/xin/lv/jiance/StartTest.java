/*
 * Robolectric tests of the start-up flow. The first test agrees to the privacy dialog, which leads
 * to BodyActivity with flag 0; saving there writes the BodyIndex preferences and a DataModel1 row,
 * and the next launch opens the tabs. The second test covers cancelled drags and a fling on the
 * height ruler. The third checks that refusing the dialog closes the app. The dialog tests rely on
 * each test starting with fresh preferences.
 */
package xin.lv.jiance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import xin.lv.jiance.activty.BodyActivity;
import xin.lv.jiance.entity.DataModel1;
import xin.lv.jiance.fragment.HomeFrament;
import xin.lv.jiance.view.RulerView;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The view with this id must be a TextView, or the cast throws.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Draws the ruler and lets its animations run until it rests, as the screen would. */
    private static void settle(RulerView ruler) {
        // Each round draws once onto a 400 by 200 bitmap and then moves the main looper's clock on
        // by a second. Three rounds give the ruler time to come to rest.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 3; i++) {
            ruler.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Drags by dx over a second and ends the gesture with endAction, ACTION_UP or ACTION_CANCEL. */
    private static void drag(View view, float dx, int endAction) {
        // The down, move and end events are a second apart, so the drag is slow. The fling in the
        // second test moves 100 px in 10 ms instead.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 200 + dx, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, endAction, 200 + dx, 10, 0));
    }

    @Test
    public void firstLaunchAgreeOpensBodyProfileWhoseSaveLeadsToTabs() {
        // Nothing in the preferences marks the dialog as agreed, so the first launch shows it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The agree button calls onAgree, and enter() finds firstTime still true, so the body
        // profile opens.
        dialog.findViewById(R.id.positive).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BodyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("flag", -1));
        assertTrue(main.isFinishing());

        BodyActivity body = Robolectric.buildActivity(BodyActivity.class, next).setup().get();
        RulerView height = body.findViewById(R.id.rvHeight);
        settle(height);
        // These are the values before any drag: height 160.0 and fat ratio -0.1%.
        assertEquals("160.0", text(body, R.id.tv_height_num));
        assertEquals("-0.1%", text(body, R.id.tv_body_fat_ratio));
        // A slow drag 600 px to the left settles at 165.0. The fat ratio shown changes with it, to
        // -0.2%.
        drag(height, -600, MotionEvent.ACTION_UP);
        settle(height);
        assertEquals("165.0", text(body, R.id.tv_height_num));
        assertEquals("-0.2%", text(body, R.id.tv_body_fat_ratio));

        body.findViewById(R.id.finish_btn).performClick();
        assertTrue(body.isFinishing());
        Context context = RuntimeEnvironment.getApplication();
        // Saving writes the height to the BodyIndex preferences, together with a positive DayKcal.
        assertEquals(165f, context.getSharedPreferences("BodyIndex", 0).getFloat("Height", 0), 0.01f);
        assertTrue(context.getSharedPreferences("BodyIndex", 0).getInt("DayKcal", 0) > 0);
        // The row keeps the values on screen: height 165, and age 18 and weight 50 from the two
        // rulers that were never moved.
        DataModel1 row = LitePal.findFirst(DataModel1.class);
        assertEquals(18, row.age);
        assertEquals(165f, row.height, 0.01f);
        assertEquals(50f, row.weight, 0.01f);
        assertEquals(MainActivity.class.getName(), shadowOf(body).getNextStartedActivity().getComponent().getClassName());

        // The next launch goes straight to the tabs, Home first.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs any work posted during start-up before the tabs are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isFinishing());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tabBar).getVisibility());
        // The home fragment, added by showTab(0), is the one in the container.
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFrament);
        // The button from the home fragment's layout is present, so that fragment's view has been
        // created.
        assertNotNull(again.findViewById(R.id.jiance_btn));
    }

    @Test
    public void heightRulerSettlesAfterACancelledDragAndHoldsWhenItsFlingIsTouched() {
        // Opens BodyActivity directly with flag 0, skipping MainActivity and the dialog.
        BodyActivity body = Robolectric.buildActivity(BodyActivity.class, new Intent().putExtra("flag", 0)).setup().get();
        RulerView height = body.findViewById(R.id.rvHeight);
        settle(height);
        // A parent that takes the gesture over ends it with ACTION_CANCEL instead of ACTION_UP.
        drag(height, -600, MotionEvent.ACTION_CANCEL);
        settle(height);
        assertEquals("165.0", text(body, R.id.tv_height_num));

        // A quick swipe flings; a finger put down during the fling holds the ruler where it is.
        long t = SystemClock.uptimeMillis();
        // Moving 100 px in 10 ms and lifting makes a fast swipe, which flings the ruler.
        height.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 10, 0));
        height.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 10, 0));
        height.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 10, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        height.draw(canvas);
        // Records the scale after one draw of the fling.
        float flung = height.getCurrentScale();
        // A new finger 10 ms later must stop the fling. After 300 more ms the scale still equals
        // the recorded one exactly, with a delta of 0.
        height.dispatchTouchEvent(MotionEvent.obtain(t + 30, t + 30, MotionEvent.ACTION_DOWN, 200, 10, 0));
        height.draw(canvas);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        height.draw(canvas);
        assertEquals(flung, height.getCurrentScale(), 0f);
    }

    @Test
    public void refusingThePrivacyDialogCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The refuse button's id is spelled "negtive" in the layout; clicking it finishes the
        // activity and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.negtive).performClick();
        assertTrue(main.isFinishing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
