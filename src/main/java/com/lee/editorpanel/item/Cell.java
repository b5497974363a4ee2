/*
 * Models one table cell on an editor canvas: its text style, its four corner points, and a map of
 * the grid rectangles it covers, keyed "row-col", so a merged cell holds several entries. Geometry
 * flows from that map through resetByRectFs or refreshPointByRectFs into width, height and the
 * corners, which translate, scale and rotate then move. Content is either fixed text or a per-page
 * list in dataSource; for data type 2, getIncreasesContents builds that list by stepping the
 * digits of the content with stepAdd, zero-padded against firstPageContent, and changePage picks
 * one entry. setBitmap renders the current content and style into textBitmap, and only copy and
 * the two-argument setContent call it for you.
 */
package com.lee.editorpanel.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import com.lee.editorpanel.utils.GraphicalUtils;
import com.lee.editorpanel.utils.ImageUtils;
import com.lee.editorpanel.utils.StringUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 表格的格子
 */
public class Cell {
    /**
     * Passed to ImageUtils when rendering the text bitmap, and also compared in equals.
     */
    private final Context context;

    private long id;

    /**
     * Read only by getMergeContent, where a field-name prefix is shown only while this name is
     * non-empty.
     */
    private String name;

    private boolean notPrintFirstLine;
    /**
     * Grid column indices this cell covers. Built from rectFs keys without duplicates by the map
     * constructor and setRectFs (sorted only in setRectFs), or parsed from a comma list by setCol.
     */
    private List<Integer> col;  //所占列
    private List<Integer> row;  //所占行

    private long bindId;

    /**
     * Copied and stored only; rendering in setBitmap uses the typeface field, not this label.
     */
    private String fontFamily = "默认";

    //是否显示字段名
    private boolean showFieldName;
    /**
     * Prefix that getMergeContent puts before the content when showFieldName is on.
     */
    private String fieldName;  //字段名
    /**
     * When set, changePage appends "-" and the print copy number to the page text.
     */
    private boolean showPrintCopies;
    /**
     * Content snapshot whose digit count sets the zero-padding width in stepAdd. It is filled by
     * resetFirstPageContent, or by the first switch to data type 2 while it is still null, and
     * copy does not carry it over.
     */
    private String firstPageContent;

    /**
     * Starts at DEFAULT_TEXT_SIZE in every constructor except the GraphicalText one; scale
     * multiplies it.
     */
    private float textSize;
    private String content;      //表格内容
    private boolean bold;
    private boolean italic;
    private boolean underline;
    private boolean deleteLine;
    private boolean autoLine;
    private boolean mirror;
    private boolean blankMirror;
    /**
     * Outer size of the union of the covered rectangles, without the line width; the GraphicalText
     * constructor subtracts the line width from the text's size instead.
     */
    private float width;
    private float height;
    /**
     * Rotation in degrees that setBitmap applies to the text area and to the rendered bitmap;
     * rotate does not change it.
     */
    private float degree;
    private int gravity;
    private String doubleColor;
    private Typeface typeface;
    /**
     * Text for each page, indexed by changePage; for type 2 it is regenerated whenever increment
     * or incCount changes.
     */
    private List<String> dataSource;       //数据源，增序号时候记录每页的文本
    private HashMap<String, RectF> rectFs; //hashMap的key，是格子的行和列，如：返回“1-2”，就是第1行第2列
    /**
     * After resetByRectFs or refreshPointByRectFs, the corners sit half a line width outside the
     * rectangle union, so the border stroke is centred on the cell edge.
     */
    PointF pointLT;            //格子的左上角坐标
    PointF pointRT;            //格子的右上角坐标
    PointF pointLB;            //格子的左下角坐标
    PointF pointRB;            //格子的右下角坐标
    //数据类型：2增序号
    private int lastDataType = 1;
    /**
     * Value 2 makes the content a generated increment series and value 1 clears any data source;
     * other values are stored by setDataType without those side effects.
     */
    private int dataType = 1;
    //增序号
    private int increment = 1;
    /**
     * Number of pages getIncreasesContents generates.
     */
    private int incCount = 1;
    //数字相加之后在文之中的位置
    private int incPosition;
    //从多少页开始增序号
    private int page;
    //Excel
    public String connectionStr;
    private String excelName;
    public String tableName;

    public String columnName;
    public int columnIndex;
    public boolean showColumnName;
    /**
     * Copied by reference in copy, so a cell and its copy share the same map and arrays.
     */
    public Map<String, String[][]> excelFileData;

    private int alignType;  //对齐方式（居左，居中，居右）
    private float wordSpacing;      //字间距
    private float lineSpacing;      //行间距

    /**
     * True from every constructor except the GraphicalText one, which takes the text's own value.
     */
    private boolean wordBreak;      //是否断行打印（出现单个字变1行）
    /**
     * Selection flag; it is part of equals, so selecting a cell changes its equality and hash.
     */
    private boolean select;         //是否被选中

    /**
     * Passed through to the renderer in setBitmap.
     */
    private int showType;  //显示方式

    private static final int DEFAULT_TEXT_SIZE = 80;
    /**
     * Output of setBitmap: a blank 10 by 10 bitmap when content is empty, otherwise the rendered
     * text rotated by degree.
     */
    Bitmap textBitmap;

