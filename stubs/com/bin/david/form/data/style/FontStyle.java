// Stand-in for SmartTable's text style (com.bin.david.form.data.style.FontStyle): colour and size of a text.
package com.bin.david.form.data.style;

import android.graphics.Paint;

public class FontStyle {
    private int textColor = 0xFF333333;
    private float textSize;

    public FontStyle(float textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void fillPaint(Paint paint) {
        paint.setColor(textColor);
        paint.setTextSize(textSize);
    }
}
