// Stand-in for IconDotTextView (com.assistne.icondottextview, not served by Maven Central): a text with an icon above it
// (android:text and android:drawableTop in the layout) and a red dot with a count at the icon's top right corner,
// shown while the count is above 0.
package com.assistne.icondottextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class IconDotTextView extends TextView {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotCount;

    public IconDotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        dotPaint.setColor(Color.RED);
        countPaint.setColor(Color.WHITE);
        countPaint.setTextAlign(Paint.Align.CENTER);
        countPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The count in the dot; 0 hides the dot. */
    public void setDotText(int count) {
        dotCount = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dotCount <= 0) {
            return;
        }
        Drawable icon = getCompoundDrawables()[1];
        float radius = countPaint.getTextSize() * 0.8f;
        float x;
        float y;
        if (icon != null) {
            x = getWidth() / 2f + icon.getBounds().width() / 2f;
            y = getPaddingTop() + radius / 2f;
        } else {
            x = getWidth() - radius;
            y = radius;
        }
        String text = dotCount > 99 ? "99+" : String.valueOf(dotCount);
        canvas.drawCircle(x, y, radius, dotPaint);
        canvas.drawText(text, x, y - (countPaint.descent() + countPaint.ascent()) / 2f, countPaint);
    }
}
