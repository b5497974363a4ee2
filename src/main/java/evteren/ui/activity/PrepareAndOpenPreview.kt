/*
 * Builds the sticky preview event for a label template and opens the print screen. Preparation
 * runs in the caller's coroutine: the optional Base64 background is saved as an image file, the
 * template is converted to graphicals, and their mementos are collected. The main thread posts the
 * event and navigates only after that succeeds. On any exception it instead hides the loading
 * indicator and resets the preview state, and neither the event nor the navigation happens.
 */
package evteren.ui.activity

import android.app.Activity
import android.graphics.BitmapFactory
import android.util.Base64

import com.alibaba.android.arouter.launcher.ARouter
import com.drake.net.utils.runMain
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.GraphicalText
import com.lee.editorpanel.utils.ImageUtils
import com.allavio.base.utils.TemplateConvert
import com.allavio.provider.data.template.FileInfo
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.PreviewEvent
import com.allavio.provider.utils.ActivityUtils

import org.greenrobot.eventbus.EventBus

internal suspend fun prepareAndOpenPreview(
    fileInfo: FileInfo,
    tagAttribute: TagAttribute,
    activity: HomeActivity,
    prtLabel: PrtLabel,
    hostActivity: Activity
) {
    // 1) 准备资源 + 产出事件
    val event = try {
        // 背景图写入文件
        if (fileInfo.background != null) {
            val bytes = Base64.decode(fileInfo.background, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // Saved next to the preview image, using the preview path plus the _Background suffix.
            tagAttribute.backgroundImagePath =
                ImageUtils.saveImageAsFile(activity, bitmap, "${tagAttribute.previewImagePath}_Background")
        }

        // 解析模板为 mementos
        val baseGraphicals = TemplateConvert.instance.convertToGraphList(prtLabel)

        val mementos = mutableListOf<BaseGraphical.BaseMemento>()
        baseGraphicals.forEach { baseGraphical ->
            if (baseGraphical is GraphicalText) {
                // 处理对齐方式
                if (baseGraphical.saveTime == 0L && baseGraphical.alignType == 0) {
                    baseGraphical.alignType = 1
                }
            }
            mementos.add(baseGraphical.memento)
        }

        PreviewEvent().apply {
            this.tagAttribute = tagAttribute
            this.mementos = mementos
            this.background = fileInfo.background
            this.origin = 0x10
        }
    } catch (e: Exception) {
        runMain {
            // 错误隐藏 Loading + 恢复状态
            ActivityUtils.hideHmLoading(hostActivity)
            activity.resetPrintPreviewState()
        }
        return
    }

    // 2) 主线程：事件发送 + 隐藏 loading + 路由
    runMain {
        // Posted sticky and before navigation so the print screen, which registers later, still
        // receives it.
        event.let { EventBus.getDefault().postSticky(it) }
        ActivityUtils.hideHmLoading(hostActivity)
        ARouter.getInstance().build("/PrintModule/printActivity").navigation(activity)
        // 流程结束
        activity.resetPrintPreviewState()
    }
}
