/*
 * Fills the four view fields of Tab2Frament from the inflated layout by id.
 */
package xin.lv.jiance.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import xin.lv.jiance.R;

/*记录界面*/
public class Tab2Frament_ViewBinding implements Unbinder {
    /**
     * A missing id, or a view of another class, makes the lookup throw an exception that names the
     * field.
     */
    public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.x_concout1 = Utils.findRequiredViewAsType(source, R.id.x_concout1, "field 'x_concout1'", TextView.class);
        target.x_concout = Utils.findRequiredViewAsType(source, R.id.x_concout, "field 'x_concout'", TextView.class);
        target.more_btn = Utils.findRequiredViewAsType(source, R.id.more_btn, "field 'more_btn'", QMUIAlphaTextView.class);
    }

    /**
     * The fields are left set; nothing is released.
     */
    @Override
    public void unbind() {
    }
}
