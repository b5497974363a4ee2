/*
 * Draws a millimetre ruler along one axis, with one tick per millimetre, medium ticks at half
 * steps and labelled long ticks at each full step. The constructor reads styled attributes and
 * init derives the blank margin from the text size. setData turns a real length and its pixel
 * length into tick spacing and tick count, then refresh resizes the view and redraws it. onDraw
 * picks the horizontal or vertical routine by direction; the other setters only store values,
 * which are used on the next draw or refresh.
 */
package com.allavio.edit.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import hprt.com.evteren.R;

public class RulerView extends View {

    private static final int DEFAULT_STEP_NUMBER = 10;
    private static final int DEFAULT_TEXT_SIZE = 20;

    private static final int DEFAULT_LINE_HEIGHT = 50;
    private static final int DEFAULT_LINE_STROKE_WIDTH = 2;

    private int direction;
    private int lineHeight;
    private int lineWidth;
    private int textMargin;
    private int textMarginStart, textMarginEnd, textMarginBottom;
    private int textSize;
    private int colorLine;
    private int colorBackground;

    /**
     * 一个格子留白区域
     */
    private int reservedArea;

    private int width, height;

    private Path path;
    private Paint paint;

    /**
     * 打印总像素
     */
    private int lengthInPx;
    /**
     * 打印总绘制步数
     */
    private int totalDraw;
    /**
     * 每毫米对应像素
     */
    private float dotPerMM;
    /**
     * 步数
     */
    private int stepNumber;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
        // direction: 0 = horizontal, 1 = vertical
        direction = a.getInt(1, 0);
        // Styleable entries are read by raw index; dimension defaults are plain pixel counts.
        lineHeight = a.getDimensionPixelSize(4, DEFAULT_LINE_HEIGHT);
        lineWidth = a.getDimensionPixelSize(5, DEFAULT_LINE_STROKE_WIDTH);
        textSize = a.getDimensionPixelSize(0, DEFAULT_TEXT_SIZE);
        textMargin = a.getDimensionPixelSize(6, DEFAULT_TEXT_SIZE);
        // Each specific text margin falls back to the general textMargin when unset.
        textMarginStart = a.getDimensionPixelSize(9, textMargin);
        textMarginEnd = a.getDimensionPixelSize(8, textMargin);
        textMarginBottom = a.getDimensionPixelSize(7, textMargin);
        colorLine = a.getColor(3, Color.BLACK);
        colorBackground = a.getColor(2, Color.TRANSPARENT);
        a.recycle();
        init();
    }

    private void init() {
        paint = new Paint();
        path = new Path();
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        // Blank space before the first tick is four text sizes, e.g. textSize 20 gives 80 px;
        // width and height keep this value until refresh sets the real size.
        reservedArea = textSize * 4;
        width = reservedArea;
        height = reservedArea;
        stepNumber = DEFAULT_STEP_NUMBER;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(colorBackground);
        paint.setColor(colorLine);
        paint.setTextSize(textSize);

        switch (direction) {
            case 0:
                paint.setTextAlign(Paint.Align.LEFT);
                drawHorizontalPath(canvas);
                break;
            case 1:
                paint.setTextAlign(Paint.Align.RIGHT);
                drawVerticalPath(canvas);
                break;
            default:
                break;
        }
    }

    private void drawHorizontalPath(Canvas canvas) {
        // The loop is inclusive, so totalDraw + 1 ticks are drawn, each dotPerMM apart, starting
        // at reservedArea.
        for (int i = 0; i <= totalDraw; i++) {
            path.reset();
            int height = lineHeight;
            float x = reservedArea + i * dotPerMM;
            // With stepNumber 10 and lineHeight 50: ticks 0, 10, 20 are 50 px and labelled, 5 and
            // 15 are 33 px, the rest are 25 px. stepNumber / 2 is used as a divisor, so stepNumber
            // must be at least 2.
            if (i % stepNumber == 0) {
                canvas.drawText(String.valueOf(i), x + textMarginStart, this.height - textMarginBottom, paint);
            } else if (i % (stepNumber / 2) == 0) {
                height = (int) (lineHeight / 1.5);
            } else {
                height = lineHeight / 2;
            }
            // The baseline segment runs to the next tick and is skipped after the last one, so the
            // baseline ends at the final tick.
            if (i != totalDraw) {
                path.moveTo(x, this.height);
                path.lineTo(x + dotPerMM, this.height);
            }
            // Ticks rise from the bottom edge of the view.
            path.moveTo(x, this.height);
            path.lineTo(x, this.height - height);
            canvas.drawPath(path, paint);
        }
    }

    private void drawVerticalPath(Canvas canvas) {
        for (int i = 0; i <= totalDraw; i++) {
            path.reset();
            int height = lineHeight;
            float y = reservedArea + i * dotPerMM;
            // Labels sit near the right edge, inset by textMarginBottom.
            if (i % stepNumber == 0) {
                final int x = width - textMarginBottom;
                final float y1 = y + textMarginEnd;
                // The canvas is rotated around the label anchor to draw the text sideways, then
                // rotated back so later ticks are drawn unrotated.
                canvas.rotate(-90, x, y1);
                canvas.drawText(String.valueOf(i), x, y1, paint);
                canvas.rotate(90, x, y1);
            } else if (i % (stepNumber / 2) == 0) {
                height = (int) (lineHeight / 1.5);
            } else {
                height = lineHeight / 2;
            }
            if (i != totalDraw) {
                path.moveTo(width, y);
                path.lineTo(width, y + dotPerMM);
            }
            // Vertical ticks grow leftward from the right edge.
            path.moveTo(width, y);
            path.lineTo(width - height, y);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * The ruled axis gets lengthInPx plus reservedArea at both ends; the other axis fits the text
     * size plus the bottom margin.
     */
    public void refresh() {
        switch (direction) {
            case 0:
                width = lengthInPx + reservedArea * 2;
                height = textSize + textMarginBottom;
                break;
            case 1:
                height = lengthInPx + reservedArea * 2;
                width = textSize + textMarginBottom;
                break;
        }
        // The view must already have layout parameters, since their width and height are written
        // directly.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        setLayoutParams(layoutParams);
        invalidate();
    }

    public void setData(float realLength, int lengthInPx) {
        this.lengthInPx = lengthInPx;
        // E.g. realLength 50 mm and lengthInPx 400 give 8 px per mm and totalDraw 50; a fractional
        // length such as 25.3 rounds up to 26.
        dotPerMM = lengthInPx / realLength;
        totalDraw = (int) Math.ceil(realLength);
        refresh();
    }

    /**
     * Only stores the value; call setData or refresh afterwards so the size follows the new axis.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setColorBackground(int colorBackground) {
        this.colorBackground = colorBackground;
    }

    public void setColorLine(int colorLine) {
        this.colorLine = colorLine;
    }

    /**
     * Applies on the next draw; the view is not invalidated here.
     */
    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }

}
