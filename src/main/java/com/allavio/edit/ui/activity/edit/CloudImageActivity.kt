package com.allavio.edit.ui.activity.edit

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.kennyc.view.MultiStateView
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.ui.widget.MultiStateHelper
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.EncryptionUtils
import com.allavio.base.utils.StringUtils
import com.allavio.edit.data.bean.CloudFileItem
import com.allavio.edit.ui.adapter.ImageAdapter
import com.allavio.edit.ui.viewmodel.ImageViewModel
import com.allavio.provider.event.LogoEvent
import com.allavio.provider.provider.IUserProvider
import hprt.com.evteren.BR
import hprt.com.evteren.R
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

@Route(path = "/EditModule/CloudImageActivity")
class CloudImageActivity : BaseActivity() {
    /**
     * Filled in initView from the user provider; the two !! calls throw if the provider or its
     * user info is null, so the list request never runs without an id.
     */
    private lateinit var userId: String

    private val state: ImageViewModel by viewModel()

    private lateinit var helper: MultiStateHelper

    private lateinit var emptyMsg: TextView

    private lateinit var adapter: ImageAdapter

    private var fileName = ""

    private lateinit var loadingDialog: KCircleProgressDialog

    override fun getDataBindingConfig(): DataBindingConfig {
        // Created here so the instance bound to the layout is the same one that gets its click
        // listener in initView.
        adapter = ImageAdapter(this)
        return DataBindingConfig(R.layout.edit_activity_cloud_image, BR.vm, state)
            .addBindingParam(BR.adapter, adapter)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()

        ARouter.getInstance().navigation(IUserProvider::class.java)!!.readUserInfo()!!.let {
            userId = it.userId
        }

        findViewById<MultiStateView>(R.id.edit_msv_state).let {
            helper = MultiStateHelper(it, null)

            it.getView(MultiStateView.ViewState.EMPTY)?.let { empty ->
                emptyMsg = empty.findViewById(R.id.base_tv_empty_add)
                val image = empty.findViewById<ImageView>(R.id.ivBaseEmptyImage)

                emptyMsg.text = getString(R.string.edit_cloud_image_add)
                // The text and the image both open the same cloud screen, so either can be tapped
                // to add images.
                emptyMsg.clickWithTrigger {
                    ARouter.getInstance()
                        .build("/UserModule/CloudActivity")
                        .navigation()
                }
                image.clickWithTrigger {
                    ARouter.getInstance()
                        .build("/UserModule/CloudActivity")
                        .navigation()
                }
            }
        }

        loadingDialog = KCircleProgressDialog(this)

        // The dialog is shown before the cache check, so a cached hit finishes with it still up
        // and onDestroy closes it.
        adapter.setOnItemClickListener { _, item: CloudFileItem, _ ->
           loadingDialog.showLoading()
            toDownload(item.url)
        }

        // Results arrive through state.list, which startObserve watches.
        state.getImageList(userId)
    }

    override fun initViewModel() {

    }

    override fun startObserve() {
        // An empty list shows the empty state and sets its add text again and makes it visible;
        // any non-empty list shows the content.
        state.list.observeSticky(this, {
            if (it.isEmpty()) {
                helper.empty()
                emptyMsg.text = getString(R.string.edit_cloud_image_add)
                emptyMsg.visibility = View.VISIBLE
            } else {
                helper.content()
            }
        })
    }


    private fun toDownload(imageUrl: String) {
        // Same URL always gives the same name, e.g. a URL whose MD5 hex is h becomes h.png, which
        // is what lets an earlier download be reused.
        fileName = StringUtils.builder(EncryptionUtils.getMD5(imageUrl), ".png")
        File(AppUtils.getRootFilesDir("image").absolutePath, fileName).let {
            if (!it.exists()) {
                DownloadTask.Builder(
                    imageUrl,
                    AppUtils.getRootFilesDir("image").absolutePath,
                    fileName
                ).build()
                    .enqueue(ImageDownloadListener())
            } else {
                val info = LogoEvent().apply {
                    // Echoes back the caller's logoFrom extra, which is null when the caller did
                    // not pass one.
                    operation = intent.getStringExtra("logoFrom")

                    imageUri = it.absolutePath
                }
                EventBus.getDefault().post(info)
                // Callers get both the local path and the source URL under these two keys.
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("flag_cloud_image", it.absolutePath)
                    putExtra("flag_cloud_image_url", imageUrl)
                })
                finish()
            }
        }
    }


    /**
     * Inner so it can reach fileName, loadingDialog and the activity intent; only taskEnd does
     * work, the other callbacks are left empty.
     */
    inner class ImageDownloadListener : DownloadListener1() {
        override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {

        }

        override fun connected(
            task: DownloadTask,
            blockCount: Int,
            currentOffset: Long,
            totalLength: Long,
        ) {
        }

        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
        }

        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {}


        override fun taskEnd(
            task: DownloadTask,
            cause: EndCause,
            realCause: Exception?,
            model: Listener1Assist.Listener1Model,
        ) {
            // Hidden before the outcome check so both the success and the failure branch leave no
            // dialog behind.
            loadingDialog.hideLoading()

            // Looks in the same directory and MD5-based name the download was given; the file is
            // used only when the task completed, a file left by an unfinished task is removed, and
            // a toast is shown while the screen stays open.
            File(AppUtils.getRootFilesDir("image").absolutePath, fileName).let {
                if (cause == EndCause.COMPLETED && it.exists()) {
                    val info = LogoEvent().apply {
                        operation = intent.getStringExtra("logoFrom")

                        imageUri = it.absolutePath
                    }
                    EventBus.getDefault().post(info)
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("flag_cloud_image", it.absolutePath)
                        // task.url is the URL the task was built with, matching what the cached
                        // branch sends.
                        putExtra("flag_cloud_image_url", task.url)
                    })
                    finish()
                } else {
                    // These two causes mean another task is using the same file, so it is kept and
                    // only the toast is shown.
                    if (cause != EndCause.FILE_BUSY && cause != EndCause.SAME_TASK_BUSY) {
                        it.delete()
                    }
                    Toaster.showShort(getString(R.string.base_file_no_found_exception))
                }
            }
        }
    }

    override fun onDestroy() {
        // Needed because a cached hit finishes while the dialog opened on tap is still showing.
        if (loadingDialog.isShow) {
            loadingDialog.dismiss()
        }
        super.onDestroy()
    }
}
