/*
 * Android drawable that shows one bitmap and steps it through animation frames. start posts a
 * NextFrameRunnable to a main-looper handler. The runnable bumps currentFrame, calls updateFrame
 * so the native getFrame fills the bitmap, and invalidates so draw repaints. stop clears isRunning
 * and removes pending posts, so a frame that is already queued exits on its running check. A
 * nonzero native handle is released in finalize.
 */
package eu.pelnemex.conversations.ui.components;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

public class RLottieDrawable extends Drawable implements Animatable {
	private static native long create(String src, String json, int w, int h, int[] params);
	private static native int getFrame(long ptr, int frame, Bitmap bitmap, int w, int h, int stride);
	private static native void destroy(long ptr);

	private long nativePtr;
	private Bitmap bitmap;
	private int width;
	private int height;
	private Paint paint = new Paint();


	@Override
	public void draw(Canvas canvas) {
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, 0, 0, paint);
		}
	}

	@Override
	public void setAlpha(int i) {
		paint.setAlpha(i);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void start() {
		// The frameCount check keeps the runnable's modulo from dividing by zero. The isRunning
		// check avoids starting a second self-reposting chain.
		if (!isRunning && frameCount > 0) {
			isRunning = true;
			handler.post(nextFrameRunnable);
		}
	}

	@Override
	public void stop() {
		isRunning = false;
		handler.removeCallbacks(nextFrameRunnable);
	}

	@Override
	public boolean isRunning() {
		return isRunning;
	}

	@Override
	protected void finalize() throws Throwable {
		// Zeroing the handle after destroy keeps the native handle from being released twice.
		if (nativePtr != 0) {
			destroy(nativePtr);
			nativePtr = 0;
		}
		super.finalize();
	}

	int frameCount;
	int fps;
	int currentFrame;

	boolean isRunning;
	Handler handler = new Handler(Looper.getMainLooper());
	private final NextFrameRunnable nextFrameRunnable = new NextFrameRunnable();

	{
		nextFrameRunnable.owner = this;
	}

	final void updateFrame() {
		if (nativePtr != 0 && bitmap != null) {
			// Only renders when both a native handle and a target bitmap exist, and passes the
			// bitmap's row bytes as the stride.
			getFrame(nativePtr, currentFrame, bitmap, width, height, bitmap.getRowBytes());
		}
	}

	static {
		// Loaded in a static initializer so the native methods are bound before any instance calls
		// them.
		System.loadLibrary("lottie");
	}
}
