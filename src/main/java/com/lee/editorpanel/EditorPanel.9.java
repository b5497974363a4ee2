package com.lee.editorpanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import com.lee.editorpanel.item.BaseGraphical;
import com.lee.editorpanel.item.BaseIncrementalGraphical;
import com.lee.editorpanel.item.Cell;
import com.lee.editorpanel.item.GraphicalBarcode;
import com.lee.editorpanel.item.GraphicalDate;
import com.lee.editorpanel.item.GraphicalImage;
import com.lee.editorpanel.item.GraphicalLine;
import com.lee.editorpanel.item.GraphicalQRCode;
import com.lee.editorpanel.item.GraphicalShape;
import com.lee.editorpanel.item.GraphicalTable;
import com.lee.editorpanel.item.GraphicalText;
import com.lee.editorpanel.item.Ruler;
import com.lee.editorpanel.item.Scene;
import com.lee.editorpanel.item.decorator.DrawBound;

import java.util.ArrayList;
import java.util.List;

public class EditorPanel extends View {
    private Context mContext;
    final private int contextKey;
    private boolean editable;
    /** 左标尺, 上标尺 */
    private Ruler leftRuler;
    private Ruler topRuler;
    private int widthInPx;
    private int heightInPx;
    // 页面属性
    private TagAttribute attribute;
    private List<BaseGraphical> graphics;
    private List<BaseGraphical> bindGraphics;
    private List<BaseGraphical> selectGraphics;
    private List<BaseIncrementalGraphical> increasingGraphics;
    private BaseGraphical selectGraphical;

    private int status;
    private int showType;

    private boolean refresh = true;
    private boolean openClickTextFromShape = true;
    // 放大时，是否需要显示放大图片
    private boolean showFloatDrawable = false;


    /** 绑定颜色 */
    private int baseColor = Color.BLUE;
    /** 缩放圆半径 */
    private int scaleCircleRadius = 20;
    /** table的编辑态下选中的cell的透明度 */
    private int cellAlpha = 10;
    /** 是否显示选中线 */
    private boolean showSelectLine = false;

    /** 最大宽度 */
    private float maxWidth;
    /** 最大高度 */
    private float maxHeight;
    /** 宽度比例 */
    private float maxWidthRatio;
    /** 高度比例 */
    private float maxHeightRatio;

