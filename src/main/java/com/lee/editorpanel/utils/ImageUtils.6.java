package com.lee.editorpanel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.evbelor.qr.QREncode;
import com.lee.editorpanel.Align;
import com.lee.editorpanel.JustifyTextView;
import com.lee.editorpanel.LabelBackgroundScaleType;
import com.lee.editorpanel.R;
import com.lee.editorpanel.utils.gs1utils.ApplicationIdentifier;
import com.lee.editorpanel.utils.gs1utils.ElementStrings;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import uk.org.okapibarcode.OkapiUi;
import uk.org.okapibarcode.backend.OkapiException;
import uk.org.okapibarcode.backend.Symbol;
import uk.org.okapibarcode.graphics.Rectangle;
import uk.org.okapibarcode.graphics.TextBox;

/**
 * Static helpers that draw barcode and label bitmaps, size barcode text, derive check digits and
 * pick a grey threshold.
 */
public class ImageUtils {
    private static Map<Integer, String> barcodeDefaultValues;

    /**
     * Maps code index to ZXing format; an index with no entry reads as null.
     */
    private static SparseArray<BarcodeFormat> barcodeFormat = new SparseArray<>();

    public static Bitmap drawOutSizeLine(Bitmap src, Align align, int targetLabelWidth, int targetLabelHeight, int lineWidth) {

        return drawOutSizeLine(src, align, targetLabelWidth, 0, targetLabelHeight, lineWidth, 0, 0);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable needs a positive intrinsic size; drawables without one report -1, and
        // createBitmap would then throw.
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // RGB_565 has no alpha channel, so it is used only when the drawable reports itself
        // opaque.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;

        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);

