package com.allavio.print.ui.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.allavio.provider.common.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Reconnects the last printer (StartConnect.kt) while no printer is kept. Bound by HomeActivity.
 */
class AutoConnectService : Service() {

    /** True while the reconnect loop runs; clearing it ends the loop. */
    var isAutoConnect = false

    /** The user disconnected on purpose ("disConnectSelf"): no reconnect. */
    var disConnect = false

    private val binder = AutoConnectBinder()
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var connectJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        // The printer to reconnect: the last one connected, as saved.
        App.getLastConnectDevice()
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onDestroy() {
        isAutoConnect = false
        serviceScope.cancel()
        super.onDestroy()
    }

    inner class AutoConnectBinder : Binder() {

        /** Starts the reconnect loop unless it runs already. */
        fun startConnect() {
            if (connectJob?.isActive == true) return
            connectJob = serviceScope.launch {
                this@AutoConnectService.startConnect(this@AutoConnectBinder)
            }
        }

        fun logD(msg: String) {
            Log.d("AutoConnectService", msg)
        }
    }
}
