package com.belnevia.lw.lib;

import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;

/**
 * Base of the ad networks. A network's options for a screen are the comma-separated string
 * resource "moolplwx_" + code + "_" + screenName: a network without one is left out, and its
 * options are taken on create.
 */
public abstract class AbstractAdNetwork {

    protected Activity context;
    protected String packageName;
    protected String screenName;
    protected ViewGroup bannerContainer;

    protected boolean useBanner = false;
    protected boolean useIntroIntersitialAd = false;
    protected boolean useExitAd = false;

    private String config;
    private List<String> options = Arrays.asList();

    public AbstractAdNetwork(String code, String screenName, Activity context, ViewGroup bannerContainer) {
        this.screenName = screenName;
        this.context = context;
        this.bannerContainer = bannerContainer;
        this.packageName = context.getPackageName();
        this.config = getResParam(code + "_" + screenName);
    }

    /**
     * True when this network has an options string for its screen.
     */
    public boolean isConfigured() {
        return config != null;
    }

    /**
     * The string resource "moolplwx_" + name of the app's package, or null when there is none.
     */
    protected String getResParam(String name) {
        int id = context.getResources().getIdentifier("moolplwx_" + name, "string", packageName);
        return id == 0 ? null : context.getString(id);
    }

    protected boolean configOptionExist(String option) {
        return options.contains(option);
    }

    public void onActivityCreate() {
        if (config != null) {
            options = Arrays.asList(config.split(","));
        }
        useBanner = configOptionExist("banner");
        useIntroIntersitialAd = configOptionExist("intro");
        useExitAd = configOptionExist("exit");
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityDestroy() {
    }

    public void onActivityonBackPressed() {
    }

    public boolean onActivityKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean blockBackButton() {
        return false;
    }
}
