/*
 * Ties the Notify SDK to the lifecycle hooks inherited from AbstractAdNetwork. Creation builds up
 * to two Notify instances, each only when its dev id string resource exists. The admin one is
 * built only on the "settings" screen. Creation then optionally inflates a banner into the
 * container and starts a banner marker on one instance. Resume may start a one-time interstitial
 * marker. Back press stops admin markers and may start an exit-ad marker whose callbacks finish
 * the activity.
 */
package com.belnevia.lw.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brimetia.android.Notify;
import com.brimetia.android.NotifyBannerView;
import com.brimetia.android.NotifyMarkerListener;
import com.belnevia.lw.lib.AbstractAdNetwork;

/**
 * Ad Network library for interfacing with NotifyMobile
 */

public class NotifyAdNetwork extends AbstractAdNetwork {

    protected static String CODE = "notify";
    
    private View banner;
    private boolean isAdmin = false;
    private boolean isRegular = false;
    private Notify notifyInstanceAdmin;
    private Notify notifyInstance;

    public NotifyAdNetwork(String screenName, Activity activityCtx, ViewGroup bannerContainer) {
        
        super(CODE, screenName, activityCtx, bannerContainer);
    }
    
    @Override
    public void onActivityCreate() {
        
        super.onActivityCreate();
        
        Resources res = context.getResources();
        
        // getIdentifier returns 0 for a missing resource, so "> 0" tests whether the id string is
        // defined. For example, on screen "main" isAdmin is false even when the admin id exists.
        isAdmin = res.getIdentifier(
                "moolplwx_notify_dev_id_admin",   // String name
                "string", 	// String defType
                packageName) > 0 && screenName.equals("settings"); // String defPackage)

        isRegular = res.getIdentifier(
                "moolplwx_notify_dev_id",   // String name
                "string", 	// String defType
                packageName) > 0; // String defPackage)

        
        if (isAdmin) {
            notifyInstanceAdmin = new Notify(
                    context,
                    getResParam("notify_dev_id_admin"));
        }
        
        if(isRegular) {
            notifyInstance = new Notify(
                    context,
                    getResParam("notify_dev_id"));
        }
       
        if(useBanner) {   
            
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The inflated view is passed a null parent and then added to bannerContainer with
            // explicit wrap-content, horizontally centred parameters.
            banner = inflater.inflate(
                    context.getResources().getIdentifier(
                            "moolplwx_view_notify_banner",  // String name
                            "layout", 	                    // String defType
                            context.getPackageName()),      // String defPackage
                            null);
                        
            LinearLayout.LayoutParams  layoutParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            
            bannerContainer.addView(banner, layoutParams);
            
            Log.d("TB", banner.toString());
                       
            // The admin instance wins when both exist. The cast requires the inflated layout's
            // root to be a NotifyBannerView.
            if (isAdmin) { 
                notifyInstanceAdmin.startMarker("bannerView",  (NotifyBannerView) banner);
            }
            else if(isRegular) {
                notifyInstance.startMarker("bannerView",  (NotifyBannerView) banner);
            }
        }
    }
    
    @Override
    public void onActivityResume() {  
        if(useIntroIntersitialAd) {

            notifyInstance.startMarker("interstitial",
                    16);
            
            // Cleared so that later resumes do not start the interstitial again.
            useIntroIntersitialAd = false;
        }
        super.onActivityResume();
    }

    
    @Override
    public void onActivityPause() {
        super.onActivityPause();
    }
 

    @Override
    public void onActivityDestroy() {
        Log.d("TB", ">> Destroy N");
        super.onActivityDestroy();
    }
    
    @Override
    public boolean blockBackButton() {
        // When true, MainActivity skips super.onBackPressed, so only the exit marker's callbacks
        // close the activity.
        return useExitAd;
    }
    
    @Override
    public void onActivityonBackPressed() {
        // Admin markers are stopped on every back press, whether or not an exit ad follows.
        if (notifyInstanceAdmin != null) {
            notifyInstanceAdmin.stopAllMarkers();            
        }        
        if(useExitAd) {
            
            notifyInstance.startMarker(
                    "exitad", 16,
                    new NotifyMarkerListener() {
                        public void onDismissed() {
                            context.finish();
                        }
                        // Finishing here means back still exits when no ad becomes available. In
                        // MarkerTimeoutTask, a false return stops the rescheduled checks and
                        // records the stop time.
                        public boolean onUnavailable() {
                            context.finish();
                            return false;
                        }
                    });
        }                

        // The superclass hook runs after the exit marker has started, matching the order used in
        // the other network.
        super.onActivityonBackPressed();
    }
    
    @Override
    public boolean onActivityKeyDown(int keyCode, KeyEvent event) {

        return super.onActivityKeyDown(keyCode,event);
    }

}
