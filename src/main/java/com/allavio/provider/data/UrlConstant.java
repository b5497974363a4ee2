/*
 * Endpoint strings for the app's network layer, gathered in one interface so that every field is
 * implicitly public, static and final and can be read as a compile-time constant. Most entries are
 * relative paths beginning with "/api/" that must be joined to a base address before a request is
 * made. A few entries are complete addresses that are used as they stand. Two entries are marker
 * strings rather than paths.
 */
package com.allavio.provider.data;

public interface UrlConstant {

    /**
     * A complete address rather than a relative path, so it must not be appended to a base.
     */
    String URL_LAST_FIRMWARE = "http://www.firmware-portal.example/portal/connect/getForce";

    /**
     * Host-only base with no trailing slash: appending one of the "/api/" paths by plain
     * concatenation gives a single separator between host and path.
     */
    String URL_UPDATE_BASE = "https://businessapi.firmware-portal.example";
    String URL_UPDATE = "/api/upgrade.firmware/revDownloadSign";

    /**
     * Relative path like the entries below, so it needs a base address to form a complete request
     * address.
     */
    String URL_GET_CODE_MODEL = "/api/tem.app_models/codeModels";
    String URL_UPLOAD_LOG = "/api/tem.app_models/uploadingLogs";

    String URL_GET_VIP_INFO = "/api/tem.app_member/getMemberUser";

    // 用户模板上传、编辑、删除、搜索
    String URL_TEMPLATE_CONSUMER_DATA = "/api/tem.app_public/getUserTemList";
    String URL_TEMPLATE_CONSUMER_SEARCH_DATA = "/api/tem.app_public/searchPrivateList";
    String URL_TEMPLATE_UPLOAD = "/api/tem.app_public/addUserTemplateNwe";
    String URL_TEMPLATE_MODIFY = "/api/tem.app_public/editUserTemplate";
    String URL_TEMPLATE_DELETE = "/api/tem.app_public/delUserTemplate";

    // 用户模板分组
    String URL_TEMPLATE_GROUP = "/api/tem.app_public/getUserClassList";
    String URL_TEMPLATE_ADD_GROUP = "/api/tem.app_public/addUserClass";

    String URL_TEMPLATE_GROUP_DELETE = "/api/tem.app_public/delUserClass";
    String URL_TEMPLATE_GROUP_RENAME = "/api/tem.app_public/editUserClass";

    // 获取公共模板
    String URL_TEMPLATE_SEARCH_BY_NAME = "/api/tem.app_public/getTemplateList";

    /**
     * Relative path under the shared group; like the other relative entries it carries no host.
     */
    String URL_TEMPLATE_GET_TOKEN_DATA = "/api/tem.app_shared/getToken";
    // 业务前台BASEURL中的标志
    String TAG_BUSINESS = "BUSINESS_BASE_URL";
    // 升级url中的标志
    String TAG_UPDATE = "MODEL_URL";

    String URL_UPLOAD = "/api/upgrade.Firmware/appDownload";


    String URL_PRINT_STATISTICS = "/api/tem.app_public/printStatisticsNew";
    String URL_PRINT_HISTORY_ADD = "/api/tem.app_public/printHistoryNewAdd";
    String URL_PRINT_HISTORY_LIST = "/api/tem.app_public/printHistoryNewList";
    String URL_PRINT_HISTORY_DELETE = "/api/tem.app_public/printHistoryNewDel";
    String URL_CHANGE_STATE_OF_OPEN_HISTORY = "/api/tem.app_member/isPrintRecordsWsNew";

    //字体下载
    String URL_FONT_LIST = "/api/tem.app_shared/getNewFontList";


    String URL_TEMPLATE_LABEL = "/api/tem.app_public/templateLabel";

    String URL_VARIABLE_TEMPLATE_UPLOAD = "/api/tem.app_public/addUserVar";
    String URL_VARIABLE_TEMPLATE_EDIT = "/api/tem.app_public/editUserVarTemp";
    String URL_VARIABLE_TEMPLATE_DELETE = "/api/tem.app_public/delUserVar";
    String URL_VARIABLE_TEMPLATE_ALL = "/api/tem.app_public/getUserVarList";

    String URL_ADS_LIST = "/api/tem.app_shared/getAdsList";
    String TEMPLATE_RESTORE = "/api/tem.app_public/templateConversionNew";
    /**
     * Complete address with a literal ${jwt} placeholder. Nothing in this interface substitutes
     * it, so the caller must replace it with a token before loading the address.
     */
    String URL_SELF_REPAIR_H5_TEMPLATE = "http://wx.vendor-site.example/index.php?g=H5&m=Index&a=index&token=${jwt}";
    String URL_CHANGE_TEMPLATE_NAME = "/api/tem.app_public/editUserVar";
    String URL_QUERY_TEMPLATE_DATABASE = "/api/tem.app_shared/getDistributor";
    String URL_FIELD_LIST = "/api/tem.app_shared/getName";
    String URL_TEMPLATE_GET_SHARE = "/api/tem.app_shared/getSenHa";
    String URL_UPLOAD_FILE_TO_PDF = "/api/tem.app_public/fileToPdf";
    String URL_GET_OCR_LIMIT = "/api/tem.app_shared/getDayCount";
    String URL_EXCEL_PARSE = "/api/tem.new_class/import";
    String URL_QUERY_VARIABLE_DATA = "/api/tem.app_shared/getData";
    String URL_TEMPLATE_CONSUMER_DATA_SEARCH_ID = "/api/tem.app_public/getUserTem";
    String URL_TEMPLATE_COVER = "/api/tem.app_public/coverUserTemplateNew";
    String URL_TEMPLATE_LABEL_AREA_POSITIONING = "/api/tem.ai_control_class/LabelAreaPositioning";
    String URL_GET_PRODUCT_FIELD_DATA = "/api/tem.api_prod_info/userProdInfoFieldData";
    /**
     * Relative path under a different API group from the tem.app_ entries above.
     */
    String URL_ATLAS_API = "/api/tem.distInterface/distData";
}
