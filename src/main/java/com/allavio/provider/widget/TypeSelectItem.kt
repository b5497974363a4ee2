package com.allavio.provider.widget

/**
 * One choice of a [TypeSelectPopup]: the text shown and the value handed on when it is picked.
 */
class TypeSelectItem<T>(val name: String, val value: T)
