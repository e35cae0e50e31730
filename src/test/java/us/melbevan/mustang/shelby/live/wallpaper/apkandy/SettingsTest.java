/*
 * Robolectric tests of the settings and about screens. Picking a size writes it to the default
 * shared preferences. Back on settings stops the waiting banner marker and finishes the screen.
 * About's set button opens the wallpaper picker and closes.
 */
package us.melbevan.mustang.shelby.live.wallpaper.apkandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.brimetia.android.NotifyBannerView;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void choosingASizeStoresItForTheWallpaper() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		ListView list = settings.getListView();
		// Child 0 is the banner header, whose first child is the banner view.
		assertTrue(((ViewGroup) list.getChildAt(0)).getChildAt(0) instanceof NotifyBannerView);

		// the banner, the category, then "size"
		list.performItemClick(list.getChildAt(2), 2, 2);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The third entry of the size dialog stores the string "3".
		shadowOf(dialog).clickOnItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3", PreferenceManager.getDefaultSharedPreferences(settings).getString("size", null));
	}

	@Test
	public void backStopsTheBannerAndTheOfferWallClosesTheScreen() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		looper.idleFor(Duration.ofSeconds(1));
		// After a second the banner marker still has a check queued, as it keeps waiting for an
		// ad.
		assertNotEquals("the banner marker waits for its ad", Duration.ZERO, looper.getNextScheduledTaskTime());
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
		looper.idleFor(Duration.ofSeconds(1));
		// After back nothing more is scheduled, so no marker check runs once the screen is gone.
		assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
	}

	@Test
	public void aboutOpensTheWallpaperPickerAndCloses() {
		About about = Robolectric.buildActivity(About.class).setup().get();
		about.findViewById(R.id.set).performClick();
		assertEquals(Intent.ACTION_SET_WALLPAPER, shadowOf(about).getNextStartedActivity().getAction());
		// About finishes at once, right after starting the picker.
		assertTrue(about.isFinishing());
	}
}
