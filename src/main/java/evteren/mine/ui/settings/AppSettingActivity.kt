/*
 * Settings screen wired to app-wide state in App. The language, about and delete-account rows open
 * other routes. The unit row flips between millimetres and inches, stores the choice and updates
 * App.unitPos. Log out clears the stored user id and the logged-in user, then closes the screen.
 * The two account rows follow App.userEntity and are disabled while no user is set.
 */
package evteren.mine.ui.settings

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.allavio.provider.common.App
import evteren.mine.utils.UserPrefs
import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserSettingsActivityBinding

/**
 * 设置: language, unit (mm / inch, saved as "unit" 0 / 1), about, deleting the account and logging
 * out.
 */
@Route(path = "/UserModule/appSettingActivity")
class AppSettingActivity : BaseVBActivity<UserSettingsActivityBinding>(R.layout.user_settings_activity) {

    override fun initView() {
        ImmersionBar.with(this, false).statusBarColor(R.color.BaseColorWhite).statusBarDarkFont(true).init()
        mBinding.apply {
            tbTitle.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
            llLanguage.clickWithTrigger { ARouter.getInstance().build("/UserModule/languageActivity").navigation() }
            llUnit.clickWithTrigger {
                // Flips the current unit: inch becomes 0 and millimetres becomes 1.
                val unit = if (App.isInchUnit()) 0 else 1
                SPUtils.getInstance().put("unit", unit)
                // The shared value is updated as well as the preference, so screens observing
                // unitPos react at once.
                App.unitPos.value = unit
                showUnit()
            }
            llAbout.clickWithTrigger { ARouter.getInstance().build("/UserModule/aboutActivity").navigation() }
            llDeleteAccount.clickWithTrigger {
                ARouter.getInstance().build("/UserModule/accountLogout").navigation()
            }
            tvLogOut.clickWithTrigger {
                // The stored id is cleared before the in-memory user, so both places agree that no
                // one is logged in.
                UserPrefs.clearUserId()
                // Setting null also triggers the observer in startObserve, which disables both
                // account rows.
                App.userEntity.value = null
                App.updateLogin(null)
                finish()
            }
        }
    }

    override fun initData() {
        // The unit label is drawn once here; after that, only the unit row's click redraws it.
        showUnit()
    }

    override fun startObserve() {
        App.userEntity.observe(this) {
            val loggedIn = it != null
            mBinding.llDeleteAccount.isEnabled = loggedIn
            mBinding.tvLogOut.isEnabled = loggedIn
        }
    }

    private fun showUnit() {
        mBinding.tvUnitValue.setText(if (App.isInchUnit()) R.string.base_units_inch else R.string.base_units_mm)
    }
}
