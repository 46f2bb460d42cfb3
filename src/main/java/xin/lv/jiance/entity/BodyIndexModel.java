/*
 * Holds one person's body figures and derives from them a standard weight, a weight ratio, BMI,
 * basal metabolism and a daily calorie target. load and save move eleven fields through SpUtils
 * under fixed keys, so both must keep the same key names. bzWeight is not stored and is set only
 * by calc. calc fills bzWeight, bodyFatRatio, bmi and basalMetabolism from height, weight, sex and
 * age. calcDayKcal separately uses weight, weightIdeal, coefficient, sex and age. Callers set the
 * inputs first, then call each method whose output they read.
 */
package xin.lv.jiance.entity;

import java.math.BigDecimal;
import java.math.RoundingMode;

import xin.lv.jiance.chart.RoundUtils;
import xin.lv.jiance.chart.SpUtils;

public final class BodyIndexModel {

    /**
     * 0女 1男
     */
    private int sex=1;
    private int age=18;
    /**
     * 身高
     */
    private float height=160f;
    /**
     * 体重
     */
    private float weight=50f;
    private float weightIdeal=45f;
    /**
     * Weight over height in metres squared, set by calc().
     */
    private float bmi;
    /**
     * 体脂率
     */
    private float bodyFatRatio;
    /**
     * 标准体重
     */
    private float bzWeight;

    /**
     * 基础代谢 cal
     */
    private int basalMetabolism;
    /**
     * 系数
     */
    private float coefficient=1.2f;
    /**
     * 推荐的每日摄入
     */
    private int dayKcal;

    /**
     * 维持肥胖等
     */
    private String display="维持塑形";


    public final int getAge() {
        return age;
    }

    public final void setAge( int age) {
        this.age = age;
    }

    /**
     * A key missing from storage keeps the field's current value, so a fresh model falls back to
     * its initializers (sex 1, age 18, height 160, weight 50). Returns this for chaining.
     */
    public final BodyIndexModel load(SpUtils spUtils){
        this.sex=spUtils.getInt("Sex", this.sex);
        this.age=spUtils.getInt("Age", this.age);
        this.height=spUtils.getFloat("Height", this.height);
        this.weight=spUtils.getFloat("Weight", this.weight);
        this.weightIdeal=spUtils.getFloat("WeightIdeal", this.weightIdeal);
        this.bmi=spUtils.getFloat("BMI", this.bmi);
        this.bodyFatRatio=spUtils.getFloat("BodyFatRatio", this.bodyFatRatio);
        this.basalMetabolism=spUtils.getInt("BasalMetabolism", this.basalMetabolism);
        this.coefficient=spUtils.getFloat("Coefficient", this.coefficient);
        this.dayKcal=spUtils.getInt("DayKcal", this.dayKcal);
        this.display=spUtils.getString("Display", this.display);

        return this;
    }

    /**
     * Each field is written by its own apply() call. The stored types must match the getters in
     * load, because reading a key back with a different type throws ClassCastException.
     */
    public final void save(SpUtils spUtils){
        spUtils.putInt("Sex",this.sex);
        spUtils.putInt("Age",this.age);
        spUtils.putFloat("Height",this.height);
        spUtils.putFloat("Weight",this.weight);
        spUtils.putFloat("WeightIdeal",this.weightIdeal);
        spUtils.putFloat("BMI",this.bmi);
        spUtils.putFloat("BodyFatRatio",this.bodyFatRatio);
        spUtils.putInt("BasalMetabolism",this.basalMetabolism);
        spUtils.putFloat("Coefficient",this.coefficient);
        spUtils.putInt("DayKcal",this.dayKcal);
        spUtils.putString("Display",this.display);

    }

