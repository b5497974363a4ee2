/*
 * Wraps a bitmap as an editable canvas element. The original image is scaled to the element's
 * measured size and converted by a display mode into a cache image, which is then scaled and
 * rotated into the display image drawn on the canvas. Setters that change the image, mode or
 * colour rebuild the cache first and the display image second, since resetGraphical only derives
 * from an existing cache. In proportional scaling mode, zoom gestures scale both axes by one ratio
 * around the bound's centre. State is snapshotted and restored through the inner MementoImage
 * class.
 */
package com.lee.editorpanel.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.Log;

import com.lee.editorpanel.utils.CalculationUtils;
import com.lee.editorpanel.utils.IconUtils;
import com.lee.editorpanel.utils.ImageUtils;
import com.lee.editorpanel.utils.LiveEventSendUtils;

import java.util.Objects;

/**
 * Image element holding the original bitmap plus two bitmaps derived from it: the converted cache
 * at measured size and the rotated display image.
 */
public class GraphicalImage extends BaseGraphical {

    //================ 图片展示模式与固定比例规定 ====================

    /**
     * 二值化图片
     */
    public final static int BINARY = 128 * 3;

    /**
     * 彩色图片
     */
    public final static int COLORFUL = 128 * 3 * 2;

    /**
     * 使用 Floyd 算法转化为灰度图
     * @see ImageUtils#convertToGreyImageWithFloydWithAlpha
     */
    public final static int FLOYD = 128 * 4;

    /**
     * 使用正常的算法转化为灰度图
     * @see ImageUtils#convertToGreyImage
     */
    public final static int GRAY = 128 * 8;

    /**
     * @see ImageUtils#convertBinaryImgByOTSU
     */
    public final static int BINARY_WITH_OTSU = 128 * 10;


    //================ 缩放状态规定 ====================

    /**
     * 默认状态
     */
    public final static int SCALE_TYPE_DEFAULT = 0;

    /**
     * 按比例缩放
     */
    public final static int SCALE_TYPE_PROPORTIONAL_SCALING = 1;

    /**
     * 填充
     */
    private final static int SCALE_TYPE_FILL = 2;


    //================  成员变量   ==========================


    /**
     * 初次生成的图片
     */
    private Bitmap originImage;
    /**
     * 原始路径
     */
    private String oriPath;


    //图片显示的方式

    /**
     * 图片转化显示模式
     */
    private int displayMode;

    /**
     * 缩放方式
     */
    private int scaleType;

    /**
     * 平铺时用
     */
    private int fillType;

    /**
     * 没放大或缩小前的图，大小为 measure 大小
     */
    private Bitmap cacheImage;

    /**
     * 由 cacheImage而来
     */
    private Bitmap displayImage;


    //=======设置大小使用=============
    private boolean refreshCache;

    /**
     * 重新设置没有放大缩小的图片
     */
    private void resetCacheImage() {
        // 获取原始图片
        if (originImage != null) {

            // 按测量大小转换成 cache 图片
            cacheImage = ImageUtils.scaleBitmapWithInterpolation(originImage, Math.round(getWidth()), Math.round(getHeight()), false);
            // The high byte selects the conversion and the low byte carries a parameter. BINARY is
            // 384 (0x180), so 384 & 0xff00 is 256 and the binary threshold passed on is 128.
            // COLORFUL is 768 (0x300) and matches no case, so the scaled image stays in colour. A
            // mode of 0, as the four-point constructor leaves it, also matches nothing.
            switch (displayMode & 0xff00) {
                case 256:
                    // 二值化，低 8 位作为参数传入
                    cacheImage = ImageUtils.convertBinaryImg(cacheImage, displayMode & 0xff);
                    break;
                case FLOYD:
                    cacheImage = ImageUtils.convertToGreyImageWithFloydWithAlpha(cacheImage);
                    break;
                case GRAY:
                    cacheImage = ImageUtils.convertToGreyImage(cacheImage);
                    break;
                case BINARY_WITH_OTSU:
                    cacheImage = ImageUtils.convertBinaryImgByOTSU(cacheImage);
                default:
                    break;
            }
            // 如果设置了单色（接收的是HTML颜色格式）
            if (doubleColor != null) {
                // 如果显示模式不是 FLOYD 或 OTSU 二值化，则先处理成 OTSU 二值化图片
                if (displayMode != FLOYD && displayMode != BINARY_WITH_OTSU) {
                    // Single-colour output works from a two-tone image, so every mode except FLOYD
                    // and BINARY_WITH_OTSU, including GRAY, COLORFUL and BINARY, is OTSU-binarised
                    // here on top of its own conversion.
                    cacheImage = ImageUtils.convertBinaryImgByOTSU(cacheImage);
                }
                // 先处理白底
                cacheImage = ImageUtils.convertImageAlpha(cacheImage);
                // 再转化单色
                cacheImage = IconUtils.setSingleColorImage(cacheImage, doubleColor);
            }
        }
    }

