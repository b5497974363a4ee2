/*
 * Collects a feedback text, an optional phone or email contact, up to three picked images and a
 * problem-or-advice type, and posts them to a backend endpoint. On submit, work moves to an IO
 * coroutine: the newest log files are zipped and uploaded, each picked image is uploaded, and the
 * returned URLs go into a request map that differs for guests and signed-in users. imageList is
 * shared by the adapter, the picker callback, the delete callback and the image upload step, and
 * the add placeholder sits at its end whenever it is present. The online-service button sends the
 * same submission, then opens a web page whose query carries the returned work id and device
 * details. initView must run before loadData, because loadData uses the views that initView looks
 * up.
 */
package evteren.mine.ui.feedback.main

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.net.Post
import com.drake.net.utils.runMain
import com.drake.net.utils.scope
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.util.BackGroundGlideEngine
import com.evbelor.lib.mvvm.util.PictureSelectorStyleUtils
import com.evbelor.lib.mvvm.widget.SpaceItemDecoration
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.allavio.base.common.DeviceHelper
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.ui.widget.KItemDecoration
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UrlHolder
import com.allavio.base.utils.VerificationUtils
import com.allavio.base.utils.permission.PermissionInterceptor
import com.allavio.base.utils.permission.PermissionNameConvert
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.GetTokenResponse
import com.allavio.provider.model.remote.AtlasRequestMap
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.UploadConfig
import com.qiniu.android.storage.UploadManager
import evteren.mine.adapter.FeedbackProblemImageAdapter
import evteren.mine.data.bean.ProblemImage
import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserFeedbackActivityBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import per.goweii.layer.core.anim.AnimStyle
import per.goweii.layer.guide.GuideLayer
import per.goweii.layer.guide.ktx.onClick
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Views are looked up by id in initView and kept in nullable fields, so every later non-null
 * assertion on them depends on initView having run first.
 */
@Route(path = "/UserModule/feedbackActivity")
class FeedBackActivity : BaseVBActivity<UserFeedbackActivityBinding>(R.layout.user_feedback_activity) {

    /** 上传图片列表 */
    private var problemImageAdapter: FeedbackProblemImageAdapter? = null

    /**
     * Items with itemType 1 are picked images and the one with itemType 2 is the add button; the
     * adapter holds this same list, so each change must be followed by a notify call.
     */
    private lateinit var imageList: MutableList<ProblemImage>

    /**
     * A single placeholder instance is reused for the whole screen; it is found again through
     * contains, indexOf and remove, so it must never be replaced by a new object.
     */
    private lateinit var addImage: ProblemImage
    /** 反馈类型 0-建议 1-问题 */
    var feedbackType = 1
    /** 后台id及用户id */
    private var userId = ""

    private var userName: String? = null
    private var rgProblem: RadioGroup? = null
    private var rvProblemImage: RecyclerView? = null
    private var contentCount: TextView? = null
    private var imageCount: TextView? = null
    var etFeedbackContent: EditText? = null
    var etPhone: EditText? = null

    private val fbViewModel by viewModel<FeedBackViewModel>()

    /**
     * Set only after a log upload returns a URL, so later submits from this screen reuse it
     * instead of zipping again; it stays empty after a failed upload, so the next submit retries.
     */
    var cachedLogFileUrl: String = ""

    /**
     * Created on first use; clickCommit and openOnlineService show it before their coroutine
     * starts and hide it on the main thread when the coroutine ends.
     */
    val mCircleLoadingView: KCircleProgressDialog by lazy {
        KCircleProgressDialog(this)
    }

    /**
     * The isShow check keeps a hide call from reaching a dialog that is not showing.
     */
    private fun hindLoading() {
        if (mCircleLoadingView.isShow()) {
            mCircleLoadingView.hideLoading()
        }
    }

