/*
 * Binds JianCeActivity's result text, finish button and back icon by id, failing at bind time if
 * any view is absent or has another type.
 */
package xin.lv.jiance.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import xin.lv.jiance.R;

public class JianCeActivity_ViewBinding implements Unbinder {
    public JianCeActivity_ViewBinding(JianCeActivity target, View source) {
        target.bpView = Utils.findRequiredViewAsType(source, R.id.bpView, "field 'bpView'", TextView.class);
        target.finish_btn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finish_btn'", QMUIAlphaImageButton.class);
        target.back_icon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'back_icon'", ImageView.class);
    }

    /**
     * Empty, so the activity keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
