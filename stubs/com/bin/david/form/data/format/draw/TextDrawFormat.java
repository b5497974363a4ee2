// Stand-in for SmartTable's text cell drawing (com.bin.david.form.data.format.draw.TextDrawFormat): a cell's value
// written centred in its rectangle.
package com.bin.david.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class TextDrawFormat<T> {
    public int measureWidth(String text, Paint paint) {
        return (int) Math.ceil(paint.measureText(text));
    }

    public void draw(Canvas canvas, Rect rect, String text, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = rect.exactCenterY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, rect.exactCenterX(), baseline, paint);
    }
}
