/*
 * Integer codes naming where a template or print job came from, with a lookup that turns a code
 * into a display label.
 */
package com.allavio.base.utils;

/**
 * Holds only constants and a static lookup; codes are plain ints, so callers can pass any value,
 * including unlisted ones.
 */
public class TemplateOrigin {
    //新建标签
    public final static int CREATE = 0;
    //最近使用
    public final static int RECENTLY_PRINT = 1;
    //历史模板
    public final static int HISTORY = 2;
    //本地模板
    public final static int LOCAL = 3;
    //云模板
    public final static int CLOUD = 4;
    //文档
    public final static int PDF = 5;
    //扫码打印
    public final static int SCAN_PRINT = 6;
    //快速打印
    public final static int FAST_PRINT = 7;
    //扫码取模
    public final static int SCAN_CODE_PRINT = 8;
    //搜索打印
    public final static int SEARCH_PRINT = 9;
    //批量打印
    public final static int BATCH_PRINT = 10;
    //商品模板
    public final static int PRODUCT_PRINT = 11;

    public final static int UNI_APP_SINGLE_PRINT = 12;

    public final static int UNI_APP_BATCH_PRINT = 13;

    public final static int IMAGE = 14;

    public final static int HISTORY_PRINT = 15;

    public final static int SHARE = 16;
    public final static int TEMPLATE_OPEN = 17;



    /**
     * Codes 12 through 17, CREATE and any unknown value all fall through to the default, which
     * returns the same label that the CREATE constant's comment gives.
     */
    public static String getTemplateOrigin(int origin) {
            switch (origin) {
            case RECENTLY_PRINT:
                    return "最近使用";
            case HISTORY:
                    return "历史模板";
            case LOCAL:
                    return "本地模板";
            case CLOUD:
                    return "我的模板";
            case PRODUCT_PRINT:
                    return "商品模板";
            case PDF:
                return "文档";
            case SCAN_PRINT:
                return "扫码打印";
            case FAST_PRINT:
                return "快速打印";
            case SEARCH_PRINT:
                return "搜索打印";
            case BATCH_PRINT:
                return "批量打印";
            case SCAN_CODE_PRINT:
                return "扫码取模";
            default:
                return "新建标签";
        }


    }
}
