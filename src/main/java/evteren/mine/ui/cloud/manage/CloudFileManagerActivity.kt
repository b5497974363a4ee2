/*
 * Shows the contents of one cloud folder, which arrives as JSON, and lets the user rename, move,
 * preview, delete, select and sort its files. The file list and the edit-mode flags live as
 * LiveData in CloudManagerViewModel. The activity posts the first list, sort results and flag
 * changes into it. The viewmodel's calls report back through uiState and folderList, which
 * startObserve turns into dialogs, toasts and adapter refreshes. A two-level fold menu, switched
 * by the sort flag, offers either edit mode or sorting. Moving takes two steps: a folder list is
 * fetched first, and the target picker opens only when that list arrives.
 */
package evteren.mine.ui.cloud.manage

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.kennyc.view.MultiStateView
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.lxj.xpopup.XPopup
import com.allavio.base.ui.widget.KAlertView
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.ui.widget.MultiStateHelper
import com.allavio.base.utils.DateUtils
import com.allavio.base.utils.GsonUtil
import com.allavio.base.utils.SortUtils
import com.allavio.provider.provider.IUserProvider
import com.allavio.provider.widget.UInputPopup
import com.allavio.provider.widget.ZOperationDialog
import com.allavio.provider.widget.ZTipDialog
import evteren.mine.adapter.CloudFileAdapter
import evteren.mine.data.bean.CloudDataItem
import evteren.mine.data.bean.CloudFileItem
import evteren.mine.widget.FileOperationDialog
import evteren.ui.adapter.CustomGlideImageLoader
import evteren.mine.ui.cloud.main.FoldMenuAdapter
import hprt.com.evteren.BR
import hprt.com.evteren.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.sign

@Suppress("DEPRECATION")
@Route(path = "/UserModule/CloudManagerActivity")
class CloudFileManagerActivity : BaseActivity() {
    /**
     * Viewmodel supplied by Koin; it holds the file list, the selection flags and the network
     * operations.
     */
    private val state: CloudManagerViewModel by viewModel()
    private lateinit var adapter: CloudFileAdapter
    private lateinit var mMultiStateHelper: MultiStateHelper
    /**
     * The dialogs are lazy, so each is built on first use and then reused for every later
     * operation.
     */
    private val mTipDialog by lazy { ZTipDialog(this) }
    private val mProgressDialog by lazy { KCircleProgressDialog(this) }
    private val mInputDialog by lazy { UInputPopup(this) }
    private lateinit var mAlertView: KAlertView
    private val mOperationDialog by lazy { ZOperationDialog(this) }
    private lateinit var userId: String
    /**
     * Folder id taken from the intent in initView and copied into state.tid, so that rename,
     * delete and move all target this folder.
     */
    lateinit var tid: String
    /**
     * True while the fold menu lists the four sort orders instead of the edit and sort entries.
     */
    private var sort = false

    override fun initViewModel() {
        // Starts with every edit-related flag off, so the first tap on a file opens the operation
        // sheet rather than toggling its selection.
        state.canDelete.postValue(false)
        state.canRename.postValue(false)
        state.showEdit.postValue(false)
        state.showSelectEdit.postValue(false)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The adapter is created here so that the instance bound into the layout as BR.adapter is
        // the same one the listeners in initView refresh.
        adapter = CloudFileAdapter(this)
        return DataBindingConfig(R.layout.user_cloud_manager_activity, BR.vm, state)
            .addBindingParam(BR.adapter, adapter)
            .addBindingParam(BR.click, ClickProxy())
    }

