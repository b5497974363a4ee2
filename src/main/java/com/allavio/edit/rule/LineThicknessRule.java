package com.allavio.edit.rule;

import com.allavio.base.utils.UnitHelper;

import java.math.RoundingMode;

/**
 * Line and border thickness by level: each level of the thickness seek bar is 0.2 mm, no thicker
 * than half the label's shorter side.
 */
public class LineThicknessRule {
    private static final float STEP_MM = 0.2f;
    private static float maxThicknessMM = Float.MAX_VALUE;

    public static void init(float labelWidth, float labelHeight) {
        maxThicknessMM = Math.min(labelWidth, labelHeight) / 2f;
    }

    public static float getMMThicknessRuleRule(int level) {
        return Math.min(Math.max(level, 1) * STEP_MM, maxThicknessMM);
    }

    public static float getPxThicknessByLevel(int level) {
        return UnitHelper.mm2pxFloat(getMMThicknessRuleRule(level), RoundingMode.HALF_UP);
    }

    public static int getLevelByThicknessPx(float px) {
        float mm = UnitHelper.px2mmSecondFloat(px, RoundingMode.HALF_UP);
        return Math.max(1, Math.round(mm / STEP_MM));
    }
}
