/*
 * Stand-in for android-gif-drawable's GifDrawable, whose native GIF decoder does not load on
 * the JVM: only the members the wallpaper calls. It decodes the GIF's first frame with
 * BitmapFactory and draws that frame through the matrix it is given.
 */
package pl.droidsonroids.gif;

import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class GifDrawable extends Drawable {

	private final Bitmap frame;
	private final Matrix matrix = new Matrix();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public GifDrawable(AssetManager assets, String name) throws IOException {
		InputStream in = assets.open(name);
		try {
			frame = BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
		if (frame == null) {
			throw new IOException(name + " is not an image");
		}
	}

	public void setMatrix(Matrix matrix) {
		this.matrix.set(matrix);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawBitmap(frame, matrix, paint);
	}

	@Override
	public int getIntrinsicWidth() {
		return frame.getWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		return frame.getHeight();
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
