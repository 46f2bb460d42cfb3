/*
 * Binds each HomeFrament view field to the view with the matching id in the inflated layout and
 * fails at once when one is absent.
 */
package xin.lv.jiance.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import xin.lv.jiance.R;

/*主界面*/
public class HomeFrament_ViewBinding implements Unbinder {
    /**
     * Each lookup throws IllegalStateException naming the field if its id is missing from source
     * or the view is not of the requested class, so the layout must contain all nine ids.
     */
    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        target.jiance_btn = Utils.findRequiredViewAsType(source, R.id.jiance_btn, "field 'jiance_btn'", QMUIAlphaImageButton.class);
        target.jishu = Utils.findRequiredViewAsType(source, R.id.jishu, "field 'jishu'", TextView.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv3_btn = Utils.findRequiredViewAsType(source, R.id.tv3_btn, "field 'tv3_btn'", TextView.class);
    }

    /**
     * Leaves every field pointing at its view; nothing is released here.
     */
    @Override
    public void unbind() {
    }
}
