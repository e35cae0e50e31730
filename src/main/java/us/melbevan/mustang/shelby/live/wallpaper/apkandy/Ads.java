/*
 * Preference subclass that only forwards its three constructors to Preference and returns the
 * superclass view from onCreateView unchanged, so it renders like a plain preference entry.
 */
package us.melbevan.mustang.shelby.live.wallpaper.apkandy;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class Ads extends Preference {

	public Ads(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Ads(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Ads(Context context) {
		super(context);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		return super.onCreateView(parent);
	}

}
