package com.allavio.base.ui.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The splash shown while a mini-program starts: the app icon on white. The mini-program host
 * creates it from its class (see UnimpConfigFactory.setSplashClass).
 */
class MySplashView {

    private var splashView: View? = null

    fun getSplashView(context: Context, appid: String?): View {
        val root = FrameLayout(context)
        root.setBackgroundColor(Color.WHITE)
        val icon = ImageView(context)
        icon.setImageDrawable(context.packageManager.getApplicationIcon(context.applicationInfo))
        root.addView(icon, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        ))
        splashView = root
        return root
    }

    fun onCloseSplash(rootView: ViewGroup?) {
        splashView?.let { rootView?.removeView(it) }
        splashView = null
    }
}
