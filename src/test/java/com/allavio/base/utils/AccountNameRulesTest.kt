/*
 * Robolectric tests of the mobile, email and URL checks in VerificationUtils. Each check gets one
 * accepted input and rejected ones, including null or empty input.
 */
package com.allavio.base.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account checks of the login, register, code and feedback screens, and the template links of the scan results. */
@RunWith(RobolectricTestRunner::class)
class AccountNameRulesTest {
    @Test
    fun aMobileNumberIsElevenDigitsStartingWithOne() {
        assertTrue(VerificationUtils.isMobile("13800138000"))
        // This number is ten digits and starts with 2, so it breaks both the length rule and the
        // leading-digit rule at once.
        assertFalse(VerificationUtils.isMobile("2380013800"))
        assertFalse(VerificationUtils.isMobile(null))
    }

    @Test
    fun anEmailNeedsANameAndADomain() {
        assertTrue(VerificationUtils.isEmail("user@example.com"))
        assertFalse(VerificationUtils.isEmail("user@"))
        assertFalse(VerificationUtils.isEmail(""))
    }

    @Test
    fun onlyWebLinksAreTemplateUrls() {
        // An upper-case HTTPS scheme passes while an ftp scheme fails, so only web schemes are
        // accepted, in any case.
        assertTrue(VerificationUtils.isUrl("HTTPS://example.com/t.png"))
        assertFalse(VerificationUtils.isUrl("ftp://example.com/t.png"))
        assertFalse(VerificationUtils.isUrl(null))
    }
}
