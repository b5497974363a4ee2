package com.lee.editorpanel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lee.editorpanel.CustomTextView;
import com.lee.editorpanel.JustifyTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import uk.org.okapibarcode.graphics.TextBox;

public class ImageUtils {
    private static ArrayList<Integer> typeQRCode;
    private static ArrayList<Integer> typeBarcode;

    private static Map<Integer, String> barcodeDefaultValues;

    //恢复视图原色
    public static void resumeColor(View view) {
        // A fresh Paint has no ColorFilter, so it replaces any filter set earlier through
        // setLayerType.
        Paint paint = new Paint();
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }


    public static Bitmap rotateBitmap(Bitmap bitmap, float rotate) {
        if (bitmap == null) {
            return null;
        }
        Matrix m = new Matrix();
        m.setRotate(rotate);// 旋转角度
        // filter = true smooths the rotation. For angles off multiples of 90 the result is larger,
        // sized to the rotated bounds.
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        return bmp;
    }

    public static Bitmap invertBitmap(Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int[] allPixels = new int[bitmapHeight * bitmapWidth];
        bitmap.getPixels(allPixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);

        for (int i = 0; i < bitmapHeight; i++) {
            for (int j = 0; j < bitmapWidth; j++) {
                int color = allPixels[j + bitmapWidth * i];
                // The mask drops the sign bits that >> copies from a negative pixel value.
                int colorAlpha = color >> 24 & 0xFF;
                int colorRed = 255 - (color >> 16 & 0xFF);
                int colorGreen = 255 - (color >> 8 & 0xFF);
                int colorBlue = 255 - (color & 0xFF);

                // Alpha is kept and each color channel is mirrored, so 0xFF102030 becomes
                // 0xFFEFDFCF.
                color = (colorAlpha << 24) | (colorRed << 16) | (colorGreen << 8) | colorBlue;
                allPixels[j + bitmapWidth * i] = color;
            }
        }

        // Writes back into the same bitmap and returns it, so the input must be mutable; otherwise
        // setPixels throws IllegalStateException.
        bitmap.setPixels(allPixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        return bitmap;
    }

    public static Bitmap offsetBitmap(Bitmap bitmap, float x, float y) {
        if (bitmap == null) {
            return null;
        }
        // A zero offset returns the same instance. Otherwise a new white bitmap of the same size
        // is returned, and content moved past the edges is clipped.
        if (x == 0 && y == 0) {
            return bitmap;
        }
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, x, y, null);
        return newBitmap;
    }

