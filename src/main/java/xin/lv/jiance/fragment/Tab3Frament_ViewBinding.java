/*
 * Binds the list of Tab3Frament by id and gives ten views a debouncing click listener each. Every
 * listener forwards to the fragment's onClick, which tells the views apart by id.
 */
package xin.lv.jiance.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xin.lv.jiance.R;

/*文章界面*/
public class Tab3Frament_ViewBinding implements Unbinder {
    /**
     * target is final so each anonymous listener can capture it. Every findRequiredView throws
     * IllegalStateException when its id is missing, so the layout must hold the list plus all ten
     * clickable ids.
     */
    public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
        // The list is the only field set here; the ten clickable views are not stored.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        View view;
        // A single local view variable is reused for each lookup; each listener is attached to the
        // view just found before the variable moves on.
        view = Utils.findRequiredView(source, R.id.img1, "method 'onClick'");
        // A click that arrives before the previous click's posted re-enable is dropped, so a burst
        // of rapid taps reaches onClick, and so showAd, once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img4, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img5, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img6, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // img7 to img9 are bound the same way; the fragment uses them to replace the list's
        // contents rather than to choose an article.
        view = Utils.findRequiredView(source, R.id.img7, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img8, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img9, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // more_btn is wired last but goes to the same onClick as the images.
        view = Utils.findRequiredView(source, R.id.more_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Leaves the field and the listeners in place.
     */
    @Override
    public void unbind() {
    }
}
