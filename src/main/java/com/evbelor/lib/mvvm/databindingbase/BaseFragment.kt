/*
 * Base fragment for data-binding screens with a fixed order of hooks: onCreate builds the loading
 * dialog and calls initView, onCreateView turns off forced dark mode on the root view, and
 * onViewCreated calls loadData. ViewModels come from three lazily made providers, backed by the
 * fragment, its host activity and the application, so one class gives one shared instance within
 * each scope. Small helpers toggle the keyboard, open a URL and expose the application context.
 */
package com.evbelor.lib.mvvm.databindingbase

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.kunminx.architecture.ui.page.DataBindingFragment
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.utils.ViewUtils

abstract class BaseFragment : DataBindingFragment() {

    private var mFragmentProvider: ViewModelProvider? = null
    private var mActivityProvider: ViewModelProvider? = null
    private var mApplicationProvider: ViewModelProvider? = null

    private var mLoadingDialog: KCircleProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, so the show and hide helpers only see null if they are called before
        // onCreate.
        mLoadingDialog = KCircleProgressDialog(mActivity)
        // Runs before the fragment's view exists, so subclasses should not touch bound views in
        // initView.
        initView()
    }

    protected open fun initView() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    protected open fun loadData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // The non-null assertion throws if the parent returns no view.
            ViewUtils.setForceDarkAllowed(it!!, false)
        }
    }

    protected open fun showLoadingDialog() {
        // The isShow check keeps repeated calls from showing the dialog a second time.
        if (mLoadingDialog != null && !mLoadingDialog!!.isShow) {
            mLoadingDialog!!.showLoading()
        }
    }

    protected open fun hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog!!.isShow) {
            mLoadingDialog!!.dismiss()
        }
    }


    protected fun <T : ViewModel> getFragmentScopeViewModel(modelClass: Class<T>): T {
        if (mFragmentProvider == null) {
            // Cached, so later calls reuse one provider, and the store returns the same ViewModel
            // for each class until the fragment is destroyed.
            mFragmentProvider = ViewModelProvider(this)
        }
        return mFragmentProvider!![modelClass]
    }

    protected inline fun <reified T : ViewModel> getFragmentScopeViewModel() =
        getFragmentScopeViewModel(
            T::class.java
        )


    protected fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        if (mActivityProvider == null) {
            // Throws ClassCastException if the host activity is not a ViewModelStoreOwner.
            mActivityProvider = ViewModelProvider(mActivity as ViewModelStoreOwner)
        }
        return mActivityProvider!![modelClass]
    }

    protected inline fun <reified T : ViewModel> getActivityScopeViewModel() =
        getActivityScopeViewModel(T::class.java)

    protected fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        if (mApplicationProvider == null) {
            // Works only if the Application class implements ViewModelStoreOwner; otherwise the
            // cast throws.
            mApplicationProvider = ViewModelProvider(mActivity.applicationContext as ViewModelStoreOwner)
        }
        return mApplicationProvider!![modelClass]
    }

    protected inline fun <reified T : ViewModel> getApplicationScopeViewModel() =
        getApplicationScopeViewModel(T::class.java)

    //隐藏软键盘 显示软键盘
    protected fun toggleSoftInput() {
        val systemService = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)
        val imm = systemService as InputMethodManager
        // Shows the keyboard when it is hidden and hides it when it is shown; HIDE_NOT_ALWAYS is
        // the hide flag.
        imm.toggleSoftInput(
            0,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    protected fun openUrlInBrowser(url: String) {
        val uri = Uri.parse(url)
        // Throws ActivityNotFoundException when no app handles the URI.
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    protected fun getApplicationContext(): Context = mActivity.applicationContext
}
