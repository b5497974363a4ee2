/*
 * A banner adapter that loads each BannerItem's file field into the holder's image view with
 * Glide.
 */
package evteren.ui.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.allavio.provider.data.bean.BannerData
import com.youth.banner.holder.BannerImageHolder

/**
 * Home banner: shows each banner item's picture.
 */
class BannerImageAdapter(private val context: Context, list: List<BannerData.BannerItem>) :
    com.youth.banner.adapter.BannerImageAdapter<BannerData.BannerItem>(list) {

    override fun onBindView(holder: BannerImageHolder, data: BannerData.BannerItem, position: Int, size: Int) {
        // A null or failing file leaves the view to Glide's default failure handling.
        Glide.with(context).load(data.file).into(holder.imageView)
    }
}
