/*
 * Draws eight dots on a ring, each faded by how many steps it trails the current one. A Runnable
 * that reposts itself advances the step every 100 ms. The loop is restarted on attach and on every
 * visibility change, runs only while isShown() is true, and is removed on detach. A hidden or
 * detached view therefore posts nothing.
 */
package com.ralmetec.evc115.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The loading indicator shown under a list while its next page loads: a ring of eight dots, one bright and the rest
 * fading behind it, turning while the view is shown. The indicator id is the style number the lists ask for (7);
 * this ring is the only style drawn.
 */
public class ProgressView extends View {
    private static final int DOTS = 8;
    private static final long STEP_MILLIS = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorColor = Color.WHITE;
    private int step;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // step cycles from 0 to 7, and the dot at index step is drawn brightest.
            step = (step + 1) % DOTS;
            invalidate();
            // Stops reposting once the view or an ancestor is hidden; restart() resumes it.
            if (isShown()) {
                postDelayed(this, STEP_MILLIS);
            }
        }
    };

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorId(int indicatorId) {
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 40 dp square (for example, 120 px at density 3) unless the parent's measure
        // spec fixes or caps the size.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The dot radius is 1/12 of the shorter side, and the ring keeps one dot radius of margin
        // so the dots stay inside. At 120 px, that gives 10 px dots on a 50 px ring.
        float dotRadius = size / 12f;
        float ringRadius = size / 2f - dotRadius;
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            // age is how many steps dot i trails the current step, from 0 to 7. Adding DOTS keeps
            // the left side of the modulus non-negative.
            int age = (step - i + DOTS) % DOTS;
            // The color is set before the alpha because setColor also overwrites the alpha with
            // the color's own.
            paint.setColor(indicatorColor);
            // Alpha drops by 255/8 per step of age: age 0 gives 255, age 1 gives 224, and age 7
            // gives 32.
            paint.setAlpha(255 - age * 255 / DOTS);
            canvas.drawCircle(getWidth() / 2f + (float) (ringRadius * Math.cos(angle)),
                    getHeight() / 2f + (float) (ringRadius * Math.sin(angle)), dotRadius, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        restart();
    }

    private void restart() {
        // Removing the callback first keeps only one pending at a time, so repeated attach or
        // visibility events do not make the ring turn faster.
        removeCallbacks(turn);
        if (isShown()) {
            postDelayed(turn, STEP_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
