/*
 * Records screen that lists today's DataModel rows and shows their count and the integer average
 * of getTitle(). onResume reloads the list each time the fragment becomes visible. The detail
 * button on a row opens ZhanShiActivity with that row. The more button shows an ad, and closing
 * the ad opens MoreActivity.
 */
package xin.lv.jiance.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

import xin.lv.jiance.R;
import xin.lv.jiance.activty.MoreActivity;
import xin.lv.jiance.activty.ZhanShiActivity;
import xin.lv.jiance.ad.AdFragment;
import xin.lv.jiance.adapter.Tab2Adapter;
import xin.lv.jiance.entity.DataModel;

/*记录界面*/
public class Tab2Frament extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.x_concout1)
    TextView x_concout1;
    @BindView(R.id.x_concout)
    TextView x_concout;
    private Tab2Adapter adapter;

    /**
     * The rows stored under today's date, refreshed in onResume.
     */
    private List<DataModel> todayList;
    /**
     * Running sum used only inside onResume; it is zero again by the time that method returns.
     */
    private int titleSum;
    @BindView(R.id.more_btn)
    QMUIAlphaTextView more_btn;
    /**
     * 窗口点击view的id
     */
    private int clickedViewId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The adapter starts with no data and shows the empty_ui layout until onResume supplies
        // rows.
        adapter = new Tab2Adapter(null);
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_ui);

        // Only taps on xiangqing_btn inside a row reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.xiangqing_btn);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                DataModel item = adapter.getItem(i);
                Intent intent = new Intent(context, ZhanShiActivity.class);
                // This putExtra call compiles only because DataModel is Serializable or
                // Parcelable; the receiver reads the row under the key "item".
                intent.putExtra("item", item);
                startActivity(intent);
            }
        });
        more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedViewId = v.getId();
                showAd();
            }
        });
    }

    @Override
    protected void onAdClosed() {
        rv.post(new Runnable() {
            @Override
            public void run() {
                // clickedViewId is -1 until more_btn is first tapped and stays set after that, so
                // every later ad close opens MoreActivity.
                if (clickedViewId != -1) {
                    Intent intent = new Intent(context, MoreActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The format uses the device's default time zone, so "today" is the local date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date(System.currentTimeMillis());
        // The pattern has no % wildcard, so LIKE only keeps rows whose time text equals today's
        // formatted date string.
        todayList = LitePal.where("time like ?", formatter.format(date)).find(DataModel.class);
        adapter.setList(todayList);

        x_concout1.setText(todayList.size() + "");

        for (DataModel dataModel : todayList) {
            titleSum += dataModel.getTitle();
        }
        if (todayList.size() > 0) {
            // Integer division: values of 70, 80 and 85 sum to 235 and show 78. titleSum is zeroed
            // so the next onResume starts fresh. In the empty branch the loop added nothing, so
            // the sum is already zero there.
            x_concout.setText(titleSum / todayList.size() + "");
            titleSum = 0;
        } else {
            x_concout.setText("0");
        }

    }
}
