/*
 * Activity base that binds a data-binding layout once the parent's app-status check passes, and
 * fixes the order of subclass setup. processAfterCheckAppStatus sets layoutId as the content, then
 * calls startObserve, initView and initData in that order. mBinding is usable only from that call
 * until onDestroy. onCreate also registers a ConnectManager launcher whose results go to
 * onConnectResult.
 */
package com.evbelor.lib.mvvm.base

import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.app.BaseApplication
import com.allavio.base.utils.ViewUtils
import com.allavio.print.utils.ConnectManager

import hprt.com.evteren.R

abstract class BaseVBActivity<VB : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    BaseActivity() {

    private var _binding: VB? = null

    @Suppress("UNCHECKED_CAST")
    private fun binding(layoutId: Int): VB {
        // The binding uses this activity as its lifecycle owner, and force dark is disabled on its
        // root.
        return (DataBindingUtil.setContentView(this, layoutId) as VB).also { vb ->
            vb.lifecycleOwner = this@BaseVBActivity
            ViewUtils.setForceDarkAllowed(vb.root, false)
        }
    }

    /**
     * Throws a NullPointerException when read before processAfterCheckAppStatus or after
     * onDestroy.
     */
    val mBinding: VB
        get() = _binding!!

    protected var launcherKey: String? = null

    protected open fun onConnectResult(result: ActivityResult) {
    
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so registration also happens when the parent chose to
        // relaunch the app.
        launcherKey = ConnectManager.registerLauncher(this) { result ->
            onConnectResult(result)
        }
    }

    override fun processAfterCheckAppStatus() {
        _binding = binding(layoutId)
        startObserve()
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun startObserve()

    abstract fun initData()

    private var pressedTime = 0L

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // On the task root, exiting takes two presses within 2000 ms. A press at t=0 shows the
        // toast; a press at t=1500 sets sPrepareExit and finishes; a press at t=2500 shows the
        // toast again instead. Other activities hand back to the dispatcher.
        if (isTaskRoot) {
            val time = System.currentTimeMillis()
            if (time - pressedTime > 2000) {
                Toaster.showShort(getString(R.string.press_again_to_exit))
                pressedTime = time
            } else {
                BaseApplication.sPrepareExit = true
                finish()
            }
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding?.unbind()
        _binding = null
    }
}
