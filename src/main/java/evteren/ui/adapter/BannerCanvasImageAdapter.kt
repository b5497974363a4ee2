/*
 * A banner adapter that shows each image string with FIT_CENTER scaling, so whole pictures show
 * without cropping.
 */
package evteren.ui.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Pictures of the recommended label paper, shown whole.
 */
class BannerCanvasImageAdapter(private val context: Context, list: List<String>) :
    BannerImageAdapter<String>(list) {

    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
        // The scale type is reset on every bind because banner holders are reused between pages.
        holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        Glide.with(context).load(data).into(holder.imageView)
    }
}
