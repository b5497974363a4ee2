package evteren.ui.activity.imageprint

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `ImageShowActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ImageShowActivity
        substitute.imageList = substitute.intent.getStringArrayListExtra("imageList") ?: substitute.imageList
    }
}
