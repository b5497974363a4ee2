package com.allavio.base.event

import com.lee.editorpanel.TagAttribute

/**
 * Opens the editor with a new label of the given attributes (posted sticky before the editor
 * starts).
 */
class StartEvent(val tagAttribute: TagAttribute)
