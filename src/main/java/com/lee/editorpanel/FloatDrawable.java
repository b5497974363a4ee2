/*
 * Strokes its bounds as a grey dashed rectangle scaled by screen density. The constructor sets up
 * one paint that draw reuses, and the alpha and colour filter calls change that same paint.
 */
package com.lee.editorpanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Dashed frame drawn over the label's bounds.
 */
public class FloatDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatDrawable(Context context) {
        // Example: at density 2 the stroke is 2 px wide, and dashes and gaps are 8 px each.
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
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
        // Reported as translucent because the dashes leave the area between them uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
