/*
 * Articles screen made of a list backed by Tab3Adapter plus image buttons that either pick a fixed
 * article or replace the list's contents. Every tap first shows an ad. The article to open waits
 * in selectedArticle or pendingArticle, and onAdClosed opens ArticleDetailActivity for it and then
 * clears both.
 */
package xin.lv.jiance.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import xin.lv.jiance.R;
import xin.lv.jiance.activty.ArticleDetailActivity;
import xin.lv.jiance.ad.AdFragment;
import xin.lv.jiance.adapter.Tab3Adapter;
import xin.lv.jiance.entity.ArticleModel;

/*文章界面*/
public class Tab3Frament extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Filled with getData1() at start; img7, img8 and img9 later replace its contents.
     */
    private Tab3Adapter adapter;


    /**
     * 窗口关闭后要打开的文章数据
     */
    private ArticleModel pendingArticle;

    /**
     * 点击了的文章，文章数据
     */
    private ArticleModel selectedArticle;
    /**
     * 窗口点击view的id
     */
    private int clickedId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new Tab3Adapter(ArticleModel.getData1());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                pendingArticle = adapter.getItem(i);
                showAd();
            }
        });
    }


    @Override
    protected void onAdClosed() {
        rv.post(new Runnable() {
            @Override
            public void run() {
                // An image pick takes priority over a list pick when both are set; the two paths
                // pass different trailing integers, 1 and 2.
                if (selectedArticle != null) {
                    ArticleDetailActivity.start(context, selectedArticle, 1);
                } else if (pendingArticle != null) {
                    ArticleDetailActivity.start(context, pendingArticle, 2);
                }
                // Both fields are cleared after every close, so a later ad that closes without a
                // fresh tap opens nothing.
                selectedArticle = null;
                pendingArticle = null;
            }
        });
    }

    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.img7, R.id.img8, R.id.img9, R.id.more_btn})
    public void onClick(View view) {
        clickedId = view.getId();
        switch (view.getId()) {
            // img1 to img6 and more_btn pick indices 0 to 6 of getData(), so that list needs at
            // least seven entries.
            case R.id.img1:
                selectedArticle = ArticleModel.getData().get(0);
                break;
            case R.id.img2:
                selectedArticle = ArticleModel.getData().get(1);
                break;
            case R.id.img3:
                selectedArticle = ArticleModel.getData().get(2);
                break;
            case R.id.img4:
                selectedArticle = ArticleModel.getData().get(3);
                break;
            case R.id.img5:
                selectedArticle = ArticleModel.getData().get(4);
                break;
            case R.id.img6:
                selectedArticle = ArticleModel.getData().get(5);
                break;
            case R.id.more_btn:
                selectedArticle = ArticleModel.getData().get(6);
                break;
            // These three cases only replace the list's contents and leave selectedArticle as it
            // was. Unless an earlier pick is still waiting, the ad that follows opens no article.
            case R.id.img7:
                adapter.setList(ArticleModel.getData1());
                break;
            case R.id.img8:
                adapter.setList(ArticleModel.getData2());
                break;
            case R.id.img9:
                adapter.setList(ArticleModel.getData3());
                break;
        }
        // Runs for all ten ids, including the three that replace the list.
        showAd();
    }
}
