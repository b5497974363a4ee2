package evteren.mine.ui.product.excel

import cn.jzvd.JzvdStd
import com.bumptech.glide.Glide

/**
 * Sets up the help video with its title, and shows its cover picture until it plays. Nothing is
 * set while the address is missing.
 */
fun loadVideo(view: JzvdStd, imageUrl: String?, videoUrl: String?, videoName: String?) {
    if (videoUrl.isNullOrEmpty()) return
    view.setUp(videoUrl, videoName ?: "")
    if (!imageUrl.isNullOrEmpty()) {
        Glide.with(view).load(imageUrl).into(view.posterImageView)
    }
}
