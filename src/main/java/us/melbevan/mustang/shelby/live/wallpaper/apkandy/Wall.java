/*
 * Live wallpaper service that plays the bundled anim.gif asset. Each engine reads the size, speed
 * and fps preferences whenever it becomes visible. It builds a matrix that rotates, scales and
 * centres the GIF for the surface, then redraws on a Handler loop at the chosen frame delay,
 * showing a spinning line until the matrix is ready.
 */
package us.melbevan.mustang.shelby.live.wallpaper.apkandy;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class Wall extends WallpaperService {
	@Override
	public Engine onCreateEngine() {
		return new WallEngine();
	}

	private class WallEngine extends Engine {
		GifDrawable gif = null;
		long started = 0;

		int screenWidth = 0;
		int screenHeight = 0;
		boolean matrixUpdated = false;
		int delay = 0;
		int imageScale = 0;
		int speedScale = 0;

		Matrix matrix = new Matrix();
		int offsetX = 0;
		int offsetY = 0;
		boolean cleanBg = true;

		public WallEngine() {
			try {
				// If the asset fails to load, gif stays null, so calcMatrix never succeeds and
				// only the spinning line is drawn.
				gif = new GifDrawable(getAssets(), "anim.gif");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		private final Handler handler = new Handler();
		private final Runnable drawRunner = new Runnable() {
			@Override
			public void run() {
				draw();
			}
		};

		/**
		 * Rebuilds the matrix from scratch and sets matrixUpdated. It returns early, leaving
		 * matrixUpdated untouched, until the GIF, the surface size and the start time are all
		 * known.
		 */
		private void calcMatrix() {
			matrix.reset();
			if (gif == null || screenHeight == 0 || screenWidth == 0 || started == 0) {
				return;
			}
			int width = gif.getMinimumWidth();
			int height = gif.getMinimumHeight();

			// rotate the image when its orientation differs from the screen's
			boolean toSwap = (width < height) != (screenWidth < screenHeight);
			// Rotating by -90 degrees moves the image above the origin, and translating down by
			// its old width brings it back; after that, width and height swap.
			if (toSwap) {
				matrix.postRotate(-90.0f);
				matrix.postTranslate(0.0f, width);
				width = width ^ height;
				height = width ^ height;
				width = width ^ height;
			}

			cleanBg = true;
			switch (imageScale) {
				case 1:
					break;
				case 2:
					matrix.postScale((float) screenWidth / width,
							(float) screenHeight / height);
					width = screenWidth;
					height = screenHeight;
					cleanBg = false;
					break;
				case 3:
					float si = (float) screenWidth / width;
					float sj = (float) screenHeight / height;
					float s = si < sj ? si : sj;
					matrix.postScale(s, s);
					width *= s;
					height *= s;
					break;
				case 4:
					float si4 = (float) screenWidth / width;
					float sj4 = (float) screenHeight / height;
					float s4 = si4 > sj4 ? si4 : sj4;
					width *= s4;
					height *= s4;
					matrix.postScale(s4, s4);
					break;
				// Unlisted size values skip scaling and count as 1 by 1, so the image's top-left
				// corner lands near the screen centre.
				default:
					width = height = 1;
					break;
			}
			// Example: a 1080-wide screen with a 600-wide image gives offsetX 240. A larger image
			// gives a negative offset and is cropped evenly on both sides.
			offsetX = (screenWidth - width) / 2;
			offsetY = (screenHeight - height) / 2;
			matrix.postTranslate(offsetX, offsetY);
			matrixUpdated = true;
			gif.setMatrix(matrix);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			matrixUpdated = false;
			if (visible) {
				SharedPreferences preferences = PreferenceManager
						.getDefaultSharedPreferences(Wall.this);
				imageScale = Integer.valueOf(preferences.getString("size", "2"));
				speedScale = Integer.valueOf(preferences.getString("speed", "1"));
				// With the default 20 fps, the delay is 50 ms between frames.
				delay = 1000 / Integer.valueOf(preferences.getString("fps", "20"));
				calcMatrix();
				// started is set after calcMatrix, so the first call after becoming visible
				// returns early, and draw's fallback branch completes the matrix.
				started = System.currentTimeMillis();
				handler.post(drawRunner);
			} else {
				handler.removeCallbacks(drawRunner);
				started = 0;
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			handler.removeCallbacks(drawRunner);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			screenWidth = width;
			screenHeight = height;
			// Clearing matrixUpdated sends the next frame to the fallback branch, which recomputes
			// the matrix for the new size.
			matrixUpdated = false;
			super.onSurfaceChanged(holder, format, width, height);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
				float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
		}

		private void draw() {
			Canvas c = null;
			SurfaceHolder holder = getSurfaceHolder();
			try {
				c = holder.lockCanvas();
				if (c != null && matrixUpdated) {
					gif.setLevel((int) (System.currentTimeMillis() / 10 * speedScale % 100000));
					if (cleanBg)
						c.drawColor(Color.BLACK);
					gif.draw(c);
				} else if (c != null) {
					Paint paint = new Paint();
					paint.setColor(Color.WHITE);
					paint.setStrokeWidth(2);
					int x = screenWidth / 2;
					int y = screenHeight / 2;
					// The line is 400 px long through the centre and turns one radian every 10
					// seconds.
					double time = (double) System.currentTimeMillis() / 10000;
					int dw = (int) (Math.sin(time) * 200);
					int dh = (int) (Math.cos(time) * 200);

					c.drawColor(Color.BLACK);
					c.drawLine(x - dw, y - dh, x + dw, y + dh, paint);
					// Retried every frame until calcMatrix succeeds and the GIF can be drawn.
					calcMatrix();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}

			// Reschedules itself every time; only removeCallbacks, on hide or on surface
			// destruction, stops the loop.
			handler.postDelayed(drawRunner, delay);
			Thread.yield();
		}

	}
}
