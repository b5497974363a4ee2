/*
 * Draws a millimetre scale along one edge of the editor. setData supplies the physical length in
 * millimetres and in pixels, which gives the pixels per millimetre and the tick count, then calls
 * refresh to size the strip for the current direction. Each draw method puts one tick per
 * millimetre along a baseline, with full ticks and a number at every stepNumber-th mark, medium
 * ticks halfway between and short ticks elsewhere. Nothing is drawn unless show is true, and the
 * single paint and path are reused for every tick.
 */
package com.lee.editorpanel.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.lee.editorpanel.utils.DensityHelper;

public class Ruler {
    private Paint paint;
    private Path path;
    private boolean show;
    private Context context;

    /**
     * Stroke width in pixels used for both the ticks and the baseline.
     */
    private int lineWidth;
    /**
     * Length in pixels of a full tick; medium ticks use two thirds of it and short ticks half.
     */
    private int lineHeight;
    private int textMarginBottom;
    private int colorLine;
    private int colorBackground;
    private int textSize;
    /**
     * refresh treats 0 as horizontal and 1 as vertical; any other value leaves width and height
     * unchanged.
     */
    private int direction;

    /**
     * 总长度，像素单位
     */
    private int lengthInPx;
    /**
     * 每毫米几个像素
     */
    private float dotPerMM;

    /**
     * 每隔多少毫米绘制一个数字
     */
    private int stepNumber;

    /**
     * 预留区域
     */
    private int reservedArea;
    /**
     * 默认数字大小
     */
    private static final int DEFAULT_TEXT_SIZE = 8;
    /**
     * 默认线高
     */
    private static final int DEFAULT_LINE_HEIGHT = 6;
    private static final int DEFAULT_LINE_MARGIN_WORD = 10;
    private static final int DEFAULT_LINE_STROKE_WIDTH = 2;
    private static final int DEFAULT_STEP_NUMBER = 10;
    /**
     * Both start at reservedArea and are recomputed by refresh.
     */
    private int height;
    private int width;
    /**
     * Millimetre count rounded up; the draw loops place totalDraw + 1 ticks, 0 through totalDraw.
     */
    private int totalDraw;

    public Ruler(Context context) {
        this.context = context;
        init();
    }

    /**
     * Ticks rise from the baseline at y = height, and numbers sit at height - textMarginBottom,
     * centred on their tick. stepNumber must be at least 1 because i % stepNumber runs first. With
     * stepNumber 10, i = 0, 10, 20 get labels, i = 5, 15 get lineHeight / 1.5, and the rest get
     * lineHeight / 2.
     */
    public void drawHorizontalPath(Canvas canvas, float left, float top) {
        if (show) {
            for (int i = 0; i <= totalDraw; i++) {
                path.reset();
                int c = lineHeight;
                float base = left + i * dotPerMM;
                if (i % stepNumber == 0) {
                    String text = String.valueOf(i);
                    canvas.drawText(text, base - paint.measureText(text) / 2, height - textMarginBottom, paint);
                } else if (i % (stepNumber / 2) == 0) {
                    c = (int) (c / 1.5);
                } else {
                    c = c / 2;
                }
                // The last tick gets no baseline segment, so the baseline ends at the final mark.
                if (i != totalDraw) {
                    path.moveTo(base, height);
                    path.lineTo(dotPerMM + base, height);
                }
                path.moveTo(base, height);
                path.lineTo(base, height - c);
                canvas.drawPath(path, paint);
            }
        }
    }

    /**
     * Same layout turned on its side: the baseline runs along x = width, and ticks point left.
     */
    public void drawVerticalPath(Canvas canvas, float top, float left) {
        if (show) {
            for (int i = 0; i <= totalDraw; i++) {
                path.reset();
                int c = lineHeight;
                float base = top + i * dotPerMM;
                if (i % stepNumber == 0) {
                    String text = String.valueOf(i);
                    float textWidth = paint.measureText(text);
                    // Rotating -90° about the label anchor makes the text run upward; the +90°
                    // turn about the same point undoes it before the next tick.
                    canvas.rotate(-90, width - textMarginBottom, base + textWidth / 2);
                    canvas.drawText(text,
                            width - textMarginBottom, base + textWidth / 2, paint);
                    canvas.rotate(90, width - textMarginBottom, base + textWidth / 2);
                } else if (i % (stepNumber / 2) == 0) {
                    c = (int) (c / 1.5);
                } else {
                    c = c / 2;
                }
                if (i != totalDraw) {
                    path.moveTo(width, base);
                    path.lineTo(width, dotPerMM + base);
                }
                path.moveTo(width, base);
                path.lineTo(width - c, base);
                canvas.drawPath(path, paint);
            }
        }
    }

    public int getHeight() {
        return height;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public int getTextMarginBottom() {
        return textMarginBottom;
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * Sizes are converted from dp and sp through DensityHelper; show starts false, so nothing is
     * drawn until setShow(true).
     */
    public void init() {
        lineWidth = DEFAULT_LINE_STROKE_WIDTH;
        lineHeight = DensityHelper.dip2px(context, DEFAULT_LINE_HEIGHT);
        textMarginBottom = DensityHelper.dip2px(context, DEFAULT_LINE_MARGIN_WORD);
        colorLine = Color.BLACK;
        colorBackground = Color.WHITE;
        textSize = DensityHelper.sp2px(context, DEFAULT_TEXT_SIZE);
        paint = new Paint();
        path = new Path();
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setColor(colorLine);
        paint.setTextSize(textSize);
        // Space reserved at each end of the scale, four times the text size; refresh adds it twice
        // to the length.
        reservedArea = textSize * 4;
        width = height = reservedArea;
        stepNumber = DEFAULT_STEP_NUMBER;
        show = false;
    }

    public boolean isShow() {
        return show;
    }

    /**
     * Example: a horizontal ruler with lengthInPx 1000, reservedArea 80, textSize 20 and
     * textMarginBottom 25 gets width 1160 and height 45.
     */
    public void refresh() {
        switch (direction) {
            case 0: {
                width = lengthInPx + reservedArea * 2;
                height = textSize + textMarginBottom;
            }
            break;
            case 1: {
                height = lengthInPx + reservedArea * 2;
                width = textSize + textMarginBottom;
            }
            break;
        }
    }

    public void setColorBackground(int colorBackground) {
        this.colorBackground = colorBackground;
    }

    public void setColorLine(int colorLine) {
        this.colorLine = colorLine;
        paint.setColor(this.colorLine);
    }

    /**
     * Example: 210.5 mm over 1684 px gives dotPerMM 8.0 and totalDraw 211. A dimensionInMillimeter
     * of 0 makes dotPerMM infinite.
     */
    public void setData(float dimensionInMillimeter, int dimensionInPixel) {
        this.lengthInPx = dimensionInPixel;
        dotPerMM = dimensionInPixel / dimensionInMillimeter;
        totalDraw = (int) Math.ceil(dimensionInMillimeter);
        refresh();
    }

    /**
     * Does not call refresh; the size follows the new direction only after the next setData or
     * refresh.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        paint.setStrokeWidth(this.lineWidth);
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }

    public void setTextMarginBottom(int textMarginBottom) {
        this.textMarginBottom = textMarginBottom;
    }

    /**
     * Updates the paint, but reservedArea and the strip size keep the old text size until refresh;
     * reservedArea is set only in init.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        paint.setTextSize(this.textSize);
    }

    public void setTextSize(float textSize) {
        // The fractional part is dropped, so 12.9 becomes 12.
        setTextSize((int) textSize);
    }
}
