package com.lee.editorpanel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.lee.editorpanel.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// 主类
public class EditorPanel extends View {
    private List<BaseGraphical> graphics;
    private List<BaseGraphical> selectGraphics;
    private int status;
    private BaseGraphical selectGraphical;
    private int widthInPx;
    private int heightInPx;
    private Context mContext;
    private TagAttribute attribute;
    private Scene scene;
    private FloatDrawable floatDrawable;
    private float maxWidth;
    private float maxHeight;
    private float maxWidthRatio;
    private float maxHeightRatio;
    private Bitmap backgroundImage;
    private Bitmap backgroundImageCache;
    private Bitmap backgroundCanvasImage;
    private DrawBound drawBound;
    private float cornerRadius = 10.0f;
    private List<Action> actionStates;
    /**
     * An actionIdx of -1 means no state has been saved yet.
     */
    private int actionIdx = -1;
    private int actionState = 0;
    private LabelBackgroundScaleType backgroundScaleType = LabelBackgroundScaleType.SCALE_TYPE_FILLING;
    private Ruler topRuler;
    private Ruler leftRuler;
    private OnGraphicalChanged onGraphicalChanged;
    private OnActionListener onActionListener;
    private int baseColor = Color.BLUE;
    private int scaleCircleRadius = 20;
    private boolean change;
    private boolean checkOutside;

