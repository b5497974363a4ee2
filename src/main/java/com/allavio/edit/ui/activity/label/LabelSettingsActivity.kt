/*
 * Runs a label settings screen where the user edits a label's name, its width and height in
 * millimetres or inches, its shape, its column count and spacing, a background image with gray and
 * binary variants, and a list of canvas images. The canvas list appears only on builds whose
 * version name contains "debug" or "beta". initView wires the controls and clamps. initData fills
 * them from the incoming LabelSettingsData. startObserve reacts to the view model's uiState, which
 * returns loaded backgrounds and uploaded canvas URLs. Saving checks the entries, converts inch
 * sizes to millimetres and hands a new LabelSettingsData back as RESULT_OK.
 */
package com.allavio.edit.ui.activity.label

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import coil.load
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.drake.net.utils.scope
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.binding.isVisible
import com.evbelor.lib.mvvm.binding.isVisible2
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.util.BackGroundGlideEngine
import com.evbelor.lib.mvvm.util.PictureSelectorStyleUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.allavio.base.ui.widget.KButtonGroup
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.ui.widget.KImageGroupNew
import com.allavio.base.ui.widget.QMUIFloatLayout
import com.allavio.base.utils.ImageLoader
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.number.DecimalInputFilter
import com.allavio.base.utils.permission.PermissionInterceptor
import com.allavio.edit.data.bean.LabelSettingsBackground
import com.allavio.edit.data.bean.LabelSettingsData
import com.allavio.provider.common.App
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.ImageFileCropEngine
import com.allavio.provider.widget.ZTipDialog
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditLabelSettingsActivityBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/EditModule/labelSettings")
class LabelSettingsActivity : BaseVBActivity<EditLabelSettingsActivityBinding>(R.layout.edit_label_settings_activity) {
    /**
     * Koin supplies this view model. It loads background images into their source, gray and binary
     * paths and uploads canvas images, and every result comes back through uiState, observed in
     * startObserve.
     */
    private val mLabelSettingsVM: LabelSettingsViewModel by viewModel()
    /**
     * A single tip dialog is shared by the missing-data message in initData and by every errorMsg
     * from uiState.
     */
    private val mTipDialog by lazy { ZTipDialog(this) }
    private val mProgressDialog by lazy { KCircleProgressDialog(this) }
    /**
     * Stays false until the user picks a new background, locally or from the cloud screen. While
     * it is false, dispatchBackgroundImage leaves the print switch as restored from the incoming
     * data. Once it is true, each shown background turns the switch on and a deletion turns it
     * off.
     */
    private var changeShowState = false//切换显示状态
    /**
     * Holds the latest background from the view model with its three paths. Its sourcePath becomes
     * backgroundPath on save, so setting it to null on delete saves no background.
     */
    private var mLabelSettingsBackground: LabelSettingsBackground? = null

    /**
     * Passed to the upload. When it is null, uploadCanvasImages does nothing, so a save with
     * unuploaded canvas paths produces no result.
     */
    @Autowired(name = "flag_cloud_qiniu_token")
    var qiniuToken: String? = null

    /**
     * The settings being edited, with sizes held in millimetres. When it is null, initData shows a
     * tip and leaves. Its labelType and canvasRotate are copied unchanged into the saved result.
     */
    @Autowired(name = "flag_label_settings_data")
    var mLabelSettingsData: LabelSettingsData? = null

    /**
     * 选择图片类型
     * [SELECT_IMAGE_TYPE_BACKGROUND] 背景图片
     * [SELECT_IMAGE_TYPE_CANVAS] 画布图片
     */
    private var selectImageType = 0

    /**
     * Mirrors the canvas thumbnails in the float layout, in order, as local paths or cloud URLs.
     * Any entry without "http" makes Save upload the list before saving.
     */
    private var selectCanvasList = mutableListOf<String>()

    /**
     * Matches the shape adapter positions: 0 rectangle, 1 rounded rectangle, 2 ellipse.
     */
    private var shapeType = 0

    /**
     * The steppers, the text watcher and the focus listener keep this within 1..10. A value of 1
     * hides the column spacing controls.
     */
    private var columnCount = 1
    /**
     * The same controls keep this within 0..10. It is still saved when there is only one column.
     */
    private var columnPadding = 2

    /**
     * Read once in initView to show or hide the mm/inch switch row.
     */
    private var showLabelUnit = true

