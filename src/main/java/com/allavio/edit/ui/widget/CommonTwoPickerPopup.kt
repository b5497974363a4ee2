/*
 * Shows a bottom sheet with two independent wheel pickers, each backed by its own list of strings,
 * and reports the chosen index and text of both when confirm is tapped. The builder-style setters
 * only store values in fields. onCreate reads those fields once to configure the wheels and choose
 * the theme, so the setters must be called before the popup is first created. beforeShow reapplies
 * the stored positions on every show, and showDialog wraps this instance in an XPopup with a fixed
 * corner radius.
 */
package com.allavio.edit.ui.widget

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.contrarywind.view.WheelView
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopupext.adapter.ArrayWheelAdapter
import hprt.com.evteren.R

class CommonTwoPickerPopup(context: Context) : BottomPopupView(context) {
    private lateinit var wheelView1: WheelView
    private lateinit var wheelView2: WheelView

    private lateinit var btnConfirm: TextView
    private lateinit var btnCancel: TextView
    private var itemsVisibleCount = 7
    private var itemTextSize = 16
    private var dividerColor = -0x2a2a2b
    private var lineSpace = 2.8f
    private var textColorOut = -0x575758
    private var textColorCenter = -0xc07f0b
    /**
     * Optional; when null, confirm and cancel just dismiss without reporting anything.
     */
    private var commonPickerListener: CommonTwoPickerListener? = null
    var list: List<String> = arrayListOf()
    private var listTwo: List<String> = arrayListOf()
    /**
     * Initial positions for wheel 1 and wheel 2, applied in onCreate and again in beforeShow so a
     * reused popup opens at the last values passed to setCurrentItem1 and setCurrentItem2.
     */
    private var currentItem1 = 0
    private var currentItem2 = 0
    override fun onCreate() {
        super.onCreate()
        btnCancel = findViewById(R.id.btnCancel)
        btnConfirm = findViewById(R.id.btnConfirm)
        wheelView1 = findViewById(R.id.commonWheel)
        wheelView2 = findViewById(R.id.commonWheel2)
        // Cancel notifies the listener before dismissing, so the listener runs while the popup is
        // still showing.
        btnCancel.clickWithTrigger {
            commonPickerListener?.onCancel()
            dismiss()
        }

        btnConfirm.setTextColor(XPopup.getPrimaryColor())
        // Reads each wheel's current index and looks up the matching string. Both lists must hold
        // at least one item and the indices must stay within them, because the lists are indexed
        // directly. Dismiss follows whether or not a listener is set.
        btnConfirm.setOnClickListener {
            val currentItem = wheelView1.currentItem
            if (commonPickerListener != null) {
                commonPickerListener!!.onItemSelected(
                    currentItem,
                    list[currentItem],
                    wheelView2.currentItem,
                    listTwo[wheelView2.currentItem]
                )
            }
            dismiss()
        }
        // Wheels are set up before the theme is applied; both steps read popupInfo.isDarkTheme,
        // and the theme step uses btnCancel, which has already been found above.
        initWheel1Data()
        initWheel2Data()
        val isDarkTheme = popupInfo.isDarkTheme
        if (isDarkTheme) {
            applyDarkTheme()
        } else {
            applyLightTheme()
        }
    }


    /**
     * 选择器 2
     */
    private fun initWheel2Data() {
        wheelView2.setItemsVisibleCount(itemsVisibleCount)
        wheelView2.setAlphaGradient(true)
        wheelView2.setTextSize(itemTextSize.toFloat())
        wheelView2.setCyclic(false)
        // In dark theme the divider and centre text colors are replaced by fixed values instead of
        // dividerColor and textColorCenter, while the outer text color is shared by both themes.
        wheelView2.setDividerColor(if (popupInfo.isDarkTheme) -0xbbbbbc else dividerColor)
        wheelView2.setDividerType(WheelView.DividerType.FILL)
        wheelView2.setLineSpacingMultiplier(lineSpace)
        wheelView2.setTextColorOut(textColorOut)
        wheelView2.setTextColorCenter(if (popupInfo.isDarkTheme) -0x333334 else textColorCenter)
        wheelView2.isCenterLabel(false)
        // The position is stored before the adapter is attached, and beforeShow sets it again when
        // the popup is about to appear.
        wheelView2.currentItem = currentItem2
        wheelView2.adapter = ArrayWheelAdapter(listTwo)
        wheelView2.setOnItemSelectedListener { index: Int -> }
    }

