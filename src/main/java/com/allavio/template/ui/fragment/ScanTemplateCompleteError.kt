/*
 * Uploads a tagged scan error message; an exception without a message is dropped.
 */
package com.allavio.template.ui.fragment

import com.evbelor.lib.mvvm.error.upload

fun TemplateLocalFragment.reportScanError(e :Exception) {
    e.message?.let { upload("TemplateLocalFragment[sortWith]:$it") }
}
