/*
 * Renders one page of a PDF label as a print preview, on a background thread, and shows it in an
 * image view that can be tapped to open it full screen. newInstance stores the print event as JSON
 * with the page index in the arguments, and initView reads them back and creates the PDF renderer.
 * startObserve watches the rotation and offset values in a view model shared with the host, and
 * after the first render each change draws the preview again. The finished bitmap is kept in a
 * field so the tap handler can save it, and it is recycled when the view is destroyed.
 */
package com.allavio.print.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.drake.net.utils.runMain
import com.drake.net.utils.scopeLife
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.lee.editorpanel.Align
import com.lxj.xpopup.XPopup
import com.allavio.base.common.DeviceHelper
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.print.event.PDFPrintEvent
import com.allavio.print.ui.vm.PDFPrintViewModel
import com.allavio.print.utils.PDFUtils
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.provider.common.App
import com.shockwave.pdfium.PdfiumCore
import evteren.ui.adapter.CustomGlideImageLoader
import hprt.com.evteren.R
import hprt.com.evteren.databinding.PrintFragmentPdfPrintBinding
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File
import com.lee.editorpanel.utils.ImageUtils as EditorImageUtils

/**
 * PDF打印碎片
 */
class PDFPrintFragment : BaseVBFragment<PrintFragmentPdfPrintBinding>(R.layout.print_fragment_pdf_print) {

    /**
     * Latest finished preview; assigned on the main thread inside runMain, read by the tap handler
     * and recycled in onDestroyView.
     */
    private var bitmap: Bitmap? = null

    /**
     * Assigned only when the arguments hold the event JSON; createShowBitmap reads it, so it must
     * be set before the first render.
     */
    private lateinit var event: PDFPrintEvent

    /**
     * Index into event.pdfPages choosing which page this fragment renders.
     */
    private var position = 0

    /**
     * Created in initView and dereferenced with !! in createShowBitmap, so initView must run
     * before any render.
     */
    private var core: PdfiumCore? = null

    private var ivPreview: ImageView? = null

    /**
     * Set at the end of the first createShowBitmap pass; until then the observers ignore changes
     * so only the explicit first call renders.
     */
    private var isPdfInitialized = false

    /**
     * Scoped to the host activity, so every page fragment shares the same rotation and offsets.
     */
    private val vm: PDFPrintViewModel by sharedViewModel()

    companion object {
        // The event travels as a JSON string; these literal keys must stay equal to ARG_EVENT_JSON
        // and ARG_POSITION, which initView reads.
        fun newInstance(event: PDFPrintEvent, position: Int): PDFPrintFragment {
            val fragment = PDFPrintFragment()
            val bundle = Bundle()
            bundle.putString("event_json", GsonUtils.toJson(event))
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }

        private const val ARG_EVENT_JSON = "event_json"
        private const val ARG_POSITION = "position"
    }

    override fun initData() {

    }

    /**
     * Restores the event and page index before setting up the renderer, and falls back to page 0
     * when the index is absent.
     */
    override fun initView() {
        arguments?.apply {
            val json = getString(ARG_EVENT_JSON)
            position = getInt(ARG_POSITION, 0)
            json?.let {
                event = GsonUtils.fromJson(it, PDFPrintEvent::class.java)
            }
        }
        initView(mBinding.root)
    }

    override fun startObserve() {
        loadData()
    }

