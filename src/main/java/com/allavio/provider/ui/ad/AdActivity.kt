/*
 * Shows an ad handed over by the router and closes itself on a timer, a skip tap or a tap on the
 * picture. initData must call ARouter inject first, because that is what fills adItem and
 * countdown from the intent. When no item arrives, the page closes at once. The countdown runs in
 * a coroutine tied to the activity's lifecycle, so it stops if the activity is destroyed first.
 */
package com.allavio.provider.ui.ad

import android.text.SpannableStringBuilder
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.AdData
import com.allavio.provider.utils.AdDispatchHelper
import hprt.com.evteren.R
import hprt.com.evteren.databinding.AdActivityBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The full-screen home ad: its picture, a skip label counting down the ad's seconds (the page
 * closes at 0), and a tap on the picture opens the ad's target.
 */
@Route(path = "/Provider/Ad")
class AdActivity : BaseVBActivity<AdActivityBinding>(R.layout.ad_activity) {

    /**
     * Filled from the intent extra "adItem" by inject; null means there is nothing to show.
     */
    @JvmField
    @Autowired(name = "adItem")
    var adItem: AdData.AdItem? = null

    /**
     * Seconds to show the ad; at 0 or less there is no auto-close and the skip label shows only
     * its text.
     */
    @JvmField
    @Autowired(name = "countdown")
    var countdown: Int = 0

    override fun initView() {
        ImmersionBar.with(this, false).transparentBar().init()
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
        // Returning finish() ends initData right away when no item came in.
        val item = adItem ?: return finish()
        // Loads cachePath when it is set, otherwise file.
        Glide.with(this).load(item.cachePath ?: item.file).into(mBinding.ivAd)
        mBinding.ivAd.clickWithTrigger {
            AdDispatchHelper.dispatch(App.userEntity.value?.userId ?: "", item)
            finish()
        }
        mBinding.tvSkip.clickWithTrigger { finish() }
        lifecycleScope.launch {
            // Example: with countdown 3 the label shows 3s, 2s and 1s one second apart, then left
            // reaches 0 and the loop ends.
            var left = countdown
            while (left > 0) {
                mBinding.tvSkip.text = SpannableStringBuilder(String.format("%ds %s", left, getString(R.string.text_skip)))
                delay(1000)
                left--
            }
            // A positive countdown ends in finish; with 0 the loop never ran, so the label gets
            // its plain skip text and the page waits for a tap.
            if (countdown > 0) finish() else mBinding.tvSkip.text = getString(R.string.text_skip)
        }
    }

    override fun startObserve() {
    }
}
