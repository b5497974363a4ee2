/*
 * Bottom popup whose two buttons forward to an OnConnectListener and pass the popup itself.
 * Neither button dismisses it, so the listener decides whether to close it.
 */
package com.allavio.base.ui.widget

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import hprt.com.evteren.R

/**
 * Shown when a search found no printer: search again, or open the connection help.
 */
class ConnectBottomView(context: Context) : BottomPopupView(context) {

    interface OnConnectListener {
        fun onKeepSearch(dialog: ConnectBottomView)

        fun onMoreHelp(dialog: ConnectBottomView)
    }

    private var listener: OnConnectListener? = null

    override fun getImplLayoutId(): Int = R.layout.base_dialog_connect_bottom_view

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.base_tv_keep_search).setOnClickListener { listener?.onKeepSearch(this) }
        findViewById<TextView>(R.id.base_tv_more_help).setOnClickListener { listener?.onMoreHelp(this) }
    }

    fun setOnConnectListener(listener: OnConnectListener): ConnectBottomView {
        this.listener = listener
        return this
    }

    fun showDialog() {
        // Does nothing while already shown, so repeated calls don't stack several popups.
        if (isShow) return
        XPopup.Builder(context).asCustom(this).show()
    }
}
