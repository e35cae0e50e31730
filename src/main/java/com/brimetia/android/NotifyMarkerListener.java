package com.brimetia.android;

public interface NotifyMarkerListener {

	void onDismissed();

	/**
	 * Called once when the marker's ad is not there in time; false ends the checks.
	 */
	boolean onUnavailable();
}
