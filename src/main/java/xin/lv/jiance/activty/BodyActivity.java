/*
 * Lets the user set age, height and weight on three rulers and shows the body indices derived from
 * them. initView loads a BodyIndexModel from the BodyIndex preferences, fills the input labels and
 * computes results if any stored one is zero. It then wires each ruler so a change updates the
 * model and its label, recomputes, and refreshes the result labels. The finish button saves the
 * model and either completes the first-run flow into MainActivity or returns a result to the
 * caller.
 */
package xin.lv.jiance.activty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import xin.lv.jiance.MainActivity;
import xin.lv.jiance.R;
import xin.lv.jiance.ViewIds;
import xin.lv.jiance.ad.CommonActivity;
import xin.lv.jiance.chart.SpUtils;
import xin.lv.jiance.entity.BodyIndexModel;
import xin.lv.jiance.entity.DataModel1;
import xin.lv.jiance.view.RulerView;

@SuppressLint("SetTextI18n")
public final class BodyActivity extends CommonActivity {
    /**
     * Shared by the rulers, the result labels and the save step; every read and write of the
     * indices goes through it.
     */
    private final BodyIndexModel indexModel = new BodyIndexModel();
    private SpUtils spUtils;
    /**
     * Launch mode read from the flag extra: 0 selects the first-run path in saveAndFinish, and -1
     * means the extra was absent.
     */
    private int startFlag = -1;
    /**
     * These copies are taken from the model's initial values when the activity is constructed,
     * before load runs in initView. After that they change only through the ruler listeners, and
     * saveAndFinish writes them to DataModel1.
     */
    private int age = indexModel.getAge();
    private float height = indexModel.getHeight();
    private float weight = indexModel.getWeight();
    /**
     * Maps view ids to views; created lazily by findCachedView.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_body;
    }

    /**
     * Static pass-throughs that the anonymous listeners use to read and write the activity's
     * private state.
     */
    public static final BodyIndexModel getIndexModel(BodyActivity activity) {
        return activity.indexModel;
    }

    public static final float getHeightValue(BodyActivity activity) {
        return activity.height;
    }

    public static final float getWeightValue(BodyActivity activity) {
        return activity.weight;
    }

    public static final void onSaveClicked(BodyActivity activity) {
        activity.saveAndFinish();
    }

    public static final void setAgeValue(BodyActivity activity, int value) {
        activity.age = value;
    }

    public static final void setHeightValue(BodyActivity activity, float value) {
        activity.height = value;
    }

    public static final void setWeightValue(BodyActivity activity, float value) {
        activity.weight = value;
    }

    public static final void refreshResults(BodyActivity activity) {
        activity.updateResultViews();
    }

