/*
 * Robolectric test that ZhuZhuangTu can be laid out and drawn onto a 400x300 bitmap before any
 * data is set. There is no assertion; any exception thrown while drawing fails the test.
 */
package xin.lv.jiance.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZhuZhuangTuTest {

    @Test
    public void drawsInALayoutBeforeItHasData() {
        ZhuZhuangTu chart = new ZhuZhuangTu(RuntimeEnvironment.getApplication());
        chart.layout(0, 0, 400, 300);
        chart.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
    }
}
