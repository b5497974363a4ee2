/*
 * Checks how dispatchNetExceptionMsg maps a failure to the text a screen shows, and how doSuccess
 * and doError split a BaseResponse by its code. Before each test, online gives the active network
 * link properties. offlineEveryFailureSaysNoNetwork then removes the active network info, so even
 * a timeout maps to the no-network text. An exception the mapping does not name shows its own
 * message, or "UnKnow Error" when it has none.
 */
package com.evbelor.lib.mvvm.ktx

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import androidx.test.core.app.ApplicationProvider
import com.allavio.base.data.exception.CustomException
import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.lib.mvvm.data.response.doError
import com.evbelor.lib.mvvm.data.response.doSuccess
import com.evbelor.lib.mvvm.exception.NoNetworkException
import com.google.gson.JsonParseException
import hprt.com.evteren.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** What a screen shows when a request fails, and which reply counts as refused. */
@RunWith(RobolectricTestRunner::class)
class NetErrorMessageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    private fun msg(e: Throwable) = e.dispatchNetExceptionMsg(context)

    @Before
    fun online() {
        // With no active network, nothing is set and the shadow's own state stands.
        connectivity.activeNetwork?.let { shadowOf(connectivity).setLinkProperties(it, LinkProperties()) }
    }

    @Test
    fun offlineEveryFailureSaysNoNetwork() {
        // With no active network info, the no-network text wins over the timeout's own text.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals(context.getString(R.string.base_un_connect_net), msg(SocketTimeoutException()))
    }

    @Test
    fun connectionFailuresAreNamed() {
        // Each exception type below maps to its own string resource.
        assertEquals(context.getString(R.string.net_exception_is_not_connected), msg(NoNetworkException()))
        assertEquals(context.getString(R.string.net_exception_connection_timeout), msg(SocketTimeoutException()))
        assertEquals(context.getString(R.string.net_exception_connection_interrupted), msg(InterruptedIOException()))
        assertEquals(context.getString(R.string.net_exception_connect_error), msg(ConnectException()))
        assertEquals(context.getString(R.string.net_exception_un_know_server), msg(UnknownHostException()))
        assertEquals(context.getString(R.string.net_exception_unable_to_connect_server), msg(NoRouteToHostException()))
    }

    @Test
    fun unreadableRepliesAndTheAppsOwnErrorsAreNamed() {
        assertEquals(context.getString(R.string.net_exception_data_parsing_error), msg(JsonParseException("bad")))
        // A CustomException carries a string resource id, and the shown text is that resource's
        // string.
        assertEquals(context.getString(R.string.user_account_please_input_right_tel_or_email), msg(CustomException(R.string.user_account_please_input_right_tel_or_email)))
        // Not a type the mapping names, so the exception's own message is shown as it stands.
        assertEquals("server down", msg(IllegalStateException("server down")))
        // The same type with no message falls back to the fixed "UnKnow Error" text.
        assertEquals("UnKnow Error", msg(IllegalStateException()))
    }

    @Test
    fun onlyCode200IsSuccessAndARefusalCarriesTheServersMessage() = runBlocking {
        val seen = mutableListOf<String?>()
        // Code 200 runs only the success block, with the data "user". The doError block adds
        // nothing.
        BaseResponse(200, "ok", "user").doSuccess { seen += it }.doError { seen += "error $it" }
        // Code 401 skips the success block and hands the server's message to doError, so seen ends
        // as ["user", "wrong password"] in call order.
        BaseResponse(401, "wrong password", null).doSuccess { seen += "success" }.doError { seen += it }
        assertEquals(listOf("user", "wrong password"), seen)
    }
}
