package evteren.mine.ui.cloud.local

import com.evbelor.lib.mvvm.base.BaseViewModel

/**
 * View model of the local spreadsheet picker; the screen keeps its own state.
 */
class FileUploadViewModel : BaseViewModel()
