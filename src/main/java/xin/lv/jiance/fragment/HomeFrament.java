/*
 * Home screen that shows a body-ratio grade taken from the first stored DataModel1 row and a
 * heart-rate grade returned by JianCeActivity. initView works out the ratio once and fills tv3 and
 * tv3_btn, then arms the measuring button and registers scanLauncher. A tap on the button records
 * clickedViewId and shows an ad. When the base class reports that the ad has closed, onAdClosed
 * starts JianCeActivity through scanLauncher. Its result comes back to onScanResult, which writes
 * the reading into jishu and tv and the grade into tv1, tv2 and tv4.
 */
package xin.lv.jiance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import org.litepal.LitePal;

import xin.lv.jiance.R;
import xin.lv.jiance.activty.JianCeActivity;
import xin.lv.jiance.ad.AdFragment;
import xin.lv.jiance.entity.DataModel1;

/*主界面*/
public class HomeFrament extends AdFragment {

    @BindView(R.id.jiance_btn)
    QMUIAlphaImageButton jiance_btn;
    @BindView(R.id.jishu)
    TextView jishu;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv3_btn)
    TextView tv3_btn;
    /**
     * 窗口点击view的id
     */
    private int clickedViewId = -1;
    /**
     * Registered in initView, because AndroidX only accepts this registration before the fragment
     * is started; onAdClosed needs it to be non-null.
     */
    private ActivityResultLauncher<Intent> scanLauncher;
    private int heartRate = 0;
    private String heartRateText;


    /**
     * Written by calcBodyRatio and read straight afterwards in initView to build the percentage
     * text and the grade.
     */
    private float bodyRatio;

    /**
     * Returns (nowWeight - (firstWeight - 105)) / nowWeight and also stores it in bodyRatio. For
     * firstWeight 170 and nowWeight 60 it gives (60 - 65) / 60 ≈ -0.083. A nowWeight of zero is a
     * float division, so it yields an infinite or NaN value rather than an exception.
     */
    private float calcBodyRatio(float firstWeight, float nowWeight) {
        bodyRatio = (nowWeight - (firstWeight - 105)) / nowWeight;
        return bodyRatio;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        jiance_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedViewId = v.getId();
                showAd();
            }
        });


        scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                onScanResult(result);
            }
        });

        // Reads the first DataModel1 row twice, taking weight here and height on the next line; a
        // row must exist, because the field is read directly off the returned object.
        float firstWeight = LitePal.findFirst(DataModel1.class).weight;
        float nowWeight = LitePal.findFirst(DataModel1.class).height;
        // The height field's value fills the firstWeight parameter and the weight field's value
        // fills nowWeight; only the stored bodyRatio is used afterwards, not the return value.
        calcBodyRatio(nowWeight, firstWeight);
        // The int cast truncates toward zero, so a ratio of -0.083 shows as "-8%".
        tv3.setText((int) (100 * bodyRatio) + "%");
        // The bands are tested in order and a shared edge goes to the first match, so exactly 0.1
        // and exactly -0.1 both count as normal. A NaN ratio matches no branch and leaves the text
        // of tv3_btn as it was.
        if (bodyRatio >= -0.1 && bodyRatio <= 0.1) {
            tv3_btn.setText("（正常）");
        } else if (bodyRatio > 0.1 && bodyRatio <= 0.2) {
            tv3_btn.setText("（超重）");
        } else if (bodyRatio > 0.2) {
            tv3_btn.setText("（肥胖）");
        } else if (bodyRatio >= -0.2 && bodyRatio < -0.1) {
            tv3_btn.setText("（瘦弱）");
        } else if (bodyRatio < -0.2) {
            tv3_btn.setText("（消瘦）");
        }


    }

    /**
     * Only RESULT_OK is handled; a cancelled measurement leaves every view unchanged.
     */
    private void onScanResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            heartRateText = result.getData().getStringExtra("TBP");
            // Integer.valueOf throws NumberFormatException when the "TBP" extra is missing or is
            // not a whole number.
            heartRate = Integer.valueOf(heartRateText);
            jishu.setText(heartRateText);
            tv.setText(heartRate + "\nbpm");
            // The ranges overlap at 80 and 120, and the earlier branch wins, so 80 grades A and
            // 120 grades B.
            if (heartRate >= 60 && heartRate <= 80) {
                tv1.setText("A等级");
                tv2.setText("优秀");
                tv4.setText("正常");
            } else if (heartRate >= 80 && heartRate <= 120) {
                tv1.setText("B等级");
                tv2.setText("良好");
                tv4.setText("压力大");
            } else if (heartRate >= 120 && heartRate <= 140) {
                tv1.setText("C等级");
                tv2.setText("不好");
                tv4.setText("非常大");
            } else {
                // Readings below 60 or above 140 reach here. jishu and tv already show the new
                // value, while tv1, tv2 and tv4 keep the previous grade.
                Toast.makeText(context, "数据有误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onAdClosed() {
        // Posting defers the launch to the button's message queue instead of starting the activity
        // inside the ad-closed callback.
        jiance_btn.post(new Runnable() {
            @Override
            public void run() {
                // clickedViewId stays at -1 until the first tap, so an ad closed before any tap
                // starts nothing. It is never set back, so every later close also launches the
                // measurement.
                if (clickedViewId != -1) {
                    Intent intent = new Intent(context, JianCeActivity.class);
                    scanLauncher.launch(intent);
                }
            }
        });
    }
}
