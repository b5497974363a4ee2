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

    private static Map<Integer, String> barcodeDefaultValues;
    // 条码类型与zxing格式的对应，null表示zxing不支持
    private static SparseArray<BarcodeFormat> barcodeFormat = new SparseArray<>();
    // 纠错百分比与二维码纠错等级的对应
    private static SparseArray<ErrorCorrectionLevel> level;
    // 一维码类型
    private static ArrayList<Integer> typeBarcode;
    // 二维码类型
    private static ArrayList<Integer> typeQRCode;

    static {
        barcodeFormat.put(0, BarcodeFormat.UPC_A);
        barcodeFormat.put(1, BarcodeFormat.UPC_E);
        barcodeFormat.put(2, BarcodeFormat.EAN_8);
        barcodeFormat.put(3, BarcodeFormat.EAN_13);
        barcodeFormat.put(4, BarcodeFormat.ITF);
        barcodeFormat.put(5, BarcodeFormat.CODABAR);
        barcodeFormat.put(6, BarcodeFormat.CODE_39);
        barcodeFormat.put(7, BarcodeFormat.CODE_93);
        barcodeFormat.put(8, BarcodeFormat.CODE_128);
        // Every key 0..46 is present. A null value means zxing has no format for that type.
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
        level = new SparseArray<>();
        // Keys are error-correction percentages. Only 7, 15, 25 and 30 map to a level.
        level.put(7, ErrorCorrectionLevel.L);
        level.put(15, ErrorCorrectionLevel.M);
        level.put(25, ErrorCorrectionLevel.Q);
        level.put(30, ErrorCorrectionLevel.H);
        typeBarcode = new ArrayList<>();
        // typeBarcode and typeQRCode together hold each type 0..46 exactly once. A new type must
        // go into one of them and into barcodeFormat.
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
        // Runs last, after all the tables above are filled.
        initBarcodeDefaultValues();
    }

    /**
     * Static helpers only; no instances.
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
        if (null == originBitmap) {
            return null;
        }
        // A new same-size bitmap is returned. Transparent areas of the source end up white over
        // the fill.
        Bitmap bitmap = Bitmap.createBitmap(originBitmap.getWidth(), originBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 设置底为白色
        canvas.drawColor(Color.WHITE);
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
        if (null == bitmap || bitmap.isRecycled()) {
            return 0;
        }
        // Always assumes 4 bytes per pixel, whatever the actual config. For example, 100 × 50
        // gives 20000 bytes. A recycled or null bitmap gives 0.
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
        // Values outside 1..255 return the input bitmap object itself, unfiltered.
        if (threshold > 255 || threshold <= 0) {
            return bitmap;
        }
        // The 0.5 passed here is replaced by setThreshold below.
        GPUImageLuminanceThresholdFilter thresholdFilter = new GPUImageLuminanceThresholdFilter(0.5f);
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(bitmap);
        // This equals threshold / 255, the 0..1 range the filter takes. For example, 128 gives
        // about 0.502.
        float t = (threshold * 1000f / 255f) / 1000;
        thresholdFilter.setThreshold(t);
        gpuImage.setFilter(thresholdFilter);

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
        String text = getEffectiveContent(content, type);
        // Empty effective content reports true, so callers do not reject a size before there is
        // text.
        if (TextUtils.isEmpty(text)) {
            // 无效内容视为合适
            return true;
        }
        // UPC/EAN类条码
        if (0 == type
                || 1 == type
                || 2 == type
                || 3 == type) {
            // UPC/EAN types 0..3 accept digits only. Anything else is reported as not fitting.
            if (!isNumeric(text)) {
                return false;
            }
            Symbol symbol = OkapiUi.getNewSymbol(text, type);
            List<TextBox> boxes = symbol.getTexts();
            if (boxes.isEmpty()) {
                return false;
            }
            // This ratio maps symbol units to container pixels. The width is measured from the
            // first text box's x, not from 0.
            double scale = containerW / (symbol.getWidth() - boxes.get(0).x);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(textSize);

            // With fewer than two text boxes there is no auxiliary text to check, so the size
            // counts as fitting.
            if (boxes.size() < 2) {
                return true;
            }
            // 检查辅助文字大小
            TextBox textBox = boxes.get(1);
            paint.measureText(textBox.text);
            Rect bounds = new Rect();
            paint.getTextBounds(textBox.text, 0, textBox.text.length(), bounds);
            double useW = textBox.width * scale;
            float mw = bounds.width();
            // Free space is half the scaled box width minus half the text width. It is
            // non-negative exactly when text width ≤ box width × scale. For example, box 20 ×
            // scale 3 = 60 px fits text up to 60 px.
            float free = (float) (useW / 2 - mw / 2);
            return !(free < 0);
        }
        // 检查文字尺寸
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The text may use at most half the container height. For example, a 100 px container
        // allows text bounds up to 50 px high.
        return bounds.width() <= containerW && (bounds.height() * 2) <= containerH;
    }

    /**
     * 改变为黑白二值图
     *
     * @param bitmap
     * @return
     */
    public static Bitmap convertBinaryImg(Bitmap bitmap, int threshold) {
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
            if (newG < threshold) {
                // 小于阈值则视为黑色
                newG = 0;
            } else {
                // 否则视为白色
                newG = 0xff;
            }
            // Alpha is copied from the source, so transparent areas stay transparent; only RGB
            // becomes 0 or 255.
            color = (((0xff & oldA) << 24) | ((0xff & newG) << 16) | ((0xff & newG) << 8) | (0xff & newG));
            pix[i] = color;
        }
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
            // The compound assignment casts the double back to int, truncating the fraction.
            newG += (1 - (oldA / 255D)) * 255D;
            // Clamp needed because the transparency term can push the sum past 255, and histogram
            // only has indices 0..255. For example, half-transparent white gives 255 + 127, which
            // becomes 255.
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
            int mean0 = 0, mean1 = 0;
            // 表示各分组类间方差
            double gVariance = 0;
            // 小于阈值的分为一组, 其余为另一组
            for (int j = 0; j < 256; j++) {
                if (j < t) {
                    mean0 += j * histogram[j];
                    n0 += histogram[j];
                } else {
                    mean1 += j * histogram[j];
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
        Log.e("OTSU", "OTSU: " + threshold);
        for (int i = 0; i < gray.length; i++) {
            int originGray = gray[i];
            // Alpha is read again from the original pixel because gray[] holds only the blended
            // value.
            int oldA = (pix[i] & (0xff << 24)) >>> 24;
            // The rule matches the histogram split: gray below the threshold is black, and gray at
            // or above it is white.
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
        if (null == bitmap) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pix = BitmapUtils.getBitmapPixels(bitmap);
        Point leftTop = new Point(0, 0);
        // Each of the four scans stops at the first column, from its side, that holds content. It
        // keeps the first content pixel found in that column, top-down or bottom-up.
        for (int x = 0; x < width; x++) {
            boolean foundPoint = false;
            for (int y = 0; y < height; y++) {
                int index = y * width + x;
                int originPix = pix[index];
                // 0xffffffff is opaque white. Any other pixel, including a transparent one, counts
                // as content.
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
        // The default points stay unchanged when the image is all white. The rectangle is then
        // 0..width by 0..height, and the whole image is used.
        Point rightTop = new Point(width, 0);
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
        // The rectangle spans the x and y of the four points found above.
        cropRect.left = GraphicalUtils.getMinValue(new int[]{leftTop.x, leftBottom.x, rightTop.x, rightBottom.x});
        cropRect.right = GraphicalUtils.getMaxValue(new int[]{leftTop.x, leftBottom.x, rightTop.x, rightBottom.x});
        cropRect.top = GraphicalUtils.getMinValue(new int[]{leftTop.y, leftBottom.y, rightTop.y, rightBottom.y});
        cropRect.bottom = GraphicalUtils.getMaxValue(new int[]{leftTop.y, leftBottom.y, rightTop.y, rightBottom.y});
        Point extraTop = new Point(cropRect.left, cropRect.top);

        int cropWidth = cropRect.width();
        int cropHeight = cropRect.height();
        int[] cropPix = new int[cropWidth * cropHeight];
        for (int i = 0; i < cropHeight; i++) {
            // Crop rows are not contiguous in the source array, so each row is copied separately
            // from offset (top + i) * width + left.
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
            int mean0 = 0, mean1 = 0;
            // 表示各分组类间方差
            double gVariance = 0;
            // 小于阈值的分为一组, 其余为另一组
            for (int j = 0; j < 256; j++) {
                if (j < t) {
                    mean0 += j * histogram[j];
                    n0 += histogram[j];
                } else {
                    mean1 += j * histogram[j];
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
        if (null == bitmap) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pix = BitmapUtils.getBitmapPixels(bitmap);
        int[] gray = new int[height * width];
        for (int i = 0; i < pix.length; i++) {
            // Only the lowest byte, blue, is read, so the input is expected to be gray already.
            gray[i] = pix[i] & 0xff;
        }
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // 量化误差
                int grayPixel = gray[width * i + j];
                // Spread error can push gray values outside 0..255. Only this comparison reads
                // them, so they are not clamped.
                if (grayPixel >= 128) {
                    // 大于等于128视为白色
                    pix[width * i + j] = 0xffffffff;
                    // The error is negative for white, for example 200 - 255 = -55, and it darkens
                    // the neighbours that follow.
                    grayPixel -= 0xff;
                } else {
                    // 否则视为黑色
                    pix[width * i + j] = 0xff000000;
                }
                if (j < width - 1) {
                    // Error weights 7/16 right, 3/16 lower-left, 5/16 below, and 1/16 lower-right.
                    // Integer division truncates toward zero.
                    gray[width * i + j + 1] += 7 * grayPixel / 16;
                }
                if (i < height - 1) {
                    if (i > 1) {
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

                // Weights 3/8 right, 3/8 below and 1/4 diagonal sum to 1. Edge pixels pass on only
                // part of their error, and the bottom-right pixel passes on none.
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
}
