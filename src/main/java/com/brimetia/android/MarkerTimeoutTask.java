package com.brimetia.android;

import android.os.Handler;

/**
 * Task that checks for an unavailable marker ad after at the minimum
 * interval and notifies the marker listener if one is specified.
 */
final class MarkerTimeoutTask implements Runnable {

	/**
	 * Attach to marker.
	 */
	private NotifyMarker marker;
	
	/**
	 * True once the onUnavailable event has been triggered.
	 */
	private boolean unavailableReported;
    /**
     * Shared with the marker; run() posts marker.updater on it and cancel() removes that same
     * callback from it.
     */
    private Handler handler;
	
	/**
	 * Default constructor.
	 */
	MarkerTimeoutTask(NotifyMarker marker, Handler handler) {
		this.marker = marker;
		this.unavailableReported = false;
		this.handler = handler;
	}
	
	/**
	 * Cancels the unavailable timer.
	 */
	public final void cancel() {		
		// Removes pending posts of marker.updater, not of this task, so it only stops the timer
		// while this task is that updater.
		handler.removeCallbacks(marker.updater);
	}

	/**
	 * Periodically checks whether a marker is still unavailable and
	 * reschedules itself while needed.
	 */
	public final void run() {
		
		// Get next Delay 
		long delay = NotifyMarker.getDelay(marker);
		
		// check if we have fired yet
		if (!unavailableReported && marker.listener != null && 
				System.currentTimeMillis() - marker.startedTime >= 1500L &&
				!marker.ready) {
			
			// Set before calling the listener so onUnavailable fires at most once for this task,
			// even if the listener posts again.
			unavailableReported = true;
			
			// fire the event.  if return is false, stop checking and 
			// mark check time
			if (!marker.listener.onUnavailable()) {
				// A false return ends the checks: the stop time is recorded, bit 0x100 is set in
				// statusFlags and nothing is rescheduled.
				marker.stoppedTime = System.currentTimeMillis();			
				marker.statusFlags |= 0x100;
				return;
			}
		}
		
		// Reschedule with a new delay if still needed
		if(delay!=0)
		  handler.postDelayed(marker.updater, delay);
	}
}
