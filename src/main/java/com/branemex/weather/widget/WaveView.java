/*
 * Animates a filled sine wave while the view is attached to a window. Attaching starts a
 * self-reposting frame runnable that advances the phase and invalidates every 30 ms. Detaching
 * clears the running flag and removes the pending frame. onDraw rebuilds the whole shape from the
 * current phase on each pass.
 */
package com.branemex.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A moving water wave along the bottom of the step page's header: a sine curve, filled below, that
 * shifts a little every frame while the view is shown.
 */
public class WaveView extends View {
    private static final int FRAME_MS = 30;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // This check stops a frame that was already queued when the view detached from posting
            // another one.
            if (!running) {
                return;
            }
            phase += 0.08f;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        postDelayed(frame, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // The wave spans the middle half of the height: with h at 80, y ranges from 20 to 60, and
        // one full period fits across the width.
        float amplitude = h / 4f;
        float base = h / 2f;
        path.reset();
        path.moveTo(0, h);
        // The curve is sampled every 4 px. If w is not a multiple of 4, the last sample falls
        // short of w, and the following lineTo closes the gap.
        for (int x = 0; x <= w; x += 4) {
            float y = base + amplitude * (float) Math.sin(2 * Math.PI * x / w + phase);
            path.lineTo(x, y);
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
