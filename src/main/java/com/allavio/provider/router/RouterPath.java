/*
 * Holds the string constants used as navigation route paths, grouped into nested interfaces by the
 * first segment of each path, plus top-level FLAG_ key names and two scan-type codes. Every field
 * of an interface is implicitly public, static and final, so these are compile-time constants that
 * Java inlines into callers; an edited value reaches other classes only after they are recompiled.
 * Paths take the form "/Group/name", and the paths shown are all distinct strings.
 */
package com.allavio.provider.router;

/**
 * <p>Describe：所有module路由路径
 */
public interface RouterPath {

    /**
     * ****************************************************** FLAG ******************************************************
     */
    String FLAG_OPENID = "openId";
    /**
     * The FLAG_ values are plain key strings, not paths, and contain no slash. Two keys with the
     * same text would collide in any one key-value map, so a new key needs fresh text.
     */
    String FLAG_MOLD_DATA = "moldData";
    String FLAG_USER_ACCOUNT = "account";
    String FLAG_PASSWORD = "password";
    String FLAG_URL = "url";
    /**
     * This key and FLAG_URL_SHOW_TITLE use underscore-separated text, while most keys here are
     * camelCase. Keep the text exactly as written, since a key must match character for character.
     */
    String FLAG_URL_NAME = "url_name";
    String FLAG_UPDATE_INFO = "updateInfo";
    /**
     * The value is "logoFrom", not "logo", so the field name and its text differ.
     */
    String FLAG_LOGO = "logoFrom";
    String FLAG_AD_COUNTDOWN = "countdown";
    String FLAG_AD_ITEM = "adItem";
    /**
     * The value is just "mac", without the NFC part of the field name.
     */
    String FLAG_NFC_MAC = "mac";
    String FLAG_TAG_RFID = "tagRfid";
    String FLAG_LOGO_INSERT = "insert";
    String FLAG_LOGO_MODIFY = "modify";
    String FLAG_LOGO_BACKGROUND = "background";
    String FLAG_PDF_PATH = "pdfPath";
    String FLAG_TARGET_ROUTER = "targetRouter";
    String FLAG_URL_SHOW_TITLE = "url_show_title";
    String FLAG_SHARE_FILE = "shareFile";
    String FLAG_TEMPLATE_PAGE_NOW = "pageNow";
    String FLAG_THIRD_TYPE = "thirdType";
    String FLAG_SCAN_CODE_TYPE = "scanCodeType";

    //扫描类型
    int SCAN_CODE_TYPE_PRINT = 22; //打印机识别码
    /**
     * The two scan codes differ, so an int compared against them can tell the cases apart. Neither
     * is zero, so an int field left at its default of 0 matches neither.
     */
    int SCAN_CODE_TYPE_MOLD = 11; //模板消耗品二维码

    /**
     * ****************************************************** EvteRen ******************************************************
     */
    interface EvteRen {
        /**
         * Every path in this group starts with /EvteRen/, the same text as the interface name.
         * PATH_SCAN_CODE_PRINT_RESULT extends PATH_SCAN_CODE with a third segment, /print.
         */
        String PATH_HOME = "/EvteRen/home";
        String PATH_SCAN_CODE = "/EvteRen/ScanCode";
        String PATH_SCAN_CODE_PRINT_RESULT="/EvteRen/ScanCode/print";
        String PATH_SPLASH = "/EvteRen/splash";
        String PATH_FAST_PRINT_ACTIVITY = "/EvteRen/FastPrintActivity";
        String PATH_IMAGE_PRINT_ACTIVITY = "/EvteRen/ImgPrintActivity";
        String PATH_HOME_FRAGMENT = "/EvteRen/HomeFragment";
        String PATH_APP_FRAGMENT = "/EvteRen/AppFragment";
        //查看打印图片预览
        String PATH_IMAGE_SHOW_ACTIVITY = "/EvteRen/ImageShowActivity";
    }

    /**
     * ****************************************************** Provider ******************************************************
     */
    interface Provider {
        //广告
        String PATH_AD = "/Provider/Ad";
        //升级
        String PATH_UPDATE_APP = "/Provider/UpdateApp";
    }

