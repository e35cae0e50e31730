/*
 * Preference screen that puts an empty, non-selectable LinearLayout at the head of its list as the
 * ad banner slot, and builds an AdNetworkManager for it keyed on the screen name taken from the
 * class name. The manager exists only after onCreate, and every later lifecycle, back and key
 * callback is forwarded to it.
 */
package android.preference;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.belnevia.lw.lib.AdNetworkManager;
import com.belnevia.lw.lib.ScreenNameUtil;

/**
 * A PreferenceActivity that runs the ad layer for its screen, with a banner above its list.
 */
public class PloomPreferenceActivity extends PreferenceActivity {

    protected AdNetworkManager mgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout bannerLayout = new LinearLayout(this);
        // The header takes list position 0, so preference rows start at position 1.
        getListView().addHeaderView(bannerLayout, null, false);
        mgr = new AdNetworkManager(this, ScreenNameUtil.findScreenName(this), bannerLayout);
        mgr.onActivityCreate();
    }

    @Override
    protected void onResume() {
        mgr.onActivityResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mgr.onActivityPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mgr.onActivityDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        mgr.onActivityonBackPressed();
        if (!mgr.blockBackButton())
            super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mgr.onActivityKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
