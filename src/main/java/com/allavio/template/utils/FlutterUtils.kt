/*
 * Routes a Flutter method-channel call to the FlutterRouterFunctionEnum entry whose function
 * string equals the method name, and passes the optional callback that entry plus a payload built
 * from the call's arguments. A method name that matches no entry returns at once without touching
 * anything. The payload type depends on the branch: a TemplateNet parsed from a map argument, the
 * map as a JSON string, the raw string argument, or true. Several entries are matched but do
 * nothing here.
 */
package com.allavio.template.utils

import com.blankj.utilcode.util.GsonUtils
import com.allavio.flutter.engine.FlutterRouterFunctionEnum
import com.allavio.provider.data.bean.TemplateNet
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

object FlutterUtils {
    @OptIn(ExperimentalStdlibApi::class)
    fun handleFlutterRouterFunction(
        call: MethodCall, result: MethodChannel.Result,
        callback: ((FlutterRouterFunctionEnum, Any) -> Unit)? = null,
    ) {
        // Because of this check, first() below always finds a match and cannot throw. If two
        // entries share a function string, the one declared first wins.
        if (!FlutterRouterFunctionEnum.entries.any { it.function == call.method }) {
            return
        }
        FlutterRouterFunctionEnum.entries.first { it.function == call.method }.run {
            when (this) {
                FlutterRouterFunctionEnum.GET_LOGIN_INFO -> {
                    //获取登录信息，此处不处理
                }

                FlutterRouterFunctionEnum.PUSH_PAGE -> {
                    // Hard cast: null or non-map arguments throw here even when callback is null.
                    // The map is serialized to JSON and parsed back so Gson maps its keys onto
                    // TemplateNet's fields.
                    val arguments = call.arguments as Map<*, *>
                    val templateNet =
                        GsonUtils.fromJson(GsonUtils.toJson(arguments), TemplateNet::class.java)
                    callback?.invoke(this@run, templateNet)
                }


                FlutterRouterFunctionEnum.OPEN_TEMPLATE_EDITOR_PAGE -> {
                    val arguments = call.arguments as Map<*, *>
                    // Hands the map on as a JSON string, leaving parsing to the callback.
                    val arguementStr = GsonUtils.toJson(arguments)
                    callback?.invoke(this@run, arguementStr)

                }

                FlutterRouterFunctionEnum.LOGIN_INVALID -> {
                    //登录失效，此处不处理

                }

                FlutterRouterFunctionEnum.OPEN_TEMPLATE_PREVIEW_POPUP -> {//打开模板
                    val arguments = call.arguments as Map<*, *>
                    val templateNet =
                        GsonUtils.fromJson(GsonUtils.toJson(arguments), TemplateNet::class.java)
                    callback?.invoke(this@run, templateNet)
                }

                FlutterRouterFunctionEnum.SHARE_ALERT -> {
                    //弹出分享框
                    val arguments = call.arguments as String
                    callback?.invoke(this@run, arguments)
                }

                // No arguments are read; the callback gets only the entry and true.
                FlutterRouterFunctionEnum.BACK_APP -> {
                    //返回app
                    callback?.invoke(this@run, true)
                }

                FlutterRouterFunctionEnum.FILE_OPENED -> {
                    //文件是否已打开
                }


                // Like BACK_APP, this ignores arguments and passes true.
                FlutterRouterFunctionEnum.PUSH_VIP_PAGE -> {//打开购买界面
                    callback?.invoke(this@run, true)
                }

                FlutterRouterFunctionEnum.OPEN_TEMPLATE_PRINT_PREVIEW_PAGE -> {//打开模板打印预览
                    val arguments = call.arguments as Map<*, *>
                    val templateNet =
                        GsonUtils.fromJson(GsonUtils.toJson(arguments), TemplateNet::class.java)
                    callback?.invoke(this@run, templateNet)
                }

                FlutterRouterFunctionEnum.OPEN_WEB_VIEW -> {//打开webview
                    val arguments = call.arguments as Map<*, *>
                    val arguementStr = GsonUtils.toJson(arguments)
                    callback?.invoke(this@run, arguementStr)
                }

                FlutterRouterFunctionEnum.ALLOW_POP_GESTURE -> {//是否禁用侧滑手势

                }

                //批量导入
                FlutterRouterFunctionEnum.IS_IMPORT_EXCEL_PAGE -> {
                    // Soft cast: here and in the four branches below, null or non-map arguments
                    // fall back to an empty map, so the callback receives "{}" instead of an
                    // exception.
                    val arguments = call.arguments as? Map<*, *> ?: mutableMapOf<String, String>()
                    val arguementStr = GsonUtils.toJson(arguments)
                    callback?.invoke(this@run, arguementStr)
                }

                //需要绑定模板
                FlutterRouterFunctionEnum.CREATE_BIND_TEMPLATE -> {
                    val arguments = call.arguments as? Map<*, *> ?: mutableMapOf<String, String>()
                    val arguementStr = GsonUtils.toJson(arguments)
                    callback?.invoke(this@run, arguementStr)
                }

                //需要获取组件
                FlutterRouterFunctionEnum.GET_BIND_TEMPLATE_COMPONENT -> {
                    val arguments = call.arguments as? Map<*, *> ?: mutableMapOf<String, String>()
                    val arguementStr = GsonUtils.toJson(arguments)
                    callback?.invoke(this@run, arguementStr)
                }

                //需要进行处理模板
                FlutterRouterFunctionEnum.BIND_TEMPLATE_HANDLE -> {
                    val arguments = call.arguments as? Map<*, *> ?: mutableMapOf<String, String>()
                    val arguementStr = GsonUtils.toJson(arguments)
                    callback?.invoke(this@run, arguementStr)
                }

                //需要设置当前模板为默认模板
                FlutterRouterFunctionEnum.SET_DEFAULT_TEMPLATE -> {
                    val arguments = call.arguments as? Map<*, *> ?: mutableMapOf<String, String>()
                    val arguementStr = GsonUtils.toJson(arguments)
                    callback?.invoke(this@run, arguementStr)
                }
            }
        }

    }
}
