/*
 * Robolectric tests of the measurement screen's finish button in two states: before any reading
 * exists, and after a reading reaches the screen's handler. The first test registers a fake back
 * camera, grants the camera permission and gives the preview a surface, then clicks start and
 * finish. The second test posts messages straight to the private handler and then checks the saved
 * LitePal record and the result intent. setUp calls AppStart.pastFirstRun before building a fresh
 * activity for each test.
 */
package xin.lv.jiance.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

import xin.lv.jiance.AppStart;
import xin.lv.jiance.R;
import xin.lv.jiance.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class JianCeActivityTest {
    private JianCeActivity activity;

    @Before
    public void setUp() {
        AppStart.pastFirstRun();
        // setup() drives the activity through create, start and resume, so its views exist before
        // any findViewById call.
        activity = Robolectric.buildActivity(JianCeActivity.class).setup().get();
    }

    /**
     * Start opens the back camera on the preview; no frame is sampled yet, so finishing only tells
     * the user there is no reading.
     */
    @Test
    public void startOpensCameraAndFinishWithoutReadingSavesNothing() {
        // A camera reporting LENS_FACING_BACK is registered under id "0" in the shadow
        // CameraManager, so the activity finds a back camera when start is clicked.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) activity.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        // The permission is granted on the application, so a camera permission check made by the
        // activity sees it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((TextureView) activity.findViewById(R.id.textureView2)).setSurfaceTexture(new SurfaceTexture(0));

        AppStart.viewWithText(activity.findViewById(R.id.qmul), "开始测量").performClick();
        // Idling runs the work that the click posted to the main looper, such as opening the
        // camera.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.finish_btn).performClick();

        assertEquals("数据还没记录~", ShadowToast.getTextOfLatestToast());
        assertTrue(LitePal.findAll(DataModel.class).isEmpty());
        // Without a reading, finish shows only the toast and the screen stays open.
        assertFalse(activity.isFinishing());
    }

    /** A reading of 75 as the camera controller sends it, then finish. */
    @Test
    public void readingThenFinishSavesRecordAndReturnsIt() throws Exception {
        // measureHandler is private, so it is read by reflection to inject messages without a real
        // camera.
        Field field = JianCeActivity.class.getDeclaredField("measureHandler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(activity);
        // Message 4 carries the reading as a String in obj, and message 2 is queued after it. Both
        // only reach the handler when the main looper is idled on the next line.
        handler.obtainMessage(4, "75").sendToTarget();
        handler.sendEmptyMessage(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("75", ((TextView) activity.findViewById(R.id.bpView)).getText().toString());

        activity.findViewById(R.id.finish_btn).performClick();

        List<DataModel> saved = LitePal.findAll(DataModel.class);
        assertEquals(1, saved.size());
        DataModel record = saved.get(0);
        // A reading of 75 is stored as the int title with these three labels. HomeFramentTest
        // expects the same labels for 75.
        assertEquals(75, record.title);
        assertEquals("A等级", record.a);
        assertEquals("优秀", record.b);
        assertEquals("正常", record.d);
        // A successful finish also closes the screen with RESULT_OK and returns the reading as the
        // "TBP" extra, which the home tab reads.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("75", shadowOf(activity).getResultIntent().getStringExtra("TBP"));
    }
}
