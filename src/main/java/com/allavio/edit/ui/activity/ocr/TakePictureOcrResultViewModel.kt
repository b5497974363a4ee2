package com.allavio.edit.ui.activity.ocr

import androidx.lifecycle.MutableLiveData
import com.allavio.edit.data.bean.OcrCountLimit
import com.allavio.edit.data.repository.OcrRepository
import com.allavio.edit.data.repository.addOcrCount
import com.allavio.edit.data.repository.getOcrCount
import com.evbelor.lib.mvvm.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * State of the photo and voice recognition screens: the recognised text, how it is inserted
 * (0 text, 1 barcode, 2 QR code), today's quota and the tip above it.
 */
class TakePictureOcrResultViewModel(private val ocrRepository: OcrRepository) : BaseViewModel() {
    val ocrResult = MutableLiveData<String>()
    val insertType = MutableLiveData(0)
    val ocrCount = MutableLiveData<OcrCountLimit>()
    val topTipContent = MutableLiveData<String>()
    val hideTip = MutableLiveData(false)
    val running = MutableLiveData(false)

    /**
     * Today's quota of the user for one kind (1 photo, 2 voice, 3 AI).
     */
    fun getCount(userId: String, type: Int) {
        launch({
            ocrRepository.getOcrCount(userId, type)
                .catch { getCountFailed(it) }
                .collect { getCountSucceeded(it) }
        }, { it.printStackTrace() })
    }

    /**
     * Counts one use; with refresh the quota is asked for again, so ocrCount shows the new count.
     */
    fun addCount(userId: String, type: Int, refresh: Boolean = true) {
        launch({
            ocrRepository.addOcrCount(userId, type)
                .catch { addCountFailed(it) }
                .collect {
                    if (refresh) getCount(userId, type)
                }
        }, { it.printStackTrace() })
    }
}
