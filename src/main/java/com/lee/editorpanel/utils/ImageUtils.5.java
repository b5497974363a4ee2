package com.lee.editorpanel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.zxing.common.BitMatrix;
import com.lee.editorpanel.CustomTextView;
import com.lee.editorpanel.Information;
import com.lee.editorpanel.JustifyTextView;
import com.lee.editorpanel.QMUIVerticalTextView;
import java.util.List;

import uk.org.okapibarcode.OkapiUi;
import uk.org.okapibarcode.backend.OkapiException;
import uk.org.okapibarcode.backend.Symbol;

/**
 * Static helpers that render text and UPC barcodes into ARGB_8888 bitmaps by laying out a text
 * view off-screen and drawing it onto a canvas, plus related size and layout helpers.
 */
public class ImageUtils {

    /**
     * 画文本图片
     *
     * @param text      文本
     * @param fontSize  字号
     * @param textColor 文本的字体颜色
     * @return 图片
     */
    public static Bitmap decodeTextBitmapFix(Context context, String text, int textWidth,int textHeight ,float fontSize, Typeface typeface,
                                             boolean bold, boolean italic, boolean strike, boolean underline,
                                             int justifyType, boolean waveform, boolean reversalColor,
                                             float spacing, float line, String textColor, int aa, boolean band) throws Exception {
        TextView textView;
        // Type 3 uses JustifyTextView. Every other value uses CustomTextView, with unknown values
        // falling back to left alignment.
        if (justifyType == 3) {
            textView = new JustifyTextView(context);
            textView.setGravity(Gravity.LEFT);
        } else {
            CustomTextView customTextView = new CustomTextView(context);
            switch (justifyType) {
                case 0:
                    customTextView.setGravity(Gravity.CENTER);
                    break;
                case 1:
                    customTextView.setGravity(Gravity.LEFT);
                    break;
                case 2:
                    customTextView.setGravity(Gravity.RIGHT);
                    break;
                default:
                case 3:
                    customTextView.setGravity(Gravity.LEFT);
                    break;
            }
            textView = customTextView;
        }
        textView.setLayoutParams(new LinearLayout.LayoutParams(textWidth, textHeight));
        // The word-break setting exists only on CustomTextView, so band has no effect for type 3.
        if (textView instanceof CustomTextView) {
            ((CustomTextView) textView).setWordBreak(band);
        }
        textView.setText(text);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        if (TextUtils.isEmpty(textColor)) {
            textView.setTextColor(Color.BLACK);
        } else {
            // parseColor runs even in reversal mode, so a malformed color string throws there too.
            // Reversal then forces black text.
            textView.setTextColor(Color.parseColor(textColor));
            if (reversalColor) {
                textView.setTextColor(Color.BLACK);
            }
        }
        // 字距 行距
        textView.setLetterSpacing(spacing);
        textView.setLineSpacing(line, 1f);
        // Any aa value other than 0 turns off both antialiasing and bitmap filtering.
        textView.getPaint().setAntiAlias(aa == 0);
        textView.getPaint().setFilterBitmap(aa == 0);
        textView.getPaint().setFakeBoldText(bold);
        textView.getPaint().setUnderlineText(underline);
        textView.getPaint().setStrikeThruText(strike);

        textView.getPaint().setColor(Color.BLACK);
        // 斜体
        if (italic) {
            // A skew of −0.25 leans the glyphs right to imitate italics. Unlike the vertical
            // renderer, this method does not widen the view to make room for the slant.
            textView.getPaint().setTextSkewX(-0.25f);
        }
        textView.measure(View.MeasureSpec.makeMeasureSpec(textWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(textHeight, View.MeasureSpec.EXACTLY));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());

        // Compares the laid-out pixel count with Information.getFreeMemory() and throws before any
        // bitmap is allocated.
        if ((textView.getWidth() * textView.getHeight()) > Information.getFreeMemory()) {
            throw new Exception("Target bitmap size will cause OutOfMemoryException");
        }
        int tvHeight = textView.getHeight();
        int tvWidth = textView.getWidth();

        // 单个字符的最大宽度，超过视图宽度时以其为准
        float maxWidth = 0;
        for (int i = 0; i < text.length(); i++) {
            float itemWidth = textView.getPaint().measureText(text.substring(i, i + 1));
            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        // Widens the bitmap so a single glyph wider than the view is not clipped. A 40 px view
        // whose widest character is 48 px gives a 48 px wide bitmap.
        if (maxWidth > tvWidth) {
            tvWidth = (int) maxWidth;
            textView.setWidth(tvWidth);
        }

        Bitmap bitmap;
        // The requested size is the fallback when layout produced a zero dimension.
        if (tvWidth == 0 || tvHeight == 0) {
            bitmap = Bitmap.createBitmap(textWidth, textHeight,
                    Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(tvWidth, tvHeight,
                    Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        if (reversalColor) {
            canvas.drawColor(Color.WHITE);
            if (textColor != null) {
                canvas.drawColor(Color.CYAN);
            }
        } else {
            canvas.drawColor(0xffffff);
        }
        textView.draw(canvas);

        // Mirroring happens before inversion, the same order used by all three renderers.
        if (waveform) {
            bitmap = toVerticalMirror(bitmap);
        }
        if (reversalColor) {
            return invertBitmap(bitmap);
        } else {
            return bitmap;
        }
    }

    /**
     * Builds the same view as decodeTextBitmapFix but returns only a width. That width is the
     * measured width, or the full text width when the text overruns it by less than one "汉" glyph.
     */
    public static int decodeTextBitmapFixWidth(Context context, String text, int textWidth,int textHeight ,float fontSize, Typeface typeface,
                                               boolean bold, boolean italic, boolean strike, boolean underline,
                                               int justifyType, boolean waveform, boolean reversalColor,
                                               float spacing, float line, String textColor, int aa, boolean band) throws Exception {
        TextView textView;
        if (justifyType == 3) {
            textView = new JustifyTextView(context);
            textView.setGravity(Gravity.LEFT);
        } else {
            CustomTextView customTextView = new CustomTextView(context);
            switch (justifyType) {
                case 0:
                    customTextView.setGravity(Gravity.CENTER);
                    break;
                case 1:
                    customTextView.setGravity(Gravity.LEFT);
                    break;
                case 2:
                    customTextView.setGravity(Gravity.RIGHT);
                    break;
                default:
                case 3:
                    customTextView.setGravity(Gravity.LEFT);
                    break;
            }
            textView = customTextView;
        }
        textView.setLayoutParams(new LinearLayout.LayoutParams(textWidth, textHeight));
        if (textView instanceof CustomTextView) {
            ((CustomTextView) textView).setWordBreak(band);
        }
        textView.setText(text);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        if (TextUtils.isEmpty(textColor)) {
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setTextColor(Color.parseColor(textColor));
            if (reversalColor) {
                textView.setTextColor(Color.BLACK);
            }
        }
        // 字距 行距
        textView.setLetterSpacing(spacing);
        textView.setLineSpacing(line, 1f);
        textView.getPaint().setAntiAlias(aa == 0);
        textView.getPaint().setFilterBitmap(aa == 0);
        textView.getPaint().setFakeBoldText(bold);
        textView.getPaint().setUnderlineText(underline);
        textView.getPaint().setStrikeThruText(strike);

        textView.getPaint().setColor(Color.BLACK);
        // 斜体
        if (italic) {
            textView.getPaint().setTextSkewX(-0.25f);
        }
        textView.measure(View.MeasureSpec.makeMeasureSpec(textWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(textHeight, View.MeasureSpec.EXACTLY));

        float textLength = textView.getPaint().measureText(text);
        float typicalWidth = textView.getPaint().measureText("汉"); // 典型汉字宽度参考值
        int showWidth = textView.getMeasuredWidth();
        // 文本仅超出不到一个字宽时，以文本实际宽度为准
        if (textLength > showWidth) {
            // With a 200 px view, a 24 px glyph and 215 px of text, the result is 215. With 230 px
            // of text it stays 200.
            if (textLength - showWidth < typicalWidth) {
                showWidth = (int) textLength;
            }
        }

        return showWidth;
    }

    /**
     * 画文本图片
     *
     * @param text      文本
     * @param fontSize  字号
     * @param textColor 文本的字体颜色
     * @param angle     文本环绕角度，为0时按普通文本绘制
     * @return 图片
     */
    public static Bitmap decodeTextPathBitmap(Context context, String text, float fontSize, Typeface typeface,
                                              boolean bold, boolean italic, boolean strike, boolean underline,
                                              int justifyType, boolean waveform, boolean reversalColor,
                                              float spacing, float line, String textColor, int aa,
                                              float angle, boolean band) throws Exception {
        // An angle of exactly 0 falls back to the straight-text renderer with the same settings.
        if (angle == 0) {
            return decodeTextBitmap(context, text, fontSize, typeface, bold, italic, strike, underline,
                    justifyType, waveform, reversalColor, spacing, line, textColor, aa, band);
        }

        CustomTextView textView = new CustomTextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(text);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        textView.setLetterSpacing(spacing);
        textView.setLineSpacing(line, 1f);
        textView.getPaint().setAntiAlias(aa == 0);
        textView.getPaint().setFilterBitmap(aa == 0);
        textView.getPaint().setFakeBoldText(bold);
        textView.getPaint().setUnderlineText(underline);
        textView.getPaint().setStrikeThruText(strike);
        if (italic) {
            textView.getPaint().setTextSkewX(-0.25f);
        }
        if (TextUtils.isEmpty(textColor)) {
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setTextColor(Color.parseColor(textColor));
            if (reversalColor) {
                textView.setTextColor(Color.BLACK);
            }
        }

        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int textHeight = textView.getMeasuredHeight();
        int textWidth = textView.getMeasuredWidth();
        // The laid-out size feeds only the memory check below. The bitmap size is computed
        // separately from the arc geometry.
        textView.layout(0, 0, (int) (textWidth / Math.PI * 2 + fontSize * 2), (int) (textHeight + fontSize));
        if ((textView.getWidth() * textView.getHeight()) > Information.getFreeMemory()) {
            throw new Exception("Target bitmap size will cause OutOfMemoryException");
        }

        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        // 文本长度对应弧长时的半径
        double radius = textView.getPaint().measureText(text) * 360f
                / (Math.abs(angle) * (Math.PI * 2));
        // The radius above makes the arc length equal the measured text width: r = width × 360 /
        // (|angle| × 2π). A 314 px text on a 180 degree arc gives r ≈ 100. The outer radius leaves
        // one extra font size of room around that baseline circle.
        double outerRadius = radius + fontSize;

        // Both values use half the sweep in radians (π·|angle|/360), so for 90 degrees they are
        // sin 45° and cos 45°.
        double sinValue = Math.sin((Math.PI * Math.abs(angle)) / 360);
        double cosValue = Math.cos((Math.PI * Math.abs(angle)) / 360);

        double bitmapWidth = 2 * outerRadius;
        double bitmapHeight;

        // Only the negative-angle branches add this value. It is the font's bottom extent scaled
        // down as the sweep grows: bottom 5 at −90 degrees gives 3.75, and at −360 it is 0.
        float bottomOffset = fontMetricsInt.bottom * (1 - (Math.abs(angle) / 360));
        // Below 180 degrees the width is the chord of the outer circle, 2R·sin(θ/2). The height is
        // the arc's rise r(1 − cos(θ/2)) plus one font size, and is never less than the plain text
        // height. With r = 100, fontSize 20 and angle 90 this gives a width of about 170 and a
        // height of about 49.
        if (angle >= 0 && angle < 180) {
            bitmapWidth = 2 * outerRadius * sinValue;
            bitmapHeight = radius * (1 - cosValue) + fontSize;
            if (bitmapHeight < textHeight) {
                bitmapHeight = textHeight;
            }
        } else if (angle >= 180) {
            // From 180 degrees on, the width stays the full outer diameter 2R and only the height
            // grows with the sweep. It equals R at exactly 180 and 2R at 360.
            bitmapHeight = outerRadius * (1 + Math.cos((360 - angle) * Math.PI / 360));
        } else if (angle > -180) {
            bitmapWidth = 2 * outerRadius * sinValue;
            bitmapHeight = radius * (1 - cosValue) + fontSize + bottomOffset;
            if (bitmapHeight < textHeight) {
                bitmapHeight = textHeight;
            }
        } else {
            bitmapHeight = outerRadius * (1 + Math.cos((360 - Math.abs(angle)) * Math.PI / 360)) + bottomOffset;
        }

        Bitmap bitmap;
        bitmap = Bitmap.createBitmap((int) bitmapWidth, (int) bitmapHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        if (reversalColor) {
            canvas.drawColor(Color.WHITE);
            if (textColor != null) {
                canvas.drawColor(Color.CYAN);
            }
        } else {
            canvas.drawColor(0xffffff);
        }

        Path path = new Path(), addRectPath = new Path();
        RectF rectF, addRectF;

        // 清空视图自身的文字，文本改为沿路径绘制
        textView.setText("");
        TextPaint textPaint = textView.getPaint();
        textPaint.setTextSize(fontSize);
        if (textColor != null) {
            textPaint.setColor(Color.parseColor(textColor));
            if (reversalColor) {
                textPaint.setColor(Color.BLACK);
            }
        }

        Log.e("TAG", "radius:" + radius);
        if (angle >= 0) {
            if (angle < 180) {
                // The rectangle is a square of side 2r, so the arc stays circular. For sweeps
                // under 180 it is shifted left by R(1 − sin(θ/2)), which puts the circle's centre
                // at R·sin(θ/2), the middle of the narrower bitmap.
                rectF = new RectF((float) -(outerRadius * (1 - sinValue)) + fontSize, fontSize,
                        (float) (-outerRadius * (1 - sinValue) + 2 * radius) + fontSize,
                        (float) (fontSize + (2 * radius)));
            } else {
                rectF = new RectF(fontSize,
                        fontSize,
                        (float) (fontSize + (2 * radius)),
                        (float) (fontSize + (2 * radius)));
            }
            addRectF = GraphicalUtils.addRectF(rectF, fontSize / 2);
            // A positive sweep starts at start − 180 and runs clockwise, symmetric about the top
            // of the circle. For 90 degrees the arc goes from −135 to −45, so the text bows
            // upward.
            float start = (float) (180 - angle) / 2;
            path.addArc(rectF, start - 180, angle);
            addRectPath.addArc(addRectF, start - 180, angle);
        } else {
            if (angle > -180) {
                rectF = new RectF((float) (fontSize - (outerRadius * (1 - sinValue))),
                        (float) (fontSize - radius - fontSize - radius * cosValue) + bottomOffset,
                        (float) (fontSize + (2 * radius) - outerRadius * (1 - sinValue)),
                        (float) (fontSize + (2 * radius) - radius - fontSize - radius * cosValue) + bottomOffset);
            } else {
                rectF = new RectF(fontSize,
                        (float) (fontSize - outerRadius * (1 - Math.cos(Math.abs((360 + angle) / 360.0) * Math.PI)) + bottomOffset),
                        (float) (fontSize + (2 * radius)),
                        (float) (fontSize + (2 * radius) - outerRadius * (1 - Math.cos(Math.abs((360 + angle) / 360.0) * Math.PI))) + bottomOffset);
            }
            addRectF = GraphicalUtils.addRectF(rectF, fontSize / 2);
            // A negative sweep starts at (180 − angle) / 2 and runs counter-clockwise, symmetric
            // about the bottom of the circle. For −90 degrees it goes from 135 to 45, so the text
            // still reads left to right along the lower arc.
            float start = (float) (180 - angle) / 2;
            path.addArc(rectF, start, angle);
            addRectPath.addArc(addRectF, start, angle);
        }
        // The underline is the baseline arc itself, and the strike-through is the companion arc
        // built from addRectF. Both are stroked 3 px wide, and the previous stroke width is
        // restored after each.
        if (underline) {
            textView.getPaint().setStyle(Paint.Style.STROKE);
            float lastStrokeWidth = textView.getPaint().getStrokeWidth();
            textView.getPaint().setStrokeWidth(3);
            canvas.drawPath(path, textView.getPaint());
            textView.getPaint().setStrokeWidth(lastStrokeWidth);
        }

        if (strike) {
            textView.getPaint().setStyle(Paint.Style.STROKE);
            float lastStrokeWidth = textView.getPaint().getStrokeWidth();
            textView.getPaint().setStrokeWidth(3);
            canvas.drawPath(addRectPath, textView.getPaint());
            textView.getPaint().setStrokeWidth(lastStrokeWidth);
        }

        // The style must return to FILL after the stroked arcs, or the text would be drawn as
        // outlines.
        textView.getPaint().setStyle(Paint.Style.FILL);
        if (angle >= 0) {
            canvas.drawTextOnPath(text, path, 0, 0, textView.getPaint());
        } else {
            // For negative sweeps the text is offset from the path by fontSize minus the font
            // bottom. Positive sweeps draw directly on the path.
            canvas.drawTextOnPath(text, path, 0, fontSize - fontMetricsInt.bottom, textView.getPaint());
        }
        textView.draw(canvas);

        if (waveform) {
            bitmap = toVerticalMirror(bitmap);
        }
        if (reversalColor) {
            return invertBitmap(bitmap);
        } else {
            return bitmap;
        }
    }

    /**
     * 画文本图片
     * 竖版
     *
     * @param text      文本
     * @param fontSize  字号
     * @param textColor 文本的字体颜色
     * @return 图片
     */
    public static Bitmap decodeTextVerticalBitmap(Context context, String text, float fontSize, Typeface typeface,
                                                  boolean bold, boolean italic, boolean strike, boolean underline,
                                                  int justify, boolean waveform, boolean reversal, float spacing, float line, String textColor, int aa, boolean band) throws Exception {
        QMUIVerticalTextView textView = new QMUIVerticalTextView(context);
        // Inputs 0 and 1 are swapped when passed to setJustifyType. Inputs 2 to 4 pass through
        // unchanged, and anything else maps to 0.
        switch (justify) {
            case 0:
                textView.setJustifyType(1);
                break;
            case 1:
                textView.setJustifyType(0);
                break;
            case 2:
                textView.setJustifyType(2);
                break;
            case 3:
                textView.setJustifyType(3);
                break;
            case 4:
                textView.setJustifyType(4);
                break;
            default:
                textView.setJustifyType(0);
                break;
        }
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(text);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        if (TextUtils.isEmpty(textColor)) {
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setTextColor(Color.parseColor(textColor));
            if (reversal) {
                textView.setTextColor(Color.BLACK);
            }
        }
        textView.setLetterSpacing(spacing);
        textView.setLineSpacing(line, 1);
        textView.getPaint().setAntiAlias(aa == 0);
        textView.getPaint().setFilterBitmap(aa == 0);
        textView.getPaint().setFakeBoldText(bold);
        textView.getPaint().setUnderlineText(underline);
        textView.getPaint().setStrikeThruText(strike);
        textView.getPaint().setColor(Color.BLACK);
        // 斜体
        if (italic) {
            textView.getPaint().setTextSkewX(-0.25f);
        }
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 斜体时加宽倾斜的部分
        textView.layout(0, 0, (int) (textView.getMeasuredWidth() + (italic ? Math.abs(-0.25f * fontSize) : 0)), textView.getMeasuredHeight());

        if ((textView.getWidth() * textView.getHeight()) > Information.getFreeMemory()) {
            throw new Exception("Target bitmap size will cause OutOfMemoryException");
        }
        int tvHeight = textView.getHeight();
        int tvWidth = textView.getWidth();
        Bitmap bitmap;

        // A zero-sized layout, such as from empty text, still yields a 100 × 2·fontSize bitmap,
        // since createBitmap rejects zero dimensions.
        if (tvWidth == 0 || tvHeight == 0) {
            bitmap = Bitmap.createBitmap(100, (int) fontSize * 2,
                    Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(tvWidth, tvHeight,
                    Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        if (reversal) {
            canvas.drawColor(Color.WHITE);
            if (textColor != null) {
                canvas.drawColor(Color.CYAN);
            }
        } else {
            canvas.drawColor(0xffffff);
        }
        textView.draw(canvas);

        if (waveform) {
            bitmap = toVerticalMirror(bitmap);
        }
        if (reversal) {
            return invertBitmap(bitmap);
        } else {
            return bitmap;
        }
    }

    /**
     * Measures only and draws no bitmap. Returns the laid-out width of the text at its natural
     * size after horizontal scaling.
     */
    public static float decodeTextWidth(Context context,
                                        float fontSize, Typeface typeface, String text,
                                        boolean bold, boolean italic, boolean strike, boolean underline,
                                        int xMul, int justifyType, boolean exchange, boolean reversalColor,
                                        float spacing, float line, String textColor, float widthPixel) {
        CustomTextView textView = new CustomTextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(text);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        if (TextUtils.isEmpty(textColor)) {
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setTextColor(Color.parseColor(textColor));
            if (reversalColor) {
                textView.setTextColor(Color.BLACK);
            }
        }
        // 字距 行距
        textView.setLetterSpacing(spacing);
        textView.setLineSpacing(line, 1f);
        textView.getPaint().setFakeBoldText(bold);
        textView.getPaint().setUnderlineText(underline);
        textView.getPaint().setStrikeThruText(strike);
        textView.getPaint().setColor(Color.BLACK);
        // 斜体
        if (italic) {
            textView.getPaint().setTextSkewX(-0.25f);
        }
        // 横向缩放
        float newX = (xMul * 10000f) / widthPixel / 10000f;
        // The scale is xMul / widthPixel, since the ×10000 and ÷10000 cancel. xMul 300 over
        // widthPixel 600 gives 0.5, which halves the glyph width.
        textView.setTextScaleX(newX);
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        return textView.getWidth();
    }

    /**
     * upc条码图
     *
     * @param context  上下文
     * @param content  条码内容
     * @param type     类型
     * @param width    预设的宽度
     * @param height   预设的高度
     * @return 条码图片
     */
    public static Bitmap decodeUpcBarcodeBitmap(Context context, String content, int type, int width, int height,
                                                int margin, float wide, int scale, int topbottom, String textColor,
                                                int draw, int count, boolean nonUpc, Typeface typeface) throws OkapiException {
        // Content containing anything other than digits never reaches the encoder; it yields the
        // error image instead.
        if (!isNumeric(content)) {
            return decodeErrorImage(context, type, width, height);
        }
        // Only types 0 and 1 are handled here. Every other type goes to the general barcode
        // renderer with all options passed through.
        if (type != 0 && 1 != type) {
            return decodeBarcodeBitmap(context, content, type, width, height, margin, wide, scale, topbottom,
                    textColor, draw, count, nonUpc, typeface);
        }
        Symbol symbol;
        boolean lv;
        // For type 1 with more than 7 digits, lv is false only when exactly 8 digits were given
        // and the 8th equals the check digit computed from the first 7. A null checksum leaves lv
        // true.
        if (1 == type && content.length() > 7) {
            symbol = OkapiUi.getNewSymbol(
                    getEffectiveContent(content, type), type);
            Integer upcChecksum;
            lv = !(content.length() == 8 // 可能用户7位UPC + 验证位
                    && (upcChecksum = getUPCChecksum(content.substring(0, 7))) != null
                    && (Character.codePointAt(content, 7) - '0') == upcChecksum);
        } else if (type == 0 && content.length() < 7) {
            // 不足7位时前补0
            StringBuilder fillZero = new StringBuilder();
            for (int i = 0; i < 7 - content.length(); i++) {
                fillZero.append("0");
            }
            // 7 − length zeros are prepended, so "123" becomes "0000123".
            symbol = OkapiUi.getNewSymbol(fillZero.append(content).toString(), type);
            lv = true;
        } else if (type == 0 && content.length() > 11) {
            // Digits past the 11th are dropped before encoding. lv is false only for exactly 12
            // digits whose last digit matches the check digit of the first 11.
            symbol = OkapiUi.getNewSymbol(content.substring(0, 11), type);
            Integer upcChecksum;
            lv = !(content.length() == 12 // 可能用户11位UPC + 验证位
                    && (upcChecksum = getUPCChecksum(content.substring(0, 11))) != null
                    && (Character.codePointAt(content, 11) - '0') == upcChecksum);
        } else {
            // The remaining lengths (type 1 with up to 7 digits, type 0 with 7 to 11 digits) are
            // encoded as given, with lv false.
            symbol = OkapiUi.getNewSymbol(content, type);
            lv = false;
        }

        return getOkApiUiBitmap(context, width, height, wide, topbottom, textColor, count, typeface, symbol, lv, false, draw);
    }

    /**
     * Crops the matrix to the bounding box of its set bits; rec holds left, top, width and height.
     * An all-clear matrix gives a blank 1×1 matrix instead of null.
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle();
        if (rec == null) {
            return new BitMatrix(1, 1);
        }
        int resWidth = rec[2];
        int resHeight = rec[3];
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }

    /**
     * Scales by the screen's horizontal physical dpi (xdpi), not the logical density. With xdpi
     * 320, 10 dp gives 20 px.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().xdpi;
        return Math.round(dp * (density / 160f));
    }

    /**
     * 多列打印
     *
     * @param bitmaps 打印内容bitmap集合
     * @param margin  列与列之间的距离(像素)
     * @param columns 列数
     * @param clean   为true时背景透明，否则底色为白
     * @return Bitmap
     */
    public static Bitmap drawMultiColumn(List<Bitmap> bitmaps, int margin, int columns, boolean clean) {
        if (bitmaps == null || bitmaps.isEmpty()) {
            return null;
        }
        int singleWidth = bitmaps.get(0).getWidth();
        int singleHeight = bitmaps.get(0).getHeight();
        // The width reserves one copy of the first bitmap per column plus a margin between each
        // pair: 3 columns of 100 px with margin 10 give 320 px. The height also comes from the
        // first bitmap only.
        int printWidth = (singleWidth * columns) + ((columns - 1) * margin);
        int printHeight = singleHeight;
        Bitmap bitmap = Bitmap.createBitmap(printWidth, printHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int widthOffset = 0;
        if (!clean) {
            canvas.drawColor(Color.WHITE);
        }
        for (int b = 0; b < bitmaps.size(); b++) {
            Bitmap currentBitmap = bitmaps.get(b);
            canvas.drawBitmap(currentBitmap, widthOffset, 0, null);
            // Each step advances by the drawn bitmap's own width, so differing widths shift the
            // later columns.
            widthOffset += currentBitmap.getWidth() + margin;
        }
        return bitmap;
    }
}
