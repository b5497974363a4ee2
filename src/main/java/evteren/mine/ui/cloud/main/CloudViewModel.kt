/*
 * Keeps the cloud drive's folder list and the edit-mode flags the screen binds to, and runs the
 * drive's requests, posting progress and errors to uiState. Create, rename and delete pass their
 * flows to handlers in this package, which write back through the internal _uiState and refresh.
 * Uploading has two steps: a storage token is fetched, then the files are sent with it. The
 * results arrive in uploadUrls or parseUrls, and saveFilePath then stores the addresses in a
 * folder. Edit mode rewrites every item's select value and recomputes canRename and canDelete from
 * the list.
 */
package evteren.mine.ui.cloud.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.QiNiuToken
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess
import evteren.mine.data.bean.CloudDataItem
import evteren.mine.data.repository.CloudRepository
import evteren.mine.data.repository.addCatalogueFlow
import evteren.mine.data.repository.addFilesFlow
import evteren.mine.data.repository.deleteCatalogueFlow
import evteren.mine.data.repository.editCatalogueFlow
import evteren.mine.data.repository.getListFlow
import evteren.mine.repository.UploadRepository
import evteren.mine.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/**
 * The cloud drive's folder list: load, create, rename, delete, choose in edit mode (select 2
 * chosen, 1 not, 0 out of edit mode), and upload files into a folder. Replies go through the handler files beside it.
 */
