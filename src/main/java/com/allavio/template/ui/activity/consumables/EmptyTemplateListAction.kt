package com.allavio.template.ui.activity.consumables

// Nothing to do when the list request starts.
internal fun emptyTemplateListAction() {

}
