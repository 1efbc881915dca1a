/*
 * Renders animation frames from a native library into a Bitmap and paints that bitmap onto the
 * canvas. After each frame it asks for another redraw while isRunning reports true. Native state
 * is held as a long handle in nativePtr, which render and destroy take as their first argument.
 * Alpha, color filter and stop have no effect.
 */
package eu.pelnemex.conversations.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * RLottieDrawable - Lottie animation renderer backed by the native "lottie" library
 */
public class RLottieDrawable extends Drawable implements Animatable {

    static {
        // Runs once when the class is initialized; if the library cannot be found the JVM throws
        // UnsatisfiedLinkError and the class cannot be used.
        System.loadLibrary("lottie");
    }

    private native long create(String src, int w, int h, int[] params);

    private native int render(long ptr, Bitmap bitmap);

    private native void destroy(long ptr);

    /**
     * Zero means no native instance exists; draw and finalize both check for zero before calling
     * into native code.
     */
    private long nativePtr;

    private Bitmap bitmap;

    @Override
    public void draw(Canvas canvas) {
        if (nativePtr != 0) {
            // Each frame is rendered into the bitmap first, then copied to the canvas at its
            // top-left corner with no Paint.
            render(nativePtr, bitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);

            // Because isRunning returns true, each draw schedules another invalidation, so frames
            // keep being drawn.
            if (isRunning()) {
                invalidateSelf();
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Declared translucent so the framework blends the animation over whatever lies beneath
        // it.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        invalidateSelf();
    }

    @Override
    public void stop() {

    }

    @Override
    public boolean isRunning() {
        return true;
    }

    @Override
    protected void finalize() throws Throwable {
        if (nativePtr != 0) {
            destroy(nativePtr);
            // Resetting to zero makes any later check see no native instance, so the same handle
            // is not passed to destroy again.
            nativePtr = 0;
        }

        super.finalize();
    }
}
