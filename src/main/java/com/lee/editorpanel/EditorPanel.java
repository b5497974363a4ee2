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
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import com.lee.editorpanel.item.GraphicalBarcode;
import com.lee.editorpanel.item.GraphicalDate;
import com.lee.editorpanel.item.GraphicalImage;
import com.lee.editorpanel.item.GraphicalLine;
import com.lee.editorpanel.item.GraphicalQRCode;
import java.util.ArrayList;
import android.util.Log;
import com.lee.editorpanel.utils.GraphicalUtils;
import com.lee.editorpanel.utils.ImageUtils;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lee.editorpanel.auth.EditorPanelAuth;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * The view works in two coordinate spaces: element coordinates, in which the label spans
 * 0..widthInPx by 0..heightInPx, and screen coordinates, in which scene.getCurrentRect() places
 * and scales that area. onDraw maps element space to the screen by translating to the current rect
 * and scaling by its size over the original rect, and touch deltas are divided by the scene scale
 * before they move elements.
 */
public class EditorPanel extends View {

    /**
     * Callbacks for the host's property panel. onSelectSwitch receives the new current element or
     * null; onSelectionAction receives an action code such as 5 for a corner resize or 7 when auto
     * font size is switched on; onSelectionChange receives an error string, or null after a
     * geometry change that fits.
     */
    public interface OnGraphicalChanged {
        void onSelectSwitch(BaseGraphical graphical);

        void onSelectionAction(BaseGraphical graphical, int action);

        void onSelectionChange(BaseGraphical graphical, String error);
    }

    /** 切换场景，平移缩放 */
    public interface OnSceneChangeListener {
        /**
         * Called after every pinch step that replaces the scene's current rect, with or without a
         * selection.
         */
        void onSceneScale(Scene scene);

        /**
         * Called whenever a one-finger drag offsets the scene instead of moving an element, for
         * example when the drag started off the selection or on a locked element's surroundings.
         */
        void onSceneTranslate(Scene scene);
    }

    /**
     * Told after each draw with a selection whether DrawBound is currently showing its dash guide,
     * so the host can mirror the ruler state.
     */
    public interface OnRulerStateChangeListener {
        void onRulerStateChange(boolean show);
    }

    /**
     * onSelectLockCannotMoveTip fires when a drag starts on a locked element, in single mode for
     * the selection and in batch mode for any locked member under the finger; the element then
     * stays where it is.
     */
    public interface OnLockChangeListener {
        void onSelectLock(BaseGraphical graphical);

        void onSelectLockCannotMoveTip();
    }

    /**
     * Table hooks: onSelectCell follows a tap on a table, and onCellDoubleClick fires only when
     * both of the last two taps fall inside the clicked cell's content rect, measured after the
     * table's line width is taken off.
     */
    public interface OnTableCellChanged {
        void onCellDoubleClick(Cell cell);

        void onSelectCell(Cell cell);
    }

    /**
     * Fired on a quick second tap (500 ms or less after the previous press) on an already selected
     * non-table element, unless shape pass-through is on and the element is a shape.
     */
    public interface OnItemDoubleClick {
        void onItemDoubleClick(BaseGraphical graphical);
    }

    /**
     * Host hooks for the undo history: actionQuash and actionRecover run after a snapshot has been
     * restored, saveAction after a new snapshot has been recorded.
     */
    public interface OnActionListener {
        void actionClear();

        void actionQuash();

        void actionRecover();

        void saveAction();
    }

    public static final String TAG = "EditorPanel";

    /**
     * Values for the action field. onActionDown sets 1 (tap) or 3, 4, 5 (width, height or corner
     * handle of the selection), moveCheck turns a tap into 2 (drag) after 100 ms, and a second
     * finger sets 6 (pinch). The touch code compares against the literal numbers, so these
     * constants must keep their values.
     */
    public static final int ACTION_CLICK = 1;
    public static final int ACTION_MOVE = 2;
    public static final int ACTION_DRAG_X = 3;
    public static final int ACTION_DRAG_Y = 4;
    public static final int ACTION_DRAG_XY = 5;
    /**
     * 缩放
     */
    public static final int ACTION_ZOOM = 6;
    /**
     * Sent through onSelectionAction the first time a text element is corner-resized, at the
     * moment auto font size and auto line wrap are switched on for it.
     */
    public static final int ACTION_SHOW_AUTO_FONT_SIZE = 7;
    /**
     * Error string checkSelection passes to onSelectionChange when the single selection is larger
     * than the canvas in either direction and cannot be pushed back inside.
     */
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
     * Zoom limits for the scene, compared in checkSceneScale against the area of the current rect
     * over the area of the original rect rather than a per-side factor; an area ratio of 0.3 is
     * about 0.55 per side and 6 about 2.45 per side.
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
    /**
     * Identity hash of the constructor's context. Bus payloads carry the same key, so several
     * panels can listen on the same global channels and each reacts only to events meant for it;
     * panels built from the same context share the key.
     */
    private final int contextKey;

    /** 最大宽度 */
    private float maxWidth;
    /** 最大高度 */
    private float maxHeight;
    /** 宽度比例 */
    private float maxWidthRatio;
    /** 高度比例 */
    private float maxHeightRatio;
    /**
     * 矩形圆角
     */
    private float cornerRadius = 10f;

    /**
     * 当前操作
     */
    private int action;//当前GraphicalList的操作
    // 页面属性
    /**
     * 属性设置
     */
    /**
     * 当前的模板属性
     */
    private TagAttribute attribute;
    /**
     * 选中的主点
     */
    private PointF mainPoint;
    /**
     * 选中的副点
     */
    private PointF minorPoint;
    /**
     * 移动点
     */
    private PointF movePoint;
    /*=================================图形-表格====================================================*/

    /*=================================画笔====================================================*/
    /**
     * 缓存的坐标点
     */
    /**
     * 缓存点
     */
    private PointF cachePoint;
    //控制画布缩放
    /**
     * 场景对象
     */
    /**
     * 整个场景
     */
    private Scene scene;//场景 背景
    /**
     * 判断器
     */
    private DrawBound drawBound;

    /**
     * Created by resetFitCenter and drawn over the elements only when showFloatDrawable is true;
     * onDraw dereferences it without a null check, so resetFitCenter must have run before the flag
     * is turned on.
     */
    private FloatDrawable floatDrawable;
    // 放大时，是否需要显示放大图片
    /**
     * 是否显示drawable
     */
    private boolean showFloatDrawable = false;

    /**
     * Starts true and changes only in refreshAuthState. When false, onDraw paints the notice
     * instead of the label, touch events are swallowed, and addGraphical, setGraphics,
     * setAttribute and getRedrawBitmap(double) return early.
     */
    private boolean authorized = true;
    /**
     * Second line of the notice painted by drawUnauthorized; it is skipped when null or empty.
     */
    private String unauthorizedReason; // </editor-fold>
    /**
     * 未授权提示文字画笔
     */
    private Paint authPaint;
    //内容数据
    //内容集合
    /**
     * 所有加在Scene里的元素都放到graphics里
     */
    /*=================================图形====================================================*/
    /**
     * 当前面板展示的图形集
     */
    /**
     * 图形集合
     */
    /**
     * 画布上的物体
     */
    private List<BaseGraphical> graphics;

    /**
     * 内容变化时刷新视图
     */
    private final Observer<Object> changeObserver = o -> {
        if (!isEventForThisPanel(o)) return;
        // Any element change on the bus marks the panel dirty, so isChange() reports unsaved edits
        // until setGraphics or the host clears the flag.
        setChange(true);
        this.invalidate();
    };

