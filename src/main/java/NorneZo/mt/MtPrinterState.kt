/*
 * Printer state codes as distinct integer constants.
 */
package NorneZo.mt

interface MtPrinterState {
    companion object {
        /**
         * The only negative code, set apart from the positive states 1 through 9.
         */
        const val GET_STATE_ERROR = -1
        const val TEMP_TOO_HIGH = 1
        const val POWER_LOW = 2
        const val UNCAP = 3
        const val CARBON_MISS = 4
        const val NO_OFFICIAL_CARBON = 5
        const val PAPER_MISS = 6
        const val PAPER_ERROR = 7
        const val NORMAL = 8
        const val AUTH_MILEAGE_END = 9
    }
}
