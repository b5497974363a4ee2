/*
 * Copies an older SQLite label database into LitePal in one pass, driven by updateDatabase, which
 * opens the file through this helper and runs the table steps in a fixed order. updateLabel runs
 * first because it fills labelIds. The barcode, QR code, image, line, shape and date steps save an
 * element only when its label id is in that list, while text elements are copied for any label id.
 * Every step pairs getFieldTypes, which maps lower-cased field names to Java type names, with
 * putValue, which turns each column into a typed JSON value for Gson. Two preference flags,
 * written only after all steps return, stop later calls, and the "updateLabelIds" preference
 * carries inserted label ids from run to run.
 */
package com.allavio.template.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.allavio.base.utils.FormatUtils;
import com.allavio.base.utils.StringUtils;
import com.allavio.base.utils.UnitHelper;
import com.allavio.provider.data.database.BaseElement;
import com.allavio.provider.data.database.ElementBarcode;
import com.allavio.provider.data.database.ElementDate;
import com.allavio.provider.data.database.ElementImage;
import com.allavio.provider.data.database.ElementLine;
import com.allavio.provider.data.database.ElementQRCode;
import com.allavio.provider.data.database.ElementShape;
import com.allavio.provider.data.database.ElementTable;
import com.allavio.provider.data.database.ElementText;
import com.allavio.provider.data.database.LabelAttribute;
import com.allavio.provider.data.database.PDFHistory;
import com.allavio.provider.data.database.PrinterSettingData;
import com.allavio.provider.data.database.TemplateColumn;
import com.allavio.provider.data.database.TemplateData;

import java.io.File;
import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * Opens the old database "EvteRen.db" and copies its rows into the LitePal models. Each step reads
 * every row of one old table and builds JSON typed by the model's fields. Gson then creates the
 * model, named columns overwrite its fields, and the model is saved unless a matching row already
 * exists.
 */
public class DatabaseUpdateHelper extends SQLiteOpenHelper {

    /**
     * Passed to SQLiteOpenHelper as the expected schema version. A file stamped lower goes to
     * onUpgrade, which does nothing here. A file stamped higher goes to the default onDowngrade,
     * which throws, and updateDatabase then catches that with nothing copied.
     */
    private static final int OLD_DATABASE_VERSION = 21;
    /**
     * File name handed to the helper; doesDatabaseExist can look for it first, because opening
     * through the helper creates the file when it is missing.
     */
    public static final String OLD_DATABASE_NAME = "EvteRen.db";

    public static final String DEFAULT_STRING = "";
    public static final int DEFAULT_INT = 0;
    public static final long DEFAULT_LONG = 0;
    public static final float DEFAULT_FLOAT = 0f;

    /**
     * Type codes for getFieldTypes. Codes 1 to 8 pick element models, whose map also holds the
     * BaseElement fields. Codes 9 to 13 pick models whose map is cleared of those fields first.
     */
    public static final int GRAPHICAL_TEXT = 1;
    public static final int GRAPHICAL_SHAPE = 2;
    public static final int GRAPHICAL_IMAGE = 3;
    public static final int GRAPHICAL_BARCODE = 4;
    public static final int GRAPHICAL_QR_CODE = 5;
    public static final int GRAPHICAL_LINE = 6;
    public static final int GRAPHICAL_DATE_TEXT = 7;
    public static final int GRAPHICAL_TABLE = 8;
    public static final int LABEL_ATTRIBUTE = 9;
    public static final int PDF_HISTORY = 10;
    public static final int PRINTER_SETTING_DATA = 11;
    public static final int TEMPLATE_COLUMN = 12;
    public static final int TEMPLATE_DATA = 13;


    /**
     * Assigned and closed by updateDatabase and read by every update step, so the steps work only
     * while updateDatabase is running.
     */
    private SQLiteDatabase databaseOld;
    /**
     * Holds the label ids that updateLabel inserted, in this run or in an earlier one that ended
     * before the flags were set (those are kept under "updateLabelIds"). Labels present for any
     * other reason are not listed here, and their barcode, QR code, image, line, shape and date
     * elements are not copied.
     */
    private final List<Long> labelIds = new ArrayList<>();

    /**
     * Binds the helper to the fixed old file name and version; the factory goes straight to
     * SQLiteOpenHelper, where null selects the default cursor.
     */
    public DatabaseUpdateHelper(Context context, SQLiteDatabase.CursorFactory factory) {
        super(context, OLD_DATABASE_NAME, factory, OLD_DATABASE_VERSION);
    }

    /**
     * Left empty. When the old file does not exist, getReadableDatabase creates an empty database,
     * so no table check passes, each step returns at once, and the flags are then set.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Left empty. A file with a lower stored version keeps its tables unchanged and is only
     * restamped, so the steps must cope with missing columns; the column checks and the
     * get...WithKey defaults do that.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Runs the whole migration unless both flags are already set. A step that lets an exception
     * escape skips every later step and both flags, so the next call starts again from
     * updateLabel, and each step's existence check then skips rows already copied. The printer
     * setting, template column and template data steps catch their own exceptions. The image step
     * catches those raised in its row loop. A failure in any of these four does not stop the run.
     */
    public void updateDatabase() {
        try {
            // May throw, for example when the stored version is above 21; the catch below then
            // ends the run with nothing copied.
            databaseOld = getReadableDatabase();
            if (databaseOld == null) {
                return;
            }
            // Both flags must be true to skip; if either is false, every step runs again.
            boolean updateSucceed = SPUtils.getInstance().getBoolean("updateSucceed", false);
            boolean updateSucceed2 = SPUtils.getInstance().getBoolean("updateSucceed2", false);
            if (updateSucceed && updateSucceed2) {
                return;
            }
            // Order matters: updateLabel fills labelIds, which the barcode, QR code, image, line,
            // shape and date steps read, so it has to run before them. updateText does not consult
            // labelIds.
            updateLabel();
            updateText();
            updateBarcode();
            updateQrCode();
            updateImage();
            updateLine();
            updateShape();
            updateDate();
            updatePdfHistory();
            updatePrinterSettingData();
            updateTemplateColumn();
            updateTemplateData();
            // Reached only when no step let an exception escape; from then on, later calls return
            // before touching any table.
            SPUtils.getInstance().put("updateSucceed", true);
            SPUtils.getInstance().put("updateSucceed2", true);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the old database on every path, including the early return on the flags and a
            // failed step.
            if (databaseOld != null) {
                databaseOld.close();
            }
        }
    }

    /**
     * Checks only that a file exists at the app's database path. Unlike getReadableDatabase, it
     * neither opens nor creates the file.
     */
    public static boolean doesDatabaseExist(Context context, String dbName) {
        File dbFile = context.getDatabasePath(dbName);
        return dbFile.exists();
    }

