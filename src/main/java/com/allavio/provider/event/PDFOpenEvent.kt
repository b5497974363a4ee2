package com.allavio.provider.event

import com.allavio.provider.data.database.PDFHistory

/** A PDF to open in the PDF editor. */
class PDFOpenEvent(val history: PDFHistory)
