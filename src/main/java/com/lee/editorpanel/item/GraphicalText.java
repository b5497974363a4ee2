/*
 * Renders a text element of an editing canvas into a bitmap and keeps the element's four corner
 * points sized to that bitmap. The rendered string is the merged content: an optional field or
 * column label, then the left prefix, the content and the right suffix. Most setters change one
 * style field and, when sendEvent is set, call resetGraphical to rebuild the bitmap and post a
 * change event through LiveEventSendUtils. Content and label changes go through
 * checkChangeTextSize instead. That method grows the box to fit the text or, with autoFontSize,
 * recomputes textSize to fit the box. MementoText snapshots this state for restoring and for ratio
 * scaling, and resetByMemento copies it back and rebuilds.
 */
package com.lee.editorpanel.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.lee.editorpanel.utils.CalculationUtils;
import com.lee.editorpanel.utils.GraphicalUtils;
import com.lee.editorpanel.utils.ImageUtils;
import com.lee.editorpanel.utils.LiveEventSendUtils;
import com.lee.editorpanel.utils.TextCheckUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 文本类
 */
public class GraphicalText extends BaseIncrementalGraphical {
    /**
     * 默认文本大小
     */
    private static final int DEFAULT_TEXT_SIZE = 80;

    /**
     * 最小文本大小
     */
    private static final int MIN_TEXT_SIZE = 20;

    /**
     * 文本类型_水平
     */
    public static final int TEXT_ORIENTATION_HORIZONTAL = 0;

    /**
     * 文本类型_竖直
     */
    public static final int TEXT_ORIENTATION_VERTICAL = 1;

    /**
     * 文本类型_路径-曲线
     */
    public static final int TEXT_ORIENTATION_PATH = 2;

    /**
     * 文本类型_水平旋转90°
     */
    public static final int TEXT_ORIENTATION_HORIZONTAL_90 = 3;

    /**
     * 对齐方式-居左
     */
    public static final int ALIGN_LEFT = 1;

    /**
     * 对齐方式-居中
     */
    public static final int ALIGN_CENTER = 0;

    /**
     * 对齐方式-居右
     */
    public static final int ALIGN_RIGHT = 2;

    /**
     * 对齐方式-平均分散对齐
     */
    public static final int ALIGN_FULL = 3;

    /**
     * 对齐方式-缩放
     */
    public static final int ALIGN_SCALE = 4;

    /**
     * 默认字体
     */
    public static final String DEFAULT_FONT = "默认";

    /**
     * 默认文本内容
     */
    public static final String DEFAULT_TEXT_CONTENT = "";

    /**
     * 文本点阵数据
     */
    Bitmap textBitmap;

    /**
     * 自动换行
     */
    boolean autoLine;

    /**
     * 镜像打印2
     */
    boolean blankMirror;

    /**
     * 粗体
     */
    boolean bold;

    /**
     * 删除线
     */
    boolean deleteLine;

    /**
     * 斜体
     */
    boolean italic;

    /**
     * 镜像打印1
     */
    boolean mirror;

    /**
     * 下划线
     */
    boolean underline;

    /**
     * 宽度
     */
    float width;

    /**
     * 行距
     */
    float lineSpacing = 0;

    /**
     * 字距
     */
    float wordSpacing = 0;

    /**
     * 文本大小
     */
    float textSize;

    /**
     * 最小文本大小
     */
    float minTextSize;

    /**
     * 对齐方式
     */
    int gravity;

    /**
     * 字体样式
     */
    Typeface typeface;

    /**
     * 字体名称
     */
    String fontFamily;

    /**
     * 保存时间
     */
    long saveTime;

    /**
     * 打印类型
     * 0 居中
     * 1 居左
     * 2 居右
     * 3 平均分散对齐
     */
    int alignType;

    /**
     * 文本类型
     * 0 水平
     * 1 竖直
     * 2 路径-曲线
     */
    int textOrientation;

    /**
     * 上一个文本类型
     * 0 水平
     * 1 竖直
     * 2 路径-曲线
     */
    int lastTextOrientation;

    /**
     * 起始角度(默认0)
     */
    float sweepAngle;

    /**
     * 自动调整字体大小适应文本框大小
     */
    boolean autoFontSize;

    /**
     * 是否初始化变更自动字体大小
     */
    boolean initAutoFontSize = false;

    /**
     * 是否单词拆分
     */
    boolean wordBreak;

    /**
     * 初始化
     */
    public GraphicalText(Context context, PointF ptLT, PointF ptRT, PointF ptRB, PointF ptLB) {
        // Corner-point constructor: no bitmap is decoded here, so textBitmap stays null and onDraw
        // draws nothing until resetGraphical runs; unlike the other constructors it starts with
        // Typeface.DEFAULT rather than null.
        super(context, ptLT, ptRT, ptRB, ptLB);
        content = "";
        textSize = DEFAULT_TEXT_SIZE;
        minTextSize = MIN_TEXT_SIZE;
        gravity = Gravity.LEFT;
        typeface = Typeface.DEFAULT;
        fontFamily = DEFAULT_FONT;
        alignType = ALIGN_LEFT;
        textOrientation = TEXT_ORIENTATION_HORIZONTAL;
        lastTextOrientation = TEXT_ORIENTATION_HORIZONTAL;
        sweepAngle = 0;
        autoFontSize = false;
        wordBreak = true;
    }

    public GraphicalText(Context context) {
        // Delegates with empty content at the origin; because the text is empty, the delegate
        // decodes nothing and sets no points.
        this(context, 0, 0, DEFAULT_TEXT_CONTENT, DEFAULT_TEXT_SIZE);
    }

