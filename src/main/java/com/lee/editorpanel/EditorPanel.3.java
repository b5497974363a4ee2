package com.lee.editorpanel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import com.lee.editorpanel.item.BaseGraphical;
import com.lee.editorpanel.item.Cell;
import com.lee.editorpanel.item.GraphicalBarcode;
import com.lee.editorpanel.item.GraphicalShape;
import com.lee.editorpanel.item.GraphicalTable;
import com.lee.editorpanel.item.GraphicalText;
import com.lee.editorpanel.item.Scene;
import com.lee.editorpanel.utils.GraphicalUtils;
import com.lee.editorpanel.utils.ImageUtils;
import java.util.List;

/**
 * status 1 works on the single selectGraphical, status 2 toggles entries in selectGraphics. action
 * holds the current gesture code, and it becomes 6 whenever two fingers move.
 */
public class EditorPanel extends View {

    private Context mContext;

    /*=================================图形====================================================*/
    /**
     * 当前面板展示的图形集
     */
    private List<BaseGraphical> graphics;

    /**
     * 选中的单个对象
     */
    private BaseGraphical selectGraphical;
    /**
     * 选中的图形集合
     */
    private List<BaseGraphical> selectGraphics;

    /**
     * 场景对象
     */
    private Scene scene;
    /*=================================图形====================================================*/

    /*=================================展示====================================================*/
    /**
     * 背景图
     */
    private Bitmap backgroundImage;
    /**
     * 展示类型 1-print
     */
    private int showType;
    /**
     * 属性设置
     */
    private TagAttribute attribute;
    /*=================================展示====================================================*/

    /*=================================图形-属性面板====================================================*/
    private OnGraphicalChanged onGraphicalChanged;

    public interface OnGraphicalChanged {
        /**
         * 跟换选中图形信息
         *
         * @param graphical 图形
         */
        void onSelectSwitch(BaseGraphical graphical);

        /**
         * 选中图形信息改变
         *
         * @param graphical 图形
         * @param property  本次的属性
         */
        void onSelectionChange(BaseGraphical graphical, String property);

        /**
         * 选中图形信息改变操作
         *
         * @param graphical 图形
         * @param action    本次的操作
         */
        void onSelectionAction(BaseGraphical graphical, int action);
    }
    /*=================================图形-属性面板====================================================*/

    /*=================================图形-场景变化====================================================*/
    private OnSceneChangeListener onSceneChangeListener;

    public interface OnSceneChangeListener {
        /**
         * 当前场景发生平移
         *
         * @param scene 场景
         */
        void onSceneTranslate(Scene scene);

        /**
         * 当前场景发生缩放
         *
         * @param scene 场景
         */
        void onSceneScale(Scene scene);
    }
    /*=================================图形-场景变化====================================================*/

    /*=================================图形-表格====================================================*/
    private OnTableCellChanged onTableCellChanged;

    public interface OnTableCellChanged {
        void onSelectCell(Cell cell);

        void onCellDoubleClick(Cell currentClickCell);
    }
    /*=================================图形-表格====================================================*/

    /*=================================画笔====================================================*/
    /**
     * 缓存的坐标点
     */
    private PointF cachePoint;

    /**
     * 矩形圆角
     */
    private float cornerRadius = 10f;

    private Path path = new Path();
    /*=================================画笔====================================================*/

    /*==================================手势===================================================*/
    private List<PointF> downPoints;
    private List<Long> downTimes;
    private PointF mainPoint;
    private PointF minorPoint;
    private PointF movePoint;

    /**
     * 当前操作
     */
    private int action;
    /**
     * 触屏状态
     */
    private int status;
    /*=================================手势===================================================*/

    /*=================================Action===================================================*/
    private List<Action> actionStates;
    /**
     * -1 means no snapshot is recorded yet. actionQuash only restores when the index is above 0.
     */
    private int actionIdx = -1;
    /**
     * 当前状态 0默认状态 2撤销状态
     */
    private int actionState = 0;

