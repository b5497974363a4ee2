package com.allavio.template.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.runMain
import com.drake.net.utils.scopeLife
import com.drake.statusbar.immersive
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.allavio.base.ui.widget.ScaleTransitionPagerTitleView
import com.allavio.provider.common.App
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.BannerDispatchHelper
import com.allavio.provider.utils.DatabaseHelper
import com.allavio.template.ui.fragment.TemplateCloudFragment
import com.allavio.template.ui.fragment.TemplateHistoryFragment
import com.allavio.template.ui.fragment.TemplateLocalFragment
import com.allavio.template.ui.viewmodel.TemplateViewModel
import evteren.ui.activity.scan.code.ScanCodeViewModel
import hprt.com.evteren.BR
import hprt.com.evteren.R
import hprt.com.evteren.databinding.TemplateActivityHistoryTemplateBinding
import kotlinx.coroutines.Dispatchers
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * <p>
 *     功能描叙:  模板
 * </>p
 */
@Route(path = "/TemplateModule/historyTemplateActivity")
class TemplateActivity : BaseActivity() {

    /**
     * Page index to open on; only 2 is acted on, in startObserve, where it jumps to the third page
     * and also stops the automatic move to the local page.
     */
    var pageNow = 0
    private var viewPagerIndicator: MagicIndicator? = null
    /**
     * Assigned in initView() from the base class binding; startObserve and loadData read it, so
     * initView must run first.
     */
    private lateinit var mBinding: TemplateActivityHistoryTemplateBinding
    private var historyFragment: Fragment? = null
    private var localHistoryFragment: Fragment? = null
    private var cloudDataFragment: Fragment? = null
    /**
     * Tab titles, index-aligned with fragmentList: title n labels page n.
     */
    private lateinit var menuTitlesHolder:MutableList<String>
    private lateinit var tvManager : TextView
    /**
     * Stays false until the database lookup in startObserve returns, so the card stays hidden and
     * its clicks are ignored until then.
     */
    private var hasLocalLabel = false

    /**
     * Page order is 0 cloud, 1 local, 2 history; the when branches, the "f" + position tags and
     * the card click all rely on this order.
     */
    lateinit var  fragmentList: MutableList<Fragment>

    private val viewModel: TemplateViewModel by viewModel()
    private val scanCodeVM: ScanCodeViewModel by viewModel()
    override fun initViewModel() {

    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout set here must produce TemplateActivityHistoryTemplateBinding, because
        // initView casts the binding to that type.
        return DataBindingConfig(R.layout.template_activity_history_template, BR.vm, viewModel)
    }

    override fun initView() {
        mBinding = getBinding() as TemplateActivityHistoryTemplateBinding
        initView(mBinding.root)
    }

    override fun startObserve() {
        // The 100 ms post runs after this method has reached loadData() and set the adapter, so
        // the jump to page 2 lands on a populated pager.
        if (pageNow == 2) {
            mBinding.vpTemplate.postDelayed({
                mBinding.vpTemplate.currentItem = 2
            }, 100)
        }

        // The label lookup runs on the IO dispatcher and its result is applied on the main thread,
        // because it touches views and hasLocalLabel.
        scopeLife(dispatcher = Dispatchers.IO) {
            val existLabel = DatabaseHelper.isExistLabel()
            runMain {
                hasLocalLabel = existLabel
                // Switching to page 1 needs all three: not starting on page 2, a label exists, and
                // the "showHistoryGuide" preference is false or unset. For example, pageNow 0, a
                // label, and no preference gives page 1.
                if (pageNow != 2 && hasLocalLabel){
                    mBinding.vpTemplate.postDelayed({
                        if (!SPUtils.getInstance().getBoolean("showHistoryGuide", false)){
                            mBinding.vpTemplate.currentItem = 1
                        }
                    }, 100)
                }
                // This reads the page shown before the delayed switch runs; if the switch happens
                // later, onPageSelected refreshes the card again.
                updateCardViewVisibility(mBinding.vpTemplate.currentItem)
            }
        }

        // Sticky observation also delivers a state set before this call; clearing it after
        // handling stops the same state from being handled again.
        scanCodeVM.uiState.observeSticky(this) {
            if (it.showLoad){
                ActivityUtils.showHmLoading(this)
            }else{
                ActivityUtils.hideHmLoading(this)
            }
            // Only the first banner in the list is dispatched; a missing user id or banner name is
            // passed as an empty string.
            if (!it.banners.isNullOrEmpty()) {
                BannerDispatchHelper.dispatch(
                    App.userEntity.value?.userId ?: "",
                    it.banners!![0],
                    it.bannerName ?: ""
                )
            }
            scanCodeVM.uiState.clear()
        }
        loadData()
    }

