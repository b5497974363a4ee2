/*
 * Backs a feedback screen with three flows: turning picked image paths into files, fetching an
 * upload token and then uploading images to get their URLs, and submitting the feedback form. Each
 * public method starts a coroutine with launchOnUI and collects a repository flow. onStart posts a
 * loading state, catch posts a message state, and the results go to LiveData fields the view
 * observes. upload receives image URLs as an argument rather than reading uploadUrls, so the
 * caller must pass along what uploadQiNiu posted.
 */
package evteren.mine.ui.feedback.main

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.provider.common.App
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess
import evteren.mine.repository.UploadRepository
import evteren.mine.repository.UserRepository
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

class FeedBackViewModel(
    val userRepository: UserRepository,
    private val uploadRepository: UploadRepository
) : BaseViewModel() {

    /**
     * Holds one File per path, in the order given; building a File does not check that the path
     * exists.
     */
    val problemFiles = UnPeekLiveData<List<File>>()
    val _uiState = UnPeekLiveData<FeedBackUiState>()
    /**
     * Returns the same object as _uiState, so both names observe the same states.
     */
    val uiState get() = _uiState
    val uploadUrls = UnPeekLiveData<List<String>>()

    /**
     * 压缩图片
     */
    fun compressImage(paths: MutableList<String>) {
        launchOnUI {
            // The paths are only wrapped as File objects here, with no change to the images.
            problemFiles.postValue(paths.map { File(it) })
        }
    }

    /**
     * 上传文件
     */
    fun uploadFile(filePaths: MutableList<String>) {
        launchOnUI {
            userRepository.getQiNiuTokenUser().onStart {
                _uiState.postValue(FeedBackUiState(isLoading = true))
            }
                .catch {
                    it.printStackTrace()
                    _uiState.postValue(
                        FeedBackUiState(
                            toastMsg = it.dispatchNetExceptionMsg(App.CONTEXT)
                        )
                    )
                }.collectLatest {
                    // the token from a successful response is used for the upload itself
                    it.doSuccess {
                        // The success data is asserted non-null and used as the token; the upload
                        // runs in its own coroutine rather than inside this collector.
                        uploadQiNiu(filePaths, it!!)
                    }.doError {
                        _uiState.postValue(
                            FeedBackUiState(
                                toastMsg = it
                            )
                        )
                    }
                }
        }
    }

    /**
     * Posts loading again when the upload starts, so the loading state covers both the token
     * request and the upload.
     */
    private fun uploadQiNiu(filePaths: MutableList<String>, token: String) {
        launchOnUI {
            // The fixed string "feedback" is passed as the third argument for every upload from
            // this screen.
            uploadRepository.uploadFile(filePaths, token, "feedback")
                .onStart {
                    _uiState.postValue(FeedBackUiState(isLoading = true))
                }
                .catch {
                    it.printStackTrace()
                    _uiState.postValue(
                        FeedBackUiState(
                            toastMsg = it.dispatchNetExceptionMsg(App.CONTEXT)
                        )
                    )
                }.collectLatest {
                    // Each emitted list of URLs is posted whole, replacing any earlier list.
                    uploadUrls.postValue(it)
                }
        }
    }

    fun upload(
        userId: String?,
        userName: String?,
        userPhone: String?,
        feedbackType: Int,
        feedbackContent: String?,
        imageUrls: List<String>,
        mobileInfo: String?,
        systemVersion: String?,
        softVersion: String?,
        model: String?,
        firmware: String?,
        sn: String?,
        logFile: String? = null
    ) {
        launchOnUI {
            userRepository.uploadFeedBackMsg(
                userId,
                userName,
                userPhone,
                feedbackType,
                feedbackContent,
                imageUrls,
                mobileInfo,
                systemVersion,
                softVersion,
                model,
                firmware,
                sn,
                logFile
            ).onStart {
                _uiState.postValue(FeedBackUiState(isLoading = true))
            }
                .catch {
                    // Failures here set errorMsg from the raw exception message, which may be
                    // null, instead of the toastMsg used by the other two flows.
                    _uiState.postValue(
                        FeedBackUiState(
                            errorMsg = it.message
                        )
                    )
                }.collectLatest {
                    // Only code 200 counts as success; any other code shows the response message
                    // as a toast.
                    if (it.code == 200) {
                        _uiState.postValue(
                            FeedBackUiState(
                                isFeedBackSuccess = true
                            )
                        )
                    } else {
                        _uiState.postValue(
                            FeedBackUiState(
                                toastMsg = it.message
                            )
                        )
                    }
                }
        }
    }
}
