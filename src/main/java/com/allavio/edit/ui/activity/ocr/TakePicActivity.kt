/*
 * Captures a photo with a CameraView or picks one from the gallery, shows it in an ImageClipView
 * for cropping and rotating, then saves the crop and hands it on according to the routed `type`
 * and the launching intent. The `result` flag in TakePictureViewModel is the shared mode switch:
 * TakePictureClick handlers act on the crop while it is true and on the camera or gallery
 * otherwise. In AI scan mode, cropPreview saves and compresses the image off the main thread, and
 * the crop rectangle arrives later through ConnectViewModel's aiUiState. startObserve maps that
 * rectangle back to full-resolution coordinates before loading the clip view.
 */
package com.allavio.edit.ui.activity.ocr

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.util.PictureSelectorStyleUtils
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.lee.editorpanel.utils.ImageUtils.rotateBitmap
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.allavio.base.ui.widget.ImageClipView
import com.allavio.base.utils.permission.PermissionInterceptor
import com.allavio.edit.utils.FileUtil
import com.allavio.edit.utils.RecognizeService
import com.allavio.edit.utils.ServiceListener
import com.allavio.print.ui.vm.ConnectViewModel
import com.allavio.provider.common.App
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.GlideEngine
import evteren.mine.repository.UploadRepository
import hprt.com.evteren.BR
import hprt.com.evteren.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import kotlin.math.sqrt

@Route(path = "/EditModule/TakePictureActivity")
class TakePicActivity : BaseActivity() {
    /**
     * Holds the `result` LiveData that every click handler and capture callback reads or posts to
     * switch between capture and crop.
     */
    internal val tpViewModel by viewModel<TakePictureViewModel>()
    /**
     * Source of aiUiState, which drives the crop rectangle in AI scan mode.
     */
    internal val connectViewModel by viewModel<ConnectViewModel>()

    /**
     * Filled from the route extra named TYPE_KEY by ARouter.inject in initView; when the extra is
     * absent the value stays TYPE_OCR.
     */
    @Autowired(name = TYPE_KEY)
    @JvmField
    var type = TYPE_OCR

    /**
     * Route parameter name and the two modes this screen compares `type` against.
     */
    companion object {
        const val TYPE_KEY = "type"
        const val TYPE_OCR = "ocr"
        const val TYPE_AI_SCAN = "ai_scan"
    }


