package com.allavio.print.event

import NorneZo.bean.RFIDInfo

/**
 * The consumable tag read from the printer; null clears it. model is the ribbon or label model.
 */
class RFIDInfoEvent(val rfidInfo: RFIDInfo?, val model: String? = null)
