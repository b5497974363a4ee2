/*
 * Tests the settings page reached from the Me tab, with no login: switching the length unit,
 * choosing a language, and opening the language and about pages. Each test starts the app afresh
 * through started.
 */
package evteren.mine

import com.allavio.base.utils.language.LanguagePrefs
import com.allavio.provider.common.App
import com.blankj.utilcode.util.LanguageUtils
import java.util.Locale
import com.blankj.utilcode.util.SPUtils
import evteren.mine.ui.about.AboutActivity
import evteren.mine.ui.language.LanguageActivity
import evteren.mine.ui.settings.AppSettingActivity
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings page and the pages it opens, from the Me tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {
    @Test
    fun unitSwitchesToInchAndIsKept() {
        val host = started().tap("Me").tap(R.id.tvOpeSettings)
        assertTrue("${host.front} ${host.texts()}", host.front is AppSettingActivity)
        // The unit is read before the tap rather than assumed, so the test holds whichever unit
        // the install starts in.
        val unitBefore = App.isInchUnit()
        host.tap("Unit", 500)
        assertEquals(!unitBefore, App.isInchUnit())
        // The value is kept under the key unit: 1 after a switch to inch, 0 after a switch to mm.
        assertEquals(if (unitBefore) 0 else 1, SPUtils.getInstance().getInt("unit"))
        assertTrue(host.texts().toString(), host.shows(if (unitBefore) "mm" else "in"))
    }

    @Test
    fun chosenLanguageIsApplied() {
        val host = started().tap("Me").tap(R.id.tvOpeSettings).tap("Language")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Follow system", "English", "Deutsch", "日本語")))
        try {
            // 3000 ms lets the new language take effect before the checks.
            host.tap("Deutsch", 3000)
            assertTrue(LanguageUtils.isAppliedLanguage(Locale("de")))
            assertEquals("de", LanguagePrefs.getSelectLanguage())
        } finally {
            // The choice is kept where the next test's app would read it.
            LanguageUtils.applySystemLanguage(false)
        }
    }

    @Test
    fun languageAndAboutPagesOpen() {
        val host = started().tap("Me").tap(R.id.tvOpeSettings).tap("Language")
        assertTrue("${host.front} ${host.texts()}", host.front is LanguageActivity)
        // Back from the language page returns to settings, and 1000 ms passes before About is
        // tapped.
        host.front!!.onBackPressed()
        host.run(1000).tap("About")
        assertTrue("${host.front} ${host.texts()}", host.front is AboutActivity)
    }
}
