/*
 * Fills TemplateConsumerActivity's fields from its launching intent when ARouter injects it. The
 * edit and product flags fall back to their current values, and the fast-print string is read from
 * the extras bundle.
 */
package com.allavio.template.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `TemplateConsumerActivity$$ARouter$$Autowired` : ISyringe {
    private lateinit var serializationService: SerializationService
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: TemplateConsumerActivity = target as TemplateConsumerActivity
        substitute.edit = substitute.intent.getBooleanExtra("edit_type", substitute.edit)
        substitute.isProduct = substitute.intent.getBooleanExtra("isProduct", substitute.isProduct)
        // With no extras bundle, fastPrintData keeps its current value and injection stops here.
        val bundle = substitute.intent.extras ?: return
        substitute.fastPrintData = bundle.getString("printFastData", substitute.fastPrintData)
    }
}
