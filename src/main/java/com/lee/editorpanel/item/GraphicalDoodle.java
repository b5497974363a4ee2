/*
 * Shows a drawn doodle layer: an ARGB bitmap stretched into the item's rectangle, with a blue
 * outline drawn over it while the item is selected. The bitmap starts as a white canvas sized to
 * the item (300×200 when the size rounds to zero or less), can be replaced through
 * setDoodleBitmap, and is recycled in finalize. DoodleMemento keeps the bitmap as PNG bytes,
 * scaled first in the ratio variant, together with the file path, and resetByMemento decodes them
 * back or starts again from a white canvas.
 */
package com.lee.editorpanel.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;

/**
 * 涂鸦
 */
public class GraphicalDoodle extends BaseGraphical {

    /**
     * Used both as the graphical type and as the memento type.
     */
    public static final int GRAPHICAL_DOODLE = 9;

    private String doodleFilePath;  //涂鸦层的照片路径
    private Bitmap doodleBitmap;    //涂鸦层的照片

    private Paint bitmapPaint;      //涂鸦层的照片画笔
    private Paint borderPaint;      //涂鸦边框的画笔

    public GraphicalDoodle(Context context) {
        this(context, 0, 0, 300, 200);
    }

    public GraphicalDoodle(Context context, float startX, float startY, float width, float height) {
        super(context, startX, startY, width, height);
        initDoodle();
    }

    public GraphicalDoodle(Context context, PointF leftTop, PointF rightTop, PointF rightBottom, PointF leftBottom) {
        super(context, leftTop, rightTop, rightBottom, leftBottom);
        initDoodle();
    }

    private void createEmptyBitmap() {
        // 获取图形实际的宽度和高度
        int bitmapWidth = Math.round(getWidth());
        // Sizes are rounded, so for example 120.4 × 0.3 gives 120 × 0, which fails the check below
        // and becomes 300 × 200.
        int bitmapHeight = Math.round(getHeight());

        // 确保宽度和高度有效
        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            bitmapWidth = 300; // 默认值
            bitmapHeight = 200; // 默认值
        }

