/*
 * Receives Luban compression callbacks for TakePicActivity and passes each outcome to the
 * activity's display helpers on the main thread, launched in the activity's lifecycle scope.
 */
package com.allavio.edit.ui.activity.ocr

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import top.zibin.luban.OnCompressListener

class CropPreviewCompressListener(private val activity: TakePicActivity) : OnCompressListener {
    override fun onStart() {
        LogUtils.d("Luban压缩开始")
    }

    /**
     * The index is ignored; a null file is handled by showCompressedFile.
     */
    override fun onSuccess(index: Int, file: File?) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.showCompressedFile(file)
        }
    }

    override fun onError(index: Int, e: Throwable?) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.showCompressFailed(e)
        }
    }
}
