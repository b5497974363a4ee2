/*
 * Lets the user pick a local Excel file and returns its absolute path to the calling activity.
 * initViewModel creates the scanner, list, adapter and newest-first comparator before data binding
 * hands the adapter to the layout. startObserve registers the scan callbacks and the item click,
 * then schedules the scan. Each file the scanner reports is inserted into excelList at its sorted
 * position, and the adapter is told of that single insert. When scanning ends, the empty view,
 * loading dialog and scroll position are updated. Tapping a file either rejects it for size or
 * finishes with its path as the result.
 */
package evteren.mine.ui.cloud.local

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.constant.MemoryConstants
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.util.ViewFindUtils
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.allavio.base.ui.adapter.ExcelAndroidRAdapter
import com.allavio.base.utils.FileHelper
import com.allavio.base.utils.permission.PermissionInterceptor
import hprt.com.evteren.BR
import hprt.com.evteren.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

@Route(path = "/UserModule/CloudFileUploadActivity")
class CloudFileUploadActivity : BaseActivity() {
    /**
     * Resolved through Koin and bound to the layout as the vm variable.
     */
    private val mUploadVM: FileUploadViewModel by viewModel()

    private lateinit var fileHelper: FileHelper
    private lateinit var adapter: ExcelAndroidRAdapter
    /**
     * Backs the adapter directly, so every change to it must be followed by a matching notify
     * call.
     */
    private lateinit var excelList: MutableList<File>
    private lateinit var comparator: Comparator<File>

    override fun initViewModel() {
        fileHelper = FileHelper()
        excelList = ArrayList()
        adapter = ExcelAndroidRAdapter(R.layout.base_item_excel, excelList)
        // Orders newer files first: compare(a, b) is positive when b was modified later than a.
        comparator = Comparator { o1, o2 -> o2.lastModified().compareTo(o1.lastModified()) }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // 19 and 1 are the data-binding variable ids of the view model and the adapter
        return DataBindingConfig(
            R.layout.user_activity_cloud_file_upload, BR.vm,
            mUploadVM
        )
            .addBindingParam(BR.adapter, adapter)
    }

    override fun initView() {
        // 初始化沉浸式
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()
    }

    override fun startObserve() {
        fileHelper.setOnScanCallBack(object : FileHelper.OnScanCallBack {
            override fun onFound(file: File?) {
                // Serializes onFound calls that share this callback object around the duplicate
                // check and the insert.
                synchronized(this) {
                    // contains compares File paths, so a file that is already listed is skipped
                    // when it is reported again.
                    if (!excelList.contains(file)) {
                        val size: Int = excelList.size
                        var i = 0
                        while (i < size) {
                            val c = excelList[i]
                            // Example: with modified times [300, 100] and a new file at 200, c=300
                            // compares 200 with 300, which is not positive; c=100 gives a positive
                            // result, so the file goes in at index 1, giving [300, 200, 100].
                            if (comparator.compare(c, file) > 0) {
                                excelList.add(i, file!!)
                                break
                            }
                            i++
                        }
                        // no newer entry found: append at the end
                        if (i == size) {
                            i = -1
                        }
                        // i is -1 only when the loop ran through without inserting, and the end
                        // index is then read after the add.
                        if (i == -1) {
                            excelList.add(file!!)
                            adapter.notifyItemInserted(excelList.size - 1)
                        } else {
                            adapter.notifyItemInserted(i)
                        }
                    }
                }
            }

            override fun onFinished() {
                val layoutEmpty: ConstraintLayout = ViewFindUtils.find(
                    window.decorView,
                    R.id.base_layout_empty
                )
                // The empty-state layout shows only when the scan found no file.
                if (excelList.isNotEmpty()) {
                    layoutEmpty.visibility = View.GONE
                } else {
                    layoutEmpty.visibility = View.VISIBLE
                }
                // Pairs with the showLoadingDialog call made before each scan starts.
                hideLoadingDialog()
                // Scrolls back to the top, where the newest file sits.
                findViewById<RecyclerView>(R.id.user_activity_cloud_file_upload_rv)
                    .smoothScrollToPosition(0)
            }
        })

        adapter.setOnItemClickListener { _, _, position ->
            val file = excelList[position]
            // When the caller sends no fileSize extra, a file of any size is accepted.
            val value = intent.getStringExtra("fileSize")
            if (value != null) {
                // The file is returned only if its size in MB does not exceed the "fileSize" extra.
                if (value.toDouble() < ConvertUtils.byte2MemorySize(file.length(), MemoryConstants.MB)) {
                    Toaster.showShort(getString(R.string.base_image_limit_tip, value))
                    return@setOnItemClickListener
                }
            }
            val data = file.absolutePath
            val intent = Intent().putExtra("filePath", data)
            // Result code 200 with the filePath extra carries the chosen file back to the starting
            // activity.
            setResult(200, intent)
            finish()
        }
        // The scan starts 500 ms later, after the callback above has been registered.
        findViewById<View>(R.id.user_activity_cloud_file_upload)
            .postDelayed({ this.reloadLocalHistories() }, 500)
    }


    private fun reloadLocalHistories() {
        // Scanning for .xlsx and .xls names in both letter cases is gated on READ_MEDIA_IMAGES.
        // When that permission must be requested, the scan starts only once it is granted; a
        // denial shows no loading dialog and leaves the list unscanned.
        if (XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES)) {
            showLoadingDialog()
            fileHelper.scanAllDir(".xlsx", ".xls", ".XLSX", ".XLS")
        } else {
            XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .interceptor(PermissionInterceptor(R.string.base_permission_description_storage))
                .request { _, allGranted ->
                    if (allGranted) {
                        showLoadingDialog()
                        fileHelper.scanAllDir(".xlsx", ".xls", ".XLSX", ".XLS")
                    }
                }
        }
    }
}
