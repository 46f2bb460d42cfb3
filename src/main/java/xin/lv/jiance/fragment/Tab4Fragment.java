/*
 * Fragment whose top bar, titled 语录, carries a right-hand text button. Tapping the button builds
 * an m request and sends it through pickLauncher, whose callback receives an n. onAdClosed is
 * empty, so an ad closing does nothing here.
 */
package xin.lv.jiance.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.l;
import com.quexin.pickmedialib.m;
import com.quexin.pickmedialib.n;

import xin.lv.jiance.R;
import xin.lv.jiance.ad.AdFragment;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private ActivityResultLauncher<m> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");
        topbar.addRightTextButton("选择", R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        m request = new m();
                        request.q();
                        request.r(1);
                        // pickLauncher is assigned further down in initView; this code only runs
                        // later, on a tap, so the launcher is set by then.
                        pickLauncher.launch(request);
                    }
                });
        // AndroidX only accepts this registration before the fragment is started, which is why it
        // sits in initView.
        pickLauncher = registerForActivityResult(new l(),
                new ActivityResultCallback<n>() {
                    @Override
                    public void onActivityResult(n result) {
                        // b() is called only when d() returns true, and its return value is not
                        // kept.
                        if (result.d()) {
                            result.b();
                        }
                    }
                });


    }

    @Override
    protected void onAdClosed() {

    }
}