    fun initView(view: View) {
        core = PdfiumCore(requireContext())
        ivPreview = view.findViewById(R.id.print_iv_pdf_preview)
        ivPreview?.setOnClickListener {
            bitmap?.let {
                // A fixed file name, so each tap replaces the previous preview image in the cache
                // instead of adding another.
                val path = AppUtils.getRootCacheDir().absolutePath + "/print_preview.jpg"
                if (File(path).exists()) {
                    File(path).delete()
                }
                // The viewer loads the image from the saved path, so it opens only when saving the
                // JPEG succeeds.
                if (ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)) {
                    XPopup.Builder(requireActivity())
                        .isLightStatusBar(true)
                        .animationDuration(10)
                        .asImageViewer(null, path, false, 0, 0, 0, false,
                            Color.parseColor("#10000000"), CustomGlideImageLoader(R.mipmap.base_icon_image), null)
                        .show()
                }
            }
        }
    }

    /**
     * LiveData hands its current value to a new observer at once, but isPdfInitialized is still
     * false then, so the call at the end does the first render and later changes trigger
     * re-renders.
     */
    fun loadData() {
        vm.printRotation.observe(this) {
            if (it != null && isPdfInitialized) {
                createShowBitmap()
            }
        }

        vm.horizontalOffset.observe(this) {
            if (it != null && isPdfInitialized) {
                createShowBitmap()
            }
        }

        vm.verticalOffset.observe(this) {
            if (it != null && isPdfInitialized) {
                createShowBitmap()
            }
        }

        if (!isPdfInitialized) {
            createShowBitmap()
        }
    }

    /**
     * 合成预览的图
     */
    private fun createShowBitmap() {
        // Runs on the IO dispatcher in a scope tied to the fragment's lifecycle; UI updates are
        // sent back through runMain.
        scopeLife(dispatcher = Dispatchers.IO) {
            // Dots per millimetre; without a stored device it falls back to 203 dpi divided by
            // 25.4, about 7.99.
            val dpm = DeviceHelper.getDeviceKeep()?.dpm ?: 203f / 25.4f
            // Prefers the converted file over the original path.
            val path = event.history.convertPath ?: event.history.path ?: ""
            val descriptor =
                ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
            val page = event.pdfPages?.get(position)
            page?.let {
                mBinding.pdfPage = page
                // Adding 0.5 before truncating rounds to the nearest pixel: a 50 mm label gives 50
                // × 7.99 + 0.5 ≈ 400.1, so 400 px.
                it.width = (event.labelWidth * dpm + 0.5f).toInt()
                it.height = (event.labelHeight * dpm + 0.5f).toInt()
            }
            // closeDocument sits in finally so the document is released even when rendering
            // throws.
            val doc = core!!.newDocument(descriptor)
            var bitmap: Bitmap? = try {
                PDFUtils.displayPdfBitmap(core!!, doc, page!!)
            } finally {
                core?.closeDocument(doc) // important!
            }

            // 根据预设的参数装饰图片
            val rotation = vm.printRotation.value ?: 0f
            // postValue is used because this runs off the main thread; it gives a missing rotation
            // a real 0f for later reads.
            if (vm.printRotation.value == null) vm.printRotation.postValue(0f)
            // A missing rotation is treated as 0f, and zero skips rotating.
            if (rotation != 0f) {
                bitmap = EditorImageUtils.rotateBitmap(bitmap, rotation)
            }
            // Offsets are kept in millimetres and converted to pixels here; both values must be
            // non-null before the first render.
            bitmap = EditorImageUtils.offsetBitmap(
                bitmap, UnitHelper.mm2pxFloat(vm.horizontalOffset.value!!),
                UnitHelper.mm2pxFloat(vm.verticalOffset.value!!)
            )

            // 判断是否需要在图片上绘制打印限制线
            if (DeviceHelper.needShowPrintLimitLine()) {
                // The limit line is drawn last so it sits on top of the rotated, shifted image.
                bitmap = drawPrintLimitLine(bitmap!!, event.labelWidth, event.labelHeight)
            }

            try {
                if (bitmap != null) {
                    // setImageBitmap has to run on the main thread, so the field and view are
                    // updated together there.
                    runMain {
                        this@PDFPrintFragment.bitmap = bitmap
                        ivPreview?.setImageBitmap(bitmap)
                    }
                } else {
                    // Shown when rendering or decoration yields no bitmap.
                    Toaster.showShort(getString(R.string.print_hint_load_pdf_file_failed))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // From here on, rotation and offset changes re-render through the observers.
            isPdfInitialized = true
        }
    }

    /**
     * Returns the input untouched when no device is stored or no branch applies. The printable
     * width in millimetres is head dots divided by dpm, e.g. 384 / 8 = 48 mm; with a 60 mm paper
     * and a 480 px bitmap the marked width is 480 × 48 / 60 = 384 px. The height term paperH /
     * paperH keeps the line at full bitmap height when paperH is nonzero.
     */
    private fun drawPrintLimitLine(bitmap: Bitmap, printWidth: Double, printHeight: Double): Bitmap {
        var dstBitmap = bitmap
        DeviceHelper.getDeviceKeep()?.also {
            // 打印头实际可打印的宽度
            val printableWidth = (it.printerHeadWidth / it.dpm)
            val paperW = printWidth.toFloat()
            val paperH = printHeight.toFloat()
            val color = Color.parseColor("#3F80F5")
            // This model has its own rule: paper wider than the head gets a right-aligned line,
            // and narrower paper gets a centred region 2 mm narrower than the paper.
            if (PrintSettingUtils.isA200U()) {
                if (paperW > printableWidth) {
                    dstBitmap = if (App.needRightOffset1()) {
                        EditorImageUtils.drawOutSizeLine(
                            bitmap,
                            Align.RIGHT,
                            (bitmap.width * printableWidth / paperW).toInt(),
                            (bitmap.height * paperH / paperH).toInt(),
                            color,
                            0,
                            UnitHelper.mm2pxFloat(-1f).toInt(),
                            UnitHelper.mm2pxFloat(1f).toInt()
                        )
                    } else {
                        // bitmap.width / paperW is the pixel size of one millimetre, e.g. 480 / 60
                        // = 8 px, and is passed for both trailing arguments.
                        EditorImageUtils.drawOutSizeLine(
                            bitmap,
                            Align.RIGHT,
                            (bitmap.width * printableWidth / paperW).toInt(),
                            (bitmap.height * paperH / paperH).toInt(),
                            color,
                            0,
                            (bitmap.width / paperW).toInt(),
                            (bitmap.width / paperW).toInt()
                        )
                    }
                } else {
                    // The flag comes from the connected printer's info and only changes the last
                    // argument passed, 1 instead of 0.
                    val info = App.deviceInfo.value
                    val needRightOffset =
                        info != null && info.printerBean != null && info.printerBean!!.needRightOffset1
                    dstBitmap = if (needRightOffset) {
                        EditorImageUtils.drawOutSizeLine(
                            bitmap,
                            Align.CENTER,
                            (bitmap.width * (paperW - 2) / paperW).toInt(),
                            (bitmap.height * paperH / paperH).toInt(),
                            color,
                            1
                        )
                    } else {
                        EditorImageUtils.drawOutSizeLine(
                            bitmap,
                            Align.CENTER,
                            (bitmap.width * (paperW - 2) / paperW).toInt(),
                            (bitmap.height * paperH / paperH).toInt(),
                            color,
                            0
                        )
                    }
                }
            } else {
                // 要打印的纸宽比实际的打印宽度还大的话才需显示打印限制线
                if (printableWidth < paperW) {
                    // 纸张位置: -1 左, 0 居中, 1 右
                    val printPaperPosition =
                        PrintSettingUtils.getPrintSettingData()[0].printPaperPosition - 1
                    // The stored setting minus one maps 0, 1 and 2 to left, centre and right; any
                    // other value leaves the bitmap without a line.
                    if (printPaperPosition == -1) {
                        dstBitmap = EditorImageUtils.drawOutSizeLine(
                            bitmap,
                            Align.LEFT,
                            (bitmap.width * printableWidth / paperW).toInt(),
                            (bitmap.height * paperH / paperH).toInt(),
                            color,
                            0
                        )
                    } else if (printPaperPosition == 0) {
                        dstBitmap = EditorImageUtils.drawOutSizeLine(
                            bitmap,
                            Align.CENTER,
                            (bitmap.width * printableWidth / paperW).toInt(),
                            (bitmap.height * paperH / paperH).toInt(),
                            color,
                            0
                        )
                    } else if (printPaperPosition == 1) {
                        dstBitmap = EditorImageUtils.drawOutSizeLine(
                            bitmap,
                            Align.RIGHT,
                            (bitmap.width * printableWidth / paperW).toInt(),
                            (bitmap.height * paperH / paperH).toInt(),
                            color,
                            0
                        )
                    }
                }
            }
        }

        return dstBitmap
    }

    /**
     * Frees the preview's pixel memory when the view goes away; a bitmap that is already recycled
     * is skipped.
     */
    override fun onDestroyView() {
        bitmap?.let {
            if (!it.isRecycled) {
                bitmap?.recycle()
            }
        }
        super.onDestroyView()
    }
}
