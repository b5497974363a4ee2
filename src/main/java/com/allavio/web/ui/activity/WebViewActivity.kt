/*
 * Shows a web page with a title: the activity binds an activity-scoped view model to its layout,
 * then passes the url and url_name intent extras into it.
 */
package com.allavio.web.ui.activity

import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.kunminx.architecture.ui.page.DataBindingConfig
import hprt.com.evteren.BR
import hprt.com.evteren.R

class WebViewActivity :BaseActivity(){

    private lateinit var viewModel: WebViewViewModel

    override fun initViewModel() {
        viewModel=getActivityScopeViewModel(WebViewViewModel::class.java)
    }

    /**
     * Reads the lateinit viewModel, so initViewModel must have run first or this throws.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        // 19 is the generated binding variable id for the view model
        return DataBindingConfig( R.layout.activity_webview,  BR.vm, viewModel)
    }

    override fun initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.BaseColorWhite)
                .statusBarDarkFont(true)
                .init()

        // getStringExtra returns null for a missing extra, and that null is posted unchanged.
        var mUrl=intent.getStringExtra("url");
        var mUrl_name=intent.getStringExtra("url_name")

        viewModel.url.postValue(mUrl)
        viewModel.title.postValue(mUrl_name)

    }
}
