package com.allavio.print.event

import android.content.Intent

/**
 * A connection or print message from the printer services: the intent's action names it, its
 * extras carry the data. connectType is 0 from the Bluetooth side, 1 from the Wi-Fi side.
 */
class ConnectionEvent(val intent: Intent, val connectType: Int = 0)