    /**
     * Binds the layout to tpViewModel as `vm` and a TakePictureClick instance as `click`, which is
     * how the layout reaches the handlers below.
     */
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.edit_activity_take_picture, BR.vm, tpViewModel)
            .addBindingParam(BR.click, TakePictureClick())

    /**
     * Requests camera and microphone together and only when either is missing; the grant callback
     * does nothing, so no extra step follows a grant.
     */
    private fun initPermission() {
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        if (!XXPermissions.isGranted(this, *permissions)) {
            requestCameraPermission(
                getString(R.string.permission_camera_denied), permissions
            )
        }
    }

    /**
     * Inner class so the handlers can read the activity's bitmap, degree, type and view models
     * directly.
     */
    inner class TakePictureClick {
        fun takePicture() {
            binding.root.findViewById<CameraView>(R.id.camera)?.takePicture()
        }

        /**
         * In crop mode this returns to capture and resets the rotation angle, so the next image
         * starts unrotated; outside crop mode it closes the screen.
         */
        fun cancel() {
            if (tpViewModel.result.value == true) {
                tpViewModel.result.postValue(false)
                degree = 0
            } else {
                finish()
            }
        }

        /**
         * Serves two roles: while result is true it confirms the crop and delivers it, otherwise
         * it opens the single-image gallery picker.
         */
        fun openPhotoAlbum() {
            if (tpViewModel.result.value == true) {//截图裁剪
                showLoadingDialog()
                // The clip view's current selection, which is the image that gets saved and whose
                // size is reported to the caller.
                val croppedBitmap = binding.root.findViewById<ImageClipView>(R.id.imageClipView)
                    .getClippedBitmap(true)
                // The old file is deleted first so each confirm writes a new image to the same
                // fixed path.
                val file = FileUtil.getSaveFile(this@TakePicActivity.applicationContext)
                if (file.exists()) {
                    file.delete()
                }
                val result =
                    ImageUtils.save(
                        croppedBitmap,
                        FileUtil.getSaveFile(this@TakePicActivity.applicationContext),
                        Bitmap.CompressFormat.JPEG
                    )
                if (result) {
                    // A caller that passes this extra gets the recognition text back in `data`
                    // instead of the image.
                    if (intent.getStringExtra("uni-identify") != null) {
                        RecognizeService.recGeneralBasic(applicationContext,FileUtil.getSaveFile(
                            this@TakePicActivity.applicationContext
                        ).absolutePath,
                            object : ServiceListener {
                                override fun onResult(result: String) {
                                    hideLoadingDialog()
                                    setResult(Activity.RESULT_OK, Intent().putExtra("data", result))
                                    finish()
                                }
                            }
                        )
                        // The loading dialog is hidden in the recognition callback, so returning
                        // here skips the hide at the end of this method.
                        return
                    } else {
                        // The OCR result screen is opened without extras; the crop is only left at
                        // FileUtil's save path.
                        if (type == TYPE_OCR){
                            ARouter.getInstance().build("/EditModule/OcrResultActivity").navigation()
                            finish()
                        }else{
                            // Size in bytes of the saved crop before compression, used only for
                            // logging.
                            val length =
                                FileUtil.getSaveFile(this@TakePicActivity.applicationContext).length()
                            var ratio: Float = 1f
                            // Luban's get compresses on the calling thread and returns the output
                            // file, so outPath is ready before the result is set.
                            val outPath: String = Luban.with(App.CONTEXT)
                                .setTargetDir(UploadRepository.lubanCacheDir.absolutePath)
                                .get(
                                    FileUtil.getSaveFile(this@TakePicActivity.applicationContext).absolutePath
                                ).absolutePath
                            if (length > 50 * 1024) {
                                ratio = sqrt(50 * 1024 / length.toFloat())
                            }
                            // Returns JSON with the compressed file path plus the crop's width and
                            // height, taken from the cropped bitmap before compression.
                            setResult(
                                Activity.RESULT_OK, Intent().putExtra(
                                    "data", JSONObject()
                                        .put("path", outPath)
                                        .put("width", croppedBitmap!!.width)
                                        .put("height", croppedBitmap!!.height).toString()
                                )
                            )
                            finish()
                            LogUtils.d("length:$length")
                        }
                    }
                } else {
                    Toaster.showShort("crop failed!")
                }
                hideLoadingDialog()
            } else {
                // The picker needs both media-read and camera permission; otherwise the
                // permissions are requested and this handler runs again once all are granted.
                if (XXPermissions.isGranted(
                        this@TakePicActivity,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA
                    )
                ) {
                    // One image at a time in a three-column grid, loaded through Glide.
                    PictureSelector.create(this@TakePicActivity)
                        .openGallery(PictureMimeType.getMimeType(""))
                        .setImageEngine(GlideEngine.createEngine())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .setSelectorUIStyle(PictureSelectorStyleUtils.getPictureSelectorStyle())
                        .setImageSpanCount(3).forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                // A pick without a real path, or a file BitmapFactory cannot
                                // decode, returns with nothing changed.
                                val path = result?.firstOrNull()?.realPath ?: return
                                val picked = BitmapFactory.decodeFile(path) ?: return
                                // A mutable ARGB_8888 copy is kept as the base for rotate, while
                                // the decoded bitmap itself goes to the preview.
                                this@TakePicActivity.bitmap = picked.copy(Bitmap.Config.ARGB_8888, true)
                                cropPreview(picked)
                                // AI scan mode stays out of crop mode here; the observer posts
                                // true once a rectangle arrives.
                                if (type != TYPE_AI_SCAN) {
                                    tpViewModel.result.postValue(true)
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                } else {
                    XXPermissions.with(this@TakePicActivity)
                        .permission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                        .interceptor(PermissionInterceptor(R.string.edit_text_require_permission_to_get_album))
                        .request { permissions, allGranted ->
                            if (allGranted) {
                                openPhotoAlbum()
                            }
                        }
                }
            }
        }

        /**
         * Each tap adds 90 degrees to the total and rotates the stored copy by that total, so
         * rotations are not stacked on an already rotated image: after three taps the copy is
         * rotated 270 degrees in one step.
         */
        fun rotate() {//旋转图片
            degree += 90
            cropPreview(
                rotateBitmap(bitmap, degree.toFloat())
            )
        }
    }

    /**
     * The interceptor shows `content` as the reason; nothing further happens on grant.
     */
    private fun requestCameraPermission(content: String, permissions: Array<String>) {
        XXPermissions.with(this).permission(*permissions)
            .interceptor(PermissionInterceptor(content))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                }
            })
    }

    /**
     * Mutable copy of the latest captured or picked image, the source for rotation.
     */
    var bitmap: Bitmap? = null
    /**
     * Size of the image passed to cropPreview in AI scan mode, the target of the coordinate
     * scaling in startObserve.
     */
    var originalWidth: Int = 0
    var originalHeight: Int = 0
    /**
     * Size of the compressed image the AI rectangle refers to; both start at 0, and while either
     * is 0 the rectangle is used without scaling.
     */
    var compressedWidth: Int = 0
    var compressedHeight: Int = 0
    /**
     * Total rotation in degrees applied to `bitmap`; cancel resets it to 0.
     */
    private var degree = 0
    /**
     * The image shown in the AI scan clip view and the size reference for the near-full-image
     * check.
     */
    private var previewBitmap: Bitmap? = null

    /**
     * ARouter.inject runs here, so `type` keeps its default until this point.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorTransparent)
            .statusBarDarkFont(false)
            .init()
        ARouter.getInstance().inject(this)
        binding.root.findViewById<CameraView>(R.id.camera)?.let {
            // Binding the camera to the activity lifecycle lets CameraView open and close itself
            // with the screen.
            it.setLifecycleOwner(this)
            it.addCameraListener(object : CameraListener() {
                override fun onPictureTaken(result: PictureResult) {

                    // Decodes the capture asynchronously; the copy and the preview follow the same
                    // order as a gallery pick.
                    result.toBitmap { bitmap ->
                        if (bitmap != null) {
                            this@TakePicActivity.bitmap =
                                bitmap.copy(Bitmap.Config.ARGB_8888, true)
                            cropPreview(bitmap)
                        }
                        if (type != TYPE_AI_SCAN){
                            tpViewModel.result.postValue(true)
                        }
                    }
                }
            })
        }
        initPermission()
    }

    /**
     * Shows a loading indicator; in AI scan mode it stays up until the compress error path or the
     * aiUiState observer hides it, otherwise it is hidden at the end of this method.
     */
    fun cropPreview(bitmap: Bitmap) {
        ActivityUtils.showHmLoading(this)
        // AI scan mode records the full-resolution size and image, then saves and compresses them
        // so the AI result can later be mapped back to this size.
        if (type == TYPE_AI_SCAN){
            originalWidth = bitmap.width
            originalHeight = bitmap.height
            previewBitmap = bitmap
            LogUtils.d("原始图片尺寸: ${originalWidth}x${originalHeight}")
            // Saving at JPEG quality 100 and compressing both run on the IO dispatcher to keep
            // them off the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // 1. 保存原始图片到本地
                    val saveFile = FileUtil.getSaveFile(applicationContext)
                    val result = ImageUtils.save(
                        bitmap,
                        saveFile,
                        Bitmap.CompressFormat.JPEG,
                        100
                    )


                    // Luban compresses asynchronously; files under 100 KB are left uncompressed.
                    if (result) {
                        // 2. 使用Luban进行压缩
                        Luban.with(this@TakePicActivity.applicationContext)
                            .load(saveFile)
                            .ignoreBy(100) // 忽略小于100KB的图片
                            .setTargetDir(UploadRepository.lubanCacheDir.absolutePath)
                            .setCompressListener(object : OnCompressListener {
                                override fun onStart() {
                                    // 压缩开始
                                    LogUtils.d("开始压缩图片...")
                                }

                                override fun onSuccess(index: Int, compressedFile: File) {
                                    // The compressed file is passed to
                                    // CropPreviewCompressListener, built around this activity.
                                    CropPreviewCompressListener(this@TakePicActivity).onSuccess(index, compressedFile)
                                }

                                // On failure the user still gets crop mode, only without an AI
                                // rectangle.
                                override fun onError(index: Int, e: Throwable?) {
                                    // 压缩失败
                                    ActivityUtils.hideHmLoading(this@TakePicActivity)
                                    Toaster.showShort("图片压缩失败: ${e?.message}")
                                    tpViewModel.result.postValue(true)
                                }
                            }).launch()
                    } else {
                        // UI calls are moved back to the main thread.
                        withContext(Dispatchers.Main) {
                            ActivityUtils.hideHmLoading(this@TakePicActivity)
                            Toaster.showShort("图片保存失败")
                            tpViewModel.result.postValue(true)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception during saving or compressing leaves the user in crop mode with
                    // the loading indicator hidden.
                    withContext(Dispatchers.Main) {
                        ActivityUtils.hideHmLoading(this@TakePicActivity)
                        Toaster.showShort("图片处理异常: ${e.message}")
                        tpViewModel.result.postValue(true)
                    }
                }
            }
 }else{
 // Outside AI scan mode the initial crop leaves a one-eighth margin on each side: an 800x600 image
 // gets Rect(100, 75, 700, 525).
 binding.root.findViewById<ImageClipView>(R.id.imageClipView)?.let { clipView ->
     var inputCondition: ImageClipView.InputCondition =
         ImageClipView.InputCondition.Builder()
             .setClipBorderType(ImageClipView.ClipBorderType.Rectangle)
             .setClipBorderColor(Color.WHITE)
             .setClipBorderWidth(10)
             .setClipBorderAppendWidth(50)
             .setClipBorderLayoutMinWidth(200)
             .setClipBorderLayoutMinHeight(200)
             .setShowWidthHeightValue(false)
             .setRawBitmap(bitmap)
             .setClipRect(Rect(bitmap.width/8,bitmap.height/8,bitmap.width*7/8,bitmap.height*7/8))
             .build()
     clipView.onCreate(inputCondition, 0L)
 }
 // Only this non-AI branch finishes synchronously, so the loading indicator is hidden right away.
 ActivityUtils.hideHmLoading(this)}

    }

    override fun initViewModel() {

    }

    /**
     * Sticky observation also delivers the last aiUiState already emitted.
     */
    override fun startObserve() {

        connectViewModel.aiUiState.observeSticky(this) { aiUiState ->
            aiUiState?.apply {
                // 处理进度更新
                loadingProgress?.let { progress ->
                    LogUtils.d("AI识别进度: $progress")
                }
                
                // RectF edges are truncated to Int before any scaling.
                rect?.let {
                        rect->
                    // 将 RectF 类型转换为 android.graphics.Rect 类型
                    val androidRect = Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
                    // Scaling multiplies each edge by original/compressed size: for a 4000x3000
                    // original and a 1000x750 compressed image both factors are 4, so (100, 50,
                    // 900, 700) becomes (400, 200, 3600, 2800).
                    var scaledRect = androidRect
                    
                    // 如果有原始图片尺寸信息，则进行坐标转换
                    if (compressedWidth > 0 && compressedHeight > 0 && originalWidth > 0 && originalHeight > 0) {
                        // 计算缩放比例
                        val scaleX = originalWidth.toFloat() / compressedWidth
                        val scaleY = originalHeight.toFloat() / compressedHeight
                        
                        LogUtils.d("AI矩形缩放前: $scaledRect")
                        LogUtils.d("缩放比例: scaleX=$scaleX, scaleY=$scaleY")
                        
                        // 对矩形坐标进行缩放
                        val scaledLeft = (scaledRect.left * scaleX).toInt()
                        val scaledTop = (scaledRect.top * scaleY).toInt()
                        val scaledRight = (scaledRect.right * scaleX).toInt()
                        val scaledBottom = (scaledRect.bottom * scaleY).toInt()
                        
                        scaledRect = Rect(scaledLeft, scaledTop, scaledRight, scaledBottom)
                        LogUtils.d("AI矩形缩放后: $scaledRect")
                    }
                    
                    // 检查AI矩形是否接近或等于全图
                    val fullRect = Rect(0, 0, previewBitmap?.width?:0, previewBitmap?.height?:0)
                    // The full-image reference comes from previewBitmap and is zero-sized when
                    // none is set; the margins below are fixed pixel counts that do not depend on
                    // image size.
                    val rectLeftDiff = scaledRect.left - fullRect.left
                    val rectTopDiff = scaledRect.top - fullRect.top
                    val rectWidthDiff = scaledRect.right - scaledRect.left
                    val rectHeightDiff = scaledRect.bottom - scaledRect.top
                    val fullRectWidthDiff = fullRect.right - fullRect.left
                    val fullRectHeightDiff = fullRect.bottom - fullRect.top
                    
                    // Near-full means left and top under 100 and width and height over full size
                    // minus 100: on a 4000x3000 image (20, 30, 3980, 2990) qualifies and becomes
                    // (500, 375, 3500, 2625), while (50, 40, 3950, 2980) does not, since a width
                    // of 3900 is not over 3900.
                    val finalRect = if (rectLeftDiff < 100 && rectTopDiff < 100 && 
                        rectWidthDiff > fullRectWidthDiff - 100 && rectHeightDiff > fullRectHeightDiff - 100) {
                        // 如果AI矩形接近全图，使用默认的裁切区域
                        val defaultRect = Rect(previewBitmap!!.width/8, previewBitmap!!.height/8, previewBitmap!!.width*7/8, previewBitmap!!.height*7/8)
                        LogUtils.d("AI矩形几乎等于全图，使用默认裁切区域: $defaultRect")
                        defaultRect
                    } else {
                        scaledRect
                    }
                    
                    // Reloads the clip view with the full-resolution preview image and the chosen
                    // rectangle.
                    binding.root.findViewById<ImageClipView>(R.id.imageClipView)?.let { clipView ->
                        var inputCondition: ImageClipView.InputCondition =
                            ImageClipView.InputCondition.Builder()
                                .setClipBorderType(ImageClipView.ClipBorderType.Rectangle)
                                .setClipBorderColor(Color.WHITE)
                                .setClipBorderWidth(10)
                                .setClipBorderAppendWidth(50)
                                .setClipBorderLayoutMinWidth(200)
                                .setClipBorderLayoutMinHeight(200)
                                .setShowWidthHeightValue(false)
                                .setRawBitmap(previewBitmap)
                                .setClipRect(finalRect)
                                .build()
                        clipView.onCreate(inputCondition, 0L)
                    }
                    // Crop mode starts only after a rectangle has been applied.
                    tpViewModel.result.postValue(true)
                    // 完成时隐藏加载对话框
                    ActivityUtils.hideHmLoading(this@TakePicActivity)
                }
                // An error message ends the loading state but leaves the current mode unchanged.
                errMsg?.let { msg ->
                    Toaster.showShort(msg)
                    // 出错时隐藏加载对话框
                    ActivityUtils.hideHmLoading(this@TakePicActivity)
                }
            }
        }
    }

    /**
     * The clip view is released before the superclass teardown.
     */
    override fun onDestroy() {
        binding.root.findViewById<ImageClipView>(R.id.imageClipView)?.onDestroy()
        super.onDestroy()
    }
}
