package com.allavio.print.event

import com.allavio.print.data.bean.PDFPage
import com.allavio.provider.data.database.PDFHistory

/**
 * A laid-out PDF handed from the PDF editor to the PDF print screen: the document, the label size
 * in millimetres and the pages with their layout.
 */
class PDFPrintEvent(
    val history: PDFHistory,
    val labelWidth: Double,
    val labelHeight: Double,
    val pdfPages: MutableList<PDFPage>
)
