package xin.lv.jiance.ad;

import xin.lv.jiance.base.BaseFragment;

/**
 * The ad layer's fragment base. There is no ad SDK in this build: showAd() shows no ad and goes
 * straight to onAdClosed().
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        onAdClosed();
    }

    /**
     * Runs once the ad is closed, or at once when no ad is shown.
     */
    protected abstract void onAdClosed();
}
