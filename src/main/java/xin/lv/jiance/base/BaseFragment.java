/*
 * Gives fragments a shared view setup, a lazy load that runs once, and a self-closing tip dialog.
 * N sets activity and context, inflates the layout from getLayoutId, binds it with ButterKnife and
 * calls initView before returning the view, so subclasses can use both fields in initView. Y calls
 * lazyLoad only on its first call. onActivityResult routes request code 1025 to
 * handleSystemPermissionBack, and onDestroy unregisters from the default EventBus if registered
 * and cancels the dialogs.
 */
package xin.lv.jiance.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 描述：基Fragment
 */
public abstract class BaseFragment extends QMUIFragment {
    /**
     * Starts true and is cleared after the first lazyLoad, so later calls of Y on this instance
     * skip the load.
     */
    private boolean needLoadData = true;
    protected Context context;
    protected FragmentActivity activity;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    protected abstract int getLayoutId();

    protected void lazyLoad() {
    }

    protected void initView() {
    }

    @Override
    protected View N() {
        // activity and context are set before initView runs, so subclasses can use them there.
        activity = getActivity();
        context = getContext();
        // Inflating with a null parent means the layout_ attributes on the root element of the XML
        // are not applied.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * 懒加载（只在第一次调用时加载数据）
     */
    @Override
    protected void Y(View rootView) {
        super.Y(rootView);
        if (needLoadData) {
            lazyLoad();
            // The flag is cleared only after lazyLoad returns, so if lazyLoad throws, the next
            // call of Y tries again.
            needLoadData = false;
        }
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected void showTipDialog(View view, String tip) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(tip);
        tipDialog = builder.create();
        tipDialog.show();
        // dismissTipDialog checks for null and isShowing, so a dialog already closed, or the field
        // nulled by onDestroy, is passed over.
        view.postDelayed(this::dismissTipDialog, 1000);
    }

    protected void handleSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            handleSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }


}
