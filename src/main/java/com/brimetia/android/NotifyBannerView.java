package com.brimetia.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The view a banner marker shows its ad in.
 */
public class NotifyBannerView extends LinearLayout {

	public NotifyBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
