/*
 * Renders one label item as a QR code or barcode bitmap, optionally with a caption, and keeps its
 * box large enough for both. Setters and resizes first adjust width and height against the
 * measured caption size, the code area and a minimum code height. Each then calls resetGraphical,
 * which rebuilds codeBitmap through ImageUtils and rotates it, and onDraw paints that cached
 * bitmap. When sendEvent is false, setters only store the value and skip the re-render and change
 * notification. MementoQRCode snapshots the fields for restore through resetByMemento, optionally
 * with the text size scaled.
 */
package com.lee.editorpanel.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.lee.editorpanel.utils.ImageUtils;
import com.lee.editorpanel.utils.LiveEventSendUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class GraphicalQRCode extends BaseIncrementalGraphical{
    // 带文字的二维码/条码: 文字位置,对齐方式,文字大小,颜色,是否适应宽度
    public static final String DEFAULT_CODE = "2D Barcode";
    //QRCode默认最小字体大小
    public static final int DEFAULT_MIN_FONT_SIZE = 10;

    @Override
    public int getGraphicalType() {
        // This value matches what MementoQRCode.getMementoType returns, and resetByMemento checks
        // that value before casting.
        return 5;
    }

    //main属性
    /** 条码类型 */
    private int codeType;
    /**
     * Passed unchanged to the renderer and the width search. setEcl re-renders only when the value
     * actually changes.
     */
    private int ecl;
    /**
     * 文字位置, 0 表示不带文字
     */
    private int textPosition;
    /**
     * 文字对齐方式
     */
    private int textAlign;
    /**
     * Used as a pixel size: TextView sizes use COMPLEX_UNIT_PX, and TextPaint.setTextSize also
     * takes pixels.
     */
    private float textSize;
    private String textColor;
    private float textSpacing;
    private Typeface typeface;
    //附加属性
    private final TextPaint textPaint = new TextPaint();
    /**
     * Holds the whole rendered item after rotation, so code plus caption, and is replaced on every
     * resetGraphical. Null or recycled means nothing is drawn and zooming is ignored.
     */
    private Bitmap codeBitmap; //条形码Bitmap
    private boolean fitWidth; //是否适应宽度
    /**
     * Lower bound for the code part's height in the size checks; a value of zero or less turns the
     * floor off.
     */
    private float minCodeHeight = 100; //二维码/条码最小高度  外部设置

    public GraphicalQRCode(Context context) {
        // Delegates with a 300×200 box at the origin and the default code type.
        this(context, 0, 0, 300, 200);
    }

    public GraphicalQRCode(Context mContext, float left, float right, float width, float height) {
        super(mContext, left, right, width, height);
        this.codeType = 10;
        this.content = ImageUtils.getBarcodeDefaultValue(10);
        ecl = 0;
        textPosition = 0;
        textAlign = 0;
        // The caption starts at a fifth of the box height, e.g. 200 high gives 40 px.
        textSize = getHeight()/5;
        textColor = "#000000";
        textSpacing = 0;
        typeface = Typeface.DEFAULT;
        // Runs last so the bitmap is built from the fully initialised fields; zoom, zoomX and
        // zoomY do nothing until a bitmap exists.
        resetGraphical();
    }

    public GraphicalQRCode(Context mContext, PointF ptLeftTop, PointF ptRightTop, PointF ptLeftBottom, PointF ptRightBottom) {
        super(mContext, ptLeftTop, ptRightTop, ptLeftBottom, ptRightBottom);
        this.codeType = 10;
        this.content = ImageUtils.getBarcodeDefaultValue(10);
        ecl = 0;
        textPosition = 0;
        textAlign = 0;
        textSize = getHeight()/5;
        textColor = "#000000";
        textSpacing = 0;
        typeface = Typeface.DEFAULT;
        resetGraphical();
    }

    /**
     * Same defaults as the other constructors, but the given code type also picks the default
     * content.
     */
    public GraphicalQRCode(Context mContext, float left, float right, float width, float height, int codeType) {
        super(mContext, left, right, width, height);
        this.codeType = codeType;
        content = ImageUtils.getBarcodeDefaultValue(codeType);
        ecl = 0;
        textPosition = 0;
        textAlign = 0;
        textSize = getHeight()/5;
        textColor = "#000000";
        textSpacing = 0;
        typeface = Typeface.DEFAULT;
        resetGraphical();
    }

    /**
     * 获取给定图元尺寸下二维码/条码部分的尺寸(去掉文字高度)
     */
    private float[] getQRCodeSize(float width, float height) {
        // Works on a proposed size rather than the current one, which lets zoom test a target size
        // before applying it.
        float codeWidth = width;
        float codeHeight = height;
        if (textPosition != 0) {
            TextView textView = new TextView(mContext);
            textView.setText(getMergeContent());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setTypeface(typeface);
            // Unspecified specs let the TextView report its natural single-pass size, including
            // font padding, rather than a size forced by a parent.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(widthMeasureSpec, heightMeasureSpec);
            codeHeight = codeHeight - textView.getMeasuredHeight();
        }
        //Barcode宽可以自适应
        if (codeType == 9) {
            // Type 9 keeps width and height independent, so the code area may be non-square.
            return new float[]{codeWidth, codeHeight};
        }
        //其余类型取宽高中较小值作为边长
        float minX = Math.min(codeHeight, codeWidth);
        return new float[]{minX, minX};
    }

    /**
     * 获取当前二维码/条码图片中码的尺寸(去掉文字高度)
     * @return 0 宽, 1 高
     */
    public int[] getQRCodeSize() {
        // Unlike the overload above, this reads the last rendered bitmap, so it lags behind size
        // changes until resetGraphical runs again.
        if (codeBitmap != null && !codeBitmap.isRecycled()) {
            int width = codeBitmap.getWidth();
            int height = codeBitmap.getHeight();
            if (textPosition != 0) {
                TextView textView = new TextView(mContext);
                textView.setText(getMergeContent());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView.setTypeface(typeface);
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                textView.measure(widthMeasureSpec, heightMeasureSpec);
                height -= textView.getMeasuredHeight();
            }
            if (codeType == 9) {
                return new int[]{width, height};
            }
            // Non-type-9 codes are treated as squares whose side is the remaining height.
            return new int[]{height, height};
        }
        // No usable bitmap gives zero size, which makes callers that compare against minimums
        // treat the code as too small.
        return new int[]{0, 0};
    }

    /**
     * 设置barcode文字对齐方式
     */
    public void setTextAlign(int textAlign) {
        this.textAlign = textAlign;
        // The value is stored either way; only the re-render and notification depend on sendEvent.
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setEcl(int ecl) {
        if (this.ecl != ecl) {
            this.ecl = ecl;
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * 设置barcode文字位置
     */
    public void setTextPosition(int textPosition) {
        this.textPosition = textPosition;
        // Without a caption, the longer side shrinks to the shorter, e.g. 300×200 becomes 200×200,
        // so the code fills a square box.
        if (textPosition == 0) {
            //如果不带文字,则将长宽设置为一样
            float width = getWidth();
            float height = getHeight();
            if (width != height) {//将其合为一边
                if (width < height) {
                    setHeight(getWidth()); //设为宽
                } else {
                    setWidth(getHeight()); //设为高
                }
            }
        } else {
            // With a caption, the box is clamped in order: the width is at least the caption
            // width, then at most the wider of caption and code. The height is at most code plus
            // caption, then at least caption plus minCodeHeight.
            float maxTextWidth = getMaxTextWidth(); //text最宽
            float[] qrCodeSize = getQRCodeSize(getWidth(), getHeight());
            float codeWidth = qrCodeSize[0];
            float codeHeight = qrCodeSize[1];
            float width = getWidth();
            if (checkMinWidthLimit(width)) {//宽度要取text最宽
                setWidth(maxTextWidth);
            }
            //获取最大的宽度 (文本,二维码最宽)
            float newWidth = Math.max(maxTextWidth, codeWidth);
            // This compares the width read before any widening above, so a box just widened to the
            // caption width can still be narrowed here.
            if (width > newWidth) setWidth(newWidth);
            //高度不超过文字加二维码的高度
            float maxTextHeight = getMaxTextHeight(); //text最高
            float height = getHeight();
            // The code height comes from getQRCodeSize on the current box, which already subtracts
            // the caption, so this trims any spare height.
            if (codeHeight + maxTextHeight < height) {
                setHeight(codeHeight + maxTextHeight);
            }
            if (checkMinHeightLimit(getHeight())) {//高度不足时取最小高度
                // The final floor wins over the trim above, e.g. caption 30 and minCodeHeight 100
                // give at least 130.
                setHeight(getMaxTextHeight() + (minCodeHeight > 0 ? minCodeHeight : 0));
            }
        }
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * 设置文字大小
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        // Size changes matter only when a caption is shown; otherwise only the stored size
        // changes.
        if (textPosition != 0) {
            float minQrcodeWidth = getMinQrcodeWidth();
            float width = getWidth();
            // Read from the bitmap rendered before this call, while the caption height inside it
            // is measured at the new text size.
            int[] qrCodeSize = getQRCodeSize();
            if (minQrcodeWidth > width) setWidth(minQrcodeWidth);
            else {
                if (qrCodeSize[0] < minQrcodeWidth) setWidth(minQrcodeWidth);
            }
            if (minCodeHeight > 0 && qrCodeSize[1] < minCodeHeight) {
                // Grows only the code share of the height, e.g. box 150 with code part 80 and
                // floor 100 becomes 170.
                setHeight(getHeight() - qrCodeSize[1] + minCodeHeight);
            }
            //文字宽度超出时加宽
            textPaint.setTextSize(textSize);
            textPaint.setTypeface(typeface);
            // Checked last so a wide caption can override the narrower widths set above.
            float textWidth = textPaint.measureText(getMergeContent());
            if (textWidth > getWidth()) {
                setWidth(textWidth);
            }
        }
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * 设置文字颜色
     * 默认#000000
     */
    public void setTextColor(String textColor) {
        this.textColor = textColor;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    /**
     * 设置间距 默认0
     */
    public void setTextSpacing(float textSpacing) {
        this.textSpacing = textSpacing;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    public void setCodeType(int codeType) {
        // An unchanged type skips the costly re-render.
        if (this.codeType != codeType) {
            this.codeType = codeType;
            if (sendEvent) {
                resetGraphical();
                LiveEventSendUtils.sendGraphicalChange(mContext);
            }
        }
    }

    @Override
    public void setShowColumnName(boolean showColumnName) {
        this.showColumnName = showColumnName;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalChange(mContext);
        }
    }

    @Override
    protected void resetGraphical() {
        try {
            // Sizes are rounded up so the bitmap is never smaller than the box. The caption
            // settings, colour mode and fit-width flag all go to ImageUtils, which draws code and
            // caption together.
            codeBitmap = ImageUtils.decodeQrCodeBitmap(mContext,getMergeContent(), codeType, (int) Math.ceil(this.getWidth()), (int) Math.ceil(this.getHeight()),
                    ecl, textSize, textPosition,textAlign, doubleColor,  showType, fitWidth,typeface);
            // The rotation is baked into the bitmap here, so onDraw paints it without further
            // transformation.
            matrix.reset();
            matrix.setRotate(this.degree);
            // The filter flag is true, giving smoothed pixels on non-right-angle rotations.
            codeBitmap = Bitmap.createBitmap(codeBitmap, 0, 0, codeBitmap.getWidth(), codeBitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绘制二维码
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Drawing also runs with empty content when dataType is 1.
        if (!TextUtils.isEmpty(content) || dataType == 1) {
            if (codeBitmap != null && !codeBitmap.isRecycled()) {
                try {

                    // Only thresholds strictly between 0 and 255 binarise; 0, 255 and values
                    // outside draw the cached bitmap as is.
                    if (threshold > 0 && threshold < 255) {//二值化
                        Bitmap bitmap = ImageUtils.changeThreshold(mContext, codeBitmap, threshold);
                        if (mirrorType == 1) {
                            bitmap = ImageUtils.toVerticalMirror(bitmap);
                        }
                        // Mirroring is applied to a copy for drawing only, so codeBitmap keeps its
                        // unmirrored form.
                        canvas.drawBitmap(bitmap, measure.startX, measure.startY, null);
                    } else {
                        Bitmap bitmap = codeBitmap;
                        if (mirrorType == 1) {
                            bitmap = ImageUtils.toVerticalMirror(codeBitmap);
                        }
                        canvas.drawBitmap(bitmap, measure.startX, measure.startY, null);
                    }

                } catch (Exception e) {
                }
            }
        }
    }

    //=============================================缩放处理------------------------------------------
    public boolean checkMinWidthLimit(float width) {
        // Without a caption there is no width floor; with one, any width below the caption's
        // measured width fails.
        if (textPosition == 0) return false;
        float minTextWidth = getMaxTextWidth();
        return minTextWidth > width;
    }

    private boolean checkMaxWidthLimit(float width ) {
        return false;
    }

    /**
     * Without a caption, getMaxTextHeight is 0, so only minCodeHeight counts. For example, caption
     * 30 and floor 100 reject heights under 130.
     */
    public boolean checkMinHeightLimit(float height) {
        float maxTextHeight = getMaxTextHeight();
        float codeHeight = minCodeHeight>0?minCodeHeight:0 ;
        return maxTextHeight + codeHeight > height;
    }

    private boolean checkMaxHeightLimit(float height) {
        return false;
    }

    @Override
    public BaseGraphical.BaseMemento getMemento() {
        // Snapshot at the current scale, for undo or restore through resetByMemento.
        return new MementoQRCode(this);
    }

    @Override
    public BaseGraphical.BaseMemento getRatioMemento(float zoomRatio) {
        // Snapshot whose text size is multiplied by zoomRatio, for use with a scaled copy.
        return new MementoQRCode(this, zoomRatio);
    }

    public Bitmap getCodeBitmap() {
        return codeBitmap;
    }

    /**
     * 显示列名时为 "列名:内容",否则为内容
     */
    public String getMergeContent() {
        // With the column name shown and set, e.g. column "SN" and content "123" give "SN:123".
        // This merged string is what gets rendered and measured.
        if (showColumnName && !TextUtils.isEmpty(columnName)) {
            return columnName + ":" + content;
        }
        return content;
    }

    //—————————————————————————————————————————————缩放Zoom————————————————————————————————————————————————
    @Override
    public void zoom(float dx, float dy) {
        // Needs a rendered bitmap because the height clamp below reads the code size from it.
        if (codeBitmap == null || codeBitmap.isRecycled()) return;
        Log.d(TAG, "zoom: dx="+dx + " dy="+dy + " width="+getWidth() + " height="+getHeight());
        // dx and dy are deltas; the target size is checked first and the deltas rewritten so the
        // base zoom lands on an allowed size.
        float width = getWidth() + dx; //根据原尺寸和缩放尺寸 获取目标尺寸
        float height = getHeight() + dy;
        float maxTextWidth = getMaxTextWidth(); //text最宽
        float[] qrCodeSize = getQRCodeSize(width, height);
        float codeWidth = qrCodeSize[0];
        float codeHeight = qrCodeSize[1];
        float oldWidth = getWidth();
        //宽度check
        if (checkMinWidthLimit(width)) {//宽度要取text最宽
            // Snaps the width to exactly the caption width instead of letting it go narrower.
            dx = maxTextWidth - oldWidth;
        }
        // 不应超过的最大值=文本,二维码最大一个
        if (textPosition != 0) {
            //获取最大的宽度 (文本,二维码最宽)
            float maxWidth = Math.max(maxTextWidth, codeWidth);
            // For example, caption 120 and a code side of 170 cap the width at 170, so dx becomes
            // 170 minus the old width.
            if (width > maxWidth) dx = maxWidth - oldWidth;
        }
        //高度check: 不超过文字加二维码的高度
        if (textPosition != 0) {
            float maxTextHeight = getMaxTextHeight(); //text最高
            float oldHeight = getHeight();
            int[] codeSizes = getQRCodeSize();
            // When the target is taller than code plus caption: growing snaps to the current
            // bitmap's code height plus caption, and shrinking snaps to the target's code height
            // plus caption.
            if (codeHeight + maxTextHeight < height) {
                if (dy > 0) {
                    dy = codeSizes[1] + maxTextHeight - oldHeight;
                } else dy = codeHeight + maxTextHeight - oldHeight;
            }
        }
        // Applied after the other height limits, so the minimum height always wins.
        if (checkMinHeightLimit(getHeight() + dy)) {//高度不足时取最小高度
            float maxTextHeight = getMaxTextHeight();
            float codeHeightLimit = minCodeHeight > 0 ? minCodeHeight : 0;
            dy = maxTextHeight + codeHeightLimit - getHeight();
        }
        Log.d("zoom", "oldSize:[" + oldWidth + "," + getHeight() + "] newSize:[" + width + "," + height + "] maxW:" + maxTextWidth + " maxH:" + getMaxTextHeight() + " qrcode:[" + codeWidth + " ," + codeHeight + "] dx,dy:[" + dx + "," + dy + "]");
        if (dx < 0) {
            float min = Math.min(dx, dy);
        }
        if (textPosition == 0 && codeType!=9) {
            //不带文字时按正方形缩放
            float min = Math.min(dx, dy);
            // Both axes take the smaller delta to keep the box square, e.g. dx 20 and dy −10 both
            // become −10.
            super.zoom(min, min);
        } else {
            super.zoom(dx, dy);
        }
        Log.e(TAG, "zoom: " +dx +" "+ dy  +" "+ getWidth() +" "+ getHeight() + " newWidth:" + width);
    }

    @Override
    public void zoomX(float dx) {
        if (codeBitmap == null || codeBitmap.isRecycled()) return;
        // Dragging one edge of a captionless non-type-9 code resizes both sides, keeping it
        // square.
        if (textPosition == 0 && codeType!=9) {
            zoom(dx, dx);
        } else {
            zoom(dx, 0);
        }
    }

    @Override
    public void zoomY(float dy) {
        if (codeBitmap == null || codeBitmap.isRecycled()) return;
        // Same square rule as zoomX, driven by the vertical delta.
        if (textPosition == 0 && codeType!=9) {
            zoom(dy, dy);
        } else {
            zoom(0, dy);
        }
    }

    public int getCodeType() {
        return codeType;
    }

    public int getTextPosition() {
        return textPosition;
    }

    public int getTextAlign() {
        return textAlign;
    }

    public float getTextSize() {
        return textSize;
    }

    public String getTextColor() {
        return textColor;
    }

    public float getTextSpacing() {
        return textSpacing;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getEcl() {
        return ecl;
    }

    /**
     * 最大的textheight
     */
    public float getMaxTextHeight() {
        // Measured with a fresh TextView on every call, so it reflects the current text, size and
        // typeface.
        if (textPosition == 0) return 0;
        TextView textView = new TextView(mContext);
        textView.setText(getMergeContent());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTypeface(typeface);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredHeight();
    }
    /**
     * 最大的textWidth
     */
    public float getMaxTextWidth() {
        // Unlike the height, this measures even when no caption is shown; callers such as
        // checkMinWidthLimit check textPosition themselves.
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(typeface);
        return textPaint.measureText(getMergeContent());
    }
    public float getMinCodeHeight() {
        return minCodeHeight;
    }
    /**
     * 设置barcode最小高度
     */
    public void setMinCodeHeight(float minCodeHeight) {
        // Only stores the value; it takes effect at the next size check or resize.
        this.minCodeHeight = minCodeHeight;
    }
    /**
     * 二分查找能以当前文字大小显示文字的最小宽度
     */
    public float getMinQrcodeWidth() {
        // Binary search over widths from 0 to twice the current width, using the current height. A
        // width counts as enough when ImageUtils keeps the caption at its current size.
        float width = getWidth();
        float height = getHeight();
        float barcodeWidth = width * 2;
        float barcodeWidth2 = 0;
        float currentTextSize = this.textSize;
        float sizeDiff;
        float usedTextSize;

        //获取最小宽度
        do {
            // Each step renders a trial layout through ImageUtils, and about ten halvings bring
            // the 600 px range of a 300 px box below 1 px.
            float mid = (barcodeWidth + barcodeWidth2) / 2;
            usedTextSize = ImageUtils.getBarcodeTextSize(mContext, getMergeContent(), codeType,
                    (int) Math.ceil(mid), (int) Math.ceil(height),ecl,
                       currentTextSize,textPosition, textAlign, doubleColor,0, getShowType(),fitWidth,typeface);
            sizeDiff = usedTextSize - currentTextSize;
            // A text size within 0.1 of the requested one means the caption was not shrunk, so
            // this width fits and the upper bound moves down; otherwise the lower bound moves up.
            if (Math.abs(sizeDiff) < 0.1f) {  //文字大小未被缩小时,缩小上界
                barcodeWidth = mid;
            } else {
                barcodeWidth2 = mid;
            }
        } while (barcodeWidth - barcodeWidth2 >= 1);
        // Returns the lower bound, which ends less than 1 px below the narrowest width found to
        // fit. If no trial width fits, it approaches twice the current width.
        return barcodeWidth2;
    }



    /**
     * Field-by-field snapshot of a GraphicalQRCode on top of the base snapshot; resetByMemento
     * copies the same fields back.
     */
    public class MementoQRCode extends BaseGraphical.BaseMemento{

        private String content;
        private int codeType;

        private int ecl;
        /** 数据来源方式 */
        private int dataType;
        private List<String> dataSource;
        private int increment;
        public int incCount;
        public Map<String, String[][]> excelFileData;
        public String connectionStr;
        public String tableName;
        public String columnName;
        public int columnIndex;
        private int incPosition;
        private int page;
        private int textPosition;
        private int textAlign;
        private float textSize;
        private String textColor;
        private float textSpacing;
        private Typeface typeface;
        private boolean notPrintFirstLine;
        private boolean showColumnName;

        private boolean showPrintCopies;

        public MementoQRCode(GraphicalQRCode graphicalQRCode) {
            super(graphicalQRCode);
            this.content = graphicalQRCode.content;
            this.codeType =graphicalQRCode.codeType;
            this.ecl = graphicalQRCode.ecl;
            this.dataType = graphicalQRCode.dataType;
            // Plain assignment, so the snapshot and the graphical refer to the same list and map
            // objects.
            this.dataSource = graphicalQRCode.dataSource;
            this.increment = graphicalQRCode.increment;
            this.incCount = graphicalQRCode.incCount;
            this.excelFileData = graphicalQRCode.excelFileData;
            this.connectionStr = graphicalQRCode.connectionStr;
            this.tableName = graphicalQRCode.tableName;
            this.columnName = graphicalQRCode.columnName;
            this.columnIndex = graphicalQRCode.columnIndex;
            this.incPosition = graphicalQRCode.incPosition;
            this.page = graphicalQRCode.page;
            this.textPosition = graphicalQRCode.textPosition;
            this.textAlign = graphicalQRCode.textAlign;
            this.textSize = graphicalQRCode.textSize;
            this.textColor = graphicalQRCode.textColor;
            this.textSpacing = graphicalQRCode.textSpacing;
            this.typeface = graphicalQRCode.typeface;
            this.notPrintFirstLine = graphicalQRCode.notPrintFirstLine;
            this.showColumnName = graphicalQRCode.showColumnName;
            this.showPrintCopies = graphicalQRCode.showPrintCopies;
        }

        public MementoQRCode(GraphicalQRCode graphicalQRCode, float zoomRatio) {
            super(graphicalQRCode,zoomRatio);
            this.content = graphicalQRCode.content;
            this.codeType =graphicalQRCode.codeType;
            this.ecl = graphicalQRCode.ecl;
            this.dataType = graphicalQRCode.dataType;
            this.dataSource = graphicalQRCode.dataSource;
            this.increment = graphicalQRCode.increment;
            this.excelFileData = graphicalQRCode.excelFileData;
            this.connectionStr = graphicalQRCode.connectionStr;
            this.tableName = graphicalQRCode.tableName;
            this.columnName = graphicalQRCode.columnName;
            this.columnIndex = graphicalQRCode.columnIndex;
            this.incCount = graphicalQRCode.incCount;
            this.incPosition = graphicalQRCode.incPosition;
            this.page = graphicalQRCode.page;
            this.textPosition = graphicalQRCode.textPosition;
            this.textAlign = graphicalQRCode.textAlign;
            // The only field scaled by the ratio here, e.g. 40 px at 0.5 becomes 20 px.
            this.textSize = graphicalQRCode.textSize*zoomRatio;
            this.textColor = graphicalQRCode.textColor;
            this.textSpacing = graphicalQRCode.textSpacing;
            this.typeface = graphicalQRCode.typeface;
            this.notPrintFirstLine = graphicalQRCode.notPrintFirstLine;
            this.showColumnName = graphicalQRCode.showColumnName;
            this.showPrintCopies = graphicalQRCode.showPrintCopies;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MementoQRCode)) return false;
            if (!super.equals(o)) return false;
            MementoQRCode that = (MementoQRCode) o;
            // notPrintFirstLine and columnIndex are not compared. Two snapshots
            // that differ only there count as equal.
            return codeType == that.codeType &&
                    showColumnName == that.showColumnName &&
                    ecl == that.ecl &&
                    dataType == that.dataType &&
                    increment == that.increment &&
                    incCount == that.incCount &&
                    incPosition == that.incPosition &&
                    page == that.page &&
                    textPosition == that.textPosition &&
                    textAlign == that.textAlign &&
                    Float.compare(that.textSize, textSize) == 0 &&
                    Float.compare(that.textSpacing, textSpacing) == 0 &&
                    showPrintCopies == that.showPrintCopies &&
                    Objects.equals(excelFileData, that.excelFileData) &&
                    Objects.equals(connectionStr, that.connectionStr) &&
                    Objects.equals(tableName, that.tableName) &&
                    Objects.equals(columnName, that.columnName) &&
                    Objects.equals(content, that.content) &&
                    Objects.equals(dataSource, that.dataSource) &&
                    Objects.equals(textColor, that.textColor) &&
                    Objects.equals(typeface, that.typeface);
        }

        @Override
        public int hashCode() {
            // Every field hashed here is also compared in equals, so equal snapshots always hash
            // alike.
            return Objects.hash(content, codeType, ecl, dataType, dataSource, increment, incCount, incPosition, page, textPosition, textAlign, textSize, textColor, textSpacing, typeface, showPrintCopies);
        }

        @Override
        public int getMementoType() {
            // resetByMemento applies the code-specific fields only for this type value.
            return 5;
        }

        public String getContent() {
            return content;
        }

        public int getCodeType() {
            return codeType;
        }

        public int getEcl() {
            return ecl;
        }

        public int getDataType() {
            return dataType;
        }

        public List<String> getDataSource() {
            return dataSource;
        }

        public int getIncrement() {
            return increment;
        }

        public int getIncCount() {
            return incCount;
        }

        public int getIncPosition() {
            return incPosition;
        }

        public int getPage() {
            return page;
        }

        public int getTextPosition() {
            return textPosition;
        }

        public int getTextAlign() {
            return textAlign;
        }

        public float getTextSize() {
            return textSize;
        }

        public String getTextColor() {
            return textColor;
        }

        public float getTextSpacing() {
            return textSpacing;
        }

        public Typeface getTypeface() {
            return typeface;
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

        /**
         * The one snapshot field that can change after capture.
         */
        public void setShowPrintCopies(boolean showPrintCopies) {
            this.showPrintCopies = showPrintCopies;
        }
    }

    @Override
    public void resetByMemento(BaseGraphical.BaseMemento memento) {
        // Base fields are restored first, so a snapshot of another type still restores the shared
        // part before returning.
        resetByBaseMemento(memento);
        if (memento.getMementoType() != 5) {
            return;
        }
        MementoQRCode mementoQRCode = (MementoQRCode) memento;
        this.content = mementoQRCode.content;
        this.codeType = mementoQRCode.codeType;
        this.ecl = mementoQRCode.ecl;
        this.dataType = mementoQRCode.dataType;
        this.dataSource = mementoQRCode.dataSource;
        this.increment = mementoQRCode.increment;
        this.incCount = mementoQRCode.incCount;
        this.excelFileData = mementoQRCode.excelFileData;
        this.connectionStr = mementoQRCode.connectionStr;
        this.tableName = mementoQRCode.tableName;
        this.columnName = mementoQRCode.columnName;
        this.columnIndex = mementoQRCode.columnIndex;
        this.incPosition = mementoQRCode.incPosition;
        this.page = mementoQRCode.page;
        this.textPosition = mementoQRCode.textPosition;
        this.textAlign = mementoQRCode.textAlign;
        this.textSize = mementoQRCode.textSize;
        this.textColor = mementoQRCode.textColor;
        this.textSpacing = mementoQRCode.textSpacing;
        this.typeface = mementoQRCode.typeface;
        this.notPrintFirstLine = mementoQRCode.notPrintFirstLine;
        this.showColumnName = mementoQRCode.showColumnName;
        this.showPrintCopies = mementoQRCode.isShowPrintCopies();
        // Fields are assigned directly rather than through setters, so no size clamping or change
        // notification happens. The bitmap is simply rebuilt once at the end.
        resetGraphical();
    }

}
