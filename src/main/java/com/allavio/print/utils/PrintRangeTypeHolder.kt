package com.allavio.print.utils

import android.content.Context

/**
 * Holder of the print range choices of a document screen.
 */
class PrintRangeTypeHolder(context: Context)
