/*
 * Shows the user's cloud folders in a list, where they can open a folder, rename, delete or create
 * folders, and upload images or documents into a chosen folder. The activity keeps no list of its
 * own: it calls CloudViewModel and reacts to its LiveData, and it reloads the list whenever
 * refresh turns true or the activity restarts. Each item has a select value, where 2 means chosen
 * and 1 means not chosen; edit mode toggles it, and deleteFiles and renameFolder read it. An
 * upload starts in the image picker or the file launcher, goes to FileOperationDialog where the
 * user picks a folder, and ends in the uploadUrls observer, which saves the uploaded paths under
 * the stored uid.
 */
package evteren.mine.ui.cloud.main

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.ContentResolver
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.constant.MemoryConstants
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.util.PictureSelectorStyleUtils
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.allavio.base.data.bean.Configuration
import com.allavio.base.ui.widget.KAlertView
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.FileUtils
import com.allavio.base.utils.GsonUtil
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.base.utils.permission.PermissionInterceptor
import com.allavio.base.utils.permission.PermissionNameConvert
import com.allavio.event.BuriedPointUtils
import com.allavio.print.ui.activity.PDFMainActivity
import com.allavio.provider.provider.IUserProvider
import com.allavio.provider.utils.GlideEngine
import com.allavio.provider.widget.GTipDialog
import com.allavio.provider.widget.UInputPopup
import com.allavio.provider.widget.ZTipDialog
import hprt.com.evteren.BR
import hprt.com.evteren.R
import evteren.mine.adapter.CloudAdapter
import evteren.mine.data.bean.CloudDataItem
import evteren.mine.data.bean.CloudFileItem
import evteren.mine.widget.FileOperationDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executors
import java.util.function.Consumer

@Route(path = "/UserModule/CloudActivity")
class CloudActivity : BaseActivity() {

    private lateinit var adapter: CloudAdapter

    /**
     * Koin supplies the view model. The layout binds to it as BR.vm, so it is the single source of
     * state for both the screen and this code.
     */
    private val state: CloudViewModel by viewModel()

    /**
     * Puts every edit flag back to hidden or disabled. This also runs after each successMsg, so a
     * finished rename, delete or create always leaves edit mode.
     */
    override fun initViewModel() {
        state.canDelete.postValue(false)
        state.canRename.postValue(false)
        state.showEdit.postValue(false)
        state.showSelectEdit.postValue(false)
    }

