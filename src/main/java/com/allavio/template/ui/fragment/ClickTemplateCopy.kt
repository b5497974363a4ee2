/*
 * Suggests a free copy name by querying checkTemplateName on the IO dispatcher, then shows it in
 * an input dialog on the top activity. Confirming calls viewModel.copyTemplateInfo with the
 * entered name and logs the action. The Ref arguments are written in place, so the caller keeps
 * the last index and name tried.
 */
package com.allavio.template.ui.fragment

import com.blankj.utilcode.util.ActivityUtils
import com.drake.net.utils.withIO
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.data.bean.TemplateNet
import hprt.com.evteren.R
import kotlin.jvm.internal.Ref

/**
 * 复制模板
 */
internal suspend fun TemplateCloudFragment.clickTemplateCopy(
    isTemplateNameTaken: Ref.BooleanRef,
    copyIndex: Ref.IntRef,
    newName: Ref.ObjectRef<String>,
    templateNet: TemplateNet

) {
    isTemplateNameTaken.element = withIO { checkTemplateName(newName.element) }
    while (isTemplateNameTaken.element) {
        // Requires a non-null templateName; with copyIndex 0, a taken name tries "_1", then "_2"
        // if that is taken too.
        newName.element = templateNet.templateName!! + "_" + (++copyIndex.element)
        isTemplateNameTaken.element = withIO { checkTemplateName(newName.element) }
    }
    com.blankj.utilcode.util.ActivityUtils.getTopActivity()?.let {
        com.allavio.provider.utils.ActivityUtils.showInputTip(
            it, ActivityUtils.getTopActivity().getString(R.string.base_copy),
            { newName ->
                viewModel.copyTemplateInfo(templateNet.templateId?: "", templateNet.groupId?: "", templateNet.templateBrief?: "", newName)
                BuriedPointUtils.cloudTemplate("template_opt", "copy")
            },
            {
                //取消
            }, newName.element)
    }

}
