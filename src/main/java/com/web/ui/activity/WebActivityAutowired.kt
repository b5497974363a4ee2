/*
 * Copies the url, url_name and url_show_title extras of a WebActivity's launch intent into its
 * fields, keeping each field's current value when its key is missing.
 */
package com.web.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `WebActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as WebActivity
        // No extras at all leaves every field untouched.
        val bundle = substitute.intent.extras ?: return
        substitute.mUrl = bundle.getString("url", substitute.mUrl)
        substitute.mTitle = bundle.getString("url_name", substitute.mTitle)
        substitute.mShowTitle = bundle.getBoolean("url_show_title", substitute.mShowTitle)
    }
}
