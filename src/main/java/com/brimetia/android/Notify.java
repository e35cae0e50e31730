package com.brimetia.android;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Notify ad client. No Notify ad server can be reached from this app's builds, so no marker
 * ever becomes ready: each marker's MarkerTimeoutTask reports it unavailable to its listener.
 */
public class Notify {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<NotifyMarker> markers = new ArrayList<NotifyMarker>();

	public Notify(Context context, String devId) {
	}

	public void startMarker(String name, NotifyBannerView view) {
		startMarker(name, 0, null);
	}

	public void startMarker(String name, int flags) {
		startMarker(name, flags, null);
	}

	public void startMarker(String name, int flags, NotifyMarkerListener listener) {
		NotifyMarker marker = new NotifyMarker(flags, listener);
		marker.updater = new MarkerTimeoutTask(marker, handler);
		markers.add(marker);
		handler.postDelayed(marker.updater, NotifyMarker.getDelay(marker));
	}

	public void stopAllMarkers() {
		for (NotifyMarker marker : markers) {
			marker.stoppedTime = System.currentTimeMillis();
			marker.updater.cancel();
		}
		markers.clear();
	}
}
