/*
 * Shows an article stored as an HTML asset in a web view. Callers open it through start with a
 * serializable model and a type. initView sets the title from the type, reads the asset named by
 * the model's content and hands the text to loadHtmlContent. That method rewrites the markup with
 * Jsoup on a worker thread and posts the result back to the UI thread, while a loading dialog
 * covers the wait.
 */
package xin.lv.jiance.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import xin.lv.jiance.R;
import xin.lv.jiance.ad.CommonActivity;
import xin.lv.jiance.chart.AssetReader;
import xin.lv.jiance.entity.ArticleModel;
import xin.lv.jiance.view.ProgressWebView;

public class ArticleDetailActivity extends CommonActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    /**
     * Parsing runs off the main thread; only the dialog and web view calls run on the UI thread,
     * through topBar.post.
     */
    private void loadHtmlContent(final String htmlSource) {

        showLoadingDialog("加载中...");

        new Thread() {
            @Override
            public void run() {
                super.run();

                Document doc = Jsoup.parse(htmlSource);

                doc.getElementsByClass("single-content");

                //删除style、添加img宽度 100%
                for (Element ele : doc.getElementsByTag("img")) {
                    // Inline styles are dropped so the forced full width and automatic height
                    // apply, keeping each image within the view's width.
                    ele.removeAttr("style").attr("width", "100%").attr("height", "auto");

                }

                //删除a的href
                for (Element ele : doc.getElementsByTag("a")) {
                    ele.removeAttr("href");
                }

                //删除回复
                Elements rows = doc.getElementsByClass("reply-read");
                if (rows != null) {
                    rows.remove();
                }

                final String html = doc.html();

                // A view's post runs the runnable on the main thread, where the dialog and web
                // view may be touched.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }

    public static void start(Context context, ArticleModel articleModel, int type) {
        Intent i = new Intent(context, ArticleDetailActivity.class);
        i.putExtra("model", articleModel);
        i.putExtra("type", type);
        context.startActivity(i);
    }


    @Override
    protected void initView() {

        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        int type = getIntent().getIntExtra("type", 0);
        // Type 1 gets a fixed title and type 2 the model's title1; any other type, including the
        // default 0, leaves the title unset.
        if (type == 1) {
            topBar.setTitle("详情");
        } else if (type == 2) {
            topBar.setTitle(model.title1);
        }

        // The model's content value is used as an asset path, and that file's text is what gets
        // cleaned and shown.
        loadHtmlContent(AssetReader.readAssetFile(model.content));
    }

}
