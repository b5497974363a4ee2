/*
 * Bottom sheet that lists printer fault items, each with a title, an explanation and sometimes a
 * tappable link inside the explanation, plus a help line that links to the online service page.
 * Callers fill it through one of the two setData overloads, attach callbacks with addClick and
 * addItemClick, then call showDialog. beforeShow copies the accumulated list into the RecyclerView
 * adapter and applies the bottom button flag. A companion map keyed by the host context's class
 * simple name keeps one registered popup per screen class: showDialog dismisses the earlier one
 * and registers itself, and beforeDismiss drops the entry, while hideAll and isEmpty read the same
 * map.
 */
package com.allavio.print.ui.widget

import NorneZo.mt.MtPrinterStatus
import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.net.utils.runMain
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.allavio.base.utils.UrlHolder
import com.allavio.print.data.bean.PrinterStatus
import com.allavio.print.data.bean.StatusItem
import com.allavio.provider.common.App
import evteren.mine.utils.LinkClickSpan
import hprt.com.evteren.R
import hprt.com.evteren.R.string.base_confirm_the_paper_is_installed_properly
import hprt.com.evteren.R.string.base_confirm_the_printer_is_installed_with_carbon_ribbon
import hprt.com.evteren.R.string.base_device_abnormality
import hprt.com.evteren.R.string.base_empty_text
import hprt.com.evteren.R.string.base_lack_of_carbon_ribbon
import hprt.com.evteren.R.string.base_please_to_go
import hprt.com.evteren.R.string.base_print_height_temp
import hprt.com.evteren.R.string.base_print_height_temp_tip
import hprt.com.evteren.R.string.base_print_locate_fail
import hprt.com.evteren.R.string.base_print_locate_fail_tip
import hprt.com.evteren.R.string.base_print_low_battery
import hprt.com.evteren.R.string.base_print_low_battery_tip
import hprt.com.evteren.R.string.base_print_no_paper
import hprt.com.evteren.R.string.base_print_open_cover
import hprt.com.evteren.R.string.base_print_open_cover_tip
import hprt.com.evteren.R.string.base_print_status_help_tip
import hprt.com.evteren.R.string.base_print_tip_no_paper_tip
import hprt.com.evteren.R.string.base_text_online_service
import hprt.com.evteren.databinding.DialogPrintBottomTipBinding
import hprt.com.evteren.databinding.ItemIconAndTextBinding
import java.util.concurrent.ConcurrentHashMap

/**
 * 状态提示窗
 */
@SuppressLint("StaticFieldLeak")
class PrintBottomTipPopup(private val mContext: Context) : BottomPopupView(mContext) {

    /**
     * Bound in initView from popupImplView, so it can only be used after onCreate; the
     * MtPrinterStatus setData touches it only while the popup is showing.
     */
    private lateinit var binding: DialogPrintBottomTipBinding
    /**
     * Receives 0 from the cancel button and 1 from the confirm button; neither click dismisses the
     * popup by itself.
     */
    private var listener: ((status: Int) -> Unit)? = null
    /**
     * Invoked with the item whose link span in the explanation was tapped.
     */
    private var itemListener: ((status: StatusItem) -> Unit)? = null
    /**
     * Fault items to display; setData fills it and beforeShow hands it to the adapter, so it can
     * be filled before the popup is created.
     */
    private val list = arrayListOf<StatusItem>()
    private lateinit var bindingAdapter: BindingAdapter
    /**
     * Read only in beforeShow, so hideBottomButton or showBottomButton must be called before
     * showing to take effect.
     */
    private var isShowBottomButton = true


    @SuppressLint("InflateParams")
    override fun onCreate() {
        super.onCreate()
        initView()
    }

    /**
     * Runs on every show, so items added by setData since the last show are displayed.
     */
    override fun beforeShow() {
        super.beforeShow()
        //设置数据
        bindingAdapter.models = list
        binding.llBottom.isVisible = isShowBottomButton
    }