    /**
     * With the defaults (height 160, weight 50, sex 1, age 18), bzWeight is 160 - 105 = 55.0 and
     * bodyFatRatio is (50 - 55) / 50 = -0.1. BMI is 50 / 2.56 = 19.53, which rounds to 19.5, and
     * basal metabolism is 15.3 * 50 + 679 = 1444. A height or weight of 0 gives an infinite
     * quotient, which BigDecimal rejects with NumberFormatException.
     */
    public final void calc(){
        bzWeight=RoundUtils.subtractAndRound(height);
        bodyFatRatio=RoundUtils.calcDifferenceRatio(bzWeight, weight);
        // Height is held in centimetres, but BMI needs metres.
        float metres=height/100f;
        bmi=new BigDecimal(weight/(metres*metres)).setScale(1, RoundingMode.HALF_UP).floatValue();
        float[] slopeAndBase=slopeAndBase();
        basalMetabolism=Math.round(slopeAndBase[0]*weight+slopeAndBase[1]);

    }



    /**
     * The basal metabolism slope and base by sex and age band (up to 17, 18 to 29, 30 and over).
     * Any sex other than 1 uses the second table.
     */
    private float[] slopeAndBase(){
        float slope=0f;
        float base=0f;
        if (sex==1) {
            //男性
            if (age <= 17){
                slope=17.5f;
                base=651;
            }else if (age <= 29){
                slope=15.3f;
                base=679;
            }else{
                slope=11.6f;
                base=879;
            }
        }else{
            if (age <= 17){
                slope=12.2f;
                base=746;
            }else if (age <= 29){
                slope=14.7f;
                base=496;
            }else{
                slope=8.7f;
                base=829;
            }

        }
        return new float[]{slope, base};
    }

    /**
     * Takes the slope and base from slopeAndBase, then scales by coefficient.
     */
    public final void calcDayKcal(){
        float[] slopeAndBase=slopeAndBase();
        float kcal=(slopeAndBase[0]*weight+slopeAndBase[1])*coefficient;
        // A weight above the ideal lowers the target by 300 and a weight below raises it by 300.
        // An equal weight leaves it unchanged. With the defaults, 1444 * 1.2 = 1732.8, and since
        // weight 50 is above 45 the total becomes 1432.8.
        if (weight>weightIdeal){
            kcal-=300;
        }else if (weight<weightIdeal){
            kcal+=300;
        }
        // Adding 0.5 before the int cast rounds to nearest for positive totals, so 1432.8 becomes
        // 1433. The cast truncates toward zero, so negative totals round differently.
        dayKcal=(int) (kcal+0.5);
    }

    public final float getCoefficient() {
        return this.coefficient;
    }

    public final void setCoefficient( float coefficient) {
        this.coefficient = coefficient;
    }

    public final int getDayKcal() {
        return this.dayKcal;
    }

    public final void setDayKcal( int dayKcal) {
        this.dayKcal = dayKcal;
    }

    public final float getHeight() {
        return this.height;
    }

    public final void setHeight( float height) {
        this.height = height;
    }

    public final int getBasalMetabolism() {
        return this.basalMetabolism;
    }

    public final void setBasalMetabolism( int basalMetabolism) {
        this.basalMetabolism = basalMetabolism;
    }

    public final float getBzWeight() {
        return this.bzWeight;
    }

    public final void setBzWeight( float bzWeight) {
        this.bzWeight = bzWeight;
    }

    public final float getBodyFatRatio() {
        return this.bodyFatRatio;
    }

    public final void setBodyFatRatio( float bodyFatRatio) {
        this.bodyFatRatio = bodyFatRatio;
    }

    public final String getDisplay() {
        return this.display;
    }

    public final void setDisplay( String displayValue) {

        this.display = displayValue;
    }

    public final float getBmi() {
        return this.bmi;
    }

    public final void setBmi( float bmiData) {
        this.bmi = bmiData;
    }

    public final float getWeightIdeal() {
        return this.weightIdeal;
    }

    public final void setWeightIdeal( float idealWeight) {
        this.weightIdeal = idealWeight;
    }

    public final int getSex() {
        return this.sex;
    }

    public final void setSex( int genderType) {
        this.sex = genderType;
    }

    public final float getWeight() {
        return this.weight;
    }

    public final void setWeight( float weight) {
        this.weight = weight;
    }
}
