/*
 * Draws a row of vertical rounded bars shaped like a voice-message waveform and colors them up to
 * a playback fraction. init fills 40 random bar heights, and setProgress stores a fraction and
 * redraws the view. onDraw centers each bar in its slot and uses the progress paint for bars at or
 * before that fraction.
 */
package eu.pelnemex.conversations.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class WaveformView extends View {
    private Paint paint;
    private Paint progressPaint;
    private byte[] waveform;
    private float progress = 0f;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#BBC7DB"));
        paint.setStrokeWidth(5f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#3390ec"));
        progressPaint.setStrokeWidth(5f);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);

        Random r = new Random();
        int bins = 40;
        waveform = new byte[bins];
        for (int i = 0; i < bins; i++) {
            // Each height is between 20 and 99 and is read as a percent of the view height; that
            // range fits in a signed byte.
            waveform[i] = (byte) (20 + r.nextInt(80));
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (waveform == null) return;

        int w = getWidth();
        int h = getHeight();
        int bins = waveform.length;
        // For example, a view 400 px wide gives 10 px slots, with bar 0 centered at x=5. A height
        // of 60 in a 100 px tall view spans y=20 to 80.
        float barWidth = (float) w / bins;

        for (int i = 0; i < bins; i++) {
            float x = i * barWidth + barWidth / 2f;
            float barHeight = (waveform[i] / 100f) * h;
            float startY = (h - barHeight) / 2f;
            float stopY = startY + barHeight;

            // With progress 0.5, bars 0 to 20 satisfy i/40 <= 0.5, so 21 of the 40 bars take the
            // progress color. Bar 0 is colored even when progress is 0.
            float binProgress = (float) i / bins;
            Paint currentPaint = binProgress <= progress ? progressPaint : paint;

            canvas.drawLine(x, startY, x, stopY, currentPaint);
        }
    }
}
