/*
 * Stand-in for the MobileCore ad SDK's offer wall callback, which is not served.
 */
package com.ironsource.mobilcore;

public interface CallbackResponse {

	enum TYPE { CLOSED }

	void onConfirmation(TYPE type);
}
