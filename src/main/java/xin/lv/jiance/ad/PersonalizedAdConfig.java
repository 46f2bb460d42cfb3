package xin.lv.jiance.ad;

import xin.lv.jiance.App;
import xin.lv.jiance.chart.SpUtils;

/**
 * The user's personalised-recommendation choice, kept in the "PersonalizedAd" preferences file;
 * on until the user turns it off.
 */
public class PersonalizedAdConfig {

    private static final String SP_NAME = "PersonalizedAd";
    private static final String KEY_ENABLED = "enabled";

    public static boolean isEnabled() {
        return new SpUtils(App.getInstance(), SP_NAME).getBoolean(KEY_ENABLED, true);
    }

    public static void setEnabled(boolean enabled) {
        new SpUtils(App.getInstance(), SP_NAME).putBoolean(KEY_ENABLED, enabled);
    }
}