    public static String saveImageAsFile(Context context, Bitmap bitmap, String path) {
        // The default name is the current time in uppercase hex; for example, 255 ms gives
        // "IMG_FF".
        String dt = "IMG_" + Long.toHexString(System.currentTimeMillis()).toUpperCase();
        if (path == null || "".equals(path)) {
            path = dt;
        }
        try {
            // The name is relative to the app's private files directory, and openFileOutput
            // rejects names containing a path separator.
            FileOutputStream fos = context.openFileOutput(path, Context.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return path;
        } catch (Exception e) {

            e.printStackTrace();
        }
        return path;
    }

    public static Bitmap loadColumnPreview(Context context, float width, float height, int column, int columnGap, int radiusType, int radius, String mark) {

        int sw = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        int textGap = dpToPx(context, 20);
        int gapPx = dpToPx(context, columnGap);
        // Splits the usable width into equal columns. With sw = 900, textGap = 60, gapPx = 30 and
        // 3 columns this gives (900 − 120 − 60) / 3 = 240. This is integer division, so column
        // must be at least 1.
        int columnWidth = (sw - (column + 1) * gapPx - textGap) / column;
        // Keeps each column at the width:height ratio, then adds the top and bottom gaps and the
        // label margin: 240 × 30 / 50 + 60 + 60 = 264.
        int sh =
                (int) (columnWidth * (height) / (width * 1.0) + gapPx * 2 + textGap);

        // Caps the ARGB_8888 buffer (4 bytes per pixel) at 2 MiB by shrinking only the height.
        // With sw = 900 the height is cut to 2097152 / 3600 = 582.
        if (sw * sh * 4 > 2 * 1024 * 1024) {
            sh = (int) (2 * 1024 * 1024 / (sw * 4));
        }
        Bitmap bitmap = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFEBF1F9"));
        paint.setStyle(Paint.Style.FILL);

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.parseColor("#FF3F80F5"));
        textPaint.setTextSize(dpToPx(context, 12));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        int cornerRadius = dpToPx(context, 4);
        // The background starts at textGap on both axes, leaving top and left margins for the
        // dimension labels.
        canvas.drawRoundRect(textGap, textGap, sw, sh, cornerRadius, cornerRadius, paint);
        paint.setColor(Color.WHITE);
        for (int i = 0; i < column; i++) {
            int left = i * (columnWidth + gapPx) + gapPx + textGap;
            int right = left + columnWidth;
            int top = textGap + gapPx;
            int bottom = sh - gapPx;
            // 1 draws rounded corners with radius in pixels, 2 an oval filling the column, and any
            // other value a plain rectangle.
            if (radiusType == 1) {
                canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
            } else if (radiusType == 2) {
                canvas.drawOval(left, top, right, bottom, paint);
            } else {
                canvas.drawRect(left, top, right, bottom, paint);
            }
            // Only the first column carries the dimension lines and labels.
            if (i == 0) {
                DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5}, 0);
                paint.setPathEffect(dashPathEffect);
                paint.setColor(Color.parseColor("#FF3F80F5"));

                float win = top - gapPx;
                canvas.drawLine(left, win, right, win, paint);
                // Clears the dash so the end ticks are solid.
                paint.setPathEffect(null);
                canvas.drawLine(left, win - textGap / 4f, left, win + textGap / 4f, paint);
                canvas.drawLine(right, win - textGap / 4f, right, win + textGap / 4f, paint);
                // This is float concatenation, so a width of 50 with mark "mm" reads "50.0mm".
                String m = width + mark;
                // Shrinks the shared textPaint 1 px at a time until the width label fits the
                // column. The reduced size also applies to the height label below.
                while (textPaint.measureText(m) > right - left){
                    textPaint.setTextSize(textPaint.getTextSize() - 1);
                }
                canvas.drawText(m, left +
                        columnWidth / 2f, textGap - textGap / 4f, textPaint);

                paint.setColor(Color.WHITE);

                paint.setPathEffect(dashPathEffect);
                paint.setColor(Color.parseColor("#FF3F80F5"));
                win = left - gapPx;
                canvas.drawLine(win, top, win, bottom, paint);
                paint.setPathEffect(null);
                canvas.drawLine(win - textGap / 4f, top, win + textGap / 4f, top, paint);
                canvas.drawLine(win - textGap / 4f, bottom, win + textGap / 4f, bottom, paint);

                // The rotation applies only to the height label. Restore brings the canvas back to
                // unrotated for the remaining columns.
                canvas.save();
                float h = top + (bottom - top) / 2f;
                canvas.rotate(-90, left - textGap / 4f, h);
                canvas.drawText(height + mark, left - gapPx / 2f, h - gapPx, textPaint);
                canvas.restore();

                // The same Paint fills the later columns, so it must be white again after the blue
                // annotation strokes.
                paint.setColor(Color.WHITE);
            }
        }
        return bitmap;
    }

    public static int getTextMinWidth(Context context, String text, float textSize
            , Typeface typeface, int spacing, boolean bold, boolean italic
            , boolean underline, boolean strikethrough, int orientation, int align
            , boolean multipleLines, boolean force2Scan, float letterSpacing, float lineSpacing
            , String colorStr, int smooth, boolean autoBreak) {
        TextView textView;

        // 3 uses the justifying view, which keeps LEFT gravity. 0 centers, 2 right-aligns, and
        // other values align left.
        if (align == 3) {
            textView = new JustifyTextView(context);
            textView.setGravity(Gravity.LEFT);
        } else {
            textView = new CustomTextView(context);
            switch (align) {
                case 0:
                    textView.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    textView.setGravity(Gravity.RIGHT);
                    break;
                default:
                    textView.setGravity(Gravity.LEFT);
                    break;
            }
        }

        textView.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

        if (textView instanceof CustomTextView) {
            ((CustomTextView) textView).setWordBreak(autoBreak);
        }

        textView.setText(text);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        textView.setLineSpacing(lineSpacing, 1.0f);
        textView.setLetterSpacing(letterSpacing);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (TextUtils.isEmpty(colorStr)){
            textView.setTextColor(Color.BLACK);
        }else {
            textView.setTextColor(Color.parseColor(colorStr));
            // force2Scan forces black only when a color was given, since an empty color is already
            // black. parseColor throws IllegalArgumentException on an unparsable string.
            if (force2Scan){
                textView.setTextColor(Color.BLACK);
            }
        }
        // smooth == 0 turns anti-aliasing and bitmap filtering on; any other value turns both off.
        textView.getPaint().setAntiAlias(smooth == 0);
        textView.getPaint().setFilterBitmap(smooth == 0);
        textView.getPaint().setFakeBoldText(bold);
        textView.getPaint().setUnderlineText(underline);
        textView.getPaint().setStrikeThruText(strikethrough);

        if (italic) {
            textView.getPaint().setTextSkewX(-0.25f);
        }
        int specWidth;
        int specHeight;
        // UNSPECIFIED imposes no width or height limit, so the view measures to its content.
        specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        specHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // If any character is in the CJK range, the whole text is replaced by the same number of
        // one fixed CJK character, so every character measures the same width.
        if (isChinese(text)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                sb.append("汉");
            }
            textView.setText(sb.toString());
        }
        textView.measure(specWidth, specHeight);
        // Returns the average width per character: 4 characters measured at 120 px give 30. Empty
        // text divides by 1 instead of 0.
        return textView.getMeasuredWidth() / (text.length() == 0 ? 1 : text.length());
    }

    public static int getTextMinHeight(Context context, String text, float textSize
            , Typeface typeface, int spacing, boolean bold, boolean italic
            , boolean underline, boolean strikethrough, int orientation, int align
            , boolean multipleLines, boolean force2Scan, float letterSpacing, float lineSpacing
            , String colorStr, int smooth, boolean autoBreak) {
        TextView textView;

        if (align == 3) {
            textView = new JustifyTextView(context);
            textView.setGravity(Gravity.LEFT);
        } else {
            textView = new CustomTextView(context);
            switch (align) {
                case 0:
                    textView.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    textView.setGravity(Gravity.RIGHT);
                    break;
                default:
                    textView.setGravity(Gravity.LEFT);
                    break;
            }
        }

        textView.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

        if (textView instanceof CustomTextView) {
            ((CustomTextView) textView).setWordBreak(autoBreak);
        }

        textView.setText(text);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        textView.setLineSpacing(lineSpacing, 1.0f);
        textView.setLetterSpacing(letterSpacing);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (TextUtils.isEmpty(colorStr)){
            textView.setTextColor(Color.BLACK);
        }else {
            textView.setTextColor(Color.parseColor(colorStr));
            if (force2Scan){
                textView.setTextColor(Color.BLACK);
            }
        }
        textView.getPaint().setAntiAlias(smooth == 0);
        textView.getPaint().setFilterBitmap(smooth == 0);
        textView.getPaint().setFakeBoldText(bold);
        textView.getPaint().setUnderlineText(underline);
        textView.getPaint().setStrikeThruText(strikethrough);

        if (italic) {
            textView.getPaint().setTextSkewX(-0.25f);
        }
        int specWidth;
        int specHeight;
        specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        specHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // There is no CJK substitution here, so the height covers every line of the actual text
        // with the given line spacing.
        textView.measure(specWidth, specHeight);
        return textView.getMeasuredHeight();
    }

    public static int getTextMinVerticalHeight(Context context, String text, float textSize
            , Typeface typeface, int spacing, boolean bold, boolean italic
            , boolean underline, boolean strikethrough, int orientation, int align
            , boolean multipleLines, boolean force2Scan, float letterSpacing, float lineSpacing
            , String colorStr, int smooth, boolean autoBreak) {
        TextView textView;
        if (align == 3) {
            textView = new JustifyTextView(context);
            textView.setGravity(Gravity.LEFT);
        } else {
            textView = new CustomTextView(context);
            switch (align) {
                case 0:
                    textView.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    textView.setGravity(Gravity.RIGHT);
                    break;
                default:
                    textView.setGravity(Gravity.LEFT);
                    break;
            }
        }
        textView.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

        if (textView instanceof CustomTextView) {
            ((CustomTextView) textView).setWordBreak(autoBreak);
        }

        textView.setText(text);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        textView.setLineSpacing(lineSpacing, 1.0f);
        textView.setLetterSpacing(letterSpacing);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (TextUtils.isEmpty(colorStr)){
            textView.setTextColor(Color.BLACK);
        }else {
            textView.setTextColor(Color.parseColor(colorStr));
            if (force2Scan){
                textView.setTextColor(Color.BLACK);
            }
        }
        textView.getPaint().setAntiAlias(smooth == 0);
        textView.getPaint().setFilterBitmap(smooth == 0);
        textView.getPaint().setFakeBoldText(bold);
        textView.getPaint().setUnderlineText(underline);
        textView.getPaint().setStrikeThruText(strikethrough);

        if (italic) {
            textView.getPaint().setTextSkewX(-0.25f);
        }

        if (isChinese(text)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                sb.append("汉");
            }
            textView.setText(sb.toString());
            // A spec of 0 means UNSPECIFIED mode with size 0, so the view measures to its content.
            textView.measure(0, 0);
            return textView.getMeasuredHeight();
        } else {
            // For text without CJK characters this returns the advance of one "A" with the
            // configured paint (size, bold flag, skew), not the view height.
            return (int) textView.getPaint().measureText("A");
        }
    }

    private static boolean isSingleLine(TextView textView, float textSize, int width) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        int specWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED);
        int specHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(specWidth, specHeight);
        // Laying the view out makes getLineCount reflect the measured width. The text size set
        // above stays on the passed view.
        textView.layout(0, 0, width, textView.getMeasuredHeight());

        return textView.getLineCount() == 1;
    }

    /**
     * 判断是否为汉字
     */
    public static boolean isChinese(String text) {
        String regEx = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(text);
        // Uses find, not matches, so one character in U+4E00–U+9FA5 anywhere is enough. Empty text
        // returns false.
        if (m.find()) {
            return true;
        } else {
            return false;
        }
    }

    public static Bitmap mergeInsertBitmap(Bitmap bitmap, float width, float height) {
        // Non-positive target sizes return null rather than a bitmap.
        if (width <= 0 || height <= 0) {
            return null;
        }
        int wWidth = bitmap.getWidth();
        int wHeight = bitmap.getHeight();

        // The ×100 and ÷100 cancel, leaving bitmap pixels per target unit for each axis.
        float b = (float) (wWidth * 100.0 / width / 100.0);
        float b2 = (float) (wHeight * 100.0 / height / 100.0);

        Bitmap newBitmap;
        // The axis with the larger ratio fills the new bitmap, and the other axis is padded to
        // reach width:height. A 200×100 bitmap with target 1×1 becomes 200×200.
        if (b > b2) {//宽度占满
            newBitmap = Bitmap.createBitmap(wWidth, (int) (wWidth * height / width), Bitmap.Config.ARGB_8888);
        } else {//高度占满
            newBitmap = Bitmap.createBitmap((int) (width * wHeight / height), wHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(newBitmap);

        canvas.drawColor(Color.WHITE);

        if (b > b2) {//宽度占满
            // Centers the bitmap along the padded axis on white; in that example it is drawn at y
            // = 50.
            canvas.drawBitmap(bitmap, 0, (newBitmap.getHeight() - bitmap.getHeight()) / 2f, null);
        } else {//高度占满
            canvas.drawBitmap(bitmap, (newBitmap.getWidth() - bitmap.getWidth()) / 2f, 0, null);
        }

        return newBitmap;
    }

    public static void saveLogToLocalFile(Context context, String message) {
        // Null or empty messages write nothing and leave the file as it is.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        String DIR_PATH = context.getFilesDir().getAbsolutePath();
        String FILE_NAME = "/log.txt";
        String filePath = DIR_PATH + FILE_NAME;
        File file = new File(filePath);

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            // Without append mode the stream truncates, so the file holds only the latest message.
            // getBytes uses the platform default charset.
            FileOutputStream writer = new FileOutputStream(file);
            writer.write(message.getBytes());
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算UPC校验位
     */
    public static Integer getUPCChecksum(String content) {
        int evenCount = 0;
        int oddCount = 0;
        // Index 0 counts as an odd position and gets weight 3. "01234567890" gives 20 × 3 + 25 =
        // 85, so the check digit is 10 − 5 = 5.
        for (int i = 0, len = content.length(); i < len; i++) {
            // Expects digits; getNumericValue gives other characters their own numeric value or
            // −1.
            int val = Character.getNumericValue(content.charAt(i));
            if (i % 2 == 0) {
                oddCount += val;
            } else {
                evenCount += val;
            }
        }
        int oddVal = oddCount * 3 + evenCount;

        int result = oddVal % 10;
        // A remainder of 0 stays 0, keeping the result in 0–9.
        if (result != 0) {
            return 10 - result;
        }
        return result;
    }

    private static void initBarcodeDefaultValues() {
        // Each call replaces the map. Keys are type codes, and insertion order doesn't matter in a
        // HashMap.
        barcodeDefaultValues = new HashMap<>();
        barcodeDefaultValues.put(0, "012345678905");
        barcodeDefaultValues.put(1, "01234565");
        barcodeDefaultValues.put(2, "12345670");
        barcodeDefaultValues.put(3, "1234567890128");
        barcodeDefaultValues.put(4, "1234567890");
        barcodeDefaultValues.put(5, "A123456789B");
        barcodeDefaultValues.put(6, "CODE39");
        barcodeDefaultValues.put(7, "CODE93");
        barcodeDefaultValues.put(8, "Code128");
        barcodeDefaultValues.put(16, "(01)12345678901231");
        barcodeDefaultValues.put(9, "PDF417");
        barcodeDefaultValues.put(10, "QR Code");
        barcodeDefaultValues.put(11, "DataMatrix");
        barcodeDefaultValues.put(12, "Aztec");
        barcodeDefaultValues.put(13, "MaxiCode");
        barcodeDefaultValues.put(14, "01234567890123");
        barcodeDefaultValues.put(15, "Micro QR");
        barcodeDefaultValues.put(17, "1234567890123456789012");
        barcodeDefaultValues.put(18, "123");
        barcodeDefaultValues.put(19, "123456");
        barcodeDefaultValues.put(20, "CODABLOCK-F");
        barcodeDefaultValues.put(21, "1234567890");
        barcodeDefaultValues.put(22, "CODE16K");
        barcodeDefaultValues.put(23, "123456789");
        barcodeDefaultValues.put(24, "Code 39 Extended");
        barcodeDefaultValues.put(25, "CODE49");
        barcodeDefaultValues.put(26, "CodeOne");
        barcodeDefaultValues.put(27, "Composite");
        barcodeDefaultValues.put(28, "(01)90012345678908(3103)001750");
        barcodeDefaultValues.put(29, "1501234567890");
        barcodeDefaultValues.put(30, "12345");
        barcodeDefaultValues.put(31, "GridMatrix");
        barcodeDefaultValues.put(32, "1234567890123456789");
        barcodeDefaultValues.put(33, "1231FZ13XHS");
        barcodeDefaultValues.put(34, "012345");
        barcodeDefaultValues.put(35, "LOGMARS");
        barcodeDefaultValues.put(36, "1234567890");
        barcodeDefaultValues.put(37, "376123456789012345");
        barcodeDefaultValues.put(38, "123456");
        barcodeDefaultValues.put(39, "12345678");
        barcodeDefaultValues.put(40, "1234567");
        barcodeDefaultValues.put(41, "123456789");
        barcodeDefaultValues.put(42, "12345678901");
        barcodeDefaultValues.put(43, "SAMPLE123");
        barcodeDefaultValues.put(44, "TELEPEN");
        barcodeDefaultValues.put(45, "12345678901234567890");
        barcodeDefaultValues.put(46, "123456789012345678901234567890123456");
    }

    public static boolean isBarcodeType(int type) {
        // Requires typeBarcode to be assigned; contains compares autoboxed Integer values.
        return typeBarcode.contains(type);
    }

    public static boolean isQRCodeType(int type) {
        return typeQRCode.contains(type);
    }

    private static void renderMiddleText(Canvas canvas, TextBox box, Paint mainPaint, double moduleWidth, double x1, int align, double y1, Paint.FontMetricsInt fontMetrics) {
        float textWidth = mainPaint.measureText(box.text);
        double blockWidth = box.width * moduleWidth;

        float leftPadding;
        double middlePadding;

        // Centered by default; 1 and 3 start at the left edge, and 2 right-aligns.
        leftPadding = (float) (blockWidth / 2 - textWidth / 2.0f);
        switch (align) {
            case 1: {
                leftPadding = 0f;
                break;
            }
            case 2: {
                leftPadding = (float) (blockWidth - textWidth);
                break;
            }
            case 3: {
                leftPadding = 0f;
                break;
            }
        }
        // Clamps only the left edge, so text wider than the block still overflows to the right.
        if (leftPadding < 0) {
            leftPadding = 0f;
        }
        if (align == 3) {
            //两端对齐
            middlePadding = (blockWidth - textWidth) / (double) (box.text.length() - 1);
            for (int index = 0; index < box.text.length(); index++) {

                String drawText = box.text.substring(index, index + 1);
                // Each character starts at index × (average character width + gap). In that
                // example the step is 15 + 13.33, so characters start at 0, 28.33, 56.67 and 85,
                // and the last ends at the block edge.
                canvas.drawText(drawText,
                        (float) (box.x * moduleWidth + x1 + leftPadding + (textWidth * 100.0f / box.text.length() / 100.0f + middlePadding) * index),
                        (float) y1, mainPaint);
            }
        } else {
            canvas.drawText(box.text, (float) (box.x * moduleWidth + x1 + leftPadding), (float) y1, mainPaint);
        }
    }

    private static void renderTextByPosition(Canvas canvas, TextBox box, Paint mainPaint, double moduleWidth, double x1, int align, double y1) {
        float textWidth = mainPaint.measureText(box.text);
        float left = (float) (box.x * moduleWidth + x1);
        // Positions the text by the box's own alignment. Null or LEFT keeps the box's left edge,
        // and no clamp stops text from starting left of it.
        if (box.alignment != null) {
            switch (box.alignment) {
                case CENTER: {
                    left += (float) (box.width * moduleWidth / 2.0f - textWidth / 2.0f);
                    break;
                }
                case RIGHT: {
                    left += (float) (box.width * moduleWidth - textWidth);
                    break;
                }
            }
        }

        canvas.drawText(box.text, left, (float) y1, mainPaint);
    }

    public static boolean isNumeric(String str) {
        for (int i = str.length(); --i >= 0; ) {
            int chr = str.charAt(i);
            // 48–57 are ASCII '0'–'9', so other Unicode digits fail. An empty string returns true.
            if (chr < 48 || chr > 57)
                return false;
        }
        return true;
    }
}
