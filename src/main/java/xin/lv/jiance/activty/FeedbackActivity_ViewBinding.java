package xin.lv.jiance.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xin.lv.jiance.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Binds both fields, and the listener set on btnSubmit forwards to onViewClick. Ids must match
     * the annotations on FeedbackActivity.
     */
    public FeedbackActivity_ViewBinding(final FeedbackActivity activity, View source) {

        activity.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        activity.etContent = c.c(source, R.id.etContent, "field 'etContent'", EditText.class);

        // activity is final so the anonymous listener can capture it.
        c.b(source, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                activity.onViewClick(view);
            }
        });

    }

    @Override
    public void unbind() {
    }
}
