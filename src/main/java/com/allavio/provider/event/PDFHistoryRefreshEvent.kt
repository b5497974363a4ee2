/*
 * Field-less class whose type alone carries meaning; all instances are alike.
 */
package com.allavio.provider.event

class PDFHistoryRefreshEvent
