package com.allavio.base.event

/**
 * A printer's MAC address read from an NFC tag.
 */
class NfcEvent(val mac: String)
