package com.allavio.provider.ui.ad

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `AdActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as AdActivity
        substitute.adItem = substitute.intent.getParcelableExtra("adItem") ?: substitute.adItem
        substitute.countdown = substitute.intent.getIntExtra("countdown", substitute.countdown)
    }
}
