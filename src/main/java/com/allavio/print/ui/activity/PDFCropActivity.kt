/*
 * Edits one page from the PDF editor, then writes it back. start keeps the caller in a static weak
 * reference, and initView copies the editor's current page. initData renders that PDF page at
 * twice its size off the main thread, and showPage turns and mirrors the render, then places the
 * frame. The crop range is converted from page units to picture pixels in showPage and back in
 * complete, so both use the same factors.
 */
package com.allavio.print.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.os.ParcelFileDescriptor
import android.view.View
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lee.editorpanel.utils.ImageUtils
import com.allavio.print.data.bean.PDFPage
import hprt.com.evteren.R
import hprt.com.evteren.databinding.DialogPopupImageCropBinding
import java.lang.ref.WeakReference

/**
 * Crops, turns, mirrors and splits the page shown in the document editor. The page is drawn as the
 * editor draws it (turned and mirrored first), the frame is set on it, and Complete puts the new
 * page, or its split parts, in place of that PDF page's entries and refreshes the editor.
 */
class PDFCropActivity : BaseVBActivity<DialogPopupImageCropBinding>(R.layout.dialog_popup_image_crop) {

    companion object {
        /**
         * Weak so the editor can be collected. A cleared reference makes initView finish and makes
         * complete bail out.
         */
        private var editActivity: WeakReference<PDFEditActivity>? = null

        /**
         * Must be used to open this screen. Without it editActivity is null or points at an older
         * editor.
         */
        fun start(activity: PDFEditActivity, imageMode: Int) {
            editActivity = WeakReference(activity)
            activity.startActivity(
                Intent(activity, PDFCropActivity::class.java).putExtra("imageMode", imageMode)
            )
        }
    }

    /**
     * Working copy of the edited page. The editor's list sees it only in complete.
     */
    private var page: PDFPage? = null
    /**
     * Page size reported by the core. It stays zero until initData renders, so the factors are
     * valid only after that.
     */
    private var pageWidth = 0
    private var pageHeight = 0
    /**
     * Render after the imageMode filter. shown is this picture turned and mirrored.
     */
    private var original: Bitmap? = null
    private var shown: Bitmap? = null

    override fun initView() {
        val edit = editActivity?.get()
        val current = edit?.vm?.pdfPages?.value?.getOrNull(edit.vpPreview.currentItem)
        if (current == null) {
            finish()
            return
        }
        // A separate RectF keeps frame edits out of the editor's entry until Complete.
        page = current.copy(cropRange = RectF(current.cropRange))
        mBinding.run {
            editorPanel.visibility = View.GONE
            headerBar.setOnBackListener { finish() }
            ivRotate.clickWithTrigger {
                // Steps through 0, 90, 180, 270 and back to 0.
                page?.let { it.rotate = (it.rotate + 90) % 360 }
                showPage(true)
            }
            ivHorizontalMirror.clickWithTrigger {
                page?.let { it.horizontalMirror = !it.horizontalMirror }
                showPage(true)
            }
            ivVerticalMirror.clickWithTrigger {
                page?.let { it.verticalMirror = !it.verticalMirror }
                showPage(true)
            }
            ivReset.clickWithTrigger {
                // Covers the whole page in page units and carries over only size and display
                // settings. Turn, mirror and split values come from PDFPage's defaults.
                page = PDFPage(current.page, RectF(0f, 0f, pageWidth.toFloat(), pageHeight.toFloat())).apply {
                    width = current.width
                    height = current.height
                    scaleType = current.scaleType
                    displayMode = current.displayMode
                    threshold = current.threshold
                    whitePadding = current.whitePadding
                }
                showCounts()
                showPage(true)
            }
            switchButton.setOnCheckedChangeListener { _, isChecked ->
                page?.isNeedAvg = isChecked
                showCounts()
            }
            ivLineSub.clickWithTrigger { changeCount(rows = -1) }
            ivLineAdd.clickWithTrigger { changeCount(rows = 1) }
            ivColumnSub.clickWithTrigger { changeCount(columns = -1) }
            ivColumnAdd.clickWithTrigger { changeCount(columns = 1) }
            btnComplete.clickWithTrigger { complete() }
        }
        showCounts()
    }

    override fun startObserve() {}

