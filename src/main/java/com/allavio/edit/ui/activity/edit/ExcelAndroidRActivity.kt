/*
 * Lists candidate spreadsheets and hands the chosen one's sheets to the editor. One RecyclerView
 * switches between a local adapter and a cloud adapter whenever the view model's local flag
 * changes. Local files, whether tapped or picked through the system picker, are parsed on the
 * device by ExcelHelper. Cloud files are parsed by the view model, which reports back through
 * excelEvent. Both paths end in sendToEditor, which posts a sticky event and closes the screen.
 */
package com.allavio.edit.ui.activity.edit

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.allavio.base.event.ExcelEvent
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.ExcelHelper
import com.allavio.base.utils.FileHelper
import com.allavio.edit.data.bean.CloudFileItem
import com.allavio.edit.ui.adapter.ExcelAdapter
import com.allavio.edit.ui.viewmodel.ExcelViewModel
import com.allavio.provider.common.App
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.kunminx.architecture.ui.page.DataBindingConfig
import hprt.com.evteren.BR
import hprt.com.evteren.R
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Picks the spreadsheet a label takes its data from: one of the spreadsheets on this device, one
 * added through the system file picker, or one of the user's cloud drive. Its sheets go to the
 * editor as a sticky ExcelEvent, and the screen closes.
 */
@Route(path = "/EditModule/excelAndroidRView")
class ExcelAndroidRActivity : BaseActivity() {
    /**
     * Shared with the editor-independent picker flow; its local flag, cloud list and parse result
     * drive every screen update.
     */
    private val vm: ExcelViewModel by viewModel()
    /**
     * Backing list of localAdapter; it is filled both by the app folder listing and by scan
     * callbacks, so it is changed in place rather than replaced.
     */
    private val localList = ArrayList<File>()
    private lateinit var localAdapter: ExcelAdapter
    private lateinit var cloudAdapter: BaseQuickAdapter<CloudFileItem, BaseViewHolder>
    private val fileHelper = FileHelper()

    /**
     * A cancelled picker delivers a null uri, and a failed copy gives null, so in either case
     * nothing is parsed.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { copyToExcelDir(it) }?.let { analyse(it) }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // 19 and 2 are the binding variable ids of the view model and the click proxy.
        return DataBindingConfig(R.layout.edit_activity_excel_android_r, BR.vm, vm)
            .addBindingParam(BR.click, ClickProxy())
    }

    override fun initViewModel() {
        // The cloud rows reuse the local row layout, and their time field is left blank.
        localAdapter = ExcelAdapter(R.layout.base_item_excel, localList)
        cloudAdapter = object : BaseQuickAdapter<CloudFileItem, BaseViewHolder>(R.layout.base_item_excel) {
            override fun convert(holder: BaseViewHolder, item: CloudFileItem) {
                holder.setText(R.id.edit_tv_excel_name, item.name)
                holder.setText(R.id.edit_tv_excel_time, "")
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()
        // Only the layout manager is set here; the adapter is attached by the local observer.
        findViewById<RecyclerView>(R.id.edit_rv_excel).layoutManager = LinearLayoutManager(this)
        localAdapter.setOnItemClickListener { _, _, position -> analyse(localList[position]) }
        cloudAdapter.setOnItemClickListener { _, _, position ->
            showLoadingDialog()
            // The loading dialog stays up until excelEvent fires, whether the parse succeeds or
            // fails.
            vm.getCloudExcelData(cloudAdapter.getItem(position))
        }
    }

    override fun startObserve() {
        fileHelper.setOnScanCallBack(object : FileHelper.OnScanCallBack {
            override fun onFound(file: File?) {
                // The contains check skips files already listed, for example one found both in the
                // app folder and by the scan, because File equality compares paths.
                if (file != null && !localList.contains(file)) {
                    localList.add(file)
                    localAdapter.notifyItemInserted(localList.size - 1)
                }
            }

            // Closes the dialog that scanLocal opened.
            override fun onFinished() {
                hideLoadingDialog()
            }
        })
        vm.local.observe(this) { local ->
            val list = findViewById<RecyclerView>(R.id.edit_rv_excel)
            if (local) {
                list.adapter = localAdapter
                // The device is rescanned every time the local tab is chosen.
                scanLocal()
            } else {
                list.adapter = cloudAdapter
                val userId = App.userEntity.value?.userId
                // Cloud files require a signed-in user; without one, the cloud list stays as it
                // was and a login hint is shown.
                if (userId == null) {
                    Toaster.showShort(R.string.base_login_get_more_tip)
                } else {
                    vm.getCloudExcelList(userId)
                }
            }
        }
        // The live data hands an observer only later values: the screen opens on this device's list.
        vm.local.value = true
        vm.cloudList.observe(this) { cloudAdapter.setList(it) }
        vm.excelEvent.observe(this) { event ->
            hideLoadingDialog()
            // Null sheet data marks a failed server parse.
            if (event.data == null) {
                Toaster.showShort(R.string.base_excel_ani_fail)
            } else {
                sendToEditor(event)
            }
        }
    }

    /**
     * The spreadsheets on this device, and those added before into the app's own folder.
     */
    private fun scanLocal() {
        localList.clear()
        // listFiles returns null when the folder cannot be read, and in that case only the scan
        // fills the list.
        AppUtils.getRootFilesDir("excel").listFiles()?.let { localList.addAll(it) }
        localAdapter.notifyDataSetChanged()
        showLoadingDialog()
        // Both lower-case and upper-case extensions are passed, so files named either way are
        // matched.
        fileHelper.scanAllDir(".xlsx", ".xls", ".XLSX", ".XLS")
    }

