/*
 * Measuring and drawing share the columns list. onMeasure splits the text into columns for the
 * height it is given and records the tallest column's height, and onDraw then walks the same list,
 * so the columns drawn are those of the last measure pass. Each column is as wide as its widest
 * character, but never narrower than the font spacing. Columns are separated by the extra line
 * spacing, and each character is centred in its column.
 */
package com.lee.editorpanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView that writes its text top to bottom, one character under the other, in columns that
 * run from right to left. A column breaks at a newline or when the next character would pass the
 * view's height (when the height is bounded).
 * justifyType: 0 top, 1 centre, 2 bottom, 3 spread over the height, 4 top (the caller stretches
 * the result to the height using {@link #getMaxMeasureHeight()}).
 */
public class QMUIVerticalTextView extends TextView {

    private int justifyType = 0;
    private final List<String> columns = new ArrayList<>();
    private float maxMeasureHeight;

    public QMUIVerticalTextView(Context context) {
        super(context);
    }

    public QMUIVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setJustifyType(int justifyType) {
        this.justifyType = justifyType;
        // The type changes only onDraw's placement; the layout request also re-runs the column
        // split.
        requestLayout();
        invalidate();
    }

    public int getJustifyType() {
        return justifyType;
    }

    /**
     * Height of the tallest column's characters, known after measuring.
     */
    public float getMaxMeasureHeight() {
        return maxMeasureHeight;
    }

    private float charHeight() {
        TextPaint paint = getPaint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The vertical step per character is ascent to descent plus letter spacing, which TextView
        // keeps in ems and is turned into pixels here. Example: ascent -28, descent 7 and letter
        // spacing 0.1 at size 32 give 35 + 3.2 = 38.2.
        return fm.descent - fm.ascent + getLetterSpacing() * paint.getTextSize();
    }

    private float columnWidth(String column) {
        TextPaint paint = getPaint();
        float width = paint.getFontSpacing();
        // Walks by code point so that a surrogate pair is measured as one character.
        for (int i = 0; i < column.length(); i = column.offsetByCodePoints(i, 1)) {
            width = Math.max(width, paint.measureText(column, i, column.offsetByCodePoints(i, 1)));
        }
        return width;
    }

    private void splitColumns(int maxHeight) {
        columns.clear();
        maxMeasureHeight = 0;
        float step = charHeight();
        int perColumn = Integer.MAX_VALUE;
        if (maxHeight > 0) {
            // Characters per column come from the inner height, with at least one. Example: height
            // 200, padding 10 + 10 and step 38.2 give 180 / 38.2, so 4 per column.
            perColumn = Math.max(1, (int) ((maxHeight - getPaddingTop() - getPaddingBottom()) / step));
        }
        // The -1 limit keeps trailing empty strings, so each blank line, including one after a
        // final newline, gives an empty column.
        String[] paragraphs = getText().toString().split("\n", -1);
        for (String paragraph : paragraphs) {
            if (paragraph.isEmpty()) {
                columns.add("");
                continue;
            }
            for (int i = 0; i < paragraph.length(); ) {
                // Takes up to perColumn code points from i; the last piece of a paragraph may be
                // shorter.
                int end = paragraph.offsetByCodePoints(i,
                        Math.min(perColumn, paragraph.codePointCount(i, paragraph.length())));
                columns.add(paragraph.substring(i, end));
                i = end;
            }
        }
        for (String column : columns) {
            maxMeasureHeight = Math.max(maxMeasureHeight, column.codePointCount(0, column.length()) * step);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An unspecified height means no limit, so each paragraph stays in one column.
        splitColumns(heightMode == MeasureSpec.UNSPECIFIED ? 0 : heightSize);
        float width = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < columns.size(); i++) {
            width += columnWidth(columns.get(i));
            if (i > 0) {
                width += getLineSpacingExtra();
            }
        }
        // An exact height is taken as given; otherwise the height is the tallest column plus
        // padding, then capped at the AT_MOST size below.
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize
                : (int) Math.ceil(maxMeasureHeight + getPaddingTop() + getPaddingBottom());
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        int measuredWidth = (int) Math.ceil(width);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        setMeasuredDimension(measuredWidth, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = paint.getFontMetrics();
        float step = charHeight();
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        float right = getWidth() - getPaddingRight();
        for (String column : columns) {
            float colWidth = columnWidth(column);
            int count = column.codePointCount(0, column.length());
            float used = count * step;
            float top = getPaddingTop();
            float gap = 0;
            // Example for centre: available 180 and 3 characters of 38.2 use 114.6, so the column
            // starts 32.7 below the top padding.
            if (justifyType == 1) {
                top += (available - used) / 2;
            } else if (justifyType == 2) {
                top += available - used;
            } else if (justifyType == 3 && count > 1) {
                gap = (available - used) / (count - 1);
            }
            float y = top;
            for (int i = 0; i < column.length(); i = column.offsetByCodePoints(i, 1)) {
                String ch = column.substring(i, column.offsetByCodePoints(i, 1));
                float x = right - colWidth + (colWidth - paint.measureText(ch)) / 2;
                // Text is drawn at its baseline, so subtracting the negative ascent moves it down
                // to the top of the cell.
                canvas.drawText(ch, x, y - fm.ascent, paint);
                y += step + gap;
            }
            // Moves left past this column and the spacing, so the columns run from right to left.
            right -= colWidth + getLineSpacingExtra();
        }
    }
}
