/*
 * Full-screen popup that shows the pages of an already opened PDF as a two-column grid.
 * initPdfPages must run before showing, because doAfterShow builds one PDFPageModel per page from
 * the stored core and document. setPage marks a current page, and addClickProxy replaces the
 * default tap action. A tap either dismisses the popup and reports the position, or saves the page
 * bitmap as a JPEG and opens it in an image viewer.
 */
package com.allavio.print.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import com.blankj.utilcode.util.ImageUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.runMain
import com.drake.net.utils.scopeNetLife
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.allavio.base.utils.AppUtils
import com.allavio.print.data.bean.PDFPage
import com.allavio.print.ui.model.PDFPageModel
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import evteren.ui.adapter.CustomGlideImageLoader
import hprt.com.evteren.R
import hprt.com.evteren.databinding.DialogPdfPreviewBinding
import java.io.File
import kotlinx.coroutines.Dispatchers

/**
 * PDF 文件预览
 */
class PDFPreviewDialog(private val mContext: Context) : FullScreenPopupView(mContext) {

    private lateinit var binding: DialogPdfPreviewBinding
    private val loading: LoadingPopupView = XPopup.Builder(mContext).isLightStatusBar(true).asLoading()
    private var clickProxy: ((Int) -> Unit)? = null

    private var pdfPages = listOf<PDFPage>()
    private var core: PdfiumCore? = null
    private var document: PdfDocument? = null
    /**
     * -1 marks no page as current, since page indices start at 0.
     */
    private var currentPage = -1

    override fun getImplLayoutId() = R.layout.dialog_pdf_preview

    override fun onCreate() {
        super.onCreate()

        binding = DialogPdfPreviewBinding.bind(popupImplView)

        binding.rvPDFList.grid(2).divider {
            orientation = DividerOrientation.GRID
            setDrawable(R.drawable.divider_grid)
            includeVisible = true
        }.setup {
            addType<PDFPageModel>(R.layout.item_pdf_page)

            onClick(R.id.item) {
                clickProxy?.let {
                    // With a proxy set, the popup closes first, and the proxy then gets the
                    // zero-based position; the preview below is skipped.
                    dismissWith { it(modelPosition) }
                    return@onClick
                }
                // Every preview reuses one cache file, so the old file is deleted first; the
                // viewer opens only if the save succeeds.
                val path = AppUtils.getRootCacheDir().absolutePath + "/print_preview.jpg"
                if (File(path).exists()) File(path).delete()
                if (ImageUtils.save(getModel<PDFPageModel>().pdfPageBitmap, path, Bitmap.CompressFormat.JPEG)) {
                    XPopup.Builder(mContext).isLightStatusBar(true)
                        .asImageViewer(findView<ImageView>(R.id.ivIcon), path, false, 0, 0, 0, false, Color.parseColor("#80000000"), CustomGlideImageLoader(R.mipmap.base_icon_image), null)
                        .show()
                }
            }
        }

        binding.KHeaderBar5.setOnBackListener { dismiss() }
    }

    override fun doAfterShow() {
        super.doAfterShow()

        // Models are built on the IO dispatcher, in a scope tied to the list view; list and
        // loading updates are posted to the main thread.
        binding.rvPDFList.scopeNetLife(Dispatchers.IO) {
            runMain { loading.show() }
            val data = mutableListOf<PDFPageModel>()
            pdfPages.forEach {
                val index = pdfPages.indexOf(it)
                // Each page gets a 1-based number, e.g. index 2 gets 3, and is flagged when its
                // index equals currentPage.
                val model = PDFPageModel(it, index == currentPage, core!!, document!!, index + 1)
                // While data holds 0 to 60 items, each model is added on its own, so the first 61
                // thumbnails appear as they are built; each add also dismisses the loading popup.
                if (data.size <= 60) {
                    runMain {
                        loading.dismiss()
                        binding.rvPDFList.addModels(mutableListOf(model))
                    }
                }
                data.add(model)
            }
            runMain {
                // The remainder goes in one batch: with 100 pages, indices 61 to 99 come from
                // subList(61, 100).
                if (data.size > 60) {
                    binding.rvPDFList.addModels(data.subList(61, data.size))
                }
            }
        }
    }

    fun initPdfPages(pdfPages: List<PDFPage>, core: PdfiumCore, document: PdfDocument) {
        this.pdfPages = pdfPages
        this.core = core
        this.document = document
    }

    fun addClickProxy(clickProxy: (Int) -> Unit) {
        this.clickProxy = clickProxy
    }

    fun setPage(page: Int) {
        currentPage = page
    }

    fun showDialog() {
        XPopup.Builder(mContext).isLightStatusBar(true)
            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
            .asCustom(this).show()
    }

    override fun onDismiss() {
        // Bitmaps are recycled and the references cleared before the base dismiss.
        binding.rvPDFList.models?.forEach {
            val model = it as PDFPageModel
            model.pdfPageBitmap?.recycle()
            model.pdfPageBitmap = null
        }
        super.onDismiss()
    }
}
