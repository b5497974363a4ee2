/*
 * Shows a banner plus selectable printer and paper lists for two-color printing, and opens a
 * purchase target for the chosen item. getDataBindingConfig builds both list adapters and hands
 * them to the layout; startObserve then adds click handling to them and feeds banner data.
 * onResume sets up the banner and buy buttons and requests list types 3, 1 and 2 from the view
 * model. Item clicks store an index that the buy buttons read, and toJump picks how to open an
 * item's url from its urlType.
 */
package com.allavio.edit.ui.activity.edit

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.util.ViewFindUtils
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.allavio.base.utils.UniAppManager
import com.allavio.edit.data.bean.TwoColorItem
import com.allavio.edit.ui.adapter.TwoPrintAdapter
import com.allavio.edit.ui.viewmodel.DoubleColorPrintViewModel
import com.allavio.provider.common.App
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import hprt.com.evteren.BR
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditActivityDoubleColorPrintTipBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/EditModule/DoubleColorPrintTipActivity")
class DoubleColorPrintTipActivity : BaseActivity() {
    private val dbVM: DoubleColorPrintViewModel by viewModel()
    private lateinit var paperAdapter: TwoPrintAdapter
    private lateinit var printerAdapter: TwoPrintAdapter
    /**
     * -1 means nothing chosen; the buy buttons then proceed only when their list holds exactly one
     * item.
     */
    private var indexPrinterSelect = -1
    private var indexPaperSelect = -1
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()

    }

    override fun startObserve() {
        // The caption follows the data: the first item's illustrate, or a fallback message when
        // the list is empty.
        dbVM.bannerList.observe(this) { it ->
            (binding as EditActivityDoubleColorPrintTipBinding).bnTwoColorPrintBanner.setDatas(it)
            if (it.isNotEmpty())
                dbVM.bannerContent.postValue(it[0].illustrate)
            else
                dbVM.bannerContent.postValue(getString(R.string.base_not_compare_msg))
        }
        // Keeps at most one printer selected by clearing every flag before setting the clicked
        // one; notifyDataSetChanged redraws the whole list so the old highlight disappears. If the
        // list is null the index is left unchanged.
        printerAdapter.setOnItemClickListener { _, _, position ->
            dbVM.printerList.value?.let { list ->
                list.forEach {
                    it.select = false
                }
                list[position].select = true
                indexPrinterSelect = position
            }
            printerAdapter.notifyDataSetChanged()
        }
        paperAdapter.setOnItemClickListener { _, _, position ->
            dbVM.paperList.value?.let { list ->
                list.forEach {
                    it.select = false
                }
                list[position].select = true
                indexPaperSelect = position
            }
            paperAdapter.notifyDataSetChanged()
        }
    }

    override fun initViewModel() {
        // find may return null, in which case nothing is hidden; the block is shown only when
        // App.isCn() is true.
        val dhComponent = ViewFindUtils.find<ConstraintLayout>(window.decorView, R.id.cl_double_color_print_tip)
        dhComponent?.let {
            if (!App.isCn()) {
                it.visibility = View.GONE
            }
        }
    }


    override fun getDataBindingConfig(): DataBindingConfig {
        // startObserve uses these lateinit adapters, so this method must run before it.
        printerAdapter = TwoPrintAdapter(this)
        paperAdapter = TwoPrintAdapter(this)
        // 19, 13 and 12 are the layout's data binding variable ids
        return DataBindingConfig(R.layout.edit_activity_double_color_print_tip, BR.vm, dbVM)
            .addBindingParam(BR.ptAdapter, printerAdapter)
            .addBindingParam(BR.ppAdapter, paperAdapter)
    }

    override fun onResume() {
        super.onResume()
        (binding as EditActivityDoubleColorPrintTipBinding).run {
            bnTwoColorPrintBanner.setBannerRound(ConvertUtils.dp2px(5f).toFloat())
                .setIndicator(CircleIndicator(this@DoubleColorPrintTipActivity), false)
            // Starts empty; setDatas in the bannerList observer supplies the items later.
            val bannerAdapter = object : BannerImageAdapter<TwoColorItem>(emptyList()) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: TwoColorItem,
                    position: Int,
                    size: Int
                ) {
                    Glide.with(this@DoubleColorPrintTipActivity)
                        .load(data.img)
                        .into(holder.imageView)
                }
            }
            // Tapping a banner swaps the caption to that item's illustrate.
            bannerAdapter.setOnBannerListener { data, _ ->
                dbVM.bannerContent.postValue(data.illustrate)
            }
            bnTwoColorPrintBanner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this@DoubleColorPrintTipActivity)
                .setIndicator(CircleIndicator(this@DoubleColorPrintTipActivity))
            editTwoColorBuyPaper.clickWithTrigger {
                val paperList = dbVM.paperList.value!!
                // Example: with no selection and a paper list of one item, that item opens; with
                // two items, a toast asks the user to pick one.
                if (indexPaperSelect == -1) {
                    if (paperList.size == 1) {
                        toJump(paperList[0])
                    } else {
                        Toaster.showShort(getString(R.string.base_please_select_one, getString(R.string.base_two_color_paper)))
                    }
                } else {
                    toJump(paperList[indexPaperSelect])
                }
            }
            editTwoColorBuyPrinter.clickWithTrigger {
                val printerList = dbVM.printerList.value!!
                if (indexPrinterSelect == -1) {
                    if (printerList.size == 1) {
                        toJump(printerList[0])
                    } else {
                        Toaster.showShort(getString(R.string.base_please_select_one, getString(R.string.base_two_color_printer)))
                    }
                } else {
                    toJump(printerList[indexPrinterSelect])
                }
            }
            // Results come back through the view model's LiveData, which the observers and the buy
            // buttons read.
            dbVM.getTwoColorList(3)
            dbVM.getTwoColorList(1)
            dbVM.getTwoColorList(2)
        }
    }

    private fun toJump(data: TwoColorItem) {
        // An empty url shows an error toast and stops before any urlType handling.
        if (TextUtils.isEmpty(data.url)) {
            Toaster.showShort(getString(R.string.base_url_error))
            return
        }
        when (data.urlType) {
            1 -> {
                // urlType 1 hands the url to whatever app handles ACTION_VIEW; NEW_TASK is set on
                // the intent.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.url))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            2 -> {
                // urlType 2 expects two parts joined by "-", for example "a-b" gives "a" and "b";
                // with fewer than two parts nothing happens.
                val applet = data.url.split("-")
                if (applet.size >= 2) {
                    UniAppManager.launchWeChatMiniProgram(
                        this,
                        "YOUR_WECHAT_APP_ID",
                        applet[0],
                        applet[1]
                    )
                }
            }
            // urlType 4 opens the in-app web route with the url and item name; any other urlType
            // does nothing.
            4 -> {
                ARouter.getInstance()
                    .build("/WebModule/webActivity")
                    .withString("url", data.url)
                    .withString("url_name", data.name)
                    .navigation()
            }

        }
    }
}