    /**
     * The isShow check stops a second show call from stacking on a dialog that is already visible.
     */
    private fun showLoading() {
        if (!mCircleLoadingView.isShow()) {
            mCircleLoadingView.showLoading()
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()

        findViewById<Toolbar>(R.id.tbTitle).run {
            setSupportActionBar(this)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
            }

            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }

        // Opens the feedback history screen through its router path.
        findViewById<View>(R.id.ivHistory).clickWithTrigger {
            ARouter.getInstance().build("/UserModule/feedbackHistoryActivity")
                .navigation()
        }
        val ivOnlineService = findViewById<View>(R.id.ivOnlineService)
        // The online service entry is only kept visible when App.isCn() is true; it is hidden
        // otherwise.
        if (!App.isCn()) {
            ivOnlineService.visibility = View.GONE
        }

        ivOnlineService.clickWithTrigger {
            openOnlineService()
        }

        // The flag is stored only inside the click handler on the clickable area, so if the guide
        // closes any other way it is shown again the next time this screen opens.
        val SHOWN_KEY = "feedback_service_guide_shown"
        val sp = SPUtils.getInstance()
        if (!sp.getBoolean(SHOWN_KEY, false)) {
            val guideLayer = GuideLayer(this)
                .addMapping(
                    GuideLayer.Mapping()
                        .setTargetView(ivOnlineService)
                        .onClick(R.id.cl_ickable_area) { layer, _ ->
                            sp.put(SHOWN_KEY, true)
                            layer.dismiss()                            // 关闭布局
                        }
                        .setGuideView(R.layout.guide_feedback_online_service_tip)
                        .setHorizontalAlign(GuideLayer.Align.Horizontal.ALIGN_PARENT_RIGHT)
                        .setVerticalAlign(GuideLayer.Align.Vertical.BELOW)
                        .setCornerRadius(12f)
                )
                .setAnimator(AnimStyle.ALPHA)
            guideLayer.show()
        }

        // Disables and dims the submit button for one second so repeated taps in that window don't
        // start parallel submissions; it re-enables after the delay whether or not the request has
        // finished.
        findViewById<TextView>(R.id.user_tv_commit_feedback).run {
            this.clickWithTrigger {
                this.isEnabled = false
                this.alpha = 0.5f
                this.postDelayed({
                    this.isEnabled = true
                    this.alpha = 1f
                }, 1000)

                clickCommit()
            }
        }

        // These lookups come after the listeners above but must stay in initView, since loadData
        // dereferences these fields with non-null assertions.
        etFeedbackContent = findViewById(R.id.user_et_feedback_content)
        etPhone = findViewById(R.id.user_et_phone)
        rvProblemImage = findViewById(R.id.user_rv_problem_image)
        rgProblem = findViewById(R.id.user_rg_problem)
        contentCount = findViewById(R.id.user_tv_feedback_content_count)
        imageCount = findViewById(R.id.user_tv_image_count)
    }
    override fun initData() {
        loadData()
    }
    override fun startObserve() {
    }

