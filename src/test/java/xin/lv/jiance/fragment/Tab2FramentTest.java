/*
 * Robolectric tests of the records tab. openWith saves DataModel rows dated today and/or
 * 2000/01/01, then starts MainActivity and opens the tab, so the rows exist before the tab reads
 * them. The tests lay out the RecyclerView by hand to count its rows, then follow the detail and
 * more buttons into the activities they start.
 */
package xin.lv.jiance.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xin.lv.jiance.AppStart;
import xin.lv.jiance.MainActivity;
import xin.lv.jiance.R;
import xin.lv.jiance.activty.MoreActivity;
import xin.lv.jiance.activty.ZhanShiActivity;
import xin.lv.jiance.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class Tab2FramentTest {
    /**
     * main is kept so tests can read the intents it started.
     */
    private MainActivity main;

    /** Saves a record as JianCeActivity saves a finished measurement, then opens the records tab. */
    private Tab2Frament openWith(boolean today, boolean otherDay) {
        if (today) {
            // Today's date uses the same yyyy/MM/dd form as the fixed 2000/01/01 record. The tests
            // show that only this record counts as today's.
            new DataModel().setTitle(72).setTime(new SimpleDateFormat("yyyy/MM/dd").format(new Date()))
                    .setTime1("09:30:00").setA("A等级").setB("优秀").setC("7%").setC1("(正常)").setD("正常").save();
        }
        if (otherDay) {
            new DataModel().setTitle(95).setTime("2000/01/01").setTime1("10:00:00")
                    .setA("B等级").setB("良好").setC("7%").setC1("(正常)").setD("压力大").save();
        }
        main = AppStart.startMain();
        return AppStart.openTab(main, R.id.tab_records);
    }

    private static RecyclerView laidOut(View root) {
        RecyclerView rv = root.findViewById(R.id.rv);
        // RecyclerView creates its row views during layout, so it is measured and laid out at
        // 1080x1920 before children are counted.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTodayOnlyAndDetailShowsTheRecord() {
        View root = openWith(true, true).getView();
        // With both records saved, the counters show 1 and 72, so the 2000/01/01 record is left
        // out.
        assertEquals("1", text(root, R.id.x_concout1));
        assertEquals("72", text(root, R.id.x_concout));
        RecyclerView rv = laidOut(root);
        // Only one row is shown, holding the value 72.
        assertEquals(1, rv.getChildCount());
        View row = rv.getChildAt(0);
        assertEquals("72", text(row, R.id.jishu));

        row.findViewById(R.id.xiangqing_btn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ZhanShiActivity.class.getName(), next.getComponent().getClassName());
        // The record travels to the detail screen as the Serializable "item" extra.
        assertNotNull(next.getSerializableExtra("item"));
        Activity detail = Robolectric.buildActivity(ZhanShiActivity.class, next).setup().get();
        // The detail screen built from that intent shows the record's grade.
        assertEquals("A等级", text(detail.getWindow().getDecorView(), R.id.zs_grade));
    }

    @Test
    public void moreListsEveryRecord() {
        openWith(true, true).getView().findViewById(R.id.more_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), next.getComponent().getClassName());
        Activity more = Robolectric.buildActivity(MoreActivity.class, next).setup().get();
        RecyclerView rv = laidOut(more.getWindow().getDecorView());
        // MoreActivity lists both records, including the one from 2000/01/01.
        assertEquals(2, rv.getChildCount());
    }

    @Test
    public void noRecordTodayShowsEmptyView() {
        View root = openWith(false, true).getView();
        // With no record today, both counters fall back to "0".
        assertEquals("0", text(root, R.id.x_concout1));
        assertEquals("0", text(root, R.id.x_concout));
        RecyclerView rv = laidOut(root);
        // The single child is the adapter's wrapper around the empty layout, not a record row.
        assertEquals(1, rv.getChildCount());
        // The adapter wraps the empty layout in its own FrameLayout.
        TextView empty = (TextView) ((ViewGroup) rv.getChildAt(0)).getChildAt(0);
        assertEquals("今天还没有记录", empty.getText().toString());
    }
}
