package com.allavio.template.ui.activity.open

object AppConstant {
    /**
     * TemplateNet.templateType of a recommended template
     */
    const val RECOMMEND = "recommend"
}
