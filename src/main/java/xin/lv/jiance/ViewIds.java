/*
 * Repeats each R.id value under the same name as a public constant. The private constructor stops
 * instances from being made.
 */
package xin.lv.jiance;

/**
 * The ids that BodyActivity looks up, with their R.id values.
 */
public final class ViewIds {
    public static final int finish_btn = R.id.finish_btn;
    public static final int rvAge = R.id.rvAge;
    public static final int rvHeight = R.id.rvHeight;
    public static final int rvWeight = R.id.rvWeight;
    public static final int tv_age_num = R.id.tv_age_num;
    public static final int tv_height_num = R.id.tv_height_num;
    public static final int tv_weight_num = R.id.tv_weight_num;
    public static final int tv_bmi = R.id.tv_bmi;
    public static final int tv_body_fat_ratio = R.id.tv_body_fat_ratio;
    public static final int tv_basal_metabolism = R.id.tv_basal_metabolism;

    private ViewIds() {
    }
}