    /**
     * Converted image at measured size before rotation; null until an original image has been
     * converted.
     */
    public Bitmap getCacheImage() {
        return cacheImage;
    }

    public Bitmap getDisplayImage() {
        return displayImage;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public String getOriPath() {
        return oriPath;
    }

    public Bitmap getOriginImage() {
        return originImage;
    }

    public int getScaleType() {
        return scaleType;
    }

    //================  构造函数   ==========================

    public GraphicalImage(Context context) {
        // Defaults to a 300 by 200 element at the origin.
        this(context, 0, 0, 300, 200);
    }

    public GraphicalImage(Context context, float startX, float startY, float width, float height) {

        // A blank ARGB_8888 bitmap of the rounded size becomes the original, so there is an image
        // to convert from the start; a width or height that rounds to zero makes
        // Bitmap.createBitmap throw.
        this(context, startX, startY, width, height, Bitmap.createBitmap(Math.round(width), Math.round(height), Bitmap.Config.ARGB_8888));
    }

    /**
     * 传入 Bitmap 数据源进行构建
     *
     * @param startX  起始坐标
     * @param startY  起始坐标
     * @param width   宽度
     * @param height  高度
     * @param bitmap  数据原图
     */
    public GraphicalImage(Context context, float startX, float startY, float width, float height, Bitmap bitmap) {
        super(context, startX, startY, width, height);
        this.fillType = SCALE_TYPE_DEFAULT;
        this.originImage = bitmap;
        // New image elements start in OTSU mode with proportional scaling; together with threshold
        // 127 this sends onDraw down its per-draw conversion path.
        this.displayMode = BINARY_WITH_OTSU;
        this.scaleType = SCALE_TYPE_PROPORTIONAL_SCALING;
        this.threshold = 127; // 默认阈值是127 -> 中间值
        // 转换生成图片 cache 图
        resetCacheImage();
        // 再生成渲染图 display 图
        resetGraphical();
    }

    public GraphicalImage(Context context, PointF leftTop, PointF rightBottom, PointF leftBottom, PointF rightTop) {
        // This constructor sets neither an original image nor a display mode, so cache and display
        // images stay null until setOriginImage or resetByMemento supplies an image.
        super(context, leftTop, rightBottom, leftBottom, rightTop);
        this.scaleType = SCALE_TYPE_DEFAULT;
        this.fillType = SCALE_TYPE_DEFAULT;
    }

    /**
     * 重设显示图与CacheImage
     */
    @Override
    protected void resetGraphical() {
        // With a cache present and no refresh pending, only the cheap scale and rotate steps run.
        // Otherwise the cache is rebuilt and the method calls itself once; that call takes this
        // first branch because refreshCache was cleared and the cache now exists. Without an
        // original image the cache stays null, the recursion is skipped and displayImage keeps its
        // old value.
        if (!refreshCache && cacheImage != null) {
            // 按测量大小转换成渲染图片
            displayImage = ImageUtils.scaleBitmap(cacheImage, Math.round(getWidth()), Math.round(getHeight()));
            // 旋转
            displayImage = ImageUtils.rotateBitmap(displayImage, degree);
        }else {
            refreshCache = false;
            resetCacheImage();
            // 没有原图时无法生成 cache 图，不再重试
            if (cacheImage != null) {
                resetGraphical();
            }
        }
    }

    /**
     * Fits the element to the original image's aspect ratio while keeping one current side: a
     * landscape original keeps the current width, any other keeps the current height. A 400x200
     * original on a 300x300 element gives 300x150; a 200x400 original on a 300x200 element gives
     * 100x200. A null or zero-sized original changes nothing and sends no event.
     */
    public void resetSize() {
        // 最终的宽度与高度
        float resultWidth;
        float resultHeight;
        // 设置大小为原大小（容错）
        if (originImage != null) {
            // 读取图片原宽高
            float oriWidth = originImage.getWidth();
            float oriHeight = originImage.getHeight();
            // 读取当前宽高
            float width = getWidth();
            float height = getHeight();
            if (oriWidth != 0 && oriHeight != 0) {
                if (width > height) {
                    if (oriWidth > oriHeight) {
                        // 原图宽>高，保持宽度，按原图比例计算高度
                        resultWidth = width;
                        resultHeight = oriHeight * width / oriWidth;
                    } else {
                        // 原图宽<=高，保持高度，按原图比例计算宽度
                        resultHeight = height;
                        resultWidth = oriWidth * height / oriHeight;
                    }
                } else {
                    if (oriWidth > oriHeight) {
                        // 原图宽>高，保持宽度，按原图比例计算高度
                        resultWidth = width;
                        resultHeight = oriHeight * width / oriWidth;
                    } else {
                        // 原图宽<=高，保持高度，按原图比例计算宽度
                        resultHeight = height;
                        resultWidth = oriWidth * height / oriHeight;
                    }
                }
                // Size is set before rebuilding because both image steps read getWidth and
                // getHeight.
                setWidth(resultWidth);
                setHeight(resultHeight);
                resetCacheImage();
                resetGraphical();
                if (sendEvent){
                    LiveEventSendUtils.sendGraphicalSizeChange(mContext);
                }
            }
        }
    }

    //======================= 设置属性 ===========================


    public void setDisplayMode(int displayMode) {
        // A mode change rebuilds the cache, since resetGraphical alone would only rescale the old
        // conversion.
        this.displayMode = displayMode;
        resetCacheImage();
        resetGraphical();
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * 不使用父类的 setDoubleColor
     * @param doubleColor 十六进制颜色码
     */
    @Override
    public void setDoubleColor(String doubleColor) {
        // The colour string is applied on each cache rebuild and on the per-draw path in onDraw;
        // null turns single-colour output off.
        this.doubleColor = doubleColor;
        // 由原图重新构建图片
        resetCacheImage();
        // 平滑一下图片显示效果
        resetGraphical();
        if (sendEvent) {
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setOriPath(String oriPath) {
        this.oriPath = oriPath;
    }

    public void setOriginImage(Bitmap originImage) {
        this.originImage = originImage;
        // Proportional elements are first refitted to the new image's aspect ratio, which also
        // rebuilds both images. If the new image is null or has a zero side, resetSize returns
        // early and the previous cache and display images remain.
        if (scaleType == SCALE_TYPE_PROPORTIONAL_SCALING) {
            // 调用缩放算法（包括平滑+生成渲染图，缩放图，并使用原图进行重新生成）
            resetSize();
        } else {
            // 直接重新生成即可
            resetCacheImage();
            resetGraphical();
        }
        if (sendEvent) {
            // 发送图片更改事件
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setScaleType(int scaleType) {
        // Only stores the value; size and images are not recomputed until a later zoom, resize or
        // rebuilding setter.
        this.scaleType = scaleType;
    }


    //======================= 尺寸改变 ===========================

    @Override
    public void zoom(float shiftX, float shiftY) {
        // 相邻比率
        float ratio;
        // 是否按x为主
        boolean xToBase;
        // Proportional mode replaces the base zoom with one uniform scale around the bound's
        // centre, so the aspect ratio set by resetSize is kept.
        if (scaleType == SCALE_TYPE_PROPORTIONAL_SCALING) {
            if (status.isLock() || !status.isZoom()) {
                return;
            }
            // The axis with the larger absolute shift drives the ratio; ties go to y.
            xToBase = Math.abs(shiftX) > Math.abs(shiftY);
            // Each ratio is 1 plus the shift relative to the measured size on that axis. For
            // example, a 30 px shift on a 300 px width gives 1.1, and -30 gives 0.9.
            float xRatio = 1 + CalculationUtils.calcFloatValue(shiftX, measure.width, "divide");
            float yRatio = 1 + CalculationUtils.calcFloatValue(shiftY, measure.height, "divide");
            ratio = xToBase ? xRatio : yRatio;
            matrix.reset();
            matrix.setScale(ratio, ratio, bound.centerX(), bound.centerY());
            // The scale applies only when sizeEnable accepts the matrix; otherwise this gesture
            // step is dropped. On an accepted step the cache is always resized, but the display
            // image is regenerated and the size event sent only while sendEvent is set. With
            // events off, the drawn image keeps its previous size until resetGraphical runs.
            if (sizeEnable(matrix)) {
                // 改变外部的 measure
                resetPointsByMatrix(matrix);
                // 已经设置好了大小了，直接传入即可生成大小正确的图片
                resetCacheImage();
                // 防止事件轰炸
                if (sendEvent) {
                    // 重新生成渲染图不一定要进行转化，简单的平滑即可
                    resetGraphical();
                    LiveEventSendUtils.sendGraphicalSizeChange(mContext);
                }
            }
        } else {
            super.zoom(shiftX, shiftY);
        }
    }

    @Override
    public void zoomX(float shiftX) {
        // 相邻比率
        float ratio;
        // 是否按x为主
        boolean xToBase;
        if (scaleType == SCALE_TYPE_PROPORTIONAL_SCALING) {
            if (status.isLock() || !status.isZoom()) {
                return;
            }
            // Horizontal drags always scale by the width-based ratio.
            xToBase = true;
            float xRatio = 1 + CalculationUtils.calcFloatValue(shiftX, measure.width, "divide");
            float yRatio = 1 + CalculationUtils.calcFloatValue(shiftX, measure.height, "divide");
            ratio = xToBase ? xRatio : yRatio;
            matrix.reset();
            Log.e(TAG, measure.toString());
            matrix.setScale(ratio, ratio, bound.centerX(), bound.centerY());
            if (sizeEnable(matrix)) {
                // 改变外部的 measure
                resetPointsByMatrix(matrix);
                // 已经设置好了大小了，直接传入即可生成大小正确的图片
                resetCacheImage();
                // 防止事件轰炸
                if (sendEvent) {
                    // 重新生成渲染图不一定要进行转化，简单的平滑即可
                    resetGraphical();
                    LiveEventSendUtils.sendGraphicalSizeChange(mContext);
                }
            }
        } else {
            super.zoomX(shiftX);
        }
    }

    @Override
    public void zoomY(float shiftY) {
        // 相邻比率
        float ratio;
        // 是否按x为主
        boolean xToBase;
        if (scaleType == SCALE_TYPE_PROPORTIONAL_SCALING) {
            if (status.isLock() || !status.isZoom()) {
                return;
            }
            // xToBase is always false here, so the scale comes from yRatio.
            xToBase = Math.abs(shiftY) > Math.abs(shiftY);
            float xRatio = 1 + CalculationUtils.calcFloatValue(shiftY, measure.width, "divide");
            float yRatio = 1 + CalculationUtils.calcFloatValue(shiftY, measure.height, "divide");
            ratio = xToBase ? xRatio : yRatio;
            matrix.reset();
            Log.e(TAG, measure.toString());
            matrix.setScale(ratio, ratio, bound.centerX(), bound.centerY());
            if (sizeEnable(matrix)) {
                // 改变外部的 measure
                resetPointsByMatrix(matrix);
                // 已经设置好了大小了，直接传入即可生成大小正确的图片
                resetCacheImage();
                // 防止事件轰炸
                if (sendEvent) {
                    // 重新生成渲染图不一定要进行转化，简单的平滑即可
                    resetGraphical();
                    LiveEventSendUtils.sendGraphicalSizeChange(mContext);
                }
            }
        } else {
            super.zoomY(shiftY);
        }
    }

    //====================== 函数重写 =========================


    @Override
    public BaseMemento getMemento() {
        // Full snapshot built by the constructor that copies this element's image fields.
        return new MementoImage(this);
    }

    @Override
    public BaseMemento getRatioMemento(float ratio) {
        // The ratio goes to the base memento's ratio constructor; the image fields are copied the
        // same way as in getMemento.
        return new MementoImage(this, ratio);
    }

    @Override
    public void resetByMemento(BaseMemento memento) {
        resetByBaseMemento(memento);
        // Type 3 marks an image memento, matching getGraphicalType; other mementos restore only
        // base state and skip the image rebuild.
        if (memento.getMementoType() != 3) {
            return;
        }
        MementoImage target = (MementoImage) memento;
        originImage = target.originImage;
        oriPath = target.oriPath;
        this.displayMode = target.displayMode;
        this.scaleType = target.scaleType;
        this.threshold = target.threshold;
        // The restored fields feed a full rebuild, so cache and display images match the restored
        // size and mode.
        resetCacheImage();
        resetGraphical();
    }

    /**
     * 图形类型
     */
    @Override
    public int getGraphicalType() {
        // Type code 3 identifies image elements and matches MementoImage's memento type.
        return 3;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // For thresholds 1 to 255 in any mode but FLOYD and COLORFUL, each draw rebuilds the frame
        // from the original: threshold change, scale to size, rotate, mode conversion, optional
        // single colour, then mirroring. The cached displayImage is not used on this path. With
        // the constructor defaults (OTSU mode, threshold 127) this path runs every time.
        if (threshold > 0 && threshold <= 255  && displayMode != FLOYD && displayMode != COLORFUL) {
            Bitmap image = originImage;
            image = ImageUtils.changeThreshold(mContext, image, threshold);
            image = ImageUtils.scaleBitmap(image, Math.round(getWidth()), Math.round(getHeight()));
            image = ImageUtils.rotateBitmap(image, degree);
            image = ImageUtils.convertImage(image, displayMode);
            // 如果设置了单色（接收的是HTML颜色格式）
            if (doubleColor != null) {
                // 先处理白底
                image = ImageUtils.convertImageAlpha(image);
                // 再转化单色
                image = IconUtils.setSingleColorImage(image, doubleColor);
            }
            // 然后再镜像处理
            if (mirrorType == 1) {
                // Mirroring comes after the colour steps, so it acts on the final single-colour
                // image.
                image = ImageUtils.toVerticalMirror(image);
            }
            canvas.drawBitmap(image, measure.startX, measure.startY, null);
            return;
        }
        // Other modes or thresholds draw the prebuilt displayImage, mirrored into a new bitmap on
        // each draw when mirrorType is 1.
        if (mirrorType == 1) {
            Bitmap bitmap = ImageUtils.toVerticalMirror(displayImage);
            canvas.drawBitmap(bitmap, measure.startX, measure.startY, null);
        } else {
            canvas.drawBitmap(displayImage, measure.startX, measure.startY, null);
        }
    }

    /**
     * Snapshot used to restore an image element. It holds the same Bitmap object as the element
     * rather than a pixel copy, so later changes to that bitmap's pixels show in the snapshot too.
     */
    public class MementoImage extends BaseMemento {

        /**
         * 初次生成的图片
         */
        private Bitmap originImage;
        /**
         * 原始路径
         */
        private String oriPath;


        //图片显示的方式
        /**
         * 图片转化显示模式
         */
        private int displayMode;

        /**
         * 缩放方式
         */
        private int scaleType;


        public MementoImage(GraphicalImage graphical) {
            super(graphical);
            this.originImage = graphical.originImage;
            this.oriPath = graphical.oriPath;
            this.displayMode = graphical.displayMode;
            this.scaleType = graphical.scaleType;
            // The threshold is captured as well so resetByMemento can restore it.
            this.threshold = graphical.threshold;
        }

        public MementoImage(GraphicalImage graphical, float ratio) {
            super(graphical, ratio);
            this.originImage = graphical.originImage;
            this.oriPath = graphical.oriPath;
            this.displayMode = graphical.displayMode;
            this.scaleType = graphical.scaleType;
            this.threshold = graphical.threshold;
        }

        @Override
        public int getMementoType() {
            // Must equal 3 so resetByMemento casts the memento and restores the image fields.
            return 3;
        }

        public int getDisplayMode() {
            return displayMode;
        }

        public Bitmap getOriginImage() {
            return originImage;
        }

        public int getScaleType() {
            return scaleType;
        }

        @Override
        public boolean equals(Object o) {
            // Equality adds image, path, mode and scale type to the base check; threshold is not
            // compared. Objects.deepEquals on two Bitmaps falls back to their equals method, since
            // they are not arrays.
            if (this == o) return true;
            if (!(o instanceof MementoImage)) return false;
            if (!super.equals(o)) return false;
            MementoImage that = (MementoImage) o;
            // 顺序：图片，oriPath，displayMode，scaleType
            return displayMode == that.displayMode &&
                    Objects.deepEquals(originImage, that.originImage) &&
                    Objects.equals(oriPath, that.oriPath) &&
                    scaleType == that.scaleType;
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares beyond the base class.
            return Objects.hash(originImage, oriPath, displayMode, scaleType);
        }
    }


}