        // 创建位图，使用图形实际的宽度和高度
        doodleBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        // 绘制白色背景
        Canvas canvas = new Canvas(doodleBitmap);
        // The white fill makes the fresh layer opaque rather than transparent.
        canvas.drawColor(Color.WHITE);
    }

    /**
     * Runs after the superclass constructor, since createEmptyBitmap reads the width and height
     * that constructor set.
     */
    private void initDoodle() {
        // 创建空的涂鸦位图，尺寸与图形匹配
        createEmptyBitmap();

        // 初始化画笔
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);

        // 初始化边框画笔
        borderPaint = new Paint();
        borderPaint.setColor(Color.BLUE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2.0f);
        borderPaint.setAntiAlias(true);
    }

    @Override
    protected void finalize() throws Throwable {
        // Recycling frees the bitmap's pixel memory once the object is collected; the check avoids
        // recycling twice.
        if (doodleBitmap != null && !doodleBitmap.isRecycled()) {
            doodleBitmap.recycle();
        }
        super.finalize();
    }

    /************************  start 基本组件 ************************/
    @Override
    public int getGraphicalType() {
        return GRAPHICAL_DOODLE;
    }

    @Override
    public BaseMemento getMemento() {
        return new DoodleMemento(this);
    }

    @Override
    public BaseMemento getRatioMemento(float ratio) {
        return new DoodleMemento(this, ratio);
    }

    /**
     * Nothing to recompute: the bitmap is drawn as it is and only stretched in onDraw.
     */
    @Override
    protected void resetGraphical() {
        // 不需要额外处理
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 绘制涂鸦层照片
        if (doodleBitmap != null && !doodleBitmap.isRecycled()) {
            RectF dstRect = new RectF(
                    getStartX(),
                    getStartY(),
                    getStartX() + getWidth(),
                    getStartY() + getHeight()
            );
            // A null source rect draws the whole bitmap, so a bitmap whose size differs from the
            // item is stretched to fill the rectangle.
            canvas.drawBitmap(doodleBitmap, null, dstRect, bitmapPaint);
        }

        // 选中时绘制边框
        if (isSelect()) {
            // Drawn after the bitmap so the outline sits on top of it.
            canvas.drawRect(
                    getStartX(),
                    getStartY(),
                    getStartX() + getWidth(),
                    getStartY() + getHeight(),
                    borderPaint
            );
        }
    }
    /************************  end 基本组件 ************************/

    /************************  start 备忘录模式 ************************/
    public class DoodleMemento extends BaseMemento {

        private String doodleFilePath;
        /**
         * PNG bytes, which stay null when the bitmap was absent or recycled at snapshot time.
         */
        private byte[] doodleBitmapBytes;

        public DoodleMemento(GraphicalDoodle doodle) {
            super(doodle);
            this.doodleFilePath = doodle.doodleFilePath;

            // 将位图转换为字节数组保存
            if (doodle.doodleBitmap != null && !doodle.doodleBitmap.isRecycled()) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                doodle.doodleBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                this.doodleBitmapBytes = baos.toByteArray();
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public DoodleMemento(GraphicalDoodle doodle, float ratio) {
            super(doodle, ratio);
            this.doodleFilePath = doodle.doodleFilePath;

            // 将位图转换为字节数组保存
            if (doodle.doodleBitmap != null && !doodle.doodleBitmap.isRecycled()) {
                // 计算缩放后的尺寸
                int scaledWidth = Math.round(doodle.doodleBitmap.getWidth() * ratio);
                // For example a ratio of 0.5 turns 300 × 200 into 150 × 100; a ratio small enough
                // to round to 0 skips saving, leaving the bytes null.
                int scaledHeight = Math.round(doodle.doodleBitmap.getHeight() * ratio);

                if (scaledWidth > 0 && scaledHeight > 0) {
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                            doodle.doodleBitmap, scaledWidth, scaledHeight, true);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    this.doodleBitmapBytes = baos.toByteArray();

                    // createScaledBitmap can hand back the source bitmap itself when the size does
                    // not change, as with ratio 1, and recycling it would break the live layer.
                    if (scaledBitmap != doodle.doodleBitmap) {
                        scaledBitmap.recycle();
                    }

                    try {
                        baos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public int getMementoType() {
            return GRAPHICAL_DOODLE;
        }
    }

    @Override
    public void resetByMemento(BaseMemento memento) {
        // Mementos of any other class are ignored with no change.
        if (memento instanceof DoodleMemento) {
            DoodleMemento doodleMemento = (DoodleMemento) memento;
            resetByBaseMemento(memento);

            this.doodleFilePath = doodleMemento.doodleFilePath;

            // 从字节数组恢复位图
            if (doodleMemento.doodleBitmapBytes != null) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // decodeByteArray returns null for data it cannot decode instead of throwing,
                    // in which case doodleBitmap becomes null and onDraw draws only the outline.
                    this.doodleBitmap = BitmapFactory.decodeByteArray(
                            doodleMemento.doodleBitmapBytes, 0,
                            doodleMemento.doodleBitmapBytes.length, options);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 解码失败时创建空位图
                    createEmptyBitmap();
                }
            } else {
                // 没有位图数据时创建空位图
                createEmptyBitmap();
            }

            resetGraphical();
        }
    }

    /************************  end 备忘录模式 ************************/

    public String getDoodleFilePath() {
        return doodleFilePath;
    }

    public void setDoodleFilePath(String doodleFilePath) {
        this.doodleFilePath = doodleFilePath;
    }


    public Bitmap getDoodleBitmap() {
        return doodleBitmap;
    }

    public void setDoodleBitmap(Bitmap doodleBitmap) {
        // A null or recycled bitmap is ignored and the current one kept; an accepted bitmap is
        // stored by reference, so later drawing on it shows on the item.
        if (doodleBitmap != null && !doodleBitmap.isRecycled()) {
            this.doodleBitmap = doodleBitmap;
        }
    }
}
