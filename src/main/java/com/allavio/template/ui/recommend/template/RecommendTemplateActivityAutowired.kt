/*
 * Fills RecommendTemplateActivity's fields from its launch intent: the parcelable "moldData" and
 * the boolean "recommendedConsumables". A missing extra leaves that field at its current value.
 */
package com.allavio.template.ui.recommend.template

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `RecommendTemplateActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as RecommendTemplateActivity
        substitute.recommendTemplate = substitute.intent.getParcelableExtra("moldData") ?: substitute.recommendTemplate
        substitute.recommendedConsumables = substitute.intent.getBooleanExtra("recommendedConsumables", substitute.recommendedConsumables)
    }
}
