/*
 * Fragment base that inflates a data-binding layout in onCreateView and runs subclass setup as
 * soon as the view exists. onViewCreated calls initView, initData and startObserve in that order.
 * The binding and root view live only as long as the view: onDestroyView clears them together with
 * init. init becomes true on the first resume that has a visible hint and a view.
 */
package com.evbelor.lib.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.allavio.base.utils.ViewUtils

abstract class BaseVBFragment<VB : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    Fragment() {

    var init = false

    private var _binding: VB? = null

    private var rootView: View? = null

    @Suppress("UNCHECKED_CAST")
    private fun binding(inflater: LayoutInflater, layoutId: Int, container: ViewGroup?): VB {
        // Not attached to the container, which only supplies layout params. The lifecycle owner is
        // the fragment's view, so bindings stop observing when the view is destroyed.
        return (DataBindingUtil.inflate(inflater, layoutId, container, false) as VB).also { vb ->
            vb.lifecycleOwner = viewLifecycleOwner
        }
    }

    /**
     * Throws IllegalStateException whenever no binding exists, which means before onCreateView or
     * after onDestroyView.
     */
    val mBinding: VB
        get() = _binding ?: throw IllegalStateException("Fragment $this not attached to a context.")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = binding(inflater, layoutId, container)
        rootView = _binding?.root
        // Force dark is disabled on the root before the root is handed to the framework.
        rootView?.let { ViewUtils.setForceDarkAllowed(it, false) }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Set once per view lifetime; onDestroyView clears it, so a recreated view can set it
        // again.
        if (userVisibleHint && rootView != null && !init) {
            init = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        startObserve()
    }

    abstract fun startObserve()

    abstract fun initData()

    abstract fun initView()

    override fun onDestroyView() {
        // The fragment can outlive its view, for example on the back stack, so view references are
        // dropped here.
        _binding = null
        rootView = null
        init = false
        super.onDestroyView()
    }

    companion object {
        const val FLAG_TEXT_SIZE = 1
        const val FLAG_INCREMENT = 2
        const val FLAG_WORD_SPACING = 3
        const val FLAG_LINE_SPACING = 4
        const val FLAG_TIME_DAY_OFFSET = 5
        const val FLAG_TIME_MINUTE_OFFSET = 6
        const val FLAG_TABLE_LINE_WIDTH = 7
        const val FLAG_TABLE_ROW_HEIGHT = 8
        const val FLAG_TABLE_COL_WIDTH = 9
        const val FLAG_INCREMENT_COUNT = 10
    }
}