    /**
     * Fills the user fields, sets up the image list with its placeholder, picks the initial
     * feedback type from the intent, and wires the radio group and the character counter.
     */
    fun loadData() {
        // 用户信息处理
        val user = App.userEntity.value
        // With no signed-in user the contact field stays empty and userId keeps its empty default.
        if (user != null) {
            userId = user.userId
            userName = user.userName
            etPhone?.setText(user.savedAccount)
        }

        //上传图片处理
        imageList = ArrayList()
        addImage = ProblemImage()
        addImage.itemType = 2
        imageList.add(addImage)
        problemImageAdapter = FeedbackProblemImageAdapter(imageList)
        rvProblemImage!!.addItemDecoration(SpaceItemDecoration(10, 0, 10, 10))
        rvProblemImage!!.setAdapter(problemImageAdapter)
        rvProblemImage!!.addItemDecoration(
            KItemDecoration(
                this@FeedBackActivity,
                R.drawable.user_decoration_problem_image
            )
        )
        problemImageAdapter!!.setOnOperationListener(object :
            FeedbackProblemImageAdapter.OnOperationListener {
            // On API 33 and above the picker opens at once if camera and media-image access are
            // both held; otherwise they are requested through an interceptor that shows a
            // description string, and a toast built from the returned permission list appears when
            // not all are granted.
            override fun addImage() {
                if (Build.VERSION.SDK_INT >= 33) {
                    if (XXPermissions.isGranted(
                            this@FeedBackActivity,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    ) {
                        selectPicture()
                        return
                    }

                    XXPermissions.with(this@FeedBackActivity)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
                        .interceptor(PermissionInterceptor(R.string.base_permission_description_camera_and_storage))
                        .request { grantedList, isAll ->
                            if (isAll) {
                                selectPicture()
                            } else {
                                Toaster.showShort(this@FeedBackActivity.getString(R.string.base_permission_fail_request_tip, PermissionNameConvert.permissionsToNames(this@FeedBackActivity, grantedList)))
                            }
                        }

                } else {
                    // Below API 33 a confirm dialog is shown before requesting; if the request is
                    // not fully granted, nothing further happens in this branch.
                    if (XXPermissions.isGranted(
                            this@FeedBackActivity,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        selectPicture()
                        return
                    }
                    ActivityUtils.showConfirm(this@FeedBackActivity, getString(R.string.base_tip), getString(R.string.user_request_get_pic_tip)) {
                        XXPermissions.with(this@FeedBackActivity)
                            .permission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                            .interceptor(PermissionInterceptor(R.string.user_text_require_permission_to_get_album))
                            .request { _, isAll ->
                                if (isAll) {
                                    selectPicture()
                                }
                            }
                    }
                }
            }

            // Removes the tapped image; when the list held three images the placeholder had been
            // dropped, so it is appended again. Example: [A, B, C], delete B gives [A, C], then
            // the placeholder is added to give [A, C, add] and the label reads (2/3).
            override fun deleteImage(position: Int) {
                imageList.removeAt(position)
                problemImageAdapter!!.notifyItemRemoved(position)
                if (!imageList.contains(addImage)) {
                    imageList.add(addImage)
                    problemImageAdapter!!.notifyItemInserted(imageList.size - 1)
                }
                imageCount!!.text = "(" + (imageList.size - 1) + "/3)"
            }
        })

        //问题类型选择
        feedbackType = 1
        // Only the exact string "0" selects advice; a missing or any other value selects problem.
        if ("0" == intent.getStringExtra("type")) {
            feedbackType = 0
            rgProblem!!.check(R.id.user_rb_advice)
        } else {
            rgProblem!!.check(R.id.user_rb_error)
        }

        // Any checked id other than these two leaves feedbackType unchanged.
        rgProblem!!.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                if (R.id.user_rb_error == checkedId) {
                    feedbackType = 1
                } else if (R.id.user_rb_advice == checkedId) {
                    feedbackType = 0
                }
            }
        })