    fun initView(view : View){
        immersive(Color.WHITE, true)
        mBinding.ivBack.clickWithTrigger {
            finish()
        }
        tvManager = view.findViewById(R.id.template_tv_manager)
        // Swiping is off, so the page changes only through tab taps, the card click or code; a
        // limit of 3 keeps all three pages alive off screen.
        mBinding.vpTemplate.isUserInputEnabled = false
        mBinding.vpTemplate.offscreenPageLimit = 3
        fragmentList = ArrayList(3)
        menuTitlesHolder = ArrayList(3)
        // Pages restored by the adapter after recreation carry the tag "f" + position; they are
        // reused so these references stay the pages on screen.
        historyFragment = supportFragmentManager.findFragmentByTag("f2")
            ?: ARouter.getInstance().build("/TemplateModule/historyFragment").navigation() as Fragment
        localHistoryFragment = supportFragmentManager.findFragmentByTag("f1")
            ?: ARouter.getInstance().build("/TemplateModule/localTemplateFragment").navigation() as Fragment
        cloudDataFragment = supportFragmentManager.findFragmentByTag("f0")
            ?: ARouter.getInstance().build("/TemplateModule/cloudTemplateNewFragment").navigation() as Fragment

        // The three references are non-null here, because each comes from the fragment manager or
        // from the ARouter navigation result.
        fragmentList.add(cloudDataFragment!!)
        fragmentList.add(localHistoryFragment!!)
        fragmentList.add(historyFragment!!)
        menuTitlesHolder.add(getString(R.string.template_cloud_template))
        menuTitlesHolder.add(getString(R.string.template_local_template))
        menuTitlesHolder.add(getString(R.string.user_account_vip_right_9))

        viewPagerIndicator = view.findViewById<MagicIndicator>(R.id.template_indicator_view)
        tvManager.clickWithTrigger {
            // The new selected state is the opposite of what the current page reports, and it is
            // passed to that page. A page of an unexpected type reports false, so the button
            // becomes selected but nothing is forwarded.
            tvManager.isSelected = !getFragmentManagerState()
            when (mBinding.vpTemplate.currentItem) {
                0 -> {
                    if (cloudDataFragment is TemplateCloudFragment) {
                        (cloudDataFragment as TemplateCloudFragment).showManager(tvManager.isSelected)
                    }
                }

                1 -> {
                    if (localHistoryFragment is TemplateLocalFragment) {
                        (localHistoryFragment as TemplateLocalFragment).showManager(tvManager.isSelected)
                    }
                }

                2 -> {
                    if (historyFragment is TemplateHistoryFragment) {
                        (historyFragment as TemplateHistoryFragment).showManager(tvManager.isSelected)
                    }
                }
            }
            // The label is rebuilt from the page's own manager state, not from isSelected, so it
            // shows what the fragment actually reports.
            changeManagerTextState()
        }
    }


    private fun changeManagerTextState(){
        // "Complete" text and the highlight colour when the page is in manager mode; otherwise
        // "manager" text and the default colour.
        val isManager:Boolean = getFragmentManagerState()
        tvManager.text = if (isManager){ getString(R.string.base_complete)}else{ getString(R.string.base_manager)}
        tvManager.setTextColor(ContextCompat.getColor(this, if (isManager) R.color.BaseColorNew else R.color.BaseColorNewDefault))
    }

    private fun getFragmentManagerState():Boolean{
        // Returns false when the page is not the expected fragment type, or for any index outside
        // 0..2.
        return when(mBinding.vpTemplate.currentItem){
            0 -> (cloudDataFragment is TemplateCloudFragment)
                    &&(cloudDataFragment as TemplateCloudFragment).isManager()
            1 -> (localHistoryFragment is TemplateLocalFragment)
                    &&(localHistoryFragment as TemplateLocalFragment).isManager()
            2 -> (historyFragment is TemplateHistoryFragment)
                    &&(historyFragment as TemplateHistoryFragment).isManager
            else -> false
        }
    }
    private fun updateCardViewVisibility(position: Int) {
        // The card shows only on page 2, and only when a local label exists; for example, page 2
        // without labels keeps it GONE.
        mBinding.cardView.visibility = if (hasLocalLabel && position == 2) View.VISIBLE else View.GONE
    }

    fun loadData() {
        // createFragment hands back the instances held in fragmentList instead of new ones, so the
        // references used by the manager button are the ones on screen.
        mBinding.vpTemplate.adapter = object : FragmentStateAdapter(this){
            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getItemCount(): Int {
                return fragmentList.size
            }
        }
        val commonNavigator = CommonNavigator(this)
        // Tab count and titles come from the same lists as the pager, so the tabs and pages stay
        // aligned one to one.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ScaleTransitionPagerTitleView(context)
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.BaseColorNewDefault))
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.BaseColorNew))
                clipPagerTitleView.text =  menuTitlesHolder[index]
                // The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so it is not
                // scaled a second time.
                clipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimensionPixelSize(R.dimen.normal_32sp).toFloat())
                clipPagerTitleView.typeface = Typeface.DEFAULT_BOLD
                // A tap only sets currentItem; the indicator, the manager label and the card then
                // update in onPageSelected.
                clipPagerTitleView.clickWithTrigger {
                    mBinding.vpTemplate.currentItem = index
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(ContextCompat.getColor(context, R.color.BaseColorNew))
                indicator.lineHeight = resources.getDimension(R.dimen.normal_4dp)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }

        }
        viewPagerIndicator?.navigator = commonNavigator
        // The pager's scroll, select and state events are forwarded by hand to the indicator, so
        // its line and title scaling follow the pager.
        mBinding.vpTemplate.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                viewPagerIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            override fun onPageSelected(position: Int) {
                viewPagerIndicator?.onPageSelected(position);
                // postValue lets observers of the selected type see the new page asynchronously,
                // on the main thread.
                viewModel.currentSelectType.postValue(position)
                // After a page change the manager label is refreshed from the new page, because
                // each page keeps its own manager state.
                changeManagerTextState()
                updateCardViewVisibility(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                viewPagerIndicator?.onPageScrollStateChanged(state);
            }

        })
        mBinding.cardView.clickWithTrigger {
            // Before the label lookup finishes, or when no label exists, the click does nothing.
            if (!hasLocalLabel) return@clickWithTrigger
            // The card switches to the local page and then calls showHistory on it within a
            // lifecycle-bound scope; the cast expects localHistoryFragment to be a
            // TemplateLocalFragment.
            mBinding.vpTemplate.currentItem = 1
            localHistoryFragment?.let {
                scopeLife {
                    (it as TemplateLocalFragment).showHistory()
                }
            }
        }
    }
}
