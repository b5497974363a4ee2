/*
 * Shows a centered invite popup with optional top image, scrollable text, confirm button and close
 * icon, and keeps at most one showing invite per activity. showDialog checks and updates the
 * shared activeDialogs map before showing, and onDismiss removes the entry again. beforeShow lays
 * out the image branch and wires both buttons; each button dismisses and then runs its callback.
 * When an image URL is given, the Glide callbacks resize the root view and image to the image's
 * aspect ratio, falling back to a fixed ratio if the load fails.
 */
package com.allavio.provider.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import hprt.com.evteren.R
import hprt.com.evteren.databinding.BaseDialogInviteOnceBinding

class InviteOnceDialog(
    context: Context,
    private val imageUrl: String?,
    private val content: String,
) : CenterPopupView(context) {

    /**
     * The binding is set in onCreate; both callbacks default to no-ops.
     */
    private lateinit var binding: BaseDialogInviteOnceBinding
    private var confirmBlock: () -> Unit = {}
    private var cancelBlock: () -> Unit = {}

    companion object {
        // One dialog per activity, so the same invite is not stacked
        private val activeDialogs = mutableMapOf<Activity, InviteOnceDialog>()

        /**
         * Returns true only if the dialog registered for this activity is still showing; a
         * registered but dismissed dialog does not block a new one.
         */
        fun hasActiveDialog(activity: Activity?): Boolean {
            if (activity == null) return false
            val currentDialog = activeDialogs[activity]
            if (currentDialog != null && currentDialog.isShow) {
                return true
            }
            return false
        }

        /**
         * Drops every entry whose dialog is no longer showing, so that showDialog registers into a
         * map holding only live dialogs.
         */
        private fun cleanupInactiveDialogs() {
            val iterator = activeDialogs.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (!entry.value.isShow) {
                    iterator.remove()
                }
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.base_dialog_invite_once

    override fun onCreate() {
        super.onCreate()
        binding = BaseDialogInviteOnceBinding.bind(popupImplView)
    }

    override fun beforeShow() {
        super.beforeShow()

        // With an image, the text area is pushed down 240dp to sit below it; without one, the
        // image is hidden and the margin is 40dp. The params are assigned back so the view lays
        // out again.
        if (!imageUrl.isNullOrBlank()) {
            binding.ivTopImage.visibility = View.VISIBLE
            (binding.scrollContent.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.normal_240dp)
            }.run {
                binding.scrollContent.layoutParams = this
            }
            Glide.with(context)
                .load(imageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // On a failed load, the height becomes maxWidth × 16/9, for example 300 px
                        // wide gives 533 px. Returning false lets Glide continue its usual failure
                        // handling.
                        val defaultRatio = 16 / 9f
                        setRootViewHeightByRatio(defaultRatio)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // The ratio is height over width, for example a 600×400 image gives 0.667,
                        // so a 900 px maxWidth yields a 600 px height.
                        setRootViewHeightByRatio(resource.intrinsicHeight / resource.intrinsicWidth.toFloat())
                        return false
                    }
                })
                .into(binding.ivTopImage)
        } else {
            binding.ivTopImage.visibility = View.GONE
            (binding.scrollContent.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.normal_40dp)
            }.run {
                binding.scrollContent.layoutParams = this
            }
        }

        binding.tvContent.text = content

        // Dismiss runs before the callback, and the same holds for the close icon.
        binding.btnConfirm.clickWithTrigger {
            dismiss()
            confirmBlock()
        }
        binding.ivClose.clickWithTrigger {
            dismiss()
            cancelBlock()
        }
    }

    /**
     * The height is maxWidth times ratio, truncated to an int. It is applied to the root view and
     * to the image so the image fills the top area. The image height changes only when its params
     * are ConstraintLayout params; otherwise they are reassigned unchanged.
     */
    private fun setRootViewHeightByRatio(ratio: Float) {
        val maxWidth = maxWidth
        val rootViewHeight = (maxWidth * ratio).toInt()

        binding.rootView.layoutParams.apply {
            height = rootViewHeight
        }.run {
            binding.rootView.layoutParams = this
        }

        // 设置图片高度
        binding.ivTopImage.layoutParams.apply {
            if (this is ConstraintLayout.LayoutParams) {
                this.height = rootViewHeight
            }
        }.run {
            binding.ivTopImage.layoutParams = this
        }
    }

    fun setOnConfirm(block: () -> Unit) = apply { confirmBlock = block }

    fun setOnCancel(block: () -> Unit) = apply { cancelBlock = block }

    /**
     * Returns early if this popup is already showing or if another registered invite is showing
     * for the same activity. The activity is the context when that is an Activity, otherwise the
     * top activity. With no activity found, the popup still shows but is not registered.
     */
    fun showDialog() {
        val currentDialog = isShow
        if (currentDialog) return

        val activity = context as? Activity ?: ActivityUtils.getTopActivity()

        if (hasActiveDialog(activity)) return
        cleanupInactiveDialogs()

        activity?.let {
            activeDialogs[it] = this
        }

        XPopup.Builder(context)
            .borderRadius(ConvertUtils.dp2px(10f))
            .dismissOnTouchOutside(false)
            .asCustom(this)
            .show()
    }

    /**
     * Resolves the activity the same way showDialog does and removes its entry, so the next invite
     * for that activity can show.
     */
    override fun onDismiss() {
        super.onDismiss()
        val activity = context as? Activity ?: ActivityUtils.getTopActivity()
        activity?.let {
            activeDialogs.remove(it)
        }
    }
}
