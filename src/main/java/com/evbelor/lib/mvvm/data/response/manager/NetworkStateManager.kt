/*
 * Supplies one shared lifecycle observer, instance, which BaseActivity adds to each activity's
 * lifecycle, and which owns a NetworkStateReceive object. The create, start, stop and destroy
 * callbacks only call the default implementations, while onResume builds a connectivity-change
 * IntentFilter and checks the device ROM.
 */
package com.evbelor.lib.mvvm.data.response.manager

import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.RomUtils

class NetworkStateManager private constructor() : DefaultLifecycleObserver {

    private val mNetworkStateReceive: NetworkStateReceive = NetworkStateReceive()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        if (RomUtils.isVivo()) {
        } else if (RomUtils.isOppo()) {
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (RomUtils.isVivo()) {
        } else if (RomUtils.isOppo()) {
        }
    }

    companion object {
        /**
         * Created once with the companion object, so every activity that adds it shares the same
         * observer and receiver.
         */
        val instance = NetworkStateManager()
    }
}