    /**
     * 尺寸变化时检测选中物体并刷新视图
     */
    private final Observer<Object> sizeObserver = o -> {
        if (!isEventForThisPanel(o)) return;
        setChange(true);
        // checkSelection either reports an oversized selection as ERROR_GRAPHICAL_OUT_OF_SITE or
        // nudges a fitting one back inside the canvas before the redraw.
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
                // Data type 1 is treated as non-paged everywhere in this class
                // (addIncrementalGraphical skips it), so the element leaves the paging list; any
                // other type joins it, once only. The bound copies are rebuilt afterwards because
                // elements bound to this one copy its data type and source.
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
            // Bound copies are rebuilt only when some live element actually binds to the element
            // named in the event, so bind events for unrelated elements cost no rebuild and no
            // redraw.
            if (getBindGraphicsByGraphics(bindEvent.getId()).isEmpty()) return;
            changeBindGraphical();
            setChange(true);
            this.invalidate();
        }
    };

    //删除的元素列表
    //内容待删除集合
    // <editor-fold defaultstate="collapsed" desc="变量">
    private List<BaseGraphical> deleteGraphics;
    //增量元素集合
    /**
     * 数据类型不为1的自增物体
     */
    private List<BaseIncrementalGraphical> increasingGraphics;
    //关联的集合
    private List<BaseGraphical> bindGraphics;
    /**
     * 是否检测物体超出画布范围
     */
    private boolean checkOutside;
    /**
     * 是否可编辑
     */
    private boolean editable;// 判断当前EditorPanel是否可编辑
    private Ruler topRuler;
    /** 左标尺, 上标尺 */
    private Ruler leftRuler;
    /** 展示标尺 0:不展示 1:展示 */
    /**
     * 显示标尺
     */
    /**
     * 上面两个是否显示
     */
    private int showRuler;
    /**
     * 编辑模式显示类型
     */
    /**
     * 展示类型 1-print
     */
    private int showType;
    //1 单选 2 多选
    /**
     * 编辑模式：1-单选 2-多选
     */
    /**
     * 触屏状态
     */
    private int status;//0代表未选中任何，1代表选中单个，2代表选中多个
    //当前选择的内容
    /**
     * 选择的元素
     */
    /**
     * 选中的单个对象
     */
    /**
     * 选中的元素
     */
    /**
     * 单选状态下的选中物体
     */
    private BaseGraphical selectGraphical;
    //多选集合
    /**
     * 已选择的元素
     */
    /**
     * 选中的图形集合
     */
    /**
     * 批量选中状态下的多选物体
     */
    private List<BaseGraphical> selectGraphics;

    /** 内容是否经过变化 */
    /**
     * Set to true after a deletion.
     */
    // 0-闲置 3-recover

    /**
     * 是否发生改变
     */
    /**
     * 画布是否更改过数据
     */
    private boolean change;
    private OnActionListener onActionListener;
    /*=================================展示====================================================*/

    /*=================================图形-属性面板====================================================*/
    /**
     * 监听器
     */
    private OnGraphicalChanged onGraphicalChanged;
    private OnLockChangeListener lockChangeListener;
    private OnItemDoubleClick doubleClick;
    /*=================================图形-场景变化====================================================*/

    /*=================================图形-表格====================================================*/
    private OnTableCellChanged onTableCellChanged;
    /*=================================图形-属性面板====================================================*/

    /*=================================图形-场景变化====================================================*/
    private OnSceneChangeListener onSceneChangeListener;
    private OnRulerStateChangeListener onRulerStateChangeListener;
    //动作点递进存储
    /*=================================画笔====================================================*/

    /*==================================手势===================================================*/
    /**
     * 按下位置
     */
    private List<PointF> downPoints;
    /**
     * 按下时间
     */
    private List<Long> downTimes;
    //元素名称对应的打印内容
    private Map<String, List<PrintItem>> printData;

    /**
     * 画布的坐标点的实际大小
     */
    /**
     * 画布的宽度
     */
    private int widthInPx;
    /**
     * Canvas size in element units, computed by resetSize from the template's aspect ratio and the
     * max width and height limits. Element positions, the boundary checks, text size caps and the
     * output bitmap size are all measured against widthInPx and heightInPx.
     */
    private int heightInPx;
    /**
     * Context handed to every element constructor when mementos are turned back into elements, and
     * used for file access and dp conversion.
     */
    private Context mContext;
    //标尺是否以英寸显示
    private boolean isInch = false;
    /**
     * Index in actionStates of the snapshot that matches what is on screen; -1 until the first
     * saveAction. Undo moves it down, redo moves it up, and a save made after an undo truncates
     * every snapshot after it.
     */
    private int actionIdx = -1;
    /**
     * 当前状态 0默认状态 2撤销状态
     */
    private int actionState = 0;
    /*=================================手势===================================================*/

    /*=================================Action===================================================*/
    /**
     * 当前的动作列表
     */
    private List<Action> actionStates;
    /**
     * Reused point objects that make up downPoints as the previous and the latest press. They are
     * mutated in place, and moves overwrite downPoints.get(1) with the finger position, so later
     * code reads the position of the last handled event through it.
     */
    private PointF downPoint1;
    private PointF downPoint2;
    // 新增元素的序号，用作Graphic的name索引
    private int graphicalPosition = 0;

    //当前背景填充方式;
    private LabelBackgroundScaleType backgroundScaleType = LabelBackgroundScaleType.SCALE_TYPE_FILLING;

    //背景画布Bitmap
    /*=================================图形====================================================*/

    /*=================================展示====================================================*/
    /**
     * 背景图
     */
    private Bitmap backgroundImage;
    //背景画布缓存
    private Bitmap backgroundImageCache;

    /**
     * Copy of the canvas background bitmap handed to the scene, scaled down first when it is very
     * large; see setBackgroundCanvasImage.
     */
    private Bitmap backgroundCanvasImage;

    /**
     * 刷新控件
     */
    private boolean refresh = true;
    /**
     * When true, a tap on a selected shape passes the selection to a non-shape element lying under
     * the tap (selectTextInsideShape), both on a single tap in single mode and on a double tap in
     * batch mode.
     */
    private boolean openClickTextFromShape = true;
    /**
     * Single clip path reused by resetCanvasShape on every background draw instead of allocating a
     * new one.
     */
    private Path path = new Path();
    private int baseColor = -16776961;
    /** 缩放圆半径 */
    private int scaleCircleRadius = 20;
    /** table的编辑态下选中的cell的透明度 */
    private int cellAlpha = 10;
    /** 是否显示选中线 */
    /**
     * 是否显示选中的边框线
     */
    private boolean showSelectLine = false;



    public EditorPanel(Context context) {
        this(context, null);
    }


    /**
     * Registers an element with the paging list when it is incremental with a data type other than
     * 1, saving its current content first so paging can later bring it back. Tables additionally
     * get the panel's highlight colour and selected-cell alpha. addGraphical, resetByMementos and
     * setGraphics all insert elements through this method, which keeps increasingGraphics
     * consistent with graphics.
     */
    private void addIncrementalGraphical(BaseGraphical graphical) {
        //判断是否为自增的物体
        if (graphical instanceof BaseIncrementalGraphical) {
            BaseIncrementalGraphical baseIncrementalGraphical = (BaseIncrementalGraphical) graphical;
            if (baseIncrementalGraphical.getDataType() != 1) {
                baseIncrementalGraphical.saveContent();
                increasingGraphics.add(baseIncrementalGraphical);
            }
            // Tables take the panel colour and cell alpha whatever their data type, so a table
            // loaded from a memento looks the same as one created in the editor.
            if (graphical instanceof GraphicalTable) {
                GraphicalTable graphicalTable = (GraphicalTable) graphical;
                graphicalTable.setBaseColor(baseColor);
                graphicalTable.setSelectCellColorAlpha(cellAlpha);
            }
        }
    }

    /**
     * A fixed ruler mode overrides the finger state: mode 1 shows both rulers and mode 2 hides
     * them. In mode 0 the rulers appear only while a finger drags, which onTouchEvent signals with
     * true on move events and false on every other event.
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
     * Limits a horizontal move so the selection stays within 0..widthInPx when checkOutside is on;
     * otherwise dx passes through. In single mode a move that would push the right edge past the
     * canvas becomes exactly the distance to that edge, and a move past the left edge stops at x
     * 0. Example: endX 780 on an 800-wide canvas with dx 50 returns 20. In batch mode the rule is
     * all or nothing: if any member would leave the canvas, the whole group gets 0.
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
                        return widthInPx - selectGraphical.getMeasure().getEndX();
                    }
                    // Reached only when the right edge stays inside; example: startX 10 with dx
                    // −30 returns −10, so the element stops flush with the left edge.
                    if (selectGraphical.getMeasure().getStartX() + dx < 0) {
                        actualDx = -selectGraphical.getMeasure().getStartX();
                    }
                }
            } else if (status == STATUS_BATCH_SELECT) {
                // One member that would cross either side blocks the horizontal move for the whole
                // group, keeping the members' relative positions intact.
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
     * Vertical counterpart of checkMoveDx against 0..heightInPx: a single element is clamped to
     * the edge it would cross (startY 10 with dy −30 gives −10), and a batch move is cancelled
     * when any member would leave the canvas.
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
                        return heightInPx - selectGraphical.getMeasure().getEndY();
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
        // In single mode a press counts when it landed on the selected element (bit 0x10 of
        // pointInGraphical) or when a resize handle was grabbed; in batch mode any element under
        // the press counts, checked from the top of the drawing order down. onTouchEvent uses the
        // result on release to decide whether the finished gesture deserves an undo snapshot.
        if (status == STATUS_SINGLE_SELECT) {
            if (selectGraphical == null) return false;
            int point = this.selectGraphical.pointInGraphical(downPoints.get(1), scene);
            if (((point & 0x10) != 16) && (action != ACTION_DRAG_X && action != ACTION_DRAG_Y && action != ACTION_DRAG_XY))
                return false;
            return true;
        } else if (status == STATUS_BATCH_SELECT) {
            if (action == ACTION_DRAG_X || action == ACTION_DRAG_Y || action == ACTION_DRAG_XY) {
                return true;
            }
            for (int i = graphics.size() - 1; i >= 0; i--) {
                BaseGraphical graphical = graphics.get(i);
                int point = graphical.pointInGraphical(downPoints.get(1), scene);
                if ((point & 0x10) == 16)
                    return true;
            }
        }
        return false;
    }

    /**
     * Counts onDraw passes for the debug log only.
     */
    int refreshCount = 0;

    /**
     * Applied in onDraw when showType is 0 to turn on anti-aliasing and bitmap filtering for
     * on-screen drawing; other show types draw with the default filter.
     */
    DrawFilter drawFilter = new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.FILTER_BITMAP_FLAG);





    /**
     * Pinch zoom of the scene about the finger midpoint. The per-side factor is the square root of
     * newArea / originArea; with the finger distances onActionMove passes in, a spread from 100 to
     * 144 px gives sqrt(1.44) = 1.2 per side. The new rect keeps the pivot at the same screen
     * position, then the resulting area ratio against the original rect is clamped to 0.3..6 by
     * rescaling about the same pivot, and the scene takes the new rect.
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
        // Keep the pivot fixed: its offset from the rect's left and top edges scales by the same
        // factor, so a pivot 50 px right of the old left edge ends 60 px right of the new one at
        // factor 1.2.
        newRect.left = pivotX - zoomOutWidth * widthDiff;
        newRect.top = pivotY - zoomOutHeight * heightDiff;
        newRect.right = newRect.left + widthWantTo;
        newRect.bottom = newRect.top + heightWantTo;

        // wantScale compares areas, so MIN_SCALE_VALUE and MAX_SCALE_VALUE limit the zoom as an
        // area ratio against the rect the scene started with.
        float wantScale = (widthWantTo * heightWantTo) / (originRect.width() * originRect.height());

        // 限制缩放比例在最小值和最大值之间
        if (wantScale < MIN_SCALE_VALUE) {
            // Rescale so the area ratio lands exactly on the limit; example: wantScale 0.2 gives a
            // per-side factor of sqrt(0.3 / 0.2) ≈ 1.22 and a final area ratio of 0.3. Right and
            // bottom are written as pivot plus size minus the scaled offset, which equals left
            // plus the new width.
            widthScale = (float) Math.sqrt(MIN_SCALE_VALUE / wantScale);
            widthWantTo = widthWantTo * widthScale;
            heightWantTo = heightWantTo * widthScale;
            zoomOutWidth = widthWantTo / currentRect.width();
            zoomOutHeight = heightWantTo / currentRect.height();
            newRect.left = pivotX - zoomOutWidth * widthDiff;
            newRect.top = pivotY - zoomOutHeight * heightDiff;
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
        // Runs after an element's size changes (sizeObserver), only in single mode with a
        // selection and a listener; without a listener it does nothing at all, not even
        // repositioning. When checkOutside is on and the element no longer fits, the error is
        // reported and the element is left where it is; otherwise it is pushed back inside and
        // reported with a null error.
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
        // Returns true when checkOutside is off. Otherwise only a single selection can pass: the
        // larger of dx and dy by magnitude, keeping its sign, is added to both width and height,
        // and both sums must stay within the canvas; batch mode and no selection return false.
        // Example: width 300, height 200, canvas 800 x 400, dx 150, dy 20: 450 and 350 both fit.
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
     * Limits a width change so the selected element is never wider than the canvas; example: width
     * 700 on an 800-wide canvas with dx 150 gives 100. With checkOutside on but no single
     * selection the change becomes 0, and with checkOutside off dx passes through.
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
     * Height counterpart of checkSizeDx: the result keeps the selection no taller than heightInPx,
     * is 0 without a single selection while checkOutside is on, and is dy unchanged when
     * checkOutside is off.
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
            // Same name and same slot in the list: equal content alone is enough, or more than
            // half of each rect covered by the other.
            if (Objects.equals(otherName, name) && otherText.getPositionInList() == text.getPositionInList()) {
                if (Objects.equals(otherContent, content)) {
                    return true;
                }
                if (otherRatio > 1.0 || ratio > 1.0 || otherRect.intersect(rect) && otherRatio > 0.5 && ratio > 0.5) {
                    return true;
                }
            }
            // Same slot but any name: the overlap rules alone decide.
            if (otherText.getPositionInList() == text.getPositionInList()
                    && (otherRatio > 1.0 || ratio > 1.0 || otherRect.intersect(rect) && otherRatio > 0.5 && ratio > 0.5)) {
                return true;
            }
            // Equal content needs only an intersection, whatever the names and slots.
            if (Objects.equals(otherContent, content) && otherRect.intersect(rect)) {
                return true;
            }
            // Equal text size needs identical rects, more than 0.6 overlap on both sides, or more
            // than 0.8 on either side.
            if (otherRect.intersect(rect) && otherText.getTextSize() == text.getTextSize()) {
                if (otherRect.contains(rect) && rect.contains(otherRect)) {
                    return true;
                }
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
            // A tap in single mode first lets an unselected element under the finger, searched
            // from the top of the drawing order down, take over the selection; only when no such
            // element exists is the tap treated as a repeat tap on the current selection.
            if (null != selectGraphical) {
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

                // The repeat tap must land on the selection itself; otherwise selectOne decides
                // what the tap hits, which can deselect. clickArea stores the positions of the
                // last two presses relative to the element.
                if ((selectGraphical.pointInGraphical(downPoints.get(1), scene) & 0x10) == 16) {
                    List<PointF> endPoints = selectGraphical.clickArea(downPoints, scene);
                    // downTimes holds the previous and current press times; more than 500 ms apart
                    // counts as a single tap, otherwise as a double tap.
                    long duration = downTimes.get(1) - downTimes.get(0);
                    // Single tap on the selection: a table reports the clicked cell, a shape may
                    // pass the selection to the element beneath it, and anything else re-announces
                    // the selection to the listener.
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
                        // Double tap: a table needs both taps inside the content rect of the
                        // clicked cell to report a cell double click; any other element goes
                        // straight to the double-click listener.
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
            // In batch mode a slow tap toggles the element under it through selectOne. A quick
            // double tap runs double-click handling for every selected member under the finger,
            // and selectGraphical is left pointing at the last one hit.
            long duration = downTimes.get(1) - downTimes.get(0);
            if (duration > TIME_SPACING_BETWEEN_DOUBLE_CLICK) selectOne();
            else {
                boolean hit = false;
                for (int i = 0; i < selectGraphics.size(); i++) {
                    BaseGraphical graphical = selectGraphics.get(i);
                    int measure = graphical.pointInGraphical(downPoints.get(1), scene);
                    if ((measure & 0x10) == 16) {
                        hit = true;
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
                    }
                }
                // A double tap that misses every selected member still toggles whatever element
                // lies under it.
                if (!hit) {
                    selectOne();
                }
            }
        }
    }

    /**
     * Even vertical gap for the selection: the span from the highest top to the lowest bottom
     * minus the sum of all heights, divided by the number of gaps. Example: three elements 20 high
     * spanning 0..100 give (100 − 60) / 2 = 20. The result is negative when elements overlap, and
     * callers make sure at least two are selected so the divisor is not zero.
     */
    private float getVerticalDistance() {
        float allHeight = 0;
        for (BaseGraphical selectGraphic : selectGraphics) {
            allHeight += selectGraphic.getMeasure().getHeight();
        }
        BaseGraphical top = selectGraphics.get(0);
        float minTop = top.getMeasure().getStartY();
        float maxBottom = top.getMeasure().getEndY();
        for (BaseGraphical point : selectGraphics) {
            if (point.getMeasure().getStartY() < minTop) {
                minTop = point.getMeasure().getStartY();
            }
            if (point.getMeasure().getEndY() > maxBottom) {
                maxBottom = point.getMeasure().getEndY();
            }
        }
        return (maxBottom - minTop - allHeight) / (selectGraphics.size() - 1.0F);
    }

    /**
     * Horizontal counterpart of getVerticalDistance; example: three elements 50 wide spanning
     * 0..250 give (250 − 150) / 2 = 50.
     */
    private float getDistance() {
        float allWidth = 0;
        for (BaseGraphical selectGraphic : selectGraphics) {
            allWidth += selectGraphic.getMeasure().getWidth();
        }
        BaseGraphical left = selectGraphics.get(0);
        float minLeft = left.getMeasure().getStartX();
        float maxRight = left.getMeasure().getEndX();
        for (BaseGraphical point : selectGraphics) {
            if (point.getMeasure().getStartX() < minLeft) {
                minLeft = point.getMeasure().getStartX();
            }
            if (point.getMeasure().getEndX() > maxRight) {
                maxRight = point.getMeasure().getEndX();
            }
        }
        return (maxRight - minLeft - allWidth) / (selectGraphics.size() - 1.0F);
    }
    /**
     * Picks the frame code passed to drawBound.draw for an element in single mode: 0 when
     * unselected, 17 for a selected element by default, 16 for text whose orientation is 2, 18 for
     * a line with orientation 0 and 19 for a line at 90 degrees.
     */
    private static int getBound(BaseGraphical selectGraphical) {
        int action = 0;
        if (selectGraphical.isSelect()) {
            action = 17;
            if (selectGraphical instanceof GraphicalText) {
                int orientation = ((GraphicalText) selectGraphical).getTextOrientation();
                if (orientation == 2) {//竖排的
                    action = 16;
                }
            } else if (selectGraphical instanceof GraphicalLine) {
                int orientation = ((GraphicalLine) selectGraphical).getLineOrientation();
                if (orientation == 0) {
                    action = 18;
                } else if (orientation == 90) {
                    action = 19;
                }
            }
        }
        return action;
    }

    /**
     * 从后往前找出按下位置所在的非图形元素
     */
    private BaseGraphical getDeepClickGraphical(List<BaseGraphical> graphicals) {
        // Used in batch mode to look beneath a shape: walks the given list from its end, which is
        // the top of the drawing order, and returns the first non-shape element under the latest
        // press, or null.
        for (int i = graphicals.size() - 1; i >= 0; i--) {
            BaseGraphical graphical = graphicals.get(i);
            int onAction = graphical.pointInGraphical(downPoints.get(1), scene);
            if ((onAction & 16) == 16 && !(graphical instanceof GraphicalShape)) {
                return graphical;
            }
        }
        return null;
    }

    // <editor-fold defaultstate="collapsed" desc="逻辑方法">

    private void initStatus() {

        // Creates every collection and helper the rest of the class dereferences without null
        // checks, so it must run before setBaseColor, which the constructor calls right after it.
        // The panel starts in single-select mode, editable, with boundary checks off and rulers in
        // automatic mode.
        drawBound = new DrawBound(getContext());
        scene = new Scene();

        mainPoint = new PointF();
        minorPoint = new PointF();
        cachePoint = new PointF();
        movePoint = new PointF();

        downTimes = new ArrayList<>();
        downPoints = new ArrayList<>();
        downPoint1 = new PointF();
        downPoint2 = new PointF();
        graphics = new ArrayList<>();
        bindGraphics = new ArrayList<>();
        deleteGraphics = new ArrayList<>();
        selectGraphics = new ArrayList<>();
        increasingGraphics = new ArrayList<>();
        actionStates = new ArrayList<>();
        attribute = new TagAttribute();

        status = 1;
        editable = true;
        refresh = true;
        checkOutside = false;
        change = false;
        showRuler = 0;

        // Paint for the two-line notice drawn by drawUnauthorized; its colour is set before each
        // line.
        authPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        authPaint.setTextSize(42);
    }

    private boolean isAuthorizedInternal() {
        return authorized;
    }

    private void onActionDown(MotionEvent event) {
        long downTime = System.currentTimeMillis();
        // Two-slot rolling buffers: downTimes keeps the previous and current press times,
        // downPoints the previous and current press positions. The very first press seeds a fake
        // previous press 2000 ms earlier and 5 px up and to the left, so the first tap can never
        // count as a double tap.
        if (downTimes.isEmpty()) {
            downTimes.add(downTime - 2000);
            downTimes.add(downTime);
        } else {
            if (downTimes.size() == 2) {
                downTimes.add(downTime);
                downTimes.remove(0);
            }
        }
        // Later presses shift the latest press into slot 0 and store the new one in slot 1,
        // reusing the same two point objects.
        if (downPoints.isEmpty()) {
            downPoint1.set(event.getX() - 5, event.getY() - 5);
            downPoint2.set(event.getX(), event.getY());
            downPoints.add(downPoint1);
            downPoints.add(downPoint2);
        } else {
            if (downPoints.size() == 2) {
                downPoint1.set(downPoint2.x, downPoint2.y);
                downPoint2.set(event.getX(), event.getY());
            }
        }
        // movePoint follows the finger during the gesture so scene panning works with per-event
        // deltas.
        movePoint.set(downPoints.get(1).x, downPoints.get(1).y);
        if (event.getPointerCount() == 2) {
            mainPoint.set(event.getX(0), event.getY(0));
            minorPoint.set(event.getX(1), event.getY(1));
        }
        // In single mode a press on a handle of the selection (pointInGraphical 18, 19 or 20)
        // starts a width, height or corner resize (actions 3, 4, 5); any other press, and every
        // press in batch mode, starts as a tap (action 1).
        if (status == 1) {
            if (selectGraphical != null) {
                int onAction = selectGraphical.pointInGraphical(downPoints.get(1), scene);
                switch (onAction) {
                    case 18:
                        action = 3;
                        break;
                    case 19:
                        action = 4;
                        break;
                    case 20:
                        action = 5;
                        break;
                    default:
                        action = 1;
                        break;
                }
            } else {
                action = 1;
            }
        } else if (status == 2) {
            action = 1;
        }
    }

    /**
     * Handles a one-finger drag. Deltas are measured from downPoints.get(1), which is reset to the
     * finger after each handled step, so every call moves by the increment since the previous
     * event; the deltas are clamped by checkMoveDx and checkMoveDy and then divided by the scene
     * scale. Example: a 30 px finger move at scene scale 1.5 moves the element 20 units.
     */
    private void moveCheck(MotionEvent event) {
        // With nothing selected in single mode the move is treated like a press that tries to
        // select.
        if (status == 1 && selectGraphical == null) {
            selectOne();
            return;
        }
        long moveTime = System.currentTimeMillis();
        float moveDx = event.getX() - downPoints.get(1).x;
        float moveDy = event.getY() - downPoints.get(1).y;
        moveDx = checkMoveDx(moveDx);
        moveDy = checkMoveDy(moveDy);
        // Only after 100 ms from the press does the gesture become a drag, so a quick tap does not
        // nudge the element; handle actions 3 to 5 are kept so a resize continues as one.
        if ((moveTime - downTimes.get(1)) > 100) {
            if (action != 3 && action != 4 && action != 5) {
                action = 2;
            }
            if (status == 1) {
                if (selectGraphical == null) {
                    return;
                }
                // A locked element never moves: dragging on it only shows the tip, while dragging
                // elsewhere pans the scene.
                if (selectGraphical.isLock()) {
                    int onAction = selectGraphical.pointInGraphical(downPoints.get(1), scene);
                    if ((onAction & 16) == 16) {
                        if (lockChangeListener != null) {
                            lockChangeListener.onSelectLockCannotMoveTip();
                        }
                    } else {
                        scene.offset(event.getX() - movePoint.x, event.getY() - movePoint.y);
                        if (onSceneChangeListener != null) {
                            onSceneChangeListener.onSceneTranslate(scene);
                        }
                    }
                } else {
                    // Whether the element moves or the scene pans depends on whether the last
                    // handled finger position lies on the element, not on where the finger is now.
                    int onAction = selectGraphical.pointInGraphical(downPoints.get(1), scene);
                    if ((onAction & 16) == 16) {
                        float dx = moveDx / scene.getScaleX();
                        float dy = moveDy / scene.getScaleY();
                        selectGraphical.move(dx, dy);
                    } else {
                        scene.offset(event.getX() - movePoint.x, event.getY() - movePoint.y);
                        if (onSceneChangeListener != null) {
                            onSceneChangeListener.onSceneTranslate(scene);
                        }
                    }
                }
                // Pushes the element back inside the canvas when checkOutside is on, then advances
                // the reference point so the next event yields a fresh delta.
                checkSelectPosition();
                downPoints.get(1).set(event.getX(), event.getY());
            }  else if (status == 2) {
                // In batch mode one locked member under the finger blocks the move for the whole
                // group; otherwise every member moves by the same delta when the finger is on any
                // unlocked member, or the scene pans when it is on none.
                boolean touchInGraphical = false;
                // 按在锁定的元素上时只提示，不移动
                boolean touchLocked = false;
                for (BaseGraphical selectGraphic : selectGraphics) {
                    int onAction = selectGraphic.pointInGraphical(downPoints.get(1), scene);
                    if (!selectGraphic.isLock()) {
                        if ((onAction & 16) == 16) {
                            touchInGraphical = true;
                        }
                    } else if ((onAction & 16) == 16) {
                        if (lockChangeListener != null) {
                            lockChangeListener.onSelectLockCannotMoveTip();
                        }
                        touchLocked = true;
                        break;
                    }
                }
                if (!touchLocked) {
                    if (touchInGraphical) {
                        for (BaseGraphical graphic : selectGraphics) {
                            float dx = moveDx / scene.getScaleX();
                            float dy = moveDy / scene.getScaleY();
                            graphic.move(dx, dy);
                        }
                    } else {
                        scene.offset(event.getX() - movePoint.x, event.getY() - movePoint.y);
                        if (onSceneChangeListener != null) {
                            onSceneChangeListener.onSceneTranslate(scene);
                        }
                    }
                }
                downPoints.get(1).set(event.getX(), event.getY());
            }
            // The listener receives selectGraphical even in batch mode, where it is the member
            // last touched, added or left over after a deselect.
            if (onGraphicalChanged != null) {
                onGraphicalChanged.onSelectionChange(selectGraphical, null);
            }
        } else {
            // Before the 100 ms threshold only a locked selection reacts (tip or, if the gesture
            // was already a drag, panning), and action returns to 1 so the gesture can still end
            // as a tap.
            if (selectGraphical != null) {
                if (selectGraphical.isLock()) {
                    if (action == 2) {
                        int onAction = selectGraphical.pointInGraphical(downPoints.get(1), scene);
                        if ((onAction & 16) == 16) {
                            if (lockChangeListener != null) {
                                lockChangeListener.onSelectLockCannotMoveTip();
                            }
                        } else {
                            scene.offset(event.getX() - movePoint.x, event.getY() - movePoint.y);
                            if (onSceneChangeListener != null) {
                                onSceneChangeListener.onSceneTranslate(scene);
                            }
                        }
                    }
                }
            }
            action = 1;
        }
    }

    /**
     * Renders the given elements into a new white ARGB bitmap after painting the label background,
     * shifting everything by dx, dy, and appends it to list. The size is the canvas size times dpi
     * plus one, truncated; example: 800 x 500 at 1.5 gives 1201 x 751. Elements must already be
     * scaled by the same factor, which getRedrawBitmapInternal does through ratio mementos. If the
     * canvas size is not set yet the view's measured size is used and stored.
     */
    private void getListPartBitmapInternal(double dpi, List<BaseGraphical> graphics, List<Bitmap> list, float dx, float dy) {
        if (widthInPx <= 0 || heightInPx <= 0) {

            widthInPx = getMeasuredWidth();
            heightInPx = getMeasuredHeight();
        }
        double scale = dpi;
        if (scale <= 0) {
            scale = 1;
        }
        // A dpi of 0 or less renders at scale 1.
        int width = (int) (widthInPx * scale + 1);
        int height = (int) (heightInPx * scale + 1);
        Bitmap findBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(findBitmap);
        canvas.drawColor(Color.WHITE);
        // The offset is applied between save and restore; the restore below uses the same test so
        // the two calls always pair up.
        if (dx != 0 || dy != 0) {
            canvas.save();
            canvas.translate(dx, dy);
        }
        RectF wholeRectF = new RectF();
        wholeRectF.set(0, 0, findBitmap.getWidth(), findBitmap.getHeight());
        resetCanvasBackground(canvas, wholeRectF);
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical findGraphical = graphics.get(i);
            findGraphical.onDraw(canvas);
            // showSelectLine is turned on only by getRedrawBitmap(page, selectIds), to outline
            // chosen elements in that output.
            if (showSelectLine) {
                if (findGraphical.isSelect()) {
                    drawBound.setGraphical(findGraphical);
                    drawBound.draw(canvas, 16, scene);
                }
            }
            // 镜像处理
            if (findGraphical.getMirrorType() == 2) {
                canvas.save();
                canvas.rotate(180, findBitmap.getWidth() / 2f, findBitmap.getHeight() / 2f);
                findGraphical.onDraw(canvas);
                canvas.restore();
            }
        }
        if (dx != 0 || dy != 0) {
            canvas.restore();
        }
        list.add(findBitmap);
    }

    /**
     * Same rendering as getListPartBitmapInternal but without an offset and without a white fill,
     * so areas the background does not paint stay transparent. The background's shape clip stays
     * in force while the elements are drawn.
     */
    private void getListPartBitmap(double dpi, List<BaseGraphical> graphics, List<Bitmap> list) {
        if (widthInPx <= 0 || heightInPx <= 0) {
            widthInPx = getMeasuredWidth();
            heightInPx = getMeasuredHeight();
        }
        double scale = dpi;
        if (scale <= 0) {
            scale = 1;
        }
        int width = (int) (widthInPx * scale + 1);
        int height = (int) (heightInPx * scale + 1);
        Bitmap findBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(findBitmap);
        RectF wholeRectF = new RectF();
        wholeRectF.set(0, 0, findBitmap.getWidth(), findBitmap.getHeight());
        resetCanvasBackground(canvas, wholeRectF);
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical findGraphical = graphics.get(i);
            findGraphical.onDraw(canvas);
            if (showSelectLine) {
                if (findGraphical.isSelect()) {
                    drawBound.setGraphical(findGraphical);
                    drawBound.draw(canvas, 16, scene);
                }
            }
            // 镜像处理
            if (findGraphical.getMirrorType() == 2) {
                canvas.save();
                canvas.rotate(180, findBitmap.getWidth() / 2f, findBitmap.getHeight() / 2f);
                findGraphical.onDraw(canvas);
                canvas.restore();
            }
        }
        list.add(findBitmap);
    }

    /**
     * Builds throwaway copies of every element from ratio mementos at the given scale, so
     * rendering never touches the live elements or their selection. Copies bound to another
     * element take that element's data settings, tables drop their cell selection, and copies are
     * split by whether they have a double colour. The first bitmap always holds all elements; when
     * any element has a double colour two more follow, one with only those elements and one with
     * the rest.
     */
    private List<Bitmap> getRedrawBitmapInternal(double dpi, float dx, float dy) {
        double scale = dpi;
        if (scale <= 0) {
            scale = 1;
        }
        List<BaseGraphical.BaseMemento> mementos = new ArrayList<>();
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical find = graphics.get(i);
            // getRatioMemento scales each element's geometry by the output scale before the copy
            // is made.
            mementos.add(find.getRatioMemento((float) scale));
        }
        List<BaseGraphical> copys = new ArrayList<>();

        // 先分为文字，和普通文字，如果有双色，就要用到
        List<BaseGraphical> doubleColorWhiteGraphicals = new ArrayList<>();
        List<BaseGraphical> doubleColorBlackGraphicals = new ArrayList<>();

        for (int i = 0; i < mementos.size(); i++) {
            BaseGraphical.BaseMemento memento = mementos.get(i);
            BaseGraphical copy = null;
            switch (memento.getMementoType()) {
                case 1:
                    copy = new GraphicalText(mContext);
                    break;
                case 2:
                    copy = new GraphicalShape(mContext);
                    break;
                case 3:
                    copy = new GraphicalImage(mContext);
                    break;
                case 4:
                    copy = new GraphicalBarcode(mContext);
                    break;
                case 5:
                    copy = new GraphicalQRCode(mContext);
                    break;
                case 6:
                    copy = new GraphicalLine(mContext);
                    break;
                case 7:
                    copy = new GraphicalDate(mContext);
                    break;
                case 8:
                    copy = new GraphicalTable(mContext);
                    break;
            }
            if (copy == null) {
                continue;
            }
            copy.resetByMemento(memento);
            // The bind target is looked up among the live elements, since the copies made so far
            // do not hold it.
            if (memento.getBindId() > 0) {
                BaseGraphical bindGraphical = getBindGraphical(graphics, memento.getBindId());
                if (bindGraphical != null) {
                    if (copy instanceof BaseIncrementalGraphical) {
                        BaseIncrementalGraphical indicator = (BaseIncrementalGraphical) bindGraphical;
                        BaseIncrementalGraphical indicator2 = (BaseIncrementalGraphical) copy;
                        getBaseIncrementalGraphical(indicator, indicator2);
                    }
                }
            }
            if (copy instanceof GraphicalTable) {
                ((GraphicalTable) copy).clearSelect();
            }
            // An element counts as double-colour when getDoubleColor is neither null nor empty.
            if (TextUtils.isEmpty(copy.getDoubleColor())) {
                doubleColorWhiteGraphicals.add(copy);
            } else {
                doubleColorBlackGraphicals.add(copy);
            }
            copys.add(copy);
        }
        List<Bitmap> originBitmaps = new ArrayList<>();
        getListPartBitmapInternal(scale, copys, originBitmaps, dx, dy);
        // 有双色，叠加，然后单独画出来
        if (!doubleColorBlackGraphicals.isEmpty()) {
            // Layer order matters to callers: index 1 holds the double-colour elements and index 2
            // the single-colour ones.
            getListPartBitmapInternal(scale, doubleColorBlackGraphicals, originBitmaps, dx, dy);
            getListPartBitmapInternal(scale, doubleColorWhiteGraphicals, originBitmaps, dx, dy);
        }

        return originBitmaps;
    }

    /**
     * Extracts one column of a sheet as a list with one entry per row, skipping row 0 when
     * ignoreHeaders is set and adding "" for rows too short to have the column. Example: rows
     * ["name"], ["a"], ["b", "c"] with ignoreHeaders give ["a", "b"] for column 0 and ["", "c"]
     * for column 1. A column of -1 yields an empty list.
     */
    private static List<String> getIncreaseData(String[][] datas, boolean ignoreHeaders, int col) {
        List<String> list = new ArrayList<>();

        if (col == -1) {
            return list;
        }

        int index = 0;
        for (String[] rowArray : datas) {
            if (!ignoreHeaders || index != 0) {
                if (rowArray.length <= col) {
                    list.add("");
                } else {
                    list.add(rowArray[col]);
                }
            }
            index++;
        }
        return list;
    }

    /**
     * 绑定后，进行相关处理
     *
     * @param originGraphical
     * @param graphical
     */
    private static BaseIncrementalGraphical getBaseIncrementalGraphical(BaseIncrementalGraphical originGraphical, BaseIncrementalGraphical graphical) {
        // Copies the data settings of originGraphical (content, sheet data, source list, table and
        // column, data type and header handling) onto graphical so both show the same source.
        // Event sending is switched off for the batch of setters and back on before a single
        // refresh at the end; the same graphical object is returned.
        graphical.setSendEvent(false);
        graphical.setContent(originGraphical.getContent());
        graphical.setExcelFileData(originGraphical.getExcelFileData());
        graphical.setDataSource(originGraphical.getDataSource());
        graphical.setExcelName(originGraphical.getExcelName());
        graphical.setTableName(originGraphical.getTableName());
        graphical.setColumnName(originGraphical.getColumnName());
        graphical.setDataType(originGraphical.getDataType());
        graphical.setColumnIndex(originGraphical.getColumnIndex());
        graphical.setShowColumnName(originGraphical.isShowColumnName());
        graphical.setNotPrintFirstLine(originGraphical.isNotPrintFirstLine());
        graphical.setSendEvent(true);
        graphical.refresh();
        return graphical;
    }

    /**
     * Unbinds every element bound to the removed element's id: its bind id becomes -1 and, if
     * incremental, its data type falls back to 1. Their merged copies are dropped from
     * bindGraphics, walking backwards so removals do not skip entries. Negative ids are ignored.
     */
    private void deleteBindGraphical(long bindId) {
        if (bindId < 0) {
            return;
        }
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);
            if (graphical.getBindId() == bindId) {
                graphical.setBindId(-1L);
                if (graphical instanceof BaseIncrementalGraphical) {
                    BaseIncrementalGraphical indicator = (BaseIncrementalGraphical) graphical;
                    indicator.setDataType(1);
                }
            }
        }
        // Copies in bindGraphics carry the target's id as their bind id comes from the bound
        // element's memento, so this pass removes the copies tied to the removed element.
        for (int i = bindGraphics.size() - 1; i >= 0; i--) {
            BaseGraphical graphical = bindGraphics.get(i);
            if (graphical.getBindId() == bindId) {
                bindGraphics.remove(i);
            }
        }
    }

    /**
     * Finds the element whose own id equals the bind id; negative ids never match and the first
     * match wins.
     */
    private BaseGraphical getBindGraphical(List<BaseGraphical> graphicals, long bindId) {
        if (bindId < 0) {
            return null;
        }
        for (BaseGraphical graphical : graphicals) {
            if (graphical.getId() == bindId) {
                return graphical;
            }
        }
        return null;
    }

    /**
     * Turns a memento back into a new element of the matching class (types 1 to 8 cover text,
     * shape, image, barcode, QR code, line, date and table) and shifts it down so it does not sit
     * on the original; an unknown type gives null.
     */
    private BaseGraphical copyByMemento(BaseGraphical.BaseMemento memento) {
        BaseGraphical copy = null;
        switch (memento.getMementoType()) {
            case 1:
                copy = new GraphicalText(mContext);
                break;
            case 2:
                copy = new GraphicalShape(mContext);
                break;
            case 3:
                copy = new GraphicalImage(mContext);
                break;
            case 4:
                copy = new GraphicalBarcode(mContext);
                break;
            case 5:
                copy = new GraphicalQRCode(mContext);
                break;
            case 6:
                copy = new GraphicalLine(mContext);
                break;
            case 7:
                copy = new GraphicalDate(mContext);
                break;
            case 8:
                copy = new GraphicalTable(mContext);
                break;
        }
        if (copy == null) {
            return null;
        }
        // The copy keeps the id it was created with (the last 8 digits of the current
        // milliseconds, moved past the previous one), so copies never share one.
        long id = copy.getId();
        copy.resetByMemento(memento);
        copy.setId(id);
        // Example: a copy of an element at y 40 with height 30 lands at y 80, leaving a 10-unit
        // gap below the original.
        copy.move(0, copy.getHeight() + 10);
        return copy;
    }

    /**
     * 是否为当前模板事件
     */
    private boolean isEventForThisPanel(Object event) {
        // Bus payloads are either the bare Integer context key or a BindEvent carrying it; any
        // other payload is ignored.
        if (event instanceof Integer) {
            return ((Integer) event) == contextKey;
        }
        if (event instanceof BindEvent) {
            return ((BindEvent) event).getContextKey() == contextKey;
        }
        return false;
    }

    /**
     * Angle in degrees between two finger lines, using atan((t1 − t2) / (1 + t1 · t2)) where each
     * t is dx / dy of one line; a vertical difference of 0 makes the tangent infinite.
     */
    private double getAngel(PointF main1, PointF sub1, PointF main2, PointF sub2) {
        double moveTan1 = ((main1.x - sub1.x) * 1.0) / (main1.y - sub1.y);
        double moveTan2 = ((main2.x - sub2.x) * 1.0) / (main2.y - sub2.y);
        double moveAngel = Math.atan((moveTan1 - moveTan2) / (moveTan1 * moveTan2 + 1.0));
        moveAngel = Math.toDegrees(moveAngel);
        return moveAngel;
    }

    /**
     * Captures a complete undo snapshot: template attributes, scene position and zoom, mementos of
     * all elements, the single and batch selection, the deleted elements and the select mode.
     * saveAction compares it with the newest snapshot through Action.equals to skip duplicates.
     */
    private Action getActionState() {

        TagAttribute.MementoAttribute mementoAttribute = getAttribute().getMemento();
        List<BaseGraphical.BaseMemento> mementos = getMementos();
        BaseGraphical.BaseMemento selectMemento = getSelectMemento();

        List<BaseGraphical.BaseMemento> mementoSelects = getSelectMementos();
        List<BaseGraphical.BaseMemento> mementoDeletes = getDeleteMementos();
        Scene.MementoScene sceneMemento = getMementoScene();
        return new Action(status, mementoAttribute, sceneMemento, mementos, selectMemento,
                mementoDeletes, mementoSelects);
    }

    /**
     * Replaces the whole view with a white notice; the reason line is drawn only when one is
     * known.
     */
    private void drawUnauthorized(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        authPaint.setColor(Color.RED);
        canvas.drawText("EditorPanel 未授权", 40, 120, authPaint);
        authPaint.setColor(Color.DKGRAY);
        if (!TextUtils.isEmpty(unauthorizedReason)) {
            canvas.drawText(unauthorizedReason, 40, 180, authPaint);
        }
    } // </editor-fold>

    /*=================================Action===================================================*/

    /**
     * 撤销操作
     */
    public void actionQuash() {
        // actionState acts as a reentrancy guard: while a restore runs it is non-zero, so any
        // saveAction reached during the restore returns at once instead of recording a new
        // snapshot.
        if (actionState != 0) return;

        actionState = 2;

        // Undo steps to the previous snapshot; example: snapshots A, B, C with actionIdx 2 restore
        // B and leave actionIdx 1. At index 0 nothing is restored, but the listeners below are
        // still notified.
        if (actionIdx > 0) {
            Action action = actionStates.get(--actionIdx);
            resetActionState(action);
            invalidate();
        }

        if (onActionListener != null) {
            onActionListener.actionQuash();
        }
        // Re-announces the selection the snapshot restored; in batch mode the last member stands
        // for the group, and an empty selection is announced as null.
        if (onGraphicalChanged != null) {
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

    /**
     * Replaces the whole panel state from a snapshot. The order matters: setAttribute reloads the
     * background and resets the canvas size and scene, so the scene memento must be applied after
     * it; selection and deleted lists are matched against elements already in graphics by position
     * and name, so elements must be restored before them.
     */
    private void resetActionState(Action action) {
        TagAttribute.MementoAttribute mementoAttribute = action.getMementoAttribute();
        List<BaseGraphical.BaseMemento> graphicalMementos = action.getMementos();
        BaseGraphical.BaseMemento selectMemento = action.getSelectMemento();
        List<BaseGraphical.BaseMemento> selectMementos = action.getSelectMementos();
        List<BaseGraphical.BaseMemento> deleteMementos = action.getDeleteMementos();
        Scene.MementoScene mementoScene = action.getMementoScene();

        this.status = action.getStatus();

        // Clearing first means resetByMementos cannot mistake restored elements for existing ones
        // and skip them.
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
        // Paints the label background into rectF. A background image is used when it is enabled
        // for display (showType other than 1) or for printing (showType 1); the scene's canvas
        // bitmap, if shown, goes underneath it. Without an image the canvas bitmap alone is drawn,
        // rotated with the template, and without either the label shape is filled with the scene
        // paint. The shape clip stays in force until the caller restores the canvas: onDraw
        // restores right away, while the bitmap renderers keep it for the elements drawn next.
        int shapeType = attribute.getShapeType();
        if (attribute.isShowBackground() && backgroundImage != null && showType != 1
                || attribute.isPrintBackground() && backgroundImage != null && showType == 1) {
            if (scene.getBackgroundCanvas() != null && scene.isShowCanvas()) {
                Bitmap backgroundCanvas = scene.getBackgroundCanvas();
                resetCanvasShape(canvas, rectF, shapeType);
                canvas.drawBitmap(backgroundCanvas, null, rectF, null);
            }
            // The image is converted with the template's image type and rotated with the canvas on
            // every call, so each draw works on a fresh converted bitmap.
            Bitmap image = ImageUtils.convertImage(backgroundImage, getAttribute().getImageType());
            int canvasRotate = attribute.getCanvasRotate();
            if (canvasRotate != 0) {
                image = ImageUtils.rotateBitmap(image, canvasRotate);
            }
            resetCanvasShape(canvas, rectF, shapeType);
            canvas.drawBitmap(image, null, rectF, null);
            return;
        }

        // Without a background image the canvas bitmap is rotated here, whereas in the branch
        // above it is drawn unrotated beneath the rotated image.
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
            // Shape types: 0 rectangle, 1 rounded rectangle using cornerRadius, 2 oval; any other
            // value paints nothing.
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
        // Clips the canvas to the label outline: 8 dp rounded corners for type 1, independent of
        // cornerRadius, and an oval for type 2. Other types leave the canvas unclipped.
        if (shapeType == 1) {
            path.reset();
            path.addRoundRect(rectF, ImageUtils.dpToPx(mContext, 8), ImageUtils.dpToPx(mContext, 8), Path.Direction.CW);
            canvas.clipPath(path);
        } else if (shapeType == 2) {
            path.reset();
            path.addOval(rectF, Path.Direction.CW);
            canvas.clipPath(path);
        }
    }

    /**
     * Routes each move event by select mode, pointer count and the action chosen on the press;
     * events with more than two pointers are ignored. movePoint is updated at the end so pan
     * deltas are per event, except after a pinch with nothing selected, which returns early having
     * reset its own baseline.
     */
    private void onActionMove(MotionEvent event) {
        if (event.getPointerCount() > 2) return;

        switch (status) {
            case 1:
                if (event.getPointerCount() == 1) {
                    switch (action) {
                        // Tap gesture: with no selection, a finger within 20 px of the press tries
                        // to select, and beyond that it pans the scene; with a selection the drag
                        // logic in moveCheck takes over.
                        case 1:
                            if (selectGraphical == null) {
                                cachePoint.set(event.getX(), event.getY());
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
                        // Width handle: the horizontal delta since the last event, limited so the
                        // element never exceeds the canvas width, resizes it; the reference point
                        // advances even when the change was limited to 0.
                        case 3: {
                            float moveX = checkSizeDx(event.getX() - downPoints.get(1).x);
                            if (moveX != 0) {
                                selectGraphical.zoomX(moveX);
                                checkSelectPosition();
                            }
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
                        // Corner handle: resizes in both directions at once. Text gets auto font
                        // size and line wrap switched on the first time and the listener is told
                        // with code 7; every effective step is then reported with code 5 and the
                        // element is pushed back inside the canvas.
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
                                    // Text with align type 3 has auto font size switched back off
                                    // after every corner resize, so its font size stays fixed.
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
                    // A pinch always zooms the scene; the selection only decides whether the
                    // element is pushed back inside the canvas afterwards.
                    action = 6;
                    float moveX = Math.abs(event.getX(1) - event.getX(0)) - Math.abs(mainPoint.x - minorPoint.x);
                    float moveY = Math.abs(event.getY(1) - event.getY(0)) - Math.abs(mainPoint.y - minorPoint.y);
                    float oldDistance = GraphicalUtils.getPointDistance(mainPoint, minorPoint);
                    float newDistance = GraphicalUtils.getPointDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    // With nothing selected, zoom about the finger midpoint and reset the pinch
                    // baseline so the next event measures only the new change in spread.
                    if (selectGraphical == null) {
                        // 双指缩放场景
                        checkSceneScale(oldDistance, newDistance, (event.getX(0) + event.getX(1)) / 2,
                                (event.getY(0) + event.getY(1)) / 2);
                        mainPoint.set(event.getX(0), event.getY(0));
                        minorPoint.set(event.getX(1), event.getY(1));
                        if (onSceneChangeListener != null) {
                            onSceneChangeListener.onSceneScale(scene);
                        }
                        return;
                    }
                    checkSize(moveX, moveY);
                    float centerX = (event.getX(0) + event.getX(1)) / 2;
                    float centerY = (event.getY(0) + event.getY(1)) / 2;
                    checkSceneScale(oldDistance, newDistance, centerX, centerY);
                    if (onSceneChangeListener != null) {
                        onSceneChangeListener.onSceneScale(scene);
                    }
                    checkSelectPosition();
                    mainPoint.set(event.getX(0), event.getY(0));
                    minorPoint.set(event.getX(1), event.getY(1));
                }
                break;
            // In batch mode a single finger always goes to moveCheck, because action starts at 1
            // there; two fingers zoom the scene about their midpoint exactly as in single mode.
            case 2:
                if (event.getPointerCount() == 1) {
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
        movePoint.set(event.getX(), event.getY());
    }

    /**
     * Resets the pinch baseline when a second finger lands, so the first pinch step compares with
     * the spread at that moment and the zoom does not jump.
     */
    private void onActionPointDown(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            mainPoint.set(event.getX(0), event.getY(0));
            minorPoint.set(event.getX(1), event.getY(1));
        }
    }

    /**
     * Same baseline reset when a finger lifts while two are counted, so a later pinch starts from
     * the current spread.
     */
    private void onActionPointUp(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            mainPoint.set(event.getX(0), event.getY(0));
            minorPoint.set(event.getX(1), event.getY(1));
        }
    }

    /**
     * Ends a gesture that stayed a tap or a handle press (action 1, 3, 4 or 5). A release within
     * 300 ms and 20 px of the press is a click; a longer hold in place with action 1 moves the
     * selection to the topmost element under the finger through selectNext. Drags and pinches end
     * without changing the selection.
     */
    private void onActionUp(MotionEvent event) {
        long endTime = System.currentTimeMillis();
        cachePoint.set(event.getX(), event.getY());

        if (status == 1 || status == 2) {
            if (action == 1 ||
                    action == 3 ||
                    action == 4 ||
                    action == 5) {
                // Both tests are measured from downPoints.get(1) and downTimes.get(1), the latest
                // press, so a handle press that barely moved still counts as a click.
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

        // A selected barcode set to fit its width re-fits with an animation after every gesture,
        // including drags and resizes.
        if (selectGraphical != null && selectGraphical instanceof GraphicalBarcode) {
            GraphicalBarcode barcode = (GraphicalBarcode) selectGraphical;
            if (barcode.isFitWidth()) barcode.autoFitWidthWithAnim();
        }
    }

    /**
     * Hold-to-select: gives the selection to the topmost element under the press, which may be the
     * one already selected, and reports it, including the clicked cell of a table. Does nothing in
     * batch mode or without a current selection.
     */
    private void selectNext() {
        if (status != 1 || selectGraphical == null) return;
        for (int i = graphics.size() - 1; i >= 0; i--) {
            BaseGraphical graphical;
            try {
                graphical = graphics.get(i);
                int involve = graphical.pointInGraphical(downPoints.get(1), scene);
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

    /**
     * Core hit test behind taps. Single mode with nothing selected scans from the top element
     * down: a non-shape hit is selected at once, while a shape hit is selected provisionally and
     * the scan continues, so a non-shape element lying under the shape replaces it. Tables report
     * the clicked cell and a double click when both taps fall in its content rect.
     */
    private void selectOne() {
        switch (status) {
            case 1:
                // An empty hit leaves selectGraphical null and the listener is told null below.
                if (selectGraphical == null) {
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

                                    GraphicalTable table = (GraphicalTable) graphical;
                                    onTableCellChanged.onSelectCell(table.getCurrentClickCell());

                                    RectF contentRectF = table.getCurrentClickCell().getCellContentRectF(table.getLineWidth());
                                    if (contentRectF.contains(swipe.get(0).x, swipe.get(0).y)
                                            && contentRectF.contains(swipe.get(1).x, swipe.get(1).y)) {
                                        onTableCellChanged.onCellDoubleClick(table.getCurrentClickCell());
                                    }

                                }
                            }

                            // The first hit is taken; a shape keeps the scan going so an element
                            // beneath it can still win.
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
                    // With a selection, a press entirely off it (pointInGraphical 0; handles count
                    // as on it) deselects it, clears a table's cell selection and reruns the scan
                    // so the element under the finger can be picked in the same tap.
                    int involve = selectGraphical.pointInGraphical(downPoints.get(1), scene);
                    if ((involve & 0x10) == 0x10) {
                        // 时间间隔判定
                        long timeSpacing = downTimes.get(1) - downTimes.get(0);
                        if (timeSpacing > 500) {
                            // 点击区域判定 Swipe 为是否双击
                            selectGraphical.clickArea(downPoints, scene);
                        }
                    } else {
                        Log.e("EditorPanel", "point is outside");
                    }
                    involve = selectGraphical.pointInGraphical(downPoints.get(1), scene);
                    if (involve == 0) {
                        selectGraphical.setSelect(false);
                        if (selectGraphical instanceof GraphicalTable) {
                            ((GraphicalTable) selectGraphical).clearSelect();
                        }
                        selectGraphical = null;
                        selectOne();
                    }
                }

                if (onGraphicalChanged != null) {
                    onGraphicalChanged.onSelectSwitch(selectGraphical);
                }
                break;
            case 2:

                // Batch mode toggles one element per tap, the topmost under the press, except that
                // a shape with a non-shape element beneath it is skipped so the inner element is
                // toggled instead.
                for (int i = graphics.size() - 1; i >= 0; i--) {
                    BaseGraphical graphical = graphics.get(i);
                    int involve = graphical.pointInGraphical(downPoints.get(1), scene);
                    if ((involve & 0x10) == 0x10) {
                        // Only elements below index i in the drawing order are searched, which are
                        // the ones lying beneath the shape.
                        List<BaseGraphical> subList = graphics.subList(0, i);
                        BaseGraphical clickGraphical = getDeepClickGraphical(subList);
                        // 图形下有更深一层的对象时跳过该图形
                        if (graphical instanceof GraphicalShape && clickGraphical != null) {
                            continue;
                        }

                        graphical.setSelect(!graphical.isSelect());

                        if (graphical.isSelect()) {
                            if (selectGraphics.contains(graphical)) return;
                            selectGraphics.add(graphical);
                        } else {
                            selectGraphics.remove(graphical);
                            // After removing a member, selectGraphical falls back to the most
                            // recently added remaining one; when the group becomes empty it keeps
                            // its previous value.
                            if (!selectGraphics.isEmpty()) {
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
     * Tap on a selected shape with pass-through on: scans from the top for a non-shape element
     * under the tap and moves the selection to it, notifying the listener. A table met on the way
     * is marked selected and reports its clicked cell and, if both taps hit its content rect, a
     * double click.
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
                            // The new element is marked first; clearSelect then deselects only the
                            // old shape and empties selectGraphics, and the reference is replaced
                            // last.
                            graphical.setSelect(true);
                            clearSelect();
                            selectGraphical = graphical;
                            if (onGraphicalChanged != null)
                                onGraphicalChanged.onSelectSwitch(graphical);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 添加元素到画布，并设为选中
     *
     * @param graphical graphical
     */
    public void addGraphical(BaseGraphical graphical) {
        // Inserting always makes the new element the current one. Each element gets the next
        // position number and a default name built from it (the third element added gets position
        // 2 and name Graphical_2), text is capped to the canvas size, the element takes the
        // current show type and is registered for paging when incremental.
        if (!isAuthorizedInternal()) {
            Log.w("EditorPanel", "addGraphical blocked: unauthorized");
            return;
        }
        // 加入时默认设置position值为同样统一序号
        graphical.setPositionInList(graphicalPosition);
        // 加入时默认设置name为Graphical_[graphicalPosition]
        graphical.setName("Graphical_" + graphical.getPositionInList());
        // 文本元素的最大宽高限制为画布大小
        if (graphical instanceof GraphicalText) {
            ((GraphicalText) graphical).setMaxWidth(widthInPx);
            ((GraphicalText) graphical).setMaxHeight(heightInPx);
        }
        graphical.setShowType(showType);
        graphics.add(graphical);
        addIncrementalGraphical(graphical);
        change = true;

        // Batch mode adds the element to the group without touching the other members; single mode
        // deselects the previous element first.
        if (status == 2) {
            //多选模式-加入已选择列表
            selectGraphics.add(graphical);
        } else {
            //单选模式-取消之前选中的元素
            if (selectGraphical != null) {
                selectGraphical.setSelect(false);
            }
        }
        selectGraphical = graphical;
        selectGraphical.setSelect(true);
        //通知选中切换
        if (onGraphicalChanged != null) {
            onGraphicalChanged.onSelectSwitch(selectGraphical);
        }
        //完成一系列动作后postion++
        graphicalPosition++;

        // The undo snapshot is taken last, after the selection and position counter are updated,
        // so it records the new element as selected.
        invalidate();

        //最后存储顺序状态
        saveAction();
    }

    /**
     * 在指定屏幕坐标系点加入元素，自动转换到画布坐标
     */
    public void addGraphicalAtScreenPoint(BaseGraphical graphical, float screenX, float screenY) {
        // Converts the screen point through the scene's current zoom and offset, so the element's
        // moveTo position is the canvas point shown under that screen position.
        PointF canvasPoint = convertScreenToCanvas(screenX, screenY);
        graphical.moveTo(canvasPoint.x, canvasPoint.y);
        addGraphical(graphical);
    }

    /**
     * 对齐单个元素到画布中心
     */
    public void alignGraphicalToCenter(BaseGraphical graphical) {
        // Uses the canvas width and height in canvas units, so the centre is measured from 0.
        // Example: width 800 and element width 200 give x = 300.
        float centerX = widthInPx / 2f;
        float centerY = heightInPx / 2f;
        graphical.moveTo(
                centerX - graphical.getMeasure().getWidth() / 2f,
                centerY - graphical.getMeasure().getHeight() / 2f
        );
        invalidate();
    }

    /**
     * Stacks every element, not only the selection, on the canvas centre; no undo snapshot is
     * saved.
     */
    public void alignGraphicsToCenter() {
        float centerX = widthInPx / 2f;
        float centerY = heightInPx / 2f;
        for (BaseGraphical graphical : graphics) {
            graphical.moveTo(
                    centerX - graphical.getMeasure().getWidth() / 2f,
                    centerY - graphical.getMeasure().getHeight() / 2f
            );
        }
        invalidate();
    }

    /**
     * 对齐选中的元素（左对齐）
     */
    public boolean alignSelectionLeft() {
        // One element, either the single selection or the only batch member, moves to x 0, with
        // shapes inset by half their line width. With several members every element moves to the
        // leftmost start among them, shapes again inset by half their line width. Returns false
        // when nothing is selected.
        if (status == 1) {
            if (selectGraphical == null) return false;

            // Shapes are positioned half their line width in from the edge.
            if (selectGraphical instanceof GraphicalShape) {
                selectGraphical.moveTo(
                        ((GraphicalShape) selectGraphical).getLineWidth() / 2f,
                        selectGraphical.getMeasure().getStartY()
                );
            } else {
                selectGraphical.moveTo(
                        0,
                        selectGraphical.getMeasure().getStartY()
                );
            }

        } else {
            if (selectGraphics.isEmpty()) return false;

            if (selectGraphics.size() == 1) {
                BaseGraphical first = selectGraphics.get(0);
                if (first instanceof GraphicalShape) {
                    first.moveTo(
                            ((GraphicalShape) first).getLineWidth() / 2f,
                            first.getMeasure().getStartY()
                    );
                } else {
                    first.moveTo(
                            0,
                            first.getMeasure().getStartY()
                    );
                }
                return true;
            }

            // Several members align to the smallest start x among them rather than to the canvas
            // edge.
            float leftmost = selectGraphics.get(0).getMeasure().getStartX();
            for (BaseGraphical g : selectGraphics) {
                if (leftmost > g.getMeasure().getStartX()) {
                    leftmost = g.getMeasure().getStartX();
                }
            }
            for (BaseGraphical g : selectGraphics) {
                if (g instanceof GraphicalShape) {
                    g.moveTo(
                            ((GraphicalShape) g).getLineWidth() / 2f + leftmost,
                            g.getMeasure().getStartY()
                    );
                } else {
                    g.moveTo(
                            leftmost,
                            g.getMeasure().getStartY()
                    );
                }
            }
        }
        checkSelectPosition();
        invalidate();
        return true;
    }

    /**
     * 对齐选中的元素（右对齐）
     */
    public boolean alignSelectionRight() {
        // Right alignment against scene.getOriginRect().right: one element moves so its right side
        // touches it, shapes stopping half their line width short. Several members align their
        // right edges to the largest end x among them.
        if (status == 1) {
            if (selectGraphical == null) return false;

            if (selectGraphical instanceof GraphicalShape) {
                selectGraphical.moveTo(
                        scene.getOriginRect().right - ((GraphicalShape) selectGraphical).getLineWidth() / 2f - selectGraphical.getMeasure().getWidth(),
                        selectGraphical.getMeasure().getStartY()
                );
            } else {
                selectGraphical.moveTo(
                        scene.getOriginRect().right - selectGraphical.getMeasure().getWidth(),
                        selectGraphical.getMeasure().getStartY()
                );
            }

        } else if (status == 2) {
            if (selectGraphics.isEmpty()) return false;

            if (selectGraphics.size() == 1) {
                if (selectGraphics.get(0) instanceof GraphicalShape) {
                    selectGraphics.get(0).moveTo(
                            scene.getOriginRect().right - ((GraphicalShape) selectGraphics.get(0)).getLineWidth() / 2f - selectGraphics.get(0).getMeasure().getWidth(),
                            selectGraphics.get(0).getMeasure().getStartY()
                    );
                } else {
                    selectGraphics.get(0).moveTo(
                            scene.getOriginRect().right - selectGraphics.get(0).getMeasure().getWidth(),
                            selectGraphics.get(0).getMeasure().getStartY()
                    );
                }
                return true;
            }

            float rightmost = selectGraphics.get(0).getMeasure().getEndX();
            for (BaseGraphical g : selectGraphics) {
                if (rightmost < g.getMeasure().getEndX()) {
                    rightmost = g.getMeasure().getEndX();
                }
            }
            for (BaseGraphical g : selectGraphics) {
                if (g instanceof GraphicalShape) {
                    g.moveTo(
                            rightmost - ((GraphicalShape) g).getLineWidth() / 2f - g.getMeasure().getWidth(),
                            g.getMeasure().getStartY()
                    );
                } else {
                    g.moveTo(
                            rightmost - g.getMeasure().getWidth(),
                            g.getMeasure().getStartY()
                    );
                }
            }
        } else {
            return false;
        }
        checkSelectPosition();
        invalidate();
        return true;
    }

    /**
     * 对齐选中的元素（居中水平对齐）
     */
    public boolean alignSelectionMidHorizontal() {
        // One element is centred on the original rect's horizontal centre. Several members are
        // centred on the horizontal centre of the widest member, so the widest stays in place and
        // the first of equally wide ones wins.
        if (status == 1) {
            if (selectGraphical == null) return false;
            float sceneCenterX = scene.getOriginRect().centerX();
            selectGraphical.moveTo(
                    sceneCenterX - selectGraphical.getMeasure().getWidth() / 2f,
                    selectGraphical.getMeasure().getStartY()
            );
        } else if (status == 2) {
            if (selectGraphics.isEmpty()) return false;

            if (selectGraphics.size() == 1) {
                float sceneCenterX = scene.getOriginRect().centerX();
                selectGraphics.get(0).moveTo(
                        sceneCenterX - selectGraphics.get(0).getMeasure().getWidth() / 2f,
                        selectGraphics.get(0).getMeasure().getStartY()
                );
                return true;
            }

            // Widest is judged by getWidth while positions use getMeasure and getBound.
            float center = selectGraphics.get(0).getBound().centerX();
            BaseGraphical widestGraphical = selectGraphics.get(0);
            for (BaseGraphical g : selectGraphics) {
                if (g.getWidth() > widestGraphical.getWidth()) {
                    center = g.getBound().centerX();
                    widestGraphical = g;
                }
            }

            for (BaseGraphical g : selectGraphics) {
                g.moveTo(
                        center - g.getMeasure().getWidth() / 2f,
                        g.getMeasure().getStartY()
                );
            }
        } else {
            return false;
        }
        checkSelectPosition();
        invalidate();
        return true;
    }

    /**
     * 对齐选中的元素（居中垂直对齐）
     */
    public boolean alignSelectionMidVertical() {
        // One element is centred vertically on half the original rect's height, measured from 0.
        // Several members line up their vertical centres with that of the tallest member.
        if (status == 1) {
            if (selectGraphical == null) return false;
            selectGraphical.moveTo(
                    selectGraphical.getMeasure().getStartX(),
                    (scene.getOriginRect().height() - selectGraphical.getMeasure().getHeight()) / 2f
            );
        } else if (status == 2) {
            if (selectGraphics.isEmpty()) return false;

            if (selectGraphics.size() == 1) {
                selectGraphics.get(0).moveTo(
                        selectGraphics.get(0).getMeasure().getStartX(),
                        (scene.getOriginRect().height() - selectGraphics.get(0).getMeasure().getHeight()) / 2f
                );
                return true;
            }

            // The scan starts at index 1 because the first member is the initial candidate.
            float center = selectGraphics.get(0).getBound().centerY();
            BaseGraphical heightiestGraphical = selectGraphics.get(0);
            for (int i = 1; i < selectGraphics.size(); i++) {
                if (selectGraphics.get(i).getHeight() > heightiestGraphical.getHeight()) {
                    center = selectGraphics.get(i).getBound().centerY();
                    heightiestGraphical = selectGraphics.get(i);
                }
            }

            for (BaseGraphical g : selectGraphics) {
                g.moveTo(
                        g.getMeasure().getStartX(),
                        center - g.getMeasure().getHeight() / 2f
                );
            }
        } else {
            return false;
        }
        checkSelectPosition();
        invalidate();
        return true;
    }

    /**
     * 对齐选中的元素（底对齐）
     */
    public boolean alignSelectionBottom() {
        // Lines and shapes stop half their line width above the target. One element aligns to the
        // original rect's bottom; several align to the lowest end y among them.
        if (status == 1) {
            if (selectGraphical == null) return false;
            float sceneBottom = scene.getOriginRect().bottom;
            if (selectGraphical instanceof GraphicalLine) {
                selectGraphical.moveTo(
                        selectGraphical.getMeasure().getStartX(),
                        sceneBottom - selectGraphical.getMeasure().getHeight() - ((GraphicalLine) selectGraphical).getLineWidth() / 2f
                );
            } else if (selectGraphical instanceof GraphicalShape) {
                selectGraphical.moveTo(
                        selectGraphical.getMeasure().getStartX(),
                        sceneBottom - selectGraphical.getMeasure().getHeight() - ((GraphicalShape) selectGraphical).getLineWidth() / 2f
                );
            } else {
                selectGraphical.moveTo(
                        selectGraphical.getMeasure().getStartX(),
                        sceneBottom - selectGraphical.getMeasure().getHeight()
                );
            }
        } else if (status == 2) {
            if (selectGraphics.isEmpty()) return false;

            if (selectGraphics.size() == 1) {
                float sceneBottom = scene.getOriginRect().bottom;
                BaseGraphical selected = selectGraphics.get(0);
                if (selected instanceof GraphicalLine) {
                    selected.moveTo(
                            selected.getMeasure().getStartX(),
                            sceneBottom - selected.getMeasure().getHeight() - ((GraphicalLine) selected).getLineWidth() / 2f
                    );
                } else if (selected instanceof GraphicalShape) {
                    selected.moveTo(
                            selected.getMeasure().getStartX(),
                            sceneBottom - selected.getMeasure().getHeight() - ((GraphicalShape) selected).getLineWidth() / 2f
                    );
                } else {
                    selected.moveTo(
                            selected.getMeasure().getStartX(),
                            sceneBottom - selected.getMeasure().getHeight()
                    );
                }
                return true;
            }

            // Target bottom for several members is the largest end y in the group, so the lowest
            // member does not move unless it is a line or shape.
            float bottom = selectGraphics.get(0).getMeasure().getEndY();
            for (BaseGraphical g : selectGraphics) {
                if (bottom < g.getMeasure().getEndY()) {
                    bottom = g.getMeasure().getEndY();
                }
            }
            for (BaseGraphical g : selectGraphics) {
                if (g instanceof GraphicalLine) {
                    g.moveTo(
                            g.getMeasure().getStartX(),
                            bottom - g.getMeasure().getHeight() - ((GraphicalLine) g).getLineWidth() / 2f
                    );
                } else if (g instanceof GraphicalShape) {
                    g.moveTo(
                            g.getMeasure().getStartX(),
                            bottom - g.getMeasure().getHeight() - ((GraphicalShape) g).getLineWidth() / 2f
                    );
                } else {
                    g.moveTo(
                            g.getMeasure().getStartX(),
                            bottom - g.getMeasure().getHeight()
                    );
                }
            }
        } else {
            return false;
        }
        checkSelectPosition();
        invalidate();
        return true;
    }

    /**
     * 对齐选中的元素（间距对齐-水平）
     */
    public boolean alignSelectionHorizontal() {
        // Spreads centres evenly: after sorting by horizontal centre, the first and last members
        // stay and the others are centred at equal steps between their centres. Example: first and
        // last centres 0 and 300 with four members give steps of 100, so the middle two are
        // centred at 100 and 200. Sorting reorders selectGraphics itself.
        if (status != 2 || selectGraphics.size() < 2) return false;

        // 先按center-x排序
        Collections.sort(selectGraphics, (o1, o2) -> {
            float center01 = o1.getBound().centerX();
            float center02 = o2.getBound().centerX();
            return (int) (center01 - center02);
        });

        BaseGraphical first = selectGraphics.get(0);
        BaseGraphical last = selectGraphics.get(selectGraphics.size() - 1);
        float firstCenterX = first.getBound().centerX();
        float lastCenterX = last.getBound().centerX();

        // Step between centres; the size − 1 divisor is at least 1 because two members are
        // required.
        float itemDistance = Math.abs(firstCenterX - lastCenterX) / (selectGraphics.size() - 1);

        for (int i = 1; i < selectGraphics.size() - 1; i++) {
            BaseGraphical g = selectGraphics.get(i);
            g.moveTo(
                    i * itemDistance + firstCenterX - g.getMeasure().getWidth() / 2f,
                    g.getMeasure().getStartY()
            );
        }

        checkSelectPosition();
        invalidate();
        return true;
    }

    /**
     * 对齐选中的元素（间距对齐-垂直）
     */
    public boolean alignSelectionIsometric() {
        // Equalises the vertical gaps: after sorting by vertical centre, each middle member is
        // placed the even gap below its predecessor's bottom, and the first and last stay.
        // Example: three members 20 high spanning 0..100 give a gap of 20, so the middle one
        // starts at 40.
        if (status != 2 || selectGraphics.size() < 2) return false;

        Collections.sort(selectGraphics, (o1, o2) -> {
            float center01 = o1.getBound().centerY();
            float center02 = o2.getBound().centerY();
            return (int) (center01 - center02);
        });

        // The gap is computed once before any member moves, from the original top and bottom of
        // the group.
        float distance = getVerticalDistance();
        for (int i = 1; i < selectGraphics.size() - 1; i++) {
            BaseGraphical preG = selectGraphics.get(i - 1);
            BaseGraphical postG = selectGraphics.get(i);
            postG.moveTo(
                    postG.getMeasure().getStartX(),
                    preG.getMeasure().getEndY() + distance
            );
        }

        checkSelectPosition();
        invalidate();
        return true;
    }

    /**
     * 对齐选中的元素（间距对齐-水平，增大间距）
     *
     * @param distance 间距增量
     */
    public boolean alignSelectionIsometricHorizontalAdd(float distance) {
        // Widens every horizontal gap by distance. When the members do not overlap, each one after
        // the first is placed the current even gap plus distance after its predecessor's right
        // edge, chaining from the first. Example: widths 50, gap 10, distance 5: the second starts
        // at 65 and the third at 130. When they overlap, member i is simply shifted right by i ×
        // distance.
        boolean isSuccess = false;
        if (isMultiSelect() && status == 2 && selectGraphics.size() >= 2) {

            Collections.sort(selectGraphics, (o1, o2) -> {
                float center01 = o1.getBound().centerX();
                float center02 = o2.getBound().centerX();
                return (int) (center01 - center02);
            });

            float initialDistance = getDistance();
            isSuccess = true;

            for (int i = 1; i < selectGraphics.size(); i++) {
                BaseGraphical preG = selectGraphics.get(i - 1);
                BaseGraphical postG = selectGraphics.get(i);

                // A zero gap still uses the chaining branch here, unlike the subtracting variant.
                if (initialDistance >= 0) {
                    postG.moveTo(
                            preG.getMeasure().getEndX() + initialDistance + distance,
                            postG.getMeasure().getStartY()
                    );
                } else {
                    postG.moveTo(
                            postG.getMeasure().getStartX() + i * distance,
                            postG.getMeasure().getStartY()
                    );
                }
            }

            checkSelectPosition();
            invalidate();
            return isSuccess;

        }
        return isSuccess;
    }

    /**
     * 对齐选中的元素（间距对齐-水平，减小间距）
     *
     * @param distance 间距减量
     */
    public boolean alignSelectionIsometricHorizontalSub(float distance) {
        // Narrows every horizontal gap by distance, chaining from the first member; example:
        // widths 50, gap 10, distance 4 place the second at 56. With a gap of 0 or less, member i
        // is shifted left by i × distance instead.
        boolean isSuccess = false;
        if (isMultiSelect() && status == 2 && selectGraphics.size() >= 2) {

            Collections.sort(selectGraphics, (o1, o2) -> {
                float center01 = o1.getBound().centerX();
                float center02 = o2.getBound().centerX();
                return (int) (center01 - center02);
            });

            float initialDistance = getDistance();
            isSuccess = true;

            for (int i = 1; i < selectGraphics.size(); i++) {
                BaseGraphical preG = selectGraphics.get(i - 1);
                BaseGraphical postG = selectGraphics.get(i);

                // Strictly positive gaps only; touching members take the shifting branch.
                if (initialDistance > 0) {
                    postG.moveTo(
                            preG.getMeasure().getEndX() + initialDistance - distance,
                            postG.getMeasure().getStartY()
                    );
                } else {
                    postG.moveTo(
                            postG.getMeasure().getStartX() - i * distance,
                            postG.getMeasure().getStartY()
                    );
                }
            }

            checkSelectPosition();
            invalidate();
            return isSuccess;
        }
        return isSuccess;
    }

    /**
     * 对齐选中的元素（间距对齐-水平）
     */
    public boolean alignSelectionIsometricHorizontal() {
        // Horizontal counterpart of alignSelectionIsometric: members sorted by horizontal centre
        // get the even gap from getDistance after their predecessor, while the first and last
        // stay.
        if (status != 2 || selectGraphics.size() < 2) return false;

        Collections.sort(selectGraphics, (o1, o2) -> {
            float center01 = o1.getBound().centerX();
            float center02 = o2.getBound().centerX();
            return (int) (center01 - center02);
        });

        float distance = getDistance();
        for (int i = 1; i < selectGraphics.size() - 1; i++) {
            BaseGraphical preG = selectGraphics.get(i - 1);
            BaseGraphical postG = selectGraphics.get(i);
            postG.moveTo(
                    preG.getMeasure().getEndX() + distance,
                    postG.getMeasure().getStartY()
            );
        }

        checkSelectPosition();
        invalidate();
        return true;
    }

    /**
     * 对齐选中的元素（间距对齐-垂直，增大间距）
     *
     * @param distance 间距增量
     */
    public boolean alignSelectionIsometricAdd(float distance) {
        // Vertical version of alignSelectionIsometricHorizontalAdd: each member after the first is
        // placed the even vertical gap plus distance below its predecessor, or shifted down by i ×
        // distance when the members overlap.
        boolean isSuccess = false;
        if (isMultiSelect() && status == 2 && selectGraphics.size() >= 2) {

            Collections.sort(selectGraphics, (o1, o2) -> {
                float center01 = o1.getBound().centerY();
                float center02 = o2.getBound().centerY();
                return (int) (center01 - center02);
            });

            float initialDistance = getVerticalDistance();
            isSuccess = true;

            for (int i = 1; i < selectGraphics.size(); i++) {
                BaseGraphical preG = selectGraphics.get(i - 1);
                BaseGraphical postG = selectGraphics.get(i);

                if (initialDistance >= 0) {
                    postG.moveTo(
                            postG.getMeasure().getStartX(),
                            preG.getMeasure().getEndY() + initialDistance + distance
                    );
                } else {
                    postG.moveTo(
                            postG.getMeasure().getStartX(),
                            postG.getMeasure().getStartY() + i * distance
                    );
                }
            }

            checkSelectPosition();
            invalidate();
        }
        return isSuccess;

    }

    /**
     * 对齐选中的元素（间距对齐-垂直，减小间距）
     *
     * @param distance 间距减量
     */
    public boolean alignSelectionIsometricSub(float distance) {
        // First equalises the vertical gaps through alignSelectionIsometric, then moves the member
        // at sorted index i up by i × distance, so every gap shrinks by distance; example:
        // distance 5 moves the second member up 5 and the third up 10.
        boolean isSuccess = false;
        alignSelectionIsometric();
        if (isMultiSelect() && status == 2 && selectGraphics.size() >= 2) {

            Collections.sort(selectGraphics, (o1, o2) -> {
                float center01 = o1.getBound().centerY();
                float center02 = o2.getBound().centerY();
                return (int) (center01 - center02);
            });
            isSuccess = true;

            getVerticalDistance();
            for (int i = 1; i < selectGraphics.size(); i++) {
                BaseGraphical postG = selectGraphics.get(i);
                postG.moveTo(
                        postG.getMeasure().getStartX(),
                        postG.getMeasure().getStartY() - i * distance
                );
            }

            checkSelectPosition();
            invalidate();
        }
        return isSuccess;
    }

    /**
     * Centres horizontally on widthInPx / 2, preferring the batch list when it is not empty and
     * otherwise the single selection; it always redraws, even with nothing selected.
     */
    public void alignSelectionToMid() {
        float mid = widthInPx / 2f;

        if (!selectGraphics.isEmpty()) {
            for (BaseGraphical graphical : selectGraphics) {
                graphical.moveTo(mid - graphical.getMeasure().getWidth() / 2f, graphical.getMeasure().getStartY());
            }
        } else {
            if (selectGraphical != null) {
                selectGraphical.moveTo(mid - selectGraphical.getMeasure().getWidth() / 2f, selectGraphical.getMeasure().getStartY());
            }
        }

        checkSelectPosition();
        invalidate();
    }

    /**
     * Redo: advances actionIdx only when a later snapshot exists. Example: three snapshots with
     * actionIdx 1 restore snapshot 2; with actionIdx 2 the index is put back and nothing is
     * restored or notified. State 3 blocks saveAction while the restore runs.
     */
    public void actionRecover() {
        if (actionState != 0) {
            return;
        }

        actionState = 3;
        if (actionIdx < actionStates.size()) {
            actionIdx++;
            if (actionIdx == actionStates.size()) {
                actionIdx--;
                actionState = 0;
                return;
            }

            resetActionState(actionStates.get(actionIdx));
            invalidate();

            if (onActionListener != null) {
                onActionListener.actionRecover();
            }

            if (onGraphicalChanged != null) {
                if (status == 1) {

                    // 未选中任何元素时传null
                    if (selectGraphical != null) {
                        onGraphicalChanged.onSelectSwitch(selectGraphical);
                    } else {
                        onGraphicalChanged.onSelectSwitch(null);
                    }

                } else {
                    if (selectGraphics.size() > 0) {
                        onGraphicalChanged.onSelectSwitch(selectGraphics.get(selectGraphics.size() - 1));
                    } else {
                        onGraphicalChanged.onSelectSwitch(null);
                    }
                }
            }
        }
        actionState = 0;
    }



    /**
     * One element moves to y 0, lines and shapes sitting half their line width lower. Several
     * members align to the smallest start y among them, with the same inset for lines and shapes.
     */
    public boolean alignSelectionTop() {
        if (status == 1) {
            if (selectGraphical == null) {
                return false;
            }
            if (selectGraphical instanceof GraphicalLine) {
                selectGraphical.moveTo(selectGraphical.getMeasure().getStartX(), ((GraphicalLine) selectGraphical).getLineWidth() / 2.0F);
            } else if (selectGraphical instanceof GraphicalShape) {
                selectGraphical.moveTo(selectGraphical.getMeasure().getStartX(), ((GraphicalShape) selectGraphical).getLineWidth() / 2.0F);
            } else {
                selectGraphical.moveTo(selectGraphical.getMeasure().getStartX(), 0);
            }
        } else if (status == 2 && !selectGraphics.isEmpty()) {
            if (selectGraphics.size() == 1) {
                BaseGraphical graphical = selectGraphics.get(0);
                if (graphical instanceof GraphicalLine) {
                    graphical.moveTo(graphical.getMeasure().getStartX(), ((GraphicalLine) graphical).getLineWidth() / 2.0F);
                } else if (graphical instanceof GraphicalShape) {
                    graphical.moveTo(graphical.getMeasure().getStartX(), ((GraphicalShape) graphical).getLineWidth() / 2.0F);
                } else {
                    graphical.moveTo(graphical.getMeasure().getStartX(), 0);
                }
                return true;
            }
            // Top target for several members is the highest top in the group.
            float minY = selectGraphics.get(0).getMeasure().getStartY();
            for (BaseGraphical graphical : selectGraphics) {
                if (minY > graphical.getMeasure().getStartY()) {
                    minY = graphical.getMeasure().getStartY();
                }
            }
            for (BaseGraphical graphical : selectGraphics) {
                if (graphical instanceof GraphicalLine) {
                    graphical.moveTo(graphical.getMeasure().getStartX(), ((GraphicalLine) graphical).getLineWidth() / 2.0F + minY);
                } else if (graphical instanceof GraphicalShape) {
                    graphical.moveTo(graphical.getMeasure().getStartX(), ((GraphicalShape) graphical).getLineWidth() / 2.0F + minY);
                } else {
                    graphical.moveTo(graphical.getMeasure().getStartX(), minY);
                }
            }
        } else {
            return false;
        }
        checkSelectPosition();
        invalidate();
        return true;
    }

    public boolean alignSelectionVertical() {
        // Works on a sorted copy, so selectGraphics keeps its order. The centre of the member with
        // the highest top and that of the member with the lowest bottom set the range, and equal
        // steps are laid out between those two centres.
        if (status == 2 && selectGraphics.size() >= 2) {
            List<BaseGraphical> list = new ArrayList<>(selectGraphics);
            Collections.sort(list, (o1, o2) -> (int) (o1.getBound().top - o2.getBound().top));
            BaseGraphical g1 = list.get(0);
            Collections.sort(list, (o1, o2) -> (int) (o1.getBound().bottom - o2.getBound().bottom));
            BaseGraphical g2 = list.get(list.size() - 1);

            float startY = g1.getBound().centerY();
            float endY = g2.getBound().centerY();

            float spaceDistance = Math.abs(startY - endY) / (list.size() - 1);
            // Only elements at indexes 1 to size-2 of the sorted list are moved. The first and last
            // in that order stay where they are.
            for (int i = 1; i < list.size() - 1; i++) {
                BaseGraphical graphical = list.get(i);
                graphical.moveTo(graphical.getMeasure().getStartX(), i * spaceDistance + startY - graphical.getMeasure().getHeight() / 2.0F);
            }
            checkSelectPosition();
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Mirroring is offered for any selection that contains no table; batch mode also needs at
     * least two members.
     */
    public boolean canMirror() {
        if (isMultiSelect()) {
            if (status == 2 && selectGraphics.size() >= 2) {
                for (BaseGraphical graphical : selectGraphics) {
                    if (graphical instanceof GraphicalTable) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        if (selectGraphical == null) {
            return false;
        }
        return !(selectGraphical instanceof GraphicalTable);
    }

    /**
     * Undo needs a snapshot before the current one.
     */
    public boolean canQuash() {
        return actionIdx >= 1;
    }

    /**
     * Redo needs a snapshot after the current one; with actionIdx −1 and one snapshot this is true
     * until a saveAction or undo adjusts the index.
     */
    public boolean canRecover() {
        return actionIdx < actionStates.size() - 1;
    }

    /**
     * Every selected element must allow rotation; an empty batch selection counts as allowed,
     * while single mode needs a selection.
     */
    public boolean canRotate() {
        if (isMultiSelect()) {
            for (int i = 0; i < selectGraphics.size(); ++i) {
                if (!selectGraphics.get(i).getStatus().isRotate()) {
                    return false;
                }
            }
            return true;
        } else {
            return selectGraphical != null && selectGraphical.getStatus().isRotate();
        }
    }

    /**
     * Rebuilds bindGraphics from scratch: for each element with a positive bind id whose target
     * exists, mergeBindGraphical makes a detached copy of the element that takes the target's id
     * and the target's data settings. onDraw later finds the copy through getBindGraphical(long)
     * by the element's bind id and draws the element with the copy's content.
     */
    public void changeBindGraphical() {
        bindGraphics.clear();
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical item = graphics.get(i);
            if (item.getBindId() <= 0) {
                continue;
            }
            BaseGraphical bindGraphical = getBindGraphicalByGraphics(item.getBindId());
            if (bindGraphical == null) {
                continue;
            }
            BaseGraphical graphical = mergeBindGraphical(item, bindGraphical);
            if (graphical != null) {
                bindGraphics.add(graphical);
            }
        }
    }

    /**
     * Pushes edited print data back into the elements. Each printData key is matched to table
     * cells by "column_elementIndex_cellIndex" or the cell's own name, and to incremental elements
     * by "column_position" or the element's name; the match receives the contents of the items
     * still marked for printing. Example: column "sku" in cell 5 of the element at index 2 is
     * keyed "sku_2_5". Nothing happens before getPrintData has built the map.
     */
    public void changeDataSource() {
        if (this.printData == null) {
            return;
        }
        //元素名称关联对应的打印内容
        for (Map.Entry<String, List<PrintItem>> entry : printData.entrySet()) {
            String key = entry.getKey();
            List<PrintItem> printItems = entry.getValue();
            //获得模板中元素 将打印内容重设给对应的元素
            for (int i = 0; i < graphics.size(); i++) {
                BaseGraphical graphical = graphics.get(i);
                if (graphical instanceof GraphicalTable) {
                    GraphicalTable table = (GraphicalTable) graphical;
                    List<Cell> cells = table.getCells();
                    for (int j = 0; j < cells.size(); j++) {
                        Cell cell = cells.get(j);
                        //占位符类型的单元格以列名+元素序号+单元格序号或单元格名称匹配
                        if (cell.getDataType() == 3) {
                            String columnName = cell.getColumnName();
                            // Sheet-backed cells accept either key form; the leading key item is
                            // marked not to print, so it never becomes data.
                            if (key.equals(columnName + "_" + i + "_" + j) || key.equals(cell.getName(i, j))) {
                                ArrayList<String> contents = new ArrayList<>();
                                for (int k = 0; k < printItems.size(); k++) {
                                    PrintItem printItem = printItems.get(k);
                                    if (!printItem.isNeedPrint()) {
                                        continue;
                                    }
                                    contents.add(printItem.getPrintContent());
                                }
                                cell.setDataSource(contents);
                            }
                        } else {
                            if (key.equals(cell.getName(i, j))) {
                                ArrayList<String> contents = new ArrayList<>();
                                for (int k = 0; k < printItems.size(); k++) {
                                    PrintItem printItem = printItems.get(k);
                                    if (!printItem.isNeedPrint()) {
                                        continue;
                                    }
                                    contents.add(printItem.getPrintContent());
                                }
                                cell.setDataSource(contents);
                            }
                        }

                    }
                } else if (graphical instanceof BaseIncrementalGraphical) {
                    BaseIncrementalGraphical incrementalGraphical = (BaseIncrementalGraphical) graphical;
                    // Sheet-backed elements use their list position in the key, while other
                    // incremental elements match only by name.
                    if (incrementalGraphical.getDataType() == 3) {
                        String columnName = incrementalGraphical.getColumnName();
                        if (key.equals(columnName + "_" + graphical.getPositionInList()) || key.equals(graphical.getName())) {
                            ArrayList<String> contents = new ArrayList<>();
                            for (int k = 0; k < printItems.size(); k++) {
                                PrintItem printItem = printItems.get(k);
                                if (!printItem.isNeedPrint()) {
                                    continue;
                                }
                                contents.add(printItem.getPrintContent());
                            }
                            incrementalGraphical.setDataSource(contents);
                        }
                    } else if (key.equals(graphical.getName())) {
                        ArrayList<String> contents = new ArrayList<>();
                        for (int k = 0; k < printItems.size(); k++) {
                            PrintItem printItem = printItems.get(k);
                            if (!printItem.isNeedPrint()) {
                                continue;
                            }
                            contents.add(printItem.getPrintContent());
                        }
                        incrementalGraphical.setDataSource(contents);
                    }
                }
            }
        }
    }

    public void changePage(int page) {
        changePage(page, 1);
    }

    /**
     * Switching to batch mode seeds the group with the current single selection, and
     * selectGraphical keeps pointing at it.
     */
    public void changeStatusToBatchSelect() {
        if (selectGraphical != null) {
            selectGraphics.add(selectGraphical);
        }
        this.status = 2;
        invalidate();
    }


    /**
     * Keeps the most recently added member as the single selection, deselects the others, empties
     * the group and tells the listener.
     */
    public void changeStatusToSingleSelect() {
        int defaultIdx = selectGraphics.size() - 1;
        if (defaultIdx > -1) {
            selectGraphical = selectGraphics.get(defaultIdx);
        } else {
            selectGraphical = null;
        }
        for (BaseGraphical graphical : selectGraphics) {
            if (selectGraphical != graphical) {
                graphical.setSelect(false);
            }
        }
        selectGraphics.clear();
        this.status = 1;
        if (onGraphicalChanged != null) {
            onGraphicalChanged.onSelectSwitch(selectGraphical);
        }
        invalidate();
    }

    /**
     * True only for a non-empty name that no element uses yet.
     */
    public boolean checkElementName(String name) {
        if (name == null || "".equals(name)) {
            return false;
        }
        for (BaseGraphical graphical : graphics) {
            if (name.equals(graphical.getName())) {
                return false;
            }
        }
        return true;
    }

    /**
     * With checkOutside on, shifts the selection back inside the canvas. Single mode corrects left
     * and top first, then right and bottom, so an element larger than the canvas ends flush with
     * the right and bottom edges.
     */
    public void checkSelectPosition() {
        if (!checkOutside) {
            return;
        }
        if (status == 1) {
            if (selectGraphical != null) {
                selectGraphical.move(selectGraphical.getMeasure().getStartX() < 0 ? -selectGraphical.getMeasure().getStartX() : 0
                        , selectGraphical.getMeasure().getStartY() < 0 ? -selectGraphical.getMeasure().getStartY() : 0);
                selectGraphical.move(selectGraphical.getMeasure().getEndX() > widthInPx ? widthInPx - selectGraphical.getMeasure().getEndX() : 0
                        , selectGraphical.getMeasure().getEndY() > heightInPx ? heightInPx - selectGraphical.getMeasure().getEndY() : 0);
            }
        } else if (status == 2) {
            // Batch mode moves the whole group by one shared correction per axis, taking the
            // largest overshoot; example: one member at x −15 and another ending 10 past the right
            // edge give a shift of +15.
            float moveSpaceX = 0;
            float moveSpaceY = 0;
            for (BaseGraphical graphical : selectGraphics) {
                if (graphical.getStartX() < 0) {
                    if (Math.abs(graphical.getStartX()) > moveSpaceX) {
                        moveSpaceX = -graphical.getStartX();
                    }
                }
                if (graphical.getStartY() < 0) {
                    if (Math.abs(graphical.getStartY()) > moveSpaceY) {
                        moveSpaceY = -graphical.getStartY();
                    }
                }
                if (graphical.getEndX() > widthInPx) {
                    if (Math.abs(widthInPx - graphical.getEndX()) > moveSpaceX) {
                        moveSpaceX = widthInPx - graphical.getEndX();
                    }
                }
                if (graphical.getEndY() > heightInPx) {
                    if (Math.abs(heightInPx - graphical.getEndY()) > moveSpaceY) {
                        moveSpaceY = heightInPx - graphical.getEndY();
                    }
                }
            }
            if (moveSpaceX != 0 || moveSpaceY != 0) {
                for (BaseGraphical graphical : selectGraphics) {
                    graphical.move(moveSpaceX, moveSpaceY);
                }
            }
        }
    }

    /**
     * Removes duplicate texts from a template. With at least two elements, mementos are walked in
     * order and a text is dropped when checkText finds a match among those kept so far, so the
     * first of each duplicate group survives; non-text mementos are always kept. The panel is
     * rebuilt from the kept mementos and the dropped ones are stored as deleted elements.
     */
    public boolean checkTemplate() {
        if (graphics.size() < 2) {
            return false;
        }
        List<BaseGraphical.BaseMemento> list = getMementos();
        List<BaseGraphical.BaseMemento> mementos = new ArrayList<>();
        List<BaseGraphical.BaseMemento> deleteMementos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BaseGraphical.BaseMemento memento = list.get(i);
            if (memento.getMementoType() == 1) {
                GraphicalText.MementoText mementoText = (GraphicalText.MementoText) memento;
                if (checkText(mementos, mementoText)) {
                    deleteMementos.add(memento);
                } else {
                    mementos.add(mementoText);
                }
            } else {
                mementos.add(memento);
            }
        }
        // clearContent also empties the selection and the bound copies before the rebuild.
        clearContent();
        resetByMementos(mementos);
        resetByDeleteMementosNew(deleteMementos);
        return true;
    }

    /**
     * Drops the undo history; actionIdx keeps its value until the next saveAction sets it from the
     * new list length.
     */
    public void clearAction() {
        actionStates.clear();
    }

    /**
     * Empties every element list and the selection; attributes, scene, undo history and the
     * position counter are left alone, and callers redraw.
     */
    public void clearContent() {
        selectGraphical = null;
        selectGraphics.clear();
        graphics.clear();
        deleteGraphics.clear();
        increasingGraphics.clear();
        bindGraphics.clear();
    }

    /**
     * Makes getPrintData rebuild from the elements on its next call.
     */
    public void clearPrintData() {
        printData = null;
    }

    /**
     * Acts only when selectGraphical is set: deselects that element, empties the batch list
     * without deselecting its members, and redraws.
     */
    public void clearSelect() {
        if (selectGraphical != null) {
            selectGraphical.setSelect(false);
            selectGraphics.clear();
            selectGraphical = null;
            invalidate();
        }
    }

    /**
     * Selects by list index, as a layer list would: single mode replaces the selection, batch mode
     * toggles membership. position must be a valid index into graphics.
     */
    public void clickItem(int position) {
        switch (status) {
            case 1:
                if (selectGraphical != null) {
                    selectGraphical.setSelect(false);
                }
                selectGraphical = graphics.get(position);
                selectGraphical.setSelect(true);
                if (onGraphicalChanged != null) {
                    onGraphicalChanged.onSelectSwitch(selectGraphical);
                }
                invalidate();
                break;
            case 2:
                BaseGraphical graphical = graphics.get(position);
                if (selectGraphics.contains(graphical)) {
                    selectGraphics.remove(graphical);
                    graphical.setSelect(false);
                } else {
                    selectGraphics.add(graphical);
                    graphical.setSelect(true);
                }
                if (onGraphicalChanged != null) {
                    onGraphicalChanged.onSelectSwitch(graphical);
                }
                invalidate();
                break;
            default:
                break;
        }
    }

    public boolean containImage() {
        if (graphics == null || graphics.isEmpty()) {
            return false;
        }
        for (int i = 0; i < graphics.size(); ++i) {
            BaseGraphical itemGraphical = graphics.get(i);
            if (itemGraphical instanceof GraphicalImage) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inverts the transform onDraw uses: subtract the current rect's origin and divide by its size
     * over the original rect. Example: current left 100 and width 1600 over an original width of
     * 800 map screen x 500 to (500 − 100) / 2 = 200.
     */
    public PointF convertScreenToCanvas(float rawX, float rawY) {
        RectF currentRectF = scene.getCurrentRect();
        RectF originRectF = scene.getOriginRect();
        float absDx = currentRectF.width() / originRectF.width();
        float absDy = currentRectF.height() / originRectF.height();
        float realX = (rawX - currentRectF.left) / absDx;
        float realY = (rawY - currentRectF.top) / absDy;
        return new PointF(realX, realY);
    }


    /**
     * Returns new elements rebuilt from the mementos of all live elements at scale 1; memento
     * types outside 1 to 8 are skipped.
     */
    public List<BaseGraphical> copyGraphics() {
        List<BaseGraphical> graphics = new ArrayList<>();
        List<BaseGraphical.BaseMemento> memento = getMementos();
        for (int i = 0; i < memento.size(); ++i) {
            BaseGraphical.BaseMemento mem = memento.get(i);
            BaseGraphical g = null;
            switch (mem.getMementoType()) {
                case 1:
                    g = new GraphicalText(mContext);
                    break;
                case 2:
                    g = new GraphicalShape(mContext);
                    break;
                case 3:
                    g = new GraphicalImage(mContext);
                    break;
                case 4:
                    g = new GraphicalBarcode(mContext);
                    break;
                case 5:
                    g = new GraphicalQRCode(mContext);
                    break;
                case 6:
                    g = new GraphicalLine(mContext);
                    break;
                case 7:
                    g = new GraphicalDate(mContext);
                    break;
                case 8:
                    g = new GraphicalTable(mContext);
                    break;
            }
            if (g != null) {
                g.resetByMemento(mem);
                graphics.add(g);
            }
        }
        return graphics;
    }

    /**
     * copy graphical when currently selected graphical is null will be directly ignored
     */
    public void copySelection() {
        // Duplicates the single selection below itself; addGraphical selects the copy and saves an
        // undo snapshot, after which the copy is pushed inside the canvas.
        if (status == 1 && selectGraphical != null) {
            BaseGraphical.BaseMemento memento = selectGraphical.getMemento();
            BaseGraphical graphical = copyByMemento(memento);
            if (graphical != null) {
                addGraphical(graphical);
                checkSelectPosition();
            }
        }
    }

    /**
     * Deselects the group, then adds one copy per member; in batch mode addGraphical puts each
     * copy into the group, so the copies end up selected instead of the originals, with one undo
     * snapshot per copy. A memento of unknown type stops the copying at that point.
     */
    public void copySelections() {
        if (status != 2 || selectGraphics.isEmpty()) {
            return;
        }
        List<BaseGraphical.BaseMemento> mementos = new ArrayList<>();
        for (int i = 0; i < selectGraphics.size(); i++) {
            BaseGraphical graphical = selectGraphics.get(i);
            BaseGraphical.BaseMemento memento = graphical.getMemento();
            graphical.setSelect(false);
            mementos.add(memento);
        }
        selectGraphics.clear();
        for (int i = 0; i < mementos.size(); i++) {
            BaseGraphical.BaseMemento memento = mementos.get(i);
            BaseGraphical graphical = copyByMemento(memento);
            if (graphical == null) {
                return;
            }
            addGraphical(graphical);
        }
        checkSelectPosition();
    }

    /**
     * Removes by index: deleteGraphics and the other elements' positions are left as they are,
     * unlike deleteSelectGraphical, and the listener receives the removed element itself. Elements
     * bound to it are unbound. Out-of-range indexes are ignored.
     */
    public void deleteGraphical(int position) {
        if (position < 0 || position >= graphics.size()) {
            return;
        }
        BaseGraphical item = graphics.get(position);
        if (item != null) {
            if (item instanceof BaseIncrementalGraphical) {
                // Incremental elements with a data type other than 1 keep their content and leave
                // increasingGraphics.
                if (((BaseIncrementalGraphical) item).getDataType() != 1) {
                    ((BaseIncrementalGraphical) item).saveContent();
                    this.increasingGraphics.remove((BaseIncrementalGraphical) item);
                }
            }
            graphics.remove(position);
            if (item == selectGraphical) {
                selectGraphical = null;
            }
            selectGraphics.remove(item);
            if (onGraphicalChanged != null) {
                onGraphicalChanged.onSelectSwitch(item);
            }
            deleteBindGraphical(item.getId());
            invalidate();
        }
    }

    /**
     * Moves the selection into deleteGraphics, which undo snapshots record, renumbers the
     * remaining elements so each position equals its list index, unbinds elements bound to the
     * removed ones and tells the listener nothing is selected. No undo snapshot is saved here.
     */
    public void deleteSelectGraphical() {
        switch (status) {
            case 1:
                if (selectGraphical != null) {
                    deleteGraphics.add(selectGraphical);
                    graphics.remove(selectGraphical);
                    increasingGraphics.remove(selectGraphical);
                    // Renumbering keeps positions aligned with indexes, which resetBySelectMemento
                    // and resetByDeleteMementos rely on when they match by position.
                    for (BaseGraphical g : graphics) {
                        g.setPositionInList(graphics.indexOf(g));
                    }
                    deleteBindGraphical(selectGraphical.getId());
                    selectGraphical = null;
                    change = true;
                    if (onGraphicalChanged != null) {
                        onGraphicalChanged.onSelectSwitch(null);
                    }
                }
                break;
            case 2:
                if (!selectGraphics.isEmpty()) {
                    deleteGraphics.addAll(selectGraphics);
                    graphics.removeAll(selectGraphics);
                    for (BaseGraphical g : selectGraphics) {
                        increasingGraphics.remove(g);
                    }
                    for (BaseGraphical g : selectGraphics) {
                        deleteBindGraphical(g.getId());
                    }
                    for (BaseGraphical g : graphics) {
                        g.setPositionInList(graphics.indexOf(g));
                    }
                    selectGraphics.clear();
                    selectGraphical = null;
                    change = true;
                    if (onGraphicalChanged != null) {
                        onGraphicalChanged.onSelectSwitch(null);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * While unauthorized every touch is consumed here, before onTouchEvent or any touch listener
     * sees it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!isAuthorizedInternal()) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Moves every incremental element with data to page 0; members of increasingGraphics are reset
     * even when their data source is empty.
     */
    public void firstPage() {
        for (BaseIncrementalGraphical incrementalGraphical : increasingGraphics) {
            incrementalGraphical.changePage(0);
        }
        for (BaseGraphical graphical : graphics) {
            if (graphical instanceof BaseIncrementalGraphical) {
                BaseIncrementalGraphical incrementalGraphical = (BaseIncrementalGraphical) graphical;
                if (incrementalGraphical.getDataSource() == null || incrementalGraphical.getDataSource().isEmpty()) {
                    continue;
                }
                incrementalGraphical.changePage(0);
            }
        }
        invalidate();
    }


    public int getActionStateLength() {
        return actionStates.size();
    }

    public TagAttribute getAttribute() {
        return attribute;
    }


    /**
     * Null when the template lists no canvas at that index.
     */
    public String getBackgroundCanvasUrl(int boxIndex) {
        if (attribute.getCanvasList() == null || attribute.getCanvasList().size() <= boxIndex) {
            return null;
        } else {
            return attribute.getCanvasList().get(boxIndex);
        }
    }

    public Bitmap getBackgroundImage() {
        return backgroundImage;
    }

    public Bitmap getBackgroundImageCache() {
        return backgroundImageCache;
    }

    public LabelBackgroundScaleType getBackgroundScaleType() {
        return backgroundScaleType;
    }

    public int getBaseColor() {
        return baseColor;
    }


    /**
     * Finds a live element by its own id; negative ids return null and the first match wins.
     */
    public BaseGraphical getBindGraphicalByGraphics(long id) {
        if (id<0){
            return null;
        }
        BaseGraphical bindGraphical = null;
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);
            if (graphical.getId()==id) {
                bindGraphical = graphical;
                break;
            }
        }
        return bindGraphical;
    }

    public List<BaseGraphical> getBindGraphics() {
        return bindGraphics;
    }

    /**
     * All live elements whose bind id points at the given element; empty for a negative id.
     */
    public List<BaseGraphical> getBindGraphicsByGraphics(long id) {
        List<BaseGraphical> list = new ArrayList<>();
        if (id<0){
            return list;
        }
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);
            if (graphical.getBindId()==id) {
                list.add(graphical);
            }
        }
        return list;
    }

    public Bitmap getBitmap(int page) {
        return getBitmap(page, 1);
    }

    public List<Bitmap> getBitmaps(int page, float offset) {
        return getBitmaps(page, offset, 1);
    }

    /**
     * Elements the given one could bind to: empty when something already binds to it, otherwise
     * every other element that is not bound itself.
     */
    public List<BaseGraphical> getCanBindGraphics(long id) {
        List<BaseGraphical> list = new ArrayList<>();

        List<BaseGraphical> temp = getBindGraphicsByGraphics(id);
        if (temp.isEmpty()) {
            for (int i = 0; i < graphics.size(); i++) {
                BaseGraphical graphical = graphics.get(i);
                if (graphical.getId()==id || graphical.getBindId() > 0) {
                    continue;
                }
                list.add(graphical);
            }
        }
        return list;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Summary of the template's data: 1 when any element or table cell reads from a sheet (data
     * type 3), else 2 when haveIncremental finds data type 2, else 0; sheet data wins when both
     * kinds exist.
     */
    public int getDataType() {
        if (haveExcel()) {
            return 1;
        }
        if (haveIncremental()) {
            return 2;
        }
        return 0;
    }

    public List<BaseGraphical> getDeleteGraphics() {
        return deleteGraphics;
    }

    public List<BaseGraphical.BaseMemento> getDeleteMementos() {
        List<BaseGraphical.BaseMemento> list = new ArrayList<>();
        for (BaseGraphical graphical : deleteGraphics) {
            list.add(graphical.getMemento());
        }
        return list;
    }

    /**
     * Collects the rows of each sheet-backed element or cell, keyed by table name; when several
     * use the same table name the later element overwrites the earlier entry.
     */
    public Map<String,String[][]> getExcelData() {
        Map<String,String[][]> map = new HashMap<>();
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);
            if (graphical instanceof GraphicalTable) {
                GraphicalTable table = (GraphicalTable) graphical;
                List<Cell> cells = table.getCells();
                for (int j = 0; j < cells.size(); j++) {
                    Cell cell = cells.get(j);
                    if (cell.getDataType() != 3) {
                        continue;
                    }
                    Map<String,String[][]> excelFileData = cell.getExcelFileData();
                    if (excelFileData==null){
                        continue;
                    }
                    String tableName = cell.getTableName();
                    if (tableName==null){
                        continue;
                    }
                    String[][] strings = excelFileData.get(tableName);
                    if (strings==null){
                        continue;
                    }
                    map.put(tableName,strings);
                }
                continue;
            }
            if (graphical instanceof BaseIncrementalGraphical) {
                BaseIncrementalGraphical graphicalIncrease = (BaseIncrementalGraphical) graphical;
                if (graphicalIncrease.getDataType() != 3) {
                    continue;
                }
                Map<String,String[][]> excelFileData = graphicalIncrease.getExcelFileData();
                if (excelFileData==null){
                    continue;
                }
                String tableName = graphicalIncrease.getTableName();
                if (tableName==null){
                    continue;
                }
                String[][] strings = excelFileData.get(tableName);
                if (strings==null){
                    continue;
                }
                map.put(tableName,strings);
            }
        }
        return map;
    }

    /**
     * Same walk, keyed by the source file name and returning that source's whole map of tables;
     * later elements overwrite earlier ones with the same name.
     */
    public Map<String,Map<String,String[][]>> getExcelDataHolders() {
        Map<String,Map<String,String[][]>> map = new HashMap<>();
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);
            if (graphical instanceof GraphicalTable) {
                GraphicalTable table = (GraphicalTable) graphical;
                List<Cell> cells = table.getCells();
                for (int j = 0; j < cells.size(); j++) {
                    Cell cell = cells.get(j);
                    if (cell.getDataType() != 3) {
                        continue;
                    }
                    Map<String,String[][]> excelFileData = cell.getExcelFileData();
                    if (excelFileData==null){
                        continue;
                    }
                    String excelName = cell.getExcelName();
                    if (TextUtils.isEmpty(excelName)){
                        continue;
                    }
                    map.put(excelName,excelFileData);
                }
                continue;
            }
            if (graphical instanceof BaseIncrementalGraphical) {
                BaseIncrementalGraphical graphicalIncrease = (BaseIncrementalGraphical) graphical;
                if (graphicalIncrease.getDataType() != 3) {
                    continue;
                }
                Map<String,String[][]> excelFileData = graphicalIncrease.getExcelFileData();
                if (excelFileData==null){
                    continue;
                }
                String excelName = graphicalIncrease.getExcelName();
                if (TextUtils.isEmpty(excelName)){
                    continue;
                }
                map.put(excelName,excelFileData);
            }
        }
        return map;
    }

    public List<BaseGraphical> getGraphics() {
        return graphics;
    }

    public int getHeightInPx() {
        return heightInPx;
    }

    /**
     * Reports the page of the first element with paged data: for a table, its first cell whose
     * data type is not 1; otherwise the first incremental element found, whatever its data type; 0
     * when there is none. The page renderers read it before switching pages and switch the paging
     * list back to it afterwards.
     */
    public int getLastPage() {
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);
            if (graphical instanceof GraphicalTable) {
                GraphicalTable table=(GraphicalTable) graphical;
                List<Cell> cells = table.getCells();
                for (int j = 0; j < cells.size(); j++) {
                    if(cells.get(j).getDataType()!= 1){
                        return cells.get(j).getPage();
                    }
                }
                continue;
            }
            if (graphical instanceof BaseIncrementalGraphical) {
                return ((BaseIncrementalGraphical) graphical).getPage();
            }
        }
        return 0;
    }

    /**
     * −1 when there is neither a single selection nor a batch member; in batch mode the most
     * recently added member is reported.
     */
    public int getLastSelectGraphicalType() {
        if (status == 1 && selectGraphical != null) {
            return selectGraphical.getGraphicalType();
        }
        if (selectGraphics.isEmpty()) {
            return -1;
        }
        return selectGraphics.get(selectGraphics.size() - 1).getGraphicalType();
    }

    public Ruler getLeftRuler() {
        return leftRuler;
    }

    public OnLockChangeListener getLockChangeListener() {
        return lockChangeListener;
    }

    /**
     * Number of pages the template can produce: at least 1, otherwise the largest table page count
     * or data-source size among all incremental elements, including those with data type 1.
     */
    public int getMaxDataSourceIndex() {
        int max = 1;
        for (BaseGraphical graphical : graphics) {
            if (graphical instanceof BaseIncrementalGraphical) {
                if (graphical instanceof GraphicalTable) {
                    GraphicalTable table = (GraphicalTable) graphical;
                    if (table.getMaxPage() > max) {
                        max = table.getMaxPage();
                    }
                } else {
                    BaseIncrementalGraphical graphicalIncrease = (BaseIncrementalGraphical) graphical;
                    List<String> list = graphicalIncrease.getDataSource();
                    if (list != null && list.size() > max) {
                        max = list.size();
                    }
                }
            }
        }
        return max;
    }

    public float getMaxHeight() {
        return maxHeight;
    }

    /**
     * Like getMaxDataSourceIndex but only over the paging list, and for non-table elements only
     * the transmutation and sheet data types count.
     */
    public int getMaxIncreaseGraphicalIndex() {
        int max = 1;
        for (BaseIncrementalGraphical graphicalIncrease : increasingGraphics) {
            if (graphicalIncrease instanceof GraphicalTable) {
                GraphicalTable table = (GraphicalTable) graphicalIncrease;
                if (table.getMaxPage() > max) {
                    max = table.getMaxPage();
                }
            } else {
                int type = graphicalIncrease.getDataType();
                if (BaseIncrementalGraphical.DATA_TYPE_TRANSMUTATION == type) {
                    List<String> list = graphicalIncrease.getDataSource();
                    if (list != null && list.size() > max) {
                        max = list.size();
                    }
                } else if (BaseIncrementalGraphical.DATA_TYPE_EXCEL == type) {
                    List<String> list = graphicalIncrease.getDataSource();
                    if (list != null && list.size() > max) {
                        max = list.size();
                    }
                }
            }
        }
        return max;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    /**
     * Null only while the scene has not been created.
     */
    public Scene.MementoScene getMementoScene() {
        if (scene == null) {
            return null;
        }
        return scene.getMemento();
    }

    public List<BaseGraphical.BaseMemento> getMementos() {
        List<BaseGraphical.BaseMemento> list = new ArrayList<>();
        for (BaseGraphical graphical : graphics) {
            list.add(graphical.getMemento());
        }
        return list;
    }

    /**
     * Copy counts per printed record, taken from the longest list in printData, which is built
     * first if needed; items marked not to print, such as the leading key item, are skipped. With
     * no data the result is [1].
     */
    public List<Integer> getPrintCopies() {
        List<Integer> list = new ArrayList<>();

        if(printData==null) {
            getPrintData();
        }

        int maxLength = 0;
        String maxName = "";
        for (Map.Entry<String, List<PrintItem>> entry:printData.entrySet()){
            List<PrintItem> printItems = entry.getValue();
            if(printItems!=null&&!printItems.isEmpty()&& printItems.size()>maxLength){
                maxLength = printItems.size();
                maxName = entry.getKey();
            }
        }
        List<PrintItem> printItems = printData.get(maxName);
        if(printItems!=null){
            for (int i=0;i<printItems.size();i++){
                PrintItem item = printItems.get(i);
                if(item.isNeedPrint()){
                    list.add(item.getPrintCopies());
                }
            }
        }
        if(list.isEmpty()) {
            list.add(1);
        }
        return list;
    }

    // The first item of each list holds the entry's key and is not printed.
    public Map<String,List<PrintItem>> getPrintData(){

        // Built once and cached in printData until clearPrintData; changeDataSource pushes edits
        // back into the elements. The LinkedHashMap keeps entries in element order, and keys
        // follow the same schemes changeDataSource matches.
        if(printData!=null){
            return printData;
        }
        Map<String,List<PrintItem>> map = new LinkedHashMap<>();
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);

            // Table cells with their own data list get one item per value plus a leading
            // non-printing item holding the cell name, which is also the key.
            if (graphical instanceof GraphicalTable) {
                GraphicalTable table = (GraphicalTable) graphical;
                List<Cell> cells = table.getCells();
                for (int j = 0; j < cells.size(); j++) {
                    Cell cell = cells.get(j);
                    if (cell.getDataType() != 3) {
                        List<String> dataSource = cell.getDataSource();
                        if (dataSource == null||dataSource.isEmpty()) {
                            continue;
                        }
                        List<PrintItem> list = new ArrayList<>(dataSource.size());
                        for (String data:dataSource){
                            PrintItem printItem = new PrintItem();
                            printItem.setPrintContent(data);
                            list.add(printItem);
                        }
                        String cellName = cell.getName(i,j);
                        PrintItem printItem = new PrintItem();
                        printItem.setPrintContent(cellName);
                        printItem.setNeedPrint(false);
                        list.add(0,printItem);
                        map.put(cell.getName(i,j),list);
                        continue;
                    }
                    Map<String,String[][]> excelFileData = cell.getExcelFileData();
                    if (excelFileData==null){
                        List<String> dataSource = cell.getDataSource();
                        if (dataSource == null||dataSource.isEmpty()) {
                            continue;
                        }
                        List<PrintItem> list = new ArrayList<>(dataSource.size());
                        for (String data:dataSource){
                            PrintItem printItem = new PrintItem();
                            printItem.setPrintContent(data);
                            list.add(printItem);
                        }
                        String cellName = cell.getName(i,j);
                        PrintItem printItem = new PrintItem();
                        printItem.setPrintContent(cellName);
                        printItem.setNeedPrint(false);
                        list.add(0,printItem);
                        map.put(cell.getName(i,j),list);
                        continue;
                    }
                    // Sheet-backed cells find their column in the header row by name and read rows
                    // top down until one is too short; row 0, the header, is relabelled as the key
                    // and marked not to print. Example: column "sku" in cell 3 of the element at
                    // index 1 is keyed "sku_1_3".
                    String tableName = cell.getTableName();
                    if (tableName==null){
                        continue;
                    }
                    String[][] strings = excelFileData.get(tableName);
                    String columnName = cell.getColumnName();

                    if(strings!=null){
                        int index = -1;
                        for (int k = 0; k < strings[0].length; k++) {
                            if (columnName.equals((strings[0][k]))) {
                                index = k;
                                break;
                            }
                        }
                        if(index!=-1){

                            List<PrintItem> list = new ArrayList<>();
                            for (int k = 0; k < strings.length; k++) {
                                if(strings[k].length>index){
                                    PrintItem printItem = new PrintItem();
                                    printItem.setPrintContent(strings[k][index]);
                                    list.add(printItem);
                                }else{
                                    break;
                                }
                            }
                            if(!list.isEmpty()){
                                list.get(0).setPrintContent(cell.getColumnName()+"_"+i+"_"+j);
                                list.get(0).setNeedPrint(false);
                            }

                            // Trailing blank values are removed from the end, stopping at the
                            // first non-empty one, so blanks inside the data stay.
                            for(int count=list.size()-1;count>=0;count--){
                                PrintItem item = list.get(count);
                                String content = item.getPrintContent();
                                if(TextUtils.isEmpty(content)){
                                    list.remove(count);
                                }else{
                                    break;
                                }
                            }

                            map.put(cell.getColumnName()+"_"+i+"_"+j,list);
                        }
                    }
                }
                continue;
            }
            // Incremental elements without sheet data are keyed by their name, with a leading
            // non-printing name item.
            if (graphical instanceof BaseIncrementalGraphical) {
                BaseIncrementalGraphical graphicalIncrease = (BaseIncrementalGraphical) graphical;

                if (graphicalIncrease.getDataType() != 3) {
                    List<String> dataSource = graphicalIncrease.getDataSource();
                    if (dataSource == null||dataSource.isEmpty()) {
                        continue;
                    }
                    List<PrintItem> list = new ArrayList<>(dataSource.size());
                    for (String data:dataSource){
                        PrintItem printItem = new PrintItem();
                        printItem.setPrintContent(data);
                        list.add(printItem);
                    }
                    String graphicalName = graphical.getName();
                    PrintItem printItem = new PrintItem();
                    printItem.setPrintContent(graphicalName);
                    printItem.setNeedPrint(false);
                    list.add(0,printItem);
                    map.put(graphicalName,list);
                    continue;
                }

                Map<String,String[][]> excelFileData = graphicalIncrease.getExcelFileData();
                if (excelFileData==null){
                    List<String> dataSource = graphicalIncrease.getDataSource();
                    if (dataSource == null||dataSource.isEmpty()) {
                        continue;
                    }
                    List<PrintItem> list = new ArrayList<>(dataSource.size());
                    for (String data:dataSource){
                        PrintItem printItem = new PrintItem();
                        printItem.setPrintContent(data);
                        list.add(printItem);
                    }
                    String graphicalName = graphical.getName();
                    PrintItem printItem = new PrintItem();
                    printItem.setPrintContent(graphicalName);
                    printItem.setNeedPrint(false);
                    list.add(0,printItem);
                    map.put(graphicalName,list);
                    continue;
                }
                // Sheet-backed elements find the column by header name, falling back to the stored
                // column index. When the element skips the first line, the header row itself
                // becomes the non-printing key item; otherwise a separate key item is prepended
                // and the header row is printed as data. Example: column "price" on the element at
                // index 4 is keyed "price_4".
                String tableName = graphicalIncrease.getTableName();
                if (tableName==null){
                    continue;
                }
                String[][] strings = excelFileData.get(tableName);
                int index = -1;
                String columnName = graphicalIncrease.getColumnName();

                if(strings!=null) {
                    for (int k = 0; k < strings[0].length; k++) {
                        if (columnName.equals((strings[0][k]))) {
                            index = k;
                            break;
                        }
                    }
                    // Fallback for a renamed or missing header: the stored column index is used
                    // unless it is −1 too.
                    if(index==-1){
                        int columnIndex = graphicalIncrease.getColumnIndex();
                        if(columnIndex!=-1){
                            index = columnIndex;
                        }
                    }

                    if (index != -1) {
                        List<PrintItem> list = new ArrayList<>();
                        for (int k = 0; k < strings.length; k++) {
                            if(strings[k].length>index){
                                PrintItem printItem = new PrintItem();
                                printItem.setPrintContent(strings[k][index]);
                                list.add(printItem);
                            }else{
                                break;
                            }
                        }
                        // The key item is always at index 0, so getPrintCopies and
                        // getPrintRangeStr can treat index 0 as the non-printing header.
                        if(!list.isEmpty()){
                            if(graphicalIncrease.isNotPrintFirstLine()){
                                list.get(0).setPrintContent(columnName+"_"+i);
                                list.get(0).setNeedPrint(false);
                            }else{
                                PrintItem printItem = new PrintItem();
                                printItem.setPrintContent(columnName+"_"+i);
                                printItem.setNeedPrint(false);
                                list.add(0,printItem);
                            }
                        }

                        for(int count=list.size()-1;count>=0;count--){
                            PrintItem item = list.get(count);
                            String content = item.getPrintContent();
                            if(TextUtils.isEmpty(content)){
                                list.remove(count);
                            }else{
                                break;
                            }
                        }

                        map.put(columnName+"_"+i,list);
                    }
                }
            }
        }

        printData=map;
        return map;
    }

    /**
     * Describes which records are marked to print as runs of list indexes joined by commas, using
     * the first list in printData whose length, header included, equals maxCount. Example: flags
     * false, true, true, false, true, true, true give "1~2,4~6". Returns "" when printData is not
     * built or no list has that length.
     */
    public String getPrintRangeStr(int maxCount) {
        StringBuilder builder = new StringBuilder();

        if(printData==null) {
            return builder.toString();
        }

        String maxName = "";
        int selectSize=-1;
        for (Map.Entry<String, List<PrintItem>> entry:printData.entrySet()){
            List<PrintItem> printItems = entry.getValue();
            if(printItems!=null&&!printItems.isEmpty()&& printItems.size()==maxCount){
                selectSize = printItems.size();
                maxName = entry.getKey();
                break;
            }
        }

        List<PrintItem> printItems = printData.get(maxName);
        if(printItems!=null&&selectSize!=-1){
            boolean[] selected=new boolean[selectSize];
            for (int i=0;i<printItems.size();i++){
                PrintItem item = printItems.get(i);
                if(item.isNeedPrint()){
                    selected[i]=true;
                }else{
                    selected[i]=false;
                }
            }

            // Index 0 is the header item; collect runs of printable items as "a~b" or "a".
            int count=1;
            // Scan from index 1, skipping the header: each run of printable items is written as
            // "a~b", a lone item as "a", and the scan resumes after the run.
            while(count<selected.length){
                int j=0;
                if(selected[count]){
                    j=count+1;
                    while(j<selected.length){
                        if(!selected[j]){
                            break;
                        }
                        j++;
                    }
                    j=j-1;
                    if(count==j){
                        builder.append(""+count);
                        builder.append(",");
                    }else{
                        builder.append(""+count);
                        builder.append("~");
                        builder.append(""+j);
                        builder.append(",");
                    }
                    count=j+1;
                }else{
                    count++;
                }
            }
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Renders the current page for preview and print: like getRedrawBitmapInternal but through
     * getListPartBitmap, so without an offset and without a white fill. Index 0 holds all
     * elements; two more layers follow when any element has a double colour. Returns an empty list
     * while unauthorized.
     */
    public List<Bitmap> getRedrawBitmap(double ratio) {
        if (!isAuthorizedInternal()) {
            Log.w("EditorPanel", "getRedrawBitmap blocked: unauthorized");
            return new ArrayList<>();
        }
        // A ratio of 0 or less renders at scale 1.
        if (ratio <= 0) {
            ratio = 1d;
        }

        List<BaseGraphical.BaseMemento> mementos = new ArrayList<>();
        for (int i = 0; i < graphics.size(); i++) {
            mementos.add(graphics.get(i).getRatioMemento((float) ratio));
        }

        List<BaseGraphical> temps = new ArrayList<>();
        List<BaseGraphical> doubleSideList = new ArrayList<>();
        List<BaseGraphical> singleSideList = new ArrayList<>();

        for (int j = 0; j < mementos.size(); j++) {
            BaseGraphical.BaseMemento memento = mementos.get(j);
            BaseGraphical graphical;
            switch (memento.getMementoType()) {
                case 1:
                    graphical = new GraphicalText(mContext);
                    break;
                case 2:
                    graphical = new GraphicalShape(mContext);
                    break;
                case 3:
                    graphical = new GraphicalImage(mContext);
                    break;
                case 4:
                    graphical = new GraphicalBarcode(mContext);
                    break;
                case 5:
                    graphical = new GraphicalQRCode(mContext);
                    break;
                case 6:
                    graphical = new GraphicalLine(mContext);
                    break;
                case 7:
                    graphical = new GraphicalDate(mContext);
                    break;
                case 8:
                    graphical = new GraphicalTable(mContext);
                    break;
                default:
                    graphical = null;
            }
            if (graphical == null) {
                continue;
            }

            graphical.resetByMemento(memento);

            if(memento.getBindId()>0){
                BaseGraphical bindGraphical = getBindGraphical(graphics,memento.getBindId());
                if(bindGraphical!=null){
                    if(graphical instanceof BaseIncrementalGraphical){
                        getBaseIncrementalGraphical((BaseIncrementalGraphical) bindGraphical,(BaseIncrementalGraphical) graphical);
                    }
                }
            }

            if (graphical instanceof GraphicalTable) {
                ((GraphicalTable) graphical).clearSelect();
            }
            // Elements with a non-empty double colour go to the extra layer at index 1; the rest
            // to the layer at index 2.
            if (TextUtils.isEmpty(graphical.getDoubleColor())) {
                singleSideList.add(graphical);
            } else {
                doubleSideList.add(graphical);
            }
            temps.add(graphical);
        }

        List<Bitmap> list = new ArrayList<>();

        // The combined image is always rendered first so callers can use index 0 whether or not
        // layers follow.
        getListPartBitmap(ratio, temps, list);

        if (!doubleSideList.isEmpty()) {
            getListPartBitmap(ratio, doubleSideList, list);
            getListPartBitmap(ratio, singleSideList, list);
        }
        return list;
    }

    public List<Bitmap> getRedrawBitmapOffset(int pageIndex, float offsetx, float offsety, float offsetwidth) {
        return getRedrawBitmapOffset(pageIndex,offsetx,offsety,offsetwidth,1);
    }

    public int getScaleCircleRadius() {
        return scaleCircleRadius;
    }

    public Scene getScene() {
        return scene;
    }

    public BaseGraphical getSelectGraphical() {
        return selectGraphical;
    }

    public List<BaseGraphical> getSelectGraphics() {
        return selectGraphics;
    }

    public BaseGraphical.BaseMemento getSelectMemento() {
        if (selectGraphical != null) {
            return selectGraphical.getMemento();
        }
        return null;
    }

    public List<BaseGraphical.BaseMemento> getSelectMementos() {
        List<BaseGraphical.BaseMemento> list = new ArrayList<>();
        for (BaseGraphical graphical : selectGraphics) {
            list.add(graphical.getMemento());
        }
        return list;
    }

    public int getShowType() {
        return showType;
    }

    public int getStatus() {
        return status;
    }

    public Ruler getTopRuler() {
        return topRuler;
    }

    public int getWidthInPx() {
        return widthInPx;
    }

    public boolean hasSelect() {
        if (status == 1) {
            return selectGraphical != null;
        }
        return !selectGraphics.isEmpty();
    }

    public boolean hasSelectOne() {
        return selectGraphical != null;
    }

    public void refresh() {
        invalidate();
    }

    /**
     * Re-reads the authorization state and failure reason from EditorPanelAuth and redraws, so the
     * notice or the label appears at once.
     */
    public void refreshAuthState() {
        authorized = EditorPanelAuth.isAuthorized(getContext());
        unauthorizedReason = EditorPanelAuth.getLastFailureReason();
        invalidate();
    }

    /**
     * 判断是否双色预览
     */
    public boolean isDoubleColorPrint() {
        // True as soon as any element has a non-null double colour.
        for (int i = 0; i < graphics.size(); i++) {
            if (graphics.get(i).getDoubleColor() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks for data type 2 on incremental elements and on the cells of tables.
     */
    public boolean haveIncremental() {

        boolean is = false;
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);
            if (graphical instanceof BaseIncrementalGraphical) {
                if (((BaseIncrementalGraphical) graphical).getDataType() == 2) {
                    is = true;
                    break;
                }

                if (graphical instanceof GraphicalTable) {
                    List<Cell> cells = ((GraphicalTable) graphical).getCells();

                    for (int j = 0; j < cells.size(); j++) {
                        Cell cell = cells.get(j);
                        if (cell.getDataType() == 2) {
                            is = true;
                            break;
                        }
                    }
                }

            }

        }

        return is;

    }

    /**
     * True when a text, barcode or QR code element, or any table cell, has data type 3.
     */
    public boolean haveExcel() {

        boolean is = false;

        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);

            if (graphical instanceof GraphicalText) {
                if (((GraphicalText) graphical).getDataType() == 3) {
                    return true;
                }
            }

            if (graphical instanceof GraphicalBarcode) {
                if (((GraphicalBarcode) graphical).getDataType() == 3) {
                    return true;
                }
            }

            if (graphical instanceof GraphicalQRCode) {
                if (((GraphicalQRCode) graphical).getDataType() == 3) {
                    return true;
                }
            }


            if (graphical instanceof GraphicalTable) {
                List<Cell> cells = ((GraphicalTable) graphical).getCells();
                for (int j = 0; j < cells.size(); j++) {
                    Cell cell = cells.get(j);
                    if (cell.getDataType() == 3) {
                        return true;
                    }
                }
            }

        }
        return is;

    }

    /**
     * True when a member of the paging list, or a cell of a table in it, uses data type 2 with
     * exactly one value.
     */
    public boolean havaSinglePrintIncreaseData() {
        boolean has = false;
        for (BaseIncrementalGraphical item : increasingGraphics) {
            if (item instanceof GraphicalTable) {
                GraphicalTable table = (GraphicalTable) item;
                List<Cell> cells = table.getCells();
                for (Cell cell : cells) {
                    if (cell.getDataType() == 2) {
                        List<String> mDataSource = cell.getDataSource();
                        if (mDataSource != null && mDataSource.size() == 1) {
                            return true;
                        }
                    }
                }
            } else {
                if (item.getDataType() == 2) {
                    List<String> mDataSource = item.getDataSource();
                    if (mDataSource != null && mDataSource.size() == 1) {
                        return true;
                    }
                }
            }
        }

        return has;
    }

    /**
     * Like haveExcel but the sheet data must also be loaded.
     */
    public boolean haveExcelFileData() {

        boolean is = false;

        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);

            if (graphical instanceof GraphicalText) {
                GraphicalText item = (GraphicalText) graphical;
                if (item.getDataType() == 3 && item.getExcelFileData() != null) {
                    return true;
                }
            }

            if (graphical instanceof GraphicalBarcode) {
                GraphicalBarcode item = (GraphicalBarcode) graphical;
                if (item.getDataType() == 3 && item.getExcelFileData() != null) {
                    return true;
                }
            }

            if (graphical instanceof GraphicalQRCode) {
                GraphicalQRCode item = (GraphicalQRCode) graphical;
                if (item.getDataType() == 3 && item.getExcelFileData() != null) {
                    return true;
                }
            }


            if (graphical instanceof GraphicalTable) {
                List<Cell> cells = ((GraphicalTable) graphical).getCells();
                for (int j = 0; j < cells.size(); j++) {
                    Cell cell = cells.get(j);
                    if (cell.getDataType() == 3 && cell.getExcelFileData() != null) {
                        return true;
                    }
                }
            }

        }
        return is;

    }

    /**
     * True when an incremental element, or a cell of an incremental table, asks for per-record
     * copy counts.
     */
    public boolean hasShowPrintCopies() {
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);
            if (graphical instanceof BaseIncrementalGraphical) {
                if (((BaseIncrementalGraphical) graphical).isShowPrintCopies()) {
                    return true;
                }
                if (graphical instanceof GraphicalTable) {
                    List<Cell> cells = ((GraphicalTable) graphical).getCells();

                    for (int j = 0; j < cells.size(); j++) {
                        Cell cell = cells.get(j);
                        if (cell.isShowPrintCopies()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    //添加到预览水平中间，top为视图坐标
    public void insertGraphicalToCenterTop(BaseGraphical graphical, float top) {
        // Places the element horizontally centred on the canvas and at the canvas y lying under
        // screen y top, then adds it. Example: current rect top 200 at vertical scale 2 with top
        // 400 gives y 100.
        RectF currentRect = scene.getCurrentRect();
        RectF originRect = scene.getOriginRect();

        float hScale = currentRect.height() / originRect.height();
        float wPanel = originRect.width();
        float x = wPanel / 2;
        float y = top;

        float scaleY = (y - currentRect.top) / hScale;

        graphical.moveTo(x - graphical.getMeasure().getWidth() / 2, scaleY);


        addGraphical(graphical);
        invalidate();
    }


    @Override
    public void invalidate() {
        super.invalidate();
    }

    public boolean isChange() {
        return change;
    }

    public boolean isCheckOutside() {
        return checkOutside;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * In batch mode one locked member makes the whole selection count as locked.
     */
    public boolean isLock() {
        if (status == 1) {
            return selectGraphical != null && selectGraphical.isLock();
        }
        if (status == 2) {
            for (int i = 0; i < selectGraphics.size(); i++) {
                if (selectGraphics.get(i).isLock()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isMultiSelect() {
        return status == 2;
    }

    public boolean isOpenClickTextFromShape() {
        return openClickTextFromShape;
    }

    public boolean isPrintBackground() {
        return attribute.isPrintBackground();
    }

    /**
     * In single mode only a one-element template can be fully selected.
     */
    public boolean isSelectAll() {
        if (status == 1) {
            return selectGraphical != null && graphics.size() == 1;
        }
        return selectGraphics.size() == graphics.size();
    }

    public boolean isShowBackground() {
        return attribute.isShowBackground();
    }

    public boolean isShowFloatDrawable() {
        return showFloatDrawable;
    }

    /**
     * Reorders the drawing stack so the element ends at index to; positions in list are not
     * renumbered.
     */
    public void moveGraphical(int from, int to) {
        if (from != to && from >= 0 && from < graphics.size() && to >= 0 && to < graphics.size()) {
            BaseGraphical graphical = graphics.get(from);
            graphics.remove(graphical);
            graphics.add(to, graphical);
            invalidate();
        }
    }

    /**
     * Re-announces the current selection and redraws; in batch mode the most recently added member
     * stands for the group, or null when it is empty.
     */
    public void notifySelectionChanged() {
        if (onGraphicalChanged != null) {
            if (status == 1) {
                onGraphicalChanged.onSelectSwitch(selectGraphical);
            } else if (!selectGraphics.isEmpty()) {
                onGraphicalChanged.onSelectSwitch(selectGraphics.get(selectGraphics.size() - 1));
            } else {
                onGraphicalChanged.onSelectSwitch(null);
            }
        }
        invalidate();
    }

    /**
     * Registers the four observers on global bus channels, each filtering payloads by contextKey.
     * onAttachedToWindow calls this and onDetachedFromWindow removes them, so the panel listens
     * only while attached.
     */
    public void observeForever() {
        LiveEventBus.get("Graphical Change").observeForever(changeObserver);
        LiveEventBus.get("Graphical Size Change").observeForever(sizeObserver);
        LiveEventBus.get("Graphical Data Type Change").observeForever(dataTypeObserver);
        LiveEventBus.get("Graphical Bind Change").observeForever(bindObserver);
    }

    public void removeObserver() {
        LiveEventBus.get("Graphical Change").removeObserver(changeObserver);
        LiveEventBus.get("Graphical Size Change").removeObserver(sizeObserver);
        LiveEventBus.get("Graphical Data Type Change").removeObserver(dataTypeObserver);
        LiveEventBus.get("Graphical Bind Change").removeObserver(bindObserver);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        observeForever();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeObserver();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isAuthorizedInternal()) {
            drawUnauthorized(canvas);
            return;
        }
        // With refresh false nothing is drawn.
        if (refresh) {
            Log.d("EditorPanel", "onDraw: " + refreshCount++);

            RectF currentRect = scene.getCurrentRect();
            RectF originRect = scene.getOriginRect();


            // save and restore confine the background's shape clip to the background, so rulers
            // and elements are not clipped by it.
            canvas.save();

            resetCanvasBackground(canvas, currentRect);
            canvas.restore();


            if (topRuler != null) {

                // In inch mode the rulers span the template size divided by 25.4, the number of
                // millimetres per inch.
                if (isInch) {
                    topRuler.setData(attribute.getWidth() / 25.4f, (int) currentRect.width());
                } else {
                    topRuler.setData(attribute.getWidth(), (int) currentRect.width());
                }
                topRuler.drawHorizontalPath(canvas, currentRect.left, currentRect.top);
            }
            if (leftRuler != null) {
                if (isInch) {
                    leftRuler.setData(attribute.getHeight() / 25.4f, (int) currentRect.height());
                } else {
                    leftRuler.setData(attribute.getHeight(), (int) currentRect.height());
                }
                leftRuler.drawVerticalPath(canvas, currentRect.top, currentRect.left);
            }


            // Show type 0 uses the anti-alias and bitmap-filter draw filter; other show types
            // clear it.
            if (showType == 0) {
                //提高采样
                canvas.setDrawFilter(drawFilter);
            } else {
                //默认采样
                canvas.setDrawFilter(null);
            }


            // Switch to element coordinates: translate to the scene's current rect and scale by
            // its size over the original rect, the inverse of convertScreenToCanvas.
            canvas.translate(currentRect.left, currentRect.top);

            float wScale = currentRect.width() / originRect.width();
            float hScale = currentRect.height() / originRect.height();

            canvas.scale(wScale, hScale);
            // Each element is drawn through drawBound, which receives the code from getBound in
            // single mode, or 16 for selected and 0 for unselected members in batch mode.
            for (int i = 0; i < graphics.size(); i++) {
                BaseGraphical graphical = graphics.get(i);
                BaseGraphical bindGraphical = getBindGraphical(graphical.getBindId());
                // A copy exists in bindGraphics only when both elements are incremental, so these
                // casts hold. The element borrows the copy's content and data for this draw and is
                // restored from its cache afterwards, keeping its own settings.
                if (bindGraphical != null) {
                    graphical.setSendEvent(false);
                    BaseIncrementalGraphical itemOne = ((BaseIncrementalGraphical) graphical);

                    BaseIncrementalGraphical itemTwo = ((BaseIncrementalGraphical) bindGraphical);


                    itemOne.setContent(itemTwo.getContent(), false);
                    graphical.setSendEvent(true);
                    graphical.buildCache();
                    getBaseIncrementalGraphical(itemTwo, itemOne);
                }
                drawBound.setGraphical(graphical);

                if (status == 1) {
                    if (graphical.isSelect()) {
                        int bound = getBound(graphical);
                        drawBound.draw(canvas, bound, scene);
                    } else {
                        drawBound.drawDefault(canvas, scene);
                    }
                } else if (status == 2) {
                    drawBound.draw(canvas, graphical.isSelect() ? 16 : 0, scene);
                }
                if (bindGraphical != null) {
                    graphical.restoreByCache();
                }
            }
            //选中一个
            if (selectGraphical != null) {
                // The dash guide of the selected element is drawn after all elements, on top, and
                // the ruler listener hears whether it is showing.
                drawBound.drawDashLine(selectGraphical, canvas, scene);
                if (onRulerStateChangeListener != null) {
                    onRulerStateChangeListener.onRulerStateChange(drawBound.isShowDashLine());
                }
            }


            // floatDrawable must exist when this flag is on; resetFitCenter creates it.
            if (showFloatDrawable) {
                floatDrawable.draw(canvas);
            }


        }
    }

    public boolean isRefresh() {
        return refresh;
    }


    /**
     * Toggles the lock: if any selected element is locked, the next state unlocks every selected
     * element, otherwise all are locked. No undo snapshot is saved.
     */
    public void onSelectionLockClick() {
        if (status == 1) {
            if (selectGraphical == null) return;
            boolean nextLockStatus = !isLock();//当前状态不为锁，意味着下次的状态应该上锁，反之解锁
            selectGraphical.setLock(nextLockStatus);
        } else if (status == 2) {
            boolean nextLockStatus = !isLock();//当前状态不为锁，意味着下次的状态应该上锁，反之解锁
            for (BaseGraphical graphical : selectGraphics) {
                graphical.setLock(nextLockStatus);
            }
        }
        this.invalidate();
    }


    /**
     * 未授权时拦截触摸事件，不可编辑时不处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isAuthorizedInternal()) {
            return true;
        }
        // A non-editable panel returns false, leaving the touch unconsumed.
        if (!editable) return false;
        // The masked action lets a second finger's down and up reach their handlers.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                onActionPointDown(event);
                break;
            case MotionEvent.ACTION_UP:
                onActionUp(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onActionPointUp(event);
                break;
            case MotionEvent.ACTION_MOVE: {
                onActionMove(event);
            }
            break;
        }
        // After the handler, move events decide whether guides show. In single mode, once a drag
        // on the selection is older than 100 ms and downPoints 0 and 1 are more than 40 px apart,
        // rulers and the dash line appear; a fixed ruler mode then decides the dash line instead.
        boolean pointInGraphical = false;
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!graphics.isEmpty()) {
                if (status == 1 && selectGraphical != null) {
                    int bound = selectGraphical.pointInGraphical(downPoints.get(1), scene);
                    pointInGraphical = (bound & 0x10) == 0x10;
                    if (pointInGraphical) {

                        long currentTimeMillis = System.currentTimeMillis();
                        long timeInterval = currentTimeMillis - downTimes.get(1);
                        float pointDistance = GraphicalUtils.getPointDistance(downPoints.get(0), downPoints.get(1));
                        if (timeInterval > 100 && pointDistance > 40) {
                            changeRulerState(true);
                            drawBound.setShowDashLine(true);

                            if (showRuler > 0) {
                                drawBound.setShowDashLine(showRuler == 1);
                            }
                        }
                    }
                }
                // In batch mode the member under the finger becomes selectGraphical, which onDraw
                // uses for the dash guide.
                if (status == 2 && !selectGraphics.isEmpty()) {
                    for (int i = 0; i < selectGraphics.size(); i++) {
                        BaseGraphical selectGraphical = selectGraphics.get(i);
                        int bound = selectGraphical.pointInGraphical(downPoints.get(1), scene);
                        pointInGraphical = (bound & 0x10) == 0x10;
                        if (pointInGraphical) {
                            this.selectGraphical = selectGraphical;
                            drawBound.setShowDashLine(true);

                            if (showRuler > 0) {
                                drawBound.setShowDashLine(showRuler == 1);
                            }
                            break;
                        }
                    }
                    changeRulerState(true);
                }
            }
        } else {

            // On release an undo snapshot is saved when the gesture started on an element or
            // handle and did not end as a plain tap, judged by the action the gesture ended with.
            if (event.getAction() == MotionEvent.ACTION_UP && checkPointInGraphical()) {
                if (action != 1) {
                    saveAction();
                }
            }

            // Every non-move event hides the dash line and rulers unless a fixed ruler mode is
            // set.
            drawBound.setShowDashLine(false);
            if (showRuler > 0) {
                drawBound.setShowDashLine(showRuler == 1);
            }
            changeRulerState(false);
        }
        // Every handled event redraws and is consumed.
        invalidate();
        return true;
    }

    public BaseGraphical mergeBindGraphical(BaseGraphical bindGraphical, BaseGraphical graphical) {

        // The first argument is the element holding the bind id, the second its target. The result
        // is a new element built from the first's memento, given the target's id and the target's
        // data settings; null unless both are incremental.
        if (bindGraphical == null || graphical == null) {
            return null;
        }

        if (!(bindGraphical instanceof BaseIncrementalGraphical) || !(graphical instanceof BaseIncrementalGraphical)) {
            return null;
        }
        BaseGraphical tempBar = copyByMemento(bindGraphical.getMemento());
        if (tempBar instanceof BaseIncrementalGraphical) {
            tempBar.setId(graphical.getId());
            return getBaseIncrementalGraphical(((BaseIncrementalGraphical) graphical), ((BaseIncrementalGraphical) tempBar));

        }

        return null;

    }

    /**
     * Re-derives the displayed background from the unscaled cache, as setBackgroundScaleType does
     * after changing the scale type.
     */
    public void resetBackgroundImage() {
        setBackgroundImage(backgroundImageCache);
    }

    //按位置和名称找回被删除的元素
    public void resetByDeleteMementos(List<BaseGraphical.BaseMemento> mementos) {
        // Matches deleted mementos to live elements by position and name and adds those elements
        // to deleteGraphics with the memento's selection flag; they stay in graphics.
        if (mementos != null && !mementos.isEmpty()) {
            for (int i = 0; i < mementos.size(); i++) {
                BaseGraphical.BaseMemento memento = mementos.get(i);
                for (int j = 0; j < graphics.size(); j++) {
                    BaseGraphical graphical = graphics.get(j);
                    if (graphical != null && graphical.getPositionInList() == memento.getPositionInList()) {
                        String name = graphical.getName();
                        if (name != null && name.equals(memento.getName())) {
                            graphical.setSelect(memento.isSelect());
                            deleteGraphics.add(graphical);
                        }
                    }
                }
            }
            invalidate();
        }
    }

    //按备忘录类型重建被删除的元素
    public void resetByDeleteMementosNew(List<BaseGraphical.BaseMemento> mementos) {
        // Rebuilds deleted elements from mementos into deleteGraphics only, so they are kept for
        // snapshots but never drawn.
        for (BaseGraphical.BaseMemento memento : mementos) {
            BaseGraphical graphical;
            switch (memento.getMementoType()) {
                case 1:
                    graphical = new GraphicalText(mContext);
                    break;
                case 2:
                    graphical = new GraphicalShape(mContext);
                    break;
                case 3:
                    graphical = new GraphicalImage(mContext);
                    break;
                case 4:
                    graphical = new GraphicalBarcode(mContext);
                    break;
                case 5:
                    graphical = new GraphicalQRCode(mContext);
                    break;
                case 6:
                    graphical = new GraphicalLine(mContext);
                    break;
                case 7:
                    graphical = new GraphicalDate(mContext);
                    break;
                case 8:
                    graphical = new GraphicalTable(mContext);
                    break;
                default:
                    graphical = null;
                    break;
            }
            if (graphical != null) {
                graphical.resetByMemento(memento);
                deleteGraphics.add(graphical);
            }
        }
        invalidate();
    }

    public void resetByMementoScene(Scene.MementoScene scene) {
        // A null memento leaves the scene as it is.
        if (scene == null) {
            return;
        }
        this.scene.resetByMemento(scene);
    }

// 主类

    // 根据备忘录列表恢复图形，已存在相同的则跳过
    public void resetByMementos(List<BaseGraphical.BaseMemento> mementoList) {

        // Appends elements rebuilt from mementos, giving each its index in mementoList as
        // position, and registers incremental ones for paging. Null mementos and unknown types are
        // skipped.
        for (int i = 0; i < mementoList.size(); i++) {
            boolean exit = false;
            BaseGraphical.BaseMemento memento = mementoList.get(i);
            if (memento == null) continue;
            BaseGraphical add = null;
            switch (memento.getMementoType()) {
                case 1:
                    add = new GraphicalText(mContext);
                    break;
                case 2:
                    add = new GraphicalShape(mContext);
                    break;
                case 3:
                    add = new GraphicalImage(mContext);
                    break;
                case 4:
                    add = new GraphicalBarcode(mContext);
                    break;
                case 5:
                    add = new GraphicalQRCode(mContext);
                    break;
                case 6:
                    add = new GraphicalLine(mContext);
                    break;
                case 7:
                    add = new GraphicalDate(mContext);
                    break;
                case 8:
                    add = new GraphicalTable(mContext);
                    break;
            }
            if (add == null) continue;
            add.resetByMemento(memento);
            add.setPositionInList(i);
            // An element counts as present, and is not added, when a live element has the same
            // non-empty name and either both are texts with the same non-empty content and start
            // x, or both share type and start x. Elements added earlier in the same call take part
            // in the check.
            for (int j = 0; j < graphics.size(); j++) {
                BaseGraphical cur = graphics.get(j);
                String name1 = add.getName();
                String name2 = cur.getName();
                if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(name2)) continue;
                if (!name1.equals(name2)) continue;
                if (add instanceof GraphicalText && cur instanceof GraphicalText) {
                    String string1 = ((GraphicalText) add).getContent();
                    String string2 = ((GraphicalText) cur).getContent();
                    if (TextUtils.isEmpty(string1) || TextUtils.isEmpty(string2)) continue;
                    if (!string1.equals(string2) || add.getStartX() != cur.getStartX()) continue;
                } else {
                    if (add.getGraphicalType() != cur.getGraphicalType()) continue;
                    if (add.getStartX() != cur.getStartX()) continue;
                }
                exit = true;//已存在相同的
            }
            if (!exit) {
                graphics.add(add);
                addIncrementalGraphical(add);
            }
        }
        invalidate();
    }

    /**
     * Restores the single selection by matching position and name, where a null name matches only
     * a null memento name; with several matches the last one stays selectGraphical.
     */
    public void resetBySelectMemento(BaseGraphical.BaseMemento memento) {
        if (memento == null) return;
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical tmp = graphics.get(i);
            if (tmp == null) continue;
            if (tmp.getPositionInList() == memento.getPositionInList()) {
                String name0 = tmp.getName();
                String name1 = memento.getName();
                if (name0 != null) {
                    if (name0.equals(name1)) {
                        tmp.setSelect(true);
                        selectGraphical = tmp;
                    }
                } else {
                    if (name0 == name1) {
                        tmp.setSelect(true);
                        selectGraphical = tmp;
                    }
                }
            }
        }
        invalidate();
    }

    /**
     * The list only signals that a batch selection existed: every element whose restored select
     * flag is true joins selectGraphics.
     */
    public void resetBySelectMementos(List<BaseGraphical.BaseMemento> mementos) {
        if (mementos == null || mementos.size() == 0) return;
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical tmp = graphics.get(i);
            if (tmp == null) continue;
            if (tmp.isSelect()) {
                selectGraphics.add(tmp);
            }
        }
        invalidate();
    }

    /**
     * Fits the whole canvas in the view using the smaller of the width and height ratios; example:
     * view 1080 x 1200 with canvas 800 x 600 gives min(1.35, 2) = 1.35, passed to scene.zoom. Also
     * creates floatDrawable sized to the zoomed canvas. Does nothing while the view has no size
     * yet.
     */
    public void resetFitCenter() {
        int centerWidth = getWidth();
        int centerHeight = getHeight();
        if (centerWidth == 0 || centerHeight == 0) return;
        float scaleW = centerWidth * 1.0f / widthInPx;
        float scaleH = centerHeight * 1.0f / heightInPx;
        float scaleXY = Math.min(scaleW, scaleH);
        scene.zoom(scaleXY, scaleXY);
        floatDrawable = new FloatDrawable(mContext);
        floatDrawable.setBounds(0, 0, (int) scene.getCurrentRect().width(), (int) scene.getCurrentRect().height());
    }

    // 恢复初始尺寸
    public void resetScale() {
        // Recomputes the canvas size from the template and re-inits the scene, discarding pan and
        // zoom.
        if (scene == null) return;
        resetSize(attribute.getWidth(), attribute.getHeight(), true);
        invalidate();
    }

    /**
     * Sets an absolute height from the property panel: the target minus the current height becomes
     * a delta, limited by the canvas height, and rejected if the result would fall below the
     * element's minimum height. Example: height 50 with target 80 calls zoomY(30).
     */
    public boolean resetSelectionHeight(float maxMove) {
        if (selectGraphical == null || status != 1) return false;
        float val = selectGraphical.getMeasure().getHeight();
        maxMove = maxMove - val;
        maxMove = checkSizeDy(maxMove);
        if (selectGraphical.getHeight() + maxMove < selectGraphical.getMinHeight()) return false;
        selectGraphical.zoomY(maxMove);
        checkSelectPosition();
        if (onGraphicalChanged != null) {
            onGraphicalChanged.onSelectionChange(selectGraphical, null);
        }
        return true;
    }

    //设置宽度
    public boolean resetSelectionWidth(float maxMove) {
        // Width counterpart of resetSelectionHeight, without the minimum-size check.
        if (selectGraphical == null || status != 1) return false;
        float val = selectGraphical.getMeasure().getWidth();
        maxMove = maxMove - val;
        maxMove = checkSizeDx(maxMove);
        selectGraphical.zoomX(maxMove);
        checkSelectPosition();
        if (onGraphicalChanged != null) {
            onGraphicalChanged.onSelectionChange(selectGraphical, null);
        }
        return true;
    }

    /**
     * Moves to an absolute x by turning it into a delta limited by checkMoveDx; example: from x
     * 100 to 40 gives move(−60, 0). No redraw is requested here.
     */
    public boolean resetSelectionPositionX(float maxMove) {
        if (selectGraphical == null || status != 1) return false;
        float val = selectGraphical.getMeasure().getStartX();
        maxMove = maxMove - val;
        maxMove = checkMoveDx(maxMove);
        selectGraphical.move(maxMove, 0);
        if (onGraphicalChanged != null) {
            onGraphicalChanged.onSelectionChange(selectGraphical, null);
        }
        return true;
    }

    /**
     * Vertical counterpart of resetSelectionPositionX, limited by checkMoveDy.
     */
    public boolean resetSelectionPositionY(float maxMove) {
        if (selectGraphical == null || status != 1) return false;
        float val = selectGraphical.getMeasure().getStartY();
        maxMove = maxMove - val;
        maxMove = checkMoveDy(maxMove);
        selectGraphical.move(0, maxMove);
        if (onGraphicalChanged != null) {
            onGraphicalChanged.onSelectionChange(selectGraphical, null);
        }
        return true;
    }

    // 重置画布尺寸
    public void resetSize(double width, double height, boolean resetScene) {
        // Fits the template's aspect ratio into the limits. Ratio limits, when set, are turned
        // into pixels from the screen size; if the max width would make the canvas taller than
        // maxHeight, height wins, otherwise maxWidth sets the width, and with no limits the width
        // is 660/750 of the screen width. Example: template 50 x 30 (ratio 0.6) with maxWidth 1000
        // and maxHeight 500: 600 exceeds 500, so height 500 and width 833.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        double ratio = height / width;
        // maxWidth and maxHeight are −1 only until a ratio is applied; once converted, later calls
        // reuse the pixel value even if the ratio changes.
        if (maxWidth == -1 && maxWidthRatio > 0) { // px
            maxWidth = dm.widthPixels * maxWidthRatio;
        }
        if (maxHeight == -1 && maxHeightRatio > 0) { // px
            maxHeight = dm.heightPixels * maxHeightRatio;
        }
        if (maxWidth * ratio > maxHeight && maxHeight > 0) {
            heightInPx = (int) maxHeight;
            widthInPx = (int) (heightInPx / ratio);
        } else if (maxWidth > 0) {
            widthInPx = (int) maxWidth;
            heightInPx = (int) (widthInPx * ratio);
        } else {
            widthInPx = (dm.widthPixels * 660 / 750);
            heightInPx = (int) (widthInPx * height / width);
        }
        if (resetScene) {
            RectF rect = new RectF();
            rect.right = widthInPx;
            rect.bottom = heightInPx;
            scene.init(rect);
        }
        // When the canvas is narrower than the screen and the scene is reset, it is centred
        // horizontally and pushed below the top ruler (two line heights, its text margin and 20
        // px), or 100 px without one; example: screen 1080 and canvas 800 give a left margin of
        // 140.
        if (dm.widthPixels - widthInPx>0){
            int marginTop = 100;
            if (topRuler != null) marginTop = 2 * topRuler.getLineHeight() + topRuler.getTextMarginBottom() + 20;
            if (resetScene) {
                float marginLeft = (dm.widthPixels - widthInPx) / 2.0f;
                scene.offset(marginLeft, marginTop);
            }
        }
    }

    /**
     * Rotates the scene by 90 degrees and every element by 90 degrees about the pivot the scene
     * returns, so they stay aligned; no undo snapshot.
     */
    public void rotateCanvas() {
        if (scene == null) {
            return;
        }
        PointF pointF = scene.rotate(90);
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical d = graphics.get(i);
            d.rotate(90, pointF);
        }
        invalidate();
    }

    public void saveAction(boolean... isRotation) {
        // Records a snapshot unless a restore or save is running. A snapshot equal to the newest
        // one is skipped unless a rotation flag is passed. After an undo, saving discards the redo
        // branch: with snapshots A, B, C and actionIdx 0, saving D leaves A, D and actionIdx 1.
        if (actionState != 0) return;
        actionState = 1;
        Action action = getActionState();
        if (!actionStates.isEmpty() && isRotation.length == 0 && actionStates.get(actionStates.size() - 1).equals(action)) {
            actionState = 0;
            return;
        }
        // 撤销后再保存时，丢弃当前位置之后的记录
        if (actionIdx >= 0 && actionIdx < actionStates.size() - 1) {
            actionStates = new ArrayList<>(actionStates.subList(0, actionIdx + 1));
            actionStates.add(action);
        } else {
            actionStates.add(action);
        }
        actionIdx = actionStates.size() - 1;
        if (onActionListener != null) {
            onActionListener.saveAction();
        }
        actionState = 0;
    }

    /**
     * Writes the rendered label (first bitmap at scale 1) as the preview file, reusing the
     * existing preview path unless isCopy, then saves the unscaled background next to it with the
     * suffix _Background.
     */
    public void saveImagesInPanel(boolean isCopy) {
        List<Bitmap> bitmapList = getRedrawBitmap(1.0);
        Bitmap backgroundImage = bitmapList.get(0);
        attribute.setPreviewImagePath(ImageUtils.saveImageAsFile(mContext, backgroundImage, isCopy ? "" : attribute.getPreviewImagePath()));
        if (backgroundImageCache != null && !backgroundImageCache.isRecycled()) {
            attribute.setBackgroundImagePath(ImageUtils.saveImageAsFile(mContext, backgroundImageCache, attribute.getPreviewImagePath() + "_Background"));
        }
    }

    /**
     * A one-element template stays in single mode and just selects it; otherwise the panel
     * switches to batch mode and every element joins the group.
     */
    public void selectAll() {
        if (status == 1) {//单选转换多选
            if (graphics.size() == 1) {
                selectGraphical = graphics.get(0);
                selectGraphical.setSelect(true);
                invalidate();
                return;
            } else {
                changeStatusToBatchSelect();
            }
        }
        for (BaseGraphical d : graphics) {
            if (!selectGraphics.contains(d)) {
                selectGraphics.add(d);
                d.setSelect(true);
            }
        }
        invalidate();
    }

    public void setAllDataSource() {
        // Refreshes data sources from loaded sheets. Table cells with data type 3 read their
        // column by header name, falling back to the first column, which also renames the cell's
        // column; they skip the header row and trim trailing blanks. Other cells and elements have
        // their current list set again.
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical tmp = graphics.get(i);
            if (tmp instanceof GraphicalTable) {
                GraphicalTable d = (GraphicalTable) tmp;
                List<Cell> cells = d.getCells();
                for (int x = 0; x < cells.size(); x++) {
                    Cell cell = cells.get(x);
                    Map<String, String[][]> excelFileData = cell.getExcelFileData();
                    if (excelFileData != null && cell.getDataType() == 3) {
                        String tableName = cell.getTableName();
                        if (tableName != null) {
                            String[][] data = excelFileData.get(tableName);
                            String columnName = cell.getColumnName();
                            if (data == null || data.length == 0) continue;
                            int columnIndex = -1;
                            for (int j = 0; j < data[0].length; j++) {
                                // from start
                                if (Objects.equals(columnName, data[0][j])) {
                                    columnIndex = j;
                                    break;
                                }
                            }
                            if (columnIndex == -1 && data[0].length > 0) {//columnName可能为空，默认取第一个
                                columnIndex = 0;
                                cell.setColumnName(data[0][columnIndex]);
                            }
                            if (columnIndex == -1) continue;
                            List<String> list = new ArrayList<>();
                            for (int j = 1; j < data.length; j++) {
                                if (data[j].length <= columnIndex) break;
                                list.add(data[j][columnIndex]);
                            }
                            for (int j = list.size() - 1; j >= 0; j--) {
                                if (TextUtils.isEmpty(list.get(j))) {
                                    list.remove(j);
                                } else {
                                    break;
                                }
                            }
                            cell.setDataSource(list);
                        }
                    } else {
                        List<String> stringList = cell.getDataSource();
                        if (stringList == null || stringList.isEmpty()) continue;
                        cell.setDataSource(stringList);
                    }
                }
            } else if (tmp instanceof BaseIncrementalGraphical) {
                // Incremental elements that skip the first line find their column by header name,
                // the last match winning and the stored index kept when none matches, or, without
                // a column name, by matching their current content against the first data row.
                // Elements that include the first line use the stored column index as is.
                BaseIncrementalGraphical d = (BaseIncrementalGraphical) tmp;
                Map<String, String[][]> excelFileData = d.getExcelFileData();
                if (excelFileData != null && d.getDataType() == 3) {
                    String tableName = d.getTableName();
                    if (tableName != null) {
                        String[][] data = excelFileData.get(tableName);
                        String columnName = d.getColumnName();
                        int columnIndex = d.getColumnIndex();
                        if (data != null) {
                            // notIncludeHeader also tells getIncreaseData to leave out row 0.
                            boolean notIncludeHeader = d.isNotPrintFirstLine();
                            if (notIncludeHeader) {
                                if (TextUtils.isEmpty(columnName)) {
                                    columnIndex = -1;
                                    for (int j = 0; j < data[1].length; j++) {
                                        if (Objects.equals(d.getContent(), data[1][j])) {
                                            columnIndex = j;
                                            break;
                                        }
                                    }
                                } else {
                                    // 取最后一个匹配的列名，找不到时保留原列索引
                                    int foundIndex = -1;
                                    for (int j = 0; j < data[0].length; j++) {
                                        if (columnName.equals(data[0][j])) {
                                            foundIndex = j;
                                        }
                                    }
                                    if (foundIndex == -1) {
                                        if (columnIndex == -1) {
                                            columnIndex = 0;
                                        }
                                    } else {
                                        columnIndex = foundIndex;
                                    }
                                }
                            } else {
                                columnIndex = d.getColumnIndex();
                            }
                            int lastColIndex = -1;
                            if (columnIndex != -1) lastColIndex = data[0].length;
                            List<String> list = getIncreaseData(data, notIncludeHeader, columnIndex);
                            for (int j = list.size() - 1; j >= 0; j--) {
                                if (TextUtils.isEmpty(list.get(j))) {
                                    list.remove(j);
                                } else {
                                    break;
                                }
                            }
                            d.setDataSource(list);
                        }
                    }
                } else {
                    List<String> stringList = d.getDataSource();
                    if (stringList == null || stringList.isEmpty()) continue;
                    d.setDataSource(stringList);
                }
            }
        }
    }

    /**
     * Installs a template: loads the background from a path (one containing "/" or "editor") or
     * from an app-private file name, creates the rulers on first use and resizes the canvas with a
     * scene reset. Any failure while loading leaves backgroundImageCache null.
     */
    public void setAttribute(TagAttribute attribute) {
        if (!isAuthorizedInternal()) {
            Log.w("EditorPanel", "setAttribute blocked: unauthorized");
            return;
        }
        this.attribute = attribute;
        try {
            String backgroundImagePath = attribute.getBackgroundImagePath();
            if (!TextUtils.isEmpty(backgroundImagePath)) {
                // decodeFile serves full paths; bare names are opened from the app's private
                // files.
                if (backgroundImagePath.contains("editor") || backgroundImagePath.contains("/")) {
                    backgroundImageCache = BitmapFactory.decodeFile(attribute.getBackgroundImagePath());
                } else {
                    try (InputStream in = mContext.openFileInput(attribute.getBackgroundImagePath())) {
                        backgroundImageCache = BitmapFactory.decodeStream(in);
                    }
                }
                setBackgroundImage(backgroundImageCache);
            } else {
                backgroundImageCache = null;
            }
        } catch (Exception e) {
            backgroundImageCache = null;
        }
        // Rulers are created once and then reused by later templates.
        if (topRuler == null) {
            topRuler = new Ruler(mContext);
            topRuler.setDirection(0);
            setTopRuler(topRuler);
        }
        if (leftRuler == null) {
            leftRuler = new Ruler(mContext);
            leftRuler.setDirection(1);
            setLeftRuler(leftRuler);
        }
        // The size reset comes last and re-inits the scene, so resetActionState restores the scene
        // memento after calling this.
        resetSize(attribute.getWidth(), attribute.getHeight(), true);
    }

    // 设置画布背景
    public void setBackgroundCanvasImage(Bitmap backgroundCanvasImage) {
        this.backgroundCanvasImage = backgroundCanvasImage;
        // Images over 100 MB of pixel memory are scaled by 50 / size in MB before reaching the
        // scene; example: 200 MB gives a factor of 0.25.
        int size = ImageUtils.calculateBitmapMemorySizeInBytes(backgroundCanvasImage);
        if (size > 100 * 1024 * 1024) {
            this.backgroundCanvasImage = ImageUtils.scaleBitmap(backgroundCanvasImage, 50f / (size / (1024 * 1024)));
        }
        scene.setBackgroundCanvas(this.backgroundCanvasImage);
    }

    /**
     * Builds the displayed background at the canvas size from the given source according to the
     * scale type and converts it with the template's image type for the scene. Passing null clears
     * the image, its cache and the scene background.
     */
    public void setBackgroundImage(Bitmap bitmap) {
        if (bitmap != null) {
            // Filling stretches the source to the canvas; centre crop and centre inside first fit
            // it to the template size, then scale to the canvas.
            if (backgroundScaleType == LabelBackgroundScaleType.SCALE_TYPE_FILLING) {
                backgroundImage = ImageUtils.scaleBitmap(bitmap, widthInPx, heightInPx);
            } else if (backgroundScaleType == LabelBackgroundScaleType.SCALE_TYPE_CENTER_CROP) {
                Bitmap cropBitmap = ImageUtils.cropCenterBitmap(bitmap, (int) attribute.getWidth(), (int) attribute.getHeight());
                backgroundImage = ImageUtils.scaleBitmap(cropBitmap, widthInPx, heightInPx);
            } else if (backgroundScaleType == LabelBackgroundScaleType.SCALE_TYPE_CENTER_INSIDE) {
                Bitmap tmp = ImageUtils.mergeInsertBitmap(bitmap, (int) attribute.getWidth(), (int) attribute.getHeight());
                backgroundImage = ImageUtils.scaleBitmap(tmp, widthInPx, heightInPx);
            }
            int imageType = getAttribute().getImageType();
            Bitmap convertGrayDitherImage = ImageUtils.convertImage(backgroundImage, imageType);
            scene.setBackground(convertGrayDitherImage);
        } else {
            backgroundImage = null;
            backgroundImageCache = null;
            scene.setBackground(null);
        }
    }

    public void setBackgroundImageCache(Bitmap backgroundImageCache) {
        if (backgroundImageCache != null) this.backgroundImageCache = backgroundImageCache;
        else backgroundImage = null;
    }

    // 背景缩放类型
    public void setBackgroundScaleType(LabelBackgroundScaleType scaleType) {
        this.backgroundScaleType = scaleType;
        resetBackgroundImage();
    }

    // 边框颜色
    public void setBaseColor(int baseColor) {
        // Also pushes the handle radius and colour into drawBound, calls its resetDrag, and
        // recolours existing tables; new tables get the colour in addIncrementalGraphical.
        this.baseColor = baseColor;
        drawBound.setScaleCircleRadius(scaleCircleRadius);
        drawBound.setBaseColor(baseColor);
        drawBound.resetDrag();
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);
            if (graphical instanceof GraphicalTable) {
                ((GraphicalTable) graphical).setBaseColor(baseColor);
            }
        }
        invalidate();
    }

    /**
     * Batch mode moves the selected elements to the end of the drawing list, keeping their
     * relative order; single mode moves the selection to index 0.
     */
    public void setBottomUp() {
        if (isMultiSelect()) {
            if (status != 2 || selectGraphics.size() < 2) return;
            // Iterates a copy so removing and re-adding elements does not disturb the loop.
            for (BaseGraphical tmp : new ArrayList<>(graphics)) {
                if (selectGraphics.contains(tmp)) {
                    graphics.remove(tmp);
                    graphics.add(tmp);
                }
            }
        } else {
            if (selectGraphical == null) return;
            for (int i = 0; i < graphics.size(); i++) {
                BaseGraphical add = graphics.get(i);
                if (add.getId() == selectGraphical.getId()) {
                    graphics.remove(add);
                    graphics.add(0, add);
                    break;
                }
            }
        }
        invalidate();
    }

    /**
     * Also logs every change with the panel's identity.
     */
    public void setChange(boolean change) {
        this.change = change;
        Log.e("setChange", this + " " + change);
    }

    public void setCheckOutside(boolean checkOutside) {
        this.checkOutside = checkOutside;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setDragXBitmap(Bitmap bitmap) {
        drawBound.setDragX(bitmap);
        invalidate();
    }

    public void setDragXYBitmap(Bitmap bitmap) {
        drawBound.setDragXY(bitmap);
        invalidate();
    }

    public EditorPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Same key the bus payloads carry; panels built from the same context share it.
        contextKey = System.identityHashCode(mContext);
        if (isInEditMode()) return;

        // XML attributes set the size limits (−1 means unset), handle colour and radius and the
        // selected-cell alpha before the helpers are created.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditorPanel);
        maxWidth = typedArray.getDimensionPixelSize(R.styleable.EditorPanel_android_maxWidth, -1);
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.EditorPanel_android_maxHeight, -1);
        maxWidthRatio = typedArray.getFloat(R.styleable.EditorPanel_maxWidthRatio, -1);
        maxHeightRatio = typedArray.getFloat(R.styleable.EditorPanel_maxHeightRatio, -1);
        baseColor = typedArray.getColor(R.styleable.EditorPanel_baseColor, Color.BLUE);
        scaleCircleRadius = typedArray.getDimensionPixelSize(R.styleable.EditorPanel_scaleCircleRadius, context.getResources().getDimensionPixelSize(R.dimen.editor_panel_scale_circle_radius));
        cellAlpha = typedArray.getInt(R.styleable.EditorPanel_tableCellAlpha, 10);
        typedArray.recycle();

        // initStatus must come before setBaseColor, which dereferences drawBound and graphics.
        initStatus();
        setBaseColor(baseColor);
    }

    public void setDragYBitmap(Bitmap dragYBitmap) {
        drawBound.setDragY(dragYBitmap);
        invalidate();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setGraphicalTableSelectedAlpha(int alpha) {
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);
            if (graphical instanceof GraphicalTable) {
                ((GraphicalTable) graphical).setSelectCellColorAlpha(alpha);
            }
        }
        invalidate();
    }

    /**
     * Replaces the content with the given elements, moving each to this panel's context and
     * skipping duplicates. An element is a duplicate when its non-empty name matches an added
     * element and either both are texts with the same non-empty content or both share type, with
     * start x within 0.5; example: start x 10.2 and 10.6 count as the same place.
     */
    public void setGraphics(List<BaseGraphical> graphics) {
        if (!isAuthorizedInternal()) {
            Log.w("EditorPanel", "setGraphics blocked: unauthorized");
            return;
        }
        clearContent();
        if (graphics == null) {
            return;
        }
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical baseGraphical = graphics.get(i);
            // Elements created with another context are moved to this panel's context before use.
            if (!baseGraphical.getContext().equals(mContext)) {
                baseGraphical.setContext(mContext);
            }
            // 判断是否重复（名称类型相同位置相同，则判定为重复）
            boolean isAdded = false;
            for (int j = 0; j < this.graphics.size(); j++) {
                BaseGraphical temp_g = this.graphics.get(j);
                String g_name = baseGraphical.getName();
                String temp_name = temp_g.getName();
                if (TextUtils.isEmpty(g_name) || TextUtils.isEmpty(temp_name)) {
                    continue;
                }
                // 名字相同，且内容相同
                if (g_name.equals(temp_name)) {
                    if (baseGraphical instanceof GraphicalText && temp_g instanceof GraphicalText) {
                        String text_g_con = ((GraphicalText) baseGraphical).getContent();
                        String temp_con = ((GraphicalText) temp_g).getContent();
                        if (TextUtils.isEmpty(text_g_con) || TextUtils.isEmpty(temp_con)) {
                            continue;
                        }
                        if (text_g_con.equals(temp_con)) {
                            if (Math.abs(baseGraphical.getStartX() - temp_g.getStartX()) < 0.5) {
                                isAdded = true;
                            }
                        }

                    } else if (baseGraphical.getGraphicalType() == temp_g.getGraphicalType()) {
                        if (Math.abs(baseGraphical.getStartX() - temp_g.getStartX()) < 0.5) {
                            isAdded = true;
                        }
                    }
                }
            }

            if (!isAdded) {
                if (baseGraphical instanceof GraphicalText) {
                    GraphicalText temp_gt = (GraphicalText) baseGraphical;
                    temp_gt.setMaxWidth(widthInPx);
                    temp_gt.setMaxHeight(heightInPx);
                }
                this.graphics.add(baseGraphical);
                addIncrementalGraphical(baseGraphical);
            }


            // Bound copies are rebuilt after each element, so the final pass sees the full list.
            changeBindGraphical();
        }
        // Content loaded here counts as unmodified.
        change = false;
        invalidate();
    }

    public void setHeightInPx(int heightInPx) {
        this.heightInPx = heightInPx;
    }

    public void setLeftRuler(Ruler leftRuler) {
        this.leftRuler = leftRuler;
    }

    public void setLockChangeListener(OnLockChangeListener onLockChangeListener) {
        this.lockChangeListener = onLockChangeListener;
    }

    public void setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxHeightRatio(float maxHeightRatio) {
        this.maxHeightRatio = maxHeightRatio;
    }

    public void setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMaxWidthRatio(float maxWidthRatio) {
        this.maxWidthRatio = maxWidthRatio;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public void setOnGraphicalChanged(OnGraphicalChanged onGraphicalChanged) {
        this.onGraphicalChanged = onGraphicalChanged;
    }

    public void setOnItemDoubleClick(OnItemDoubleClick onItemDoubleClick) {
        this.doubleClick = onItemDoubleClick;
    }


    public void setOnRulerStateChangeListener(OnRulerStateChangeListener onRulerStateChangeListener) {
        this.onRulerStateChangeListener = onRulerStateChangeListener;
    }

    public void setOnSceneChangeListener(OnSceneChangeListener onSceneChangeListener) {
        this.onSceneChangeListener = onSceneChangeListener;
    }

    public void setOnTableCellChanged(OnTableCellChanged onTableCellChanged) {
        this.onTableCellChanged = onTableCellChanged;
    }

    public void setOpenClickTextFromShape(boolean openClickTextFromShape) {
        this.openClickTextFromShape = openClickTextFromShape;
    }

    public void setPrintBackground(boolean printBackground) {
        attribute.setPrintBackground(printBackground);
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setScaleCircleRadius(int scaleCircleRadius) {
        this.scaleCircleRadius = scaleCircleRadius;
        drawBound.setScaleCircleRadius(scaleCircleRadius);
        drawBound.resetDrag();
        invalidate();
    }


    /**
     * 设置选中文本框
     *
     * @param selectGraphical selectGraphical
     */
    public void setSelectGraphical(BaseGraphical selectGraphical) {
        // Only replaces the reference; the element's select flag, the listener and the redraw are
        // left to the caller, and null is ignored.
        if (selectGraphical != null) {
            this.selectGraphical = selectGraphical;
        }
    }

    /**
     * Adds and marks elements without duplicates; neither the mode nor the view is updated.
     */
    public void setSelectGraphics(List<BaseGraphical> selectGraphics) {
        if (selectGraphics == null) return;

        for (BaseGraphical baseGraphical : selectGraphics) {
            if (this.selectGraphics.contains(baseGraphical)) {
                continue;
            }
            baseGraphical.setSelect(true);
            this.selectGraphics.add(baseGraphical);
        }
    }

    public void setShowBackground(boolean showBackground) {
        attribute.setShowBackground(showBackground);
    }

    public void setShowFloatDrawable(boolean showFloatDrawable) {
        this.showFloatDrawable = showFloatDrawable;
    }

    /**
     * Mode 1 shows rulers and dash line, 2 hides them, 0 returns to automatic and hides them until
     * the next drag.
     */
    public void setShowRuler(int showRuler) {
        this.showRuler = showRuler;
        changeRulerState(showRuler == 1);

        drawBound.setShowDashLine(showRuler == 1);
    }

    /**
     * 设置 showType
     *
     * @param showType showType
     */
    public void setShowType(int showType) {
        // Only text, barcode and table elements get the new type here, while addGraphical gives
        // every new element the current type.
        if (graphics != null) {
            for (int i = 0; i < graphics.size(); i++) {
                BaseGraphical baseGraphical = graphics.get(i);
                if (baseGraphical instanceof GraphicalText
                        || baseGraphical instanceof GraphicalBarcode
                        || baseGraphical instanceof GraphicalTable) {
                    baseGraphical.setShowType(showType);
                }
            }
        }
        this.showType = showType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTopRuler(Ruler topRuler) {
        this.topRuler = topRuler;
    }

    public void setWidthInPx(int widthInPx) {
        this.widthInPx = widthInPx;
    }

    /**
     * Advances only members of increasingGraphics, unlike firstPage and changePage, which also
     * reach incremental elements outside it.
     */
    public void toNextPage() {
        // 转向下一页
        for (BaseIncrementalGraphical bbg : increasingGraphics) {
            bbg.nextPage();
        }
        invalidate();
    }

    /**
     * Returns to page 0 the same way firstPage does.
     */
    public void toPrePage() {
        // 回到首页
        for (BaseIncrementalGraphical bbg : increasingGraphics) {
            bbg.changePage(0);
        }
        for (BaseGraphical baseGraphical : graphics) {
            if (baseGraphical instanceof BaseIncrementalGraphical) {
                BaseIncrementalGraphical bbg = (BaseIncrementalGraphical) baseGraphical;
                List<String> dataSource = bbg.getDataSource();
                if (dataSource == null || dataSource.isEmpty()) continue;
                bbg.changePage(0);
            }
        }
        invalidate();
    }

    /**
     * 取消所有选中
     */
    public void unSelectAll() {
        for (BaseGraphical baseGraphical : graphics) {
            baseGraphical.setSelect(false);
        }
        selectGraphics.clear();
        selectGraphical = null;
        invalidate();
    }

    /**
     * Switches the paging list to page, using type as the paging mode, then every other
     * incremental element.
     */
    public void changePage(int page, int type) {
        // 转到对应的页数
        for (BaseIncrementalGraphical bbg : increasingGraphics) {
            bbg.changePage(page, type);
        }
        for (BaseGraphical g : graphics) {
            if (g instanceof BaseIncrementalGraphical) {
                BaseIncrementalGraphical bbg = (BaseIncrementalGraphical) g;
                List<String> dataSource = bbg.getDataSource();
                // Elements outside the list switch only when they have no data list or more than
                // page entries; example: page 3 leaves an element with three values on its current
                // page.
                if (dataSource == null || dataSource.size() > page) {
                    bbg.changePage(page, type);
                }

            }
        }
        invalidate();
    }

    public Bitmap getBitmap(int page, int type) {
        // Renders one page at scale 1: switches everything to page, renders, then puts the paging
        // list back to the page getLastPage reported before; elements outside the list stay on the
        // requested page.
        int curPage = getLastPage();

        for (BaseIncrementalGraphical bbg : increasingGraphics) {
            bbg.changePage(page, type);
        }
        for (BaseGraphical g : graphics) {
            if (g instanceof BaseIncrementalGraphical) {
                BaseIncrementalGraphical bbg = (BaseIncrementalGraphical) g;
                List<String> dataSource = bbg.getDataSource();
                if (dataSource == null || dataSource.size() > page) {
                    bbg.changePage(page, type);
                }

            }
        }
        final List<Bitmap> result = getRedrawBitmap(1.0);
        // Only the paging list is switched back, with mode 1.
        for (BaseIncrementalGraphical bbg : increasingGraphics) {
            bbg.changePage(curPage, 1);
        }
        return result.get(0);
    }

    public List<Bitmap> getBitmaps(int page, float ratio, int type) {
        // Same page switching as getBitmap, rendering at ratio and returning every layer.
        int curPage = getLastPage();

        for (BaseIncrementalGraphical bbg : increasingGraphics) {
            bbg.changePage(page, type);
        }
        for (BaseGraphical g : graphics) {
            if (g instanceof BaseIncrementalGraphical) {
                BaseIncrementalGraphical bbg = (BaseIncrementalGraphical) g;
                List<String> dataSource = bbg.getDataSource();
                if (dataSource == null || dataSource.size() > page) {
                    bbg.changePage(page, type);
                }

            }
        }
        final List<Bitmap> result = getRedrawBitmap(ratio);
        for (BaseIncrementalGraphical bbg : increasingGraphics) {
            bbg.changePage(curPage, 1);
        }
        return result;
    }


    public List<BaseGraphical> getGraphics(long id) {
        List<BaseGraphical> result = new ArrayList<>();
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical gu = graphics.get(i);
            if (gu.getId() == id) {
                result.add(gu);
            }
        }
        return result;
    }

    /**
     * 获取Bitmap，重载方法，参数是Page和ratio
     */
    public List<Bitmap> getRedrawBitmapOffset(int page, float ratio, float offsetX, float offsetY, int type) {
        // Same page switching as getBitmaps, rendering through getRedrawBitmapInternal, so the
        // bitmaps have a white fill and are shifted by offsetX and offsetY.
        int curPage = getLastPage();

        for (BaseIncrementalGraphical bbg : increasingGraphics) {
            bbg.changePage(page, type);
        }
        for (BaseGraphical g : graphics) {
            if (g instanceof BaseIncrementalGraphical) {
                BaseIncrementalGraphical bbg = (BaseIncrementalGraphical) g;
                List<String> dataSource = bbg.getDataSource();
                if (dataSource == null || dataSource.size() > page) {
                    bbg.changePage(page, type);
                }

            }
        }
        final List<Bitmap> result = getRedrawBitmapInternal(ratio, offsetX, offsetY);
        for (BaseIncrementalGraphical bbg : increasingGraphics) {
            bbg.changePage(curPage, 1);
        }
        return result;
    }

    @SuppressWarnings("unused")
    public BaseGraphical getBindGraphical(long groupId) {
        // Looks up a bound copy in bindGraphics by the target id, which mergeBindGraphical gives
        // the copy; callers pass an element's bind id.
        if (groupId < 0) {
            return null;
        }
        for (int i = 0; i < bindGraphics.size(); i++) {
            BaseGraphical g = bindGraphics.get(i);
            if (g.getId() == groupId) {
                return g;
            }
        }
        return null;
    }

    /**
     * Selects every element of one type and deselects the rest; a one-element template is simply
     * selected whatever its type.
     */
    public void selectAll(int graphicalType) {
        if (status == 1) {
            if (graphics.size() == 1) {
                this.selectGraphical = graphics.get(0);
                this.selectGraphical.setSelect(true);
                invalidate();
                return;
            } else {
                changeStatusToBatchSelect();
            }
        }

        for (BaseGraphical g : graphics) {
            if (g.getGraphicalType() == graphicalType) {
                if (!selectGraphics.contains(g)) {
                    selectGraphics.add(g);
                    g.setSelect(true);
                }
            } else {
                if (selectGraphics.contains(g)) {
                    selectGraphics.remove(g);
                }
                g.setSelect(false);
            }
        }
        invalidate();
    }

    public List<Bitmap> getRedrawBitmap(int start, int end, float ratio) {
        // Renders pages start..end (1-based, inclusive) one bitmap each, then lays them side by
        // side, columnCount per output image with padding between; an invalid range renders the
        // current page instead.
        if (start < 1 || end < 1 || start > end) {
            return getRedrawBitmap(ratio);
        }
        List<Bitmap> tempList = new ArrayList<>();
        for (; start <= end; start++) {
            tempList.add(getBitmaps(start - 1, ratio).get(0));
        }

        // Example: 5 pages, 2 columns, page width 400, padding 10: three images 810 px wide, the
        // last holding one page.
        int rowCount = attribute.getColumnCount();
        int padding = attribute.getColumnPadding();
        if (rowCount == 1) {
            return tempList;
        }
        int pw = tempList.get(0).getWidth();
        int ph = tempList.get(0).getHeight();
        ArrayList<Bitmap> result = new ArrayList<>();
        int totalWidth = rowCount * pw + (rowCount - 1) * padding;
        Bitmap resultImg = Bitmap.createBitmap(totalWidth, ph, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultImg);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < tempList.size(); i++) {
            Bitmap tempImg = tempList.get(i);
            // rI is the column within the output image and rL the image number; a new image starts
            // whenever rI returns to 0 after the first.
            int rI = i % rowCount;
            int rL = i / rowCount;
            if (rI == 0) {
                // 每行排满后换一张新图
                if (rL != 0) {
                    result.add(resultImg);
                    resultImg = Bitmap.createBitmap(totalWidth, ph, Bitmap.Config.ARGB_8888);

                    canvas = new Canvas(resultImg);
                    canvas.drawColor(Color.WHITE);
                }
            }
            canvas.drawBitmap(tempImg, rI * (pw + padding), 0, null);
        }
        result.add(resultImg);
        return result;
    }

    /**
     * Same side-by-side layout for an arbitrary list of 1-based page numbers; a null or empty list
     * renders the current page instead.
     */
    public List<Bitmap> getRedrawBitmap(int[] pages, float ratio) {
        if (pages == null || pages.length == 0) {
            return getRedrawBitmap(ratio);
        }
        List<Bitmap> tempList = new ArrayList<>();
        for (int page : pages) {
            tempList.add(getBitmaps(page - 1, ratio).get(0));
        }

        int rowCount = attribute.getColumnCount();
        int padding = attribute.getColumnPadding();
        if (rowCount == 1) {
            return tempList;
        }
        int pw = tempList.get(0).getWidth();
        int ph = tempList.get(0).getHeight();
        ArrayList<Bitmap> result = new ArrayList<>();
        int totalWidth = rowCount * pw + (rowCount - 1) * padding;
        Bitmap resultImg = Bitmap.createBitmap(totalWidth, ph, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultImg);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < tempList.size(); i++) {
            Bitmap tempImg = tempList.get(i);
            int rI = i % rowCount;
            int rL = i / rowCount;
            if (rI == 0) {
                // 每行排满后换一张新图
                if (rL != 0) {
                    result.add(resultImg);
                    resultImg = Bitmap.createBitmap(totalWidth, ph, Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(resultImg);
                    canvas.drawColor(Color.WHITE);
                }
            }
            canvas.drawBitmap(tempImg, rI * (pw + padding), 0, null);
        }
        result.add(resultImg);
        return result;
    }

    public List<Bitmap> getRedrawBitmap(int page, List<Long> selectIds) {
        // Renders one page at scale 1 with the given element ids outlined. Copies are built after
        // switching to page (0-based here), the paging list is switched back before marking, and
        // showSelectLine is on only for this render. Only the combined bitmap is returned, without
        // double-colour layers; without ids the current page is rendered normally.
        if (selectIds == null || selectIds.isEmpty()) {
            return getRedrawBitmap(1.0);
        }
        int curPage = getLastPage();
        for (BaseIncrementalGraphical bbg : increasingGraphics) {
            bbg.changePage(page, 1);
        }
        for (BaseGraphical g : graphics) {
            if (g instanceof BaseIncrementalGraphical) {
                BaseIncrementalGraphical bbg = (BaseIncrementalGraphical) g;
                List<String> dataSource = bbg.getDataSource();
                if (dataSource == null || dataSource.size() > page) {
                    bbg.changePage(page, 1);
                }

            }
        }

        // 获取Mementos
        List<BaseGraphical.BaseMemento> mementoList = new ArrayList<>();
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);
            BaseGraphical.BaseMemento memento = graphical.getRatioMemento(1);
            mementoList.add(memento);
        }
        List<BaseGraphical> tempGraphics = new ArrayList<>();
        List<BaseGraphical> doubleGraphics = new ArrayList<>();
        List<BaseGraphical> singleGraphics = new ArrayList<>();
        for (int i = 0; i < mementoList.size(); i++) {
            BaseGraphical.BaseMemento temp = mementoList.get(i);
            BaseGraphical baseGraphical = null;
            switch (temp.getMementoType()) {
                case 1:
                    baseGraphical = new GraphicalText(mContext);
                    break;
                case 2:
                    baseGraphical = new GraphicalShape(mContext);
                    break;
                case 3:
                    baseGraphical = new GraphicalImage(mContext);
                    break;
                case 4:
                    baseGraphical = new GraphicalBarcode(mContext);
                    break;
                case 5:
                    baseGraphical = new GraphicalQRCode(mContext);
                    break;
                case 6:
                    baseGraphical = new GraphicalLine(mContext);
                    break;
                case 7:
                    baseGraphical = new GraphicalDate(mContext);
                    break;
                case 8:
                    baseGraphical = new GraphicalTable(mContext);
                    break;
                default:
                    break;
            }
            if (baseGraphical != null) {
                baseGraphical.resetByMemento(temp);

                // 是否有绑定关系
                if (temp.getBindId() > 0) {
                    // 查找可绑定的元素
                    BaseGraphical bindG = getBindGraphical(graphics, temp.getBindId());
                    if (bindG != null && baseGraphical instanceof BaseIncrementalGraphical) {
                        getBaseIncrementalGraphical((BaseIncrementalGraphical) bindG, (BaseIncrementalGraphical) baseGraphical);
                    }
                }
                if (baseGraphical instanceof GraphicalTable) {
                    ((GraphicalTable) baseGraphical).clearSelect();
                }

                if (!TextUtils.isEmpty(baseGraphical.getDoubleColor())) {
                    doubleGraphics.add(baseGraphical);
                } else {
                    singleGraphics.add(baseGraphical);
                }
                tempGraphics.add(baseGraphical);
            }
        }
        // The copies already hold the page content, so the live elements can return to their page
        // before the copies are marked and rendered.
        for (BaseIncrementalGraphical bbg : increasingGraphics) {
            bbg.changePage(curPage, 1);
        }
        for (long temp : selectIds) {
            for (BaseGraphical tempGraphic : tempGraphics) {
                if (tempGraphic.getId() == temp) {
                    tempGraphic.setSelect(true);
                    break;
                }
            }
        }
        // showSelectLine makes getListPartBitmap outline the selected copies; it is switched off
        // again right after the render.
        showSelectLine = true;
        List<Bitmap> result = new ArrayList<>();
        getListPartBitmap(1.0, tempGraphics, result);
        showSelectLine = false;
        return result;
    }

}
