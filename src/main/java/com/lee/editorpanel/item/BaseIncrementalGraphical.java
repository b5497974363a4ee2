/*
 * Keeps an editor item's content together with where that content comes from (typed in, an
 * incrementing variable, or an imported list), and produces the content shown on each output page.
 * firstPageContent holds the starting value. stepAdd adds a step to the numbers inside a string
 * while keeping the zero-padded width of that starting value, and getIncreasesContents and
 * changePage build per-page values from it. setDataType, setIncCount and setIncrement call
 * resetIncreaseDataSource, which rebuilds dataSource for the variable type or clears import
 * settings for manual input. Content setters redraw the item and send size and bind change events
 * when events are enabled.
 */
package com.lee.editorpanel.item;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;

import com.lee.editorpanel.print.PrintItem;
import com.lee.editorpanel.utils.LiveEventSendUtils;
import com.lee.editorpanel.utils.StringUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Abstract base for items whose content can change per page; GraphicalText is detected with
 * instanceof so text items without auto font size get maxWidth handling whenever content is
 * replaced.
 */
public abstract class BaseIncrementalGraphical extends BaseGraphical{
    public static final int DATA_TYPE_MANUAL_INPUT = 0x01;// 手动输入
    public static final int DATA_TYPE_TRANSMUTATION = 0x02;// 变量
    public static final int DATA_TYPE_EXCEL = 0x03;// Excel 导入
    public static final int DATA_TYPE_ELEMENT = 0x04;// 从元素库获得
    public static final int DATA_TYPE_PRODUCT = 0x05;// 从商品库获得
    public static final int NONE = 0x0, UNDER = 0x1, UPON = 0x2;// 打印顺序
    public static final int ALIGN_CENTER = 0x0, ALIGN_LEFT = 0x1, ALIGN_RIGHT = 0x2, ALIGN_FULL = 0x3, ALIGN_SCALE = 0x4;// 对齐
    protected String content;// 打印内容或文字位图内容
    protected String contentLeft = "";// 竖版店小票左侧
    protected String contentRight = "";// 竖版店小票右侧

    /**
     * Base value for all stepping: stepAdd pads results to its digit width, and changePage steps
     * from it rather than from the current content.
     */
    protected String firstPageContent;// 第一页的内容或文字位图内容

    protected int dataType = DATA_TYPE_MANUAL_INPUT;// 数据来源方式
    /**
     * Written by setDataType before the comparison, so it holds the previous type even when the
     * call changes nothing.
     */
    protected int lastDataType;// 最后一次的数据来源方式 切换时使用
    protected int increment = 1;// 数据内容每次递增数 ,可为负数
    protected int incPosition = NONE;// 递增编码打印的顺序
    /**
     * Only stored by setPage and at the end of changePage; changePage leaves it untouched when it
     * returns early on an empty list.
     */
    protected int page = 0;// 连续输出时输出的页码，从0开始
    /**
     * getIncreasesContents produces exactly this many values; changePage treats page incCount - 1
     * as the last page and pages past it as blank.
     */
    protected int incCount = 1;// 输出连续的个数,递增模式时，用来生成对应的连续输出页

    protected String querySql;// 查询SQL
    protected String tableName;// 别名
    protected String columnName;// excel列名
    protected boolean showColumnName;// 是否显示列名 - excel中的列名
    protected boolean notPrintFirstLine = true;// 不打印第一行 例如Excel有表头，除去表头
    /**
     * Reset to 0 along with the other import settings by resetIncreaseDataSource.
     */
    protected int columnIndex = 0;
    protected String excelName;// excel sheet 名
    /**
     * Once non-null, changePage reads pages from this list whatever the dataType, and an empty
     * list makes changePage return without changing anything.
     */
    protected List<String> dataSource;// 数据源，导入且为未修改状态时需要用到
    protected Map<String, String[][]> excelFileData;// excel数据源，导入且为未修改状态时需要用到
    protected String connectionStr;// 数据库连接地址
    protected List<PrintItem> printItems;
    protected boolean showPrintCopies; // 是否显示打印份数
    protected boolean changeContent = false;// 连续输出时是否改变内容(针对非递增，即类型为1)

