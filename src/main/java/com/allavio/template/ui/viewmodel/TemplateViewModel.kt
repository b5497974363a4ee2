/*
 * Runs the template screens' server and file operations. Group and bulk operations go through
 * request, which collects one repository flow and hands code 200 replies to a success block. Any
 * other reply, or a failure, is posted as an error on uiState. Group changes then call fetchGroups
 * again, so groups follows the server. Cloud copy and rename post a loading state first, then
 * report through uiTemplateState. Local copy and rename work on files and RecentlyUseInfo rows on
 * the IO dispatcher. They report through copySuccess or a CreateTemplateEvent.
 */
package com.allavio.template.ui.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.bean.TemplateNet
import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.provider.event.CreateTemplateEvent
import com.allavio.provider.utils.TemplateHelper
import com.allavio.template.data.bean.Group
import com.allavio.template.data.bean.TemplateLocal
import com.allavio.template.ui.activity.cloudgroup.CloudGroupUiState
import com.allavio.template.ui.activity.cloudgroup.CloudTemplateUiState
import com.allavio.template.ui.activity.cloudgroup.GroupSort
import com.allavio.template.ui.data.repository.TemplateNetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal
import java.io.File

/**
 * The user's templates: cloud groups (list, create, rename, delete, order), moving, deleting,
 * copying and renaming cloud templates, and copying and renaming local ones.
 */
class TemplateViewModel(private val templateNetRepository: TemplateNetRepository) : BaseViewModel() {
    /** Result of a group or move/delete request; success asks the screens to reload. */
    val uiState = UnPeekLiveData<CloudGroupUiState>()
    /**
     * Loading, error, rename and copy results of single cloud-template operations.
     */
    val uiTemplateState = UnPeekLiveData<CloudTemplateUiState>()
    val groups = UnPeekLiveData<List<Group>>()
    /**
     * True when a local copy wrote the file and stored its record. False when the source file is
     * missing, or when the new name would land on the source itself.
     */
    val copySuccess = UnPeekLiveData<Boolean>()
    /** Name of a group just created. */
    val currentGroupName = UnPeekLiveData<String>()
    /** Selected tab of the template screen (0 cloud, 1 local, 2 history). */
    val currentSelectType = UnPeekLiveData<Int>()

