package com.lee.editorpanel;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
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
import com.lee.editorpanel.print.PrintItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * View that holds the graphics, the selection state and the print data. getPrintData builds the
 * print data once and caches it in printData.
 */
public class EditorPanel extends View {

    public interface OnLockChangeListener{
        void onSelectLock(BaseGraphical graphical);
        void onSelectLockCannotMoveTip();
    }

    private List<BaseGraphical> graphics;
    private List<BaseIncrementalGraphical> increasingGraphics;
    private List<BaseGraphical> deleteGraphics;

    private Scene scene;

    private float maxWidth;
    private float maxHeight;

    private int heightInPx;
    private int widthInPx;
    private int showType;

    private int status;
    private BaseGraphical selectGraphical;
    private List<BaseGraphical> selectGraphics;
    private List<BaseGraphical> bindGraphics;
    private Ruler topRuler;
    private Ruler leftRuler;

    private OnLockChangeListener lockChangeListener;

    private float cornerRadius = 10.0F;
    private int scaleCircleRadius = 20;

    private Context mContext;
    /**
     * Stays null until getPrintData runs. getPrintCopies builds it on demand, but getPrintRangeStr
     * does not and returns an empty string while it is null.
     */
    private Map<String,List<PrintItem>> printData;

    /**
     * A negative id returns null without searching. Otherwise it returns the first graphical with
     * that id, or null.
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
     * Returns every graphical whose bindId equals id, or an empty list for a negative id.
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
     * Offers candidates only while nothing is bound to id yet. The candidates exclude the
     * graphical with that id and any graphical already bound to something (bindId > 0).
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
     * Excel data takes precedence: 1 if haveExcel, else 2 if haveIncremental, else 0.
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
     * Collects sheet data by table name from table cells and incremental graphicals whose data
     * type is 3. Entries lacking file data, a table name or that sheet are skipped.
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
                    // A later source with the same table name overwrites the earlier one.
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
     * Same walk as getExcelData, but it keeps each whole workbook keyed by Excel name. Empty names
     * are skipped, and duplicate names keep the last workbook found.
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

    /**
     * Returns the panel's own list, not a copy, so changes to it change the panel.
     */
    public List<BaseGraphical> getGraphics() {
        return graphics;
    }

    public int getHeightInPx() {
        return heightInPx;
    }

    /**
     * Returns the page of the first table cell whose data type is not 1, or of the first
     * incremental graphical, in list order. It returns 0 when there is neither.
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
     * When status is 1 the single selectGraphical is used. Otherwise the type of the last entry in
     * selectGraphics is returned, or -1 when that list is empty.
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
     * Never less than 1. Tables count their max page, and other incremental graphicals count their
     * data source size.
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
     * Like getMaxDataSourceIndex, but it walks increasingGraphics, and non-table entries count
     * only for data types 2 and 3.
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
                if (2 == type) {
                    List<String> list = graphicalIncrease.getDataSource();
                    if (list != null && list.size() > max) {
                        max = list.size();
                    }
                } else if (3 == type) {
                    List<String> list2 = graphicalIncrease.getDataSource();
                    if (list2 != null && list2.size() > max) {
                        max = list2.size();
                    }
                }
            }
        }
        return max;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    public Scene.MementoScene getMementoScene() {
        if (scene == null) {
            return null;
        }
        return scene.getMemento();
    }

    /**
     * One memento per graphic, in list order.
     */
    public List<BaseGraphical.BaseMemento> getMementos() {
        List<BaseGraphical.BaseMemento> list = new ArrayList<>();
        for (BaseGraphical graphical : graphics) {
            list.add(graphical.getMemento());
        }
        return list;
    }

