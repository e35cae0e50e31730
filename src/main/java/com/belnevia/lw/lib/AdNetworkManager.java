/*
 * Passes a screen's lifecycle, back and key calls to the ad networks that have an options resource
 * for that screen, in list order. Every candidate network is built, and reads its options, when
 * the manager is constructed. Unconfigured networks are dropped, so with none configured every
 * call does nothing and both queries return false.
 */
package com.belnevia.lw.lib;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.belnevia.lw.ads.MobileCoreAdNetwork;
import com.belnevia.lw.ads.NotifyAdNetwork;

/**
 * Hands a screen's lifecycle calls to each ad network that has options for that screen.
 */
public class AdNetworkManager {

    private List<AbstractAdNetwork> networks = new ArrayList<AbstractAdNetwork>();

    public AdNetworkManager(Activity context, String screenName, ViewGroup bannerContainer) {
        AbstractAdNetwork[] all = {
                new NotifyAdNetwork(screenName, context, bannerContainer),
                new MobileCoreAdNetwork(screenName, context, bannerContainer) };
        for (AbstractAdNetwork network : all) {
            if (network.isConfigured()) {
                networks.add(network);
            }
        }
    }

    public void onActivityCreate() {
        for (AbstractAdNetwork network : networks) network.onActivityCreate();
    }

    public void onActivityResume() {
        for (AbstractAdNetwork network : networks) network.onActivityResume();
    }

    public void onActivityPause() {
        for (AbstractAdNetwork network : networks) network.onActivityPause();
    }

    public void onActivityDestroy() {
        for (AbstractAdNetwork network : networks) network.onActivityDestroy();
    }

    public void onActivityonBackPressed() {
        for (AbstractAdNetwork network : networks) network.onActivityonBackPressed();
    }

    public boolean blockBackButton() {
        boolean block = false;
        // Bitwise or does not short-circuit, so every network is asked even after one has blocked,
        // and any single true blocks the back press.
        for (AbstractAdNetwork network : networks) block |= network.blockBackButton();
        return block;
    }

    public boolean onActivityKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Likewise each network receives the key event, and it counts as consumed if any of them
        // returns true.
        for (AbstractAdNetwork network : networks) consumed |= network.onActivityKeyDown(keyCode, event);
        return consumed;
    }
}
