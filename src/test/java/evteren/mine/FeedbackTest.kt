/*
 * Tests the feedback page opened from the Me tab. One test sends text long enough, with an email
 * as the contact, and checks both the success page and the stored feedback record. The other test
 * sends a short text without logging in and checks that the page stays and the stored count does
 * not change.
 */
package evteren.mine

import evteren.mine.ui.feedback.main.FeedBackActivity
import evteren.mine.ui.feedback.main.FeedbackSuccessActivity
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Feedback from the Me tab. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest : AppTest() {
    @Test
    fun feedbackIsSentAndConfirmed() {
        val email = account("gus@example.com", "pass-gus")
        val host = started().logIn(email, "pass-gus").tap(R.id.llOpeFeedback, 2000)
        assertTrue("${host.front} ${host.texts()}", host.front is FeedBackActivity)
        host.type(R.id.user_et_feedback_content, "The label is cut off at the right edge")
        // The phone field takes the email, and that email is later used to find the sent record.
        host.type(R.id.user_et_phone, email).tap(R.id.user_tv_commit_feedback, 4000)
        assertTrue("${host.front} ${host.texts()}", host.front is FeedbackSuccessActivity)
        // The record is found by contactsPhone, which holds what was typed in the phone field.
        val sent = stored("feedback").single { it.get("contactsPhone")?.asString == email }
        assertEquals("The label is cut off at the right edge", sent.get("feedbackContent").asString)
        // The record is also tagged with the backend function name "newestFeedback".
        assertEquals("newestFeedback", sent.get("fun").asString)
    }

    @Test
    fun tooShortFeedbackIsNotSent() {
        // No login here: the Me tab is opened on the freshly started app.
        val host = started().tap("Me").tap(R.id.llOpeFeedback, 2000)
        // The count is taken first, so records left by other tests do not matter.
        val before = stored("feedback").size
        host.type(R.id.user_et_feedback_content, "bad").tap(R.id.user_tv_commit_feedback, 1500)
        assertTrue("${host.front} ${host.texts()}", host.front is FeedBackActivity)
        // The count is the same, so nothing was stored for the too-short text.
        assertEquals(before, stored("feedback").size)
    }
}
