/*
 * Ties the MobileCore SDK to the lifecycle hooks inherited from AbstractAdNetwork. Creation
 * initializes the SDK for the offerwall and Stickeez units. Resume shows the Stickeez widget and,
 * once, an intro offerwall, and pause hides the widget. Back press can show an offerwall that
 * finishes the activity.
 */
package com.belnevia.lw.ads;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.OnReadyListener;
import com.belnevia.lw.lib.AbstractAdNetwork;

public class MobileCoreAdNetwork extends AbstractAdNetwork {
   
    protected static String CODE = "mobilecore";
    private boolean useStickezz = false;
    public MobileCoreAdNetwork(String screenName, Activity activityCtx, ViewGroup bannerContainer) {
        super(CODE,screenName, activityCtx, bannerContainer);
    }
    
    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
        
        // The flag is read once here; showStickeez and onActivityPause both check it, so Stickeez
        // calls happen only when the "stickezz" option exists.
        useStickezz = configOptionExist("stickezz");

        MobileCore.init(
                context,
                getResParam("mobilecore_dev_hash"),
                MobileCore.LOG_TYPE.PRODUCTION,
                MobileCore.AD_UNITS.OFFERWALL,
                MobileCore.AD_UNITS.STICKEEZ);
    }
    
    /**
     * Calls showStickee at once and also on the STICKEEZ ready event, so the widget appears
     * whether or not it has loaded yet.
     */
    private void showStickeez() {
        if(!useStickezz) return; 
            MobileCore.setStickeezReadyListener(new OnReadyListener() {
                @Override
                public void onReady(MobileCore.AD_UNITS unit) {
                    if (unit.equals(MobileCore.AD_UNITS.STICKEEZ))
                        MobileCore.showStickee(context);
                }
            });
            MobileCore.showStickee(context);
    }
    @Override
    public void onActivityResume() {      
        super.onActivityResume();
        
        showStickeez();
        
        if(useIntroIntersitialAd) { 
            MobileCore.showOfferWall(context, null);
            // Clearing the flag limits the intro offerwall to the first resume.
            useIntroIntersitialAd = false;
        }        
    }  
    
    @Override
    public void onActivityPause() {
        if(useStickezz) {
            MobileCore.hideStickee();
        }
        super.onActivityPause();
    }
 
    @Override
    public void onActivityDestroy() {
        Log.d("TB", ">>Destroy");
        super.onActivityDestroy();
    }
    @Override
    public void onActivityonBackPressed() {

        if(useExitAd) {
            // Finishing the activity here stands in for the default back action that
            // blockBackButton suppresses.
            MobileCore.showOfferWall(context, new CallbackResponse() {
                @Override
                public void onConfirmation(CallbackResponse.TYPE type) {
                    context.finish();
                }
            });                  
        } 
        super.onActivityonBackPressed();
    }
    
    @Override
    public boolean blockBackButton() {
        // MainActivity skips super.onBackPressed when this is true.
        return useExitAd;
    }
    
    @Override
    public boolean onActivityKeyDown(int keyCode, KeyEvent event) {

        return super.onActivityKeyDown(keyCode,event);
    }


}
