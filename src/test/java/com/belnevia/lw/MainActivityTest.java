/*
 * Robolectric tests of the launcher screen, which reach its views through their tags under the
 * content view. The first test drives the title, the set-wallpaper button's pressed background and
 * intent, the settings round trip, the special offer link and the user buttons. The second checks
 * that back waits for the exit ad before the activity finishes.
 */
package com.belnevia.lw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.belnevia.lw.lib.ViewUtil;
import com.brimetia.android.NotifyBannerView;

import us.melbevan.mustang.shelby.live.wallpaper.apkandy.Settings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Takes the first tagged view in depth-first order, and throws when no view has the tag.
	 */
	private static View tagged(Activity activity, String tag) {
		return ViewUtil.getViewsByTag((ViewGroup) activity.findViewById(android.R.id.content), tag).get(0);
	}

	@Test
	public void launcherShowsTheAppAndRunsItsButtons() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);

		assertEquals("GIF Live Wallpaper", ((TextView) tagged(activity, "appTitleTF")).getText().toString());
		Button setWallpaper = (Button) tagged(activity, "setWallpaperButton");
		// getCurrent follows the drawable's state, so getting a different drawable while pressed
		// shows the background has two states.
		Drawable normal = setWallpaper.getBackground().getCurrent();
		setWallpaper.setPressed(true);
		assertNotSame(normal, setWallpaper.getBackground().getCurrent());
		setWallpaper.setPressed(false);

		setWallpaper.performClick();
		// getNextStartedActivity removes the intent it returns, so each started activity is
		// checked once, in start order.
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadow.getNextStartedActivity().getAction());
		assertEquals("Select GIF Live Wallpaper", ShadowToast.getTextOfLatestToast());

		tagged(activity, "showSettingsButton").performClick();
		ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
		assertEquals(Settings.class.getName(), settings.intent.getComponent().getClassName());
		assertEquals(181, settings.requestCode);
		View content = activity.findViewById(android.R.id.content);
		// The launcher content is hidden while settings are open and shown again once the result
		// comes back.
		assertEquals(View.INVISIBLE, content.getVisibility());
		shadow.receiveResult(settings.intent, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, content.getVisibility());

		tagged(activity, "specialOfferButton").performClick();
		// peek leaves the intent queued, so the following get returns the same intent to check its
		// data.
		assertEquals(Intent.ACTION_VIEW, shadow.peekNextStartedActivity().getAction());
		assertEquals("http://example.com/offer", shadow.getNextStartedActivity().getDataString());
		LinearLayout userButtons = (LinearLayout) tagged(activity, "userButtonsContainer");
		assertEquals(2, userButtons.getChildCount());
		assertEquals("Rate us", ((Button) userButtons.getChildAt(1)).getText().toString());
		userButtons.getChildAt(1).performClick();
		assertEquals("http://example.com/rate", shadow.getNextStartedActivity().getDataString());
	}

	@Test
	@Config(instrumentedPackages = "com.brimetia.android") // its clock then follows the looper's
	public void backWaitsForTheExitAdThenFinishes() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(((ViewGroup) tagged(activity, "bannerContainer")).getChildAt(0) instanceof NotifyBannerView);

		activity.onBackPressed();
		// The looper's clock moves 1000 ms, then 600 more. The activity still runs at 1000 ms and
		// is finishing by 1600 ms, so the exit wait ends between the two.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertFalse(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertTrue(activity.isFinishing());
	}
}
