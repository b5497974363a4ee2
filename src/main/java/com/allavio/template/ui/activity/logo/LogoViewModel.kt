/*
 * Loads the icon categories, and the icons of one category, from UserRepository inside launchOnUI.
 * Each reply goes to a response handler and each thrown error to an error handler. Callers outside
 * the module read results from uiState.
 */
package com.allavio.template.ui.activity.logo

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import evteren.mine.repository.UserRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * The icon library: its categories and the icons of one category.
 */
class LogoViewModel(private val userRepository: UserRepository) : BaseViewModel() {
    /**
     * Marked internal so that code in this module can post to it. Other code sees it only through
     * uiState, typed as the read-only ProtectedUnPeekLiveData.
     */
    internal val _uiState = UnPeekLiveData<LogoUiState>()
    val uiState: ProtectedUnPeekLiveData<LogoUiState>
        get() = _uiState

    /**
     * An error thrown by the flow goes to the error handler and ends that collection, with no
     * retry.
     */
    fun getLogoGroup() {
        launchOnUI {
            userRepository.getLogoGroup()
                .catch { handleLogoGroupError(this, it) }
                .collectLatest { handleLogoGroupResponse(it) }
        }
    }

    /**
     * search may be null, and it is passed to the repository unchanged.
     */
    fun getLogoList(id: String, search: String?) {
        launchOnUI {
            userRepository.getLogoList(id, search)
                .catch { handleLogoListError(this, it) }
                .collectLatest { handleLogoListResponse(it) }
        }
    }
}
