package com.lee.editorpanel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.evbelor.qr.QRCode;
import com.evbelor.qr.QREncode;
import com.lee.editorpanel.CustomTextView;
import com.lee.editorpanel.Information;
import com.lee.editorpanel.JustifyTextView;
import com.lee.editorpanel.QMUIVerticalTextView;
import java.util.Hashtable;

import uk.org.okapibarcode.OkapiUi;
import uk.org.okapibarcode.backend.OkapiException;
import uk.org.okapibarcode.backend.Symbol;

/**
 * 图片工具类
 */
public class ImageUtils {
    /**
     * Error correction levels for codeType 10, looked up by dataFormat. A dataFormat with no entry
     * adds no hint.
     */
    private static SparseArray<ErrorCorrectionLevel> level;
    /**
     * Symbologies encoded by BarcodeBuilder, keyed by codeType. Any codeType without an entry is
     * rendered through Okapi. The array starts empty.
     */
    private static SparseArray<BarcodeFormat> barcodeFormat = new SparseArray<>();


    /**
     * Lays the text out in an off-screen TextView and returns only its size as a RectF at the
     * origin; nothing is drawn. textAlignment codes: 0 center, 1 left, 2 right, 3 justify, 4
     * stretch, and anything else is left.
     */
    public static RectF decodeAutoTextBounds(Context context, String data, float fontSize, Typeface tf, int letterSpace, boolean isBold,
                                             boolean isItalic, boolean isHasUnderLine, boolean isLine, int width, int textAlignment, boolean isAllJustify, boolean isInverse,
                                             float letterSpacing, float linSpace, String color, int bitmapMode) throws Exception {
        TextView textView;
        // Justify needs JustifyTextView. The other modes only differ by gravity, and stretch (4)
        // gets its horizontal scale set further down.
        if (textAlignment == 3) {
            textView = new JustifyTextView(context);
            textView.setGravity(Gravity.LEFT);
        } else {
            textView = new CustomTextView(context);
            switch (textAlignment) {
                case 0:
                    textView.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    textView.setGravity(Gravity.RIGHT);
                    break;
                case 1:
                default:
                    textView.setGravity(Gravity.LEFT);
                    break;
            }
        }
        textView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        CharSequence etstring = data;
        textView.setText(etstring);
        if (tf != null) {
            textView.setTypeface(tf);
        }

        textView.setLineSpacing(linSpace, 1);
        textView.setLetterSpacing(letterSpacing);
        //设置字体的大小
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        //画笔颜色
        if (TextUtils.isEmpty(color)) {
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setTextColor(Color.parseColor(color));
            // Inverse mode always lays the text out in black, whatever color was passed.
            if (isInverse) {
                textView.setTextColor(Color.BLACK);
            }
        }
        //画笔
        textView.getPaint().setAntiAlias(bitmapMode == 0);
        textView.getPaint().setFilterBitmap(bitmapMode == 0);
        textView.getPaint().setFakeBoldText(isBold);
        //是否有下划线和删除线

        if (textView instanceof JustifyTextView) {
            JustifyTextView justifyTextView = (JustifyTextView) textView;
            // isHasUnderLine drives the strike-through and isLine drives the underline, the same
            // way in both branches.
            justifyTextView.setDeleteLine(isHasUnderLine);
            justifyTextView.setUnderline(isLine);
        } else {
            textView.getPaint().setUnderlineText(isLine);
            textView.getPaint().setStrikeThruText(isHasUnderLine);
        }
        if (isItalic) {
            // Italic is faked with a horizontal skew, so it works even when the typeface has no
            // italic style.
            textView.getPaint().setTextSkewX(-0.25f);
        }
        // A width of 0 means "fit the text": the unwrapped width of its widest line. Widths above
        // 5000 are also replaced by that width, plus a 200 px margin.
        if (width == 0) {
            width = (int) Layout.getDesiredWidth(data, textView.getPaint());
            textView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (width > 5000) {
            width = (int) Layout.getDesiredWidth(data, textView.getPaint()) + 200;
            textView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // setWidth pins both minimum and maximum width, so the UNSPECIFIED measure below still
        // wraps at this width.
        textView.setWidth(width);
        //解决图片不拉伸的问题
        if (textAlignment == 4) {
            // Stretch mode scales glyphs horizontally so the widest line fills the width. With a
            // single line the measured text width is used as is.
            String[] lineTxt = data.split("\n");
            float ff = 0;
            if (lineTxt.length == 1) {
                ff = textView.getPaint().measureText(data);
            } else {
                for (String item : lineTxt) {
                    float f = textView.getPaint().measureText(item);
                    if (ff < f) {
                        ff = f;
                    }
                }
                // With several lines, the widest line is capped at the width, and 0 falls back to
                // the width, which gives a scale of 1.
                if (ff > width || ff == 0) {
                    ff = width;
                }
                textView.setText(data);
            }
            float size = decodeTextWidth(context, fontSize, tf, data, isBold, isItalic, isHasUnderLine, isLine, width, textAlignment, isAllJustify, isInverse, letterSpacing, linSpace, color, ff);
            // The horizontal scale is width divided by the widest line. For example, width 300 and
            // a widest line of 250 give 1.2.
            ff = width * 10000f / ff / 10000;
            textView.setTextScaleX(ff);
            // decodeTextWidth may report more than the width. In that case the scale shrinks in
            // proportion, minus 0.01 of slack. For example, 300 * 1.2 / 400 - 0.01 = 0.89.
            if (size > width) {
                float val = width * ff / size - 0.01f;
                Log.e("decodeAutoTextBitmap", "size:" + val + " radio:" + ff + " width:" + width + " contentWidth:" + size + "");
                textView.setTextScaleX(val);
            }
        }
        // Both specs are UNSPECIFIED, so the height comes from the wrapped text. layout then
        // forces the final width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthSpec, heightSpec);
        if (textAlignment == 3) {
            textView.layout(0, 0, width, textView.getMeasuredHeight());
        } else {
            textView.layout(0, 0, width, textView.getMeasuredHeight());
        }
        // This counts pixels, not bytes. If the count exceeds Information.getFreeMemory(), the
        // method throws instead of returning bounds.
        int bitmapSize = textView.getWidth() * textView.getHeight();
        if (bitmapSize > Information.getFreeMemory()) {
            throw new Exception("Target bitmap size will cause OutOfMemoryException");
        }
        int height = textView.getHeight();
        int fontwidth  = textView.getWidth();
        RectF ipimage = new RectF(0, 0, fontwidth, height);
        return ipimage;
    }

    /**
     * Draws the text vertically into a bitmap.
     **/
    public static Bitmap decodeAutoTextVerticalBitmap(Context context, String data, float fontSize, Typeface tf, boolean isBold,
                                                      boolean isItalic, boolean isHasUnderLine, boolean isLine, int height, int width, int textAlignment, boolean isAllJustify, boolean isInverse,
                                                      float letterSpacing, float linSpace, String color, int bitmapMode, boolean sdcard) throws Exception {

        QMUIVerticalTextView textView;
        textView = new QMUIVerticalTextView(context);
        // This mapping swaps 0 and 1 for QMUIVerticalTextView and passes 2 to 4 through. Unknown
        // codes become 0.
        switch (textAlignment) {                                    //文本对齐模式
            case 4:
                textView.setJustifyType(4);        //文本拉伸模式
                break;
            case 3:
                textView.setJustifyType(3);
                break;
            case 2:
                textView.setJustifyType(2);
                break;
            case 0:
                textView.setJustifyType(1);
                break;
            case 1:
                textView.setJustifyType(0);
                break;
            default:
                textView.setJustifyType(0);
                break;
        }

        // The height is fixed and the width follows the text, since the columns grow sideways.
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        CharSequence etstring = data;
        textView.setText(etstring);
        if (tf != null) {
            textView.setTypeface(tf);
        }

        textView.setLineSpacing(linSpace, 1);
        textView.setLetterSpacing(letterSpacing);
        //设置字体的大小
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        //画笔颜色
        if (TextUtils.isEmpty(color)) {
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setTextColor(Color.parseColor(color));
            if (isInverse) {
                textView.setTextColor(Color.BLACK);
            }
        }
        //画笔
        textView.getPaint().setAntiAlias(bitmapMode == 0);
        textView.getPaint().setFilterBitmap(bitmapMode == 0);
        textView.getPaint().setFakeBoldText(isBold);
        //是否有下划线和删除线
        textView.getPaint().setUnderlineText(isLine);
        textView.getPaint().setStrikeThruText(isHasUnderLine);
        if (isItalic) {
            textView.getPaint().setTextSkewX(-0.25f);
        }
         textView.setHeight(height);
        Log.e("decodeAutoTextBitmap", "decodeAutoTextBitmap: " + height + " " + data);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // The height is EXACTLY the requested one. The measured width decides the bitmap width.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY);
        textView.measure(widthSpec, heightSpec);
        textView.layout(0, 0, textView.getMeasuredWidth(), height);

        int bitmapSize = textView.getWidth() * textView.getHeight();
        if (bitmapSize > Information.getFreeMemory()) {
            throw new Exception("Target bitmap size will cause OutOfMemoryException");
        }
        int bitmapHeight = textView.getHeight();
        int bitmapWidth = textView.getWidth();

        // This is read after layout, because the value depends on the laid-out columns. Stretch
        // mode uses it below.
        float measureHeight = textView.getMaxMeasureHeight();
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Inverse mode fills the canvas opaque before drawing the black text, and invertBitmap
        // runs only after any mirroring.
        if(isInverse){
            canvas.drawColor(Color.WHITE);
            if(color != null){
                canvas.drawColor(Color.CYAN);
            }
        }else{
            canvas.drawColor(0x00FFFFFF);
        }
        textView.draw(canvas);
        // Mirroring and inversion happen before the stretch crop, so the crop takes the top rows
        // of the already transformed image.
        if (isAllJustify) {
            bitmap = toVerticalMirror(bitmap);
        }
        if(isInverse){
            bitmap = invertBitmap(bitmap);
        }
        // Stretch mode crops to the text's own height, then scales that strip back to the full
        // height. For example, text 150 px high in 200 px is stretched by 4/3.
        if (textAlignment == 4 && measureHeight < height) {
            return scaleBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, (int) measureHeight), bitmapWidth, (float) height);
        }
        return bitmap;

    }

