package com.lee.editorpanel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;

import uk.org.okapibarcode.OkapiUi;
import uk.org.okapibarcode.backend.Symbol;
import uk.org.okapibarcode.graphics.TextBox;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lee.editorpanel.Align;
import com.lee.editorpanel.CustomTextView;
import com.lee.editorpanel.Information;
import com.lee.editorpanel.JustifyTextView;
import java.util.Collections;
import uk.org.okapibarcode.graphics.Rectangle;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.evbelor.qr.QRCode;
import com.evbelor.qr.QREncode;
import com.lee.editorpanel.QMUIVerticalTextView;
import java.util.Hashtable;
import uk.org.okapibarcode.backend.OkapiException;
import androidx.core.content.ContextCompat;
import com.google.zxing.WriterException;
import com.lee.editorpanel.R;
import java.util.Objects;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import com.lee.editorpanel.LabelBackgroundScaleType;
import com.lee.editorpanel.utils.gs1utils.ApplicationIdentifier;
import com.lee.editorpanel.utils.gs1utils.ElementStrings;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 图片工具类
 */

public class ImageUtils {
    public static final int ARGB_8888_DOT_PER_MB = 2097152;
    private static final float DEFAULT_ITALIC_DEGREE = -0.25F;
    // 默认显示
    public static final int SHOW_TYPE_DEFAULT = 0x00;
    // 打印显示
    public static final int SHOW_TYPE_PRINT = 0x01;

    /**
     * Sample content per code type, filled by initBarcodeDefaultValues at the end of the static
     * block and read only through getBarcodeDefaultValue, which falls back to "1234567890" for a
     * code with no entry.
     */
    private static Map<Integer, String> barcodeDefaultValues;
    /**
     * Symbologies encoded by BarcodeBuilder, keyed by codeType. Any codeType without an entry is
     * rendered through Okapi. The array starts empty.
     */
    // 条码类型与zxing格式的对应，null表示zxing不支持
    private static SparseArray<BarcodeFormat> barcodeFormat = new SparseArray<>();
    /**
     * Error correction levels for codeType 10, looked up by dataFormat. A dataFormat with no entry
     * adds no hint.
     */
    // 纠错百分比与二维码纠错等级的对应
    private static SparseArray<ErrorCorrectionLevel> level;
    /**
     * This must hold the 1D type codes before decodeErrorImage runs, since that method calls
     * contains on it.
     */
    // 一维码类型
    private static ArrayList<Integer> typeBarcode;
    // 二维码类型
    private static ArrayList<Integer> typeQRCode;

    static {
        // SparseArray.get returns null both for a key mapped to null and for a missing key, so in
        // decodeBitmap either case takes the Okapi path. This field's initializer runs before the
        // static block because static initializers run in textual order.
        barcodeFormat.put(0, BarcodeFormat.UPC_A);
        barcodeFormat.put(1, BarcodeFormat.UPC_E);
        barcodeFormat.put(2, BarcodeFormat.EAN_8);
        barcodeFormat.put(3, BarcodeFormat.EAN_13);
        barcodeFormat.put(4, BarcodeFormat.ITF);
        barcodeFormat.put(5, BarcodeFormat.CODABAR);
        barcodeFormat.put(6, BarcodeFormat.CODE_39);
        barcodeFormat.put(7, BarcodeFormat.CODE_93);
        barcodeFormat.put(8, BarcodeFormat.CODE_128);
        // Code 16 maps to null, but decodeBitmap tests for 16 before the null test and draws it
        // through getOkApiUiBitmap from bracketed GS1 content, so it never reaches
        // createOkapiBitmap.
        barcodeFormat.put(16, null);
        barcodeFormat.put(9, BarcodeFormat.PDF_417);
        barcodeFormat.put(10, BarcodeFormat.QR_CODE);
        barcodeFormat.put(11, BarcodeFormat.DATA_MATRIX);
        barcodeFormat.put(12, BarcodeFormat.AZTEC);
        barcodeFormat.put(13, BarcodeFormat.MAXICODE);
        barcodeFormat.put(14, BarcodeFormat.RSS_14);
        barcodeFormat.put(15, null);
        barcodeFormat.put(17, null);
        barcodeFormat.put(18, null);
        barcodeFormat.put(19, null);
        barcodeFormat.put(20, null);
        barcodeFormat.put(21, null);
        barcodeFormat.put(22, null);
        barcodeFormat.put(23, null);
        barcodeFormat.put(24, null);
        barcodeFormat.put(25, null);
        barcodeFormat.put(26, null);
        barcodeFormat.put(27, null);
        // Code 28 is the only code above 14 that has a zxing format. Every other code from 15 to
        // 46 is null and is drawn by Okapi, apart from 15, which decodeBitmap sends to QREncode
        // first.
        barcodeFormat.put(28, BarcodeFormat.RSS_EXPANDED);
        barcodeFormat.put(29, null);
        barcodeFormat.put(30, null);
        barcodeFormat.put(31, null);
        barcodeFormat.put(32, null);
        barcodeFormat.put(33, null);
        barcodeFormat.put(34, null);
        barcodeFormat.put(35, null);
        barcodeFormat.put(36, null);
        barcodeFormat.put(37, null);
        barcodeFormat.put(38, null);
        barcodeFormat.put(39, null);
        barcodeFormat.put(40, null);
        barcodeFormat.put(41, null);
        barcodeFormat.put(42, null);
        barcodeFormat.put(43, null);
        barcodeFormat.put(44, null);
        barcodeFormat.put(45, null);
        barcodeFormat.put(46, null);
        // Keys are error-correction percentages. decodeBitmap looks dataFormat up here only for
        // code 10: 7 gives L, 15 M, 25 Q and 30 H, and a value such as 20 finds no entry and adds
        // no ERROR_CORRECTION hint.
        level = new SparseArray<>();
        level.put(7, ErrorCorrectionLevel.L);
        level.put(15, ErrorCorrectionLevel.M);
        level.put(25, ErrorCorrectionLevel.Q);
        level.put(30, ErrorCorrectionLevel.H);
        // Checked code by code, each type from 0 to 46 belongs to exactly one of typeBarcode and
        // typeQRCode. decodeErrorImage and isBarcodeType read this list, and decodeErrorImage
        // draws a Code 128 sample for these codes.
        typeBarcode = new ArrayList<>();
        typeBarcode.add(0);
        typeBarcode.add(1);
        typeBarcode.add(2);
        typeBarcode.add(3);
        typeBarcode.add(4);
        typeBarcode.add(5);
        typeBarcode.add(6);
        typeBarcode.add(7);
        typeBarcode.add(8);
        typeBarcode.add(16);
        typeBarcode.add(17);
        typeBarcode.add(19);
        typeBarcode.add(20);
        typeBarcode.add(21);
        typeBarcode.add(22);
        typeBarcode.add(23);
        typeBarcode.add(24);
        typeBarcode.add(25);
        typeBarcode.add(28);
        typeBarcode.add(29);
        typeBarcode.add(30);
        typeBarcode.add(32);
        typeBarcode.add(33);
        typeBarcode.add(34);
        typeBarcode.add(35);
        typeBarcode.add(36);
        typeBarcode.add(37);
        typeBarcode.add(38);
        typeBarcode.add(39);
        typeBarcode.add(40);
        typeBarcode.add(41);
        typeBarcode.add(42);
        typeBarcode.add(43);
        typeBarcode.add(44);
        typeBarcode.add(45);
        typeBarcode.add(46);
        // The 2D family read by isQRCodeType. Any code not in typeBarcode, including these, gets
        // the QR sample in decodeErrorImage.
        typeQRCode = new ArrayList<>();
        typeQRCode.add(9);
        typeQRCode.add(10);
        typeQRCode.add(11);
        typeQRCode.add(12);
        typeQRCode.add(13);
        typeQRCode.add(14);
        typeQRCode.add(15);
        typeQRCode.add(18);
        typeQRCode.add(26);
        typeQRCode.add(27);
        typeQRCode.add(31);
        // Runs last in the static block, so barcodeDefaultValues exists before any static method
        // can be called.
        initBarcodeDefaultValues();
    }

    /**
     * Every member is static, so the class is never instantiated.
     */
    private ImageUtils() {
    }

    /**
     * 添加白色底
     *
     * @param originBitmap
     * @return
     */
    public static Bitmap addWhiteBg(Bitmap originBitmap) {
        // Null input returns null. Otherwise the original is drawn over an opaque white fill of
        // the same size, so transparent pixels come out white and half-transparent ones are
        // blended toward white.
        if (null == originBitmap) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(originBitmap.getWidth(), originBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 设置底为白色
        canvas.drawColor(Color.WHITE);
        // A null paint draws the source at full opacity with the default source-over blending,
        // which is what produces the blend over white.
        canvas.drawBitmap(originBitmap, 0, 0, null);
        return bitmap;
    }

    /**
     * 估算Bitmap所占内存大小
     *
     * @param bitmap
     * @return 字节大小
     */
    public static int calculateBitmapMemorySizeInBytes(Bitmap bitmap) {
        // Always counts 4 bytes per pixel, whatever the bitmap's config: 100 × 50 gives 20000. A
        // null or recycled bitmap counts as 0.
        if (null == bitmap || bitmap.isRecycled()) {
            return 0;
        }
        return bitmap.getWidth() * bitmap.getHeight() * 4;
    }

    /**
     * 改变阈值
     *
     * @param bitmap
     * @param threshold [1,255]
     * @return
     */
    public static Bitmap changeThreshold(Context context, Bitmap bitmap, int threshold) {
        // Thresholds outside 1..255 return the input bitmap itself, with no filter applied and no
        // copy made.
        if (threshold > 255 || threshold <= 0) {
            return bitmap;
        }
        // The 0.5 passed to the constructor is only a starting value; setThreshold replaces it
        // before the filter is attached.
        GPUImageLuminanceThresholdFilter thresholdFilter = new GPUImageLuminanceThresholdFilter(0.5f);
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(bitmap);
        // Maps the 1..255 scale onto GPUImage's 0..1 luminance scale. The ×1000 and /1000 cancel,
        // so 128 gives about 0.502 and 255 gives 1.0.
        float t = (threshold * 1000f / 255f) / 1000;
        thresholdFilter.setThreshold(t);
        gpuImage.setFilter(thresholdFilter);

        // GPUImage renders the filtered image into a new bitmap and returns it, so the input is
        // left as it was.
        return gpuImage.getBitmapWithFilterApplied();
    }

    /**
     * 检查字体大小是否适合
     *
     * @param content
     * @param type
     * @param containerW
     * @param containerH
     * @param textSize   单位是px
     * @return true: 合适 false: 不合适
     */
    public static boolean checkBarcodeFontSize(String content, int type, int containerW,
                                               int containerH, float textSize) {
        // Measures only the part of the content that will be encoded. For types 0 to 3,
        // getEffectiveContent cuts a typed check digit off, so 13 EAN-13 digits are measured as
        // 12; other types pass through unchanged. Empty content counts as fitting.
        String text = getEffectiveContent(content, type);
        if (TextUtils.isEmpty(text)) {
            // 无效内容视为合适
            return true;
        }
        // UPC/EAN类条码
        if (0 == type
                || 1 == type
                || 2 == type
                || 3 == type) {
            // UPC/EAN content with any non-digit is reported as not fitting, and no symbol is
            // built from it.
            if (!isNumeric(text)) {
                return false;
            }
            // The Okapi symbol supplies caption boxes in symbol units. The scale maps those units
            // to pixels so that the span from the first caption box's x to the symbol's right edge
            // fills containerW, the same span decodeEanBarcodeBitmap fits into its width.
            Symbol symbol = OkapiUi.getNewSymbol(text, type);
            List<TextBox> boxes = symbol.getTexts();
            if (boxes.isEmpty()) {
                return false;
            }
            double scale = containerW / (symbol.getWidth() - boxes.get(0).x);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(textSize);

            // With fewer than two caption boxes there is no middle digit group to check, so any
            // text size is accepted.
            if (boxes.size() < 2) {
                return true;
            }
            // 检查辅助文字大小
            TextBox textBox = boxes.get(1);
            // Box 1 is the first middle digit group, and its text must fit within the box's scaled
            // width. free is half the spare room: a 42-unit box at scale 2 is 84 px, and 80 px of
            // text leaves free = 2, so the size fits. Text 90 px wide gives −3 and fails.
            paint.measureText(textBox.text);
            Rect bounds = new Rect();
            paint.getTextBounds(textBox.text, 0, textBox.text.length(), bounds);
            double useW = textBox.width * scale;
            float mw = bounds.width();
            float free = (float) (useW / 2 - mw / 2);
            return !(free < 0);
        }
        // 检查文字尺寸
        TextPaint paint = new TextPaint();
        // Other types only need the whole text on one line within containerW and twice the text's
        // bound height within containerH, so bounds 20 px high need a container at least 40 px
        // high.
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width() <= containerW && (bounds.height() * 2) <= containerH;
    }

    /**
     * 改变为黑白二值图
     *
     * @param bitmap
     * @return
     */
    public static Bitmap convertBinaryImg(Bitmap bitmap, int threshold) {
        // Null input returns null. Each pixel's gray value is compared with threshold, and
        // anything below it becomes black while everything else becomes white.
        if (null == bitmap) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pix = BitmapUtils.getBitmapPixels(bitmap);
        for (int i = 0; i < pix.length; i++) {
            int color = pix[i];
            int bitmask = 0xff;
            int oldA = (color & (bitmask << 24)) >>> 24;
            int oldR = (color & (bitmask << 16)) >>> 16;
            int oldG = (color & (bitmask << 8)) >>> 8;
            int oldB = (color & (bitmask << 0)) >>> 0;

            // 透明部分按白色计算
            int newG = (int) ((oldR * 299 + oldG * 587 + oldB * 114 + 500) / 1000
                    + (1 - (oldA / 255D)) * 255D + 0.5);
            // newG is the rounded BT.601 luma plus the missing alpha share of white. Opaque
            // (128,128,128) gives 128. A fully transparent pixel gets +255, so it reaches any
            // threshold up to 255 and turns white.
            if (newG < threshold) {
                // 小于阈值则视为黑色
                newG = 0;
            } else {
                // 否则视为白色
                newG = 0xff;
            }
            // Alpha is carried over unchanged, so a transparent pixel keeps alpha 0 even though
            // its color channels are set.
            color = (((0xff & oldA) << 24) | ((0xff & newG) << 16) | ((0xff & newG) << 8) | (0xff & newG));
            pix[i] = color;
        }
        // Only this new bitmap receives setPixels, so the input bitmap is not written to.
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        resultBitmap.setPixels(pix, 0, width, 0, 0, width, height);

        return resultBitmap;
    }

    /**
     * 最大类间方差法
     *
     * @param bitmap
     * @return
     */
    public static Bitmap convertBinaryImgByOTSU(Bitmap bitmap) {
        // Null returns null. The gray value uses the same alpha-to-white compositing as
        // convertBinaryImg; the threshold comes from Otsu's between-class variance over a 256-bin
        // histogram of those values.
        if (null == bitmap) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pix = BitmapUtils.getBitmapPixels(bitmap);
        int[] gray = new int[width * height];
        int[] histogram = new int[256];

        // 第一处循环
        for (int i = 0; i < pix.length; i++) {
            int color = pix[i];
            int bitmask = 0xff;
            int oldA = (color & (bitmask << 24)) >>> 24;
            int oldR = (color & (bitmask << 16)) >>> 16;
            int oldG = (color & (bitmask << 8)) >>> 8;
            int oldB = (color & (bitmask << 0)) >>> 0;
            int newG = (oldR * 299 + oldG * 587 + oldB * 114 + 500) / 1000;
            newG += (1 - (oldA / 255D)) * 255D;
            // A transparent light pixel can reach 510 before this clamp, which would index past
            // the 256-entry histogram.
            newG = newG > 255 ? 255 : newG;
            gray[i] = newG;
            histogram[newG]++;
        }
        // 记录类间方差最大的阈值
        double threshold = 0;
        // 最大方差
        double variance = 0.0D;
        // 整图的像素数
        int S = width * height;
        // 第二处循环
        for (int t = 0; t < 256; t++) {
            // 表示各分组的像素数
            int n0 = 0, n1 = 0;
            // 表示各分组的灰度总和
            long mean0 = 0, mean1 = 0;
            // 表示各分组类间方差
            double gVariance = 0;
            // 小于阈值的分为一组, 其余为另一组
            for (int j = 0; j < 256; j++) {
                // Group 0 holds the gray levels below t and group 1 the rest. Both sums are
                // rebuilt from the histogram for every t, which is 256 × 256 steps in all whatever
                // the image size.
                if (j < t) {
                    mean0 += (long) j * histogram[j];
                    n0 += histogram[j];
                } else {
                    mean1 += (long) j * histogram[j];
                    n1 += histogram[j];
                }
            }
            // 类间方差 g = w0 * w1 * (u0 - u1)^2
            gVariance = n0 * 1.0D / S * (n1 * 1.0D / S) * (Math.pow((mean1 * 1.0D / n1) - (mean0 * 1.0D / n0), 2));
            // 每次计算好的方差与上一次比较, 保留较大方差
            if (gVariance > variance) {
                // When a group is empty its mean is 0/0 = NaN, so gVariance is NaN and the > test
                // fails. The strict > keeps the first t that reaches the maximum: with half the
                // pixels at gray 20 and half at 220, every t from 21 to 220 gives 0.25 × 200² =
                // 10000, t = 21 wins, 20 turns black and 220 white. A single-gray image never
                // beats 0, so threshold stays 0 and every pixel goes white.
                variance = gVariance; // 保存较大方差
                threshold = t; // 保存对应阀值
            }
        }
        Log.e("OTSU", "OTSU: " + threshold);
        // Second pass: pixels strictly below the threshold go black and the rest white. The alpha
        // byte is taken from the original pixel.
        for (int i = 0; i < gray.length; i++) {
            int originGray = gray[i];
            int oldA = (pix[i] & (0xff << 24)) >>> 24;
            if (originGray < threshold) {
                originGray = 0x00;
            } else {
                originGray = 0xff;
            }
            pix[i] = (((0xff & oldA) << 24) | ((0xff & originGray) << 16)
                    | ((0xff & originGray) << 8) | (0xff & originGray));
        }
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        resultBitmap.setPixels(pix, 0, width, 0, 0, width, height);

        return resultBitmap;
    }

    /**
     * 带裁剪的最大类间方差法
     *
     * @param bitmap
     * @return
     */
    public static Bitmap convertBinaryImgByOTSUWithCrop(Bitmap bitmap) {
        // Null returns null. Crops to the content box, where content means any pixel not exactly
        // opaque white 0xffffffff, and then runs the same Otsu binarisation on the crop alone, so
        // the white margin does not enter the histogram. A transparent pixel is not 0xffffffff and
        // therefore counts as content.
        if (null == bitmap) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pix = BitmapUtils.getBitmapPixels(bitmap);
        Point leftTop = new Point(0, 0);
        // Scans columns from the left. The first column holding content gives leftTop, at that
        // column's topmost content pixel.
        for (int x = 0; x < width; x++) {
            boolean foundPoint = false;
            for (int y = 0; y < height; y++) {
                int index = y * width + x;
                int originPix = pix[index];
                if (originPix != 0xffffffff) {
                    leftTop.x = x;
                    leftTop.y = y;
                    foundPoint = true;
                    break;
                }
            }
            if (foundPoint) {
                break;
            }
        }
        Point rightTop = new Point(width, 0);
        // Same scan from the right: the rightmost content column and its topmost content pixel.
        for (int x = width - 1; x >= 0; x--) {
            boolean foundPoint = false;
            for (int y = 0; y < height; y++) {
                int index = y * width + x;
                int originPix = pix[index];
                if (originPix != 0xffffffff) {
                    rightTop.x = x;
                    rightTop.y = y;
                    foundPoint = true;
                    break;
                }
            }
            if (foundPoint) {
                break;
            }
        }
        Point leftBottom = new Point(0, height);
        // The leftmost content column again, this time with its lowest content pixel.
        for (int x = 0; x < width; x++) {
            boolean foundPoint = false;
            for (int y = height - 1; y >= 0; y--) {
                int index = y * width + x;
                int originPix = pix[index];
                if (originPix != 0xffffffff) {
                    leftBottom.x = x;
                    leftBottom.y = y;
                    foundPoint = true;
                    break;
                }
            }
            if (foundPoint) {
                break;
            }
        }
        Point rightBottom = new Point(width, height);
        // The rightmost content column with its lowest content pixel.
        for (int x = width - 1; x >= 0; x--) {
            boolean foundPoint = false;
            for (int y = height - 1; y >= 0; y--) {
                int index = y * width + x;
                int originPix = pix[index];
                if (originPix != 0xffffffff) {
                    rightBottom.x = x;
                    rightBottom.y = y;
                    foundPoint = true;
                    break;
                }
            }
            if (foundPoint) {
                break;
            }
        }
        Rect cropRect = new Rect();
        // The rectangle spans the x of the four points found above and the rows of every content
        // pixel. Right and bottom are exclusive edges.
        cropRect.left = GraphicalUtils.getMinValue(new int[]{leftTop.x, leftBottom.x, rightTop.x, rightBottom.x});
        // If the image is entirely opaque white, the points keep their defaults and the rectangle
        // covers the whole image: left 0, right min(width, width + 1) = width, and the same for
        // height.
        cropRect.right = Math.min(width, GraphicalUtils.getMaxValue(new int[]{leftTop.x, leftBottom.x, rightTop.x, rightBottom.x}) + 1);
        cropRect.top = GraphicalUtils.getMinValue(new int[]{leftTop.y, leftBottom.y, rightTop.y, rightBottom.y});
        cropRect.bottom = Math.min(height, GraphicalUtils.getMaxValue(new int[]{leftTop.y, leftBottom.y, rightTop.y, rightBottom.y}) + 1);
        // The four points only give the top and bottom content pixels of the two edge columns, so
        // this pass widens top and bottom to every row that holds content. A content pixel in an
        // inner column above both edge columns' first pixels moves top up to its row.
        for (int i = 0; i < pix.length; i++) {
            if (pix[i] != 0xffffffff) {
                cropRect.top = Math.min(cropRect.top, i / width);
                cropRect.bottom = Math.max(cropRect.bottom, i / width + 1);
            }
        }
        Point extraTop = new Point(cropRect.left, cropRect.top);

        int cropWidth = cropRect.width();
        int cropHeight = cropRect.height();
        int[] cropPix = new int[cropWidth * cropHeight];
        // Copies the crop row by row out of the full pixel array into a compact array whose stride
        // is cropWidth.
        for (int i = 0; i < cropHeight; i++) {
            System.arraycopy(pix, (extraTop.y + i) * width + extraTop.x, cropPix, i * cropWidth, cropWidth);
        }

        int[] gray = new int[cropPix.length];
        int[] histogram = new int[256];

        // 第一处循环
        for (int i = 0; i < cropPix.length; i++) {
            int color = cropPix[i];
            int bitmask = 0xff;
            int oldA = (color & (bitmask << 24)) >>> 24;
            int oldR = (color & (bitmask << 16)) >>> 16;
            int oldG = (color & (bitmask << 8)) >>> 8;
            int oldB = (color & (bitmask << 0)) >>> 0;
            int newG = (oldR * 299 + oldG * 587 + oldB * 114 + 500) / 1000;
            newG += (1 - (oldA / 255D)) * 255D;
            newG = newG > 255 ? 255 : newG;
            gray[i] = newG;
            histogram[newG]++;
        }
        // 记录类间方差最大的阈值
        double threshold = 0;
        // 最大方差
        double variance = 0.0D;
        // 整图的像素数
        int S = cropWidth * cropHeight;
        // 第二处循环
        for (int t = 0; t < 256; t++) {
            // 表示各分组的像素数
            int n0 = 0, n1 = 0;
            // 表示各分组的灰度总和
            long mean0 = 0, mean1 = 0;
            // 表示各分组类间方差
            double gVariance = 0;
            // 小于阈值的分为一组, 其余为另一组
            for (int j = 0; j < 256; j++) {
                // Same Otsu search as in convertBinaryImgByOTSU, with the same NaN and
                // first-maximum behaviour, run over the cropped histogram only.
                if (j < t) {
                    mean0 += (long) j * histogram[j];
                    n0 += histogram[j];
                } else {
                    mean1 += (long) j * histogram[j];
                    n1 += histogram[j];
                }
            }
            // 类间方差 g = w0 * w1 * (u0 - u1)^2
            gVariance = n0 * 1.0D / S * (n1 * 1.0D / S) * (Math.pow((mean1 * 1.0D / n1) - (mean0 * 1.0D / n0), 2));
            // 每次计算好的方差与上一次比较, 保留较大方差
            if (gVariance > variance) {
                variance = gVariance; // 保存较大方差
                threshold = t; // 保存对应阀值
            }
        }
        for (int i = 0; i < gray.length; i++) {
            int originGray = gray[i];
            int oldA = (cropPix[i] & (0xff << 24)) >>> 24;
            if (originGray < threshold) {
                originGray = 0x00;
            } else {
                originGray = 0xff;
            }
            cropPix[i] = (((0xff & oldA) << 24) | ((0xff & originGray) << 16)
                    | ((0xff & originGray) << 8) | (0xff & originGray));
        }
        // The result has the crop's size, not the input's, so callers get a smaller bitmap
        // whenever there was a white margin.
        Bitmap resultBitmap = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        resultBitmap.setPixels(cropPix, 0, cropWidth, 0, 0, cropWidth, cropHeight);

        return resultBitmap;
    }

    /**
     * 改变为黑白二值图(Floyd-Steinberg算法)
     *
     * @param bitmap
     * @return
     */
    private static Bitmap convertGreyImgByFloydSteinberg(Bitmap bitmap) {
        // Expects a gray image such as convertToGreyImage produces. Only the blue byte is read as
        // the gray level, which works because R, G and B are equal there.
        if (null == bitmap) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pix = BitmapUtils.getBitmapPixels(bitmap);
        int[] gray = new int[height * width];
        for (int i = 0; i < pix.length; i++) {
            gray[i] = pix[i] & 0xff;
        }
        // Floyd–Steinberg diffusion: each pixel is thresholded at 128 and its error is passed on
        // 7/16 to the right, 3/16 down-left, 5/16 down and 1/16 down-right, with integer division
        // truncating toward zero. Gray 100 turns black with error 100, and its neighbours get +43,
        // +18, +31 and +6.
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // 量化误差
                int grayPixel = gray[width * i + j];
                if (grayPixel >= 128) {
                    // 大于等于128视为白色
                    pix[width * i + j] = 0xffffffff;
                    // A white pixel's error is gray − 255, which is negative or zero, so its
                    // neighbours are pushed darker. Gray 200 leaves −55.
                    grayPixel -= 0xff;
                } else {
                    // 否则视为黑色
                    pix[width * i + j] = 0xff000000;
                }
                // These checks keep the error from wrapping into the next row or running past the
                // last row. Error aimed outside the image is dropped.
                if (j < width - 1) {
                    gray[width * i + j + 1] += 7 * grayPixel / 16;
                }
                if (i < height - 1) {
                    if (j > 0) {
                        gray[width * (i + 1) + j - 1] += 3 * grayPixel / 16;
                    }
                    if (j < width - 1) {
                        gray[width * (i + 1) + j + 1] += grayPixel / 16;
                    }
                    gray[width * (i + 1) + j] += 5 * grayPixel / 16;
                }
            }
        }

        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        resultBitmap.setPixels(pix, 0, width, 0, 0, width, height);

