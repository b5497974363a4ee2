package com.allavio.base.matisse

import android.net.Uri

/**
 * Pictures chosen in the picker: their uris and file paths.
 */
class MatisseResult(val uriList: List<Uri>, val pathList: List<String>)