    /**
     * Builds from raw text at a given top-left; the bitmap is decoded from text alone, since no
     * prefix or suffix exists yet, and the box takes the bitmap's size.
     */
    public GraphicalText(Context context, float left, float top, String text, float textSize) {
        super(context);
        content = text;
        this.textSize = textSize;
        minTextSize = MIN_TEXT_SIZE;
        gravity = Gravity.LEFT;
        typeface = null;
        fontFamily = DEFAULT_FONT;
        alignType = ALIGN_LEFT;
        textOrientation = TEXT_ORIENTATION_HORIZONTAL;
        lastTextOrientation = TEXT_ORIENTATION_HORIZONTAL;
        sweepAngle = 0;
        autoFontSize = false;
        wordBreak = true;
        // Decoding is skipped for empty text, and any exception leaves textBitmap null with the
        // points unset.
        try {
            if (!TextUtils.isEmpty(text)) {
                // The style flags are still their false defaults here, so the first bitmap is
                // plain text with the default spacing of 0.
                textBitmap = ImageUtils.decodeTextBitmap(context, text, textSize, null, bold, italic, deleteLine, underline, alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                // initPoint places the unrotated box at left/top with the bitmap's pixel size, and
                // measure then derives width from the top edge.
                initPoint(left, top, textBitmap.getWidth(), textBitmap.getHeight());
                measure();
            }
        } catch (Exception e) {
            //空对象情况
        }
    }

    /**
     * Same as the text constructor but with prefix and suffix. Decoding uses getMergeContent, so
     * with no label shown, newText "12", contentLeft "No." and contentRight "kg" render as
     * "No.12kg". Decoding still depends on newText alone being non-empty.
     */
    public GraphicalText(Context context, float left, float top, String newText, String contentLeft, String contentRight, float textSize) {
        super(context);
        content = newText;
        this.contentLeft = contentLeft;
        this.contentRight = contentRight;
        this.textSize = textSize;
        minTextSize = MIN_TEXT_SIZE;
        gravity = Gravity.LEFT;
        typeface = null;
        fontFamily = DEFAULT_FONT;
        alignType = ALIGN_LEFT;
        textOrientation = TEXT_ORIENTATION_HORIZONTAL;
        lastTextOrientation = TEXT_ORIENTATION_HORIZONTAL;
        sweepAngle = 0;
        autoFontSize = false;
        wordBreak = true;
        try {
            if (!TextUtils.isEmpty(newText)) {
                textBitmap = ImageUtils.decodeTextBitmap(context, getMergeContent(), textSize, typeface, bold, italic, deleteLine, underline, alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                initPoint(left, top, textBitmap.getWidth(), textBitmap.getHeight());
                measure();
            }
        } catch (Exception e) {
            //空对象情况
        }
    }

    @Override
    public int getGraphicalType() {
        // Type code 1; MementoText.getMementoType returns the same value.
        return 1;
    }

    public int getAlignType() {
        return alignType;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public int getGravity() {
        return gravity;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    /**
     * 获取文本打印宽度
     */
    public int getMeasureWidth() {
        // Renders into the fixed box, with width and height rounded half up (120.6 becomes 121),
        // and returns the int that decodeTextBitmapFixWidth reports.
        try {
            return ImageUtils.decodeTextBitmapFixWidth(mContext, getMergeContent(), (int) (width + 0.5f), (int) (getHeight() + 0.5f), textSize, typeface, bold, italic, deleteLine, underline, alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
        } catch (Exception e) {
            // On any failure the stored width, truncated toward zero, is returned instead.
            return (int) width;
        }
    }

    @Override
    public BaseMemento getMemento() {
        // Snapshot at the current scale; getRatioMemento gives a scaled one.
        return new MementoText(this);
    }

    /**
     * 获取拼接后内容
     */
    public String getMergeContent() {
        // The field label wins over the column label and needs showFieldName plus non-empty
        // fieldName and name. For example, fieldName "Price", prefix "$", content "9" and an empty
        // suffix give "Price:$9".
        if (showFieldName && !TextUtils.isEmpty(fieldName) && !TextUtils.isEmpty(name)) {
            return fieldName + ":" + getContentLeft() + getContent() + getContentRight();
        } else if (showColumnName && !TextUtils.isEmpty(columnName)) {
            return columnName + ":" + getContentLeft() + getContent() + getContentRight();
        } else {
            return getContentLeft() + getContent() + getContentRight();
        }
    }

    /**
     * 获取不含字段名的拼接内容
     */
    public String getMergeContentWithOutFieldName() {
        // Lets checkChangeTextSize compare line counts with and without the label.
        return getContentLeft() + getContent() + getContentRight();
    }

    /**
     * 获取最小字体
     */
    public float getMinTextSize() {
        return minTextSize;
    }

    @Override
    public BaseMemento getRatioMemento(float ratio) {
        // The ratio memento multiplies textSize, width, lineSpacing, maxWidth and maxHeight by
        // ratio, then re-fits the width to the line count.
        return new MementoText(this, ratio);
    }

    public long getSaveTime() {
        return saveTime;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public Bitmap getTextBitmap() {
        return textBitmap;
    }

    /**
     * 获取打印类型
     */
    public int getTextOrientation() {
        return textOrientation;
    }

    public float getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    public float getWidth() {
        // With autoLine the stored width field is the wrap width that decoders read; without it,
        // the base class's value is returned.
        if (autoLine) {
            return width;
        } else {
            return super.getWidth();
        }
    }

    public float getWordSpacing() {
        return wordSpacing;
    }

    public boolean isAutoFontSize() {
        return autoFontSize;
    }

    public boolean isAutoLine() {
        return autoLine;
    }

    public boolean isBlankMirror() {
        return blankMirror;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isDeleteLine() {
        return deleteLine;
    }

    public boolean isInitAutoFontSize() {
        return initAutoFontSize;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isMirror() {
        return mirror;
    }

    public boolean isUnderline() {
        return underline;
    }

    public boolean isWordBreak() {
        return wordBreak;
    }

    @Override
    public void measure() {
        // width is recomputed from the top-left to top-right distance, so after rotation it is the
        // length of the top edge, not the axis-aligned extent.
        super.measure();
        width = GraphicalUtils.getPointDistance(pointLT, pointRT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws only when a bitmap exists and the merged text is non-empty, except that dataType 1
        // also draws with empty text.
        if (textBitmap != null && (!TextUtils.isEmpty(getMergeContent()) || dataType == 1)) {
            try {
                // A threshold strictly between 0 and 255 draws a thresholded copy; 0 or 255 draws
                // the bitmap as is. The bitmap is already rotated by resetGraphical, so it is
                // placed at the measured start point without a matrix.
                if (threshold > 0 && threshold < 255) {
                    Bitmap barCodeBitmap = ImageUtils.changeThreshold(mContext, textBitmap, threshold);
                    canvas.drawBitmap(barCodeBitmap, measure.startX, measure.startY, null);
                } else {
                    canvas.drawBitmap(textBitmap, measure.startX, measure.startY, null);
                }
            } catch (Exception e) {
                //空对象情况
            }
        }
    }

    @Override
    public void resetByMemento(BaseMemento memento) {
        // Base-class state is restored first, so the text rebuild below sees the restored
        // position, rotation and show type.
        resetByBaseMemento(memento);
        if (memento instanceof MementoText) {
            MementoText state = (MementoText) memento;
            // Null or empty saved content is stored as "" so getMergeContent never concatenates a
            // null content.
            content = TextUtils.isEmpty(state.content) ? "" : state.content;
            contentLeft = state.contentLeft;
            contentRight = state.contentRight;
            textSize = state.textSize;
            bold = state.bold;
            italic = state.italic;
            underline = state.underline;
            deleteLine = state.deleteLine;
            autoLine = state.autoLine;
            width = state.width;
            gravity = state.gravity;
            fontFamily = state.fontFamily;
            typeface = state.typeface;
            dataType = state.dataType;
            dataSource = state.dataSource;
            increment = state.increment;
            excelFileData = state.excelFileData;
            connectionStr = state.connectionStr;
            tableName = state.tableName;
            columnName = state.columnName;
            columnIndex = state.columnIndex;
            showColumnName = state.showColumnName;
            notPrintFirstLine = state.notPrintFirstLine;
            incCount = state.incCount;
            incPosition = state.incPosition;
            alignType = state.alignType;
            lineSpacing = state.lineSpacing;
            wordSpacing = state.wordSpacing;
            mirror = state.mirror;
            blankMirror = state.blankMirror;
            page = state.page;
            textOrientation = state.textOrientation;
            // lastTextOrientation is set to the restored orientation rather than the saved
            // previous one, so changeTextOrientation sees no switch and does not resize the
            // restored box.
            lastTextOrientation = state.textOrientation;
            sweepAngle = state.sweepAngle;
            autoFontSize = state.autoFontSize;
            initAutoFontSize = state.initAutoFontSize;
            maxWidth = state.maxWidth;
            maxHeight = state.maxHeight;
            wordBreak = state.wordBreak;
            showPrintCopies = state.isShowPrintCopies();
            // With autoFontSize the saved width is pushed back into the box without moving it.
            // sendEvent is cleared around the call and restored afterward, so any code it reaches
            // that checks the flag skips rebuilding and event posting.
            if (autoFontSize) {
                sendEvent = false;
                super.setWidthNoMove(width);
                sendEvent = true;
            }
            resetGraphical();
            // For horizontal auto-wrapped text without autoFontSize and show type 1, the box is
            // grown to hold the rebuilt bitmap plus one pixel.
            if (autoLine && !autoFontSize && textOrientation == 0 && getShowType() == 1) {
                try {
                    // At 90 or 270 degrees the bitmap is rotated, so its width holds the text's
                    // height. For example, a bitmap width of 130 in a 120-wide box becomes
                    // setWidthNoMove(131), followed by another rebuild.
                    if (degree != 0 && degree != 180) {
                        //垂直方向
                        float width = textBitmap.getWidth();
                        if (width > getWidth()) {
                            super.setWidthNoMove(width + 1);
                            resetGraphical();
                        }
                    } else {
                        //水平方向
                        float height = textBitmap.getHeight();
                        if (height > getHeight()) {
                            super.setHeightNoMove(height + 1);
                            resetGraphical();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Resizes the box to fit the content at the current textSize, keeping the top-left; path
     * orientation is left unchanged.
     */
    public void resetDefaultWidth() {
        try {
            if (textOrientation == TEXT_ORIENTATION_HORIZONTAL) {
                // The horizontal size comes from getOptimalSizeByContent, bounded by the current
                // box and maxWidth, with width rounded half up.
                TextCheckUtils.TextSizeResult sizeResult = TextCheckUtils.getOptimalSizeByContent(mContext, getMergeContent(), (int) (width + 0.5), (int) getHeight(), (int) maxWidth, textSize,
                        typeface, wordSpacing, lineSpacing, bold, italic, autoLine, wordBreak, alignType);
                initPoint(measure.startX, measure.startY, sizeResult.getWidth(), sizeResult.getHeight());
                measure();
            } else if (textOrientation == TEXT_ORIENTATION_VERTICAL) {
                try {
                    // The vertical size is taken from a temporary vertical bitmap bounded by the
                    // current height and width, and that bitmap is recycled once its size is read.
                    Bitmap bitmap = ImageUtils.decodeAutoTextVerticalBitmap(mContext, getMergeContent(), textSize, typeface, bold, italic, deleteLine, underline, (int) (getHeight() + 0.5f), (int) (getWidth() + 0.5f), alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                    initPoint(measure.startX, measure.startY, bitmap.getWidth(), bitmap.getHeight());
                    measure();
                    bitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            //空对象情况
        }
    }

    /**
     * 重绘
     */
    @Override
    protected void resetGraphical() {
        try {
            // The start point is saved before any resizing or rotation so moveForReset can shift
            // the element back there at the end.
            float startX = measure.startX;
            float startY = measure.startY;
            // Orientation switches run first because they can turn on autoLine and swap the box
            // size, and the decoders below read both.
            changeTextOrientation();
            // Path text is laid out along sweepAngle and does not use the box size, autoLine or
            // bindId.
            if (textOrientation == TEXT_ORIENTATION_PATH) {
                textBitmap = ImageUtils.decodeTextPathBitmap(mContext, getMergeContent(), textSize, typeface, bold, italic, deleteLine, underline, alignType, mirrorType == 1, blankMirror,
                        wordSpacing, lineSpacing, doubleColor, getShowType(), sweepAngle, wordBreak);
            } else if (alignType == ALIGN_SCALE) {
                if (textOrientation == TEXT_ORIENTATION_VERTICAL) {
                    textBitmap = ImageUtils.decodeTextVerticalBitmap(mContext, getMergeContent(), textSize, typeface,
                            bold, italic, deleteLine, underline, alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing,
                            doubleColor, getShowType(), wordBreak);
                } else {
                    textBitmap = ImageUtils.decodeAutoTextBitmap(mContext, getMergeContent(), textSize, typeface, gravity,
                            bold, italic, deleteLine, underline, (int) width, alignType, mirrorType == 1, blankMirror, wordSpacing,
                            lineSpacing, doubleColor, getShowType(), wordBreak);
                }
                // The stretch target is getWidth() by the truncated height, with interpolation
                // enabled.
                textBitmap = ImageUtils.scaleBitmapWithInterpolation(textBitmap, getWidth(), (int) getHeight(), true);
            } else {
                if (textOrientation == TEXT_ORIENTATION_VERTICAL) {
                    // Vertical text with autoLine uses the Fix variant; both variants are bounded
                    // by height and width rounded half up.
                    if (autoLine) {
                        textBitmap = ImageUtils.decodeAutoTextVerticalBitmapFix(mContext, getMergeContent(), textSize, typeface, bold, italic, deleteLine, underline, (int) (getHeight() + 0.5f), (int) (getWidth() + .5f), alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                    } else {
                        textBitmap = ImageUtils.decodeAutoTextVerticalBitmap(mContext, getMergeContent(), textSize, typeface, bold, italic, deleteLine, underline, (int) (getHeight() + 0.5f), (int) (getWidth() + .5f), alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                    }
                } else {
                    // Full justification without wrapping renders into the fixed box so the line
                    // can be spread to the box width.
                    if (alignType == ALIGN_FULL && !autoLine) {
                        textBitmap = ImageUtils.decodeTextBitmapFix(mContext, getMergeContent(), (int) (width + 0.5f), (int) (getHeight() + 0.5f), textSize, typeface, bold, italic, deleteLine, underline, alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                    } else {
                        // Auto size and auto wrap also render into the fixed box, so text size or
                        // wrapping adapts to it instead of the box adapting to the text.
                        if (autoFontSize || autoLine) {
                            textBitmap = ImageUtils.decodeTextBitmapFix(mContext, getMergeContent(), (int) (width + 0.5F), (int) (getHeight() + 0.5f), textSize, typeface, bold, italic, deleteLine, underline, alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                        } else {
                            // With bindId -1 the text is rendered at its natural single size; any
                            // other bindId wraps it at width.
                            if (bindId == -1) {
                                textBitmap = ImageUtils.decodeTextBitmap(mContext, getMergeContent(), textSize, typeface, bold, italic, deleteLine, underline, alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                            } else {
                                textBitmap = ImageUtils.decodeAutoTextBitmap(mContext, getMergeContent(), textSize, typeface, gravity,
                                        bold, italic, deleteLine, underline, (int) width, alignType, mirrorType == 1, blankMirror, wordSpacing,
                                        lineSpacing, doubleColor, getShowType(), wordBreak);
                            }
                        }
                    }
                }
            }
            // The matrix rotates by degree about the origin. initPoint must use the unrotated
            // bitmap size before rotateBitmap replaces textBitmap. The corner points are then
            // rotated by the same matrix, and moveForReset restores the saved start point.
            matrix.reset();
            matrix.setRotate(degree);
            initPoint(measure.startX, measure.startY, textBitmap.getWidth(), textBitmap.getHeight());
            textBitmap = ImageUtils.rotateBitmap(textBitmap, degree);
            resetPointsByMatrix(matrix);
            moveForReset(startX, startY);
        } catch (Exception e) {
            // Any failure, such as a decode returning null, leaves the points as far as they got
            // and only posts a size-change event when sendEvent is set.
            if (sendEvent) {
                LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            }
        }
    }

    /**
     * 重新设置大小
     */
    public void resetSize() {
        // Only auto-wrapped text is resized: horizontal text gets the height its content needs at
        // the current width, and vertical text gets the width of a freshly decoded bitmap.
        if (autoLine) {
            if (textOrientation == TEXT_ORIENTATION_HORIZONTAL) {
                int height = TextCheckUtils.getOptimalHeightByWidth(mContext, getMergeContent(), (int) width, textSize, typeface, wordSpacing, lineSpacing, bold, italic, wordBreak);
                setHeight(height);
            }
            if (textOrientation == TEXT_ORIENTATION_VERTICAL) {
                try {
                    Bitmap bitmap = ImageUtils.decodeAutoTextVerticalBitmap(mContext, getMergeContent(), textSize, typeface, bold, italic, deleteLine, underline, (int) (getHeight() + 0.5f), (int) (getWidth() + 0.5f), alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                    // The overridden setWidth stores width and, when sendEvent is set, rebuilds
                    // and posts a change.
                    setWidth(bitmap.getWidth());
                } catch (Exception e) {
                    // Unlike most methods here, a vertical decode failure is rethrown to the
                    // caller as an unchecked exception.
                    throw new RuntimeException(e);
                }
            }
        }
    }

    public void setAlignType(int alignType) {
        // Only a real change does anything. ALIGN_SCALE and ALIGN_FULL turn autoFontSize off so
        // neither mode combines with auto sizing. Without sendEvent just the fields change.
        if (this.alignType != alignType) {
            this.alignType = alignType;
            if (alignType == ALIGN_SCALE || alignType == ALIGN_FULL) {
                this.autoFontSize = false;
            }
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    public void setAutoFontSize(boolean autoFontSize) {
        // Turning auto size on marks initAutoFontSize and is undone at once under ALIGN_SCALE.
        // Horizontal text then gets a size between minTextSize and the current size that fits the
        // box, and vertical text is adjusted step by step.
        this.autoFontSize = autoFontSize;
        if (autoFontSize) {
            initAutoFontSize = true;
            if (alignType == ALIGN_SCALE) {
                this.autoFontSize = false;
            } else {
                if (textOrientation == TEXT_ORIENTATION_HORIZONTAL) {
                    textSize = TextCheckUtils.getOptimalTextSizeBySize(mContext, getMergeContent(), (int) (width + 0.5f), (int) (getHeight() + 0.5f), textSize, minTextSize, typeface, wordSpacing, lineSpacing, bold, italic, wordBreak);
                } else if (textOrientation == TEXT_ORIENTATION_VERTICAL) {
                    checkVerticalTextSize();
                }
            }
            // The rebuild here runs whether or not sendEvent is set.
            resetGraphical();
        } else {
            //关闭字号自适应时开启自动换行
            autoLine = true;
        }
    }

    /**
     * 设置自动换行
     */
    public void setAutoLine(boolean autoLine) {
        if (this.autoLine != autoLine) {
            // Path text cannot wrap, so autoLine is forced back to false; the rebuild below still
            // runs because the change test used the requested value.
            this.autoLine = autoLine;
            if (textOrientation == TEXT_ORIENTATION_PATH) {
                this.autoLine = false;
            }
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    /**
     * 设置镜像打印2
     */
    public void setBlankMirror(boolean blankMirror) {
        if (this.blankMirror != blankMirror) {
            // Same pattern as the other style setters: store only on change, then rebuild and post
            // a change event when sendEvent is set.
            this.blankMirror = blankMirror;
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    public void setBold(boolean bold) {
        if (this.bold != bold) {
            this.bold = bold;
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    @Override
    public void setContent(String content) {
        // Setting equal content is a no-op. The new content is stored before checkChangeTextSize
        // so the sizing reads the merged text containing it.
        if (this.content != null && this.content.equals(content)) {
            return;
        }
        this.content = content;
        checkChangeTextSize();
        super.setContent(content);
    }

    @Override
    public void setContentLeft(String contentLeft) {
        // No equality test here; every call re-sizes and hands on to the base setter.
        this.contentLeft = contentLeft;
        checkChangeTextSize();
        super.setContentLeft(contentLeft);
    }

    @Override
    public void setContentRight(String contentRight) {
        this.contentRight = contentRight;
        checkChangeTextSize();
        super.setContentRight(contentRight);
    }

    public void setDeleteLine(boolean deleteLine) {
        if (this.deleteLine != deleteLine) {
            this.deleteLine = deleteLine;
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    @Override
    public void setFieldName(String name) {
        // The label is part of the merged text, so sizing is rechecked and the unchanged content
        // is passed to the base setContent.
        this.fieldName = name;
        checkChangeTextSize();
        super.setContent(content);
    }

    public void setFont(String fontFamily, Typeface typeface) {
        // The family name is stored without a rebuild; only setTypeface redraws.
        setFontFamily(fontFamily);
        setTypeface(typeface);
    }

    /**
     * 设置字体样式
     */
    public void setFontFamily(String fontFamily) {
        // Only the display name changes; rendering reads typeface.
        this.fontFamily = fontFamily;
    }

    /**
     * 设置对齐方式属性
     */
    public void setGravity(int gravity) {
        if (this.gravity != gravity) {
            this.gravity = gravity;
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    public void setInitAutoFontSize(boolean initAutoFontSize) {
        this.initAutoFontSize = initAutoFontSize;
    }

    public void setItalic(boolean italic) {
        if (this.italic != italic) {
            this.italic = italic;
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    /**
     * 设置行距
     */
    public void setLineSpacing(float lineSpacing) {
        if (this.lineSpacing != lineSpacing) {
            // Without auto size the new spacing is stored and checkBound fits the box to the text.
            // checkBound itself rebuilds and posts a size event when sendEvent is set, so this
            // path rebuilds twice.
            if (!autoFontSize) {
                this.lineSpacing = lineSpacing;
                checkBound();
            } else {
                // With auto size the box is kept and textSize is recomputed from the old and new
                // spacing for horizontal text, or stepped for vertical text.
                float oldLineSpacing = this.lineSpacing;
                this.lineSpacing = lineSpacing;
                if (textOrientation == TEXT_ORIENTATION_HORIZONTAL) {
                    textSize = TextCheckUtils.getOptimalTextSizeByLineSpacing(getMergeContent(), (int) width, (int) getHeight(), textSize, typeface, wordSpacing, oldLineSpacing, lineSpacing, bold, italic);
                } else if (textOrientation == TEXT_ORIENTATION_VERTICAL) {
                    checkVerticalTextSize();
                }
            }
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    /**
     * 设置最小文本
     */
    public void setMinTextSize(float minTextSize) {
        // Only the lower bound passed to getOptimalTextSizeBySize; nothing is redrawn.
        this.minTextSize = minTextSize;
    }

    public void setMirror(boolean mirror) {
        if (this.mirror != mirror) {
            this.mirror = mirror;
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    @Override
    public void setShowColumnName(boolean showColumnName) {
        // Toggling the column label changes the merged text, so sizing is rechecked as for a
        // content change.
        this.showColumnName = showColumnName;
        checkChangeTextSize();
        super.setContent(content);
    }

    @Override
    public void setShowFieldName(boolean showFieldName) {
        this.showFieldName = showFieldName;
        checkChangeTextSize();
        super.setContent(content);
    }

    /**
     * 设置角度,仅路径-曲线时生效
     */
    public void setSweepAngle(int degree) {
        // The int angle is stored as float. The rebuild runs for every orientation, though only
        // the path decoder reads sweepAngle.
        this.sweepAngle = degree;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * 设置打印类型
     */
    public void setTextOrientation(int textOrientation) {
        // Switching to path text turns wrapping off and starts at 180 degrees. Any other
        // orientation resets the angle to 0, so a custom path angle is lost on leaving path mode.
        if (textOrientation == TEXT_ORIENTATION_PATH) {
            autoLine = false;
            sweepAngle = 180;
        } else {
            sweepAngle = 0;
        }
        // The previous orientation is recorded so changeTextOrientation can swap or refit the box
        // at the next rebuild; without sendEvent that resize waits until resetGraphical is next
        // called.
        this.lastTextOrientation = this.textOrientation;
        this.textOrientation = textOrientation;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * 设置打印类型
     *
     * @param textOrientation 新的文本类型
     * @param sameWithOld     为true时lastTextOrientation取原文本类型，否则取新文本类型
     */
    public void setTextOrientation(int textOrientation, boolean sameWithOld) {
        if (textOrientation == TEXT_ORIENTATION_PATH) {
            autoLine = false;
            sweepAngle = 180;
        } else {
            sweepAngle = 0;
        }
        // With sameWithOld false both orientations are equal, so changeTextOrientation keeps the
        // current box. For example, setting vertical from horizontal then skips the vertical
        // refit.
        if (sameWithOld) {
            this.lastTextOrientation = this.textOrientation;
        } else {
            this.lastTextOrientation = textOrientation;
        }
        this.textOrientation = textOrientation;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setTextSize(float textSize) {
        // Without auto size the box is refit to the new size through checkBound.
        if (this.textSize != textSize) {
            this.textSize = textSize;
            if (!autoFontSize) {
                checkBound();
            }
            if (sendEvent) {
                resetGraphical();
                // A size-change event is posted here, not a plain change, because the box
                // dimensions may differ.
                LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            }
        }
    }

    public void setTypeface(Typeface typeface) {
        // No equality test, so every call rebuilds when sendEvent is set.
        this.typeface = typeface;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setUnderline(boolean underline) {
        if (this.underline != underline) {
            this.underline = underline;
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    @Override
    public void setWidth(float width) {
        // The test uses the raw value before clamping, so a negative request on a zero width still
        // triggers a rebuild with width 0. The box then follows the rebuilt bitmap, whose decoders
        // read width.
        if (this.width != width) {
            this.width = width;
            if (width < 0) {
                this.width = 0;
            }

            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    public void setWordBreak(boolean wordBreak) {
        // Word splitting is passed to every decoder, so a change alters wrapping in all layouts.
        if (this.wordBreak != wordBreak) {
            this.wordBreak = wordBreak;
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    /**
     * 设置字距
     */
    public void setWordSpacing(float wordSpacing) {
        if (this.wordSpacing != wordSpacing) {
            // Mirrors setLineSpacing: without auto size the box is refit, and with it textSize is
            // recomputed from the old and new letter spacing.
            if (!autoFontSize) {
                this.wordSpacing = wordSpacing;
                checkBound();
            } else {
                float oldWordSpacing = this.wordSpacing;
                this.wordSpacing = wordSpacing;
                if (textOrientation == TEXT_ORIENTATION_HORIZONTAL) {
                    textSize = TextCheckUtils.getOptimalTextSizeByLetterSpacing(getMergeContent(), (int) width, (int) getHeight(), textSize, typeface, oldWordSpacing, wordSpacing, lineSpacing, bold, italic);
                } else if (textOrientation == TEXT_ORIENTATION_VERTICAL) {
                    checkVerticalTextSize();
                }
            }
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    /**
     * 缩放文本框，并根据字号自适应设置调整字号或文本框大小
     */
    @Override
    public void zoom(float dx, float dy) {
        // Runs only when the element is unlocked and zooming is enabled.
        if (!status.isLock() && status.isZoom()) {
            try {
                Log.d(TAG, "zoom: dx = " + dx + " dy = " + dy);
                // Each scale factor is 1 plus calcFloatValue of the delta over the measured size
                // with the divide operation; for a plain quotient, dragging 50 on a 200-wide box
                // gives 1.25.
                float scaleX = CalculationUtils.calcFloatValue(dx, measure.width, "divide") + 1.0f;
                float scaleY = CalculationUtils.calcFloatValue(dy, measure.height, "divide") + 1.0f;
                matrix.reset();
                Log.e(TAG, measure.toString());
                // Scaling is about the start point, so the top-left corner stays put while the
                // opposite corners move.
                matrix.setScale(scaleX, scaleY, measure.startX, measure.startY);
                // Points move only when sizeEnable accepts the scaled result; without sendEvent
                // the points move but text and bitmap are left as they were.
                if (sizeEnable(matrix)) {
                    resetPointsByMatrix(matrix);
                    if (sendEvent) {
                        // With auto size the box keeps its new size and the text size follows it.
                        if (autoFontSize) {
                            if (textOrientation == TEXT_ORIENTATION_HORIZONTAL) {
                                textSize = TextCheckUtils.getOptimalTextSizeBySize(mContext, getMergeContent(), (int) (width + 0.5), (int) getHeight(), textSize, minTextSize, typeface, wordSpacing, lineSpacing, bold, italic, wordBreak);
                                Log.d(TAG, "zoom: textSize = " + textSize);
                            } else if (textOrientation == TEXT_ORIENTATION_VERTICAL) {
                                checkVerticalTextSize();
                            }
                        } else {
                            // Without auto size, the box keeps the dragged size unless the content
                            // needs more. For example, a 150x40 box with content needing 180x60
                            // becomes 180x60, while content needing 100x30 leaves it at 150x40.
                            if (textOrientation == TEXT_ORIENTATION_HORIZONTAL) {
                                TextCheckUtils.TextSizeResult sizeResult = TextCheckUtils.getOptimalSizeByContent(mContext, getMergeContent(), (int) (getWidth() + 0.5), (int) getHeight(), (int) maxWidth, textSize,
                                        typeface, wordSpacing, lineSpacing, bold, italic, autoLine, wordBreak, alignType);
                                Log.d(TAG, "zoom: sizeResult = " + sizeResult.getWidth() + " " + sizeResult.getHeight() + " " + getHeight() + " " + getWidth());
                                float currentWidth = getWidth();
                                float currentHeight = getHeight();
                                //文本框不小于内容所需大小
                                float newWidth = currentWidth < sizeResult.getWidth() ? sizeResult.getWidth() : currentWidth;
                                float newHeight = currentHeight < sizeResult.getHeight() ? sizeResult.getHeight() : currentHeight;
                                initPoint(measure.startX, measure.startY, newWidth, newHeight);
                                measure();
                            } else if (textOrientation == TEXT_ORIENTATION_VERTICAL) {
                                // Vertical text applies the same no-smaller-than-content rule,
                                // using a temporary bitmap's size, and then recycles it.
                                Bitmap bitmap = ImageUtils.decodeAutoTextVerticalBitmap(mContext, getMergeContent(), textSize, typeface, bold, italic, deleteLine, underline, (int) (getHeight() + 0.5f), (int) (getWidth() + 0.5f), alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                                float currentWidth = getWidth();
                                float currentHeight = getHeight();
                                float newWidth = currentWidth < bitmap.getWidth() ? bitmap.getWidth() : currentWidth;
                                float newHeight = currentHeight < bitmap.getHeight() ? bitmap.getHeight() : currentHeight;
                                initPoint(measure.startX, measure.startY, newWidth, newHeight);
                                measure();
                                bitmap.recycle();
                            }
                        }
                        // The rebuild comes after all sizing so the bitmap matches the final box
                        // and text size.
                        resetGraphical();
                        LiveEventSendUtils.sendGraphicalSizeChange(mContext);
                    }
                }
            } catch (Exception e) {
                // Failures are only printed, and points already scaled stay scaled.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void zoomX(float dx) {
        // Horizontal-only drag: a zero dy leaves the vertical scale factor at 1 if calcFloatValue
        // returns 0 for a zero numerator.
        zoom(dx, 0.0f);
    }

    @Override
    public void zoomY(float dy) {
        zoom(0.0f, dy);
        Log.d(TAG, "zoomY: dy = " + dy + "measure:" + measure.toString());
    }

    /**
     * 根据文本类型变化调整文本框大小
     */
    private void changeTextOrientation() {
        // Horizontal to vertical turns wrapping on and refits the box to a vertical bitmap. Width
        // is passed where other calls pass height, so the layout is bounded by the old box turned
        // sideways.
        if (textOrientation == TEXT_ORIENTATION_VERTICAL) {
            if (lastTextOrientation == 0) {
                autoLine = true;
                try {
                    Bitmap bitmap = ImageUtils.decodeAutoTextVerticalBitmap(mContext, getMergeContent(), textSize, typeface, bold, italic, deleteLine, underline, (int) (getWidth() + 0.5f), (int) (getHeight() + 0.5f), alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                    initPoint(measure.startX, measure.startY, bitmap.getWidth(), bitmap.getHeight());
                    measure();
                    bitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (lastTextOrientation == TEXT_ORIENTATION_PATH) {
                // Path to vertical only swaps the box's width and height and turns wrapping on.
                autoLine = true;
                try {
                    initPoint(measure.startX, measure.startY, measure.height, measure.width);
                    measure();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        } else if (textOrientation == 0) {
            // Vertical to horizontal swaps the box back, so a 60x200 box becomes 200x60, and keeps
            // wrapping on so the text fits the new width.
            if (lastTextOrientation == 1) {
                //竖转横
                autoLine = true;
                initPoint(measure.startX, measure.startY, measure.height, measure.width);
                measure();
            }
        }
        // The switch is recorded as done so later rebuilds do not repeat the resize; transitions
        // not handled above only update this record.
        lastTextOrientation = textOrientation;
    }

    /**
     * 根据打印类型改变文本大小
     */
    private void checkChangeTextSize() {
        // Scaled text is stretched to the box in resetGraphical, so neither the box nor textSize
        // is touched here.
        if (alignType == ALIGN_SCALE) {
            return;
        } else {
            // With maxWidth 0 the box simply fits the content through resetDefaultWidth.
            if (maxWidth == 0) {
                resetDefaultWidth();
                return;
            } else if (autoFontSize) {
                if (textOrientation == 0) {
                    textSize = TextCheckUtils.getOptimalTextSizeBySize(mContext, getMergeContent(), (int) (width + 0.5f), (int) (getHeight() + 0.5f), textSize, minTextSize, typeface, wordSpacing, lineSpacing, bold, italic, wordBreak);
                } else if (textOrientation == 1) {
                    checkVerticalTextSize();
                }
            } else {
                if (textOrientation == 0) {
                    //水平方向
                    TextCheckUtils.TextSizeResult sizeResult = TextCheckUtils.getOptimalSizeByContent(mContext, getMergeContent(), (int) width, (int) getHeight(), (int) this.maxWidth, textSize, typeface, wordSpacing, lineSpacing, bold, italic, autoLine, wordBreak, alignType);
                    //内容宽度达到最大宽度且未开启自动换行时，开启自动换行和字号自适应
                    if (this.maxWidth > 0 && !(sizeResult.getWidth() < this.maxWidth) && !autoLine) {
                        autoLine = true;
                        autoFontSize = true;
                        initAutoFontSize = true;
                        sizeResult.setWidth(this.maxWidth);
                    }
                    //显示字段名或列名时，若去掉名称只占一行而整体多于一行，则加上名称的宽度
                    if (showFieldName || showColumnName) {
                        try {
                            TextCheckUtils.TextSizeResult old = TextCheckUtils.getOptimalSizeByContent(mContext, getMergeContentWithOutFieldName(), (int) width, (int) getHeight(), (int) this.maxWidth, textSize, typeface, wordSpacing, lineSpacing, bold, italic, autoLine, wordBreak, alignType);
                            if (old.getLineCount() == 1) {
                                final int lineCount = sizeResult.getLineCount();
                                if (lineCount > 1) {
                                    Bitmap textBitmap = ImageUtils.decodeTextBitmap(mContext, showFieldName ? fieldName + ":" : columnName + ":", textSize, typeface, bold, italic, deleteLine, underline, alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                                    sizeResult.setWidth(sizeResult.getWidth() + textBitmap.getWidth());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The box is reset from the computed size with the top-left kept.
                    initPoint(measure.startX, measure.startY, sizeResult.getWidth(), sizeResult.getHeight());
                    measure();
                } else {
                    //垂直方向
                    if (textOrientation == TEXT_ORIENTATION_VERTICAL) {
                        try {
                            // The vertical box changes only when maxHeight is positive and the
                            // natural vertical bitmap reaches it. The text is then re-laid out
                            // within maxHeight at the natural width, and the box takes that size.
                            Bitmap bitmap = ImageUtils.decodeTextVerticalBitmap(mContext, getMergeContent(), textSize, typeface, bold, italic, deleteLine, underline, alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                            float height = bitmap.getHeight();
                            if (maxHeight > 0 && height >= maxHeight) {
                                bitmap.recycle();
                                bitmap = ImageUtils.decodeAutoTextVerticalBitmap(mContext, getMergeContent(), textSize, typeface, bold, italic, deleteLine, underline, (int) maxHeight, bitmap.getWidth(), alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                                initPoint(measure.startX, measure.startY, bitmap.getWidth(), bitmap.getHeight());
                                measure();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据文本框大小修改文本文字大小
     */
    private void checkHorizontalTextSize() {
        // Steps textSize by 0.1 until the wrapped bitmap fits the box height. On the growing side
        // it steps up until the height is no longer below the box, then backs off one step.
        try {
            Bitmap bitmap = ImageUtils.decodeAutoTextBitmap(mContext, getMergeContent(), textSize, typeface, gravity,
                    bold, italic, deleteLine, underline, (int) width, alignType, mirrorType == 1, blankMirror, wordSpacing,
                    lineSpacing, doubleColor, getShowType(), wordBreak);
            if (bitmap.getHeight() > getHeight()) {
                //文本内容大于文本框时
                while (bitmap.getHeight() > getHeight()) {
                    bitmap.recycle();
                    textSize -= 0.1f;
                    bitmap = ImageUtils.decodeAutoTextBitmap(mContext, getMergeContent(), textSize, typeface, gravity,
                            bold, italic, deleteLine, underline, (int) width, alignType, mirrorType == 1, blankMirror, wordSpacing,
                            lineSpacing, doubleColor, getShowType(), wordBreak);
                }
            } else {
                //文本内容小于文本框时
                while (bitmap.getHeight() < getHeight()) {
                    bitmap.recycle();
                    textSize += 0.1f;
                    bitmap = ImageUtils.decodeAutoTextBitmap(mContext, getMergeContent(), textSize, typeface, gravity,
                            bold, italic, deleteLine, underline, (int) width, alignType, mirrorType == 1, blankMirror, wordSpacing,
                            lineSpacing, doubleColor, getShowType(), wordBreak);
                }
                textSize -= 0.1f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据文本框大小修改文本文字大小
     */
    private void checkVerticalTextSize() {
        // Compares areas, not sides, so a bitmap may exceed one side while its area fits. For
        // example, a 100x200 box (20000) with a 120x200 bitmap (24000) shrinks by 1 per step until
        // the area is at most 20000.
        try {
            Bitmap bitmap = ImageUtils.decodeAutoTextVerticalBitmap(mContext, getMergeContent(), textSize, typeface, bold, italic, deleteLine, underline, (int) (getHeight() + 0.5f), (int) (getWidth() + 0.5f), alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            if (height * width > getHeight() * getWidth()) {
                //文本内容大于文本框时
                while (height * width > getHeight() * getWidth()) {
                    bitmap.recycle();
                    textSize -= 1;
                    bitmap = ImageUtils.decodeAutoTextVerticalBitmap(mContext, getMergeContent(), textSize, typeface, bold, italic, deleteLine, underline, (int) (getHeight() + 0.5f), (int) (getWidth() + 0.5f), alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                    height = bitmap.getHeight();
                    width = bitmap.getWidth();
                }
            } else {
                //文本内容小于文本框时
                while (height * width < getHeight() * getWidth()) {
                    bitmap.recycle();
                    textSize += 1;
                    bitmap = ImageUtils.decodeAutoTextVerticalBitmap(mContext, getMergeContent(), textSize, typeface, bold, italic, deleteLine, underline, (int) (getHeight() + 0.5f), (int) (getWidth() + 0.5f), alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                    height = bitmap.getHeight();
                    width = bitmap.getWidth();
                }
                textSize -= 1;
            }
            // Only the final bitmap is recycled here; the loops recycle each earlier one before
            // decoding again.
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fits the box to the text at the current size. Horizontal wrapping uses width, and path
     * orientation leaves bitmap null so the box is unchanged, though the rebuild still runs.
     */
    public void checkBound() {
        try {
            Bitmap bitmap = null;
            if (textOrientation == TEXT_ORIENTATION_HORIZONTAL) {
                if (autoLine) {
                    bitmap = ImageUtils.decodeAutoTextBitmap(mContext, getMergeContent(), textSize, typeface, gravity,
                            bold, italic, deleteLine, underline, (int) width, alignType, mirrorType == 1, blankMirror, wordSpacing,
                            lineSpacing, doubleColor, getShowType(), wordBreak);
                } else {
                    bitmap = ImageUtils.decodeTextBitmap(mContext, getMergeContent(), textSize, typeface, bold, italic, deleteLine, underline, alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                }
            } else if (textOrientation == TEXT_ORIENTATION_VERTICAL) {
                if (autoLine) {
                    bitmap = ImageUtils.decodeAutoTextVerticalBitmap(mContext, getMergeContent(), textSize, typeface, bold, italic, deleteLine, underline, (int) (getHeight() + 0.5f), (int) (getWidth() + 0.5f), alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                } else {
                    bitmap = ImageUtils.decodeTextVerticalBitmap(mContext, getMergeContent(), textSize, typeface, bold, italic, deleteLine, underline, alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                }
            }
            if (bitmap != null) {
                // The top-left is kept and the temporary bitmap is recycled once its size is
                // copied into the points.
                initPoint(measure.startX, measure.startY, bitmap.getWidth(), bitmap.getHeight());
                measure();
                bitmap.recycle();
            }
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据最大长度最多显示多少个文本
     * 计算宽度
     *
     * @param length 最大长度
     */
    public void checkMaxWidth(int length) {
        // Does nothing before a bitmap exists. Each pass compares the per-character width reported
        // by getTextMinWidth times the character count against length, and lowers textSize by 5
        // until the product fits.
        if (textBitmap != null) {
            String value = getMergeContent();
            while (true) {
                int width = ImageUtils.getTextMinWidth(mContext, value, textSize, typeface, gravity, bold, italic, deleteLine, underline, (int) this.width, alignType, mirrorType == 1, blankMirror, wordSpacing, lineSpacing, doubleColor, getShowType(), wordBreak);
                // Empty merged text returns after one measurement, leaving width and textSize
                // unchanged.
                if (value.isEmpty()) {
                    //空的情况
                    return;
                }
                // For example, 4 characters at 30 each give 120 against length 100, so textSize
                // drops by 5; at 25 each the product is 100, which becomes the new width before a
                // rebuild.
                if (value.length() * width <= length) {
                    this.width = width * value.length();
                    resetGraphical();
                    return;
                }
                textSize -= 5;
            }
        }
    }

    /**
     * Inner class, so every memento keeps a reference to the GraphicalText that created it.
     * dataSource and excelFileData are assigned references, so in-place changes to that List or
     * Map show through in the snapshot.
     */
    public class MementoText extends BaseMemento {
        private String content;
        private String contentLeft;
        private String contentRight;
        private float textSize;
        private boolean bold;
        private boolean italic;
        private boolean underline;
        private boolean deleteLine;
        private boolean autoLine;
        private boolean mirror;
        private boolean blankMirror;
        private float width;
        private int gravity;
        private String fontFamily;
        private Typeface typeface;
        private int dataType;
        private List<String> dataSource;
        private int increment;
        /**
         * The data-source settings are public, unlike the style fields, and are compared in equals
         * only through showColumnName.
         */
        public Map<String, String[][]> excelFileData;
        //数据库
        public String connectionStr;
        public String tableName;
        public String columnName;
        public int columnIndex;
        public boolean showColumnName;
        public boolean notPrintFirstLine;
        private int incCount;
        private int incPosition;
        private int page;
        private int alignType;
        private float wordSpacing;
        private float lineSpacing;
        private int textOrientation;
        private float sweepAngle;
        private boolean autoFontSize;
        private boolean initAutoFontSize;
        private float maxWidth;
        private float maxHeight;
        private boolean wordBreak;
        private boolean showPrintCopies;

        /**
         * Unscaled snapshot: every field is copied as is.
         */
        public MementoText(GraphicalText graphicalText) {
            super(graphicalText);
            this.content = graphicalText.content;
            this.contentLeft = graphicalText.contentLeft;
            this.contentRight = graphicalText.contentRight;
            this.textSize = graphicalText.textSize;
            this.bold = graphicalText.bold;
            this.italic = graphicalText.italic;
            this.underline = graphicalText.underline;
            this.deleteLine = graphicalText.deleteLine;
            this.autoLine = graphicalText.autoLine;
            this.mirror = graphicalText.mirror;
            this.blankMirror = graphicalText.blankMirror;
            this.width = graphicalText.width;
            this.gravity = graphicalText.gravity;
            this.fontFamily = graphicalText.fontFamily;
            this.typeface = graphicalText.typeface;
            this.dataType = graphicalText.dataType;
            this.dataSource = graphicalText.dataSource;
            this.increment = graphicalText.increment;
            this.excelFileData = graphicalText.excelFileData;
            this.connectionStr = graphicalText.connectionStr;
            this.tableName = graphicalText.tableName;
            this.columnName = graphicalText.columnName;
            this.columnIndex = graphicalText.columnIndex;
            this.showColumnName = graphicalText.showColumnName;
            this.notPrintFirstLine = graphicalText.notPrintFirstLine;
            this.incCount = graphicalText.incCount;
            this.incPosition = graphicalText.incPosition;
            this.page = graphicalText.page;
            this.alignType = graphicalText.alignType;
            this.wordSpacing = graphicalText.wordSpacing;
            this.lineSpacing = graphicalText.lineSpacing;
            this.textOrientation = graphicalText.textOrientation;
            this.sweepAngle = graphicalText.sweepAngle;
            this.autoFontSize = graphicalText.autoFontSize;
            this.initAutoFontSize = graphicalText.initAutoFontSize;
            this.maxWidth = graphicalText.maxWidth;
            this.maxHeight = graphicalText.maxHeight;
            this.wordBreak = graphicalText.wordBreak;
            this.showPrintCopies = graphicalText.showPrintCopies;
        }

        /**
         * Scales textSize, width, lineSpacing, maxWidth and maxHeight by offset, but not
         * wordSpacing. It then adjusts textSize and width so the wrapped text keeps the original's
         * line count.
         */
        public MementoText(GraphicalText graphicalText, float offset) {
            super(graphicalText, offset);
            TextPaint paint;
            this.content = graphicalText.content;
            this.contentLeft = graphicalText.contentLeft;
            this.contentRight = graphicalText.contentRight;
            this.textSize = graphicalText.textSize * offset;
            this.bold = graphicalText.bold;
            this.italic = graphicalText.italic;
            this.underline = graphicalText.underline;
            this.deleteLine = graphicalText.deleteLine;
            this.autoLine = graphicalText.autoLine;
            this.mirror = graphicalText.mirror;
            this.blankMirror = graphicalText.blankMirror;
            this.width = graphicalText.width * offset;
            this.gravity = graphicalText.gravity;
            this.fontFamily = graphicalText.fontFamily;
            this.typeface = graphicalText.typeface;
            this.dataType = graphicalText.dataType;
            this.dataSource = graphicalText.dataSource;
            this.increment = graphicalText.increment;
            this.excelFileData = graphicalText.excelFileData;
            this.connectionStr = graphicalText.connectionStr;
            this.tableName = graphicalText.tableName;
            this.columnName = graphicalText.columnName;
            this.columnIndex = graphicalText.columnIndex;
            this.showColumnName = graphicalText.showColumnName;
            this.notPrintFirstLine = graphicalText.notPrintFirstLine;
            this.incCount = graphicalText.incCount;
            this.incPosition = graphicalText.incPosition;
            this.page = graphicalText.page;
            this.alignType = graphicalText.alignType;
            this.wordSpacing = graphicalText.wordSpacing;
            this.lineSpacing = graphicalText.lineSpacing * offset;
            this.textOrientation = graphicalText.textOrientation;
            this.sweepAngle = graphicalText.sweepAngle;
            this.autoFontSize = graphicalText.autoFontSize;
            this.initAutoFontSize = graphicalText.initAutoFontSize;
            this.maxWidth = graphicalText.maxWidth * offset;
            this.maxHeight = graphicalText.maxHeight * offset;
            this.wordBreak = graphicalText.wordBreak;
            this.showPrintCopies = graphicalText.showPrintCopies;

            // Both layouts use the original text size, so the first count difference comes from
            // the width change alone. The call here resolves to the memento's own getMergeContent,
            // which has no label.
            paint = new TextPaint();
            paint.setTextSize(graphicalText.textSize);
            paint.setTypeface(graphicalText.typeface);

            // lineSpacing + 1 is the StaticLayout spacing multiplier and wordSpacing is the added
            // line spacing, so a lineSpacing of 0 means normal single spacing.
            StaticLayout layout = new StaticLayout(getMergeContent(), paint, (int) graphicalText.width, Layout.Alignment.ALIGN_NORMAL, graphicalText.lineSpacing + 1.0f, graphicalText.wordSpacing, true);
            StaticLayout nLayout = new StaticLayout(getMergeContent(), paint, (int) this.width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacing + 1.0f, this.wordSpacing, true);
            int lineCount = layout.getLineCount();
            int nLineCount = nLayout.getLineCount();

            // Adjustment runs only for non-empty text whose scaled size exceeds 3 and whose line
            // count changed.
            if (!TextUtils.isEmpty(getMergeContent()) && this.textSize > 3 && lineCount != nLineCount) {
                // One original line: the scaled width only grows to the text's desired width at
                // the scaled size. For example, 200 scaled by 0.5 gives 100, and a desired width
                // of 110 sets width to 110.
                if (lineCount == 1) {
                    paint.setTextSize(this.textSize);
                    float width = Layout.getDesiredWidth(getMergeContent(), paint);
                    if (width > this.width) {
                        //只有一行的情况根据文字宽度去改变width大小
                        this.width = width;
                    }
                } else {
                    int[] charCount = new int[lineCount];
                    for (int i = 0; i < charCount.length; i++) {
                        int lineStart = layout.getLineStart(i);
                        int lineEnd = layout.getLineEnd(i);
                        charCount[i] = lineEnd - lineStart;
                    }
                    paint.setTextSize(this.textSize);
                    // Re-lays out at the scaled size to get the count the search starts from.
                    StaticLayout t = new StaticLayout(getMergeContent(), paint, (int) this.width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacing + 1.0f, this.wordSpacing, true);
                    nLineCount = t.getLineCount();
                    //如果换行数和原本不一致
                    Log.e("MementoText", "lineCount:" + lineCount + " nLineCount:" + nLineCount);
                    // First phase: textSize moves by 0.1 toward the target line count. prevCheck
                    // becomes set when one step jumps over the target, for example from 3 lines
                    // straight to 1 when 2 are wanted.
                    boolean prevCheck = false;
                    int prev = 0;
                    int count = 0;
                    while (nLineCount != lineCount && count <= 10) {
                        // On the first pass prev is 0, so a jump can only be detected from the
                        // second pass on.
                        if (!prevCheck) {
                            if (prev > lineCount && nLineCount < lineCount) {
                                prevCheck = true;
                            }
                            if (prev < lineCount && nLineCount > lineCount) {
                                prevCheck = true;
                            }
                            if (nLineCount > lineCount) {
                                this.textSize -= 0.1f;
                            } else {
                                this.textSize += 0.1f;
                            }
                        } else {
                            //找到行数的上线
                            if (nLineCount > lineCount) {
                                this.width += 5;
                            } else {
                                this.width -= 5;
                            }
                            count += 1;
                        }
                        paint.setTextSize(this.textSize);
                        t = new StaticLayout(getMergeContent(), paint, (int) this.width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacing + 1.0f, this.wordSpacing, true);
                        // prev keeps the count before this step so the next pass can detect a jump
                        // across the target.
                        prev = nLineCount;
                        nLineCount = t.getLineCount();
                        Log.e("MementoText", "lineCount:" + lineCount + " nLineCount:" + nLineCount);
                    }
                }
            }
        }

        @Override
        public int getMementoType() {
            // Matches the text element's getGraphicalType code.
            return 1;
        }

        public int getAlignType() {
            return alignType;
        }

        public String getConnectionStr() {
            return connectionStr;
        }

        public String getContent() {
            return content;
        }

        public String getContentLeft() {
            // Null or empty prefix and suffix read as "", so merging never inserts "null".
            return TextUtils.isEmpty(contentLeft) ? "" : contentLeft;
        }

        public String getContentRight() {
            return TextUtils.isEmpty(contentRight) ? "" : contentRight;
        }

        public List<String> getDataSource() {
            return dataSource;
        }

        public int getDataType() {
            return dataType;
        }

        public Map<String, String[][]> getExcelFileData() {
            return excelFileData;
        }

        public String getFontFamily() {
            return fontFamily;
        }

        public int getGravity() {
            return gravity;
        }

        public int getIncPosition() {
            return incPosition;
        }

        public int getIncrement() {
            return increment;
        }

        public float getLineSpacing() {
            return lineSpacing;
        }

        public String getMergeContent() {
            // No label, unlike the element's own merge, because the memento stores no field name.
            return getContentLeft() + content + getContentRight();
        }

        public int getPage() {
            return page;
        }

        public float getSweepAngle() {
            return sweepAngle;
        }

        public String getTableName() {
            return tableName;
        }

        public int getTextOrientation() {
            return textOrientation;
        }

        public float getTextSize() {
            return textSize;
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public float getWidth() {
            return width;
        }

        public float getWordSpacing() {
            return wordSpacing;
        }

        public boolean isAutoLine() {
            return autoLine;
        }

        public boolean isBlankMirror() {
            return blankMirror;
        }

        public boolean isBold() {
            return bold;
        }

        public boolean isDeleteLine() {
            return deleteLine;
        }

        public boolean isItalic() {
            return italic;
        }

        public boolean isMirror() {
            return mirror;
        }

        public boolean isShowPrintCopies() {
            return showPrintCopies;
        }

        public boolean isUnderline() {
            return underline;
        }

        public void setAlignType(int alignType) {
            this.alignType = alignType;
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

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MementoText)) return false;
            // The base memento's state must match before the text fields are compared.
            if (!super.equals(o)) return false;
            MementoText that = (MementoText) o;
            // equals leaves out maxWidth, maxHeight, the auto-size flags and the data source
            // settings but showColumnName. Two mementos that differ only in those fields compare
            // equal.
            return Float.compare(that.textSize, textSize) == 0 && bold == that.bold && italic == that.italic && underline == that.underline && deleteLine == that.deleteLine && autoLine == that.autoLine && mirror == that.mirror && blankMirror == that.blankMirror && wordBreak == that.wordBreak && showPrintCopies == that.showPrintCopies && showColumnName == that.showColumnName && Float.compare(that.width, width) == 0 && gravity == that.gravity && dataType == that.dataType && increment == that.increment && incCount == that.incCount && incPosition == that.incPosition && page == that.page && alignType == that.alignType && textOrientation == that.textOrientation && sweepAngle == that.sweepAngle && Float.compare(that.wordSpacing, wordSpacing) == 0 && Float.compare(that.lineSpacing, lineSpacing) == 0 &&
                    Objects.equals(content, that.content) && Objects.equals(contentLeft, that.contentLeft) && Objects.equals(contentRight, that.contentRight) && Objects.equals(fontFamily, that.fontFamily) && Objects.equals(typeface, that.typeface) && Objects.equals(dataSource, that.dataSource);
        }

        @Override
        public int hashCode() {
            // Hashes only fields that equals also compares, leaving out the base state and several
            // compared fields, so equal mementos always hash alike while some unequal ones share a
            // hash.
            return Objects.hash(content, contentLeft, contentRight, textSize, bold, italic, underline, deleteLine, autoLine, mirror, blankMirror, wordBreak, showPrintCopies, width, gravity, fontFamily, typeface, dataType, dataSource, increment, incPosition, page, alignType, wordSpacing, lineSpacing);
        }

        @Override
        public String toString() {
            // Prints only the style and content fields; base state, orientation, sweep angle and
            // size limits are omitted.
            return "MementoText{" +
                    "content='" + content + '\'' +
                    ", contentLeft='" + contentLeft + '\'' +
                    ", contentRight='" + contentRight + '\'' +
                    ", textSize=" + textSize +
                    ", bold=" + bold +
                    ", italic=" + italic +
                    ", underline=" + underline +
                    ", deleteLine=" + deleteLine +
                    ", autoLine=" + autoLine +
                    ", mirror=" + mirror +
                    ", blankMirror=" + blankMirror +
                    ", wordBreak=" + wordBreak +
                    ", showPrintCopies=" + showPrintCopies +
                    ", width=" + width +
                    ", gravity=" + gravity +
                    ", fontFamily='" + fontFamily + '\'' +
                    ", typeface=" + typeface +
                    ", dataType=" + dataType +
                    ", dataSource=" + dataSource +
                    ", increment=" + increment +
                    ", incPosition=" + incPosition +
                    ", page=" + page +
                    ", alignType=" + alignType +
                    ", wordSpacing=" + wordSpacing +
                    ", lineSpacing=" + lineSpacing +
                    '}';
        }
    }
}
