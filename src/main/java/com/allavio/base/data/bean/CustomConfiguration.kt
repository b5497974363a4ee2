/*
 * Groups boolean switches for display, printing and AI scanning behaviour; all except
 * tab_show_my_template must be passed explicitly, and the var properties can be changed after
 * construction.
 */
package com.allavio.base.data.bean

data class CustomConfiguration (
    /**
     * 我的模板选项卡是否显示
     */
    val tab_show_my_template : Boolean = false,

    /**
     * 是否支持外接打印机
     */
    val support_for_external_printers : Boolean,

    /**
     * 是否显示评分弹窗
     */
    val show_app_score : Boolean,

    /**
     * 是否显示AI扫描模板功能
     */
    val show_ai_scan: Boolean,

    var create_template_tprts: Boolean,

    /**
     * 是否上传OCR图片
     */
    var upload_ocr_image: Boolean,

    /**
     * 安卓打印前是否需要调用密度设置
     */
    var android_set_density_before_print: Boolean,

    /**
     * 禁止ai功能使用次数限制
     */
    var disabled_ai_limit_use: Boolean,

    /**
     * 禁止ai扫描识别功能
     */
    var disabled_ai_scan_use: Boolean,

    /**
     * 是否使用旧的商品库
     */
    var use_commodity_database_old_function: Boolean
){

}
