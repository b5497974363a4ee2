/*
 * A touch-driven drawing view that keeps each finished stroke or shape as a record in a history
 * list and renders the records into an off-screen bitmap, which onDraw copies to the screen. Touch
 * down, move and up/cancel go to start, continue and finish steps, which branch between free
 * strokes (brush and eraser) and shapes (line, rectangle, oval). Free strokes are drawn into the
 * bitmap on each accepted move by replaying the whole history and then the stroke in progress.
 * Shapes are only previewed on the screen canvas until release, when they are recorded and painted
 * into the bitmap. One shared Paint is reset for each record, so any drawing step must set it up
 * first, and undo and redo move records between two lists and replay the history.
 */
package com.lee.editorpanel.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 涂鸦画笔自定义视图
 * <p>
 * 性能相关特性：
 * - 使用Bitmap缓存机制保存绘制结果
 * - 控制触摸移动时的绘制频率
 * <p>
 * 支持的功能：
 * - 自由绘制（画笔）
 * - 形状绘制（直线、矩形、圆形）
 * - 橡皮擦功能（清除模式）
 * - 不同的画笔效果（普通、模糊、浮雕等）
 * - 自定义画笔颜色、粗细、透明度
 * - 撤销/重做功能
 * - 清空画布
 * - 压感支持
 */
public class DoodleView extends View {

    // 性能优化相关常量
    private static final long DRAW_THROTTLE_MS = 16; // ~60fps
    // 绘图相关对象
    private Bitmap doodleBitmap;
    /**
     * Canvas bound to doodleBitmap; both stay null until onSizeChanged gets a nonzero size, and
     * every method that draws into the bitmap returns early while they are null.
     */
    private Canvas doodleCanvas;
    /**
     * One Paint is reused for every record: setupPaintForPath overwrites its color, width, alpha,
     * transfer mode and mask filter before each draw.
     */
    private Paint doodlePaint;
    private Paint backgroundPaint;
    private Paint helperPaint; // 用于绘制辅助线等
    // 绘图路径和历史记录
    private Path currentPath;
    /**
     * Committed records in drawing order; replaying them front to back rebuilds the bitmap, and
     * the last one is what undo removes.
     */
    private List<DoodlePath> doodlePaths;
    /**
     * Records taken off by undo, used as a stack by redo; cleared on each new touch down and by
     * clearDoodle.
     */
    private List<DoodlePath> redoPaths;
    /**
     * Record for the free stroke in progress; it holds a copy of currentPath and is appended to
     * doodlePaths on release.
     */
    private DoodlePath currentDoodlePath;
    // 形状绘制相关
    private PointF shapeStartPoint;
    /**
     * Corners of the shape being dragged; createShapePath orders them into a rectangle, and both
     * are set to null once the shape is committed.
     */
    private PointF shapeEndPoint;
    // 绘制状态
    private DrawMode drawMode = DrawMode.BRUSH;
    private BrushType brushType = BrushType.NORMAL;
    // 画笔属性
    private float strokeWidth = 5f;
    /**
     * Lower and upper ends of the pressure-to-width mapping; the mapped width is then capped at
     * strokeWidth.
     */
    private float minStrokeWidth = 1f;
    private float maxStrokeWidth = 50f;
    private int strokeColor = Color.BLACK;
    private int backgroundColor = Color.WHITE;
    /**
     * Opacity from 0 to 1, clamped by setStrokeAlpha and scaled to 0–255 when a record is drawn.
     */
    private float strokeAlpha = 1f;
    // 状态控制
    private boolean isDrawingShape = false;
    /**
     * True between a touch down and the matching up or cancel; continueDoodle and finishDoodle do
     * nothing while it is false.
     */
    private boolean isDoodling = false;
    private boolean enablePressure = false;
    // 压感相关
    private float lastPressure = 1f;
    // 回调监听
    private OnDrawStateChangedListener onDrawStateChangedListener;
    // === 性能优化相关变量 ===
    // 标记是否需要重绘整个画布
    private boolean needsRedraw = true;
    // 上次绘制时间，用于控制绘制频率
    private long lastDrawTime = 0;
    /**
     * 绘画模式枚举
     */
    public enum DrawMode {
        BRUSH,      // 画笔模式
        ERASER,     // 橡皮擦模式
        LINE,       // 直线
        RECTANGLE,  // 矩形
        CIRCLE,     // 圆形
        ARROW       // 箭头
    }