        etFeedbackContent!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Only updates the counter text out of 150; no limit is enforced by this listener.
                contentCount!!.text = "(" + charSequence.length + "/150)"
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })


    }

    /**
     * Checks the input on the main thread, then does all uploads and the request on an IO
     * coroutine, returning to the main thread for UI changes.
     */
    private fun clickCommit() {
        if (App.userEntity.value == null) {
            userId = GUEST_ID
        }
        val feedbackContent = etFeedbackContent!!.text.toString()
        val phone = etPhone!!.text.toString()
        // Content must be at least five characters; empty text fails the same check.
        if (TextUtils.isEmpty(feedbackContent) || feedbackContent.length < 5) {
            onError(getString(R.string.user_feedback_problem_or_advice_commit_warm, "5"))
            return
        }

        // The contact is optional, but when filled it must pass either the mobile or the email
        // check.
        if (!TextUtils.isEmpty(phone)) {
            if (!VerificationUtils.isMobile(phone) && !VerificationUtils.isEmail(phone)) {
                onError(R.string.user_feedback_contract_method_commit_warm)
                return
            }
        }
        val isGuest = (App.userEntity.value == null)

        // This local value, read from the current user and empty for guests, is the one placed in
        // the request map.
        val userId = App.userEntity.value?.userId ?: ""
        // 1. 创建参数Map
        val content = etFeedbackContent?.text?.toString() ?: ""
        val contactsPhone = etPhone?.text?.toString() ?: ""
        val softVersion = AppUtils.getAppVersionName()
        val mobileInfo = android.os.Build.MODEL ?: "Android"
        val systemVersion = android.os.Build.VERSION.RELEASE ?: android.os.Build.VERSION.SDK_INT.toString()
        val device = DeviceHelper.getDeviceKeep()
        val model = device?.printerName ?: ""
        val sn = device?.sn ?: ""
        val firmware = device?.firmwareVersion ?: ""
        val currentTime = System.currentTimeMillis()
        // Seconds since the epoch as an Int string, e.g. 1234567890123 ms becomes "1234567890".
        val feedbackTimeStr = (currentTime / 1000).toInt().toString()
        // Maps any value other than 0 to 1, so the request only ever carries 0 or 1.
        val feedbackTypeValue = if (feedbackType == 0) 0 else 1

        // 2. 显示加载对话框
        mCircleLoadingView.showLoading()

        // Both helpers return an empty string when there is nothing to send or the upload fails,
        // so the submission still goes out without those URLs.
        scope(Dispatchers.IO) {
            // 3. 获取日志和图片URL
            val logFileUrl = getLogFileUrl()
            val feedbackImgUrl = getFeedbackImagesUrl()
            try {
                // The guest variant uses a different operation name and carries no userId; an
                // empty contact falls back to a localized label.
                val requestMap = if (isGuest) {
                    AtlasRequestMap.create(
                        "Operation",
                        "feedbackNoUser",
                        "feedbackTime" to feedbackTimeStr,
                        "contacts" to contactsPhone.ifEmpty { getString(R.string.user_settings_ope_feedback) },
                        "contactsPhone" to contactsPhone,
                        "feedbackType" to feedbackTypeValue,
                        "feedbackContent" to content,
                        "feedbackImg" to feedbackImgUrl,
                        "productType" to 3,
                        "softVersion" to softVersion,
                        "systemVersion" to systemVersion,
                        "sn" to sn,
                        "model" to model,
                        "firmware" to firmware,
                        "mobileInfo" to mobileInfo,
                        "log_file" to logFileUrl
                    )
                } else {
                    // 登录用户反馈
                    val userInfo = App.userEntity.value
                    // Contact name falls back from nickname to user name to the typed contact.
                    val contacts = userInfo?.userDetail?.nickName ?: userInfo?.userName ?: contactsPhone

                    AtlasRequestMap.create(
                        "Operation",
                        "newestFeedback",
                        "userId" to userId,
                        "feedbackTime" to feedbackTimeStr,
                        "contacts" to contacts,
                        "contactsPhone" to contactsPhone,
                        "feedbackType" to feedbackTypeValue,
                        "feedbackContent" to content,
                        "feedbackImg" to feedbackImgUrl,
                        "productType" to 3,
                        "softVersion" to softVersion,
                        "systemVersion" to systemVersion,
                        "sn" to sn,
                        "model" to model,
                        "firmware" to firmware,
                        "mobileInfo" to mobileInfo,
                        "log_file" to logFileUrl
                    )
                }

                // Suspends until the response body arrives as a string; network or parse errors
                // land in the catch below.
                val res = Post<String>("/api/tem.distInterface/distData") { json(requestMap) }.await()

                val json = JSONObject(res)
                val data = json.optJSONObject("data") ?: json.optJSONObject("Data")
                // Either key spelling is accepted, and missing keys count as success with code
                // 200. Example: {"code":500} fails, while {} succeeds.
                val success = json.optBoolean("Success", json.optBoolean("success", true)) && json.optInt("ResultCode", json.optInt("code", 200)) == 200
                if (success) {
                    runMain { mCircleLoadingView.hideLoading(); exitFeedback() }
                } else {
                    runMain {
                        mCircleLoadingView.hideLoading()
                        // Shows the server's message under either key spelling, or a generic error
                        // string when neither key is present.
                        val msg = json.optString("message", json.optString("Message", getString(R.string.user_feedback_problem_occurred_error)))
                        onError(msg)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                runMain { mCircleLoadingView.hideLoading(); onError(getString(R.string.user_feedback_problem_occurred_error)) }
            }
        }



    }




    /**
     * 选择图片回调
     */
    fun onSelectImages(result: ArrayList<LocalMedia>) {
        // Both lists grow together so the index i below pairs each URI with its path.
        val imageUriList: MutableList<Uri> = ArrayList()
        val imagePathList: MutableList<String> = ArrayList()
        for (localMedia in result) {
            if (localMedia != null) {
                imageUriList.add(Uri.parse(localMedia.realPath))
                imagePathList.add(localMedia.realPath)
            }
        }
        if (imageUriList.isEmpty()) {
            onError(R.string.user_feedback_problem_occurred_error)
            return
        }
        // Every new image is inserted at the placeholder's old index, which reverses the picked
        // order. Example: [add] with picks A, B gives [A, add], then [B, A, add].
        val position = imageList.indexOf(addImage)
        for (i in imageUriList.indices) {
            val uri = imageUriList[i]
            val path = imagePathList[i]
            val problemImage = ProblemImage()
            problemImage.itemType = 1
            problemImage.imageUri = uri
            problemImage.imagePath = path
            imageList.add(position, problemImage)
        }
        // The label is updated before the placeholder removal, so it counts the placeholder out
        // correctly either way.
        imageCount!!.text = "(" + (imageList.size - 1) + "/3)"
        // Four entries means three images plus the placeholder, so the placeholder is removed and
        // no further images can be added.
        if (4 == imageList.size) {
            imageList.remove(addImage)
        }
        // Several insertions and a possible removal happen at once, so the whole list is redrawn.
        problemImageAdapter?.notifyDataSetChanged()
    }

    /**
     * Opens the gallery in multi-select mode with three columns and the shared style and image
     * engine.
     */
    private fun selectPicture() {
        PictureSelector.create(this@FeedBackActivity).openGallery(
            PictureMimeType.getMimeType(""))
            .setImageEngine(BackGroundGlideEngine.createEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(4 - imageList.size)
            .setImageSpanCount(3)
            .setSelectorUIStyle(PictureSelectorStyleUtils.getPictureSelectorStyle())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty result or a null first item shows an error toast instead of adding
                    // anything.
                    if (!result.isNullOrEmpty() && null != result[0]) {
                        onSelectImages(result)
                    } else {
                        Toaster.showShort(getString(R.string.edit_get_img_error))
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Resets the form and image list, opens the success screen and then closes this one through
     * the back dispatcher.
     */
    private fun exitFeedback() {
        etFeedbackContent!!.setText(R.string.base_empty_text)
        etPhone!!.setText(R.string.base_empty_text)
        imageList.clear()
        imageList.add(addImage)
        problemImageAdapter?.notifyDataSetChanged()
        ARouter.getInstance().build("/UserModule/feedbackSuccessActivity").navigation()
        this@FeedBackActivity.onBackPressedDispatcher.onBackPressed()
    }

    /**
     * One exact server message is replaced with a localized resource string; every other message
     * is shown as received.
     */
    fun onError(errorMsg: String) {
        when (errorMsg) {
            "contactsPhone不能为空" -> {
                Toaster.showShort(R.string.mine_contact_can_not_be_empty)
            }

            else -> {
                Toaster.showShort(errorMsg)
            }
        }
    }

    fun onError(res: Int) {
        Toaster.showShort(res)
    }

    /**
     * Runs for every permission result on this activity, whatever the request code, and opens the
     * picker only when both media-image and camera access are held.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (XXPermissions.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)) {
            selectPicture()
        } else {
            ActivityUtils.showTip(this, getString(R.string.provider_text_permission_denied))
        }
    }

    /**
     * 获取最新的日志文件上传到七牛云并返回URL
     */
    private suspend fun CoroutineScope.getLogFileUrl(): String {
        if (cachedLogFileUrl.isNotEmpty()) {
            return cachedLogFileUrl
        }
        try {
            // 1. 获取最新的日志文件
            val logDirs = listOf(
                getExternalFilesDir("log")?.absolutePath ?: "",
                getExternalFilesDir("Documents")?.absolutePath ?: ""
            )

            var logFiles  = mutableListOf<File>()

            logDirs.forEach { logDirPath ->
                val logDir = File(logDirPath)
                if (logDir.exists() && logDir.isDirectory) {
                    // Only the most recently modified entry of each folder is kept, so the zip
                    // holds at most two files.
                    val latestFile = logDir.listFiles()?.maxByOrNull { it.lastModified() }
                    latestFile?.let {
                        if (it.exists() && it.length() > 0) {
                          logFiles.add(it)
                        }
                    }
                }
            }

            if (logFiles.isNullOrEmpty()) {
                return ""
            }

            // 2. 将日志文件压缩为 zip
            val zipName = "logs_" + System.currentTimeMillis() + ".zip"
            val zipFile = File(cacheDir, zipName)
            val buffer = ByteArray(1024)
            // use closes the zip stream and each input stream even when copying throws.
            ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { zos ->
                logFiles.forEach { file ->
                    BufferedInputStream(FileInputStream(file)).use { input ->
                        val entry = ZipEntry(file.name)
                        zos.putNextEntry(entry)
                        // Copies through a 1024-byte buffer into the current entry; closeEntry
                        // must follow before the next putNextEntry.
                        input.copyTo(zos, buffer.size)
                        zos.closeEntry()
                    }
                }
            }
            // 3. 获取七牛云token
            val map = BusinessRequestMap.create("bucket" to "temp-hprt")
            // The token response carries the upload key in data.data and the public base URL in
            // data.url.
            val res = Post<String>("/api/tem.app_shared/getToken") { json(map) }.await()
            val token = GsonUtils.fromJson(res, GetTokenResponse::class.java)
            val appKey = token.data.data
            val appUrl = token.data.url

            // The storage key is derived from App.userId with a log folder and a zip extension.
            val key = StringUtils.changeUploadFilePath(App.userId, "log", "zip")

            val uploadManager = UploadManager(UploadConfig.configuration())
            // -1 means pending, 0 success, 1 failure; the upload callback sets it from another
            // thread and the loop below reads it.
            val uploadSuccess = AtomicInteger(-1)
            var resultUrl = ""

            uploadManager.put(zipFile, key, appKey, { _, info, response ->
                if (info.isOK) {
                    // Joins base and key with exactly one slash: base "b/" with key "k" and base
                    // "b" with key "k" both give "b/k".
                    resultUrl = if (appUrl.endsWith("/")) {
                        appUrl + response.getString("key")
                    } else { appUrl + "/" + response.getString("key") }
                    uploadSuccess.set(0)
                } else {
                    uploadSuccess.set(1)
                }
            }, null)

            val startTime = System.currentTimeMillis()
            // Polls every 500 ms on the IO thread for at most 60 seconds; on timeout the state
            // stays -1 and resultUrl stays empty.
            while (uploadSuccess.get() == -1 && System.currentTimeMillis() - startTime <= 60000) {
                Thread.sleep(500)
            }

            // 清理临时文件
            zipFile.takeIf { it.exists() }?.delete()

            // Only a non-empty URL is cached, so a failed attempt does not block a retry.
            if (resultUrl.isNotEmpty()) {
                cachedLogFileUrl = resultUrl
            }

            return resultUrl
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * 获取反馈图片并上传到七牛云，返回URL字符串
     */
    private suspend fun CoroutineScope.getFeedbackImagesUrl(): String {
        var images: MutableList<String> = mutableListOf()
        try {
            // 1. 收集有效的图片文件
            var imageFiles = mutableListOf<File>()
            // The placeholder is skipped because only itemType 1 entries are images.
            imageList.forEach { imageItem ->
                if (imageItem.itemType == 1 && imageItem.imagePath.isNotEmpty()) {
                    val imageFile = File(imageItem.imagePath)
                    if (imageFile.exists() && imageFile.length() > 0) {
                        imageFiles.add(imageFile)
                    }
                }
            }
            if (imageFiles.isNullOrEmpty()) {
                return ""
            }

            // 2. 获取七牛云token
            val map = BusinessRequestMap.create("bucket" to "hm-hprt")
            val res = Post<String>("/api/tem.app_shared/getToken") { json(map) }.await()
            val token = GsonUtils.fromJson(res, GetTokenResponse::class.java)
            val appKey = token.data.data
            val appUrl = token.data.url
            val fileStatus = AtomicIntegerArray(IntArray(imageFiles.size) { -1 }) // -1: 未上传, 0: 成功, 1: 失败
            // Indexed by image position so that callbacks, which may finish in any order, still
            // give an ordered result.
            var resultUrlArr = arrayOfNulls<String>(imageFiles.size)


            // 3. 上传每个图片文件
            imageFiles.forEachIndexed { index, file ->
                val key = StringUtils.changeUploadFilePath(App.userId, "feedback", file.extension)
                // Each file gets its own upload manager and callback; the callback writes only its
                // own index in both arrays.
                UploadManager(UploadConfig.configuration()).put(file, key, appKey, { _, info, response ->
                    if (info.isOK) {
                        resultUrlArr[index] = if (appUrl.endsWith("/")) {
                            appUrl + response.getString("key")
                        } else { appUrl + "/" + response.getString("key") }
                        fileStatus.set(index, 0)
                    } else {
                        fileStatus.set(index, 1)
                    }
                }, null)
            }
            val startTime = System.currentTimeMillis()
            // Loops while any slot is still -1, sleeping 500 ms each time, for at most 60 seconds.
            while ((0 until fileStatus.length()).any { fileStatus.get(it) == -1 } && System.currentTimeMillis() - startTime <= 60000) {
                Thread.sleep(500)
            }

            // Failed or unfinished uploads leave null slots, which are skipped.
            resultUrlArr.forEach { url ->
                if (url != null) {
                    images.add(url)
                }
            }
        } catch (e: Exception) {
            // On an exception the URLs collected so far are still returned, which may be an empty
            // string.
            e.printStackTrace()
        }
        return images.joinToString(",")
    }

    /**
     * 在线客服按钮逻辑
     */
    private fun openOnlineService() {
        // 复用上传逻辑构造参数
        val isGuest = (App.userEntity.value == null)
        val userId = App.userEntity.value?.userId ?: ""
        val content = etFeedbackContent?.text?.toString() ?: ""
        val contactsPhone = etPhone?.text?.toString() ?: ""
        val softVersion = AppUtils.getAppVersionName()
        val mobileInfo = android.os.Build.MODEL ?: "Android"
        val systemVersion = android.os.Build.VERSION.RELEASE ?: android.os.Build.VERSION.SDK_INT.toString()
        val device = DeviceHelper.getDeviceKeep()
        val model = device?.printerName ?: ""
        val sn = device?.sn ?: ""
        val firmware = device?.firmwareVersion ?: ""
        val currentTime = System.currentTimeMillis()
        val feedbackTimeStr = (currentTime / 1000).toInt().toString()
        val feedbackTypeValue = if (feedbackType == 0) 0 else 1

        mCircleLoadingView.showLoading()

        // workId stays empty unless the request succeeds and the response carries one of the id
        // fields.
        scope(Dispatchers.IO) {
            var workId = ""
            val logFileUrl = getLogFileUrl()
            val feedbackImgUrl = getFeedbackImagesUrl()
            try {
                val requestMap = if (isGuest) {
                    AtlasRequestMap.create(
                        "Operation",
                        "feedbackNoUser",
                        "feedbackTime" to feedbackTimeStr,
                        "contacts" to contactsPhone.ifEmpty { getString(R.string.user_settings_ope_feedback) },
                        "contactsPhone" to contactsPhone,
                        "feedbackType" to feedbackTypeValue,
                        "feedbackContent" to content,
                        "feedbackImg" to feedbackImgUrl,
                        "productType" to 3,
                        "softVersion" to softVersion,
                        "systemVersion" to systemVersion,
                        "sn" to sn,
                        "model" to model,
                        "firmware" to firmware,
                        "mobileInfo" to mobileInfo,
                        "log_file" to logFileUrl
                    )
                } else {
                    val userInfo = App.userEntity.value
                    val contacts = userInfo?.userDetail?.nickName ?: userInfo?.userName ?: contactsPhone
                    AtlasRequestMap.create(
                        "Operation",
                        "newestFeedback",
                        "userId" to userId,
                        "feedbackTime" to feedbackTimeStr,
                        "contacts" to contacts,
                        "contactsPhone" to contactsPhone,
                        "feedbackType" to feedbackTypeValue,
                        "feedbackContent" to content,
                        "feedbackImg" to feedbackImgUrl,
                        "productType" to 3,
                        "softVersion" to softVersion,
                        "systemVersion" to systemVersion,
                        "sn" to sn,
                        "model" to model,
                        "firmware" to firmware,
                        "mobileInfo" to mobileInfo,
                        "log_file" to logFileUrl
                    )
                }

                val res = Post<String>("/api/tem.distInterface/distData") { json(requestMap) }.await()

                val json = JSONObject(res)
                val data = json.optJSONObject("data") ?: json.optJSONObject("Data")
                val success = json.optBoolean("Success", json.optBoolean("success", true)) && json.optInt("ResultCode", json.optInt("code", 200)) == 200
                if (success) {
                    // Looks in data for id, then workId, then ticketId, and finally for a
                    // top-level id; the first one present wins.
                    workId = when {
                        data != null && data.has("id") -> data.optString("id")
                        data != null && data.has("workId") -> data.optString("workId")
                        data != null && data.has("ticketId") -> data.optString("ticketId")
                        json.has("id") -> json.optString("id")
                        else -> ""
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Without a work id the current time in milliseconds is used in its place.
            val ex1WorkId = "工单ID:" + (if (workId.isNotEmpty()) workId else System.currentTimeMillis().toString())
            // The business type label reuses the same localized string that guests get as their
            // contact name.
            val bizType = getString(R.string.user_settings_ope_feedback)
            val ex2AppInfo = "AppInfo:" + softVersion + "," + bizType
            val ex3SystemInfo = "SystemInfo:" + mobileInfo + "," + systemVersion
            val ex4PrinterInfo = "PrinterInfo:" + model + "," + sn + "," + firmware

            // 拼接在线客服地址，并注入 ex1~ex4
            val encodedEx1 = android.net.Uri.encode(ex1WorkId)
            val encodedEx2 = android.net.Uri.encode(ex2AppInfo)
            val encodedEx3 = android.net.Uri.encode(ex3SystemInfo)
            val encodedEx4 = android.net.Uri.encode(ex4PrinterInfo)
            val url = UrlHolder.ONLINE_SERVICE_QIDIAN_BASE + "&qidian_ex1=" + encodedEx1 +
                "&qidian_ex2=" + encodedEx2 +
                "&qidian_ex3=" + encodedEx3 +
                "&qidian_ex4=" + encodedEx4

            // Navigation and dialog changes must run on the main thread; the web screen gets the
            // built URL, a title text and a flag that hides its title.
            runMain {
                mCircleLoadingView.hideLoading()
                ARouter.getInstance().build("/WebModule/webActivity")
                    .withString("url", url)
                    .withString("url_name", getString(R.string.base_text_online_service))
                    .withBoolean("url_show_title", false)
                    .navigation()

            }
        }
    }

    companion object {
        /**
         * Assigned to the userId field in clickCommit when no user is signed in.
         */
        private const val GUEST_ID = "511d7b6e-b383-11e9-b5aa-506b4bfdb014"
    }

}