    /**
     * ****************************************************** UserModule ******************************************************
     */
    interface UserModule {
        /**
         * Paths in this group start with /UserModule/, except the two on PATH_ACCOUNT_FAST_LOGIN
         * and PATH_ACCOUNT_BIND_CONTACT.
         */
        String PATH_USER_PROVIDER = "/UserModule/userProvider";
        String PATH_ME_FRAGMENT = "/UserModule/meFragment";
        String PATH_ACCOUNT_LOGIN = "/UserModule/accountLogin";
        String PATH_ACCOUNT_LOGOUT = "/UserModule/accountLogout";
        String PATH_ACCOUNT_MANAGE = "/UserModule/accountManage";
        String PATH_ACCOUNT_FORGET = "/UserModule/accountForget";
        String PATH_ACCOUNT_REGISTER = "/UserModule/accountRegister";
        String PATH_ACCOUNT_VIP = "/UserModule/accountVip";
        String PATH_ACCOUNT_VIP_EXCHANGE = "/UserModule/accountVipExchange";
        String PATH_ACCOUNT_CHANGE_BIND_CONTACT = "/UserModule/accountBind";
        String PATH_ACCOUNT_VIP_EXPANSION = "/UserModule/CloudExpansionActivity";//云存储扩容
        String PATH_CLOUD_SPACE_PURCHASE_RECORD = "/UserModule/CloudSpacePurchaseRecordActivity";//云存储扩容购买记录
        String PATH_USER_CLOUD_MANAGER_ACTIVITY = "/UserModule/CloudManagerActivity";//云存储管理
        String PATH_USER_CLOUD_FILE_UPLOAD_ACTIVITY = "/UserModule/CloudFileUploadActivity";//上传云存储文件
        String PATH_USER_CLOUD_ACTIVITY = "/UserModule/CloudActivity";//云存储
        /**
         * PATH_ABOUT_US_ACTIVITY (AboutUsActivity) and PATH_ABOUT_ACTIVITY (aboutActivity) are
         * different strings and so name two separate routes.
         */
        String PATH_ABOUT_US_ACTIVITY = "/UserModule/AboutUsActivity";
        /**
         * 快速登录路由
         */
        String PATH_ACCOUNT_FAST_LOGIN = "/UserModel/accountFastLogin";
        /**
         * These two paths begin with /UserModel/ rather than /UserModule/, so their first segment
         * differs from the rest of this interface; use them exactly as written.
         */
        String PATH_ACCOUNT_BIND_CONTACT = "/UserModel/accountBindContact";

        String PATH_APP_SETTING_ACTIVITY = "/UserModule/appSettingActivity";
        String PATH_LANGUAGE_ACTIVITY = "/UserModule/languageActivity";
        String PATH_FEATURES_MANAGER_ACTIVITY = "/UserModule/featuresManagerActivity";
        String PATH_FEEDBACK_ACTIVITY = "/UserModule/feedbackActivity";
        String PATH_FEEDBACK_SUCCESS_ACTIVITY = "/UserModule/feedbackSuccessActivity";
        String PATH_FEEDBACK_HISTORY_ACTIVITY = "/UserModule/feedbackHistoryActivity";
        String PATH_ABOUT_ACTIVITY = "/UserModule/aboutActivity";

        //用户注册 -打印列表
        String PATH_USER_PRODUCT = "/UserModule/ProductInfoActivity";
        /**
         * Each _NATIVE path is a separate string from its counterpart without the suffix, so the
         * two always resolve as different routes.
         */
        String PATH_USER_PRODUCT_NATIVE = "/UserModule/NativeProductInfoActivity";
        //用户注册 - 记录分析打印
        String PATH_USER_PRODUCT_PRINT = "/UserModule/ProductPrintActivity";
        //用户注册-记录分析-添加记录
        String PATH_USER_PRODUCT_ADD_DATA = "/UserModule/ProductAddActivity";
        //用户注册-记录分析-修改记录
        String PATH_USER_PRODUCT_CHANGE_DATA = "/UserModule/ProductChangeDataActivity";
        //用户注册-产品信息-导入Excel
        String PATH_USER_PRODUCT_IMPORT_EXCEL = "/UserModule/ProductExcelImportActivity";
        //用户注册-产品信息-预览
        String PATH_USER_PRODUCT_PREVIEW = "/UserModule/ProductInfoPreviewActivity";
        //用户注册-模板
        String PATH_USER_PRODUCT_TEMPLATE = "/UserModule/ProductTemplateActivity";
        String PATH_USER_PRODUCT_TEMPLATE_NATIVE = "/UserModule/NativeProductTemplateActivity";
    }

