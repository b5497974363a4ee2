package com.allavio.base.ui.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The input field with a clear button, under the name some layouts use.
 */
class KClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ClearEditText(context, attrs)