    /**
     * 子类重写 ,获取视图信息
     */
    override fun initView() {
        val bar = ImmersionBar.with(this, false)
        bar.statusBarColor(R.color.BaseColorWhite)
        bar.statusBarDarkFont(true)
        bar.init()
        // The four labels and icons are listed in the same order as the indices 0 to 3 that
        // showItemOperation switches on.
        mAlertView = KAlertView(this, mutableListOf(
            getString(R.string.base_rename),
            getString(R.string.base_move_to),
            getString(R.string.base_preview),
            getString(R.string.base_delete),
        ),
            mutableListOf(
                R.drawable.base_svg_edit_circle,
                R.drawable.base_svg_move_circle,
                R.drawable.base_svg_preview_circle,
                R.drawable.base_svg_delete_circle
            ),
            false
        )
        val tbTitle = findViewById<Toolbar>(R.id.tbTitle)
        val tvCenterTitle = findViewById<TextView>(R.id.tvCenterTitle)
        (tbTitle.run {
            setSupportActionBar(this)
            if (supportActionBar !== null) {
                supportActionBar!!.setDisplayShowTitleEnabled(false)
            }
        })
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        //返回按钮事件
        tbTitle.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Both double-bangs require a registered user provider and a stored user; without either,
        // the screen throws before it shows anything.
        val provider = ARouter.getInstance()
            .navigation(IUserProvider::class.java)!!
        val userInfoBean = provider.readUserInfo()!!
        userId = userInfoBean.userId
        val folderItem = intent.getStringExtra("cloud_item")
        // The folder comes in as a Gson-encoded CloudDataItem in the "cloud_item" extra. Its id
        // becomes tid and its data is the file list.
        val item = GsonUtil.getInstance().fromJson(folderItem, CloudDataItem::class.java)
        tid = item.id.toString()
        state.tid = tid
        // A folder whose stored name is the literal default name is shown with the localized
        // default string instead.
        tvCenterTitle.text = if (item.name == "默认") binding.root.resources.getString(R.string.base_text_default) else item.name
        val data = item.data
        state.list.postValue(data)
        val multiState = findViewById<MultiStateView>(R.id.cloud_msv_state)
        mMultiStateHelper = MultiStateHelper(multiState, null)
        mMultiStateHelper.emptyImage(R.drawable.base_bg_no_file)
        // The empty or content state is chosen once here. Later, only an operation toast can
        // switch the view back to empty.
        if (data.isEmpty()) {
            mMultiStateHelper.empty(getString(R.string.base_folder_empty))
        } else {
            mMultiStateHelper.content()
        }
        adapter.setOnItemClickListener { _, item1, position ->
            val name = item1.name
            val id = item1.id
            // Outside edit mode, a tap opens the operation sheet for that file. In edit mode, it
            // toggles the file's selection instead.
            if (state.showEdit.value == false) {
                mAlertView.setOnOperationListener {
                    showItemOperation(name, item1, id, it)
                }
                    .showDialog()
            } else {
                // Toggles select between 1 and 2, so an untouched item with 0 also becomes 2. The
                // viewmodel then recomputes whether rename and delete are enabled.
                item1.select = if (item1.select == 1) 2 else 1
                state.changeRenameState()
                state.changeDeleteState()
                adapter.notifyItemChanged(position)
            }
        }
        //编辑
        findViewById<View>(R.id.ivOpe).clickWithTrigger {
            state.showSelectEdit.postValue(true)
        }
        // This list backs the fold menu and is refilled in place. Together with sort, it decides
        // which level a menu position refers to.
        val selectList = ArrayList<String>()
        selectList.add(getString(R.string.base_edit))
        selectList.add(getString(R.string.base_content_sort))
        val baseQuickAdapter = FoldMenuAdapter(selectList)
        //(1)设置默认动画
        baseQuickAdapter.setAnimationEnable(true)
        baseQuickAdapter.setOnItemClickListener { _, _, position ->
            // 更多列表 编辑 点击事件
            if (sort) {
                when (position) {
                    // Every sort starts from the original folder data, not from the currently
                    // shown order, and posts a new sorted list. The list observer then refreshes
                    // the adapter.
                    0 -> data.sortedWith { item, item2 ->
                        SortUtils.sortMixedList(item.name, item2.name) }.apply {
                            state.list.postValue(this)
                    }
                    1 -> data.sortedWith { item, item2 ->
                        SortUtils.sortMixedList(item2.name, item.name) }.apply {
                        state.list.postValue(this)
                    }
                    // The comparator takes the sign of the parsed time difference. For example,
                    // times 1000 and 3000 give -2000, which becomes -1, so the earlier file comes
                    // first.
                    2 -> data.sortedWith { item, item2 ->
                        (DateUtils.getInstance().parse(item.addTime) -
                            DateUtils.getInstance().parse(item2.addTime)).sign }.apply {
                        state.list.postValue(this)
                    }
                    3 -> data.sortedWith { item, item2 ->
                        (DateUtils.getInstance().parse(item2.addTime) -
                            DateUtils.getInstance().parse(item.addTime)).sign }.apply {
                        state.list.postValue(this)
                    }
                }
                // After a sort is picked, the menu is closed and returned to its first level.
                sort = false
                state.showSelectEdit.postValue(false)
                adapter.notifyDataSetChanged()
                selectList.clear()
                selectList.add(getString(R.string.base_edit))
                selectList.add(getString(R.string.base_content_sort))
                baseQuickAdapter.notifyDataSetChanged()
            } else {
                when (position) {
                    0 -> {
                        // Entering edit mode is ignored if it is already active. showEditState
                        // lets the viewmodel prepare the items for selection.
                        if (state.showEdit.value == false) {
                            state.showSelectEdit.postValue(false)
                            state.showEdit.postValue(true)
                            state.showEditState()
                            adapter.notifyDataSetChanged()
                        }
                    }
                    1 -> {
                        //内容排序
                        selectList.clear()
                        selectList.add(getString(R.string.base_sort_a_to_z))
                        selectList.add(getString(R.string.base_sort_z_to_a))
                        selectList.add(getString(R.string.base_sort_date_asc))
                        selectList.add(getString(R.string.base_sort_date_desc))
                        baseQuickAdapter.notifyDataSetChanged()
                        sort = true
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.user_rv_cloud_more).setAdapter(baseQuickAdapter)
        // Leaves the sort level and hides the menu. Edit mode itself is not changed.
        findViewById<TextView>(R.id.user_tv_cloud_exit_edit).clickWithTrigger {
            sort = false
            state.showSelectEdit.postValue(false)
            selectList.clear()
            selectList.add(getString(R.string.base_edit))
            selectList.add(getString(R.string.base_content_sort))
            baseQuickAdapter.notifyDataSetChanged()
        }
    }

    //条目操作：0 重命名 1 移动 2 预览 3 删除
    private fun showItemOperation(
        name: String,
        item: CloudFileItem,
        id: String,
        type: Int
    ) {
        when (type) {
            0 -> {
                mInputDialog.titleMsg(R.string.base_rename)
                    .hintMsg(name)
                    .operationL(R.string.base_cancel)
                    .operationR(R.string.base_confirm) {
                        // From the sheet, the folder id goes second and the file id fourth.
                        // renameFile passes these arguments in a different layout.
                        state.editFile(userId, tid, it, id.toString())
                    }
                    .show()
            }
            1 -> {
                // The tapped file alone is chosen, so that it is the one moved. Moving first fetches
                // the folder list; the target picker opens when folderList is observed.
                state.list.value?.forEach { it.select = if (it === item) 2 else 0 }
                state.getCloudList(userId, "0","name desc")
            }
            2 -> {
                // The match ignores case and also covers .xlsx. Such files open in the spreadsheet
                // preview route; all other files open in the Glide image viewer.
                if (name.lowercase().contains(".xls")) {
                    ARouter.getInstance().build("/UserModule/ProductInfoPreviewActivity")
                        .withString("excelUrl", item.url).withString("name", item.name)
                        .navigation()
                } else {
                    XPopup.Builder(this)
                        .asImageViewer(null, item.url, false, 0,
                            0, 0, false, 0,
                            CustomGlideImageLoader(R.mipmap.base_icon_image), null)
                        .show()
                }
            }
            3 -> {
                //删除文件
                mOperationDialog.titleMsg(R.string.base_warning)
                    .operationMsg(R.string.cloud_file_delete_tip)
                    .operationL(R.string.base_cancel)
                    .operationR(R.string.base_confirm) {
                        // Deletes the single tapped file by its id within this folder, after the
                        // user confirms.
                        state.deleteFile(userId, id.toString(), tid)
                    }
                    .show()
            }
        }
    }

    /**
     * Bound into the layout as BR.click, so these methods are called from the edit-mode toolbar
     * buttons.
     */
    inner class ClickProxy {
        /**
         * 点击取消编辑事件
         */
        fun cancelSelectEdit() {
        }

        fun deleteFiles() {
            mOperationDialog.titleMsg(R.string.base_warning)
                .operationMsg(R.string.cloud_delete_files_tip)
                .operationL(R.string.base_cancel)
                .operationR(R.string.base_confirm) {
                    // Bulk delete passes an empty file id where the single-file delete passes one.
                    state.deleteFile(userId, "", tid)
                }
                .show()
        }

        fun renameFile() {
            val selectFiles = state.selectFiles
            // With no file selected, only a toast is shown. Otherwise only the first selected file
            // is renamed, with its current name prefilled.
            if (selectFiles.isEmpty()) {
                Toaster.showShort(getString(R.string.base_select_again_tip))
                return
            }
            val item = selectFiles[0]
            mInputDialog.titleMsg(R.string.base_rename)
                .inputMsg(item.name)
                .operationL(R.string.base_cancel)
                .operationR(R.string.base_confirm) {
                    state.editFile(userId, item.id.toString(), it, "")
                }
                .show()
        }

        fun moveTo() {
            // Only requests the folder list; the target picker opens when folderList is observed.
            state.getCloudList(userId, "0","name desc")
        }

        /**
         * Leaves edit mode completely: hides both menus, clears select-all and lets the viewmodel
         * reset the items' selection.
         */
        fun topCancelEdit() {
            state.showSelectEdit.postValue(false)
            state.showEdit.postValue(false)
            state.selectAll.postValue(false)
            state.hideEditState()
            adapter.notifyDataSetChanged()
        }

        fun topSelectAll() {
            // Select-all acts as a toggle driven by the current selectAll value. Afterwards the
            // delete button's enabled state is recomputed.
            if (state.selectAll.value == true) {
                state.reverseSelectAllState()
                state.selectAll.postValue(false)
            } else {
                state.selectAllState()
                state.selectAll.postValue(true)
            }
            state.changeDeleteState()
        }
    }

    override fun startObserve() {
        state.uiState.observe(this) {
            if (it.showLoad) {
                mProgressDialog.showLoading()
            } else {
                mProgressDialog.hideLoading()
            }
            // An error shows a tip dialog that the user must dismiss, while the loading dialog
            // follows showLoad on every update.
            if (it.errorMsg != null) mTipDialog.tipMsg(it.errorMsg).operation(R.string.base_i_know).show()
            // A toast message marks a finished operation. The screen shows the empty view if no
            // files remain, then leaves edit mode.
            if (it.toastMsg != null) {
                if (state.list.value.isNullOrEmpty()) mMultiStateHelper.empty(getString(R.string.base_folder_empty))
                Toaster.showShort(it.toastMsg)
                state.showSelectEdit.postValue(false)
                state.showEdit.postValue(false)
                state.selectAll.postValue(false)
                state.hideEditState()
            }
        }
        // Every list posted by the viewmodel or by a sort triggers a full adapter refresh.
        state.list.observeSticky(this) {
            adapter.notifyDataSetChanged()
        }
        state.folderList.observe(this) {
            val filesList = ArrayList<CloudFileItem>()
            val selectFiles = state.selectFiles
            // In edit mode, all selected files are moved. Otherwise at most the first selected
            // file is moved, which is the one chosen when the move started from the sheet.
            if (state.showEdit.value == true) {
                filesList.addAll(selectFiles)
            } else {
                if (selectFiles.isNotEmpty()) filesList.add(selectFiles[0])
            }
            // The double-bang requires a non-null folder list. The picked target's type decides
            // whether the current folder id is passed to moveFile.
            FileOperationDialog(this, it!!, filesList, false)
                .setOnItemSelectListener {
                    when (it.type) {
                        0 -> {
                            state.moveFile(userId, it.id.toString(), state.tid)
                        }
                        2 -> {
                            state.moveFile(userId, it.id.toString())
                        }
                    }
                }
                .show()
        }
    }
}
