/*
 * Binds FeedbackActivity's top bar and text field by id and routes clicks on the submit button to
 * its onViewClick method, failing at bind time if a view is absent.
 */
package xin.lv.jiance.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xin.lv.jiance.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(final FeedbackActivity activity, View source) {

        activity.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        activity.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);

        // The debouncing listener drops further clicks until the current one has been posted
        // through, so a quick double tap reaches onViewClick once.
        Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClick(view);
            }
        });

    }

    @Override
    public void unbind() {
    }
}
