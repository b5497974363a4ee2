package com.allavio.scan.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `ScanContentActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ScanContentActivity
        substitute.from = substitute.intent.getStringExtra("flag_scan_key") ?: substitute.from
    }
}
