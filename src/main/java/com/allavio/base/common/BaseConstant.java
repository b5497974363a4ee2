/*
 * Holds app-wide constants: preference and extra keys, network timeouts, label size limits, an NFC
 * intent action and language codes, with nested interfaces grouping the time format, file import
 * sources, Excel suffixes and language tags. Every field is implicitly public, static and final,
 * as interface fields always are, so the written static final modifiers change nothing and
 * implementers can use the names unqualified.
 */
package com.allavio.base.common;

public interface BaseConstant {

    static final int RETRY_COUNT = 1;
    static final int CLICK_EXIT_TIME_SS = 2 * 1000;
    static final String TABLE_PREFS = "T_EvteRen";
    static final String LABEL_TYPE = "label_type";
    static final int LABEL_CONSUMABLES = 1;

    static final String FLAG_APP_ID = "tbi_app_id";
    static final String FLAG_APP_CODE = "tbi_invite_code";
    static final String USER_APP_ID = "YOUR_APP_ID";
    static final String USER_APP_KEY = "YOUR_APP_KEY";
    static final String FLAG_SCAN_MAC = "mac";
    /**
     * The three timeouts are in seconds by name; 600 seconds for read and write is ten minutes,
     * against 20 for connect.
     */
    static final int CONNECT_TIMEOUT_SEC = 20;
    static final int READ_TIMEOUT_SEC = 600;
    static final int WRITE_TIMEOUT_SEC = 600;
    static final String DIR_OK_HTTP_CACHE = "ok_httpCache";

    /**
     * Size limits come as a set with no stated unit and a parallel _INCH set, each giving a
     * minimum plus a maximum width and height.
     */
    static final float MIN_LABEL_SIZE = 5;
    static final float MIN_LABEL_SIZE_INCH = 0.2f;
    static final float MAX_LABEL_WIDTH = 400;
    static final float MAX_LABEL_HEIGHT = 5000;
    static final float MAX_LABEL_WIDTH_INCH = 8.27f;
    static final float MAX_LABEL_HEIGHT_INCH = 40f;

    String NFC_PRINTER_ACTION = "com.allavio.base.common.NFC_PRINTER_ACTION";
    String NFC_PRINTER_SCHEME = "https";

    static final String SP_KEY_RECOMMEND_TEMPLATE_DIRECTION = "recommend_template_direction";

    /**
     * 选择的语言
     */
    String SP_SELECT_LANGUAGE = "select_language";

    static final int LANGUAGE_ZH = 1;

    interface Time {
        /**
         * Pattern letters follow the usual date pattern rules: MM is month, mm is minute and HH is
         * the 24-hour clock.
         */
        String DATA_FORMAT_PATTERN = "yyyy/MM/dd HH:mm:ss";
    }

    interface FileShare {
        String FILE_IMPORT_FROM = "file_import_from";
        String FILE_IMPORT_FROM_TIME = "file_import_from_time";
        String KEY_IMPORT_EXCEL_FILE_PATH = "key_import_excel_file_path";
        String FILE_IMPORT_FROM_PRODUCT_EXCEL = "file_import_from_product_excel";  // 导入Excel文件
        String FILE_IMPORT_FROM_PRODUCT_EXCEL_FLUTTER = "file_import_from_product_excel_flutter";
        String FILE_IMPORT_FROM_PDF_HISTORY = "file_import_from_pdf_history";

        String FILE_IMPORT_UNIAPP_TAG_FILE = "file_import_uniapp_tag_file"; // uniapp 导入标签文件
        String FILE_IMPORT_UNIAPP_UNI_FILE = "file_import_uniapp_uni_file"; // uniapp 导入uni文件
    }

    interface File {
        /**
         * Only all-lower and all-upper spellings are listed, so a mixed-case suffix such as .Xlsx
         * equals none of them.
         */
        String EXCEL_SUFFIX_XLSX = ".xlsx";
        String EXCEL_SUFFIX_XLS = ".xls";
        String EXCEL_SUFFIX_XLSX_W = ".XLSX";
        String EXCEL_SUFFIX_XLS_W = ".XLS";
    }

    interface LanguageConstant {
        /**
         * 跟随系统
         */
        String AUTO = "auto";
        /**
         * 简体中文
         */
        String SIMPLIFIED_CHINESE = "zh-cn";
        /**
         * 繁体中文
         */
        String TRADITIONAL_CHINESE = "zh-tw";

        /**
         * Apart from the two region-tagged Chinese values, these are bare two-letter language
         * codes, and AUTO is a marker rather than a language code.
         */
        String SIMPLIFIED_SIMPLE = "zh";
        String JAPANESE = "ja";
        String GERMAN = "de";
        String SPANISH = "es";
        String KOREAN = "ko";
        String VIETNAMESE = "vi";
        String NEPALI = "ne";
        String RUSSIAN = "ru";
        String PORTUGAL = "pt";
        String ENGLISH = "en";
    }
}
