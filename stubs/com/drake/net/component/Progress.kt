// Stand-in for the unserved drake Net library: the state of a running download.
package com.drake.net.component

class Progress(
    var currentByteCount: Long = 0,
    var totalByteCount: Long = -1,
    var finish: Boolean = false
) {
    /** Whole percentage 0..100; 0 while the total is unknown (100 once finished). */
    fun progress(): Int = when {
        finish -> 100
        totalByteCount <= 0 -> 0
        else -> (currentByteCount * 100 / totalByteCount).toInt()
    }
}
