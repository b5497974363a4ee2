package com.allavio.print.utils

/**
 * The encryption of a Wi-Fi network as the printer's Wi-Fi settings want it, read from the
 * capabilities of a scan result (e.g. "[WPA2-PSK-CCMP][ESS]").
 */
class WifiEncryptionHelper {
    companion object {
        const val OPEN = 0
        const val WEP = 1
        const val WPA2 = 2
        const val WPA = 3
        const val WPA3 = 4

        /** The encryption names found in the capabilities, strongest first. */
        @JvmStatic
        fun getEncryptionNames(capabilities: String?): List<String> {
            val caps = capabilities?.uppercase() ?: return listOf()
            val names = mutableListOf<String>()
            if (caps.contains("SAE") || caps.contains("WPA3")) names.add("WPA3")
            if (caps.contains("WPA2") || caps.contains("RSN")) names.add("WPA2")
            if (Regex("WPA(?![23])").containsMatchIn(caps)) names.add("WPA")
            if (caps.contains("WEP")) names.add("WEP")
            return names
        }

        /** The printer's code for the strongest of the names; OPEN when there is none. */
        @JvmStatic
        fun getEncryptionCode(names: List<String>): Int {
            return when {
                names.contains("WPA3") -> WPA3
                names.contains("WPA2") -> WPA2
                names.contains("WPA") -> WPA
                names.contains("WEP") -> WEP
                else -> OPEN
            }
        }
    }
}
