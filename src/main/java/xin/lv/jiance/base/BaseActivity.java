/*
 * Gives activities a shared startup sequence and dialog helpers. onCreate calls k_2.m or k_2.l
 * depending on isStatusBarEnabled, plays an enter animation, then runs onPreInit, sets the layout
 * from getLayoutId, binds views with ButterKnife and calls initView, while finish plays the
 * matching back animation. A loading dialog and a tip dialog that closes itself after a second are
 * kept in fields. onDestroy unregisters the activity from the default EventBus if it is registered
 * and cancels both dialogs.
 */
package xin.lv.jiance.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.b;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import g.e.a.o.k_2;

import xin.lv.jiance.R;

/**
 * 描述：基Activity
 */
public abstract class BaseActivity extends b {
    protected BaseActivity activity;
    protected Context context;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * A subclass returns false here to make onCreate call k_2.l instead of k_2.m.
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    protected void onPreInit() {

    }

    /**
     * Each call builds a new dialog and first dismisses the one shown before, so the field holds
     * the only loading dialog, on which dismissLoadingDialog and onDestroy act.
     */
    protected void showLoadingDialog(String tip) {
        dismissLoadingDialog();
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(tip);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * The field keeps the dismissed dialog, so onDestroy still cancels it and the next
     * showLoadingDialog replaces it.
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Each call overwrites tipDialog without dismissing the earlier one, and the dismiss posted a
     * second later acts on whichever dialog the field holds by then.
     */
    protected void showTipDialog(View view, String tip) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(tip);
        tipDialog = builder.create();
        tipDialog.show();
        // dismissTipDialog checks isShowing first, so a dialog already closed is skipped, and
        // after onDestroy the null field stops it.
        view.postDelayed(this::dismissTipDialog, 1000);
    }

    protected void handleSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        // The transition is overridden right after finish so the back animation replaces the
        // default exit animation.
        super.finish();
        // 返回时的特效
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 reaches handleSystemPermissionBack; subclasses override that
        // hook, and any other code just goes to super.
        if (requestCode == 1025) {
            handleSystemPermissionBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isStatusBarEnabled()) {
            k_2.m(this);
        } else {
            k_2.l(this);
        }

        this.context = this;
        this.activity = this;
        // 进入 时的特效
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        // Order matters: onPreInit runs before the layout is set, binding only works once the
        // layout exists, and initView runs last, so it sees bound views.
        onPreInit();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops a subclass that registered itself from receiving events after
        // destruction, and the isRegistered check skips activities that never registered.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Nulling the fields after cancelling drops the dialogs, so a delayed dismissTipDialog
        // still pending finds nothing to act on.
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
