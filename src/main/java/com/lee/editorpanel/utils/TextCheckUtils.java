package com.lee.editorpanel.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Text measuring for the text element: the box a text needs at a given size, and the largest
 * size that fits a given box. Lines are laid out the way the element's bitmap is drawn (letter
 * spacing as TextView letter spacing, line spacing added to each line, fake bold, -0.25 skew for
 * italic).
 */
public class TextCheckUtils {

    private static final float MAX_TEXT_SIZE = 2000f;

    public static class TextSizeResult {
        private float width;
        private float height;
        private int lineCount;

        public TextSizeResult(float width, float height, int lineCount) {
            this.width = width;
            this.height = height;
            this.lineCount = lineCount;
        }

        public float getWidth() {
            return width;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public int getLineCount() {
            return lineCount;
        }
    }

    private static TextPaint paint(float textSize, Typeface typeface, float letterSpacing, boolean bold, boolean italic) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        paint.setLetterSpacing(letterSpacing);
        paint.setFakeBoldText(bold);
        if (italic) {
            paint.setTextSkewX(-0.25f);
        }
        return paint;
    }

    private static StaticLayout layout(String content, int width, TextPaint paint, float lineSpacing, boolean wordBreak) {
        String text = content == null ? "" : content;
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, width))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(lineSpacing, 1f)
                .setIncludePad(true);
        if (!wordBreak) {
            // Without word breaking a line may break inside a word.
            builder.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        }
        return builder.build();
    }

    private static float naturalWidth(String content, TextPaint paint, boolean italic) {
        float width = 0;
        for (String line : (content == null ? "" : content).split("\n", -1)) {
            width = Math.max(width, Layout.getDesiredWidth(line, paint));
        }
        if (italic) {
            width += Math.abs(0.25f * paint.getTextSize());
        }
        return (float) Math.ceil(width);
    }

    private static boolean fits(String content, int width, int height, float textSize, Typeface typeface,
                                float letterSpacing, float lineSpacing, boolean bold, boolean italic, boolean wordBreak) {
        TextPaint paint = paint(textSize, typeface, letterSpacing, bold, italic);
        StaticLayout layout = layout(content, width, paint, lineSpacing, wordBreak);
        if (layout.getHeight() > height) {
            return false;
        }
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (layout.getLineWidth(i) > width) {
                return false;
            }
        }
        return true;
    }

    /**
     * Largest size (not below minTextSize) at which the wrapped text fits width x height.
     */
    private static float largestFitting(String content, int width, int height, float minTextSize, Typeface typeface,
                                        float letterSpacing, float lineSpacing, boolean bold, boolean italic, boolean wordBreak) {
        float low = Math.max(1f, minTextSize);
        float high = Math.max(low, Math.min(MAX_TEXT_SIZE, height));
        if (!fits(content, width, height, low, typeface, letterSpacing, lineSpacing, bold, italic, wordBreak)) {
            return low;
        }
        while (high - low > 0.5f) {
            float mid = (low + high) / 2;
            if (fits(content, width, height, mid, typeface, letterSpacing, lineSpacing, bold, italic, wordBreak)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return low;
    }

    /**
     * The box the content needs at textSize. With autoLine the width stays and the text wraps in
     * it; without, the box takes the text's own width (the caller clamps it to maxWidth).
     */
    public static TextSizeResult getOptimalSizeByContent(Context context, String content, int width, int height, int maxWidth,
                                                         float textSize, Typeface typeface, float wordSpacing, float lineSpacing,
                                                         boolean bold, boolean italic, boolean autoLine, boolean wordBreak, int alignType) {
        TextPaint paint = paint(textSize, typeface, wordSpacing, bold, italic);
        float boxWidth;
        if (autoLine && width > 0) {
            boxWidth = width;
        } else {
            boxWidth = Math.max(1f, naturalWidth(content, paint, italic));
        }
        StaticLayout layout = layout(content, (int) Math.ceil(boxWidth), paint, lineSpacing, wordBreak);
        return new TextSizeResult(boxWidth, layout.getHeight(), layout.getLineCount());
    }

    /**
     * Height of the text wrapped at width.
     */
    public static int getOptimalHeightByWidth(Context context, String content, int width, float textSize, Typeface typeface,
                                              float wordSpacing, float lineSpacing, boolean bold, boolean italic, boolean wordBreak) {
        TextPaint paint = paint(textSize, typeface, wordSpacing, bold, italic);
        return layout(content, width, paint, lineSpacing, wordBreak).getHeight();
    }

    /**
     * Largest text size that fits the box.
     */
    public static float getOptimalTextSizeBySize(Context context, String content, int width, int height, float textSize, float minTextSize,
                                                 Typeface typeface, float wordSpacing, float lineSpacing, boolean bold, boolean italic,
                                                 boolean wordBreak) {
        return largestFitting(content, width, height, minTextSize, typeface, wordSpacing, lineSpacing, bold, italic, wordBreak);
    }

    /**
     * Text size that fits the box after the line spacing changed to newLineSpacing.
     */
    public static float getOptimalTextSizeByLineSpacing(String content, int width, int height, float textSize, Typeface typeface,
                                                        float wordSpacing, float lineSpacing, float newLineSpacing,
                                                        boolean bold, boolean italic) {
        return largestFitting(content, width, height, 1f, typeface, wordSpacing, newLineSpacing, bold, italic, true);
    }

    /**
     * Text size that fits the box after the letter spacing changed to newWordSpacing.
     */
    public static float getOptimalTextSizeByLetterSpacing(String content, int width, int height, float textSize, Typeface typeface,
                                                          float wordSpacing, float newWordSpacing, float lineSpacing,
                                                          boolean bold, boolean italic) {
        return largestFitting(content, width, height, 1f, typeface, newWordSpacing, lineSpacing, bold, italic, true);
    }
}
