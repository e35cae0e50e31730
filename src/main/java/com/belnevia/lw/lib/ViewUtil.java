package com.belnevia.lw.lib;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {

	/**
	 * The views under root whose tag equals tag, depth-first in layout order.
	 */
	public static List<View> getViewsByTag(ViewGroup root, String tag) {
		List<View> views = new ArrayList<View>();
		for (int i = 0; i < root.getChildCount(); i++) {
			View child = root.getChildAt(i);
			if (tag.equals(child.getTag())) {
				views.add(child);
			}
			if (child instanceof ViewGroup) {
				views.addAll(getViewsByTag((ViewGroup) child, tag));
			}
		}
		return views;
	}
}