    public EditorPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The final field is assigned before the edit-mode return because Java requires every
        // constructor path to set it.
        contextKey = System.identityHashCode(mContext);
        // In layout preview, styled attributes, status setup and colour setup are all skipped.
        if (isInEditMode()) return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditorPanel);
        // -1 is kept when the attribute is absent and marks the limit as unset.
        maxWidth = typedArray.getDimensionPixelSize(R.styleable.EditorPanel_android_maxWidth, -1);
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.EditorPanel_android_maxHeight, -1);
        maxWidthRatio = typedArray.getFloat(R.styleable.EditorPanel_maxWidthRatio, -1);
        maxHeightRatio = typedArray.getFloat(R.styleable.EditorPanel_maxHeightRatio, -1);
        baseColor = typedArray.getColor(R.styleable.EditorPanel_baseColor, Color.BLUE);
        scaleCircleRadius = typedArray.getDimensionPixelSize(R.styleable.EditorPanel_scaleCircleRadius, context.getResources().getDimensionPixelSize(R.dimen.editor_panel_scale_circle_radius));
        cellAlpha = typedArray.getInt(R.styleable.EditorPanel_tableCellAlpha, 10);
        typedArray.recycle();

        initStatus();
        setBaseColor(baseColor);
    }

    public void setDragYBitmap(Bitmap dragYBitmap) {
        drawBound.setDragY(dragYBitmap);
        invalidate();
    }

    public void setEditable(boolean editable) {
        // No redraw is triggered, so the next invalidate shows the change.
        this.editable = editable;
    }

    /**
     * Only tables already on the panel get this alpha.
     */
    public void setGraphicalTableSelectedAlpha(int alpha) {
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);
            if (graphical instanceof GraphicalTable) {
                ((GraphicalTable) graphical).setSelectCellColorAlpha(alpha);
            }
        }
        invalidate();
    }

    public void setGraphics(List<BaseGraphical> graphics) {
        // When blocked, nothing is cleared and the current content stays on screen.
        if (!isAuthorizedInternal()) {
            Log.w("EditorPanel", "setGraphics blocked: unauthorized");
            return;
        }
        // Content is cleared before the null check, so passing null empties the panel rather than
        // keeping the old graphics.
        clearContent();
        if (graphics == null) {
            return;
        }
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical baseGraphical = graphics.get(i);
            // Graphics created with another context are moved to this panel's context.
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
                    // Two texts also need equal, non-empty content. A text paired with a non-text
                    // of the same name falls to the type comparison below.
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
                    // Texts take the panel's current pixel size as their limits. Call setWidthInPx
                    // and setHeightInPx before setGraphics, or the old values are used.
                    temp_gt.setMaxWidth(widthInPx);
                    temp_gt.setMaxHeight(heightInPx);
                }
                this.graphics.add(baseGraphical);
                addIncrementalGraphical(baseGraphical);
            }


            // This runs once per incoming graphic, including ones skipped as duplicates.
            changeBindGraphical();
        }
        // Freshly loaded content counts as unchanged.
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
        // No relayout or redraw is triggered here.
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
        // Drag handles are reset after the radius changes.
        drawBound.resetDrag();
        invalidate();
    }


    /**
     * 设置选中文本框
     *
     * @param selectGraphical selectGraphical
     */
    public void setSelectGraphical(BaseGraphical selectGraphical) {
        // Null is ignored here; use unSelectAll to clear the selection.
        if (selectGraphical != null) {
            this.selectGraphical = selectGraphical;
        }
    }

    public void setSelectGraphics(List<BaseGraphical> selectGraphics) {
        if (selectGraphics == null) return;

        for (BaseGraphical baseGraphical : selectGraphics) {
            // Already selected graphics are skipped, so repeated calls do not add duplicates.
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

    public void setShowRuler(int showRuler) {
        this.showRuler = showRuler;
        // Only the value 1 shows the ruler and dash lines; any other value hides them.
        changeRulerState(showRuler == 1);

        drawBound.setShowDashLine(showRuler == 1);
    }

    /**
     * 设置 showType
     *
     * @param showType showType
     */
    public void setShowType(int showType) {
        // Only text, barcode and table graphics receive the show type. The value is stored even
        // when graphics is null.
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

    public void toNextPage() {
        // 转向下一页
        for (BaseIncrementalGraphical bbg : increasingGraphics) {
            bbg.nextPage();
        }
        invalidate();
    }

    /**
     * Queued incremental graphics always go back to page 0. Those in the main list do so only when
     * they have a non-empty data source.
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

    public interface OnLockChangeListener {
        void onSelectLock(BaseGraphical g);

        void onSelectLockCannotMoveTip();
    }


    @SuppressWarnings("WeakerAccess")
    public interface OnTableCellChanged {
        /**
         * 选中表格的某个单元格
         *
         * @param c Cell
         */
        void onSelectCell(Cell c);

        /**
         * 双击事件
         *
         * @param c Cell
         */
        void onCellDoubleClick(Cell c);
    }

    public interface OnItemDoubleClick {
        void onItemDoubleClick(BaseGraphical g);
    }

    public interface OnActionListener {
        void actionQuash();

        void actionRecover();

        void saveAction();

        void actionClear();
    }



    public interface OnGraphicalChanged {
        /**
         * 可以通过此监听器，拿到选中的图元以及其变化内容
         *
         * @param graphical BaseGraphical
         * @param changeStr 本次改变内容
         */
        void onSelectionChange(BaseGraphical graphical, String changeStr);

        /**
         * 切换图元
         *
         * @param next BaseGraphical
         */
        void onSelectSwitch(BaseGraphical next);

        void onSelectionAction(BaseGraphical graphical, int action);
    }

    private OnGraphicalChanged onGraphicalChanged;
    private OnItemDoubleClick doubleClick;
    private OnActionListener onActionListener;

    /** 切换场景，平移缩放 */
    public interface OnSceneChangeListener {
        void onSceneScale(Scene scene);

        void onSceneTranslate(Scene scene);
    }

    private OnSceneChangeListener onSceneChangeListener;
    /**
     * 标尺显示变化
     */
    public interface OnRulerStateChangeListener {
        /**
         * 标尺显示变化
         *
         * @param showRuler 标尺是否显示
         */
        void onRulerStateChange(boolean showRuler);
    }

    private OnRulerStateChangeListener onRulerStateChangeListener;
    private OnLockChangeListener lockChangeListener;

    private OnTableCellChanged onTableCellChanged;
    /** 展示标尺 0:不展示 1:展示 */
    private int showRuler;

    private DrawBound drawBound;

    /** 内容是否经过变化 */
    private boolean change;

    public void changePage(int page, int type) {
        // 转到对应的页数
        for (BaseIncrementalGraphical bbg : increasingGraphics) {
            bbg.changePage(page, type);
        }
        for (BaseGraphical g : graphics) {
            if (g instanceof BaseIncrementalGraphical) {
                BaseIncrementalGraphical bbg = (BaseIncrementalGraphical) g;
                List<String> dataSource = bbg.getDataSource();
                // A graphic in the main list moves only if it has no data source or the page is a
                // valid 0-based index. With 3 entries, pages 0 to 2 apply and page 3 leaves it on
                // its current page.
                if (dataSource == null || dataSource.size() > page) {
                    bbg.changePage(page, type);
                }

            }
        }
        invalidate();
    }

    public Bitmap getBitmap(int page, int type) {
        // The current page is remembered so the rendered page can be switched back after drawing.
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
        for (BaseIncrementalGraphical bbg : increasingGraphics) {
            // Only increasingGraphics are restored, always with type 1.
            bbg.changePage(curPage, 1);
        }
        // Only the first rendered bitmap is returned.
        return result.get(0);
    }

    public List<Bitmap> getBitmaps(int page, float ratio, int type) {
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


    /**
     * Several graphics can share an id. A new list is returned, empty when nothing matches.
     */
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
        // Negative ids never match.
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
     * In status 1 with exactly one graphic, that graphic is selected whatever its type and the
     * method returns. Otherwise the panel switches to batch select first.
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

        // Graphics of the given type are added once. All others are deselected and removed from
        // the selection.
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

    /**
     * Pages here are 1-based and inclusive. A bad range, such as start 0 or start greater than
     * end, falls back to rendering the current state at this ratio.
     */
    public List<Bitmap> getRedrawBitmap(int start, int end, float ratio) {
        if (start < 1 || end < 1 || start > end) {
            return getRedrawBitmap(ratio);
        }
        List<Bitmap> tempList = new ArrayList<>();
        // The loop advances start itself, so start no longer holds the first page after this.
        for (; start <= end; start++) {
            tempList.add(getBitmaps(start - 1, ratio).get(0));
        }

        int rowCount = attribute.getColumnCount();
        int padding = attribute.getColumnPadding();
        // With a column count of 1, each page bitmap is returned on its own.
        if (rowCount == 1) {
            return tempList;
        }
        // Every page is assumed to be the same size as the first one.
        int pw = tempList.get(0).getWidth();
        int ph = tempList.get(0).getHeight();
        ArrayList<Bitmap> result = new ArrayList<>();
        // Example: 3 columns, 200 px pages and 10 px padding give 3*200 + 2*10 = 620 px.
        int totalWidth = rowCount * pw + (rowCount - 1) * padding;
        Bitmap resultImg = Bitmap.createBitmap(totalWidth, ph, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultImg);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < tempList.size(); i++) {
            Bitmap tempImg = tempList.get(i);
            // Page i goes to column i % rowCount at x = column * (pw + padding). With 7 pages and
            // 3 columns, this makes 3 images, and the last one has one page followed by white
            // space.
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
        // The last row is always added, even when it is only partly filled.
        result.add(resultImg);
        return result;
    }

    /**
     * Pages are 1-based and drawn in array order. A repeated page is rendered again each time it
     * appears.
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

    /**
     * Unlike the range overloads, page is used directly here as the changePage index. An empty id
     * list renders the current state at ratio 1.0.
     */
    public List<Bitmap> getRedrawBitmap(int page, List<Long> selectIds) {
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
            // Memento types 1 to 8 map to graphic classes. Any other type is left out of the
            // output.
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
                // Table cell selection from editing is cleared so it does not appear in the image.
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
        // The live page is restored before drawing, because drawing uses the copies.
        for (BaseIncrementalGraphical bbg : increasingGraphics) {
            bbg.changePage(curPage, 1);
        }
        // Only the first copy with each id is selected.
        for (long temp : selectIds) {
            for (BaseGraphical tempGraphic : tempGraphics) {
                if (tempGraphic.getId() == temp) {
                    tempGraphic.setSelect(true);
                    break;
                }
            }
        }
        // Selection lines are turned on only for this render and turned off again right after it.
        showSelectLine = true;
        List<Bitmap> result = new ArrayList<>();
        getListPartBitmap(1.0, tempGraphics, result);
        showSelectLine = false;
        return result;
    }
}