    /**
     * Builds a cell from explicit corners only. Width, height and rectFs stay unset, so copy,
     * scale and translate, which walk rectFs directly, need setRectFs first.
     */
    public Cell(Context context, PointF pointLT, PointF pointRT, PointF pointLB, PointF pointRB) {
        this.context = context;
        this.pointLT = pointLT;
        this.pointLB = pointLB;
        this.pointRT = pointRT;
        this.pointRB = pointRB;
        this.textSize = DEFAULT_TEXT_SIZE;
        this.wordBreak = true;
    }

    /**
     * 获取HashMap的Key
     */
    private String getKey(int row, int col) {
        // Builds the rectFs key format, for example row 2 and column 3 give "2-3".
        return row + "-" + col;
    }

    /**
     * 获取每个数字
     */
    private LinkedList<String> getNumbers(String str) {
        // Splits a string into one-character strings. A leading minus sign therefore becomes its
        // own entry, which the negative branch in stepAdd checks at index 0.
        LinkedList<String> numberStrs = new LinkedList<>();
        for (int i = 0; i < str.length(); i++) {
            numberStrs.add(String.valueOf(str.charAt(i)));
        }
        return numberStrs;
    }

    /**
     * Corners come from the rectangle's edges; width and height stay 0 and rectFs stays null, with
     * the same precondition as the corner constructor.
     */
    public Cell(Context context, RectF rectF) {
        this.wordBreak = true;
        this.context = context;
        this.pointLT = new PointF(rectF.left, rectF.top);
        this.pointRT = new PointF(rectF.right, rectF.top);
        this.pointLB = new PointF(rectF.left, rectF.bottom);
        this.pointRB = new PointF(rectF.right, rectF.bottom);
        this.textSize = DEFAULT_TEXT_SIZE;
        this.wordBreak = true;
    }

    /**
     * Takes style, data and Excel settings from a text item. Width and height lose one line width,
     * for example 100 wide with a line width of 2 gives 98. The dataSource list and the corner
     * PointF objects are assigned, not duplicated, so they are shared with the text.
     */
    public Cell(Context context, GraphicalText text, float lineWidth) {
        this.wordBreak = true;
        this.context = context;

        this.content = text.content;
        this.textSize = text.textSize;
        this.bold = text.bold;
        this.italic = text.italic;
        this.underline = text.underline;
        this.deleteLine = text.deleteLine;
        this.autoLine = text.autoLine;
        this.mirror = text.mirror;
        this.blankMirror = text.blankMirror;
        this.width = text.width - lineWidth;
        this.height = text.getHeight() - lineWidth;
        this.degree = text.degree;
        this.gravity = text.gravity;
        this.fontFamily = text.fontFamily;
        this.typeface = text.typeface;

        this.dataType = text.dataType;
        this.dataSource = text.dataSource;
        this.increment = text.increment;

        this.excelFileData = text.excelFileData;
        this.connectionStr = text.connectionStr;
        this.excelName = text.excelName;
        this.tableName = text.tableName;
        this.columnName = text.columnName;
        this.columnIndex = text.columnIndex;
        this.showColumnName = text.showColumnName;

        this.incCount = text.incCount;
        this.incPosition = text.incPosition;
        this.page = text.page;

        this.alignType = text.alignType;
        this.wordSpacing = text.wordSpacing;
        this.lineSpacing = text.lineSpacing;
        this.wordBreak = text.wordBreak;
        this.showPrintCopies = text.showPrintCopies;

        this.pointLT = text.pointLT;
        this.pointLB = text.pointLB;
        this.pointRT = text.pointRT;
        this.pointRB = text.pointRB;
    }

    /**
     * Derives the covered rows and columns from the map keys, then computes size and corners. The
     * lists are not sorted here, which is harmless because resetByRectFs only uses their min and
     * max.
     */
    public Cell(Context context, HashMap<String, RectF> rectFs, float lineWidth) {
        this.context = context;
        this.rectFs = rectFs;
        this.textSize = DEFAULT_TEXT_SIZE;
        this.wordBreak = true;

        for (String key : rectFs.keySet()) {
            String[] split = key.split("-");
            // Integer.decode, unlike parseInt, reads a leading 0 as octal; keys built by getKey
            // never have one.
            Integer row = Integer.decode(split[0]);
            Integer col = Integer.decode(split[1]);
            if (!getRow().contains(row)) {
                getRow().add(row);
            }
            if (!getCol().contains(col)) {
                getCol().add(col);
            }
        }
        // Must run after the row and column lists are filled, because it looks up the corner
        // rectangles by their min and max indices.
        resetByRectFs(lineWidth);
    }

    public void changePage(int page) {
        // One print copy is assumed, so with showPrintCopies on the page text gets "-1" appended.
        changePage(page, 1);
    }

