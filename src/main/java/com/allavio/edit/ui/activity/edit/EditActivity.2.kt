package com.allavio.edit.ui.activity.edit

import android.animation.ValueAnimator
import android.text.InputType
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.DefaultItemTouchCallback
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.utils.GraphicalUtils
import com.lihang.ShadowLayout
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.ui.widget.KConfirmDialog
import com.allavio.base.ui.widget.QMUIFloatLayout
import com.allavio.base.ui.widget.avi.AVLoadingIndicatorView
import com.allavio.base.ui.widget.avi.indicators.BallSpinFadeLoaderIndicator
import com.allavio.base.utils.CheckSevenDayUtils
import com.allavio.base.utils.NetWorkCheckUtils
import com.allavio.base.utils.StringCheckUtils
import com.allavio.base.utils.UniTaskStackManager
import com.allavio.edit.data.bean.LabelSettingsData
import com.allavio.edit.presenter.EditPresenter
import com.allavio.edit.presenter.view.IEditView
import com.allavio.edit.rule.RotationRule
import com.allavio.edit.ui.dialog.EditOperationItem
import com.allavio.edit.ui.dialog.EditOperationPopup
import com.allavio.edit.ui.fragment.AttributeBarCodeFragment
import com.allavio.edit.ui.fragment.AttributeDatetimeFragment
import com.allavio.edit.ui.fragment.AttributeImageFragment
import com.allavio.edit.ui.fragment.AttributeLineFragment
import com.allavio.edit.ui.fragment.AttributeMirrorsFragment
import com.allavio.edit.ui.fragment.AttributeQrCodeFragment
import com.allavio.edit.ui.fragment.AttributeShapeFragment
import com.allavio.edit.ui.fragment.AttributeTableFragment
import com.allavio.edit.ui.fragment.AttributeTextFragment
import com.allavio.edit.ui.fragment.MenuAlignFragment
import com.allavio.edit.ui.fragment.MenuAttributeFragment
import com.allavio.edit.ui.fragment.MenuInsertFragment
import com.allavio.edit.ui.widget.ExcelDataDialog
import com.allavio.edit.utils.AnimationHelper
import com.allavio.edit.utils.setCanvasImage
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.BannerDispatchHelper
import com.allavio.provider.utils.DatabaseHelper
import com.allavio.provider.widget.GTipDialog
import hprt.com.evteren.R
import java.util.concurrent.atomic.AtomicInteger

class EditActivity : MvpActivity<EditPresenter>(), IEditView, MenuInsertFragment.OnFragmentInteractionListener, MenuAlignFragment.OnFragmentInteractionListener, AttributeTextFragment.OnFragmentInteractionListener, AttributeBarCodeFragment.OnFragmentInteractionListener, AttributeQrCodeFragment.OnFragmentInteractionListener, AttributeImageFragment.OnFragmentInteractionListener, AttributeLineFragment.OnFragmentInteractionListener, AttributeShapeFragment.OnFragmentInteractionListener, AttributeDatetimeFragment.OnFragmentInteractionListener, AttributeTableFragment.OnFragmentInteractionListener, AttributeMirrorsFragment.OnFragmentInteractionListener {


    private lateinit var llOpeLayer: LinearLayout
    private lateinit var llIncrementPageArea: LinearLayout
    private lateinit var ivOpeLayer: ImageView
    private lateinit var tvOpeLayer: TextView
    private lateinit var tvOpeUndo: TextView
    private lateinit var tvOpeRedo: TextView
    private lateinit var tvTest: AppCompatImageButton
    lateinit var fragmentList: List<Fragment>
    private lateinit var editorPanel: EditorPanel

    private lateinit var tvLabelName: TextView
    private lateinit var tvLabelSize: TextView
    private lateinit var tvScaleInfo: TextView
    private lateinit var tvOpeChoice: TextView
    private lateinit var tvOpeCopy: TextView
    private lateinit var tvOpeAlign: TextView
    private lateinit var tvOpeRotate: TextView
    private lateinit var tvOpeMirrors: TextView
    private lateinit var tvOpeLock: TextView
    private lateinit var tvOpeDelete: TextView

