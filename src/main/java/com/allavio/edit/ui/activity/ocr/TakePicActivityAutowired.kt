package com.allavio.edit.ui.activity.ocr

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `TakePicActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as TakePicActivity
        substitute.type = substitute.intent.getStringExtra(TakePicActivity.TYPE_KEY) ?: substitute.type
    }
}
