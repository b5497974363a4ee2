package com.allavio.edit.ui.fragment

/**
 * An element's attribute panel: it opens and closes the editor of the element's content (a
 * double tap on the element opens it).
 */
interface IAttributeFragment {
    fun showModifyDialog()

    fun cancelModifyDialog()
}
