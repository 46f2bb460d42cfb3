/*
 * Runs a camera-based measurement screen and stores its outcome. onCreate picks a gender factor
 * and requests camera permission. onResume and startMeasurement create a CameraController and,
 * once the preview texture exists, give a CameraSession its surface and start the preview. Both
 * report back through measureHandler on the main thread, which shows the result text and stops the
 * camera on a warning. With a result present, the finish button returns it to the caller and saves
 * a DataModel row with date, time, grades and a weight-based ratio read from the stored
 * DataModel1.
 */
package xin.lv.jiance.activty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.text.SimpleDateFormat;

import org.litepal.LitePal;

import xin.lv.jiance.R;
import xin.lv.jiance.ad.CommonActivity;
import xin.lv.jiance.chart.CameraController;
import xin.lv.jiance.chart.CameraSession;
import xin.lv.jiance.entity.DataModel;
import xin.lv.jiance.entity.DataModel1;

public class JianCeActivity extends CommonActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    @BindView(R.id.back_icon)
    ImageView back_icon;

    @BindView(R.id.bpView)
    TextView bpView;

    @BindView(R.id.finish_btn)
    QMUIAlphaImageButton finish_btn;

    public static String userName, userBirthday, userPhone;
    public static String gender, ageLabel, heightLabel, weightLabel;
    private boolean flashChecked = false;
    /**
     * Set only when a type 4 message delivers a result; gates the save in the finish button.
     */
    private boolean hasResult;
    private CameraController cameraController;

    @SuppressLint("HandlerLeak")
    private final Handler measureHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2)
                setStage(MeasureStage.SHOW_RESULTS);
            if (msg.what == 4) {
                bpResult = msg.obj.toString();
                hasResult = true;
                bpView.setText(bpResult);
            }
            if (msg.what == 3) {
                Log.println(Log.WARN, "camera", msg.obj.toString());
                // cameraController is reassigned in onResume and onPause, so this stops whichever
                // controller is current.
                cameraController.stop();
            }
            Log.d("", "Message: " + msg.what);
        }
    };

    /**
     * Field initializers run in textual order, so measureHandler is already set when the session
     * receives it.
     */
    private final CameraSession cameraSession = new CameraSession(this, measureHandler);
    /**
     * Static, so once onCreate sets 5.0 the value persists for later instances in the same
     * process.
     */
    public static double genderFactor = 4.5;
    public static double systolicBase = 0.0;
    public static double diastolicBase = 0.0;
    public static double pulseBase = 0.0;
    public static String bpResult;
    private float fatRatio;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_jiance;
    }

    @Override
    protected void initView() {
        finish_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasResult) {
                    Intent i = new Intent();
                    i.putExtra("TBP", bpResult);
                    setResult(RESULT_OK, i);
                    finish();
                    // finish only schedules closing; the rest of this handler still runs and saves
                    // the record.
                    final String date = new SimpleDateFormat("yyyy/MM/dd").format(System.currentTimeMillis());
                    final String time = new SimpleDateFormat("HH:mm:ss").format(System.currentTimeMillis());
                    // bpResult must hold a decimal integer here. The ranges share endpoints and
                    // the first match wins: 80 is graded A and 120 is graded B, while values below
                    // 60 or above 140 keep the -- placeholders.
                    int bpValue = Integer.valueOf(bpResult);
                    String grade = "--";
                    String rating = "--";
                    String stress = "--";
                    if (bpValue >= 60 && bpValue <= 80) {
                        stress = "正常";
                        rating = "优秀";
                        grade = "A等级";
                    } else if (bpValue >= 80 && bpValue <= 120) {
                        stress = "压力大";
                        rating = "良好";
                        grade = "B等级";
                    } else if (bpValue >= 120 && bpValue <= 140) {
                        stress = "非常大";
                        rating = "不好";
                        grade = "C等级";
                    }
                    // Reads the first saved DataModel1 twice, once per field; BodyActivity saves
                    // such a row on its first-run path.
                    float weight = LitePal.findFirst(DataModel1.class).weight;
                    float height = LitePal.findFirst(DataModel1.class).height;
                    String fatRatio = "";
                    // Example: height 170 and weight 70 give (70 - 65) / 70 ≈ 0.071, so the text
                    // is 7% and the label is the one for -0.1 to 0.1. The int cast truncates
                    // toward zero, so -0.157 becomes -15.
                    int percent = (int) (calcFatRatio(height,weight)*100);
                    fatRatio = percent + "%";
                    String fatRatio1 = null;
                    // Reads the field that calcFatRatio has just set, so this chain must stay
                    // after that call.
                    if (JianCeActivity.this.fatRatio >= -0.1 && JianCeActivity.this.fatRatio <= 0.1){
                        fatRatio1 = "(正常)";
                    } else if (JianCeActivity.this.fatRatio > 0.1 && JianCeActivity.this.fatRatio <= 0.2) {
                        fatRatio1 = "(超重)";
                    } else if (JianCeActivity.this.fatRatio > 0.2) {
                        fatRatio1 = "（肥胖）";
                    } else if(JianCeActivity.this.fatRatio >= -0.2 && JianCeActivity.this.fatRatio < -0.1){
                        fatRatio1	= "（瘦弱）";
                    } else if(JianCeActivity.this.fatRatio < -0.2){
                        fatRatio1	= "（消瘦）";
                    }
                    DataModel dataModel = new DataModel();
                    dataModel.setTitle(Integer.valueOf(bpResult));
                    dataModel.setTime(date);
                    dataModel.setTime1(time);
                    dataModel.setA(grade);
                    dataModel.setB(rating);
                    dataModel.setC(fatRatio);
                    dataModel.setC1(fatRatio1);
                    dataModel.setD(stress);
                    dataModel.save();
                } else {
                    Toast.makeText(activity, "数据还没记录~", Toast.LENGTH_SHORT).show();
                }
                Log.d("---", "TBP: " + bpResult);
            }
        });
        back_icon.setOnClickListener(view -> onBackClicked(view));
    }
    private void onBackClicked(View view) {
        finish();
    }


    // Relative deviation of the weight from (height - 105), stored in fatRatio
    private float calcFatRatio(float currentHeight, float currentWeight) {
        // With weight 0 the float division gives an infinity or NaN instead of throwing; NaN
        // matches no label branch, leaving the label null.
        fatRatio = (currentWeight - (currentHeight - 105F)) / currentWeight;
        return fatRatio;
    }

    public enum MeasureStage {
        MEASUREMENT, SHOW_RESULTS;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 matches the camera request in onCreate. An empty result array, as when
        // the request is interrupted, counts as denied and shows the snackbar.
        if (requestCode == 0 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Snackbar.make(findViewById(R.id.qmul), getString(R.string.cameraPermissionRequired), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Log.i("MENU", "menu is being prepared");
        getMenuInflater();
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Builds a fresh controller on each call; the preview starts only if the texture view's
     * surface already exists, otherwise nothing starts.
     */
    public void startMeasurement() {
        cameraController = new CameraController(this,
                findViewById(R.id.graphTextureView), measureHandler);
        setStage(MeasureStage.MEASUREMENT);
        TextureView previewView = findViewById(R.id.textureView2);
        SurfaceTexture previewSurfaceTexture = previewView.getSurfaceTexture();
        if (previewSurfaceTexture != null) {
            Surface surface = new Surface(previewSurfaceTexture);
            cameraSession.setSurface(surface);
            cameraController.startPreview(previewView, cameraSession);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraController = new CameraController(this,
                findViewById(R.id.graphTextureView), measureHandler);

        TextureView previewView = findViewById(R.id.textureView2);
        SurfaceTexture previewSurfaceTexture = previewView.getSurfaceTexture();
        // Unlike startMeasurement, this path also warns when the device has no camera flash; the
        // warning does not stop the preview.
        if (previewSurfaceTexture != null && !flashChecked) {
            Surface surface = new Surface(previewSurfaceTexture);
            PackageManager pm = getPackageManager();
            if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                Snackbar.make(findViewById(R.id.qmul), getString(R.string.noFlashWarning), Snackbar.LENGTH_LONG).show();
            }
            cameraSession.setSurface(surface);
            cameraController.startPreview(previewView, cameraSession);
        }
    }

    public void setStage(MeasureStage stage) {
        switch (stage) {
            case MEASUREMENT:
                break;
            case SHOW_RESULTS:
                break;
        }
    }

    public void onClickNewMeasurement(View view) {
        startMeasurement();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getExtras();
        if ("Male".equals(gender)) {
            genderFactor = 5.0;
        }
        ActivityCompat.requestPermissions(JianCeActivity.this, new String[]{Manifest.permission.CAMERA}, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so none reach views of a destroyed activity.
        measureHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The session is closed and the controller stopped, then a new controller is created. That
        // keeps cameraController non-null while paused, where a type 3 message would call stop on
        // it.
        cameraSession.close();
        if (cameraController != null) {
            cameraController.stop();
        }
        cameraController = new CameraController(this,
                findViewById(R.id.graphTextureView), measureHandler);
    }
}
