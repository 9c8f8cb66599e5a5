/*
 * Draws a translucent white background ring and a red arc on top, whose sweep is progress over
 * max; the view redraws whenever either value changes.
 */
package com.ralmetec.evc115.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills as the watching task runs: setLaveVideoCount gives the seconds the task takes, setProgress the
 * seconds watched so far.
 */
public class CircularProgressView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 4 dp wide, so on a density 3 screen the rings are 12 pixels wide.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(Color.parseColor("#80FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#E53935"));
    }

    public void setLaveVideoCount(int count) {
        // max is at least 1, so the sweep never divides by zero; a count of 0 acts as 1.
        max = Math.max(1, count);
        invalidate();
    }

    /** The seconds watched; animTime is the time to move there (the ring moves at once). */
    public void setProgress(int progress, long animTime) {
        // Progress is clamped to 0..max, so the arc never runs backwards or past a full turn.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the ring inside the view: on a 100 px view with a 12
        // px stroke, the oval spans 6 to 94.
        float inset = progressPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // The arc starts at -90 degrees, the top, and sweeps clockwise: 30 of 60 seconds gives 180
        // degrees. Float math keeps small steps from rounding to 0.
        canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
    }
}
