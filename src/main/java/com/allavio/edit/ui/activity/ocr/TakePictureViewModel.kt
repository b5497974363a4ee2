package com.allavio.edit.ui.activity.ocr

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * The photo screen's step: false while the camera shows, true once a photo is taken and is being
 * cropped.
 */
class TakePictureViewModel : BaseViewModel() {
    val result: UnPeekLiveData<Boolean> = UnPeekLiveData.Builder<Boolean>().setAllowNullValue(false).create().also {
        it.value = false
    }
}
