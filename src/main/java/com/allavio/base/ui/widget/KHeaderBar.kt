/*
 * Composite title bar view that inflates a fixed layout holding a back icon, a centered title and
 * a right slot that shows either text or an image. Attributes read in the constructor choose the
 * back visibility, icons, texts and right-icon rotation, and initView applies them once. Click
 * handlers wired in initView read the listener fields only at tap time, so the setters can be
 * called any time after construction. The right slot's text-or-image choice is never revisited
 * after construction.
 */
package com.allavio.base.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClickUtils
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.allavio.base.utils.ViewUtils
import hprt.com.evteren.R

/**
 * Description:Header布,默认Title居中,右边可为文字和图片
 *
 **/

class KHeaderBar@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults to true and is passed as the fallback to getBoolean, so the back icon shows when
     * the attribute is omitted.
     */
    private var isShowBack = true
    private var titleText: String? = ""
    private var rightText: String? = ""
    private val rightImage: Drawable?
    private val leftImage: Drawable?
    private var rightImageRotate = 0

    private var onRightTextListener: (() -> Unit)? = null
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvRight: TextView
    private var onBackListener: (() -> Unit)? = null
    private var onRightImageClickListener: (() -> Unit)? = null
    private var onTitleLongClickListener: (() -> Unit)? = null

    init {
        // The numeric indices below are positions in the R.styleable.KHeaderBar array and must
        // match its attribute order, otherwise values land in the wrong fields.
        val array = context.obtainStyledAttributes(attrs, R.styleable.KHeaderBar)
        isShowBack = array.getBoolean(
            0,
            isShowBack
        )
        titleText = array.getString(5)
        rightText = array.getString(4)
        rightImage = array.getDrawable(2)
        leftImage = array.getDrawable(1)
        rightImageRotate = array.getInt(3, 0)
        array.recycle()
        // Must run after every attribute is read, because initView builds the views from these
        // fields.
        initView(context)
    }

    /**
     * 设置右部按钮的点击监听
     *
     * @param onRightTextListener
     */
    fun setOnRightTextListener(onRightTextListener: () -> Unit) {
        // Each setter replaces any earlier listener; a later call wins.
        this.onRightTextListener = onRightTextListener
    }

    fun setOnBackListener(onBackListener: () -> Unit) {
        this.onBackListener = onBackListener
    }

    fun setOnRightImageClickListener(onRightImageClickListener: () -> Unit) {
        this.onRightImageClickListener = onRightImageClickListener
    }

    fun setOnTitleLongClickListener(onTitleLongClickListener: () -> Unit) {
        this.onTitleLongClickListener = onTitleLongClickListener
    }

    private fun initView(context: Context) {
        val view = inflate(context, R.layout.base_view_k_header_bar, this)
        // Force-dark is disabled on the inflated tree so the system dark mode does not recolor the
        // bar.
        ViewUtils.setForceDarkAllowed(view, false)
        ivBack = view.findViewById<ImageView>(R.id.base_iv_back)
        tvTitle = view.findViewById<TextView>(R.id.base_tv_title)
        tvRight = view.findViewById<TextView>(R.id.base_tv_right)
        val ivRight = view.findViewById<ImageView>(R.id.base_iv_right)
        //设置isShowBack
        if (isShowBack) {
            ivBack.visibility = View.VISIBLE
        } else {
            ivBack.visibility = View.GONE
        }
        //设置right
        if (rightImage != null) {
            // An image takes the right slot and hides the text; without one the text shows, even
            // when rightText is null.
            tvRight.visibility = View.GONE
            ivRight.visibility = View.VISIBLE
            ivRight.setImageDrawable(rightImage)
        } else {
            tvRight.visibility = View.VISIBLE
            ivRight.visibility = View.GONE
        }

        if (rightImageRotate != 0) {
            // Applied as degrees whether or not an image is shown, e.g. an attribute value of 90
            // gives rotation 90f.
            ivRight.rotation = rightImageRotate.toFloat()
        }

        // 设置backImage
        if (leftImage != null) {
            // A custom left image replaces the default pressed-state back selector.
            ivBack.setImageDrawable(leftImage)
        } else {
            ivBack.setImageDrawable(
                ContextCompat.getDrawable(this.context, R.drawable.base_selector_back_pressed)
            )
        }
        tvTitle.text = titleText
        tvRight.text = rightText
        // The back click is wired only when the context is an Activity; otherwise tapping back
        // does nothing, even with onBackListener set. With a listener set, the listener runs
        // instead of onBackPressed.
        if (context is Activity) {
            ivBack.clickWithTrigger {
                if (onBackListener != null) onBackListener?.invoke()
                else (context as Activity).onBackPressed()
            }
        }
        // Taps are debounced by ClickUtils; with no listener set a tap does nothing.
        ClickUtils.applySingleDebouncing(tvRight) {
            if (onRightTextListener != null) {
                onRightTextListener?.invoke()
            }
        }
        ClickUtils.applySingleDebouncing(ivRight) {
            if (onRightImageClickListener != null) {
                onRightImageClickListener?.invoke()
            }
        }
        tvTitle.setOnLongClickListener {
            if (onTitleLongClickListener != null) {
                onTitleLongClickListener?.invoke()
            }
            // Returning true consumes the long press whether or not a listener exists.
            true
        }

    }

    /**
     * Null or empty text shows the base_empty_text string rather than leaving the title blank.
     */
    fun setCenterText(text: String?) {
        if (TextUtils.isEmpty(text)) tvTitle.text =
            context.getString(R.string.base_empty_text) else tvTitle.text = text
    }

    fun setRightText(text: String?) {

        if (TextUtils.isEmpty(text)) tvRight.text =
            context.getString(R.string.base_empty_text) else tvRight.text = text
    }

    /**
     * Unlike the String overload, the resource is set as is with no empty-text substitution.
     */
    fun setRightText(@StringRes strId: Int) {
        tvRight.setText(strId)
    }

    fun setLeftImage(drawable: Drawable?) {
        ivBack.setImageDrawable(drawable)
    }
}
