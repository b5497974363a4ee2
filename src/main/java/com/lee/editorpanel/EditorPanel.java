package com.lee.editorpanel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import com.lee.editorpanel.item.BaseGraphical;
import com.lee.editorpanel.item.BaseIncrementalGraphical;
import com.lee.editorpanel.item.Cell;
import com.lee.editorpanel.item.GraphicalShape;
import com.lee.editorpanel.item.GraphicalTable;
import com.lee.editorpanel.item.GraphicalText;
import com.lee.editorpanel.item.Ruler;
import com.lee.editorpanel.item.Scene;
import com.lee.editorpanel.item.decorator.DrawBound;
import com.lee.editorpanel.print.PrintItem;
import com.lee.editorpanel.utils.BindEvent;
import com.lee.editorpanel.utils.RectUtils;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class EditorPanel extends View {

    public interface OnGraphicalChanged {
        void onSelectSwitch(BaseGraphical graphical);

        void onSelectionAction(BaseGraphical graphical, int action);

        void onSelectionChange(BaseGraphical graphical, String error);
    }

    public interface OnSceneChangeListener {
        void onSceneScale(Scene scene);

        void onSceneTranslate(Scene scene);
    }

    public interface OnRulerStateChangeListener {
        void onRulerStateChange(boolean show);
    }

    public interface OnLockChangeListener {
        void onSelectLock(BaseGraphical graphical);

        void onSelectLockCannotMoveTip();
    }

    public interface OnTableCellChanged {
        void onCellDoubleClick(Cell cell);

        void onSelectCell(Cell cell);
    }

    public interface OnItemDoubleClick {
        void onItemDoubleClick(BaseGraphical graphical);
    }

    public interface OnActionListener {
        void actionClear();

        void actionQuash();

        void actionRecover();

        void saveAction();
    }

    public static final String TAG = "EditorPanel";

    public static final int ACTION_CLICK = 1;
    public static final int ACTION_MOVE = 2;
    public static final int ACTION_DRAG_X = 3;
    public static final int ACTION_DRAG_Y = 4;
    public static final int ACTION_DRAG_XY = 5;
    /**
     * 缩放
     */
    public static final int ACTION_ZOOM = 6;
    public static final int ACTION_SHOW_AUTO_FONT_SIZE = 7;
    public static final String ERROR_GRAPHICAL_OUT_OF_SITE = "Graphical Too Large";
    public static final String ERROR_OUT_OF_SIZE = "Font Out Of Size";
    public static final int SHAPR_TYPE_RECTANGLE_CORNER = 8;

    /**
     * 标尺隐藏
     */
    public static final int RULER_HIDE = 2;
    /**
     * 显示
     */
    public static final int RULER_SHOW = 1;
    /**
     * 默认标尺状态，不设定显示隐藏，有滑动显示，否则隐藏
     */
    public static final int RULER_SHOW_NONE = 0;

    /**
     * 单选状态
     */
    public static final int STATUS_SINGLE_SELECT = 1;
    /**
     * 批量选择状态
     */
    public static final int STATUS_BATCH_SELECT = 2;

    private static final int TWO_POINTER = 2;
    /**
     * 本体画布的默认尺寸
     */
    private static final int DEFAULT_MAX_WIDTH = -1;
    private static final int DEFAULT_MAX_HEIGHT = -1;
    private static final float DEFAULT_HEIGHT_RATIO = -1f;
    private static final float DEFAULT_WIDTH_RATIO = -1f;
    /**
     * These limits bound the scene's area relative to its original rect and are applied in
     * checkSceneScale.
     */
    private static final float MIN_SCALE_VALUE = 0.3f;
    private static final float MAX_SCALE_VALUE = 6f;
    private static final int DISTANCE_BETWEEN_DOWN_UP = 20;
    /**
     * 允许算作双击事件的触摸间隔
     */
    private static final int TIME_SPACING_BETWEEN_DOUBLE_CLICK = 500;
    private static final int TIME_SPACING_BETWEEN_POINTER_DOWN_UP = 300;
    private static final int TIME_SPACING_BEFORE_MOVE = 100;
    private final int contextKey;

    private float maxWidth;
    private float maxHeight;
    private float maxWidthRatio;
    private float maxHeightRatio;
    private float cornerRadius = 10f;

    private int action;
    private TagAttribute attribute;
    private PointF mainPoint;
    private PointF minorPoint;
    private PointF movePoint;
    private PointF cachePoint;
    private Scene scene;
    private DrawBound drawBound;

    private FloatDrawable floatDrawable;
    /**
     * 是否显示drawable
     */
    private boolean showFloatDrawable = false;

    private boolean authorized = true;
    private String unauthorizedReason;
    private Paint authPaint;
    /**
     * 画布上的物体
     */
    private List<BaseGraphical> graphics;

    /**
     * 内容变化时刷新视图
     */
    private final Observer<Object> changeObserver = o -> {
        // Events meant for another panel are dropped before any state changes.
        if (!isEventForThisPanel(o)) return;
        setChange(true);
        this.invalidate();
    };

    /**
     * 尺寸变化时检测选中物体并刷新视图
     */
    private final Observer<Object> sizeObserver = o -> {
        if (!isEventForThisPanel(o)) return;
        setChange(true);
        // Runs before invalidate, so the listener learns about an oversized selection along with
        // the size change.
        checkSelection();
        this.invalidate();
    };

    /**
     * 选中物体的数据类型变化时更新自增物体列表
     */
    private final Observer<Object> dataTypeObserver = o -> {
        // 检查事件是否对当前面板有效
        if (!isEventForThisPanel(o)) return;

        // 如果选中项是增量图形并且当前状态是单选
        if (this.selectGraphical instanceof BaseIncrementalGraphical && this.status == STATUS_SINGLE_SELECT) {
            // 标记为已更改
            setChange(true);

            // 根据数据类型添加或移除图形
            if (((BaseIncrementalGraphical) this.selectGraphical).getDataType() == 1) {
                // Keeps increasingGraphics in step with the selected item's data type. The
                // contains check stops an item from being added twice. This only runs for a single
                // selection.
                this.increasingGraphics.remove(this.selectGraphical);
            } else if (!this.increasingGraphics.contains(this.selectGraphical)) {
                this.increasingGraphics.add((BaseIncrementalGraphical) this.selectGraphical);
            }

            // 更新绑定图形
            changeBindGraphical();
        }
    };


    private final Observer<Object> bindObserver = o -> {
        if (o instanceof BindEvent) {
            BindEvent bindEvent = (BindEvent) o;
            if (!isEventForThisPanel(bindEvent)) return;
            // Events whose id has no bound graphics are ignored, and the panel is not marked as
            // changed.
            if (getBindGraphicsByGraphics(bindEvent.getId()).isEmpty()) return;
            changeBindGraphical();
            setChange(true);
            this.invalidate();
        }
    };

    private List<BaseGraphical> deleteGraphics;
    /**
     * 数据类型不为1的自增物体
     */
    private List<BaseIncrementalGraphical> increasingGraphics;
    private List<BaseGraphical> bindGraphics;
    /**
     * 是否检测物体超出画布范围
     */
    private boolean checkOutside;
    private boolean editable;
    private Ruler topRuler;
    private Ruler leftRuler;
    /**
     * 上面两个是否显示
     */
    private int showRuler;
    private int showType;
    private int status;
    /**
     * 单选状态下的选中物体
     */
    private BaseGraphical selectGraphical;
    /**
     * 批量选中状态下的多选物体
     */
    private List<BaseGraphical> selectGraphics;

    /**
     * 画布是否更改过数据
     */
    private boolean change;
    private OnActionListener onActionListener;
    private OnGraphicalChanged onGraphicalChanged;
    private OnLockChangeListener lockChangeListener;
    private OnItemDoubleClick doubleClick;
    private OnTableCellChanged onTableCellChanged;
    private OnSceneChangeListener onSceneChangeListener;
    private OnRulerStateChangeListener onRulerStateChangeListener;
    private List<PointF> downPoints;
    private List<Long> downTimes;
    private Map<String, List<PrintItem>> printData;

    /**
     * 画布的宽度
     */
    private int widthInPx;
    private int heightInPx;
    private Context mContext;
    private boolean isInch = false;
    private int actionIdx = -1;
    private int actionState = 0;
    private List<Action> actionStates;
    private PointF downPoint1;
    private PointF downPoint2;
    private int graphicalPosition = 0;

    private LabelBackgroundScaleType backgroundScaleType = LabelBackgroundScaleType.SCALE_TYPE_FILLING;

    private Bitmap backgroundImage;
    private Bitmap backgroundImageCache;

    private Bitmap backgroundCanvasImage;

    private boolean refresh = true;
    private boolean openClickTextFromShape = true;
    private Path path = new Path();
    private int baseColor = -16776961;
    private int scaleCircleRadius = 20;
    private int cellAlpha = 10;
    private boolean showSelectLine = false;



    public EditorPanel(Context context) {
        // Delegates with a null attribute set.
        this(context, null);
    }


    /**
     * Items of data type 1 stay out of increasingGraphics. Others have their content saved before
     * they are added. Tables get the base color and cell alpha whatever their data type.
     */
    private void addIncrementalGraphical(BaseGraphical graphical) {
        //判断是否为自增的物体
        if (graphical instanceof BaseIncrementalGraphical) {
            BaseIncrementalGraphical baseIncrementalGraphical = (BaseIncrementalGraphical) graphical;
            if (baseIncrementalGraphical.getDataType() != 1) {
                baseIncrementalGraphical.saveContent();
                increasingGraphics.add(baseIncrementalGraphical);
            }
            if (graphical instanceof GraphicalTable) {
                GraphicalTable graphicalTable = (GraphicalTable) graphical;
                graphicalTable.setBaseColor(baseColor);
                graphicalTable.setSelectCellColorAlpha(cellAlpha);
            }
        }
    }

    /**
     * RULER_SHOW and RULER_HIDE force the rulers on or off, and RULER_SHOW_NONE lets them follow
     * isFinger. Nothing happens unless both rulers exist.
     */
    private void changeRulerState(boolean isFinger) {
        if (null == topRuler || null == leftRuler)
            return;
        if (showRuler > RULER_SHOW_NONE) {
            topRuler.setShow(showRuler == RULER_SHOW);
            leftRuler.setShow(showRuler == RULER_SHOW);
        } else {
            topRuler.setShow(isFinger);
            leftRuler.setShow(isFinger);
        }
    }


    /**
     * Returns the horizontal move actually allowed, so the selection stays within 0..widthInPx.
     * With checkOutside off the move passes through unchanged.
     */
    private float checkMoveDx(float dx) {
        if (checkOutside) {
            float actualDx = dx;
            if (status == STATUS_SINGLE_SELECT) {
                if (null != selectGraphical) {
                    //单个物体移动时的越界判断
                    if ((selectGraphical.getMeasure().getEndX() + dx > widthInPx) && selectGraphical.getMeasure().getEndX() < widthInPx) {
                        return widthInPx - selectGraphical.getMeasure().getEndX();
                    }
                    if ((selectGraphical.getMeasure().getEndX() + dx > widthInPx) && (selectGraphical.getMeasure().getEndX() > widthInPx)) {
                        return selectGraphical.getMeasure().getEndX() - widthInPx;
                    }
                    // Reached only when no right-edge case returned. A move past the left edge
                    // stops the item exactly at 0.
                    if (selectGraphical.getMeasure().getStartX() + dx < 0) {
                        actualDx = -selectGraphical.getMeasure().getStartX();
                    }
                }
            } else if (status == STATUS_BATCH_SELECT) {
                // Batch moves are all or nothing. If any selected item would leave the canvas, the
                // whole horizontal move becomes 0, so the group keeps its layout.
                boolean xFlag = true;
                for (BaseGraphical graphical : selectGraphics) {
                    if ((graphical.getMeasure().getEndX() + dx > widthInPx) || graphical.getMeasure().getStartX() + dx < 0) {
                        xFlag = false;
                        break;
                    }
                }
                if (!xFlag) actualDx = 0;
            }
            return actualDx;
        }
        return dx;
    }


    /**
     * Vertical counterpart of checkMoveDx, bounded by 0..heightInPx, with the same single and
     * batch rules.
     */
    private float checkMoveDy(float dy) {
        if (checkOutside) {
            float actualDy = dy;
            if (status == STATUS_SINGLE_SELECT) {
                if (null != selectGraphical) {
                    if ((selectGraphical.getMeasure().getEndY() + dy > heightInPx) && selectGraphical.getMeasure().getEndY() < heightInPx) {
                        return heightInPx - selectGraphical.getMeasure().getEndY();
                    }
                    if ((selectGraphical.getMeasure().getEndY() + dy > heightInPx) && (selectGraphical.getMeasure().getEndY() > heightInPx)) {
                        return selectGraphical.getMeasure().getEndY() - heightInPx;
                    }
                    if (selectGraphical.getMeasure().getStartY() + dy < 0) {
                        actualDy = -selectGraphical.getMeasure().getStartY();
                    }
                }
            } else if (status == STATUS_BATCH_SELECT) {
                boolean yFlag = true;
                for (BaseGraphical graphical : selectGraphics) {
                    if ((graphical.getMeasure().getEndY() + dy > heightInPx) || graphical.getMeasure().getStartY() + dy < 0) {
                        yFlag = false;
                        break;
                    }
                }
                if (!yFlag) actualDy = 0;
            }
            return actualDy;
        }
        return dy;
    }


    /**
     * 判定按下的点是否在可拖动的物体内
     *
     * @return 点在物体内返回true，否则返回false
     */
    private boolean checkPointInGraphical() {
        // Bit 0x10 of the pointInGraphical result marks a hit on the item's body. downPoints must
        // hold at least two points, and index 1 is the latest press.
        if (status == STATUS_SINGLE_SELECT) {
            if (selectGraphical == null) return false;
            int point = this.selectGraphical.pointInGraphical(downPoints.get(1), scene);
            // A drag on a resize handle counts as a hit even when the point lies outside the body.
            if (((point & 0x10) != 16) && (action != ACTION_DRAG_X && action != ACTION_DRAG_Y && action != ACTION_DRAG_XY))
                return false;
            return true;
        } else if (status == STATUS_BATCH_SELECT) {
            if (action == ACTION_DRAG_X || action == ACTION_DRAG_Y || action == ACTION_DRAG_XY) {
                return true;
            }
            // In batch mode any item under the point counts, not only selected ones. The list is
            // scanned from its end.
            for (int i = graphics.size() - 1; i >= 0; i--) {
                BaseGraphical graphical = graphics.get(i);
                int point = graphical.pointInGraphical(downPoints.get(1), scene);
                if ((point & 0x10) == 16)
                    return true;
            }
        }
        return false;
    }

    int refreshCount = 0;

    /**
     * As a draw filter this clears anti-aliasing and sets bitmap filtering.
     */
    DrawFilter drawFilter = new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.FILTER_BITMAP_FLAG);





    /**
     * Pinch zoom around a pivot. newArea/originArea is the ratio of the two finger-spanned areas,
     * so its square root is the linear factor applied to both sides, which keeps the aspect ratio.
     * Example: left 100, width 200, pivot 200 and area ratio 4 give factor 2, width 400 and left
     * 200 - 2 * 100 = 0, so the pivot keeps its place inside the rect.
     */
    private void checkSceneScale(float originArea, float newArea, float pivotX, float pivotY) {
        float widthScale = (float) Math.sqrt(newArea / originArea);
        RectF newRect = new RectF();
        RectF currentRect = scene.getCurrentRect();
        RectF originRect = scene.getOriginRect();
        float widthDiff = pivotX - currentRect.left;
        float heightDiff = pivotY - currentRect.top;
        float widthWantTo = currentRect.width() * widthScale;
        float heightWantTo = currentRect.height() * widthScale;
        float zoomOutWidth = widthWantTo / currentRect.width();
        float zoomOutHeight = heightWantTo / currentRect.height();
        newRect.left = pivotX - zoomOutWidth * widthDiff;
        newRect.top = pivotY - zoomOutHeight * heightDiff;
        newRect.right = newRect.left + widthWantTo;
        newRect.bottom = newRect.top + heightWantTo;

        // wantScale compares areas with the original rect, not widths, so the 0.3 to 6 limits come
        // to about 0.55x to 2.45x per side.
        float wantScale = (widthWantTo * heightWantTo) / (originRect.width() * originRect.height());

        // 限制缩放比例在最小值和最大值之间
        if (wantScale < MIN_SCALE_VALUE) {
            // Rescales the proposed rect by the square root of the missing area ratio, so the
            // result lands exactly on the limit and stays anchored at the pivot. Example:
            // wantScale 0.15 gives a factor of about 1.41, which doubles the area to 0.3.
            widthScale = (float) Math.sqrt(MIN_SCALE_VALUE / wantScale);
            widthWantTo = widthWantTo * widthScale;
            heightWantTo = heightWantTo * widthScale;
            zoomOutWidth = widthWantTo / currentRect.width();
            zoomOutHeight = heightWantTo / currentRect.height();
            newRect.left = pivotX - zoomOutWidth * widthDiff;
            newRect.top = pivotY - zoomOutHeight * heightDiff;
            // Equals left plus widthWantTo, written relative to the pivot.
            newRect.right = pivotX + widthWantTo - widthDiff * zoomOutWidth;
            newRect.bottom = pivotY + heightWantTo - heightDiff * zoomOutHeight;
        } else if (wantScale > MAX_SCALE_VALUE) {
            widthScale = (float) Math.sqrt(MAX_SCALE_VALUE / wantScale);
            widthWantTo = widthWantTo * widthScale;
            heightWantTo = heightWantTo * widthScale;
            zoomOutWidth = widthWantTo / currentRect.width();
            zoomOutHeight = heightWantTo / currentRect.height();
            newRect.left = pivotX - zoomOutWidth * widthDiff;
            newRect.top = pivotY - zoomOutHeight * heightDiff;
            newRect.right = pivotX + widthWantTo - widthDiff * zoomOutWidth;
            newRect.bottom = pivotY + heightWantTo - heightDiff * zoomOutHeight;
        }

        scene.setCurrentRect(newRect);
    }

    /**
     * 检测选中物体是否在画布范围之内
     */
    private void checkSelection() {
        if (null == selectGraphical || status != STATUS_SINGLE_SELECT || onGraphicalChanged == null)
            return;
        if (!checkSize(0f, 0f)) {
            onGraphicalChanged.onSelectionChange(selectGraphical, ERROR_GRAPHICAL_OUT_OF_SITE);
            return;
        }
        checkSelectPosition();
        onGraphicalChanged.onSelectionChange(selectGraphical, null);
    }

    /**
     * 检测尺寸是否越界超出范围
     *
     * @param dx dx
     * @param dy dy
     * @return boolean
     */
    private boolean checkSize(float dx, float dy) {
        // With checkOutside off every size passes. Otherwise only a single selection can pass, and
        // the larger-magnitude delta is added to both width and height, as for uniform scaling.
        // Example: an 80x40 item with dx 30 and dy 5 on a 100x100 canvas gives 110 > 100, so the
        // result is false. checkSelection passes 0, 0 to test the current size.
        if (!checkOutside) return true;
        if (status == STATUS_SINGLE_SELECT) {
            if (null != selectGraphical) {
                if (Math.abs(dx) > Math.abs(dy)) {
                    dy = dx;
                }
                float currentWidth = selectGraphical.getMeasure().getWidth();
                float currentHeight = selectGraphical.getMeasure().getHeight();
                if (currentHeight + dy <= heightInPx && currentWidth + dy <= widthInPx)
                    return true;
            }
        }
        return false;
    }

    /**
     * Caps a width change so the item is at most widthInPx wide. Example: width 80, canvas 100 and
     * dx 30 give 20. Without a single selection the change is 0.
     */
    private float checkSizeDx(float dx) {
        if (checkOutside) {
            float actualDx = dx;
            if (status == STATUS_SINGLE_SELECT && null != selectGraphical) {
                if (selectGraphical.getMeasure().getWidth() + dx > widthInPx) {
                    actualDx = widthInPx - selectGraphical.getMeasure().getWidth();
                }
            } else {
                actualDx = 0f;
            }
            return actualDx;
        }
        return dx;
    }

    /**
     * Same rule for height, measured against heightInPx.
     */
    private float checkSizeDy(float dy) {
        if (checkOutside) {
            float actualDy = dy;
            if (status == STATUS_SINGLE_SELECT && null != selectGraphical) {
                if (selectGraphical.getMeasure().getHeight() + dy > heightInPx) {
                    actualDy = heightInPx - selectGraphical.getMeasure().getHeight();
                }
            } else {
                actualDy = 0f;
            }
            return actualDy;
        }
        return dy;
    }

    /**
     * 判断备忘列表中是否有与给定文字备忘相近的文字
     */
    private static boolean checkText(List<BaseGraphical.BaseMemento> mementos, GraphicalText.MementoText text) {
        // A null or empty list means no match. Only mementos of type 1 are compared, and they are
        // cast to MementoText.
        if (mementos == null || mementos.isEmpty()) return false;
        RectF rect = text.getRect();
        String content = text.getContent();
        String name = text.getName();
        for (int i = 0; i < mementos.size(); i++) {
            BaseGraphical.BaseMemento memento = mementos.get(i);
            if (memento.getMementoType() != 1) continue;
            GraphicalText.MementoText otherText = (GraphicalText.MementoText) memento;
            String otherName = otherText.getName();
            RectF otherRect = otherText.getRect();
            double overlapArea = RectUtils.getOverlapArea(otherRect, rect);
            //重叠面积分别占两个区域面积的比例
            double otherRatio = overlapArea != 0.0 ? overlapArea / (otherRect.width() * otherRect.height()) : 0.0;
            double ratio = overlapArea != 0.0 ? overlapArea / (rect.width() * rect.height()) : 0.0;
            String otherContent = otherText.getContent();
            if (Objects.equals(otherName, name) && otherText.getPositionInList() == text.getPositionInList()) {
                if (Objects.equals(otherContent, content)) {
                    return true;
                }
                // && binds tighter than ||, so either ratio above 1 matches on its own. Otherwise
                // the rects must intersect, with each overlap ratio above one half. Example:
                // overlap 60 with areas 100 and 80 gives 0.6 and 0.75, which is a match.
                if (otherRatio > 1.0 || ratio > 1.0 || otherRect.intersect(rect) && otherRatio > 0.5 && ratio > 0.5) {
                    return true;
                }
            }
            if (otherText.getPositionInList() == text.getPositionInList()
                    && (otherRatio > 1.0 || ratio > 1.0 || otherRect.intersect(rect) && otherRatio > 0.5 && ratio > 0.5)) {
                return true;
            }
            if (Objects.equals(otherContent, content) && otherRect.intersect(rect)) {
                return true;
            }
            if (otherRect.intersect(rect) && otherText.getTextSize() == text.getTextSize()) {
                if (otherRect.contains(rect) && rect.contains(otherRect)) {
                    return true;
                }
                // With equal text size, a match needs both ratios above 0.6 or either one above
                // 0.8.
                if (otherRatio > 0.6 && ratio > 0.6 || otherRatio > 0.8 || ratio > 0.8) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 点击一个物体
     */
    private void click(MotionEvent event) {
        //点击之后，第二次点击还在物体范围内才认为是多次点击

        if ((status == STATUS_SINGLE_SELECT)) {
            // downPoints and downTimes must hold at least two entries. Index 0 is the previous
            // press and index 1 the current one.
            if (null != selectGraphical) {
                // Scanning from the end, the first unselected item under the press takes over the
                // selection and ends the click. A tap on another item therefore never counts as a
                // double click.
                for (int i = graphics.size() - 1; i >= 0; i--) {
                    BaseGraphical graphical = graphics.get(i);
                    int measure = graphical.pointInGraphical(downPoints.get(1), scene);
                    if (((measure & 0x10) == 16) && !graphical.isSelect()) {
                        selectGraphical.setSelect(false);
                        graphical.setSelect(true);
                        selectGraphical = graphical;
                        if (onGraphicalChanged != null)
                            onGraphicalChanged.onSelectSwitch(selectGraphical);
                        return;
                    }
                }

                if ((selectGraphical.pointInGraphical(downPoints.get(1), scene) & 0x10) == 16) {
                    List<PointF> endPoints = selectGraphical.clickArea(downPoints, scene);
                    long duration = downTimes.get(1) - downTimes.get(0);
                    // A gap over 500 ms is a single click. A table reports its cell, and a shape
                    // hands the tap to its inner text when openClickTextFromShape is set.
                    if (duration > TIME_SPACING_BETWEEN_DOUBLE_CLICK) {
                        if (selectGraphical instanceof GraphicalTable) {
                            if (onTableCellChanged != null)
                                onTableCellChanged.onSelectCell(((GraphicalTable) selectGraphical).getCurrentClickCell());
                            return;
                        } else if (openClickTextFromShape && selectGraphical instanceof GraphicalShape) {
                            selectTextInsideShape();
                            return;
                        }
                        if (onGraphicalChanged != null && null != selectGraphical) {
                            onGraphicalChanged.onSelectSwitch(selectGraphical);
                        }
                    } else {
                        // A quick second press on a table reports the cell every time, but it
                        // raises the double-click callback only when both presses fall inside the
                        // cell's content rect.
                        if (selectGraphical instanceof GraphicalTable) {
                            if (onTableCellChanged != null) {
                                GraphicalTable selectGraphical = (GraphicalTable) this.selectGraphical;
                                onTableCellChanged.onSelectCell(selectGraphical.getCurrentClickCell());
                                RectF rectF = selectGraphical.getCurrentClickCell().getCellContentRectF(selectGraphical.getLineWidth());
                                //两次点击都在单元格内容区域内才算双击
                                if (rectF.contains(endPoints.get(0).x, endPoints.get(0).y) && rectF.contains(endPoints.get(1).x, endPoints.get(1).y))
                                    onTableCellChanged.onCellDoubleClick(selectGraphical.getCurrentClickCell());
                            }
                            return;
                        } else if (null != selectGraphical) {
                            if (null != doubleClick)
                                doubleClick.onItemDoubleClick(selectGraphical);
                        }
                    }
                } else selectOne();
            } else selectOne();
        } else if (status == STATUS_BATCH_SELECT) {
            // In batch mode a slow second press falls back to selectOne. A quick one acts as a
            // double click on the selected item under the point, and that item becomes
            // selectGraphical.
            long duration = downTimes.get(1) - downTimes.get(0);
            if (duration > TIME_SPACING_BETWEEN_DOUBLE_CLICK) selectOne();
            else {
                for (int i = 0; i < selectGraphics.size(); i++) {
                    BaseGraphical graphical = selectGraphics.get(i);
                    int measure = graphical.pointInGraphical(downPoints.get(1), scene);
                    if ((measure & 0x10) == 16) {
                        List<PointF> pointFs = graphical.clickArea(downPoints, scene);
                        selectGraphical = graphical;
                        if (graphical instanceof GraphicalTable) {
                            if (onTableCellChanged != null) {
                                onTableCellChanged.onSelectCell(((GraphicalTable) graphical).getCurrentClickCell());
                                GraphicalTable selectGraphical = (GraphicalTable) graphical;
                                RectF rectF = selectGraphical.getCurrentClickCell().getCellContentRectF(selectGraphical.getLineWidth());
                                //两次点击都在单元格内容区域内才算双击
                                if (rectF.contains(pointFs.get(0).x, pointFs.get(0).y) && rectF.contains(pointFs.get(1).x, pointFs.get(1).y))
                                    onTableCellChanged.onCellDoubleClick(selectGraphical.getCurrentClickCell());
                            }
                        } else if (openClickTextFromShape && graphical instanceof GraphicalShape) {
                            selectTextInsideShape();
                        } else if (null != doubleClick) {
                            doubleClick.onItemDoubleClick(graphical);
                        }
                    } else {
                        selectOne();
                    }
                }
            }
        }
    }

}
