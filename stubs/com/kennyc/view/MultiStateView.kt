// Stand-in for the MultiStateView library (com.kennyc.view.MultiStateView): a FrameLayout that shows one of its
// content, loading, error or empty views (the last three given as layouts by the msv_* attributes).
package com.kennyc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

class MultiStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    enum class ViewState { CONTENT, LOADING, ERROR, EMPTY }

    private var contentView: View? = null
    private val stateViews = HashMap<ViewState, View>()

    var viewState: ViewState = ViewState.CONTENT
        set(value) {
            field = value
            showState()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView)
        val inflater = LayoutInflater.from(context)
        fun add(state: ViewState, index: Int) {
            val layout = a.getResourceId(index, 0)
            if (layout != 0) setViewForState(inflater.inflate(layout, this, false), state)
        }
        add(ViewState.LOADING, R.styleable.MultiStateView_msv_loadingView)
        add(ViewState.EMPTY, R.styleable.MultiStateView_msv_emptyView)
        add(ViewState.ERROR, R.styleable.MultiStateView_msv_errorView)
        viewState = ViewState.values()[a.getInt(R.styleable.MultiStateView_msv_viewState, 0)]
        a.recycle()
    }

    /**
     * A layout with no content child is accepted here, unlike MultiStateView, which throws in
     * onFinishInflate when no content view is defined.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        showState()
    }

    override fun addView(child: View, index: Int, params: android.view.ViewGroup.LayoutParams) {
        if (contentView == null && !stateViews.containsValue(child)) contentView = child
        super.addView(child, index, params)
    }

    fun setViewForState(view: View, state: ViewState) {
        stateViews[state]?.let { removeView(it) }
        if (state == ViewState.CONTENT) {
            contentView?.let { removeView(it) }
            contentView = view
        } else {
            stateViews[state] = view
        }
        if (view.parent == null) addView(view)
        showState()
    }

    fun getView(state: ViewState): View? = if (state == ViewState.CONTENT) contentView else stateViews[state]

    private fun showState() {
        contentView?.visibility = if (viewState == ViewState.CONTENT) View.VISIBLE else View.GONE
        for ((state, view) in stateViews) view.visibility = if (state == viewState) View.VISIBLE else View.GONE
    }
}
