/*
 * Backs one row of a PDF page list by rendering its page into a bitmap shown in the row's image
 * view. Binding schedules the render after 200 ms, and the render runs only if the row is attached
 * by then. Detaching clears the image, recycles the bitmap and marks the model released, so
 * reattaching renders the page again.
 */
package com.allavio.print.ui.model

import android.graphics.Bitmap
import androidx.databinding.BaseObservable
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemAttached
import com.drake.brv.item.ItemBind
import com.drake.net.utils.scopeNetLife
import com.allavio.print.data.bean.PDFPage
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import hprt.com.evteren.databinding.ItemPdfPageBinding

class PDFPageModel(
    var pdfPage: PDFPage,
    var show: Boolean = false,
    var core: PdfiumCore,
    var document: PdfDocument,
    var posValue: Int = 0
) : BaseObservable(),
    ItemBind, ItemAttached {


    var pdfPageBitmap: Bitmap? = null

    private var visitable = false

    private var released = false

    override fun onBind(vh: BindingAdapter.BindingViewHolder) {
        released = false
        vh.itemView.postDelayed({
            if (visitable) {
                vh.getBinding<ItemPdfPageBinding>().apply {
                    ivImage.scopeNetLife {
                        // The page index is posValue halved with integer division, so posValue 4
                        // and 5 both render page 2.
                        core.openPage(document, posValue / 2)
                        // The page is drawn at a fixed 400 by 400 size from the origin, whatever
                        // its own aspect ratio.
                        val bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
                        core.renderPageBitmap(document, bitmap, posValue / 2, 0, 0, 400, 400)
                        pdfPageBitmap = bitmap
                        ivImage.setImageBitmap(pdfPageBitmap)
                    }
                }
            }
        }, 200)
    }


    override fun onViewAttachedToWindow(holder: BindingAdapter.BindingViewHolder) {
        visitable = true
        // A row put back from the view cache is not bound again, so its released page is drawn anew.
        if (released) onBind(holder)
    }

    override fun onViewDetachedFromWindow(holder: BindingAdapter.BindingViewHolder) {
        visitable = false

        // Runs only when a live bitmap exists, so a null or already recycled bitmap is not cleared
        // a second time.
        if (pdfPageBitmap != null && !pdfPageBitmap!!.isRecycled) {
            holder.getBinding<ItemPdfPageBinding>().ivImage.setImageBitmap(null)
            pdfPageBitmap?.recycle()
            pdfPageBitmap = null
            released = true
        }
    }
}
