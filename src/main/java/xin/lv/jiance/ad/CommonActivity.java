package xin.lv.jiance.ad;

import xin.lv.jiance.base.BaseActivity;

/**
 * The ad layer's activity base. There is no ad SDK in this build, so it shows no ad.
 */
public abstract class CommonActivity extends BaseActivity {
}