    /**
     * Renders nothing unless the editor, its file, its core and the page index are all present.
     */
    override fun initData() {
        val edit = editActivity?.get() ?: return
        val file = edit.vm.pdfFile.value ?: return
        val core = edit.core ?: return
        val index = page?.page ?: return
        scopeLife {
            original = withIO {
                val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                val document = try {
                    core.newDocument(fd)
                } catch (e: Throwable) {
                    // The descriptor is closed before the error is rethrown.
                    fd.close()
                    throw e
                }
                val bitmap = try {
                    core.openPage(document, index)
                    pageWidth = core.getPageWidth(document, index)
                    pageHeight = core.getPageHeight(document, index)
                    // Rendered at twice the page size, so a 300 x 200 page gives a 600 x 400
                    // bitmap, and both factors are 2 before any turn.
                    Bitmap.createBitmap(pageWidth * 2, pageHeight * 2, Bitmap.Config.ARGB_8888).also {
                        core.renderPageBitmap(document, it, index, 0, 0, it.width, it.height, true)
                    }
                } finally {
                    core.closeDocument(document)
                }
                // imageMode 1 picks OTSU binarisation and 2 picks Floyd-Steinberg grey dithering;
                // any other value keeps the colour render.
                when (intent.getIntExtra("imageMode", 0)) {
                    1 -> ImageUtils.convertBinaryImgByOTSU(bitmap)
                    2 -> ImageUtils.convertToGreyImgByFloydSteinberg(bitmap)
                    else -> bitmap
                }
            }
            // Runs back on the lifecycle scope after withIO. resetCrop is false so a saved range
            // survives.
            showPage(false)
        }
    }

    /** Draws the page turned and mirrored; a changed turn or mirror starts the frame on the whole page. */
    private fun showPage(resetCrop: Boolean) {
        val source = original ?: return
        val page = page ?: return
        val matrix = Matrix()
        matrix.postRotate(page.rotate.toFloat())
        // Mirroring after rotating flips the turned picture's axes, not the page's.
        matrix.postScale(if (page.horizontalMirror) -1f else 1f, if (page.verticalMirror) -1f else 1f)
        shown = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        val bitmap = shown!!
        // The crop range is kept in page units scaled as the editor scales them: by the page width
        // and height against the drawn picture.
        val widthFactor = bitmap.width / pageWidth.toFloat()
        val heightFactor = bitmap.height / pageHeight.toFloat()
        // isEmpty also catches a zero-area range arriving from the editor.
        if (resetCrop || page.cropRange.isEmpty) {
            page.cropRange = RectF(0f, 0f, bitmap.width / widthFactor, bitmap.height / heightFactor)
        }
        mBinding.ucrop.setImageBitmap(bitmap)
        val range = page.cropRange
        mBinding.ucrop.cropRect = RectF(
            range.left * widthFactor,
            range.top * heightFactor,
            range.right * widthFactor,
            range.bottom * heightFactor
        )
    }

    private fun showCounts() {
        val page = page ?: return
        mBinding.switchButton.setCheckedNoEvent(page.isNeedAvg)
        mBinding.linearLayout13.visibility = if (page.isNeedAvg) View.VISIBLE else View.GONE
        mBinding.tvLineCount.text = page.dividerVerticalCount.toString()
        mBinding.tvColumn.text = page.dividerHorizontalCount.toString()
    }

    private fun changeCount(rows: Int = 0, columns: Int = 0) {
        val page = page ?: return
        // rows changes dividerVerticalCount and columns changes dividerHorizontalCount. Neither
        // drops below 1, so 1 minus 1 stays 1.
        page.dividerVerticalCount = (page.dividerVerticalCount + rows).coerceAtLeast(1)
        page.dividerHorizontalCount = (page.dividerHorizontalCount + columns).coerceAtLeast(1)
        showCounts()
    }

    private fun complete() {
        val edit = editActivity?.get()
        val page = page
        val bitmap = shown
        val pages = edit?.vm?.pdfPages?.value
        if (edit == null || page == null || bitmap == null || pages == null) {
            finish()
            return
        }
        val crop = mBinding.ucrop.cropRect
        // Same factors as showPage, so pixel frame edges return to page units.
        val widthFactor = bitmap.width / pageWidth.toFloat()
        val heightFactor = bitmap.height / pageHeight.toFloat()
        page.cropRange = RectF(
            crop.left / widthFactor,
            crop.top / heightFactor,
            crop.right / widthFactor,
            crop.bottom / heightFactor
        )
        page.part = 0
        // Every entry of this PDF page (its earlier parts too) gives way to the new page or parts,
        // at the place of the first one.
        val newPages = mutableListOf<PDFPage>()
        var added = false
        // Example: editing page 1 in [p0, p1a, p1b, p2] gives [p0, the new page or parts, p2].
        pages.forEach {
            if (it.page == page.page) {
                if (!added) {
                    edit.addNewPageList(page, page, newPages)
                    added = true
                }
            } else {
                newPages.add(it)
            }
        }
        // The same list object is refilled and set again, so pdfPages observers are notified.
        pages.clear()
        pages.addAll(newPages)
        edit.vm.pdfPages.value = pages
        edit.cropResetViewPaper()
        edit.vm.refresh.postValue(true)
        finish()
    }
}