    public BaseIncrementalGraphical(Context context) {
        super(context);
    }

    public BaseIncrementalGraphical(Context context, float startX, float startY, float endX, float endY) {
        super(context, startX, startY, endX, endY);
    }

    public BaseIncrementalGraphical(Context context, PointF startTopPoint, PointF endTopPoint, PointF startBottomPoint, PointF endBottomPoint) {
        super(context, startTopPoint, endTopPoint, startBottomPoint, endBottomPoint);
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getConnectionStr() {
        return connectionStr;
    }

    public String getContent() {
        return content;
    }

    public String getContentLeft() {
        // Null and empty both come back as an empty string, so callers never receive null.
        if (TextUtils.isEmpty(contentLeft))
            return "";
        return contentLeft;
    }

    public String getContentRight() {
        if (TextUtils.isEmpty(contentRight))
            return "";
        return contentRight;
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

    public String getExcelName() {
        return excelName;
    }

    public int getIncCount() {
        return incCount;
    }

    public int getIncPosition() {
        return incPosition;
    }

    /**
     * Returns an empty list unless the content can grow and the type is the variable type;
     * otherwise entry i is content stepped by increment * i. Example: content "001", increment 2,
     * incCount 3 give "001", "003", "005" when firstPageContent is "001".
     */
    public List<String> getIncreasesContents() {
        List<String> contents = new ArrayList<>();
        if (StringUtils.stringCanGrowth(content) && dataType == DATA_TYPE_TRANSMUTATION) {
            for (int i = 0; i < incCount; i++) {
                contents.add(stepAdd(content, increment * i));
            }
        }
        return contents;
    }

    public int getIncrement() {
        return increment;
    }

    public int getLastDataType() {
        return lastDataType;
    }

    public int getPage() {
        return page;
    }

    public String getQuerySql() {
        return querySql;
    }

    public String getTableName() {
        return tableName;
    }

    public boolean isChangeContent() {
        return changeContent;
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
     * Steps from the current content, not from firstPageContent, so repeated calls accumulate:
     * page 2 twice on "5" with increment 1 gives "7" then "9". Fixed-font text items get maxWidth
     * set to 0 only for the setContent call, then restored.
     */
    protected void growthByStep(int page) {
        if (StringUtils.stringCanGrowth(content)) {
            if (!(this instanceof GraphicalText) || ((GraphicalText) this).isAutoFontSize()) {
                setContent(stepAdd(content, increment * page));
            } else {
                float maxWidth = this.maxWidth;
                this.maxWidth = 0;
                setContent(stepAdd(content, increment * page));
                this.maxWidth = maxWidth;
            }
        }
    }

    @Deprecated
    public void nextPage() {
        // Delegates with one copy; the stored page may lag behind if changePage returned early on
        // an empty list.
        changePage(page + 1);
    }

    @Deprecated
    public void prePage() {
        changePage(page - 1);
    }

    /**
     * Unlike saveContent, overwrites any existing starting value.
     */
    public void resetFirstContent() {
        firstPageContent = content;
    }

    /**
     * The argument is the type being switched to. For the variable type the increment list
     * replaces dataSource and import settings are cleared; for manual input dataSource is cleared
     * as well; any other type keeps everything.
     */
    public void resetIncreaseDataSource(int lastDataType) {
        if (lastDataType == DATA_TYPE_TRANSMUTATION) {
            // Snapshot the starting value first so stepAdd inside getIncreasesContents has a width
            // to pad to.
            if (firstPageContent == null)
                firstPageContent = content;
            // May be an empty list, which still counts as non-null in changePage.
            dataSource = getIncreasesContents();
            excelFileData = null;
            connectionStr = null;
            excelName = null;
            tableName = null;
            columnName = null;
            showColumnName = false;
            notPrintFirstLine = true;
            columnIndex = 0;
        } else if (lastDataType == DATA_TYPE_MANUAL_INPUT) {
            dataSource = null;
            excelFileData = null;
            connectionStr = null;
            excelName = null;
            tableName = null;
            columnName = null;
            showColumnName = false;
            notPrintFirstLine = true;
            columnIndex = 0;
        }
    }

    /**
     * Keeps the first non-empty snapshot; once firstPageContent has text, later calls do nothing.
     */
    public void saveContent() {
        if (TextUtils.isEmpty(firstPageContent))
            firstPageContent = content;
    }

    public void setChangeContent(boolean changeContent) {
        this.changeContent = changeContent;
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

    /**
     * Uses the inherited sendEvent flag. Every content setter here follows the same pattern: store
     * the value, then, if events are on, reset the graphic and send size and bind change events
     * for this item's id.
     */
    public void setContent(String content) {
        this.content = content;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            LiveEventSendUtils.sendGraphicalBindChange(mContext, getId());
        }
    }

    /**
     * The parameter shadows the inherited sendEvent field, so a caller can choose per call whether
     * to reset and notify, regardless of the item's own flag.
     */
    public void setContent(String content, boolean sendEvent) {
        this.content = content;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            LiveEventSendUtils.sendGraphicalBindChange(mContext, getId());
        }
    }

    public void setContentLeft(String contentLeft) {
        this.contentLeft = contentLeft;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            LiveEventSendUtils.sendGraphicalBindChange(mContext, getId());
        }
    }

    public void setContentRight(String contentRight) {
        this.contentRight = contentRight;
        if (sendEvent) {
            resetGraphical();
            LiveEventSendUtils.sendGraphicalSizeChange(mContext);
            LiveEventSendUtils.sendGraphicalBindChange(mContext, getId());
        }
    }

    /**
     * Only Excel and product types jump to the first entry; other types just store the list.
     * Example: ["A","B"] under the Excel type sets content "A", firstPageContent "A" and page 0.
     */
    public void setDataSource(List<String> dataSource) {
        this.dataSource = dataSource;
        if ((dataType == DATA_TYPE_EXCEL || dataType == DATA_TYPE_PRODUCT) && dataSource != null && !dataSource.isEmpty()) {
            // 通知数据适配内容
            setContent(dataSource.get(0));
            firstPageContent = content;
            page = 0;
        }
    }

    /**
     * Setting the same type records lastDataType but does not clear, rebuild or notify.
     */
    public void setDataType(int dataType) {
        lastDataType = this.dataType;
        if (lastDataType != dataType) { // 相同时不触发
            this.dataType = dataType;
            // Passes the new type, so the reset works against the source being switched to.
            resetIncreaseDataSource(dataType);
            if (sendEvent)
                LiveEventSendUtils.sendGraphicalDataTypeChange(mContext);
        }
    }

    public void setExcelFileData(Map<String, String[][]> excelFileData) {
        this.excelFileData = excelFileData;
    }

    public void setExcelName(String excelName) {
        this.excelName = excelName;
    }

    /**
     * Rebuilds the variable list with the new count, or clears dataSource again under manual
     * input.
     */
    public void setIncCount(int incCount) {
        this.incCount = incCount;
        resetIncreaseDataSource(dataType);
    }

    public void setIncPosition(int incPosition) {
        this.incPosition = incPosition;
        if (sendEvent)
            LiveEventSendUtils.sendGraphicalChange(mContext);
    }

    /**
     * Like setIncCount, the variable list is regenerated with the new step before listeners are
     * told.
     */
    public void setIncrement(int increment) {
        this.increment = increment;
        resetIncreaseDataSource(dataType);
        if (sendEvent)
            LiveEventSendUtils.sendGraphicalChange(mContext);
    }

    public void setLastDataType(int lastDataType) {
        this.lastDataType = lastDataType;
    }

    public void setNotPrintFirstLine(boolean notPrintFirstLine) {
        this.notPrintFirstLine = notPrintFirstLine;
    }

    /**
     * When dataSource is non-empty, page must be a valid index, since List.get throws
     * IndexOutOfBoundsException otherwise. With a null or empty list only the field changes, and
     * page 0 still re-snapshots firstPageContent from the current content.
     */
    public void setPage(int page) {
        this.page = page;
        if (dataSource != null && !dataSource.isEmpty() && dataSource.get(page) != null)
            setContent(dataSource.get(page));
        if (page == 0)
            firstPageContent = content;
    }

    public void setQuerySql(String querySql) {
        this.querySql = querySql;
    }

    public void setShowColumnName(boolean showColumnName) {
        this.showColumnName = showColumnName;
    }

    public void setShowPrintCopies(boolean showPrintCopies) {
        this.showPrintCopies = showPrintCopies;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Two paths: a pure number is parsed as an int; anything else has all its digits read as one
     * number, changed with BigInteger and written back into the original digit positions. Both pad
     * with leading zeros to keep the digit width of firstPageContent.
     */
    protected String stepAdd(String value, int incStep) {
        // Example with firstPageContent "007": value "007" with step 3 gives 10, padded to "010";
        // with step -12 it gives -5, padded after the sign to "-005".
        if (StringUtils.isNumber(value)) {
            // Integer.parseInt throws NumberFormatException for digit strings outside the int
            // range.
            int newNumValue = Integer.parseInt(value) + incStep;
            StringBuilder newValue = new StringBuilder(newNumValue + "");
            char firstChar = newValue.toString().charAt(0);
            int newLength = newValue.toString().length();
            int firstContentLength;
            // The minus sign does not count toward the width.
            if ((firstChar + "").equals("-"))
                newLength--;

            // With no starting value the width is 0 and no padding is added.
            if (firstPageContent != null && !firstPageContent.isEmpty()) {
                if ((firstPageContent.charAt(0) + "").equals("-"))
                    firstContentLength = firstPageContent.length() - 1;
                else firstContentLength = firstPageContent.length();
            } else firstContentLength = 0;

            if (newLength < firstContentLength) {
                // 小于第一项的长度 补0
                if (newNumValue < 0) {
                    // 负数
                    for (int i = 0; i < firstContentLength - newLength; i++) {
                        // Zeros go after the minus sign, not before it.
                        newValue.insert(1, "0");
                    }
                } else for (int i = 0; i < firstContentLength - newLength; i++) {
                    newValue.insert(0, "0");
                }
            }
            return newValue.toString();
        } else {
            // Example: "A09B" plus 1 reads digits "09" as 9, gives 10, and writes "1" and "0" back
            // into the two digit slots as "A10B".
            LinkedList<String> lNumList = new LinkedList<>();
            LinkedList<String> lCharList = new LinkedList<>();
            LinkedList<Boolean> lPositionList = new LinkedList<>();
            // Index in value of the first digit; extra high-order digits are inserted here when
            // the number gets longer.
            int firstNumPosition = -1;
            for (int i = 0; i < value.length(); i++) {
                char strChar = value.charAt(i);
                if (StringUtils.isNum(strChar)) {
                    lNumList.add(String.valueOf(strChar));
                    lPositionList.add(true);
                    if (lNumList.size() == 1)
                        firstNumPosition = i;
                } else {
                    lCharList.add(String.valueOf(strChar));
                    lPositionList.add(false);
                }

            }
            int lNumSize = lNumList.size();
            StringBuilder numString = new StringBuilder();
            for (int i = 0; i < lNumSize; i++) {
                numString.append(lNumList.get(i));
            }

            // value must contain at least one digit, because an empty digit string makes new
            // BigInteger throw NumberFormatException.
            String newNums = new BigInteger(numString.toString()).add(new BigInteger(String.valueOf(incStep))).toString();
            int newLength;
            if ((newNums.charAt(0) + "").equals("-"))
                newLength = newNums.length() - 1;
            else newLength = newNums.length();

            if ((lNumList.get(0).charAt(0) + "").equals("-"))
                lNumSize--;
            LinkedList<String> newNumList = getNumbers(newNums);
            StringBuilder newString = new StringBuilder();
            // 数字长度没有变化
            if (newLength == lNumSize) {
                for (int i = 0; i < lPositionList.size(); i++) {
                    if (lPositionList.get(i)) {
                        newString.append(newNumList.getFirst());
                        newNumList.removeFirst();
                    } else {
                        newString.append(lCharList.getFirst());
                        lCharList.removeFirst();
                    }
                }
            } else if (newLength > lNumSize) {
                // 数字长度增加
                for (int i = 0; i < lPositionList.size(); i++) {
                    // Growth: slots are filled from the low-order end by repeatedly taking index
                    // newLength - lNumSize. "A99B" plus 1 (100) fills the slots with "0","0" and
                    // leaves "1" over.
                    if (lPositionList.get(i)) {
                        newString.append(newNumList.get(newLength - lNumSize));
                        newNumList.remove(newLength - lNumSize);
                    } else {
                        newString.append(lCharList.getFirst());
                        lCharList.removeFirst();
                    }
                }
                // 把剩下的拼进去
                StringBuilder appendNum = new StringBuilder();
                for (int i = 0; i < newNumList.size(); i++) {
                    appendNum.append(newNumList.get(i));
                }
                // Leftover high digits go in front of the first digit: "A99B" becomes "A100B", and
                // "99A" becomes "100A" by prefixing.
                if (firstNumPosition == 0) {
                    appendNum.append(newString.toString());
                    newString = appendNum;
                } else newString.insert(firstNumPosition, appendNum);
            } else {
                // 数字长度减小 减小是由5位数变为了4位数或其余也有可能，所以并不一定是位数
                if ((newNumList.get(0).charAt(0) + "").equals("-")) {
                    // 是负数
                    for (int i = 0; i < lNumSize - newLength; i++) {
                        // Negative result: zeros go after the sign, then the sign is merged into
                        // the first element. Example: "A05B" minus 10 gives "-5", padded to
                        // "-","0","5", then "-0","5", written as "A-05B".
                        newNumList.add(1, "0");
                    }
                    // The sign shares the first digit slot so no digit is dropped.
                    newNumList.set(1, "-" + newNumList.get(1));
                    newNumList.removeFirst();
                } else {
                    // Non-negative result: pad with leading zeros, but to no more digits than
                    // firstPageContent has, so firstPageContent must be non-null here. "A10B"
                    // minus 1 gives "A09B" when firstPageContent is "A10B", but "A9B" when it is
                    // "A5B".
                    int currentLength = 0;
                    for (int i = 0; i < firstPageContent.length(); i++) {
                        if (StringUtils.isNum(firstPageContent.charAt(i)))
                            currentLength++;
                    }
                    if (currentLength < lNumSize)
                        lNumSize = currentLength;
                    for (int i = 0; i < lNumSize - newLength; i++) {
                        newNumList.addFirst("0");
                    }
                }
                for (int i = 0; i < lPositionList.size(); i++) {
                    if (lPositionList.get(i)) {
                        // When the width shrank, surplus digit slots are left out rather than
                        // filled.
                        if (newNumList.size() != 0) {
                            newString.append(newNumList.getFirst());
                            newNumList.removeFirst();
                        }
                    } else {
                        newString.append(lCharList.getFirst());
                        lCharList.removeFirst();
                    }
                }
            }
            return newString.toString();
        }
    }

    /**
     * Example: with showPrintCopies on, ("A12", 3) gives "A12-3"; with it off, or copies 0,
     * content is returned unchanged.
     */
    protected String appendCopiesNumber(String content, int copiesNumber) {
        if (showPrintCopies && copiesNumber > 0)
            return content + "-" + copiesNumber;
        return content;
    }

    /**
     * Uses one copy, which adds "-1" only when showPrintCopies is on.
     */
    public void changePage(int page) {
        changePage(page, 1);
    }

    /**
     * 改变页码
     *
     * @param page
     */
    public void changePage(int page, int copiesNumber) {
        // Manual input with no list: the page number is ignored and every page shows
        // firstPageContent plus the copies suffix; an empty or null content is stored as an empty
        // starting value.
        if (dataType == DATA_TYPE_MANUAL_INPUT && dataSource == null) {
            //如果在手动模式递增 第一项已经保存
            if (firstPageContent == null || firstPageContent.isEmpty()) {
                firstPageContent = content == null || content.isEmpty() ? "" : content;
            }
            String newContent = appendCopiesNumber(firstPageContent, copiesNumber);
            // Fixed-font text items have maxWidth set to 0 for the update and restored afterwards;
            // the other branches repeat this.
            if (this instanceof GraphicalText && !((GraphicalText) this).isAutoFontSize()) {
                float maxWidth = this.maxWidth;
                this.maxWidth = 0;
                setContent(newContent);
                this.maxWidth = maxWidth;
            } else setContent(newContent);
        } else if (dataType == DATA_TYPE_TRANSMUTATION && dataSource == null) {// 变量类型，但未切换数据源
            String newValue;
            // Variable type with no list: page 0 uses the starting value, pages 1 to incCount - 1
            // step from it by increment * page, and other pages become empty before the copies
            // suffix. Example: start "A01", increment 2, incCount 4, page 3 gives "A07".
            if (page == 0) {
                newValue = firstPageContent;
            } else {
                if (page == incCount - 1) {//最后一页刷新为最后
                    newValue = stepAdd(firstPageContent, increment * (incCount - 1));
                } else if (page < incCount - 1 && page > 0) {
                    // Middle pages step from firstPageContent by page. For example, page 4 with
                    // increment 1 moves the first value by 4.
                    newValue = stepAdd(firstPageContent, increment * page);
                } else {
                    newValue = "";
                }
            }
            newValue = appendCopiesNumber(newValue, copiesNumber);
            if (this instanceof GraphicalText && !((GraphicalText) this).isAutoFontSize()) {
                float maxWidth = this.maxWidth;
                this.maxWidth = 0;
                setContent(newValue);
                this.maxWidth = maxWidth;
            } else setContent(newValue);
        } else if (dataSource != null || dataType == DATA_TYPE_EXCEL || dataType == DATA_TYPE_PRODUCT) {// 文件导入 但未切换数据源
            // A null or empty list ends the call here, before page is stored, so the page number
            // stays as it was.
            if (dataSource == null || dataSource.isEmpty())
                return;
            // In-range pages show that entry with the copies suffix; any other page blanks the
            // content without a suffix.
            if (page >= 0 && page < dataSource.size()) {
                String newValue = appendCopiesNumber(dataSource.get(page), copiesNumber);
                if (this instanceof GraphicalText && !((GraphicalText) this).isAutoFontSize()) {
                    float maxWidth = this.maxWidth;
                    this.maxWidth = 0;
                    setContent(newValue);
                    this.maxWidth = maxWidth;
                } else setContent(newValue);
            } else if (page < 0) {
                setContent("");
            } else setContent("");
        }
        // The page is stored only after the new content is built.
        this.page = page;
    }

    /**
     * Splits into one-character strings; a leading minus stays as its own element, which the
     * negative shrink path in stepAdd merges into the next digit.
     */
    private LinkedList<String> getNumbers(String string) {
        LinkedList<String> list = new LinkedList<>();
        for (int i = 0; i < string.length(); i++) {
            list.add(String.valueOf(string.charAt(i)));
        }
        return list;
    }

    /**
     * Joins the elements in order, the reverse of getNumbers.
     */
    private String getNumbersString(LinkedList<String> list) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            str.append(list.get(i));
        }

        return str.toString();
    }
}