    /**
     * 选择器 1
     */
    private fun initWheel1Data() {
        wheelView1.setItemsVisibleCount(itemsVisibleCount)
        wheelView1.setAlphaGradient(true)
        wheelView1.setTextSize(itemTextSize.toFloat())
        wheelView1.setCyclic(false)
        wheelView1.setDividerColor(if (popupInfo.isDarkTheme) -0xbbbbbc else dividerColor)
        wheelView1.setDividerType(WheelView.DividerType.FILL)
        wheelView1.setLineSpacingMultiplier(lineSpace)
        wheelView1.setTextColorOut(textColorOut)
        wheelView1.setTextColorCenter(if (popupInfo.isDarkTheme) -0x333334 else textColorCenter)
        wheelView1.isCenterLabel(false)
        wheelView1.currentItem = currentItem1
        wheelView1.adapter = ArrayWheelAdapter(list)
        wheelView1.setOnItemSelectedListener { index: Int -> }
    }

    override fun applyDarkTheme() {
        super.applyDarkTheme()
        btnCancel.setTextColor(Color.parseColor("#999999"))
        // Rebuilds the popup background with the dark color, passing borderRadius for the first
        // two corner radii and zero for the other two.
        popupImplView.background =
            XPopupUtils.createDrawable(
                ContextCompat.getColor(context, R.color._xpopup_dark_color),
                popupInfo.borderRadius, popupInfo.borderRadius,
                0f, 0f
            )
    }

    override fun applyLightTheme() {
        super.applyLightTheme()
        btnCancel.setTextColor(Color.parseColor("#666666"))
        // Same background shape as the dark theme but with the light color, so only the fill and
        // the cancel text color differ between themes.
        popupImplView.background =
            XPopupUtils.createDrawable(
                ContextCompat.getColor(context, R.color._xpopup_light_color),
                popupInfo.borderRadius, popupInfo.borderRadius,
                0f, 0f
            )
    }

    fun setCommonPickerListener(commonPickerListener: CommonTwoPickerListener?): CommonTwoPickerPopup {
        this.commonPickerListener = commonPickerListener
        return this
    }

    fun setItemTextSize(textSize: Int): CommonTwoPickerPopup {
        this.itemTextSize = textSize
        return this
    }

    fun setItemsVisibleCount(itemsVisibleCount: Int): CommonTwoPickerPopup {
        this.itemsVisibleCount = itemsVisibleCount
        return this
    }

    fun setLineSpace(lineSpace: Float): CommonTwoPickerPopup {
        this.lineSpace = lineSpace
        return this
    }

    /**
     * The lists are only handed to the wheels in onCreate, so calling this after creation leaves
     * the wheels unchanged, but confirm would then index the new lists.
     */
    fun setPickerData(list: List<String>, listTwo: List<String>): CommonTwoPickerPopup {
        this.list = list
        this.listTwo = listTwo
        return this
    }

    fun setCurrentItem1(currentItem1: Int): CommonTwoPickerPopup {
        this.currentItem1 = currentItem1
        return this
    }

    fun setCurrentItem2(currentItem2: Int): CommonTwoPickerPopup {
        this.currentItem2 = currentItem2
        return this
    }

    override fun beforeShow() {
        super.beforeShow()
        // Runs on every show, so positions changed between shows take effect on a reused instance.
        wheelView1.currentItem = currentItem1
        wheelView2.currentItem = currentItem2
    }

    fun showDialog() {
        // Builds a new XPopup around this view with a 30f corner radius, which the theme methods
        // read back through popupInfo.borderRadius.
        XPopup.Builder(context)
            .borderRadius(30f)
            .asCustom(this)
            .show()
    }

    /**
     * The layout must contain btnCancel, btnConfirm, commonWheel and commonWheel2, since onCreate
     * looks them up by these ids.
     */
    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_ext_common_picker_2
    }
}