    /**
     * ******************************* ⏬⏬⏬⏬⏬ TemplateModule ⏬⏬⏬⏬⏬ *******************************
     */
    interface TemplateModule {
        // 模板列表provider
        String PATH_TEMPLATE_PROVIDER = "/TemplateModule/templateProvider";
        //模板打开列表
        String PATH_TEMPLATE_OPEN_ACTIVITY = "/TemplateModule/openActivity";
        //添加字体
        String PATH_FONT_ACTIVITY = "/TemplateModule/fontActivity";
        //模板Logo编辑
        String PATH_LOGO_ACTIVITY = "/TemplateModule/logoActivity";
        //消耗品
        String PATH_TEMPLATE_CONSUMABLES_ACTIVITY = "/TemplateModule/ConsumablesActivity";
        //上传云端
        String PATH_TEMPLATE_UPLOAD_ACTIVITY = "/TemplateModule/uploadActivity";
        //模板保存
        String PATH_TEMPLATE_CONSUMER_ACTIVITY = "/TemplateModule/consumerActivity";
        //数据绑定
        String PATH_DATA_BINDING_ACTIVITY = "/TemplateModule/dataBindingActivity";
        //数据绑定native版
        String PATH_DATA_BINDING_ACTIVITY_NATIVE = "/TemplateModule/dataBindingNativeActivity";
        //原生模板功能--数据列表
        String PATH_DATA_LIST_ACTIVITY = "/TemplateModule/dataListActivity";
        //数据替换历史记录
        String PATH_VARIABLE_HISTORY_ACTIVITY = "/TemplateModule/variableHistoryActivity";
        //模板无权限
        String PATH_TEMPLATE_NO_PERMISSION = "/TemplateModule/noPermission";
        //本地--模板
        String PATH_LOCAL_TEMPLATE_FRAGMENT = "/TemplateModule/localTemplateFragment";
        //云端--模板
        String PATH_CLOUD_TEMPLATE_NEW_FRAGMENT = "/TemplateModule/cloudTemplateNewFragment";
        //云端--模板组编辑
        String PATH_CLOUD_TEMPLATE_GROUP_EDIT = "/TemplateModule/CloudTemplateGroupEditActivity";
        //云端--推荐模板
        String PATH_RECOMMEND_MOLD = "/TemplateModule/recommendMold";
        //历史--模板
        String PATH_HISTORY_FRAGMENT = "/TemplateModule/historyFragment";
        //历史provider
        String PATH_HISTORY_PROVIDER = "/TemplateModule/HistoryProvider";
        //数据库--列表
        String PATH_DATABASE_SELECT_ACTIVITY = "/TemplateModule/databaseSelectActivity";
        //数据库--添加数据
        String PATH_DATABASE_ADD_DATA_ACTIVITY = "/TemplateModule/DatabaseAddDataActivity";
        //数据库--修改数据
        String PATH_DATABASE_CHANGE_DATA_ACTIVITY = "/TemplateModule/DatabaseChangeDataActivity";
        //数据库--修改数据文件名
        String PATH_DATABASE_CHANGE_ACTIVITY = "/TemplateModule/DatabaseChangeActivity";
        //数据库--维护
        String PATH_DATABASE_MAINTAIN_ACTIVITY = "/TemplateModule/databaseMaintainActivity";
        //数据库--打印数据搜索
        String PATH_DATABASE_SEARCH_PRINT_ACTIVITY = "/TemplateModule/DatabaseSearchPrintActivity";
        //数据库
        String PATH_DATABASE_PROVIDER = "/TemplateModule/DatabaseProvider";
        //文本图片打印历史
        String PATH_PRINT_LIST_ACTIVITY = "/TemplateModule/printListActivity";
        //文本图片打印历史-pdf历史记录
        String PATH_PDF_HISTORY_ACTIVITY = "/TemplateModule/pdfHistoryActivity";
        //模板历史列表
        String PATH_HISTORY_TEMPLATE_ACTIVITY = "/TemplateModule/historyTemplateActivity";
    }


