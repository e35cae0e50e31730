/*
 * Helpers that look up the app's resources by name at run time through getIdentifier, which
 * returns 0 for an unknown name. They give the font colour and pressed/normal button backgrounds.
 * They also wire buttons that open a URL with an ACTION_VIEW intent: the tagged special offer
 * button and the extra buttons listed for a screen.
 */
package com.belnevia.lw.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belnevia.lw.lib.ViewUtil;

public class PloomLWUtil {

	public static int getFontColor(Context context) {
		Resources res = context.getResources();
		// The colour resource must exist, as getColor throws Resources.NotFoundException for id 0.
		return res.getColor(res.getIdentifier("moolplwx_font_color", "color", context.getPackageName()));
	}

	/**
	 * A button background: drawable "moolpx_" + touch while pressed, "moolpx_" + normal otherwise.
	 */
	public static Drawable getButtonBackground(Context context, String normal, String touch) {
		StateListDrawable states = new StateListDrawable();
		// A StateListDrawable uses the first state set that matches, and the empty set matches
		// everything, so the pressed entry must be added first.
		states.addState(new int[] { android.R.attr.state_pressed }, getDrawable(context, "moolpx_" + touch));
		states.addState(new int[] {}, getDrawable(context, "moolpx_" + normal));
		return states;
	}

	private static Drawable getDrawable(Context context, String name) {
		Resources res = context.getResources();
		return res.getDrawable(res.getIdentifier(name, "drawable", context.getPackageName()));
	}

	/**
	 * The button tagged "specialOfferButton" opens the moolplwx_special_offer_url string; it is
	 * hidden when there is no such URL.
	 */
	public static void initSpecialOfferButton(Activity activity, ViewGroup root) {
		// Root must hold a view tagged "specialOfferButton" that is a Button; the first match in
		// depth-first order is used.
		Button button = (Button) ViewUtil.getViewsByTag(root, "specialOfferButton").get(0);
		Resources res = activity.getResources();
		int id = res.getIdentifier("moolplwx_special_offer_url", "string", activity.getPackageName());
		String url = id == 0 ? "" : res.getString(id);
		if (url.length() == 0) {
			button.setVisibility(View.GONE);
			return;
		}
		button.setTextColor(getFontColor(activity));
		openOnClick(activity, button, url);
	}

	/**
	 * One button per "label|url" item of string-array "moolplwx_user_buttons_" + screenName.
	 */
	public static void addUserCustomButtons(Activity activity, LinearLayout container, String screenName) {
		Resources res = activity.getResources();
		int id = res.getIdentifier("moolplwx_user_buttons_" + screenName, "array", activity.getPackageName());
		if (id == 0) {
			return;
		}
		int fontColor = getFontColor(activity);
		for (String item : res.getStringArray(id)) {
			String[] labelAndUrl = item.split("\\|", 2);
			Button button = new Button(activity);
			button.setText(labelAndUrl[0]);
			button.setTextColor(fontColor);
			openOnClick(activity, button, labelAndUrl[1]);
			container.addView(button);
		}
	}

	private static void openOnClick(final Activity activity, View view, final String url) {
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
	}
}
