package com.allavio.edit.event

import com.allavio.base.event.ExcelEvent

/**
 * A spreadsheet shared into the app, for the editor to fill the label with.
 */
data class ShareExcelEvent(val textEvent: ExcelEvent)
