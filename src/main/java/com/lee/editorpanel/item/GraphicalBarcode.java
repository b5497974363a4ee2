/*
 * Represents a barcode item on an editor canvas. It stores the encoded content and the text
 * settings, renders them into codeBitmap through ImageUtils, and draws that bitmap at the measured
 * position. Most setters follow one path: store the value, call resetGraphical to rebuild and
 * rotate the bitmap, then post a LiveEventSendUtils event, and many do the last two only while the
 * inherited sendEvent flag is set. Width is tied to the code's minimum width from
 * ImageUtils.getCodeMinWidth, kept at or above minWidthMultiple times it, and snapped to a whole
 * multiple in fit-width mode. Resizing through zoom and zoomX shrinks or grows textSize so the
 * printed text still fits, and MementoBarcode captures the state for undo.
 */
package com.lee.editorpanel.item;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import com.lee.editorpanel.Information;
import com.lee.editorpanel.utils.ImageUtils;
import com.lee.editorpanel.utils.LiveEventSendUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Reads and writes inherited fields such as content, columnName, degree, matrix, measure, status
 * and the data-binding fields directly. getGraphicalType and MementoBarcode.getMementoType both
 * return 4, and resetByMemento tests for that value.
 */
public class GraphicalBarcode extends BaseIncrementalGraphical {

    /**
     * Floor for textSize. The shrinking loops in zoom, zoomX, codeHeightCheck and
     * setCurrentWidthMultiple stop here, and checkFitTextSize raises smaller targets to it.
     */
    public static final int DEFAULT_MIN_FONT_SIZE = 10;
    /**
     * The constructors start aiType at 0, the value of AI_TYPE_BRACKETS. aiType is forwarded to
     * each ImageUtils render and measuring call.
     */
    public final static int AI_TYPE_BRACKETS = 0;
    public final static int AI_TYPE_SPACE = 1;
    public final static int AI_TYPE_NONE = 2;
    public static final String DEFAULT_CODE = "1234567890";
    /**
     * Passed to every ImageUtils call. Values 0 to 3 get their own padding and check-digit
     * handling in zoom and zoomX and their own decoders in resetGraphical, while the first and
     * third constructors default to 8.
     */
    private int codeType;
    private float textSize;
    private String fontFamily = "";
    /**
     * Value 1 routes codeType 0 to 3 to the dedicated decoders in resetGraphical, and value 2 lets
     * codeHeightCheck ignore the text height.
     */
    private int textPosition;
    private int textAlign;
    private int ecl;
    /**
     * Last rendered and rotated image, replaced as a whole by each successful resetGraphical;
     * onDraw skips it when null or recycled.
     */
    private Bitmap codeBitmap;
    /**
     * Scratch paint and bounds shared by autoFitWidth, getMaxTextSize, setContent and
     * codeHeightCheck. Each measurement overwrites textRect, so its value only holds right after
     * the call that filled it.
     */
    private final TextPaint textPaint = new TextPaint();
    private final Rect textRect = new Rect();
    private int aiType;
    private Typeface typeface;
    /**
     * Set from Information.getPrinterRatioDeviceInPX at construction and replaced by setRatio. In
     * this class it only feeds the getter and setRatio's change test.
     */
    private double ratio;
    /**
     * When true, autoFitWidth runs after content, code type and multiple changes, and the flag is
     * also forwarded to ImageUtils when rendering.
     */
    private boolean fitWidth;
    /* 最小宽度倍率 */
    private int minWidthMultiple;
    /**
     * Width divided by the minimum code width. autoFitWidth stores the exact quotient, e.g. 285 /
     * 95 = 3.0, while getCurrentWidthMultiple recomputes it rounded to a whole number.
     */
    private float currentWidthMultiple;
    /**
     * Height kept free for the bars. getMaxTextSize and codeHeightCheck shrink the text until its
     * height fits in what remains; the default 0 reserves nothing.
     */
    private float minBarcodeHeight;

    //region 构造函数
    public GraphicalBarcode(Context context) {
        // Defaults to a 300 × 200 box, so textSize starts at 200 / 5 = 40.
        this(context, 0, 0, 300, 200);
    }

    /**
     * Sets the defaults, takes the default content for codeType 8 from ImageUtils, renders the
     * first bitmap at the rounded-up box size, then calls measure. The bitmap is rendered directly
     * here rather than through resetGraphical, so no rotation is applied to it.
     */
    public GraphicalBarcode(Context context, float left, float top, float width, float height) {
        super(context, left, top, width, height);
        fitWidth = false;
        minWidthMultiple = 1;
        currentWidthMultiple = 1;
        minBarcodeHeight = 0;
        codeType = 8;
        textSize = height / 5.0f;
        textPosition = 1;
        textAlign = 0;
        aiType = 0;
        typeface = Typeface.DEFAULT;
        ecl = 0;
        ratio = Information.getPrinterRatioDeviceInPX();
        content = ImageUtils.getBarcodeDefaultValue(codeType);
        codeBitmap = ImageUtils.decodeBarcodeBitmap(context, content, codeType, (int) Math.ceil(getWidth()), (int) Math.ceil(getHeight()), ecl, textSize, textPosition, textAlign, doubleColor, aiType, getShowType(), false, typeface);
        measure();
    }

    /**
     * Same sequence as the previous constructor, but the default content and the first render use
     * the supplied codeType.
     */
    public GraphicalBarcode(Context context, float startX, float startY, float width, float height, int codeType) {
        super(context, startX, startY, width, height);
        fitWidth = false;
        minWidthMultiple = 1;
        currentWidthMultiple = 1;
        minBarcodeHeight = 0;
        this.codeType = codeType;
        textSize = height / 5.0f;
        textPosition = 1;
        textAlign = 0;
        aiType = 0;
        typeface = Typeface.DEFAULT;
        ecl = 0;
        ratio = Information.getPrinterRatioDeviceInPX();
        content = ImageUtils.getBarcodeDefaultValue(codeType);
        codeBitmap = ImageUtils.decodeBarcodeBitmap(context, content, this.codeType, (int) Math.ceil(getWidth()), (int) Math.ceil(getHeight()), ecl, textSize, textPosition, textAlign, doubleColor, aiType, getShowType(), false, typeface);
        measure();
    }

