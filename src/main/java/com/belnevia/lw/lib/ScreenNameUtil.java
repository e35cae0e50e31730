package com.belnevia.lw.lib;

import android.app.Activity;

public class ScreenNameUtil {

	/**
	 * The name that a screen's resources are keyed on: the activity's class name in lower
	 * case, less a trailing "activity" (MainActivity gives "main", Settings "settings").
	 */
	public static String findScreenName(Activity activity) {
		String name = activity.getClass().getSimpleName().toLowerCase();
		if (name.endsWith("activity")) {
			name = name.substring(0, name.length() - "activity".length());
		}
		return name;
	}
}
