/*
 * Robolectric tests of the wallpaper engine. show stores the size and frame-rate preferences,
 * builds the engine, sizes its surface, makes it visible and returns the holder's canvas. gifFrame
 * skips the first frame and returns the second. The tests check the spinning first frame, ten GIF
 * frames a second, the drawable's level used as a clock, no drawing once hidden, and the matrix
 * each size builds.
 */
package us.melbevan.mustang.shelby.live.wallpaper.apkandy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLooper;

/** Drives Wall's engine as the wallpaper host does; anim.gif is 64x96. */
@RunWith(RobolectricTestRunner.class)
public class WallTest {

	private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
	private WallpaperService.Engine engine;

	/** Shows the wallpaper on a width x height surface and returns the canvas it draws on. */
	private ShadowCanvas show(String size, int width, int height) throws Exception {
		// commit writes synchronously, so the values are in place before the engine is built; fps
		// "10" gives the ten frames per second checked below.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("size", size).putString("fps", "10").commit();
		engine = Robolectric.setupService(Wall.class).onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
		Field drawingAllowed = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
		drawingAllowed.setAccessible(true);
		drawingAllowed.setBoolean(engine, true);
		// One lock and post fetches the holder's canvas; the tests read this canvas's draw history
		// afterwards.
		Canvas canvas = holder.lockCanvas();
		holder.unlockCanvasAndPost(canvas);
		engine.onVisibilityChanged(true);
		return shadowOf(canvas);
	}

	/** The second frame, the first that draws the GIF. */
	private String gifFrame(String size, int width, int height) throws Exception {
		ShadowCanvas canvas = show(size, width, height);
		looper.idle();
		canvas.resetCanvasHistory();
		looper.idleFor(Duration.ofMillis(100));
		return canvas.getDescription();
	}

	@Test
	public void drawsASpinningLineThenTheGifEveryFrameUntilHidden() throws Exception {
		ShadowCanvas canvas = show("2", 480, 800);
		looper.idle();
		assertEquals(1, canvas.getLinePaintHistoryCount());
		assertFalse(canvas.getDescription().contains("Bitmap"));

		// 10 frames a second, the GIF stretched over the surface without clearing it
		canvas.resetCanvasHistory();
		long before = System.currentTimeMillis() / 10;
		looper.idleFor(Duration.ofSeconds(1));
		long after = System.currentTimeMillis() / 10;
		String[] frames = canvas.getDescription().split("\n");
		assertEquals(10, frames.length);
		assertEquals("Bitmap transformed by Matrix[pre=[], set={}, post=[scale 7.5 8.333333, translate 0.0 0.0]]",
				frames[9]);
		// the level is the time in hundredths of a second at speed 1, modulo 100000
		Field gif = engine.getClass().getDeclaredField("gif");
		gif.setAccessible(true);
		int level = ((Drawable) gif.get(engine)).getLevel();
		// floorMod allows for the wrap at 100000: with before 99990, level 5 and after 100010,
		// floorMod(5 - 99990, 100000) is 15, within the 20 elapsed.
		assertTrue(level + " after " + before, Math.floorMod(level - before, 100000) <= after - before);

		engine.onVisibilityChanged(false);
		canvas.resetCanvasHistory();
		looper.idleFor(Duration.ofSeconds(1));
		assertEquals("", canvas.getDescription());
	}

	@Test
	public void sizesScaleAndCentreTheGifAndTurnItForALandscapeSurface() throws Exception {
		// Size 1 leaves the 64x96 GIF unscaled and centred: (480 - 64) / 2 = 208 and (800 - 96) /
		// 2 = 352.
		assertEquals("draw color -16777216\nBitmap transformed by Matrix[pre=[], set={}, post=[translate 208.0 352.0]]",
				gifFrame("1", 480, 800));
		// Size 3 fits the GIF: scale min(480/64, 800/96) = 7.5 makes it 480x720, centred 40 down.
		assertEquals("draw color -16777216\nBitmap transformed by Matrix[pre=[], set={}, post=[scale 7.5 7.5, translate 0.0 40.0]]",
				gifFrame("3", 480, 800));
		// Size 4 fills the surface: the larger scale, 8.333, makes the GIF about 533 wide, shifted
		// about 26 left.
		assertEquals("draw color -16777216\nBitmap transformed by Matrix[pre=[], set={}, post=[scale 8.333333 8.333333, translate -26.0 0.0]]",
				gifFrame("4", 480, 800));
		// On a landscape surface the GIF is turned -90 degrees and moved 64 down so it shows as a
		// 96x64 image. It is then centred: (800 - 96) / 2 = 352 and (480 - 64) / 2 = 208.
		assertEquals("draw color -16777216\nBitmap transformed by Matrix[pre=[], set={}, post=[rotate -90.0, translate 0.0 64.0, translate 352.0 208.0]]",
				gifFrame("1", 800, 480));
	}
}