    /**
     * Builds the item from four corner points. Unlike the other constructors it renders no bitmap
     * and does not call measure, so codeBitmap stays null and onDraw draws nothing until
     * resetGraphical runs. textSize is rounded here, e.g. a height of 203 gives Math.round(40.6) =
     * 41.
     */
    public GraphicalBarcode(Context context, PointF leftTop, PointF rightTop, PointF rightBottom, PointF leftBottom) {
        super(context, leftTop, rightTop, rightBottom, leftBottom);
        fitWidth = false;
        minWidthMultiple = 1;
        currentWidthMultiple = 1;
        minBarcodeHeight = 0;
        codeType = 8;
        textSize = Math.round(getHeight() / 5.0f);
        textPosition = 1;
        textAlign = 0;
        aiType = 0;
        typeface = Typeface.DEFAULT;
        ecl = 0;
        ratio = Information.getPrinterRatioDeviceInPX();
        content = ImageUtils.getBarcodeDefaultValue(codeType);
    }
    //endregion

    public void autoFitWidth() {
        // Snaps the width to the nearest whole multiple of the code's minimum width, then shrinks
        // textSize in 0.1 steps until the content's text bounds fit that width. Empty content, a
        // minimum of 0, or a width already on a multiple return early with no redraw and no event.
        if (TextUtils.isEmpty(content)) return;
        int minWidth = ImageUtils.getCodeMinWidth(content, codeType, (int) getWidth(), (int) getHeight());
        int graphicalWidth = (int) getWidth();
        if (minWidth != 0) {
            // Rounds to the nearest multiple, with exact halves going down. Width 300 with
            // minWidth 95 gives mod 15, which is not above 47.5, so the result is 3 × 95 = 285.
            // With minWidth 110, mod 80 exceeds 55, so 2 + 1 gives 330.
            int mod = graphicalWidth % minWidth;
            int desiredSize = graphicalWidth / minWidth;
            if (mod != 0) {
                if (mod > minWidth / 2f) {
                    desiredSize += 1;
                }
                graphicalWidth = desiredSize * minWidth;
                int minWidthI = minWidth * minWidthMultiple;
                // The snapped width never drops below minWidth × minWidthMultiple, even when
                // rounding down would take it there.
                graphicalWidth = Math.max(graphicalWidth, minWidthI);
                setWidth(graphicalWidth);
                currentWidthMultiple = graphicalWidth / (float) minWidth;
                textPaint.setTextSize(textSize);
                textPaint.getTextBounds(content, 0, content.length(), textRect);
                Log.e("autoFitWidthWithAnim", "autoFitWidthWithAnim: " + graphicalWidth + " textRect.width:" + textRect.width());
                // textSize is lowered in place and kept, so repeated fits can only shrink the
                // text, never restore it.
                while (textRect.width() > graphicalWidth) {
                    textSize -= 0.1F;
                    textPaint.setTextSize(textSize);
                    textPaint.getTextBounds(content, 0, content.length(), textRect);
                }
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    /**
     * 自动适配宽度,有动画
     */
    public void autoFitWidthWithAnim() {
        // Computes the same snapped target as autoFitWidth but moves to it over 300 ms.
        // currentWidthMultiple is set before the animation starts. Every frame resizes, redraws
        // and posts an event, and only the last frame shrinks the text, using measureText instead
        // of text bounds.
        if (TextUtils.isEmpty(content)) return;
        int minWidth = ImageUtils.getCodeMinWidth(content, codeType, (int) getWidth(), (int) getHeight());
        int graphicalWidth = (int) getWidth();
        if (minWidth != 0) {
            int mod = graphicalWidth % minWidth;
            int desiredSize = graphicalWidth / minWidth;
            if (mod != 0) {
                if (mod > minWidth / 2f) {
                    desiredSize += 1;
                }
                int targetWidth = desiredSize * minWidth;
                int minWidthI = minWidth * minWidthMultiple;
                targetWidth = Math.max(targetWidth, minWidthI);
                currentWidthMultiple = targetWidth / (float) minWidth;
                ValueAnimator widthAnimator = ValueAnimator.ofFloat(graphicalWidth, targetWidth);
                widthAnimator.setDuration(300);
                widthAnimator.addUpdateListener(animation -> {
                    float curWidth = (float) animation.getAnimatedValue();
                    setWidth(curWidth);
                    // The animated fraction is 1 only on the final update, so the text fit runs
                    // once, against the target width.
                    if (animation.getAnimatedFraction() == 1f) {
                        textPaint.setTextSize(textSize);
                        float measureTextWidth = textPaint.measureText(content, 0, content.length());
                        Log.e("autoFitWidthWithAnim", "autoFitWidthWithAnim: " + curWidth + " measureText:" + measureTextWidth);
                        while (measureTextWidth > curWidth) {
                            textSize -= 0.1F;
                            textPaint.setTextSize(textSize);
                            measureTextWidth = textPaint.measureText(content, 0, content.length());
                        }
                    }
                    resetGraphical();
                    LiveEventSendUtils.sendGraphicalChange(mContext);
                });
                widthAnimator.start();
            }
        }
    }

    /**
     * 拉宽条码的时候调用,会寻找一个合适的字体大小,并适配
     *
     * @param moveX 移动的x距离
     * @param moveY 移动的y距离
     */
    public void checkFitTextSize(float moveX, float moveY) {
        // Scales textSize by the width growth: width 300, moveX 30 and textSize 40 give 330 / 300
        // × 40 = 44. The target is raised to DEFAULT_MIN_FONT_SIZE, and above getMaxTextSize it
        // becomes that maximum minus 1. A target below the current size returns unchanged, so this
        // method can only grow the text.
        float maxTextSize = getMaxTextSize();
        float width = getWidth();
        float desiredWidth = width + moveX;
        float desiredTextSize = desiredWidth / width * textSize;
        if (desiredTextSize < DEFAULT_MIN_FONT_SIZE) {
            desiredTextSize = DEFAULT_MIN_FONT_SIZE;
        }
        if (desiredTextSize > maxTextSize) {
            desiredTextSize = maxTextSize - 1;
        }
        if (desiredTextSize < textSize) {
            return;
        }
        // The box is read again at call time; zoom calls this after super.zoom, so the width
        // passed on already includes the drag.
        int barcodeWidth = (int) Math.ceil(getWidth());
        int barcodeHeight = (int) Math.ceil(getHeight());
        // ImageUtils settles the final size from the target for the current box; a size-change
        // event follows the redraw.
        textSize = ImageUtils.getBarcodeTextSize(mContext, content, codeType, barcodeWidth, barcodeHeight, ecl, desiredTextSize, textPosition, textAlign, doubleColor, aiType, getShowType(), fitWidth, typeface);
        resetGraphical();
        LiveEventSendUtils.sendGraphicalSizeChange(mContext);
    }

    //region get系列方法
    public int getAiType() {
        return aiType;
    }

    public Bitmap getCodeBitmap() {
        return codeBitmap;
    }

    /**
     * Captures the current values for undo; see MementoBarcode.
     */
    @Override
    public BaseMemento getMemento() {
        return new MementoBarcode(this);
    }

    public int getCodeType() {
        return codeType;
    }

    public float getCurrentWidthMultiple() {
        // Recomputes the multiple from the live width, rounded to the nearest whole number: width
        // 290 with minWidth 95 gives 3.05, stored and returned as 3. A minimum of 0 returns
        // minWidthMultiple and leaves the field untouched.
        float width = getWidth();
        int minWidth = ImageUtils.getCodeMinWidth(content, codeType, (int) width, (int) getHeight());
        if (minWidth == 0) {
            return minWidthMultiple;
        }
        currentWidthMultiple = Math.round(width / minWidth);
        return currentWidthMultiple;
    }

    public int getEcl() {
        return ecl;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public float getMaxTextSize() {
        // Finds the largest text size for the current box in two passes. The first pass climbs
        // from textSize in 0.1 steps while checkBarcodeFontSize accepts the size and stops at the
        // first size it rejects. The second pass descends in 0.1 steps until the text bounds
        // height fits in height minus minBarcodeHeight. textSize is not changed, but textPaint and
        // textRect keep the last measured values.
        float width = getWidth();
        float height = getHeight();
        int barcodeWidth = (int) width;
        int barcodeHeight = (int) height;
        float maxTextSize = textSize;
        // If the current textSize is already rejected, the climb is skipped and the search starts
        // from textSize itself.
        while (ImageUtils.checkBarcodeFontSize(content, codeType, barcodeWidth, barcodeHeight, maxTextSize)) {
            maxTextSize += 0.1f;
        }
        textPaint.setTextSize(maxTextSize);
        textPaint.getTextBounds(content, 0, content.length(), textRect);
        while (height - minBarcodeHeight < textRect.height()) {
            maxTextSize -= 0.1F;
            textPaint.setTextSize(maxTextSize);
            textPaint.getTextBounds(content, 0, content.length(), textRect);
        }
        return maxTextSize;
    }

    public String getMergeContent() {
        // Prefixes the column name when showColumnName is on and the name is non-empty, e.g.
        // columnName "SKU" and content "123" give "SKU:123". Rendering and setContent's width
        // check use this merged text, while most width and size calculations use the bare content.
        if (showColumnName && !TextUtils.isEmpty(columnName)) {
            return columnName + ":" + content;
        }
        return content;
    }

    public float getMinBarcodeHeight() {
        return minBarcodeHeight;
    }

    public int getMinLimitWidth() {
        // Smallest width the item may take, e.g. 95 × 2 = 190; it is 0 when ImageUtils reports no
        // minimum.
        int minWidth = ImageUtils.getCodeMinWidth(content, codeType, (int) getWidth(), (int) getHeight());
        return minWidth * minWidthMultiple;
    }

    public int getMinWidthMultiple() {
        return minWidthMultiple;
    }

    public double getRatio() {
        return ratio;
    }

    /**
     * Same value as MementoBarcode.getMementoType.
     */
    @Override
    public int getGraphicalType() {
        return 4;
    }

    /**
     * The second MementoBarcode constructor multiplies textSize by ratio.
     */
    @Override
    public BaseMemento getRatioMemento(float ratio) {
        return new MementoBarcode(this, ratio);
    }

    public int getTextAlign() {
        return textAlign;
    }

    public int getTextPosition() {
        return textPosition;
    }

    public float getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    //endregion

    public boolean isFitWidth() {
        return fitWidth;
    }

    /**
     * Draws codeBitmap at measure.startX and measure.startY when content is non-empty or dataType
     * is 1, and only if the bitmap exists and is not recycled. Bitmaps above 52428800 bytes are
     * scaled by the factor limit divided by size before drawing. mirrorType 1 draws a vertically
     * mirrored copy. Each scaled or mirrored draw builds a new bitmap from codeBitmap on every
     * call.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (!TextUtils.isEmpty(content) || dataType == 1) {
            if (codeBitmap != null && !codeBitmap.isRecycled()) {
                int imageSize = ImageUtils.calculateBitmapMemorySizeInBytes(codeBitmap);
                // A threshold strictly between 0 and 255 only changes the large-bitmap path, where
                // the scaled copy goes through ImageUtils.changeThreshold; bitmaps at or under the
                // limit are drawn as they are.
                if (threshold > 0 && threshold < 255) {
                    if (imageSize <= 52428800) {
                        if (mirrorType == 1) {
                            Bitmap mirrorBitmap = ImageUtils.toVerticalMirror(codeBitmap);
                            canvas.drawBitmap(mirrorBitmap, measure.startX, measure.startY, null);
                        } else {
                            canvas.drawBitmap(codeBitmap, measure.startX, measure.startY, null);
                        }
                    } else {
                        // 位图过大时先缩小再绘制
                        float scaleWeight = 52428800F / (imageSize * 1F);
                        // Example: a 104857600-byte bitmap gives scaleWeight 0.5.
                        Bitmap smallBitmap = ImageUtils.scaleBitmapWithInterpolation(codeBitmap, scaleWeight, false);
                        Bitmap thresholdBitmap = ImageUtils.changeThreshold(mContext, smallBitmap, threshold);
                        // A null result from changeThreshold draws nothing for this frame.
                        if (thresholdBitmap != null) {
                            if (mirrorType == 1) {
                                Bitmap mirrorBitmap = ImageUtils.toVerticalMirror(thresholdBitmap);
                                canvas.drawBitmap(mirrorBitmap, measure.startX, measure.startY, null);
                            } else {
                                canvas.drawBitmap(thresholdBitmap, measure.startX, measure.startY, null);
                            }
                        }
                    }
                } else {
                    if (imageSize > 52428800) {
                        float scaleWeight = 52428800F / (imageSize * 1F);
                        Bitmap smallBitmap = ImageUtils.scaleBitmapWithInterpolation(codeBitmap, scaleWeight, false);
                        // A null result from the scaling call likewise draws nothing for this
                        // frame.
                        if (smallBitmap != null) {
                            if (mirrorType == 1) {
                                Bitmap mirrorBitmap = ImageUtils.toVerticalMirror(smallBitmap);
                                canvas.drawBitmap(mirrorBitmap, measure.startX, measure.startY, null);
                            } else {
                                canvas.drawBitmap(smallBitmap, measure.startX, measure.startY, null);
                            }
                        }
                    } else {
                        if (mirrorType == 1) {
                            Bitmap mirrorBitmap = ImageUtils.toVerticalMirror(codeBitmap);
                            canvas.drawBitmap(mirrorBitmap, measure.startX, measure.startY, null);
                        } else {
                            canvas.drawBitmap(codeBitmap, measure.startX, measure.startY, null);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void resetByMemento(BaseMemento memento) {
        // Restores the shared state first, then, only for a barcode snapshot (type 4), copies
        // every barcode field back and re-renders. No change event is posted here.
        // currentWidthMultiple and minBarcodeHeight are not in the snapshot, so they keep their
        // present values.
        resetByBaseMemento(memento);
        if (memento.getMementoType() == 4) {
            MementoBarcode mementoBarcode = (MementoBarcode) memento;
            content = mementoBarcode.content;
            codeType = mementoBarcode.codeType;
            textSize = mementoBarcode.textSize;
            fontFamily = mementoBarcode.fontFamily;
            typeface = mementoBarcode.typeface;
            textPosition = mementoBarcode.textPosition;
            textAlign = mementoBarcode.textAlign;
            ecl = mementoBarcode.ecl;
            dataType = mementoBarcode.dataType;
            dataSource = mementoBarcode.dataSource;
            increment = mementoBarcode.increment;
            connectionStr = mementoBarcode.connectionStr;
            tableName = mementoBarcode.tableName;
            columnName = mementoBarcode.columnName;
            columnIndex = mementoBarcode.columnIndex;
            excelFileData = mementoBarcode.excelFileData;
            incCount = mementoBarcode.incCount;
            incPosition = mementoBarcode.incPosition;
            page = mementoBarcode.page;
            notPrintFirstLine = mementoBarcode.notPrintFirstLine;
            showColumnName = mementoBarcode.showColumnName;
            showPrintCopies = mementoBarcode.isShowPrintCopies();
            aiType = mementoBarcode.aiType;
            fitWidth = mementoBarcode.fitWidth;
            minWidthMultiple = mementoBarcode.minWidthMultiple;
            // Runs last because rendering reads codeType, textSize, textPosition and the other
            // fields restored above.
            resetGraphical();
        }
    }

    @Override
    protected void resetGraphical() {
        // Re-renders codeBitmap from the current fields at the rounded-up width and height, then
        // rotates it by degree. Every exception is printed and swallowed. If a decode call throws,
        // codeBitmap keeps its previous image. If it returns null, the getWidth call below throws
        // and codeBitmap stays null, which onDraw skips.
        try {
            // Text position 1 with codeType 2 or 3 uses decodeEanBarcodeBitmap, and text position
            // 1 with codeType 0 or 1 uses decodeUpcBarcodeBitmap; every other combination goes to
            // decodeBarcodeBitmap.
            if (textPosition == 1 && (this.codeType == 2 || this.codeType == 3)) {
                this.codeBitmap = ImageUtils.decodeEanBarcodeBitmap(
                        mContext, getMergeContent(),
                        this.codeType,
                        (int) Math.ceil(getWidth()),
                        (int) Math.ceil(getHeight()),
                        ecl,
                        textSize, this.textPosition, textAlign, doubleColor, aiType, getShowType(), fitWidth, typeface
                );
            } else if (textPosition == 1 && (0 == codeType || 1 == codeType)) {
                this.codeBitmap = ImageUtils.decodeUpcBarcodeBitmap(
                        mContext, getMergeContent(),
                        this.codeType,
                        (int) Math.ceil(getWidth()),
                        (int) Math.ceil(getHeight()),
                        ecl,
                        textSize, this.textPosition, textAlign, doubleColor, aiType, getShowType(), fitWidth, typeface
                );
            } else {
                this.codeBitmap = ImageUtils.decodeBarcodeBitmap(
                        mContext,
                        getMergeContent(),
                        this.codeType,
                        (int) Math.ceil(getWidth()),
                        (int) Math.ceil(getHeight()),
                        ecl,
                        textSize,
                        this.textPosition,
                        textAlign,
                        doubleColor,
                        aiType,
                        getShowType(), fitWidth, typeface
                );
            }

            //旋转位图
            matrix.reset();
            // createBitmap with the rotation matrix and filtering returns a new bitmap sized to
            // the rotated bounds, so at 90 degrees a 300 × 200 render becomes 200 × 300.
            matrix.setRotate(degree);
            this.codeBitmap = Bitmap.createBitmap(codeBitmap, 0, 0, codeBitmap.getWidth(), codeBitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAiType(int aiType) {
        // The value is always stored, but the redraw and event happen only while sendEvent is set;
        // otherwise codeBitmap keeps the old look until the next resetGraphical.
        this.aiType = aiType;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setCodeType(int codeType) {
        // An unchanged type is ignored. If the current textSize fails the font check for the new
        // type, it resets to a fifth of the height, rounded, e.g. 40 for a height of 200. In
        // fit-width mode autoFitWidth redraws only when the width is off a multiple; otherwise
        // resetGraphical redraws.
        if (this.codeType != codeType) {
            this.codeType = codeType;
            boolean checkBarcodeFontSize = ImageUtils.checkBarcodeFontSize(content, codeType, (int) getWidth(), (int) getHeight(), textSize);
            if (!checkBarcodeFontSize) textSize = Math.round(getHeight() / 5);
            if (sendEvent) {
                if (fitWidth) autoFitWidth();
                else resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    @Override
    public void setContent(String content) {
        // Stores the content, then widens the item to minimum code width × minWidthMultiple if it
        // is narrower, using the merged text with any column prefix: minimum 95, multiple 2 and
        // width 150 give 190. Fit-width mode then resnaps the width.
        this.content = content;
        int minCodeWidth = ImageUtils.getCodeMinWidth(getMergeContent(), codeType, (int) getWidth(), (int) getHeight());
        if (getWidth() < minCodeWidth * minWidthMultiple) {
            setWidth(minCodeWidth * minWidthMultiple);
        }
        if (fitWidth) autoFitWidth();
        // textRect is refreshed for the merged text. With sendEvent set, the redraw is followed by
        // a size change and a bind change that carries this item's id.
        textPaint.setTextSize(textSize);
        textPaint.getTextBounds(getMergeContent(), 0, getMergeContent().length(), textRect);
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            LiveEventSendUtils.sendGraphicalBindChange(mContext, getId());
        }
    }

    public void setCurrentWidthMultiple(float currentWidthMultiple) {
        // Clamps the multiple to at least minWidthMultiple and sets the width to multiple ×
        // minimum code width, e.g. 3 × 95 = 285. The redraw and event below happen regardless of
        // sendEvent.
        if (currentWidthMultiple < minWidthMultiple) {
            this.currentWidthMultiple = minWidthMultiple;
        } else {
            this.currentWidthMultiple = currentWidthMultiple;
        }
        int minWidth = ImageUtils.getCodeMinWidth(content, codeType, (int) getWidth(), (int) getHeight());
        setWidth(this.currentWidthMultiple * minWidth);
        // 宽度变化后，字体大小也要校验一下。
        float maxTextSize = getMaxTextSize();
        float textSizeSpace = maxTextSize - textSize;
        // Aims halfway between the current and maximum size, then steps down by 1 until
        // checkBarcodeFontSize accepts the value, stopping at DEFAULT_MIN_FONT_SIZE. With textSize
        // 30 and maximum 40 it tries 35; if 35 and 34 fail, 33 is kept.
        float desiredTextSize = textSize + textSizeSpace / 2;
        boolean barcodeFontSize = ImageUtils.checkBarcodeFontSize(content, codeType, (int) getWidth(), (int) getHeight(), desiredTextSize);
        while (!barcodeFontSize) {
            desiredTextSize -= 1;
            if (desiredTextSize < DEFAULT_MIN_FONT_SIZE) {
                desiredTextSize = DEFAULT_MIN_FONT_SIZE;
                break;
            }
            barcodeFontSize = ImageUtils.checkBarcodeFontSize(content, codeType, (int) getWidth(), (int) getHeight(), desiredTextSize);
        }
        textSize = desiredTextSize;
        resetGraphical();
        LiveEventSendUtils.sendGraphicalChange(mContext);
    }

    public void setCurrentWidthMultipleWithAnim(float currentWidthMultiple) {
        // Uses the same clamp and target as setCurrentWidthMultiple, but the width moves there
        // over 300 ms. Each frame redraws and posts an event.
        if (currentWidthMultiple < minWidthMultiple) {
            this.currentWidthMultiple = minWidthMultiple;
        } else {
            this.currentWidthMultiple = currentWidthMultiple;
        }
        int minWidth = ImageUtils.getCodeMinWidth(content, codeType, (int) getWidth(), (int) getHeight());
        ValueAnimator widthAnimator = ValueAnimator.ofFloat(getWidth(), this.currentWidthMultiple * minWidth);
        widthAnimator.setDuration(300);
        widthAnimator.addUpdateListener(animation -> {
            float curWidth = (float) animation.getAnimatedValue();
            setWidth(curWidth);
            // The text-size fit runs only on a frame whose animated value equals multiple ×
            // minimum width exactly, and it uses the width at that moment.
            if (curWidth == this.currentWidthMultiple * minWidth) {
                float maxTextSize = getMaxTextSize();
                float textSizeSpace = maxTextSize - textSize;
                float desiredTextSize = textSize + textSizeSpace / 2;
                boolean barcodeFontSize = ImageUtils.checkBarcodeFontSize(content, codeType, (int) getWidth(), (int) getHeight(), desiredTextSize);
                while (!barcodeFontSize) {
                    desiredTextSize -= 1;
                    if (desiredTextSize < DEFAULT_MIN_FONT_SIZE) {
                        desiredTextSize = DEFAULT_MIN_FONT_SIZE;
                        break;
                    }
                    barcodeFontSize = ImageUtils.checkBarcodeFontSize(content, codeType, (int) getWidth(), (int) getHeight(), desiredTextSize);
                }
                textSize = desiredTextSize;
            }
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        });
        widthAnimator.start();
    }

    public void setEcl(int ecl) {
        // ecl is only forwarded to the ImageUtils render calls; it starts at 0.
        this.ecl = ecl;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setFitWidth(boolean fitWidth) {
        // Turning the mode on resnaps immediately through autoFitWidth. Turning it off keeps the
        // current width and posts no event.
        this.fitWidth = fitWidth;
        if (fitWidth) {
            autoFitWidth();
        }
    }

    public void setFont(String fontFamilyStr, Typeface typefaceClass) {
        // Also applies the typeface to textPaint, so later text measurements use the same font as
        // the render.
        fontFamily = fontFamilyStr;
        typeface = typefaceClass;
        textPaint.setTypeface(typeface);
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setFontFamily(String fontFamily) {
        // Records the name only; typeface, textPaint and the bitmap are untouched, so setFont is
        // the call that changes the rendered font.
        this.fontFamily = fontFamily;
    }

    public void setMinBarcodeHeight(float minBarcodeHeight) {
        // Takes effect on the next getMaxTextSize or codeHeightCheck; nothing is redrawn here.
        this.minBarcodeHeight = minBarcodeHeight;
    }

    // 设置最小宽度倍率时，当前宽度如果低于新的最小宽度，就要适配一下。
    public void setMinWidthMultiple(int minWidthMultiple) {
        this.minWidthMultiple = minWidthMultiple;
        // In fit-width mode, autoFitWidth applies the new floor while snapping, and the method
        // returns. Otherwise the width only grows: minimum 95 with multiple 3 lifts a width of 200
        // to 285, and a width already wide enough is left alone with no redraw.
        if (fitWidth) {
            autoFitWidth();
            return;
        }
        int minLimitWidth = getMinLimitWidth();
        if (getWidth() < minLimitWidth) {
            setWidth(minLimitWidth);
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setRatio(double ratio) {
        // Acts only on a changed ratio. The width is raised to the inherited minWidth field, not
        // to the code minimum from ImageUtils, and with sendEvent set a size-change event follows
        // the redraw.
        if (this.ratio != ratio) {
            this.ratio = ratio;
            if (getWidth() < minWidth) {
                setWidth(minWidth);
            }
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            }
        }
    }

    @Override
    public void setShowColumnName(boolean showColumnName) {
        // The column prefix changes getMergeContent, so the bitmap is rebuilt to show or hide it.
        super.setShowColumnName(showColumnName);
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setTextAlign(int textAlign) {
        this.textAlign = textAlign;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setTextPosition(int textPosition) {
        this.textPosition = textPosition;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setTextSize(float textSize) {
        // An unchanged size is ignored, so repeated calls with the same value cause no redraw and
        // no event.
        if (this.textSize != textSize) {
            this.textSize = textSize;
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    public void setTypeface(Typeface typeface) {
        // Unlike setFont, this leaves fontFamily at its old name.
        this.typeface = typeface;
        textPaint.setTypeface(typeface);
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    private boolean codeHeightCheck(float desiredHeight) {
        // Decides whether a vertical resize by desiredHeight, a delta added to the current height,
        // still leaves room for bars and text, shrinking textSize to make room. While the new
        // height minus minBarcodeHeight is below the effective text height from ImageUtils,
        // textSize drops by 0.1. Example: height 200, delta −50 and minBarcodeHeight 100 leave 50
        // for the text.
        float curHeight = getHeight();
        float width = getWidth();
        float textHeight = ImageUtils.getBarcodeEffectiveHeight(mContext, content, codeType, (int) Math.ceil(getWidth()), (int) Math.ceil(getHeight()), ecl, textSize, textPosition, textAlign, doubleColor, aiType, getShowType(), fitWidth);
        float desiredCodeHeight = curHeight + desiredHeight;
        if (desiredCodeHeight > minBarcodeHeight) {
            while (desiredCodeHeight - minBarcodeHeight < textHeight) {
                textSize -= 0.1F;
                textHeight = ImageUtils.getBarcodeEffectiveHeight(mContext, content, codeType, (int) Math.ceil(getWidth()), (int) Math.ceil(getHeight()), ecl, textSize, textPosition, textAlign, doubleColor, aiType, getShowType(), fitWidth);
                textPaint.setTextSize(textSize);
                textPaint.getTextBounds(content, 0, content.length(), textRect);
                // Text narrower than a third of the item width undoes the last 0.1 step and
                // refuses the resize.
                if (textRect.width() < width / 3) {
                    textSize += 0.1F;
                    return false;
                }
                // Past the floor the size is pinned and the loop ends, even if the text is still
                // too tall; the height test below then decides.
                if (textSize < DEFAULT_MIN_FONT_SIZE) {
                    textSize = DEFAULT_MIN_FONT_SIZE;
                    break;
                }
            }
        }
        // Text position 2 needs room only for the bars; every other position also needs the text
        // height. With 150 total, 100 reserved and text 40, 150 ≥ 140 passes.
        if (textPosition == 2) {
            return desiredCodeHeight >= (minBarcodeHeight);
        } else if (textPosition == 1) {
            return desiredCodeHeight >= (minBarcodeHeight + textHeight);
        } else {
            return desiredCodeHeight >= (minBarcodeHeight + textHeight);
        }
    }

    @Override
    public void zoom(float moveX, float moveY) {
        // A drag is applied only when codeHeightCheck accepts the height change. The text is then
        // fitted to the prospective width, super.zoom applies the new size, and a widening drag
        // lets checkFitTextSize grow the text again.
        if (codeHeightCheck(moveY)) {
            int minWidth = ImageUtils.getCodeMinWidth(content, codeType, (int) getWidth(), (int) getHeight());
            if (minWidth > 0) {
                float desiredWidth = measure.width + moveX;
                int minWidthI = minWidth * minWidthMultiple;
                // A drag below minimum code width × minWidthMultiple pins the width at that floor,
                // resets currentWidthMultiple and returns. super.zoom is skipped, so the vertical
                // part of that drag is dropped.
                if (desiredWidth < minWidthI) {
                    setWidth(minWidthI);
                    currentWidthMultiple = minWidthMultiple;
                    resetGraphical();
                    LiveEventSendUtils.sendGraphicalChange(mContext);
                    return;
                }
            }
            if (codeType == 2 || codeType == 3) {
                // Inside this branch the condition holds only for codeType 2 with more than eight
                // characters, which stops the drag before any resize.
                if ((codeType != 2 || content.length() > 8) && codeType != 3) {
                    return;
                }
                String code = this.content;
                // A trailing check digit is dropped before the width check when it equals the
                // checksum of the digits before it. So an eight-digit code is tested on its first
                // seven digits. A final character that is not a digit never matches.
                if (codeType == 2 && code.length() == 8) {
                    // getEAN8Checksum may return null, in which case the full eight characters are
                    // kept.
                    Integer checksum = ImageUtils.getEAN8Checksum(code.substring(0, 7));
                    if (checksum != null) {
                        int checkInt = Character.digit(code.charAt(7), 10);
                        if (checksum == checkInt) {
                            code = this.content.substring(0, 7);
                        }
                    }
                }
                // For codeType 3 the width check uses twelve data digits. Shorter content is
                // left-padded with zeros, e.g. "12345" becomes "000000012345", and a thirteenth
                // character is dropped when it equals getEAN13Checksum of the first twelve.
                if (codeType == 3) {
                    if (code.length() < 12) {
                        StringBuilder codeBuilder = new StringBuilder();
                        for (int i1 = 0; i1 < 12 - code.length(); i1++) {
                            codeBuilder.append("0");
                        }
                        code = codeBuilder.append(this.content).toString();
                    } else if (code.length() == 13) {
                        Integer checksum = ImageUtils.getEAN13Checksum(code.substring(0, 12));
                        if (checksum != null) {
                            int checkInt = Integer.parseInt(code.substring(12));
                            if (checksum == checkInt) {
                                code = this.content.substring(0, 12);
                            }
                        }
                    }
                }
                // Lowers textSize by whole points until checkBarcodeFontSize accepts it at the
                // prospective width getWidth() + moveX, stopping at DEFAULT_MIN_FONT_SIZE.
                while (!ImageUtils.checkBarcodeFontSize(code, this.codeType, (int) (getWidth() + moveX), (int) getHeight(), textSize)) {
                    textSize -= 1;
                    if (textSize < DEFAULT_MIN_FONT_SIZE) {
                        textSize = DEFAULT_MIN_FONT_SIZE;
                        break;
                    }
                }
            } else if (codeType == 0 || codeType == 1) {
                String code = this.content;
                // codeType 0 uses eleven data digits and codeType 1 seven, padded and stripped of
                // a matching trailing getUPCChecksum digit in the same way, e.g. "123" under
                // codeType 1 becomes "0000123".
                if (codeType == 0) {
                    if (code.length() < 11) {
                        StringBuilder codeBuilder = new StringBuilder();
                        for (int i1 = 0; i1 < 11 - code.length(); i1++) {
                            codeBuilder.append("0");
                        }
                        code = codeBuilder.append(this.content).toString();
                    } else if (code.length() == 12) {
                        Integer checksum = ImageUtils.getUPCChecksum(code.substring(0, 11));
                        if (checksum != null) {
                            int checkInt = Integer.parseInt(code.substring(11));
                            if (checksum == checkInt) {
                                code = this.content.substring(0, 11);
                            }
                        }
                    }
                } else {
                    if (code.length() < 7) {
                        StringBuilder codeBuilder = new StringBuilder();
                        for (int i1 = 0; i1 < 7 - code.length(); i1++) {
                            codeBuilder.append("0");
                        }
                        code = codeBuilder.append(this.content).toString();
                    } else if (code.length() == 8) {
                        Integer checksum = ImageUtils.getUPCChecksum(code.substring(0, 7));
                        if (checksum != null) {
                            int checkInt = Integer.parseInt(code.substring(7));
                            if (checksum == checkInt) {
                                code = this.content.substring(0, 7);
                            }
                        }
                    }
                }
                while (!ImageUtils.checkBarcodeFontSize(code, this.codeType, (int) (getWidth() + moveX), (int) getHeight(), textSize)) {
                    textSize -= 1;
                    if (textSize < DEFAULT_MIN_FONT_SIZE) {
                        textSize = DEFAULT_MIN_FONT_SIZE;
                        break;
                    }
                }
            } else {
                // Other types let ImageUtils.getBarcodeTextSize pick the size for the prospective
                // width, starting from the current textSize.
                textSize = ImageUtils.getBarcodeTextSize(mContext, content, codeType, (int) Math.ceil(getWidth() + moveX), (int) Math.ceil(getHeight()), ecl, textSize, textPosition, textAlign, doubleColor, aiType, getShowType(), fitWidth, typeface);
            }
            // Widening drags call checkFitTextSize after super.zoom so the text can grow into the
            // new width; narrowing drags keep the reduced size.
            if (moveX > 0) {
                super.zoom(moveX, moveY);
                checkFitTextSize(moveX, moveY);
            } else {
                super.zoom(moveX, moveY);
            }
        }
    }

    @Override
    public void zoomX(float offsetX) {
        // Horizontal-only resize, ignored when the item is locked or not in zoom state. codeType 0
        // to 3 handle the content as zoom does and shrink textSize down to the floor, so the drag
        // proceeds unless codeType 2 has more than eight characters. Every other type refuses the
        // drag when the current textSize no longer fits the prospective width. There is no
        // minimum-width clamp and no height check here.
        if (!status.isLock()) {
            if (status.isZoom()) {
                if (codeType == 2 || codeType == 3) {
                    if ((codeType != 2 || content.length() > 8) && codeType != 3) {
                        return;
                    }
                    String code = this.content;
                    if (codeType == 2) {
                        if (code.length() == 8) {
                            Integer checksum = ImageUtils.getEAN8Checksum(code.substring(0, 7));
                            if (checksum != null) {
                                int checkInt = Integer.parseInt(code.substring(7));
                                if (checksum == checkInt) {
                                    code = this.content.substring(0, 7);
                                }
                            }
                        } else if (code.length() > 8) {
                            return;
                        }
                    }
                    if (codeType == 3) {
                        if (code.length() < 12) {
                            StringBuilder codeBuilder = new StringBuilder();
                            for (int i1 = 0; i1 < 12 - code.length(); i1++) {
                                codeBuilder.append("0");
                            }
                            code = codeBuilder.append(this.content).toString();
                        } else if (code.length() == 13) {
                            Integer checksum = ImageUtils.getEAN13Checksum(code.substring(0, 12));
                            if (checksum != null) {
                                int checkInt = Integer.parseInt(code.substring(12));
                                if (checksum == checkInt) {
                                    code = this.content.substring(0, 12);
                                }
                            }
                        }
                    }

                    while (!ImageUtils.checkBarcodeFontSize(code, this.codeType, (int) (getWidth() + offsetX), (int) getHeight(), textSize)) {
                        textSize -= 1;
                        if (textSize < DEFAULT_MIN_FONT_SIZE) {
                            textSize = DEFAULT_MIN_FONT_SIZE;
                            break;
                        }
                    }
                } else if (codeType == 0 || codeType == 1) {
                    String code = this.content;
                    if (codeType == 0) {
                        if (code.length() < 11) {
                            StringBuilder codeBuilder = new StringBuilder();
                            for (int i1 = 0; i1 < 11 - code.length(); i1++) {
                                codeBuilder.append("0");
                            }
                            code = codeBuilder.append(this.content).toString();
                        } else if (code.length() == 12) {
                            Integer checksum = ImageUtils.getUPCChecksum(code.substring(0, 11));
                            if (checksum != null) {
                                int checkInt = Integer.parseInt(code.substring(11));
                                if (checksum == checkInt) {
                                    code = this.content.substring(0, 11);
                                }
                            }
                        }
                    } else {
                        if (code.length() < 7) {
                            StringBuilder codeBuilder = new StringBuilder();
                            for (int i1 = 0; i1 < 7 - code.length(); i1++) {
                                codeBuilder.append("0");
                            }
                            code = codeBuilder.append(this.content).toString();
                        } else if (code.length() == 8) {
                            Integer checksum = ImageUtils.getUPCChecksum(code.substring(0, 7));
                            if (checksum != null) {
                                int checkInt = Integer.parseInt(code.substring(7));
                                if (checksum == checkInt) {
                                    code = this.content.substring(0, 7);
                                }
                            }
                        }
                    }
                    while (!ImageUtils.checkBarcodeFontSize(code, this.codeType, (int) (getWidth() + offsetX), (int) getHeight(), textSize)) {
                        textSize -= 1;
                        if (textSize < DEFAULT_MIN_FONT_SIZE) {
                            textSize = DEFAULT_MIN_FONT_SIZE;
                            break;
                        }
                    }
                } else if (!ImageUtils.checkBarcodeFontSize(content, codeType, (int) (getWidth() + offsetX), (int) getHeight(), textSize)) {
                    return;
                }
                super.zoomX(offsetX);
            }
        }

    }

    //region 撤回功能

    public class MementoBarcode extends BaseMemento {
        /**
         * Undo snapshot of the barcode fields, added to what BaseMemento holds. As an inner class,
         * each instance also keeps a reference to the GraphicalBarcode that created it.
         */
        private String content;
        private int codeType;
        private float textSize;
        private String fontFamily;
        private Typeface typeface;
        private int textPosition;
        private int textAlign;
        private int ecl;
        private int dataType;//数据类型
        List<String> dataSource;//数据源

        private int increment;//递增数值
        private int incCount;//递增计数
        /**
         * These public fields and the setters below let callers edit a snapshot before it is
         * restored; resetByMemento copies them back unchanged.
         */
        public Map<String, String[][]> excelFileData;
        public String connectionStr;
        public String tableName;
        public String columnName;
        public int columnIndex;
        private int incPosition;
        private int page;
        public boolean notPrintFirstLine;
        public boolean showColumnName;
        private boolean showPrintCopies;
        private int aiType;
        private boolean fitWidth;
        private int minWidthMultiple;

        public MementoBarcode(GraphicalBarcode barcodeView) {
            // Copies the item's current values field by field. dataSource, excelFileData, the
            // strings and the typeface are copied as references, so the snapshot shares the same
            // list and map instances, and later changes to their contents appear here too.
            super(barcodeView);
            this.aiType = barcodeView.aiType;
            this.fitWidth = barcodeView.fitWidth;
            this.minWidthMultiple = barcodeView.minWidthMultiple;
            this.content = barcodeView.content;
            this.codeType = barcodeView.codeType;
            this.textSize = barcodeView.textSize;
            fontFamily = barcodeView.fontFamily;
            typeface = barcodeView.typeface;
            this.textPosition = barcodeView.textPosition;
            this.textAlign = barcodeView.textAlign;
            this.ecl = barcodeView.ecl;
            this.dataType = barcodeView.dataType;
            this.dataSource = barcodeView.dataSource;
            this.increment = barcodeView.increment;
            this.incCount = barcodeView.incCount;
            this.excelFileData = barcodeView.excelFileData;
            this.connectionStr = barcodeView.connectionStr;
            this.tableName = barcodeView.tableName;
            this.columnName = barcodeView.columnName;
            this.columnIndex = barcodeView.columnIndex;
            this.incPosition = barcodeView.incPosition;
            this.page = barcodeView.page;
            this.notPrintFirstLine = barcodeView.notPrintFirstLine;
            this.showColumnName = barcodeView.showColumnName;
            this.showPrintCopies = barcodeView.showPrintCopies;
        }

        public MementoBarcode(GraphicalBarcode barcodeView, float ratio) {
            // Same copy, with textSize multiplied by ratio, e.g. 40 × 0.5 = 20; the ratio is also
            // passed to BaseMemento.
            super(barcodeView, ratio);
            this.aiType = barcodeView.aiType;
            this.fitWidth = barcodeView.fitWidth;
            this.minWidthMultiple = barcodeView.minWidthMultiple;
            this.content = barcodeView.content;
            this.codeType = barcodeView.codeType;
            this.textSize = barcodeView.textSize * ratio;
            fontFamily = barcodeView.fontFamily;
            typeface = barcodeView.typeface;
            this.textPosition = barcodeView.textPosition;
            this.textAlign = barcodeView.textAlign;
            this.ecl = barcodeView.ecl;
            this.dataType = barcodeView.dataType;
            this.dataSource = barcodeView.dataSource;
            this.increment = barcodeView.increment;
            this.incCount = barcodeView.incCount;
            this.excelFileData = barcodeView.excelFileData;
            this.connectionStr = barcodeView.connectionStr;
            this.tableName = barcodeView.tableName;
            this.columnName = barcodeView.columnName;
            this.columnIndex = barcodeView.columnIndex;
            this.incPosition = barcodeView.incPosition;
            this.page = barcodeView.page;
            this.notPrintFirstLine = barcodeView.notPrintFirstLine;
            this.showColumnName = barcodeView.showColumnName;
            this.showPrintCopies = barcodeView.showPrintCopies;
        }

        /**
         * resetByMemento restores barcode fields only from snapshots reporting this type, so the
         * two values have to match.
         */
        @Override
        public int getMementoType() {
            return 4;
        }

        /**
         * equals and hashCode use the same subset of fields and must be changed together.
         * fontFamily, typeface, incCount, the column, table and connection fields, excelFileData,
         * and notPrintFirstLine are ignored, so snapshots differing only there are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MementoBarcode)) return false;
            // Any MementoBarcode passes the instanceof test, and the base class's equals must also
            // agree before the barcode fields are compared.
            if (!super.equals(o)) return false;
            MementoBarcode that = (MementoBarcode) o;
            // textSize is compared with Float.compare, so 0.0 and −0.0 differ and NaN equals NaN,
            // which matches the Float hash used in hashCode.
            return codeType == that.codeType && showColumnName == that.showColumnName && Float.compare(that.textSize, textSize) == 0 && textPosition == that.textPosition && textAlign == that.textAlign && ecl == that.ecl && dataType == that.dataType && increment == that.increment && incPosition == that.incPosition && page == that.page && showPrintCopies == that.showPrintCopies && aiType == that.aiType && fitWidth == that.fitWidth && minWidthMultiple == that.minWidthMultiple && Objects.equals(content, that.content) && Objects.equals(dataSource, that.dataSource);
        }

        public int getCodeType() {
            return codeType;
        }

        public int getColumnIndex() {
            return columnIndex;
        }

        public String getColumnName() {
            return columnName;
        }

        public String getConnectionStr() {
            return connectionStr;
        }

        public String getContent() {
            return content;
        }

        public List<String> getDataSource() {
            return dataSource;
        }

        public int getDataType() {
            return dataType;
        }

        public int getEcl() {
            return ecl;
        }

        public Map<String, String[][]> getExcelFileData() {
            return excelFileData;
        }

        public String getFontFamily() {
            return fontFamily;
        }

        public int getIncCount() {
            return incCount;
        }

        public int getIncPosition() {
            return incPosition;
        }

        public int getIncrement() {
            return increment;
        }

        public int getPage() {
            return page;
        }

        public String getTableName() {
            return tableName;
        }

        public int getTextAlign() {
            return textAlign;
        }

        public int getTextPosition() {
            return textPosition;
        }

        public float getTextSize() {
            return textSize;
        }

        public Typeface getTypeface() {
            return typeface;
        }

        @Override
        public int hashCode() {
            // textSize is boxed to Float, whose hash follows the same bit comparison as
            // Float.compare in equals, and dataSource is hashed by content through List.hashCode.
            // The base state that equals also checks is left out, which still keeps equal
            // snapshots at equal hashes.
            return Objects.hash(content, codeType, showColumnName, textSize, textPosition, textAlign, ecl, dataType, dataSource, increment, incPosition, page, showPrintCopies, aiType, fitWidth, minWidthMultiple);
        }

        public boolean isNotPrintFirstLine() {
            return notPrintFirstLine;
        }

        public boolean isShowColumnName() {
            return showColumnName;
        }

        public boolean isShowPrintCopies() {
            return showPrintCopies;
        }

        public void setColumnIndex(int columnIndex) {
            this.columnIndex = columnIndex;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public void setConnectionStr(String connectionStr) {
            this.connectionStr = connectionStr;
        }

        public void setExcelFileData(Map<String, String[][]> excelFileData) {
            this.excelFileData = excelFileData;
        }

        public void setShowPrintCopies(boolean showPrintCopies) {
            this.showPrintCopies = showPrintCopies;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }
    }
    //endregion
}