    private fun initView() {
        binding = DialogPrintBottomTipBinding.bind(popupImplView)
        // Vertical linear list with the grid divider drawable; the binder below picks one of three
        // ways to fill tvContent based on explain2.
        bindingAdapter = binding.rvContent.linear().divider {
            setDrawable(R.drawable.divider_grid)
            orientation = DividerOrientation.VERTICAL
        }.setup {
            addType<StatusItem>(R.layout.item_icon_and_text)
            onBind {
                val model = getModel<StatusItem>()
                val itemBinding: ItemIconAndTextBinding = getBinding<ItemIconAndTextBinding>()
                //设置链接
                if (model.explain2 != -1) {
                    itemBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                    val keyWorks = itemBinding.root.resources.getString(model.explain2)
                    val text = itemBinding.root.resources.getString(model.explain, keyWorks)
                    // When the link text is empty, a trailing comma left by the format is cut,
                    // e.g. a formatted "abc," becomes "abc".
                    if (TextUtils.isEmpty(keyWorks)) {
                        if (text.endsWith(",")) {
                            itemBinding.tvContent.text=(text.substring(0, text.length - 1))
                        } else {
                            itemBinding.tvContent.text = text
                        }
                    } else {
                        // The span covers the first occurrence of the link text in the formatted
                        // string, colored #3F80F5, and the LinkMovementMethod set above makes it
                        // respond to taps.
                        val spannableString = SpannableStringBuilder()
                        spannableString.append(text)
                        spannableString.setSpan(
                            LinkClickSpan("#3F80F5") {
                                itemListener?.invoke(model)
                            },
                            text.indexOf(keyWorks),
                            text.indexOf(keyWorks) + keyWorks.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        itemBinding.tvContent.text = spannableString
                    }
                } else {
                    itemBinding.tvContent.text = itemBinding.root.resources.getString(model.explain)
                }

            }
        }
        // Close always dismisses; cancel and confirm only report to the listener.
        binding.ivClose.clickWithTrigger {
            dismiss()
        }
        binding.tvCancel.clickWithTrigger {
            listener?.invoke(0)
        }
        binding.tvConfirm.clickWithTrigger {
            listener?.invoke(1)
        }
        // The help line formats the online service label into base_print_status_help_tip and turns
        // the first occurrence of that label into a link.
        val showText = mContext.getString(base_text_online_service)
        val textContent = mContext.getString(base_print_status_help_tip, showText)
        binding.tvHelp.apply {
            movementMethod = LinkMovementMethod.getInstance()
            val spannableString = SpannableStringBuilder()
            spannableString.append(textContent)
            //设置帮助
            spannableString.setSpan(
                LinkClickSpan("#3F80F5") {
                    // Opens the web page route with the online service URL, the same label as page
                    // name, and its title bar turned off.
                    ARouter.getInstance().build("/WebModule/webActivity")
                        .withString("url", UrlHolder.ONLINE_SERVICE_URL)
                        .withString("url_name", mContext.getString(base_text_online_service))
                        .withBoolean("url_show_title", false)
                        .navigation()
                },
                textContent.indexOf(showText),
                textContent.indexOf(showText) + showText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = spannableString
        }
    }

    /**
     * 设置数据
     */
    fun setData(status: PrinterStatus): PrintBottomTipPopup {
        // Only a normal status clears the list; otherwise items accumulate across calls, and the
        // contains checks keep an equal item from being added twice.
        if (status.isNormal) {
            list.clear()
        }
        // The link key for no paper depends on App.isCn(); this is the only item in this overload
        // with an explain2 other than -1, so it alone can carry a link.
        if (status.isNoPaper && !list.contains(StatusItem(
                title = mContext.getString(base_print_no_paper),
                explain = base_print_tip_no_paper_tip,
                explain2 = if (App.isCn()) base_please_to_go else base_empty_text,
                status = STATUS_NO_PAPER,
                icon = R.drawable.base_svg_no_paper
            ))) {
            list.add(
                StatusItem(
                    title = mContext.getString(base_print_no_paper),
                    explain = base_print_tip_no_paper_tip,
                    explain2 = if (App.isCn()) base_please_to_go else base_empty_text,
                    status = STATUS_NO_PAPER,
                    icon = R.drawable.base_svg_no_paper
                )
            )
        }
        // Each check builds the same item twice, once for the contains test and once to add it, so
        // both constructions must stay identical or duplicates get through.
        if (status.isOpenCover && !list.contains(
                StatusItem(
                    title = mContext.getString(base_print_open_cover),
                    explain = base_print_open_cover_tip,
                    explain2 = -1,
                    status = STATUS_OPEN_COVER,
                    icon = R.drawable.base_svg_open_cover
                )
            )
        ) {
            list.add(
                StatusItem(
                    title = mContext.getString(base_print_open_cover),
                    explain = base_print_open_cover_tip,
                    explain2 = -1,
                    status = STATUS_OPEN_COVER,
                    icon = R.drawable.base_svg_open_cover
                )
            )
        }
        if (status.isHeightTemp && !list.contains(
                StatusItem(
                    title = mContext.getString(base_print_height_temp),
                    explain = base_print_height_temp_tip,
                    explain2 = -1,
                    status = STATUS_HEIGHT_TEMP,
                    icon = R.drawable.base_svg_height_temp
                )
            )
        ) {
            list.add(
                StatusItem(
                    title = mContext.getString(base_print_height_temp),
                    explain = base_print_height_temp_tip,
                    explain2 = -1,
                    status = STATUS_HEIGHT_TEMP,
                    icon = R.drawable.base_svg_height_temp
                )
            )
        }
        if (status.isLocateFail && !list.contains(
                StatusItem(
                    title = mContext.getString(base_print_locate_fail),
                    explain = base_print_locate_fail_tip,
                    explain2 = -1,
                    status = STATUS_LOCATE_FAIL,
                    icon = R.drawable.base_svg_locate_fail
                )
            )
        ) {
            list.add(
                StatusItem(
                    title = mContext.getString(base_print_locate_fail),
                    explain = base_print_locate_fail_tip,
                    explain2 = -1,
                    status = STATUS_LOCATE_FAIL,
                    icon = R.drawable.base_svg_locate_fail
                )
            )
        }
        if (status.isLowBattery && !list.contains(
                StatusItem(
                    title = mContext.getString(base_print_low_battery),
                    explain = base_print_low_battery_tip,
                    explain2 = -1,
                    status = STATUS_LOW_BATTERY,
                    icon = R.drawable.base_svg_low_battery
                )
            )
        ) {
            list.add(
                StatusItem(
                    title = mContext.getString(base_print_low_battery),
                    explain = base_print_low_battery_tip,
                    explain2 = -1,
                    status = STATUS_LOW_BATTERY,
                    icon = R.drawable.base_svg_low_battery
                )
            )
        }
        // Unlike the MtPrinterStatus overload, this neither refreshes nor dismisses a popup that
        // is already showing.
        return this
    }


    /**
     * 设置数据
     */
    fun setData(status: MtPrinterStatus): PrintBottomTipPopup {
        // Starts from an empty list on each call, so the items match exactly the flags set in this
        // status.
        list.clear()
        // This item relies on the StatusItem defaults for explain2, status and icon.
        if (status.isPaperError && !list.contains(
                StatusItem(
                    title = mContext.getString(base_device_abnormality),
                    explain = base_confirm_the_paper_is_installed_properly
                )
            )
        ) {
            list.add(
                StatusItem(
                    title = mContext.getString(base_device_abnormality),
                    explain = base_confirm_the_paper_is_installed_properly
                )
            )
        }
        if (status.isUncap && !list.contains(
                StatusItem(
                    title = mContext.getString(base_print_open_cover),
                    explain = base_print_open_cover_tip,
                    explain2 = -1,
                    status = STATUS_OPEN_COVER,
                    icon = R.drawable.base_svg_open_cover
                )
            )
        ) {
            list.add(
                StatusItem(
                    title = mContext.getString(base_print_open_cover),
                    explain = base_print_open_cover_tip,
                    explain2 = -1,
                    status = STATUS_OPEN_COVER,
                    icon = R.drawable.base_svg_open_cover
                )
            )
        }
        if (status.isTempTooHigh && !list.contains(
                StatusItem(
                    title = mContext.getString(base_print_height_temp),
                    explain = base_print_height_temp_tip,
                    explain2 = -1,
                    status = STATUS_HEIGHT_TEMP,
                    icon = R.drawable.base_svg_height_temp
                )
            )
        ) {
            list.add(
                StatusItem(
                    title = mContext.getString(base_print_height_temp),
                    explain = base_print_height_temp_tip,
                    explain2 = -1,
                    status = STATUS_HEIGHT_TEMP,
                    icon = R.drawable.base_svg_height_temp
                )
            )
        }
        if (status.isPowerLow && !list.contains(
                StatusItem(
                    title = mContext.getString(base_print_low_battery),
                    explain = base_print_low_battery_tip,
                    explain2 = -1,
                    status = STATUS_LOW_BATTERY,
                    icon = R.drawable.base_svg_low_battery
                )
            )
        ) {
            list.add(
                StatusItem(
                    title = mContext.getString(base_print_low_battery),
                    explain = base_print_low_battery_tip,
                    explain2 = -1,
                    status = STATUS_LOW_BATTERY,
                    icon = R.drawable.base_svg_low_battery
                )
            )
        }
        // The missing ribbon item reuses STATUS_LOCATE_FAIL and the locate fail icon, so an item
        // listener receives it with status 5.
        if (status.isCarbonMiss && !list.contains(
                StatusItem(
                    title = mContext.getString(base_lack_of_carbon_ribbon),
                    explain = base_confirm_the_printer_is_installed_with_carbon_ribbon,
                    explain2 = -1,
                    status = STATUS_LOCATE_FAIL,
                    icon = R.drawable.base_svg_locate_fail
                )
            )
        ) {
            list.add(
                StatusItem(
                    title = mContext.getString(base_lack_of_carbon_ribbon),
                    explain = base_confirm_the_printer_is_installed_with_carbon_ribbon,
                    explain2 = -1,
                    status = STATUS_LOCATE_FAIL,
                    icon = R.drawable.base_svg_locate_fail
                )
            )
        }
        // While showing, an empty result closes the popup; otherwise the list is pushed straight
        // to the RecyclerView, since beforeShow does not run again.
        if (this.isShow) {
            if (list.isEmpty()) {
                dismiss()
            } else {
                binding.rvContent.setModels(list)
            }
        }
        return this
    }

    /**
     * Both return the popup for chaining and only change the flag read in beforeShow.
     */
    fun hideBottomButton() = apply {
        isShowBottomButton = false
    }

    fun showBottomButton() = apply {
        isShowBottomButton = true
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun addClick(listener: (status: Int) -> Unit): PrintBottomTipPopup {
        this.listener = listener
        return this
    }

    fun addItemClick(listener: (status: StatusItem) -> Unit): PrintBottomTipPopup {
        itemListener = listener
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_print_bottom_tip
    }


    override fun dismiss() {
        super.dismiss()
    }

    fun showDialog() {
        // Dismisses the popup already registered for the same screen class before showing this
        // one, even when this one then returns early.
        if (printStatusPopups.containsKey(mContext.javaClass.simpleName)) {
            printStatusPopups[mContext.javaClass.simpleName]?.dismiss()
        }
        // With no items nothing is shown and nothing is registered.
        if (list.isEmpty()) return
        // Drag is off and the height is capped, e.g. a screen 2400 px tall limits the sheet to
        // 1920 px.
        XPopup.Builder(mContext)
            .enableDrag(false)
            //高度为屏幕的5分之4
            .maxHeight(ScreenUtils.getScreenHeight() * 4 / 5)
            .asCustom(this)
            .show()
        // Registered only after show, so hideAll and isEmpty see it.
        printStatusPopups[mContext.javaClass.simpleName] = this
    }


    /**
     * Removes the entry for this context's class name, which is whichever popup was registered
     * last for that screen class.
     */
    override fun beforeDismiss() {
        super.beforeDismiss()
        if (printStatusPopups.containsKey(mContext.javaClass.simpleName)) {
            printStatusPopups.remove(mContext.javaClass.simpleName)
        }
    }

    companion object {

        /**
         * Shared by every instance and keyed by the host context's class simple name, so two
         * contexts of the same class share one slot.
         */
        private val printStatusPopups: ConcurrentHashMap<String, PrintBottomTipPopup> by lazy {
            ConcurrentHashMap()
        }

        /**
         * Status codes carried in StatusItem.status; the value 2 is not used in this class.
         */
        const val STATUS_NO_PAPER = 1
        const val STATUS_OPEN_COVER = 3
        const val STATUS_HEIGHT_TEMP = 4
        const val STATUS_LOCATE_FAIL = 5
        const val STATUS_LOW_BATTERY = 6


        fun hideAll() {
            // Posted to the main thread; ConcurrentHashMap iteration is weakly consistent, so
            // entries removed by beforeDismiss during the loop do not throw.
            runMain {
                printStatusPopups.forEach {
                    it.value.dismiss()
                }
            }
        }

        /**
         * True when no popup is registered, i.e. none was shown with items or all were dismissed.
         */
        fun isEmpty(): Boolean = printStatusPopups.isEmpty()
    }
}
