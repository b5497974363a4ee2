/*
 * Saves a print job's history locally and uploads it, but only for a logged-in user who has
 * history enabled; until the prompt has been shown, a disabled setting posts a sticky event asking
 * the user instead of saving.
 */
package com.allavio.print.ui.service

import com.blankj.utilcode.util.SPUtils
import com.lee.editorpanel.EditorPanel
import com.allavio.base.utils.StringUtils
import com.allavio.print.event.ShowOpenHistoryEvent
import com.allavio.provider.common.App
import com.allavio.provider.utils.TemplateHelper

import org.greenrobot.eventbus.EventBus

internal suspend fun saveHistoryToCloud(
    editorPanel: EditorPanel,
    origin: Int,
    totalPrintCount: Int
) {

    // With no user id, nothing is saved or uploaded.
    if (App.userId.isNullOrEmpty()) return

    // 开始需要弹窗提示开启历史打印功能
    if (SPUtils.getInstance().getBoolean("haveShowOpenHistory", false)) {
        // Once the prompt has been shown, the stored choice alone decides.
        val haveOpenHistory = SPUtils.getInstance().getBoolean("openHistory", false)
        if (!haveOpenHistory) {
            return
        }
    } else {
        val openHistory = SPUtils.getInstance().getBoolean("openHistory", false)
        if (!openHistory) {
         // 显示是否打开上传历史打印信息的弹窗
            EventBus.getDefault().postSticky(ShowOpenHistoryEvent())
            return
        }
    }

    // 来源 9、10、11 固定为 3，否则按是否含 Excel / 递增内容区分
    val contentType = if (origin != 9 && origin != 10 && origin != 11) {
        // Excel takes precedence over incremental content, so an origin of 5 with both gives 1.
        if (editorPanel.haveExcel()) 1 else if (editorPanel.haveIncremental()) 2 else 0
    } else {
        3
    }
    // 组装存到本地
    TemplateHelper.getInstance().createHistoryLocal(editorPanel.attribute.name, editorPanel)
    // 上传历史记录
    TemplateHelper.getInstance().uploadHistoryTemplate(editorPanel.attribute.name,
        editorPanel.attribute.width.toString(),
        editorPanel.attribute.height.toString(),
        totalPrintCount.toString(),
        StringUtils.getStringWithCommaByList(editorPanel.attribute.canvasList),
        contentType)
}
