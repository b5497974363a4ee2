/*
 * Replaces TextView's drawing with a pass over the lines of TextView's own layout. Each wrapped
 * line is drawn either plainly or character by character with even gaps. The width the line ends
 * up covering sets the length of the underline and strike-through bars drawn after it. The two
 * flags only trigger a redraw; the layout is not rebuilt.
 */
package com.lee.editorpanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose wrapped lines are stretched to the full width (the last line of each paragraph
 * stays left aligned). Underline and strike-through are drawn here per line, since the paint's
 * own flags would not follow the stretched glyphs.
 */
public class JustifyTextView extends TextView {

    private boolean underline;
    private boolean deleteLine;

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
        invalidate();
    }

    public void setDeleteLine(boolean deleteLine) {
        this.deleteLine = deleteLine;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Before the first layout pass there are no lines to walk, so the stock drawing is used.
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.subSequence(start, end).toString();
            // A line ending in a newline, or the last line, closes a paragraph; the newline is
            // then dropped so it is not drawn.
            boolean paragraphEnd = line.endsWith("\n") || i == layout.getLineCount() - 1;
            line = line.replace("\n", "");
            float baseline = layout.getLineBaseline(i) + getPaddingTop();
            float x = getPaddingLeft();
            float lineWidth;
            // Paragraph ends and one-character lines are not stretched, since a single character
            // has no gap to spread over and the division below would be by zero.
            if (paragraphEnd || line.length() < 2) {
                canvas.drawText(line, x, baseline, paint);
                lineWidth = paint.measureText(line);
            } else {
                // Spreads the leftover width over the gaps between characters. Example: available
                // 200, text width 170 and 7 characters give 30 / 6 = 5 px after each character but
                // the last.
                float gap = (available - paint.measureText(line)) / (line.length() - 1);
                for (int c = 0; c < line.length(); c++) {
                    String ch = String.valueOf(line.charAt(c));
                    canvas.drawText(ch, x, baseline, paint);
                    x += paint.measureText(ch) + gap;
                }
                lineWidth = available;
            }
            float left = getPaddingLeft();
            // Bar thickness is one fifteenth of the text size but at least 1 px; e.g. 30 px text
            // gives 2 px.
            float stroke = Math.max(1f, paint.getTextSize() / 15f);
            if (underline) {
                // The underline sits half the descent below the baseline.
                float y = baseline + fm.descent / 2;
                canvas.drawRect(left, y, left + lineWidth, y + stroke, paint);
            }
            if (deleteLine) {
                // The strike line sits midway between ascent and descent, the ascent being
                // negative.
                float y = baseline + (fm.ascent + fm.descent) / 2;
                canvas.drawRect(left, y, left + lineWidth, y + stroke, paint);
            }
        }
    }
}
