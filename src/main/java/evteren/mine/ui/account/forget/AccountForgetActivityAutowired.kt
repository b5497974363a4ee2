package evteren.mine.ui.account.forget

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `AccountForgetActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as AccountForgetActivity
        substitute.mAccount = substitute.intent.getStringExtra("account") ?: substitute.mAccount
    }
}
