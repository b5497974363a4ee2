package com.allavio.template.ui.activity.consumables

// Nothing to do when the search request starts.
internal fun emptyTemplateSearchAction() {

}
