/*
 * Shows one page of the shared PDF as an image with width and height dimension lines drawn around
 * it, and opens a full-screen viewer of that image on click. initView creates a PdfiumCore and
 * picks the page at index `page` from the shared view model's pdfPages. onResume calls loadData,
 * which binds that page, sets the click handler and observes vm.refresh. Each refresh runs
 * createShowBitmap: it renders the page from vm.pdfFile through PDFUtils, adds the dimension lines
 * with drawSizeAnnotations, stores the result in `bitmap` and shows it. The click handler saves
 * that stored bitmap as a JPEG before passing its path to the viewer, and onDestroyView recycles
 * it.
 */
package com.allavio.print.ui.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.os.ParcelFileDescriptor
import com.blankj.utilcode.util.ImageUtils
import com.drake.net.utils.scopeLife
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.print.data.bean.PDFPage
import com.allavio.print.ui.vm.PDFPreviewViewModel
import com.allavio.print.utils.PDFUtils
import com.allavio.provider.common.App
import com.shockwave.pdfium.PdfiumCore
import evteren.ui.adapter.CustomGlideImageLoader
import hprt.com.evteren.R
import hprt.com.evteren.databinding.PrintFragmentPdfPreviewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File

/**
 * `page` is a zero-based index into vm.pdfPages.
 */
