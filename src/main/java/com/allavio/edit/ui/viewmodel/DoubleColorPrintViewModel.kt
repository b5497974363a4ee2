/*
 * Fetches one of three lists of two-colour items from the repository and posts it to the LiveData
 * for that type, where the page's observers pick it up. Each call runs its own coroutine through
 * BaseViewModel.launch. Failures are only printed, so after an error no LiveData changes.
 */
package com.allavio.edit.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.allavio.edit.data.bean.TwoColorItem
import com.allavio.edit.data.repository.EditCloudRepository
import com.allavio.edit.data.repository.getTwoColorData
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.lib.mvvm.data.response.doSuccess
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * The two-colour printing page: banners with their text, and the printers and papers to buy.
 */
class DoubleColorPrintViewModel(private val repository: EditCloudRepository) : BaseViewModel() {
    val bannerList = MutableLiveData<List<TwoColorItem>>()
    val bannerContent = MutableLiveData<String>()
    val printerList = MutableLiveData<List<TwoColorItem>>()
    val paperList = MutableLiveData<List<TwoColorItem>>()

    /**
     * type 1 printers, 2 papers, 3 banners.
     */
    fun getTwoColorList(type: Int) {
        launch({
            flow<BaseResponse<List<TwoColorItem?>?>> { getTwoColorData(type, repository) }
                .catch { it.printStackTrace() }
                .collect { response ->
                    response.doSuccess { data ->
                        val list = data?.filterNotNull() ?: emptyList()
                        // Any type other than 1 or 2 is posted to bannerList, not only 3.
                        when (type) {
                            1 -> printerList.postValue(list)
                            2 -> paperList.postValue(list)
                            else -> bannerList.postValue(list)
                        }
                    }
                }
        }, { it.printStackTrace() })
    }
}
