package com.allavio.base.ui.widget

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.kennyc.view.MultiStateView

/**
 * Switches a [MultiStateView] between content, loading, empty and error. States the layout gives
 * no view for get a plain one (spinner; picture and text). Starting to load, and a tap on the
 * error state, call [OnLoadCallback.loadData].
 */
class MultiStateHelper @JvmOverloads constructor(
    private val stateView: MultiStateView,
    private val onLoadCallback: OnLoadCallback? = null
) {
    fun interface OnLoadCallback {
        fun loadData()
    }

    fun startLoading() {
        if (stateView.getView(MultiStateView.ViewState.LOADING) == null) {
            val layout = box()
            layout.addView(ProgressBar(stateView.context))
            stateView.setViewForState(layout, MultiStateView.ViewState.LOADING)
        }
        stateView.viewState = MultiStateView.ViewState.LOADING
        onLoadCallback?.loadData()
    }

    fun content() {
        stateView.viewState = MultiStateView.ViewState.CONTENT
    }

    @JvmOverloads
    fun empty(text: String? = null) {
        val view = stateView(MultiStateView.ViewState.EMPTY)
        if (text != null) view.findViewWithTag<TextView>(TAG_TEXT)?.text = text
        stateView.viewState = MultiStateView.ViewState.EMPTY
    }

    fun empty(textId: Int) = empty(stateView.context.getString(textId))

    fun emptyImage(resId: Int) {
        stateView(MultiStateView.ViewState.EMPTY).findViewWithTag<ImageView>(TAG_IMAGE)?.setImageResource(resId)
    }

    fun error(textId: Int) = error(stateView.context.getString(textId))

    fun error(text: String?) {
        val view = stateView(MultiStateView.ViewState.ERROR)
        view.findViewWithTag<TextView>(TAG_TEXT)?.text = text
        view.setOnClickListener { onLoadCallback?.loadData() }
        stateView.viewState = MultiStateView.ViewState.ERROR
    }

    /** The view of an empty or error state: the layout's, or a picture with a text. */
    private fun stateView(state: MultiStateView.ViewState): View {
        stateView.getView(state)?.let { return it }
        val layout = box()
        layout.addView(ImageView(stateView.context).apply { tag = TAG_IMAGE })
        layout.addView(TextView(stateView.context).apply { tag = TAG_TEXT; gravity = Gravity.CENTER })
        stateView.setViewForState(layout, state)
        return layout
    }

    private fun box() = LinearLayout(stateView.context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        layoutParams = android.widget.FrameLayout.LayoutParams(-1, -1)
    }

    private companion object {
        const val TAG_TEXT = "state_text"
        const val TAG_IMAGE = "state_image"
    }
}
