/*
 * Shows one of two HTML pages from the assets in a WebView, under a top bar with a back button.
 * start() builds the intent and chooses the page through the "type" extra.
 */
package xin.lv.jiance.activty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xin.lv.jiance.R;
import xin.lv.jiance.base.BaseActivity;
import xin.lv.jiance.chart.AssetReader;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1) from the assets.
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        Intent i = new Intent(context, PrivacyActivity.class);
        i.putExtra("type", type);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        WebView webView = findViewById(R.id.webView);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String file;
        // Any value other than 1 shows the privacy policy. This includes a missing extra, which
        // reads as 0.
        if (getIntent().getIntExtra("type", 0) == 1) {
            topBar.setTitle("用户协议");
            file = "agreement.html";
        } else {
            topBar.setTitle("隐私政策");
            file = "privacy.html";
        }
        // The page's text is read whole from the assets and loaded as data. A null base URL means
        // the page has no real location to resolve relative links against.
        webView.loadDataWithBaseURL(null, AssetReader.readAssetFile(file), "text/html", "utf-8", null);
    }
}
