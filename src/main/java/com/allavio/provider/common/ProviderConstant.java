/*
 * Gathers app-wide constants: ad type codes and the ad display interval, login and user type
 * codes, data-source codes, permission groups, print position values, drawing-object type names,
 * MIME types, and key strings with their codes. Fields of an interface are implicitly public,
 * static and final. Nested interfaces group related values under one name, e.g.
 * ProviderConstant.PrintPosition.MID.
 */
package com.allavio.provider.common;

import android.Manifest;

public interface ProviderConstant {

    int AD_TYPE_HOME = 2;
    int AD_TYPE_SPLASH = 3;
    int AD_TYPE_DIALOG_GUIDE = 4;

    /**
     * 1000 * 60 * 5 = 300000, which is five minutes when read as milliseconds.
     */
    int AD_SHOW_INTERVAL = 1000 * 60 * 5;

    String USER_APP_ID = "YOUR_APP_ID";
    String USER_APP_KEY = "YOUR_APP_KEY";


    interface ThirdType {
        int NONE = 1;
        int WX = 2;
        int QQ = 3;
    }

    interface UserType {
        int CONSUMER = 1;
        int AGENCY = 2;
        int MANAGER = 3;
    }

    //数据源 0 无 1 本地，2 云端，3 本地+云端,4 在线
    interface DataType {
        int NONE = 0;
        int LOCAL = 1;
        int CLOUD = 2;
        int CLOUD_LOCAL = 3;
        int ONLINE = 4;
        int SHARE = 5;
    }

    /**
     * Each array lists permission names to be requested as one group; the last array joins the
     * camera with both storage permissions.
     */
    interface Permission {
        String[] PERMISSION_EXTERNAL_STORAGE = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        String[] PERMISSION_LOCATION = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        String[] PERMISSION_CAMERA = new String[]{
                Manifest.permission.CAMERA};

        String[] PERMISSION_EXTERNAL_STORAGE_AND_CAMERA = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * These are the values PaperPositionHolder returns for the left, middle and right labels, and
     * MID is its fallback.
     */
    interface PrintPosition {
        int LEFT = -1;
        int MID = 0;
        int RIGHT = 1;
    }

    /**
     * Type names compare case-sensitively under String.equals, so "QRcode" and "QRCode" differ.
     */
    interface DrawObjectType {
        String IMAGE = "Image";
        String TEXT = "Text";
        String QR_CODE = "QRcode";
        String BARCODE = "Barcode";
        String LINE = "Line";
        String ELLIPSE = "Ellipse";
        String ROUND_RECTANGLE = "RoundRectangle";
        String RECTANGLE = "Rectangle";
        String DIAMOND = "Diamond";
        String TRIANGLE = "Triangle";
        String TABLE = "Table";
    }

    /**
     * Three check-box display states: hidden, shown and shown selected, coded 0, 1 and 2.
     */
    interface CheckBox {
        int VIEW_GONE = 0;
        int VIEW_SHOW = 1;
        int VIEW_SELECT = 2;
    }


    /**
     * MIME types for Excel .xls, Excel .xlsx and PDF files.
     */
    String MIME_XSL = "application/vnd.ms-excel";
    String MIME_XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    String MIME_PDF = "application/pdf";

    // 编辑模式
    interface EditType {
        String KEY = "edit_type";
        String LABEL = "edit_type_label";
        String TEMPLATE = "edit_type_template";
        String TEMPLATE_CLOUD = "edit_type_template_cloud";
        String RFID = "edit_type_rfid";
        String PRODUCT_PRINT = "product_print";
    }

    //扫描 flag
    interface FlagScan {
        String KEY = "flag_scan_key";

        //云打印
        String FROM_CLOUD_PRINTER_ADD = "flag_scan_from_cloud_printer_add";

        //云打印
        String FROM_CLOUD_PRINTER_ADD_DISTRIBUTION_NETWORK = "flag_scan_from_cloud_printer_add_distribution_network";

        //首页
        String FROM_HOME = "flag_scan_from_home";
        // 数据素材导入
        String FROM_DATA_INPUT = "flag_scan_from_data_input";

        // 数据素材查询
        String FROM_DATA_SEARCH = "flag_scan_from_data_search";

        // 商品信息
        String FROM_DATA_PRODUCT_INFO = "flag_scan_from_product_info";

    }

    //云端模板数据
    interface CloudData {
        // 模板数据 item
        String CLOUD_ITEM = "cloud_item";
    }

    //模板数据
    interface TemplateData {
        // 模板 json
        String TEMPLATE_DATA_ITEM_JSON = "template_data_item_json";
        // 模板 id
        String TEMPLATE_DATA_ITEM_ID = "template_data_item_id";
        // 模板是否通过扫描进入
        String TEMPLATE_DATA_BY_SCAN = "template_data_by_scan";
    }

    //系统字体数据
    interface FontData {
        String FONT_MD5_DATA = "FONT_MD5_DATA";
    }

    /**
     * Puts a string key and the int codes 1 and 2 in one group.
     */
    interface ScanType {
        String KEY = "scan_type";
        int TYPE_SCAN = 1;
        int TYPE_SCAN_TEMPLATE = 2;
    }

    /******** 状态 ********/
    interface FastPrintData {
        String KEY = "fast_print_data";

        String KEY_PRINT_TYPE = "fast_print_data_print_type";
        String KEY_PRINT_TYPE_DEFAULT_TEMPLATE_ID = "fast_print_data_print_type_default_template_id";
        /**
         * Print-type codes: 0 for the default template and 1 for random.
         */
        int KEY_PRINT_TYPE_DEFAULT = 0;
        int KEY_PRINT_TYPE_RANDOM = 1;
    }


    //模板展示方式 (展示方式 1,2,3）
    interface ShowType {
        String TEMPLATE_SHOW_TYPE = "template_show_type";
        /**
         * SHOW_TYPE_n holds n - 1, so display modes 1, 2 and 3 from the comment above are stored
         * as 0, 1 and 2.
         */
        int SHOW_TYPE_1 = 0;
        int SHOW_TYPE_2 = 1;
        int SHOW_TYPE_3 = 2;
    }

    /**
     * An HTML line-break tag kept as one string constant.
     */
    String TEMPLATE_WRAP = "<br/>";
}
