/*
 * Fetches the user's cloud pictures and posts them to list. A code-200 response yields its
 * non-null items. Any other code, a null body or an exception in the flow yields an empty list, so
 * the picker gets an answer in each of these cases.
 */
package com.allavio.edit.ui.viewmodel

import com.allavio.edit.data.bean.CloudFileItem
import com.allavio.edit.data.repository.EditCloudRepository
import com.allavio.edit.data.repository.getImageList
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.lib.mvvm.data.response.doSuccess
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * The pictures of the user's cloud drive, for inserting one into the label.
 */
class ImageViewModel(private val repository: EditCloudRepository) : BaseViewModel() {
    /**
     * An UnPeekLiveData, so a value posted before an observer subscribes is not replayed to that
     * observer later.
     */
    val list = UnPeekLiveData<List<CloudFileItem>>()

    fun getImageList(userId: String) {
        launch({
            flow<BaseResponse<List<CloudFileItem?>?>> { getImageList(userId, repository) }
                .catch {
                    it.printStackTrace()
                    list.postValue(emptyList())
                }
                .collect { response ->
                    list.postValue(if (response.code == 200) response.data?.filterNotNull() ?: emptyList() else emptyList())
                }
        }, { it.printStackTrace() })
    }
}
