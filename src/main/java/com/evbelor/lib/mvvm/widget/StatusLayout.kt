/*
 * Inflates its child layout the first time any method needs it and keeps that binding. Every
 * setter goes through binding(), so calling one inflates the layout too. The retry button is wired
 * once, at inflation, and calls whatever listener is set when it is tapped. Its visibility follows
 * whether a listener is set. show and hide only toggle this frame.
 */
package com.evbelor.lib.mvvm.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import hprt.com.evteren.databinding.WidgetStatusLayoutBinding

/**
 * Loading, empty and error state shown over a screen's content ([StatusAction] drives it): an
 * animation or icon, a title, a hint and a retry button.
 */
class StatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until the first inflation; isShow relies on this.
     */
    private var binding: WidgetStatusLayoutBinding? = null
    private var listener: OnRetryListener? = null

    private fun binding(): WidgetStatusLayoutBinding {
        return binding ?: WidgetStatusLayoutBinding.inflate(LayoutInflater.from(context), this, true).also {
            // Reads the field at click time, so a listener set later is still called.
            it.ivStatusRetry.setOnClickListener { listener?.onRetry(this) }
            binding = it
        }
    }

    fun show() {
        binding()
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * False before inflation, even when the frame itself is visible.
     */
    fun isShow(): Boolean = binding != null && visibility == View.VISIBLE

    fun setAnimResource(rawId: Int) {
        binding().ivStatusIcon.setAnimation(rawId)
        // Starts playing as soon as the animation is set.
        binding().ivStatusIcon.playAnimation()
    }

    fun setIcon(drawable: Drawable?) {
        // Stops any running animation so it does not draw over the still icon.
        binding().ivStatusIcon.cancelAnimation()
        binding().ivStatusIcon.setImageDrawable(drawable)
    }

    fun setIcon(drawable: Drawable?, width: Int, height: Int) {
        setIcon(drawable)
        // Assigning the params again makes the view lay out at the new size.
        binding().ivStatusIcon.layoutParams = binding().ivStatusIcon.layoutParams.apply {
            this.width = width
            this.height = height
        }
    }

    fun setHint(hint: CharSequence?) {
        binding().ivStatusText.text = hint
        // A null or empty hint hides the text instead of leaving a blank line.
        binding().ivStatusText.visibility = if (hint.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setTitle(title: String?) {
        binding().tvStatusTitle.text = title
        binding().tvStatusTitle.visibility = View.VISIBLE
    }

    fun hideTitle() {
        binding().tvStatusTitle.visibility = View.GONE
    }

    fun retryText(text: String?) {
        // Null keeps the current button text.
        if (text != null) binding().ivStatusRetry.text = text
    }

    fun setHideRetryBtn(hide: Boolean) {
        // With no listener the button stays hidden even when hide is false.
        binding().ivStatusRetry.visibility = if (hide || listener == null) View.GONE else View.VISIBLE
    }

    fun setOnRetryListener(listener: OnRetryListener?) {
        this.listener = listener
        // Setting a listener shows the button again, so call setHideRetryBtn after this to keep it
        // hidden.
        binding().ivStatusRetry.visibility = if (listener == null) View.GONE else View.VISIBLE
    }

    fun interface OnRetryListener {
        fun onRetry(layout: StatusLayout)
    }
}
