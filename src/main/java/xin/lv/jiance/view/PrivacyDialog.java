/*
 * Shows a consent dialog whose message turns the user agreement and privacy policy titles into
 * tappable links that open PrivacyActivity, and records agreement in shared preferences.
 * showIfFirstLaunch reads the boolean "first" from the "LuckyPrivacy" preferences and creates and
 * shows a dialog only while that flag is true or missing. Agreeing writes false, so later calls
 * return false without showing anything. onCreate inflates the layout, then runs initViews,
 * setPolicyLinks and setListeners in that order, and show sets the link text again after the base
 * show. Each button notifies the listener first and then dismisses the dialog.
 */
package xin.lv.jiance.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import xin.lv.jiance.R;
import xin.lv.jiance.activty.PrivacyActivity;

public class PrivacyDialog extends Dialog {
    private Button negativeButton;
    private Button positiveButton;
    private TextView messageView;
    /**
     * Called without a null check when either button is pressed, so it must be set before the user
     * can tap one.
     */
    public PrivacyDialogListener listener;

    public interface PrivacyDialogListener {
        void onAgree();
        void onRefuse();
    }

    public PrivacyDialog(Context context, PrivacyDialogListener privacyDialogListener) {
        super(context, R.style.CustomDialog);
        this.listener = privacyDialogListener;
    }

    /**
     * Needs initViews to have run first, since it uses the button fields that initViews fills.
     */
    private void setListeners() {
        positiveButton.setOnClickListener(v -> onAgreeClick(v));
        negativeButton.setOnClickListener(v -> onRefuseClick(v));
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout;
     * setPolicyLinks later writes to the same messageView.
     */
    private void initViews() {
        negativeButton = findViewById(R.id.negtive);
        positiveButton = findViewById(R.id.positive);
        messageView = findViewById(R.id.message);

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");

        // 设置可点击的“用户协议”和“隐私政策”
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Passes 1 for the user agreement; the privacy policy span below passes 0.
                PrivacyActivity.start(getContext(), 1);
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };

        // Offsets 9 to 13 cover the four characters inside the first pair of title brackets, and
        // 16 to 20 those inside the second; they are hard-coded, so any edit to the string must
        // recount them.
        spannableBuilder.setSpan(userAgreementSpan, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(privacyPolicySpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(spannableBuilder);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#7A46FF")), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(colorSpan, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the ClickableSpans to their onClick; without it the
        // spans would only be drawn.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(spannableBuilder);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * later showIfFirstLaunch in this process already sees false.
     */
    private void onAgreeClick(View view) {
        // Same file name and key as showIfFirstLaunch.
        SharedPreferences sp = getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("first", false);
        editor.apply();

        listener.onAgree();
        dismiss();
    }

    /**
     * Refusing leaves the flag untouched, so the next showIfFirstLaunch call shows the dialog
     * again.
     */
    private void onRefuseClick(View view) {
        listener.onRefuse();
        dismiss();
    }

    /**
     * Replaces the whole message text; offsets 71 to 75 and 78 to 82 are the titles inside the
     * brackets of the last line, counting the two newline characters, so editing any earlier line
     * moves them.
     */
    private void setPolicyLinks() {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append("(1)《隐私政策》中我们如何收集信息。\n(2)《隐私政策》中我们如何共享、转让、公开披露您的个人信息。\n用户协议和隐私政策说明：\n阅读完整的《用户协议》和《隐私政策》了解详情信息内容。");

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 打开用户协议
                PrivacyActivity.start(getContext(), 1);
            }

            // Overriding updateDrawState replaces the default link look, underlined in the link
            // color, with this fixed color and no underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F")); // 设置文字颜色
                ds.setUnderlineText(false);   // 取消下划线
                ds.clearShadowLayer();        // 清除阴影
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 打开隐私政策
                PrivacyActivity.start(getContext(), 0);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F")); // 设置文字颜色
                ds.setUnderlineText(false);   // 取消下划线
                ds.clearShadowLayer();        // 清除阴影
            }
        };

        // 设置最后一行中《用户协议》和《隐私政策》的链接
        spannableBuilder.setSpan(userAgreementSpan, 71, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(privacyPolicySpan, 78, 82, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置 TextView 支持链接点击
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // 使用 SpannableStringBuilder 更新 TextView 内容
        messageView.setText(spannableBuilder);
    }

    /**
     * Returns true when the flag is still set, which includes a missing key because the default is
     * true, and only in that case creates and shows a dialog.
     */
    public static boolean showIfFirstLaunch(Context context, PrivacyDialogListener listener) {
        SharedPreferences sp = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        boolean isFirst = sp.getBoolean("first", true);
        if (isFirst) {
            new PrivacyDialog(context, listener).show();
        }
        return isFirst;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.privacy_dialog_layout);
        // With both cancel paths off, back presses and outside taps do not close the dialog, so
        // the user leaves it through the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Order matters: initViews finds messageView and the buttons that setPolicyLinks and
        // setListeners then use.
        initViews();
        setPolicyLinks();
        setListeners();
    }

    /**
     * On the first show the base show runs onCreate, so the link text is set twice; on later shows
     * of the same instance only this call refreshes it.
     */
    @Override
    public void show() {
        super.show();
        setPolicyLinks();
    }
}