    private fun copyToExcelDir(uri: Uri): File? {
        // A uri with no last path segment cannot be named, so the copy is skipped.
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: return null
        // A picked file with the same name as one already in the folder overwrites it.
        val target = File(AppUtils.getRootFilesDir("excel"), name)
        return try {
            contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { input.copyTo(it) }
            }
            target
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun analyse(file: File) {
        showLoadingDialog()
        // The results are switched back with runOnUiThread before touching the dialog or finishing
        // the screen.
        ExcelHelper.analyse(file.absolutePath, object : ExcelHelper.OnExcelAnalyseCallback {
            override fun onSuccess(sheetDataMap: MutableMap<String, Array<Array<String>>>) {
                runOnUiThread {
                    hideLoadingDialog()
                    sendToEditor(ExcelEvent().apply {
                        // The extension is dropped from the name, so "sales.xlsx" becomes "sales".
                        name = file.name.substringBeforeLast(".")
                        data = sheetDataMap
                        url = file.absolutePath
                    })
                }
            }

            override fun onFailed(failFlag: Int, failMessage: String) {
                runOnUiThread {
                    hideLoadingDialog()
                    Toaster.showShort(R.string.base_excel_ani_fail)
                }
            }
        })
    }

    private fun sendToEditor(event: ExcelEvent) {
        // The event is posted sticky, so the editor can still read it after this screen has
        // finished, even if it registers its subscriber later.
        EventBus.getDefault().postSticky(event)
        finish()
    }

    override fun onDestroy() {
        // The file helper is destroyed before super so that no scan callback reaches the adapter
        // of a finished screen.
        fileHelper.destroy()
        super.onDestroy()
    }

    /**
     * Bound to the layout as the click handler; the tab clicks only set vm.local, and the observer
     * does the rest.
     */
    inner class ClickProxy {
        fun exit() {
            finish()
        }

        fun clickLocalData() {
            vm.local.value = true
        }

        fun clickCloudData() {
            vm.local.value = false
        }

        fun clickAdd() {
            pickFile.launch("*/*")
        }

        fun clickLogin() {
            ARouter.getInstance().build("/UserModule/accountLogin").navigation()
        }
    }
}
