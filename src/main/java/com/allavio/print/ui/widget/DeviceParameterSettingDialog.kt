/*
 * Shows a full-screen list of printer parameters, fills each row with the value read back from the
 * connected printer when the popup opens, lets the user change values, and writes the changed ones
 * back. addParameter has to run before the popup is shown: it builds the SettingData rows that
 * beforeShow binds and doAfterShow fills in. Each row keeps defaultValue (what was read) and
 * currentValue (what the user picked), and checkParameterChange enables Save only while some pair
 * differs. Saving either patches one config block that is read whole (the isD31S branch) or sends
 * each changed parameter. Either way it then saves, dismisses, and asks the listener to reconnect
 * with the stored device info.
 */
package com.allavio.print.ui.widget

import NorneZo.HPRTPrinterHelper
import NorneZo.bean.PrinterConfig
import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.AppUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.runMain
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopupext.listener.CommonPickerListener
import com.allavio.base.ui.widget.EditDialog
import com.allavio.edit.ui.widget.GCommonPickerPopup
import com.allavio.print.data.bean.Param
import com.allavio.print.data.bean.SettingData
import com.allavio.print.listener.OnSendCommandListener
import com.allavio.provider.common.App
import com.allavio.provider.common.readValueBytes
import com.allavio.provider.common.readD31SBytes
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import hprt.com.evteren.R
import hprt.com.evteren.databinding.BasePopupPrinterParameterFullScreenBinding
import hprt.com.evteren.databinding.ItemPrinterParameterBinding
import kotlinx.coroutines.Dispatchers
import utils.ByteUtils

/**
 * 自定义全屏参数设置弹窗
 */
@SuppressLint("ViewConstructor","InflateParams")
class DeviceParameterSettingDialog(val mContext: Context) : FullScreenPopupView(mContext) {
    /**
     * Bound to the inflated popup view in onCreate; the later lifecycle callbacks and
     * checkParameterChange all go through it.
     */
    private lateinit var binding: BasePopupPrinterParameterFullScreenBinding
    private var params = mutableListOf<Param>()
    private var listener: OnSendCommandListener? = null
    /**
     * The rows on screen, one per Param passed to addParameter except those flagged isRead, in the
     * order given.
     */
    private var parameters = mutableListOf<SettingData>()
    /**
     * Device kept from addParameter; after saving, its address, name and connect type are passed
     * to the listener's reConnect.
     */
    private var info: LocalConnectDeviceInfo? = null
    override fun getImplLayoutId(): Int {
        return R.layout.base_popup_printer_parameter_full_screen
    }

