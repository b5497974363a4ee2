/*
 * Bottom popup that collects a new label's name, width, height, corner shape, column count and
 * column gap, draws a preview of it, and opens the label editor with the result. onCreate binds
 * the layout and wires the click listeners; beforeShow fills defaults from saved preferences, an
 * optional recommended template and the connected printer's creation size, then attaches the text
 * watchers. Sizes are kept in defaultTagAttribute in millimetres but shown in the fields in the
 * current unit, so code that reads the fields converts inches back to millimetres. Confirming
 * validates the fields, stores the choices in SPUtils, posts a sticky StartEvent and routes to the
 * edit page. The AI scan entry instead hands the entered sizes to a caller-supplied callback.
 */
package com.allavio.base.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.binding.visible
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.ktx.loadBitmap
import com.evbelor.lib.mvvm.ktx.removeZeros
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.utils.ImageUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.allavio.base.common.PaperTypeHolder
import com.allavio.base.common.PrintOrientationHolder
import com.allavio.base.event.StartEvent
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.number.DecimalInputFilter
import com.allavio.event.BuriedPointUtils
import com.allavio.print.data.dao.AppDatabase
import com.allavio.provider.common.App
import hprt.com.evteren.R
import hprt.com.evteren.databinding.BaseDialogTagAttributeBinding
import java.math.BigDecimal
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus

/**
 * 创建标签
 */
