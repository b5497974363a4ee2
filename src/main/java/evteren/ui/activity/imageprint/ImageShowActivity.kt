/*
 * Shows a list of image paths or URLs as horizontal pages, one picture per item. ARouter fills
 * imageList from the intent, and initData hands it to the adapter that initView set up. Each bound
 * item loads its string into the item ImageView with Glide.
 */
package evteren.ui.activity.imageprint

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import hprt.com.evteren.R
import hprt.com.evteren.databinding.ActivityImagePrintShowBinding

/**
 * Shows the pictures chosen for printing, one page each.
 */
@Route(path = "/EvteRen/ImageShowActivity")
class ImageShowActivity : BaseVBActivity<ActivityImagePrintShowBinding>(R.layout.activity_image_print_show) {

    @JvmField
    @Autowired(name = "imageList")
    var imageList: ArrayList<String>? = null

    override fun initView() {
        ImmersionBar.with(this, false).statusBarColor(R.color.BaseColorWhite).statusBarDarkFont(true).init()
        mBinding.tbTitle.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        mBinding.rvImages.linear(orientation = LinearLayoutManager.HORIZONTAL).setup {
            addType<String>(R.layout.item_image_show)
            onBind {
                val view = findView<ImageView>(R.id.iv_image_show)
                // getModel returns this position's string, which Glide loads into the ImageView of
                // the recycled item view.
                Glide.with(view).load(getModel<String>()).into(view)
            }
        }
        // The snap helper makes every fling settle on one whole item, which turns the list into
        // pages.
        PagerSnapHelper().attachToRecyclerView(mBinding.rvImages)
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
        // A null list becomes an empty one, so the screen opens blank instead of failing.
        mBinding.rvImages.models = imageList ?: emptyList<String>()
    }

    override fun startObserve() {
    }
}
