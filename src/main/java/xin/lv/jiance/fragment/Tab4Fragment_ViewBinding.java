/*
 * Fills the list and topbar fields of Tab4Fragment by id from the inflated layout; a missing id or
 * a view of the wrong class makes the lookup throw.
 */
package xin.lv.jiance.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xin.lv.jiance.R;

public class Tab4Fragment_ViewBinding implements Unbinder {
    public Tab4Fragment_ViewBinding(Tab4Fragment target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    /**
     * Nothing is released; both fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
