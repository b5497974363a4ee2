package com.allavio.edit.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lee.editorpanel.EditorPanel
import java.util.WeakHashMap

private val canvasLoadGenerations = WeakHashMap<EditorPanel, Int>()

/**
 * Shows the label's current canvas picture (attribute.canvasPos) behind the panel.
 */
fun EditorPanel.setCanvasImage() = setCanvasImage(this, attribute.canvasPos)

/**
 * Loads the canvas picture at [index] of the label's canvas list and shows it behind the panel;
 * without one the canvas background is cleared.
 */
fun setCanvasImage(editorPanel: EditorPanel, index: Int) {
    val generation = (canvasLoadGenerations[editorPanel] ?: 0) + 1
    canvasLoadGenerations[editorPanel] = generation
    val url = if (index < 0) null else editorPanel.getBackgroundCanvasUrl(index)
    if (url.isNullOrEmpty()) {
        editorPanel.setBackgroundCanvasImage(null)
        editorPanel.invalidate()
        return
    }
    Glide.with(editorPanel.context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            if (canvasLoadGenerations[editorPanel] != generation) return
            editorPanel.setBackgroundCanvasImage(resource)
            editorPanel.invalidate()
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}
