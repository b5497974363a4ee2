package evteren.ui.activity.scan.code

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `ScanCodeActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ScanCodeActivity
        substitute.scanCodeType = substitute.intent.getIntExtra("scanCodeType", substitute.scanCodeType)
    }
}