    private lateinit var flCanvasRotate: FrameLayout
    private lateinit var llInsert: LinearLayout

    private lateinit var llEditCloseLayer: LinearLayout

    private lateinit var qmuiFloatLayout: QMUIFloatLayout
    private lateinit var rvLayerList: RecyclerView

    private lateinit var insertFragment: MenuInsertFragment
    private lateinit var alignFragment: MenuAlignFragment
    private lateinit var mirrorsFragment: AttributeMirrorsFragment

    private lateinit var slOpenLayout: ShadowLayout
    private lateinit var slCloseLayout: ShadowLayout

    private lateinit var vpMenu: ViewPager2
    private lateinit var llOperationArea: View
    private lateinit var loadingView: AVLoadingIndicatorView
    private lateinit var visibleAnimator: ValueAnimator
    private lateinit var goneAnimator: ValueAnimator

    private var token: String? = ""
    private var editType: String? = null
    internal var historyId = 0L

    private var editOperationPopup: EditOperationPopup? = null
    private var deleteLocalTemplate = false
    private var mBackgroundPath: String? = null
    private var lastExcelName: String? = null
    private var excelName: String? = null
    private var bannerData: BannerData? = null

    private var dataType = 0
    private var addNewExcel = false
    private var resetExcel = false
    private var confirmDialog: KConfirmDialog? = null
    private var saveCloudOneMore = false

