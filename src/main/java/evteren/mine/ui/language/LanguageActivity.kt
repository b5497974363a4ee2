/*
 * Lets the user pick the app language from a list of rows. Each row click passes a Locale, or null
 * for the system language, to LanguageViewModel.locale, whose set applies it through
 * LanguageUtils. The click then saves a language code with LanguagePrefs and empties
 * App.industryList. The binding gets the view model so the layout can read its per-language flags.
 * The Locale fields here mirror the view model's, so the locale applied is the same one the flags
 * check against.
 */
package evteren.mine.ui.language

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LanguageUtils
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.allavio.base.utils.language.LanguagePrefs
import com.allavio.provider.common.App

import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserSwitchLanguageActivityBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Locale

/**
 * @Desc:语言切换设置
 */
@Route(path = "/UserModule/languageActivity")
class LanguageActivity : BaseVBActivity<UserSwitchLanguageActivityBinding>(R.layout.user_switch_language_activity) {

    /**
     * Resolved by Koin and handed to the layout through mBinding.vm in initView.
     */
    private val mLanguageVM by viewModel<LanguageViewModel>()

    private val mPortugueseLocale by lazy { Locale("pt") }

    private val mSpanishLocale by lazy { Locale("es") }

    private val mRussiaLocale by lazy { Locale("ru") }

    private val mVietnamLocale by lazy { Locale("vi") }

    /**
     * Japanese is the only locale here that carries a country, so the applied locale is ja_JP
     * while the code saved to LanguagePrefs is just "ja".
     */
    private val mJapaneseLocale by lazy { Locale("ja", "JP") }

    private val mKoreanLocale by lazy { Locale("ko") }

    private val mGermanLocale by lazy { Locale("de") }

    private val mNepaliLocale by lazy { Locale("ne") }

    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()

        // Gives the layout the view model's observable flags, such as isEnglish and
        // isFollowSystem.
        mBinding.vm = mLanguageVM

        setSupportActionBar(mBinding.tbTitle)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        mBinding.tbTitle.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Follow-system row: null makes the view model apply the system language, and the code
        // saved is taken from the system locale.
        mBinding.userLlLanguageAuto.clickWithTrigger {
            mLanguageVM.locale.set(null)
            val language = LanguageUtils.getSystemLanguage().language
            // A system language containing "zh" is saved as plain "zh"; any other language is
            // saved as its own code, for example a system locale of es_MX saves "es".
            if (language.contains("zh")) {
                LanguagePrefs.saveSelectLanguage("zh")
            } else {
                LanguagePrefs.saveSelectLanguage(language)
            }
            // Every row ends by clearing App.industryList, so no entries loaded before the switch
            // survive it.
            App.industryList.clear()
        }
        mBinding.userLlLanguageChinese.clickWithTrigger {
            // Applies the platform's zh_CN constant but saves only the language code "zh".
            mLanguageVM.locale.set(Locale.SIMPLIFIED_CHINESE)
            LanguagePrefs.saveSelectLanguage("zh")
            App.industryList.clear()
        }
        mBinding.userLlLanguageEnglish.clickWithTrigger {
            mLanguageVM.locale.set(Locale.ENGLISH)
            LanguagePrefs.saveSelectLanguage("en")
            App.industryList.clear()
        }

        mBinding.userLlLanguagePortuguese.clickWithTrigger {
            mLanguageVM.locale.set(mPortugueseLocale)
            LanguagePrefs.saveSelectLanguage("pt")
            App.industryList.clear()
        }

        mBinding.userLlLanguageSpanish.clickWithTrigger {
            mLanguageVM.locale.set(mSpanishLocale)
            LanguagePrefs.saveSelectLanguage("es")
            App.industryList.clear()
        }

        mBinding.userLlLanguageRussia.clickWithTrigger {
            mLanguageVM.locale.set(mRussiaLocale)
            LanguagePrefs.saveSelectLanguage("ru")
            App.industryList.clear()
        }

        mBinding.userLlLanguageVietnam.clickWithTrigger {
            mLanguageVM.locale.set(mVietnamLocale)
            LanguagePrefs.saveSelectLanguage("vi")
            App.industryList.clear()
        }

        mBinding.userLlLanguageGerman.clickWithTrigger {
            mLanguageVM.locale.set(mGermanLocale)
            LanguagePrefs.saveSelectLanguage("de")
            App.industryList.clear()
        }

        mBinding.userLlLanguageKorean.clickWithTrigger {
            mLanguageVM.locale.set(mKoreanLocale)
            LanguagePrefs.saveSelectLanguage("ko")
            App.industryList.clear()
        }

        mBinding.userLlLanguageJapan.clickWithTrigger {
            mLanguageVM.locale.set(mJapaneseLocale)
            LanguagePrefs.saveSelectLanguage("ja")
            App.industryList.clear()
        }

        mBinding.userLlLanguageNepali.clickWithTrigger {
            mLanguageVM.locale.set(mNepaliLocale)
            LanguagePrefs.saveSelectLanguage("ne")
            App.industryList.clear()
        }

    }

    override fun initData() {

    }

    override fun startObserve() {

    }

}