    /**
     * Returns true when sqlite_master lists a table with this name. The name is bound as a query
     * parameter, and the cursor is closed before returning.
     */
    public boolean checkIfTableExists(SQLiteDatabase db, String tableName) {
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{tableName});
        boolean tableExists = cursor.getCount() > 0;
        cursor.close();
        return tableExists;
    }

    /**
     * Copies label rows and records which label ids this migration inserted. It first gives each
     * existing LitePal label with labelId 0 its own row id as labelId, so that the per-row lookup
     * below also finds those labels. For each old row it then builds a LabelAttribute and sets its
     * fields from named columns, with defaults for missing ones. The label is inserted only when
     * no stored label has the old row's id as labelId.
     */
    private void updateLabel() throws JSONException {
        String tableName = "labelattribute";
        if (!checkIfTableExists(databaseOld, tableName)) {
            return;
        }
        Cursor cursor = databaseOld.rawQuery("select *from " + tableName, null);
        try {

        // Example: a LitePal label with id 5 and labelId 0 becomes labelId 5, so an old row with
        // id 5 matches it and is not inserted again.
        List<LabelAttribute> labelAttributeList = LitePal.findAll(LabelAttribute.class);
        for (int i = 0; i < labelAttributeList.size(); i++) {
            LabelAttribute labelAttribute = labelAttributeList.get(i);
            if (labelAttribute.getLabelId() == 0) {
                labelAttribute.setLabelId(labelAttribute.getId());
                labelAttribute.update(labelAttribute.getId());
            }
        }

        // LABEL_ATTRIBUTE clears the BaseElement entries, so this map holds only LabelAttribute's
        // own fields plus "id" as int.
        Map<String, String> labelAttributeMap = getFieldTypes(LABEL_ATTRIBUTE);
        // Ids inserted by earlier runs, copied into a HashSet so new ids can be added without
        // changing the set that the preferences returned.
        Set<String> insertedIds = new HashSet<>(SPUtils.getInstance().getStringSet("updateLabelIds"));
        while (cursor.moveToNext()) {
            JSONObject jsonObject = new JSONObject();
            // A column whose name is not a lower-cased field name gets a null type, and putValue
            // writes nothing for it, so Gson leaves that field at its default.
            int columnCount = cursor.getColumnCount();
            for (int i = 0; i < columnCount; i++) {
                String columnName = cursor.getColumnName(i);
                String columnType = labelAttributeMap.get(columnName);
                putValue(cursor, jsonObject, i, columnName, columnType);
            }

            // Gson fills whatever fields the JSON keys match; the setters that follow overwrite
            // the listed fields straight from the cursor, whatever Gson produced.
            LabelAttribute labelAttribute = GsonUtils.fromJson(jsonObject.toString(), LabelAttribute.class);
            // Unlike in the element steps, these setters have no column check. A missing column
            // resets the field to the getter's default: empty text, 0, or the value passed.
            labelAttribute.setPreviewPath(getStringWithKey(cursor, "previewpath"));
            labelAttribute.setWidth(getFloatWithKey(cursor, "width"));
            labelAttribute.setHeight(getFloatWithKey(cursor, "height"));
            // 3 and 1 are used only when the column is missing; a present column supplies its own
            // value.
            labelAttribute.setPaperType(getIntWithKey(cursor, "papertype", 3));
            labelAttribute.setPrintDirection(getIntWithKey(cursor, "printdirection", 1));
            labelAttribute.setBackgroundPath(getStringWithKey(cursor, "backgroundpath"));
            // True only for a stored 1; a missing column counts as 1, so the background is shown.
            labelAttribute.setShowBackground(getIntWithKey(cursor, "showbackground", 1) == 1);
            labelAttribute.setUpdateTime(getLongWithKey(cursor, "updatetime"));
            // labelId takes the old row's own id. The element steps compare the values from their
            // own labelid columns against these ids.
            labelAttribute.setLabelId(getLongWithKey(cursor, "id"));

            // A match means this label is already in the new store, either from an earlier run or
            // from the labelId fix above. The row is then skipped, and added to labelIds only when
            // an earlier run inserted it.
            List<LabelAttribute> labels = LitePal.where("labelid=?", getLongWithKey(cursor, "id") + "").find(LabelAttribute.class);

            if (labels == null || labels.isEmpty()) {
                // The match list is empty, so saveOrUpdate inserts. getString("id") throws
                // JSONException when the old table has no id column, and that ends the whole run
                // through updateDatabase's catch.
                labelAttribute.saveOrUpdate("labelid=?", jsonObject.getString("id"));
                labelIds.add(labelAttribute.getLabelId());
                insertedIds.add(String.valueOf(labelAttribute.getLabelId()));
                // Written after every insert rather than once at the end, so ids inserted before a
                // crash are still known to the next run, and their elements are still copied then.
                SPUtils.getInstance().put("updateLabelIds", new HashSet<>(insertedIds));
                Log.e("add", "labelid->" + labelAttribute.getLabelId());
            } else if (insertedIds.contains(String.valueOf(labelAttribute.getLabelId()))) {
                labelIds.add(labelAttribute.getLabelId());
            }
        }
        } finally {
            // Closes the cursor even when a row throws.
            cursor.close();
        }
    }

    /**
     * Copies PDF history rows keyed by the old id: a row is saved only when LitePal.find returns
     * nothing for that id. Any exception, including getLong on a missing id column, leaves this
     * method and stops the rest of the run.
     */
    private void updatePdfHistory() throws JSONException {
        String tableName = "pdfhistory";
        if (!checkIfTableExists(databaseOld, tableName)) {
            return;
        }
        Cursor cursor = databaseOld.rawQuery("select *from " + tableName, null);

        // PDF_HISTORY clears the BaseElement entries, so this map holds PDFHistory's own fields
        // and "id".
        Map<String, String> labelAttributeMap = getFieldTypes(PDF_HISTORY);
        while (cursor.moveToNext()) {
            JSONObject jsonObject = new JSONObject();
            int columnCount = cursor.getColumnCount();
            for (int i = 0; i < columnCount; i++) {
                String columnName = cursor.getColumnName(i);
                String columnType = labelAttributeMap.get(columnName);
                putValue(cursor, jsonObject, i, columnName, columnType);
            }
            PDFHistory pdfHistory = GsonUtils.fromJson(jsonObject.toString(), PDFHistory.class);
            // These three fields are set straight from the cursor after Gson; a missing column
            // gives empty text or 0.
            pdfHistory.name = getStringWithKey(cursor, "name");
            pdfHistory.path = getStringWithKey(cursor, "path");
            pdfHistory.openTime = getLongWithKey(cursor, "opentime");
            // Looks up LitePal's own id using the old id value; any row found there, whatever it
            // holds, causes this row to be skipped.
            PDFHistory pdfHistory1 = LitePal.find(PDFHistory.class, jsonObject.getLong("id"));
            if (pdfHistory1 == null) {
                pdfHistory.save();
            }
        }

        cursor.close();
    }

    /**
     * Copies printer setting rows that have no LitePal row with the same id. The whole step sits
     * in its own try/catch, so a failure here is printed, the later steps still run, and the flags
     * are still set.
     */
    private void updatePrinterSettingData() {
        try {
            String tableName = "printersettingdata";
            if (!checkIfTableExists(databaseOld, tableName)) {
                return;
            }
            Cursor cursor = databaseOld.rawQuery("select *from " + tableName, null);
            try {

            Map<String, String> labelAttributeMap = getFieldTypes(PRINTER_SETTING_DATA);
            while (cursor.moveToNext()) {
                JSONObject jsonObject = new JSONObject();
                int columnCount = cursor.getColumnCount();
                for (int i = 0; i < columnCount; i++) {
                    String columnName = cursor.getColumnName(i);
                    String columnType = labelAttributeMap.get(columnName);
                    putValue(cursor, jsonObject, i, columnName, columnType);
                }
                // No column is re-applied after Gson, so every field comes from the typed JSON
                // alone, and fields with no matching column keep their defaults.
                PrinterSettingData data = GsonUtils.fromJson(jsonObject.toString(), PrinterSettingData.class);
                // getLong("id") throws JSONException when the table has no id column; the catch
                // below then ends only this step.
                PrinterSettingData data1 = LitePal.find(PrinterSettingData.class, jsonObject.getLong("id"));
                if (data1 == null) {
                    data.save();
                }
            }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as updatePrinterSettingData, for template columns: a row is saved only when no
     * LitePal row has its old id, and failures are caught here instead of ending the run.
     */
    private void updateTemplateColumn() {
        try {
            String tableName = "templatecolumn";
            if (!checkIfTableExists(databaseOld, tableName)) {
                return;
            }
            Cursor cursor = databaseOld.rawQuery("select *from " + tableName, null);

            Map<String, String> labelAttributeMap = getFieldTypes(TEMPLATE_COLUMN);
            while (cursor.moveToNext()) {
                JSONObject jsonObject = new JSONObject();
                int columnCount = cursor.getColumnCount();
                for (int i = 0; i < columnCount; i++) {
                    String columnName = cursor.getColumnName(i);
                    String columnType = labelAttributeMap.get(columnName);
                    putValue(cursor, jsonObject, i, columnName, columnType);
                }
                // As with printer settings, the model is built from the typed JSON alone.
                TemplateColumn data = GsonUtils.fromJson(jsonObject.toString(), TemplateColumn.class);
                TemplateColumn data1 = LitePal.find(TemplateColumn.class, jsonObject.getLong("id"));
                if (data1 == null) {
                    data.save();
                }
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow for template data rows, with the same id check and the same local catch.
     */
    private void updateTemplateData() {
        try {
            String tableName = "templatedata";
            if (!checkIfTableExists(databaseOld, tableName)) {
                return;
            }
            Cursor cursor = databaseOld.rawQuery("select *from " + tableName, null);

            Map<String, String> labelAttributeMap = getFieldTypes(TEMPLATE_DATA);
            while (cursor.moveToNext()) {
                JSONObject jsonObject = new JSONObject();
                int columnCount = cursor.getColumnCount();
                for (int i = 0; i < columnCount; i++) {
                    String columnName = cursor.getColumnName(i);
                    String columnType = labelAttributeMap.get(columnName);
                    putValue(cursor, jsonObject, i, columnName, columnType);
                }
                // Built from the typed JSON alone; no column is re-read afterwards.
                TemplateData data = GsonUtils.fromJson(jsonObject.toString(), TemplateData.class);
                TemplateData data1 = LitePal.find(TemplateData.class, jsonObject.getLong("id"));
                if (data1 == null) {
                    data.save();
                }
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies text elements for every label id, not only those in labelIds. Before each insert, it
     * deletes all stored text elements with the same label id and name, so a rerun replaces
     * earlier copies instead of adding another.
     */
    private void updateText() throws JSONException {
        String tableName = "elementtext";
        if (!checkIfTableExists(databaseOld, tableName)) {
            return;
        }
        Cursor cursor = databaseOld.rawQuery("select *from " + tableName, null);

        // Typed by BaseElement plus ElementText fields, so columns for fields declared on
        // BaseElement get a type as well.
        Map<String, String> elementTextMap = getFieldTypes(GRAPHICAL_TEXT);
        while (cursor.moveToNext()) {
            JSONObject jsonObject = new JSONObject();
            // Names of the columns this table actually has. Each setter below runs only when its
            // column is present, so a missing column leaves the value Gson produced.
            List<String> columnsList = Arrays.asList(cursor.getColumnNames());
            int columnCount = cursor.getColumnCount();
            for (int i = 0; i < columnCount; i++) {
                String columnName = cursor.getColumnName(i);
                String columnType = elementTextMap.get(columnName);
                putValue(cursor, jsonObject, i, columnName, columnType);
            }
            String json = jsonObject.toString();
            LogUtils.e(getLongWithKey(cursor, "labelid"), json);
            ElementText elementText = GsonUtils.fromJson(json, ElementText.class);
            // Coordinates are re-read as floats straight from the cursor, so they hold the stored
            // value rather than the formatted one putValue put in the JSON.
            if (columnsList.contains("ltx")) {
                elementText.setLtX(getFloatWithKey(cursor, "ltx"));
            }
            if (columnsList.contains("lty")) {
                elementText.setLtY(getFloatWithKey(cursor, "lty"));
            }
            if (columnsList.contains("rtx")) {
                elementText.setRtX(getFloatWithKey(cursor, "rtx"));
            }
            if (columnsList.contains("rty")) {
                elementText.setRtY(getFloatWithKey(cursor, "rty"));
            }
            if (columnsList.contains("lbx")) {
                elementText.setLbX(getFloatWithKey(cursor, "lbx"));
            }
            if (columnsList.contains("lby")) {
                elementText.setLbY(getFloatWithKey(cursor, "lby"));
            }
            if (columnsList.contains("rbx")) {
                elementText.setRbX(getFloatWithKey(cursor, "rbx"));
            }
            if (columnsList.contains("rby")) {
                elementText.setRbY(getFloatWithKey(cursor, "rby"));
            }
            if (columnsList.contains("degree")) {
                elementText.setDegree(getFloatWithKey(cursor, "degree"));
            }
            if (columnsList.contains("positioninlist")) {
                elementText.setPositionInList(getIntWithKey(cursor, "positioninlist"));
            }
            if (columnsList.contains("lock")) {
                // lock is true only for a stored 1; any other number gives false.
                elementText.setLock(getIntWithKey(cursor, "lock") == 1);
            }
            if (columnsList.contains("labelid")) {
                elementText.setLabelId(getLongWithKey(cursor, "labelid"));
            }
            if (columnsList.contains("content")) {
                elementText.setContent(getStringWithKey(cursor, "content"));
            }
            if (columnsList.contains("prefix")) {
                elementText.setPrefix(getStringWithKey(cursor, "prefix"));
            }
            if (columnsList.contains("suffix")) {
                elementText.setSuffix(getStringWithKey(cursor, "suffix"));
            }
            if (columnsList.contains("fontfamily")) {
                elementText.setFontFamily(getStringWithKey(cursor, "fontfamily"));
            }
            if (columnsList.contains("textsize")) {
                elementText.setTextSize(getFloatWithKey(cursor, "textsize", 16f));
            }
            if (columnsList.contains("bold")) {
                // Style flags are true only for a stored 1.
                elementText.setBold(getIntWithKey(cursor, "bold", 0) == 1);
            }
            if (columnsList.contains("italic")) {
                elementText.setItalic(getIntWithKey(cursor, "italic", 0) == 1);
            }
            if (columnsList.contains("underline")) {
                elementText.setUnderline(getIntWithKey(cursor, "underline", 0) == 1);
            }
            if (columnsList.contains("deleteline")) {
                elementText.setDeleteLine(getIntWithKey(cursor, "deleteline", 0) == 1);
            }
            if (columnsList.contains("autoline")) {
                elementText.setAutoLine(getIntWithKey(cursor, "autoline", 1) == 1);
            }
            if (columnsList.contains("width")) {
                elementText.setWidth(getFloatWithKey(cursor, "width"));
            }
            if (columnsList.contains("gravity")) {
                elementText.setGravity(getIntWithKey(cursor, "gravity"));
            }
            if (columnsList.contains("datatype")) {
                elementText.setDataType(getIntWithKey(cursor, "datatype"));
            }
            if (columnsList.contains("increment")) {
                elementText.setIncrement(getIntWithKey(cursor, "increment"));
            }
            if (columnsList.contains("incposition")) {
                elementText.setIncPosition(getIntWithKey(cursor, "incposition"));
            }
            if (columnsList.contains("ismirror")) {
                elementText.setMirror(getIntWithKey(cursor, "ismirror", 0) == 1);
            }
            if (columnsList.contains("isantimirror")) {
                elementText.setAntiMirror(getIntWithKey(cursor, "isantimirror", 0) == 1);
            }
            if (columnsList.contains("textalign")) {
                elementText.setTextAlign(getIntWithKey(cursor, "textalign", 0));
            }
            if (columnsList.contains("letterspacing")) {
                elementText.setLetterSpacing(getFloatWithKey(cursor, "letterspacing"));
            }
            if (columnsList.contains("linespacing")) {
                elementText.setLineSpacing(getFloatWithKey(cursor, "linespacing"));
            }
            if (columnsList.contains("savetime")) {
                elementText.setSaveTime(getLongWithKey(cursor, "savetime", System.currentTimeMillis()));
            }

            // Matches on label id and name, both turned into text. The name comes from the JSON
            // only, and a null name becomes the text "null", so such a row matches only stored
            // elements with that literal name.
            List<ElementText> elementTextList = LitePal.where("labelid=? and name=?", elementText.getLabelId() + "", elementText.getName() + "").find(ElementText.class);
            // Deletes every match, so duplicates left by earlier runs are removed along with the
            // single expected copy.
            if (elementTextList.size() > 0) {
                for (int i = 0; i < elementTextList.size(); i++) {
                    ElementText element = elementTextList.get(i);
                    element.delete();
                    Log.e("deleteE", element.getLabelId() + "-" + element.getContent());
                }
            }
            // After the deletes no row matches the condition, so this inserts a fresh copy.
            elementText.saveOrUpdate("labelid=? and name=?", elementText.getLabelId() + "", elementText.getName() + "");
        }

        cursor.close();
    }

    /**
     * Copies barcode elements, keeping only those whose label id is in labelIds and whose label id
     * and name pair is not stored yet. Nothing is deleted, so on a rerun an element already copied
     * stays as it was.
     */
    private void updateBarcode() throws JSONException {
        String tableName = "elementbarcode";
        if (!checkIfTableExists(databaseOld, tableName)) {
            return;
        }
        Cursor cursor = databaseOld.rawQuery("select *from " + tableName, null);

        // Typed by BaseElement plus ElementBarcode fields.
        Map<String, String> elementBarcodeMap = getFieldTypes(GRAPHICAL_BARCODE);
        while (cursor.moveToNext()) {
            JSONObject jsonObject = new JSONObject();
            List<String> columnsList = Arrays.asList(cursor.getColumnNames());
            int columnCount = cursor.getColumnCount();
            for (int i = 0; i < columnCount; i++) {
                String columnName = cursor.getColumnName(i);
                String columnType = elementBarcodeMap.get(columnName);
                putValue(cursor, jsonObject, i, columnName, columnType);
            }

            ElementBarcode elementBarcode = GsonUtils.fromJson(jsonObject.toString(), ElementBarcode.class);
            if (columnsList.contains("ltx")) {
                elementBarcode.setLtX(getFloatWithKey(cursor, "ltx"));
            }
            if (columnsList.contains("lty")) {
                elementBarcode.setLtY(getFloatWithKey(cursor, "lty"));
            }
            if (columnsList.contains("rtx")) {
                elementBarcode.setRtX(getFloatWithKey(cursor, "rtx"));
            }
            if (columnsList.contains("rty")) {
                elementBarcode.setRtY(getFloatWithKey(cursor, "rty"));
            }
            if (columnsList.contains("lbx")) {
                elementBarcode.setLbX(getFloatWithKey(cursor, "lbx"));
            }
            if (columnsList.contains("lby")) {
                elementBarcode.setLbY(getFloatWithKey(cursor, "lby"));
            }
            if (columnsList.contains("rbx")) {
                elementBarcode.setRbX(getFloatWithKey(cursor, "rbx"));
            }
            if (columnsList.contains("rby")) {
                elementBarcode.setRbY(getFloatWithKey(cursor, "rby"));
            }
            if (columnsList.contains("degree")) {
                elementBarcode.setDegree(getFloatWithKey(cursor, "degree"));
            }
            if (columnsList.contains("positioninlist")) {
                elementBarcode.setPositionInList(getIntWithKey(cursor, "positioninlist"));
            }
            if (columnsList.contains("lock")) {
                elementBarcode.setLock(getIntWithKey(cursor, "lock") == 1);
            }
            if (columnsList.contains("code")) {
                elementBarcode.setCode(getStringWithKey(cursor, "code"));
            }
            if (columnsList.contains("codetype")) {
                elementBarcode.setCodeType(getIntWithKey(cursor, "codetype", 8));
            }
            if (columnsList.contains("textsize")) {
                elementBarcode.setTextSize(getFloatWithKey(cursor, "textsize", 16f));
            }
            if (columnsList.contains("textposition")) {
                elementBarcode.setTextPosition(getIntWithKey(cursor, "textposition"));
            }
            if (columnsList.contains("textalign")) {
                elementBarcode.setTextAlign(getIntWithKey(cursor, "textalign", 0));
            }
            if (columnsList.contains("ecl")) {
                elementBarcode.setEcl(getIntWithKey(cursor, "ecl"));
            }
            if (columnsList.contains("datatype")) {
                elementBarcode.setDataType(getIntWithKey(cursor, "datatype"));
            }
            if (columnsList.contains("increment")) {
                elementBarcode.setIncrement(getIntWithKey(cursor, "increment"));
            }
            if (columnsList.contains("incposition")) {
                elementBarcode.setIncPosition(getIntWithKey(cursor, "incposition"));
            }
            if (columnsList.contains("labelid")) {
                elementBarcode.setLabelId(getLongWithKey(cursor, "labelid"));
            }

            // The same label id and name query as for text elements; a null name again becomes the
            // text "null".
            List<ElementBarcode> barcodeList = LitePal.where("labelid=? and name=?", elementBarcode.getLabelId() + "", elementBarcode.getName() + "").find(ElementBarcode.class);
            if (barcodeList.size() == 0) {
                // Saved only when two conditions hold: no element with the same label id and name
                // exists, and the label was inserted by this migration. Elements whose label was
                // already present before it are left out.
                if (labelIds.contains(elementBarcode.getLabelId())) {
                    elementBarcode.save();
                }
            }
        }

        cursor.close();
    }

    /**
     * Copies QR code elements under the barcode rule: the label id must be in labelIds, and no
     * stored element may have the same label id and name.
     */
    private void updateQrCode() throws JSONException {
        String tableName = "elementqrcode";
        if (!checkIfTableExists(databaseOld, tableName)) {
            return;
        }
        Cursor cursor = databaseOld.rawQuery("select *from " + tableName, null);

        // Typed by BaseElement plus ElementQRCode fields.
        Map<String, String> elementQrCodeMap = getFieldTypes(GRAPHICAL_QR_CODE);
        while (cursor.moveToNext()) {
            JSONObject jsonObject = new JSONObject();
            List<String> columnsList = Arrays.asList(cursor.getColumnNames());
            int columnCount = cursor.getColumnCount();
            for (int i = 0; i < columnCount; i++) {
                String columnName = cursor.getColumnName(i);
                String columnType = elementQrCodeMap.get(columnName);
                putValue(cursor, jsonObject, i, columnName, columnType);
            }
            ElementQRCode elementQRCode = GsonUtils.fromJson(jsonObject.toString(), ElementQRCode.class);
            if (columnsList.contains("labelid")) {
                elementQRCode.setLabelId(getLongWithKey(cursor, "labelid"));
            }
            if (columnsList.contains("ltx")) {
                elementQRCode.setLtX(getFloatWithKey(cursor, "ltx"));
            }
            if (columnsList.contains("lty")) {
                elementQRCode.setLtY(getFloatWithKey(cursor, "lty"));
            }
            if (columnsList.contains("rtx")) {
                elementQRCode.setRtX(getFloatWithKey(cursor, "rtx"));
            }
            if (columnsList.contains("rty")) {
                elementQRCode.setRtY(getFloatWithKey(cursor, "rty"));
            }
            if (columnsList.contains("lbx")) {
                elementQRCode.setLbX(getFloatWithKey(cursor, "lbx"));
            }
            if (columnsList.contains("lby")) {
                elementQRCode.setLbY(getFloatWithKey(cursor, "lby"));
            }
            if (columnsList.contains("rbx")) {
                elementQRCode.setRbX(getFloatWithKey(cursor, "rbx"));
            }
            if (columnsList.contains("rby")) {
                elementQRCode.setRbY(getFloatWithKey(cursor, "rby"));
            }
            if (columnsList.contains("degree")) {
                elementQRCode.setDegree(getFloatWithKey(cursor, "degree"));
            }
            if (columnsList.contains("positioninlist")) {
                elementQRCode.setPositionInList(getIntWithKey(cursor, "positioninlist"));
            }
            if (columnsList.contains("lock")) {
                // lock is true only for a stored 1.
                elementQRCode.setLock(getIntWithKey(cursor, "lock") == 1);
            }
            if (columnsList.contains("code")) {
                elementQRCode.setCode(getStringWithKey(cursor, "code"));
            }
            if (columnsList.contains("codetype")) {
                elementQRCode.setCodeType(getIntWithKey(cursor, "codetype", 10));
            }
            if (columnsList.contains("ecl")) {
                elementQRCode.setEcl(getIntWithKey(cursor, "ecl"));
            }
            if (columnsList.contains("datatype")) {
                elementQRCode.setDataType(getIntWithKey(cursor, "datatype"));
            }
            if (columnsList.contains("increment")) {
                elementQRCode.setIncrement(getIntWithKey(cursor, "increment"));
            }
            if (columnsList.contains("incposition")) {
                elementQRCode.setIncPosition(getIntWithKey(cursor, "incposition"));
            }

            List<ElementQRCode> elementQRCodeList = LitePal.where("labelid=? and name=?", elementQRCode.getLabelId() + "", elementQRCode.getName() + "").find(ElementQRCode.class);
            if (elementQRCodeList.size() == 0) {
                if (labelIds.contains(elementQRCode.getLabelId())) {
                    elementQRCode.save();
                }
            }
        }

        cursor.close();
    }

    /**
     * Copies image elements under the barcode rule. Exceptions raised while reading rows are
     * caught here, so a bad row ends only this step; the rest of the run continues and the cursor
     * is still closed. The table query and getFieldTypes sit outside the try, so their exceptions
     * still end the run.
     */
    private void updateImage() {
        String tableName = "elementimage";
        if (!checkIfTableExists(databaseOld, tableName)) {
            return;
        }
        Cursor cursor = databaseOld.rawQuery("select *from " + tableName, null);

        // Typed by BaseElement plus ElementImage fields.
        Map<String, String> elementImageMap = getFieldTypes(GRAPHICAL_IMAGE);
        try {
            while (cursor.moveToNext()) {
                JSONObject jsonObject = new JSONObject();
                List<String> columnsList = Arrays.asList(cursor.getColumnNames());
                int columnCount = cursor.getColumnCount();
                for (int i = 0; i < columnCount; i++) {
                    String columnName = cursor.getColumnName(i);
                    String columnType = elementImageMap.get(columnName);
                    putValue(cursor, jsonObject, i, columnName, columnType);
                }
                ElementImage elementImage = GsonUtils.fromJson(jsonObject.toString(), ElementImage.class);
                if (columnsList.contains("ltx")) {
                    elementImage.setLtX(getFloatWithKey(cursor, "ltx"));
                }
                if (columnsList.contains("lty")) {
                    elementImage.setLtY(getFloatWithKey(cursor, "lty"));
                }
                if (columnsList.contains("rtx")) {
                    elementImage.setRtX(getFloatWithKey(cursor, "rtx"));
                }
                if (columnsList.contains("rty")) {
                    elementImage.setRtY(getFloatWithKey(cursor, "rty"));
                }
                if (columnsList.contains("lbx")) {
                    elementImage.setLbX(getFloatWithKey(cursor, "lbx"));
                }
                if (columnsList.contains("lby")) {
                    elementImage.setLbY(getFloatWithKey(cursor, "lby"));
                }
                if (columnsList.contains("rbx")) {
                    elementImage.setRbX(getFloatWithKey(cursor, "rbx"));
                }
                if (columnsList.contains("rby")) {
                    elementImage.setRbY(getFloatWithKey(cursor, "rby"));
                }
                if (columnsList.contains("degree")) {
                    elementImage.setDegree(getFloatWithKey(cursor, "degree"));
                }
                if (columnsList.contains("positioninlist")) {
                    elementImage.setPositionInList(getIntWithKey(cursor, "positioninlist"));
                }
                if (columnsList.contains("lock")) {
                    elementImage.setLock(getIntWithKey(cursor, "lock") == 1);
                }
                if (columnsList.contains("labelid")) {
                    elementImage.setLabelId(getLongWithKey(cursor, "labelid"));
                }
                if (columnsList.contains("imagepath")) {
                    elementImage.setImagePath(getStringWithKey(cursor, "imagepath"));
                }
                if (columnsList.contains("displaymode")) {
                    elementImage.setDisplayMode(getIntWithKey(cursor, "displaymode", 768));
                }

                List<ElementImage> elementTableList = LitePal.where("labelid=? and name=?", elementImage.getLabelId() + "", elementImage.getName() + "").find(ElementImage.class);
                // Same rule as barcodes: saved only for labels in labelIds, and only when
                // no element with this label id and name exists.
                if (elementTableList.size() == 0) {
                    if (labelIds.contains(elementImage.getLabelId())) {
                        elementImage.save();
                    }
                }
            }
        } catch (Exception e) {
            // Printed and swallowed. Rows after the failing one are not copied in this run, and
            // once the flags are set they are not retried.
            e.printStackTrace();
        }
        // Reached both after the loop ends and after the catch, so the cursor is closed either
        // way.
        cursor.close();
    }

    /**
     * Copies line elements under the barcode rule: the label id must be in labelIds, and no stored
     * line may have the same label id and name.
     */
    private void updateLine() throws JSONException {
        String tableName = "elementline";
        if (!checkIfTableExists(databaseOld, tableName)) {
            return;
        }
        Cursor cursor = databaseOld.rawQuery("select *from " + tableName, null);

        // Typed by BaseElement plus ElementLine fields.
        Map<String, String> elementLineMap = getFieldTypes(GRAPHICAL_LINE);
        while (cursor.moveToNext()) {
            JSONObject jsonObject = new JSONObject();
            List<String> columnsList = Arrays.asList(cursor.getColumnNames());
            int columnCount = cursor.getColumnCount();
            for (int i = 0; i < columnCount; i++) {
                String columnName = cursor.getColumnName(i);
                String columnType = elementLineMap.get(columnName);
                putValue(cursor, jsonObject, i, columnName, columnType);
            }
            ElementLine elementLine = GsonUtils.fromJson(jsonObject.toString(), ElementLine.class);
            if (columnsList.contains("ltx")) {
                elementLine.setLtX(getFloatWithKey(cursor, "ltx"));
            }
            if (columnsList.contains("lty")) {
                elementLine.setLtY(getFloatWithKey(cursor, "lty"));
            }
            if (columnsList.contains("rtx")) {
                elementLine.setRtX(getFloatWithKey(cursor, "rtx"));
            }
            if (columnsList.contains("rty")) {
                elementLine.setRtY(getFloatWithKey(cursor, "rty"));
            }
            if (columnsList.contains("lbx")) {
                elementLine.setLbX(getFloatWithKey(cursor, "lbx"));
            }
            if (columnsList.contains("lby")) {
                elementLine.setLbY(getFloatWithKey(cursor, "lby"));
            }
            if (columnsList.contains("rbx")) {
                elementLine.setRbX(getFloatWithKey(cursor, "rbx"));
            }
            if (columnsList.contains("rby")) {
                elementLine.setRbY(getFloatWithKey(cursor, "rby"));
            }
            if (columnsList.contains("degree")) {
                elementLine.setDegree(getFloatWithKey(cursor, "degree"));
            }
            if (columnsList.contains("positioninlist")) {
                elementLine.setPositionInList(getIntWithKey(cursor, "positioninlist"));
            }
            if (columnsList.contains("lock")) {
                elementLine.setLock(getIntWithKey(cursor, "lock") == 1);
            }
            if (columnsList.contains("labelid")) {
                elementLine.setLabelId(getLongWithKey(cursor, "labelid"));
            }
            if (columnsList.contains("linewidth")) {
                elementLine.setLineWidth(getFloatWithKey(cursor, "linewidth", UnitHelper.mm2pxFloat(0.2f, RoundingMode.HALF_UP)));
            }
            if (columnsList.contains("lineorientation")) {
                elementLine.setLineOrientation(getIntWithKey(cursor, "lineorientation", 45));
            }
            if (columnsList.contains("firstx")) {
                // Line end points are read as raw floats from the cursor, like the corner
                // coordinates.
                elementLine.setFirstX(getFloatWithKey(cursor, "firstx"));
            }
            if (columnsList.contains("firsty")) {
                elementLine.setFirstY(getFloatWithKey(cursor, "firsty"));
            }
            if (columnsList.contains("lastx")) {
                elementLine.setLastX(getFloatWithKey(cursor, "lastx"));
            }
            if (columnsList.contains("lasty")) {
                elementLine.setLastY(getFloatWithKey(cursor, "lasty"));
            }

            // A null name becomes the text "null" in this query, as in the other element steps.
            List<ElementLine> elementLineList = LitePal.where("labelid=? and name=?", elementLine.getLabelId() + "", elementLine.getName() + "").find(ElementLine.class);
            if (elementLineList.size() == 0) {
                if (labelIds.contains(elementLine.getLabelId())) {
                    elementLine.save();
                }
            }
        }

        cursor.close();
    }

    /**
     * Copies shape elements under the barcode rule, reading the shared coordinate columns plus
     * line width, corner value and fill.
     */
    private void updateShape() throws JSONException {
        String tableName = "elementshape";
        if (!checkIfTableExists(databaseOld, tableName)) {
            return;
        }
        Cursor cursor = databaseOld.rawQuery("select *from " + tableName, null);

        // Typed by BaseElement plus ElementShape fields.
        Map<String, String> elementShapeMap = getFieldTypes(GRAPHICAL_SHAPE);
        while (cursor.moveToNext()) {
            JSONObject jsonObject = new JSONObject();
            List<String> columnsList = Arrays.asList(cursor.getColumnNames());
            int columnCount = cursor.getColumnCount();
            for (int i = 0; i < columnCount; i++) {
                String columnName = cursor.getColumnName(i);
                String columnType = elementShapeMap.get(columnName);
                putValue(cursor, jsonObject, i, columnName, columnType);
            }
            ElementShape elementShape = GsonUtils.fromJson(jsonObject.toString(), ElementShape.class);
            if (columnsList.contains("ltx")) {
                elementShape.setLtX(getFloatWithKey(cursor, "ltx"));
            }
            if (columnsList.contains("lty")) {
                elementShape.setLtY(getFloatWithKey(cursor, "lty"));
            }
            if (columnsList.contains("rtx")) {
                elementShape.setRtX(getFloatWithKey(cursor, "rtx"));
            }
            if (columnsList.contains("rty")) {
                elementShape.setRtY(getFloatWithKey(cursor, "rty"));
            }
            if (columnsList.contains("lbx")) {
                elementShape.setLbX(getFloatWithKey(cursor, "lbx"));
            }
            if (columnsList.contains("lby")) {
                elementShape.setLbY(getFloatWithKey(cursor, "lby"));
            }
            if (columnsList.contains("rbx")) {
                elementShape.setRbX(getFloatWithKey(cursor, "rbx"));
            }
            if (columnsList.contains("rby")) {
                elementShape.setRbY(getFloatWithKey(cursor, "rby"));
            }
            if (columnsList.contains("degree")) {
                elementShape.setDegree(getFloatWithKey(cursor, "degree"));
            }
            if (columnsList.contains("positioninlist")) {
                elementShape.setPositionInList(getIntWithKey(cursor, "positioninlist"));
            }
            if (columnsList.contains("lock")) {
                elementShape.setLock(getIntWithKey(cursor, "lock") == 1);
            }
            if (columnsList.contains("linewidth")) {
                elementShape.setLineWidth(getFloatWithKey(cursor, "linewidth"));
            }
            if (columnsList.contains("labelid")) {
                elementShape.setLabelId(getLongWithKey(cursor, "labelid"));
            }
            if (columnsList.contains("cornerradio")) {
                // The column named cornerradio supplies the int given to setCornerRatio.
                elementShape.setCornerRatio(getIntWithKey(cursor, "cornerradio", 10));
            }
            if (columnsList.contains("fill")) {
                // fill is true only for a stored 1.
                elementShape.setFill(getIntWithKey(cursor, "fill", 0) == 1);
            }

            List<ElementShape> elementShapeList = LitePal.where("labelid=? and name=?", elementShape.getLabelId() + "", elementShape.getName() + "").find(ElementShape.class);
            // Same rule as barcodes: an empty match list and a label in labelIds are both
            // required.
            if (elementShapeList.isEmpty()) {
                if (labelIds.contains(elementShape.getLabelId())) {
                    elementShape.save();
                }
            }
        }

        cursor.close();
    }

    /**
     * Copies date elements under the barcode rule. Most text styling columns are read as in
     * updateText, plus the timestamp, time type, day and minute offsets and the system-time flag.
     */
    private void updateDate() throws JSONException {
        String tableName = "elementdate";
        if (!checkIfTableExists(databaseOld, tableName)) {
            return;
        }
        Cursor cursor = databaseOld.rawQuery("select *from " + tableName, null);

        // Typed by BaseElement plus ElementDate fields.
        Map<String, String> elementDateMap = getFieldTypes(GRAPHICAL_DATE_TEXT);
        while (cursor.moveToNext()) {
            JSONObject jsonObject = new JSONObject();
            List<String> columnsList = Arrays.asList(cursor.getColumnNames());
            int columnCount = cursor.getColumnCount();
            for (int i = 0; i < columnCount; i++) {
                String columnName = cursor.getColumnName(i);
                String columnType = elementDateMap.get(columnName);
                putValue(cursor, jsonObject, i, columnName, columnType);
            }
            ElementDate elementDate = GsonUtils.fromJson(jsonObject.toString(), ElementDate.class);
            if (columnsList.contains("textsize")) {
                elementDate.setTextSize(getFloatWithKey(cursor, "textsize", 16f));
            }
            if (columnsList.contains("width")) {
                elementDate.setWidth(getFloatWithKey(cursor, "width"));
            }
            if (columnsList.contains("ltx")) {
                elementDate.setLtX(getFloatWithKey(cursor, "ltx"));
            }
            if (columnsList.contains("lty")) {
                elementDate.setLtY(getFloatWithKey(cursor, "lty"));
            }
            if (columnsList.contains("rtx")) {
                elementDate.setRtX(getFloatWithKey(cursor, "rtx"));
            }
            if (columnsList.contains("rty")) {
                elementDate.setRtY(getFloatWithKey(cursor, "rty"));
            }
            if (columnsList.contains("lbx")) {
                elementDate.setLbX(getFloatWithKey(cursor, "lbx"));
            }
            if (columnsList.contains("lby")) {
                elementDate.setLbY(getFloatWithKey(cursor, "lby"));
            }
            if (columnsList.contains("rbx")) {
                elementDate.setRbX(getFloatWithKey(cursor, "rbx"));
            }
            if (columnsList.contains("rby")) {
                elementDate.setRbY(getFloatWithKey(cursor, "rby"));
            }
            if (columnsList.contains("degree")) {
                elementDate.setDegree(getFloatWithKey(cursor, "degree"));
            }
            if (columnsList.contains("positioninlist")) {
                elementDate.setPositionInList(getIntWithKey(cursor, "positioninlist"));
            }
            if (columnsList.contains("lock")) {
                elementDate.setLock(getIntWithKey(cursor, "lock") == 1);
            }
            if (columnsList.contains("labelid")) {
                elementDate.setLabelId(getLongWithKey(cursor, "labelid"));
            }
            if (columnsList.contains("textsize")) {
                elementDate.setTextSize(getFloatWithKey(cursor, "textsize", 16f));
            }
            if (columnsList.contains("bold")) {
                elementDate.setBold(getIntWithKey(cursor, "bold", 0) == 1);
            }
            if (columnsList.contains("italic")) {
                elementDate.setItalic(getIntWithKey(cursor, "italic", 0) == 1);
            }
            if (columnsList.contains("underline")) {
                elementDate.setUnderline(getIntWithKey(cursor, "underline", 0) == 1);
            }
            if (columnsList.contains("deleteline")) {
                elementDate.setDeleteLine(getIntWithKey(cursor, "deleteline", 0) == 1);
            }
            if (columnsList.contains("autoline")) {
                elementDate.setAutoLine(getIntWithKey(cursor, "autoline", 1) == 1);
            }
            if (columnsList.contains("width")) {
                elementDate.setWidth(getFloatWithKey(cursor, "width"));
            }
            if (columnsList.contains("gravity")) {
                elementDate.setGravity(getIntWithKey(cursor, "gravity"));
            }
            if (columnsList.contains("ismirror")) {
                elementDate.setMirror(getIntWithKey(cursor, "ismirror", 0) == 1);
            }
            if (columnsList.contains("isantimirror")) {
                elementDate.setAntiMirror(getIntWithKey(cursor, "isantimirror", 0) == 1);
            }
            if (columnsList.contains("textalign")) {
                elementDate.setTextAlign(getIntWithKey(cursor, "textalign", 0));
            }
            if (columnsList.contains("letterspacing")) {
                elementDate.setLetterSpacing(getFloatWithKey(cursor, "letterspacing"));
            }
            if (columnsList.contains("linespacing")) {
                elementDate.setLineSpacing(getFloatWithKey(cursor, "linespacing"));
            }
            if (columnsList.contains("timestamp")) {
                elementDate.setTimeStamp(getLongWithKey(cursor, "timestamp", System.currentTimeMillis()));
            }
            if (columnsList.contains("timetype")) {
                elementDate.setTimeType(getStringWithKey(cursor, "timetype"));
            }
            if (columnsList.contains("dayoffset")) {
                elementDate.setDayOffset(getIntWithKey(cursor, "dayoffset"));
            }
            if (columnsList.contains("minuteoffset")) {
                elementDate.setMinuteOffset(getIntWithKey(cursor, "minuteoffset"));
            }
            if (columnsList.contains("systemtime")) {
                // systemtime is true only for a stored 1.
                elementDate.setSystemTime(getIntWithKey(cursor, "systemtime") == 1);
            }

            // Same label id and name query as the other element steps; with labelIds, it decides
            // whether this date element is saved.
            List<ElementDate> elementDateList = LitePal.where("labelid=? and name=?", elementDate.getLabelId() + "", elementDate.getName() + "").find(ElementDate.class);
            if (elementDateList.size() == 0) {
                if (labelIds.contains(elementDate.getLabelId())) {
                    elementDate.save();
                }
            }
        }

        cursor.close();
    }

    /**
     * Maps lower-cased field names of the model class for the given type to their Java type names.
     */
    public Map<String, String> getFieldTypes(int type) {
        Map<String, String> fieldTypeMap = new HashMap<>(124);
        // Element types start from BaseElement's declared fields. getDeclaredFields returns
        // private and static fields too, but no inherited ones, so fields of any further
        // superclass are not in the map.
        Field[] fields = BaseElement.class.getDeclaredFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            // getName gives "int" or "boolean" for primitives, "java.lang.String" for classes, and
            // "[B" for byte arrays; these are the strings putValue tests for.
            String fieldType = field.getType().getName();
            // Example: a float field ltX becomes the entry "ltx" to "float", which a lower-case
            // column named ltx then finds.
            fieldTypeMap.put(fieldName.toLowerCase(), fieldType);
        }

        Field[] declaredFields = null;
        // type must be one of the thirteen constants; any other value leaves declaredFields null,
        // and the loop below throws NullPointerException.
        switch (type) {
            case GRAPHICAL_TEXT:
                declaredFields = ElementText.class.getDeclaredFields();
                break;

            case GRAPHICAL_SHAPE:
                declaredFields = ElementShape.class.getDeclaredFields();
                break;

            case GRAPHICAL_IMAGE:
                declaredFields = ElementImage.class.getDeclaredFields();
                break;

            case GRAPHICAL_BARCODE:
                declaredFields = ElementBarcode.class.getDeclaredFields();
                break;

            case GRAPHICAL_QR_CODE:
                declaredFields = ElementQRCode.class.getDeclaredFields();
                break;

            case GRAPHICAL_LINE:
                declaredFields = ElementLine.class.getDeclaredFields();
                break;

            case GRAPHICAL_DATE_TEXT:
                declaredFields = ElementDate.class.getDeclaredFields();
                break;

            case GRAPHICAL_TABLE:
                declaredFields = ElementTable.class.getDeclaredFields();
                break;

            case LABEL_ATTRIBUTE:
                // Non-element models drop the BaseElement entries, so their columns are typed only
                // by their own fields.
                fieldTypeMap.clear();
                declaredFields = LabelAttribute.class.getDeclaredFields();
                break;

            case PDF_HISTORY:
                fieldTypeMap.clear();
                declaredFields = PDFHistory.class.getDeclaredFields();
                break;

            case PRINTER_SETTING_DATA:
                fieldTypeMap.clear();
                declaredFields = PrinterSettingData.class.getDeclaredFields();
                break;

            case TEMPLATE_COLUMN:
                fieldTypeMap.clear();
                declaredFields = TemplateColumn.class.getDeclaredFields();
                break;

            case TEMPLATE_DATA:
                fieldTypeMap.clear();
                declaredFields = TemplateData.class.getDeclaredFields();
                break;
        }

        // id is typed int for every model. It is put before the model's fields, so a model field
        // whose lower-cased name is id replaces this entry; a long field named id would give
        // "long".
        fieldTypeMap.put("id", "int");
        for (Field field : declaredFields) {
            String fieldName = field.getName();
            String fieldType = field.getType().getName();
            // Model fields are put after the BaseElement ones, so a model field with the same
            // lower-cased name overrides the BaseElement type.
            fieldTypeMap.put(fieldName.toLowerCase(), fieldType);
        }

        return fieldTypeMap;
    }

    /**
     * Converts one column, read as text, into a JSON value of the field's Java type. Empty or null
     * text becomes 0, 0.0 or false. Text that does not parse, such as "2.5" in an int field,
     * throws NumberFormatException out of the calling step. A column whose type is null or not
     * listed here, such as a Date or a list field, adds nothing.
     */
    private void putValue(Cursor cursor, JSONObject jsonObject, int i, String columnName, String columnType) throws JSONException {
        String stringInternal = cursor.getString(i);
        if ("boolean".equals(columnType) || "java.lang.Boolean".equals(columnType)) {
            // Booleans are stored as integers: "1" or "2" give true, while "0", empty text or null
            // give false; text like "true" throws.
            jsonObject.put(columnName, Integer.parseInt(TextUtils.isEmpty(stringInternal) ? "0" : stringInternal) != 0);
        } else if ("float".equals(columnType) || "java.lang.Float".equals(columnType)) {
            float floatInternal = StringUtils.parseFloat(TextUtils.isEmpty(stringInternal) ? "0.0" : stringInternal);
            // Floats pass through FormatUtils.formatFloatSecond with half-up rounding before they
            // are stored.
            jsonObject.put(columnName, FormatUtils.formatFloatSecond(floatInternal, RoundingMode.HALF_UP));
        } else if ("double".equals(columnType) || "java.lang.Double".equals(columnType)) {
            jsonObject.put(columnName, Double.parseDouble(TextUtils.isEmpty(stringInternal) ? "0.0" : stringInternal));
        } else if ("int".equals(columnType) || "java.lang.Integer".equals(columnType)) {
            jsonObject.put(columnName, Integer.parseInt(TextUtils.isEmpty(stringInternal) ? "0" : stringInternal));
        } else if ("long".equals(columnType) || "java.lang.Long".equals(columnType)) {
            jsonObject.put(columnName, Long.parseLong(TextUtils.isEmpty(stringInternal) ? "0" : stringInternal));
        } else if ("short".equals(columnType) || "java.lang.Short".equals(columnType)) {
            jsonObject.put(columnName, Short.parseShort(TextUtils.isEmpty(stringInternal) ? "0" : stringInternal));
        } else if ("char".equals(columnType) || "java.lang.Character".equals(columnType)) {
            // char fields take the column as an int, not as text.
            jsonObject.put(columnName, cursor.getInt(i));
        } else if ("[B".equals(columnType) || "[Ljava.lang.Byte;".equals(columnType)) {
            // Byte arrays take the raw blob instead of the text value.
            jsonObject.put(columnName, cursor.getBlob(i));
        } else if ("java.lang.String".equals(columnType)) {
            // A null string is passed as null, and JSONObject.put with a null value removes the
            // key, so Gson leaves that field at its default.
            jsonObject.put(columnName, stringInternal);
        }
    }

    /**
     * A missing column gives 0; a present one is read with Cursor.getFloat.
     */
    public float getFloatWithKey(Cursor cursor, String key) {
        return getFloatWithKey(cursor, key, 0);
    }

    /**
     * The default applies only when getColumnIndex returns -1, meaning the cursor has no such
     * column. A present column, whatever it holds, is read through the cursor.
     */
    public float getFloatWithKey(Cursor cursor, String key, float defaultValue) {
        int columnIndex = cursor.getColumnIndex(key);
        if (columnIndex != -1) {
            return cursor.getFloat(columnIndex);
        }
        return defaultValue;
    }

    /**
     * A missing column gives 0.
     */
    public int getIntWithKey(Cursor cursor, String key) {
        return getIntWithKey(cursor, key, 0);
    }

    /**
     * Same rule as the float getter: the default is used only for a missing column, never for a
     * stored value.
     */
    public int getIntWithKey(Cursor cursor, String key, int defaultValue) {
        int columnIndex = cursor.getColumnIndex(key);
        if (columnIndex != -1) {
            return cursor.getInt(columnIndex);
        }
        return defaultValue;
    }

    /**
     * A missing column gives empty text.
     */
    public String getStringWithKey(Cursor cursor, String key) {
        return getStringWithKey(cursor, key, "");
    }

    /**
     * A present column is returned through Cursor.getString, so a stored NULL does not turn into
     * the default.
     */
    public String getStringWithKey(Cursor cursor, String key, String defaultValue) {
        int columnIndex = cursor.getColumnIndex(key);
        if (columnIndex != -1) {
            return cursor.getString(columnIndex);
        }
        return defaultValue;
    }

    /**
     * A missing column gives 0.
     */
    public long getLongWithKey(Cursor cursor, String key) {
        return getLongWithKey(cursor, key, 0L);
    }

    /**
     * The default covers only a missing column. The element steps pass the current time here for
     * savetime and timestamp, but only after checking that the column exists.
     */
    public long getLongWithKey(Cursor cursor, String key, long defaultValue) {
        int columnIndex = cursor.getColumnIndex(key);
        if (columnIndex != -1) {
            return cursor.getLong(columnIndex);
        }
        return defaultValue;
    }
}