    /**
     * 画笔类型枚举
     */
    public enum BrushType {
        NORMAL,     // 普通画笔
        BLUR,       // 模糊画笔
        EMBOSS,     // 浮雕画笔
        TEXTURE     // 纹理画笔
    }

    /**
     * 绘制状态改变监听器
     */
    public interface OnDrawStateChangedListener {
        void onDrawStateChanged();
    }

    public DoodleView(Context context) {
        super(context);
        initDoodle();
    }

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDoodle();
    }

    public DoodleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDoodle();
    }

    /**
     * 初始化涂鸦画笔
     */
    private void initDoodle() {
        // 初始化路径列表
        doodlePaths = new ArrayList<>();
        redoPaths = new ArrayList<>();

        // 初始化主画笔
        doodlePaint = new Paint();
        doodlePaint.setAntiAlias(true);
        doodlePaint.setColor(strokeColor);
        doodlePaint.setStyle(Paint.Style.STROKE);
        doodlePaint.setStrokeWidth(strokeWidth);
        doodlePaint.setStrokeCap(Paint.Cap.ROUND);
        doodlePaint.setStrokeJoin(Paint.Join.ROUND);
        doodlePaint.setDither(true);

        // 初始化背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        // 初始化辅助画笔
        helperPaint = new Paint();
        helperPaint.setAntiAlias(true);
        helperPaint.setStyle(Paint.Style.STROKE);
        helperPaint.setStrokeWidth(2f);
        helperPaint.setColor(Color.GRAY);

        // 应用画笔效果
        updateBrushEffect(brushType);

        // 设置可点击和可聚焦
        setClickable(true);
        setFocusable(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped because Bitmap.createBitmap rejects them. Each real size change
        // builds a fresh bitmap and replays the history, so strokes survive a resize at their
        // original coordinates.
        if (w > 0 && h > 0) {
            // 创建位图和画布
            doodleBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            doodleCanvas = new Canvas(doodleBitmap);
            // 填充背景
            doodleCanvas.drawColor(backgroundColor);
            // 重绘所有路径
            redrawAllPaths();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制缓存的位图
        if (doodleBitmap != null) {
            // The bitmap already holds the history plus any free stroke in progress, so it is
            // drawn first and the shape preview is layered over it without touching the cache.
            canvas.drawBitmap(doodleBitmap, 0, 0, null);
        }

        // 绘制形状预览
        if (isDrawingShape && shapeStartPoint != null && shapeEndPoint != null) {
            drawShapePreview(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // 获取压感值
        float pressure = event.getPressure();

        // getAction is compared unmasked, so only these four actions are handled here; anything
        // else, such as secondary pointer events, falls through to View's handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startDoodle(x, y, pressure);
                // Returning true for the down event keeps the following move and up events coming
                // to this view.
                return true;

            case MotionEvent.ACTION_MOVE:
                continueDoodle(x, y, pressure);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                finishDoodle();
                return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * 开始绘制
     */
    private void startDoodle(float x, float y, float pressure) {
        // 清除重做历史
        redoPaths.clear();

        // Any new touch first discards the redo history, so redo is only offered straight after
        // undos. BRUSH and ERASER take the free-stroke path, and every other mode, ARROW included,
        // goes through shape drawing.
        if (drawMode == DrawMode.BRUSH || drawMode == DrawMode.ERASER) {
            // 开始自由绘制
            startBrushStroke(x, y, pressure);
        } else {
            // 开始形状绘制
            startShapeDrawing(x, y);
        }

        isDoodling = true;
        // Seeding the time here means a move arriving within DRAW_THROTTLE_MS of the touch down is
        // dropped by continueDoodle.
        lastDrawTime = System.currentTimeMillis();
    }

    /**
     * 开始画笔描边
     */
    private void startBrushStroke(float x, float y, float pressure) {
        currentPath = new Path();
        currentPath.moveTo(x, y);

        // 创建新的绘制路径记录
        currentDoodlePath = new DoodlePath();
        // The record gets its own copy of the path, refreshed on each move, so later edits to
        // currentPath don't alter a committed record.
        currentDoodlePath.path = new Path(currentPath);
        currentDoodlePath.color = strokeColor;
        currentDoodlePath.drawMode = drawMode;
        currentDoodlePath.brushType = brushType;
        currentDoodlePath.isEraseMode = (drawMode == DrawMode.ERASER);

        // 根据压感调整线宽
        float finalStrokeWidth = strokeWidth;
        // Width maps pressure linearly from minStrokeWidth to maxStrokeWidth and is then capped at
        // strokeWidth. With the defaults 1, 50 and 5, pressure 0.5 gives 1 + 49 × 0.5 = 25.5,
        // capped to 5, while pressure 0.05 gives 3.45. Zero pressure, or pressure turned off,
        // keeps strokeWidth.
        if (enablePressure && pressure > 0) {
            finalStrokeWidth = minStrokeWidth + (maxStrokeWidth - minStrokeWidth) * pressure;
            finalStrokeWidth = Math.min(finalStrokeWidth, strokeWidth);
            lastPressure = pressure;
        }

        currentDoodlePath.strokeWidth = finalStrokeWidth;
        currentDoodlePath.strokeAlpha = strokeAlpha;
    }

    /**
     * 开始形状绘制
     */
    private void startShapeDrawing(float x, float y) {
        shapeStartPoint = new PointF(x, y);
        shapeEndPoint = new PointF(x, y);
        isDrawingShape = true;
    }

    /**
     * 继续绘制
     */
    private void continueDoodle(float x, float y, float pressure) {
        if (!isDoodling) return;

        // 控制绘制频率以提高性能
        long currentTime = System.currentTimeMillis();
        // Moves less than 16 ms after the last accepted one are skipped entirely, so their points
        // never join the path and the stroke gets about one point per frame.
        if (currentTime - lastDrawTime < DRAW_THROTTLE_MS) {
            return;
        }
        lastDrawTime = currentTime;

        if (drawMode == DrawMode.BRUSH || drawMode == DrawMode.ERASER) {
            continueBrushStroke(x, y, pressure);
        } else {
            continueShapeDrawing(x, y);
        }

        // Needed so onDraw shows the updated bitmap or the moved preview end point.
        invalidate();
    }

    /**
     * 继续画笔描边
     */
    private void continueBrushStroke(float x, float y, float pressure) {
        if (currentPath == null) return;

        currentPath.lineTo(x, y);

        // 更新当前绘制路径记录
        if (currentDoodlePath != null) {
            currentDoodlePath.path = new Path(currentPath);

            // 动态调整线宽（基于压感）
            if (enablePressure && pressure > 0 && Math.abs(pressure - lastPressure) > 0.1f) {
                float dynamicWidth = minStrokeWidth + (maxStrokeWidth - minStrokeWidth) * pressure;
                currentDoodlePath.strokeWidth = Math.min(dynamicWidth, strokeWidth);
                lastPressure = pressure;
            }
        }

        // 绘制当前路径到缓存位图
        drawCurrentPath();
    }

    /**
     * 继续形状绘制
     */
    private void continueShapeDrawing(float x, float y) {
        if (!isDrawingShape || shapeStartPoint == null) return;

        // Only the end point follows the drag; the start stays where the finger went down.
        shapeEndPoint.set(x, y);
    }

    /**
     * 完成绘制
     */
    private void finishDoodle() {
        if (!isDoodling) return;

        // Branching on isDrawingShape follows the kind of gesture begun at touch down, not the
        // current drawMode.
        if (isDrawingShape) {
            finishShapeDrawing();
        } else {
            // 完成画笔绘制
            if (currentDoodlePath != null) {
                // The brush stroke is already in the bitmap from the last accepted move, so
                // committing only appends its record.
                doodlePaths.add(currentDoodlePath);
                currentDoodlePath = null;
            }
        }

        // 重置状态
        currentPath = null;
        isDoodling = false;
        isDrawingShape = false;

        // 通知状态改变
        if (onDrawStateChangedListener != null) {
            // Fired once per finished gesture, after the history has its new record, so a listener
            // calling canUndo sees it.
            onDrawStateChangedListener.onDrawStateChanged();
        }

        invalidate();
    }

    /**
     * 完成形状绘制
     */
    private void finishShapeDrawing() {
        if (shapeStartPoint != null && shapeEndPoint != null) {
            Path shapePath = createShapePath();
            // createShapePath returns null for modes it doesn't build; then no record is made, but
            // the points are still cleared.
            if (shapePath != null) {
                DoodlePath shapeDoodlePath = new DoodlePath();
                shapeDoodlePath.path = shapePath;
                shapeDoodlePath.color = strokeColor;
                shapeDoodlePath.drawMode = drawMode;
                shapeDoodlePath.brushType = brushType;
                // Width, color and mode are read at release, so setter calls made during the drag
                // apply to the committed shape.
                shapeDoodlePath.strokeWidth = strokeWidth;
                shapeDoodlePath.strokeAlpha = strokeAlpha;
                shapeDoodlePath.isEraseMode = false; // 形状绘制不使用清除模式

                doodlePaths.add(shapeDoodlePath);
                // The shape is painted once on top of the bitmap instead of replaying the history,
                // since there is no partial stroke to wipe first.
                drawPathToBitmap(shapeDoodlePath);
            }

            shapeStartPoint = null;
            shapeEndPoint = null;
        }
    }

    /**
     * 创建形状路径，不支持的模式返回null
     */
    private Path createShapePath() {
        if (shapeStartPoint == null || shapeEndPoint == null) return null;

        Path path = new Path();
        // Sorting the corners lets the drag go in any direction: dragging from (100,80) to (40,20)
        // gives left 40, top 20, right 100, bottom 80. The line case uses the raw points, so its
        // direction is kept.
        RectF rect = new RectF(
                Math.min(shapeStartPoint.x, shapeEndPoint.x),
                Math.min(shapeStartPoint.y, shapeEndPoint.y),
                Math.max(shapeStartPoint.x, shapeEndPoint.x),
                Math.max(shapeStartPoint.y, shapeEndPoint.y)
        );

        switch (drawMode) {
            case LINE:
                path.moveTo(shapeStartPoint.x, shapeStartPoint.y);
                path.lineTo(shapeEndPoint.x, shapeEndPoint.y);
                break;

            case RECTANGLE:
                path.addRect(rect, Path.Direction.CW);
                break;

            case CIRCLE:
                // addOval fits an ellipse inside the rect, so the result is a circle only when the
                // drag covers a square.
                path.addOval(rect, Path.Direction.CW);
                break;

            default:
                return null;
        }

        return path;
    }

    /**
     * 绘制当前路径到缓存位图
     */
    private void drawCurrentPath() {
        // Each accepted move repaints the background and every committed record before drawing the
        // stroke in progress. This wipes the previous partial stroke, but the cost grows with the
        // length of the history.
        if (doodleCanvas == null || currentPath == null) return;

        // 重绘所有历史路径
        redrawAllPaths();

        // 设置当前画笔并绘制
        setupPaintForPath(currentDoodlePath);
        // setupPaintForPath runs after redrawAllPaths because the replay leaves the paint set for
        // the last record drawn.
        doodleCanvas.drawPath(currentPath, doodlePaint);
    }

    /**
     * 绘制指定路径到缓存位图
     */
    private void drawPathToBitmap(DoodlePath doodlePath) {
        if (doodleCanvas == null || doodlePath == null) return;

        setupPaintForPath(doodlePath);
        doodleCanvas.drawPath(doodlePath.path, doodlePaint);
    }

    /**
     * 为指定路径设置画笔
     */
    private void setupPaintForPath(DoodlePath doodlePath) {
        if (doodlePath == null) return;

        // 设置画笔颜色
        doodlePaint.setColor(doodlePath.isEraseMode ? backgroundColor : doodlePath.color);

        // 设置画笔宽度
        doodlePaint.setStrokeWidth(doodlePath.strokeWidth);

        // 设置画笔透明度
        doodlePaint.setAlpha((int) (doodlePath.strokeAlpha * 255));

        // 设置橡皮擦效果
        if (doodlePath.isEraseMode) {
            // CLEAR makes the stroke's pixels fully transparent in the bitmap instead of painting
            // the color, and every other record resets the mode to null so it paints normally.
            doodlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            doodlePaint.setXfermode(null);
        }

        // 设置画笔效果
        updateBrushEffect(doodlePath.brushType);
    }

    /**
     * 绘制所有路径到画布
     */
    private void redrawAllPaths() {
        // Filling with backgroundColor first wipes the bitmap, so afterwards it holds exactly the
        // history, drawn in order.
        if (doodleCanvas == null) return;

        // 清空画布
        doodleCanvas.drawColor(backgroundColor);

        // 绘制所有历史路径
        for (DoodlePath doodlePath : doodlePaths) {
            drawPathToBitmap(doodlePath);
        }

        // 恢复当前画笔设置
        doodlePaint.setColor(strokeColor);
        // Restores color, width and transfer mode to the current settings after the replay; alpha
        // and mask filter keep the values of the last record drawn.
        doodlePaint.setStrokeWidth(strokeWidth);
        doodlePaint.setXfermode(null);
    }

    /**
     * 绘制形状预览
     */
    private void drawShapePreview(Canvas canvas) {
        Path previewPath = createShapePath();
        if (previewPath != null) {
            // The preview uses helperPaint with only the current color and width, so it shows no
            // brush effect or alpha, although the committed shape will get them.
            helperPaint.setColor(strokeColor);
            helperPaint.setStrokeWidth(strokeWidth);
            canvas.drawPath(previewPath, helperPaint);
        }
    }

    /**
     * 更新画笔效果
     */
    private void updateBrushEffect(BrushType type) {
        switch (type) {
            case BLUR:
                // 添加模糊效果
                doodlePaint.setMaskFilter(new BlurMaskFilter(strokeWidth / 2, BlurMaskFilter.Blur.NORMAL));
                break;

            case EMBOSS:
                // 添加浮雕效果
                float[] direction = new float[]{1, 1, 1};
                // The arguments are EmbossMaskFilter's light direction, ambient level, specular
                // exponent and blur radius.
                doodlePaint.setMaskFilter(new EmbossMaskFilter(direction, 0.4f, 6, 3.5f));
                break;

            case TEXTURE:
                // 可以添加纹理效果
                doodlePaint.setMaskFilter(null);
                break;

            case NORMAL:
            default:
                doodlePaint.setMaskFilter(null);
                break;
        }
    }

    // === 公共方法 ===

    /**
     * 撤销最后一笔
     */
    public void undoLastStroke() {
        // Undo moves the newest record onto the redo stack and rebuilds the bitmap from the rest;
        // an empty history does nothing and fires no callback.
        if (!doodlePaths.isEmpty()) {
            DoodlePath lastPath = doodlePaths.remove(doodlePaths.size() - 1);
            redoPaths.add(lastPath);

            // 重绘所有路径
            redrawAllPaths();
            invalidate();

            if (onDrawStateChangedListener != null) {
                onDrawStateChangedListener.onDrawStateChanged();
            }
        }
    }

    /**
     * 重做最后撤销的笔画
     */
    public void redoLastStroke() {
        // Redo takes back the most recently undone record, so two undos followed by two redos
        // restore the strokes in their original order.
        if (!redoPaths.isEmpty()) {
            DoodlePath lastRedoPath = redoPaths.remove(redoPaths.size() - 1);
            doodlePaths.add(lastRedoPath);

            // 重绘所有路径
            redrawAllPaths();
            invalidate();

            if (onDrawStateChangedListener != null) {
                onDrawStateChangedListener.onDrawStateChanged();
            }
        }
    }

    public boolean canUndo() {
        return !doodlePaths.isEmpty();
    }

    /**
     * 检查是否可以重做
     */
    public boolean canRedo() {
        return !redoPaths.isEmpty();
    }

    /**
     * 清空画布
     */
    public void clearDoodle() {
        doodlePaths.clear();
        redoPaths.clear();

        if (doodleCanvas != null) {
            // With both lists empty, filling with the background gives the same result as a full
            // replay.
            doodleCanvas.drawColor(backgroundColor);
        }

        invalidate();

        if (onDrawStateChangedListener != null) {
            onDrawStateChangedListener.onDrawStateChanged();
        }
    }

    // === Setter/Getter 方法 ===

    /**
     * 设置绘画模式
     */
    public void setDrawMode(DrawMode mode) {
        // continueDoodle reads this on every move and finishShapeDrawing reads it at release, so a
        // change during a gesture affects the gesture already under way.
        this.drawMode = mode;
    }

    /**
     * 获取绘画模式
     */
    public DrawMode getDrawMode() {
        return drawMode;
    }

    /**
     * 设置画笔类型
     */
    public void setBrushType(BrushType type) {
        this.brushType = type;
        // Applies the filter to the shared paint at once; committed records keep their own type
        // and get it back through setupPaintForPath.
        updateBrushEffect(type);
    }

    /**
     * 获取画笔类型
     */
    public BrushType getBrushType() {
        return brushType;
    }

    /**
     * 设置线条颜色
     */
    public void setStrokeColor(int color) {
        this.strokeColor = color;
        // Committed records keep their stored color; only new strokes and the preview use this
        // one.
        doodlePaint.setColor(color);
    }

    /**
     * 获取线条颜色
     */
    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * 设置背景颜色
     */
    @Override
    public void setBackgroundColor(int color) {
        // Overrides View's method without calling super, so the View's own background isn't set.
        // The color becomes the bitmap fill and the eraser color, and replaying the history
        // repaints with it.
        this.backgroundColor = color;
        backgroundPaint.setColor(color);

        if (doodleCanvas != null) {
            redrawAllPaths();
        }

        invalidate();
    }

    /**
     * 获取背景颜色
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * 设置线条宽度
     */
    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
        // Affects only new records; committed ones keep their stored width.
        doodlePaint.setStrokeWidth(width);
    }

    /**
     * 获取线条宽度
     */
    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * 设置最大线条宽度
     */
    public void setMaxStrokeWidth(float maxWidth) {
        // Only this setter compares against the other bound, so set the minimum before the maximum
        // to keep the minimum from ending up above it.
        this.maxStrokeWidth = Math.max(minStrokeWidth, maxWidth);
    }

    /**
     * 获取最大线条宽度
     */
    public float getMaxStrokeWidth() {
        return maxStrokeWidth;
    }

    /**
     * 设置最小线条宽度
     */
    public void setMinStrokeWidth(float minWidth) {
        // Raises any minimum below 0.5, so 0.2 becomes 0.5.
        this.minStrokeWidth = Math.max(0.5f, minWidth);
    }

    /**
     * 获取最小线条宽度
     */
    public float getMinStrokeWidth() {
        return minStrokeWidth;
    }

    /**
     * 设置线条透明度
     */
    public void setStrokeAlpha(float alpha) {
        // Clamped to 0–1; 1.4 becomes 1 and −0.2 becomes 0.
        this.strokeAlpha = Math.max(0f, Math.min(1f, alpha));
    }

    /**
     * 获取线条透明度
     */
    public float getStrokeAlpha() {
        return strokeAlpha;
    }

    /**
     * 设置是否启用压感
     */
    public void setEnablePressure(boolean enable) {
        this.enablePressure = enable;
    }

    /**
     * 获取是否启用压感
     */
    public boolean isEnablePressure() {
        return enablePressure;
    }

    /**
     * 设置绘制状态改变监听器
     */
    public void setOnDrawStateChangedListener(OnDrawStateChangedListener listener) {
        this.onDrawStateChangedListener = listener;
    }

    /**
     * 获取当前涂鸦位图
     */
    public Bitmap getDoodleBitmap() {
        // Returns the live cache bitmap, which later strokes keep drawing into; it is null until
        // the view first gets a nonzero size.
        return doodleBitmap;
    }

    /**
     * 绘制路径数据类
     */
    private static class DoodlePath {
        /**
         * Every caller shown replaces the constructor's empty path with a copied or newly built
         * one.
         */
        public Path path;
        public int color;
        public float strokeWidth;
        public float strokeAlpha = 1f;
        public DrawMode drawMode;
        public BrushType brushType;
        /**
         * When true, the record is drawn in CLEAR mode with the background color; shape records
         * always set it false.
         */
        public boolean isEraseMode;

        public DoodlePath() {
            this.path = new Path();
        }
    }
}