    /**
     * 获取坐标点
     */
    private PointF getPoint(String str) {
        // Parses "x-y" into a point, for example "3-4" gives (3, 4); any other number of parts
        // gives null.
        String[] split = str.split("-");
        if (split.length == 2) {
            return new PointF(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        }
        return null;
    }

    /**
     * 重置复制增序号的数据源
     */
    private void resetIncreaseDataSource() {
        // Keeps dataSource consistent with the increment settings: type 2 regenerates the list,
        // type 1 drops it, and other types leave it alone.
        if (dataType == 2) {
            dataSource = getIncreasesContents();
        } else if (dataType == 1) {
            dataSource = null;
        }
    }

    /**
     * 复制格子
     */
    public Cell copy(float lineWidth) {
        // Each rectangle is duplicated, so translating or scaling the copy leaves the original
        // grid untouched.
        HashMap<String, RectF> rectFs = new HashMap<>();
        for (Map.Entry<String, RectF> rectFEntry : this.rectFs.entrySet()) {
            RectF value = rectFEntry.getValue();
            RectF rectF = new RectF(value);
            rectFs.put(rectFEntry.getKey(), rectF);
        }

        // Size and corners of the copy are recomputed from the copied map and lineWidth rather
        // than taken from this cell.
        Cell cell = new Cell(context, rectFs, lineWidth);
        cell.setTextSize(this.textSize);
        cell.setSelect(this.select);
        // id, name, bindId, fieldName, showFieldName, notPrintFirstLine, firstPageContent and
        // lastDataType are not carried over; the copy keeps its defaults for them.
        cell.content = this.content;
        cell.bold = this.bold;
        cell.italic = this.italic;
        cell.underline = this.underline;
        cell.deleteLine = this.deleteLine;
        cell.degree = this.degree;
        cell.autoLine = this.autoLine;
        cell.mirror = this.mirror;
        cell.blankMirror = this.blankMirror;
        cell.gravity = this.gravity;
        cell.fontFamily = this.fontFamily;
        cell.typeface = this.typeface;
        cell.dataType = this.dataType;

        cell.connectionStr = this.connectionStr;
        cell.excelName = this.excelName;
        cell.tableName = this.tableName;
        cell.columnName = this.columnName;
        cell.columnIndex = this.columnIndex;
        cell.showColumnName = this.showColumnName;
        cell.excelFileData = this.excelFileData;

        if (dataSource != null) {
            // The list is new, but its strings and the Excel data map are shared with the
            // original.
            cell.dataSource = new ArrayList<>(this.dataSource);
        }
        cell.incPosition = this.incPosition;
        cell.increment = this.increment;
        cell.incCount = this.incCount;
        cell.page = this.page;
        cell.alignType = this.alignType;
        cell.wordSpacing = this.wordSpacing;
        cell.lineSpacing = this.lineSpacing;
        cell.wordBreak = this.wordBreak;

        cell.showType = this.showType;
        cell.doubleColor = this.doubleColor;
        cell.showPrintCopies = this.showPrintCopies;

        // Rendering has to come last, after every style and content field is set on the copy, or
        // the bitmap would show the defaults.
        cell.setBitmap(lineWidth);
        return cell;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Cell)) {
            return false;
        }
        Cell cell = (Cell) o;
        // Compares mutable state such as corners, select and textBitmap, so equality and hash
        // change when a cell is moved, selected or re-rendered; a cell should not be mutated while
        // it is a key in a hash set or map. degree, incCount, name and the Excel fields are not
        // compared.
        return id == cell.id
                && Float.compare(cell.textSize, textSize) == 0
                && bold == cell.bold
                && italic == cell.italic
                && underline == cell.underline
                && deleteLine == cell.deleteLine
                && autoLine == cell.autoLine
                && mirror == cell.mirror
                && blankMirror == cell.blankMirror
                && select == cell.select
                && Float.compare(cell.width, width) == 0
                && Float.compare(cell.height, height) == 0
                && gravity == cell.gravity
                && dataType == cell.dataType
                && increment == cell.increment
                && incPosition == cell.incPosition
                && page == cell.page
                && alignType == cell.alignType
                && Float.compare(cell.wordSpacing, wordSpacing) == 0
                && Float.compare(cell.lineSpacing, lineSpacing) == 0
                && wordBreak == cell.wordBreak
                && showType == cell.showType
                && Objects.equals(context, cell.context)
                && Objects.equals(content, cell.content)
                && Objects.equals(fontFamily, cell.fontFamily)
                && Objects.equals(typeface, cell.typeface)
                && Objects.equals(dataSource, cell.dataSource)
                && Objects.equals(col, cell.col)
                && Objects.equals(row, cell.row)
                && Objects.equals(textBitmap, cell.textBitmap)
                && Objects.equals(pointLT, cell.pointLT)
                && Objects.equals(pointRT, cell.pointRT)
                && Objects.equals(pointLB, cell.pointLB)
                && Objects.equals(pointRB, cell.pointRB)
                && Objects.equals(rectFs, cell.rectFs);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, which keeps the two consistent.
        return Objects.hash(id, context, content, textSize, bold, italic, underline, deleteLine, autoLine, mirror,
                blankMirror, select, width, height, gravity, fontFamily, typeface, dataType, dataSource, increment,
                incPosition, page, alignType, wordSpacing, lineSpacing, wordBreak, col, row, showType, textBitmap,
                pointLT, pointRT, pointLB, pointRB, rectFs);
    }

    public int getAlignType() {
        return alignType;
    }

    public long getBindId() {
        return bindId;
    }

    /**
     * 获取格子内容区域
     */
    public RectF getCellContentRectF(float lineWidth) {
        // Bounding box of the four corners, inset by half the line width on each side, which is
        // the area inside the stroke. For corners (0,0) to (100,40) and line width 4 it gives
        // (2,2,98,38). If the inset crosses over, right and bottom are clamped to left and top, so
        // the size is never negative.
        RectF covertRectF = new RectF();
        covertRectF.left = GraphicalUtils.getMinValue(pointLT.x, pointLB.x, pointRT.x, pointRB.x) + lineWidth / 2;
        covertRectF.top = GraphicalUtils.getMinValue(pointLT.y, pointLB.y, pointRT.y, pointRB.y) + lineWidth / 2;
        covertRectF.right = GraphicalUtils.getMaxValue(pointLT.x, pointLB.x, pointRT.x, pointRB.x) - lineWidth / 2;
        covertRectF.bottom = GraphicalUtils.getMaxValue(pointLT.y, pointLB.y, pointRT.y, pointRB.y) - lineWidth / 2;

        if (covertRectF.right < covertRectF.left) {
            covertRectF.right = covertRectF.left;
        }
        if (covertRectF.top > covertRectF.bottom) {
            covertRectF.bottom = covertRectF.top;
        }
        return covertRectF;
    }

    /**
     * Same bounding box without the inset. Taking the min and max of all four corners keeps it
     * valid even when the corner points are out of order.
     */
    public RectF getCellRectF() {
        RectF covertRectF = new RectF();
        covertRectF.left = GraphicalUtils.getMinValue(pointLT.x, pointLB.x, pointRT.x, pointRB.x);
        covertRectF.top = GraphicalUtils.getMinValue(pointLT.y, pointLB.y, pointRT.y, pointRB.y);
        covertRectF.right = GraphicalUtils.getMaxValue(pointLT.x, pointLB.x, pointRT.x, pointRB.x);
        covertRectF.bottom = GraphicalUtils.getMaxValue(pointLT.y, pointLB.y, pointRT.y, pointRB.y);

        if (covertRectF.right < covertRectF.left) {
            covertRectF.right = covertRectF.left;
        }
        if (covertRectF.top > covertRectF.bottom) {
            covertRectF.bottom = covertRectF.top;
        }
        return covertRectF;
    }

    public List<Integer> getCol() {
        // Created lazily, so callers, such as the map constructor, can add to the returned list
        // directly.
        if (col == null) {
            col = new ArrayList<>();
        }
        return col;
    }

    public int getColumnIndex() {
        return this.columnIndex;
    }

    public String getColumnName() {
        return this.columnName;
    }

    public String getConnectionStr() {
        return this.connectionStr;
    }

    public String getContent() {
        return this.content;
    }


    public Context getContext() {
        return context;
    }

    /**
     * 获取表格的数据源
     */
    public List<String> getDataSource() {
        // Returns the live list, so changes by the caller affect changePage.
        return dataSource;
    }

    public int getDataType() {
        return this.dataType;
    }

    public float getDegree() {
        return degree;
    }

    public String getDoubleColor() {
        return this.doubleColor;
    }

    public Map<String, String[][]> getExcelFileData() {
        return excelFileData;
    }

    public String getExcelName() {
        return this.excelName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFontFamily() {
        return this.fontFamily;
    }

    public int getGravity() {
        return gravity;
    }

    public float getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public int getIncCount() {
        return this.incCount;
    }

    public int getIncPosition() {
        return this.incPosition;
    }

    /**
     * 获取字符的增序号
     */
    public List<String> getIncreasesContents() {
        // Entry i is stepAdd(content, i * increment). If isNum accepts only digits, content "A01"
        // with increment 2, incCount 3 and firstPageContent "A01" gives "A01", "A03", "A05"; with
        // firstPageContent null the padding count drops to 0 and the later entries become "A3" and
        // "A5". The list is empty when dataType is not 2 or StringUtils.stringCanGrowth rejects
        // the content.
        List<String> increasesContents = new ArrayList<>();
        if (StringUtils.stringCanGrowth(content) && dataType == 2) {
            for (int i = 0; i < incCount; i++) {
                increasesContents.add(stepAdd(content, i * increment));
            }
        }
        return increasesContents;
    }

    public int getIncrement() {
        return this.increment;
    }

    public int getLastDataType() {
        return this.lastDataType;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    /**
     * Picks at most one prefix. The field name wins when showFieldName is on and both fieldName
     * and name are non-empty; otherwise a non-empty columnName with showColumnName gives, for
     * example, "Qty:5". This text is what setBitmap renders.
     */
    public String getMergeContent() {
        String content = "";
        //是否显示字段名，并合并数据进行展示（合并单元格时候）
        if (showFieldName && !TextUtils.isEmpty(fieldName) && !TextUtils.isEmpty(name)) {
            content = fieldName + ":" + getContent();
        } else if(showColumnName && !TextUtils.isEmpty(columnName)) {
            //自定义Excel字段
            content = columnName + ":" + getContent();
        } else {
            content = getContent();
        }
        return content;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Built only from the two indices, ignoring the cell's state, for example table 2 and item 5
     * give "table-2_cell-5".
     */
    public String getName(int tableIndex, int itemIndex) {
        return "table-" + tableIndex + "_cell-" + itemIndex;
    }

    public int getPage() {
        return this.page;
    }

    public PointF getPointLB() {
        return pointLB;
    }

    public PointF getPointLT() {
        return pointLT;
    }

    public PointF getPointRB() {
        return pointRB;
    }

    public PointF getPointRT() {
        return pointRT;
    }

    /**
     * key:行号-列号，value:该格子保存的坐标
     */
    public HashMap<String, RectF> getRectFs() {
        // Created lazily with room for 128 entries, so callers can put rectangles into the
        // returned map directly.
        if (rectFs == null) {
            rectFs = new HashMap<>(128);
        }
        return rectFs;
    }

    /**
     * Unlike getCellRectF, it takes left-top and right-bottom as they stand without min or max, so
     * after the corners are rearranged left can exceed right.
     */
    public RectF getRotateCellRectF() {
        RectF covertRectF = new RectF();
        covertRectF.left = pointLT.x;
        covertRectF.top = pointLT.y;
        covertRectF.right = pointRB.x;
        covertRectF.bottom = pointRB.y;
        return covertRectF;
    }

    public List<Integer> getRow() {
        if (row == null) {
            row = new ArrayList<>();
        }
        return row;
    }

    public int getShowType() {
        return showType;
    }

    /**
     * Smallest x over the four corners, the same left edge that getCellRectF uses.
     */
    public float getStartX() {
        return GraphicalUtils.getMinValue(pointLT.x, pointLB.x, pointRT.x, pointRB.x);
    }

    public float getStartY() {
        return GraphicalUtils.getMinValue(pointLT.y, pointLB.y, pointRT.y, pointRB.y);
    }

    public String getTableName() {
        return this.tableName;
    }

    public float getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    public float getWidth() {
        return this.width;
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
        return this.bold;
    }

    public boolean isDeleteLine() {
        return deleteLine;
    }

    public boolean isItalic() {
        return italic;
    }

    /**
     * 是否有合并单元格
     */
    public boolean isMerge() {
        // A merged cell is one that covers more than one grid rectangle.
        return rectFs != null && rectFs.size() > 1;
    }

    public boolean isMirror() {
        return mirror;
    }

    public boolean isNotPrintFirstLine() {
        return notPrintFirstLine;
    }

    public boolean isSelect() {
        return this.select;
    }

    public boolean isShowColumnName() {
        return this.showColumnName;
    }

    public boolean isShowFieldName() {
        return showFieldName;
    }

    public boolean isShowPrintCopies() {
        return this.showPrintCopies;
    }

    public boolean isUnderline() {
        return underline;
    }

    public boolean isWordBreak() {
        return wordBreak;
    }

    /**
     * Returns 0 for a null list; an empty list makes Collections.max throw NoSuchElementException.
     */
    public int max(List<Integer> list) {
        if (list != null) {
            return Collections.max(list);
        } else {
            return 0;
        }
    }

    /**
     * Same contract as max: 0 for null, and an exception for an empty list.
     */
    public int min(List<Integer> list) {
        if (list != null) {
            return Collections.min(list);
        } else {
            return 0;
        }
    }

    /**
     * 刷新格子的startX,StartY,EndX,EndY
     */
    public void refreshPointByRectFs(float lineWidth) {
        //更新格子的宽的和高
        if (rectFs != null && !rectFs.isEmpty()) {
            // The rectangle looked up here only seeds the union; if its key is missing, the method
            // logs and returns, leaving the old size and corners in place.
            RectF initRectF = null;
            if (rectFs.size() == 1) {
                // With a single rectangle, the first stored row and column index name it.
                initRectF = rectFs.get(getKey(row.get(0), col.get(0)));
            } else {
                //最小的列，最小的行，其实就是左上角的那个格子
                initRectF = rectFs.get(getKey(Collections.min(row), Collections.min(col)));
            }

            if (null == initRectF) {
                Log.e("Cell", "rectF is Empty");
                return;
            }
            float left = initRectF.left;
            float top = initRectF.top;
            float right = initRectF.right;
            float bottom = initRectF.bottom;
            // Unions every rectangle, so it also works for shapes that are not rectangular. For
            // "0-0" = (0,0,50,20) and "0-1" = (50,0,100,20) with line width 2, it gives width 100,
            // height 20, left-top (-1,-1) and right-bottom (101,21).
            for (Map.Entry<String, RectF> rectFEntry : rectFs.entrySet()) {
                RectF rectF = rectFEntry.getValue();
                if (left > rectF.left) {
                    left = rectF.left;
                }
                if (top > rectF.top) {
                    top = rectF.top;
                }
                if (right < rectF.right) {
                    right = rectF.right;
                }
                if (bottom < rectF.bottom) {
                    bottom = rectF.bottom;
                }
            }
            width = right - left;
            height = bottom - top;
            pointLT = new PointF(left - lineWidth / 2, top - lineWidth / 2);
            pointLB = new PointF(left - lineWidth / 2, bottom + lineWidth / 2);
            pointRT = new PointF(right + lineWidth / 2, top - lineWidth / 2);
            pointRB = new PointF(right + lineWidth / 2, bottom + lineWidth / 2);
        }
    }

    /**
     * 根据左上角和右下角的格子重置宽高和四个角的坐标
     */
    public void resetByRectFs(float lineWidth) {
        // Assumes the covered grid forms a full rectangle. Only the rectangles at (min row, min
        // column) and (max row, max column) are read, and both keys must exist, because a missing
        // one gives a null lookup. The lists must also be non-empty for min and max.
        RectF rectF = new RectF();

        int minRow = min(getRow());
        int minCol = min(getCol());
        int maxRow = max(getRow());
        int maxCol = max(getCol());
        RectF leftTopRectF = rectFs.get(getKey(minRow, minCol));
        RectF rightBottomRectF = rectFs.get(getKey(maxRow, maxCol));

        rectF.left = leftTopRectF.left;
        rectF.top = leftTopRectF.top;
        rectF.right = rightBottomRectF.right;
        rectF.bottom = rightBottomRectF.bottom;

        this.width = rectF.width();
        this.height = rectF.height();
        this.pointLT = new PointF(rectF.left - lineWidth / 2, rectF.top - lineWidth / 2);
        this.pointRT = new PointF(rectF.right + lineWidth / 2, rectF.top - lineWidth / 2);
        this.pointLB = new PointF(rectF.left - lineWidth / 2, rectF.bottom + lineWidth / 2);
        this.pointRB = new PointF(rectF.right + lineWidth / 2, rectF.bottom + lineWidth / 2);
    }

    public void resetFirstPageContent() {
        // Records the current text as the reference for the zero-padding width in stepAdd.
        this.firstPageContent = this.content;
    }

    /**
     * Rotates the bounding box around (px, py) and keeps the axis-aligned box that Matrix.mapRect
     * returns. A 100 by 40 box turned 90 degrees becomes 40 by 100, and angles that are not right
     * angles enlarge it. degree, width, height and rectFs are left unchanged.
     */
    public void rotate(float degrees, float px, float py) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, px, py);
        RectF cellRectF = getCellRectF();
        matrix.mapRect(cellRectF);
        pointLT = new PointF(cellRectF.left, cellRectF.top);
        pointRT = new PointF(cellRectF.right, cellRectF.top);
        pointLB = new PointF(cellRectF.left, cellRectF.bottom);
        pointRB = new PointF(cellRectF.right, cellRectF.bottom);
    }

    /**
     * Scales around the origin (0,0), not around the cell. Text size gains 0.1 after each call, so
     * 80 scaled by 0.5 becomes 40.1.
     */
    public void scale(float scale) {
        textSize *= scale;
        textSize += 0.1f;
        width *= scale;
        height *= scale;

        pointLT = new PointF(pointLT.x * scale, pointLT.y * scale);
        pointRT = new PointF(pointRT.x * scale, pointRT.y * scale);
        pointLB = new PointF(pointLB.x * scale, pointLB.y * scale);
        pointRB = new PointF(pointRB.x * scale, pointRB.y * scale);

        // Grid rectangles are changed in place, so copies that share the map would also change;
        // copy gives each copy its own map.
        for (Map.Entry<String, RectF> rectFEntry : rectFs.entrySet()) {
            RectF rectF = rectFEntry.getValue();
            rectF.left *= scale;
            rectF.top *= scale;
            rectF.right *= scale;
            rectF.bottom *= scale;
        }
    }

    public void setAlignType(int alignType) {
        this.alignType = alignType;
    }

    public void setBindId(long bindId) {
        this.bindId = bindId;
    }

    public void setAutoLine(boolean autoLine) {
        this.autoLine = autoLine;
    }

    public void setBitmap(float lineWidth) {
        // Failures are only printed. If the renderer throws, textBitmap keeps its previous value.
        try {
            if (TextUtils.isEmpty(content)) {
                textBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            } else {
                RectF textRect = getCellContentRectF(lineWidth);
                Matrix matrix = new Matrix();
                //按旋转角度计算文字区域
                matrix.postRotate(degree);
                matrix.mapRect(textRect);
                textBitmap = ImageUtils.decodeCellTextBitmap(context, getMergeContent(), textRect, textSize,
                        typeface, doubleColor, bold, italic, deleteLine, underline, alignType, mirror,
                        blankMirror, wordSpacing, lineSpacing, getShowType(), wordBreak);
            }
            // Runs for the blank bitmap too, so the output always reflects the current degree.
            textBitmap = ImageUtils.rotateBitmap(textBitmap, degree);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBlankMirror(boolean blankMirror) {
        this.blankMirror = blankMirror;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    /**
     * Parses a comma list such as "1,2,3" into [1, 2, 3], with no sorting or duplicate removal;
     * spaces or empty parts make parseInt throw.
     */
    public void setCol(String col) {
        String[] split = col.split(",");
        List<Integer> list = new ArrayList<>();
        for (String s : split) {
            list.add(Integer.parseInt(s));
        }
        this.col = list;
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

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Also re-renders, unlike the one-argument setContent, which leaves textBitmap stale.
     */
    public void setContent(String content, float lineWidth) {
        this.content = content;
        setBitmap(lineWidth);
    }

    /**
     * 设置文本的数据源
     */
    public void setDataSource(List<String> dataSources) {
        // A non-empty list makes its first entry the displayed content; a null or empty list
        // leaves the content as it is.
        this.dataSource = dataSources;
        if (dataSources == null || dataSources.size() <= 0) {
            return;
        }
        this.content = dataSource.get(0);
    }

    public void setDataType(int type) {
        // A call with the current type does nothing, so lastDataType records only real changes.
        if (dataType != type) {
            lastDataType = dataType;
            dataType = type;
            if (dataType == 2) {
                // Captured before the series is generated, so stepAdd pads against the text the
                // user started with; an earlier snapshot is kept.
                if (firstPageContent == null) {
                    firstPageContent = this.content;
                }
                this.dataSource = getIncreasesContents();
                this.connectionStr = null;
                this.excelName = null;
                this.tableName = null;
                this.excelFileData = null;
                this.columnName = null;
                this.columnIndex = 0;
            } else if (dataType == 1) {
                this.dataSource = null;
                this.connectionStr = null;
                this.excelName = null;
                this.tableName = null;
                this.excelFileData = null;
                this.columnName = null;
                this.columnIndex = 0;
            }
        }
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    public void setDeleteLine(boolean deleteLine) {
        this.deleteLine = deleteLine;
    }

    public void setDoubleColor(String doubleColor) {
        this.doubleColor = doubleColor;
    }

    public void setExcelFileData(Map<String, String[][]> excelFileData) {
        this.excelFileData = excelFileData;
    }

    public void setExcelName(String excelName) {
        this.excelName = excelName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFontFamily(String fontFamly) {
        this.fontFamily = fontFamly;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Rebuilds the page list for type 2, so the series matches the new count immediately.
     */
    public void setIncCount(int incCount) {
        this.incCount = incCount;
        resetIncreaseDataSource();
    }

    public void setIncPosition(int incPosition) {
        this.incPosition = incPosition;
    }

    /**
     * Same rebuild as setIncCount, for the new step size.
     */
    public void setIncrement(int increment) {
        this.increment = increment;
        resetIncreaseDataSource();
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setLastDataType(int lastDataType) {
        this.lastDataType = lastDataType;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotPrintFirstLine(boolean notPrintFirstLine) {
        this.notPrintFirstLine = notPrintFirstLine;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPointLB(PointF pointLB) {
        this.pointLB = pointLB;
    }

    public void setPointLT(PointF pointLT) {
        this.pointLT = pointLT;
    }

    public void setPointRB(PointF pointRB) {
        this.pointRB = pointRB;
    }

    public void setPointRT(PointF pointRT) {
        this.pointRT = pointRT;
    }

    /**
     * 用于合并单元格时候赋值
     */
    public void setRectFs(HashMap<String, RectF> rectFs) {
        // Rebuilds the row and column lists from the new keys, sorted ascending. It does not
        // recompute size or corners, so callers follow it with resetByRectFs or
        // refreshPointByRectFs. The map is stored by reference.
        getCol().clear();
        getRow().clear();
        Iterator<Map.Entry<String, RectF>> iterator = rectFs.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, RectF> next = iterator.next();
            String[] split = next.getKey().split("-");
            int row = Integer.parseInt(split[0]);
            if (!getRow().contains(row)) {
                getRow().add(row);
            }
            int col = Integer.parseInt(split[1]);
            if (!getCol().contains(col)) {
                getCol().add(col);
            }
        }

        Collections.sort(getCol());
        Collections.sort(getRow());
        this.rectFs = rectFs;
    }

    /**
     * Same parsing rules as setCol, for rows.
     */
    public void setRow(String row) {
        String[] split = row.split(",");
        List<Integer> list = new ArrayList<>();
        for (String s : split) {
            list.add(Integer.parseInt(s));
        }
        this.row = list;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShowColumnName(boolean showColumnName) {
        this.showColumnName = showColumnName;
    }

    public void setShowFieldName(boolean showFieldName) {
        this.showFieldName = showFieldName;
    }

    public void setShowPrintCopies(boolean showPrintCopies) {
        this.showPrintCopies = showPrintCopies;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setWordBreak(boolean wordBreak) {
        this.wordBreak = wordBreak;
    }

    public void setWordSpacing(float wordSpacing) {
        this.wordSpacing = wordSpacing;
    }

    /**
     * Adds step to the number in source and keeps the result's digit layout. A purely numeric
     * source goes through int arithmetic; a mixed source has all its digits read as one BigInteger
     * and written back into the digit positions.
     */
    protected String stepAdd(String source, int step) {
        if (StringUtils.isNumber(source)) {
            int sourceNumber = Integer.parseInt(source);
            int targetNumber = sourceNumber + step;
            String targetStr = targetNumber + "";
            char first = targetStr.charAt(0);
            int targetStrLength = targetStr.length();
            // The sign is left out of the digit count, so -5 counts as 1 digit.
            if (first == '-') {
                targetStrLength -= 1;
            }
            int firstPageStrLength = 0;
            //获取第一页的内容个数
            if (firstPageContent != null && !firstPageContent.isEmpty()) {
                char firstStr = firstPageContent.charAt(0);
                if (firstStr == '-') {
                    firstPageStrLength = firstPageContent.length() - 1;
                } else {
                    firstPageStrLength = firstPageContent.length();
                }
            }

            //去掉负号的数字位数小于原来的数字长度，就在前面补0
            if (targetStrLength < firstPageStrLength) {
                StringBuilder stringBuilder = new StringBuilder(targetStr);
                if (targetNumber < 0) {
                    for (int i = 0; i < firstPageStrLength - targetStrLength; i++) {
                        stringBuilder.insert(1, "0");
                    }
                } else {
                    for (int i = 0; i < firstPageStrLength - targetStrLength; i++) {
                        stringBuilder.insert(0, "0");
                    }
                }
                return stringBuilder.toString();
            } else {
                // At least as many digits as the reference, so the result is returned unpadded.
                return targetNumber + "";
            }

        } else {
            //数字
            LinkedList<String> numList = new LinkedList<>();
            //非数字
            LinkedList<String> noNumList = new LinkedList<>();

            //判断是否是数字
            LinkedList<Boolean> ardNumList = new LinkedList<>();

            // Index of the first digit in source; the overflow digits of a carry are inserted
            // there later.
            int targetIndex = -1;
            int sourceStrLength = source.length();
            // The flag list records, for each position, whether a digit or another character sits
            // there, so the result can be rebuilt in the same layout.
            for (int i = 0; i < sourceStrLength; i++) {
                char c = source.charAt(i);
                if (StringUtils.isNum(c)) {
                    numList.add(String.valueOf(c));
                    ardNumList.add(true);
                    if (numList.size() == 1) {
                        targetIndex = i;
                    }
                } else {
                    noNumList.add(String.valueOf(c));
                    ardNumList.add(false);
                }
            }

            int sourceSize = numList.size();            //原始的数字
            StringBuilder sourceStringBuilder = new StringBuilder();
            for (int i = 0; i < sourceSize; i++) {
                sourceStringBuilder.append(numList.get(i));
            }

            //原始数字
            BigInteger bigInteger = new BigInteger(sourceStringBuilder.toString());
            //原始数字加步长
            String resultStr = bigInteger.add(new BigInteger(String.valueOf(step))).toString();

            int targetLength = 0;   //计算后的数字长度
            char numFirst = resultStr.charAt(0);
            if (numFirst == '-') {
                targetLength = resultStr.length() - 1;
            } else {
                targetLength = resultStr.length();
            }

            //原始的数字长度
            int sourceLength = 0;
            String firstStr = numList.get(0);
            char sourceFirst = firstStr.charAt(0);
            if (sourceFirst == '-') {
                sourceLength = sourceSize - 1;
            } else {
                sourceLength = sourceSize;
            }

            LinkedList<String> targetNumList = getNumbers(resultStr);
            StringBuilder resultBuilder = new StringBuilder();

            //正常插入
            if (targetLength == sourceLength) {
                // Same digit count: digits are replaced left to right, for example "A19" plus 1
                // gives "A20".
                for (int i = 0; i < ardNumList.size(); i++) {
                    boolean own = ardNumList.get(i);
                    if (own) {
                        resultBuilder.append(targetNumList.getFirst());
                        targetNumList.removeFirst();
                    } else {
                        resultBuilder.append(noNumList.getFirst());
                        noNumList.removeFirst();
                    }
                }
            } else if (targetLength > sourceLength) {
                //步长的步数长度比原来的长，就往下面加
                for (int i = 0; i < ardNumList.size(); i++) {
                    boolean own = ardNumList.get(i);
                    if (own) {
                        // The carry makes the result longer. Digit slots take the low digits,
                        // skipping the leading extras, and the extras are inserted at the first
                        // digit position. For "A99" plus 1, the slots take "00" and the leftover
                        // "1" goes at index 1, giving "A100"; "99B" gives "100B" through the index
                        // 0 case.
                        resultBuilder.append(targetNumList.get(targetLength - sourceLength));
                        targetNumList.remove(targetLength - sourceLength);
                    } else {
                        resultBuilder.append(noNumList.getFirst());
                        noNumList.removeFirst();
                    }
                }

                //计算结果比原来多出来的数字，插到第一个数字的位置
                StringBuilder stringBuilder1 = new StringBuilder();
                for (int i = 0; i < targetNumList.size(); i++) {
                    stringBuilder1.append(targetNumList.get(i));
                }

                if (targetIndex == 0) {
                    stringBuilder1.append(resultBuilder);
                    resultBuilder = stringBuilder1;
                } else {
                    resultBuilder.insert(targetIndex, stringBuilder1);
                }

            } else {
                //步长的步数长度比原来的短，就在前面插入0
                //第一个结果字符是负号
                boolean isNum = targetNumList.get(0).charAt(0) == '-';
                // A negative result gets its zeros right after the minus sign.
                if (isNum) {
                    for (int i = 0; i < sourceLength - targetLength; i++) {
                        targetNumList.add(1, "0");
                    }
                } else {
                    int firstPageStrLength = 0;
                    //获取第一页的内容个数
                    if (firstPageContent != null && !firstPageContent.isEmpty()) {
                        for (int i = 0; i < firstPageContent.length(); i++) {
                            if (StringUtils.isNum(firstPageContent.charAt(i))) {
                                firstPageStrLength++;
                            }
                        }
                    }

                    // Padding uses the smaller of the source digit count and the digit count of
                    // firstPageContent, so a missing snapshot means no padding at all.
                    if (firstPageStrLength < sourceLength) {
                        sourceLength = firstPageStrLength;
                    }
                    for (int i = 0; i < sourceLength - targetLength; i++) {
                        targetNumList.addFirst("0");
                    }
                }

                for (int i = 0; i < ardNumList.size(); i++) {
                    boolean own = ardNumList.get(i);
                    if (own) {
                        // With no padding there may be fewer digits than slots; the extra slots
                        // are dropped. For example "A10" minus 5 with no snapshot gives "A5".
                        if (targetNumList.size()!=0) {
                            resultBuilder.append(targetNumList.getFirst());
                            targetNumList.removeFirst();
                        }
                    } else {
                        resultBuilder.append(noNumList.getFirst());
                        noNumList.removeFirst();
                    }
                }
            }
            return resultBuilder.toString();
        }
    }

    /**
     * The corners get new PointF objects, but the grid rectangles are shifted in place, so rectFs
     * must be set first.
     */
    public void translate(float distanceX, float distanceY) {
        this.pointLT = new PointF(this.pointLT.x + distanceX, this.pointLT.y + distanceY);
        this.pointRT = new PointF(this.pointRT.x + distanceX, this.pointRT.y + distanceY);
        this.pointLB = new PointF(this.pointLB.x + distanceX, this.pointLB.y + distanceY);
        this.pointRB = new PointF(this.pointRB.x + distanceX, this.pointRB.y + distanceY);

        for (Map.Entry<String, RectF> rectFEntry : this.rectFs.entrySet()) {
            RectF rectF = rectFEntry.getValue();
            rectF.offset(distanceX, distanceY);
        }
    }

    /**
     * page is a zero-based index into dataSource. With ["A01","A02"], page 1, showPrintCopies on
     * and 3 copies, the content becomes "A02-3". A page past the end clears the content, and a
     * null or empty list leaves it unchanged. The bitmap is not re-rendered.
     */
    public void changePage(int page, int printCopies) {
        if (dataSource != null && dataSource.size() > 0) {
            if (page < dataSource.size()) {
                String cur = dataSource.get(page);
                if (this.showPrintCopies && printCopies > 0) {
                    this.content = cur + "-" + printCopies;
                } else {
                    this.content = cur;
                }
            } else {
                this.content = "";
            }
        }
    }
}