    override fun onCreate() {
        super.onCreate()
        // Both non-null assertions throw if the popup view is missing or its layout is not a
        // data-binding layout.
        binding = DataBindingUtil.bind(popupImplView!!)!!
        // A single-column grid whose divider has zero size, so rows sit flush and their own
        // backgrounds shape the list.
        binding.rvParam.grid(1).divider {
            setDivider(0, false)
            orientation = DividerOrientation.GRID
            includeVisible = false
        }.setup {
            addType<SettingData>(R.layout.item_printer_parameter)
            // A tap on the whole row passes -1 as the button index, meaning no button was chosen;
            // editMode 2 ignores -1 and editMode 5 guards against it.
            R.id.item.onClick {
                clickParameter(getModel(), modelPosition, -1)
            }
            onBind {
                val model = getModel<SettingData>()
                // The item binding is created once per view holder and cached in viewBinding, so
                // recycled holders reuse it.
                val binder = when (val currentBinding = viewBinding) {
                    null -> {
                        val newBinding = ItemPrinterParameterBinding.bind(itemView)
                        viewBinding = newBinding
                        newBinding
                    }
                    else -> currentBinding as ItemPrinterParameterBinding
                }
                binder.run {
                    // The button group reports the tapped index, which clickParameter uses to pick
                    // a hashList entry.
                    this.kButtonGroupNew.setOnItemClickListener { _, index ->
                        clickParameter(model, modelPosition, index)
                    }
                    // The switch reuses the same index argument, passing 1 for checked and 0 for
                    // unchecked.
                    btnCheck.setOnCheckedChangeListener { _, b ->
                        clickParameter(
                            model, modelPosition, if (b) {
                                1
                            } else {
                                0
                            }
                        )
                    }
                    // Stepper bounds default to 0..10 with step 1. They are replaced only when
                    // hashList has exactly three entries and the unit is "mm": the entry names
                    // then give min, max and step, so names "2","20","2" allow 2, 4, … 20.
                    var mString: String
                    var smallestValue = 0
                    var biggestValue = 10
                    val hashList = model.param?.hashList
                    var step = 1
                    if (hashList != null && hashList.size == 3) {
                        mString = model.param?.unit ?: ""
                        if (mString == "mm") {
                            smallestValue = hashList[0].hashName?.toIntOrNull() ?: 0
                            biggestValue = hashList[1].hashName?.toIntOrNull() ?: 0
                            step = hashList[2].hashName?.toIntOrNull() ?: 0
                        }
                    }
                    // The lower bound is enforced only when hashList is non-empty. For example,
                    // with min 2 and step 2, pressing minus at 2 gives 0 < 2 and the press is
                    // ignored.
                    btnIncreaseSub.clickWithTrigger(10) {
                        var subValue =
                            tvIncreaseValue.text.toString().toIntOrNull() ?: 0 // 获取当前值，如果为空则默认为0
                        subValue -= step // 减去步长

                        // 检查最终值是否在范围内
                        if (!hashList.isNullOrEmpty() && subValue < smallestValue) {
                            return@clickWithTrigger
                        }

                        tvIncreaseValue.text = subValue.toString() // 更新文本框
                        model.currentValue = tvIncreaseValue.text.toString()
                        checkParameterChange()
                    }
                    // The upper bound is always enforced, even with the default maximum of 10.
                    btnIncreaseAdd.clickWithTrigger(10) {
                        // 确保文本框中有有效的数字，否则默认为0
                        var addValue =
                            tvIncreaseValue.text.toString().toIntOrNull() ?: 0 // 获取当前值，如果为空则默认为0
                        addValue += step // 加上步长

                        // 确保加上步长后的值不会超过最大值
                        if (addValue <= biggestValue) {

                            tvIncreaseValue.text = addValue.toString() // 更新文本框
                        } else {
                            return@clickWithTrigger

                        }
                        // Only an accepted step reaches here; the displayed value becomes
                        // currentValue and the Save state is rechecked.
                        model.currentValue = tvIncreaseValue.text.toString()
                        checkParameterChange()
                    }
                    // One edit dialog is built per bind, seeded with the text shown at bind time;
                    // input is limited to four characters of signed numbers.
                    var inputDialog = EditDialog(mContext)
                        .setInputContent(tvIncreaseValue.text.toString())
                        .setDialogTitle(model.param?.name ?: "")
                        .setUnit(model.param?.unit ?: "")
                        .setInputType(
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED,
                            InputFilter.LengthFilter(4)
                        )
                        .setBeforeCompleteListener {
                            // Null input is accepted without any check, more than four characters
                            // is rejected, and anything else goes through checkLimit.
                            if (it == null) return@setBeforeCompleteListener true
                            if (it.length > 4) return@setBeforeCompleteListener false
                            return@setBeforeCompleteListener checkLimit(model, text = it)
                        }
                        .setOnCompleteListener {
                            tvIncreaseValue.text = it
                            model.currentValue = it
                            checkParameterChange()
                        }
                    // Opens the dialog only when it is not already showing, so repeated taps do
                    // not stack dialogs.
                    tvIncreaseValue.clickWithTrigger {
                        if (!inputDialog.isShow) {
                            inputDialog.showDialog()
                        }
                    }
                }
            }
        }
        binding.KHeaderBar5.setOnBackListener { dismiss() }

        // Save sends only what differs from the values read; the button stays disabled until
        // checkParameterChange finds a change.
        binding.tvSave.clickWithTrigger {
            sendSaveCommand()
        }
    }