        /**
         * Draws the text vertically into a bitmap of the given width and height.
         **/
        public static Bitmap decodeAutoTextVerticalBitmapFix(Context context, String data, float fontSize, Typeface tf, boolean isBold,
                                                             boolean isItalic, boolean isHasUnderLine, boolean isLine, int height, int width, int textAlignment, boolean isAllJustify, boolean isInverse,
                                                             float letterSpacing, float linSpace, String color,  int bitmapMode, boolean sdcard) throws Exception {

            QMUIVerticalTextView textView;
            textView = new QMUIVerticalTextView(context);
            switch (textAlignment) {                                    //文本对齐模式
                case 4:
                    textView.setJustifyType(4);        //文本拉伸模式
                    break;
                case 3:
                    textView.setJustifyType(3);
                    break;
                case 2:
                    textView.setJustifyType(2);
                    break;
                case 0:
                    textView.setJustifyType(1);
                    break;
                case 1:
                    textView.setJustifyType(0);
                    break;
                default:
                    textView.setJustifyType(0);
                    break;
            }

            // Unlike decodeAutoTextVerticalBitmap, both dimensions are fixed here. The width
            // parameter is used and measured EXACTLY.
            textView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            CharSequence etstring = data;
            textView.setText(etstring);
            if (tf != null) {
                textView.setTypeface(tf);
            }

            textView.setLineSpacing(linSpace, 1);
            textView.setLetterSpacing(letterSpacing);
            //设置字体的大小
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            //画笔颜色
            if (TextUtils.isEmpty(color)) {
                textView.setTextColor(Color.BLACK);
            } else {
                textView.setTextColor(Color.parseColor(color));
                if (isInverse) {
                    textView.setTextColor(Color.BLACK);
                }
            }
            //画笔
            textView.getPaint().setAntiAlias(bitmapMode == 0);
            textView.getPaint().setFilterBitmap(bitmapMode == 0);
            textView.getPaint().setFakeBoldText(isBold);
            //是否有下划线和删除线
            textView.getPaint().setUnderlineText(isLine);
            textView.getPaint().setStrikeThruText(isHasUnderLine);
            if (isItalic) {
                textView.getPaint().setTextSkewX(-0.25f);
            }
            textView.setHeight(height);
            textView.setWidth(width);
            Log.e("decodeAutoTextBitmap", "decodeAutoTextBitmap: " + height + " " + data);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width,
                    View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(height,
                    View.MeasureSpec.EXACTLY);
            textView.measure(widthSpec, heightSpec);
            textView.layout(0, 0, textView.getMeasuredWidth(), height);

            int bitmapSize = textView.getWidth() * textView.getHeight();
            if (bitmapSize > Information.getFreeMemory()) {
                throw new Exception("Target bitmap size will cause OutOfMemoryException");
            }
            int bitmapHeight = textView.getHeight();
            int bitmapWidth = textView.getWidth();

            float measureHeight = textView.getMaxMeasureHeight();
            // keep at least one line of text in height
            float linSpaceHeight = textView.getPaint().getFontSpacing();
            // If the height is less than one line's font spacing, the bitmap is grown to that
            // spacing so a line can still fit.
            if (linSpaceHeight > bitmapHeight) {
                 bitmapHeight = (int) linSpaceHeight;
                 textView.setHeight(bitmapHeight);
            }
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if(isInverse){
                canvas.drawColor(Color.WHITE);
                if(color != null){
                    canvas.drawColor(Color.CYAN);
                }
            }else{
                canvas.drawColor(0x00FFFFFF);
            }
            textView.draw(canvas);
            if (isAllJustify) {
                bitmap = toVerticalMirror(bitmap);
            }
            if(isInverse){
                bitmap = invertBitmap(bitmap);
            }
            if (textAlignment == 4 && measureHeight < height) {
                return scaleBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, (int) measureHeight), bitmapWidth, (float) height);
            }
            return bitmap;

    }


    /**
     * 创建条形码
     *
     */
    public static Bitmap decodeBarcodeBitmap(Context context, String data, int codeType, int width, int height, int dataFormat, float fontSize, int barcodePosition, int fontAlign, String color, int gs1codeMode, int bitmapMode, boolean asalign, Typeface tf) {
        TextView textView;
        Bitmap textBitmap = null;
        // fontAlign uses the same codes as the text methods, except that justify text is centered
        // and unknown codes center.
        if (fontAlign == 3) {
            try {
                textView = new JustifyTextView(context);
                textView.setGravity(Gravity.CENTER);
            } catch (Exception e) {
                return null;
            }
        } else {
            try {
                textView = new TextView(context);
                switch (fontAlign) {
                    case 2:
                        textView.setGravity(Gravity.RIGHT);
                        break;
                    case 1:
                        textView.setGravity(Gravity.LEFT);
                        break;
                    case 0:
                        textView.setGravity(Gravity.CENTER);
                        break;
                    default:
                        textView.setGravity(Gravity.CENTER);
                        break;
                }
            } catch (Exception e) {
                return null;
            }
        }
        int fontBitmapHeight = 0;
        int bitmapSize;
        Bitmap finalBitmap;
        try {
            textView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            CharSequence etstring = data;
            textView.setText(etstring);

            textView.setWidth(width);
            textView.setBackgroundColor(0x00FFFFFF);
            textView.getPaint().setAntiAlias(bitmapMode == 0);
            textView.getPaint().setFilterBitmap(bitmapMode == 0);
            textView.setTypeface(tf);
            //画笔颜色
            if (TextUtils.isEmpty(color)) {
                textView.setTextColor(Color.BLACK);
            } else {
                textView.setTextColor(Color.parseColor(color));
            }

            // codeType 16 (GS1-128) strips parentheses first, then re-inserts AIs in the chosen
            // style. Unknown gs1codeMode values keep the stripped text.
            if (codeType == 16) {
                etstring = etstring.toString().replaceAll("[()]", "");
                switch (gs1codeMode) {
                    case 0:
                        //括号模式
                        etstring = getGs1128ContentWithBracketsAi(etstring.toString());
                        break;
                    case 1:
                        //空格模式
                        etstring = getGs1128ContentWithSpaceAi(etstring.toString());
                        break;
                    case 2:
                        //无ai模式
                        etstring = getGs1128ContentWithNoneAi(etstring.toString());
                        break;
                }
                textView.setText(etstring);
            }
            //设置字体的大小
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

            int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            textView.measure(widthSpec, heightSpec);
            textView.layout(0, 0, width, textView.getMeasuredHeight());
            // text height from the font metrics; multi-line text uses the measured height
            Paint.FontMetricsInt fm = textView.getPaint().getFontMetricsInt();
            // A single line's height is taken from the font metrics (bottom - top). Only raw data
            // containing "\n" uses the measured multi-line height.
            fontBitmapHeight = fm.bottom - fm.top;
            if (!TextUtils.isEmpty(data) && data.contains("\n")) {
                fontBitmapHeight = textView.getMeasuredHeight();
            }
            //文字的占的bitmap块
            textBitmap = Bitmap.createBitmap(width, fontBitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas textCanvas = new Canvas(textBitmap);
            textCanvas.drawColor(0x00FFFFFF);
            textView.draw(textCanvas);
            // When the final width * height pixel count is too large, an error image is returned
            // instead.
            bitmapSize = width * height;
            if (bitmapSize > Information.getFreeMemory()) {
                return decodeErrorImage(context, codeType, width, height);
            }
            //最终返回的bitmap块
            finalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (RuntimeException e) {
            return null;
        } catch (Exception e) {
            return null;
        }

        // The code gets whatever height the text leaves, clamped at 0. GS1-128 takes the full
        // height because its renderer draws its own caption.
        int bitmapHeight = height - fontBitmapHeight;
        if (bitmapHeight < 0) {
            bitmapHeight = 0;
        }
        if (codeType == 16) {
            bitmapHeight = height;
        }
        try {
            if (bitmapSize > Information.getFreeMemory()) {
                throw new Exception("Target bitmap size will cause OutOfMemoryException");
            }
            // The code is rendered without text. For codeType 16 the result already includes the
            // caption and is returned without compositing.
            Bitmap codeBitmap = decodeBitmap(context, data, codeType, width, bitmapHeight, dataFormat, color, fontSize, asalign, bitmapMode, tf, fontAlign, false, gs1codeMode);
            if (codeType == 16) {
                return codeBitmap;
            }

            Canvas singleCanvas = new Canvas(finalBitmap);
            // barcodePosition 1 puts the text under the code and 2 puts it above. 0 or any other
            // value re-encodes the code at the full height with no text.
            switch (barcodePosition) {
                case 1:
                    if (codeBitmap == null) {
                        singleCanvas.drawBitmap(textBitmap, 0, 0, null);
                    } else {
                        // A code narrower or wider than the target is stretched to the width,
                        // keeping its own height.
                        if (codeBitmap.getWidth() != width) {
                            codeBitmap = scaleBitmap(codeBitmap, width, codeBitmap.getHeight());
                        }
                        singleCanvas.drawBitmap(codeBitmap, 0, 0, null);
                        // The text uses the TextView paint, so anti-aliasing follows bitmapMode.
                        singleCanvas.drawBitmap(textBitmap, 0, codeBitmap.getHeight(), textView.getPaint());
                    }
                    break;
                case 2:
                    if (codeBitmap == null) {
                        singleCanvas.drawBitmap(textBitmap, 0, 0, null);
                    } else {
                        if (codeBitmap.getWidth() != width) {
                            codeBitmap = scaleBitmap(codeBitmap, width, codeBitmap.getHeight());
                        }
                        singleCanvas.drawBitmap(codeBitmap, 0, textBitmap.getHeight(), null);
                        singleCanvas.drawBitmap(textBitmap, 0, 0, textView.getPaint());
                    }
                    break;
                case 0:
                default:
                    Bitmap bitmap = decodeBitmap(context, data, codeType, width, height, dataFormat, color, fontSize, asalign, bitmapMode, tf, fontAlign, false, gs1codeMode);
                    if(bitmap.getWidth() != width){
                        bitmap = scaleBitmap(bitmap, width, bitmap.getHeight());
                    }
                    return bitmap;
            }
            return finalBitmap;
        } catch (Exception e) {
            // On any failure the composite is returned as it stands, possibly blank or half drawn.
            return finalBitmap;
        }
    }

    /**
     * 创建barcode的二维码
     *
     */
    public static Bitmap decodeBitmap(Context context, String data, int codeType, int width, int height, int dataFormat, String color, float fontSize, boolean asalign, int bitmapMode, Typeface tf, int textAlign, boolean sdcard, int gs1codeMode) {
        // MARGIN 0 together with deleteWhite below means the bitmap edges are the outermost
        // modules.
        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        //qrcode fault level
        if(dataFormat != 0){
            // codeType 9 always receives dataFormat as an Integer hint, including 0. codeType 10
            // gets a hint only for a non-zero dataFormat that has a level entry.
            if (9 == codeType) {
                hints.put(EncodeHintType.ERROR_CORRECTION, dataFormat);
            } else if (10 == codeType) {
                ErrorCorrectionLevel value = level.get(dataFormat);
                if (value != null) {
                    hints.put(EncodeHintType.ERROR_CORRECTION, value);
                }
            }
        }else{
            if (9 == codeType) {
                hints.put(EncodeHintType.ERROR_CORRECTION, (int) dataFormat);
            }
        }

        //编码
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //设置边距
        hints.put(EncodeHintType.MARGIN, 0);

        Bitmap bm = null;
        try {
            if (codeType == 15) {
                // Micro QR is drawn at a whole-number module size. For example, 21 modules in 100
                // px give num 4, an 84 px symbol.
                int minsize = Math.min(width, height);
                QRCode qrCode = QREncode.QRcodeEncodeStringMQR(data, 2, 0, 2, 1);
                // If the symbol has more modules than minsize, num is 0. createBitmap then throws,
                // and the error image is returned.
                int num = minsize / qrCode.width;
                int length = qrCode.width * num * qrCode.width * num;
                int[] arrData = new int[length];
                // each module becomes a num x num block
                for (int y = 0; y < qrCode.width; y++) {
                    for (int x = 0; x < qrCode.width; x++) {
                        byte val = qrCode.data[x + y * qrCode.width];
                        for (int i = y * num; i < y * num + num; i++) {
                            for (int j = 0; j < num; j++) {
                                // The row stride is qrCode.width * num. Module (x, y) fills rows
                                // y*num to y*num+num-1 and columns x*num to x*num+num-1.
                                arrData[i * qrCode.width * num + x * num + j] = val;
                            }
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(qrCode.width * num, qrCode.width * num, Bitmap.Config.ARGB_8888);
                Bitmap bitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                int[] pixels = new int[qrCode.width * num * qrCode.width * num];
                for (int y = 0; y < qrCode.width * num; y++) {
                    for (int x = 0; x < qrCode.width * num; x++) {
                        int value = arrData[x + y * qrCode.width * num];
                        // Only the low bit of a module byte marks it dark. Light modules are fully
                        // transparent.
                        if ((value & 1) == 1) {
                            pixels[x + y * num * qrCode.width] = 0xFF000000;
                        } else {
                            pixels[x + y * num * qrCode.width] = 0x00FFFFFF;
                        }
                    }
                }
                bitmap.setPixels(pixels, 0, qrCode.width * num, 0, 0, qrCode.width * num, qrCode.width * num);
                if (!TextUtils.isEmpty(color)) {
                    bitmap = IconUtils.setSingleColorImage(bitmap, color);
                }
                Canvas canvas = new Canvas(bitmap2);
                canvas.drawColor(0x00000000);
                // The leftover space is split evenly on both sides. For example, (100 - 84) / 2 =
                // 8 px.
                canvas.drawBitmap(bitmap, (width - (qrCode.width * num)) / 2f, (height - (qrCode.width * num)) / 2f, null);
                return bitmap2;
            } else {
                BarcodeBuilder writer = new BarcodeBuilder();
                // The square DataMatrix hint is added here, before the branch. Only the
                // BarcodeBuilder path below receives it.
                if (11 == codeType) {
                    hints.put(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_SQUARE);
                }
                // GS1-128 goes through Okapi with the text parameters, because the caption is
                // rendered with the symbol.
                if (16 == codeType) {
                    bm = getOkApiUiBitmap(context, width, height, fontSize, textAlign, color, bitmapMode, tf, OkapiUi.getNewSymbol(getGs1128Content(data), codeType), sdcard, true, gs1codeMode);
                } else if (null == barcodeFormat.get(codeType)) {
                    try {
                        Symbol symbol = OkapiUi.getNewSymbol(data, codeType);
                        bm = createOkapiBitmap(symbol, width, height, color);
                    } catch (OkapiException e) {
                        bm = decodeErrorImage(context, codeType, width, height);
                    }
                } else {
                    BitMatrix bitMatrix;
                    // asalign keeps every module a whole number of pixels. The encoded width is
                    // chosen from the minimum width rather than the requested one.
                    if (asalign) {
                        int barcodeWidth;
                        BarcodeFormat format = barcodeFormat.get(codeType);
                        try {
                            barcodeWidth = writer.getMinWidth(data, format, codeType, width, height, hints);
                        } catch (Exception e) {
                            return decodeErrorImage(context, codeType, width, height);
                        }

                        // round the width to a whole multiple of the minimum barcode width
                        int num = (width / barcodeWidth) * barcodeWidth;
                        if ((width % barcodeWidth) > barcodeWidth / 2) {
                            num = num + barcodeWidth;
                        }
                        // A width below half the minimum would round to 0, so one minimum width is
                        // used instead.
                        if (num <= 0) {
                            num = barcodeWidth;
                        }
                        // The width passed is one less than the multiple.
                        bitMatrix = writer.encode(data, barcodeFormat.get(codeType), num - 1, height, hints);
                    } else {
                        bitMatrix = writer.encode(data, barcodeFormat.get(codeType), width, height, hints);
                    }
                    // The white border is trimmed first, so that any scaling below stretches only
                    // the bars.
                    BitMatrix trimmedMatrix = deleteWhite(bitMatrix);
                    bm = writer.createBitmap(trimmedMatrix);
                    // Without asalign, the trimmed code is scaled to exactly width x height. With
                    // asalign, the size from the rounded width is kept.
                    if (!asalign) {
                        bm = scaleBitmapWithInterpolation(bm, width, height, false);
                    }
                }

                // Tinting runs last, after trimming and scaling.
                if (!TextUtils.isEmpty(color)) {
                    bm = IconUtils.setSingleColorImage(bm, color);
                }
                return bm;
            }
        } catch (RuntimeException e) {
        } catch (Exception e) {
        }

        // Any exception in either path, including a zero-size bitmap, ends here as the error
        // image.
        return decodeErrorImage(context, codeType, width, height);

    }




}
