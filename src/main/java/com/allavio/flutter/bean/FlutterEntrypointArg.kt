/*
 * Launch settings that createArguments serializes to JSON as the first Dart entrypoint argument.
 */
package com.allavio.flutter.bean

data class FlutterEntrypointArg(
    val lange: String,
    val ignoreVip: Boolean,
    val debugEnable: Boolean,
    val unit: String,
    var isOverseas: Boolean = false
)
