package com.brimetia.android;

/**
 * A started marker: an ad place that waits for its ad.
 */
final class NotifyMarker {

	/**
	 * How often a waiting marker is checked, in milliseconds.
	 */
	private static final long CHECK_INTERVAL = 500L;

	MarkerTimeoutTask updater;
	final NotifyMarkerListener listener;
	final long startedTime = System.currentTimeMillis();
	boolean ready = false;
	long stoppedTime = 0L;
	int statusFlags;

	NotifyMarker(int statusFlags, NotifyMarkerListener listener) {
		this.statusFlags = statusFlags;
		this.listener = listener;
	}

	/**
	 * The delay to the next check: the check interval while the marker waits, 0 once it is
	 * stopped or ready.
	 */
	static long getDelay(NotifyMarker marker) {
		return marker.ready || marker.stoppedTime != 0L ? 0L : CHECK_INTERVAL;
	}
}