    /**
     * The list adapter is created here, not in initView, because the binding config must get the
     * same instance that initView later wires click handlers to.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        adapter = CloudAdapter(this)
        // A folder's own operation button opens the rename/delete sheet for that single folder,
        // separate from multi-select edit mode.
        adapter.setFolderClick(object : CloudAdapter.OnItemFolderClick {
            override fun onClick(item: CloudDataItem) {
                showSelectOperation(item)
            }

        })
        return DataBindingConfig(R.layout.user_cloud_activity, BR.vm, state)
            .addBindingParam(BR.adapter, adapter)
            .addBindingParam(BR.click, ClickProxy())
    }

    override fun initView() {
        // The second argument is false, so the bar is set up for the activity itself and not for a
        // fragment.
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarColor(R.color.BaseColorWhite)
        immersionBar.statusBarDarkFont(true) //修改状态栏文字颜色
        immersionBar.init()

        BuriedPointUtils.mineCloudData()

        val toolbar = findViewById<Toolbar>(R.id.tbTitle)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // This only reveals the small menu; the menu items below then decide between edit mode and
        // a new folder.
        findViewById<View>(R.id.ivOpe).clickWithTrigger {
            state.showSelectEdit.postValue(true)
        }
        // userId is lateinit and every view-model call passes it, so it has to be set here, before
        // the first getCloudList call at the end of this method.
        userId = ARouter.getInstance().navigation(IUserProvider::class.java)!!.readUserInfo()!!.userId
        val cloudStrList = mutableListOf(getString(R.string.base_edit), getString(R.string.base_new_fold))
        val cloudMoreAdapter = FoldMenuAdapter(cloudStrList)
        // Positions follow cloudStrList: 0 is edit and 1 is new folder.
        cloudMoreAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    // Entering edit mode again while already in it is ignored, so the selections
                    // already made are kept.
                    if (state.showEdit.value == false) {
                        state.showSelectEdit.postValue(false)
                        state.showEdit.postValue(true)
                        state.showEditState()
                        adapter.notifyDataSetChanged()
                    }
                }

                1 -> {
                    // The dialog is a single lazy instance shared with the rename paths, so each
                    // use sets its title, text and buttons again.
                    mInputDialog
                        .titleMsg(R.string.base_new_fold)
                        .inputMsg("")
                        .operationL(R.string.base_cancel)
                        .operationR(R.string.base_confirm) {
                            state.addCatalogue(userId, it)
                            state.showSelectEdit.postValue(false)
                        }.show()
                }
            }
        }
        findViewById<RecyclerView>(R.id.user_rv_cloud_more).adapter = cloudMoreAdapter
        // Outside edit mode a tap opens the folder, which is passed to the next screen as a JSON
        // string. Inside edit mode the tap toggles the item's selection instead.
        adapter.setOnItemClickListener { _, item, position ->
            if (state.showEdit.value == false) {
                ARouter.getInstance().build("/UserModule/CloudManagerActivity").withString(
                    "cloud_item",
                    GsonUtil.getInstance().toJson(item)
                ).navigation()
            } else {
                // Toggling means 1 becomes 2 and any other value becomes 1, so an item starting at
                // 0 becomes unselected (1) on its first tap.
                if (item.select == 1) {
                    item.select = 2
                } else {
                    item.select = 1
                }
                // The rename and delete buttons are enabled again from the new selection each
                // time, and the view model decides how many selected items each one allows.
                state.changeRenameState()
                state.changeDeleteState()
                adapter.notifyItemChanged(position)
            }
        }
        // The arguments are a parent id of "0" and a "name desc" sort; every reload in this class
        // uses the same values.
        state.getCloudList(userId, "0", "name desc")
    }

    override fun startObserve() {
        // selectAll is set to true only by topSelectAll when it selects everything, so this hint
        // shows up when the user is about to select every folder for deletion.
        state.selectAll.observeSticky(this, Observer {
            if (it) {
                Toaster.showLong(getString(R.string.user_delete_retain_one_tip))
            }
        })

        // A single UI state object carries loading, error, configuration and success at once, so
        // each part is checked on its own and more than one can act in the same update.
        state.uiState.observeSticky(this, Observer {
            if (!it.showLoad) {
                mProgressDialog.hideLoading()
            }
            it.errorMsg?.let {
                mTipDialog.tipMsg(it)
                    .operation(R.string.base_i_know)
                    .show()
            }
            // The cached configuration holds the limits for image size and file size. Until it
            // arrives, onSelectImages does nothing and uploadFile falls back to 200.
            it.configuration?.let {
               configuration = it
            }

            it.successMsg?.let {
                Toaster.showShort(it)
                initViewModel()
            }

        })
        // The view model sets refresh after a change on the server, and this reloads the list with
        // the same arguments as the first load.
        state.refresh.observeSticky(this, Observer {
            if (it) {
                state.getCloudList(userId, "0", "name desc")
            }
        })

        // uid is set only in the upload dialog's onUpload, so uploaded URLs are saved into the
        // folder the user chose there. If uid is still null, the URLs are dropped.
        state.uploadUrls.observeSticky(this, Observer {
            //上传文件
            if (it.isNotEmpty()) {
                uid?.let { folderId ->
                    state.saveFilePath(folderId, urlsPath = it)
                }
            }
        })

        //拉取配置信息
        state.getConfiguration()
    }

    /**
     * Opens the two-item sheet built in mAlertDialog. Position 0 renames and position 1 deletes,
     * matching the order of its titles and icons.
     */
    fun showSelectOperation(item: CloudDataItem) {
        mAlertDialog.setOnOperationListener { position ->
            when (position) {
                0 -> {
                    var folderName: String = item.name
                    // A folder whose stored name equals this fixed literal is shown with the
                    // localized base_text_default string, so the rename box starts with the text
                    // the user sees.
                    folderName = if (item.name == "默认") {
                        binding.root.resources.getString(R.string.base_text_default)
                    } else {
                        item.name
                    }
                    mInputDialog.titleMsg(R.string.base_rename)
                        .inputMsg(folderName)
                        .operationL(R.string.base_cancel)
                        .operationR(R.string.base_confirm) {
                            state.editCatalogue(userId, it, item.id.toString())
                        }.show()
                }

                1 -> {
                    GTipDialog(this)
                        .tipTitle(R.string.base_warning)
                        .tipMsg(R.string.user_tip_delete_folder)
                        .cancelText(R.string.base_cancel)
                        .confirmText(R.string.base_confirm)
                        .confirmClick {
                            state.deleteCatalogue(userId, item.id.toString())
                            it.dismiss()
                        }.show()
                }
            }
        }.showDialog()
    }

