package com.allavio.provider.data.net

import com.allavio.base.data.exception.NetCodeException
import com.allavio.provider.event.LoginEvent
import org.greenrobot.eventbus.EventBus

/**
 * Turns the `code` of a business API reply into the app's reaction.
 */
object ResultCodeDispatcher {

    /** A code other than 200 is an error carrying the reply's message. */
    @JvmStatic
    fun dispatcher(code: Int, msg: String?) {
        if (code != 200) throw NetCodeException(msg ?: code.toString())
    }

    /** Code 201 means the login has expired: the app asks the user to log in again. */
    @JvmStatic
    fun dispatcherToken(code: Int) {
        if (code == 201) EventBus.getDefault().post(LoginEvent().apply { this.code = 201 })
    }
}