class PDFEditFragment(private val page: Int) :
    BaseVBFragment<PrintFragmentPdfPreviewBinding>(R.layout.print_fragment_pdf_preview) {


    /**
     * Shared with the host activity through Koin, so pages, file, sizes and refresh come from the
     * same view model as the other screens.
     */
    private val vm by sharedViewModel<PDFPreviewViewModel>()

    override fun startObserve() {
    }

    /**
     * Both stay null until initView sets them, and createShowBitmap does nothing while either is
     * null.
     */
    private var core: PdfiumCore? = null
    private var pdfPage: PDFPage? = null

    override fun initView() {
        context?.let {
            this.core = PdfiumCore(requireContext())
        }
        vm.pdfPages.value?.let {
            // An index past the end leaves pdfPage null, so no binding, observer or rendering
            // happens for this fragment.
            if (it.size > page) {
                pdfPage = it[page]
            }
        }
    }

    /**
     * Last rendered, annotated image; the click handler saves it and onDestroyView recycles it.
     */
    private var bitmap: Bitmap? = null

    fun loadData() {
        val dataBinding = mBinding
        // Runs on every resume, setting the click handler and adding the refresh observer again
        // each time.
        pdfPage?.let {
            dataBinding.item = it

            dataBinding.printPdfViewer.clickWithTrigger {
                // One fixed cache file is shared by every click and deleted before each save.
                val file = File(AppUtils.getRootCacheDir().absolutePath + "/print_preview.jpg")
                if (file.exists()) {
                    file.delete()
                }
                bitmap?.let {
                    // The viewer opens only when the JPEG save succeeds, and nothing happens
                    // before the first render sets `bitmap`.
                    if (ImageUtils.save(it, file.absolutePath, Bitmap.CompressFormat.JPEG))
                    XPopup.Builder(requireActivity())
                        .isLightStatusBar(true)
                        .animationDuration(10)
                        .asImageViewer(
                            dataBinding.printPdfViewer, file.absolutePath,
                            false, 0, 0, 0,
                            false,
                            Color.parseColor("#10000000"),
                            CustomGlideImageLoader(R.mipmap.base_icon_image),
                            null
                        )
                        .show()
                }
            }

            // Every refresh emission renders the page again from the PDF file.
            vm.refresh.observe(this@PDFEditFragment) {
                createShowBitmap()
            }
        }
    }

    /**
     * Returns the source unchanged when either size is missing (read as 0) or not positive.
     * Otherwise it returns a larger bitmap with margins of `left` on both sides and `top` above
     * and below. Example: width text 40 px high and height text 200 px wide give top = 20+60+20 =
     * 100 and left = 60+100+20 = 180, so a 1000x800 page becomes 1360x1000.
     */
    private fun drawSizeAnnotations(source: Bitmap): Bitmap {
        val widthMm = vm.width.value ?: 0f
        val heightMm = vm.height.value ?: 0f
        if (widthMm <= 0 || heightMm <= 0) return source

        val padding = 60f
        val textGap = 20f

        // 尺寸线画笔
        val linePaint = Paint().apply {
            color = Color.parseColor("#3F80F5")
            strokeWidth = 4f
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(12f, 8f), 0f)
            isAntiAlias = true
        }
        val limitLinePaint = Paint().apply {
            color = Color.parseColor("#3F80F5")
            strokeWidth = 2f
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
        // 文字画笔
        val textPaint = Paint().apply {
            color = Color.parseColor("#3F80F5")
            textSize = 52f
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }

        // Millimetres are cut to whole numbers, so 50.9 shows as "50mm".
        val widthText = if (App.isInchUnit()) {
            "W: ${UnitConvertUtils.convertMmToInch(widthMm)}\""
        } else {
            "W: ${widthMm.toInt()}mm"
        }
        val heightText = if (App.isInchUnit()) {
            "H: ${UnitConvertUtils.convertMmToInch(heightMm)}\""
        } else {
            "H: ${heightMm.toInt()}mm"
        }

        val widthTextBounds = Rect()
        textPaint.getTextBounds(widthText, 0, widthText.length, widthTextBounds)
        val widthTextW = widthTextBounds.width().toFloat()
        val widthTextH = widthTextBounds.height().toFloat()
        val heightTextBounds = Rect()
        textPaint.getTextBounds(heightText, 0, heightText.length, heightTextBounds)
        // The height label is drawn rotated, so its width runs vertically and sets both the side
        // margin and the gap in the vertical line.
        val heightTextW = heightTextBounds.width().toFloat()

        // 图片在新画布中的上、左偏移，为标注线和文字留出空间
        val top = widthTextH / 2 + padding + textGap
        val left = padding + heightTextW / 2 + textGap
        val result = Bitmap.createBitmap(
            source.width + (left * 2).toInt(),
            source.height + (top * 2).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(result)
        val bgPaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }
        // White goes only behind the page, so transparent page areas show white while the margins
        // of the new ARGB bitmap stay transparent.
        canvas.drawRect(left, top, left + source.width, top + source.height, bgPaint)
        canvas.drawBitmap(source, left, top, null)

        // The width line sits 35 px above the page, inside the top margin.
        val widthLineY = top - 35f // 宽度标注线
        val lineLeft = left
        val lineRight = left + source.width
        // The line is split at this centre, leaving a gap of the text width plus 15 px on each
        // side for the label. End ticks run from the page edge to 5 px past the line.
        val widthLineCenterX = (lineLeft + lineRight) / 2f
        // Subtracting half of descent+ascent (ascent is negative) moves the baseline so the text
        // is vertically centred on the line.
        val widthTextY = widthLineY - (textPaint.descent() + textPaint.ascent()) / 2f
        // 左半段线
        canvas.drawLine(lineLeft, widthLineY, widthLineCenterX - widthTextW / 2 - 15f, widthLineY, linePaint)
        // 右半段线
        canvas.drawLine(widthLineCenterX + widthTextW / 2 + 15f, widthLineY, lineRight, widthLineY, linePaint)
        // 两端竖线
        canvas.drawLine(lineLeft, top, lineLeft, widthLineY - 5f, limitLinePaint)
        canvas.drawLine(lineRight, top, lineRight, widthLineY - 5f, limitLinePaint)
        // 宽度文字
        canvas.drawText(widthText, widthLineCenterX, widthTextY, textPaint)

        // Mirrors the width line: 35 px left of the page, with its gap sized by the label width.
        val heightLineX = left - 35f // 高度标注线
        val topY = top
        val bottomY = top + source.height
        val heightCenterY = (topY + bottomY) / 2f
        // 上半段线
        canvas.drawLine(heightLineX, topY, heightLineX, heightCenterY - heightTextW / 2 - 15f, linePaint)
        // 下半段线
        canvas.drawLine(heightLineX, heightCenterY + heightTextW / 2 + 15f, heightLineX, bottomY, linePaint)
        // 两端横线
        canvas.drawLine(left, topY, heightLineX - 5f, topY, limitLinePaint)
        // These ticks run from the page's left edge to 5 px past the vertical line.
        canvas.drawLine(left, bottomY, heightLineX - 5f, bottomY, limitLinePaint)
        // 高度文字
        val heightTextX = heightLineX
        val heightTextY = heightCenterY - (textPaint.descent() + textPaint.ascent()) / 2f
        // 旋转画布画高度
        canvas.save()
        // The rotation pivots on the label centre, so the same centring offset used for the width
        // text centres this text across the vertical line, reading bottom to top.
        canvas.rotate(-90f, heightTextX, heightCenterY)
        canvas.drawText(heightText, heightTextX, heightTextY, textPaint)
        // Restoring undoes the rotation for anything drawn on this canvas later.
        canvas.restore()

        return result
    }

    private fun createShowBitmap() {
        if (core == null || pdfPage == null) {
            return
        }
        scopeLife {
            var pdfFile = ParcelFileDescriptor.open(
                File(vm.pdfFile.value?.path ?: ""),
                ParcelFileDescriptor.MODE_READ_ONLY
            )
            val showPDFDocument = core!!.newDocument(pdfFile)
            // The finally block closes the document even if rendering throws.
            val resultBitmap = try {
                PDFUtils.displayPdfBitmap(core!!, showPDFDocument, pdfPage!!)
            } finally {
                core!!.closeDocument(showPDFDocument)
            }

            val finalBitmap = drawSizeAnnotations(resultBitmap)
            // Stored before display so the click handler can save it.
            bitmap = finalBitmap
            try {
                // The view is set on the UI thread. Any exception, such as from requireActivity
                // when the fragment is detached, is swallowed and the image stays unset.
                requireActivity().runOnUiThread {
                    mBinding.printPdfViewer.setImageBitmap(finalBitmap)
                }
            }catch (e:Exception){
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        // The check keeps recycle from running on an already recycled bitmap.
        if (bitmap != null && !bitmap!!.isRecycled) {
            bitmap?.recycle()
        }
        super.onDestroyView()
    }
}
