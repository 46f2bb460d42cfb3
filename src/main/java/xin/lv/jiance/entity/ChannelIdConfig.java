/*
 * Maps the build's channel string resource to an integer id through a fixed table of nine names.
 * getValue reads R.string.channel from the App singleton on each call. It returns null when that
 * name is not in the table, so callers must handle a missing id.
 */
package xin.lv.jiance.entity;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import xin.lv.jiance.App;
import xin.lv.jiance.R;

public final class ChannelIdConfig {
    @NotNull
    public static final ChannelIdConfig INSTANCE;
    @NotNull
    private static final HashMap<String, Integer> values;

    private ChannelIdConfig() {
    }

    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.channel));
    }

    static {
        INSTANCE = new ChannelIdConfig();
        values = MapsKt.hashMapOf(
                new Pair[]{TuplesKt.to("huawei", 8), TuplesKt.to("vivo", 9), TuplesKt.to("xiaomi", 11), TuplesKt.to("oppo", 12), TuplesKt.to("tecent", 13), TuplesKt.to("wandoujia", 14), TuplesKt.to("three", 15), TuplesKt.to("baidu", 16), TuplesKt.to("meizu", 17)}
        );
    }
}