    /**
     * Returns the copy count of every printable item in the longest print list, with the header
     * item skipped.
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
            // Only a strictly longer list replaces the current one, so among equal lengths the
            // first in map order wins.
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
        // With no print data at all, a single copy is returned so callers always get at least one
        // entry.
        if(list.isEmpty()) {
            list.add(1);
        }
        return list;
    }

    // The first item of each list holds the entry's key and is not printed.
    public Map<String,List<PrintItem>> getPrintData(){

        // Once a map exists it is returned as is, so its lists reflect the graphics as they were
        // when it was built.
        if(printData!=null){
            return printData;
        }
        // Insertion order is kept on purpose: getPrintRangeStr takes the first entry of a given
        // size, so the order of graphics and cells decides which entry wins.
        Map<String,List<PrintItem>> map = new LinkedHashMap<>();
        for (int i = 0; i < graphics.size(); i++) {
            BaseGraphical graphical = graphics.get(i);

            // Tables are tested first and end with continue, so a table is handled cell by cell
            // and never reaches the incremental branch below.
            if (graphical instanceof GraphicalTable) {
                GraphicalTable table = (GraphicalTable) graphical;
                List<Cell> cells = table.getCells();
                for (int j = 0; j < cells.size(); j++) {
                    Cell cell = cells.get(j);
                    // A non-Excel cell gives one item per data source entry, plus a non-printing
                    // header item at index 0 that holds the key.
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
                        // A later cell or graphical with the same key replaces the earlier list.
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
                    String tableName = cell.getTableName();
                    if (tableName==null){
                        continue;
                    }
                    String[][] strings = excelFileData.get(tableName);
                    String columnName = cell.getColumnName();

                    // Row 0 of the sheet is treated as the header row, and the column is found by
                    // matching columnName against it. A cell whose column name is not found adds
                    // nothing.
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
                            // Collection stops at the first row too short to have the column, so
                            // later rows are dropped even if they are long enough.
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
                                // The sheet's header row itself becomes the non-printing key item,
                                // so the column title is never printed.
                                list.get(0).setPrintContent(cell.getColumnName()+"_"+i+"_"+j);
                                list.get(0).setNeedPrint(false);
                            }

                            // Trailing items with empty content are trimmed from the end. The
                            // header item's content is never empty, so trimming always stops at
                            // index 0 at the latest.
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
                    // If the name is not in the header row, the stored column index is used
                    // instead, unless it is -1.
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
                        // For a column with header "Name" and rows "A", "B": with
                        // isNotPrintFirstLine the list is [key, A, B]; otherwise a new key item is
                        // inserted and the list is [key, Name, A, B].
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
     * Builds a range string of the 1-based positions of printable items in the first print list
     * that has exactly maxCount items. It returns an empty string if no list has that size.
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
            // Strictly the first match in map order; other lists of the same size are ignored.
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
                    // j has moved one past the run, so step back to its last selected index. For
                    // flags [header, T, T, T, F, T] the result is "1~3,5".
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
        // Drops the trailing comma left by the last run.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Renders the graphics into bitmaps at the given ratio. It returns an empty list when
     * isAuthorizedInternal is false.
     */
    public List<Bitmap> getRedrawBitmap(double ratio) {
        if (!isAuthorizedInternal()) {
            Log.w("EditorPanel", "getRedrawBitmap blocked: unauthorized");
            return new ArrayList<>();
        }
        // A zero or negative ratio is treated as 1.
        if (ratio <= 0) {
            ratio = 1d;
        }

        // Drawing uses new graphical objects rebuilt from ratio mementos, so resetByMemento,
        // binding and clearSelect below act on those new objects, not on the entries in graphics.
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
                // Memento types outside 1 to 8 produce no object and are skipped.
                default:
                    graphical = null;
            }
            if (graphical == null) {
                continue;
            }

            graphical.resetByMemento(memento);

            // A bound graphical is looked up among the live graphics, not the rebuilt ones. The
            // link is applied only when the rebuilt object is incremental.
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
            if (TextUtils.isEmpty(graphical.getDoubleColor())) {
                singleSideList.add(graphical);
            } else {
                doubleSideList.add(graphical);
            }
            temps.add(graphical);
        }

        List<Bitmap> list = new ArrayList<>();

        // The first output always covers every graphic. When any graphic has a double color, the
        // double-colored set and then the single-colored set are appended after it.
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

    /**
     * Returns null when there is no single selection, whatever the status.
     */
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

    /**
     * When status is 1 only the single selection counts; otherwise only the multi-selection list
     * counts.
     */
    public boolean hasSelect() {
        if (status == 1) {
            return selectGraphical != null;
        }
        return !selectGraphics.isEmpty();
    }

    /**
     * Checks only selectGraphical, whatever the status.
     */
    public boolean hasSelectOne() {
        return selectGraphical != null;
    }

}
