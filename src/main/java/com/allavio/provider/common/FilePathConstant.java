package com.allavio.provider.common;

/**
 * Relative directory names and file suffixes. FONT_FILE is resolved by AppUtils.getRootFilesDir,
 * and the font scan treats every file in that directory as a font.
 */
public interface FilePathConstant {

    String FONT_FILE = "font";

    String DIR_AI_NET_FILE = "template/ai/file";


    // 临时文件夹
    String DIR_TEMPLATE_PRINT_TEMP = "template/print/temp";

    // 临时文件夹
    String DIR_TEMPLATE_VARIABLE_TEMP = "template/variable/temp";

    // 本地模板文件
    String DIR_TEMPLATE_LOCAL_FILE = "template/local/file";

    // 本地模板图片
    String DIR_TEMPLATE_LOCAL_IMAGE = "template/local/image";

    // 网络模板文件
    String DIR_TEMPLATE_NET_FILE = "template/net/file";

    // 网络模板图片
    String DIR_TEMPLATE_NET_IMAGE = "template/net/image";

    // 商品模板文件
    String DIR_TEMPLATE_PRODUCT_FILE = "template/product/file";

    // 商品模板图片
    String DIR_TEMPLATE_PRODUCT_IMAGE = "template/product/image";

    // 历史模板文件
    String DIR_TEMPLATE_HISTORY_FILE = "template/history/file";

    // 历史模板图片
    String DIR_TEMPLATE_HISTORY_IMAGE = "template/history/image";

    // 云打印模板文件
    String DIR_CLOUD_EXCEL = "excel";

    // 云打印模板图片
    String DIR_CLOUD_IMAGE = "image";

    // pc模板文件
    String DIR_TEMPLATE_PC_FILE = "template/pc/file";

    // pc模板图片
    String DIR_TEMPLATE_PC_IMAGE = "template/pc/image";


    // 分享模板文件
    String DIR_TEMPLATE_SHARE_FILE = "template/share/file";

    // 分享模板图片
    String DIR_TEMPLATE_SHARE_IMAGE = "template/share/image";

    // 默认变量模板
    String DIR_TEMPLATE_VARIABLE_DEFAULT = "template/variable/default";

    // 变量模板文件
    String DIR_TEMPLATE_VARIABLE_FILE = "template/variable/file";

    // 变量模板图片
    String DIR_TEMPLATE_VARIABLE_IMAGE = "template/variable/image";


    // 本地模板logo
    String DIR_LOGO = "logo";


    // 裁剪后图片地址
    String DIR_CROP_IMAGE = "crop/image";

    // [分享] 分享给他人&他人分享给我
    String DIR_SHARE = "share/doc";

    // [分享] 我分享给他人 -> 保存 模板模板打印源文件
    String DIR_DOCUMENT = "share/document";

    // [分享] 供pc访问的离线导出文件目录
    String DIR_UPLOAD = "share/upload";

    // [打印] 导出的bitmap文件夹
    String DIR_LOCAL_PRINT = "image/bitmap";

    // [打印] 导出的pdf文件夹
    // [分享] 我分享给他人&与他人分享给我 -> 保存 导出的pdf文件
    String DIR_PDF = "pdf";

    // [打印] pdf源文件存放目录
    String DIR_PDF_ORIGIN = "pdf/origin";


    // [打印] 云打印转换后pdf存放目录
    String DIR_PDF_CONVERT = "pdf/convert";

    // [打印] 本地图片转换为pdf后存放目录
    String DIR_PDF_PRINT = "pdf/print";

    // [下载] 下载的pdf存放目录
    String DIR_PDF_DOWNLOAD = "pdf/download";

    // [apk] 更新apk路径
    String DIR_APK = "apk";

    // [firmware] 固件包路径
    String DIR_FIRMWARE_FILE = "firmware";

    /**
     * Suffixes include the leading dot, so they are appended straight to a base name, e.g. "a" +
     * IMAGE_SUFFIX gives "a.png".
     */
    String IMAGE_SUFFIX = ".png";

    //xml模版文件
    String TEMPLATE_FILE_SUFFIX = ".tprt";

    /**
     * Shares its start with TEMPLATE_FILE_SUFFIX, so an endsWith(".tprt") check does not match
     * ".tprts" names.
     */
    String TEMPLATE_FILE_SUFFIX_S = ".tprts";

    String FONT_SUFFIX = ".ttf";

    String TEMPLATE_FILE_DB = ".db";

}
