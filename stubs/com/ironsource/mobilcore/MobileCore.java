/*
 * Stand-in for the MobileCore ad SDK, which is not served: only the members this app calls.
 * It has no ads: no stickee ever gets ready, and the offer wall closes at once, confirming to
 * its callback when one is given.
 */
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {

	public enum LOG_TYPE { PRODUCTION }

	public enum AD_UNITS { OFFERWALL, STICKEEZ }

	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... units) {
	}

	public static void setStickeezReadyListener(OnReadyListener listener) {
	}

	public static void showStickee(Activity activity) {
	}

	public static void hideStickee() {
	}

	public static void showOfferWall(Activity activity, CallbackResponse callback) {
		if (callback != null) {
			callback.onConfirmation(CallbackResponse.TYPE.CLOSED);
		}
	}
}
