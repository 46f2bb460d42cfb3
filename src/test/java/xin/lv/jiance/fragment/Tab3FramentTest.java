/*
 * Robolectric tests of the articles tab on a phone-sized screen. They check that a list row and
 * the img1 image open ArticleDetailActivity, and that img8 switches the list without opening
 * anything. Before each test the tab is opened and its RecyclerView kept. click and tapRow idle
 * the main looper after clicking so posted work runs, and nextDetail pops the started intent and
 * builds the detail activity from it.
 */
package xin.lv.jiance.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import xin.lv.jiance.AppStart;
import xin.lv.jiance.MainActivity;
import xin.lv.jiance.R;
import xin.lv.jiance.activty.ArticleDetailActivity;
import xin.lv.jiance.entity.ArticleModel;

@RunWith(RobolectricTestRunner.class)
// A phone-sized screen, so that the list shows more than one row.
@Config(qualifiers = "w360dp-h720dp")
public class Tab3FramentTest {

    private MainActivity main;
    private Tab3Frament tab;
    private RecyclerView rv;

    @Before
    public void openArticles() {
        main = AppStart.startMain();
        tab = AppStart.openTab(main, R.id.tab_articles);
        rv = tab.getView().findViewById(R.id.rv);
    }

    private void click(int id) {
        tab.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapRow(int position) {
        // position is a child view index, which matches the data position only while the list is
        // not scrolled.
        rv.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ArticleDetailActivity nextDetail() {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ArticleDetailActivity.class, next).setup().get();
    }

    private static String title(Activity a) {
        QMUITopBarLayout bar = a.findViewById(R.id.topbar);
        return bar.getTitleView().getText().toString();
    }

    private static String loadedHtml(Activity a) throws InterruptedException {
        WebView webView = a.findViewById(R.id.webView);
        // The HTML is cleaned on a worker thread, then posted to the main looper.
        for (int i = 0; i < 500; i++) {
            // Each pass idles the main looper so a load posted by the worker gets run.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowWebView.LoadDataWithBaseURL load = shadowOf(webView).getLastLoadDataWithBaseURL();
            if (load != null) {
                return load.data;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void tappingRowOpensItTitledWithTitle1() {
        tapRow(1);

        // Row 1's title comes from getData1, so the tab starts on that list.
        assertEquals(ArticleModel.getData1().get(1).title1, title(nextDetail()));
    }

    @Test
    public void img1OpensFirstArticleCleaned() throws InterruptedException {
        click(R.id.img1);
        ArticleDetailActivity detail = nextDetail();
        // The image opens the detail with the fixed title shown here rather than the article's
        // title.
        assertEquals("详情", title(detail));

        String html = loadedHtml(detail);
        assertNotNull(html);
        Document doc = Jsoup.parse(html);
        // The h2 holds the title1 of getData's first item, so img1 opens that article.
        assertEquals(ArticleModel.getData().get(0).title1, doc.select("h2").text());
        assertFalse(doc.select("img").isEmpty());
        // Every image must have lost its style attribute and got width="100%".
        for (Element img : doc.select("img")) {
            assertFalse(img.hasAttr("style"));
            assertEquals("100%", img.attr("width"));
        }
        // Links are kept but lose their href, and elements of class reply-read are removed.
        assertFalse(doc.select("a").isEmpty());
        assertTrue(doc.select("a[href]").isEmpty());
        assertTrue(doc.getElementsByClass("reply-read").isEmpty());
    }

    @Test
    public void img8SwitchesListAndOpensNothing() {
        // An article opened before must not open again when a list switch closes its ad.
        tapRow(0);
        // Popping this intent means the null check after img8 sees only starts caused by img8.
        assertNotNull(shadowOf(main).getNextStartedActivity());

        click(R.id.img8);

        assertNull(shadowOf(main).getNextStartedActivity());
        List<ArticleModel> expected = ArticleModel.getData2();
        // After the switch, the adapter holds the getData2 list and its first row shows that
        // list's first title1.
        assertEquals(expected.size(), rv.getAdapter().getItemCount());
        TextView first = rv.getChildAt(0).findViewById(R.id.title1);
        assertEquals(expected.get(0).title1, first.getText().toString());
    }
}