    /**
     * Builds a comma-separated list of the ids of every item whose select is 2 and sends them in a
     * single delete request.
     */
    fun deleteFiles() {
        val sbIds = StringBuilder()
        var count = 0

        val addList = mutableListOf<CloudDataItem>()

        state.list.value!!.forEach {
            if (it.select == 2) {
                sbIds.append(it.id)
                sbIds.append(",")
                count++
            } else {
                addList.add(it)
            }
        }

        var idStr = sbIds.toString()
        // With no selection nothing is sent, and this check also keeps the last-character lookup
        // off an empty string. For example, chosen ids 5 and 9 give "5,9,", which is trimmed to
        // "5,9".
        if (count > 0) {
            if (idStr[idStr.length - 1] == ',') {
                idStr = idStr.substring(0, idStr.length - 1)
            }
            state.deleteSelectCatalogue(userId, idStr)
        }
    }

    /**
     * Reloads on return from another screen, such as the folder detail page, so changes made there
     * show up in this list.
     */
    override fun onRestart() {
        super.onRestart()
        state.getCloudList(userId, "0", "name desc")
    }


    /**
     * The picker allows up to nine items in multiple-selection mode, shown three per row, and
     * returns them through onSelectImages.
     */
    private fun selectPicture() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.getMimeType(""))
            .setImageEngine(GlideEngine.createEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(9)
            .setImageSpanCount(3)
            .setSelectorUIStyle(PictureSelectorStyleUtils.getPictureSelectorStyle())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.size > 0) {
                        onSelectImages(result)
                    } else {
                        Toaster.showShort(getString(R.string.edit_get_img_error))
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Handles the document picker. It turns the URI into a local path, accepts only extensions
     * found in PDFMainActivity.FILE_TYPES, copies the file into the share/upload folder under the
     * app's root files directory, and then opens the folder chooser with that copy.
     */
    val launcher: ActivityResultLauncher<String> = registerForActivityResult(FilePickContract()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                getFilePathFromUri(uri) { filePath ->
                    // 在这里处理文件路径（例如，显示、上传等）
                    if (filePath != null && filePath.isNotEmpty()) {
                        // The check is a plain suffix match on the path, so a file ending in any
                        // listed extension passes and every other file is rejected with a toast.
                        val type = PDFMainActivity.FILE_TYPES.firstOrNull { format ->
                            filePath.endsWith(format)
                        }
                        if (type == null) {
                            Toaster.showShort(getString(R.string.base_file_ext_not_fit))
                            return@getFilePathFromUri
                        }
                        Log.d("File Path", filePath)
                        val srcFile = File(filePath)
                        // If the resolved path no longer exists, the result is ignored and no
                        // message is shown.
                        if (srcFile.exists()) {
                            val fromFile = File(
                                AppUtils.getRootFilesDir(
                                    "share/upload"
                                ).absolutePath, srcFile.name
                            )
                            if (FileUtils.copyFile(
                                    filePath,
                                    fromFile.absolutePath
                                )
                            ) {

                                showFileOperationDialog(listOf(fromFile.absolutePath))
                            } else {
                                Toaster.showShort("文件复制失败")
                            }
                        }
                    } else {
                        Toaster.showShort(R.string.edit_excel_data_is_null)
                    }
                }
            }
        }
    }

    /**
     * Runs the copy on a new single-thread executor so the main thread is not blocked, and
     * delivers the path on the UI thread. Calling shutdown right after execute lets the task
     * already queued finish while refusing any new work.
     */
    private fun getFilePathFromUri(uri: Uri, callback: Consumer<String?>) {
        val executor = Executors.newSingleThreadExecutor()

        executor.execute {
            var filePath: String? = null
            when (uri.scheme) {
                ContentResolver.SCHEME_CONTENT -> {
                    try {
                        // For a content URI the display name comes from the first row of the
                        // query. If there is no row, filePath stays null and the callback gets
                        // null.
                        contentResolver.query(uri, null, null, null, null).use { cursor ->
                            if (cursor != null && cursor.moveToFirst()) {
                                val displayName =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                // Only the last part of the display name is kept, so a name like
                                // "a/b.pdf" turns into "b.pdf" inside cacheDir.
                                val file = File(cacheDir, File(displayName).name)

                                try {
                                    // The canonical path must be a child of cacheDir. A name that
                                    // still resolves outside it throws, and the catch below logs
                                    // the error and leaves filePath null.
                                    if (!file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                                        throw IOException("Invalid file name: $displayName")
                                    }
                                    contentResolver.openInputStream(uri).use { inputStream ->
                                        FileOutputStream(file).use { outputStream ->
                                            val buffer = ByteArray(4096)
                                            var bytesRead: Int
                                            while (inputStream!!.read(buffer).also { bytesRead = it } != -1) {
                                                outputStream.write(buffer, 0, bytesRead)
                                            }
                                            // filePath is set only after every byte is written, so
                                            // a copy that fails partway gives null and not a
                                            // partial path.
                                            filePath = file.absolutePath
                                        }
                                    }
                                } catch (e: IOException) {
                                    Log.e("File Error", "文件复制失败", e)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("URI Error", "处理URI失败", e)
                    }
                }

                ContentResolver.SCHEME_FILE -> {
                    // A file URI already holds a local path. Any other scheme leaves filePath
                    // null.
                    filePath = uri.path
                }
            }

            // 在主线程上返回结果
            runOnUiThread {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    callback.accept(filePath)
                }
            }
        }
        executor.shutdown()
    }

    /**
     * uid is the id of the target folder chosen in the upload dialog, and the uploadUrls observer
     * reads it later.
     */
    private var uid:String? = null
    private lateinit var userId:String
    /**
     * Before the dialog opens, the first folder is marked as chosen (2) and all the others as not
     * chosen (1), so the dialog starts with the first folder picked. This changes the shared list
     * items themselves.
     */
    private fun showFileOperationDialog(filePaths: List<String>) {
        state.list.value?.apply {
            forEachIndexed { i, reportItem ->
                if (i == 0) {
                    reportItem.select = 2
                } else {
                    reportItem.select = 1
                }
            }
        }
        uploadLocalFiles = filePaths.toMutableList()
        FileOperationDialog(this, state.list.value!!, null,true)
            .setOnItemSelectListener(object : FileOperationDialog.OnItemClick {
                override fun onFolderSelect(item: CloudDataItem, fileList: List<CloudFileItem>?) {

                }

                // The folder id is stored before the upload starts, because the URLs come back
                // later through uploadUrls and are saved under uid.
                override fun onUpload(item: CloudDataItem, fileList: List<CloudDataItem>) {
                    uid = item.id.toString()
                    if (uid != null) {
                        state.uploadFile(filePaths, fileList)
                    }
                }

                override fun onCreateNewFolder(name: String) {}
            })
            .show()
    }

    private var configuration: Configuration? = null
    private var uploadLocalFiles:List<String> = mutableListOf()
    /**
     * Collects the real paths of the picked images and checks each existing file against the
     * configured image limit before offering the folder dialog. If configuration has not loaded
     * yet, nothing happens.
     */
    fun onSelectImages(result: ArrayList<LocalMedia>) {
        if (result.size > 0) {
            val paths = mutableListOf<String>()
            for (media in result) {
                paths.add(media.realPath)
            }
            if (paths.isNotEmpty()) {
                configuration?.let { coff ->
                    paths.forEach {
                        val file = File(it)
                        if (file.exists()) {
                            // The size is compared in MB, the unit of image_size.
                            if (ConvertUtils.byte2MemorySize(file.length(), MemoryConstants.MB) > coff.image_size.toFloat()) {
                                Toaster.showShort(
                                    getString(
                                        R.string.base_image_limit_tip,
                                        coff.image_size
                                    )
                                )
                                return
                            }
                        }
                    }
                    showFileOperationDialog(paths)
                }
            }
        }
    }

    // 操作提示弹窗
    private val mAlertDialog by lazy {
        // Titles and icons are matched by index: position 0 is rename and position 1 is delete,
        // which are the positions showSelectOperation handles.
        val titles = mutableListOf(
            getString(R.string.base_rename),
            getString(R.string.base_delete)
        )
        val icons = listOf(
            R.drawable.base_svg_edit_circle,
            R.drawable.base_svg_delete_circle
        )
        KAlertView(this@CloudActivity, titles, icons, false)
    }

    // 编辑输入框
    private val mInputDialog by lazy { UInputPopup(this@CloudActivity) }
    private val mTipDialog by lazy { ZTipDialog(this@CloudActivity) }

    // 加载框
    private val mProgressDialog by lazy { KCircleProgressDialog(this@CloudActivity) }

    /**
     * The layout calls these handlers through the BR.click binding parameter. Inner means each one
     * can reach the activity's state, adapter and dialogs.
     */
    inner class ClickProxy {
        //跳转新版蓝牙指引
        fun clickNewBleGuide() {
            ARouter.getInstance().build("/WebModule/webActivity")
                .withString(
                    "url", URL +
                            LanguageHelper.getLanguageHeaderNew()
                )
                .withString(
                    "url_name",
                    getString(R.string.user_cloud_data_newble_guide)
                )
                .navigation()
        }

        /**
         * Clears all edit flags and selection state and redraws the list so the selection marks go
         * away.
         */
        fun topCancelEdit() {
            state.showSelectEdit.postValue(false)
            state.showEdit.postValue(false)
            state.selectAll.postValue(false)
            state.hideEditState()
            adapter.notifyDataSetChanged()
        }

        fun cancelSelectEdit() {
            state.showSelectEdit.postValue(false)
        }

        /**
         * selectAllText records whether everything is currently selected. Pressing once selects
         * all and sets selectAll so the observer shows its hint, and pressing again reverses the
         * selection.
         */
        fun topSelectAll() {
            if (state.selectAllText.value == true) {
                state.reverseSelectAllState()
                state.selectAllText.postValue(false)
            } else {
                state.selectAllState()
                state.selectAllText.postValue(true)
                state.selectAll.postValue(true)
            }
            adapter.notifyDataSetChanged()
        }

        /**
         * Deletion runs only after confirmation. deleteFiles then sends the ids of every selected
         * item.
         */
        fun deleteFolder() {
            val tip = GTipDialog(this@CloudActivity)
                .tipTitle(R.string.base_warning)
                .tipMsg(R.string.user_tip_delete_folder)
                .cancelText(R.string.base_cancel)
                .confirmText(R.string.base_confirm)
            tip.confirmClick {
                deleteFiles()
                it.dismiss()
            }.show()
        }

        fun renameFolder() {
            // Opens the rename dialog for each item with select 2 and fills in that item's current
            // name. Each confirm renames the item under its own id.
            state.list.value?.let {
                for (data in it) {
                    if (data.select == 2) {
                        mInputDialog.titleMsg(R.string.base_rename)
                            .inputMsg(data.name)
                            .operationL(R.string.base_cancel)
                            .operationR(R.string.base_confirm) {
                                state.editCatalogue(userId, it, data.id.toString())
                            }.show()
                    }
                }
            }
        }

        fun uploadFile() {
            // The configured file size limit, or 200 before the configuration arrives, is passed
            // as the launcher input to FilePickContract.
            val fileSize = configuration?.file_size ?: "200"

            launcher.launch(fileSize.toString())
        }

        fun uploadImage() {
            // The system picker is skipped until both image-reading and camera permissions are
            // granted. A partial grant only shows a toast naming the permissions that were
            // refused.
            if (!XXPermissions.isGranted(
                    this@CloudActivity,
                    *arrayOf(Permission.READ_MEDIA_IMAGES, Permission.CAMERA)
                )
            ) {
                XXPermissions.with(this@CloudActivity)
                    .permission(Permission.READ_MEDIA_IMAGES, Permission.CAMERA)
                    .interceptor(
                        PermissionInterceptor(
                            R.string.base_permission_description_camera_and_storage
                        )
                    )
                    .request { permissions: List<String>, all: Boolean ->
                        if (all) {
                            selectPicture()
                        } else {
                            Toaster.showShort(
                                getString(
                                    R.string.base_permission_fail_request_tip,
                                    PermissionNameConvert.permissionsToNames(
                                        this@CloudActivity,
                                        permissions
                                    )
                                )
                            )
                        }
                    }
            } else {
                selectPicture()
            }

        }
    }

    companion object {
        /**
         * The guide link is formed by adding the current language header to this base address.
         */
        const val URL = "https://guide.example/app/useBoot.html?platform="
    }
}
