package com.allavio.edit.rule;

import com.allavio.base.utils.UnitHelper;

import java.math.RoundingMode;

/**
 * Where and how big a newly inserted element starts, from the label's size in mm. The panel's
 * pixel scale comes from UnitHelper, so init runs after UnitHelper.init.
 */
public class PositionRule {
    /**
     * Margin from the label's top-left corner, in mm.
     */
    private static final float MARGIN_MM = 2f;

    public static float startXInPx;
    public static float startYInPx;
    public static float barCodeWidth;
    public static float barCodeHeight;
    public static float qrCodeWidth;
    private static float labelWidthInPx;
    private static float labelHeightInPx;
    private static float bitmapWidthInPx;
    private static float bitmapHeightInPx;

    public static void init(float labelWidth, float labelHeight) {
        labelWidthInPx = px(labelWidth);
        labelHeightInPx = px(labelHeight);
        startXInPx = px(Math.min(MARGIN_MM, labelWidth / 10f));
        startYInPx = px(Math.min(MARGIN_MM, labelHeight / 10f));
        // A barcode takes up to 60 % of the width (40 mm at most) and a third of the height
        // (10 mm at most); a QR code up to 40 % of the shorter side (20 mm at most).
        barCodeWidth = px(Math.min(labelWidth * 0.6f, 40f));
        barCodeHeight = px(Math.min(labelHeight / 3f, 10f));
        qrCodeWidth = px(Math.min(Math.min(labelWidth, labelHeight) * 0.4f, 20f));
    }

    public static float getStartXInPx() {
        return startXInPx;
    }

    public static float getStartYInPx() {
        return startYInPx;
    }

    public static float getBarCodeWidth() {
        return barCodeWidth;
    }

    public static float getBarCodeHeight() {
        return barCodeHeight;
    }

    public static float getQrCodeWidth() {
        return qrCodeWidth;
    }

    /**
     * A line runs over the element width from the start point.
     */
    public static float getEndXInPx() {
        return startXInPx + getElementWidthInpX();
    }

    public static float getEndYInPx() {
        return startYInPx;
    }

    /**
     * Default width of a shape or line: a third of the label's width.
     */
    public static int getElementWidthInpX() {
        return Math.round(labelWidthInPx / 3f);
    }

    public static int getElementHeightInpX() {
        return Math.round(labelHeightInPx / 3f);
    }

    /**
     * A picture keeps its aspect ratio and fits into half the label.
     */
    public static void setBitmapAttr(int width, int height) {
        if (width <= 0 || height <= 0) {
            bitmapWidthInPx = 0;
            bitmapHeightInPx = 0;
            return;
        }
        float scale = Math.min(labelWidthInPx / 2f / width, labelHeightInPx / 2f / height);
        bitmapWidthInPx = width * scale;
        bitmapHeightInPx = height * scale;
    }

    public static float getBitmapWidthInPx() {
        return bitmapWidthInPx;
    }

    public static float getBitmapHeightInPx() {
        return bitmapHeightInPx;
    }

    private static float px(float mm) {
        return UnitHelper.mm2pxFloat(mm, RoundingMode.HALF_UP);
    }
}