    @Override
    protected void initView() {

        // Preferences must be opened and the model loaded before any label or ruler reads the
        // model's values.
        this.spUtils = new SpUtils(this.context, "BodyIndex");
        this.indexModel.load(this.spUtils);
        this.updateInputViews();
        this.startFlag = this.getIntent().getIntExtra("flag", -1);
        View finishButton = this.findCachedView(ViewIds.finish_btn);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BodyActivity.onSaveClicked(BodyActivity.this);
            }
        });

        // A zero in any of the three results is taken as not yet computed, and calc fills them
        // before they are shown.
        if (this.indexModel.getBmi() == 0.0F
                || indexModel.getBodyFatRatio() == 0.0F
                || indexModel.getBasalMetabolism() == 0) {
            indexModel.calc();
        }
        updateResultViews();
        RulerView ageRuler = (RulerView) this.findCachedView(ViewIds.rvAge);
        // The age ruler spans 0 to 200 in steps of 1; the listener truncates the float to int, so
        // 35.0 becomes 35.
        ageRuler.setValue(indexModel.getAge(),0, 200, 1);
        ageRuler.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public final void onValueChange(float value) {
                BodyActivity.setAgeValue(BodyActivity.this, (int) value);
                Log.d("1314", "value " + value);
                BodyActivity.getIndexModel(BodyActivity.this).setAge((int) value);
                TextView ageText = (TextView) findCachedView(ViewIds.tv_age_num);
                ageText.setText(String.valueOf((int) value));
                // Recomputing before refreshResults keeps the result labels in step with the new
                // input.
                BodyActivity.getIndexModel(BodyActivity.this).calc();
                BodyActivity.refreshResults(BodyActivity.this);
            }
        });


        RulerView heightRuler = (RulerView) this.findCachedView(ViewIds.rvHeight);
        // Height spans 30 to 230 in 0.1 steps and, unlike age, is kept as a float; weight below
        // uses 0 to 200.
        heightRuler.setValue(indexModel.getHeight(), 30, 230, 0.1f);
        heightRuler.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public final void onValueChange(float value) {
                BodyActivity.setHeightValue(BodyActivity.this, value);
                Log.d("1314", "value2 " + BodyActivity.getHeightValue(BodyActivity.this));
                BodyActivity.getIndexModel(BodyActivity.this).setHeight(value);
                TextView heightText = (TextView) findCachedView(ViewIds.tv_height_num);
                heightText.setText(String.valueOf(value));
                BodyActivity.getIndexModel(BodyActivity.this).calc();
                BodyActivity.refreshResults(BodyActivity.this);
            }
        });

        RulerView weightRuler = (RulerView) this.findCachedView(ViewIds.rvWeight);
        weightRuler.setValue(indexModel.getWeight(), 0, 200, 0.1f);
        weightRuler.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public final void onValueChange(float value) {
                BodyActivity.setWeightValue(BodyActivity.this, value);
                Log.d("1314", "value3 " + BodyActivity.getWeightValue(BodyActivity.this));
                BodyActivity.getIndexModel(BodyActivity.this).setWeight(value);
                TextView weightText = (TextView) findCachedView(ViewIds.tv_weight_num);
                weightText.setText(String.valueOf(value));
                BodyActivity.getIndexModel(BodyActivity.this).calc();
                BodyActivity.refreshResults(BodyActivity.this);
            }
        });

    }

    /**
     * calcDayKcal runs before save, so whatever it computes is included in what save stores.
     */
    private final void saveAndFinish() {
        indexModel.calcDayKcal();
        this.indexModel.save(this.spUtils);
        // Flag 0 is the first-run path: it clears firstTime in the firstInto preferences, opens
        // MainActivity and stores a DataModel1 row with the age, height and weight fields. Other
        // flags return RESULT_OK with flag bodyindex to the caller.
        if (this.startFlag == 0) {
            (new SpUtils(activity, "firstInto")).putBoolean("firstTime", false);
            this.startActivity(new Intent(activity, MainActivity.class));
            DataModel1 dataModel1 = new DataModel1();
            dataModel1.setAge(age);
            Log.d("1314", "value1: " + age);
            dataModel1.setHeight(height);
            Log.d("1314", "value2: " + height);
            dataModel1.setWeight(weight);
            Log.d("1314", "value3: " + weight);
            dataModel1.save();
        } else {

            Intent intent = new Intent();
            intent.putExtra("flag", "bodyindex");
            this.setResult(RESULT_OK, intent);
        }
        // Both paths close this screen; on the first-run path MainActivity has just been started.
        finish();
    }

    private final void updateResultViews() {
        TextView bmiText = (TextView)this.findCachedView(ViewIds.tv_bmi);
        bmiText.setText(String.valueOf(indexModel.getBmi()));
        TextView fatRatioText = (TextView)this.findCachedView(ViewIds.tv_body_fat_ratio);
        fatRatioText.setText(indexModel.getBodyFatRatio() + "%");
        TextView metabolismText = (TextView)this.findCachedView(ViewIds.tv_basal_metabolism);
        metabolismText.setText(indexModel.getBasalMetabolism() + "千卡");
    }

    private final void updateInputViews() {
        indexModel.getSex();
        TextView ageText = (TextView)this.findCachedView(ViewIds.tv_age_num);
        ageText.setText(String.valueOf(indexModel.getAge()));
        TextView heightText = (TextView)this.findCachedView(ViewIds.tv_height_num);
        heightText.setText(String.valueOf(indexModel.getHeight()));
        TextView weightText = (TextView)this.findCachedView(ViewIds.tv_weight_num);
        weightText.setText(String.valueOf(indexModel.getWeight()));
        indexModel.getCoefficient();
    }

    /**
     * Each id is looked up once and its view reused. An id with no view stores null, so that
     * lookup is repeated on every call; ids are boxed to Integer keys in the raw map.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


}