    /**
     * ******************************* ⏬⏬⏬⏬⏬ WebModule ⏬⏬⏬⏬⏬*******************************
     */
    interface WebModule {
        /**
         * webActivity and webViewActivity are two distinct route strings, not aliases of one
         * another.
         */
        String PATH_WEB_ACTIVITY = "/WebModule/webActivity";
        String PATH_WEB_ACTIVITY_NEW = "/WebModule/webViewActivity";
    }

    /**
     * ******************************* ⏬⏬⏬⏬⏬ EditModule ⏬⏬⏬⏬⏬ *******************************
     */
    interface EditModule {
        /*普通模板编辑*/
        String PATH_EDIT_VIEW = "/EditModule/editView";
        /**
         * Label settings come as a trio: a path, an int request code and a string key for the
         * settings data.
         */
        String PATH_LABEL_SETTINGS = "/EditModule/labelSettings";
        /**
         * The REQUEST_CODE values in this interface (0x112, 0x113 and 0x114) are all distinct, so
         * a returned result can be matched to its request; a new request code must avoid all
         * three.
         */
        int REQUEST_CODE_LABEL_SETTINGS = 0x112;
        String FLAG_LABEL_SETTINGS_DATA = "flag_label_settings_data";
        String PATH_TAKE_PICTURE_VIEW = "/EditModule/TakePictureActivity";
        String PATH_OCR_RESULT_VIEW = "/EditModule/OcrResultActivity";
        String PATH_VOICE_OCR_RESULT_VIEW = "/EditModule/VoiceOcrResultActivity";
        /**
         * PATH_EXCEL_R_VIEW and PATH_EXCEL_VIEW below are different strings (excelAndroidRView
         * versus excelView).
         */
        String PATH_EXCEL_R_VIEW = "/EditModule/excelAndroidRView";


        //云图片的编辑
        String PATH_IMAGE_VIEW = "/EditModule/CloudImageActivity";
        //单双色模板编辑提示
        String PATH_DOUBLE_COLOR_PRINT_VIEW = "/EditModule/DoubleColorPrintTipActivity";


        String PATH_EXCEL_VIEW = "/EditModule/excelView";

        /*上传数据到云服务器*/
        int REQUEST_CODE_CLOUD_UPLOAD = 0x114;
        /**
         * Despite its name, RESULT_CODE_CLOUD_UPLOAD is a String key, unlike the int REQUEST_CODE
         * fields beside it.
         */
        String RESULT_CODE_CLOUD_UPLOAD = "result_code_cloud_upload";
        int REQUEST_CODE_CLOUD_IMAGE = 0x113;
        String FLAG_CLOUD_QINIU_TOKEN = "flag_cloud_qiniu_token";
        String FLAG_CLOUD_IMAGE = "flag_cloud_image";
        String FLAG_CLOUD_IMAGE_URL = "flag_cloud_image_url";
    }

    /**
     * The single path here starts with /ScanModule/, matching the interface name.
     */
    interface ScanModule {
        // 扫描前的页面
        String PATH_SCAN_CONTENT_VIEW = "/ScanModule/scanContentView";
    }

    /**
     * ******************************* ⏬⏬⏬⏬⏬ PrintModule ⏬⏬⏬⏬⏬ *******************************
     */
    interface PrintModule {
        /**
         * This group mixes Activity routes with two Provider routes (PATH_PRINT_PROVIDER,
         * PATH_DEVICE_PROVIDER). The field names do not always match the path text:
         * PATH_CONNECT_ACTIVITY holds GConnectActivity and PATH_PREVIEW_ACTIVITY holds
         * printActivity.
         */
        String PATH_BLUETOOTH_LIST_ACTIVITY = "/PrintModule/BlueToothListActivity";
        String PATH_CONNECT_ACTIVITY = "/PrintModule/GConnectActivity";
        String PATH_PDF_PRINT_ACTIVITY = "/PrintModule/PDFPrintActivity";
        String PATH_PDF_EDIT_ACTIVITY = "/PrintModule/PDFEditActivity";
        String PATH_SCAN_GUN_LIST_ACTIVITY = "/PrintModule/ScanGunListActivity";
        String PATH_PRINT_SETTING_ACTIVITY = "/PrintModule/PrintSettingActivity";
        String PATH_PRINT_PROVIDER = "/PrintModule/PrintProvider";
        String PATH_PREVIEW_ACTIVITY = "/PrintModule/printActivity";
        String PATH_DEVICE_PROVIDER = "/PrintModule/DeviceProvider";
    }

}
