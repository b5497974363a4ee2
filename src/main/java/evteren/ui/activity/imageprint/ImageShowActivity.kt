package evteren.ui.activity.imageprint

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import hprt.com.evteren.R
import hprt.com.evteren.databinding.ActivityImagePrintShowBinding

/**
 * Shows the pictures chosen for printing one by one, swiped sideways, with "n/total" above them.
 * The paths or URLs come in the "imageList" extra.
 */
@Route(path = "/EvteRen/ImageShowActivity")
class ImageShowActivity : BaseVBActivity<ActivityImagePrintShowBinding>(R.layout.activity_image_print_show) {

    private val images = mutableListOf<String>()

    override fun initView() {
        images.addAll(intent.getStringArrayListExtra("imageList").orEmpty())
        mBinding.ivBack.clickWithTrigger { finish() }
        mBinding.vpImage.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val imageView = ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }
                return object : RecyclerView.ViewHolder(imageView) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                Glide.with(holder.itemView).load(images[position]).into(holder.itemView as ImageView)
            }

            override fun getItemCount() = images.size
        }
        mBinding.vpImage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showIndex(position)
            }
        })
        showIndex(0)
    }

    private fun showIndex(position: Int) {
        mBinding.tvIndex.text = if (images.isEmpty()) "" else "${position + 1}/${images.size}"
    }

    override fun startObserve() {}

    override fun initData() {}
}