    /**
     * Runs one request; a reply with code 200 goes to [success], any other reply or a failure is
     * posted as the error of [uiState].
     */
    private fun <T> request(flow: Flow<BaseResponse<T>>, success: suspend (T?) -> Unit) {
        launchOnUI {
            flow.catch { uiState.postValue(CloudGroupUiState(error = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    // Only code 200 counts as success, and its data may still be null, so each
                    // success block handles null itself. collectLatest cancels an unfinished
                    // success block if the flow emits again.
                    if (it.code == 200) success(it.data) else uiState.postValue(CloudGroupUiState(error = it.message))
                }
        }
    }

    fun fetchGroups() = request(templateNetRepository.getTemplateGroupList()) {
        // A null group list is published as an empty list.
        groups.postValue(it ?: listOf())
    }

    fun createGroup(name: String) = request(templateNetRepository.createTemplateGroup(name)) {
        // The created name is posted before the reload is started, so it reaches observers ahead
        // of the reloaded list.
        currentGroupName.postValue(name)
        fetchGroups()
    }

    fun renameGroup(name: String, groupId: String) = request(templateNetRepository.renameTemplateGroup(name, groupId)) {
        fetchGroups()
    }

    fun deleteGroup(groupId: String) = request(templateNetRepository.deleteTemplateGroup(groupId)) {
        fetchGroups()
    }

    fun updateGroupOrder(list: List<GroupSort>) = request(templateNetRepository.updateTemplateGroupOrder(list)) {
        // Order changes, moves and deletions do not reload groups here. They only post success on
        // uiState.
        uiState.postValue(CloudGroupUiState(success = true))
    }

    fun moveTemplateToGroup(ids: String, groupId: String) = request(templateNetRepository.moveTemplateToGroup(ids, groupId)) {
        uiState.postValue(CloudGroupUiState(success = true))
    }

    /**
     * Sends the same request as moveTemplateToGroup.
     */
    fun moveTemplates(ids: String, groupId: String) = moveTemplateToGroup(ids, groupId)

    /** @param ids template ids, comma separated */
    fun deleteTemplates(ids: String) = request(templateNetRepository.deleteTemplates(ids)) {
        uiState.postValue(CloudGroupUiState(success = true))
    }

    /**
     * Copies a cloud template under a new name into the group; the copy is kept as a recently
     * used label.
     */
    fun copyTemplateInfo(id: String, groupId: String, remark: String, newName: String) {
        // Loading is posted before the coroutine is launched, so it always comes before that
        // request's result or error.
        uiTemplateState.postValue(CloudTemplateUiState(loading = true))
        launchOnUI {
            templateNetRepository.copyTemplateInfo(id, groupId, newName, remark)
                .catch { uiTemplateState.postValue(CloudTemplateUiState(error = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    val copy = it.data
                    // A 200 reply without data counts as an error and carries the reply's message.
                    if (it.code != 200 || copy == null) {
                        uiTemplateState.postValue(CloudTemplateUiState(error = it.message))
                        return@collectLatest
                    }
                    val info = RecentlyUseInfo()
                    info.name = copy.name
                    // This class writes dataType 2 for cloud copies and 1 for local copies.
                    info.dataType = 2
                    info.url = copy.file_web
                    info.imageUrl = copy.image_address
                    info.width = copy.width
                    info.height = copy.height
                    info.templateId = copy.id.toString()
                    // Besides the picked fields, the whole reply data is kept as JSON.
                    info.data = GsonUtils.toJson(copy)
                    info.updateTime = System.currentTimeMillis()
                    // The row is saved on the IO dispatcher before success is posted, so
                    // addUseInfo refers to a record that is already stored.
                    withContext(Dispatchers.IO) { info.save() }
                    uiTemplateState.postValue(CloudTemplateUiState(success = true, addUseInfo = info))
                }
        }
    }

    /**
     * Copies the cloud template whose server record is [data] (JSON) under [newName].
     */
    fun copyTemplate(newName: String, data: String) {
        // A null parse result returns at once: no request is made and no state is posted.
        val info = GsonUtils.fromJson(data, TemplateInfoNew::class.java) ?: return
        // The template's parent_id becomes the target group, and its remark is carried over to the
        // copy.
        copyTemplateInfo(info.id.toString(), info.parent_id.toString(), info.remark, newName)
    }

    fun renameCloudTemplate(templateNet: TemplateNet, newName: String) {
        uiTemplateState.postValue(CloudTemplateUiState(loading = true))
        launchOnUI {
            // A null templateId is sent as an empty string rather than skipped.
            templateNetRepository.renameTemplateInfo(templateNet.templateId ?: "", newName)
                .catch { uiTemplateState.postValue(CloudTemplateUiState(error = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    if (it.code == 200) {
                        uiTemplateState.postValue(CloudTemplateUiState(rename = true))
                    } else {
                        uiTemplateState.postValue(CloudTemplateUiState(error = it.message))
                    }
                }
        }
    }

    /**
     * Copies a local template file and its preview under [newName] beside the originals, and
     * keeps the copy as a recently used label.
     */
    fun copyTemplateLocal(filePath: String, imgPath: String, newName: String, width: Float, height: Float) {
        launchOnUI {
            val copied = withContext(Dispatchers.IO) {
                val file = File(filePath)
                if (!file.exists()) return@withContext false
                // The suffix runs from the last dot. For a name with no dot, lastIndexOf gives -1,
                // which is clamped to 0, so the whole name becomes the suffix. For example,
                // "label.lbl" copied as "copy" gives "copy.lbl", while a file named "label" gives
                // "copylabel".
                val suffix = file.name.substring(file.name.lastIndexOf('.').coerceAtLeast(0))
                val newFile = File(file.parentFile, newName + suffix)
                // When newName equals the current base name the copy would target the source file
                // itself. That case returns false and writes nothing.
                if (newFile.absolutePath == file.absolutePath) return@withContext false
                // An existing file with the new name is overwritten.
                file.copyTo(newFile, true)
                val image = File(imgPath)
                // The preview copy is named newName with no suffix, whatever the original image
                // was called. A missing preview is skipped and does not fail the copy.
                val newImage = File(image.parentFile, newName)
                if (image.exists()) image.copyTo(newImage, true)
                val info = RecentlyUseInfo()
                info.name = newName
                info.dataType = 1
                info.url = newFile.absolutePath
                info.localUrl = newFile.name
                info.imageUrl = newImage.absolutePath
                info.localImageUrl = newImage.name
                info.width = width
                info.height = height
                info.updateTime = System.currentTimeMillis()
                // The block returns the result of save(), so copySuccess tells whether the record
                // was stored.
                info.save()
            }
            copySuccess.postValue(copied)
        }
    }

    /**
     * Renames a local template: the label name inside the file, the file, its preview and the
     * recently used records that point at it.
     */
    fun renameTemplateLocal(templateLocal: TemplateLocal, newName: String) {
        launchOnUI {
            val renamed = withContext(Dispatchers.IO) {
                val file = File(templateLocal.filePath)
                // A template that cannot be analysed returns false before anything is written.
                val label = TemplateHelper.getInstance().analyse(file) ?: return@withContext false
                label.fileInfo.labelName = newName
                val dir = file.parent + File.separator
                val suffix = file.name.substring(file.name.lastIndexOf('.').coerceAtLeast(0))
                // The label is written again under the new name, in the same folder and with the
                // old suffix. Success is judged only by whether that new file exists afterwards.
                TemplateHelper.getInstance().create(label, newName, dir, suffix)
                val newPath = dir + newName + suffix
                if (!File(newPath).exists()) return@withContext false
                // The old file is deleted only when the path changed. Renaming to the same name
                // keeps the rewritten file.
                if (newPath != file.absolutePath) file.delete()
                val image = File(templateLocal.imgPath)
                val newImage = File(image.parentFile, newName)
                // The result of the preview rename is not checked. The records get the new image
                // path either way.
                image.renameTo(newImage)
                // Records are matched on the old path from templateLocal, not on the new one.
                LitePal.where("url = ?", templateLocal.filePath).find(RecentlyUseInfo::class.java).forEach {
                    it.name = newName
                    it.url = newPath
                    it.localUrl = File(newPath).name
                    it.imageUrl = newImage.absolutePath
                    it.localImageUrl = newImage.name
                    it.save()
                }
                true
            }
            // Only a successful rename posts CreateTemplateEvent. A failure posts nothing.
            if (renamed) EventBus.getDefault().post(CreateTemplateEvent())
        }
    }
}
