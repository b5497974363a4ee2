package com.allavio.edit.rule;

import com.allavio.base.utils.UnitHelper;

import java.math.RoundingMode;

/**
 * Text sizes in the editor, in mm: the default of new text, and the step (also the smallest size)
 * of the size buttons.
 */
public class TextSizeRule {
    public static float textSizeChange = 0.5f;
    private static final float DEFAULT_SIZE_MM = 3f;
    /**
     * The largest size, as EditActivity.maxTextSize.
     */
    private static final float MAX_SIZE_MM = 30f;
    private static float panelWidthInPx;

    public static void init(int widthInPx) {
        panelWidthInPx = widthInPx;
    }

    public static float getTextSizeChange() {
        return textSizeChange;
    }

    /**
     * 3 mm, but no more than an eighth of the panel's width on a narrow label.
     */
    public static float defaultSizeInPx() {
        float px = UnitHelper.mm2pxFloat(DEFAULT_SIZE_MM, RoundingMode.HALF_UP);
        return panelWidthInPx > 0 ? Math.min(px, panelWidthInPx / 8f) : px;
    }

    public static float sub(float textSize) {
        return Math.max(textSizeChange, textSize - textSizeChange);
    }

    public static float add(float textSize) {
        return Math.min(MAX_SIZE_MM, textSize + textSizeChange);
    }
}
