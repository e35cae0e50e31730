/*
 * Settings screen that builds its preference list from the R.xml.settings resource once the
 * superclass has been created.
 */
package us.melbevan.mustang.shelby.live.wallpaper.apkandy;

import android.os.Bundle;
import android.preference.PloomPreferenceActivity;

public class Settings extends PloomPreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
