package com.belnevia.lw;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnevia.lw.lib.AdNetworkManager;
import com.belnevia.lw.lib.ScreenNameUtil;
import com.belnevia.lw.lib.ViewUtil;
import com.belnevia.lw.utils.PloomLWUtil;

public class MainActivity extends Activity {

	/**
	 * Request code for the settings screen; onActivityResult matches it to show the content again.
	 */
	private static int REQUEST_CODE_SHOW_SETTINGS = 181;

	private TextView appTitleTF;
	private ImageView iconImage;
	private Button setWallpaperButton;
	private Button showSettingsButton;
	private Button specialOfferButton;

	private String appName;
	private Resources res;

	private LinearLayout rootContent;	
    protected AdNetworkManager mgr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		String packageName = getPackageName();

		// The layout is looked up by name in this package, so it must exist there or
		// setContentView gets id 0 and fails.
		int id = getResources().getIdentifier(
				"moolplwx_activity_main",   // String name
				"layout", 	// String defType
				packageName);// String defPackage)

		// Load base layout
		setContentView(id);
		
		res = getResources();

		// get root content including a background
		ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
		// Assumes the layout's root view is a LinearLayout; any other root type throws
		// ClassCastException here.
		rootContent = (LinearLayout) content.getChildAt(0);

		// Check if there is a pattern image to add
		int backgroundId = res.getIdentifier(
				"moolpx_bg_pattern",   // String name
				"drawable", 	// String defType
				packageName);// String defPackage)

		// getIdentifier returns 0 when there is no such drawable, so the tiled background is
		// optional.
		if (backgroundId != 0) {

			// Tile the pattern over the root background
			BitmapDrawable drawable = (BitmapDrawable) res
					.getDrawable(backgroundId);
			drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			rootContent.setBackgroundDrawable(drawable);
		}

		// get font color from resources
		int fontColor = PloomLWUtil.getFontColor(this);

		// get(0) requires a view tagged "bannerContainer"; with none it throws instead of
		// returning null. The same holds for the other tag lookups below.
		LinearLayout bannerLayout = (LinearLayout) ViewUtil.getViewsByTag(content, "bannerContainer").get(0);
		
		String screenName = ScreenNameUtil.findScreenName(this);
		// The manager must be built before any lifecycle callback, since onResume, onPause,
		// onDestroy and the key handlers call it without a null check.
		mgr = new AdNetworkManager(this, screenName, bannerLayout);
		mgr.onActivityCreate();
		
		// Find title view and set name
		appTitleTF = (TextView) ViewUtil.getViewsByTag(rootContent, "appTitleTF").get(0);

		// Two-step lookup: this string holds the name of a second string resource, which holds the
		// app name.
		String appNameId = res.getString(res.getIdentifier(
				"moolplwx_lw_app_name_id", // String name
				"string", // String defType
				packageName));

		// get app name from string
		appName = res.getString(res.getIdentifier(appNameId, // String name
				"string", // String defType
				packageName));

		appTitleTF.setText(appName);

		// Set Icon
		iconImage =  (ImageView) ViewUtil.getViewsByTag(rootContent, "iconImage").get(0);

		// Same indirection for the icon: the string names a drawable resource in this package.
		String appIconId = res.getString(res.getIdentifier(
				"moolplwx_lw_app_icon_id", // String name
				"string", // String defType
				packageName));

		// Set image from values
		int iconId = res.getIdentifier(appIconId, // String name
				"drawable", // String defType
				packageName);

		iconImage.setImageResource(iconId);

		// set wall paper button
		setWallpaperButton = (Button) ViewUtil.getViewsByTag(rootContent, "setWallpaperButton").get(0);
		setWallpaperButton.setBackgroundDrawable(PloomLWUtil.getButtonBackground(this, "button_setlw_normal", "button_setlw_touch"));
		setWallpaperButton.setTextColor(fontColor);
		setWallpaperButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				Intent intent = new Intent();
				// Opens the system live wallpaper chooser; the toast tells the user which entry to
				// pick.
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				startActivity(intent);

				Toast.makeText(getApplicationContext(),
						"Select " + appName
						, Toast.LENGTH_LONG).show();

			}
		});

		// set settings button
		showSettingsButton = (Button) ViewUtil.getViewsByTag(rootContent, "showSettingsButton").get(0);
		showSettingsButton.setBackgroundDrawable(PloomLWUtil.getButtonBackground(this, "button_settings_normal", "button_settings_touch"));
		showSettingsButton.setTextColor(fontColor);
		showSettingsButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {

				try {

					// Get class name from string resource
					String settingsClassName = res
							.getString(res.getIdentifier(
									"moolplwx_lw_settings_clazz", // String name
									"string", // String defType
									getPackageName()));

					// The settings activity class is named in a string resource, so only a
					// loadable class name opens it; otherwise the exception is printed and the
					// screen stays visible.
					Class<?> clazz = Class.forName(settingsClassName);

					Intent i = new Intent(MainActivity.this, clazz);
					startActivityForResult(i, REQUEST_CODE_SHOW_SETTINGS);

					// Content is hidden while settings is open and shown again in
					// onActivityResult.
					findViewById(android.R.id.content).setVisibility(
							View.INVISIBLE);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Hide settings button if there are no settings
		String settingClazzName = res.getString(res.getIdentifier(
				"moolplwx_lw_settings_clazz", // String name
				"string", // String defType
				getPackageName()));

		// Treats an empty value or the literal text "null" as no settings screen.
		if (settingClazzName == null || settingClazzName.equals("")
				|| settingClazzName.equals("null")) {

			showSettingsButton.setVisibility(View.GONE);

		}
		
		PloomLWUtil.initSpecialOfferButton(this, rootContent);
		
        // Create buttons from resources
        LinearLayout userButtonsContainer = (LinearLayout) ViewUtil.getViewsByTag(rootContent, "userButtonsContainer").get(0);
		PloomLWUtil.addUserCustomButtons(this, userButtonsContainer, screenName);
		
	}

	/**
	 * Process results when the activity returns (Like a Popup Dialog)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the settings request restores visibility; other results leave the content as it is.
		if (requestCode == REQUEST_CODE_SHOW_SETTINGS) {

			// Show content again after settings closes
			findViewById(android.R.id.content).setVisibility(View.VISIBLE);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

    @Override
    protected void onResume() {
        mgr.onActivityResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mgr.onActivityPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mgr.onActivityDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        mgr.onActivityonBackPressed();
        // The ad manager runs first so it can show its exit ad; when it blocks, the activity is
        // not finished here.
        if(!mgr.blockBackButton()) 
            super.onBackPressed();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the manager consumes the key, the default handling is skipped.
        return mgr.onActivityKeyDown(keyCode,event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving via Home calls the manager's destroy hook as well, so it can run again in
        // onDestroy.
        mgr.onActivityDestroy();
    }   

}
