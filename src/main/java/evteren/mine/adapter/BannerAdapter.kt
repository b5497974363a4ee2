package evteren.mine.adapter

import com.bumptech.glide.Glide
import com.allavio.provider.data.bean.BannerData
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Banner of the Me tab; its items are set later with Banner.setDatas.
 */
class BannerAdapter : BannerImageAdapter<BannerData.BannerItem>(mutableListOf()) {

    override fun onBindView(holder: BannerImageHolder, data: BannerData.BannerItem, position: Int, size: Int) {
        Glide.with(holder.imageView).load(data.file).into(holder.imageView)
    }
}