        return resultBitmap;
    }

    /**
     * 改变为黑白二值图(简化的Floyd抖动)
     *
     * @param bitmap 需要优化的图片Bitmap，一般为灰度图
     * @return 返回优化后的二值化图片Bitmap
     */
    private static Bitmap convertGreyImgByFloyd(Bitmap bitmap) {
        // Reads the blue byte as the gray level, like convertGreyImgByFloydSteinberg, so it
        // expects a gray input.
        if (null == bitmap) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pix = BitmapUtils.getBitmapPixels(bitmap);
        int[] gray = new int[height * width];
        for (int i = 0; i < pix.length; i++) {
            gray[i] = pix[i] & 0xff;
        }

        // Three-neighbour diffusion: 3/8 to the right, 3/8 down and 1/4 down-right for inner
        // pixels, which adds up to the whole error. Gray 200 turns white with error −55, and the
        // neighbours get −20, −20 and −13 because Java division truncates toward zero.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int gray_pixel = gray[y * width + x];
                // 量化误差
                int g;
                if (gray_pixel >= 128) {
                    // 大于等于128视为白色
                    g = gray_pixel - 0xff;
                    pix[y * width + x] = 0xffffffff;
                } else {
                    // 否则视为黑色
                    g = gray_pixel;
                    pix[y * width + x] = 0xff000000;
                }

                // Beyond the edge cases noted below, the last row passes 1/4 rather than 3/8 to
                // the right, and the bottom-right pixel passes nothing on.
                if (x < (width - 1) && y < (height - 1)) {
                    //右边的像素点(x+1, y)
                    gray[y * width + x + 1] = gray[y * width + x + 1] + g * 3 / 8;
                    //正下边的像素点(x, y+1)
                    gray[(y + 1) * width + x] = gray[(y + 1) * width + x] + g * 3 / 8;
                    //右下角的像素点(x+1, y+1)
                    gray[(y + 1) * width + x + 1] = gray[(y + 1) * width + x + 1] + g / 4;
                }
                //最右一列只处理它正下方的点
                else if (x == (width - 1) && y < (height - 1)) {
                    //正下边的像素点(x, y+1)
                    gray[(y + 1) * width + x] = gray[(y + 1) * width + x] + g * 3 / 8;
                }
                //最下一行只处理它右边的点
                else if (x < (width - 1) && y == (height - 1)) {
                    //右边的像素点(x+1, y)
                    gray[y * width + x + 1] = gray[y * width + x + 1] + g / 4;
                }
            }
        }

        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        resultBitmap.setPixels(pix, 0, width, 0, 0, width, height);

        return resultBitmap;
    }


    /**
     * The high byte of type selects the conversion and, for 0x0100, the low byte is the threshold:
     * 0x0180 runs convertBinaryImg at 128. 0x0200 dithers, 0x0400 gives plain gray and 0x0500 the
     * Otsu threshold. Any other high byte, such as 0x0300, returns the input bitmap itself, and
     * null input returns null.
     */
    public static Bitmap convertImage(Bitmap bitmap,int type){
        Bitmap bitmap1 = null;
        if(bitmap != null){
            switch(type&0xff00){
                case 0x0100:
                    bitmap1 = convertBinaryImg(bitmap,type&0xff);
                    break;
                case 0x0200:
                    bitmap1 = convertToGreyImageWithFloyd(bitmap);
                    break;
                case 0x0400:
                    bitmap1 = convertToGreyImage(bitmap);
                    break;
                case 0x0500:
                    bitmap1 = convertBinaryImgByOTSU(bitmap);
                    break;
                default:
                    bitmap1 = bitmap;
            }
        }
        return bitmap1;
    }

    /**
     * 转为灰度图像
     */
    public static Bitmap convertToGreyImage(Bitmap bitmap) {
        // Null returns null. Unlike convertBinaryImg, the output alpha is forced opaque, so
        // transparency is baked in as white: 0x00000000 gives 0 + 255 + 0.5, truncated to 255,
        // which is opaque white.
        if (bitmap == null) {
            return null;
        }
        //位图的宽度
        int width = bitmap.getWidth();
        //位图的高度
        int height = bitmap.getHeight();
        //存储原位图的RGB数据
        int[] pixels = BitmapUtils.getBitmapPixels(bitmap);
        int alpha = 0xFF << 24;
        //变化
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int pos = i * width + j;
                int grey = pixels[pos];
                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);
                int pixelAlpha = (grey & 0xFF000000) >>> 24;
                //计算灰度值，透明部分按白色处理
                grey = (int) ((red * 299 + green * 587 + blue * 114 + 500) / 1000
                        + (1.0 - pixelAlpha / 255.0) * 255.0 + 0.5);
                // Transparent and light pixels can pass 255 once the alpha term is added, so the
                // value is clamped before being packed into R, G and B.
                if (grey > 255) {
                    grey = 255;
                }
                pixels[pos] = alpha | (grey << 16) | (grey << 8) | grey;
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * 利用Floyd-Steinberg算法将图像转换为二值图像
     *
     * @param bitmap 输入的位图
     * @return 输出的位图
     */
    public static Bitmap convertToGreyImgByFloydSteinberg(Bitmap bitmap) {
        // The grayscale step comes first because the dither reads only the blue byte as the gray
        // level.
        Bitmap grayBitmap = convertToGreyImage(bitmap);
        return convertGreyImgByFloydSteinberg(grayBitmap);
    }

    /**
     * 利用Floyd算法将图像转换为二值图像
     * @param bitmap 输入的位图
     * @return 输出的位图
     */
    public static Bitmap convertToGreyImageWithFloyd(Bitmap bitmap){
        // Same two-step chain, but using the three-neighbour dither.
        Bitmap grayBitmap = convertToGreyImage(bitmap);
        return convertGreyImgByFloyd(grayBitmap);
    }

    /**
     * Same chain as convertToGreyImageWithFloyd, except that white output pixels become fully
     * transparent and only the black dots stay opaque.
     */
    public static Bitmap convertToGreyImageWithFloydWithAlpha(Bitmap bitmap){
        Bitmap grayBitmap = convertToGreyImage(bitmap);
        return convertGreyImgByFloydWhitAlpha(grayBitmap);
    }

    // 白色像素输出为透明
    private static Bitmap convertGreyImgByFloydWhitAlpha(Bitmap bitmap){
        // Reads the blue byte as gray. The diffusion weights match convertGreyImgByFloyd: 3/8
        // right, 3/8 down and 1/4 down-right, with the same edge rules.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = BitmapUtils.getBitmapPixels(bitmap);
        int[] gray = new int[width * height];
        //处理灰度
        for (int i = 0; i < pixels.length; i++) {
            int g = pixels[i];
            gray[i] = g & 0x000000ff;
        }

        //处理
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = gray[i * width + j];
                if (grey >= 128) {
                    // White becomes 0x00ffffff, which has zero alpha. Black stays opaque
                    // 0xff000000.
                    pixels[i * width + j] = 0x00ffffff;
                    grey = grey - 255;
                } else {
                    pixels[i * width + j] = 0xff000000;
                }
                if (j < width - 1 && i < height - 1) {
                    //右边的像素
                    gray[i * width + j + 1] += grey * 3 / 8;
                    //下方的像素
                    gray[(i + 1) * width + j] += grey * 3 / 8;
                    //右下方的像素
                    gray[(i + 1) * width + (j + 1)] += grey / 4;
                } else if (j == width - 1 && i < height - 1) {
                    //最后一列，下方的像素
                    gray[(i + 1) * width + j] += grey * 3 / 8;
                } else if (j < width - 1 && i == height - 1) {
                    //最后一行，右边的像素
                    gray[i * width + j + 1] += grey / 4;
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Center-crops to the target aspect ratio without scaling. wScale and hScale are source pixels
     * per target unit, and the larger of the two marks the side with surplus. For a 400 × 200
     * image and a 100 × 100 target, wScale 4 > hScale 2, so the width is cut to 100 × 2 = 200 and
     * x 100..300 is kept. Non-positive targets return null, and bitmap must not be null.
     */
    public static Bitmap cropCenterBitmap(Bitmap bitmap, float width, float height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        // The ×100.0 and /100.0 cancel, so the value is just w / width as a float.
        float wScale = (float) (w*100.0/width/100.0);
        float hScale = (float) (h*100.0/height/100.0);
        if(wScale>hScale){
            float widthTarget = width * hScale;
            bitmap = Bitmap.createBitmap(bitmap, (int) ((w - widthTarget) / 2), 0, (int) widthTarget, h);
        }else{
            float heightTarget = height * wScale;
            bitmap = Bitmap.createBitmap(bitmap, 0, (int) ((h - heightTarget) / 2), w, (int) heightTarget);
        }
        return bitmap;
    }

    /**
     * 去除图片周围的空白区域
     */
    public static Bitmap cropWhite(Bitmap bitmap,boolean left,boolean top,boolean right,boolean bottom) {
        // Null returns null. Each flag enables a scan from that side for the first pixel that is
        // not exactly opaque white. A side that is switched off, or that finds no such pixel,
        // keeps the full extent, so an all-white bitmap comes back uncropped.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = BitmapUtils.getBitmapPixels(bitmap);
        int start_x = 0;
        int end_x = width-1;
        int start_y = 0;
        int end_y = height-1;
        if(left){
            for(int x = 0; x<width; x++){
                boolean complete = false;
                for(int y = 0; y<height; y++){
                    if(pixels[y*width + x] != 0xFFFFFFFF){
                        start_x = x;
                        complete = true;
                        break;
                    }
                }
                if(complete){
                    break;
                }
            }

        }
        if(top){
            for(int y = 0; y<height; y++){
                boolean complete = false;
                for(int x = 0; x< width; x++){
                    if(pixels[y*width + x] != 0xFFFFFFFF){
                        start_y = y;
                        complete = true;
                        break;
                    }
                }
                if(complete){
                    break;
                }
            }
        }
        if(right){
            for(int x = width-1; x >= 0;x--){
                boolean complete = false;
                for(int y = 0; y<height;y++){
                    if(pixels[y*width + x] != 0xFFFFFFFF){
                        end_x = x;
                        complete = true;
                        break;
                    }
                }
                if(complete){
                    break;
                }
            }
            // Right and bottom keep up to two extra pixels of margin when at least three columns
            // or rows remain: a last content column of 90 in a width of 100 gives end_x 92. When
            // nothing is found, end_x stays width − 1, the difference is 1 and nothing is added.
            if(width - end_x > 2){
                end_x = end_x+2;
            }
        }
        if(bottom){
            for(int y = height-1;y>=0;y--){
                boolean complete = false;
                for(int x = 0;x<width;x++){
                    if(pixels[y*width + x] != 0xFFFFFFFF){
                        end_y = y;
                        complete = true;
                        break;
                    }
                }
                if(complete){
                    break;
                }
            }
            if(height - end_y >2){
                end_y = end_y+2;
            }
        }
        // The end indices are inclusive, hence the + 1 in both sizes. start_x 10 and end_x 92 give
        // 83 columns.
        int block_width = end_x - start_x + 1;
        int block_height = end_y - start_y + 1;
        Bitmap result = Bitmap.createBitmap(bitmap,start_x,start_y,block_width,block_height);
        return result;
    }

    /**
     * 将纯白色像素转为透明
     */
    public static Bitmap convertImageAlpha(Bitmap bitmap) {
        // Only exactly opaque white 0xffffffff is made transparent. Near-white and partly
        // transparent pixels keep their values.
        if (bitmap == null) {
            return null;
        }
        //位图的宽度
        int width = bitmap.getWidth();
        //位图的高度
        int height = bitmap.getHeight();
        //存储原位图的RGB数据
        int[] pixels = BitmapUtils.getBitmapPixels(bitmap);
        for (int i = 0; i < width * height; i++) {
            if (pixels[i] == 0xffffffff) {
                pixels[i] = 0x00ffffff;
            }
        }
        // 建一个空的图像，大小与Src相对应，用来存储转换后的图像
        Bitmap resultImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        resultImg.setPixels(pixels, 0, width, 0, 0, width, height);
        return resultImg;
    }

    /**
     * Any partly transparent pixel (alpha 1..254) becomes opaque white, while fully opaque and
     * fully transparent pixels are kept, so soft edges are replaced with white.
     */
    public static Bitmap convertImageAlphaWhite(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        //位图的宽度
        int width = bitmap.getWidth();
        //位图的高度
        int height = bitmap.getHeight();
        //存储原位图的RGB数据
        int[] pixels = BitmapUtils.getBitmapPixels(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            int h = (pixels[i] & 0xff000000) >>>24;
            if (h > 0&&h<0xff) {
                pixels[i] = 0xffffffff;
            }
        }
        // 建一个空的图像，大小与Src相对应，用来存储转换后的图像
        Bitmap resultImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        resultImg.setPixels(pixels, 0, width, 0, 0, width, height);
        return resultImg;
    }

    /**
     * Fully transparent pixels (alpha 0) become opaque white, and every other pixel is kept as it
     * is.
     */
    public static Bitmap convertImageWhite(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        //位图的宽度
        int width = bitmap.getWidth();
        //位图的高度
        int height = bitmap.getHeight();
        //存储原位图的RGB数据
        int[] pixels = BitmapUtils.getBitmapPixels(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            int h = (pixels[i] & 0xff000000) >>>24;
            if (h == 0) {
                pixels[i] = 0xffffffff;
            }
        }
        // 建一个空的图像，大小与Src相对应，用来存储转换后的图像
        Bitmap resultImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        resultImg.setPixels(pixels, 0, width, 0, 0, width, height);
        return resultImg;
    }

    /**
     * Transparent pixels become opaque white and exactly opaque black becomes opaque red. Every
     * other color, including dark grays and half-transparent black, passes unchanged.
     */
    public static Bitmap convertImageRed(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        //位图的宽度
        int width = bitmap.getWidth();
        //位图的高度
        int height = bitmap.getHeight();
        //存储原位图的RGB数据
        int[] pixels = BitmapUtils.getBitmapPixels(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            int h = (pixels[i] & 0xff000000) >>>24;
            if (h == 0) {
                pixels[i] = 0xffffffff;
            }else if(pixels[i]==0xff000000){
                pixels[i] = 0xffff0000;
            }
        }
        // 建一个空的图像，大小与Src相对应，用来存储转换后的图像
        Bitmap resultImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        resultImg.setPixels(pixels, 0, width, 0, 0, width, height);
        return resultImg;
    }

    /**
     * Splits the image into horizontal strips of at most size rows, top to bottom, at full width:
     * height 250 with size 100 gives strips of 100, 100 and 50. A null source or a size of 0 or
     * less returns null.
     */
    public static List<Bitmap> cutBitmap(Bitmap source, int size) {
        if (source == null || size <= 0) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (height <= size) {
            // A bitmap no taller than size comes back as an immutable single-item list holding a
            // copy, whereas the multi-strip case returns a modifiable ArrayList.
            return Collections.singletonList(Bitmap.createBitmap(source, 0, 0, width, height, null, false));
        }
        List<Bitmap> list = new ArrayList<Bitmap>();
        int y = 0;
        int block = 0;
        do {
            block = Math.min(size, height - y);
            Bitmap bm = Bitmap.createBitmap(source, 0, y, width, block, null, false);
            list.add(bm);
            y += block;
        } while (y < height);
        return list;
    }

    /**
     * When the bitmap is wider than width, CENTER keeps the middle width columns and RIGHT the
     * rightmost ones: w 300 and width 200 give x 50..250 for CENTER and 100..300 for RIGHT. The
     * height is cut from the top to height only when 0 < height < the bitmap's height, otherwise
     * all rows are kept.
     */
    public static Bitmap cropOutSize(Bitmap bitmap, Align align, int width, int height){
        int width_1 = 0;
        int width_2 = 0;
        int w = bitmap.getWidth();
        if(w>width){
            if(align== Align.CENTER){
                width_1 = (w-width)/2;
                width_2 = (w+width)/2;
            }else if(align== Align.RIGHT){
                width_1 = w-width;
                width_2 = w;
            }else{
                width_1 = 0;
                width_2 = w;
            }
        }else {
            width_1 = 0;
            width_2 = w;
        }
        int h = bitmap.getHeight();
        // If the chosen span is empty, the full bitmap width is used instead.
        int w2 = (width_2-width_1)>0?(width_2-width_1):w;
        if(height>0&&height<h){
            bitmap = Bitmap.createBitmap(bitmap,width_1,0,w2,height);
        }else{
            bitmap = Bitmap.createBitmap(bitmap,width_1,0,w2,h);
        }
        return bitmap;
    }

    /**
     * A null bitmap or rect returns null. A rect reaching past the right or bottom edge returns
     * the original bitmap uncropped, and because this test runs first, a rect that is both
     * negative and too large also returns the original. A negative origin or an empty size then
     * returns null. Coordinates are truncated to int, so left 10.7 becomes 10.
     */
    public static Bitmap cropBitmap(Bitmap bitmap,RectF rectF){
        if(bitmap != null && rectF != null){
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int left = (int) rectF.left;
            int top = (int) rectF.top;
            int width = (int) rectF.width();
            int height = (int) rectF.height();
            if(left + width > w || top + height >h){
                return bitmap;
            }
            if(left < 0 || top<0 || width<=0 || height <=0){
                return null;
            }
            return Bitmap.createBitmap(bitmap,left,top,width,height);
        }else {
            return null;
        }
    }

    /**
     * Removes out pixels from the left and from the right, and 2 × out pixels from the bottom,
     * while the top row stays. For 200 × 100 and out 10, the result is 180 × 80 taken from x 10, y
     * 0. out must leave a positive size, or createBitmap throws.
     */
    public static Bitmap cropBottomHorizontalOutSize(Bitmap bitmap,int out){
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        return Bitmap.createBitmap(bitmap,out,0,w-out-out,h-out-out);
    }
    
    /**
     * Renders wrapped text at a fixed width. align 3 uses JustifyTextView; any other value uses a
     * CustomTextView with gravity center for 0, right for 2 and left otherwise, and align 4 also
     * stretches the glyphs horizontally to fill the width. It throws when the laid-out view's
     * pixel count exceeds Information.getFreeMemory.
     */
    public static Bitmap decodeAutoTextBitmap(Context context, String content, float textSize,
                                              Typeface typeface, int force, boolean bold,
                                              boolean skewX, boolean delete, boolean underline,
                                              int width, int align, boolean verticalMirror,
                                              boolean isWhiteWord, float letterSpacing,
                                              float lineSpacing,String color,int mode,
                                              boolean autoWordBreak) throws Exception {
        TextView customTextView;
        if (align == 3) {
            customTextView = new JustifyTextView(context);
            customTextView.setGravity(Gravity.LEFT);
        } else {
            customTextView = new CustomTextView(context);
            switch (align) {
                case 0:
                    customTextView.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    customTextView.setGravity(Gravity.RIGHT);
                    break;
                default:
                    customTextView.setGravity(Gravity.LEFT);
                    break;
            }
        }
        // These layout params are replaced below when width is 0 or above 5000.
        customTextView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        if(customTextView instanceof CustomTextView){
            ((CustomTextView)customTextView).setWordBreak(autoWordBreak);
        }
        customTextView.setText(content);
        if(typeface != null){
            customTextView.setTypeface(typeface);
        }
        customTextView.setLineSpacing(lineSpacing, 1);
        customTextView.setLetterSpacing(letterSpacing);
        customTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // When isWhiteWord is set and a color is given, the text is drawn black so that the later
        // inversion turns it white. With no color the text is black in any case.
        if(TextUtils.isEmpty(color)){
            customTextView.setTextColor(Color.BLACK);
        }else{
            customTextView.setTextColor(Color.parseColor(color));
            if(isWhiteWord){
                customTextView.setTextColor(Color.BLACK);
            }
        }
        // mode 0 turns on anti-aliasing and bitmap filtering; any other mode draws glyphs with
        // hard pixel edges.
        customTextView.getPaint().setAntiAlias(mode == 0);
        customTextView.getPaint().setFilterBitmap(mode == 0);
        customTextView.getPaint().setFakeBoldText(bold);
        // JustifyTextView takes strike-through and underline through its own setters, while the
        // other views get them as Paint flags.
        if(customTextView instanceof JustifyTextView){
            ((JustifyTextView) customTextView).setDeleteLine(delete);
            ((JustifyTextView) customTextView).setUnderline(underline);
        }else{
            customTextView.getPaint().setUnderlineText(underline);
            customTextView.getPaint().setStrikeThruText(delete);
        }
        // A skew of −0.25 slants the glyph tops to the right, which gives the common synthetic
        // italic.
        if (skewX) {
            customTextView.getPaint().setTextSkewX(-0.25f);
        }
        // Width 0 means size to the text: Layout.getDesiredWidth gives the widest line unwrapped.
        // A width above 5000 is replaced the same way, plus 200 px.
        if(width == 0){
            width = (int) Layout.getDesiredWidth(content,customTextView.getPaint());
            customTextView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }else if(width>5000){
            width = (int) Layout.getDesiredWidth(content,customTextView.getPaint())+200;
            customTextView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        customTextView.setWidth(width);
        // 按宽度缩放文字以铺满整行
        if(align == 4){
            // The widest line's measured width is taken. For multi-line text, a width of 0 or one
            // wider than the box is replaced by the box width, which caps the stretch at 1.
            float measureWidth = 0;
            String[] contents = content.split("\n");
            if(contents.length == 1){
                measureWidth = customTextView.getPaint().measureText(content);
            }else{
                for (String s : contents) {
                    float v = customTextView.getPaint().measureText(s);
                    if(measureWidth<v){
                        measureWidth = v;
                    }
                }
                if(measureWidth>width||measureWidth == 0){
                    measureWidth = width;
                }
                customTextView.setText(content);
            }
            // decodeTextWidth lays the text out at scale width / measureWidth and returns the
            // resulting width, and radio is that same scale. With width 300 and a widest line of
            // 200, radio is 1.5; if the rendered width comes out at 310, the scale drops to 300 ×
            // 1.5 / 310 − 0.01 ≈ 1.44, which keeps the text inside.
            float realWidth = decodeTextWidth(context,textSize,typeface,content,bold,skewX,
                    delete,underline,width,align,verticalMirror,isWhiteWord,letterSpacing,lineSpacing,
                    color,measureWidth);
            float radio = width*10000f/measureWidth/10000f;
            customTextView.setTextScaleX(radio);
            if(realWidth>width){
                float size = width*radio/realWidth-0.01f;
                Log.e("decodeAutoTextBitmap","size:"+size+" radio:"+radio+" width:"+width+" contentWidth:"+realWidth);
                customTextView.setTextScaleX(size);
            }
        }
        // makeMeasureSpec(0, 0) is size 0 in mode UNSPECIFIED, whose constant is 0, so the height
        // measures to the content while setWidth has fixed the width.
        customTextView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        if(align == 3){
            customTextView.layout(0, 0, width, customTextView.getMeasuredHeight());
        }else{
            customTextView.layout(0, 0, width, customTextView.getMeasuredHeight());
        }
        // This compares pixels, not bytes, with the value from Information.getFreeMemory, and
        // throws before the bitmap is allocated.
        if(customTextView.getWidth()*customTextView.getHeight()>Information.getFreeMemory()){
            throw new Exception("Target bitmap size will cause OutOfMemoryException");
        }
        Bitmap newLabelBitmap = Bitmap.createBitmap(customTextView.getWidth(), customTextView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas newLabelCanvas = new Canvas(newLabelBitmap);
        // With isWhiteWord the background is white, or cyan when color is non-null (an empty
        // string included), and the text is black. invertBitmap then turns black into white, white
        // into black and cyan (0,255,255) into red (255,0,0).
        if (isWhiteWord) {
            newLabelCanvas.drawColor(Color.WHITE);
            if(color!= null){
                newLabelCanvas.drawColor(Color.CYAN);
            }
        } else {
            // 0x00ffffff has zero alpha, so this fill leaves the bitmap transparent.
            newLabelCanvas.drawColor(0x00ffffff);
        }
        customTextView.draw(newLabelCanvas);
        // Mirroring runs before inversion. toVerticalMirror reverses the columns; see its comment.
        if (verticalMirror) {
            newLabelBitmap = toVerticalMirror(newLabelBitmap);
        }
        if (isWhiteWord) {
            newLabelBitmap = invertBitmap(newLabelBitmap);
        }

        return newLabelBitmap;
    }

    /**
     * Returns a fully transparent bitmap of the given size. createOkapiBitmap uses it when a
     * symbol has no rectangles.
     */
    private static Bitmap createEmptyBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.TRANSPARENT);
        return bitmap;
    }

    /**
     * Draws only the symbol's bars, with no caption text, scaled uniformly to fit and centered.
     * For a 100 × 50 symbol in 300 × 300 the scale is min(3, 6) = 3, giving 300 × 150 drawn from y
     * 75. An empty or null colorHex draws black.
     */
    private static Bitmap createOkapiBitmap(Symbol symbol, int targetWidth, int targetHeight, String colorHex) {
        final List<Rectangle> rectangles = symbol.getRectangles();
        final Bitmap bitmap;
        if (rectangles.isEmpty()) {
            bitmap = createEmptyBitmap(targetWidth,targetHeight);
        } else {
            bitmap = Bitmap.createBitmap(targetWidth,targetHeight, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT);
            final Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            // Anti-aliasing is off, so the bar edges fall on whole pixels with no blended gray.
            paint.setAntiAlias(false);
            if(TextUtils.isEmpty(colorHex)){
                paint.setColor(Color.BLACK);
            }else{
                paint.setColor(Color.parseColor(colorHex));
            }
            final double horizontalScale = targetWidth / (double) symbol.getWidth();
            final double verticalScale = targetHeight / (double) symbol.getHeight();
            final double scale = Math.min(horizontalScale, verticalScale);
            final float xOffset = (float) ((targetWidth - symbol.getWidth() * scale) / 2);
            final float yOffset = (float) ((targetHeight - symbol.getHeight() * scale) / 2);
            for (final Rectangle rectangle : rectangles) {
                final float left = (float) (rectangle.x * scale + xOffset);
                final float top = (float) (rectangle.y * scale + yOffset);
                final float right = (float) ((rectangle.x + rectangle.width) * scale + xOffset);
                final float bottom = (float) ((rectangle.y + rectangle.height) * scale + yOffset);
                canvas.drawRect(left,top,right, bottom, paint);
            }
        }
        return bitmap;
    }


    /**
     * Builds the caption view that getBarcodeTextSize sizes. align 3 gives a centered
     * JustifyTextView and unknown values fall back to center. For format 16 the parentheses are
     * stripped and the text is rebuilt in contentFormat style: 0 brackets, 1 spaces, 2 no AIs. Any
     * other contentFormat leaves the view's text unset.
     */
    private static TextView createTextView(Context context, String content, int format,
                                           int contentFormat, int align, int dotWidth,
                                           String color, int mode, Typeface typeface) {
        TextView widgetText = align == 3? new JustifyTextView(context):new TextView(context);
        if(widgetText instanceof JustifyTextView){
            widgetText.setGravity(Gravity.CENTER);
        }else{
            switch (align) {
                case 1:
                    widgetText.setGravity(Gravity.LEFT);
                    break;
                case 2:
                    widgetText.setGravity(Gravity.RIGHT);
                    break;
                case 0:
                    widgetText.setGravity(Gravity.CENTER);
                    break;
                default:
                    widgetText.setGravity(Gravity.CENTER);
                    break;
            }
        }
        // setWidth fixes the view at dotWidth, the width against which isSingleLine counts lines.
        widgetText.setLayoutParams(new LinearLayout.LayoutParams(dotWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        widgetText.setWidth(dotWidth);
        widgetText.setBackgroundColor(0x00ffffff);
        widgetText.getPaint().setAntiAlias(mode == 0);
        widgetText.getPaint().setFilterBitmap(mode == 0);
        widgetText.setTypeface(typeface);
        if(TextUtils.isEmpty(color)){
            widgetText.setTextColor(Color.BLACK);
        }else{
            widgetText.setTextColor(Color.parseColor(color));
        }
        // 16: GS1-128
        if (format == 16) {
            content = content.replaceAll("[()]","");
            switch (contentFormat){
                case 2:
                    widgetText.setText(getGs1128ContentWithNoneAi(content));
                    break;
                case 1:
                    widgetText.setText(getGs1128ContentWithSpaceAi(content));
                    break;
                case 0:
                    widgetText.setText(getGs1128ContentWithBracketsAi(content));
                    break;
                default:
                    break;
            }
        }else{
            widgetText.setText(content);
        }
        return widgetText;
    }

/**
 * 图片工具类
 */


    public static RectF decodeAutoTextBounds(Context context, String data, float fontSize, Typeface tf, int letterSpace, boolean isBold,
                                             boolean isItalic, boolean isHasUnderLine, boolean isLine, int width, int textAlignment, boolean isAllJustify, boolean isInverse,
                                             float letterSpacing, float linSpace, String color, int bitmapMode) throws Exception {
        // Runs the same setup and measuring as decodeAutoTextBitmap but draws nothing; it returns
        // the laid-out size as a rect at the origin. Here isHasUnderLine sets the strike-through
        // and isLine the underline. It throws when the pixel count exceeds
        // Information.getFreeMemory.
        TextView textView;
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
            justifyTextView.setDeleteLine(isHasUnderLine);
            justifyTextView.setUnderline(isLine);
        } else {
            textView.getPaint().setUnderlineText(isLine);
            textView.getPaint().setStrikeThruText(isHasUnderLine);
        }
        if (isItalic) {
            textView.getPaint().setTextSkewX(-0.25f);
        }
        if (width == 0) {
            width = (int) Layout.getDesiredWidth(data, textView.getPaint());
            textView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (width > 5000) {
            width = (int) Layout.getDesiredWidth(data, textView.getPaint()) + 200;
            textView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        textView.setWidth(width);
        //解决图片不拉伸的问题
        if (textAlignment == 4) {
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
                if (ff > width || ff == 0) {
                    ff = width;
                }
                textView.setText(data);
            }
            // Arguments go to decodeTextWidth by position: isHasUnderLine as strike, isLine as
            // underline, width as xMul and isAllJustify as exchange. ff holds the widest line
            // width at this point.
            float size = decodeTextWidth(context, fontSize, tf, data, isBold, isItalic, isHasUnderLine, isLine, width, textAlignment, isAllJustify, isInverse, letterSpacing, linSpace, color, ff);
            // ff is reused from here on and holds the horizontal scale: a width of 300 over a 200
            // px line gives 1.5. If the measured size exceeds the width, the scale is cut to width
            // × ff / size − 0.01.
            ff = width * 10000f / ff / 10000;
            textView.setTextScaleX(ff);
            if (size > width) {
                float val = width * ff / size - 0.01f;
                Log.e("decodeAutoTextBitmap", "size:" + val + " radio:" + ff + " width:" + width + " contentWidth:" + size + "");
                textView.setTextScaleX(val);
            }
        }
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
        int bitmapSize = textView.getWidth() * textView.getHeight();
        if (bitmapSize > Information.getFreeMemory()) {
            throw new Exception("Target bitmap size will cause OutOfMemoryException");
        }
        int height = textView.getHeight();
        int fontwidth  = textView.getWidth();
        // The size comes from the laid-out view, so for textAlignment 4 the text scale has already
        // been applied to it.
        RectF ipimage = new RectF(0, 0, fontwidth, height);
        return ipimage;
    }

    /**
     * Draws the text vertically into a bitmap.
     **/
    public static Bitmap decodeAutoTextVerticalBitmap(Context context, String data, float fontSize, Typeface tf, boolean isBold,
                                                      boolean isItalic, boolean isHasUnderLine, boolean isLine, int height, int width, int textAlignment, boolean isAllJustify, boolean isInverse,
                                                      float letterSpacing, float linSpace, String color, int bitmapMode, boolean sdcard) throws Exception {

        // Draws vertical text at a fixed height, with the width following the content. Alignment
        // codes 0 and 1 are swapped for QMUIVerticalTextView: 0 becomes 1 and 1 becomes 0, codes 2
        // to 4 pass through, and unknown values give 0. It throws when the pixel count exceeds
        // Information.getFreeMemory.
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

        // Width wraps the content, and the height is pinned by the EXACTLY spec below.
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
        // As in decodeAutoTextBounds, isHasUnderLine controls the strike-through and isLine the
        // underline.
        textView.getPaint().setStrikeThruText(isHasUnderLine);
        if (isItalic) {
            textView.getPaint().setTextSkewX(-0.25f);
        }
         textView.setHeight(height);
        Log.e("decodeAutoTextBitmap", "decodeAutoTextBitmap: " + height + " " + data);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // EXACTLY pins the height, while the UNSPECIFIED width lets the view take whatever width
        // its content measures to.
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

        // getMaxMeasureHeight is read after layout, and for textAlignment 4 it decides the stretch
        // at the end.
        float measureHeight = textView.getMaxMeasureHeight();
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Same white or cyan background and final inversion as decodeAutoTextBitmap.
        if(isInverse){
            canvas.drawColor(Color.WHITE);
            if(color != null){
                canvas.drawColor(Color.CYAN);
            }
        }else{
            canvas.drawColor(0x00FFFFFF);
        }
        textView.draw(canvas);
        // isAllJustify triggers toVerticalMirror here.
        if (isAllJustify) {
            bitmap = toVerticalMirror(bitmap);
        }
        if(isInverse){
            bitmap = invertBitmap(bitmap);
        }
        // For textAlignment 4 with content shorter than the box, the bitmap is cut to the content
        // height and stretched back to height: content 150 rows high in a 200 box is cut to 150
        // rows and scaled by 4/3 vertically.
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

            // Same as decodeAutoTextVerticalBitmap, except that the width is pinned too (EXACTLY
            // on both specs) and the bitmap is at least one line of font spacing tall.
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
            // If the box is shorter than the paint's font spacing, the bitmap grows to that
            // spacing: height 20 with a spacing of 28 gives a 28-row bitmap.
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
            // Same stretch to the full height as in decodeAutoTextVerticalBitmap.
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
        // Composes a 1D barcode with its caption. The caption is drawn into its own bitmap, the
        // bars come from decodeBitmap in the remaining height, and barcodePosition stacks them: 1
        // puts the bars over the text, 2 the text over the bars, and anything else gives the bars
        // alone at full height. fontAlign 3 uses JustifyTextView, 1 left, 2 right and others
        // center. It returns null when the view setup throws.
        TextView textView;
        Bitmap textBitmap = null;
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

            // For GS1-128 (16) the caption is rebuilt from the content with the parentheses
            // removed: 0 brackets, 1 spaces, 2 bare digits. Other modes keep the text as it was
            // set above.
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
            fontBitmapHeight = fm.bottom - fm.top;
            if (!TextUtils.isEmpty(data) && data.contains("\n")) {
                fontBitmapHeight = textView.getMeasuredHeight();
            }
            //文字的占的bitmap块
            textBitmap = Bitmap.createBitmap(width, fontBitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas textCanvas = new Canvas(textBitmap);
            textCanvas.drawColor(0x00FFFFFF);
            textView.draw(textCanvas);
            // Pixel count of the final bitmap. When it is too large the error image is returned at
            // once; the same value is checked again before encoding.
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

        // The bars get the height the caption leaves: height 120 with a 30 px caption gives 90,
        // never less than 0. GS1-128 takes the full height because getOkApiUiBitmap draws its own
        // caption under the bars.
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
            Bitmap codeBitmap = decodeBitmap(context, data, codeType, width, bitmapHeight, dataFormat, color, fontSize, asalign, bitmapMode, tf, fontAlign, false, gs1codeMode);
            // GS1-128 returns decodeBitmap's output directly, without textBitmap.
            if (codeType == 16) {
                return codeBitmap;
            }

            Canvas singleCanvas = new Canvas(finalBitmap);
            switch (barcodePosition) {
                case 1:
                    // A null code bitmap leaves only the caption, drawn at the top.
                    if (codeBitmap == null) {
                        singleCanvas.drawBitmap(textBitmap, 0, 0, null);
                    } else {
                        // A code bitmap whose width differs from the target is stretched
                        // horizontally to fit, keeping its height; scaleBitmap with int sizes and
                        // no flag filters the result.
                        if (codeBitmap.getWidth() != width) {
                            codeBitmap = scaleBitmap(codeBitmap, width, codeBitmap.getHeight());
                        }
                        singleCanvas.drawBitmap(codeBitmap, 0, 0, null);
                        // The caption starts exactly where the bars end, at codeBitmap's height.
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
                        // The bars start below the caption, at textBitmap's height.
                        singleCanvas.drawBitmap(codeBitmap, 0, textBitmap.getHeight(), null);
                        singleCanvas.drawBitmap(textBitmap, 0, 0, textView.getPaint());
                    }
                    break;
                case 0:
                default:
                    // The default position renders the bars again at the full height and returns
                    // them, so the caption bitmap is left out of the result.
                    Bitmap bitmap = decodeBitmap(context, data, codeType, width, height, dataFormat, color, fontSize, asalign, bitmapMode, tf, fontAlign, false, gs1codeMode);
                    if(bitmap.getWidth() != width){
                        bitmap = scaleBitmap(bitmap, width, bitmap.getHeight());
                    }
                    return bitmap;
            }
            return finalBitmap;
        } catch (Exception e) {
            // Any failure once finalBitmap exists returns it as drawn so far, which may be empty.
            return finalBitmap;
        }
    }

    /**
     * 创建barcode的二维码
     *
     */
    public static Bitmap decodeBitmap(Context context, String data, int codeType, int width, int height, int dataFormat, String color, float fontSize, boolean asalign, int bitmapMode, Typeface tf, int textAlign, boolean sdcard, int gs1codeMode) {
        // Encodes data as a bare symbol, without caption, sized about width × height. Code 15 goes
        // through QREncode as Micro QR, 16 through Okapi with GS1 content, codes mapped to null in
        // barcodeFormat through Okapi, and the rest through zxing via BarcodeBuilder. A non-empty
        // color recolors the result with IconUtils.setSingleColorImage, and any exception ends in
        // decodeErrorImage.
        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        //qrcode fault level
        if(dataFormat != 0){
            // For PDF417 (9), dataFormat goes in as the raw integer error-correction level. For QR
            // (10) it is a percentage looked up in level: 15 gives M, and 20 finds no entry and
            // adds no hint.
            if (9 == codeType) {
                hints.put(EncodeHintType.ERROR_CORRECTION, dataFormat);
            } else if (10 == codeType) {
                ErrorCorrectionLevel value = level.get(dataFormat);
                if (value != null) {
                    hints.put(EncodeHintType.ERROR_CORRECTION, value);
                }
            }
        }else{
            // With dataFormat 0, PDF417 still gets an explicit level of 0, while QR gets no level
            // hint.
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
                // Micro QR: num is the whole-pixel module size that fits the shorter side. For
                // minsize 100 and a 17-module symbol num is 5, giving 85 × 85 centered in the
                // width × height bitmap. A side shorter than the module count makes num 0,
                // createBitmap(0, 0) throws, and the catch turns that into the error image.
                int minsize = Math.min(width, height);
                QRCode qrCode = QREncode.QRcodeEncodeStringMQR(data, 2, 0, 2, 1);
                int num = minsize / qrCode.width;
                int length = qrCode.width * num * qrCode.width * num;
                int[] arrData = new int[length];
                // each module becomes a num x num block
                for (int y = 0; y < qrCode.width; y++) {
                    for (int x = 0; x < qrCode.width; x++) {
                        // The symbol array is row-major with stride qrCode.width. Each module is
                        // copied into a num × num block of arrData, whose stride is qrCode.width ×
                        // num.
                        byte val = qrCode.data[x + y * qrCode.width];
                        for (int i = y * num; i < y * num + num; i++) {
                            for (int j = 0; j < num; j++) {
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
                        // Only the lowest bit of each module byte counts: set gives opaque black
                        // and clear gives transparent white.
                        if ((value & 1) == 1) {
                            pixels[x + y * num * qrCode.width] = 0xFF000000;
                        } else {
                            pixels[x + y * num * qrCode.width] = 0x00FFFFFF;
                        }
                    }
                }
                bitmap.setPixels(pixels, 0, qrCode.width * num, 0, 0, qrCode.width * num, qrCode.width * num);
                // The color is applied to the symbol alone before it is centered on the
                // transparent canvas, so the margin stays transparent.
                if (!TextUtils.isEmpty(color)) {
                    bitmap = IconUtils.setSingleColorImage(bitmap, color);
                }
                Canvas canvas = new Canvas(bitmap2);
                canvas.drawColor(0x00000000);
                canvas.drawBitmap(bitmap, (width - (qrCode.width * num)) / 2f, (height - (qrCode.width * num)) / 2f, null);
                return bitmap2;
            } else {
                BarcodeBuilder writer = new BarcodeBuilder();
                // DataMatrix (11) is forced into a square symbol.
                if (11 == codeType) {
                    hints.put(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_SQUARE);
                }
                // Code 16 is sent to Okapi with the bracketed AIs built by getGs1128Content, and
                // getOkApiUiBitmap draws the bars and the caption together. The arguments are
                // positional: textAlign becomes align, bitmapMode the anti-alias index, and sdcard
                // the showMask flag that adds the error icon.
                if (16 == codeType) {
                    bm = getOkApiUiBitmap(context, width, height, fontSize, textAlign, color, bitmapMode, tf, OkapiUi.getNewSymbol(getGs1128Content(data), codeType), sdcard, true, gs1codeMode);
                } else if (null == barcodeFormat.get(codeType)) {
                    try {
                        // The other Okapi codes are drawn bars-only by createOkapiBitmap. An
                        // OkapiException gives the error image directly and skips the recoloring
                        // below.
                        Symbol symbol = OkapiUi.getNewSymbol(data, codeType);
                        bm = createOkapiBitmap(symbol, width, height, color);
                    } catch (OkapiException e) {
                        bm = decodeErrorImage(context, codeType, width, height);
                    }
                } else {
                    BitMatrix bitMatrix;
                    // With asalign the width is rounded to a multiple of BarcodeBuilder's minimum
                    // width and the result is not scaled afterwards. If the minimum width cannot
                    // be computed, the error image is returned.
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
                        // Rounds to the nearest multiple: width 250 with a minimum of 67 gives 3 ×
                        // 67 = 201, and the remainder 49 exceeds 33, so the result is 268. Below
                        // half a minimum, say width 20, the product is 0 and num falls back to 67.
                        if ((width % barcodeWidth) > barcodeWidth / 2) {
                            num = num + barcodeWidth;
                        }
                        if (num <= 0) {
                            num = barcodeWidth;
                        }
                        bitMatrix = writer.encode(data, barcodeFormat.get(codeType), num - 1, height, hints);
                    } else {
                        bitMatrix = writer.encode(data, barcodeFormat.get(codeType), width, height, hints);
                    }
                    // The enclosing box of set bits drops any margin zxing added. Without asalign,
                    // the trimmed bars are then stretched to width × height without filtering, so
                    // the bar edges stay hard.
                    BitMatrix trimmedMatrix = deleteWhite(bitMatrix);
                    bm = writer.createBitmap(trimmedMatrix);
                    if (!asalign) {
                        bm = scaleBitmapWithInterpolation(bm, width, height, false);
                    }
                }

                if (!TextUtils.isEmpty(color)) {
                    bm = IconUtils.setSingleColorImage(bm, color);
                }
                return bm;
            }
        } catch (RuntimeException e) {
        } catch (Exception e) {
        }

        // Reached after any exception in either branch, and also when the encoding itself fails.
        return decodeErrorImage(context, codeType, width, height);

    }


    // 对齐方式: 0 居中, 1 左对齐, 2 右对齐, 3 两端对齐, 4 缩放适应宽度
    public static Bitmap decodeCellTextBitmap(Context mContext, String txt, RectF txtRect, float txtSize, Typeface font, String txtColor, boolean isBold, boolean isItalic, boolean isStrikeThrough, boolean isUnderline, int alignment, boolean isMirror, boolean isInvertColor, float txtSpace, float txtLineSpace, int antiAlias, boolean wordBreak) throws Exception {
        // Renders text into a cell as wide as txtRect and keeps only as many whole lines as fit in
        // txtRect's height. alignment 3 uses JustifyTextView; otherwise wordBreak true gives a
        // plain TextView and false a CustomTextView with word breaking off. Alignment 4 stretches
        // the glyphs horizontally to fill the width.
        final TextView txtView;
        if (alignment == 3) {
            txtView = new JustifyTextView(mContext);
            txtView.setGravity(Gravity.LEFT);
        } else {
            if (wordBreak) {
                txtView = new TextView(mContext);
            } else {
                txtView = new CustomTextView(mContext);
            }
            switch (alignment) {
                case 0:
                    txtView.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    txtView.setGravity(Gravity.RIGHT);
                    break;
                default:
                    txtView.setGravity(Gravity.LEFT);
                    break;
            }
        }
        if (font != null) {
            txtView.setTypeface(font);
        }
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);

        if (TextUtils.isEmpty(txtColor)) {
            txtView.setTextColor(Color.BLACK);
        } else {
            txtView.setTextColor(Color.parseColor(txtColor));
            if (isInvertColor) {
                txtView.setTextColor(Color.BLACK);
            }
        }
        if (txtView instanceof CustomTextView) {
            ((CustomTextView) txtView).setWordBreak(wordBreak);
        }
        txtView.setText(txt);
        txtView.setLayoutParams(new LinearLayout.LayoutParams((int) txtRect.width(), LinearLayout.LayoutParams.WRAP_CONTENT));

        txtView.setWidth((int) txtRect.width());
        txtView.setLetterSpacing(txtSpace);
        txtView.setLineSpacing(txtLineSpace, 1.0f);
        // For multi-line text the widest line sets the scale, and the newlines are then removed
        // from the displayed text.
        if (alignment == 4) {
            float drawWidth;
            float fontScale;
            String[] art = txt.split("\n");
            if (art.length == 1) {
                drawWidth = txtView.getPaint().measureText(txt);
            } else {
                // 找到最大的
                float maxWidthArt = 0;
                for (String text : art) {
                    float mTmpDrawWidth = txtView.getPaint().measureText(text);
                    if (maxWidthArt < mTmpDrawWidth) {
                        maxWidthArt = mTmpDrawWidth;
                    }
                }
                if (maxWidthArt > txtRect.width() || maxWidthArt == 0) {
                    maxWidthArt = txtRect.width();
                }
                drawWidth = maxWidthArt;
                txtView.setText(txt.replace("\n", ""));
            }
            // The scale is cell width / widest line, so 300 / 200 gives 1.5. The ×10000 and /10000
            // cancel.
            fontScale = (txtRect.width() * (10000)) / drawWidth / 10000;

            txtView.setTextScaleX(fontScale);
            // 如果因为精度导致测量的宽度大于原宽度，自动缩小固定的值，保证宽度不会超出原标签的宽度
            float testTxtWidth = decodeTextWidth(mContext, txtSize, font, txt, isBold, isItalic, isStrikeThrough, isUnderline, (int) txtRect.width(), alignment, isMirror, isInvertColor, txtSpace, txtLineSpace, "", drawWidth);
            // decodeTextWidth gets an empty color and the original txt. If its width still exceeds
            // the cell, for example 310 against 300, the scale becomes 300 × 1.5 / 310 − 0.01 ≈
            // 1.44.
            if (testTxtWidth > txtRect.width()) {
                fontScale = ((txtRect.width()) * fontScale / testTxtWidth) - 0.01f;
                txtView.setTextScaleX(fontScale);
            }
        }
        txtView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // The line count and the measured height are taken here, before the paint flags further
        // down are set.
        int rawLines = txtView.getLineCount();

        txtView.getPaint().measureText(txt);
        // 额外计算出实际行数的高度
        float rawLineHeight = CalculationUtils.calcFloatValue(txtView.getMeasuredHeight(), rawLines, "divide");
        int lines = (int) (txtRect.height() / rawLineHeight);
        if (lines > rawLines) {
            lines = rawLines;
        }
        txtView.setLetterSpacing(txtSpace);
        txtView.setLineSpacing(txtLineSpace, 1.0f);
        txtView.getPaint().setAntiAlias(antiAlias == 0);
        txtView.getPaint().setFilterBitmap(antiAlias == 0);

        txtView.getPaint().setFakeBoldText(isBold);
        if (txtView instanceof JustifyTextView) {
            ((JustifyTextView) txtView).setDeleteLine(isStrikeThrough);
            ((JustifyTextView) txtView).setUnderline(isUnderline);
        } else {
            txtView.getPaint().setUnderlineText(isUnderline);
            txtView.getPaint().setStrikeThruText(isStrikeThrough);
        }
        if (isItalic) {
            txtView.getPaint().setTextSkewX(-0.25f);
        }
        int height = txtView.getMeasuredHeight();
        int width = (int) txtRect.width();
        txtView.layout(0, 0, width, height);
        // 以实际行数
        int realHeight = height;
        if (lines != 0) {
            realHeight *= lines;
        }
        int singleHeight = realHeight / rawLines;
        Bitmap bitmap = Bitmap.createBitmap(width, singleHeight, Bitmap.Config.ARGB_8888);
        // 检查图片大小
        int size = txtView.getWidth() * txtView.getHeight();
        if (size > Information.getFreeMemory()) {
            throw new Exception("Target bitmap size will cause OutOfMemoryException");
        }
        Canvas canvas = new Canvas(bitmap);
        if (isInvertColor) {
            canvas.drawColor(Color.WHITE);
            if (txtColor != null) {
                canvas.drawColor(Color.CYAN);
            }
        } else {
            // 0xFFFFFF has zero alpha, so the background stays transparent.
            canvas.drawColor(0xFFFFFF);
        }
        txtView.draw(canvas);
        if (lines == 0) {
            // 不报错，使用标签的高度
            Bitmap newBitmap = Bitmap.createBitmap(txtView.getWidth(), (int) txtRect.height(), Bitmap.Config.ARGB_8888);
            Canvas newCanvas = new Canvas(newBitmap);
            newCanvas.drawBitmap(bitmap, 0, (txtRect.height() - bitmap.getHeight()) / 2, null);
            bitmap = newBitmap;
        }
        if (isMirror) {
            bitmap = toVerticalMirror(bitmap);
        }
        if (isInvertColor) {
            bitmap = invertBitmap(bitmap);
        }
        return bitmap;
    }

    // 类型 2 为 EAN-8，类型 3 为 EAN-13，其他类型交给 decodeBarcodeBitmap
    public static Bitmap decodeEanBarcodeBitmap(Context mContext, String txt, int type, int width, int height, int margin, float fontSize, int quietZone, int txtAlign, String txtColor, int txtSpace, int antiAlias, boolean isBold, Typeface font) throws OkapiException {
        // Draws EAN-8 (2) and EAN-13 (3) from Okapi's bars and caption boxes, fitted to width. A
        // typed check digit is dropped before encoding and compared with the computed one; a
        // mismatch, a padded input or too many digits stamps the error icon in the middle.
        // Non-digit content returns the error image.
        if (!isNumeric(txt)) {
            return decodeErrorImage(mContext, type, width, height);
        }
        // Other types are forwarded by position: margin becomes dataFormat, quietZone
        // barcodePosition, txtAlign fontAlign, txtSpace gs1codeMode, antiAlias bitmapMode and
        // isBold asalign.
        if (type != 2 && type != 3) {
            return decodeBarcodeBitmap(mContext, txt, type, width, height, margin, fontSize, quietZone, txtAlign, txtColor, txtSpace, antiAlias, isBold, font);
        }

        Symbol writer = null;
        boolean checkDigitError = false;
        switch (type) {
            case 2: {
                // EAN-8 with more than 7 digits encodes the first 7. An eighth digit is checked
                // against getEAN8Checksum, and 9 or more digits are always flagged.
                if (txt.length() > 7) {
                    writer = OkapiUi.getNewSymbol(txt.substring(0, 7), type);
                    if (txt.length() == 8) {
                        Integer checkDigit = getEAN8Checksum(txt.substring(0, 7));
                        if (checkDigit == null || Character.codePointAt(txt, 7) - 0x30 != checkDigit) {
                            checkDigitError = true;
                        }
                    } else {
                        checkDigitError = true;
                    }
                } else {
                    writer = OkapiUi.getNewSymbol(txt, type);
                }
                break;
            }
            case 3: {
                // EAN-13 with fewer than 8 digits is left-padded with zeros to 12 and always
                // flagged: "12345" becomes "000000012345".
                if (txt.length() < 8) {
                    StringBuilder text = new StringBuilder();
                    for (int i = 0; i < 12 - txt.length(); i++) {
                        text.append("0");
                    }
                    text.append(txt);
                    writer = OkapiUi.getNewSymbol(text.toString(), type);
                    checkDigitError = true;
                    break;
                }
                // With more than 12 digits the first 12 are encoded and a 13th is checked against
                // getEAN13Checksum; 14 or more are flagged. Lengths 8 to 12 reach neither break
                // and fall through to default, which encodes the text as given.
                if (txt.length() > 12) {
                    writer = OkapiUi.getNewSymbol(txt.substring(0, 12), type);
                    if (txt.length() == 13) {
                        Integer checkDigit = getEAN13Checksum(txt.substring(0, 12));
                        if (checkDigit == null || Character.codePointAt(txt, 12) - 0x30 != (int) checkDigit) {
                            checkDigitError = true;
                        }
                    } else {
                        checkDigitError = true;
                    }
                    break;
                }
            }
            default:
                writer = OkapiUi.getNewSymbol(txt, type);
                break;
        }
        List<Rectangle> rectangles = writer.getRectangles();
        List<TextBox> textBoxes = writer.getTexts();
        // At least one rectangle and one text box are required, since get(0) on an empty list
        // throws.
        Rectangle firstShape = rectangles.get(0);
        TextBox firstText = textBoxes.get(0);

        // 计算缩放比例和X轴偏移
        double tmpXOffset = -firstText.x;
        // widthRatio maps symbol units to pixels so that the span from the first caption box to
        // the symbol's right edge fills width, and the offset starting at −firstText.x, once
        // scaled, moves that box to x 0. A symbol 95 wide with firstText.x −7 and width 204 gives
        // a ratio of 204 / 102 = 2, with the bars starting at x 14.
        double widthRatio = (double) width / ((double) writer.getWidth() - firstText.x);

        tmpXOffset *= widthRatio;
        double rectWidth = writer.getWidth() * widthRatio;

        double lastWidth = tmpXOffset + rectWidth;
        // 生成bitmap
        Bitmap targetBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float tmpPadding = (float) (width / 2f - (lastWidth) / 2);
        if (tmpPadding > 0) {
            tmpXOffset += tmpPadding;
        }
        Canvas canvas = new Canvas(targetBmp);
        canvas.drawColor(Color.TRANSPARENT);
        // 画笔
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(fontSize);
        paint.setTypeface(font);
        if (TextUtils.isEmpty(txtColor)) {
            paint.setColor(Color.BLACK);
        } else {
            paint.setColor(Color.parseColor(txtColor));
        }
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        double rectHeight = firstShape.height;
        // The caption baseline sits one descent above the bottom, so the descenders end at the
        // last row.
        double txtY = height - fontMetrics.descent;
        // 画文字
        for (int i = 0; i < textBoxes.size(); i++) {
            TextBox tempText = textBoxes.get(i);
            // A box with a negative x is drawn right-aligned against the start of the bars, with a
            // 5 px gap, so it cannot overlap them.
            if (tempText.x < 0) {
                // 位置为负数 == 固定显示在左侧, 防止位置为负数文字重叠
                float txtWidth = paint.measureText(tempText.text);
                float startX = (float) tmpXOffset - txtWidth;
                canvas.drawText(tempText.text, startX - 5, (float) txtY, paint);
            } else {
                float txtWidth = paint.measureText(tempText.text);
                double mTmpTempWidth = tempText.width * widthRatio;
                float tmpPadding_2 = (float) (mTmpTempWidth / 2.0 - txtWidth / 2f);
                // txtAlign 1 and 3 start at the box's left and 2 ends at its right, while other
                // values center the text. Negative padding is clamped to 0.
                switch (txtAlign) {
                    case 1:
                        tmpPadding_2 = 0;
                        break;
                    case 2:
                        tmpPadding_2 = (float) (mTmpTempWidth - txtWidth);
                        break;
                    case 3:
                        tmpPadding_2 = 0;
                        break;
                }
                tmpPadding_2 = tmpPadding_2 < 0 ? 0 : tmpPadding_2;
                // Justify spreads the box's spare width over the gaps between characters, and each
                // character advances by the average glyph width plus one gap.
                if (txtAlign == 3) {
                    // 两端对齐时逐个字符绘制
                    double sizePerWord = (mTmpTempWidth - txtWidth) / (tempText.text.length() - 1);
                    for (int j = 0; j < tempText.text.length(); j++) {
                        canvas.drawText(tempText.text.substring(j, j + 1),
                                (float) (tempText.x * widthRatio + tmpXOffset + tmpPadding_2 + j * (sizePerWord + txtWidth * 100f / tempText.text.length() / 100f)), (float) txtY, paint);
                    }
                } else {
                    canvas.drawText(tempText.text, (float) (tempText.x * widthRatio + tmpXOffset + tmpPadding_2), (float) txtY, paint);
                }
            }
        }
        // 画图形
        double lastBottom = rectHeight;
        // Rectangles as tall as the first one run down to half the text height above the bottom,
        // into the caption band; the others stop a full text height (descent − ascent) above it.
        // With ascent −30 and descent 8 those bottoms are height − 19 and height − 38.
        for (int i = 0; i < rectangles.size(); i++) {
            Rectangle tempShape = rectangles.get(i);
            // 画条码使用的是矩形
            double left = tempShape.x;
            double right = tempShape.x + tempShape.width;
            left = left * widthRatio + tmpXOffset;
            right = right * widthRatio + tmpXOffset;
            if (lastBottom == tempShape.height) {
                canvas.drawRect((float) left, (float) tempShape.y, (float) right, (float) (height - (fontMetrics.descent - fontMetrics.ascent) / 2f), paint);
            } else {
                canvas.drawRect((float) left, (float) tempShape.y, (float) right, (float) (height - fontMetrics.descent + fontMetrics.ascent), paint);
            }
        }
        // The icon is 24 dp as converted by dpToPx and is centered on the bitmap.
        if (checkDigitError) {
            Bitmap errorImage = drawableToBitmap(Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.drawable.ic_info_error)));
            errorImage = scaleBitmap(errorImage, dpToPx(mContext, 24), dpToPx(mContext, 24));
            canvas.drawBitmap(errorImage, (targetBmp.getWidth() - errorImage.getWidth()) / 2f, (height - errorImage.getHeight()) / 2f, null);
        }
        return targetBmp;
    }

    /**
     * Builds a placeholder for content that cannot be encoded: a Code 128 sample for 1D types and
     * a QR sample for the rest, stretched to width × height with the error icon in the middle. If
     * zxing throws WriterException, only the 24 dp icon is returned, at its own size rather than
     * width × height.
     */
    private static Bitmap decodeErrorImage(Context mContext, int type, int width, int height) {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 0);
        Bitmap bitmap = null;
        BarcodeBuilder barcodeBuilder = new BarcodeBuilder();

        try {
            // 一维码类型生成一维示例码，其他类型生成二维示例码
            if (typeBarcode.contains(type)) {
                // barcodeFormat.get(8) is CODE_128 and get(10) is QR_CODE, as set in the static
                // block.
                bitmap = barcodeBuilder.createBitmap(barcodeBuilder.encode("1234567890", barcodeFormat.get(8), width, height, hints));
                bitmap = scaleBitmap(bitmap, width, height);
            } else {
                bitmap = barcodeBuilder.createBitmap(barcodeBuilder.encode("2D Barcode", barcodeFormat.get(10), width, height, hints));
                bitmap = scaleBitmap(bitmap, width, height);
            }

            Canvas canvas = new Canvas(bitmap);

            int bmpWidth = width / 2;
            int bmpHeight = height / 2;
            Math.min(bmpWidth, bmpHeight);

            // 绘制图片
            Bitmap icon = drawableToBitmap(Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.drawable.ic_info_error)));
            icon = scaleBitmap(icon, dpToPx(mContext, 24), dpToPx(mContext, 24));

            // Integer halves center the icon: a 48 px icon in a 200 × 100 bitmap lands at (76,
            // 26).
            canvas.drawBitmap(icon, bmpWidth - icon.getWidth() / 2, bmpHeight - icon.getHeight() / 2, null);
            return bitmap;
        } catch (WriterException e) {
            return scaleBitmap(drawableToBitmap(Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.drawable.ic_info_error))), dpToPx(mContext, 24), dpToPx(mContext, 24));
        }
    }

    /**
     * 生成带文字的二维码
     *
     * @param qrPosition 1: 文字在下方, 2: 文字在上方, 其他: 直接生成整张条码
     */
    public static Bitmap decodeQrCodeBitmap(Context context, String content, int type, int width, int height, int margin, float txtSize, int qrPosition, int txtAlign, String txtColor, int antiAlias, boolean isBold, Typeface font) {
        // Composes a 2D code with its caption. The caption is drawn at full width, decodeBitmap
        // renders the symbol in the height left over, and qrPosition stacks them: 1 puts the text
        // below, 2 above, and anything else gives the symbol alone at full size. txtAlign 3 uses
        // JustifyTextView, 1 left, 2 right and others center. Returns null if the view setup
        // throws.
        final TextView txtView;
        if (txtAlign == 3) {
            try {
                txtView = new JustifyTextView(context);
                txtView.setGravity(Gravity.CENTER);
            } catch (Exception ex) {
                return null;
            }
        } else {
            try {
                txtView = new TextView(context);
                switch (txtAlign) {
                    case 1:
                        txtView.setGravity(Gravity.LEFT);
                        break;
                    case 2:
                        txtView.setGravity(Gravity.RIGHT);
                        break;
                    default:
                        txtView.setGravity(Gravity.CENTER);
                        break;
                }
            } catch (Exception ex) {
                return null;
            }
        }
        Bitmap txtBmp;
        try {
            txtView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
            txtView.setText(content);
            txtView.setWidth(width);
            // 0xFFFFFF has zero alpha, so the view background is transparent.
            txtView.setBackgroundColor(0xFFFFFF);
            txtView.getPaint().setAntiAlias(antiAlias == 0);
            txtView.getPaint().setFilterBitmap(antiAlias == 0);
            txtView.setTypeface(font);
            if (TextUtils.isEmpty(txtColor)) {
                txtView.setTextColor(Color.BLACK);
            } else {
                txtView.setTextColor(Color.parseColor(txtColor));
            }
            txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
            txtView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            txtView.layout(0, 0, width, txtView.getMeasuredHeight());
            android.graphics.Paint.FontMetricsInt fontMetrics = txtView.getPaint().getFontMetricsInt();
            // The caption height is one line from the font metrics, unless the content has a
            // newline, in which case it is the measured height of all lines.
            int txtBmpHeight = fontMetrics.bottom - fontMetrics.top;
            if (!TextUtils.isEmpty(content) && content.contains("\n")) {
                txtBmpHeight = txtView.getMeasuredHeight();
            }
            txtBmp = Bitmap.createBitmap(width, txtBmpHeight, Bitmap.Config.ARGB_8888);
            Canvas txtCanvas = new Canvas(txtBmp);
            txtCanvas.drawColor(0xFFFFFF);
            txtView.draw(txtCanvas);

            // 检查图片大小
            int size = width * height;
            // When there are too many pixels, the error image is returned before any full-size
            // bitmap is allocated.
            if (size > Information.getFreeMemory()) {
                return decodeErrorImage(context, type, width, height);
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // qrHeight is the room left beside the caption: height 200 with a 30 px caption gives
            // 170, and it is never negative.
            int qrHeight = (height - txtBmpHeight);
            if (qrHeight < 0) {
                qrHeight = 0;
            }
            // 类型 9 时条码宽度使用整个宽度
            int bmpSize = type == 9 ? width : height - txtBmpHeight;
            try {
                size = width * height;
                if (size > Information.getFreeMemory()) {
                    throw new Exception("Target bitmap size will cause OutOfMemoryException");
                }
                // Arguments by position: bmpSize is the width, margin becomes dataFormat (error
                // correction), txtSize the font size, isBold asalign and antiAlias the bitmap
                // mode. Non-PDF417 codes get bmpSize = qrHeight as their width, so a tall box can
                // ask for a symbol wider than the bitmap.
                Bitmap qrBmp = decodeBitmap(context, content, type, bmpSize, qrHeight, margin, txtColor, txtSize, isBold, antiAlias, font, txtAlign, false, 0);

                Canvas cvs = new Canvas(bitmap);
                switch (qrPosition) {
                    case 2: {
                        if (qrBmp == null) {
                            cvs.drawBitmap(txtBmp, 0, 0, null);
                        } else {
                            // A non-PDF417 symbol wider than the bitmap is rendered again as width
                            // × width: width 100, height 200 and a 30 px caption would otherwise
                            // request 170.
                            if (type != 9 && qrBmp.getWidth() > width) {
                                qrBmp = decodeBitmap(context, content, type, width, width, margin, txtColor, txtSize, isBold, antiAlias, font, txtAlign, false, 0);
                            }
                            // Centered horizontally and within the band under the caption. That
                            // band runs from the caption height to height, and its middle minus
                            // half the symbol is (height + caption − symbol) / 2.
                            cvs.drawBitmap(qrBmp, (width - qrBmp.getWidth()) / 2f, (height + txtBmp.getHeight() - qrBmp.getHeight()) / 2f, null);
                            cvs.drawBitmap(txtBmp, 0, 0, txtView.getPaint());
                        }
                        break;
                    }
                    case 1: {
                        if (qrBmp == null) {
                            cvs.drawBitmap(txtBmp, 0, 0, null);
                        } else {
                            if (type != 9 && qrBmp.getWidth() > width) {
                                qrBmp = decodeBitmap(context, content, type, width, width, margin, txtColor, txtSize, isBold, antiAlias, font, txtAlign, false, 0);
                            }
                            // Centered in the band above the caption: (height − caption − symbol)
                            // / 2.
                            cvs.drawBitmap(qrBmp, (width - qrBmp.getWidth()) / 2f, (height - txtBmp.getHeight() - qrBmp.getHeight()) / 2f, null);
                            cvs.drawBitmap(txtBmp, 0, height - txtBmp.getHeight(), txtView.getPaint());
                        }
                        break;
                    }
                    default: {
                        // The default renders the symbol at the full width × height with no
                        // caption, stretching it horizontally if its width differs.
                        Bitmap fullBmp = decodeBitmap(context, content, type, width, height, margin, txtColor, txtSize, isBold, antiAlias, font, txtAlign, false, 0);
                        if (fullBmp.getWidth() != width) {
                            fullBmp = scaleBitmap(fullBmp, width, fullBmp.getHeight());
                        }
                        return fullBmp;
                    }
                }
                return bitmap;
            } catch (Exception exc) {
                // 失败不绘制
                return bitmap;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Renders text at its natural size with WRAP_CONTENT params and UNSPECIFIED specs. alignment 3
     * uses JustifyTextView; otherwise a CustomTextView with gravity center for 0, right for 2 and
     * left otherwise. Throws when the view's pixel count exceeds Information.getFreeMemory.
     */
    public static Bitmap decodeTextBitmap(Context mContext, String text, float txtSize, Typeface font, boolean bold, boolean italic, boolean strikeThrough, boolean underline, int alignment, boolean mirror, boolean invert, float space, float lineSpace, String txtColor, int antiAlias, boolean wordBreak) throws Exception {
        final TextView txtView;
        if (alignment == 3) {
            txtView = new JustifyTextView(mContext);
            txtView.setGravity(Gravity.LEFT);
        } else {
            txtView = new CustomTextView(mContext);
            switch (alignment) {
                case 0:
                    txtView.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    txtView.setGravity(Gravity.RIGHT);
                    break;
                default:
                    txtView.setGravity(Gravity.LEFT);
                    break;
            }
        }

        txtView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        if (txtView instanceof CustomTextView) {
            ((CustomTextView) txtView).setWordBreak(wordBreak);
        }
        txtView.setText(text);
        if (font != null) {
            txtView.setTypeface(font);
        }
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        if (TextUtils.isEmpty(txtColor)) {
            txtView.setTextColor(Color.BLACK);
        } else {
            txtView.setTextColor(Color.parseColor(txtColor));
            if (invert) {
                txtView.setTextColor(Color.BLACK);
            }
        }
        txtView.setLetterSpacing(space);
        txtView.setLineSpacing(lineSpace, 1.0f);
        txtView.getPaint().setAntiAlias(antiAlias == 0);
        txtView.getPaint().setFilterBitmap(antiAlias == 0);
        txtView.getPaint().setFakeBoldText(bold);
        txtView.getPaint().setUnderlineText(underline);
        txtView.getPaint().setStrikeThruText(strikeThrough);
        txtView.getPaint().setColor(Color.BLACK);

        if (italic) {
            txtView.getPaint().setTextSkewX(-0.25f);
        }
        txtView.getPaint().descent();
        txtView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int height = txtView.getMeasuredHeight();
        int width = txtView.getMeasuredWidth();
        txtView.getPaint().measureText(text);
        // 斜体时加宽，避免倾斜的文字被裁剪
        float extraWidth = italic ? Math.abs(-0.25f * txtSize) : 0.0f;
        // The −0.25 skew leans the glyph tops right by up to a quarter of the size, so the layout
        // is widened by 0.25 × txtSize: 40 px text gets 10 extra pixels.
        txtView.layout(0, 0, (int) (width + extraWidth), height);

        int size = txtView.getWidth() * txtView.getHeight();
        if (size > Information.getFreeMemory()) {
            throw new Exception("Target bitmap size will cause OutOfMemoryException");
        }

        // 先获取HEIGHT再获取WIDTH
        height = txtView.getHeight();
        width = txtView.getWidth();
        Bitmap bitmap;
        // An empty layout still yields a bitmap, 100 wide and 2 × txtSize high.
        if (width == 0 || height == 0) {
            bitmap = Bitmap.createBitmap(100, (int) txtSize * 2, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        if (invert) {
            canvas.drawColor(Color.WHITE);
            if (txtColor != null) {
                canvas.drawColor(Color.CYAN);
            }
        } else {
            // 0xFFFFFF has zero alpha, so the background stays transparent.
            canvas.drawColor(0xFFFFFF);
        }
        txtView.draw(canvas);

        if (mirror) {
            bitmap = toVerticalMirror(bitmap);
        }
        if (invert) {
            bitmap = invertBitmap(bitmap);
        }
        return bitmap;
    }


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
        // Renders text into a view sized exactly textWidth × textHeight. justifyType 3 uses
        // JustifyTextView; otherwise a CustomTextView with gravity center for 0, left for 1, right
        // for 2 and left otherwise, whose word breaking follows band. Throws when the pixel count
        // exceeds Information.getFreeMemory.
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
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());

        if ((textView.getWidth() * textView.getHeight()) > Information.getFreeMemory()) {
            throw new Exception("Target bitmap size will cause OutOfMemoryException");
        }
        int tvHeight = textView.getHeight();
        int tvWidth = textView.getWidth();

        // 单个字符的最大宽度，超过视图宽度时以其为准
        float maxWidth = 0;
        // The widest single character sets a floor on the bitmap width: in a 20 px box a 24 px
        // glyph widens the bitmap to 24.
        for (int i = 0; i < text.length(); i++) {
            float itemWidth = textView.getPaint().measureText(text.substring(i, i + 1));
            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        if (maxWidth > tvWidth) {
            tvWidth = (int) maxWidth;
            textView.setWidth(tvWidth);
        }

        Bitmap bitmap;
        // A zero-sized layout falls back to the requested textWidth × textHeight.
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
     * Configures the same exactly-sized view as the drawing method above and returns the width to
     * use, without drawing anything.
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

        // If the unwrapped text is wider than the box by less than one "汉" glyph, the text width
        // wins: box 200, text 215 and glyph 24 give 215, while text 230 keeps 200.
        float textLength = textView.getPaint().measureText(text);
        float typicalWidth = textView.getPaint().measureText("汉"); // 典型汉字宽度参考值
        int showWidth = textView.getMeasuredWidth();
        // 文本仅超出不到一个字宽时，以文本实际宽度为准
        if (textLength > showWidth) {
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
        // Angle 0 renders straight text through decodeTextBitmap with the same flags, using
        // justifyType as the alignment and band as the word-break flag.
        if (angle == 0) {
            return decodeTextBitmap(context, text, fontSize, typeface, bold, italic, strike, underline,
                    justifyType, waveform, reversalColor, spacing, line, textColor, aa, band);
        }

        // Any other angle draws the text along a circular arc spanning angle degrees: positive
        // angles bend it over the top of a circle and negative ones under the bottom.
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
        // The view is laid out with room for the curve, and the memory check below uses that size
        // rather than the final bitmap's size.
        textView.layout(0, 0, (int) (textWidth / Math.PI * 2 + fontSize * 2), (int) (textHeight + fontSize));
        if ((textView.getWidth() * textView.getHeight()) > Information.getFreeMemory()) {
            throw new Exception("Target bitmap size will cause OutOfMemoryException");
        }

        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        // 文本长度对应弧长时的半径
        double radius = textView.getPaint().measureText(text) * 360f
                / (Math.abs(angle) * (Math.PI * 2));
        // The radius makes an arc of |angle| degrees exactly as long as the text: 314 px at 180°
        // gives 314 × 360 / (180 × 2π) ≈ 100. outerRadius adds one font size for the glyph height.
        double outerRadius = radius + fontSize;

        // These are the sine and cosine of half the angle, since π × |angle| / 360 radians is
        // |angle| / 2 degrees.
        double sinValue = Math.sin((Math.PI * Math.abs(angle)) / 360);
        double cosValue = Math.cos((Math.PI * Math.abs(angle)) / 360);

        double bitmapWidth = 2 * outerRadius;
        double bitmapHeight;

        // Negative angles get extra height for the part below the baseline, which shrinks as the
        // angle grows: at −90° it is three quarters of the font's bottom metric.
        float bottomOffset = fontMetricsInt.bottom * (1 - (Math.abs(angle) / 360));
        // Under 180° the width is the outer chord, 2 × outer × sin(half), and the height is the
        // sagitta radius × (1 − cos(half)) plus one font size, but at least the text height. From
        // 180° up the width is the full outer diameter and the height is outer × (1 + cos((360 −
        // angle) / 2 degrees)): 180° gives outer and 360° gives 2 × outer.
        if (angle >= 0 && angle < 180) {
            bitmapWidth = 2 * outerRadius * sinValue;
            bitmapHeight = radius * (1 - cosValue) + fontSize;
            if (bitmapHeight < textHeight) {
                bitmapHeight = textHeight;
            }
        } else if (angle >= 180) {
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
        // The text is drawn by drawTextOnPath below with the view's paint, which is reset here to
        // fontSize and to the text color (black when reversalColor is set).
        TextPaint textPaint = textView.getPaint();
        textPaint.setTextSize(fontSize);
        if (textColor != null) {
            textPaint.setColor(Color.parseColor(textColor));
            if (reversalColor) {
                textPaint.setColor(Color.BLACK);
            }
        }

        Log.e("TAG", "radius:" + radius);
        // Android arc angles start at 3 o'clock and grow clockwise. For angle 90, start is 45 and
        // the arc runs from −135° to −45°, across the top from left to right. For −90, start is
        // 135 and the −90 sweep runs from 135° to 45°, across the bottom, also from left to right.
        if (angle >= 0) {
            if (angle < 180) {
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
            float start = (float) (180 - angle) / 2;
            path.addArc(rectF, start, angle);
            addRectPath.addArc(addRectF, start, angle);
        }
        // Underline strokes the text path itself at 3 px. Strike-through strokes the second arc
        // built from GraphicalUtils.addRectF. The previous stroke width is restored after each.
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

        textView.getPaint().setStyle(Paint.Style.FILL);
        if (angle >= 0) {
            canvas.drawTextOnPath(text, path, 0, 0, textView.getPaint());
        } else {
            // Under the circle the glyphs are moved down by fontSize − bottom, away from the
            // circle's center, so they sit outside the arc.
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
        // Vertical text at natural size through QMUIVerticalTextView. justify 0 and 1 are swapped
        // exactly as in decodeAutoTextVerticalBitmap. Throws when the pixel count exceeds
        // Information.getFreeMemory.
        QMUIVerticalTextView textView = new QMUIVerticalTextView(context);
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

        // An empty layout still yields a bitmap, 100 wide and 2 × fontSize high.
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
     * Lays the text out unwrapped at horizontal scale xMul / widthPixel and returns the resulting
     * view width. decodeAutoTextBitmap, decodeAutoTextBounds and decodeCellTextBitmap use it to
     * check that their stretched text still fits.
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
        // xMul 300 over widthPixel 200 gives a scale of 1.5. The ×10000 and /10000 cancel.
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
        // UPC-A (0) and UPC-E (1) are drawn through Okapi and getOkApiUiBitmap, and lv becomes the
        // error-icon flag. Non-digit content returns the error image. Other types are forwarded to
        // decodeBarcodeBitmap by position: margin as dataFormat, wide as fontSize, scale as
        // barcodePosition, topbottom as fontAlign, draw as gs1codeMode, count as bitmapMode and
        // nonUpc as asalign.
        if (!isNumeric(content)) {
            return decodeErrorImage(context, type, width, height);
        }
        if (type != 0 && 1 != type) {
            return decodeBarcodeBitmap(context, content, type, width, height, margin, wide, scale, topbottom,
                    textColor, draw, count, nonUpc, typeface);
        }
        Symbol symbol;
        boolean lv;
        // UPC-E with more than 7 digits encodes getEffectiveContent's cut. Only an 8-digit input
        // whose eighth digit equals getUPCChecksum of the first seven clears the flag.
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
            // UPC-A with fewer than 7 digits is zero-padded to 7 and flagged: "123" becomes
            // "0000123".
            for (int i = 0; i < 7 - content.length(); i++) {
                fillZero.append("0");
            }
            symbol = OkapiUi.getNewSymbol(fillZero.append(content).toString(), type);
            lv = true;
        } else if (type == 0 && content.length() > 11) {
            // UPC-A with more than 11 digits encodes the first 11. A 12th digit matching
            // getUPCChecksum clears the flag, and 13 or more digits keep it set.
            symbol = OkapiUi.getNewSymbol(content.substring(0, 11), type);
            Integer upcChecksum;
            lv = !(content.length() == 12 // 可能用户11位UPC + 验证位
                    && (upcChecksum = getUPCChecksum(content.substring(0, 11))) != null
                    && (Character.codePointAt(content, 11) - '0') == upcChecksum);
        } else {
            // Everything else, that is UPC-A with 7 to 11 digits and UPC-E with up to 7, is
            // encoded as typed and not flagged.
            symbol = OkapiUi.getNewSymbol(content, type);
            lv = false;
        }

        // Arguments by position: wide is the text size, topbottom the align, count the anti-alias
        // index, lv the mask flag and draw the GS1 format, which the non-GS1 path ignores.
        return getOkApiUiBitmap(context, width, height, wide, topbottom, textColor, count, typeface, symbol, lv, false, draw);
    }

    /**
     * Crops a BitMatrix to the box of its set bits, which getEnclosingRectangle returns as [left,
     * top, width, height]. A matrix with no set bits becomes an empty 1 × 1 matrix.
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
     * Converts using the display's xdpi over 160: at an xdpi of 320, 24 dp gives round(24 × 2) =
     * 48 px.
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
        // The canvas size comes from the first bitmap times columns, plus the gaps: three 100 px
        // columns with margin 10 give 320 × height. Every bitmap is drawn left to right, advancing
        // by its own width plus margin, so anything beyond the canvas is clipped. With clean false
        // the background is white; otherwise it stays transparent.
        if (bitmaps == null || bitmaps.isEmpty()) {
            return null;
        }
        int singleWidth = bitmaps.get(0).getWidth();
        int singleHeight = bitmaps.get(0).getHeight();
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
            widthOffset += currentBitmap.getWidth() + margin;
        }
        return bitmap;
    }


    /**
     * Delegates by position: targetLabelWidth becomes lineWidth, lineHeight is 0 (full height),
     * targetLabelHeight is used as the color, and lineWidth becomes the horizontal offset of the
     * drawn bitmap.
     */
    public static Bitmap drawOutSizeLine(Bitmap src, Align align, int targetLabelWidth, int targetLabelHeight, int lineWidth) {

        return drawOutSizeLine(src, align, targetLabelWidth, 0, targetLabelHeight, lineWidth, 0, 0);
    }

    /**
     * Renders the drawable at its intrinsic size, so a drawable that reports no size (−1) makes
     * createBitmap throw. Opaque drawables get RGB_565 and all others ARGB_8888, which keeps their
     * alpha.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;

        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);

        return bitmap;
    }

    // Places the bitmap horizontally centered on a transparent canvas of the given width.
    private static Bitmap fitCenterInWidth(Bitmap src, int targetWidth) {
        // Null returns null. A source wider than targetWidth gets a negative x and loses columns
        // on both sides.
        if (src == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(targetWidth, src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawBitmap(src, (targetWidth - src.getWidth()) / 2.0f, 0.0f, null);
        return result;
    }

    /**
     * Sample content for a code type from barcodeDefaultValues. A code without an entry, such as
     * 47, gets "1234567890".
     */
    public static String getBarcodeDefaultValue(int mCodeIDX) {
        String defaultValue = barcodeDefaultValues.get(mCodeIDX);
        return defaultValue != null ? defaultValue : "1234567890";
    }

    /**
     * Returns the caption height in pixels: one line from the font metrics (bottom − top), or the
     * measured height when the content has a newline. Any exception returns targetLabelHeight.
     * typeFaceIndex 0 turns on anti-aliasing.
     */
    public static float getBarcodeEffectiveHeight(Context context, String mContent, int mCodeIDX, int targetLabelWidth, int targetLabelHeight,
                                                  int viewWidth, float mTextSize, int printDensity, int align, String textColor, int gs1128Format, int typeFaceIndex, boolean showMask) {
        try {
            TextView labelText;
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

            // GS1-128 captions are reformatted with the parentheses removed: format 0 uses
            // brackets, 1 spaces and 2 bare digits.
            if (mCodeIDX == 16) {
                switch (gs1128Format) {
                    case 0:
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
            int height = (int) (labelText.getPaint().getFontMetricsInt().bottom -
                    labelText.getPaint().getFontMetricsInt().top);
            if (!TextUtils.isEmpty(mContent) && mContent.contains("\n")) {
                height = labelText.getMeasuredHeight();
            }
            return height;
        } catch (Exception e) {
            return (float) targetLabelHeight;
        }
    }

    /**
     * Shrinks textSize until the caption fits on one line of targetLabelWidth, bisecting between 1
     * and textSize to within 0.1. For textSize 40 and text that fits up to 27 px, the midpoints
     * 20.5, 30.25, 25.375 and so on close in on 27 from below. If no tried size fits, lowerSize
     * stays 1 and is returned, and any exception returns textSize unchanged.
     */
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
                // singleLineTextSize is the last size that fitted, which is also lowerSize
                // whenever any size fitted.
                return singleLineTextSize > 0 ? singleLineTextSize : lowerSize;
            }
        } catch (Exception e) {
        }

        return textSize;
    }

    /**
     * A target of zero or less, a null input or a recycled input returns null. CENTER_CROP crops
     * to the target ratio, CENTER_INSIDE pads with white, and any other type reshapes through
     * scaleFitSizeBitmap.
     */
    public static Bitmap getBitmapByScaleType(Bitmap original, float targetWidth, float targetHeight, LabelBackgroundScaleType scaleType) {
        Bitmap bgBitMap;
        if (targetWidth <= 0 || targetHeight <= 0 || original == null || original.isRecycled()) {
            bgBitMap = null;
        } else {
            if (scaleType == LabelBackgroundScaleType.SCALE_TYPE_CENTER_CROP) {
                bgBitMap = cropCenterBitmap(original, targetWidth, targetHeight);
            } else if (scaleType == LabelBackgroundScaleType.SCALE_TYPE_CENTER_INSIDE) {
                bgBitMap = mergeInsertBitmap(original, targetWidth, targetHeight);
            } else {
                bgBitMap = scaleFitSizeBitmap(original, targetWidth, targetHeight);
            }
        }
        return bgBitMap;
    }

    /**
     * Returns the narrowest width in pixels the code can be drawn at, or 100 when encoding fails.
     * GS1-128 uses the Okapi symbol width of its bracketed content.
     */
    public static int getCodeMinWidth(String mcontent, int mCodeIDX, int targetLabelWidth, int targetLabelHeight) {
        BarcodeBuilder builder = new BarcodeBuilder();
        Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hst.put(EncodeHintType.MARGIN, 0);

        if (mCodeIDX == 16) {
            String gs1128Content = getGs1128Content(mcontent);
            try {
                Symbol newSymbol = OkapiUi.getNewSymbol(gs1128Content, mCodeIDX);
                return newSymbol.getWidth();
            } catch (OkapiException e) {
            }
            return 100;
        }
        try {
            int moduleSize = 1;
            int defaultWidth = 100;
            // Micro QR: the largest whole multiple of the symbol width that fits the shorter side,
            // so 17 modules in 100 px give 85. A side shorter than the module count gives 0.
            if (mCodeIDX == 15) {
                moduleSize = 2;
                int minSize = Math.min(targetLabelWidth, targetLabelHeight);
                int qrRealWidth = QREncode.QRcodeEncodeStringMQR(mcontent, moduleSize, 0x00, 2, 1).width;
                defaultWidth = qrRealWidth * (minSize / qrRealWidth);
            } else {
                if (mCodeIDX == 11) {
                    hst.put(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_SQUARE);
                }
                if (16 == mCodeIDX) {
                    Symbol newSymbol = OkapiUi.getNewSymbol(getGs1128Content(mcontent), mCodeIDX);
                    return newSymbol.getWidth();
                } else {
                    // Other codes ask BarcodeBuilder, passing moduleSize 1 as the width together
                    // with the label height.
                    defaultWidth = builder.getMinWidth(mcontent, barcodeFormat.get(mCodeIDX), mCodeIDX, moduleSize, targetLabelHeight, hst);
                }
            }
            return defaultWidth;
        } catch (Exception e) {
            return 100;
        }
    }

    /**
     * Standard EAN-13 check digit over 12 digits: digits at odd 0-based positions weigh 3, even
     * ones weigh 1, and the check digit tops the sum up to a multiple of 10. For 400638133393, 3 ×
     * 23 + 20 = 89, so the check digit is 1. Any other length returns null, and a non-digit makes
     * parseInt throw.
     */
    public static Integer getEAN13Checksum(String mContent) {
        if (mContent.length() != 12) {
            return null;
        }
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

    /**
     * Cuts UPC/EAN input down to its data digits, dropping a typed check digit: UPC-A to 11, EAN-8
     * to 7 and EAN-13 to 12. Shorter input and other types are returned unchanged.
     */
    private static String getEffectiveContent(String content, int barcodeType) {
        String retContent = content;

        if (barcodeType == 0) {
            if (content.length() > 11) {
                retContent = content.substring(0, 11);
            }
        } else if (barcodeType == 1) {
            // UPC-E over 7 characters keeps 7 when they read as a number up to 2000000 and 6
            // otherwise: "01234565" keeps "0123456" and "31234567" keeps "312345". A non-digit
            // prefix fails isNumeric and keeps 7.
            if (content.length() > 7) {
                String contentReg = content.substring(0, 7);
                try {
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

    /**
     * Rewrites space-separated GS1 element strings as "[AI]value" runs for Okapi. Each piece is
     * parsed by ElementStrings, and each AI is searched for in the piece starting after the
     * previous value, so digits inside an earlier value are not mistaken for it. A piece that
     * parses to AI 01 with value 12345678901231 adds "[01]12345678901231".
     */
    public static String getGs1128Content(String content) {
        StringBuilder sb = new StringBuilder();
        String[] strings = content.split(" ");
        for (String str : strings) {
            if (!TextUtils.isEmpty(str)) {
                ElementStrings parse = ElementStrings.parse(str);
                Map<ApplicationIdentifier, String> elementsByEnum = parse.getElementsByEnum();
                int from = 0;
                for (Map.Entry<ApplicationIdentifier, String> entry : elementsByEnum.entrySet()) {
                    String aiCode = entry.getKey().getKey();
                    String content1 = entry.getValue();
                    // GS1 keys starting with 3 carry a fourth digit. It is read from the piece just
                    // after the key, found past the previous element's value, so "3103000123" yields
                    // key 3103.
                    int at = str.indexOf(aiCode, from);
                    if (aiCode.startsWith("3") && aiCode.length() == 3) {
                        aiCode += str.charAt(at + 3);
                    }
                    from = str.indexOf(content1, at + aiCode.length()) + content1.length();
                    String ai = "[" + aiCode + "]" + content1;
                    sb.append(ai);
                    Log.e("ai", "key-" + aiCode + " ->" + ai);
                }
            }

            Log.e("ai", sb.toString());
        }

        return sb.toString();
    }

    /**
     * Same walk as getGs1128Content, but each element is written as "(AI)value" for the
     * human-readable caption, so the same piece gives "(01)12345678901231".
     */
    private static String getGs1128ContentWithBracketsAi(String content) {
        StringBuilder sb = new StringBuilder();
        String[] strings = content.split(" ");
        for (String str : strings) {
            if (!TextUtils.isEmpty(str)) {
                ElementStrings parse = ElementStrings.parse(str);
                Map<ApplicationIdentifier, String> elementsByEnum = parse.getElementsByEnum();

                int from = 0;
                for (Map.Entry<ApplicationIdentifier, String> entry : elementsByEnum.entrySet()) {
                    String aiCode = entry.getKey().getKey();
                    String content1 = entry.getValue();
                    int at = str.indexOf(aiCode, from);
                    if (aiCode.startsWith("3") && aiCode.length() == 3) {
                        aiCode += str.charAt(at + 3);
                    }
                    from = str.indexOf(content1, at + aiCode.length()) + content1.length();
                    String ai = "(" + aiCode + ")" + content1;
                    sb.append(ai);
                }
            }
            Log.e("ai[brackets]", sb.toString());
        }

        return sb.toString();
    }

    /**
     * Drops both bracket styles and all spaces and joins the pieces without parsing: "(01)123
     * (10)AB" gives "0112310AB".
     */
    private static String getGs1128ContentWithNoneAi(String content) {
        StringBuilder sb = new StringBuilder();
        String[] strings = content.split(" ");
        for (String str : strings) {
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

    /**
     * Same walk as getGs1128Content, writing " AI value" for each element, so the result starts
     * with a space: " 01 12345678901231".
     */
    private static String getGs1128ContentWithSpaceAi(String content) {
        StringBuilder sb = new StringBuilder();

        String[] strings = content.split(" ");
        for (String str : strings) {
            if (!TextUtils.isEmpty(str)) {
                ElementStrings parse = ElementStrings.parse(str);
                Map<ApplicationIdentifier, String> elementsByEnum = parse.getElementsByEnum();

                int from = 0;
                for (Map.Entry<ApplicationIdentifier, String> entry : elementsByEnum.entrySet()) {
                    String aiCode = entry.getKey().getKey();
                    String content1 = entry.getValue();
                    int at = str.indexOf(aiCode, from);
                    if (aiCode.startsWith("3") && aiCode.length() == 3) {
                        aiCode += str.charAt(at + 3);
                    }
                    from = str.indexOf(content1, at + aiCode.length()) + content1.length();
                    String ai = " " + aiCode + " " + content1;
                    sb.append(ai);
                }
            }
            Log.e("ai[space]", sb.toString());
        }
        return sb.toString();
    }

    /**
     * Inflates the layout with no parent, measures it unconstrained and, if it is wider than the
     * screen, measures it again at exactly the screen width, then draws it into a bitmap of the
     * measured size. Any exception returns null.
     */
    public static Bitmap getLayoutBitmap(Context context, int mLayout) {

        try {
            View view = LayoutInflater.from(context).inflate(mLayout, null, false);

            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

            view.measure(View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));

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
            return null;
        }
    }

    /**
     * Draws an Okapi symbol and its caption into a transparent w × h bitmap. GS1-128 stretches the
     * bars horizontally by w / symbol width and rewrites each caption box in the chosen AI style.
     * The UPC/EAN path reserves the first caption's width on both sides, puts the first box at x
     * 0, the last after the bars and the middle ones inside their boxes. showMask stamps the error
     * icon in the center.
     */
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
        // The caption baseline is one descent above the bottom.
        double y = h - fontMetricsInt.descent;
        if (isGs1128Code) {
            double ratio = w * 1.0d / symbol.getWidth();
            Log.d("BarcodeDebug", "GS1 Mode - TextBox count: " + texts.size());
            for (int i = 0; i < texts.size(); i++) {
                TextBox text = texts.get(i);
                switch (gs1128Format) {
                    case 0:
                        text = new TextBox(text.x, text.y, text.width, ImageUtils.getGs1128ContentWithBracketsAi(text.text), text.alignment);
                        break;
                    case 1:
                        text = new TextBox(text.x, text.y, text.width, ImageUtils.getGs1128ContentWithSpaceAi(text.text), text.alignment);
                        break;
                    case 2:
                        text = new TextBox(text.x, text.y, text.width, ImageUtils.getGs1128ContentWithNoneAi(text.text), text.alignment);
                        break;
                }
                // TextBox is immutable, so the reformatted box replaces the old one in the list.
                texts.set(i, text);
                Log.d("BarcodeDebug", "TextBox[" + i + "]: text='" + text.text + "', x=" + text.x + ", width=" + text.width);
            }
            for (TextBox text : texts) {
                float textWidth = paint.measureText(text.text);
                float offset=(float)(text.x * ratio);
                // Align 0 centers and 2 right-aligns within the scaled box; 1 and any other value
                // keep the box's left edge.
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
            // The bars keep their symbol y, only x is scaled, and they stop a full text height
            // (descent − ascent) above the bottom.
            for (Rectangle rect : rectangles) {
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
            // The ratio fits the bars between two margins as wide as the first caption text: w
            // 300, a 20 px first text and a symbol 100 wide give 2.6.
            double ratio = (w - 2 * first10offset) / symbol.getWidth();
            for (int i = 0; i < texts.size(); i++) {
                TextBox textBox = texts.get(i);
                if (i == 0) {
                    canvas.drawText(textBox.text, 0, (float) y, paint);
                } else if (i == texts.size() - 1) {
                    float textWidth = paint.measureText(textBox.text);
                    double distance = 2;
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
                    if (leftDistance < 0) {
                        leftDistance = 0;
                    }
                    // Justify spreads the box's spare width over the gaps between characters, as
                    // in decodeEanBarcodeBitmap.
                    if (align == 3) {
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
            // Same bar-height rule as decodeEanBarcodeBitmap: bars as tall as the first reach
            // halfway into the text band, and the others stop above it.
            if (!rectangles.isEmpty()) {
                Rectangle rectangle = rectangles.get(0);
                double distance = rectangle.height;
                for (int j = 0; j < rectangles.size(); j++) {
                    Rectangle rects = rectangles.get(j);
                    double right = (rects.x + rects.width) * ratio + first10offset;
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
        // The error icon is 24 dp as converted by dpToPx and is centered on the result.
        if (showMask) {
            Bitmap qualityBitmap = drawableToBitmap(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.ic_info_error)));
            Bitmap scaleBitmap = ImageUtils.scaleBitmap(qualityBitmap, ImageUtils.dpToPx(context, 24), ImageUtils.dpToPx(context, 24));
            canvas.drawBitmap(scaleBitmap, (result.getWidth() - scaleBitmap.getWidth()) / 2.0f, (h - scaleBitmap.getHeight()) / 2.0f, null);
        }
        return result;
    }

    /**
     * Returns the Otsu threshold of the alpha-composited gray histogram, using the same search as
     * convertBinaryImgByOTSU with the same NaN and first-maximum behaviour. Null returns 128.
     */
    public static int getOtsuThreshold(Bitmap pic) {
        if (pic == null) {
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
            // ~0x00ffffff keeps only the alpha byte, and >>> 24 moves it down without sign
            // extension. The gray value gets the same clamp to 255 as the other Otsu code.
            int Y = (int) ((red * 299 + green * 587 + blue * 114 + 500) / 1000 + (1 - alpha / 255.0d) * 255);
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
            long backgroundGraySum = 0;
            long goalGraySum = 0;

            for (int i = 0; i < grayNum; i++) {
                if (i < k) {
                    backgroundSum += gram[i];
                    backgroundGraySum += (long) i * gram[i];
                } else {
                    goalSum += gram[i];
                    goalGraySum += (long) i * gram[i];
                }
            }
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

    //恢复视图原色
    public static void resumeColor(View view) {
        // Replaces the view's hardware layer paint with a default Paint, so a color filter set
        // through an earlier layer paint no longer applies.
        Paint paint = new Paint();
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }


    /**
     * Null returns null. The output is the bounding box of the rotated image drawn with filtering,
     * so angles that are not multiples of 90 make it larger: 45° turns 100 × 100 into about 142 ×
     * 142.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float rotate) {
        if (bitmap == null) {
            return null;
        }
        Matrix m = new Matrix();
        m.setRotate(rotate);// 旋转角度
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        return bmp;
    }

    /**
     * Inverts R, G and B in place and returns the same object, so the bitmap must be mutable;
     * alpha is kept. Black becomes white and cyan (0,255,255) becomes red (255,0,0).
     */
    public static Bitmap invertBitmap(Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int[] allPixels = new int[bitmapHeight * bitmapWidth];
        bitmap.getPixels(allPixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);

        for (int i = 0; i < bitmapHeight; i++) {
            for (int j = 0; j < bitmapWidth; j++) {
                int color = allPixels[j + bitmapWidth * i];
                int colorAlpha = color >> 24 & 0xFF;
                int colorRed = 255 - (color >> 16 & 0xFF);
                int colorGreen = 255 - (color >> 8 & 0xFF);
                int colorBlue = 255 - (color & 0xFF);

                color = (colorAlpha << 24) | (colorRed << 16) | (colorGreen << 8) | colorBlue;
                allPixels[j + bitmapWidth * i] = color;
            }
        }

        bitmap.setPixels(allPixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        return bitmap;
    }

    /**
     * Null returns null, and a zero offset returns the input itself. Otherwise the content is
     * drawn shifted onto an opaque white bitmap of the same size, so parts pushed past an edge are
     * lost and the uncovered strip is white.
     */
    public static Bitmap offsetBitmap(Bitmap bitmap, float x, float y) {
        if (bitmap == null) {
            return null;
        }
        if (x == 0 && y == 0) {
            return bitmap;
        }
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, x, y, null);
        return newBitmap;
    }

    /**
     * Writes a PNG at quality 100 into the app's private files directory through openFileOutput. A
     * null or empty path becomes "IMG_" plus the current time in upper-case hex. path must be a
     * bare file name, because openFileOutput rejects path separators. Returns the name, or null
     * after printing any failure.
     */
    public static String saveImageAsFile(Context context, Bitmap bitmap, String path) {
        String dt = "IMG_" + Long.toHexString(System.currentTimeMillis()).toUpperCase();
        if (path == null || "".equals(path)) {
            path = dt;
        }
        try {
            FileOutputStream fos = context.openFileOutput(path, Context.MODE_PRIVATE);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            return path;
        } catch (Exception e) {

            e.printStackTrace();
        }
        return null;
    }

    /**
     * Draws a preview of a multi-column label layout at 90% of the screen width: column boxes
     * across a tinted rounded panel, with the first column's width and height marked by dashed
     * dimension lines and text built from the value plus mark.
     */
    public static Bitmap loadColumnPreview(Context context, float width, float height, int column, int columnGap, int radiusType, int radius, String mark) {

        int sw = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        int textGap = dpToPx(context, 20);
        int gapPx = dpToPx(context, columnGap);
        // The column width shares what is left after the gaps and the 20 dp text margin: sw 972, a
        // 16 px gap, a 40 px margin and 3 columns give (972 − 64 − 40) / 3 = 289.
        int columnWidth = (sw - (column + 1) * gapPx - textGap) / column;
        int sh =
                (int) (columnWidth * (height) / (width * 1.0) + gapPx * 2 + textGap);

        // Caps the bitmap at 2 × 1024 × 1024 bytes of ARGB_8888 (4 bytes per pixel) by cutting the
        // height: sw 972 allows 2097152 / 3888 = 539 rows.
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
        canvas.drawRoundRect(textGap, textGap, sw, sh, cornerRadius, cornerRadius, paint);
        paint.setColor(Color.WHITE);
        for (int i = 0; i < column; i++) {
            int left = i * (columnWidth + gapPx) + gapPx + textGap;
            int right = left + columnWidth;
            int top = textGap + gapPx;
            int bottom = sh - gapPx;
            // radiusType 1 rounds the corners by radius, 2 draws an oval, and any other value
            // draws a plain rectangle.
            if (radiusType == 1) {
                canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
            } else if (radiusType == 2) {
                canvas.drawOval(left, top, right, bottom, paint);
            } else {
                canvas.drawRect(left, top, right, bottom, paint);
            }
            // Only the first column gets dimension marks: a dashed line above it with end ticks
            // and the width text, then a dashed line to its left with end ticks and the height
            // text, rotated −90° about the column's vertical middle.
            if (i == 0) {
                DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5}, 0);
                paint.setPathEffect(dashPathEffect);
                paint.setColor(Color.parseColor("#FF3F80F5"));

                float win = top - gapPx;
                canvas.drawLine(left, win, right, win, paint);
                paint.setPathEffect(null);
                canvas.drawLine(left, win - textGap / 4f, left, win + textGap / 4f, paint);
                canvas.drawLine(right, win - textGap / 4f, right, win + textGap / 4f, paint);
                String m = width + mark;
                // The label text shrinks 1 px at a time until it fits within the column. The
                // reduced size carries over to the height label too.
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

                canvas.save();
                float h = top + (bottom - top) / 2f;
                canvas.rotate(-90, left - textGap / 4f, h);
                canvas.drawText(height + mark, left - gapPx / 2f, h - gapPx, textPaint);
                canvas.restore();

                paint.setColor(Color.WHITE);
            }
        }
        return bitmap;
    }

    /**
     * Returns the average width per character of the text laid out unwrapped. If the text holds
     * any CJK ideograph, the whole text is measured as the same number of "汉" glyphs instead.
     * Empty text is divided by 1, which gives the empty view's width.
     */
    public static int getTextMinWidth(Context context, String text, float textSize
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

        if (isChinese(text)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                sb.append("汉");
            }
            textView.setText(sb.toString());
        }
        textView.measure(specWidth, specHeight);
        // Integer division: 250 px over 6 characters gives 41.
        return textView.getMeasuredWidth() / (text.length() == 0 ? 1 : text.length());
    }

    /**
     * Returns the unconstrained measured height of the text with the same styling as
     * getTextMinWidth, so each newline adds a line.
     */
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

        textView.measure(specWidth, specHeight);
        return textView.getMeasuredHeight();
    }

    /**
     * For text holding a CJK ideograph, returns the measured height of the same number of "汉"
     * glyphs; otherwise it returns the width of one "A" glyph, truncated to int.
     */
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
            // measure(0, 0) means size 0 in UNSPECIFIED mode for both dimensions, so the view
            // takes its content size.
            textView.measure(0, 0);
            return textView.getMeasuredHeight();
        } else {
            return (int) textView.getPaint().measureText("A");
        }
    }

    /**
     * Sets the text size, lays the view out at width and reports whether it holds exactly one
     * line. The size change stays on the view, and getBarcodeTextSize reuses one view for every
     * try.
     */
    private static boolean isSingleLine(TextView textView, float textSize, int width) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        int specWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED);
        int specHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(specWidth, specHeight);
        textView.layout(0, 0, width, textView.getMeasuredHeight());

        return textView.getLineCount() == 1;
    }

    /**
     * 判断是否为汉字
     */
    public static boolean isChinese(String text) {
        // True when any character lies in the range U+4E00 to U+9FA5. The pattern is compiled
        // again on each call.
        String regEx = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(text);
        if (m.find()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pads with white to the target aspect ratio without scaling. For a 400 × 200 image and a 100
     * × 100 target, b 4 > b2 2, so the width stays and the canvas becomes 400 × 400 with the image
     * drawn at y 100. Non-positive targets return null.
     */
    public static Bitmap mergeInsertBitmap(Bitmap bitmap, float width, float height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        int wWidth = bitmap.getWidth();
        int wHeight = bitmap.getHeight();

        float b = (float) (wWidth * 100.0 / width / 100.0);
        float b2 = (float) (wHeight * 100.0 / height / 100.0);

        Bitmap newBitmap;
        if (b > b2) {//宽度占满
            newBitmap = Bitmap.createBitmap(wWidth, (int) (wWidth * height / width), Bitmap.Config.ARGB_8888);
        } else {//高度占满
            newBitmap = Bitmap.createBitmap((int) (width * wHeight / height), wHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(newBitmap);

        canvas.drawColor(Color.WHITE);

        if (b > b2) {//宽度占满
            canvas.drawBitmap(bitmap, 0, (newBitmap.getHeight() - bitmap.getHeight()) / 2f, null);
        } else {//高度占满
            canvas.drawBitmap(bitmap, (newBitmap.getWidth() - bitmap.getWidth()) / 2f, 0, null);
        }

        return newBitmap;
    }

    /**
     * Writes message to log.txt in the app's files directory. The stream opens without append, so
     * each call replaces the previous content. Empty messages are ignored, and IO errors are only
     * printed.
     */
    public static void saveLogToLocalFile(Context context, String message) {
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
            FileOutputStream writer = new FileOutputStream(file);
            try {
                writer.write(message.getBytes());
                writer.flush();
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算UPC校验位
     */
    public static Integer getUPCChecksum(String content) {
        // Digits at even 0-based positions weigh 3, and the result tops the sum up to a multiple
        // of 10. For 03600029145 the even positions sum to 14 and the odd ones to 16, giving 42 +
        // 16 = 58, so the check digit is 2. It works on any length, and the UPC-E path passes 7
        // digits.
        int evenCount = 0;
        int oddCount = 0;
        for (int i = 0, len = content.length(); i < len; i++) {
            int val = Character.getNumericValue(content.charAt(i));
            if (i % 2 == 0) {
                oddCount += val;
            } else {
                evenCount += val;
            }
        }
        int oddVal = oddCount * 3 + evenCount;

        int result = oddVal % 10;
        if (result != 0) {
            return 10 - result;
        }
        return result;
    }

    /**
     * Fills the sample content table for codes 0 to 46, the same codes that barcodeFormat lists.
     * Entries for GS1 types carry their AIs in parentheses.
     */
    private static void initBarcodeDefaultValues() {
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

    /**
     * True for codes in the 1D list built in the static block.
     */
    public static boolean isBarcodeType(int type) {
        return typeBarcode.contains(type);
    }

    /**
     * True for codes in the 2D list. Together with isBarcodeType, each code from 0 to 46 answers
     * true in exactly one of the two.
     */
    public static boolean isQRCodeType(int type) {
        return typeQRCode.contains(type);
    }

    /**
     * Draws one caption box scaled by moduleWidth and shifted by x1, aligned as in
     * decodeEanBarcodeBitmap: 1 and 3 at the left, 2 at the right and others centered, with
     * negative padding clamped. Align 3 also spreads the characters across the box.
     */
    private static void renderMiddleText(Canvas canvas, TextBox box, Paint mainPaint, double moduleWidth, double x1, int align, double y1, Paint.FontMetricsInt fontMetrics) {
        float textWidth = mainPaint.measureText(box.text);
        double blockWidth = box.width * moduleWidth;

        float leftPadding;
        double middlePadding;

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
        if (leftPadding < 0) {
            leftPadding = 0f;
        }
        if (align == 3) {
            //两端对齐
            middlePadding = (blockWidth - textWidth) / (double) (box.text.length() - 1);
            for (int index = 0; index < box.text.length(); index++) {

                String drawText = box.text.substring(index, index + 1);
                canvas.drawText(drawText,
                        (float) (box.x * moduleWidth + x1 + leftPadding + (textWidth * 100.0f / box.text.length() / 100.0f + middlePadding) * index),
                        (float) y1, mainPaint);
            }
        } else {
            canvas.drawText(box.text, (float) (box.x * moduleWidth + x1 + leftPadding), (float) y1, mainPaint);
        }
    }

    /**
     * Uses the box's own alignment instead of align: CENTER and RIGHT shift the text within the
     * scaled box, while null or any other value keeps the box's left edge.
     */
    private static void renderTextByPosition(Canvas canvas, TextBox box, Paint mainPaint, double moduleWidth, double x1, int align, double y1) {
        float textWidth = mainPaint.measureText(box.text);
        float left = (float) (box.x * moduleWidth + x1);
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

    /**
     * Only ASCII 0 to 9 pass. The empty string returns true because the loop never runs, and null
     * throws.
     */
    public static boolean isNumeric(String str) {
        for (int i = str.length(); --i >= 0; ) {
            int chr = str.charAt(i);
            if (chr < 48 || chr > 57)
                return false;
        }
        return true;
    }


	/**
	 * 缩放图片到指定宽高
	 * 
	 * @param filtes
	 *            传入任意值时不做平滑处理
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int wpx, int hpx,
			boolean...filtes) {
		// Any value passed in filtes, true or false, turns filtering off, and with none the scale
		// is filtered. Null returns null. The result is stretched to exactly wpx × hpx.
		if (bitmap == null) {
			return null;
		}
		int sy = bitmap.getHeight();
		int sx = bitmap.getWidth();
		Matrix m = new Matrix();
		m.setScale((float) wpx / (float) sx, (float) hpx / (float) sy);
		if (filtes.length > 0) {
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, sx, sy, m, false);
		} else {
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, sx, sy, m, true);
		}
		return bitmap;
	}
	
	
	/**
	 * 缩放图片到指定宽高
	 * 
	 * @param filter
	 *            是否平滑处理
	 */
	public static Bitmap scaleBitmapWithInterpolation(Bitmap bitmap, float width, float height,boolean filter) {
		// Null returns null, and a zero target or an already matching size returns the input
		// itself. Otherwise the whole bitmap is drawn into a new width × height one; with filter
		// off the scaling samples the nearest pixel and the edges stay hard.
		if (bitmap == null) {
			return null;
		}
		if(width==0||height==0){
			return bitmap;
		}
		int sy = bitmap.getHeight();
		int sx = bitmap.getWidth();
		if(sy==height&&sx==width){
			return bitmap;
		}
		Bitmap newBitmap = Bitmap.createBitmap((int) width, (int) height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newBitmap);
		Paint paint = new Paint();
		paint.setAntiAlias(filter);
		paint.setFilterBitmap(filter);
		canvas.drawBitmap(bitmap, null, new RectF(0, 0, width, height), paint);
		return newBitmap;
	}
	
	/**
	 * 按给定宽高的比例缩放图片，保持其中一边的长度不变
	 */
	public static Bitmap scaleFitSizeBitmap(Bitmap bitmap,float width,float height) {
		// Changes only one side so the result takes the target's aspect ratio, stretching rather
		// than cropping: 400 × 200 to 100 × 100 gives sizeW 4 > sizeH 2, so the height stays 200
		// and the width becomes 100 × 2 = 200. Scaling is unfiltered; non-positive targets return
		// null, and bitmap must not be null.
		if(width<=0||height<=0){
			return null;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		float sizeW = (float) (w*100.0/width/100.0);
		float sizeH = (float) (h*100.0/height/100.0);
		boolean onH = sizeW>sizeH;
		int rh = onH?h:(int) (height*sizeW);
		int rw = onH?(int) (width*sizeH):w;
		Bitmap result = Bitmap.createScaledBitmap(bitmap, rw, rh, false);
		return result;
	}
	
	/**
	 * 把图片变成二值图像
	 */
	public static Bitmap toBinaryImage(Bitmap bitmap, int threshold) {
		// Per-pixel threshold through getPixel and setPixel: gray ≤ threshold becomes opaque black
		// and the rest opaque white. Alpha is ignored, so transparent black also turns black. Here
		// y walks the columns and x the rows, which matches getPixel's (x, y) argument order.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap resultBmp = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		int pixels, gray;
		for (int y = 0; y < width; ++y) {
			for (int x = 0; x < height; ++x) {
				pixels = bitmap.getPixel(y, x);
				gray = (int) ((float) Color.red(pixels) * 0.299 + (float) Color
						.green(pixels) * 0.587 + (float) Color.blue(pixels) * 0.114);
				if (gray <= threshold) {
					resultBmp.setPixel(y, x, Color.BLACK);
				} else {
					resultBmp.setPixel(y, x, Color.WHITE);
				}
			}
		}
		return resultBmp;
	}
	

	/**
	 * 设置图片为水平镜像
	 */
	public static Bitmap toHorizontalMirror(Bitmap bitmap) {
		// Rotating 180° maps (x, y) to (−x, −y), and the scale negates x back, so the net
		// transform is (x, −y): rows are reversed top to bottom and columns keep their order.
		int sy = bitmap.getHeight();
		int sx = bitmap.getWidth();
		Matrix m = new Matrix();
		m.postRotate(180f);
		m.postScale(-1, 1); // 镜像水平翻转
		return Bitmap.createBitmap(bitmap, 0, 0, sx, sy, m, true);
	}

	/**
	 * 设置图片为垂直镜像
	 */
	public static Bitmap toVerticalMirror(Bitmap bitmap) {
		// Net transform (−x, y): the 180° rotation followed by negating y reverses the columns
		// left to right and keeps the row order. The text methods call this for their mirror flag.
		int sy = bitmap.getHeight();
		int sx = bitmap.getWidth();
		Matrix m = new Matrix();
		m.postRotate(180f);
		m.postScale(1, -1); // 镜像垂直翻转
		return Bitmap.createBitmap(bitmap, 0, 0, sx, sy, m, true);
	}
	
	

	/**
	 * 给宽和垂直边都绘制尺寸线条
	 */
	public static Bitmap drawOutSizeLine(Bitmap bitmap,Align align,int lineWidth,int lineHeight,int color,int bottomLineWidth) {
		// Same as the eight-argument form with no side insets.
		return drawOutSizeLine(bitmap,align,lineWidth,lineHeight,color,bottomLineWidth,0,0);
	}
	
	
	/**
	 * 给宽和垂直边都绘制尺寸线条
	 * 
	 * @param align 底部采样尺寸默认对齐方式
	 * @param lineWidth 底部采样尺寸长度
	 * @param lineHeight 侧面边尺寸长度
	 * @param color 绘制颜色
	 * @param bottomLineWidth 原图绘制时的水平偏移
	 * @param left 左补白尺寸
	 * @param right 右补白尺寸
	 */
	public static Bitmap drawOutSizeLine(Bitmap bitmap,Align align,int lineWidth,int lineHeight,int color,int bottomLineWidth, int left ,int right) {
		// Copies bitmap shifted right by bottomLineWidth onto a transparent canvas of the same
		// size and draws a dashed 5 px rectangle lineWidth wide. CENTER with a 300 px bitmap and
		// lineWidth 200 puts the sides at 48 and 252, and the left and right insets move them
		// inward.
		Bitmap cbitmap=Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(cbitmap);
		Paint paint = new Paint();
		paint.setColor(color);
		int with = 5;
		paint.setStrokeWidth(with);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawColor(Color.TRANSPARENT);
		canvas.drawBitmap(bitmap, bottomLineWidth, 0, paint);
		int lpl = 0;
		int rpl = 0;
		if(align==Align.CENTER){
			lpl = (bitmap.getWidth()-lineWidth)/2-2+left;
			rpl = (bitmap.getWidth()+lineWidth)/2+2-right;
		}else if(align==Align.RIGHT){
			lpl = bitmap.getWidth()-lineWidth+2+left;
			rpl = bitmap.getWidth()-2-right;
		}else{
			lpl = 2 + left;
			rpl = lineWidth+2-right;
		}
		int sy = bitmap.getHeight();
		// lineHeight 0 or less uses the full height. The path is inset 2.5 px at the top and
		// bottom so the 5 px stroke stays inside the bitmap.
		int lineH = lineHeight<=0?sy:lineHeight;
		Path path=new Path();
		path.moveTo(lpl, with / 2f);
		path.lineTo(rpl, with / 2f);
		path.lineTo(rpl, lineH - with / 2f);
		path.lineTo(lpl, lineH - with / 2f);
		path.lineTo(lpl, with / 2f);
		// Dashes 10 px on and 10 px off, starting with a phase of 1.
		paint.setPathEffect(new DashPathEffect(new float[] { 10, 10, 10, 10 },
				1));
		canvas.drawPath(path, paint);
		return cbitmap;
	}
	
	/**
	 * 图片缩放按长宽比例
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap,float width,float height){
		// Null returns null and a zero side returns the input. Otherwise the bitmap is stretched
		// with filtering to exactly width × height, without keeping its aspect ratio.
		if(bitmap==null){
			return null;
		}
		if(width==0||height==0){
			return bitmap;
		}
		int sy = bitmap.getHeight();
		int sx = bitmap.getWidth();
		Matrix matrix = new Matrix();
		matrix.setScale(width/(float) sx,height/(float) sy);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, sx, sy, matrix, true);
		return bitmap;
	}

	/**
	 * 升级采样精度
	 * 
	 * @param multiple
	 *            图片缩放的倍数
	 * @param resizeBmp
	 *            是否平滑处理
	 */
	public static Bitmap scaleBitmapWithInterpolation(Bitmap bitmap, float multiple,boolean resizeBmp) {
		// Scales up by multiple on both axes into a new ARGB_8888 bitmap of (int)(sx × multiple)
		// by (int)(sy × multiple), with resizeBmp switching smoothing: 100 × 50 at 2.5 gives 250 ×
		// 125.
		if(bitmap==null){
			return null;
		}
		int sy = bitmap.getHeight();
		int sx = bitmap.getWidth();
		Matrix matrix = new Matrix();
		matrix.setScale(multiple, multiple);
		Bitmap newImage = Bitmap.createBitmap((int) (sx * multiple),
				(int) (sy * multiple), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newImage);
		Paint paint = new Paint();
		paint.setAntiAlias(resizeBmp);
		paint.setFilterBitmap(resizeBmp);
		canvas.drawBitmap(bitmap, matrix, paint);
		return newImage;
	}
	
	
	/**
	 * 裁剪图片
	 */
	public static Bitmap cropBitmap(Bitmap bitmap, int row, int col, int value) {
		// Cuts one cell from a grid with row cells across and col cells down, where value counts
		// across first: for 300 × 200 with row 3, col 2 and value 4, the cell is column 1, row 1,
		// taken from (100, 100) at 100 × 100.
		if(bitmap==null){
			return null;
		}
		int sx = bitmap.getWidth();
		int sy = bitmap.getHeight();
		// 对图片进行裁剪
		int mod = value % row;
		// value / row picks the grid row and value % row the column.
		int src = value / row;
		int wpx = sx / row;
		int hpx = sy / col;
		int newX = mod * wpx;
		int newY = src * hpx;
		bitmap = Bitmap.createBitmap(bitmap, newX, newY, wpx, hpx);
		return bitmap;
	}

	/**
	 * 等比缩放图片
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, float multiple) {
		// Filtered uniform scale: 0.5 halves each side. Null returns null.
		if(bitmap==null){
			return null;
		}
		int sy = bitmap.getHeight();
		int sx = bitmap.getWidth();
		Matrix m = new Matrix();
		m.setScale(multiple, multiple);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, sx, sy, m, true);
		return bitmap;
	}

	/**
	 * 裁掉图片四周的白色部分
	 * 
	 * @param padding
	 *            保留的边距
	 */
	public static Bitmap cropWhite(Bitmap bitmap, int padding) {
		// Keeps the box of pixels that are not opaque white, widened by padding and clamped to the
		// bitmap. Content from (10, 20) to (89, 79) in 100 × 100 with padding 5 gives x 5..95 and
		// y 15..85. Null returns null.
		if(bitmap==null){
			return null;
		}
		int sx = bitmap.getWidth();
		int sy = bitmap.getHeight();
		int[] pixels = BitmapUtils.getBitmapPixels(bitmap);
		int minX = sx;
		int minY = sy;
		int maxX = 0;
		int maxY = 0;
		// 找出非白色像素的范围
		for (int index = 0; index < pixels.length; index++) {
			if (pixels[index] != Color.WHITE) {
				int x = index % sx;
				int y = index / sx;
				if (x < minX) {
					minX = x;
				}
				if (x > maxX) {
					maxX = x;
				}
				if (y < minY) {
					minY = y;
				}
				if (y > maxY) {
					maxY = y;
				}
			}
		}
		// With no content, minX stays sx and maxX 0, so a padding below half the width leaves left
		// ≥ right and the original bitmap is returned.
		int left = minX - padding;
		int top = minY - padding;
		int right = maxX + 1 + padding;
		int bottom = maxY + 1 + padding;
		if (left < 0) {
			left = 0;
		}
		if (top < 0) {
			top = 0;
		}
		if (right > sx) {
			right = sx;
		}
		if (bottom > sy) {
			bottom = sy;
		}
		return left < right && top < bottom ? Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top) : bitmap;
	}

	/**
	 * Fluent holder for text settings: each setter stores one field and returns this, so the calls
	 * chain.
	 */
	public static class TextConfig {
		private boolean mirror, blankMirror, deleteLine, underline, italic,
				bold, autoLine;
		private int textSize, gravity, width, alignType;
		private float lineSpacing, wordSpacing;
		private Typeface typeface;

		public TextConfig setMirror(boolean mirror) {
			this.mirror = mirror;
			return this;
		}

		public TextConfig setBlankMirror(boolean blankMirror) {
			this.blankMirror = blankMirror;
			return this;
		}

		public TextConfig setDeleteLine(boolean deleteLine) {
			this.deleteLine = deleteLine;
			return this;
		}

		public TextConfig setUnderline(boolean underline) {
			this.underline = underline;
			return this;
		}

		public TextConfig setItalic(boolean italic) {
			this.italic = italic;
			return this;
		}

		public TextConfig setBold(boolean bold) {
			this.bold = bold;
			return this;
		}

		public TextConfig setAutoLine(boolean autoLine) {
			this.autoLine = autoLine;
			return this;
		}

		public TextConfig setTextSize(int textSize) {
			this.textSize = textSize;
			return this;
		}

		public TextConfig setGravity(int gravity) {
			this.gravity = gravity;
			return this;
		}

		public TextConfig setWidth(int width) {
			this.width = width;
			return this;
		}

		public TextConfig setLineSpacing(float lineSpacing) {
			this.lineSpacing = lineSpacing;
			return this;
		}

		public TextConfig setWordSpacing(float wordSpacing) {
			this.wordSpacing = wordSpacing;
			return this;
		}

		public TextConfig setTypeface(Typeface typeface) {
			this.typeface = typeface;
			return this;
		}

		public TextConfig setAlignType(int alignType) {
			this.alignType = alignType;
			return this;
		}
	}

	/**
	 * Fluent holder for barcode settings: each setter stores one field and returns this, so the
	 * calls chain.
	 */
	public static class BarcodeConfig {
		private int width, height;
		private String doubleColor;
		private int codeType, aiType, ecl;
		private int textAlign, textSize, codePosition;

		public BarcodeConfig setWidth(int width) {
			this.width = width;
			return this;
		}

		public BarcodeConfig setHeight(int height) {
			this.height = height;
			return this;
		}

		public BarcodeConfig setDoubleColor(String doubleColor) {
			this.doubleColor = doubleColor;
			return this;
		}

		public BarcodeConfig setAiType(int aiType) {
			this.aiType = aiType;
			return this;
		}

		public BarcodeConfig setTextAlign(int textAlign) {
			this.textAlign = textAlign;
			return this;
		}

		public BarcodeConfig setTextSize(int textSize) {
			this.textSize = textSize;
			return this;
		}

		public BarcodeConfig setEcl(int ecl) {
			this.ecl = ecl;
			return this;
		}

		public BarcodeConfig setCodeType(int codeType) {
			this.codeType = codeType;
			return this;
		}

		public BarcodeConfig setCodePosition(int codePosition) {
			this.codePosition = codePosition;
			return this;
		}
	}
}