    /**
     * Only editMode 3 rows with a three-entry hashList are range-checked; every other row passes.
     * Each bound uses the entry name if it parses, then its value, then 0. With a=0, b=100, c=5:
     * 37 fails because 37 % 5 = 2, 35 passes, and 105 fails as out of range. Text that does not
     * parse counts as 0, and c = 0 skips the step test.
     */
    private fun checkLimit(model: SettingData, text: String?): Boolean {
        model.param?.let { param ->
            param?.hashList.let {
                if (!it.isNullOrEmpty() && it.size == 3) {
                    if (model.param?.editMode == 3) { // 步长：值须在 a~b 之间，且与 a 相差 c 的整数倍
                        var a: Int =
                            it[0].hashName?.toIntOrNull() ?: it[0].hashValue?.toIntOrNull() ?: 0
                        var b: Int =
                            it[1].hashName?.toIntOrNull() ?: it[1].hashValue?.toIntOrNull() ?: 0
                        var c: Int = it[2].hashName?.toIntOrNull() ?: it[2].hashValue?.toIntOrNull()
                        ?: 0

                        val currentValue = text?.toIntOrNull() ?: 0
                        if (currentValue < a || currentValue > b || (c != 0 && (currentValue - a) % c != 0)) {
                            Toaster.showShort(
                                context.getString(
                                    R.string.base_enter_limit,
                                    a.toString(),
                                    b.toString()
                                )
                            )
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Binds the current rows. Save is hidden when there are none, and it always starts disabled at
     * half opacity until a value changes.
     */
    override fun beforeShow() {
        super.beforeShow()
        binding.rvParam.models = parameters
        if (parameters.isEmpty()) {
            binding.tvSave.visibility = GONE
        } else {
            binding.tvSave.visibility = View.VISIBLE
        }
        binding.tvSave.isEnabled = false
        binding.tvSave.alpha = 0.5f
    }

    override fun doAfterShow() {
        super.doAfterShow()

        // The read runs in a coroutine tied to the list view's lifecycle. The loading popup is
        // built before the empty check, but it is shown only when there are rows to read.
        binding.rvParam.scopeNetLife() {
            val loadingPopup = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isLightStatusBar(true)
                .asLoading()

            if (parameters.isEmpty()) return@scopeNetLife

            // Perform work in the background, then update UI on the main thread

            loadingPopup.show()
            // The connect state is set to 1 for the whole read and reset to 0 afterwards. Because
            // the catch block swallows exceptions, the reset also runs after a failed read.
            HPRTPrinterHelper.setConnectState(1)
            HPRTPrinterHelper.cleanRead()
            try {
                for (settingData in parameters) {
                    val param = settingData.param ?: continue
                    // Write-only parameters have nothing to read back, so their rows keep their
                    // initial text.
                    if (param.isWrite) continue

                    // Read on the IO thread; read once more if nothing came back
                    var command = withIO { readParamBytes(param) }
                    if (command.isEmpty()) {
                        command = withIO { retryReadParam(param) }
                    }

                    if (command.isEmpty()) continue

                    // The decoding branches are tried in order: the isD31S config block,
                    // commandType "2" as text, encode of 8 or more as text, encode 4 as a
                    // four-byte int, encode 2 as a two-byte int, and anything else as a single
                    // byte.
                    if (App.deviceInfo.value?.printerBean?.isD31S == true) {
                        // The config is parsed from the whole response. The row's commandValue is
                        // its position in that config; the raw value found there is replaced by
                        // the matching hash entry's name (or its value when the name is blank),
                        // and selectPos records that entry.
                        val config = HPRTPrinterHelper.getConfig(command)
                        val valueToDelete = param.commandValue?.toIntOrNull() ?: 0
                        val value = config.getValue(command, valueToDelete)
                        settingData.right2Text = value;
                        for (i in 0 until param.hashList.size) {
                            if (param.hashList[i].hashValue == value) {
                                settingData.right2Text =
                                    param.hashList[i].hashName?.ifBlank { param.hashList[i].hashValue }
                                settingData.selectPos = i
                                break
                            }
                        }
                    } else if (param.commandType == "2") {
                        // The bytes pass through deleteZeroByte and are decoded as UTF-8; a hash
                        // entry whose value equals the text then supplies the display name and
                        // selectPos.
                        settingData.right2Text =
                            HPRTPrinterHelper.deleteZeroByte(command).toString(Charsets.UTF_8)

                        for (i in 0 until param.hashList.size) {
                            if (param.hashList[i].hashValue == settingData.right2Text) {
                                settingData.right2Text =
                                    param.hashList[i].hashName?.ifBlank { param.hashList[i].hashValue }
                                settingData.selectPos = i
                                break
                            }
                        }
                    } else if (param.encode >= 8) {
                        settingData.right2Text =
                            HPRTPrinterHelper.deleteZeroByte(command).toString(Charsets.UTF_8)
                    } else if (param.encode == 4) {
                        // Responses shorter than four bytes are skipped rather than read past
                        // their end.
                        if (command.size < 4) continue
                        setStepData(
                            settingData,
                            ByteUtils.bytes4ToInt_l_and(command, 0)
                        )
                    } else if (param.encode == 2) {
                        if (command.size < 2) continue
                        // Two-byte values: a second byte of 0xFF means the first byte is taken as
                        // a signed byte, so 0xFE,0xFF gives -2. Otherwise a negative first byte
                        // selects bytes2ToInt_l_and and a non-negative one selects bytes2ToInt_l.
                        val value = when {
                            command[1] == 0xFF.toByte() -> command[0].toInt()
                            command[0] < 0 -> ByteUtils.bytes2ToInt_l_and(command, 0)
                            else -> ByteUtils.bytes2ToInt_l(command, 0)
                        }
                        settingData.right2Text = value.toString()
                        setStepData(settingData, value)
                    } else {
                        // For single byte values
                        val valueByte = command[0]
                        val unit = param.unit ?: ""
                        // For "mm" rows the byte is divided by a scale of hashValue/hashName taken
                        // from the third entry. With name "1" and value "8" the scale is 8, so
                        // byte 40 shows as "5". A zero name or zero scale skips the row to avoid
                        // dividing by zero.
                        if (unit == "mm") {
                            val hashList = param.hashList
                            if (hashList.size == 3) {
                                val stepName = hashList[2].hashName?.toIntOrNull() ?: 0
                                if (stepName == 0) continue
                                val step = (hashList[2].hashValue?.toIntOrNull() ?: 0) / stepName
                                if (step == 0) continue
                                settingData.right2Text = (valueByte / step).toString()
                            }

                        } else if (param.hashList.isNotEmpty()) {
                            // Other rows with a hash list map the raw byte through setStepData;
                            // rows without one show the number as is.
                            setStepData(settingData, valueByte.toInt())
                        } else {
                            settingData.right2Text = valueByte.toString()
                        }
                    }

                    // The decoded text becomes both the default and the current value, so a
                    // freshly read row never counts as changed.
                    settingData.defaultValue = settingData.right2Text
                    settingData.currentValue = settingData.right2Text
                    settingData.notifyChange()
                }

            } catch (e: Exception) {
                // Any exception ends the whole loop, leaving the remaining rows unread; the
                // failure toast appears only in debug builds.
                e.printStackTrace()
                if (AppUtils.isAppDebug()) Toaster.showShort(context.getString(R.string.base_failed_to_obtain_parameters))
            }
            HPRTPrinterHelper.setConnectState(0)
            // Update UI on the main thread

            loadingPopup.dismiss()
        }
    }

    // Maps a raw value read from the printer to the displayed text and the selected position
    private fun setStepData(settingData: SettingData, currentValue: Int) {
        // With no hash list, the raw number is shown unchanged.
        val hashList = settingData.param?.hashList
        if (hashList.isNullOrEmpty()) {
            settingData.right2Text = currentValue.toString()
            return
        }
        // A three-entry list describes a range. When the third entry has no name, there is nothing
        // to convert to and the raw number is shown.
        if (hashList.size == 3) {
            if (settingData.param?.hashList?.get(2)?.hashName.isNullOrEmpty()) {
                settingData.right2Text = currentValue.toString()
                return
            }
            // For edit modes other than 3 and 6, the three entries act as a lookup: a value match
            // shows its name, a name match shows its value, and otherwise the raw number is shown.
            // selectPos is -1 when neither matches.
            if (settingData.param?.editMode != 3 && settingData.param?.editMode != 6) {
                settingData.right2Text =
                    hashList.firstOrNull { it.hashValue == currentValue.toString() }?.hashName
                        ?: hashList.firstOrNull { it.hashName == currentValue.toString() }?.hashValue
                        ?: currentValue.toString()
                settingData.selectPos = hashList.indexOfFirst {
                    it.hashValue == settingData.right2Text || it.hashName == settingData.right2Text
                }
                return
            }
            // Edit modes 3 and 6 scale linearly from the value range to the name range. With
            // values 0..255, names 0..100 and raw 51, the result is 0 + 100*51/255 = 20 in integer
            // division.
            val smallestValue = hashList[0].hashValue?.toIntOrNull() ?: 0
            val smallestName = hashList[0].hashName?.toIntOrNull() ?: 0
            val distance = (hashList[1].hashValue?.toIntOrNull() ?: 1) - smallestValue
            val nameDistance = (hashList[1].hashName?.toIntOrNull() ?: 1) - smallestName
            val mDistance= currentValue - smallestValue
            // An empty value range would divide by zero, so the raw number is shown instead.
            if (distance==0) {
                settingData.right2Text = "${currentValue}"
                return
            }
            settingData.right2Text =
                ((smallestName+(nameDistance*mDistance/distance))).toString()
            settingData.selectPos =
                distance
            return
        }
        // Longer lists look for the first entry whose numeric value equals the raw number; entries
        // with blank values are skipped so they cannot match.
        for (i in hashList.indices) {
            // 避免匹配到空值
            if (!hashList[i].hashValue.isNullOrEmpty() &&
                hashList[i].hashValue?.toIntOrNull() == currentValue
            ) {
                settingData.right2Text = hashList[i].hashName?.ifBlank { hashList[i].hashValue }
                settingData.selectPos = i
                return // Found the match, exit the function
            }
        }
        // If no match was found in the entire loop
        settingData.right2Text = currentValue.toString()
    }

    @SuppressLint("CheckResult")
    private fun clickParameter(model: SettingData, pos: Int, buttonClick: Int) {
        if (model.param?.isWrite == true) {
            scope(Dispatchers.IO) {
                writeParameterData(model)
            }
            return
        }
        val param = model.param ?: return
        when (param.editMode) {
            1, 6 -> {
                val hash = param.hashList
                if (hash.isNullOrEmpty()) return
                var data = mutableListOf<String>()
                // Mode 6 with three entries builds the picker from the range a..b in steps of c.
                // The names are used when the third name is present, otherwise the values, so 10,
                // 30, 10 lists "10", "20", "30". A step of 0 or less falls back to listing the
                // names.
                if (hash != null && hash.size == 3 && param.editMode == 6) {
                    val isStringValue =
                        !param.hashList[2].hashName.isNullOrEmpty()
                    val a =
                        (if (isStringValue) hash[0].hashName else hash[0].hashValue)?.toIntOrNull()
                            ?: 0
                    val b =
                        (if (isStringValue) hash[1].hashName else hash[1].hashValue)?.toIntOrNull()
                            ?: 0
                    val c =
                        (if (isStringValue) hash[2].hashName else hash[2].hashValue)?.toIntOrNull()
                            ?: 0
                    if (c > 0) {
                        for (i in a..b step c) {
                            data.add(i.toString())
                        }
                    } else {
                        data = hash.mapNotNull { it.hashName?.ifBlank { it.hashValue } }
                            .toMutableList()
                    }
                } else {
                    data = hash.mapNotNull { it.hashName?.ifBlank { it.hashValue } }
                        .toMutableList()
                }
                // The picker starts on the item matching the shown text, or on the first item when
                // there is no match.
                val index = data.indexOf(model.right2Text ?: "")
                val currentSelectorPosition = if (index in 0..<data.size) index else 0
                val commonPickerPopup = GCommonPickerPopup(mContext)
                commonPickerPopup.setPickerData(data)
                commonPickerPopup.setCurrentItem(currentSelectorPosition)
                commonPickerPopup.setCommonPickerListener(object : CommonPickerListener {
                    // A pick updates both the shown text and the value to save, and redraws only
                    // this row.
                    override fun onItemSelected(index: Int, text: String) {
                        model.currentValue = text
                        model.right2Text = text
                        binding.rvParam.adapter?.notifyItemChanged(pos)
                        checkParameterChange()
                    }

                    override fun onCancel() {
                    }
                })
                val dialog = XPopup.Builder(context)
                    .borderRadius(30.0f)
                    .isLightStatusBar(true)
                    .asCustom(commonPickerPopup)
                dialog.show()
            }

            2 -> {
                // A plain row tap (-1) has no button to read. A blank hashValue falls back to
                // hashMap, and a null hashValue leaves currentValue null.
                if (buttonClick == -1)
                    return
                model.currentValue =
                    param.hashList[buttonClick].hashValue?.ifBlank { param.hashList[buttonClick].hashMap }
                checkParameterChange()
            }

            3, 4 -> { // 文本、数字输入
                // The number keyboard is used for mode 3 and for commandValue "105"; other rows
                // get the text keyboard. Length is capped at four characters for "105" and at
                // encode*4 otherwise, so encode 8 allows 32 characters.
                var inputDialog = EditDialog(mContext)
                    .setInputContent(model.right2Text ?: "")
                    .setDialogTitle(param.name)
                    .setUnit(param.unit ?: "")
                    .setInputType(
                        if (model.param?.editMode == 3) InputType.TYPE_CLASS_NUMBER
                        else {
                            if (model.param?.commandValue == "105") {
                                InputType.TYPE_CLASS_NUMBER
                            } else {
                                InputType.TYPE_CLASS_TEXT
                            }
                        },
                        if (model.param?.commandValue == "105") {
                            val filter = InputFilter.LengthFilter(4)
                            filter
                        } else {
                            val filter = InputFilter.LengthFilter(param.encode * 4)
                            filter
                        }
                    )
                    .setBeforeCompleteListener {
                        // The completion check repeats the encode-based cap even for "105" rows,
                        // then applies checkLimit.
                        if (it == null) return@setBeforeCompleteListener true
                        if (it.length > param.encode * 4) return@setBeforeCompleteListener false
                        return@setBeforeCompleteListener checkLimit(model, text = it)
                    }
                    .setOnCompleteListener {
                        model.currentValue = it

                        model.right2Text = it
                        binding.rvParam.bindingAdapter.notifyItemChanged(pos)
                        checkParameterChange()
                    }
                inputDialog.showDialog()
            }

            5 -> {
                // The index and value are stored only for a valid index, but the Save state is
                // rechecked either way.
                if (param.hashList.size > buttonClick && buttonClick >= 0) { // 避免未滚动就点击，点击位置为-1的情况
                    model.selectPos = buttonClick
                    model.currentValue = param.hashList[buttonClick].hashValue
                }
                checkParameterChange()
            }
        }
    }

    /**
     * Save is enabled when any row's current value differs from the one read. The comparison is on
     * nullable strings, so null against "" counts as a change.
     */
    fun checkParameterChange() {
        var hasChangeData = false
        parameters.forEach {
            if (it.currentValue != it.defaultValue) {
                hasChangeData = true
            }
        }
        binding.tvSave.isEnabled = hasChangeData
        binding.tvSave.alpha = if (hasChangeData) 1f else 0.5f
    }

    /**
     * Builds one row per parameter. The unit is shown on the left for editMode 3 or when it is
     * non-empty, and an arrow is shown when the default value is shown or editMode is 0. Calling
     * this again replaces all rows.
     */
    fun addParameter(params: List<Param>, info: LocalConnectDeviceInfo) {
        this.params = params.toMutableList()
        this.info = info
        parameters=params.map {
            SettingData().apply {
                title = it.name
                left1Text = it.unit
                showLeft1Text = it.editMode == 3 || !it.unit.isNullOrEmpty()
                showRight2Text = it.showDefaultValue
                showRightArrow = it.showDefaultValue || it.editMode == 0
                param = it
            }
        }.toMutableList()
        // Parameters flagged isRead are dropped only after mapping, so the stored params list
        // still contains them.
        parameters.removeAll { it.param?.isRead == true }

        // The first and last rows get rounded top and bottom backgrounds; a single row gets a
        // fully rounded one.
        if (parameters.isNotEmpty()) {
            if (parameters.size == 1) {
                parameters.first().background = R.drawable.base_selector_item_background_white_radius_pressed
            } else {
                parameters.first().background = R.drawable.base_selector_item_background_white_top_pressed
                parameters.last().background = R.drawable.base_selector_item_background_white_bottom_pressed
            }
        }
    }

    private fun sendSaveCommand() {
        val loadingPopup = XPopup.Builder(mContext)
            .isLightStatusBar(true)
            .asLoading()


        binding.tvSave.scopeNetLife {

            loadingPopup.show()

            // In this branch the whole config block is read once, every changed read-write row is
            // patched into it at the position given by its commandValue, and the block is written
            // back in a single call.
            if (App.deviceInfo.value?.printerBean?.isD31S == true) {
                try {
                    val command = withIO { readConfigBytes() }
                    val config = HPRTPrinterHelper.getConfig(command)
                    parameters.forEach { settingData ->
                        val param = settingData.param
                        if (param != null && param.isReadWrite && settingData.currentValue != settingData.defaultValue) {

                            // The shown name is mapped back to its hashValue; when no entry
                            // matches, the current text is written as is.
                            val mValue = param.hashList.firstOrNull { hash ->
                                (hash.hashName?.ifBlank { hash.hashValue }) == settingData.currentValue
                            }?.hashValue ?: settingData.currentValue ?: ""

                            val position = param.commandValue.toIntOrNull() ?: 0

                            config.setValue(
                                command,
                                position,
                                mValue
                            )
                        }
                    }

                    withIO {
                        writeConfigBytes(command, config)
                    }

                    // On failure the loading popup is closed and nothing else is reported; the
                    // dialog still dismisses and reconnects below.
                    loadingPopup.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                    loadingPopup.dismiss()
                }
            } else {
                // In this branch all sends, saving, toasts and the wait run inside one IO block.
                withIO {
                    try {
                        var commandType = 0
                        for (settingData in parameters) {
                            // Only read-write rows whose value changed are sent, in row order.
                            if (settingData.param?.isReadWrite != true || settingData.currentValue == settingData.defaultValue) continue
                            // For single-byte rows not in mode 3, the shown name is mapped back to
                            // its hashValue, then to hashMap, and finally to the raw text.
                            var mValue = if (settingData.param?.encode == 1 && settingData.param?.editMode != 3) {
                                val hash = settingData.param?.hashList?.firstOrNull {
                                    it.hashName?.ifBlank { it.hashValue } == settingData.currentValue
                                }
                                if (hash != null) {
                                    hash.hashValue ?: hash.hashMap ?: settingData.currentValue ?: ""
                                } else {
                                    settingData.currentValue ?: ""
                                }
                            } else {
                                settingData.currentValue ?: ""
                            }
                            val hashList = settingData.param?.hashList
                            // Range rows in modes 3 and 6 convert the shown name back to a device
                            // value with biggestValue*input/biggestName, so 255*20/100 = 51. This
                            // undoes setStepData's scaling when both minimums are 0. When the
                            // third name is blank, the value is only normalized to an integer, and
                            // non-numeric text becomes "0".
                            if ((settingData.param?.editMode == 3 || settingData.param?.editMode == 6) &&
                                hashList != null && hashList.size == 3
                            ) {
                                val biggestValue = hashList[1].hashValue?.toIntOrNull() ?: 0
                                val biggestName = hashList[1].hashName?.toIntOrNull() ?: 0
                                val inputValue = mValue.toIntOrNull() ?: 0
                                if (!TextUtils.isEmpty(hashList[2].hashName)) {
                                    if (biggestName != 0) {
                                        mValue = (biggestValue * inputValue / biggestName).toString()
                                    }
                                } else {
                                    mValue = inputValue.toString()
                                }
                            }
                            HPRTPrinterHelper.send(
                                settingData.param?.commandType?.toIntOrNull() ?: 0,
                                settingData.param?.commandValue ?: "",
                                mValue,
                                settingData.param?.encode ?: 0,
                                settingData.param?.name ?: ""
                            )
                            // The commandType of the last row sent decides how parameters are
                            // saved. If nothing was sent it stays 0, which leads to saveParamZone.
                            commandType = settingData.param?.commandType?.toIntOrNull() ?: 0
                        }
                        val ret = if (commandType == 2) {
                            HPRTPrinterHelper.saveParamAndResetPrinter()
                        } else {
                            HPRTPrinterHelper.saveParamZone()
                        }

                        runMain {
                            loadingPopup.dismiss()
                        }
                        // Results 0 and 4 show their own success messages, and -1 shows none; all
                        // three restart the printer and block this IO thread for two seconds. Any
                        // other result shows the save-failed message.
                        if (ret == 0) {
                            Toaster.showShort(context.getString(R.string.base_set_success))
                            HPRTPrinterHelper.restartPrint() // 等待指令生效
                            Thread.sleep(2000)
                        } else if (ret == 4) {
                            Toaster.showShort(context.getString(R.string.base_set_success_notice_restart))
                            HPRTPrinterHelper.restartPrint() // 等待指令生效
                            Thread.sleep(2000)
                        } else if (ret == -1) {
                            HPRTPrinterHelper.restartPrint() // 等待指令生效
                            Thread.sleep(2000)
                        } else {
                            Toaster.showShort(context.getString(R.string.base_save_fail))
                        }
                    } catch (e: Exception) {
                        runMain {
                            loadingPopup.dismiss()
                        }
                        if (AppUtils.isAppDebug()) {
                            Toaster.showShort(e.message ?: mContext.getString(R.string.base_save_fail))
                        }
                    }
                }
            }
            // Both branches end here once their work is done. A missing device info becomes an
            // empty address, an empty name and connect type 0.
            dismissWith {
                listener?.reConnect(
                    info?.deviceAddress ?: "", info?.deviceName ?: "",
                    info?.connectType ?: 0
                )
            }
        }
    }

    // A parameter's value as the printer reads it back; empty when nothing came.
    private fun readParamBytes(param: Param): ByteArray = param.readValueBytes()

    /**
     * The retry is simply a second immediate read, with no delay.
     */
    private fun retryReadParam(param: Param): ByteArray = readParamBytes(param)

    // The D31S config block, read whole.
    private fun readConfigBytes(): ByteArray = App.deviceInfo.value?.readD31SBytes() ?: ByteArray(0)

    // The patched D31S block goes back through the parameter it was read with, then is saved.
    private fun writeConfigBytes(command: ByteArray, config: PrinterConfig) {
        // Uses the first parameter of the connected printer that is not write-only; when there is
        // none, nothing is written or saved.
        val param = App.deviceInfo.value?.printerBean?.params?.firstOrNull { !it.isWrite } ?: return
        // ISO-8859-1 maps each byte to exactly one character, so the patched block passes through
        // the string unchanged.
        HPRTPrinterHelper.send(
            param.commandType.toIntOrNull() ?: 0, param.commandValue,
            String(command, Charsets.ISO_8859_1), param.encode, param.name
        )
        HPRTPrinterHelper.saveParamZone()
    }

    // A send-only parameter goes to the printer through the listener's send.
    private fun writeParameterData(model: SettingData) {
        // Nothing is sent when the row has no parameter or no listener has been set.
        val param = model.param ?: return
        listener?.send(
            param.commandType.toIntOrNull() ?: 0, param.commandValue ?: "",
            model.currentValue ?: "", param.encode, param.name ?: ""
        )
    }

    fun addOnSendCommandListener(listener: OnSendCommandListener) {
        this.listener = listener
    }


    /**
     * Shows this popup with a left-enter, right-out animation; the rows must have been added
     * through addParameter first.
     */
    fun showDialog() {
        XPopup.Builder(context)
            .isLightStatusBar(true)
            .customAnimator(LeftEnterRightOutAnimator())
            .asCustom(this)
            .show()
    }

}
