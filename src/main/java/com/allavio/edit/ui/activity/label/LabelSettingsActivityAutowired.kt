package com.allavio.edit.ui.activity.label

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `LabelSettingsActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as LabelSettingsActivity
        substitute.mLabelSettingsData =
            substitute.intent.getParcelableExtra("flag_label_settings_data") ?: substitute.mLabelSettingsData
        substitute.qiniuToken = substitute.intent.getStringExtra("flag_cloud_qiniu_token") ?: substitute.qiniuToken
    }
}
