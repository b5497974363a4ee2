/*
 * Holds the business API base URL in an UnPeekLiveData, set when the object is first used and
 * again on each resetUrl call.
 */
package com.evbelor.lib.mvvm.data.network

import android.util.Log

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData

object Url {
    var businessUrl: UnPeekLiveData<String> =UnPeekLiveData()

    init {
        resetUrl()
    }
    fun resetUrl(){
        // Only debug or beta version names let a URL saved under "net_url" override the fixed
        // default address.
        if (AppUtils.getAppVersionName().contains("debug")||AppUtils.getAppVersionName().contains("beta")){
            businessUrl.value= SPUtils.getInstance().getString("net_url","https://business.labelcloud.example")
            Log.e("Url","businessUrl = ${businessUrl.value}")
        }else{
            businessUrl.value="https://business.labelcloud.example"
        }
    }
}
