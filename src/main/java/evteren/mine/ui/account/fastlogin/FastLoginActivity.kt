/*
 * Registered at the one-key login route, but it never stays open: initData sends the user to the
 * regular login route and finishes this activity. Before that, initView makes the status bar
 * transparent with dark text, adds a top margin the height of the status bar to statusBarLine, and
 * wires the back button.
 */
package evteren.mine.ui.account.fastlogin

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import hprt.com.evteren.R
import hprt.com.evteren.databinding.ActivityFastLoginBinding

/**
 * DESCL: 一键登录页面
 */
@Route(path = "/UserModel/accountFastLogin")
class FastLoginActivity : BaseVBActivity<ActivityFastLoginBinding>(R.layout.activity_fast_login) {

    companion object {
        private const val TAG = "FastLoginActivity"
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        initStatusBar()
        initStatusBarBackground()
        initClickListeners()
    }

    /**
     * 设置沉浸式状态栏
     */
    private fun initStatusBar() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
        }.init()
    }

    /**
     * 为顶部状态栏预留等高的上边距
     */
    private fun initStatusBarBackground() {
        // A failure here is only printed, so the click listeners below are still set.
        try {
            BarUtils.addMarginTopEqualStatusBarHeight(mBinding.statusBarLine)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置点击事件
     */
    private fun initClickListeners() {
        mBinding.ivBack.clickWithTrigger {
            // Going through the dispatcher lets any registered back callbacks run before the
            // activity closes.
            onBackPressedDispatcher.onBackPressed()
        }
    }


    override fun initData() {
        ARouter.getInstance()
            .build("/UserModule/accountLogin")
            .navigation()
        // Finishing removes this screen from the back stack, so pressing back on the login screen
        // does not return here.
        finish()
    }

    override fun startObserve() {}


    override fun onDestroy() {
        super.onDestroy()
    }

}