    override fun initView() {
        // Sets a white status bar with dark icons so they stay readable on the white background.
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.BaseColorWhite)
            statusBarDarkFont(true)
        }.init()
        // Falls back to the defaults 0, 1 and 2 when no data arrived. The fields must hold values
        // before the steppers and text fields below are set from them.
        shapeType = mLabelSettingsData?.shapeType ?: 0
        columnCount = mLabelSettingsData?.columnCount ?: 1
        columnPadding = mLabelSettingsData?.columnPadding ?: 2
        mBinding.editIvBack.clickWithTrigger {
            onBackPressedDispatcher.onBackPressed()
        }
        // The same ImageView shows either the current background or the "add" placeholder, so
        // tapping it always opens the picker in background mode.
        mBinding.editIvBackgroundShow.clickWithTrigger {
            selectImageFrom(SELECT_IMAGE_TYPE_BACKGROUND)
        }
        // Clears the held background, so a later save sends a null backgroundPath. It also hides
        // the type and print rows through dispatchBackgroundImage.
        mBinding.editIvBackgroundDelete.clickWithTrigger {
            mLabelSettingsBackground = null
            dispatchBackgroundImage(null)
        }
        mBinding.editTvSave.clickWithTrigger {
            for (s in selectCanvasList) {
                if (!s.contains("http")) {
                    uploadCanvasImages()
                    return@clickWithTrigger
                }
            }
            if (selectCanvasList.isEmpty()) {
                saveLabelSettings(null)
            } else {
                saveLabelSettings(selectCanvasList)
            }
        }
        // Position 0 is the original image, 1 is gray and 2 is black. The position picks which
        // background path is shown, and saveLabelSettings maps it to imageType 512, 1280 or -1.
        mBinding.editKBtnGroupImageType.setAdapter(object : KButtonGroup.KButtonAdapter {
            override fun getViewText(position: Int) = when (position) {
                1 -> getString(R.string.base_text_image_gray)
                2 -> getString(R.string.base_text_image_black)
                else -> getString(R.string.base_text_origin_image)
            }

            override fun getCount() = 3

        })

        // Tapping the title only stores the "checkTemplate" flag in SharedPreferences. Nothing in
        // this screen reads it back.
        mBinding.editTvLabelSettingTitle.clickWithTrigger {
            SPUtils.getInstance().put("checkTemplate", true)
        }
        // On other builds the canvas section is hidden and no "add" tile is created. initData
        // still adds thumbnails for any incoming canvasUrls.
        if (AppUtils.getAppVersionName().contains("debug") || AppUtils.getAppVersionName()
                .contains("beta")
        ) {
            // Thumbnails are inserted before the last child, so the "add" tile stays at childCount
            // - 1. Only a tap on that tile opens the picker, in canvas mode.
            mBinding.editFlBackgroundCanvasGroup.setOnItemClickListener { _, index ->
                if (index == mBinding.editFlBackgroundCanvasGroup.childCount - 1) {
                    selectImageFrom(SELECT_IMAGE_TYPE_CANVAS)
                }
            }
            addItemToFloatLayout(mBinding.editFlBackgroundCanvasGroup)
            mBinding.editClBackgroundCanvas.visibility = View.VISIBLE
        } else {
            mBinding.editClBackgroundCanvas.visibility = View.GONE
        }

        // Moves the cursor to the end of the text when the field gains focus, so typing appends to
        // the current value.
        mBinding.editEtLabelHeight.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    mBinding.editEtLabelHeight.setSelection(mBinding.editEtLabelHeight.text.length)
                }
            }

        mBinding.editEtLabelWidth.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    mBinding.editEtLabelWidth.setSelection(mBinding.editEtLabelWidth.text.length)
                }
            }

        // The filter is installed only in inch mode and only once here. Switching units later
        // through the unit buttons leaves the fields' filters as they were set at this point.
        if (App.isInchUnit()) {
            val filters = arrayOf<InputFilter>(DecimalInputFilter.create(3)!!)
            mBinding.editEtLabelWidth.filters = filters
            mBinding.editEtLabelHeight.filters = filters
        }

        // labelType 1 shows the fixed shape as a static icon and locks the column count and
        // spacing as right-aligned read-only fields. initData also disables width and height for
        // this type.
        if (mLabelSettingsData?.labelType == 1) {
            mBinding.kbLabelShape.visibility = View.GONE
            // A shapeType outside 0..2 leaves the icon with no image.
            when (shapeType) {
                0 -> mBinding.ivLabelShape.setImageResource(R.drawable.base_svg_rectangle)
                1 -> mBinding.ivLabelShape.setImageResource(R.drawable.base_svg_round_rectangle)
                2 -> mBinding.ivLabelShape.setImageResource(R.drawable.base_svg_ellipse)
            }
            mBinding.ivLabelShape.visibility = View.VISIBLE
            mBinding.lcColumnCountSub.visibility = View.GONE
            mBinding.lcColumnCountAdd.visibility = View.GONE
            mBinding.columnView.visibility = View.GONE
            mBinding.etColumnCount.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            mBinding.etColumnCount.isEnabled = false
            mBinding.lcColumnPaddingSub.visibility = View.GONE
            mBinding.lcColumnPaddingAdd.visibility = View.GONE
            mBinding.etColumnPadding.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            mBinding.etColumnPadding.isEnabled = false
        } else {
            mBinding.kbLabelShape.visibility = View.VISIBLE
            mBinding.ivLabelShape.visibility = View.GONE
            // For other label types the shape is chosen from a three-item group. The text and
            // drawable positions match the shapeType values.
            mBinding.kbLabelShape.setAdapter(object : KImageGroupNew.KImageAdapter {
                override fun getText(position: Int): String {
                    return when (position) {
                        0 -> "Rectangle"
                        1 -> "Round Rectangle"
                        else -> {
                            "Ellipse"
                        }
                    }
                }

                override fun getCount() = 3

                override fun getView(position: Int): Int {
                    return when (position) {
                        0 -> R.drawable.base_svg_rectangle
                        1 -> R.drawable.base_svg_round_rectangle
                        else -> R.drawable.base_svg_ellipse
                    }
                }
            })
            // Preselects the shape from the incoming data or the default 0.
            mBinding.kbLabelShape.setItemPosition(shapeType)
        }
        // Registered in both branches. The group is hidden for labelType 1, so shapeType keeps its
        // incoming value there.
        mBinding.kbLabelShape.setOnItemClickListener { _, shapeType ->
            this.shapeType = shapeType
        }


        // Steps down with a floor of 1. The setText afterwards fires the text watcher, which
        // parses the same value again and calls checkColumnPaddingState a second time.
        mBinding.lcColumnCountSub.setOnClickListener {
            columnCount--
            if (columnCount < 1) {
                columnCount = 1
            }
            checkColumnPaddingState()
            mBinding.etColumnCount.setText(columnCount.toString())
        }
        // Steps up with a ceiling of 10, for example 10 stays 10.
        mBinding.lcColumnCountAdd.setOnClickListener {
            columnCount++
            if (columnCount > 10) {
                columnCount = 10
            }
            checkColumnPaddingState()
            mBinding.etColumnCount.setText(columnCount.toString())
        }
        // Steps the spacing down with a floor of 0. The setText fires the spacing watcher, which
        // already refreshes the button state, so the order of the last two calls does not change
        // the result.
        mBinding.lcColumnPaddingSub.setOnClickListener {
            columnPadding--
            if (columnPadding < 0) {
                columnPadding = 0
            }
            mBinding.etColumnPadding.setText(columnPadding.toString())
            checkColumnPaddingState()
        }
        // Steps the spacing up with a ceiling of 10.
        mBinding.lcColumnPaddingAdd.setOnClickListener {
            columnPadding++
            if (columnPadding > 10) {
                columnPadding = 10
            }
            mBinding.etColumnPadding.setText(columnPadding.toString())
            checkColumnPaddingState()
        }
        // Shows the starting values. This runs before the watchers are attached, so it does not
        // trigger them.
        mBinding.etColumnCount.setText(columnCount.toString())
        mBinding.etColumnPadding.setText(columnPadding.toString())
        // Parses and clamps every non-empty edit. Typing "15" gives 10 and rewrites the field,
        // which re-enters the watcher with "10" and then passes. An empty field is ignored while
        // editing, and losing focus restores "1".
        mBinding.etColumnCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    // Text that is not a number becomes 1. "0" parses to 0 and is then raised to 1
                    // by the check below.
                    columnCount = s.toString().toIntOrNull() ?: 1
                    if (columnCount < 1) {
                        columnCount = 1
                        mBinding.etColumnCount.setText(columnCount.toString())
                    } else if (columnCount > 10) {
                        columnCount = 10
                        mBinding.etColumnCount.setText(columnCount.toString())
                    }
                    checkColumnPaddingState()
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
        // Handles the field being left empty, which the watcher ignores. The count becomes 1 and
        // the spacing controls are hidden again.
        mBinding.etColumnCount.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (!hasFocus) {
                    if (mBinding.etColumnCount.text.isNullOrEmpty()) {
                        columnCount = 1
                        mBinding.etColumnCount.setText("1")
                        checkColumnPaddingState()
                    }
                }
            }
        // Works like the column count watcher, except that text that is not a number gives 0 and
        // the range is 0..10.
        mBinding.etColumnPadding.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    try {
                        columnPadding = s.toString().toIntOrNull() ?: 0
                        if (columnPadding < 0) {
                            columnPadding = 0
                            mBinding.etColumnPadding.setText(columnPadding.toString())
                        } else if (columnPadding > 10) {
                            columnPadding = 10
                            mBinding.etColumnPadding.setText(columnPadding.toString())
                        }
                        checkColumnPaddingState()
                    } catch (e: Exception) {
                        scope {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
        // Restores "0" when the spacing field is left empty.
        mBinding.etColumnPadding.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (mBinding.etColumnPadding.text.isNullOrEmpty()) {
                    columnPadding = 0
                    mBinding.etColumnPadding.setText("0")
                    checkColumnPaddingState()
                }
            }
        }
        // Applies the enabled, alpha and visibility rules to the starting values before any user
        // input.
        checkColumnPaddingState()
        // The unit selectors reflect the unit currently stored in App.
        mBinding.editTvLabelSetUnitMm.isSelected = !App.isInchUnit()
        mBinding.editTvLabelSetUnitInch.isSelected = App.isInchUnit()
        if (showLabelUnit) {
            mBinding.editLlLabelUnit.visibility = View.VISIBLE
        } else {
            mBinding.editLlLabelUnit.visibility = View.GONE
        }
        // Stores inch mode (1) in App.unitPos and in the "unit" preference. changePreview then
        // rebuilds both size fields from mLabelSettingsData, so unsaved typed sizes are replaced.
        mBinding.editTvLabelSetUnitInch.setOnClickListener {
            App.unitPos.value = 1
            SPUtils.getInstance().put("unit", 1)
            mBinding.editTvLabelSetUnitInch.isSelected = true
            mBinding.editTvLabelSetUnitMm.isSelected = false
            changePreview()
        }
        // Stores millimetre mode (0) in both places and shows the stored millimetre sizes.
        mBinding.editTvLabelSetUnitMm.setOnClickListener {
            App.unitPos.value = 0
            SPUtils.getInstance().put("unit", 0)
            mBinding.editTvLabelSetUnitInch.isSelected = false
            mBinding.editTvLabelSetUnitMm.isSelected = true
            changePreview()
        }
    }

    /**
     * Fills the size fields from mLabelSettingsData, whose width and height are in millimetres,
     * and sets the unit captions. It does nothing when the data is null. initData calls it at the
     * end, and each unit button calls it after switching.
     */
    private fun changePreview() {
        // 切换单位
        mLabelSettingsData?.also {
            if (App.isInchUnit()) {
                mBinding.editEtLabelWidth.setText(
                    UnitConvertUtils.convertMmToInch(
                        it.width
                    )
                )
                mBinding.editEtLabelHeight.setText(
                    UnitConvertUtils.convertMmToInch(
                        it.height
                    )
                )
                // 优先使用上次保存的英寸值
                var userInchWidthValue = SPUtils.getInstance().getFloat("lastInchWidth", 0f)
                // A remembered inch value is shown instead of the converted text only when it is
                // non-zero and converts back to exactly the stored millimetre width. A label saved
                // as 2.0 inches therefore shows "2.0" again, while a label resized elsewhere shows
                // the converted value.
                if (userInchWidthValue != 0f && UnitConvertUtils.convertInchToMm(userInchWidthValue).toFloat() == it.width) {
                    mBinding.editEtLabelWidth.setText(userInchWidthValue.toString())
                }
                var userInchHeightValue = SPUtils.getInstance().getFloat("lastInchHeight", 0f)
                // The same exact-match rule applies to the height, using the "lastInchHeight"
                // preference.
                if (userInchHeightValue != 0f && UnitConvertUtils.convertInchToMm(userInchHeightValue).toFloat() == it.height) {
                    mBinding.editEtLabelHeight.setText(userInchHeightValue.toString())
                }
                mBinding.editTvUnitWidth.text =
                    getString(R.string.base_units_inch)
                mBinding.editTvUnitHeight.text =
                    getString(R.string.base_units_inch)
            } else {
                //切换成毫米单位时
                mBinding.editEtLabelWidth.setText(it.width.toString())
                // In millimetre mode the stored floats are shown as they are, for example 40.0.
                mBinding.editEtLabelHeight.setText(it.height.toString())
                mBinding.editTvUnitWidth.text =
                    getString(R.string.base_units_mm)
                mBinding.editTvUnitHeight.text =
                    getString(R.string.base_units_mm)
            }
        }
    }

    /**
     * Refreshes the column controls from columnCount and columnPadding. A single column hides and
     * disables every spacing control. A button at a range limit is disabled and drawn at 0.5
     * alpha. For example, count 10 with spacing 0 disables the column "add" button and the spacing
     * "sub" button.
     */
    private fun checkColumnPaddingState() {
        if (columnCount == 1) {
            mBinding.lcColumnCountSub.isEnabled = false
            mBinding.llColumnPadding.isEnabled = false
            mBinding.llColumnPadding.visibility = View.GONE
            mBinding.columnView.visibility = View.GONE
            mBinding.lcColumnPaddingSub.isEnabled = false
            mBinding.lcColumnPaddingAdd.isEnabled = false
            mBinding.etColumnPadding.isEnabled = false
        } else {
            mBinding.lcColumnCountSub.isEnabled = true
            mBinding.llColumnPadding.isEnabled = true
            mBinding.llColumnPadding.alpha = 1f
            mBinding.llColumnPadding.visibility = View.VISIBLE
            mBinding.columnView.visibility = View.VISIBLE
            mBinding.lcColumnPaddingSub.isEnabled = true
            mBinding.lcColumnPaddingAdd.isEnabled = true
            mBinding.etColumnPadding.isEnabled = true
        }
        // The first block always enables the "sub" button when there is more than one column. This
        // block then fixes both column buttons for the limits 1 and 10.
        when (columnCount) {
            1 -> {
                mBinding.lcColumnCountSub.isEnabled = false
                mBinding.lcColumnCountSub.alpha = 0.5f
                mBinding.lcColumnCountAdd.isEnabled = true
                mBinding.lcColumnCountAdd.alpha = 1f
            }

            10 -> {
                mBinding.lcColumnCountAdd.isEnabled = false
                mBinding.lcColumnCountAdd.alpha = 0.5f
                mBinding.lcColumnCountSub.isEnabled = true
                mBinding.lcColumnCountSub.alpha = 1f
            }

            else -> {
                mBinding.lcColumnCountSub.isEnabled = true
                mBinding.lcColumnCountSub.alpha = 1f
                mBinding.lcColumnCountAdd.isEnabled = true
                mBinding.lcColumnCountAdd.alpha = 1f
            }
        }
        // Spacing limits are applied only with more than one column. With one column the spacing
        // buttons stay disabled from the first block.
        if (columnCount > 1) {
            when (columnPadding) {
                0 -> {
                    mBinding.lcColumnPaddingSub.isEnabled = false
                    mBinding.lcColumnPaddingSub.alpha = 0.5f
                    mBinding.lcColumnPaddingAdd.isEnabled = true
                    mBinding.lcColumnPaddingAdd.alpha = 1f
                }

                10 -> {
                    mBinding.lcColumnPaddingAdd.isEnabled = false
                    mBinding.lcColumnPaddingAdd.alpha = 0.5f
                    mBinding.lcColumnPaddingSub.isEnabled = true
                    mBinding.lcColumnPaddingSub.alpha = 1f
                }

                else -> {
                    mBinding.lcColumnPaddingSub.isEnabled = true
                    mBinding.lcColumnPaddingSub.alpha = 1f
                    mBinding.lcColumnPaddingAdd.isEnabled = true
                    mBinding.lcColumnPaddingAdd.alpha = 1f
                }
            }
        }
    }

    /**
     * Checks the entries in this order: name, width text, minimum width, maximum width, height
     * text, minimum height, maximum height. The first failure shows a toast and returns without a
     * result. Limits are compared in the current unit: 0.2 to 8.27 wide and 0.2 to 40 high in
     * inches, and 5 to 400 wide and 5 to 5000 high in millimetres. It is called directly from Save
     * and again from uiState after an upload.
     */
    private fun saveLabelSettings(canvasUrls: List<String>?) {
        val labelName = mBinding.editEtLabelName.text.toString()
        if (TextUtils.isEmpty(labelName)) {
            Toaster.showShort(getString(R.string.edit_label_name_is_invalid))
            return
        }
        val labelWidth = mBinding.editEtLabelWidth.text.toString()
        if (!StringUtils.canChangToFloat(labelWidth)) {
            Toaster.showShort(getString(R.string.edit_label_width_is_invalid))
            return
        }
        val widthValue = labelWidth.toFloat()
        var defMinWidth = if (App.isInchUnit()) 0.2f else 5f
        var defMinHeight = if (App.isInchUnit()) 0.2f else 5f
        if (widthValue < defMinWidth) {
            Toaster.showShort(
                StringUtils.builder(
                    getString(R.string.base_min_label_width),
                    " ",
                    defMinWidth.toString(),
                    " ",
                    if (App.isInchUnit()) getString(R.string.base_units_inch) else getString(R.string.base_units_mm)
                )
            )
            return
        }

        val defMaxWidth = if (App.isInchUnit()) 8.27f else 400f
        // An oversized width is also replaced by the limit, for example 500 mm becomes "400.0", so
        // the next save passes this check.
        if (widthValue > defMaxWidth) {
            if (App.isInchUnit()) {
                Toaster.showShort(
                    StringUtils.builder(
                        getString(R.string.base_max_label_width),
                        " ",
                        defMaxWidth.toString(),
                        " ",
                        getString(R.string.base_units_inch)
                    )
                )
                mBinding.editEtLabelWidth.setText(defMaxWidth.toString())
            } else {
                Toaster.showShort(
                    StringUtils.builder(
                        getString(R.string.base_max_label_width),
                        " ",
                        defMaxWidth.toString(),
                        " ",
                        getString(R.string.base_units_mm)
                    )
                )
                mBinding.editEtLabelWidth.setText(defMaxWidth.toString())
            }
            return
        }
        val labelHeight = mBinding.editEtLabelHeight.text.toString()
        if (!StringUtils.canChangToFloat(labelHeight)) {
            Toaster.showShort(getString(R.string.edit_label_height_is_invalid))
            return
        }
        val heightValue = labelHeight.toFloat()
        if (heightValue < defMinHeight) {
            Toaster.showShort(
                StringUtils.builder(
                    getString(R.string.base_min_label_height),
                    " ",
                    defMinHeight.toString(),
                    " ",
                    if (App.isInchUnit()) getString(R.string.base_units_inch) else getString(R.string.base_units_mm)
                )
            )
            return
        }

        val defMaxHeight = if (App.isInchUnit()) 40f else 5000f

        // An oversized height is replaced by the limit in the same way, for example 6000 mm
        // becomes "5000.0".
        if (heightValue > defMaxHeight) {
            if (App.isInchUnit()) {
                Toaster.showShort(
                    StringUtils.builder(
                        getString(R.string.base_max_label_height),
                        " ",
                        defMaxHeight.toString(),
                        " ",
                        getString(R.string.base_units_inch)
                    )
                )
                mBinding.editEtLabelHeight.setText(defMaxHeight.toString())
            } else {
                Toaster.showShort(
                    StringUtils.builder(
                        getString(R.string.base_max_label_height),
                        " ",
                        defMaxHeight.toString(),
                        " ",
                        getString(R.string.base_units_mm)
                    )
                )
                mBinding.editEtLabelHeight.setText(defMaxHeight.toString())
            }
            return
        }
        val it = Intent()
        // Remembers the raw inch entries so that changePreview can show them again instead of a
        // rounded conversion.
        if (App.isInchUnit()) {
            SPUtils.getInstance().put("lastInchWidth", widthValue)
            SPUtils.getInstance().put("lastInchHeight", heightValue)
        }
        // The saved sizes are always in millimetres. Inch entries go through convertInchToMm, and
        // millimetre entries are copied as they are.
        it.putExtra(
            "flag_label_settings_data", LabelSettingsData(
                name = labelName,
                width = if (App.isInchUnit()) UnitConvertUtils.convertInchToMm(labelWidth.toFloat())
                    .toFloat() else labelWidth.toFloat(),
                height = if (App.isInchUnit()) UnitConvertUtils.convertInchToMm(labelHeight.toFloat())
                    .toFloat() else labelHeight.toFloat(),
                backgroundPath = mLabelSettingsBackground?.sourcePath,
                imageType = when (mBinding.editKBtnGroupImageType.currentPosition) {
                    // Reverses the mapping that initData applies to imageType. Original becomes
                    // -1.
                    1 -> 512
                    2 -> 1280
                    else -> -1
                },
                printBackground = mBinding.editSwBackgroundPrint.isChecked,
                canvasUrls = canvasUrls,
                labelType = mLabelSettingsData?.labelType ?: 0,
                shapeType = shapeType,
                columnCount = columnCount,
                columnPadding = columnPadding,
                canvasRotate = mLabelSettingsData?.canvasRotate ?: 0
            )
        )
        // Sets the result before going back, so the caller receives RESULT_OK with the new data.
        setResult(RESULT_OK, it)
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Stores the target, background or canvas, in selectImageType so that the picker and cloud
     * callbacks know where a result belongs. It then shows the local/cloud choice, but only after
     * READ_MEDIA_IMAGES is granted, either already or through the intercepted request. A denial
     * only shows a toast.
     */
    private fun selectImageFrom(clickId: Int) {
        selectImageType = clickId
        val showSelectList = {
            ActivityUtils.showBottomList(
                this@LabelSettingsActivity,
                arrayOf(getString(R.string.edit_image_local), getString(R.string.edit_image_cloud_image)),
            ) { position, _ ->
                when (position) {
                    0 -> selectLocalImage()
                    1 -> selectCloudImage()
                }
            }
        }
        if (XXPermissions.isGranted(this, "android.permission.READ_MEDIA_IMAGES")) {
            showSelectList()
            return
        }
        XXPermissions.with(this)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .interceptor(PermissionInterceptor(R.string.base_permission_description_storage))
            .request { _, allGranted ->
                if (allGranted) {
                    showSelectList()
                } else {
                    Toaster.showShort(getString(R.string.provider_text_permission_denied))
                }
            }
    }

    /**
     * With no incoming data, the user can only acknowledge the tip and go back. Otherwise the
     * name, the size locks, the print switch, the image type, the background and the canvas
     * thumbnails are restored, and the sizes are filled in last.
     */
    override fun initData() {
        if (mLabelSettingsData == null) {
            mTipDialog.tipMsg(R.string.base_no_data)
                .operation(R.string.base_i_know) {
                    onBackPressedDispatcher.onBackPressed()
                }.show()
            return
        }

        mLabelSettingsData?.also {
            mBinding.editEtLabelName.setText(it.name)
            // labelType 1 keeps the size fields read-only, which matches the locked column
            // controls from initView.
            mBinding.editEtLabelWidth.isEnabled = it.labelType != 1
            mBinding.editEtLabelHeight.isEnabled = it.labelType != 1
            mBinding.editSwBackgroundPrint.setCheckedNoEvent(it.printBackground)
            /**
             * 512 -> KButtonGroup position 1 灰度图
             * 1280 -> KButtonGroup position 2 二值图
             */
            mBinding.editKBtnGroupImageType.setItemPosition(
                when (it.imageType) {
                    512 -> 1
                    1280 -> 2
                    else -> 0
                }
            )
            // An existing background is reloaded through the view model and shown when uiState
            // delivers it. Without one, the placeholder is shown and the type and print rows are
            // hidden.
            it.backgroundPath?.let { bp ->
                mLabelSettingsVM.loadImage(bp)
            } ?: dispatchBackgroundImage(null)
            // The incoming list becomes the working list, so later additions and deletions change
            // that list object. Each entry is shown as a thumbnail.
            it.canvasUrls?.let { cu ->
                selectCanvasList = cu as MutableList<String>
                selectCanvasList.forEach { s ->
                    addItemToFloatLayout(
                        mBinding.editFlBackgroundCanvasGroup,
                        s
                    )
                }
            }
        }

        // Runs after the checks above, so the sizes are only filled when data exists.
        changePreview()
    }

    override fun startObserve() {
        // With no background loaded, changing the type has no visible effect. The chosen position
        // is still saved as imageType.
        mBinding.editKBtnGroupImageType.setOnItemClickListener { _, position ->
            //只有在显示的时候，才需要改变
            mLabelSettingsBackground?.also {
                dispatchBackgroundImage(
                    when (position) {
                        1 -> it.grayPath
                        2 -> it.binaryPath
                        else -> it.sourcePath
                    }
                )
            }
        }
        // A non-null loadMsg shows the progress dialog, and a null one hides it, so each emission
        // sets the dialog's state.
        mLabelSettingsVM.uiState.observe(this) {
            if (it.loadMsg != null) {
                mProgressDialog.showLoading()
            } else {
                mProgressDialog.hideLoading()
            }
            // Every emission that carries an errorMsg opens the shared tip dialog.
            if (it.errorMsg != null) {
                mTipDialog.tipMsg(it.errorMsg).operation(R.string.base_i_know).show()
            }

            // A newly loaded background replaces the held one and is shown in the variant that
            // matches the current type selection.
            it.labelSettingsBackground?.let { bg ->
                mLabelSettingsBackground = bg
                // 按当前选中的图片类型显示背景
                dispatchBackgroundImage(
                    when (mBinding.editKBtnGroupImageType.currentPosition) {
                        1 -> {
                            bg.grayPath
                        }

                        2 -> {
                            bg.binaryPath
                        }

                        else -> {
                            bg.sourcePath
                        }
                    }
                )
            }

            // Uploaded URLs arrive here and finish the save that the Save button started.
            // selectCanvasList itself keeps its original entries.
            it.canvasUrls?.let {
                saveLabelSettings(it)
            }
        }
    }

    /**
     * A null path means no background. The type and print rows are hidden, the placeholder is
     * shown and the delete button is hidden. A non-null path is loaded into the preview with
     * Glide.
     */
    private fun dispatchBackgroundImage(backgroundPath: String?) {
        mBinding.editLlBackgroundImageType.isVisible(backgroundPath != null)
        mBinding.editLlBackgroundPrint.isVisible(backgroundPath != null)
        // The print switch follows the background only after the user has picked a new one, as
        // described for changeShowState.
        if (changeShowState) {
            mBinding.editSwBackgroundPrint.setCheckedNoEvent(backgroundPath != null)
        }
        if (backgroundPath != null) {
            Glide.with(this)
                .load(backgroundPath)
                .into(mBinding.editIvBackgroundShow)
            mBinding.editIvBackgroundDelete.isVisible2(true)
        } else {
            Glide.with(this)
                .load(R.mipmap.edit_label_settings_background_add_ic)
                .into(mBinding.editIvBackgroundShow)
            mBinding.editIvBackgroundDelete.isVisible2(false)
        }
    }

    /**
     * Canvas mode allows several picks with cropping, and each pick is appended to the list and
     * shown as a thumbnail. Background mode allows one pick, which goes to the view model, and its
     * result comes back through uiState.
     */
    private fun selectLocalImage() {
        if (selectImageType == SELECT_IMAGE_TYPE_CANVAS) {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.getMimeType(""))
                .setImageEngine(BackGroundGlideEngine.createEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setCropEngine(ImageFileCropEngine(true, 0, 0))
                .setSelectorUIStyle(PictureSelectorStyleUtils.getPictureSelectorStyle())
                .setImageSpanCount(3).forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        for (it in result) {
                            selectCanvasList.add(it.availablePath)
                            addItemToFloatLayout(
                                mBinding.editFlBackgroundCanvasGroup,
                                it.availablePath
                            )
                        }
                    }

                    override fun onCancel() {}
                })
        } else {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.getMimeType(""))
                .setImageEngine(BackGroundGlideEngine.createEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setSelectorUIStyle(PictureSelectorStyleUtils.getPictureSelectorStyle())
                .setCropEngine(ImageFileCropEngine(true, 0, 0))
                .setImageSpanCount(3).forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // The first item is used because the selection mode is SINGLE.
                        if (selectImageType == SELECT_IMAGE_TYPE_BACKGROUND) {
                            changeShowState = true
                            mLabelSettingsVM.loadImage(result.first().availablePath)
                        }
                    }

                    override fun onCancel() {}
                })
        }
    }

    /**
     * Guests are offered the login screen instead. Logged-in users open the cloud image screen
     * with request code 275, whose result is handled in onActivityResult for both the background
     * and canvas modes.
     */
    private fun selectCloudImage() {
        if (App.userEntity.value == null) {
            ActivityUtils.showConfirm(
                this,
                getString(R.string.base_tip),
                getString(R.string.base_login_get_more_tip)
            ) {
                ARouter.getInstance().build("/UserModel/accountFastLogin").navigation()
            }
            return
        }
        ARouter.getInstance().build("/EditModule/CloudImageActivity")
            .withString("logoFrom", "background").navigation(this, 275)
    }

    /**
     * Builds a 60dp thumbnail with a 20dp delete badge placed at a 50dp start margin. The
     * thumbnail is inserted before the last child so the "add" tile stays at the end.
     */
    private fun addItemToFloatLayout(
        floatLayout: QMUIFloatLayout,
        url: String
    ) {

        val cl = FrameLayout(this)
        val iv = ImageView(this)

        var height = ConvertUtils.dp2px(60f)
        val or = ViewGroup.MarginLayoutParams(height, height)
        or.setMargins(0, ConvertUtils.dp2px(10f), 0, 0)
        iv.layoutParams = or
        val p = ConvertUtils.dp2px(4f)
        iv.setPadding(p, p, p, p)
        iv.setBackgroundResource(R.drawable.edit_label_settings_background_show_bg_shape)
        ImageLoader.displayImageDefault(this, iv, url)

        val delete = ImageView(this)
        delete.setImageResource(R.drawable.base_icon_item_delete)
        val params =
            ViewGroup.MarginLayoutParams(ConvertUtils.dp2px(20f), ConvertUtils.dp2px(20f))
        params.marginStart = ConvertUtils.dp2px(50f)
        delete.layoutParams = params
        delete.clickWithTrigger {
            // Deleting removes this view and the first list entry equal to url, keeping the list
            // and the layout in step.
            floatLayout.removeView(cl)
            selectCanvasList.remove(url)
        }
        cl.addView(iv)
        cl.addView(delete)


        floatLayout.addView(cl, floatLayout.childCount - 1)
    }

    /**
     * Builds the 60dp "add" tile and appends it. The click listener in initView relies on this
     * tile being the last child.
     */
    private fun addItemToFloatLayout(floatLayout: QMUIFloatLayout) {
        val iv = ImageView(this)
        val padding = ConvertUtils.dp2px(20f)
        iv.setPadding(padding, padding, padding, padding)
        iv.setBackgroundResource(R.drawable.edit_label_settings_background_show_bg_shape)
        iv.load(R.mipmap.edit_label_settings_background_add_ic)

        var height = ConvertUtils.dp2px(60f)
        val or = ViewGroup.MarginLayoutParams(height, height)
        or.setMargins(0, ConvertUtils.dp2px(10f), 0, 0)
        iv.layoutParams = or

        val cl = FrameLayout(this)
        cl.addView(iv)
        floatLayout.addView(cl)
    }

    /**
     * Skips the upload when the list is empty or no token was passed. The view model's result then
     * returns through uiState.canvasUrls.
     */
    private fun uploadCanvasImages() {
        if (selectCanvasList.isNotEmpty() && qiniuToken != null) {
            mLabelSettingsVM.uploadCanvasImages(selectCanvasList, qiniuToken!!)
        }
    }

    @Deprecated("废了也还要用")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 275 is the request code used in selectCloudImage. Results from other requests, and
        // cancelled results, are ignored.
        if (Activity.RESULT_OK == resultCode && requestCode == 275) {
            // A background result reads "flag_cloud_image" and is loaded through the view model. A
            // canvas result reads "flag_cloud_image_url" and is added as a thumbnail.
            if (selectImageType == SELECT_IMAGE_TYPE_BACKGROUND) {
                data?.getStringExtra("flag_cloud_image")?.let {
                    changeShowState = true
                    mLabelSettingsVM.loadImage(it)
                }
            } else if (selectImageType == SELECT_IMAGE_TYPE_CANVAS) {
                data?.getStringExtra("flag_cloud_image_url")?.let {
                    selectCanvasList.add(it)
                    addItemToFloatLayout(mBinding.editFlBackgroundCanvasGroup, it)
                }
            }
        }
    }

    /**
     * The two values are distinct from the starting selectImageType of 0. Picker and cloud results
     * are therefore ignored until selectImageFrom sets a mode.
     */
    companion object {

        /**
         * 选择图片 - 背景图片
         */
        private const val SELECT_IMAGE_TYPE_BACKGROUND = 888

        /**
         * 选择图片 - 画布元素
         */
        private const val SELECT_IMAGE_TYPE_CANVAS = 999
    }
}
