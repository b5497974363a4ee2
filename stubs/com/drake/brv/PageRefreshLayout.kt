// Stand-in for the BRV library (com.drake.brv.PageRefreshLayout): a SmartRefreshLayout (served, v2) that pages the
// BindingAdapter of the RecyclerView inside it: refresh starts at page 1, load-more adds the next page.
package com.drake.brv

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    var startIndex = 1

    /** the page to load next */
    var index = startIndex

    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null

    /** a refresh shown whose load has not begun: a second refresh() leaves the load to it */
    private var pending = false

    init {
        setOnRefreshListener {
            pending = false
            index = startIndex
            resetNoMoreData()
            refreshBlock?.invoke(this)
        }
        setOnLoadMoreListener {
            (loadMoreBlock ?: refreshBlock)?.invoke(this)
        }
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        return this
    }

    /** shows the refresh header and loads page [startIndex] again */
    fun refresh() {
        if (autoRefresh()) pending = true
        else if (!pending) {
            index = startIndex
            refreshBlock?.invoke(this)
        }
    }

    /** ends a refresh or load-more; [hasMore] false stops further load-more. Callers on a worker thread get it on the main one. */
    fun showContent(hasMore: Boolean = true) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { showContent(hasMore) }
            return
        }
        finishRefresh()
        if (hasMore) finishLoadMore() else finishLoadMoreWithNoMoreData()
    }

    /** ends a refresh with nothing to show; no load-more follows */
    fun showEmpty() = showContent(false)

    /** page 1 replaces the models, later pages are appended; then the page index moves on */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.(List<Any?>?) -> Boolean = { true },
    ) {
        val target = adapter ?: findRecyclerView(this)?.adapter as? BindingAdapter
            ?: throw IllegalStateException("PageRefreshLayout holds no RecyclerView with a BindingAdapter")
        if (index == startIndex) target.models = data else target.addModels(data)
        val more = !isEmpty() && target.hasMore(data)
        index++
        showContent(more)
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRecyclerView(view.getChildAt(i))?.let { return it }
        return null
    }
}
