/*
 * Launches one of the app's starts inside Robolectric, chosen by the "start" system property,
 * which defaults to "main". screen renders the settings, about or main screen at 480x800 into
 * target/<start>.png, then prints the file path and the visible texts. wallpaper runs the
 * wallpaper engine for one second and prints its draw calls. Each test returns at once unless the
 * property picks it, so a run does one start.
 */
package us.melbevan.mustang.shelby.live.wallpaper.apkandy;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.belnevia.lw.MainActivity;

/**
 * The app's starts, with Robolectric as their host:
 * mvn -q test -Dtest=Launch -Dstart=main|settings|about|wallpaper
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	private final String start = System.getProperty("start", "main");

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void screen() throws Exception {
		// Any other value, "wallpaper" included, maps to null and leaves screen doing nothing.
		Class<? extends Activity> screen = start.equals("settings") ? Settings.class
				: start.equals("about") ? About.class : start.equals("main") ? MainActivity.class : null;
		if (screen == null) {
			return;
		}
		View root = Robolectric.buildActivity(screen).setup().get().getWindow().getDecorView();
		// EXACTLY specs force the decor view to 480x800 whatever size its content asks for.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target", start + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(png.getPath());
		printTexts(root);
	}

	private static void printTexts(View view) {
		// isShown is false when the view or any ancestor is not visible, so hidden views print
		// nothing.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	@Test
	public void wallpaper() throws Exception {
		if (!start.equals("wallpaper")) {
			return;
		}
		WallpaperService.Engine engine = Robolectric.setupService(Wall.class).onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		// The framework's private drawing flag is forced on by reflection, as no wallpaper host
		// attaches to the engine here.
		Field drawingAllowed = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
		drawingAllowed.setAccessible(true);
		drawingAllowed.setBoolean(engine, true);
		engine.onVisibilityChanged(true);
		// Runs the frames the engine posts on the main looper over one simulated second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Canvas canvas = holder.lockCanvas();
		System.out.println(shadowOf(canvas).getDescription());
		holder.unlockCanvasAndPost(canvas);
	}
}
