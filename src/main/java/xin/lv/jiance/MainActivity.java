/*
 * Decides what the launcher shows and then runs the bottom tab bar. If
 * PrivacyDialog.showIfFirstLaunch shows the dialog, entry waits for the user: agreeing calls
 * enter() and refusing finishes the activity. If no dialog is shown, enter() runs at once. enter()
 * sends a first run to BodyActivity with flag 0 and finishes this activity. Otherwise it wires the
 * five tab buttons and shows tab 0. Tabs are created only when first shown and are tagged "tab"
 * plus their index, so the fragment manager can find them again.
 */
package xin.lv.jiance;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import xin.lv.jiance.activty.BodyActivity;
import xin.lv.jiance.base.BaseActivity;
import xin.lv.jiance.chart.SpUtils;
import xin.lv.jiance.fragment.HomeFrament;
import xin.lv.jiance.fragment.SettingFragment;
import xin.lv.jiance.fragment.Tab2Frament;
import xin.lv.jiance.fragment.Tab3Frament;
import xin.lv.jiance.fragment.Tab4Fragment;
import xin.lv.jiance.view.PrivacyDialog;

/**
 * Launcher: asks for the privacy agreement on first launch, opens the body profile on the first
 * run, and otherwise shows the five tabs under a bottom bar.
 */
public class MainActivity extends BaseActivity {
    /**
     * Position in this array is the tab index, and it must match the cases in newTab: 0 is home
     * and 4 is mine.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_records, R.id.tab_articles, R.id.tab_quotes, R.id.tab_mine};
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The return value says whether the dialog was shown. When it was, enter() runs only from
        // onAgree, so it is never called twice.
        boolean shown = PrivacyDialog.showIfFirstLaunch(this, new PrivacyDialog.PrivacyDialogListener() {
            @Override
            public void onAgree() {
                enter();
            }

            @Override
            public void onRefuse() {
                finish();
            }
        });
        if (!shown) {
            enter();
        }
    }

    private void enter() {
        // The default of true means a missing preference counts as a first run.
        if (new SpUtils(this, "firstInto").getBoolean("firstTime", true)) {
            Intent intent = new Intent(this, BodyActivity.class);
            intent.putExtra("flag", 0);
            startActivity(intent);
            finish();
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            // After the activity is recreated, the manager may already hold fragments under these
            // tags. Picking them up here lets showTab show them instead of adding a duplicate.
            tabs[i] = manager.findFragmentByTag("tab" + i);
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        findViewById(R.id.tabBar).setVisibility(View.VISIBLE);
        showTab(0);
    }

    /**
     * Hides every other tab that has been created and sets only the chosen button as selected. It
     * then adds the chosen tab if it is new, or shows it if not. For example, the first tap on
     * index 2 hides tab 0, creates a Tab3Frament tagged "tab2" and adds it to the container.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null && i != index) {
                transaction.hide(tabs[i]);
            }
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        if (tabs[index] == null) {
            tabs[index] = newTab(index);
            transaction.add(R.id.container, tabs[index], "tab" + index);
        } else {
            transaction.show(tabs[index]);
        }
        // commitNow applies the transaction before returning, so the next tap sees the tab already
        // added and shown.
        transaction.commitNow();
    }

    private static Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFrament();
            case 1:
                return new Tab2Frament();
            case 2:
                return new Tab3Frament();
            case 3:
                return new Tab4Fragment();
            default:
                // Index 4, and any other index, falls through to the settings fragment.
                return new SettingFragment();
        }
    }
}