class CustomCreateLabelBottomPopup(
    context: Context
) : BottomPopupView(context) {
    /**
     * Bound in onCreate from popupImplView; any access before onCreate throws
     * UninitializedPropertyAccessException, so every method here assumes onCreate has run.
     */
    lateinit var binding: BaseDialogTagAttributeBinding
    /**
     * Looked up by id in initView, so they stay null until onCreate; the name field is also
     * reached through binding.editEtLabelSetLabelName.
     */
    private var etLabelName: EditText? = null
    private var etLabelWidth: EditText? = null
    private var etLabelHeight: EditText? = null
    private var tvNewTag: TextView? = null
    private var paperTypeHolder: PaperTypeHolder? = null
    private var printOrientationHolder: PrintOrientationHolder? = null
    /**
     * Passed to the edit route as the edit_type extra, but only when it is neither null nor empty.
     */
    private var editType: String? = null //需要进入哪个功能
    /**
     * Only controls whether the mm/inch toggle row is visible; initData reads it, so set it before
     * the popup is shown.
     */
    private var showLabelUnit: Boolean = false //是否显示单位

    /** 拼版参数 */
    private var shapeType = 1
    /**
     * Together with shapeType (the position in the shape picker: 0 rectangle, 1 rounded rectangle,
     * otherwise ellipse), these start at their defaults and are replaced by the saved values in
     * initData; the watchers and buttons keep the count within 1..10.
     */
    private var columnCount = 1
    /**
     * Gap between columns, kept within 0..10 and passed unchanged to the preview and to the
     * TagAttribute.
     */
    private var columnPadding = 2

    /** AI扫描回调函数 */
    private var callback: ((TagAttribute?) -> Unit)? = null

    /**
     * Builder-style setter that returns this, so calls can be chained before showDialog.
     */
    fun setEditType(type: String?): CustomCreateLabelBottomPopup {
        this.editType = type
        return this
    }

    fun setShowLabelUnit(showLabelUnit: Boolean): CustomCreateLabelBottomPopup {
        this.showLabelUnit = showLabelUnit
        return this
    }

    /**
     * The callback receives a TagAttribute with only width and height set, in millimetres, after
     * the popup has finished dismissing.
     */
    fun setOnAiScanListener(callback: ((TagAttribute?) -> Unit)? = null) =
        this.apply { this@CustomCreateLabelBottomPopup.callback = callback }

    override fun getImplLayoutId(): Int {
        return R.layout.base_dialog_tag_attribute
    }

    override fun onCreate() {
        super.onCreate()
        // The !! throws if the layout isn't a data-binding layout. initView and initListener need
        // the binding and the found views, so this order must stay.
        binding = DataBindingUtil.bind(popupImplView)!!
        initView()
        initListener()
    }

    override fun beforeShow() {
        super.beforeShow()
        // initData fills the counts and fields before this call's watchers are attached, and it
        // calls checkColumnPaddingState itself rather than relying on the watchers.
        initData()
        initWatcher()
    }

    private fun initWatcher() {
        // Shared by the width and height fields. Emptying a field leaves the last preview in
        // place; any other text redraws it through changePreview, which falls back to 75 by 50 for
        // text that doesn't parse.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    changePreview()
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        }
        etLabelWidth?.addTextChangedListener(textWatcher)
        etLabelHeight?.addTextChangedListener(textWatcher)

        binding.etColumnCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    // Text that isn't a whole number falls back to 1.
                    columnCount = s.toString().toIntOrNull() ?: 1

                    // Clamping calls setText inside this callback, which re-enters onTextChanged
                    // with the clamped text. That pass is in range, so it stops there: typing 12
                    // becomes 10, and the re-entry repaints the state and preview for 10.
                    when {
                        columnCount < 1 -> {
                            columnCount = 1
                            binding.etColumnCount.setText(columnCount.toString())
                        }

                        columnCount > 10 -> {
                            columnCount = 10
                            binding.etColumnCount.setText(columnCount.toString())
                        }
                    }

                    checkColumnPaddingState()
                    changePreview()
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // Empty text is ignored while typing, so an empty count is only restored to 1 when focus
        // leaves the field.
        binding.etColumnCount.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (binding.etColumnCount.text.isNullOrEmpty()) {
                    columnCount = 1
                    binding.etColumnCount.setText(columnCount.toString())
                    checkColumnPaddingState()
                    changePreview()
                }
            }
        }

        binding.etColumnPadding.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    // Text that isn't a whole number becomes 0, and the same setText re-entry as
                    // for the count happens when the value is clamped.
                    columnPadding = s.toString().toIntOrNull() ?: 0

                    when {
                        columnPadding < 0 -> {
                            columnPadding = 0
                            binding.etColumnPadding.setText("0")
                        }

                        columnPadding > 10 -> {
                            columnPadding = 10
                            binding.etColumnPadding.setText(columnPadding.toString())
                        }
                    }

                    changePreview()
                    checkColumnPaddingState()
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // An emptied gap field is reset to 0 here, once focus leaves.
        binding.etColumnPadding.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (binding.etColumnPadding.text.isNullOrEmpty()) {
                    columnPadding = 0
                    binding.etColumnPadding.setText("0")
                    changePreview()
                    checkColumnPaddingState()
                }
            }
        }
    }

    /**
     * Starting sizes are chosen in priority order: saved preferences (75 by 50 mm if none are
     * stored), then the recommended template's size, then the connected printer's creation size
     * parsed from a W*H string.
     */
    private fun initData() {
        val deviceInfo = App.deviceInfo.value
        var labelWidth = SPUtils.getInstance().getFloat("labelWidth", 75.0F)
        var labelHeight = SPUtils.getInstance().getFloat("labelHeight", 50.0F)

        // onClickNewTag writes these keys, so the popup reopens with the last confirmed shape and
        // columns.
        shapeType = SPUtils.getInstance().getInt("labelShape", 1)
        columnPadding = SPUtils.getInstance().getInt("columnPadding", 2)
        columnCount = SPUtils.getInstance().getInt("columnCount", 1)
        // Default name; it is replaced by the recommended template's cName when a template is set.
        defaultTagAttribute.name = context.getString(R.string.base_create_label_new)

        binding.kbLabelShape.setItemPosition(shapeType)
        binding.etColumnCount.setText(columnCount.toString())
        binding.etColumnPadding.setText(columnPadding.toString())

        checkColumnPaddingState()

        // A recommended template also supplies thumbnails: thumbnailGroup if it is non-empty,
        // otherwise a one-item list of thumbnail. labelType is set to 1 whenever a template is
        // present.
        App.recommendTemplate.value?.let {
            if (!it.sizeWidth.isNullOrEmpty() && !it.sizeHeight.isNullOrEmpty()) {
                labelWidth = it.sizeWidth.toFloat()
                labelHeight = it.sizeHeight.toFloat()
            }
            defaultTagAttribute.name = it.cName
            if (!it.thumbnailGroup.isNullOrEmpty()) {
                defaultTagAttribute.canvasList = it.thumbnailGroup
            } else {
                if (!it.thumbnail.isNullOrEmpty()) {
                    defaultTagAttribute.canvasList = mutableListOf(it.thumbnail)
                }
            }
            defaultTagAttribute.labelType = 1
        }
        // 构建dialog首先应该从当前连接的机型中读取
        binding.root.scopeNetLife {
            // Entered only when the printer's creationDimension is non-blank after removing
            // spaces; the !! uses below rely on this check.
            if (deviceInfo != null && deviceInfo.printerBean != null && !TextUtils.isEmpty(
                    deviceInfo.printerBean!!.creationDimension.replace(
                        " ",
                        ""
                    )
                )
            ) {
                // 走到这证明当前已连接
                withIO {
                    // Database work runs on the IO dispatcher. The device row is matched by
                    // address and name, with null values replaced by empty strings.
                    val dao =
                        AppDatabase.buildDatabase(context).connectDeviceInfoDao()
                    val itemByAddressAndName = dao.getItemByAddressAndName(
                        deviceInfo.address ?: "",
                        deviceInfo.name ?: ""
                    )
                    if (null != itemByAddressAndName) {

                        // Stores the printer's creation size as the row's defaultSize only when
                        // none is stored yet and the value splits into exactly two parts; for
                        // example, "60*40" gives 60 by 40.
                        if (itemByAddressAndName.defaultSize.isNullOrEmpty()) {
                            val split =
                                deviceInfo.printerBean!!.creationDimension.split("*")
                            if (split.size == 2) {
                                labelWidth =
                                    split[0].toFloatOrNull() ?: labelWidth
                                labelHeight =
                                    split[1].toFloatOrNull() ?: labelHeight

                                itemByAddressAndName.defaultSize =
                                    deviceInfo.printerBean!!.creationDimension
                                dao.update(itemByAddressAndName)
                            }
                        }
                    }
                }
            }
            // Runs whether or not a database row exists, so a parseable printer size replaces the
            // saved or template size; a side that doesn't parse keeps its earlier value.
            if (!deviceInfo?.printerBean?.creationDimension?.replace(" ", "").isNullOrEmpty()) {
                deviceInfo?.printerBean?.creationDimension?.also {
                    val split = it.split("*")
                    if (split.size == 2) {
                        labelWidth = split[0].toFloatOrNull() ?: labelWidth
                        labelHeight = split[1].toFloatOrNull() ?: labelHeight
                    }
                }
            }
            // From here on, defaultTagAttribute holds the chosen size in millimetres;
            // changeSizeShow converts it for the fields.
            defaultTagAttribute.width = removeZeros(labelWidth.toString()).toFloat()
            defaultTagAttribute.height = removeZeros(labelHeight.toString()).toFloat()
            defaultTagAttribute.paperType = 3
            defaultTagAttribute.printDirection = 1
            binding.editEtLabelSetLabelName.setText(defaultTagAttribute.name)
            binding.editEtLabelSetLabelName.setSelection(defaultTagAttribute.name.length)
            changeSizeShow(defaultTagAttribute)
        }
        // The initial preview shows the saved or template size in the display unit: converted to
        // inches in inch mode, otherwise millimetres rounded to whole numbers (75.4 becomes 75).
        binding.ivCreatePreview.loadBitmap(
            ImageUtils.loadColumnPreview(
                context,
                if (App.isInchUnit()) UnitConvertUtils.convertMmToInch(labelWidth)
                    .toFloat() else labelWidth.roundToInt().toFloat(),
                if (App.isInchUnit()) UnitConvertUtils.convertMmToInch(labelHeight)
                    .toFloat() else labelHeight.roundToInt().toFloat(),
                columnCount,
                columnPadding,
                shapeType,
                context.resources.getDimensionPixelSize(R.dimen.normal_24dp),
                if (App.isInchUnit()) "'" else "mm"
            )
        )

        //选中哪个单位，就显示哪个单位
        binding.editTvLabelSetUnitMm.isSelected = !App.isInchUnit()
        binding.editTvLabelSetUnitInch.isSelected = App.isInchUnit()
        if (showLabelUnit) {
            binding.editLlLabelUnit.visibility = View.VISIBLE
        } else {
            binding.editLlLabelUnit.visibility = View.GONE
        }
        //是否展示默认ai推荐的编辑类型
        binding.llLabelScan.visible(!App.disabledAiScanUse())
        binding.tvLimitedTimeOffer.visible(!App.disabledAiLimitUse())
        // AI 标签扫描
        binding.llLabelScan.clickWithTrigger {
            val tagAttribute = TagAttribute()
            // The fields show the display unit, so inch values are converted back to millimetres
            // before being passed to the AI scan callback. Text that does not parse shows a toast.
            val widthValue = etLabelWidth!!.text.toString().toFloatOrNull()
            val heightValue = etLabelHeight!!.text.toString().toFloatOrNull()
            // Only the first invalid side is reported, so a bad width hides a bad height.
            if (widthValue == null || heightValue == null) {
                Toaster.showShort(
                    context.getString(
                        if (widthValue == null) R.string.base_label_width_no_invalid
                        else R.string.base_label_height_is_invalid
                    )
                )
                return@clickWithTrigger
            }
            tagAttribute.width = if (App.isInchUnit())
                UnitConvertUtils.convertInchToMm(widthValue)
                    .toFloat()
            else
                widthValue
            tagAttribute.height = if (App.isInchUnit())
                UnitConvertUtils.convertInchToMm(
                    heightValue
                ).toFloat()
            else
                heightValue
            // The callback runs only after the dismiss finishes; if no listener was set, the click
            // just closes the popup.
            dismissWith {
                callback?.invoke(tagAttribute)
            }
        }
    }

    /**
     * 显示、保存的尺寸 切换
     */
    internal fun changeSizeShow(tagAttribute: TagAttribute) {
        // Writes the TagAttribute's millimetre sizes into the fields in the current unit and
        // updates both unit labels. Once the width/height watcher is attached, these setText calls
        // fire it and redraw the preview.
        val isInchUnit = App.isInchUnit()
        if (isInchUnit) {
            binding.editTvLabelSetWidthUnit.text = context.getString(R.string.base_units_inch)
            binding.editTvLabelSetHeightUnit.text = context.getString(R.string.base_units_inch)
            etLabelWidth?.setText(UnitConvertUtils.convertMmToInch(tagAttribute.width))
            etLabelHeight?.setText(UnitConvertUtils.convertMmToInch(tagAttribute.height))
        } else {
            binding.editTvLabelSetWidthUnit.text = context.getString(R.string.base_units_mm)
            binding.editTvLabelSetHeightUnit.text = context.getString(R.string.base_units_mm)
            // Millimetres are first normalised through BigDecimal, so 75.0 becomes the plain
            // string "75" before it is passed to UnitConvertUtils.round.
            etLabelWidth?.setText(
                UnitConvertUtils.round(
                    BigDecimal(tagAttribute.width.toString()).stripTrailingZeros()
                        .toPlainString()
                ).toString()
            )
            etLabelHeight?.setText(
                UnitConvertUtils.round(
                    BigDecimal(tagAttribute.height.toString()).stripTrailingZeros()
                        .toPlainString()
                ).toString()
            )
        }
    }

    /**
     * With a single column, the gap row and column view are hidden and every gap control is
     * disabled; with more columns they are shown and enabled.
     */
    private fun checkColumnPaddingState() {
        if (columnCount == 1) {
            binding.lcColumnCountSub.isEnabled = false
            binding.llColumnPadding.isEnabled = false
            binding.llColumnPadding.alpha = 0.5f
            binding.llColumnPadding.visibility = View.GONE
            binding.columnView.visibility = View.GONE
            binding.lcColumnPaddingSub.isEnabled = false
            binding.lcColumnPaddingAdd.isEnabled = false
            binding.etColumnPadding.isEnabled = false
        } else {
            binding.lcColumnCountSub.isEnabled = true
            binding.llColumnPadding.isEnabled = true
            binding.llColumnPadding.alpha = 1f
            binding.llColumnPadding.visibility = View.VISIBLE
            binding.columnView.visibility = View.VISIBLE
            binding.lcColumnPaddingSub.isEnabled = true
            binding.lcColumnPaddingAdd.isEnabled = true
            binding.etColumnPadding.isEnabled = true
        }

        // Overrides the count-button state set above: minus is dimmed at 1 and plus at 10,
        // matching the 1..10 clamp.
        when (columnCount) {
            1 -> {
                binding.lcColumnCountSub.isEnabled = false
                binding.lcColumnCountSub.alpha = 0.5f
                binding.lcColumnCountAdd.isEnabled = true
                binding.lcColumnCountAdd.alpha = 1f
            }

            10 -> {
                binding.lcColumnCountAdd.isEnabled = false
                binding.lcColumnCountAdd.alpha = 0.5f
                binding.lcColumnCountSub.isEnabled = true
                binding.lcColumnCountSub.alpha = 1f
            }

            else -> {
                binding.lcColumnCountSub.isEnabled = true
                binding.lcColumnCountSub.alpha = 1f
                binding.lcColumnCountAdd.isEnabled = true
                binding.lcColumnCountAdd.alpha = 1f
            }
        }

        // Gap buttons are refreshed only when more than one column is shown; at one column they
        // stay disabled from the first block. Minus is dimmed at 0 and plus at 10.
        if (columnCount > 1) {
            when (columnPadding) {
                0 -> {
                    binding.lcColumnPaddingSub.isEnabled = false
                    binding.lcColumnPaddingSub.alpha = 0.5f
                    binding.lcColumnPaddingAdd.isEnabled = true
                    binding.lcColumnPaddingAdd.alpha = 1f
                }

                10 -> {
                    binding.lcColumnPaddingAdd.isEnabled = false
                    binding.lcColumnPaddingAdd.alpha = 0.5f
                    binding.lcColumnPaddingSub.isEnabled = true
                    binding.lcColumnPaddingSub.alpha = 1f
                }

                else -> {
                    binding.lcColumnPaddingSub.isEnabled = true
                    binding.lcColumnPaddingSub.alpha = 1f
                    binding.lcColumnPaddingAdd.isEnabled = true
                    binding.lcColumnPaddingAdd.alpha = 1f
                }
            }
        }
    }

    private fun initListener() {
        // tvNewTag is found in initView, which onCreate calls before this method, so the !! relies
        // on that order.
        tvNewTag!!.clickWithTrigger {
            onClickNewTag()
        }

        binding.tvCancelCreate.clickWithTrigger {
            // Cancel only dismisses; nothing is saved or posted.
            dismissWith {}
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onClickNewTag() {
        Log.e("HomeFragment", "createLabel: " + System.currentTimeMillis())
        val tagAttribute = TagAttribute()
        val labelName = etLabelName!!.text.toString()
        // Checks run in the order name, width, height. The first failure shows a toast and returns
        // without closing the popup.
        if (TextUtils.isEmpty(labelName)) {
            Toaster.showShort(context.getString(R.string.base_hint_enter_template_name))
            return
        }
        val labelWidth = etLabelWidth!!.text.toString()
        if (!StringUtils.canChangToFloat(labelWidth)) {
            Toaster.showShort(context.getString(R.string.base_label_width_no_invalid))
            return
        }
        // Minimum width depends on the unit: 0.2 in or 5 mm.
        var labelWidthFloat = labelWidth.toFloat()
        if (App.isInchUnit()) {
            if (labelWidthFloat < 0.2F) {
                Toaster.showShort(
                    StringUtils.builder(
                        context.getString(R.string.base_min_label_width),
                        " ", "0.2", " ", context.getString(R.string.base_units_inch)
                    )
                )
                return
            }
        } else {
            if (labelWidthFloat < 5F) {
                Toaster.showShort(
                    StringUtils.builder(
                        context.getString(
                            R.string.base_min_label_width
                        ), " ", "5.0", " ", context.getString(R.string.base_units_mm)
                    )
                )
                return
            }
        }
        // The 8.27 test is the inch maximum: in inch mode, 9 is rewritten to 8.27. In millimetre
        // mode it only leads on to the 400 mm check, so 75 mm passes both tests and 450 mm is
        // rewritten to 400.0. After a rewrite, the user must tap again.
        if (8.27F < labelWidthFloat) {
            if (App.isInchUnit()) {
                Toaster.showShort(
                    StringUtils.builder(
                        context.getString(R.string.base_max_label_width),
                        " ", "8.27", " ", context.getString(R.string.base_units_inch)
                    )
                )
                etLabelWidth!!.setText("8.27")
                return
            } else {
                if (400f < labelWidthFloat) {
                    Toaster.showShort(
                        StringUtils.builder(
                            context.getString(R.string.base_max_label_width),
                            " ", "400.0", " ", context.getString(R.string.base_units_mm)
                        )
                    )
                    etLabelWidth!!.setText("400.0")
                    return
                }
            }
        }
        val labelHeight = etLabelHeight!!.text.toString()
        if (!StringUtils.canChangToFloat(labelHeight)) {
            Toaster.showShort(context.getString(R.string.base_label_height_is_invalid))

            return
        }
        // Height limits are 0.2 to 40 in, or 5 to 5000 mm; a value over the limit is written back
        // as the maximum before returning.
        var labelHeightFloat = labelHeight.toFloat()
        if (App.isInchUnit()) {
            if (labelHeightFloat < 0.2F) {
                Toaster.showShort(
                    StringUtils.builder(
                        context.getString(R.string.base_min_label_height),
                        " ", "0.2", " ", context.getString(R.string.base_units_inch)
                    )
                )
                return
            }
            if (40f < labelHeightFloat) {
                Toaster.showShort(
                    StringUtils.builder(
                        context.getString(R.string.base_max_label_height),
                        " ", "40.0", " ", context.getString(R.string.base_units_inch)
                    )
                )
                etLabelHeight!!.setText("40.0")
                return
            }
        } else {
            if (labelHeightFloat < 5F) {
                Toaster.showShort(
                    StringUtils.builder(
                        context.getString(
                            R.string.base_min_label_height
                        ), " ", "5.0", " ", context.getString(R.string.base_units_mm)
                    )
                )
                return
            }
            if (5000f < labelHeightFloat) {
                Toaster.showShort(
                    StringUtils.builder(
                        context.getString(
                            R.string.base_max_label_height
                        ), " ", "5000.0", " ", context.getString(R.string.base_units_mm)
                    )
                )
                etLabelHeight!!.setText("5000.0")
                return
            }
        }

        tagAttribute.name = labelName
        // 如果当前是英制，把用户输入的英制尺寸转换成毫米传递给Edit模块
        if (App.isInchUnit()) {
            // For example, 2 by 1.5 inches become about 50.8 by 38.1 mm, so the TagAttribute and
            // the saved preferences that initData reads back are in millimetres.
            labelWidthFloat *= 25.4f
            labelHeightFloat *= 25.4f
        }
        tagAttribute.width = labelWidthFloat
        tagAttribute.height = labelHeightFloat
        SPUtils.getInstance().put("labelWidth", labelWidthFloat)
        SPUtils.getInstance().put("labelHeight", labelHeightFloat)
        // paperType 3 and printDirection 1 match the values initData gives defaultTagAttribute.
        tagAttribute.paperType = 3

        tagAttribute.printDirection = 1

        tagAttribute.shapeType = shapeType
        tagAttribute.columnCount = columnCount
        tagAttribute.columnPadding = columnPadding
        SPUtils.getInstance().put("labelShape", shapeType)
        SPUtils.getInstance().put("columnPadding", columnPadding)
        SPUtils.getInstance().put("columnCount", columnCount)
        //关闭对话框 跳转
        dismissWith {
            // Navigation and analytics run after the dismiss. The reported area is width times
            // height in millimetres; for example, 75 by 50 gives "3750.0".
            toEditActivity(tagAttribute)
            BuriedPointUtils.newLabel(
                (tagAttribute.width * tagAttribute.height).toString(),
                if (shapeType == 0) "矩形" else if (shapeType == 1) "圆角矩形" else "椭圆",
                columnCount, columnPadding
            )
            BuriedPointUtils.newLabelCreate()
            // Compares the typed strings in the display unit, so only a 75 by 50 entry made in
            // millimetres skips the modified-size event.
            if (labelWidth.toFloat() != 75f || labelHeight.toFloat() != 50f) {
                BuriedPointUtils.newLabelModifyWidthAndHeight()
            }
        }
    }

    private fun initView() {
        etLabelName = findViewById(R.id.edit_et_label_set_label_name)
        etLabelWidth = findViewById(R.id.edit_et_label_set_label_width)
        etLabelHeight = findViewById(R.id.edit_et_label_set_label_height)
        tvNewTag = findViewById(R.id.edit_tv_label_set_new)
        paperTypeHolder = PaperTypeHolder(context)

        printOrientationHolder = PrintOrientationHolder(context)

        // The filter is chosen by the unit in effect when the views are created, and the width and
        // height fields share it.
        val decimalInputFilter =
            if (App.isInchUnit()) DecimalInputFilter.create() else DecimalInputFilter.create(
                3
            )
        val filters = arrayOf<InputFilter>(decimalInputFilter)
        etLabelWidth?.filters = filters
        etLabelHeight?.filters = filters

        // Moves the cursor to the end of the text when a size field gains focus.
        etLabelWidth?.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val length = etLabelWidth?.text.toString().length
                etLabelWidth?.setSelection(length)
            }
        }
        etLabelHeight?.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val length = etLabelHeight?.text.toString().length
                etLabelHeight?.setSelection(length)
            }
        }

        // Three shape entries. The picked position becomes shapeType, which the preview, the
        // TagAttribute and the analytics label all read.
        binding.kbLabelShape.setAdapter(object : KImageGroupNew.KImageAdapter {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun getView(position: Int): Int {
                return when (position) {
                    0 -> R.drawable.base_svg_rectangle
                    1 -> R.drawable.base_svg_round_rectangle
                    else -> R.drawable.base_svg_ellipse
                }
            }

            override fun getCount(): Int {
                return 3
            }

            override fun getText(position: Int) = when (position) {
                0 -> "Rectangle"
                1 -> "Round Rectangle"
                else -> "Ellipse"
            }

        })

        binding.kbLabelShape.setOnItemClickListener { _, position ->
            shapeType = position
            changePreview()
        }

        // The buttons clamp to the same limits as the watchers. The setText that follows also
        // fires the count watcher, which repeats the state and preview update with the same value.
        binding.lcColumnCountSub.setOnClickListener {
            columnCount--
            if (columnCount < 1) columnCount = 1
            checkColumnPaddingState()
            changePreview()
            binding.etColumnCount.setText(columnCount.toString())
        }

        binding.lcColumnCountAdd.setOnClickListener {
            columnCount++
            if (columnCount > 10) columnCount = 10
            checkColumnPaddingState()
            changePreview()
            binding.etColumnCount.setText(columnCount.toString())
        }

        // Same pattern for the gap: clamp to 0..10, refresh, then setText, which re-runs the gap
        // watcher.
        binding.lcColumnPaddingSub.setOnClickListener {
            columnPadding--
            if (columnPadding < 0) columnPadding = 0
            checkColumnPaddingState()
            changePreview()
            binding.etColumnPadding.setText(columnPadding.toString())
        }

        binding.lcColumnPaddingAdd.setOnClickListener {
            columnPadding++
            if (columnPadding > 10) columnPadding = 10
            checkColumnPaddingState()
            changePreview()
            binding.etColumnPadding.setText(columnPadding.toString())
        }

        // Switching unit stores it in App.unitPos and the unit preference, then refills the fields
        // from defaultTagAttribute converted to the new unit, so sizes typed since opening are
        // replaced by the defaults.
        binding.editTvLabelSetUnitInch.setOnClickListener {
            App.unitPos.value = 1
            SPUtils.getInstance().put("unit", 1)
            binding.editTvLabelSetUnitInch.isSelected = true
            binding.editTvLabelSetUnitMm.isSelected = false
            changePreview()
            changeSizeShow(defaultTagAttribute)
        }
        binding.editTvLabelSetUnitMm.setOnClickListener {
            App.unitPos.value = 0
            SPUtils.getInstance().put("unit", 0)
            binding.editTvLabelSetUnitInch.isSelected = false
            binding.editTvLabelSetUnitMm.isSelected = true
            changePreview()
            changeSizeShow(defaultTagAttribute)
        }
    }

    /**
     * Reads the fields as typed, in the display unit, and draws 75 by 50 for text that doesn't
     * parse; unlike the initial preview in initData, it does not round millimetres.
     */
    private fun changePreview() {
        val bitmap: Bitmap
        try {
            // 1. 获取标签尺寸输入（英寸/毫米）
            val labelWidth = etLabelWidth?.text.toString().toFloatOrNull() ?: 75F
            val labelHeight = etLabelHeight?.text.toString().toFloatOrNull() ?: 50F
            // 2. 生成预览图
            bitmap = ImageUtils.loadColumnPreview(
                context,
                labelWidth,
                labelHeight,
                columnCount,     // 列数（从成员变量获取）
                columnPadding,   // 列间距
                shapeType,       // 形状类型
                context.resources.getDimensionPixelSize(R.dimen.normal_24dp),
                if (App.isInchUnit()) "'" else "mm"
            )
        } catch (e: OutOfMemoryError) {
            // 内存不足时不更新预览
            return
        }

        // 3. 设置预览图
        binding.ivCreatePreview.setImageBitmap(bitmap)
    }

    /**
     * 跳转到编辑页
     */
    private fun toEditActivity(tagAttribute: TagAttribute) {
        // Posted as a sticky event, so the edit page still gets the TagAttribute if it registers
        // with EventBus after this post.
        EventBus.getDefault().postSticky(StartEvent(tagAttribute))
        // Both branches open /EditModule/editView; edit_type is added only when editType is set.
        if (!editType.isNullOrEmpty()) {
            ARouter.getInstance().build("/EditModule/editView")
                .withString("edit_type", editType)
                .navigation()
        } else {
            ARouter.getInstance().build("/EditModule/editView").navigation()
        }
        dismiss()
    }

    fun showDialog() {
        // Wraps this instance in an XPopup builder that moves it up with the keyboard, focuses its
        // EditText, closes it on an outside touch and reads the navigation-bar flag from
        // preferences.
        XPopup.Builder(context)
            .moveUpToKeyboard(true)
            .autoFocusEditText(true)
            .hasNavigationBar(SPUtils.getInstance().getBoolean("KEY_NAV_BAR_VISIBLE", false))
            .dismissOnTouchOutside(true)
            .isViewMode(true)
            .asCustom(this)
            .show()
    }

    /**
     * Created at construction, so initData and the unit buttons can use it. It holds the default
     * name and millimetre size, not the values the user types.
     */
    val defaultTagAttribute = TagAttribute()
}
