package evteren.mine.ui.cloud.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.evbelor.lib.mvvm.util.StateEvent
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.provider.common.App
import evteren.mine.data.bean.CloudDataItem
import evteren.mine.data.bean.CloudFileItem
import evteren.mine.data.repository.CloudRepository
import evteren.mine.data.repository.deleteFileFlow
import evteren.mine.data.repository.editFileFlow
import evteren.mine.data.repository.getListFlow
import evteren.mine.data.repository.moveFilesFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/**
 * The files of one cloud folder (tid): rename, move, delete, choose in edit mode (select 2 chosen,
 * 1 not, 0 out of edit mode). After a change the folder's files are loaded again.
 */
class CloudManagerViewModel(private val cloudRepository: CloudRepository) : BaseViewModel() {

    private val _uiState = MutableLiveData<CloudManagerUiState>()
    val uiState: LiveData<CloudManagerUiState> get() = _uiState

    val list = UnPeekLiveData<List<CloudFileItem>>()
    /** All folders, for choosing where to move files. */
    val folderList = UnPeekLiveData<List<CloudDataItem>>()
    val showEdit = UnPeekLiveData<Boolean>()
    val showSelectEdit = UnPeekLiveData<Boolean>()
    val canRename = UnPeekLiveData<Boolean>()
    val canDelete = UnPeekLiveData<Boolean>()
    val selectAll = UnPeekLiveData<Boolean>()

    /** The folder shown. */
    var tid: String = ""

    /** The chosen files. */
    val selectFiles: List<CloudFileItem>
        get() = list.value?.filter { it.select == 2 } ?: emptyList()

    fun getCloudList(userId: String, type: String, order: String) {
        launchOnUI {
            cloudRepository.getListFlow(userId, type, order)
                .onStart { _uiState.postValue(CloudManagerUiState(showLoad = true)) }
                .catch { _uiState.postValue(CloudManagerUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    _uiState.postValue(CloudManagerUiState())
                    if (it.code == 200) folderList.postValue(it.data ?: emptyList())
                    else _uiState.postValue(CloudManagerUiState(errorMsg = it.message))
                }
        }
    }

    /** Deletes the file id, or the chosen files when id is empty. */
    fun deleteFile(userId: String, id: String, tid: String) {
        val ids = id.ifEmpty { selectFiles.joinToString(",") { it.id } }
        if (ids.isEmpty()) return
        launchOnUI {
            cloudRepository.deleteFileFlow(userId, ids, tid)
                .onStart { _uiState.postValue(CloudManagerUiState(showLoad = true)) }
                .catch { _uiState.postValue(CloudManagerUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest { done(userId, tid, it.code, it.message) }
        }
    }

    /**
     * Renames a file. Called as (tid, name, id) for the file menu and as (id, name, "") for the
     * chosen file, whose folder is the one shown.
     */
    fun editFile(userId: String, tid: String, name: String, id: String) {
        val fileId = id.ifEmpty { tid }
        val folder = if (id.isEmpty()) this.tid else tid
        launchOnUI {
            cloudRepository.editFileFlow(userId, name, folder, fileId)
                .onStart { _uiState.postValue(CloudManagerUiState(showLoad = true)) }
                .catch { _uiState.postValue(CloudManagerUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest { done(userId, folder, it.code, it.message) }
        }
    }

    /** Moves the chosen files into the folder targetTid, then loads the folder fromTid again. */
    fun moveFile(userId: String, targetTid: String, fromTid: String = tid) {
        val ids = selectFiles.joinToString(",") { it.id }
        if (ids.isEmpty()) return
        launchOnUI {
            cloudRepository.moveFilesFlow(userId, targetTid, ids)
                .onStart { _uiState.postValue(CloudManagerUiState(showLoad = true)) }
                .catch { _uiState.postValue(CloudManagerUiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest { done(userId, fromTid, it.code, it.message) }
        }
    }

    private suspend fun done(userId: String, folder: String, code: Int, message: String?) {
        if (code != 200) {
            _uiState.postValue(CloudManagerUiState(errorMsg = message))
            return
        }
        // The folder's files come with the folder list.
        cloudRepository.getListFlow(userId, "0", "name desc")
            .catch { it.printStackTrace() }
            .collectLatest { response ->
                response.data?.firstOrNull { it.id == folder }?.let { list.postValue(it.data) }
            }
        App.cloudSpaceUpdateNotify.postValue(StateEvent(true))
        _uiState.postValue(CloudManagerUiState(toastMsg = message ?: ""))
    }

    fun showEditState() {
        setAll(1)
        canRename.postValue(false)
        canDelete.postValue(false)
    }

    fun hideEditState() {
        setAll(0)
    }

    fun selectAllState() {
        setAll(2)
        changeRenameState()
        changeDeleteState()
    }

    fun reverseSelectAllState() {
        setAll(1)
        changeRenameState()
        changeDeleteState()
    }

    /** Rename works on exactly one chosen file. */
    fun changeRenameState() {
        canRename.postValue(selectFiles.size == 1)
    }

    fun changeDeleteState() {
        canDelete.postValue(selectFiles.isNotEmpty())
    }

    private fun setAll(select: Int) {
        list.value?.let { items ->
            items.forEach { it.select = select }
            list.postValue(items)
        }
    }
}

data class CloudManagerUiState(
    val showLoad: Boolean = false,
    val errorMsg: String? = null,
    val toastMsg: String? = null
)