class CloudViewModel(
    private val cloudRepository: CloudRepository,
    private val userRepository: UserRepository,
    private val uploadRepository: UploadRepository
) : BaseViewModel() {

    /**
     * Internal so the handler functions and classes beside it can post states.
     */
    internal val _uiState = UnPeekLiveData<CloudUiState>()
    val uiState: UnPeekLiveData<CloudUiState> get() = _uiState

    /**
     * setAll changes the items in place and posts the same list object again to notify observers.
     */
    val list = UnPeekLiveData<MutableList<CloudDataItem>>()
    val showEdit = UnPeekLiveData<Boolean>()
    val showSelectEdit = UnPeekLiveData<Boolean>()
    val canRename = UnPeekLiveData<Boolean>()
    val canDelete = UnPeekLiveData<Boolean>()
    val selectAll = UnPeekLiveData<Boolean>()
    val selectAllText = UnPeekLiveData<Boolean>()
    /**
     * The create and rename success handlers post true here so the screen loads the list again.
     */
    val refresh = UnPeekLiveData<Boolean>()
    /** Addresses of files just uploaded, to be saved into the chosen folder. */
    val uploadUrls = UnPeekLiveData<List<String>>()
    /** Addresses of spreadsheets uploaded for parsing. */
    val parseUrls = UnPeekLiveData<List<String>>()

    fun getCloudList(userId: String, type: String, order: String) {
        launchOnUI {
            cloudRepository.getListFlow(userId, type, order)
                .onStart { _uiState.postValue(CloudUiState(true)) }
                .catch { _uiState.postValue(CloudUiState(false, errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    // Only code 200 counts as success. Any other code shows the reply's message
                    // and leaves the list as it was.
                    if (it.code == 200) {
                        // A null body becomes an empty list, so observers always receive a list on
                        // success.
                        list.postValue(it.data?.toMutableList() ?: mutableListOf())
                        _uiState.postValue(CloudUiState(false))
                    } else {
                        _uiState.postValue(CloudUiState(false, errorMsg = it.message))
                    }
                }
        }
    }

    fun addCatalogue(userId: String, name: String) {
        launchOnUI {
            cloudRepository.addCatalogueFlow(userId, name)
                .catch(AddCatalogueErrorHandler(this@CloudViewModel))
                .collectLatest(AddCatalogueResponseHandler(this@CloudViewModel))
        }
    }

    fun editCatalogue(userId: String, name: String, id: String) {
        launchOnUI {
            cloudRepository.editCatalogueFlow(userId, name, id)
                .catch(EditCatalogueErrorHandler(this@CloudViewModel))
                .collectLatest(EditCatalogueResponseHandler(this@CloudViewModel))
        }
    }

    fun deleteCatalogue(userId: String, id: String) {
        launchOnUI {
            // The repository takes the id first and userId second, the reverse of the other calls
            // here.
            cloudRepository.deleteCatalogueFlow(id, userId)
                .catch(DeleteCatalogueErrorHandler(this@CloudViewModel))
                .collectLatest(DeleteCatalogueResponseHandler(this@CloudViewModel))
        }
    }

    fun deleteSelectCatalogue(userId: String, ids: String) {
        launchOnUI {
            // ids carries several folder ids in one string and goes through the same delete call
            // as a single id.
            cloudRepository.deleteCatalogueFlow(ids, userId)
                .catch(DeleteSelectCatalogueErrorHandler(this@CloudViewModel))
                .collectLatest(DeleteSelectCatalogueResponseHandler(this@CloudViewModel))
        }
    }

    fun getConfiguration() {
        launchOnUI {
            // A thrown error is only printed, and an error reply posts nothing, because only
            // doSuccess is handled.
            userRepository.getConfiguration().catch { it.printStackTrace() }.collectLatest {
                it.doSuccess { config -> _uiState.postValue(CloudUiState(configuration = config)) }
            }
        }
    }

    /** Uploads local files; their addresses arrive in uploadUrls. */
    fun uploadFile(filePaths: List<String>, fileList: List<CloudDataItem>) {
        // fileList is not used here; it is only passed on with the token to uploadFileToken.
        launchOnUI {
            userRepository.getQiNiuTokenHm()
                .onStart { _uiState.postValue(CloudUiState(true)) }
                .catch { uploadFileError(this@CloudViewModel, it) }
                .collectLatest {
                    it.doSuccess { token ->
                        if (token != null) uploadFileToken(this@CloudViewModel, filePaths, fileList, token)
                    }.doError { msg -> uploadFileMessage(this@CloudViewModel, msg) }
                }
        }
    }

    fun uploadQiNiu(filePaths: List<String>, qiNiuToken: QiNiuToken, fileList: List<CloudDataItem>) {
        launchOnUI {
            uploadRepository.uploadFile(filePaths, qiNiuToken)
                .catch { uploadFileError(this@CloudViewModel, it) }
                .collectLatest { uploadUrls.postValue(it) }
        }
    }

    /** Saves uploaded addresses as files of the folder tid. */
    fun saveFilePath(tid: String, urlsPath: List<String>) {
        launchOnUI {
            // Files are saved under the current App.userId rather than a user passed in.
            cloudRepository.addFilesFlow(urlsPath, App.userId, tid)
                .catch { uploadFileError(this@CloudViewModel, it) }
                .collectLatest { saveFilePathResult(this@CloudViewModel, it) }
        }
    }

    /** Uploads spreadsheets; their addresses arrive in parseUrls. */
    fun uploadExcelFile(filePaths: List<String>) {
        launchOnUI {
            userRepository.getQiNiuTokenHm()
                .onStart { _uiState.postValue(CloudUiState(true)) }
                .catch { uploadExcelFileError(this@CloudViewModel, it) }
                .collectLatest { uploadExcelFileResponse(this@CloudViewModel, filePaths, it) }
        }
    }

    fun uploadExcelQiNiu(filePaths: List<String>, qiNiuToken: QiNiuToken) {
        launchOnUI {
            uploadRepository.uploadFile(filePaths, qiNiuToken)
                .catch { uploadExcelQiNiuError(this@CloudViewModel, it) }
                .collectLatest {
                    // Loading is turned off before the addresses are handed on for parsing.
                    _uiState.postValue(CloudUiState(false))
                    uploadExcelQiNiuParseUrls(this@CloudViewModel, it)
                }
        }
    }

    fun showEditState() {
        // Entering edit mode unchooses every folder, so rename and delete start disabled.
        setAll(1)
        canRename.postValue(false)
        canDelete.postValue(false)
    }

    fun hideEditState() {
        setAll(0)
    }

    fun selectAllState() {
        // Chooses every folder. With all of them chosen, changeDeleteState turns delete off
        // because no folder would remain.
        setAll(2)
        changeRenameState()
        changeDeleteState()
    }

    fun reverseSelectAllState() {
        setAll(1)
        changeRenameState()
        changeDeleteState()
    }

    /** Rename works on exactly one chosen folder. */
    fun changeRenameState() {
        // A null list gives null, which is not 1, so the result is false. For example, select
        // values 2, 1, 2 give a count of 2 and rename is off.
        canRename.postValue(list.value?.count { it.select == 2 } == 1)
    }

    /** Delete needs a chosen folder, and at least one folder must stay. */
    fun changeDeleteState() {
        // Delete is off while no list has loaded.
        val items = list.value ?: return canDelete.postValue(false)
        val chosen = items.count { it.select == 2 }
        // For example, 3 folders with 1 chosen give true, and 3 of 3 chosen give false.
        canDelete.postValue(chosen > 0 && chosen < items.size)
    }

    /**
     * Does nothing before the list has loaded. postValue delivers later, but the items are already
     * changed in place in the same object, so the rename and delete checks called right after this
     * see the new values.
     */
    private fun setAll(select: Int) {
        list.value?.let { items ->
            items.forEach { it.select = select }
            list.postValue(items)
        }
    }
}

/**
 * On a created folder: report, and load the list again.
 */
internal fun addCatalogueSuccess(
    model: CloudViewModel,
    response: BaseResponse<List<CloudDataItem>>
): suspend CoroutineScope.(List<CloudDataItem>?) -> Unit = {
    model._uiState.postValue(CloudUiState(successMsg = response.message))
    model.refresh.postValue(true)
}

/**
 * On a renamed folder: report, and load the list again.
 */
internal fun editCatalogueSuccess(
    model: CloudViewModel,
    response: BaseResponse<List<CloudDataItem>>
): suspend CoroutineScope.(List<CloudDataItem>?) -> Unit = {
    model._uiState.postValue(CloudUiState(successMsg = response.message))
    model.refresh.postValue(true)
}
