/*
 * Requests a share code for one template and publishes it on passWord. A thrown failure, an error
 * reply and a success reply without a code all post an empty string. An error reply that has a
 * message also shows that message as a short toast.
 */
package com.allavio.template.ui.viewmodel

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.data.response.doError
import com.evbelor.lib.mvvm.data.response.doSuccess
import com.hjq.toast.Toaster
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.template.ui.data.repository.TemplateNetRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * Asks the server for a share code of a template. An empty value means the request failed.
 */
class TemplateShareViewModel(private val templateNetRepository: TemplateNetRepository) : BaseViewModel() {
    val passWord = UnPeekLiveData<String>()

    /**
     * @param time days the share stays valid
     */
    fun getSharePassWord(userId: String, time: String, templateId: String) {
        launchOnUI {
            templateNetRepository.shareTemplate(userId, time, templateId)
                .catch {
                    it.printStackTrace()
                    passWord.postValue("")
                }
                .collectLatest { response ->
                    response.doSuccess {
                        // The code is read from senhaString. Null reply data or a null code both
                        // give an empty string.
                        passWord.postValue(it?.senhaString ?: "")
                    }.doError {
                        it?.let { msg -> Toaster.showShort(msg) }
                        passWord.postValue("")
                    }
                }
        }
    }
}
