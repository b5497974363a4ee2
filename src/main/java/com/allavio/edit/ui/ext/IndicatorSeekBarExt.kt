package com.allavio.edit.ui.ext

import com.warkiz.widget.IndicatorSeekBar

/**
 * Moves the seek bar to [progress] without telling its listener, for values the code sets itself
 * (a change the listener would otherwise send back to the element).
 */
fun IndicatorSeekBar.setProgressNotNoticeChange(progress: Float) {
    val listener = onSeekChangeListener
    setOnSeekChangeListener(null)
    setProgress(progress)
    setOnSeekChangeListener(listener)
}

fun IndicatorSeekBar.setProgressNotNoticeChange(progress: Int) = setProgressNotNoticeChange(progress.toFloat())

@JvmName("setSeekBarProgressNotNoticeChange")
fun setProgressNotNoticeChange(seekBar: IndicatorSeekBar, progress: Float) = seekBar.setProgressNotNoticeChange(progress)
