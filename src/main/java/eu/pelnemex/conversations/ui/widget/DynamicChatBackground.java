/*
 * Fills the whole view with a four-color linear gradient whose axis spins around the view's
 * center. The constructor builds a ValueAnimator and starts it. The animator sweeps an angle from
 * 0 to 360 forever; each update stores the angle and invalidates the view, and onDraw rebuilds the
 * gradient from that angle. Attaching to and detaching from the window resume and pause the
 * animator, so it does not tick while the view is off screen.
 */
package eu.pelnemex.conversations.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class DynamicChatBackground extends View {
    private Paint paint;
    private ValueAnimator animator;
    private float animatedValue = 0f;
    private int[] colors = {
        Color.parseColor("#9ECAFF"), // Blue
        Color.parseColor("#D1E4FF"), // White-ish blue
        Color.parseColor("#D7E3F7"), // Light blue
        Color.parseColor("#F2DAFF")  // Light purple
    };

    public DynamicChatBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        // One full turn takes 12000 ms, about 30 degrees per second, at a steady linear rate. The
        // loop has no visible jump because 360 and 0 degrees point the same way.
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(12000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            animatedValue = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.resume();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.pause();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        int w = getWidth();
        int h = getHeight();
        
        // Define gradient points (rotating)
        float cx = w / 2f;
        float cy = h / 2f;
        
        // The gradient runs from a point to its mirror image through the center, reaching a full
        // width and height outward. For example, angle 0 in a 1000x2000 view gives start
        // (1500,1000) and end (-500,1000).
        float startX = cx + (float) (Math.cos(Math.toRadians(animatedValue)) * w);
        float startY = cy + (float) (Math.sin(Math.toRadians(animatedValue)) * h);
        float endX = cx - (float) (Math.cos(Math.toRadians(animatedValue)) * w);
        float endY = cy - (float) (Math.sin(Math.toRadians(animatedValue)) * h);

        // Null positions spread the four colors evenly along that axis, and MIRROR reflects them
        // past the end points.
        LinearGradient gradient = new LinearGradient(
            startX, startY, endX, endY,
            colors, null, Shader.TileMode.MIRROR);
        
        paint.setShader(gradient);
        canvas.drawRect(0, 0, w, h, paint);
    }
}
