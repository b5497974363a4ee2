/*
 * Reads every sheet of a spreadsheet file into a map from sheet name to a ragged grid of cell
 * text, and offers an asynchronous wrapper that delivers the result through a callback. analyse
 * checks that the file exists, then runs getExcelMap on a shared single-thread executor, so
 * requests are handled one at a time in submission order. The outcome is packed into a Message for
 * MyHandler, which is bound to the main looper and so calls onSuccess or onFailed on the main
 * thread. getExcelMap can also be called directly and synchronously from any thread.
 */
package com.allavio.base.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class ExcelHelper {

    /**
     * Reason codes passed as the first argument of onFailed and carried in Message.arg2; SUCCESS
     * and FAIL travel in arg1 and only select which callback method runs.
     */
    public static final int ERROR_FILE_NO_EXITS = 12;
    public static final int ERROR_ANALYSE_FAIL = 13;
    private static final int SUCCESS = 0;
    private static final int FAIL = 1;
    /**
     * Shared by all calls and never shut down here; with one worker thread, a second analyse waits
     * until the first file has been fully read.
     */
    private static ExecutorService executorService = Executors.newSingleThreadExecutor();


    public static void analyse(String path, OnExcelAnalyseCallback callback) {
        analyse(new File(path), callback);
    }

    public static void analyse(File file, OnExcelAnalyseCallback callback) {

        // Created on the calling thread but tied to the main looper, so even the immediate
        // missing-file failure below is delivered later on the main thread, not during this call.
        MyHandler handler = new MyHandler(callback);
        if (!file.exists()) {
            Message message = Message.obtain();
            message.arg1 = FAIL;
            message.arg2 = ERROR_FILE_NO_EXITS;
            message.obj = file.getAbsolutePath() + " is no exits";
            handler.sendMessage(message);
            return;
        }
        executorService.execute(() -> {
            try {

                // Any exception from parsing, unchecked ones included, is caught below and
                // reported only as ERROR_ANALYSE_FAIL with a fixed message; the details go only to
                // the stack trace output.
                Map<String, String[][]> excelMap = getExcelMap(file);

                Message message = Message.obtain();
                message.arg1 = SUCCESS;
                message.obj = excelMap;
                handler.sendMessage(message);

            } catch (Exception e) {
                Message message = Message.obtain();
                message.arg1 = FAIL;
                message.arg2 = ERROR_ANALYSE_FAIL;
                message.obj = "analyse_fail";
                handler.sendMessage(message);
                e.printStackTrace();
            }
        });
    }

    /**
     * Builds the map sheet by sheet, and the LinkedHashMap keeps sheets in workbook order. Each
     * row array is as long as that row's last cell number, so rows differ in length, and an absent
     * or cell-less row becomes a single empty string. It throws on I/O or format errors, after the
     * finally block has closed whatever was opened.
     */
    public static Map<String, String[][]> getExcelMap(File file) throws IOException, InvalidFormatException {
        Workbook workbook = null;
        InputStream stream = null;
        Map<String, String[][]> allContent = new LinkedHashMap<>();
        try {
            // Only the exact .xlsx suffix takes the stream path; every other name, including
            // .XLSX, is opened through the File overload.
            if (file.getName().endsWith(".xlsx")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stream = Files.newInputStream(Paths.get(file.getAbsolutePath()));
                } else {
                    stream = new FileInputStream(file.getAbsolutePath());
                }
                workbook = WorkbookFactory.create(stream);
            } else {
                // Opened read-only, so closing it does not write the file back.
                workbook = WorkbookFactory.create(file, null, true);
            }
            int numberOfSheets = workbook.getNumberOfSheets();
            for (int i = 0; i < numberOfSheets; i++) {
                Sheet sheet = workbook.getSheetAt(i);
                if (sheet == null) {
                    continue;
                }
                // getLastRowNum is a zero-based index, so a sheet whose last row is index 4 yields
                // 5 entries, and rows missing in between still get a slot.
                int rows = sheet.getLastRowNum() + 1;
                String[][] sheetContent = new String[rows][];
                for (int j = 0; j < rows; j++) {
                    Row row = sheet.getRow(j);
                    if (row == null || row.getLastCellNum() < 1) {
                        sheetContent[j] = new String[]{""};
                        continue;
                    }
                    // getLastCellNum is one past the last cell index: a row with cells only in A
                    // and C gives 3 columns, and the missing B becomes an empty string.
                    int columns = row.getLastCellNum();
                    List<String> rowList = new ArrayList<>(columns);
                    for (int k = 0; k < columns; k++) {
                        Cell cell = row.getCell(k);
                        String value;
                        if (cell != null) {
                            switch (cell.getCellType()) {
                                case Cell.CELL_TYPE_NUMERIC:
                                    // Switching the cell to string type lets its numeric value be
                                    // read as text; this alters the cell in the in-memory
                                    // workbook, which is not saved here.
                                    cell.setCellType(Cell.CELL_TYPE_STRING);
                                    value = cell.getStringCellValue();
                                    break;
                                case Cell.CELL_TYPE_STRING:
                                    value = cell.getStringCellValue();
                                    break;
                                case Cell.CELL_TYPE_BOOLEAN:
                                    value = String.valueOf(cell.getBooleanCellValue());
                                    break;
                                case Cell.CELL_TYPE_FORMULA:
                                    // A formula cell is first read as a number, which
                                    // String.valueOf renders in double form, so 3 becomes "3.0";
                                    // if that read throws IllegalStateException, the cell is
                                    // switched to string type and read as text instead.
                                    try {
                                        cell.setCellType(Cell.CELL_TYPE_NUMERIC);
                                        value = String.valueOf(cell.getNumericCellValue());
                                    } catch (IllegalStateException ignored) {
                                        cell.setCellType(Cell.CELL_TYPE_STRING);
                                        value = String.valueOf(cell.getStringCellValue());
                                    }
                                    break;
                                case Cell.CELL_TYPE_ERROR:
                                    value = String.valueOf(cell.getErrorCellValue());
                                    break;
                                case Cell.CELL_TYPE_BLANK:
                                    value = "";
                                    break;
                                default:
                                    value = "UnKnow";
                                    break;
                            }
                        } else {
                            value = "";
                        }
                        rowList.add(value);
                        // Rebuilt after each cell, so when the column loop ends the slot holds the
                        // whole row.
                        sheetContent[j] = rowList.toArray(new String[0]);
                    }
                }
                allContent.put(sheet.getSheetName(), sheetContent);
            }
            return allContent;
        } finally {
            try {
                if (workbook != null) {
                    workbook.close();
                }
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        }
    }

    public interface OnExcelAnalyseCallback {
        void onSuccess(Map<String, String[][]> excelContenet);

        void onFailed(int reason, String errorMsg);
    }

    /**
     * Moves worker-thread results to the callback on the main thread; if the callback is null,
     * both outcomes are dropped without notice.
     */
    private static class MyHandler extends Handler {
        private OnExcelAnalyseCallback onExcelAnalyseCallback;

        MyHandler(OnExcelAnalyseCallback onExcelAnalyseCallback) {
            super(Looper.getMainLooper());
            this.onExcelAnalyseCallback = onExcelAnalyseCallback;
        }

        @Override
        public void handleMessage(Message msg) {
            if (SUCCESS == msg.arg1 && onExcelAnalyseCallback != null) {
                onExcelAnalyseCallback.onSuccess((Map<String, String[][]>) msg.obj);
                return;
            }
            if (FAIL == msg.arg1 && onExcelAnalyseCallback != null) {
                // String.valueOf turns the message object into the error text, giving "null" if it
                // was never set.
                onExcelAnalyseCallback.onFailed(msg.arg2, String.valueOf(msg.obj));
            }
        }
    }
}