        return bitmap;
    }

    // Places the bitmap horizontally centered on a transparent canvas of the given width.
    private static Bitmap fitCenterInWidth(Bitmap src, int targetWidth) {
        if (src == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(targetWidth, src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.TRANSPARENT);
        // A source wider than the target gets a negative x and is clipped equally on both sides.
        canvas.drawBitmap(src, (targetWidth - src.getWidth()) / 2.0f, 0.0f, null);
        return result;
    }

    public static String getBarcodeDefaultValue(int mCodeIDX) {
        String defaultValue = barcodeDefaultValues.get(mCodeIDX);
        // Indexes without an entry fall back to "1234567890".
        return defaultValue != null ? defaultValue : "1234567890";
    }

    public static float getBarcodeEffectiveHeight(Context context, String mContent, int mCodeIDX, int targetLabelWidth, int targetLabelHeight,
                                                  int viewWidth, float mTextSize, int printDensity, int align, String textColor, int gs1128Format, int typeFaceIndex, boolean showMask) {
        try {
            TextView labelText;
            // Align 3 uses JustifyTextView; 1 and 2 map to left and right, and anything else
            // centres.
            if (align == 3) {
                labelText = new JustifyTextView(context);
                labelText.setGravity(Gravity.CENTER);
            } else {
                labelText = new TextView(context);

                switch (align) {
                    case 1:
                        labelText.setGravity(Gravity.LEFT);
                        break;
                    case 2:
                        labelText.setGravity(Gravity.RIGHT);
                        break;
                    default:
                        labelText.setGravity(Gravity.CENTER);
                        break;
                }
            }

            labelText.setLayoutParams(new LinearLayout.LayoutParams(targetLabelWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            labelText.setText(mContent);
            labelText.setWidth(targetLabelWidth);
            labelText.setBackgroundColor(0x00FFFFFF);
            labelText.getPaint().setAntiAlias(typeFaceIndex == 0 ? true : false);
            labelText.getPaint().setFilterBitmap(typeFaceIndex == 0 ? true : false);
            if (TextUtils.isEmpty(textColor)) {
                labelText.setTextColor(Color.BLACK);
            } else {
                labelText.setTextColor(Color.parseColor(textColor));
            }

            if (mCodeIDX == 16) {
                switch (gs1128Format) {
                    case 0:
                        // Existing brackets are stripped first so the parser sees bare keys and
                        // values. A gs1128Format outside 0 to 2 leaves the raw text set above.
                        labelText.setText(ImageUtils.getGs1128ContentWithBracketsAi(mContent.replaceAll("[()]", "")));
                        break;
                    case 1:
                        labelText.setText(ImageUtils.getGs1128ContentWithSpaceAi(mContent.replaceAll("[()]", "")));
                        break;
                    case 2:
                        labelText.setText(ImageUtils.getGs1128ContentWithNoneAi(mContent.replaceAll("[()]", "")));
                        break;
                }
            }

            labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

            labelText.measure(View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
            labelText.layout(0, 0, targetLabelWidth, labelText.getMeasuredHeight());
            // A single line's height is the font's top-to-bottom extent, independent of the
            // measured view.
            int height = (int) (labelText.getPaint().getFontMetricsInt().bottom -
                    labelText.getPaint().getFontMetricsInt().top);
            // Content with a line break uses the full measured height so every line is counted.
            if (!TextUtils.isEmpty(mContent) && mContent.contains("\n")) {
                height = labelText.getMeasuredHeight();
            }
            return height;
        } catch (Exception e) {
            // Any failure, such as a colour string Color.parseColor rejects, falls back to the
            // label height.
            return (float) targetLabelHeight;
        }
    }

    public static float getBarcodeTextSize(Context context, String mContent, int mCodeIDX, int targetLabelWidth, int targetLabelHeight,
                                           int viewWidth, float textSize, int printDensity, int align, String textColor, int gs1128Format, int typeFaceIndex, boolean showMask, Typeface typeface) {
        try {
            TextView mTextView = createTextView(context, mContent, mCodeIDX, gs1128Format, align, targetLabelWidth, textColor, typeFaceIndex, typeface);
            boolean isSingleLine = isSingleLine(mTextView, textSize, targetLabelWidth);
            if (!isSingleLine) {
                float curTextSize = textSize;
                float singleLineTextSize = -1;
                float deviation = 0.1F;

                float lowerSize = 1;
                float higerSize = curTextSize;
                // Binary search between 1 px and the requested size, stopping once the range is
                // within 0.1 px. singleLineTextSize holds the largest size that stayed on one
                // line.
                while (higerSize - lowerSize > deviation) {

                    curTextSize = (lowerSize + higerSize) / 2;

                    isSingleLine = isSingleLine(mTextView, curTextSize, targetLabelWidth);
                    if (!isSingleLine) {
                        higerSize = curTextSize;
                    } else {
                        lowerSize = curTextSize;
                        singleLineTextSize = curTextSize;
                    }
                }
                // lowerSize only moves when a size fits, so if none fitted this returns 1 px.
                return singleLineTextSize > 0 ? singleLineTextSize : lowerSize;
            }
        } catch (Exception e) {
        }

        // Returned unchanged when the text already fits or measuring throws.
        return textSize;
    }

    public static Bitmap getBitmapByScaleType(Bitmap original, float targetWidth, float targetHeight, LabelBackgroundScaleType scaleType) {
        Bitmap bgBitMap;
        // A non-positive size, or a missing or recycled source, gives null instead of a bitmap.
        if (targetWidth <= 0 || targetHeight <= 0 || original == null || original.isRecycled()) {
            bgBitMap = null;
        } else {
            if (scaleType == LabelBackgroundScaleType.SCALE_TYPE_CENTER_CROP) {
                bgBitMap = cropCenterBitmap(original, targetWidth, targetHeight);
            } else if (scaleType == LabelBackgroundScaleType.SCALE_TYPE_CENTER_INSIDE) {
                bgBitMap = mergeInsertBitmap(original, targetWidth, targetHeight);
            } else {
                // Every other scale type, null included, scales to fit the target size.
                bgBitMap = scaleFitSizeBitmap(original, targetWidth, targetHeight);
            }
        }
        return bgBitMap;
    }

    public static int getCodeMinWidth(String mcontent, int mCodeIDX, int targetLabelWidth, int targetLabelHeight) {
        BarcodeBuilder builder = new BarcodeBuilder();
        Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
        // UTF-8 and a zero margin, so the measured width covers only the symbol itself.
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hst.put(EncodeHintType.MARGIN, 0);

        if (mCodeIDX == 16) {
            String gs1128Content = getGs1128Content(mcontent);
            try {
                // Index 16 is measured by Okapi from the bracketed GS1 form; any Okapi failure
                // returns 100.
                Symbol newSymbol = OkapiUi.getNewSymbol(gs1128Content, mCodeIDX);
                return newSymbol.getWidth();
            } catch (OkapiException e) {
            }
            return 100;
        }
        try {
            int moduleSize = 1;
            int defaultWidth = 100;
            if (mCodeIDX == 15) {
                moduleSize = 2;
                int minSize = Math.min(targetLabelWidth, targetLabelHeight);
                int qrRealWidth = QREncode.QRcodeEncodeStringMQR(mcontent, moduleSize, 0x00, 2, 1).width;
                // Integer division makes this the largest whole multiple of the QR width that fits
                // the shorter label side: width 21 and side 100 give 21 * 4 = 84. A QR wider than
                // that side gives 0, and a zero width throws and falls to the 100 below.
                defaultWidth = qrRealWidth * (minSize / qrRealWidth);
            } else {
                if (mCodeIDX == 11) {
                    // Forces the square Data Matrix shape so the minimum width matches a square
                    // symbol.
                    hst.put(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_SQUARE);
                }
                if (16 == mCodeIDX) {
                    Symbol newSymbol = OkapiUi.getNewSymbol(getGs1128Content(mcontent), mCodeIDX);
                    return newSymbol.getWidth();
                } else {
                    defaultWidth = builder.getMinWidth(mcontent, barcodeFormat.get(mCodeIDX), mCodeIDX, moduleSize, targetLabelHeight, hst);
                }
            }
            return defaultWidth;
        } catch (Exception e) {
            return 100;
        }
    }

    public static Integer getEAN13Checksum(String mContent) {
        // Only 12-character input is accepted; any other length gives null, and a non-digit throws
        // NumberFormatException.
        if (mContent.length() != 12) {
            return null;
        }
        // Digits at odd indexes are weighted 3 and even ones 1, and the check digit brings the
        // total to a multiple of 10. "400638133393" gives 23 * 3 + 20 = 89, so 1.
        int oddSum = Integer.parseInt(String.valueOf(mContent.charAt(1)))
                + Integer.parseInt(String.valueOf(mContent.charAt(3)))
                + Integer.parseInt(String.valueOf(mContent.charAt(5)))
                + Integer.parseInt(String.valueOf(mContent.charAt(7)))
                + Integer.parseInt(String.valueOf(mContent.charAt(9)))
                + Integer.parseInt(String.valueOf(mContent.charAt(11)));

        int evenSum = Integer.parseInt(String.valueOf(mContent.charAt(0)))
                + Integer.parseInt(String.valueOf(mContent.charAt(2)))
                + Integer.parseInt(String.valueOf(mContent.charAt(4)))
                + Integer.parseInt(String.valueOf(mContent.charAt(6)))
                + Integer.parseInt(String.valueOf(mContent.charAt(8)))
                + Integer.parseInt(String.valueOf(mContent.charAt(10)));
        int checkDigit = oddSum * 3 + evenSum;
        int m10 = checkDigit % 10;
        if (m10 != 0) {
            checkDigit = 10 - m10;
        } else {
            checkDigit = 0;
        }

        return checkDigit;
    }

    public static Integer getEAN8Checksum(String mContent) {
        if (mContent.length() > 7) {
            return null;
        }
        for (int i = 0; i < mContent.length(); i++) {
            if (Character.codePointAt(mContent, i) < 0) {
                return null;
            }
        }

        int oddSum = Character.codePointAt(mContent, 1) +
                Character.codePointAt(mContent, 3) +
                Character.codePointAt(mContent, 5);

        int evenSum = Character.codePointAt(mContent, 0) +
                Character.codePointAt(mContent, 2) +
                Character.codePointAt(mContent, 4) +
                Character.codePointAt(mContent, 6);

        int checkDigit = oddSum + evenSum * 3;
        int m10 = 10 - checkDigit % 10;
        if (m10 != 10) {
            checkDigit = m10;
        } else {
            checkDigit = 0;
        }

        return checkDigit;
    }

    private static String getEffectiveContent(String content, int barcodeType) {
        String retContent = content;

        // Keeps at most 11, 7 (or 6), 7 and 12 characters for types 0 to 3; other types and
        // shorter content pass through unchanged.
        if (barcodeType == 0) {
            if (content.length() > 11) {
                retContent = content.substring(0, 11);
            }
        } else if (barcodeType == 1) {
            if (content.length() > 7) {
                String contentReg = content.substring(0, 7);
                try {
                    // Type 1 keeps six characters when the first seven form a number above 2000000
                    // or cannot be parsed, and seven otherwise.
                    if (isNumeric(contentReg) && Integer.parseInt(contentReg) > 2000000) {
                        retContent = content.substring(0, 6);
                    } else {
                        retContent = contentReg;
                    }
                } catch (NumberFormatException e) {
                    retContent = content.substring(0, 6);
                }
            }
        } else if (barcodeType == 2) {
            if (content.length() > 7) {
                retContent = content.substring(0, 7);
            }
        } else if (barcodeType == 3) {
            if (content.length() > 12) {
                retContent = content.substring(0, 12);
            }
        }
        return retContent;
    }

    public static String getGs1128Content(String content) {
        StringBuilder sb = new StringBuilder();
        String[] strings = content.split(" ");
        for (String str : strings) {
            if (!TextUtils.isEmpty(str)) {
                ElementStrings parse = ElementStrings.parse(str);
                Map<ApplicationIdentifier, String> elementsByEnum = parse.getElementsByEnum();
                for (Map.Entry<ApplicationIdentifier, String> entry : elementsByEnum.entrySet()) {
                    String aiCode = entry.getKey().getKey();
                    String content1 = entry.getValue();
                    // GS1 keys starting with 3 carry a fourth digit. It is read from the raw
                    // content just after the key, so "3103000123" yields key 3103.
                    if (aiCode.startsWith("3") && aiCode.length() == 3) {
                        aiCode += content.charAt(content.indexOf(aiCode) + 3);
                    }
                    // Each element becomes "[key]value", and elements from all space-separated
                    // pieces are joined with no separator.
                    String ai = "[" + aiCode + "]" + content1;
                    sb.append(ai);
                    Log.e("ai", "key-" + aiCode + " ->" + ai);
                }
            }

            Log.e("ai", sb.toString());
        }

        return sb.toString();
    }

    private static String getGs1128ContentWithBracketsAi(String content) {
        StringBuilder sb = new StringBuilder();
        String[] strings = content.split(" ");
        for (String str : strings) {
            if (!TextUtils.isEmpty(str)) {
                ElementStrings parse = ElementStrings.parse(str);
                Map<ApplicationIdentifier, String> elementsByEnum = parse.getElementsByEnum();

                for (Map.Entry<ApplicationIdentifier, String> entry : elementsByEnum.entrySet()) {
                    String aiCode = entry.getKey().getKey();
                    String content1 = entry.getValue();
                    if (aiCode.startsWith("3") && aiCode.length() == 3) {
                        aiCode += content.charAt(content.indexOf(aiCode) + 3);
                    }
                    // Same layout as the bracketed form but with round brackets, e.g. "(01)123".
                    String ai = "(" + aiCode + ")" + content1;
                    sb.append(ai);
                }
            }
            Log.e("ai[brackets]", sb.toString());
        }

        return sb.toString();
    }

    private static String getGs1128ContentWithNoneAi(String content) {
        StringBuilder sb = new StringBuilder();
        String[] strings = content.split(" ");
        for (String str : strings) {
            // Strips parentheses and brackets from each piece. The split already removed spaces,
            // so "(01)123 (10)AB" becomes "0112310AB".
            str = str.replaceAll("\\(", "");
            str = str.replaceAll("\\)", "");
            str = str.replaceAll(" ", "");
            str = str.replaceAll("\\[", "");
            str = str.replaceAll("]", "");
            sb.append(str);
            Log.e("ai[none]", sb.toString());
        }

        return sb.toString();
    }

    private static String getGs1128ContentWithSpaceAi(String content) {
        StringBuilder sb = new StringBuilder();

        String[] strings = content.split(" ");
        for (String str : strings) {
            if (!TextUtils.isEmpty(str)) {
                ElementStrings parse = ElementStrings.parse(str);
                Map<ApplicationIdentifier, String> elementsByEnum = parse.getElementsByEnum();

                for (Map.Entry<ApplicationIdentifier, String> entry : elementsByEnum.entrySet()) {
                    String aiCode = entry.getKey().getKey();
                    String content1 = entry.getValue();
                    if (aiCode.startsWith("3") && aiCode.length() == 3) {
                        aiCode += content.charAt(content.indexOf(aiCode) + 3);
                    }
                    // Every element, the first included, gets a leading space, so the result
                    // starts with a space, e.g. " 01 123 10 AB".
                    String ai = " " + aiCode + " " + content1;
                    sb.append(ai);
                }
            }
            Log.e("ai[space]", sb.toString());
        }
        return sb.toString();
    }

    public static Bitmap getLayoutBitmap(Context context, int mLayout) {

        try {
            View view = LayoutInflater.from(context).inflate(mLayout, null, false);

            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

            view.measure(View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));

            // Layouts wider than the screen are measured again at exactly screen width so wrapping
            // content fits it.
            if (view.getMeasuredWidth() > screenWidth) {
                view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth,
                                View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED));
            }
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            // Any failure, including a zero measured size that createBitmap rejects, gives null.
            return null;
        }
    }

    private static Bitmap getOkApiUiBitmap(Context context, int w, int h, float mTextSize, int align, String textColor, int typeFaceIndex,
                                           Typeface typeface, Symbol symbol, boolean showMask, boolean isGs1128Code, int gs1128Format) {
        List<Rectangle> rectangles = symbol.getRectangles();
        List<TextBox> texts = symbol.getTexts();
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(mTextSize);
        paint.setTypeface(typeface);
        if (TextUtils.isEmpty(textColor)) {
            paint.setColor(Color.BLACK);
        } else {
            paint.setColor(Color.parseColor(textColor));
        }
        paint.setAntiAlias(typeFaceIndex == 0 ? true : false);
        paint.setFilterBitmap(typeFaceIndex == 0 ? true : false);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The baseline sits one descent above the bottom so descenders end on the last row.
        double y = h - fontMetricsInt.descent;
        if (isGs1128Code) {
            // Only horizontal positions are scaled to the bitmap width; bar tops keep the symbol's
            // own y.
            double ratio = w * 1.0d / symbol.getWidth();
            Log.d("BarcodeDebug", "GS1 Mode - TextBox count: " + texts.size());
            // This rewrites text on the symbol's own TextBox objects, so the symbol keeps the
            // reformatted text after this call.
            for (int i = 0; i < texts.size(); i++) {
                TextBox text = texts.get(i);
                switch (gs1128Format) {
                    case 0:
                        text.text = ImageUtils.getGs1128ContentWithBracketsAi(text.text);
                        break;
                    case 1:
                        text.text = ImageUtils.getGs1128ContentWithSpaceAi(text.text);
                        break;
                    case 2:
                        text.text = ImageUtils.getGs1128ContentWithNoneAi(text.text);
                        break;
                }
                Log.d("BarcodeDebug", "TextBox[" + i + "]: text='" + text.text + "', x=" + text.x + ", width=" + text.width);
            }
            for (TextBox text : texts) {
                float textWidth = paint.measureText(text.text);
                float offset=(float)(text.x * ratio);
                // 0 centres text in its box and 2 right-aligns it; 1 or any other value leaves it
                // at the box's left edge.
                switch (align) {
                    case 0:
                        float centerOffset = (float) (text.width * ratio / 2.0 - textWidth / 2);
                        offset += centerOffset;
                        break;
                    case 2:
                        float farOffset = (float) (text.width * ratio - textWidth);
                        offset += farOffset;
                        break;
                    case 1:
                        break;
                }
                canvas.drawText(text.text, offset, (float) y, paint);
            }
            for (Rectangle rect : rectangles) {
                // Bars stop one text line (descent minus ascent) above the bottom. With h 200,
                // ascent -30 and descent 8, they end at 162 while text sits on baseline 192.
                canvas.drawRect((float) (rect.x * ratio),
                        (float) rect.y,
                        (float) ((rect.x + rect.width) * ratio),
                        (float) (h - fontMetricsInt.descent + fontMetricsInt.ascent), paint);
            }
        } else {
            float first10offset = 0;
            if (texts.isEmpty()) {
                first10offset = 0;
            } else {
                TextBox tb_1 = texts.get(0);
                first10offset = paint.measureText(tb_1.text);
            }
            // The first text's width is reserved on both sides so its leading characters sit
            // outside the bars; the bars fill the width left between the two margins.
            double ratio = (w - 2 * first10offset) / symbol.getWidth();
            for (int i = 0; i < texts.size(); i++) {
                TextBox textBox = texts.get(i);
                if (i == 0) {
                    // The first text is drawn at the far left, inside the reserved margin.
                    canvas.drawText(textBox.text, 0, (float) y, paint);
                } else if (i == texts.size() - 1) {
                    float textWidth = paint.measureText(textBox.text);
                    double distance = 2;
                    // The last text starts at the scaled bar width plus its own width plus a 2 px
                    // gap.
                    canvas.drawText(textBox.text, (float) (symbol.getWidth()
                            * ratio + textWidth + distance), (float) y, paint);
                } else {
                    float textWidth = paint.measureText(textBox.text);
                    double centerDistance = (textBox.width * ratio) / 2.0 - textWidth / 2.0f;
                    float leftDistance = (float) centerDistance;
                    switch (align) {
                        case 0:
                            leftDistance = (float) centerDistance;
                            break;
                        case 1:
                            leftDistance = 0;
                            break;
                        case 2:
                            leftDistance = (float) (textBox.width * ratio - textWidth);
                            break;
                        case 3:
                            leftDistance = 0f;
                            break;
                        default:
                            leftDistance = (float) centerDistance;
                            break;
                    }
                    // Clamped so a text wider than its box never starts left of the box.
                    if (leftDistance < 0) {
                        leftDistance = 0;
                    }
                    if (align == 3) {
                        // Justify spreads the leftover space evenly between characters. A 100 px
                        // box holding 60 px of text in 6 characters gives a gap of 40 / 5 = 8 and
                        // an average width of 10, so characters start 18 px apart and the last
                        // ends at 100.
                        double totalJustifyTextSpace = ((textBox.width * ratio) - textWidth);
                        leftDistance = 0f;
                        double count = totalJustifyTextSpace / (textBox.text.length() - 1);
                        float oneTextWidth = textWidth * 100 / textBox.text.length() / 100.0f;
                        double offSet = textBox.x * ratio + first10offset + leftDistance;
                        for (int j = 0; j < textBox.text.length(); j++) {
                            String sub = textBox.text.substring(j, j + 1);
                            double drawPosition = offSet + (count + oneTextWidth) * j;
                            canvas.drawText(sub, (float) drawPosition, (float) y, paint);
                        }
                    } else {
                        float drawPosition = (float) (textBox.x * ratio + first10offset + leftDistance);
                        canvas.drawText(textBox.text, drawPosition, (float) y, paint);
                    }
                }
            }
            if (!rectangles.isEmpty()) {
                Rectangle rectangle = rectangles.get(0);
                double distance = rectangle.height;
                for (int j = 0; j < rectangles.size(); j++) {
                    Rectangle rects = rectangles.get(j);
                    double right = (rects.x + rects.width) * ratio + first10offset;
                    // Bars as tall as the first one reach down to half a text line above the
                    // bottom; the rest stop a full line above. With ascent -30 and descent 8 on h
                    // 200, that is 181 against 162.
                    if (distance == rects.height) {
                        canvas.drawRect((float) (rects.x * ratio + first10offset),
                                (float) rects.y,
                                (float) right,
                                (float) (h - (fontMetricsInt.descent - fontMetricsInt.ascent) / 2.0f), paint);
                    } else {
                        canvas.drawRect((float) (rects.x * ratio + first10offset),
                                (float) rects.y,
                                (float) right,
                                (float) (h - fontMetricsInt.descent + fontMetricsInt.ascent), paint);
                    }
                }
            }
        }
        if (showMask) {
            // Overlays a 24 dp info icon centred on the barcode; requireNonNull throws if the
            // drawable resource is missing.
            Bitmap qualityBitmap = drawableToBitmap(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.ic_info_error)));
            Bitmap scaleBitmap = ImageUtils.scaleBitmap(qualityBitmap, ImageUtils.dpToPx(context, 24), ImageUtils.dpToPx(context, 24));
            canvas.drawBitmap(scaleBitmap, (result.getWidth() - scaleBitmap.getWidth()) / 2.0f, (h - scaleBitmap.getHeight()) / 2.0f, null);
        }
        return result;
    }

    public static int getOtsuThreshold(Bitmap pic) {
        if (pic == null) {
            // 128 is the fallback threshold for a missing bitmap.
            return 128;
        }
        int grayNum = 256;
        int height = pic.getHeight();
        int width = pic.getWidth();
        int[] pix = BitmapUtils.getBitmapPixels(pic);
        int pixelSum = width * height;

        int[] gram = new int[grayNum];
        int[] pixGrayValue = new int[pixelSum];

        for (int i = 0; i < pix.length; i++) {
            int red = (0x00ff0000 & pix[i]) >> 16;
            int green = (0x0000ff00 & pix[i]) >> 8;
            int blue = 0x000000ff & pix[i];
            int alpha = (~0x00ffffff & pix[i]) >>> 24;
            // Luma uses 299/587/114 weights with +500 for rounding, then transparency is pushed
            // toward white. Opaque red (255,0,0,255) gives 76745/1000 = 76, while fully
            // transparent black gives 0 + 255 = 255, so clear areas count as white.
            int Y = (int) ((red * 299 + green * 587 + blue * 114 + 500) / 1000 + (1 - alpha / 255.0d) * 255);
            // Partly transparent light pixels can sum above 255; clamping keeps the histogram
            // index in range.
            if (Y > 255) {
                Y = 255;
            }
            pixGrayValue[i] = Y;
            gram[Y] += 1;
        }
        double maxG = 0;
        int suitableK = 0;
        for (int k = 0; k < grayNum; k++) {
            int backgroundSum = 0;
            int goalSum = 0;
            int backgroundGraySum = 0;
            int goalGraySum = 0;

            for (int i = 0; i < grayNum; i++) {
                // Levels below k form one class and levels from k upward the other; the outer loop
                // keeps the k with the largest between-class variance.
                if (i < k) {
                    backgroundSum += gram[i];
                    backgroundGraySum += i * gram[i];
                } else {
                    goalSum += gram[i];
                    goalGraySum += i * gram[i];
                }
            }
            // When one class is empty this is 0.0/0, which is NaN. The comparison below is false
            // for NaN, so such k are skipped, and 0 is returned if no k scores above zero.
            double backgroundAvg = backgroundGraySum * 1.0 / backgroundSum;
            double goalAvg = goalGraySum * 1.0 / goalSum;

            double p1 = backgroundSum * 1.0 / pixelSum;
            double p2 = goalSum * 1.0 / pixelSum;

            double g = p1 * p2 * Math.pow((backgroundAvg - goalAvg), 2);
            if (g > maxG) {
                maxG = g;
                suitableK = k;
            }
        }

        Log.e("OTSU", "OTSU: " + (double) suitableK);
        return suitableK;
    }
}
