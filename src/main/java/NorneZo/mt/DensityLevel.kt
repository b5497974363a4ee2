/*
 * Three integer density levels as constants, rising from LOW at 1 to HIGH at 3.
 */
package NorneZo.mt

interface DensityLevel {
    companion object {
        const val LOW = 1
        const val MID = 2
        const val HIGH = 3
    }
}