    private OnActionListener onActionListener;

    public interface OnActionListener {
        /**
         * 操作记录变化 - 保存
         */
        void saveAction();

        /**
         * 操作记录变化 - 撤销
         */
        void actionQuash();

        /**
         * 操作记录变化 - 恢复
         */
        void actionRecover();

        /**
         * 操作记录变化 - 清理
         */
        void actionClear();
    }
    /*=================================Action===================================================*/

    /**
     * 撤销操作
     */
    public void actionQuash() {
        // Blocks re-entry: while an undo is still running, actionState stays 2 and a nested call
        // returns here.
        if (actionState != 0) return;

        // actionState is 2 only for the span of this method and goes back to 0 at its end.
        actionState = 2;

        // Entry 0 is the oldest snapshot and cannot be undone past. The index moves back first and
        // the entry it lands on is applied, so with actionIdx 3 the snapshot at index 2 is
        // restored.
        if (actionIdx > 0) {
            Action action = actionStates.get(--actionIdx);
            resetActionState(action);
            invalidate();
        }

        // Listeners are notified even when actionIdx was already 0 and nothing was restored.
        if (onActionListener != null) {
            onActionListener.actionQuash();
        }
        if (onGraphicalChanged != null) {
            // Status 1 reports the single selection. Any other status reports the last entry of
            // selectGraphics, which must be non-null here.
            if (this.status == 1) {
                if (selectGraphical != null) {
                    onGraphicalChanged.onSelectSwitch(selectGraphical);
                } else {
                    onGraphicalChanged.onSelectSwitch(null);
                }
            } else {
                if (!selectGraphics.isEmpty()) {
                    onGraphicalChanged.onSelectSwitch(selectGraphics.get(selectGraphics.size() - 1));
                } else {
                    onGraphicalChanged.onSelectSwitch(null);
                }
            }
        }

        actionState = 0;
    }

    private void resetActionState(Action action) {
        TagAttribute.MementoAttribute mementoAttribute = action.getMementoAttribute();
        List<BaseGraphical.BaseMemento> graphicalMementos = action.getMementos();
        BaseGraphical.BaseMemento selectMemento = action.getSelectMemento();
        List<BaseGraphical.BaseMemento> selectMementos = action.getSelectMementos();
        List<BaseGraphical.BaseMemento> deleteMementos = action.getDeleteMementos();
        Scene.MementoScene mementoScene = action.getMementoScene();

        // status comes from the snapshot and is set before anything else is cleared or rebuilt.
        this.status = action.getStatus();

        // The panel is emptied before rebuilding. Graphics are restored before the selection and
        // deletion snapshots, and binding runs last.
        clearContent();

        setAttribute(new TagAttribute(mementoAttribute));
        resetByMementoScene(mementoScene);
        resetByMementos(graphicalMementos);
        resetBySelectMemento(selectMemento);
        resetBySelectMementos(selectMementos);
        resetByDeleteMementos(deleteMementos);

        // 绑定新的图形对象
        changeBindGraphical();
    }

