/*
 * ProgressListener whose onProgress is empty, so every progress update is discarded.
 */
package com.allavio.template.ui.fragment

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener

class ProgressLabelListener : ProgressListener() {
    override fun onProgress(p: Progress) {
    }
}