    // 根据备忘录列表恢复图形，已存在相同的则跳过
    public void resetByMementos(List<BaseGraphical.BaseMemento> mementoList) {

        for (int i = 0; i < mementoList.size(); i++) {
            boolean exit = false;
            BaseGraphical.BaseMemento memento = mementoList.get(i);
            if (memento == null) continue;
            BaseGraphical add = null;
            // Unknown memento types leave add null and are skipped.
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
            // The position is the index in the memento list, null or unknown entries included, so
            // it matches what resetBySelectMemento compares.
            add.setPositionInList(i);
            for (int j = 0; j < graphics.size(); j++) {
                BaseGraphical cur = graphics.get(j);
                String name1 = add.getName();
                String name2 = cur.getName();
                // A graphic with an empty name never counts as a duplicate, so it is always added.
                if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(name2)) continue;
                if (!name1.equals(name2)) continue;
                // Texts count as the same only with equal non-empty content and equal start X.
                // Other graphics need the same type and start X.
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

    public void resetBySelectMemento(BaseGraphical.BaseMemento memento) {
        if (memento == null) return;
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical tmp = graphics.get(i);
            if (tmp == null) continue;
            // A match needs the same position and the same name. Two null names also match. The
            // last match becomes selectGraphical.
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
     * Zooms the scene by the smaller of the two fits so the whole canvas is visible. A 1000 by 800
     * view with a 500 by 200 canvas gives min(2, 4) = 2. Nothing happens before layout, while the
     * size is still 0.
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
        if (scene == null) return;
        resetSize(attribute.getWidth(), attribute.getHeight(), true);
        invalidate();
    }

    /**
     * maxMove is the wanted absolute height. Subtracting the measured height turns it into a delta
     * before clamping, and the change is refused if the result would go below the minimum height.
     * Status 1 is single selection.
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
     * Converts a wanted absolute start X into a clamped move delta.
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
     * Converts a wanted absolute start Y into a clamped move delta.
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
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // ratio is height over width of the label, for example 30/50 = 0.6; the pixel size below
        // keeps this aspect.
        double ratio = height / width;
        // A maxWidth of -1 means it has not been derived yet; it is then computed once from the
        // screen width and kept for later calls.
        if (maxWidth == -1 && maxWidthRatio > 0) { // px
            maxWidth = dm.widthPixels * maxWidthRatio;
        }
        if (maxHeight == -1 && maxHeightRatio > 0) { // px
            maxHeight = dm.heightPixels * maxHeightRatio;
        }
        // Height-limited when the width limit would make the canvas too tall. With maxWidth 600,
        // maxHeight 400 and ratio 1.0, 600 exceeds 400, so the canvas becomes 400 by 400. With
        // ratio 0.6 it becomes 600 by 360.
        if (maxWidth * ratio > maxHeight && maxHeight > 0) {
            heightInPx = (int) maxHeight;
            widthInPx = (int) (heightInPx / ratio);
        } else if (maxWidth > 0) {
            widthInPx = (int) maxWidth;
            heightInPx = (int) (widthInPx * ratio);
        } else {
            // Without any limit, the width is 660/750 of the screen. On a 1080 px screen that is
            // 712800 / 750 = 950 px after integer division.
            widthInPx = (dm.widthPixels * 660 / 750);
            heightInPx = (int) (widthInPx * height / width);
        }
        if (resetScene) {
            RectF rect = new RectF();
            rect.right = widthInPx;
            rect.bottom = heightInPx;
            scene.init(rect);
        }
        // Centers the canvas horizontally only when it is narrower than the screen, for example
        // (1080 - 950) / 2 = 65 px. The top margin leaves room for two ruler lines when a top
        // ruler exists.
        if (dm.widthPixels - widthInPx>0){
            int marginTop = 100;
            if (topRuler != null) marginTop = 2 * topRuler.getLineHeight() + topRuler.getTextMarginBottom() + 20;
            if (resetScene) {
                float marginLeft = (dm.widthPixels - widthInPx) / 2.0f;
                scene.offset(marginLeft, marginTop);
            }
        }
    }

    public void rotateCanvas() {
        if (scene == null) {
            return;
        }
        // Every graphic is turned 90 degrees around the pivot returned by the scene, so graphics
        // stay aligned with the rotated canvas.
        PointF pointF = scene.rotate(90);
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical d = graphics.get(i);
            d.rotate(90, pointF);
        }
        invalidate();
    }

    public void saveAction(boolean... isRotation) {
        // actionState works as a re-entry guard. While a save is running (state 1), nested calls
        // return at once, and every exit path must set it back to 0.
        if (actionState != 0) return;
        actionState = 1;
        Action action = getActionState();
        // A state equal to the last saved one is dropped. Passing any isRotation argument skips
        // this check, so a rotation is always recorded.
        if (!actionStates.isEmpty() && isRotation.length == 0 && actionStates.get(actionStates.size() - 1).equals(action)) {
            actionState = 0;
            return;
        }
        // 撤销后再保存时，丢弃当前位置之后的记录
        if (actionIdx >= 0 && actionIdx < actionStates.size() - 1) {
            // For example, with 5 states and actionIdx 2, states 0 to 2 are kept, the new one is
            // appended, and actionIdx becomes 3.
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

    public void saveImagesInPanel(boolean isCopy) {
        List<Bitmap> bitmapList = getRedrawBitmap(1.0);
        Bitmap backgroundImage = bitmapList.get(0);
        // When copying, the existing preview path is not passed in, so the source file is not
        // overwritten.
        attribute.setPreviewImagePath(ImageUtils.saveImageAsFile(mContext, backgroundImage, isCopy ? "" : attribute.getPreviewImagePath()));
        if (backgroundImageCache != null && !backgroundImageCache.isRecycled()) {
            // The background file name comes from the preview path, so the preview must be saved
            // first.
            attribute.setBackgroundImagePath(ImageUtils.saveImageAsFile(mContext, backgroundImageCache, attribute.getPreviewImagePath() + "_Background"));
        }
    }

    public void selectAll() {
        // In single-select mode with exactly one graphic, that graphic is selected without
        // switching to multi-select.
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
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical tmp = graphics.get(i);
            if (tmp instanceof GraphicalTable) {
                GraphicalTable d = (GraphicalTable) tmp;
                List<Cell> cells = d.getCells();
                for (int x = 0; x < cells.size(); x++) {
                    Cell cell = cells.get(x);
                    Map<String, String[][]> excelFileData = cell.getExcelFileData();
                    // Data type 3 reads from a spreadsheet table. Row 0 is the header and values
                    // start at row 1.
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
                            // An unknown or empty column name falls back to the first column, and
                            // that header is stored back on the cell.
                            if (columnIndex == -1 && data[0].length > 0) {//columnName可能为空，默认取第一个
                                columnIndex = 0;
                                cell.setColumnName(data[0][columnIndex]);
                            }
                            if (columnIndex == -1) continue;
                            List<String> list = new ArrayList<>();
                            for (int j = 1; j < data.length; j++) {
                                // Reading stops at the first row too short to hold the column.
                                if (data[j].length <= columnIndex) break;
                                list.add(data[j][columnIndex]);
                            }
                            // Only trailing empty values are trimmed. Empty values between filled
                            // ones stay.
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
                        // Other data types re-apply their existing list through the setter. Empty
                        // or null lists are left as they are.
                        List<String> stringList = cell.getDataSource();
                        if (stringList == null || stringList.isEmpty()) continue;
                        cell.setDataSource(stringList);
                    }
                }
            } else if (tmp instanceof BaseIncrementalGraphical) {
                BaseIncrementalGraphical d = (BaseIncrementalGraphical) tmp;
                Map<String, String[][]> excelFileData = d.getExcelFileData();
                if (excelFileData != null && d.getDataType() == 3) {
                    String tableName = d.getTableName();
                    if (tableName != null) {
                        String[][] data = excelFileData.get(tableName);
                        String columnName = d.getColumnName();
                        int columnIndex = d.getColumnIndex();
                        if (data != null) {
                            boolean notIncludeHeader = d.isNotPrintFirstLine();
                            if (notIncludeHeader) {
                                // Without a column name, the column is found by matching the
                                // current content against row 1. It stays -1 if nothing matches.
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
                                    // No break here, so the last header equal to the name wins.
                                    for (int j = 0; j < data[0].length; j++) {
                                        if (columnName.equals(data[0][j])) {
                                            foundIndex = j;
                                        }
                                    }
                                    // If no header matches, the stored index is kept, and -1
                                    // becomes column 0.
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

    public void setAttribute(TagAttribute attribute) {
        if (!isAuthorizedInternal()) {
            Log.w("EditorPanel", "setAttribute blocked: unauthorized");
            return;
        }
        this.attribute = attribute;
        try {
            String backgroundImagePath = attribute.getBackgroundImagePath();
            if (!TextUtils.isEmpty(backgroundImagePath)) {
                // Values with "editor" or a slash are read as file paths. Anything else is opened
                // as an app-private file. Any failure leaves no cached background.
                if (backgroundImagePath.contains("editor") || backgroundImagePath.contains("/")) {
                    backgroundImageCache = BitmapFactory.decodeFile(attribute.getBackgroundImagePath());
                } else {
                    backgroundImageCache = BitmapFactory.decodeStream(mContext.openFileInput(attribute.getBackgroundImagePath()));
                }
                setBackgroundImage(backgroundImageCache);
            } else {
                backgroundImageCache = null;
            }
        } catch (Exception e) {
            backgroundImageCache = null;
        }
        // Rulers are created only once, on the first attribute.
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
        // Runs last so the canvas size follows the new attribute's width and height.
        resetSize(attribute.getWidth(), attribute.getHeight(), true);
    }

    // 设置画布背景
    public void setBackgroundCanvasImage(Bitmap backgroundCanvasImage) {
        this.backgroundCanvasImage = backgroundCanvasImage;
        int size = ImageUtils.calculateBitmapMemorySizeInBytes(backgroundCanvasImage);
        // Only bitmaps over 100 MB are shrunk. The factor is 50 divided by the whole number of MB,
        // so 200 MB gives 0.25.
        if (size > 100 * 1024 * 1024) {
            this.backgroundCanvasImage = ImageUtils.scaleBitmap(backgroundCanvasImage, 50f / (size / (1024 * 1024)));
        }
        scene.setBackgroundCanvas(this.backgroundCanvasImage);
    }

    public void setBackgroundImage(Bitmap bitmap) {
        if (bitmap != null) {
            // Each scale type first shapes the bitmap against the label size from the attribute,
            // then scales it to the canvas pixel size.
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
            // The background is converted according to the attribute's image type before the scene
            // shows it.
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
        this.baseColor = baseColor;
        drawBound.setScaleCircleRadius(scaleCircleRadius);
        drawBound.setBaseColor(baseColor);
        drawBound.resetDrag();
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);
            // Tables keep their own copy of the base color, so they are updated one by one.
            if (graphical instanceof GraphicalTable) {
                ((GraphicalTable) graphical).setBaseColor(baseColor);
            }
        }
        invalidate();
    }

    public void setBottomUp() {
        if (isMultiSelect()) {
            if (status != 2 || selectGraphics.size() < 2) return;
            for (BaseGraphical tmp : graphics) {
                if (selectGraphics.contains(tmp)) {
                    graphics.remove(tmp);
                    graphics.add(tmp);
                }
            }
        } else {
            if (selectGraphical == null) return;
            for (int i = 0; i < graphics.size(); i++) {
                BaseGraphical add = graphics.get(i);
                // Matched by id. Moving the graphic to index 0 puts it first in the list.
                if (add.getId() == selectGraphical.getId()) {
                    graphics.remove(add);
                    graphics.add(0, add);
                    break;
                }
            }
        }
        invalidate();
    }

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

    public interface OnGraphicalChanged {
        void onSelectSwitch(BaseGraphical baseGraphical);

        void onSelectionChange(BaseGraphical baseGraphical, String from);

        void onSelectionAction(BaseGraphical baseGraphical, int action);
    }

    public interface OnActionListener {
        void saveAction();

        void actionQuash();

        void actionRecover();

        void actionClear();
    }
}
