package evteren.mine.ui.account.register

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `AccountRegisterActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as AccountRegisterActivity
        substitute.mAccount = substitute.intent.getStringExtra("account") ?: substitute.mAccount
    }
}
