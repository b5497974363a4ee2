/*
 * Holds the app's language selection for data binding. The locale field writes through: its set
 * hands the value to LanguageUtils, which applies that locale, or the system language for null,
 * with the relaunch flag set. Each flag is an ObservableBoolean that depends on locale. Each flag
 * recomputes on every get by asking LanguageUtils whether its locale is the applied one, so it
 * reads live state rather than a stored value.
 */
package evteren.mine.ui.language

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.LanguageUtils

import java.util.Locale

class LanguageViewModel : ViewModel() {

    /**
     * These locales match the ones LanguageActivity applies, because the flags compare against
     * them; Japanese is ja_JP in both places.
     */
    private val mPortugueseLocale by lazy { Locale("pt") }

    private val mSpanishLocale by lazy { Locale("es") }

    private val mRussiaLocale by lazy { Locale("ru") }

    private val mVietnamLocale by lazy { Locale("vi") }

    private val mJapaneseLocale by lazy { Locale("ja", "JP") }

    private val mKoreanLocale by lazy { Locale("ko") }

    private val mGermanLocale by lazy { Locale("de") }

    private val mNepaliLocale by lazy { Locale("ne") }

    // Setting null applies the system language, anything else applies that locale
    val locale = object : ObservableField<Locale?>(LanguageUtils.getAppliedLanguage()) {
        // The override never calls super.set, so get keeps returning the locale applied when the
        // view model was built, and only the LanguageUtils call takes effect. For example,
        // set(Locale.ENGLISH) applies English with relaunch, and set(null) applies the system
        // language.
        override fun set(locale: Locale?) {
            if (null == locale) LanguageUtils.applySystemLanguage(true) else LanguageUtils.applyLanguage(
                locale, true
            )
        }
    }

    /**
     * 跟随系统
     */
    val isFollowSystem = object : ObservableBoolean(locale) {
        // The app counts as following the system when LanguageUtils reports that no app-chosen
        // language has been applied.
        override fun get(): Boolean {
            return !LanguageUtils.isAppliedLanguage()
        }
    }


    /**
     * 简体中文
     */
    val isSimplifiedChinese = object : ObservableBoolean(locale) {
        override fun get(): Boolean {
            // Like every flag here, this value is recomputed on each read; the locale dependency
            // passed to the constructor ties locale's change notifications to this flag.
            return LanguageUtils.isAppliedLanguage(Locale.SIMPLIFIED_CHINESE)
        }
    }


    /**
     * 繁体中文
     */
    val isTraditionalChinese = object : ObservableBoolean(locale) {
        override fun get(): Boolean {
            return LanguageUtils.isAppliedLanguage(Locale.TRADITIONAL_CHINESE)
        }
    }

    /**
     * 英文
     */
    val isEnglish = object : ObservableBoolean(locale) {
        override fun get(): Boolean {
            return LanguageUtils.isAppliedLanguage(Locale.ENGLISH)
        }
    }

    /**
     * 法语
     */
    val isFrench = object : ObservableBoolean(locale) {
        override fun get(): Boolean {
            return LanguageUtils.isAppliedLanguage(Locale.FRENCH)
        }
    }

    /**
     * 日语
     */
    val isJapanese = object : ObservableBoolean(locale) {
        override fun get(): Boolean {
            // Checks against the ja_JP locale, the same one LanguageActivity applies.
            return LanguageUtils.isAppliedLanguage(mJapaneseLocale)
        }
    }

    /**
     * 西班牙
     */
    val isSpanish = object : ObservableBoolean(locale) {
        override fun get(): Boolean {
            return LanguageUtils.isAppliedLanguage(mSpanishLocale)
        }
    }

    /**
     * 葡萄牙语
     */
    val isPortuguese = object : ObservableBoolean(locale) {
        override fun get(): Boolean {
            return LanguageUtils.isAppliedLanguage(mPortugueseLocale)
        }
    }

    /**
     * 俄罗斯语
     */
    val isRussia = object : ObservableBoolean(locale) {
        override fun get(): Boolean {
            return LanguageUtils.isAppliedLanguage(mRussiaLocale)
        }
    }

    /**
     * 越南语
     */
    val isVietnam = object : ObservableBoolean(locale) {
        override fun get(): Boolean {
            return LanguageUtils.isAppliedLanguage(mVietnamLocale)
        }
    }

    /**
     * 韩语
     */
    val isKorean = object : ObservableBoolean(locale) {
        override fun get(): Boolean {
            return LanguageUtils.isAppliedLanguage(mKoreanLocale)
        }
    }

    /**
     * 德语
     */
    val isGerman = object : ObservableBoolean(locale) {
        override fun get(): Boolean {
            return LanguageUtils.isAppliedLanguage(mGermanLocale)
        }
    }

    /**
     * 尼泊尔语
     */
    val isNepali = object : ObservableBoolean(locale) {
        override fun get(): Boolean {
            return LanguageUtils.isAppliedLanguage(mNepaliLocale)
        }
    }

}