    /**
     * 绘制画布背景
     */
    private void resetCanvasBackground(Canvas canvas, RectF rectF) {
        int shapeType = attribute.getShapeType();
        // && binds tighter than ||. Outside print mode (showType not 1) the image needs
        // isShowBackground, in print mode it needs isPrintBackground. Both cases need a loaded
        // backgroundImage.
        if (attribute.isShowBackground() && backgroundImage != null && showType != 1
                || attribute.isPrintBackground() && backgroundImage != null && showType == 1) {
            // The scene's canvas bitmap is drawn first and unrotated. The background image is then
            // drawn over it into the same rectangle.
            if (scene.getBackgroundCanvas() != null && scene.isShowCanvas()) {
                Bitmap backgroundCanvas = scene.getBackgroundCanvas();
                resetCanvasShape(canvas, rectF, shapeType);
                canvas.drawBitmap(backgroundCanvas, null, rectF, null);
            }
            // Conversion and rotation run on every draw call.
            Bitmap image = ImageUtils.convertImage(backgroundImage, getAttribute().getImageType());
            int canvasRotate = attribute.getCanvasRotate();
            if (canvasRotate != 0) {
                image = ImageUtils.rotateBitmap(image, canvasRotate);
            }
            // The same path is clipped again. Clips intersect, so the region is unchanged.
            resetCanvasShape(canvas, rectF, shapeType);
            canvas.drawBitmap(image, null, rectF, null);
            return;
        }

        // Without a background image, the canvas bitmap is rotated by canvasRotate before drawing.
        if (scene.getBackgroundCanvas() != null && scene.isShowCanvas()) {
            Bitmap backgroundCanvas = scene.getBackgroundCanvas();
            int canvasRotate = attribute.getCanvasRotate();
            if (canvasRotate != 0) {
                backgroundCanvas = ImageUtils.rotateBitmap(backgroundCanvas, canvasRotate);
            }
            resetCanvasShape(canvas, rectF, shapeType);
            canvas.drawBitmap(backgroundCanvas, null, rectF, null);
            return;
        }

        // 形状 0-矩形 1-圆角矩形 2-椭圆
        switch (shapeType) {
            case 0:
                canvas.drawRect(rectF, scene.getPaint());
                break;
            case 1:
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, scene.getPaint());
                break;
            case 2:
                canvas.drawOval(rectF, scene.getPaint());
                break;
        }
    }

    /**
     * 按形状裁剪画布 1-圆角矩形 2-椭圆
     */
    private void resetCanvasShape(Canvas canvas, RectF rectF, int shapeType) {
        // Shape 0 is not clipped. The clip corner is 8 dp, while the unclipped rounded rectangle
        // uses cornerRadius in raw pixels.
        if (shapeType == 1) {
            // The path field is reset and reused instead of allocating a path per draw.
            path.reset();
            path.addRoundRect(rectF, ImageUtils.dpToPx(mContext, 8), ImageUtils.dpToPx(mContext, 8), Path.Direction.CW);
            canvas.clipPath(path);
        } else if (shapeType == 2) {
            path.reset();
            path.addOval(rectF, Path.Direction.CW);
            canvas.clipPath(path);
        }
    }

    private void onActionMove(MotionEvent event) {
        // Three or more fingers are ignored entirely, including the movePoint update at the end.
        if (event.getPointerCount() > 2) return;

        switch (status) {
            case 1:
                if (event.getPointerCount() == 1) {
                    switch (action) {
                        case 1:
                            if (selectGraphical == null) {
                                cachePoint.set(event.getX(), event.getY());
                                // downPoints.get(1) is the latest press and get(0) the one before
                                // it. Staying within 20 px of the press runs selectOne, and it
                                // runs on every such move event. Going further pans by the delta
                                // since the previous move: movePoint (100,100) to (112,95) offsets
                                // the scene by (12,-5).
                                if (GraphicalUtils.getPointDistance(cachePoint, downPoints.get(1)) <= 20) {
                                    selectOne();
                                } else {
                                    // 未选中图形时平移场景
                                    scene.offset(event.getX() - movePoint.x, event.getY() - movePoint.y);
                                    if (onSceneChangeListener != null) {
                                        onSceneChangeListener.onSceneTranslate(scene);
                                    }
                                }
                            } else {
                                moveCheck(event);
                            }
                            break;
                        case 2:
                            moveCheck(event);
                            break;
                        case 3: {
                            // A 0 from checkSizeDx skips the resize, but the press point still
                            // moves on.
                            float moveX = checkSizeDx(event.getX() - downPoints.get(1).x);
                            if (moveX != 0) {
                                selectGraphical.zoomX(moveX);
                                checkSelectPosition();
                            }
                            // Overwriting the press point makes each delta incremental. onActionUp
                            // then measures its tap distance from this updated point, not from the
                            // original press.
                            downPoints.get(1).set(event.getX(), event.getY());
                            break;
                        }
                        case 4: {
                            float moveY = checkSizeDy(event.getY() - downPoints.get(1).y);
                            if (moveY != 0) {
                                selectGraphical.zoomY(moveY);
                                checkSelectPosition();
                            }
                            downPoints.get(1).set(event.getX(), event.getY());
                            break;
                        }
                        case 5: {
                            float moveX = checkSizeDx(event.getX() - downPoints.get(1).x);
                            float moveY = checkSizeDy(event.getY() - downPoints.get(1).y);
                            if (moveX != 0 || moveY != 0) {
                                selectGraphical.zoom(moveX, moveY);
                                if (selectGraphical instanceof GraphicalText) {
                                    GraphicalText text = (GraphicalText) selectGraphical;
                                    // 首次缩放文本时开启自动字号与自动换行
                                    if (!text.isInitAutoFontSize()) {
                                        text.setInitAutoFontSize(true);
                                        text.setAutoFontSize(true);
                                        text.setAutoLine(true);
                                        if (onGraphicalChanged != null) {
                                            onGraphicalChanged.onSelectionAction(selectGraphical, 7);
                                        }
                                    }
                                    // Align type 3 turns auto font size off on every corner drag,
                                    // even right after the first-drag setup.
                                    if (text.getAlignType() == 3) {
                                        text.setAutoFontSize(false);
                                    }
                                }
                                if (onGraphicalChanged != null) {
                                    onGraphicalChanged.onSelectionAction(selectGraphical, 5);
                                }
                                checkSelectPosition();
                            }
                            downPoints.get(1).set(event.getX(), event.getY());
                            break;
                        }
                    }
                } else if (event.getPointerCount() == 2) {
                    action = 6;
                    // This is the change in the fingers' horizontal and vertical spread since the
                    // last event. A spread growing from 200 to 230 px gives moveX 30.
                    float moveX = Math.abs(event.getX(1) - event.getX(0)) - Math.abs(mainPoint.x - minorPoint.x);
                    float moveY = Math.abs(event.getY(1) - event.getY(0)) - Math.abs(mainPoint.y - minorPoint.y);
                    float oldDistance = GraphicalUtils.getPointDistance(mainPoint, minorPoint);
                    float newDistance = GraphicalUtils.getPointDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    // With nothing selected, two fingers only zoom the scene about their midpoint.
                    if (selectGraphical == null) {
                        // 双指缩放场景
                        checkSceneScale(oldDistance, newDistance, (event.getX(0) + event.getX(1)) / 2,
                                (event.getY(0) + event.getY(1)) / 2);
                        // The baseline is updated on each event so the next distance ratio is
                        // incremental.
                        mainPoint.set(event.getX(0), event.getY(0));
                        minorPoint.set(event.getX(1), event.getY(1));
                        if (onSceneChangeListener != null) {
                            onSceneChangeListener.onSceneScale(scene);
                        }
                        return;
                    }
                    // With a selection, checkSize gets the spread change first, then the scene
                    // zoom runs about the finger midpoint.
                    checkSize(moveX, moveY);
                    float centerX = (event.getX(0) + event.getX(1)) / 2;
                    float centerY = (event.getY(0) + event.getY(1)) / 2;
                    if (selectGraphical instanceof GraphicalText && !((GraphicalText) selectGraphical).isAutoLine()) {
                        checkSceneScale(oldDistance, newDistance, centerX, centerY);
                        if (onSceneChangeListener != null) {
                            onSceneChangeListener.onSceneScale(scene);
                        }
                    }
                    checkSceneScale(oldDistance, newDistance, centerX, centerY);
                    if (onSceneChangeListener != null) {
                        onSceneChangeListener.onSceneScale(scene);
                    }
                    checkSelectPosition();
                    mainPoint.set(event.getX(0), event.getY(0));
                    minorPoint.set(event.getX(1), event.getY(1));
                }
                break;
            case 2:
                if (event.getPointerCount() == 1) {
                    // In status 2 one finger drags only for actions 1 to 5; other actions do
                    // nothing.
                    if (action == 1 || action == 2 || action == 3 || action == 4 || action == 5) {
                        moveCheck(event);
                    }
                } else if (event.getPointerCount() == 2) {
                    action = 6;
                    float centerX = (event.getX(0) + event.getX(1)) / 2;
                    float centerY = (event.getY(0) + event.getY(1)) / 2;
                    checkSceneScale(GraphicalUtils.getPointDistance(mainPoint, minorPoint),
                            GraphicalUtils.getPointDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)),
                            centerX, centerY);
                    mainPoint.set(event.getX(0), event.getY(0));
                    minorPoint.set(event.getX(1), event.getY(1));
                    if (onSceneChangeListener != null) {
                        onSceneChangeListener.onSceneScale(scene);
                    }
                    checkSelectPosition();
                    mainPoint.set(event.getX(0), event.getY(0));
                    minorPoint.set(event.getX(1), event.getY(1));
                }
                break;
        }
        // Recorded after every handled event, so the pan in action 1 always uses the delta since
        // the previous move.
        movePoint.set(event.getX(), event.getY());
    }

    private void onActionPointDown(MotionEvent event) {
        // Both finger positions become the pinch baseline when the second finger lands, so the
        // first pinch move compares against current positions.
        if (event.getPointerCount() == 2) {
            mainPoint.set(event.getX(0), event.getY(0));
            minorPoint.set(event.getX(1), event.getY(1));
        }
    }

    private void onActionPointUp(MotionEvent event) {
        // On a pointer-up the count still includes the lifting finger, so 2 here means the pinch
        // is ending.
        if (event.getPointerCount() == 2) {
            mainPoint.set(event.getX(0), event.getY(0));
            minorPoint.set(event.getX(1), event.getY(1));
        }
    }

    private void onActionUp(MotionEvent event) {
        long endTime = System.currentTimeMillis();
        cachePoint.set(event.getX(), event.getY());

        if (status == 1 || status == 2) {
            if (action == 1 ||
                    action == 3 ||
                    action == 4 ||
                    action == 5) {
                // A tap is under 300 ms and within 20 px of the press point. A press of 300 ms or
                // more that stays under 20 px runs selectNext, and only for action 1.
                if (endTime - downTimes.get(1) < 300) {
                    if (GraphicalUtils.getPointDistance(downPoints.get(1), cachePoint) <= 20) {
                        click(event);
                    }
                } else {
                    if (GraphicalUtils.getPointDistance(cachePoint, downPoints.get(1)) < 20) {
                        if (action == 1) {
                            selectNext();
                        }
                    }
                }
            } else {
                GraphicalUtils.getPointDistance(cachePoint, downPoints.get(1));
            }
        }
        if (event.getPointerCount() == 2) {
            mainPoint.set(event.getX(0), event.getY(0));
            minorPoint.set(event.getX(1), event.getY(1));
        }

        // Fit-width barcodes re-fit after every release, whatever the gesture was.
        if (selectGraphical != null && selectGraphical instanceof GraphicalBarcode) {
            GraphicalBarcode barcode = (GraphicalBarcode) selectGraphical;
            if (barcode.isFitWidth()) barcode.autoFitWidthWithAnim();
        }
    }

    private void selectNext() {
        // Only in single-selection mode, and only when something is already selected.
        if (status != 1 || selectGraphical == null) return;
        // The end of the list is treated as topmost. The first hit from the top is taken, which
        // may be the current selection itself.
        for (int i = graphics.size() - 1; i >= 0; i--) {
            BaseGraphical graphical;
            // An exception on one graphical skips it and the scan tries the one below.
            try {
                graphical = graphics.get(i);
                int involve = graphical.pointInGraphical(downPoints.get(1), scene);
                // Bit 0x10 of pointInGraphical's result marks a hit; a result of 0 is treated as
                // outside in selectOne.
                if ((involve & 0x10) != 0x10) {
                    continue;
                }
                selectGraphical.setSelect(false);
                graphical.setSelect(true);
                selectGraphical = graphical;
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            if (onGraphicalChanged != null) {
                onGraphicalChanged.onSelectSwitch(graphical);
                if (selectGraphical instanceof GraphicalTable && onTableCellChanged != null) {
                    onTableCellChanged.onSelectCell(((GraphicalTable) selectGraphical).getCurrentClickCell());
                }
            }
            return;
        }
    }

    private void selectOne() {
        switch (status) {
            case 1:
                if (selectGraphical == null) {
                    // The first hit from the top is selected. If it is a GraphicalShape the scan
                    // continues, and a non-shape hit lower down replaces it, so content under a
                    // shape wins over the shape. Further shapes are ignored once a shape is held.
                    for (int i = graphics.size() - 1; i >= 0; i--) {
                        BaseGraphical graphical = graphics.get(i);

                        int involve = graphical.pointInGraphical(downPoints.get(1), scene);
                        if ((involve & 0x10) == 0x10) {

                            // 时间间隔判定
                            long timeSpacing = downTimes.get(1) - downTimes.get(0);
                            // The interval between the last two presses is only logged here and
                            // does not stop selection.
                            if (timeSpacing > 500) {
                                Log.e("EditorPanel", "TIME_SPACING_BETWEEN_DOUBLE_CLICK");
                            }

                            // 点击区域判定 Swipe 为是否双击
                            List<PointF> swipe = graphical.clickArea(downPoints, scene);

                            // clickArea must return at least two points. A table reports a double
                            // click only when both lie inside the current cell's content area.
                            if (graphical instanceof GraphicalTable) {
                                if (onTableCellChanged != null) {

                                    GraphicalTable table = (GraphicalTable) graphical;
                                    onTableCellChanged.onSelectCell(table.getCurrentClickCell());

                                    RectF contentRectF = table.getCurrentClickCell().getCellContentRectF(table.getLineWidth());
                                    if (contentRectF.contains(swipe.get(0).x, swipe.get(0).y)
                                            && contentRectF.contains(swipe.get(1).x, swipe.get(1).y)) {
                                        onTableCellChanged.onCellDoubleClick(table.getCurrentClickCell());
                                    }

                                }
                            }

                            if (selectGraphical == null) {
                                graphical.setSelect(true);
                                selectGraphical = graphical;

                                // 选中的是图形时继续查找其下的对象
                                if (!(graphical instanceof GraphicalShape)) {
                                    break;
                                }
                            } else {
                                // 当前选中的是图形，点击的不是图形则选择点击的对象
                                if (selectGraphical instanceof GraphicalShape) {
                                    if (!(graphical instanceof GraphicalShape)) {
                                        clearSelect();
                                        graphical.setSelect(true);
                                        selectGraphical = graphical;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    int involve = selectGraphical.pointInGraphical(downPoints.get(1), scene);
                    if ((involve & 0x10) == 0x10) {
                        // 时间间隔判定
                        long timeSpacing = downTimes.get(1) - downTimes.get(0);
                        // A hit with more than 500 ms between the last two presses re-runs
                        // clickArea, and its result is not used.
                        if (timeSpacing > 500) {
                            // 点击区域判定 Swipe 为是否双击
                            selectGraphical.clickArea(downPoints, scene);
                        }
                    } else {
                        Log.e("EditorPanel", "point is outside");
                    }
                    involve = selectGraphical.pointInGraphical(downPoints.get(1), scene);
                    // A press fully outside the selection clears it, including a table's cell
                    // selection, and repeats the search with nothing selected. The recursive call
                    // takes the first branch, so it recurses only once.
                    if (involve == 0) {
                        selectGraphical.setSelect(false);
                        if (selectGraphical instanceof GraphicalTable) {
                            ((GraphicalTable) selectGraphical).clearSelect();
                        }
                        selectGraphical = null;
                        selectOne();
                    }
                }

                // Also called when nothing ended up selected, so listeners must accept null.
                if (onGraphicalChanged != null) {
                    onGraphicalChanged.onSelectSwitch(selectGraphical);
                }
                break;
            case 2:

                for (int i = graphics.size() - 1; i >= 0; i--) {
                    BaseGraphical graphical = graphics.get(i);
                    int involve = graphical.pointInGraphical(downPoints.get(1), scene);
                    if ((involve & 0x10) == 0x10) {
                        // subList views the graphicals below index i. A shape is skipped when
                        // something beneath it is hit, so the deeper item is toggled on a later
                        // iteration.
                        List<BaseGraphical> subList = graphics.subList(0, i);
                        BaseGraphical clickGraphical = getDeepClickGraphical(subList);
                        // 图形下有更深一层的对象时跳过该图形
                        if (graphical instanceof GraphicalShape && clickGraphical != null) {
                            continue;
                        }

                        // Multi-select toggles, so pressing a selected item deselects it.
                        graphical.setSelect(!graphical.isSelect());

                        if (graphical.isSelect()) {
                            // Keeps the list free of duplicates; this path returns without
                            // notifying listeners.
                            if (selectGraphics.contains(graphical)) return;
                            selectGraphics.add(graphical);
                        } else {
                            selectGraphics.remove(graphical);
                            if (!selectGraphics.isEmpty()) {
                                // The last remaining entry becomes the single selection. When the
                                // list empties, selectGraphical keeps its previous value.
                                selectGraphical = selectGraphics.get(selectGraphics.size() - 1);
                            }
                        }
                        if (graphical.isSelect()) {
                            if (onGraphicalChanged != null) {
                                onGraphicalChanged.onSelectSwitch(graphical);
                            }
                        }

                        if (onGraphicalChanged != null) {
                            if (graphical.isSelect()) {
                                onGraphicalChanged.onSelectSwitch(graphical);
                            } else {
                                onGraphicalChanged.onSelectSwitch(null);
                            }
                        }
                        return;
                    }
                }
                break;
        }
    }

    /**
     * Lets a press on a non-shape graphical take over from a selected shape. It does nothing with
     * no selection, and a selected non-shape is never replaced. A table under the point is marked
     * selected and reported even when it does not take over.
     */
    private void selectTextInsideShape() {
        if (selectGraphical != null) {
            for (int i = graphics.size() - 1; i >= 0; i--) {
                BaseGraphical graphical = graphics.get(i);

                int involve = graphical.pointInGraphical(downPoints.get(1), scene);
                if ((involve & 0x10) == 0x10) {

                    // 时间间隔判定
                    long timeSpacing = downTimes.get(1) - downTimes.get(0);
                    if (timeSpacing > 500) {
                        Log.e("EditorPanel", "TIME_SPACING_BETWEEN_DOUBLE_CLICK");
                    }

                    // 点击区域判定 Swipe 为是否双击
                    List<PointF> swipe = graphical.clickArea(downPoints, scene);

                    if (graphical instanceof GraphicalTable) {
                        if (onTableCellChanged != null) {
                            graphical.setSelect(true);

                            GraphicalTable table = (GraphicalTable) graphical;
                            onTableCellChanged.onSelectCell(table.getCurrentClickCell());

                            RectF contentRectF = table.getCurrentClickCell().getCellContentRectF(table.getLineWidth());
                            if (contentRectF.contains(swipe.get(0).x, swipe.get(0).y)
                                    && contentRectF.contains(swipe.get(1).x, swipe.get(1).y)) {
                                onTableCellChanged.onCellDoubleClick(table.getCurrentClickCell());
                            }
                        }
                    }

                    if (selectGraphical instanceof GraphicalShape) {
                        if (!(graphical instanceof GraphicalShape)) {
                            graphical.setSelect(true);
                            clearSelect();
                            selectGraphical = graphical;
                            if (onGraphicalChanged != null)
                                onGraphicalChanged.onSelectSwitch(graphical);
                            // Stops at the first non-shape hit from the top.
                            break;
                        }
                    }
                }
            }
        }
    }
}