    override fun initView() {
        UniTaskStackManager.extractUniAppContext(intent)
        // These keys are cleared every time the editor opens, so flags and sizes left by an
        // earlier session cannot carry into this one.
        SPUtils.getInstance().put("KEY_EDIT_NEED_SAVE",false)
        SPUtils.getInstance().put("changeLabelSize",false)
        SPUtils.getInstance().put("lastInchWidth",0f)
        SPUtils.getInstance().put("lastInchHeight",0f)
        saveCloudOneMore = false
        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()
        var statusBarHeight = BarUtils.getStatusBarHeight()
        editType = intent.getStringExtra("edit_type")
        confirmDialog = KConfirmDialog(this)
        mLabelNames = HashMap()
        fragmentList = mutableListOf(
            MenuInsertFragment(),
            MenuAttributeFragment(),
            MenuAlignFragment(),
            AttributeMirrorsFragment()
        )
        tvLabelName = findViewById(R.id.edit_tv_toolbar_label_name)
        tvLabelSize = findViewById(R.id.edit_tv_toolbar_label_size)
        tvScaleInfo = findViewById(R.id.edit_tv_toolbar_scale_info)
        flCanvasRotate = findViewById(R.id.edit_fl_toolbar_canvas_rotate_info)
        editorPanel = findViewById(R.id.edit_editor_panel)
        editViewModel.editorPanel.value = editorPanel
        tvOpeUndo = findViewById(R.id.edit_tv_ope_undo)
        llOpeLayer = findViewById(R.id.edit_ll_ope_layer)
        tvOpeLayer = findViewById(R.id.edit_tv_layer)
        ivOpeLayer = findViewById(R.id.edit_iv_layer)
        tvOpeDelete = findViewById(R.id.edit_tv_ope_delete)
        tvOpeChoice = findViewById(R.id.edit_tv_ope_choice)
        tvOpeLock = findViewById(R.id.edit_tv_ope_lock)
        tvOpeRotate = findViewById(R.id.edit_tv_ope_rotate)
        tvOpeMirrors = findViewById(R.id.edit_tv_ope_mirrors)
        tvOpeCopy = findViewById(R.id.edit_tv_ope_copy)
        tvOpeAlign = findViewById(R.id.edit_tv_ope_align)
        tvOpeRedo = findViewById(R.id.edit_tv_ope_redo)
        vpMenu = findViewById(R.id.edit_vp_menu)

        llIncrementPageArea = findViewById(R.id.edit_ll_increment_page_area)
        llInsert = findViewById(R.id.edit_ll_ope_insert)
        tvTest = findViewById(R.id.edit_select_edit_view_state)

        llOperationArea = findViewById(R.id.edit_ll_operation_area)
        loadingView = findViewById(R.id.avi)
        qmuiFloatLayout = findViewById(R.id.edit_fl_canvas_group)
        slOpenLayout = findViewById(R.id.shadowLayout)
        slCloseLayout = findViewById(R.id.shadowLayout2)
        llEditCloseLayer = findViewById(R.id.ll_edit_layout_close)
        rvLayerList = findViewById(R.id.editRvLayerList)

        //点击标签
        tvLabelName.clickWithTrigger {
            var name = editorPanel.attribute.name
            if (name == null) {
                name = getString(R.string.base_create_new)
            }
            editDialog
                .setInputContent(name)
                .setDialogTitle(R.string.edit_hint_input_template_name)
                .setInputHint(R.string.edit_hint_input_template_name)
                .setUnit(R.string.base_empty_text)
                .setTipType(getString(R.string.edit_template_name_cant_be_null))
                .setInputType(InputType.TYPE_CLASS_TEXT, null)
                .setBeforeCompleteListener { text ->
                    if (StringCheckUtils.checkSpecialChar(text)) {
                        // The special-character check runs before the empty check. A name that
                        // breaks it keeps the dialog open, and the toast lists the rejected
                        // characters \/:*?"<>|.
                        Toaster.show(getString(R.string.base_check_have_special_characters) + "\\/:*?\"<>|")
                        return@setBeforeCompleteListener false
                    }
                    if (TextUtils.isEmpty(text)) {
                        Toaster.showShort(R.string.edit_template_name_cant_be_null)
                        return@setBeforeCompleteListener false
                    }
                    return@setBeforeCompleteListener true
                }
                .setOnCompleteListener { text ->
                    tvLabelName.text = text
                    editorPanel.attribute.name = text
                    // A name that was already entered in this session is not counted as a change.
                    // mLabelNames remembers every name accepted since initView.
                    if (!mLabelNames.containsKey(text)) {
                        editorPanel.isChange = true
                    }
                    mLabelNames[text] = text
                }
            editDialog.showDialog()
        }
        //点击返回
        findViewById<View>(R.id.edit_iv_back).clickWithTrigger {
            // Only the toolbar back arrow sets this flag to true. Any other back path keeps the
            // false value written in initView.
            SPUtils.getInstance().put("KEY_EDIT_NEED_SAVE", true)
            onBackPressed()
        }
        //操作
        findViewById<View>(R.id.edit_iv_toolbar_more).clickWithTrigger {
            // The popup and its items are built once, on the first tap. A later change to the
            // "checkTemplate" preference does not add or remove the history items until the
            // activity is recreated.
            if (editOperationPopup == null) {
                val editOpt: MutableList<EditOperationItem> = ArrayList()
                editOpt.add(EditOperationItem(R.string.base_open, {
                    ARouter.getInstance().build("/TemplateModule/consumerActivity")
                        .withBoolean("edit_type", true)
                        .withBoolean("isProduct", editType == "edit_type_template")
                        .navigation()
                }))
                editOpt.add(EditOperationItem(R.string.edit_toolbar_save_local, {
                    saveAsTemplate()
                }))
                editOpt.add(EditOperationItem(R.string.base_template_save_as_cloud, saveCloud@{
                    if (!NetWorkCheckUtils.isNetworkAvailable(this)) {
                        Toaster.showShort(R.string.base_connect_net_exception)
                        return@saveCloud
                    }
                    // This flag is set before the request starts, so it already holds true while
                    // the cloud save runs.
                    this.saveCloudOneMore = true
                    presenter!!.createTemplate(tvLabelName.text.toString(), editorPanel, false, true)
                }))
                if (SPUtils.getInstance().getBoolean("checkTemplate")) {
                    editOpt.add(EditOperationItem(R.string.save_as_history, {
                        SPUtils.getInstance().put("KEY_EDIT_SAVE_HISTORY", true)
                        presenter!!.createHistory(editorPanel)
                    }))
                    editOpt.add(EditOperationItem(R.string.edit_template_check, {
                        // A historyId of -1 skips the check and leaves the panel's graphics
                        // unchanged.
                        if (historyId != -1L) {
                            var baseGraphicList = DatabaseHelper.getFromDB(historyId)
                            editorPanel.setGraphics(baseGraphicList)
                            var checkTemplate=editorPanel.checkTemplate()
                          var isHaveShow=  SPUtils.getInstance().getBoolean("haveShowCheckTip", false)
                            // The passed-check tip is shown at most once. haveShowCheckTip is
                            // stored only when the confirm callback runs.
                            if (checkTemplate&&!isHaveShow){
                                 ActivityUtils.showConfirm(
                                    this@EditActivity,
                                    "模板校验",
                                    "模板校验通过,如果模板还存在重叠的数据，请手动删除不需要的元素，最后请务必保存历史"
                                ) {
                                    SPUtils.getInstance().put("haveShowCheckTip", true)
                                }

                            }

                        }
                    }))


                }

                editOpt.add(EditOperationItem(R.string.edit_toolbar_guide, {
                    // Without banner data, the first tap only requests help info. The guide is
                    // dispatched on a later tap, once bannerData is set.
                    if (bannerData == null) {
                        presenter!!.getHelpInfo()
                    } else {
                        val userInfo: UserInfo? = App.getUserEntity().value
                        BannerDispatchHelper.dispatch(
                            userInfo?.userId,
                            bannerData!!.dataList[0] as BannerData.BannerItem,
                            bannerData!!.name
                        )
                    }
                }))




                editOperationPopup = EditOperationPopup(this, editOpt)
            }
            editOperationPopup!!.showPopupWindow(it)
        }

        //缩放信息点击事件
        findViewById<View>(R.id.edit_fl_toolbar_scale_info).clickWithTrigger {
            editorPanel.resetScale()
            tvScaleInfo.text = "1.0x"
        }

        //画布旋转信息点击事件
        flCanvasRotate.clickWithTrigger {
            // canvasRotate grows by 90 on every tap. Height is passed where the settings button
            // passes width, so the label's dimensions swap. For example, a 40 x 30 label becomes
            // 30 x 40.
            editorPanel.attribute.canvasRotate = editorPanel.attribute.canvasRotate + 90
            var labelSettingsData = LabelSettingsData(
                editorPanel.attribute.name,
                editorPanel.getAttribute().height,
                editorPanel.getAttribute().width,
                editorPanel.getAttribute().backgroundImagePath,
                editorPanel.attribute.imageType,
                editorPanel.attribute.isPrintBackground,
                editorPanel.getAttribute().canvasList,
                editorPanel.attribute.labelType,
                editorPanel.attribute.shapeType,
                editorPanel.attribute.columnCount,
                editorPanel.attribute.columnPadding,
                editorPanel.attribute.canvasRotate
            )
            tvScaleInfo.text = "1.0x"
            // When there is no history yet, the pre-rotation state is saved first so undo can
            // return to it. The saveAction after resetLabelSize then records the rotated state.
            if (editorPanel.mementos.isEmpty()) {
                editorPanel.saveAction()
            }
            this.resetLabelSize(labelSettingsData)
            editorPanel.saveAction()
            BuriedPointUtils.editMenuCanvasRotation()

        }

        // 设置信息
        findViewById<View>(R.id.edit_tv_bottom_settings).clickWithTrigger {
            val labelAttribute = editorPanel.attribute
            if (labelAttribute != null) {
                val labelSettingsData = LabelSettingsData(
                    labelAttribute.name,
                    labelAttribute.width,
                    labelAttribute.height,
                    if (TextUtils.isEmpty(mBackgroundPath)) null else mBackgroundPath,
                    labelAttribute.imageType,
                    editorPanel.attribute.isPrintBackground,
                    labelAttribute.canvasList,
                    labelAttribute.labelType,
                    labelAttribute.shapeType,
                    labelAttribute.columnCount,
                    labelAttribute.columnPadding,
                    labelAttribute.canvasRotate
                )

                // Label settings is opened for a result with request code 274. The returned data
                // has to be matched on that code.
                ARouter.getInstance().build("/EditModule/labelSettings")
                    .withParcelable("flag_label_settings_data", labelSettingsData)
                    .withString("flag_cloud_qiniu_token", token)
                    .navigation(this, 274)
            }
        }

        // 打印
        findViewById<View>(R.id.edit_iv_bottom_print).clickWithTrigger (1000){
            // With no increment data, limit is fixed at 1, so the tip is skipped and printing
            // starts at once.
            var hasIncrement=editorPanel.havaSinglePrintIncreaseData()
            //7天内没有提示过增量数据打印的问题
            var limit = if (hasIncrement) {
                CheckSevenDayUtils.checkSevenDay("sp_seven_day_increase_tip");
            }else{
                1
            }
            // In the tip dialog, cancel is the path that still prints. Confirm only dismisses, and
            // nothing is printed.
            if (limit<1){
                GTipDialog(this)
                    .tipTitle(R.string.base_tip)
                    .tipMsg(getString(R.string.base_print_count_add_tip))
                    .cancelClick{
                        print()
                        true}
                    .setShowSevenDayTip(true)
                    .setSevenDayKey("sp_seven_day_increase_tip")
                    .confirmText(R.string.base_confirm)
                    .confirmClick {
                        it.dismiss()
                    }
                    .show()
                 return@clickWithTrigger
            }
            print()
        }

        //绑定物品
        findViewById<View>(R.id.edit_tv_bottom_binding).clickWithTrigger (1000){
            print()
        }

        // 保存
        findViewById<View>(R.id.edit_tv_bottom_save).clickWithTrigger {

            // When dataType is 1, deleteLocalTemplate is set and the third argument to
            // createTemplate becomes true. Every other dataType saves with false.
            if (dataType == 1) {
                deleteLocalTemplate = true
                presenter!!.createTemplate(tvLabelName.text.toString(), editorPanel, true, true)
            } else {
                presenter!!.createTemplate(tvLabelName.text.toString(), editorPanel, false, true)
            }
        }

        var guideLine1=findViewById<Guideline>(R.id.edit_guideline_1);
        var guideLine2=findViewById<Guideline>(R.id.edit_guideline_2);
        // Template editing swaps save and print for the binding button. The guidelines move inward
        // (0.23/0.77 instead of 0.17/0.83) to fit the different button set.
        if(editType== "edit_type_template"){
            findViewById<View>(R.id.edit_tv_bottom_save).visibility=View.GONE;
            findViewById<View>(R.id.edit_iv_bottom_print).visibility=View.GONE;
            findViewById<View>(R.id.edit_tv_bottom_binding).visibility=View.VISIBLE;
            guideLine1.setGuidelinePercent(0.23f);
            guideLine2.setGuidelinePercent( 0.77f);
        }else{
            findViewById<View>(R.id.edit_tv_bottom_save).visibility=View.VISIBLE;
            findViewById<View>(R.id.edit_iv_bottom_print).visibility=View.VISIBLE;
            findViewById<View>(R.id.edit_tv_bottom_binding).visibility=View.GONE;
            guideLine1.setGuidelinePercent(0.17f);
            guideLine2.setGuidelinePercent( 0.83f);
        }

        //插入
        findViewById<View>(R.id.edit_tv_ope_insert).clickWithTrigger {
            vpMenu.setCurrentItem(fragmentList.indexOf(insertFragment), false)
            editorPanel.setShowRuler(0)
            editorPanel.refresh()
            // Opening Insert while in multi-select clears the selection first. It then calls
            // realChoice, the same call the choice button makes.
            if (editorPanel.isMultiSelect
            ) {
                selectAllGraphical(false)
                realChoice()
            }

        }
        //图层
        llOpeLayer.clickWithTrigger {
            // A second tap on the layer button closes the panel. The selected state on llOpeLayer
            // is what tells the two taps apart.
            if (llOpeLayer.isSelected) {//点击再次隐藏图层
                hideLayer()
            } else {
                llOpeLayer.isSelected = true
                tvOpeLayer.isSelected = true
                ivOpeLayer.background = ContextCompat.getDrawable(this, R.drawable.base_svg_layer_new)
                tvOpeLayer.setTextColor(ContextCompat.getColor(this, R.color.BaseColorNew))
                AnimationHelper.showViewAnimationLeftToRight(slCloseLayout)
            }
        }

        //删除
        tvOpeDelete.clickWithTrigger {
            realDelete()
        }
        //选择
        tvOpeChoice.clickWithTrigger {
            realChoice()
        }
        tvOpeChoice.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.edit_ope_mult_choice_selector), null, null)
        //锁定
        tvOpeLock.clickWithTrigger {
            realLock()
        }
        //旋转操作
        tvOpeRotate.clickWithTrigger {
            modifyRotation(RotationRule.rotation(), false)
        }
        //镜像
        tvOpeMirrors.clickWithTrigger {
            vpMenu.setCurrentItem(fragmentList.indexOf(mirrorsFragment), false)
            editViewModel.selectBaseGraphical.postValue(editorPanel.selectGraphical)
        }
        //复制
        tvOpeCopy.clickWithTrigger {
            realCopy()
        }
        //对齐
        tvOpeAlign.clickWithTrigger {
            vpMenu.setCurrentItem(fragmentList.indexOf(alignFragment), false)
            editorPanel.setShowRuler(1)
            editorPanel.refresh()
            alignFragment.changeSelectAllText(editorPanel.isSelectAll)
            //在子界面里面根据选中的元素判断对齐的位置
            val activeElement = editorPanel.getSelectGraphical()
            if (activeElement != null) {
                //获取当前坐标和工作区域坐标进行对比
                val horizontalLeft = GraphicalUtils.getHorizontalPosition(editorPanel.scene.originRect, activeElement.rect)
                alignFragment.changeAlignHorizontalAreaItemState(horizontalLeft)
                val verticalAlign = GraphicalUtils.getVerticalPosition(editorPanel.scene.originRect, activeElement.rect)
                alignFragment.changeAlignVerticalAreaItemState(verticalAlign)
            }
            // This runs after the position check above, so multi-select or no selection always
            // ends with both alignments shown as "其他位置".
            if (editorPanel.isMultiSelect || editorPanel.getSelectGraphical() == null) {
                alignFragment.changeAlignHorizontalAreaItemState("其他位置")
                alignFragment.changeAlignVerticalAreaItemState("其他位置")
            }

        }
        //撤销
        tvOpeUndo.clickWithTrigger {
            // Undo can restore a different width and height, for example after a canvas rotation.
            // The label size is therefore reapplied from the restored attributes.
            editorPanel.actionQuash()
            var oldWidth=editorPanel.getAttribute().width;
            var oldHeight=editorPanel.getAttribute().height;
            setLabelSize(oldWidth,oldHeight)
            BuriedPointUtils.editMenuUndo()

        }
        //重做
        tvOpeRedo.clickWithTrigger {
            // Redo reapplies the label size for the same reason as undo.
            editorPanel.actionRecover()
            var oldWidth=editorPanel.getAttribute().width;
            var oldHeight=editorPanel.getAttribute().height;
            setLabelSize(oldWidth,oldHeight)
            BuriedPointUtils.editMenuRedo()
        }
        // These set only the starting enabled state of undo and redo.
        tvOpeUndo.isEnabled = editorPanel.canQuash()
        tvOpeRedo.isEnabled = editorPanel.canRecover()
        // A limit of 3 keeps all four menu pages alive. With user input disabled, pages change
        // only through the toolbar buttons.
        vpMenu.offscreenPageLimit = 3
        vpMenu.isUserInputEnabled = false
        //增量数据表格左边上翻
        findViewById<View>(R.id.edit_ll_increment_page_up).clickWithTrigger{
            pageUp();
        }
        //增量数据表格左边下翻
        findViewById<View>(R.id.edit_ll_increment_page_down).clickWithTrigger{
            pageDown();
        }
        //动画
        val operationAreaHeight: Float = (ScreenUtils.getScreenHeight() - resources.getDimensionPixelSize(R.dimen.normal_224dp) - statusBarHeight) * 0.45f
        val layoutParams: ViewGroup.LayoutParams = llOperationArea.getLayoutParams()
        layoutParams.height = operationAreaHeight.toInt()
        // The collapsed height is 1 pixel, not 0. Both animators use 1 as the small end.
        visibleAnimator = ValueAnimator.ofInt(1, operationAreaHeight.toInt())
        visibleAnimator.setDuration(300)
        visibleAnimator.addUpdateListener { animation ->
            val lp: ViewGroup.LayoutParams = llOperationArea.getLayoutParams()
            lp.height = animation.animatedValue as Int
            llOperationArea.setLayoutParams(lp)
        }
        goneAnimator = ValueAnimator.ofInt(operationAreaHeight.toInt(), 1)
        goneAnimator.setDuration(400)
        goneAnimator.addUpdateListener { animation ->
            val lp: ViewGroup.LayoutParams = llOperationArea.getLayoutParams()
            lp.height = animation.animatedValue as Int
            llOperationArea.setLayoutParams(lp)
        }
        tvTest.clickWithTrigger {
            changeMenuVisible()
            BuriedPointUtils.editMenuOpenOrClose(tvTest.isSelected)
        }
        loadingView.setIndicatorColor(ContextCompat.getColor(this@EditActivity, R.color.BaseColorNew))
        loadingView.indicator = BallSpinFadeLoaderIndicator()
        loadingView.show()
        // i records the index of the last canvas tapped.
        var i = AtomicInteger()
        qmuiFloatLayout.setOnItemClickListener { view, index ->
            if (qmuiFloatLayout.childCount == 1) {
                qmuiFloatLayout.removeAllViews()
                setCanvasUrls(editorPanel.attribute.canvasList)

                return@setOnItemClickListener
            }
            qmuiFloatLayout.removeAllViews()
            qmuiFloatLayout.addView(view)
            val textView: TextView = view.findViewById<TextView>(R.id.tv_edit_item_canvas_text)
            textView.text = "${index + 1}/${editorPanel.getAttribute().canvasList.size}"
            view.isSelected = false
            i.set(index)
            editorPanel.attribute.canvasPos = index
            setCanvasImage(editorPanel, index)
        }

        // Both layer panels start hidden. The layer button reveals slCloseLayout with an
        // animation.
        slOpenLayout.visibility = View.INVISIBLE
        slCloseLayout.visibility = View.INVISIBLE
        ClickUtils.applySingleDebouncing(llEditCloseLayer) { hideLayer() }
        rvLayerList.linear().setup {
            addType<EditLayerModel>(R.layout.item_edit_layer)
            // The panel is refreshed on every drag step, so the canvas follows the new layer order
            // while the user drags.
            itemTouchHelper = ItemTouchHelper(object : DefaultItemTouchCallback() {
                override fun onDrag(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {
                    super.onDrag(source, target)
                    editorPanel.refresh()
                }
            })
            onCreate {
                // Dragging starts only from the drag handle, on ACTION_DOWN. The listener returns
                // true, so the handle consumes all of its touch events.
                findView<ImageView>(R.id.ivDrag).setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        dragLayer()
                        itemTouchHelper?.startDrag(this)

                    }
                    return@setOnTouchListener true
                }
                findView<ImageView>(R.id.ivDelete).clickWithTrigger {
                    val model = getModel<EditLayerModel>()
                    val position = rvLayerList.mutable.indexOf(model)
                    // The layer list shows graphics in reverse order. Position 0 maps to the last
                    // graphic, so with 5 layers, position 0 deletes graphic index 4.
                    editorPanel.deleteGraphical(rvLayerList.mutable.size - position - 1)
                    clickGraphical(editorPanel.selectGraphical)

                    // When the last layer is deleted, the panel closes and the layer button is
                    // greyed out. The Unit tag is set as a marker on tvOpeLayer.
                    if ((_data?.size ?: 0) == 0) {
                        hideLayer()
                        tvOpeLayer.setTextColor(ContextCompat.getColor(this@EditActivity, R.color.edit_ope_disable_text_color))
                        tvOpeLayer.setTag(Unit)
                    }
                }

            }
            onClick(R.id.item) {
                val model = getModel<EditLayerModel>()
                val position = rvLayerList.mutable.indexOf(model)
                // The row position is reversed in the same way as delete before it is passed to
                // clickItem.
                val action = rvLayerList.mutable.size - position - 1

                editorPanel.clickItem(action)

            }
        }


        excelDataDialog.setOnExcelClickListener(object : ExcelDataDialog.OnExcelClickListener {
            override fun onClick(selectExcelName: String, selectSheet: String, selectColumnName: String, columnDataList: List<String>, dataSource: Map<String, Array<Array<String>>>, showFistColumnName: Boolean, sheetIndex: Int, columnIndex: Int) {
                // An empty column resets the data type and binds nothing.
                if (columnDataList.isEmpty()) {
                    resetDataType()
                    Toaster.showShort(getString(R.string.edit_excel_data_is_null))
                    return
                }
                // Binding needs either a single selected graphic or a non-empty multi-selection.
                if (editorPanel.getSelectGraphical() == null) {
                    if (editorPanel.selectGraphics.isEmpty()) {
                        Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                        return
                    }
                }
                // In multi-select, the first selected graphic is the one published to the view
                // model. dispatchGraph still receives selectGraphical.
                if (editorPanel.selectGraphics.size > 1) {
                    editViewModel.isDoubleTap.value = false
                    editViewModel.selectBaseGraphical.postValue(editorPanel.selectGraphics[0])
                } else {
                    editViewModel.isDoubleTap.value = false
                    editViewModel.selectBaseGraphical.postValue(editorPanel.selectGraphical)
                }
                setIncrementDataSource(selectExcelName,selectSheet,selectColumnName,columnDataList,dataSource,showFistColumnName,sheetIndex,columnIndex);
                dispatchGraph(editorPanel.selectGraphical, false)
            }

            override fun onAddNewExcel(){
                // This flag records that the Excel screen was opened to add a new file rather than
                // to replace one.
                addNewExcel=true;
                ARouter.getInstance().build("/EditModule/excelAndroidRView").navigation();
            }

            override fun onReset(excelName: String) {
                // The name of the file being replaced is kept in lastExcelName, and resetExcel
                // marks a replacement.
                lastExcelName=excelName
                resetExcel=true;
                ARouter.getInstance().build("/EditModule/excelAndroidRView").navigation();
            }

            override fun onCancel(){
               resetDataType();
            }
        })


        //按系统栏的insets设置边距，避免视图被系统栏遮挡
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.edit_view)) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 动态设置margin而不是padding
            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = insets.left
                bottomMargin = insets.bottom
                rightMargin = insets.right
                topMargin = insets.top
                v.layoutParams = this
            }
            WindowInsetsCompat.CONSUMED
        }

    }

}
