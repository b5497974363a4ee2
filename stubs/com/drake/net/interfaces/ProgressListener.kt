// Stand-in for the unserved drake Net library: download progress callback, called at most once per
// interval (milliseconds) and always once more when the download finishes.
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener(var interval: Long = 500) {
    internal var lastTime = 0L

    abstract fun onProgress(p: Progress)
}
