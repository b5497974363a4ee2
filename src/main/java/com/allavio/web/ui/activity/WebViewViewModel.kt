package com.allavio.web.ui.activity

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * The page shown by the web view screen: its address and title. Either may be missing.
 */
class WebViewViewModel : ViewModel() {
    val url: UnPeekLiveData<String> = UnPeekLiveData.Builder<String>().setAllowNullValue(true).create()
    val title: UnPeekLiveData<String> = UnPeekLiveData.Builder<String>().setAllowNullValue(true).create()
}
