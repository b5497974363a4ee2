/*
 * Gives each method-channel event name defined in FlutterRouterManager an enum constant and keeps
 * the wire string in function. Going by the constants' own comments, N2F strings are sent from
 * native to Flutter and F2N strings come from Flutter to native. Enum names do not always match
 * the wire text, so match incoming calls against function rather than name.
 */
package com.allavio.flutter.engine

enum class FlutterRouterFunctionEnum(val function: String) {
    /**
     * Sends n2fRefreshEvent, even though the constant is named PUSH_PAGE.
     */
    PUSH_PAGE(FlutterRouterManager.N2F_PUSH_PAGE_EVENT), //刷新界面
    FILE_OPENED(FlutterRouterManager.N2F_FILE_OPENED_EVENT),//云文件打开成功通知
    GET_LOGIN_INFO(FlutterRouterManager.N2F_GET_LOGIN_INFO_EVENT),//获取登录信息

    LOGIN_INVALID(FlutterRouterManager.F2N_LOGIN_INVALID_EVENT),//登陆失效
    OPEN_TEMPLATE_EDITOR_PAGE(FlutterRouterManager.F2N_OPEN_TEMPLATE_EDITOR_PAGE_EVENT),//打开“模板编辑器”页面
    OPEN_TEMPLATE_PREVIEW_POPUP(FlutterRouterManager.F2N_OPEN_TEMPLATE_PREVIEW_POPUP_EVENT),//打开“模板预览”弹窗
    OPEN_TEMPLATE_PRINT_PREVIEW_PAGE(FlutterRouterManager.F2N_OPEN_TEMPLATE_PRINT_PREVIEW_PAGE_EVENT),//打开“打印预览”页面
    SHARE_ALERT(FlutterRouterManager.F2N_SHARE_ALERT_EVENT),//分享提示
    BACK_APP(FlutterRouterManager.F2N_BACK_APP_EVENT),//退出Flutter
    ALLOW_POP_GESTURE(FlutterRouterManager.F2N_ALLOW_POP_GESTURE_EVENT),//设置是否可滑动
    PUSH_VIP_PAGE(FlutterRouterManager.F2N_PUSH_VIP_PAGE_EVENT),//打开vip页面
    OPEN_WEB_VIEW(FlutterRouterManager.F2N_OPEN_WEB_VIEW_EVENT),//打开webview浏览器
    IS_IMPORT_EXCEL_PAGE(FlutterRouterManager.F2N_IS_IMPORT_EXCEL_PAGE_EVENT),//是否是文件导入页面
    CREATE_BIND_TEMPLATE(FlutterRouterManager.F2N_CREATE_BIND_TEMPLATE_EVENT),//绑定模板
    GET_BIND_TEMPLATE_COMPONENT(FlutterRouterManager.F2N_GET_BIND_TEMPLATE_COMPONENT_EVENT),//获取编辑好要素编辑模板内容
    BIND_TEMPLATE_HANDLE(FlutterRouterManager.F2N_BIND_TEMPLATE_HANDLE_EVENT),//处理绑定模板的功能
    /**
     * The wire name here is f2nChangeTemplateEvent, not a set-default string.
     */
    SET_DEFAULT_TEMPLATE(FlutterRouterManager.F2N_SET_DEFAULT_TEMPLATE_EVENT)//设置默认模板
}
