/*
 * Runs the label editor screen. An EditorPanel canvas holds the graphical elements, surrounded by
 * a toolbar (name, size, scale, canvas rotation), an operation bar (insert, layer, delete, choice,
 * lock, rotate, mirror, copy, align, undo, redo) and a ViewPager2 of four menu fragments. Those
 * fragments call back into this activity through their listener interfaces. Label data arrives as
 * sticky EventBus events and is laid out by initEditData, while element lists and save results
 * come back from the presenter through IEditView callbacks. Most modify* handlers share one shape:
 * in multi-select they apply a private per-element helper to every selected element whose type
 * equals lastSelectGraphicalType, otherwise to the single selection, and then call saveAction to
 * record an undo step. The element shown in the attribute menus travels through
 * EditViewModel.selectBaseGraphical and isDoubleTap, mostly via dispatchGraph. TableOpFlag holds
 * the operation codes that modifyTable switches on.
 */
package com.allavio.edit.ui.activity.edit

import com.alibaba.android.arouter.facade.annotation.Route
import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lee.editorpanel.EditorPanel
import com.lihang.ShadowLayout
import com.allavio.base.event.StartEvent
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.ui.widget.EditDialog
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.ui.widget.KConfirmDialog
import com.allavio.base.ui.widget.KTipDialog
import com.allavio.base.ui.widget.QMUIFloatLayout
import com.allavio.base.ui.widget.avi.AVLoadingIndicatorView
import com.allavio.edit.attribute.DateTimeFormatHolder
import com.allavio.edit.injection.component.DaggerEditComponent
import com.allavio.edit.injection.module.EditModule
import com.allavio.edit.presenter.EditPresenter
import com.allavio.edit.presenter.view.IEditView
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
import com.allavio.edit.ui.widget.ElementsDialog
import com.allavio.edit.ui.widget.ExcelDataDialog
import com.allavio.edit.ui.widget.ExitDialog
import com.allavio.edit.ui.widget.FontListDialog
import com.allavio.edit.ui.widget.SaveDialog
import com.allavio.print.ui.service.DeviceService
import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.database.DbFont
import com.allavio.provider.event.TemplateEvent
import evteren.ui.activity.scan.code.ScanCodeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.text.InputType
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.ItemTouchHelper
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
import com.lee.editorpanel.utils.GraphicalUtils
import com.allavio.base.ui.widget.avi.indicators.BallSpinFadeLoaderIndicator
import com.allavio.base.utils.CheckSevenDayUtils
import com.allavio.base.utils.NetWorkCheckUtils
import com.allavio.base.utils.StringCheckUtils
import com.allavio.base.utils.UniTaskStackManager
import com.allavio.edit.data.bean.LabelSettingsData
import com.allavio.edit.rule.RotationRule
import com.allavio.edit.ui.dialog.EditOperationItem
import com.allavio.edit.utils.AnimationHelper
import com.allavio.edit.utils.setCanvasImage
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.BannerDispatchHelper
import com.allavio.provider.utils.DatabaseHelper
import com.allavio.provider.widget.GTipDialog
import hprt.com.evteren.R
import java.util.concurrent.atomic.AtomicInteger
import com.blankj.utilcode.util.VibrateUtils
import androidx.core.view.isVisible
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.Cell
import com.lee.editorpanel.item.GraphicalText
import com.lee.editorpanel.item.Scene
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import com.drake.net.utils.scope
import com.allavio.base.data.bean.RecommendTemplate
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.GuideUtils
import com.allavio.base.utils.OcrAccessTokenListener
import com.allavio.base.utils.OcrAdapterFactory
import com.allavio.edit.utils.EditorPrefs
import com.allavio.provider.utils.TemplateHelper
import java.io.File
import android.graphics.Color
import com.blankj.utilcode.util.ConvertUtils
import com.evbelor.lib.mvvm.ktx.removeZeros
import com.lee.editorpanel.Information
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.GraphicalBarcode
import com.lee.editorpanel.item.GraphicalQRCode
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.edit.rule.LineThicknessRule
import com.allavio.edit.rule.PositionRule
import com.allavio.edit.rule.TextSizeRule
import com.allavio.provider.event.FinishEvent
import com.allavio.provider.event.OcrResultEvent
import com.allavio.provider.event.ScanDataInputEvent
import com.allavio.provider.provider.IPrintProvider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.utils.models
import com.drake.net.Post
import com.lee.editorpanel.utils.ImageUtils
import com.allavio.edit.data.bean.OcrCountLimit
import com.allavio.provider.data.bean.GetTokenResponse
import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.CreateHistoryEvent
import com.allavio.provider.event.DataBindingEvent
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.widget.VipTipDialog
import kotlinx.coroutines.Dispatchers
import org.litepal.LitePal
import android.Manifest
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.allavio.base.event.ExcelEvent
import com.allavio.base.utils.permission.PermissionInterceptor
import com.allavio.edit.event.ShareExcelEvent
import com.allavio.provider.event.DataBackEvent
import com.allavio.provider.event.HistoryEvent
import com.allavio.provider.event.PrintOrientationEvent
import com.lee.editorpanel.item.GraphicalLine
import com.lee.editorpanel.item.GraphicalShape
import com.allavio.edit.attribute.BarCodeModeHolder
import com.allavio.provider.event.PreviewEvent
import com.evbelor.lib.mvvm.util.StateEvent
import com.lee.editorpanel.item.GraphicalDate
import com.lee.editorpanel.item.GraphicalTable
import com.allavio.provider.data.bean.UploadTemplateResponse
import com.allavio.provider.event.DeleteTemplateEvent
import com.lee.editorpanel.item.GraphicalImage
import com.allavio.provider.event.UploadEvent
import com.allavio.provider.utils.MemoryUtils
import evteren.ui.widget.CustomSelectBubbleAttachPopup
import android.graphics.Bitmap
import com.drake.net.utils.scopeNetLife
import com.vise.log.ViseLog
import com.allavio.base.utils.UnitHelper.mm2pxFloat
import com.allavio.provider.attribute.TextTypefaceHolder
import com.lxj.xpopup.XPopup
import com.allavio.edit.ui.widget.TextSizeMappingDialog
import android.graphics.BitmapFactory
import com.allavio.base.utils.KeyBoardUtil
import android.app.Activity
import android.view.KeyEvent
import android.view.LayoutInflater
import com.allavio.base.utils.ImageLoader

/**
 * 编辑界面
 */
@Route(path = "/EditModule/editView")
class EditActivity : MvpActivity<EditPresenter>(), IEditView,
    MenuInsertFragment.OnFragmentInteractionListener,
    MenuAlignFragment.OnFragmentInteractionListener,
    AttributeTextFragment.OnFragmentInteractionListener,
    AttributeBarCodeFragment.OnFragmentInteractionListener,
    AttributeQrCodeFragment.OnFragmentInteractionListener,
    AttributeImageFragment.OnFragmentInteractionListener,
    AttributeLineFragment.OnFragmentInteractionListener,
    AttributeShapeFragment.OnFragmentInteractionListener,
    AttributeDatetimeFragment.OnFragmentInteractionListener,
    AttributeTableFragment.OnFragmentInteractionListener,
    AttributeMirrorsFragment.OnFragmentInteractionListener {

    /**
     * Holds limits and defaults shared with the attribute menus, plus per-element helpers called
     * by the instance handlers. The helpers change only the element passed in and read only the
     * table defaults, so one helper serves both the single-select path and each element in a
     * multi-select loop.
     */
    companion object {
        /**
         * These four values equal the historyResultFlag values that dispatchHistoryResult tests (2
         * back, 4 template list, 6 and 7 preview), although that method compares raw numbers
         * rather than these names.
         */
        private const val EXIT_FLAG_PRESS_BACK = 2
        private const val EXIT_FLAG_TO_TEMPLATE = 4
        private const val EXIT_FLAG_TO_PREVIEW = 6
        private const val EXIT_FLAG_TO_RFID = 7

        /**
         * insertOcrText and insertVoiceOcrText store one of these in ocrType before asking the
         * presenter for the quota, and ocrCountResult reads it back to choose between the camera
         * page and the voice page.
         */
        private const val OCR_TYPE_PIC = 1// 照片识别
        private const val OCR_TYPE_VOICE = 2 //语音识别

        /**
         * Mutable and exposed as a JvmField so Java code can read and change the limit at runtime
         * without a getter.
         */
        @JvmField
        var maxTextSize = 30.0f
        /**
         * The spacing range runs from minSpacingSize to maxSpacingSize in spacingStepSize steps.
         * For example, -1.25 to 12.5 in steps of 0.25 gives (12.5 + 1.25) / 0.25 = 55 intervals,
         * which is 56 selectable values.
         */
        @JvmField
        var minSpacingSize = -1.25f
        @JvmField
        var maxSpacingSize = 12.5f
        @JvmField
        var spacingStepSize = 0.25f
        /**
         * Line width bounds, from minLineWidth 0.2 up to 20.0.
         */
        @JvmField
        var maxLineWidth = 20.0f
        @JvmField
        var minLineWidth = 0.2f
        /**
         * The row limits pair with defaultRowHeight below. Every use of the default passes through
         * mm2pxFloat, so these numbers are millimetres. insertTable and the INSERT_ROW case of
         * modifyTable both read the default.
         */
        @JvmField
        var maxRowHeight = 500.0f // excel Row 最大高度
        /**
         * 缺省行高
         */
        //行高
        private var defaultRowHeight = 5.0f // excel Row 初始高度
        /**
         * Pairs with defaultColWidth. insertTable and the INSERT_COL case of modifyTable convert
         * the default with mm2pxFloat, so a 15 mm column becomes mm2pxFloat(15f) pixels.
         */
        @JvmField
        var maxColWidth = 500.0f// excel Col 最大宽度
        /**
         * 缺省列宽
         */
        //列宽
        private var defaultColWidth = 15.0f // excel Col 初始宽度
        /**
         * Range for count-style inputs: 1 is the default and 99999 the ceiling.
         */
        @JvmField
        var defaultIntCount = 1
        @JvmField
        var maxIntCount = 99999

        /**
         * 是否对已有元素修改高度
         */
        private fun modifyRowHeight(value: Float, selectGraphical: BaseGraphical?): Boolean {
            // The return value tells the caller whether to skip saveAction. It returns true when
            // nothing is selected (after a toast) or when the element is not a table. Only a table
            // whose row was resized returns false, which lets the single-select caller record an
            // undo step.
            if (selectGraphical == null) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            } else if (selectGraphical is GraphicalTable) {
                // Needs at least one selected cell, because the first entry of selectCells decides
                // which row is resized.
                val cell = selectGraphical.selectCells[0]
                selectGraphical.setRowHeight(cell, value)
                BuriedPointUtils.editItemOperation(
                    selectGraphical.graphicalType, "table_row_height",
                    value.toString()
                )
                // false means the change was made, so the caller records an undo step.
                return false
            }
            return true
        }

        /**
         * 是否对已有元素修改宽度
         */
        private fun modifyColWidth(value: Float, selectGraphical: BaseGraphical?): Boolean {
            // Same contract as modifyRowHeight: true when there is no selection or no table, false
            // after a column of the first selected cell is resized.
            if (selectGraphical == null) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            } else if (selectGraphical is GraphicalTable) {
                // The first selected cell picks the column, so selectCells must not be empty here.
                val cell = selectGraphical.selectCells[0]
                selectGraphical.setColWidth(cell, value)
                BuriedPointUtils.editItemOperation(
                    selectGraphical.graphicalType, "table_column_width",
                    value.toString()
                )
                return false
            }
            return true
        }

        /**
         * 是否对已有元素修改线宽
         */
        private fun modifyLineWidth(value: Float, selectGraphical: BaseGraphical?): Boolean {
            // Returns true for no selection and for non-table elements. Only a table gets the new
            // line width and reports false, which lets the caller save.
            if (selectGraphical == null) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return true
            } else if (selectGraphical is GraphicalTable) {
                selectGraphical.lineWidth = value
                BuriedPointUtils.editItemOperation(
                    selectGraphical.graphicalType, "table_stroke_width",
                    value.toString()
                )
                return false
            }
            return true
        }

        /**
         * 是否对已有元素修改增量
         */
        private fun modifyIncrement(increment: Int, selectGraphical: BaseGraphical?) {
            // Returns nothing, so the instance modifyIncrement records an undo step even when
            // nothing was changed. Only BaseIncrementalGraphical elements take the value.
            if (selectGraphical == null) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            } else if (selectGraphical is BaseIncrementalGraphical) {
                selectGraphical.increment = increment
            }
        }

        /**
         * 是否对已有元素修改缩放类型
         */
        private fun modifyScaleType(scaleType: Int, selectGraphical: BaseGraphical?) {
            // Applies only to images. Other element types are ignored without a toast.
            if (selectGraphical == null) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            } else if (selectGraphical is GraphicalImage) {
                selectGraphical.scaleType = scaleType
                BuriedPointUtils.editItemOperation(
                    selectGraphical.graphicalType,
                    "proportional_scaling",
                    scaleType.toString()
                )
            }
        }

        /**
         * 是否对已有元素修改ai条码显示类型
         */
        private fun modifyAiTextShowType(aiType: Int, selectGraphical: BaseGraphical?) {
            // Only barcodes carry aiType. Any other element is left untouched and no event is
            // logged.
            if (selectGraphical == null) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            } else if (selectGraphical is GraphicalBarcode) {
                selectGraphical.aiType = aiType
            }
        }

        /**
         * 是否对已有元素修改图片的显示模式
         */
        private fun modifyDisplayMode(displayMode: Int, selectGraphical: BaseGraphical?) {
            // Maps the menu choice to a stored display mode: 0 becomes 1280 and logs the
            // anti-blank event, 1 becomes 512 and logs the grayscale event, -1 becomes 768, and
            // any other value becomes 0. addGraphicalImage uses the same numbers for 0 and 1 but
            // sends every other mode to 768.
            if (selectGraphical == null) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            } else if (selectGraphical is GraphicalImage) {
                when (displayMode) {
                    0 -> {
                        selectGraphical.displayMode = 1280
                        BuriedPointUtils.editInsertIconLocalAntiBlank()
                    }
                    1 -> {
                        selectGraphical.displayMode = 512
                        BuriedPointUtils.editInsertIconLocalGrayscale()
                    }
                    -1 -> selectGraphical.displayMode = 768
                    else -> selectGraphical.displayMode = 0
                }
            }
        }

        /**
         * 是否对已有元素修改直线的线宽
         */
        private fun modifyLineThickness(widthInPx: Float, selectGraphical: BaseGraphical?): Boolean {
            // Returns true only when nothing is selected. Lines and shapes take the width in
            // pixels and log different event names. Any other element falls through and still
            // returns false, so the caller goes on to refresh.
            if (selectGraphical == null) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return true
            } else if (selectGraphical is GraphicalLine) {
                selectGraphical.lineWidth = widthInPx
                BuriedPointUtils.editItemOperation(
                    selectGraphical.graphicalType, "line_thickness",
                    widthInPx.toString()
                )
            } else if (selectGraphical is GraphicalShape) {
                selectGraphical.lineWidth = widthInPx
                BuriedPointUtils.editItemOperation(
                    selectGraphical.graphicalType, "shape_thickness",
                    widthInPx.toString()
                )
            }
            return false
        }
    }

    /**
     * Chooses the step dispatchHistoryResult takes after a history save or print request. print()
     * sets 6 or 7, and 7 is set before createHistory so that a successful createHistoryResult
     * opens the preview.
     */
    private var historyResultFlag = 0

    /**
     * Records when a barcode font-size change was refused by ImageUtils.checkBarcodeFontSize.
     */
    private var actionTime = 0L
    /**
     * The cloud template last matched or uploaded. checkTemplateData and coverCloudTemplate unwrap
     * it with !!, so those paths depend on checkTemplateCloud or an upload result having filled it
     * first.
     */
    var info: TemplateInfoNew? = null
    /**
     * Help banner cache. The guide menu item fetches it through presenter.getHelpInfo when it is
     * null, and dispatches its first item directly once it is set.
     */
    var bannerData: BannerData? = null


    /**
     * Copied from TemplateEvent and forwarded unchanged on the PreviewEvent built by toPreview.
     */
    private var uniAppData: String? = null
    /**
     * Cloud upload token, filled by getCloudToken or the presenter's getToken. getCloudToken
     * requests a new one only while this is null. The settings page and uploadImage both receive
     * it.
     */
    private var token: String? = null

    /**
     * 画布内容区域
     */
    lateinit var editorPanel: EditorPanel
    /**
     * The layer panel. slCloseLayout slides in when the layer button is pressed and slides out in
     * hideLayer. Both layouts start INVISIBLE in initView.
     */
    private lateinit var slOpenLayout: ShadowLayout
    private lateinit var slCloseLayout: ShadowLayout
    /**
     * Shows the canvas-image thumbnails. A tap collapses it to the tapped tile, and tapping the
     * lone tile again restores all tiles.
     */
    private lateinit var qmuiFloatLayout: QMUIFloatLayout
    private lateinit var llOpeLayer: LinearLayout
    private lateinit var llEditCloseLayer: LinearLayout
    /**
     * Layer list. Its models are the panel's elements in reverse order, so row position p maps to
     * panel index size - p - 1.
     */
    lateinit var rvLayerList: RecyclerView
    private lateinit var llIncrementPageArea: LinearLayout
    /**
     * Hosts fragmentList. Pages are switched with setCurrentItem(indexOf(fragment), false), and
     * swiping is turned off in initView.
     */
    private lateinit var vpMenu: ViewPager2
    private lateinit var ivOpeLayer: ImageView
    private lateinit var tvLabelName: TextView//标签名称
    private lateinit var tvLabelSize: TextView//标签尺寸
    private lateinit var tvScaleInfo: TextView//画布缩放比例
    private lateinit var tvOpeUndo: TextView
    private lateinit var tvOpeRedo: TextView
    private lateinit var tvOpeCopy: TextView
    private lateinit var tvOpeDelete: TextView
    private lateinit var tvOpeLayer: TextView
    private lateinit var tvOpeChoice: TextView
    private lateinit var tvOpeAlign: TextView
    private lateinit var tvOpeMirrors: TextView
    private lateinit var tvOpeLock: TextView
    private lateinit var tvOpeRotate: TextView
    /**
     * Its height is animated between 1 and the value computed in initView to collapse or expand
     * the bottom menu.
     */
    private lateinit var llOperationArea: View
    private lateinit var loadingView: AVLoadingIndicatorView
    /**
     * Bottom menu toggle. Selected means the menu is collapsed; changeMenuVisible and
     * showMenuVisible flip it.
     */
    private lateinit var tvTest: AppCompatImageButton
    /**
     * Every name the template has had in this session, keyed and valued by that name. The rename
     * dialog marks the panel as changed only for a name not yet in the map.
     * deleteLocalTemplateData asks the presenter to delete the local files for every other entry.
     */
    lateinit var mLabelNames: MutableMap<String, String>
    private lateinit var llInsert: LinearLayout
    /**
     * Set by the "save as cloud" menu item. saveCloud then goes straight to the upload page and
     * clears the flag.
     */
    private var saveCloudOneMore = false
    private lateinit var confirmDialog: KConfirmDialog
    /**
     * Created lazily by realChoice, selectAllGraphical or modifyTable. insertGraphical uses ?., so
     * no tip appears there until one of those has created it.
     */
    private var tipDialog: KTipDialog? = null

    /**
     * Template source kind, taken from TemplateEvent or HistoryEvent, set to 2 after a cloud
     * upload result, and sent with uploads. With value 1 the save button saves locally and deletes
     * the older local files. With 0 on a history load the background path is rebuilt under
     * filesDir.
     */
    private var dataType = 0
    private var tDataType = 0
    /**
     * One-shot request, consumed by createTemplateResult after a local save succeeds.
     */
    private var deleteLocalTemplate = false
    /**
     * Makes the recommended-template size check in onResume run only once per activity instance.
     */
    private var checkSize: Boolean = false
    /**
     * From the launching intent. "edit_type_template" swaps save and print for the binding button
     * and routes print to a variable template. "edit_type_rfid" routes print through a history
     * save with flag 7.
     */
    private var editType: String? = null
    /**
     * The four menu fragments, assigned in loadData by casting fragmentList entries. Click
     * handlers set up in initView dereference them, so they must not fire before loadData has run.
     */
    private lateinit var mirrorsFragment: AttributeMirrorsFragment
    private lateinit var alignFragment: MenuAlignFragment
    private lateinit var attributeFragment: MenuAttributeFragment
    private lateinit var insertFragment: MenuInsertFragment
    /**
     * -1 until an event arrives. StartEvent sets 0, while TemplateEvent and HistoryEvent copy
     * their own origin. The value is passed on to the preview and upload events.
     */
    private var origin: Int = -1

    /**
     * Maps an element name to its batch data. setTemplateGraphicalList gives every loaded element
     * with a matching name that list as its data source.
     */
    private var batchInfo: Map<String, List<String>>? = null
    /**
     * Print count from TemplateEvent. toPreview uses it unless an element has more than one
     * increment page.
     */
    private var batchCount = 0//批量打印数量

    /**
     * The last Excel source used is kept here between calls, so choosing Excel again reopens the
     * selector instead of the file picker.
     */
    // Excel 数据
    private var excelDataHolder: Map<String, Array<Array<String>>>? = null
    /**
     * Name, previous name, URL, sheet and column of the current Excel source. They are filled from
     * ExcelEvent or ShareExcelEvent, or copied from the Excel data stored on a selected element,
     * and handed to the dialog's updateDataSource.
     */
    private var excelName: String? = null
    private var lastExcelName: String? = null
    private var excelUrl: String? = null
    private var tableName: String? = null
    private var columnName: String? = null
    /**
     * Set by the Excel dialog's add and reset callbacks just before the Excel page opens. When the
     * resulting ExcelEvent finds the dialog still shown, showExcelDataSelector consumes the
     * matching flag.
     */
    private var addNewExcel = false
    private var resetExcel = false
    private var templateData: String? = null
    /**
     * Created in initView and driving llOperationArea's height. changeMenuVisible ignores taps
     * while either is running.
     */
    private lateinit var goneAnimator: ValueAnimator
    private lateinit var visibleAnimator: ValueAnimator

    /**
     * Lazy, so each dialog is built on first use. onDestroy reads isShow on all four, which
     * constructs any not yet used.
     */
    private val excelDataDialog by lazy {
        ExcelDataDialog(this)
    }
    private val exitDialog: ExitDialog by lazy {
        ExitDialog(this)
    }

    private val saveDialog: SaveDialog by lazy {
        SaveDialog(this)
    }
    private val editDialog: EditDialog by lazy {
        EditDialog(this)
    }
    private val elementsDialog: ElementsDialog by lazy {
        ElementsDialog(this)
    }
    private var ocrType = OCR_TYPE_PIC//语音或者照片识别

    /**
     * 背景图片路径
     */
    private var mBackgroundPath: String? = null

    /**
     * initView replaces this with four fragments in the fixed order insert, attribute, align,
     * mirrors. loadData casts by index, so the two orders must stay in step.
     */
    private var fragmentList:List<Fragment> = ArrayList()

    private lateinit var flCanvasRotate: FrameLayout

    /**
     * Koin view model scoped to this activity.
     */
    private val scanCodeVM: ScanCodeViewModel by viewModel()

    /**
     * Carries the panel, the element shown by the attribute menus (selectBaseGraphical), the
     * double-tap flag and showAutoFontMap. dispatchGraph and many modify handlers write to it.
     */
    private val editViewModel: EditViewModel by viewModel()

    private val fontListDialog: FontListDialog by lazy {
        FontListDialog(this)
    }

    /**
     * 对话框
     */
    val kCircleProgressDialog: KCircleProgressDialog by lazy {
        KCircleProgressDialog(this)
    }

    /**
     * 历史记录id
     */
    private var historyId = -1L


    /**
     * Bound in onResume and unbound in onPause, so deviceBinder is null whenever the service is
     * disconnected. The recommended-template observer calls it with ?. to change the paper type.
     */
    private val deviceConnection = object : ServiceConnection {

        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            deviceBinder = iBinder as DeviceService.DeviceBinder
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            deviceBinder = null
        }
    }

    private var deviceBinder: DeviceService.DeviceBinder? = null

    /**
     * Cloud template id. saveCloud fetches and overwrites when it is present, and opens the upload
     * page when it is null.
     */
    private var templateId: String? = null
    /**
     * Fonts with a maximum size, loaded once by the private modifyTextSize and scanned by
     * checkTextSize when it suggests a font. The query sorts by maxSize descending and the list is
     * reversed, giving ascending order.
     */
    private val fonts: MutableList<DbFont> = mutableListOf()

    /**
     * Created in loadData. insertDateTime takes the default time format index from it.
     */
    private lateinit var dateTimeFormatHolder: DateTimeFormatHolder

    /**
     * Built once, on the first tap of the more button, so the checkTemplate preference that
     * decides the extra items is read only at that moment.
     */
    private var editOperationPopup: EditOperationPopup? = null

    private var startEvent: StartEvent? = null

    private var templateEvent: TemplateEvent? = null


    /**
     * The Dagger component supplies the presenter that the rest of the class dereferences with
     * presenter!!.
     */
    override fun initInjection() {
        DaggerEditComponent.builder().activityComponent(mActivityComponent).editModule(EditModule(this))
            .build().inject(this)
    }

    /**
     * Resets per-session preferences, binds views and wires the toolbar, bottom bar, operation
     * bar, layer list, Excel dialog and inset handling. Handlers that touch the menu fragments
     * rely on loadData having assigned them first.
     */
    override fun initView() {
        UniTaskStackManager.extractUniAppContext(intent)
        // Clears flags left by an earlier session. KEY_EDIT_NEED_SAVE means "leaving, finish after
        // a successful save". changeLabelSize gates the consumable-size prompt in the
        // recommended-template observer.
        SPUtils.getInstance().put("KEY_EDIT_NEED_SAVE",false)
        SPUtils.getInstance().put("changeLabelSize",false)
        SPUtils.getInstance().put("lastInchWidth",0f)
        SPUtils.getInstance().put("lastInchHeight",0f)
        saveCloudOneMore = false
        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()
        // Taken away from the screen height when the operation area's height is computed below.
        var statusBarHeight = BarUtils.getStatusBarHeight()
        editType = intent.getStringExtra("edit_type")
        confirmDialog = KConfirmDialog(this)
        mLabelNames = HashMap()
        // The order here fixes the ViewPager2 pages and the index casts in loadData.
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
        // Publishes the panel through the view model so the fragments can reach it.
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
            // A template with no name is shown as a new one in the rename dialog.
            var name = editorPanel.attribute.name
            if (name == null) {
                name = getString(R.string.base_create_new)
            }
            // The rename dialog refuses names containing special characters (listed in the toast)
            // or empty text, and stays open until a valid name is entered.
            editDialog
                .setInputContent(name)
                .setDialogTitle(R.string.edit_hint_input_template_name)
                .setInputHint(R.string.edit_hint_input_template_name)
                .setUnit(R.string.base_empty_text)
                .setTipType(getString(R.string.edit_template_name_cant_be_null))
                .setInputType(InputType.TYPE_CLASS_TEXT, null)
                .setBeforeCompleteListener { text ->
                    if (StringCheckUtils.checkSpecialChar(text)) {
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
                    // Only a name never used in this session marks the panel as changed, so
                    // renaming back to an earlier name does not ask for a save.
                    if (!mLabelNames.containsKey(text)) {
                        editorPanel.isChange = true
                    }
                    mLabelNames[text] = text
                }
            editDialog.showDialog()
        }
        //点击返回
        findViewById<View>(R.id.edit_iv_back).clickWithTrigger {
            // Setting this before onBackPressed lets the exit dialog appear for changed content,
            // and makes a later successful save finish the activity.
            SPUtils.getInstance().put("KEY_EDIT_NEED_SAVE", true)
            onBackPressed()
        }
        //操作
        findViewById<View>(R.id.edit_iv_toolbar_more).clickWithTrigger {
            // The popup and its items are built once and reused on later taps.
            if (editOperationPopup == null) {
                val editOpt: MutableList<EditOperationItem> = ArrayList()
                // "Open" goes to the template page, flagged as coming from the editor, with
                // isProduct set in template edit mode.
                editOpt.add(EditOperationItem(R.string.base_open, {
                    ARouter.getInstance().build("/TemplateModule/consumerActivity")
                        .withBoolean("edit_type", true)
                        .withBoolean("isProduct", editType == "edit_type_template")
                        .navigation()
                }))
                editOpt.add(EditOperationItem(R.string.edit_toolbar_save_local, {
                    saveAsTemplate()
                }))
                // Cloud save needs network. It sets saveCloudOneMore and then calls createTemplate
                // with isLocal false; createTemplateResult then calls saveCloud, which sees the
                // flag and opens the upload page directly.
                editOpt.add(EditOperationItem(R.string.base_template_save_as_cloud, saveCloud@{
                    if (!NetWorkCheckUtils.isNetworkAvailable(this)) {
                        Toaster.showShort(R.string.base_connect_net_exception)
                        return@saveCloud
                    }
                    this.saveCloudOneMore = true
                    presenter!!.createTemplate(tvLabelName.text.toString(), editorPanel, false, true)
                }))
                // Extra history and check items appear only when the checkTemplate preference is
                // on at the moment the popup is built.
                if (SPUtils.getInstance().getBoolean("checkTemplate")) {
                    editOpt.add(EditOperationItem(R.string.save_as_history, {
                        SPUtils.getInstance().put("KEY_EDIT_SAVE_HISTORY", true)
                        // Marks the save as a history save before the presenter writes the panel
                        // to history.
                        presenter!!.createHistory(editorPanel)
                    }))
                    editOpt.add(EditOperationItem(R.string.edit_template_check, {
                        // Reloads the elements saved under historyId and runs the panel's check.
                        // If it passes and haveShowCheckTip is not yet set, a confirmation appears
                        // once, and confirming records that it was shown.
                        if (historyId != -1L) {
                            var baseGraphicList = DatabaseHelper.getFromDB(historyId)
                            editorPanel.setGraphics(baseGraphicList)
                            var checkTemplate=editorPanel.checkTemplate()
                          var isHaveShow=  SPUtils.getInstance().getBoolean("haveShowCheckTip", false)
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
                    // The first tap asks the presenter for help info, and getHelpInfo dispatches
                    // it. Later taps dispatch the cached first banner item directly.
                    if (bannerData == null) {
                        presenter!!.getHelpInfo()
                    } else {
                        val userInfo: UserInfo? = App.userEntity.value
                        BannerDispatchHelper.dispatch(
                            userInfo?.userId,
                            bannerData!!.dataList[0] as BannerData.BannerItem,
                            bannerData!!.name
                        )
                    }
                }))




                editOperationPopup = EditOperationPopup(this, editOpt)
            }
            // Anchored to the tapped more button.
            editOperationPopup!!.showPopupWindow(it)
        }

        //缩放信息点击事件
        findViewById<View>(R.id.edit_fl_toolbar_scale_info).clickWithTrigger {
            // Resets the panel zoom and sets the text to match the reset 1.0 scale.
            editorPanel.resetScale()
            tvScaleInfo.text = "1.0x"
        }

        //画布旋转信息点击事件
        flCanvasRotate.clickWithTrigger {
            // Each tap adds 90 degrees to canvasRotate, with no wrap shown here. The settings are
            // rebuilt with height passed where width goes and width where height goes, so a 40 x
            // 30 label is reset to 30 x 40 by resetLabelSize.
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
            // If the undo stack is empty, the pre-rotation state is saved first so it can be
            // restored. The saveAction after resetLabelSize records the rotated state.
            if (editorPanel.mementos.isEmpty()) {
                editorPanel.saveAction()
            }
            this.resetLabelSize(labelSettingsData)
            editorPanel.saveAction()
            BuriedPointUtils.editMenuCanvasRotation()

        }

        // 设置信息
        findViewById<View>(R.id.edit_tv_bottom_settings).clickWithTrigger {
            // Opens label settings with request code 274. onActivityResult reads the edited
            // LabelSettingsData back and applies it through resetLabelSize. An empty
            // mBackgroundPath is sent as null.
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

                ARouter.getInstance().build("/EditModule/labelSettings")
                    .withParcelable("flag_label_settings_data", labelSettingsData)
                    .withString("flag_cloud_qiniu_token", token)
                    .navigation(this, 274)
            }
        }

        // 打印
        findViewById<View>(R.id.edit_iv_bottom_print).clickWithTrigger (1000){
            // Throttled to one tap per 1000 ms. Without single-print increment data, limit is 1
            // and printing starts at once. With it, the seven-day check decides: below 1, a tip
            // shows whose cancel button prints and whose confirm button only closes the dialog.
            var hasIncrement=editorPanel.havaSinglePrintIncreaseData()
            //7天内没有提示过增量数据打印的问题
            var limit = if (hasIncrement) {
                CheckSevenDayUtils.checkSevenDay("sp_seven_day_increase_tip");
            }else{
                1
            }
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
            // Template edit mode shows this button instead of print, and print() routes that mode
            // to createVariableTemplate.
            print()
        }

        // 保存
        findViewById<View>(R.id.edit_tv_bottom_save).clickWithTrigger {

            // With dataType 1 the save is local (isLocal true) and the older local files are
            // deleted afterwards. Otherwise createTemplate runs with isLocal false, and its result
            // goes on to saveCloud.
            if (dataType == 1) {
                deleteLocalTemplate = true
                presenter!!.createTemplate(tvLabelName.text.toString(), editorPanel, true, true)
            } else {
                presenter!!.createTemplate(tvLabelName.text.toString(), editorPanel, false, true)
            }
        }

        // Template mode shows one centred binding button with guidelines at 23% and 77%. The other
        // modes show save and print with guidelines at 17% and 83%.
        var guideLine1=findViewById<Guideline>(R.id.edit_guideline_1);
        var guideLine2=findViewById<Guideline>(R.id.edit_guideline_2);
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
            // Switches to the insert page, hides the ruler and, when multi-select is on, clears
            // the selection and toggles back to single select through realChoice.
            vpMenu.setCurrentItem(fragmentList.indexOf(insertFragment), false)
            editorPanel.setShowRuler(0)
            editorPanel.refresh()
            if (editorPanel.isMultiSelect
            ) {
                selectAllGraphical(false)
                realChoice()
            }

        }
        //图层
        llOpeLayer.clickWithTrigger {
            // A second tap on a selected layer button closes the panel. Otherwise the button is
            // highlighted and the panel slides in.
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
        // Starts with the multi-choice icon, which matches the single-select state set in
        // loadData.
        tvOpeChoice.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.edit_ope_mult_choice_selector), null, null)
        //锁定
        tvOpeLock.clickWithTrigger {
            realLock()
        }
        //旋转操作
        tvOpeRotate.clickWithTrigger {
            // isFragmentClick is false, so lines and shapes are refused with a toast instead of
            // rotated.
            modifyRotation(RotationRule.rotation(), false)
        }
        //镜像
        tvOpeMirrors.clickWithTrigger {
            vpMenu.setCurrentItem(fragmentList.indexOf(mirrorsFragment), false)
            // Posts the current selection so the mirror page shows its state.
            editViewModel.selectBaseGraphical.postValue(editorPanel.selectGraphical)
        }
        //复制
        tvOpeCopy.clickWithTrigger {
            realCopy()
        }
        //对齐
        tvOpeAlign.clickWithTrigger {
            // Shows the align page with the ruler (mode 1) and tells the page whether everything
            // is selected. A single selection is compared with the scene rectangle to highlight
            // its current horizontal and vertical alignment.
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
            // Multi-select or an empty selection overrides both highlights with the fragment's
            // "other position" value.
            if (editorPanel.isMultiSelect || editorPanel.getSelectGraphical() == null) {
                alignFragment.changeAlignHorizontalAreaItemState("其他位置")
                alignFragment.changeAlignVerticalAreaItemState("其他位置")
            }

        }
        //撤销
        tvOpeUndo.clickWithTrigger {
            // A restored snapshot may carry another label size, so the size text is recomputed
            // from the attribute after each undo.
            editorPanel.actionQuash()
            var oldWidth=editorPanel.getAttribute().width;
            var oldHeight=editorPanel.getAttribute().height;
            setLabelSize(oldWidth,oldHeight)
            BuriedPointUtils.editMenuUndo()

        }
        //重做
        tvOpeRedo.clickWithTrigger {
            // Redo does the same: the size label is refreshed from whatever size the restored
            // snapshot holds.
            editorPanel.actionRecover()
            var oldWidth=editorPanel.getAttribute().width;
            var oldHeight=editorPanel.getAttribute().height;
            setLabelSize(oldWidth,oldHeight)
            BuriedPointUtils.editMenuRedo()
        }
        // Initial enabled state. The OnActionListener set in loadData keeps these in step
        // afterwards.
        tvOpeUndo.isEnabled = editorPanel.canQuash()
        tvOpeRedo.isEnabled = editorPanel.canRecover()
        // With four pages, a limit of 3 keeps every fragment alive from any page. Swiping is
        // disabled so pages change only through code.
        vpMenu.offscreenPageLimit = 3
        vpMenu.isUserInputEnabled = false
        //增量数据表格左边上翻
        findViewById<View>(R.id.edit_ll_increment_page_up).clickWithTrigger{
            // These step the panel's increment preview pages backwards and forwards.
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
        // The height animates between 1 and the full height: 300 ms to show, 400 ms to hide. The
        // floor of 1 keeps the view in layout.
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
        // Toggles the menu and logs the new state. The selected flag is flipped inside
        // changeMenuVisible before it is logged.
        tvTest.clickWithTrigger {
            changeMenuVisible()
            BuriedPointUtils.editMenuOpenOrClose(tvTest.isSelected)
        }
        loadingView.setIndicatorColor(ContextCompat.getColor(this@EditActivity, R.color.BaseColorNew))
        loadingView.indicator = BallSpinFadeLoaderIndicator()
        // Stays visible until a start, template or history event, or setTemplateGraphicalList,
        // hides it.
        loadingView.show()
        var i = AtomicInteger()
        // When a single tile is shown, a tap restores every canvas thumbnail. Otherwise only the
        // tapped tile is kept, captioned as position over total, and becomes the canvas image. For
        // example, tapping the third of four tiles shows "3/4" and sets canvasPos 2.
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

        // Both layer layouts start hidden. The layer button and hideLayer animate slCloseLayout
        // from here on.
        slOpenLayout.visibility = View.INVISIBLE
        slCloseLayout.visibility = View.INVISIBLE
        ClickUtils.applySingleDebouncing(llEditCloseLayer) { hideLayer() }
        // The layer list is bound with BRV. Models are reversed so the top-most element comes
        // first, and each click converts back with size - position - 1: in a list of 5, row 0 is
        // panel index 4.
        rvLayerList.linear().setup {
            addType<EditLayerModel>(R.layout.item_edit_layer)
            // Redraws the panel after every drag step of the default move callback.
            itemTouchHelper = ItemTouchHelper(object : DefaultItemTouchCallback() {
                override fun onDrag(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {
                    super.onDrag(source, target)
                    editorPanel.refresh()
                }
            })
            onCreate {
                // Pressing the drag handle starts a drag at once, with a 10 ms vibration, and
                // consumes every touch event on the handle.
                findView<ImageView>(R.id.ivDrag).setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        dragLayer()
                        itemTouchHelper?.startDrag(this)

                    }
                    return@setOnTouchListener true
                }
                // Deletes the panel element behind this row, using the same reversed index, and
                // then refreshes the menus for whatever the panel now selects.
                findView<ImageView>(R.id.ivDelete).clickWithTrigger {
                    val model = getModel<EditLayerModel>()
                    val position = rvLayerList.mutable.indexOf(model)
                    editorPanel.deleteGraphical(rvLayerList.mutable.size - position - 1)
                    clickGraphical(editorPanel.selectGraphical)

                    // When no rows remain, the layer panel closes and its label is greyed out.
                    if ((_data?.size ?: 0) == 0) {
                        hideLayer()
                        tvOpeLayer.setTextColor(ContextCompat.getColor(this@EditActivity, R.color.edit_ope_disable_text_color))
                        tvOpeLayer.setTag(Unit)
                    }
                }

            }
            // Tapping a row selects the matching panel element through clickItem.
            onClick(R.id.item) {
                val model = getModel<EditLayerModel>()
                val position = rvLayerList.mutable.indexOf(model)
                val action = rvLayerList.mutable.size - position - 1

                editorPanel.clickItem(action)

            }
        }


        // The Excel selector's callbacks: pick a column, add a new file, reset a file, or cancel.
        excelDataDialog.setOnExcelClickListener(object : ExcelDataDialog.OnExcelClickListener {
            override fun onClick(selectExcelName: String, selectSheet: String, selectColumnName: String, columnDataList: List<String>, dataSource: Map<String, Array<Array<String>>>, showFistColumnName: Boolean, sheetIndex: Int, columnIndex: Int) {
                // An empty column undoes the switch to Excel data through resetDataType.
                if (columnDataList.isEmpty()) {
                    resetDataType()
                    Toaster.showShort(getString(R.string.edit_excel_data_is_null))
                    return
                }
                // Needs either a single or a multi selection. Otherwise only a toast is shown.
                if (editorPanel.getSelectGraphical() == null) {
                    if (editorPanel.selectGraphics.isEmpty()) {
                        Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                        return
                    }
                }
                // With several elements selected, the first one is the element shown in the
                // attribute menus.
                if (editorPanel.selectGraphics.size > 1) {
                    editViewModel.isDoubleTap.value = false
                    editViewModel.selectBaseGraphical.postValue(editorPanel.selectGraphics[0])
                } else {
                    editViewModel.isDoubleTap.value = false
                    editViewModel.selectBaseGraphical.postValue(editorPanel.selectGraphical)
                }
                // Writes the Excel source onto the selection, then refreshes the attribute menus.
                setIncrementDataSource(selectExcelName,selectSheet,selectColumnName,columnDataList,dataSource,showFistColumnName,sheetIndex,columnIndex);
                dispatchGraph(editorPanel.selectGraphical, false)
            }

            // The flag makes the ExcelEvent that comes back add the file as a new source in the
            // still-open dialog.
            override fun onAddNewExcel(){
                addNewExcel=true;
                ARouter.getInstance().build("/EditModule/excelAndroidRView").navigation();
            }

            // Remembers which source is being replaced so showExcelDataSelector can swap it for
            // the returned file.
            override fun onReset(excelName: String) {
                lastExcelName=excelName
                resetExcel=true;
                ARouter.getInstance().build("/EditModule/excelAndroidRView").navigation();
            }

            // Cancelling falls back to the element's previous data type.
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


    // Toggles the menu; ignored while either animation is still running
    private fun changeMenuVisible(){
        if (visibleAnimator.isRunning || goneAnimator.isRunning){
            return
        }
        // Selected means collapsed, so a selected toggle expands and an unselected one collapses.
        // The flag is flipped after the animation starts.
        if (tvTest.isSelected){
            visibleAnimator.start()

        }else{
            goneAnimator.start()

        }
        tvTest.isSelected = !tvTest.isSelected
    }

    // Only brings the menu back if it is currently hidden
    private fun showMenuVisible(){
        if (visibleAnimator.isRunning || goneAnimator.isRunning){
            return
        }
        // Only a collapsed menu is expanded, and the toggle flag is cleared with it. An open menu
        // is left as it is.
        if (tvTest.isSelected){
            visibleAnimator.start()
            tvTest.isSelected = !tvTest.isSelected
        }
    }

    /**
     * Slides the panel out and restores the layer button's default drawable, text colour and
     * selected flags.
     */
    private fun hideLayer(){
        AnimationHelper.hideViewAnimationRightToLeft(slCloseLayout)
        ivOpeLayer!!.background = ContextCompat.getDrawable(this, R.drawable.edit_ope_layout_selector)
        tvOpeLayer!!.setTextColor(ContextCompat.getColor(this, R.color.edit_ope_text_color))
        llOpeLayer.isSelected = false
        tvOpeLayer.isSelected = false
    }


    private fun dragLayer(){
        // Short haptic feedback when a layer drag starts.
        VibrateUtils.vibrate(10)
    }

    /**
     * * 标签编辑
     */
    override fun loadData() {
        //菜单页对应的Fragment
        insertFragment = fragmentList[0] as MenuInsertFragment
        // The casts depend on the order fixed in initView: insert, attribute, align, mirrors.
        attributeFragment = fragmentList[1] as MenuAttributeFragment
        alignFragment = fragmentList[2] as MenuAlignFragment
        mirrorsFragment = fragmentList[3] as AttributeMirrorsFragment
        //设置默认选中的模式
        tvOpeChoice.isSelected = true
        //默认单选状态
        editorPanel.changeStatusToSingleSelect()

        //当前模板对应的时间数据
        dateTimeFormatHolder = DateTimeFormatHolder()

        // Hands out the instances held in fragmentList, so the pages are the same objects the
        // activity calls directly.
        vpMenu.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragmentList.size

            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }

        //设置编辑状态改变
        editorPanel.setOnGraphicalChanged(object : EditorPanel.OnGraphicalChanged {
            // In single select (status 1) the align page shows single mode and the attribute menus
            // follow the new element. In multi-select, three or more elements switch align to
            // multi mode, an empty selection returns to the insert page, and a panel with one
            // element or fewer drops back to single select. In every case the buttons, lock,
            // choice and layer list are refreshed.
            override fun onSelectSwitch(graphical: BaseGraphical?) {
                if (1 == editorPanel.status) {
                    alignFragment.showSingleMode()
                    clickGraphical(graphical)
                } else {
                    val selectGraphics = editorPanel.selectGraphics
                    if (selectGraphics.size <= 2) {
                        alignFragment.showSingleMode()
                    } else {
                        alignFragment.showMultiMode()
                    }

                    alignFragment.changeSelectAllText(editorPanel.isSelectAll)
                    //未选中任何元素
                    if (selectGraphics.isEmpty()) {
                        //插入菜单
                        vpMenu.setCurrentItem(fragmentList.indexOf(insertFragment), false)
                        //取消标尺
                        editorPanel.setShowRuler(0)
                    }
                    clickGraphical(graphical)

                    //1个元素时不选
                    if (editorPanel.graphics.size <= 1) {
                        editorPanel.changeStatusToSingleSelect()
                    }
                }
                //菜单状态切换
                changeMenuState()

                checkLock()

                checkChoice()

                refreshLayerList()
            }

            // A non-empty message means an edit pushed the element out of bounds. The element
            // returns to the state it cached in buildCache and the menus are refreshed.
            override fun onSelectionChange(graphical: BaseGraphical?, msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    //恢复之前的属性
                    graphical?.restoreByCache()
                    Toaster.showShort(getString(R.string.edit_element_reach_bound))
                    //按照一次手动为点击类型
                    dispatchGraph(graphical, false)
                }
            }

            // Action 5 on text forces auto font size and line wrap unless auto size was set
            // already. The element's id is stored as false in showAutoFontMap, which later makes a
            // manual size change in modifyTextSize show a tip.
            override fun onSelectionAction(graphical: BaseGraphical?, action: Int) {
                if (action == 5 && graphical != null) {
                    if (graphical is GraphicalText) {
                        if (!graphical.isInitAutoFontSize && !graphical.isAutoFontSize) {
                            //这里是强制设置自动调整字体大小和自动换行！
                            graphical.isAutoFontSize = true
                            graphical.setAutoLine(true)
                        }

                        // Copies the map before writing so the view model receives a new instance.
                        val newMap =
                            editViewModel.showAutoFontMap.value?.toMutableMap() ?: mutableMapOf()
                        newMap[graphical.id.toString()] = false
                        editViewModel.showAutoFontMap.value = newMap
                    }

                    //按照一次手动为点击类型
                    dispatchGraph(graphical, false)
                }
            }

        })

        // Selecting a table cell opens the attribute page (unless multi-select is on) and shows
        // the table in the menus.
        editorPanel.setOnTableCellChanged(object : EditorPanel.OnTableCellChanged {
            override fun onSelectCell(cell: Cell) {
                //未多选,选择时设置默认为属性、取消标尺
                if (!editorPanel.isMultiSelect) {
                    vpMenu.setCurrentItem(fragmentList.indexOf(attributeFragment), false)
                    editorPanel.setShowRuler(0)
                }

                dispatchGraph(editorPanel.selectGraphical, false)
            }

            // A double-click on a cell with an Excel data type changes the page but does not open
            // the edit menu.
            override fun onCellDoubleClick(cell: Cell) {
                //未多选,选择时设置默认为属性、取消标尺
                if (!editorPanel.isMultiSelect) {
                    vpMenu.setCurrentItem(fragmentList.indexOf(attributeFragment), false)
                    editorPanel.setShowRuler(0)
                }

                //excel数据源不处理
                if (cell.dataType == BaseIncrementalGraphical.DATA_TYPE_EXCEL) {
                    return
                }


                dispatchGraph(editorPanel.selectGraphical, true)
            }

        })

        // A double-click opens the editing menu, except for elements fed by Excel or bound to
        // another element, whose data is fixed there.
        editorPanel.setOnItemDoubleClick { graphical ->
            //excel数据源禁止更改
            if (graphical is BaseIncrementalGraphical && graphical.dataType == BaseIncrementalGraphical.DATA_TYPE_EXCEL) {
                Toaster.showShort(this@EditActivity.getString(R.string.edit_excel_can_not_change_tip))
                return@setOnItemDoubleClick
            }
            //打印页面数据源禁止更改数据源
            if (graphical is BaseIncrementalGraphical && graphical.dataType == BaseIncrementalGraphical.DATA_TYPE_ELEMENT) {
                Toaster.showShort(this@EditActivity.getString(R.string.edit_element_value_data_source_tip))

                return@setOnItemDoubleClick
            }

            dispatchGraph(graphical, true)
        }

        // 按下元素的时间点
        val timeCount = longArrayOf(0)
        // The single-element array is a mutable holder for the press time that the listener
        // shares.
        editorPanel.setLockChangeListener(LockChangeListener(timeCount, this))

        // Each undo-stack change updates the undo and redo buttons.
        editorPanel.setOnActionListener(object : EditorPanel.OnActionListener {
            override fun actionClear() {
            }

            override fun actionQuash() {
                tvOpeUndo.isEnabled = editorPanel.canQuash()
                tvOpeRedo.isEnabled = editorPanel.canRecover()
            }

            override fun actionRecover() {
                tvOpeUndo.isEnabled = editorPanel.canQuash()
                tvOpeRedo.isEnabled = editorPanel.canRecover()
            }

            override fun saveAction() {
                tvOpeUndo.isEnabled = editorPanel.canQuash()
                tvOpeRedo.isEnabled = editorPanel.canRecover()
            }
        })

        //标签展示画布缩放、移动监听
        editorPanel.setOnSceneChangeListener(object : EditorPanel.OnSceneChangeListener {
            override fun onSceneTranslate(scene: Scene) {

            }

            // Zoom is the current scene width over the original one. For example, 300 / 200 is
            // shown as "1.5x".
            override fun onSceneScale(scene: Scene) {
                val current = scene.currentRect
                val original = scene.originRect
                //缩放比例
                val coefficient =
                    current.width() / original.width()
                tvScaleInfo.text = String.format(Locale.getDefault(), "%.1fx", coefficient)
            }
        })

        // -1 means unknown, 1 shown and 0 hidden. A repeat of the current state is ignored.
        // Showing the ruler after it was hidden, with at least one element, closes an open layer
        // panel.
        var curRulerState = -1
        editorPanel.setOnRulerStateChangeListener { show ->
            val graphicalSize = editorPanel.graphics.size
            if (curRulerState != -1) {
                //已经是可见了，再次显示不关闭
                if (curRulerState == 1 && show) {
                    return@setOnRulerStateChangeListener
                    //已经隐藏了，再次隐藏不开启
                } else if (curRulerState == 0 && !show) {
                    return@setOnRulerStateChangeListener
                }
            }

            //点击元素、关闭标尺，隐藏编辑框
            if (show && graphicalSize >= 1) {
                if (0 == curRulerState) {
                    if (slCloseLayout.isVisible) {
                        //隐藏
                        hideLayer()
                    }
                }
            }
            curRulerState = if (show) {
                1
            } else {
                0
            }
        }

        // Saving from the exit dialog runs the cloud-first save path (isLocal false). Giving up
        // finishes the activity without saving.
        exitDialog.setOnExitOperationListener(object : ExitDialog.OnExitOperationListener {
            override fun onSave() {
                loadingView.show()
                val name = tvLabelName.text.toString()
                presenter!!.createTemplate(name, editorPanel, false, true)
            }

            override fun onGiveUp() {
                finish()
            }
        })

        // Login goes to the login page and hides any loading dialog. "Save as local" saves to
        // files.
        saveDialog.setOnLoginOperationListener(object : SaveDialog.OnLoginOperationListener {
            override fun onLogin() {
                if (mLoadingDialog.isShow) {
                    hideLoading()
                }
                ARouter.getInstance().build("/UserModel/accountFastLogin")
                    .navigation()
            }

            override fun onSaveAsLocal() {
                val name = tvLabelName.text.toString()
                //判断本地相同名称的模板是否存在
                if (checkLocalTemplate(name) && mLabelNames.size > 1) {
                    ActivityUtils.showConfirm(
                        this@EditActivity,
                        getString(R.string.base_tip),
                        getString(R.string.edit_local_have_the_same_template_name_tip),
                        getString(R.string.base_cancel),
                        getString(R.string.base_cover)
                    ) {
                        presenter!!.createTemplate(name, editorPanel, true, true)
                        deleteLocalTemplate = true
                    }
                } else {
                    presenter!!.createTemplate(name, editorPanel, true, true)
                    deleteLocalTemplate = true
                }
            }

            override fun onCancel() {
                hideLoading()
            }
        })

        // Sticky, so the latest recommended template is delivered again after registration, but it
        // is acted on only once isInit is set. It updates the device paper type and builds
        // settings from the template, using its thumbnail when there is no thumbnail group.
        App.recommendTemplate.observeSticky(this, { template ->
            if (template != null && isInit) {
                deviceBinder?.changePaperType(template)
                val data = LabelSettingsData(
                    template.cName,
                    template.sizeWidth.toFloat(),
                    template.sizeHeight.toFloat(),
                    null,
                    editorPanel.attribute.imageType,
                    editorPanel.attribute.isPrintBackground,
                    if (template.thumbnailGroup.isNullOrEmpty()) {
                        // Needs a thumbnail whenever thumbnailGroup is null or empty.
                        mutableListOf(template.thumbnail!!)
                    } else {
                        template.thumbnailGroup
                    },
                    editorPanel.attribute.labelType,
                    editorPanel.attribute.shapeType,
                    editorPanel.attribute.columnCount,
                    editorPanel.attribute.columnPadding,
                    editorPanel.attribute.canvasRotate
                )
                // changeLabelSize asks before resizing. changePrintLabelSize resizes at once, with
                // a column count of 0 treated as 1, and then clears its flag.
                if (SPUtils.getInstance().getBoolean("changeLabelSize")) {
                    checkRfidTemplateSize(
                        template,
                        data,
                        R.string.base_new_consumables_detected,
                        R.string.base_currunt_rfid_model_change_tip
                    )
                } else if (SPUtils.getInstance().getBoolean("changePrintLabelSize")) {
                    editorPanel.attribute.labelType = 1
                    data.columnCount = if (template.columnsNum > 0) {
                        template.columnsNum
                    } else {
                        1
                    }
                    data.columnPadding = template.columnsGap
                    data.shapeType = template.getShapeType()
                    resetLabelSize(data)
                    SPUtils.getInstance().put("changePrintLabelSize", false)
                }
            }
        })

        // A change of unit only reformats the size text. The stored millimetre values are not
        // touched.
        App.unitPos.observeSticky(this, {
            val attribute = editorPanel.attribute
            //更新单位
            setLabelSize(attribute.width, attribute.height)
        })

        // The chosen font is applied to the selection through setFontName.
        fontListDialog.setOnSelectFontListener { fontName ->
            setFontName(fontName)
        }

        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }


    /**
     * Resolves a typeface for fontName. A file in the font directory is loaded from that file, and
     * a missing file gives Typeface.DEFAULT. If loading throws, or the name equals the
     * default-font string, the bundled default font asset is used. The result is then applied to
     * the selection.
     */
    fun setFontName(fontName: String) {
        var font = AppUtils.getRootFilesDir("font").absolutePath + File.separator + fontName
        var defaultTypeface = try {
            if (File(font).exists()) Typeface.createFromFile(font) else Typeface.DEFAULT
        } catch (e: Exception) {
            Typeface.createFromAsset(
                assets,
                "flutter_assets/assets/fonts/alibabapuhuiti.ttf"
            )
        }
        modifyTextTypeface(
            fontName, if (getString(R.string.provide_font_default_albb_pht) == fontName) {
            Typeface.createFromAsset(
                assets,
                "flutter_assets/assets/fonts/alibabapuhuiti.ttf"
            )
        } else {
            defaultTypeface
        }
        )

        // Refreshes the attribute menus so they show the new font.
        dispatchGraph(editorPanel.selectGraphical, false)
    }



    /**
     * Syncs the operation bar with the panel: choice needs more than one element, layer needs at
     * least one, and rotate and mirror also need the panel to allow them.
     */
    fun changeMenuState() {
        tvOpeDelete.isEnabled = editorPanel.hasSelect()
        tvOpeChoice.isEnabled = editorPanel.graphics.size > 1
        llOpeLayer.isEnabled = editorPanel.graphics.isNotEmpty()
        tvOpeLayer.isEnabled = editorPanel.graphics.isNotEmpty()
        if (editorPanel.graphics.isEmpty()) {
            llOpeLayer.isSelected = false
            tvOpeLayer.isSelected = false
            ivOpeLayer.background =
                ContextCompat.getDrawable(this, R.drawable.edit_ope_layout_selector)
            tvOpeLayer.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.edit_ope_disable_text_color
                )
            )
            // Only the icon is dimmed here, and llOpeLayer's alpha is restored only in the else
            // branch.
            ivOpeLayer.alpha = 0.5f
        } else {
            llOpeLayer.alpha = 1F
            ivOpeLayer.alpha = 1F
            if (tvOpeLayer.isSelected) {
                tvOpeLayer.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.BaseColorNew
                    )
                )
            } else {
                tvOpeLayer.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.BaseColorNewDefault
                    )
                )
            }
        }
        tvOpeLock.isEnabled = editorPanel.hasSelect()
        tvOpeRotate.isEnabled = editorPanel.hasSelect() && editorPanel.canRotate()
        tvOpeMirrors.isEnabled = editorPanel.hasSelect() && editorPanel.canMirror()
        tvOpeAlign.isEnabled = editorPanel.hasSelect()
        tvOpeCopy.isEnabled = editorPanel.hasSelect()
        tvOpeUndo.isEnabled = editorPanel.canQuash()
        tvOpeRedo.isEnabled = editorPanel.canRecover()
    }

    /**
     * Fetches OCR and cloud tokens when online, binds DeviceService again (onPause unbinds it),
     * and checks once whether the current recommended template matches the label size.
     */
    override fun onResume() {
        super.onResume()
        if (NetWorkCheckUtils.isNetworkAvailable(App.CONTEXT)) {
            initAccessToken()
            getCloudToken()
        }
        bindService(
            Intent(this, DeviceService::class.java), deviceConnection,
            Context.BIND_AUTO_CREATE
        )
        App.recommendTemplate.value?.let {
            // This return leaves onResume itself, after the binding above.
            if (checkSize) {
                return
            }
            checkRfidTemplateSize(
                it, LabelSettingsData(
                    it.cName,
                    it.sizeWidth.toFloat(),
                    it.sizeHeight.toFloat(),
                    null,
                    editorPanel.attribute.imageType,
                    editorPanel.attribute.isPrintBackground,
                    if (it.thumbnailGroup?.isEmpty() == false) it.thumbnailGroup else mutableListOf(
                        it.thumbnail!!
                    ),
                    editorPanel.attribute.labelType,
                    editorPanel.attribute.shapeType,
                    editorPanel.attribute.columnCount,
                    editorPanel.attribute.columnPadding,
                    editorPanel.attribute.canvasRotate
                ), R.string.base_tip, R.string.base_size_not_match_tip
            )
            // Set after the first check so later resumes skip it.
            checkSize = true
        }
    }

    private fun checkRfidTemplateSize(
        data: RecommendTemplate,
        settingData: LabelSettingsData,
        tipTitle: Int, tip: Int
    ) {
        // Nothing happens when TemplateHelper finds the sizes equal.
        val result = TemplateHelper.instance.theSameSize(data, editorPanel)
        if (result) {
            return
        }
        // A non-dismissable tip. Confirm sets label type 1, copies columns (0 counts as 1), gap
        // and shape, and resizes. Both buttons clear changeLabelSize so the prompt does not come
        // back.
        GTipDialog(this)
            .tipTitle(tipTitle).tipMsg(tip)
            .canceledOnTouchOutside(false).confirmText(R.string.base_confirm)
            .confirmClick {
                it.dismiss()
                editorPanel.attribute.labelType = 1
                settingData.columnCount = if (data.columnsNum > 0) data.columnsNum else 1
                settingData.columnPadding = data.columnsGap
                settingData.shapeType = data.getShapeType()
                resetLabelSize(settingData)
                SPUtils.getInstance().put("changeLabelSize", false)
            }.cancelText(R.string.base_cancel)
            .cancelClick {
                SPUtils.getInstance().put("changeLabelSize", false)
                true
            }
            .show()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the bindService in onResume.
        unbindService(deviceConnection)
    }

    private fun showInsertGuide() {
        // Shown once, while EditorPrefs says it is unseen, and posted so llInsert has been laid
        // out first.
        if (!EditorPrefs.getEditInsertGuideStatus2()) {
            llInsert.post {
                GuideUtils.showEditInsertGuide2(
                    this,
                    llInsert,
                    R.layout.guide_edit_opt_tip_2,
                    object : GuideUtils.OnGuideListener {}
                )
            }
        }
    }
    private fun initAccessToken() {
        scope {
            try {
                // The adapter may be null, in which case nothing is requested. The listener stores
                // whether a token was had under "havaOcrToken".
                OcrAdapterFactory.getAdapter()?.getAccessToken(applicationContext, InitAccessTokenListener())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Edit Activity
     * Function: 1) Load data from the previous page, such as a blank label or a template label
     * 2) Used to edit template labels
     */
    /**
     * Flag 2 goes back, 4 opens the template view, and 6 and 7 (an RFID label) open the preview.
     * Any other value does nothing.
     */
    private fun dispatchHistoryResult() {
        // The flag is set by print() or read after a history save. Values other than 2, 4, 6 and
        // 7, including the initial 0, do nothing.
        if (2 == historyResultFlag) {
            onBackPressedDispatcher.onBackPressed()
        } else if (4 == historyResultFlag) {
            toTemplateView()
        } else if (6 == historyResultFlag || 7 == historyResultFlag) {
            toPreview()
        }
    }

    /**
     * Applies a label attribute. It sets name and size text, hands the attribute to the panel,
     * styles the rulers, and initialises the unit, position, text-size and line-width rules from
     * the millimetre size and the panel's pixel width. It then shows the first canvas image. The
     * attribute must be set before the rules read widthInPx.
     */
    private fun initEditData(tagAttribute: TagAttribute) {
        tvLabelName.text = tagAttribute.name
        // Records the loaded name so a later rename back to it does not count as a change.
        mLabelNames[tagAttribute.name] = tagAttribute.name
        val width = tagAttribute.width
        val height = tagAttribute.height
        editorPanel.setAttribute(tagAttribute)
        setLabelSize(width, height)
        initRuler()
        editorPanel.setShowBackground(tagAttribute.isShowBackground)
        val iPrintProvider =
            ARouter.getInstance().navigation(IPrintProvider::class.java)
        val printerDpi = iPrintProvider.printerDpi
        UnitHelper.init(tagAttribute.width, editorPanel.widthInPx)
        PositionRule.init(tagAttribute.width, tagAttribute.height)
        TextSizeRule.init(editorPanel.widthInPx)
        LineThicknessRule.init(tagAttribute.width, tagAttribute.height)
        // Printer dots per panel pixel: dpi x width mm / (25.4 x panel px). For example, 203 dpi,
        // 50 mm and 800 px give 203 x 50 / (25.4 x 800) ≈ 0.4995.
        Information.setPrinterRatioDeviceInPX(printerDpi * tagAttribute.width / (25.4f * editorPanel.widthInPx))
        val canvasList = tagAttribute.canvasList
        // Only the first canvas URL gets a tile, captioned "1/n". The strip is visible only when
        // there is more than one image, and tapping the tile expands it.
        if (canvasList != null && canvasList.isNotEmpty()) {
            var sourceUrl = canvasList.subList(0, 1)
            setCanvasUrls(sourceUrl)
            val floatLayout = qmuiFloatLayout.getChildAt(0)
            val textView =
                floatLayout.findViewById<TextView>(R.id.tv_edit_item_canvas_text)
            textView.text = "1/" + editorPanel.attribute.canvasList.size
            editorPanel.attribute.canvasPos = 0
            editorPanel.setCanvasImage()
            if (canvasList.size > 1) {
                qmuiFloatLayout.visibility = View.VISIBLE
            } else {
                qmuiFloatLayout.visibility = View.GONE
            }
        } else {
            qmuiFloatLayout.visibility = View.GONE
        }
    }

    /**
     * Formats "width unit X height unit" plus a column note when columnCount > 1. In inch mode,
     * millimetres are converted and trailing zeros removed, so 25.4 x 50.8 mm shows as 1 and 2
     * inches. Otherwise rounded millimetres are shown.
     */
    private fun setLabelSize(width: Float, height: Float) {
        val columnCount = editorPanel.attribute.columnCount
        val columnStr =
            if (columnCount > 1) " ," + columnCount + getString(R.string.base_column, "") else ""
        if (App.isInchUnit()) { // Inch
            tvLabelSize.text = StringUtils.builder(
                UnitConvertUtils.convertMmToInch(width)
                    .removeZeros(), getString(R.string.base_units_inch_abb),
                "X", UnitConvertUtils.convertMmToInch(height)
                    .removeZeros(), getString(R.string.base_units_inch_abb),
                columnStr
            )
        } else {
            tvLabelSize.text = StringUtils.builder(
                UnitConvertUtils.round("" + width),
                getString(R.string.base_units_mm), "X", UnitConvertUtils.round("" + height),
                getString(R.string.base_units_mm), columnStr
            )
        }
    }

    /**
     * Both rulers get the same line colour and an 8sp label size. The print-orientation handler
     * calls this again.
     */
    private fun initRuler() {
        editorPanel.leftRuler.setColorLine(Color.parseColor("#CDD1DC"))
        editorPanel.topRuler.setColorLine(Color.parseColor("#CDD1DC"))
        editorPanel.leftRuler.setTextSize(ConvertUtils.sp2px(8f).toFloat())
        editorPanel.topRuler.setTextSize(ConvertUtils.sp2px(8f).toFloat())
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStartDataReceive(data: StartEvent) {
        startEvent = data
        origin = 0
        // Remove the sticky event so it is not delivered again
        EventBus.getDefault().removeStickyEvent(data)
        initEditData(data.tagAttribute)
        loadingView!!.hide()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTemplateReceive(data: TemplateEvent) {
        templateEvent = data
        origin = data.origin
        App.templateOpen!!.value?.origin = data.origin
        // Remove the sticky event so it is not delivered again
        EventBus.getDefault().removeStickyEvent(data)
        batchInfo = data.batchInfo
        batchCount = data.batchCount
        if (data.templateId != null) templateId = data.templateId
        dataType = data.dataType
        templateData = data.templateData
        uniAppData = data.uniAppData
        if (1 != data.from) {
            loadingView!!.hide()
            return
        }
        // Clears the background, content and undo history before the new template loads, so
        // nothing from a previous label survives.
        editorPanel.setBackgroundImage(null)
        editorPanel.clearContent()
        editorPanel.clearAction()
        editorPanel.refresh()
        if (data.tagAttribute != null) initEditData(data.tagAttribute!!)
        // Convert the template's label data
        presenter!!.templateDataConvert(data.prtLabel)
        if (!TextUtils.isEmpty(data.background) && data.background != null) {
            presenter!!.templateBgConvert(data.background)
        }
        loadingView!!.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: FinishEvent) {// Go back when one of the data binding pages finishes
        // Either binding page finishing also closes the editor.
        if (StringUtils.equals(
                event.tag,
                "/TemplateModule/dataBindingNativeActivity"
            )
            || StringUtils.equals(
                event.tag,
                "/TemplateModule/dataBindingActivity"
            )
        ) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scanContentResult(scanEvent: ScanDataInputEvent) {
        // Only incremental elements take scanned text, and empty scans are ignored.
        if (editorPanel.getSelectGraphical() is BaseIncrementalGraphical) {
            if (!TextUtils.isEmpty(scanEvent.content)) {
                (editorPanel.selectGraphical as BaseIncrementalGraphical).setContent(scanEvent.content)
                this.editViewModel.isDoubleTap.value = false
                this.editViewModel.selectBaseGraphical.postValue(editorPanel.selectGraphical)
            }
        }
    }

    /**
     * After OCR text recognition data is returned, insert text/barcode/QR code by category
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun insertByOcrResult(event: OcrResultEvent) {
        // 1 inserts wrapped text, 4 a barcode and 5 a QR code, each holding the recognised text.
        // Any other type inserts nothing.
        when (event.graphicalType) {
            1 -> {
                val graphicalText = GraphicalText(this).apply {
                    moveTo(PositionRule.getStartXInPx(), PositionRule.getStartYInPx())
                    textSize = TextSizeRule.defaultSizeInPx()
                    content = event.result
                    isAutoLine = true
                    // Text wider than the space right of the start position is shrunk to that
                    // space minus 10 px.
                    if (width > editorPanel.width - PositionRule.getStartXInPx()) {
                        width = editorPanel.width - PositionRule.getStartXInPx() - 10
                    }
                    fontFamily = getString(R.string.base_system_font)
                }
                insertGraphical(graphicalText)
                // Buried point statistics
                BuriedPointUtils.editInsertText()
            }

            4 -> {
                val graphicalBarcode = GraphicalBarcode(
                    this,
                    PositionRule.getStartXInPx(),
                    PositionRule.getStartYInPx(),
                    PositionRule.getBarCodeWidth(),
                    PositionRule.getBarCodeHeight()
                ).apply {
                    codeType = 8
                    content = event.result
                }
                insertGraphical(graphicalBarcode)
                // Buried point statistics
                BuriedPointUtils.editInsertBarcode()
                editorPanel.refresh()
            }

            5 -> {
                val graphicalQr = GraphicalQRCode(
                    this,
                    PositionRule.getStartXInPx(),
                    PositionRule.getStartYInPx(),
                    PositionRule.getQrCodeWidth(),
                    PositionRule.getQrCodeWidth()
                ).apply {
                    codeType = 10
                    content = event.result
                    minCodeHeight = UnitHelper.mm2pxFloat(4f)
                }
                insertGraphical(graphicalQr)
                // Buried point statistics
                BuriedPointUtils.editInsertQrcode()
            }
        }
    }

  /**
   * 编辑画面
   */
  /**
   * 已登录且尚未取得令牌时，请求云端令牌
   */
  private fun getCloudToken() {
    // Runs only for a logged-in user without a token, on the IO dispatcher. The token is read from
    // the nested data.data of the response.
    if (App.userEntity.value != null && token == null) {
      scope(Dispatchers.IO) {
        val map = BusinessRequestMap.create("bucket" to "hm-hprt")
        val response = Post<String>("/api/tem.app_shared/getToken") {
          json(map)
        }.await()
        token = GsonUtils.fromJson(response, GetTokenResponse::class.java).data.data
      }
    }
  }

  /**
   * Receives the presenter's converted template elements. Elements named in batchInfo get their
   * batch list first. Then the panel takes the list, sets data sources and records a baseline undo
   * step. setChange(false) comes last so the load itself does not count as an unsaved edit.
   */
  override fun setTemplateGraphicalList(graphicalList: List<BaseGraphical>) {
    // 为批量数据中同名的元素设置递增数据源
    if (batchInfo != null) {
      for (graphical in graphicalList) {
        if (!TextUtils.isEmpty(graphical.name)) {
          if (batchInfo!!.containsKey(graphical.name)) {
            setIncrementDataSource(graphical, batchInfo!![graphical.name])
          }
        }
      }
    }
    editorPanel.setGraphics(graphicalList)
    editorPanel.setAllDataSource()
    editorPanel.refresh()
    editorPanel.saveAction(false)
    tvOpeChoice.isEnabled = editorPanel.graphics.size > 1
    loadingView.hide()
    refreshLayerList()
    changeMenuState()
    editorPanel.setChange(false)
  }

  /**
   * 刷新图层列表，顶层元素在前
   */
  private fun refreshLayerList() {
    // Example: panel elements [A, B, C] become rows [C, B, A], so the top-most element is listed
    // first.
    val list = editorPanel.graphics.mapIndexed { _, graphical ->
      EditLayerModel(graphical!!)
    }.toMutableList()
    list.reverse()
    rvLayerList.models = list
  }

  /**
   * A local save toasts, records recent use, deletes older local files if asked, and finishes when
   * the user was leaving. A cloud request continues in saveCloud.
   */
  override fun createTemplateResult(isLocal: Boolean) {
    if (isLocal) {
      Toaster.showShort(getString(R.string.edit_save_as_template_success))
      editorPanel.setChange(false)
      saveLocalTemplateUseInfo()
      if (deleteLocalTemplate) {
        deleteLocalTemplateData()
        deleteLocalTemplate = false
      }
      hideLoading()
      EventBus.getDefault().post(CreateHistoryEvent())
      if (SPUtils.getInstance().getBoolean("KEY_EDIT_NEED_SAVE", false)) {
        SPUtils.getInstance().put("KEY_EDIT_NEED_SAVE", false)
        finish()
      }
      return
    }
    saveCloud()
  }

  /**
   * 保存最近使用的本地模板记录
   */
  private fun saveLocalTemplateUseInfo() {
    // Replaces any recent-use rows with this name and datatype 1, then inserts a fresh one. For
    // name Foo: image path <root>/template/local/image/Foo, file path
    // <root>/template/local/file/Foo.tprt, switched to .tprts when the .tprt file is missing.
    val list = LitePal.where("name = ? and datatype=?", editorPanel.attribute.name, "1")
      .find(RecentlyUseInfo::class.java)
    if (!list.isNullOrEmpty()) {
      LitePal.deleteAll(RecentlyUseInfo::class.java, "name = ? and datatype=?", editorPanel.attribute.name, "1")
    }
    val info = RecentlyUseInfo()
    info.name = editorPanel.attribute.name
    info.dataType = 1
    val rootFilesDir = AppUtils.getRootFilesDir("template/local/image")
    val imagePath = rootFilesDir.absolutePath + File.separator + editorPanel.attribute.name
    var filePath = imagePath.replace("template/local/image", "template/local/file") + ".tprt"
    if (!File(filePath).exists()) {
      filePath = filePath.replace(".tprt", ".tprts")
    }
    try {
      info.imageUrl = imagePath
      info.url = filePath
      if (!TextUtils.isEmpty(imagePath)) {
        // Keeps the last path segment, so ".../image/Foo" stores "Foo" and ".../file/Foo.tprt"
        // stores "Foo.tprt".
        val parts = imagePath.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        info.localImageUrl = parts[parts.size - 1]
      }
      if (!TextUtils.isEmpty(filePath)) {
        val parts = filePath.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        info.localUrl = parts[parts.size - 1]
      }
      info.updateTime = System.currentTimeMillis()
      info.data = null
      info.width = editorPanel.attribute.width
      info.height = editorPanel.attribute.height
      info.templateId = templateId
      info.tDataType = editorPanel.dataType
      if (info.save()) {
        LogUtils.e("最近使用保存成功")
      } else {
        LogUtils.e("最近使用保存失败")
      }
    } catch (e: Exception) {
      // A failure is written to a local log file rather than rethrown.
      ImageUtils.saveLogToLocalFile(this, "filepath->$filePath error:${e.message}")
    }
  }

  private fun deleteLocalTemplateData() {
    // Removes the current name so that only the older names' local files are deleted.
    // deleteLocalTemplateResult then resets the map to the current name.
    val labelName = tvLabelName.text.toString()
    mLabelNames.remove(labelName)
    getPresenter()!!.deleteLocalTemplates(mLabelNames)
  }

  override fun createHistoryResult(result: Boolean) {
    // On success the unsaved flag is cleared and the step chosen by historyResultFlag runs, for
    // example the RFID preview for flag 7.
    if (result) {
      editorPanel.setChange(false)
      dispatchHistoryResult()
      EventBus.getDefault().post(CreateHistoryEvent())
      Toaster.showShort(getString(R.string.edit_save_as_history_success))
    } else {
      Toaster.showShort(getString(R.string.edit_save_as_history_fail))
    }
  }

  override fun toBindingData(prtLabel: PrtLabel) {
    // The sticky event is posted before navigating so the binding page finds it when it starts.
    // The route depends on the PDA and product-limit checks.
    val event = DataBindingEvent()
    event.imgPath = editorPanel.attribute.previewImagePath
    event.prtLabel = prtLabel
    event.templateId = this.templateId
    EventBus.getDefault().postSticky(event)
    ARouter.getInstance()
      .build(
        if (!App.isPda() && !App.productLimitShow()) "/TemplateModule/dataBindingActivity"
        else "/TemplateModule/dataBindingNativeActivity"
      ).navigation()
    ActivityUtils.hideHmLoading(this)
  }

  /**
   * Allows OCR when the remaining count is non-zero and within the user's tier. For example,
   * remain 3 with normal 5, vip 20 and a non-VIP user passes. remain 0 or remain 6 for a non-VIP
   * user shows a tip.
   */
  override fun ocrCountResult(ocrCountLimit: OcrCountLimit) {
    val vipCount = ocrCountLimit.vipCount.toInt()
    val normalUserCount = ocrCountLimit.normalUserCount.toInt()
    val remain = ocrCountLimit.remain.toInt()
    val isVip = App.userEntity.value!!.vipInfo?.isVip == true
    // 剩余次数在当前用户等级的限额内
    if (remain != 0 && (remain <= normalUserCount || isVip) && (remain <= vipCount || !isVip)) {
      // Photo OCR must first have camera and microphone permission. Voice OCR opens with the
      // canvas size in pixels.
      if (ocrType == 1) {
        initPermission()
        return
      }
      ARouter.getInstance().build("/EditModule/VoiceOcrResultActivity")
        .withFloat("width", editorPanel.widthInPx.toFloat())
        .withFloat("height", editorPanel.heightInPx.toFloat())
        .navigation()
      return
    }
    // A VIP over quota gets a confirmation with the daily limit. A non-VIP gets an upgrade prompt
    // naming photo or voice OCR.
    if (isVip) {
      ActivityUtils.showConfirm(
        this,
        getString(R.string.base_tip),
        getString(R.string.edit_ocr_had_use_today_tip, ocrCountLimit.vipCount)
      ) {}
      return
    }
    val tipMsg = getString(R.string.edit_ocr_use_more_todo_tip, ocrCountLimit.vipCount) +
      if (ocrType == 1) getString(R.string.edit_text_photo_ocr) else getString(R.string.edit_text_voice_ocr)
    VipTipDialog(this).tipMsg(tipMsg).operation {
      UniTaskStackManager.startActivity(this@EditActivity, "/UserModule/accountVip")
    }.showDialog()
  }

    /**
     * Opens the photo page once both camera and audio permission are granted, asking through
     * XXPermissions if needed. A permanent denial opens the system permission settings.
     */
    private fun initPermission() {
        val permission = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        if (XXPermissions.isGranted(this, *permission)) {
            ARouter.getInstance().build("/EditModule/TakePictureActivity")
                    .withFloat("width", editorPanel.widthInPx.toFloat())
                    .withFloat("height", editorPanel.heightInPx.toFloat())
                    .navigation()
            return
        }
        XXPermissions.with(this)
                .permission(*permission)
                .interceptor(PermissionInterceptor(R.string.base_permission_description_camera))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        if (all) {
                            ARouter.getInstance()
                                    .build("/EditModule/TakePictureActivity")
                                    .withFloat("width", editorPanel.widthInPx.toFloat())
                                    .withFloat("height", editorPanel.heightInPx.toFloat())
                                    .navigation()
                        }
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        if (never) {
                            XXPermissions.startPermissionActivity(this@EditActivity, permissions)
                        }
                    }
                })
    }

    private fun requestCameraPermission(content: String, vararg permissions: String) {
        ActivityUtils.showConfirm(this,
                getString(R.string.base_tip),
                content,
                { },
                { })
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onHistoryReceive(historyEvent: HistoryEvent) {
        EventBus.getDefault().removeStickyEvent(historyEvent)
        origin = historyEvent.origin
        historyId = historyEvent.labelId
        editorPanel.setBackgroundImage(null)
        editorPanel.clearContent()
        dataType = historyEvent.dataType
        templateId = historyEvent.templateId
        val tagAttribute = historyEvent.tagAttribute!!
        initEditData(tagAttribute)
        if (dataType == 0 && !TextUtils.isEmpty(tagAttribute.backgroundImagePath)) {
            mBackgroundPath = filesDir.toString() + File.separator + tagAttribute.backgroundImagePath
        }
        if (editorPanel.backgroundImageCache != null) addBackgroundImage(editorPanel.backgroundImageCache)
        if (!TextUtils.isEmpty(historyEvent.background)) {
            presenter!!.templateBgConvert(historyEvent.background)
        }
        editorPanel.setGraphics(historyEvent.graphicalList)
        editorPanel.setAllDataSource()
        editorPanel.refresh()
        loadingView.hide()
        refreshLayerList()
        changeMenuState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrintOrientationReceive(printOrientationEvent: PrintOrientationEvent) {
        // Stores the new print direction on the attribute and reassigns it to the panel before the
        // rulers are restyled.
        val editAttribute = editorPanel.attribute.also {
            it.printDirection = printOrientationEvent.printOrientation
        }
        editorPanel.attribute = editAttribute
        initRuler()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onExcelDataReceive(excelEvent: ExcelEvent) {
        // No data means the Excel pick was abandoned, so the data type is rolled back. Otherwise
        // the source is stored and the selector opens or updates.
        EventBus.getDefault().removeStickyEvent(excelEvent)
        // No excel data: fall back to the previous data type
        if (excelEvent.data == null) {
            resetDataType()
            return
        }
        this.excelDataHolder = excelEvent.data
        this.excelName = excelEvent.name
        this.excelUrl = excelEvent.url
        showExcelDataSelector()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onExcelOpenEventReceive(event: ShareExcelEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // Posted to vpMenu so it runs from the message queue. It inserts a fresh Excel text
        // element and then calls modifyDataType(3), which opens the selector for that new element.
        vpMenu.post {
            this.excelDataHolder = event.textEvent.data
            this.excelName = event.textEvent.name
            this.excelUrl = event.textEvent.url
            insertExcelText()
            modifyDataType(3)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun backDataEventReceive(event: DataBackEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // Copies ids back by position, so the nth memento's id goes to the nth panel element.
        // There must not be more mementos than elements.
        event.mementos?.let {
            val graphics = editorPanel.graphics
            var index = 0
            for (m in it) {
                graphics[index]?.id = m.id
                index++
            }
            event.attribute?.let { attribute ->
                editorPanel.attribute.isPrintBackground = attribute.isPrintBackground
            }
        }
    }

    private fun clickGraphical(baseGraphical: BaseGraphical?) {
        // Hide the ruler
        editorPanel.setShowRuler(0)
        // Nothing selected: show the insert menu
        if (baseGraphical == null) {
            // Both branches hide the ruler first. With nothing selected the insert page shows;
            // otherwise the attribute page shows the element.
            vpMenu.setCurrentItem(fragmentList.indexOf(insertFragment), false)
            return
        }
        vpMenu.setCurrentItem(fragmentList.indexOf(attributeFragment), false)
        dispatchGraph(baseGraphical, false)
    }

    private fun dispatchGraph(baseGraphical: BaseGraphical?, isDoubleClick: Boolean) {
        // isDoubleTap is set at once with value, while the element is posted, so observers see the
        // flag before the element arrives. A double-click on an element also expands the menu.
        editViewModel.isDoubleTap.value = isDoubleClick
        editViewModel.selectBaseGraphical.postValue(baseGraphical)
        if (isDoubleClick && baseGraphical != null) {
            showMenuVisible()
        }
    }

    private fun pageDown() {
        try {
            // After a page change the selected element is shown again so the menus show that
            // page's content. Errors are shown as a tip.
            editorPanel.toNextPage()
            val selectGraphical = editorPanel.selectGraphical
            if (selectGraphical != null) {
                dispatchGraph(selectGraphical, false)
            }
        } catch (e: Exception) {
            showTip("$e")
        }
    }

    private fun pageUp() {
        try {
            // Moves to lastPage - 1. Errors are ignored.
            val tempPage = editorPanel.lastPage
            editorPanel.changePage(tempPage - 1)
            val selectGraphical = editorPanel.selectGraphical
            if (selectGraphical != null) {
                dispatchGraph(selectGraphical, false)
            }
        } catch (e: Exception) {
        }
    }

    private fun print() {
        // A label with neither a background nor elements is refused.
        if (isEmpty()) {
            showTip(getString(R.string.edit_empty_label) + "," + getString(R.string.base_can_not_print))
            return
        }
        // Template mode creates a variable template, RFID saves history and then previews through
        // flag 7, and any other mode previews directly through flag 6.
        if ("edit_type_template" == editType) {
            presenter!!.createVariableTemplate(editorPanel)
        } else if ("edit_type_rfid" == editType) {
            // Result flag used for RFID labels
            historyResultFlag = 7
            presenter!!.createHistory(editorPanel)
        } else {
            historyResultFlag = 6
            dispatchHistoryResult()
        }
    }

    /**
     * Packs the attribute, mementos, selection and change state into a sticky PreviewEvent for the
     * print page. The increment count is batchCount, unless an element has more than one increment
     * page, which wins and marks the data as Excel. For example, batchCount 10 and
     * maxIncreaseGraphicalIndex 25 give 25.
     */
    private fun toPreview() {
        kCircleProgressDialog.showLoading()
        val previewEvent = PreviewEvent()
        previewEvent.origin = origin
        previewEvent.uniAppData = uniAppData
        if (mBackgroundPath != null)
            editorPanel.attribute.backgroundImagePath = mBackgroundPath
        previewEvent.tagAttribute = editorPanel.attribute
        previewEvent.mementos = editorPanel.mementos
        previewEvent.selectMemento = editorPanel.selectMemento
        previewEvent.selectMementos = editorPanel.selectMementos
        previewEvent.isMultipleChoice = editorPanel.status == 2
        previewEvent.isChangeTemplate = editorPanel.isChange
        App.templateOpen.value?.isEditChange = editorPanel.isChange
        previewEvent.isPrintBackground = editorPanel.attribute.isPrintBackground
        if (batchCount != 0)
            previewEvent.increasePrintCount = batchCount
        val maxIncreaseGraphicalIndex = editorPanel.maxIncreaseGraphicalIndex
        if (maxIncreaseGraphicalIndex > 1) {
            previewEvent.increasePrintCount = maxIncreaseGraphicalIndex
            previewEvent.isExcelIncrease = true
        }

        val deleteGraphics = editorPanel.deleteGraphics
        // Elements removed during editing are also deleted from the database before the preview
        // opens.
        DatabaseHelper.deleteLabelGraphical(deleteGraphics)

        UniTaskStackManager.startActivity(this, "/PrintModule/printActivity")
        EventBus.getDefault().postSticky(previewEvent)
        kCircleProgressDialog.hideLoading()
    }

    /**
     * Asks for a name, with the current one prefilled. An existing local file triggers an
     * overwrite confirmation and the dialog stays open; confirming saves and then closes it. A new
     * name saves at once.
     */
    private fun saveAsTemplate() {
        if (isEmpty()) {
            showTip(getString(R.string.edit_empty_label) + "," + getString(R.string.base_can_not_save))
            return
        }
        val currentTemplate = editorPanel.attribute.name
        editDialog.setInputContent(currentTemplate)
            .setDialogTitle(R.string.edit_toolbar_save_local)
            .setInputHint(R.string.edit_hint_input_template_name)
            .setTipType(getString(R.string.edit_template_name_cant_be_null))
            .setInputType(InputType.TYPE_CLASS_TEXT, null)
            .setBeforeCompleteListener {
                if (checkLocalTemplate(it)) {
                    ActivityUtils.showConfirm(
                        this, getString(R.string.base_tip),
                        getString(R.string.edit_local_have_the_same_template_name_tip)
                    ) {
                        tvLabelName.text = it
                        mLabelNames[it] = it
                        editorPanel.attribute.name = it
                        presenter!!.createTemplate(tvLabelName.text.toString(), editorPanel, true, true)
                        editDialog.dismiss()
                    }
                    return@setBeforeCompleteListener false
                }
                return@setBeforeCompleteListener true
            }
            .setOnCompleteListener {
                tvLabelName.text = it
                mLabelNames[it] = it
                editorPanel.attribute.name = it
                presenter!!.createTemplate(tvLabelName.text.toString(), editorPanel, true, true)
            }
            .setOnCancelListener { hideLoading() }
        editDialog.showDialog()
    }


    private fun checkLocalTemplate(name: String): Boolean {
        // A template counts as present when either the .tprt or the .tprts file exists under
        // template/local/file.
        var fileTprt =
            File(AppUtils.getRootFilesDir("template/local/file").absolutePath + File.separator + name + ".tprt")
        if (!fileTprt.exists()) {
            fileTprt =
                File(AppUtils.getRootFilesDir("template/local/file").absolutePath + File.separator + name + ".tprts")
        }
        return fileTprt.exists()
    }

    private fun isEmpty(): Boolean {
        // A background image alone makes the label non-empty.
        return if (editorPanel.backgroundImage != null) {
            false
        } else {
            editorPanel.graphics.isNullOrEmpty()
        }
    }

    private fun toTemplateView() {
        ARouter.getInstance().build("/TemplateModule/historyTemplateActivity").withInt(
            "pageNow", 1
        )
            .navigation()
    }


    /**
     * Inserts a new element with shared defaults: barcodes get minimum width multiple 3 and the
     * fit-width preference, and incremental elements get the first-line preference (default true).
     * The element is placed at the top centre, an undo step is recorded, and single select is
     * forced so the element opens in the attribute menus.
     */
    private fun insertGraphical(graphical: BaseGraphical) {
        if (graphical is GraphicalBarcode) {
            graphical.setMinWidthMultiple(3)
            val fitBarcodeWidth =
                SPUtils.getInstance().getBoolean("sp_barcode_fit_width", false)
            graphical.isFitWidth = fitBarcodeWidth
        }

        if (graphical is BaseIncrementalGraphical) {
            graphical.setNotPrintFirstLine(SPUtils.getInstance()
                .getBoolean("sp_show_first_column_content_as_column_name", true))
        }

        editorPanel.insertGraphicalToCenterTop(
            graphical,
            100f
        )

        editorPanel.saveAction()
        // 1: single-select mode
        if (1 == editorPanel.status) {
            clickGraphical(graphical)
        } else {
            editorPanel.changeStatusToSingleSelect()
            tipDialog?.show(R.string.edit_ope_change_choice_single_mode)
            clickGraphical(graphical)
        }
        showInsertGuide()
    }

    /**
     * Creates default text with the bundled default font and default size. Its width is measured
     * unwrapped and capped by the canvas, and its maximum size is the canvas size in pixels.
     */
    override fun insertText() {
        val graphicalText = GraphicalText(this)
        graphicalText.moveTo(PositionRule.getStartXInPx(), PositionRule.getStartYInPx())
        graphicalText.setFont(
            getString(R.string.provide_font_default_albb_pht),
            Typeface.createFromAsset(assets, "flutter_assets/assets/fonts/alibabapuhuiti.ttf")
        )
        graphicalText.textSize = TextSizeRule.defaultSizeInPx()
        graphicalText.content = getString(R.string.edit_default_text_element_content)
        graphicalText.checkMaxWidth(editorPanel.widthInPx)
        graphicalText.setAutoLine(false)
        graphicalText.resetDefaultWidth()
        graphicalText.maxWidth = editorPanel.widthInPx.toFloat()
        graphicalText.maxHeight = editorPanel.heightInPx.toFloat()
        insertGraphical(graphicalText)
        BuriedPointUtils.editInsertText()
    }

    /**
     * Like insertText but tagged with data type 3, so modifyDataType(3) can attach the Excel
     * source right after.
     */
    private fun insertExcelText() {
        val graphicalText = GraphicalText(this)
        graphicalText.moveTo(PositionRule.getStartXInPx(), PositionRule.getStartYInPx())
        graphicalText.setFont(
            getString(R.string.provide_font_default_albb_pht),
            Typeface.createFromAsset(assets, "flutter_assets/assets/fonts/alibabapuhuiti.ttf")
        )
        graphicalText.textSize = TextSizeRule.defaultSizeInPx()
        graphicalText.content = getString(R.string.edit_default_text_element_content)
        // 3: content comes from Excel
        graphicalText.dataType = 3
        graphicalText.resetDefaultWidth()
        insertGraphical(graphicalText)
        BuriedPointUtils.editInsertText()
    }

    /**
     * The default content comes from the code type's sample text in BarCodeModeHolder, so a new
     * barcode always encodes valid data.
     */
    override fun insertBarCode(codeType: Int) {
        val graphicalBarcode = GraphicalBarcode(
            this,
            PositionRule.getStartXInPx(),
            PositionRule.getStartYInPx(),
            PositionRule.getBarCodeWidth(),
            PositionRule.getBarCodeHeight()
        )
        graphicalBarcode.codeType = codeType
        //使用默认文本
        val barCodeModeHolder = BarCodeModeHolder(context)
        val defaultCodeContent =
            barCodeModeHolder.getCodeModeDefaultText(barCodeModeHolder.getSelectTextByCodeMode(codeType))
        graphicalBarcode.content = defaultCodeContent
        insertGraphical(graphicalBarcode)
        BuriedPointUtils.editInsertBarcode()
        editorPanel.refresh()
    }

    /**
     * Code type 9 is built three times wider than high with ecl 1. Other types are square, and
     * type 10 gets ecl 7. For example, a base of 100 px makes type 9 300 x 100.
     */
    override fun insertQrCode(codeType: Int) {
        var qrCode = GraphicalQRCode(
            this,
            PositionRule.getStartXInPx(),
            PositionRule.getStartYInPx(),
            PositionRule.getQrCodeWidth(),
            PositionRule.getQrCodeWidth()
        )
        if (codeType == 9) {
            qrCode = GraphicalQRCode(
                this,
                PositionRule.getStartXInPx(),
                PositionRule.getStartYInPx(),
                PositionRule.getQrCodeWidth() * 3,
                PositionRule.getQrCodeWidth()
            )
            qrCode.ecl = 1
        } else {
            qrCode.width = qrCode.height
            if (codeType == 10)
                qrCode.ecl = 7
        }
        qrCode.codeType = codeType
        insertGraphical(qrCode)
        BuriedPointUtils.editInsertQrcode()
        editorPanel.refresh()
    }

    override fun insertImage(imgPath: String, imageMode: Int) {
        // Decodes the picked image as a new, non-logo element with the given display mode.
        presenter!!.createBitmap(imgPath, false, false, imageMode)
        BuriedPointUtils.editInsertIcon()
    }

    override fun insertLogo(imgPath: String?) {
        presenter!!.createBitmap(imgPath, false, true, 2)
        BuriedPointUtils.editInsertIcon()
    }

    //直线
    override fun insertLine() {
        // A line across the default start and end points, 0.4 mm thick.
        val startXInPx = PositionRule.getStartXInPx()
        val startYInPx = PositionRule.getStartYInPx()
        val endXInPx = PositionRule.getEndXInPx()
        val endYInPx = PositionRule.getEndYInPx()
        val graphicalLine =
            GraphicalLine(this, startXInPx, startYInPx, endXInPx, endYInPx)
        graphicalLine.setLineWidth(UnitHelper.mm2pxFloat(0.4f))
        insertGraphical(graphicalLine)
        BuriedPointUtils.editInsertLine()
    }

    //形状
    override fun insertShape() {
        // Shapes start with a 4:3 box: a default width of 200 px gives 200 x 150. The outline is
        // 0.4 mm.
        val graphicalShape =
            GraphicalShape(
                this,
                PositionRule.getStartXInPx(),
                PositionRule.getStartYInPx(),
                PositionRule.getElementWidthInpX().toFloat(),
                PositionRule.getElementWidthInpX().toFloat() * 3 / 4f
            )
        graphicalShape.setLineWidth(UnitHelper.mm2pxFloat(0.4f))
        BuriedPointUtils.editInsertShape()
        insertGraphical(graphicalShape)
    }


    /**
     * Tables need a logged-in user, and in CN also a VIP. Otherwise a login or upgrade prompt
     * appears.
     */
    override fun insertTable() {
        //判断登录没有
        if (App.userEntity.value == null) {
            confirmDialog.setDialogTitle(R.string.base_tip)
                .setDialogTipMsg(R.string.edit_must_login)
                .setOnConfirmListener {
                    ARouter.getInstance().build("/UserModel/accountFastLogin").navigation()
                }.showDialog()
            return
        }
        if (!(App.userEntity.value!!.isVip) && App.isCN.value == true) {
            VipTipDialog(this)
                .tipMsg(getString(R.string.base_tip_upgrade_vip_to_get_more_service))
                .operation {
                    ARouter.getInstance().build("/UserModule/accountVip").navigation()
                }
                .showDialog()
            return
        }
        BuriedPointUtils.editInsertTable()
        val maxWidth: Int = PositionRule.getElementWidthInpX() * 2
        val maxHeight: Int = PositionRule.getElementHeightInpX() * 3
        val col = 2
        val row = 3
        val width = UnitHelper.mm2pxFloat(defaultColWidth) * col + UnitHelper.mm2pxFloat(0.5f) * row
        val height = UnitHelper.mm2pxFloat(defaultRowHeight) * col + UnitHelper.mm2pxFloat(0.5f) * row
        val tableX = (maxWidth - width)/col
        val tabley = (maxHeight - height)/col
        val graphicalTable = GraphicalTable(this, tableX, tabley, width, height)
        graphicalTable.setRowHeight(UnitHelper.mm2pxFloat(defaultRowHeight))   // 单位为像素
        graphicalTable.setColWidth(UnitHelper.mm2pxFloat(defaultColWidth))
        graphicalTable.lineWidth = UnitHelper.mm2pxFloat(0.5f)  // 线宽 0.5mm
        graphicalTable.setDefaultTextSize(TextSizeRule.defaultSizeInPx())
        // Every cell starts with the bundled default font so it matches text elements.
        for (cell in graphicalTable.cells) {
            cell.fontFamily = getString(R.string.provide_font_default_albb_pht)
            cell.typeface = Typeface.createFromAsset(assets, "flutter_assets/assets/fonts/alibabapuhuiti.ttf")
        }

        insertGraphical(graphicalTable)
    }

    /**
     * Widens the new date by half its text size, caps it at canvas width, measures it unwrapped
     * and then turns wrapping on.
     */
    override fun insertDateTime() {
        val startX = PositionRule.getStartXInPx()
        val startY = PositionRule.getStartYInPx()
        val date = GraphicalDate(this, startX.toInt(), startY.toInt())
        date.timeType = dateTimeFormatHolder!!.getDefaultFormatIndex()
        date.textSize = TextSizeRule.defaultSizeInPx()
        date.setFont(getString(R.string.provide_font_default_albb_pht),Typeface.createFromAsset(assets, "flutter_assets/assets/fonts/alibabapuhuiti.ttf"))
        date.setWidth(date.width + date.textSize/2)
        date.checkMaxWidth(editorPanel.widthInPx)
        date.setAutoLine(false)
        date.resetDefaultWidth()
        date.setAutoLine(true)
        BuriedPointUtils.editInsertDate()
        insertGraphical(date)
    }

    /**
     * OCR is offered only in CN and only when logged in. ocrType is set before the quota request
     * so ocrCountResult can route the result.
     */
    override fun insertOcrText() {
        if (App.isCN.value == false) {
            Toaster.showShort(R.string.base_un_open)
            return
        }
        if (App.userEntity.value == null) {
            confirmDialog.setDialogTitle(R.string.base_tip)
                .setDialogTipMsg(R.string.edit_must_login)
                .setOnConfirmListener {
                    ARouter.getInstance().build("/UserModel/accountFastLogin").navigation()
                }.showDialog()
            return
        }
        ocrType = 1
        presenter!!.getOcrLimit(1)
    }

    override fun insertVoiceOcrText() {
        if (App.isCN.value == false) {
            Toaster.showShort(R.string.base_un_open)
            return
        }
        if (App.userEntity.value == null) {
            confirmDialog.setDialogTitle(R.string.base_tip)
                .setDialogTipMsg(R.string.edit_must_login)
                .setOnConfirmListener {
                    ARouter.getInstance().build("/UserModel/accountFastLogin").navigation()
                }.showDialog()
            return
        }
        ocrType = 2
        presenter!!.getOcrLimit(2)
    }

    /**
     * Cloud save path: an empty label is refused. Offline, or logged out without network, falls
     * back to a local save, and logged out with network offers login or local. A pending "save as
     * cloud" opens the upload page. A known cloud id fetches that template for overwrite; no id
     * opens the upload page.
     */
    private fun saveCloud() {
        if (isEmpty()) {
            hideLoading()
            showTip("${getString(R.string.edit_empty_label)},${getString(R.string.base_can_not_save)}")
            return
        }
        loadingView.show()
        //没登录
        if (App.userEntity.value == null) {
            if (NetWorkCheckUtils.isNetworkAvailable(App.CONTEXT)) {
                saveDialog.showDialog()
            } else {
                saveAsTemplate()
            }
            return
        }

        val connected = NetWorkCheckUtils.isNetworkAvailable(App.CONTEXT)
        if (!connected) {
            saveAsTemplate()
            return
        }

        //是否需要保存两份
        if (saveCloudOneMore) {
            showUploadTip()
            saveCloudOneMore = false
            return
        }

        if (templateId != null) {
            //编辑云端直接覆盖
            presenter!!.getTemplateDataByTemplateId(App.userEntity.value?.userId ?:"", templateId)
        } else {
            //无云端id直接弹提示
            showUploadTip()
        }
    }

    override fun getToken(token: String) {
        // Stores a token delivered by the presenter for later uploads.
        this.token = token
    }

    override fun checkTemplateCloud(templates: List<TemplateInfoNew>) {
        // Looks at the first match only. A name that differs from the label's name triggers a
        // search by name. An equal name uploads over it, reusing its remark and parent id.
        if (templates.isNotEmpty()) {
            val template = templates[0]
            info = template
            if (template.name != editorPanel.attribute.name) {
                presenter!!.getTemplateDataBySearch(App.userEntity.value?.userId ?:"", editorPanel.attribute.name)
                return
            }
            presenter!!.uploadImage(
                App.userEntity.value?.userId ?:"",
                editorPanel.attribute.name,
                editorPanel.attribute.height.toString(),
                editorPanel.attribute.width.toString(),
                info!!.remark,
                info!!.parent_id.toString(),
                token,
                true,
                templateId,
                dataType.toString()
            )
        } else {
            showUploadTip()
        }
    }

    //上传模板失败
    override fun uploadFail(message: String) {
        // Code 405 in the upload error leads to the overwrite confirmation. Any other code shows
        // the server message.
        hideLoading()
        val response = GsonUtils.fromJson(
            message,
            UploadTemplateResponse::class.java
        )

        if (response.code == 405) {
            coverCloudTemplate()
            return
        }

        Toaster.showShort(response.message)
    }

    override fun coverFail(message: String) {
        Toaster.showShort(message)
    }

    /**
     * Another template (different id) with this label's name asks before overwriting. Otherwise
     * the label is uploaded with an empty remark.
     */
    override fun checkTemplateData(list: List<TemplateInfoNew>) {
        if (!list.isNullOrEmpty()) {
            for (i in list.indices) {
                // Destructuring by position: the sixth component is the id and the ninth the name.
                val (_, _, _, _, _, id, _, _, name) = list[i]
                if (templateId != id.toString()) {
                    if (name == editorPanel.attribute.name) {
                        coverCloudTemplate()
                        return
                    }
                }
            }
        }
        presenter!!.uploadImage(
            App.userEntity.value?.userId ?:"",
            editorPanel.attribute.name,
            editorPanel.attribute.height.toString(),
            editorPanel.attribute.width.toString(),
            "",
            info!!.parent_id.toString(),
            token,
            true,
            templateId,
            dataType.toString()
        )

    }

    //保存并显示banner
    override fun getHelpInfo(bannerData: BannerData) {
        // An empty banner list is neither cached nor shown.
        if (bannerData.dataList.isNotEmpty()) {
            this.bannerData = bannerData
            BannerDispatchHelper.dispatch(
                App.userEntity.value?.userId,
                bannerData.dataList[0],
                bannerData.name
            )
        }
    }

    //删除本地标签结果
    override fun deleteLocalTemplateResult(success: Boolean) {
        if (success) {
            // After deletion only the current name stays known.
            mLabelNames.clear()
            val labelName = tvLabelName.text.toString()
            mLabelNames[labelName] = labelName
            EventBus.getDefault().post(DeleteTemplateEvent())
        }
    }

    override fun uploadResult(result: List<TemplateInfoNew>, cover: Boolean) {
        hideLoading()
        // A non-empty result means success: the result is stored, the change flag cleared,
        // listeners notified, and the activity finishes when the user was leaving.
        if (result.isNotEmpty()) {
            val template = result[0]
            info = template
            editorPanel.isChange = false
            App.cloudSpaceUpdateNotify.postValue(StateEvent(true))
            Toaster.showShort(getString(R.string.base_edit_template_save_cloud_success))
            EventBus.getDefault().post(CreateHistoryEvent())
            BuriedPointUtils.cloudTemplate("template_opt", "upload")

            if (SPUtils.getInstance().getBoolean("KEY_EDIT_NEED_SAVE", false)) {
                SPUtils.getInstance().put("KEY_EDIT_NEED_SAVE", false)
                finish()

            }
        } else {
            Toaster.showShort(getString(R.string.base_save_fail))
        }
    }

    /**
     * Overwrite needs confirmation, reusing the remark and parent id of info. Cancel does nothing.
     */
    private fun coverCloudTemplate() {
        ActivityUtils.showConfirm(this, getString(R.string.base_tip)
            , getString(R.string.base_template_save_cover_tip), {
                presenter!!.uploadImage(
                    App.userEntity.value?.userId ?: "",
                    editorPanel.attribute.name,
                    editorPanel.attribute.height.toString(),
                    editorPanel.attribute.width.toString(),
                    info!!.remark,
                    info!!.parent_id.toString(),
                    token,
                    true,
                    templateId,
                    dataType.toString()
                )
            }, { /*取消*/ })


    }

    /**
     * Hands the panel to the upload page through a sticky event and opens it with request code
     * 276, whose result onActivityResult reads. The suffix depends on App.showCreateTemplateTorts.
     */
    private fun showUploadTip() {
        hideLoading()
        val event = UploadEvent()
        event.from = 1
        event.suffix = if (App.showCreateTemplateTorts()) ".tprts" else ".tprt"
        event.templateName = editorPanel.attribute.name
        event.editorPanel = editorPanel
        event.dataType = dataType
        event.origin = origin
        BuriedPointUtils.editLabelUploadTemplate()
        EventBus.getDefault().postSticky(event)
        ARouter.getInstance().build("/TemplateModule/uploadActivity").navigation(this, 276)
    }

    /**
     * Single select copies one element and needs a selection. Images are first checked against
     * free memory. Multi-select saves a snapshot, copies everything selected and saves again.
     */
    private fun realCopy() {
        if (!editorPanel.isMultiSelect) {
            editorPanel.selectGraphical?.let {
                // type 3 is an image element
                if (it.graphicalType == BaseGraphical.GRAPHICAL_IMAGE) {
                    // The sum of the three bitmaps' byteCount must be below the free memory. For
                    // example, 3 x 4 MB = 12 MB fails when 10 MB is free.
                    val imgData = (it as GraphicalImage).originImage.byteCount +
                        it.cacheImage.byteCount + it.displayImage.byteCount
                    if (imgData >= MemoryUtils.getFreeMemory()) {
                        // 粘贴空间不够
                        showTip(R.string.edit_text_out_of_memory)
                        return
                    }
                }

            } ?: kotlin.run { return }

            editorPanel.copySelection()
            editorPanel.saveAction(false)
        } else {
            editorPanel.saveAction()
            editorPanel.copySelections()
            editorPanel.saveAction(false)
        }
        BuriedPointUtils.editMenuCopy()
    }

    /**
     * Toggles single or multi select and updates the button. Entering multi-select leaves the
     * attribute page and offers a popup to select all, or all text (only when a text element
     * exists). Leaving shows the single-mode tip.
     */
    private fun realChoice() {
        if (null == tipDialog) {
            tipDialog = KTipDialog.create(this, 265L)
        }

        if (editorPanel.isMultiSelect) {
            editorPanel.changeStatusToSingleSelect()
        } else {
            editorPanel.changeStatusToBatchSelect()
        }

        if (editorPanel.isMultiSelect) {
            tvOpeChoice.isSelected = false
            tvOpeChoice.setCompoundDrawablesWithIntrinsicBounds(
                null, ContextCompat.getDrawable(this, R.drawable.edit_ope_single_choice_selector),
                null, null
            )
            tvOpeChoice.setText(R.string.edit_ope_choice_single)
            if (vpMenu.currentItem == fragmentList.indexOf(attributeFragment)) {
                vpMenu.setCurrentItem(fragmentList.indexOf(insertFragment), false)
                editorPanel.setShowRuler(0)
            }

            if (editorPanel.selectGraphics.size > 2) {
                alignFragment.showMultiMode()
            } else {
                alignFragment.showSingleMode()
            }
            alignFragment.changeSelectAllText(editorPanel.isSelectAll)
            BuriedPointUtils.editMultipleChoice()
            // 传入判断的文本元素 (type 1 is a text element)
            val graphical = editorPanel.graphics.firstOrNull {
                it.graphicalType == BaseGraphical.GRAPHICAL_TEXT
            }
            CustomSelectBubbleAttachPopup(this)
                .setShowAllText(graphical != null)
                .addSelectAllClickListener {
                    editorPanel.selectAll()
                    // The first selected element drives the menus after select-all.
                    editViewModel.selectBaseGraphical.value = editorPanel.selectGraphics.first()
                    vpMenu.setCurrentItem(fragmentList.indexOf(attributeFragment), false)
                }.addSelectAllTextClickListener {
                    editorPanel.selectAll(1)
                    editViewModel.selectBaseGraphical.value = editorPanel.selectGraphics.first()
                    vpMenu.setCurrentItem(fragmentList.indexOf(attributeFragment), false)
                }.showDialog(tvOpeChoice)
        } else {
            tvOpeChoice.isSelected = true
            tvOpeChoice.setCompoundDrawablesWithIntrinsicBounds(
                null, ContextCompat.getDrawable(this, R.drawable.edit_ope_mult_choice_selector),
                null, null
            )
            tvOpeChoice.setText(R.string.edit_ope_choice_multi)
            tipDialog?.show(R.string.edit_ope_change_choice_single_mode)
            alignFragment.showSingleMode()
            alignFragment.changeSelectAllText(editorPanel.hasSelectOne())
            BuriedPointUtils.editSingleChoice()
        }
    }

    /**
     * Multi-select needs at least one element flagged as selected, and single select needs a
     * selection. Multi-select saves before and after so the lock can be undone.
     */
    private fun realLock() {
        var select = false
        if (editorPanel.isMultiSelect) {
            val listGraphic = editorPanel.selectGraphics
            for (i in 0 until listGraphic.size) {
                if (listGraphic[i].isSelect) {
                    select = true
                    break
                }
            }

            if (!select) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
        }
        if (!editorPanel.isMultiSelect && editorPanel.selectGraphical == null) {
            Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            return
        }

        if (editorPanel.isMultiSelect) {
            editorPanel.saveAction()
        }
        editorPanel.onSelectionLockClick()
        editorPanel.saveAction(false)
        changeMenuState()
        checkLock()

        BuriedPointUtils.editMenuLock()
    }

    private fun checkLock() {
        // Shows the unlock icon while the selection is locked and the lock icon otherwise.
        if (editorPanel.isLock()) {
            tvOpeLock.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(this, R.drawable.edit_ope_unlock_selector),
                null,
                null
            )
            tvOpeLock.setText(R.string.edit_ope_lock_on)
        } else {
            tvOpeLock.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(this, R.drawable.edit_ope_lock_selector),
                null,
                null
            )
            tvOpeLock.setText(R.string.edit_ope_lock_off)
        }
    }

    private fun checkChoice() {
        // Mirrors the panel's mode: multi-select shows the single-choice icon and text, single
        // select the multi-choice ones.
        if (editorPanel.isMultiSelect()) {
            tvOpeChoice.isSelected = false
            tvOpeChoice.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(this, R.drawable.edit_ope_single_choice_selector),
                null,
                null
            )
            tvOpeChoice.setText(R.string.edit_ope_choice_single)
        } else {
            tvOpeChoice.isSelected = true
            tvOpeChoice.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(this, R.drawable.edit_ope_mult_choice_selector),
                null,
                null
            )
            tvOpeChoice.setText(R.string.edit_ope_choice_multi)
        }
    }

    private fun realDelete() {
        // Deletes the single or multi selection and records an undo step. When nothing is left in
        // multi-select it drops back to single select.
        if (editorPanel.selectGraphical != null ||
            editorPanel.selectGraphics.isNotEmpty()
        ) {
            editorPanel.deleteSelectGraphical()
            editorPanel.setShowRuler(0)
            editorPanel.refresh()
            changeMenuState()
            editorPanel.saveAction(false)
            // Leave multi-select mode once nothing is left on the panel
            if (editorPanel.isMultiSelect() && editorPanel.graphics.isEmpty()) {
                editorPanel.changeStatusToSingleSelect()
                alignFragment.showSingleMode()
                tvOpeChoice.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ContextCompat.getDrawable(this, R.drawable.edit_ope_mult_choice_selector),
                    null,
                    null
                )
                tvOpeChoice.setText(R.string.edit_ope_choice_multi)
            }
            BuriedPointUtils.editMenuDelete()
        } else {
            Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
        }
    }

    /**
     * Every align and distribute handler below follows this order: a locked selection gets an
     * unlock tip, no selection a choice tip, and a panel call returning false an invalid-operation
     * tip. Only success records an undo step.
     */
    override fun horizontalLeftJustified() {
        when {
            editorPanel.isLock() -> {
                Toaster.showShort(getString(R.string.edit_tip_unlock))
            }
            !editorPanel.hasSelect() -> {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
            !editorPanel.alignSelectionLeft() -> {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
            else -> {
                editorPanel.saveAction(false)
                BuriedPointUtils.editMenuHorizontalLeftJustified()
            }
        }
    }

    /**
     * Centres the selection horizontally. Lock and selection are checked first.
     */
    override fun horizontalCenterJustified() {
        when {
            editorPanel.isLock() -> {
                Toaster.showShort(getString(R.string.edit_tip_unlock))
            }
            !editorPanel.hasSelect() -> {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
            !editorPanel.alignSelectionMidHorizontal() -> {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
            else -> {
                editorPanel.saveAction(false)
                BuriedPointUtils.editMenuHorizontalCenterJustified()
            }
        }
    }

    /**
     * Right alignment, with the same checks and a saved undo step only on success.
     */
    override fun horizontalRightJustified() {
        when {
            editorPanel.isLock() -> {
                Toaster.showShort(getString(R.string.edit_tip_unlock))
            }
            !editorPanel.hasSelect() -> {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
            !editorPanel.alignSelectionRight() -> {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
            else -> {
                editorPanel.saveAction(false)
                BuriedPointUtils.editMenuHorizontalRightJustified()
            }
        }
    }

    /**
     * Top alignment.
     */
    override fun verticalTopJustified() {
        when {
            editorPanel.isLock() -> {
                Toaster.showShort(getString(R.string.edit_tip_unlock))
            }
            !editorPanel.hasSelect() -> {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
            !editorPanel.alignSelectionTop() -> {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
            else -> {
                editorPanel.saveAction(false)
                BuriedPointUtils.editMenuVerticalTopJustified()
            }
        }
    }

    /**
     * Vertical centre alignment.
     */
    override fun verticalCenterJustified() {
        when {
            editorPanel.isLock() -> {
                Toaster.showShort(getString(R.string.edit_tip_unlock))
            }
            !editorPanel.hasSelect() -> {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
            !editorPanel.alignSelectionMidVertical() -> {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
            else -> {
                editorPanel.saveAction(false)
                BuriedPointUtils.editMenuVerticalCenterJustified()
            }
        }
    }

    /**
     * Bottom alignment.
     */
    override fun verticalBottomJustified() {
        when {
            editorPanel.isLock() -> {
                Toaster.showShort(getString(R.string.edit_tip_unlock))
            }
            !editorPanel.hasSelect() -> {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
            !editorPanel.alignSelectionBottom() -> {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
            else -> {
                editorPanel.saveAction(false)
                BuriedPointUtils.editMenuVerticalBottomJustified()
            }
        }
    }

    /**
     * Equal vertical spacing.
     */
    override fun verticalTopDistribution() {
        when {
            editorPanel.isLock() -> {
                Toaster.showShort(getString(R.string.edit_tip_unlock))
            }
            !editorPanel.hasSelect() -> {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
            !editorPanel.alignSelectionIsometric() -> {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
            else -> {
                editorPanel.saveAction(false)
                BuriedPointUtils.editMenuVerticalTopDistribution()
            }
        }
    }

    /**
     * Equal horizontal spacing.
     */
    override fun horizontalLeftDistribution() {
        when {
            editorPanel.isLock() -> {
                Toaster.showShort(getString(R.string.edit_tip_unlock))
            }
            !editorPanel.hasSelect() -> {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
            !editorPanel.alignSelectionIsometricHorizontal() -> {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
            else -> {
                editorPanel.saveAction(false)
                BuriedPointUtils.editMenuHorizontalLeftDistribution()
            }
        }
    }

    /**
     * The parameters are already pixels, since every caller converts 0.2 mm with mm2pxFloat.
     * Single select moves one element; otherwise every selected element moves. No undo step is
     * recorded here.
     */
    private fun move(valueXInMM: Float, valueYInMM: Float) {
        if (editorPanel.isLock) {
            Toaster.showShort(getString(R.string.edit_tip_unlock))
            return
        }
        if (1 == editorPanel.status) {
            editorPanel.selectGraphical?.move(valueXInMM, valueYInMM)
        } else {
            for (graphical in editorPanel.selectGraphics ?: return) {
                graphical.move(valueXInMM, valueYInMM)
            }
        }
    }

    override fun moveUp() {
        move(0f, -UnitHelper.mm2pxFloat(0.2f))
    }

    override fun moveDown() {
        move(0f, UnitHelper.mm2pxFloat(0.2f))
    }

    override fun moveLeft() {
        move(-UnitHelper.mm2pxFloat(0.2f), 0f)
    }

    override fun moveRight() {
        move(UnitHelper.mm2pxFloat(0.2f), 0f)
    }

    /**
     * Selecting all while in single select with more than one element shows the multi-mode tip.
     * Deselecting refreshes the menus and returns to the insert page. Afterwards multi-select with
     * several elements disables copy and updates the choice button.
     */
    override fun selectAllGraphical(selectAll: Boolean) {
        if (!editorPanel.isMultiSelect) {
            if (editorPanel.graphics.size > 1 && selectAll) {
                if (tipDialog == null) {
                    tipDialog = KTipDialog.create(this, 265)
                }
                tipDialog?.show(R.string.edit_ope_change_choice_multi_mode)
            }
        }
        if (selectAll) {
            editorPanel.selectAll()
        } else {
            editorPanel.unSelectAll()
            changeMenuState()
            clickGraphical(null)
        }
        editorPanel.refresh()
        if (editorPanel.isMultiSelect) {
            if (editorPanel.graphics.size > 1) {
                tvOpeChoice.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(this, R.drawable.edit_ope_single_choice_selector),
                        null,
                        null)
                tvOpeChoice.isSelected = false
                tvOpeChoice.setText(R.string.edit_ope_choice_single)
                tvOpeCopy.isEnabled = false
            }
        }
        if (editorPanel.selectGraphics.size > 2) {
            alignFragment.showMultiMode()
        } else {
            alignFragment.showSingleMode()
        }
    }

    /**
     * 1 adds and any other value removes 1 mm of horizontal spacing. Lock and selection are
     * checked first.
     */
    override fun horizontalLeftDistributionAddOrSub(value: Int) {
        if (editorPanel.isLock) {
            Toaster.showShort(getString(R.string.edit_tip_unlock))
            return
        }
        if (!editorPanel.hasSelect()) {
            Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            return
        }
        if (value == 1) {
            if (editorPanel.alignSelectionIsometricHorizontalAdd(UnitHelper.mm2pxFloat(1f))) {
                editorPanel.saveAction(false)
            } else {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
        } else {
            if (editorPanel.alignSelectionIsometricHorizontalSub(UnitHelper.mm2pxFloat(1f))) {
                editorPanel.saveAction(false)
            } else {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
        }
    }

    /**
     * The vertical version: 1 adds 1 mm, anything else removes 1 mm.
     */
    override fun verticalTopDistributionAddOrSub(value: Int) {
        if (editorPanel.isLock) {
            Toaster.showShort(getString(R.string.edit_tip_unlock))
            return
        }
        if (!editorPanel.hasSelect()) {
            Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            return
        }
        if (value == 1) {
            if (editorPanel.alignSelectionIsometricAdd(UnitHelper.mm2pxFloat(1f))) {
                editorPanel.saveAction(false)
            } else {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
        } else {
            if (editorPanel.alignSelectionIsometricSub(UnitHelper.mm2pxFloat(1f))) {
                editorPanel.saveAction(false)
            } else {
                Toaster.showShort(getString(R.string.edit_opt_invalid))
            }
        }
    }

    /**
     * Keeps the bitmap as the panel's background cache and marks the label as changed.
     */
    override fun addBackgroundImage(bitmap: Bitmap) {
        editorPanel.backgroundImageCache = bitmap
        editorPanel.resetBackgroundImage()
        editorPanel.isChange = true
    }

    /**
     * Single select edits the selected element. Multi-select edits every selected element of
     * graphicalType, and -1 means none. Both paths record an undo step.
     */
    override fun modifyCurrentContent(text: String?, graphicalType: Int) {
        if (!editorPanel.isMultiSelect) {
            val selectGraphical = editorPanel.selectGraphical
            if (selectGraphical == null) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            modifyCurrentContent(text, selectGraphical)
            editorPanel.saveAction()
            return
        }
        val selectGraphics = editorPanel.selectGraphics
        if (graphicalType == -1) {
            Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            return
        }
        for (i in 0 until selectGraphics.size) {
            val graphical = selectGraphics[i] ?: continue
            if (graphicalType == graphical.graphicalType) {
                modifyCurrentContent(text, graphical)
            }
        }
        editorPanel.saveAction()
    }

    /**
     * buildCache comes first so onSelectionChange can restore the element if the new content
     * exceeds bounds. Tables reset the clicked cell's data source and first page; other
     * incremental elements reset their first content and data source.
     */
    private fun modifyCurrentContent(text: String?, selectGraphical: BaseGraphical?) {
        if (selectGraphical != null) {
            selectGraphical.buildCache()
            if (selectGraphical is GraphicalDate) {
                var timeStamp = 0L
                try {
                    // Text must be a whole number of milliseconds as a string. A parse failure
                    // shows a toast and, like a null text, returns before the timestamp, cache
                    // reset or refresh.
                    timeStamp = text?.toLong() ?: return
                } catch (e: NumberFormatException) {
                    Toaster.showShort("设置的时间格式不正确")
                    return
                }
                selectGraphical.timeStamp = timeStamp
            } else if (selectGraphical is GraphicalText) {
                selectGraphical.content = text
            } else if (selectGraphical is GraphicalBarcode) {
                selectGraphical.setChangeContent(true)
                selectGraphical.content = text
            } else if (selectGraphical is GraphicalQRCode) {
                selectGraphical.content = text
            } else if (selectGraphical is GraphicalTable) {
                selectGraphical.content = text
            }
            if (selectGraphical is GraphicalTable) {
                selectGraphical.resetIncreaseDataSource(selectGraphical.currentClickCell.dataType)
                selectGraphical.currentClickCell.resetFirstPageContent()
            } else if (selectGraphical is BaseIncrementalGraphical) {
                selectGraphical.resetFirstContent()
                selectGraphical.resetIncreaseDataSource(selectGraphical.dataType);
            }
            editViewModel.selectBaseGraphical.postValue(selectGraphical)
            editorPanel.refresh()
        }
    }

    /**
     * Applies the text prefix to one or to all same-type selected elements, then records an undo
     * step.
     */
    override fun modifyCurrentContentLeft(contentLeft: String) {
        if (!editorPanel.isMultiSelect) {
            modifyCurrentContentLeft(contentLeft, editorPanel.selectGraphical)
            editorPanel.saveAction()
            return
        }
        val selectGraphics = editorPanel.selectGraphics
        val selectType = editorPanel.lastSelectGraphicalType
        if (selectType == -1) {
            Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            return
        }
        for (i in 0 until selectGraphics.size) {
            val graphical = selectGraphics[i]
            if (selectType == graphical.graphicalType) {
                modifyCurrentContentLeft(contentLeft, graphical)
            }
        }
        editorPanel.saveAction()
    }

    /**
     * Only text takes a prefix, yet every element is cached, refreshed and logged.
     */
    private fun modifyCurrentContentLeft(contentLeft: String, selectGraphical: BaseGraphical?) {
        if (selectGraphical != null) {
            selectGraphical.buildCache()
            if (selectGraphical is GraphicalText) {
                selectGraphical.contentLeft = contentLeft
            }
            editorPanel.refresh()
            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType, "text_prefix", contentLeft)
        }
    }
    /**
     * 更改文本侧边文字
     *
     * @param contentRight
     */
    override fun modifyCurrentContentRight(contentRight: String) {
        if (editorPanel.isMultiSelect) {// 多选
            val selectGraphics = editorPanel.getSelectGraphics()
            val selectGraphicalType = editorPanel.getLastSelectGraphicalType()
            if (selectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            for(i in 0 until selectGraphics.size){
                val baseGraphical = selectGraphics[i]
                if (selectGraphicalType == baseGraphical.getGraphicalType()) {// 相同
                    modifyCurrentContentRight(contentRight, baseGraphical)
                }
            }
            editorPanel.saveAction()
        } else {
            modifyCurrentContentRight(contentRight, editorPanel.getSelectGraphical())
            editorPanel.saveAction()
        }
    }

    /**
     * 更改文本侧边文字
     *
     * @param contentRight
     * @param selectGraphical
     */
    private fun modifyCurrentContentRight(contentRight: String, selectGraphical: BaseGraphical?) {
        // Only text takes a suffix. Any non-null element is cached, refreshed and logged.
        if (selectGraphical != null) {
            selectGraphical.buildCache()
            if (selectGraphical is GraphicalText) {
                selectGraphical.setContentRight(contentRight)
            }
            editorPanel.refresh()
            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType, "text_suffix", contentRight)
        }
    }

    /**
     * 改变元素字体大小
     *
     * @param textSizeInPx px
     */
    override fun modifyTextSize(textSizeInPx: Float) {
        // Ignored until the activity is initialised, so the menus' initial values do not count as
        // edits.
        if (!isInit) {
            return
        }
        if (editorPanel.isMultiSelect) {// 多选
            val selectGraphics = editorPanel.getSelectGraphics()
            val selectGraphicalType = editorPanel.getLastSelectGraphicalType()
            if (selectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            for(i in 0 until selectGraphics.size){
                val baseGraphical = selectGraphics[i]
                if (selectGraphicalType == baseGraphical.getGraphicalType()) {// 相同
                    modifyTextSize(textSizeInPx, baseGraphical)
                }
            }
            editorPanel.saveAction()
        } else {
            modifyTextSize(textSizeInPx, editorPanel.getSelectGraphical())
            editorPanel.saveAction()
        }
    }

    /**
     * Suggests another font for small text in single select, at most once per seven days (7 x 24 x
     * 60 x 60 x 1000 = 604800000 ms after sp_seven_day_font_tip). The size goes from px to mm to
     * pt and is compared with each font's maxSize. Barcodes and QR codes get no tip.
     */
    override fun checkTextSize(textSize: Float) {
        if (!isInit) {
            return
        }
        if (!editorPanel.isMultiSelect) {
            val l = SPUtils.getInstance().getLong("sp_seven_day_font_tip")
            if (l != -1L) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - l < 7 * 24 * 60 * 60 * 1000L) {
                    return
                }
            }
            SPUtils.getInstance().remove("sp_seven_day_font_tip")
            val selectGraphical = editorPanel.getSelectGraphical()
            var textSizeInPx = UnitHelper.px2mmSecondFloat(textSize)
            textSizeInPx = UnitConvertUtils.convertMmToPt(textSizeInPx)
            var fontName: String? = null
            if (selectGraphical is GraphicalText) {
                fontName = selectGraphical.fontFamily
            } else if (selectGraphical is GraphicalTable) {
                fontName = selectGraphical.currentClickCell.fontFamily
            }
            // 条码类型修改字体大小不提示
            if (selectGraphical is GraphicalBarcode || selectGraphical is GraphicalQRCode) return

            for (next in fonts) {
                val fName = next.fontName
                val maxSize = next.maxSize
                // A font is suggested when the target size is below its maxSize and it is not the
                // current font. Confirm applies it if downloaded, otherwise downloads it.
                if (!maxSize.isNullOrEmpty() && maxSize.toFloat() != 0F) {
                    if (textSizeInPx < maxSize.toFloat() && fontName != fName) {
                        // 目标字号小于该字体最大字号时，建议更换为该字体
                        val activity = this
                        GTipDialog(this).tipTitle(getString(R.string.base_kind_reminder))
                            .tipMsg(getString(R.string.base_suggest_font_tip, fName)).setShowSevenDayTip(true)
                            .setSevenDayKey("sp_seven_day_font_tip").sevenDayClick { }
                            .confirmClick {
                                val oldPath = AppUtils.getRootFilesDir("font").absolutePath + File.separator + fName
                                val file = File(oldPath)
                                if (file.exists()) {
                                    setFontName(fName!!)
                                    it.dismiss()
                                } else {
                                    tvLabelSize.scopeNetLife {
                                        downloadFont(this, next, activity, fName!!, it)
                                    }
                                }
                            }.show()
                    }
                }
            }
        }
    }

    fun getFonts(): List<DbFont> {
        return fonts
    }

    /**
     * Text leaves auto size (with a tip if action 5 flagged it) and takes the size. A barcode
     * takes it only if the text fits or is hidden (textPosition 0); otherwise the menus are reset
     * and the method returns. The font list is loaded once, subject to the seven-day window.
     */
    private fun modifyTextSize(textSizeInPx: Float, selectGraphical: BaseGraphical?) {
        if (selectGraphical != null) {
            selectGraphical.buildCache()
            if (selectGraphical is GraphicalText) {
                if (selectGraphical.isAutoFontSize) {
                    // 当进行手动文字大小调整而此时文字元素是自动调整字号时，提示
                    val dataMap = editViewModel.showAutoFontMap.value
                    if (dataMap != null && dataMap.containsKey(selectGraphical.id.toString())) {
                        val firstOrNull = dataMap[selectGraphical.id.toString()]!!
                        if (!firstOrNull) {
                            Toaster.showShort(getString(R.string.base_set_font_size_tip))
                        }
                    }
                    selectGraphical.isAutoFontSize = false
                    this.dispatchGraph(selectGraphical, false)
                }
                selectGraphical.textSize = textSizeInPx
            } else if (selectGraphical is GraphicalBarcode) {
                val graphBar = selectGraphical
                val checkBarcodeFontSize = ImageUtils.checkBarcodeFontSize(
                    graphBar.content,
                    graphBar.codeType,
                    graphBar.width.toInt(),
                    graphBar.height.toInt(),
                    textSizeInPx
                )
                if (checkBarcodeFontSize || graphBar.textPosition == 0) {
                    graphBar.textSize = textSizeInPx
                } else {
                    editViewModel.isDoubleTap.value = false
                    editViewModel.selectBaseGraphical.postValue(selectGraphical)
                    actionTime = System.currentTimeMillis()
                    return
                }
            } else if (selectGraphical is GraphicalQRCode) {
                selectGraphical.setTextSize(textSizeInPx)
            } else if (selectGraphical is GraphicalTable) {
                selectGraphical.setTextSize(textSizeInPx)
                selectGraphical.refreshCell()
            }
            editorPanel.refresh()
            BuriedPointUtils.editItemOperation(
                selectGraphical.graphicalType,
                "text_font_size",
                textSizeInPx.toString()
            )
        }
        val l = SPUtils.getInstance().getLong("sp_seven_day_font_tip")
        if (l != -1L) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - l < 7 * 24 * 60 * 60 * 1000L) {
                return
            }
        }
        SPUtils.getInstance().remove("sp_seven_day_font_tip")
        try {
            if (fonts.isEmpty()) {
                // Sorted by maxSize descending and then reversed, so fonts holds ascending maximum
                // sizes.
                val list = LitePal.order("maxSize desc").find(DbFont::class.java)
                list.reverse()
                fonts.addAll(list)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Changes the data source type of the selection. Excel sources already on the panel are added
     * to the dialog first. 1 manual, 2 increment, 3 Excel, 4 element value; any other value is
     * logged as manual.
     */
    override fun modifyDataType(type: Int) {
        setAllExcelDataSource(type)
        if (editorPanel.isMultiSelect) {// 多选
            val selectGraphics = editorPanel.getSelectGraphics()
            if (selectGraphics.isNullOrEmpty()) return
            if (editorPanel.getLastSelectGraphicalType() == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            modifyDataType(type, selectGraphics)
        } else {
            val selectGraphical = editorPanel.getSelectGraphical()
            if (selectGraphical != null) {
                modifyDataType(type, mutableListOf(selectGraphical))
                val eventContent = when (type) {
                    1 -> "手动输入"
                    2 -> "递变数据"
                    3 -> "Excel数据"
                    4 -> "元素值"
                    else -> "手动输入"
                }
                BuriedPointUtils.editItemOperation(
                    selectGraphical.graphicalType,
                    "data_type",
                    eventContent
                )
            }
        }
    }

    private fun setAllExcelDataSource(type: Int) {
        if (type == BaseIncrementalGraphical.DATA_TYPE_EXCEL) {
            val entries = editorPanel.getExcelDataHolders()
            for ((key, value) in entries) {
                excelDataDialog.addDataSource(key, value)
            }
        }
    }

    /**
     * Runs only when the first selected element is incremental. Leaving type 4 clears the binding
     * and returns to page 0. Type 3 reuses the last element's stored Excel data, or opens the
     * Excel page. Type 4 needs bindable elements and opens the element dialog.
     */
    private fun modifyDataType(type: Int, selectGraphics: List<BaseGraphical>) {
        if (!selectGraphics.isNullOrEmpty()) {
            if (selectGraphics[0] !is BaseIncrementalGraphical) {
                return
            }
            for (baseGraphical in selectGraphics) {
                if (baseGraphical is BaseIncrementalGraphical) {
                    baseGraphical.saveContent()
                    // 从绑定元素切换
                    if (baseGraphical.dataType == BaseIncrementalGraphical.DATA_TYPE_ELEMENT && BaseIncrementalGraphical.DATA_TYPE_ELEMENT != type) {
                        baseGraphical.setBindId(-1)
                        baseGraphical.changePage(0)
                        baseGraphical.refresh()
                    }
                    baseGraphical.dataType = type
                }
            }
            if (BaseIncrementalGraphical.DATA_TYPE_EXCEL == type) {
                if (excelDataHolder != null) {
                    if (!this.excelDataHolder!!.isEmpty()) {
                        val baseGraphical = selectGraphics.last()
                        if (baseGraphical is GraphicalTable && baseGraphical.currentClickCell.excelFileData != null) {
                            this.excelDataHolder = baseGraphical.currentClickCell.excelFileData
                            this.excelUrl = baseGraphical.currentClickCell.connectionStr
                            this.excelName = baseGraphical.currentClickCell.excelName
                            this.tableName = baseGraphical.currentClickCell.tableName
                            this.columnName = baseGraphical.currentClickCell.columnName
                        } else if (baseGraphical is BaseIncrementalGraphical) {
                            if (baseGraphical.excelFileData != null) {
                                this.excelDataHolder = baseGraphical.excelFileData
                                this.excelUrl = baseGraphical.connectionStr
                                this.excelName = baseGraphical.excelName
                                this.tableName = baseGraphical.tableName
                                this.columnName = baseGraphical.columnName
                            }
                        }
                        showExcelDataSelector()
                        return
                    }
                }

                if(selectGraphics.size == 1) {
                    val graphical = selectGraphics[0]
                    if(graphical is GraphicalTable){
                        if (graphical.currentClickCell.excelFileData != null) {
                            this.excelDataHolder = graphical.currentClickCell.excelFileData
                            this.excelUrl = graphical.currentClickCell.connectionStr
                            this.excelName = graphical.currentClickCell.excelName
                            this.tableName = graphical.currentClickCell.tableName
                            this.columnName = graphical.currentClickCell.columnName

                            showExcelDataSelector()
                            return
                        }
                    }
                    if(graphical is BaseIncrementalGraphical){
                        if (graphical.excelFileData != null) {
                            this.excelDataHolder = graphical.excelFileData
                            this.excelUrl = graphical.connectionStr
                            this.excelName = graphical.excelName
                            this.tableName = graphical.tableName
                            this.columnName = graphical.columnName

                            showExcelDataSelector()
                            return
                        }
                    }
                }
                ARouter.getInstance().build("/EditModule/excelAndroidRView").navigation()
                return
            } else if (BaseIncrementalGraphical.DATA_TYPE_ELEMENT == type) {// 元素值
                if (editorPanel.getGraphics().size == 1) {// 只有选中的元素自己
                    Toaster.showShort(getString(R.string.base_element_is_empty))
                    resetDataType()
                    return
                }
                for (element in selectGraphics) {
                    if (element is BaseIncrementalGraphical) {
                        val canBindGraphics = editorPanel.getCanBindGraphics(element.getId())
                        if (canBindGraphics.isEmpty()) {// 没有可绑定的元素
                            showTip(R.string.base_element_tip_3)
                            resetDataType()
                            return
                        }
                    }
                }
                showElementDialog(4)
                return
            }
            editViewModel.selectBaseGraphical.postValue(selectGraphics[0])
        }
    }

    /**
     * Multi-select applies wrapping to every same-type element and saves. Single select saves only
     * when the undo stack already has entries.
     */
    override fun modifyTextAutoLine(isAutoLine: Boolean) {

        if (editorPanel.isMultiSelect) {
            val selectGraphicals = editorPanel.selectGraphics
            val lastSelectGraphicType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            selectGraphicals.forEach {
                if (lastSelectGraphicType == it.getGraphicalType()) {
                    modifyTextAutoLine(isAutoLine, it)
                }
            }

            editorPanel.saveAction()
            return
        }
        modifyTextAutoLine(isAutoLine, editorPanel.selectGraphical)
        if (editorPanel.actionStateLength > 0) {
            editorPanel.saveAction()
        }
    }

    /**
     * Turning wrapping on widens the text by one and truncates: 120.6 becomes 121.
     */
    private fun modifyTextAutoLine(isAutoLine: Boolean, selectGraphical: BaseGraphical?) {
        if (selectGraphical != null && selectGraphical is GraphicalText) {

            selectGraphical.buildCache()
            selectGraphical.setAutoLine(isAutoLine)
            if (isAutoLine){
                //自动换行模式，宽度+1
                selectGraphical.setWidth((selectGraphical.getWidth() + 1).toInt().toFloat())
            }
            editorPanel.refresh()
            BuriedPointUtils.editItemOperation(
                selectGraphical.getGraphicalType(),
                "text_auto_wrap",
                "${isAutoLine}"
            )

        }
    }

    /**
     * Returns early for a missing sheet, an empty column or no Excel data. Otherwise it stores
     * URL, file data, name, sheet, column index and first-line setting on every incremental
     * element in the selection and sets data type 3.
     */
    private fun setIncrementDataSource(
        tableName: String,
        selectSheet: String?,//选中的表格对象
        selectColumnName: String,//选中的字段
        dataList: List<String>?,//字段内容
        excelFileData: Map<String, Array<Array<String>>>,
        isNotPrintFirstLine: Boolean,
        contentIndex: Int,
        columnIndex: Int
    ) {
        if (selectSheet.isNullOrEmpty())
            return

        if (dataList.isNullOrEmpty())
            return

        if (excelFileData.isNullOrEmpty())
            return

        val selectGraphical = editorPanel.selectGraphical
        val selectGraphicals = editorPanel.selectGraphics

        if (selectGraphical==null&&selectGraphicals.isEmpty()){
            //未选择图形
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }
        if (editorPanel.selectGraphics.size>1){
            //多选
            selectGraphicals.forEach {
                if (it is BaseIncrementalGraphical){
                    it.saveContent()
                    //绑定链接字符串
                    it.setConnectionStr(excelUrl)
                    // 设置Excel文件数据表
                    it.setExcelFileData(excelFileData)
                    //表格名称
                    it.setExcelName(tableName)
                    //  设置Excel数据表
                    it.setTableName(selectSheet)
                    //设置字段名称
                    it.setColumnName(selectColumnName)
                    //设置选中的列索引
                    it.setColumnIndex(columnIndex)
                    //设置是否第一行不打印
                    it.setNotPrintFirstLine(isNotPrintFirstLine)
                    //绑定符合动态数据library
                    it.setDataType(3)
                    //设置实时数据内容对象
                    it.setDataSource(dataList)
                }
            }
        }else{
            //非多选
            if (selectGraphical is BaseIncrementalGraphical){
                selectGraphical.saveContent()
                //绑定链接字符串
                selectGraphical.setConnectionStr(excelUrl)
                // 设置Excel文件数据表
                selectGraphical.setExcelFileData(excelFileData)
                //表格名称
                selectGraphical.setExcelName(tableName)
                //  设置Excel数据表
                selectGraphical.setTableName(selectSheet)
                //设置字段名称
                selectGraphical.setColumnName(selectColumnName)
                //设置选中的列索引
                selectGraphical.setColumnIndex(columnIndex)
                //设置是否第一行不打印
                selectGraphical.setNotPrintFirstLine(isNotPrintFirstLine)
                //绑定符合动态数据library
                selectGraphical.setDataType(3)
                //设置实时数据内容对象
                selectGraphical.setDataSource(dataList)
            }
        }

        editorPanel.refresh()
        editorPanel.saveAction()
    }

    /**
     * 设置图形内容
     */
    private fun setIncrementDataSource(selectGraphical: BaseGraphical?, dataHolder: List<String>?) {
        // Gives an element batch data starting at page 0. saveContent runs between setPage and
        // changePage, so the first page's content is what gets saved.
        if (dataHolder.isNullOrEmpty())
            return

        selectGraphical?.apply {
            if (selectGraphical is BaseIncrementalGraphical) {
                selectGraphical.setDataSource(dataHolder)
                selectGraphical.setPage(0)
                selectGraphical.saveContent()
                selectGraphical.changePage(0)
            }
        }
    }


    /**
     * An empty holder rolls back the type. If the dialog is already open, a pending add or reset
     * is applied there and nothing else happens. Otherwise the dialog is filled, the first-line
     * switch set from the selection, and shown.
     */
    private fun showExcelDataSelector() {
        if (excelDataHolder != null && excelDataHolder!!.isEmpty()) {
            resetDataType()
            Toaster.showShort(R.string.edit_excel_data_is_null)
            return
        }

        if (editorPanel.isMultiSelect) {
            val lastSelectGraphicType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
        }

        if (excelDataDialog.isShow) {
            if (addNewExcel) {
                excelDataDialog.addDataSource(excelName!!, excelDataHolder!!)
                /** 显示excel数据源 */
                excelDataDialog.updateDataSource(
                    excelName ?: "",
                    tableName ?: "",
                    columnName ?: "",
                    excelDataHolder!!
                )
                addNewExcel = false
                return
            }
            if(resetExcel){
                if (lastExcelName!=null){
                    excelDataDialog.resetDataSource(excelName!!,lastExcelName!!,excelDataHolder!!)
                }
                /** 显示excel数据源 */
                excelDataDialog.updateDataSource(
                    excelName ?: "",
                    tableName ?: "",
                    columnName ?: "",
                    excelDataHolder!!
                )
                resetExcel=false
            }
            return
        }

        /** 显示excel数据源 */
        excelDataDialog.updateDataSource(
            excelName ?: "",
            tableName ?: "",
            columnName ?: "",
            excelDataHolder!!
        )
        //设置选项
        val selectGraphical = editorPanel.selectGraphical

        selectGraphical?.let {
            if (it is BaseIncrementalGraphical) {
                excelDataDialog.setShowFistColumnName(it.isNotPrintFirstLine())
            }
        }
        excelDataDialog.showDialog()
    }

    /**
     * 切换数据源时，重置数据类型
     */
    private fun resetDataType() {

        // Undoes an abandoned switch. Table cells and incremental elements set to Excel from
        // another type lose their Excel fields and return to their last type. An element-value
        // type without a binding (bindId <= 0) also returns. The menus are then refreshed.
        val selectGraphical = editorPanel.selectGraphical
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return

        }

        if (selectGraphical is GraphicalTable) {
            //如果是表单，要刨除数据类型为3的单元格子
            val cells = selectGraphical.cells

            cells.forEach {
                if (it.isSelect && it.dataType == BaseIncrementalGraphical.DATA_TYPE_EXCEL && it.lastDataType != BaseIncrementalGraphical.DATA_TYPE_EXCEL) {
                    it.dataType = it.lastDataType
                    it.setDataSource(null)
                    it.connectionStr = null
                    it.tableName = null
                    it.columnName = null
                    it.excelFileData = null
                }
            }
        }


        if (selectGraphical is BaseIncrementalGraphical) {
            //清空原有的动态预览估测内容
            if (selectGraphical.dataType == BaseIncrementalGraphical.DATA_TYPE_EXCEL && selectGraphical.getLastDataType() != BaseIncrementalGraphical.DATA_TYPE_EXCEL) {
                // 清空原有数据内容
                selectGraphical.setDataSource(null)
                //链接字符串
                selectGraphical.setConnectionStr(null)
                // 设置Excel数据表
                selectGraphical.setTableName(null)
                // 设置字段名称
                selectGraphical.setColumnName(null)
                //恢复成上一次的类型
                selectGraphical.setDataType(selectGraphical.getLastDataType())
                //保存
                selectGraphical.saveContent()

            } else if (selectGraphical.dataType == BaseIncrementalGraphical.DATA_TYPE_ELEMENT) {
                if (selectGraphical.bindId <= 0L) {
                    selectGraphical.setDataType(selectGraphical.getLastDataType())
                }
            }

        }
        dispatchGraph(selectGraphical, false)


    }

    /**
     * Multi-select refreshes without recording an undo step. Single select saves only when an
     * element was selected.
     */
    override fun modifyTextPosition(textPosition: Int) {
        if (editorPanel.isMultiSelect) {
            val selectGraphicals = editorPanel.selectGraphics
            val lastSelectGraphicType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }

            for (graphical in selectGraphicals) {
                if (graphical.getGraphicalType() != lastSelectGraphicType) {
                    continue
                }

                modifyTextPosition(textPosition, graphical)
            }

            editorPanel.refresh()
            return
        }

        if (modifyTextPosition(textPosition, editorPanel.selectGraphical))
            return

        editorPanel.saveAction()
    }

    /**
     * Only barcodes and QR codes take a text position, but any non-null element is refreshed and
     * logged and returns false.
     */
    private fun modifyTextPosition(textPosition: Int, selectGraphical: BaseGraphical?): Boolean {

        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }

        when (selectGraphical) {
            is GraphicalBarcode -> {


                selectGraphical.setTextPosition(textPosition)
            }
            is GraphicalQRCode -> {
                selectGraphical.setTextPosition(textPosition)
            }
        }
        editorPanel.refresh()
        BuriedPointUtils.editItemOperation(
            selectGraphical.getGraphicalType(),
            "text_position",
            "$textPosition"
        )


        return false
    }

    /**
     * Multi-select aligns same-type elements and shows the first. Single select records an undo
     * step and then posts the element to refresh the menus.
     */
    override fun modifyTextAlign(textAlign: Int) {
        //设置文字对齐方式

        if (editorPanel.isMultiSelect) {

            val selectGraphicals = editorPanel.selectGraphics
            val lastSelectGraphicType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            for (graphical in selectGraphicals) {
                if (graphical.getGraphicalType() != lastSelectGraphicType) {
                    continue
                }

                modifyTextAlign(textAlign, graphical)
            }

            editorPanel.refresh()
            editViewModel.selectBaseGraphical.value = selectGraphicals.firstOrNull()
            return
        }
        val selectGraphical = editorPanel.selectGraphical
        if (modifyTextAlign(textAlign, selectGraphical))
            return
        editorPanel.saveAction()



        /**
         * 触发刷新一次属性栏
         */
        editViewModel.selectBaseGraphical.postValue(selectGraphical)
    }

    // Selection-driven updates of the editor: text alignment, colour, orientation, sweep angle,
    // increments, fonts, widths and the element binding dialog.
    /**
     * 文本对齐方式
     * @param textAlign Int
     * @param selectGraphical BaseGraphical?
     * @return Boolean
     */
    private fun modifyTextAlign(textAlign: Int, selectGraphical: BaseGraphical?): Boolean {
        // Text, barcodes, QR codes and tables take an alignment. Any other element returns true,
        // so no undo step is saved.
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }
        if (selectGraphical is GraphicalText) {
            selectGraphical.setAlignType(textAlign)
            editorPanel.refresh()
        } else if (selectGraphical is GraphicalBarcode) {
            selectGraphical.setTextAlign(textAlign)
            editorPanel.refresh()
        } else if (selectGraphical is GraphicalQRCode) {
            selectGraphical.setTextAlign(textAlign)
            editorPanel.refresh()
        } else if (selectGraphical is GraphicalTable) {
            selectGraphical.setAlignType(textAlign)
            selectGraphical.refreshCell()
            editorPanel.refresh()
        } else return true
        BuriedPointUtils.editItemOperation(
            (selectGraphical as BaseIncrementalGraphical).graphicalType,
            "text_align",
            textAlign.toString()
        )
        return false
    }

    /**
     * 修改双色
     * @param doubleColor String
     */
    override fun modifyDoubleColor(doubleColor: String?) {
        // Single select (status 1) records an undo step. Multi-select changes same-type elements
        // without one.
        if (editorPanel.status == 1) {
            modifyDoubleColor(doubleColor, editorPanel.selectGraphical)
            editorPanel.saveAction()
        } else {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            selectGraphics.forEach {
                if (it.graphicalType == lastSelectGraphicalType) {
                    modifyDoubleColor(doubleColor, it)
                }
            }
        }
    }

    /**
     * 修改文本方向
     * @param position Int
     */
    override fun modifyTextOrientation(position: Int) {
        // Vertical orientation (1) turns auto size off and marks it initialised. 0, 1 and 2 are
        // logged as horizontal, vertical and arc, and anything else as horizontal.
        if (editorPanel.status == 2) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            selectGraphics.forEach {
                if (it.graphicalType == lastSelectGraphicalType) {
                    if (it is GraphicalText) {
                        if (position == 1) {
                            it.setAutoFontSize(false)
                            it.setInitAutoFontSize(true)
                        }
                        it.setTextOrientation(position)
                    }
                    editViewModel.isDoubleTap.value = false
                    editViewModel.selectBaseGraphical.value = it
                }
            }
            editorPanel.refresh()
            editorPanel.saveAction()
            val result = when (position) {
                0 -> "水平"
                1 -> "垂直"
                2 -> "弧形"
                else -> "水平"
            }
            BuriedPointUtils.editItemOperation(
                lastSelectGraphicalType, "text_orientation", result
            )
        } else {
            val selectGraphical = editorPanel.selectGraphical
            if (selectGraphical is GraphicalText) {
                if (position == 1) {
                    selectGraphical.setAutoFontSize(false)
                    selectGraphical.setInitAutoFontSize(true)
                }
                selectGraphical.setTextOrientation(position)
                editorPanel.refresh()
                editorPanel.saveAction()
                editViewModel.isDoubleTap.value = false
                editViewModel.selectBaseGraphical.postValue(selectGraphical)
                val result = when (position) {
                    0 -> "水平"
                    1 -> "垂直"
                    2 -> "弧形"
                    else -> "水平"
                }
                BuriedPointUtils.editItemOperation(
                    selectGraphical.graphicalType,
                    "text_orientation",
                    result
                )
            }
        }
    }

    /**
     * 弧形角度
     * @param progress Int
     */
    override fun modifyTextSweepAngle(progress: Int) {
        // Ignored before init. Errors are logged on the IO dispatcher, not shown.
        if (isInit) {
            try {
                val selectGraphical = editorPanel.selectGraphical
                if (selectGraphical is GraphicalText) {
                    (selectGraphical).setSweepAngle(progress)
                    editorPanel.refresh()
                }
            } catch (e: Exception) {
                e.message?.let { scope(Dispatchers.IO) { ViseLog.e(it) } }
            }
        }
    }

    /**
     * 自增次数
     * @param incCount Int
     */
    override fun modifyTableIncrementCount(incCount: Int) {
        // Sets the increment count on incremental elements. No undo step is recorded.
        val selectGraphical = editorPanel.selectGraphical
        if (editorPanel.status == 2) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            selectGraphics.forEach {
                if (it.graphicalType == lastSelectGraphicalType) {
                    if (it is BaseIncrementalGraphical) {
                        it.setIncCount(incCount)
                    }
                }
            }
        } else {
            if (selectGraphical is BaseIncrementalGraphical) {
                selectGraphical.setIncCount(incCount)
            }
        }
    }

    /**
     * 自动字号
     * @param checked Boolean
     */
    override fun modifyAutoFont(checked: Boolean) {
        // Changes only a single text selection and records no undo step.
        val selectGraphical = editorPanel.selectGraphical
        if (selectGraphical is GraphicalText) {
            selectGraphical.setAutoFontSize(checked)
            editorPanel.refresh()
        }
    }

    /**
     * 显示元素集合的dialog
     * @param showTip Int
     */
    override fun showElementDialog(showTip: Int) {
        // Lists the elements the selection can bind to and marks the current binding. Picking one
        // binds it and copies its content. On dismiss, no binding (bindId <= 0) rolls back the
        // type; otherwise the menus refresh.
        val elementsDialog = this.elementsDialog
        elementsDialog.setShowTip(showTip == 0)
        val canBindGraphics =
            editorPanel.getCanBindGraphics(editorPanel.selectGraphical?.id ?: -1L)
        elementsDialog.addGraphics(canBindGraphics)
        elementsDialog.bindId = editorPanel.selectGraphical?.bindId ?: -1L
        elementsDialog.addOnItemClickListener {
            editorPanel.selectGraphical?.let { selectGraphical ->
                selectGraphical.bindId = it.id
                (selectGraphical as BaseIncrementalGraphical).setContent(it.getContent())
            }
        }
        elementsDialog.addOnDismissListener {
            if (editorPanel.selectGraphical.bindId <= 0L) {
                resetDataType()
            } else {
                dispatchGraph(editorPanel.selectGraphical, false)
            }
        }
        elementsDialog.showDialog()
    }

    /**
     * 是否显示字段名
     * @param showFieldName Boolean
     */
    override fun modifyShowColumnName(showFieldName: Boolean) {
        // Tables apply the setting to the clicked cell, and other incremental elements to
        // themselves.
        editorPanel.selectGraphical?.let { selectGraphical ->
            if (selectGraphical is GraphicalTable) {
                val currentClickCell = selectGraphical.currentClickCell
                currentClickCell?.setShowColumnName(showFieldName)
                editorPanel.refresh()
            } else if (selectGraphical is BaseIncrementalGraphical) {
                selectGraphical.setShowColumnName(showFieldName)
                editorPanel.refresh()
            }
        }
    }

    /**
     * 自动换行(文本)
     * @param wordWrap Boolean
     */
    override fun modifyTextWordWrap(wordWrap: Boolean) {
        // Only text takes word break. The menus are refreshed with the first selected element or
        // the single selection.
        if (editorPanel.status == 2) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            selectGraphics.forEach {
                if (it.graphicalType == lastSelectGraphicalType) {
                    if (it is GraphicalText) {
                        it.setWordBreak(wordWrap)
                    }
                }
            }
            editorPanel.refresh()
            editViewModel.selectBaseGraphical.value = selectGraphics.firstOrNull()
        } else {
            val selectGraphical = editorPanel.selectGraphical
            if (selectGraphical is GraphicalText) {
                selectGraphical.setWordBreak(wordWrap)
                editorPanel.refresh()
            }
            editViewModel.selectBaseGraphical.value = selectGraphical
        }

    }

    /**
     * 宽度自适应(适合条码)
     * @param checked Boolean
     */
    override fun modifyAutoWidth(checked: Boolean) {
        // Fit width is refreshed on the barcode first, then the panel redraws.
        val selectGraphical = editorPanel.selectGraphical
        if (selectGraphical is GraphicalBarcode) {
            selectGraphical.apply {
                setFitWidth(checked)
                refresh()
            }
            editorPanel.refresh()
        }
    }

    /**
     * 宽度倍数(条码)
     * @param multiple Float
     */
    override fun modifyWidthMultiple(multiple: Float) {
        val selectGraphical = editorPanel.selectGraphical
        if (selectGraphical is GraphicalBarcode) {
            selectGraphical.setCurrentWidthMultipleWithAnim(multiple)
        }
    }

    /**
     * 设置二维码纠错级别
     */
    override fun modifyErrorCorrectLevel(errorCorrectionLevelL: Int) {
        // all with a block that always returns true visits every element, so it works as a
        // forEach. Only QR codes of the last selected type change.
        if (editorPanel.status == 2) {
            val lists = editorPanel.selectGraphics
            val graphicalType = editorPanel.lastSelectGraphicalType
            if (graphicalType == -1){
                Toaster.showShort(this.getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            lists.all {
                if (it.graphicalType == graphicalType) {
                    if (it is GraphicalQRCode) {
                        it.ecl = errorCorrectionLevelL
                    }
                }
                true
            }
            editorPanel.refresh()
        } else {
            val selectGraphical = editorPanel.selectGraphical
            if (selectGraphical is GraphicalQRCode) {
                selectGraphical.ecl = errorCorrectionLevelL
                editorPanel.refresh()
            }
        }
    }

    /**
     * 拖动线条结束
     */
    override fun modifyLineThicknessStop() {
        // Called when a thickness drag ends, so the whole drag becomes one undo step.
        editorPanel.saveAction(false)
    }

    /**
     * 图形圆角
     */
    override fun modifyShapeCorner(filletValue: Float) {
        // Only shapes have a corner radius. No undo step is recorded.
        val graphical = editorPanel.selectGraphical
        if (graphical is GraphicalShape) {
            graphical.cornerRadius = filletValue
            editorPanel.refresh()
        }
    }

    override fun modifyAiTextShowType(aiType: Int) {
        // 状态 1 只处理当前选中的图形，其余状态处理所有同类型的已选图形
        if (editorPanel.status != 1) {
            val lists = editorPanel.selectGraphics
            val graphicalType = editorPanel.lastSelectGraphicalType
            if (graphicalType == -1){
                Toaster.showShort(this.getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            // The block always returns true, so all visits every same-type element.
            lists.all {
                if (it.graphicalType == graphicalType) {
                    modifyAiTextShowType(aiType, it)
                }
                true
            }
        } else {
            val selectGraphical = editorPanel.selectGraphical
            modifyAiTextShowType(aiType, selectGraphical)
        }
    }

    override fun showGs1AiInfo() {
        val title = this.getString(R.string.edit_ai_rule)
        val message = this.getString(R.string.edit_gs1_ai_tp)
        ActivityUtils.showTip(this,title,message)
    }


    /**
     * 显示模式
     */
    override fun modifyDisplayMode(displayMode: Int) {
        // Multi-select maps the mode onto every same-type element through the shared helper. No
        // undo step is recorded on either path.
        if (editorPanel.status == 2) {
            val lists = editorPanel.selectGraphics
            val graphicalType = editorPanel.lastSelectGraphicalType
            if (graphicalType == -1){
                Toaster.showShort(this.getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            lists.all {
                if (it.graphicalType == graphicalType) {
                    modifyDisplayMode(displayMode, it)
                }
                true
            }
        } else {
            val selectGraphical = editorPanel.selectGraphical
            modifyDisplayMode(displayMode, selectGraphical)
        }
    }

    /**
     * Scale type for images, handled the same way as display mode and without an undo step.
     */
    override fun modifyScaleType(scaleType: Int) {
        if (editorPanel.status == 2) {
            val lists = editorPanel.selectGraphics
            val graphicalType = editorPanel.lastSelectGraphicalType
            if (graphicalType == -1){
                Toaster.showShort(this.getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            lists.all {
                if (it.graphicalType == graphicalType) {
                    modifyScaleType(scaleType, it)
                }
                true
            }
        } else {
            val selectGraphical = editorPanel.selectGraphical
            modifyScaleType(scaleType, selectGraphical)
        }
    }

    /**
     * 修改阈值
     */
    override fun modifyThreshold(progress: Int) {
        // Only images take the threshold. Changes are redrawn and logged but not added to the undo
        // stack.
        val graphical = editorPanel.selectGraphical
        if (graphical is GraphicalImage) {
            graphical.threshold = progress
            editorPanel.refresh()
            BuriedPointUtils.editItemOperation(graphical.graphicalType,"image_threshold",progress.toString())
        }
    }

    /**
     * 表格操作
     */
    override fun modifyTable(flag: Int) {
        // Only tables are handled. Inserting a row or column resets cells on the holder's first
        // default font to the bundled default. Deleting or merging reselects the table. The mode
        // toggle flips isSingleChoice and shows its name. Every case is logged.
        val graphical = editorPanel.selectGraphical
        val table = (graphical as? GraphicalTable) ?: return
        val tableCells = table.cells
        when (flag) {
            //插入一行
            TableOpFlag.INSERT_ROW ->{
                table.insertRow(table.row, mm2pxFloat(defaultRowHeight))
                for (i in tableCells.indices) {
                    val cell = tableCells[i]
                    if (cell.getFontFamily() == TextTypefaceHolder.getSingleHolder().defaultFont[0]) {
                        cell.setFontFamily(getString(R.string.provide_font_default_albb_pht))
                        cell.typeface = Typeface.createFromAsset(assets, "flutter_assets/assets/fonts/alibabapuhuiti.ttf")
                    }
                }
                editorPanel.saveAction(false)
            }
            //插入一列
            TableOpFlag.INSERT_COL ->{
                table.insertCol(table.col, mm2pxFloat(defaultColWidth))
                for (i in tableCells.indices){
                    val cell = tableCells[i]
                    if (cell.getFontFamily() == TextTypefaceHolder.getSingleHolder().defaultFont[0]){
                        cell.setFontFamily(getString(R.string.provide_font_default_albb_pht))
                        cell.typeface = Typeface.createFromAsset(assets, "flutter_assets/assets/fonts/alibabapuhuiti.ttf")
                    }
                }
                editorPanel.saveAction(false)
            }
            //删除行
            TableOpFlag.DEL_ROW -> {
                table.delRow(table.row)
                clickGraphical(table)
                editorPanel.saveAction(false)
            }
            //删除列
            TableOpFlag.DEL_COL -> {
                table.delCol(table.col)
                clickGraphical(table)
                editorPanel.saveAction(false)
            }
            //合并单元格
            TableOpFlag.MERGE_CELL ->{
                table.margeCells()
                clickGraphical(table)
                table.currentClickCell.setFontFamily(getString(R.string.provide_font_default_albb_pht))
                editorPanel.saveAction(false)
            }
            //单选/多选切换
            TableOpFlag.MULTI_SELECTED_MOD -> {
                table.isSingleChoice = !table.isSingleChoice
                if (tipDialog == null){
                    tipDialog = KTipDialog.create(this, 265)
                }
                if (table.isSingleChoice){
                    tipDialog?.show(R.string.edit_ope_choice_single)
                }else{
                    tipDialog?.show(R.string.edit_ope_choice_multi)
                }
                dispatchGraph(table, false)
            }
        }

        val buriedPointValue = when (flag) {
            TableOpFlag.INSERT_ROW -> "插入一行"
            TableOpFlag.INSERT_COL -> "插入一列"
            TableOpFlag.DEL_ROW -> "删除一行"
            TableOpFlag.DEL_COL -> "删除一列"
            TableOpFlag.MERGE_CELL -> "合并单元格"
            TableOpFlag.MULTI_SELECTED_MOD -> if (table.isSingleChoice) "单选" else "多选"
            else -> ""
        }
        BuriedPointUtils.editItemOperation(table.graphicalType,"table_operation",buriedPointValue)
    }

    /**
     * 修改线图宽度
     */
    override fun modifyLineWidth(lineWidth: Float) {
        // Multi-select applies the width to same-type elements and saves. Single select saves only
        // when the helper returns false.
        if (editorPanel.isMultiSelect) {
            val lists = editorPanel.selectGraphics
            val graphicalType = editorPanel.lastSelectGraphicalType
            if (graphicalType == -1){
                Toaster.showShort(this.getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            lists.forEach {
                if (it.graphicalType == graphicalType) {
                    modifyLineWidth(lineWidth, it)
                }
            }
            editorPanel.saveAction()

        } else {
            val graphical = editorPanel.selectGraphical
            if (modifyLineWidth(lineWidth, graphical)) return
            editorPanel.saveAction()
        }
    }

    private fun modifyDoubleColor(doubleColor: String?, selectGraphical: BaseGraphical?) {
        selectGraphical?.apply {
            setDoubleColor(doubleColor)
            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType,"two_color",doubleColor.toString())
        }
    }

    /**
     * 修改行高
     */
    override fun modifyRowHeight(rowHeight: Float) {
        // Same pattern for row height: the single-select path saves only when a table row changed.
        if (editorPanel.isMultiSelect) {
            val lists = editorPanel.selectGraphics
            val graphicalType = editorPanel.lastSelectGraphicalType
            if (graphicalType == -1){
                Toaster.showShort(this.getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            lists.forEach {
                if (it.graphicalType == graphicalType) {
                    modifyRowHeight(rowHeight, it)
                }
            }
            editorPanel.saveAction()
        } else {
            val graphical = editorPanel.selectGraphical
            if (modifyRowHeight(rowHeight, graphical)) return
            editorPanel.saveAction()
        }
    }

    /**
     * Activity that drives the editor panel and applies user edits such as
     * column width, date type, increment, text style, degree, rotation and
     * QR code type to the selected graphics.
     */
    override fun modifyColWidth(colWidth: Float) {
        // Column width follows the same pattern as row height.
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            for (graphical in selectGraphics) {
                if (graphical.graphicalType != lastSelectGraphicalType) continue
                modifyColWidth(colWidth, graphical)
            }
            editorPanel.saveAction()
        } else {
            val selectGraphical = editorPanel.selectGraphical
            if (modifyColWidth(colWidth, selectGraphical)) return
            editorPanel.saveAction()
        }
    }

    /**
     * Multi-select changes same-type date elements, and single select the selection. Both record
     * an undo step.
     */
    override fun modifyTextDateType(dataType: Int) {
        // status 2: several graphics are selected
        if (editorPanel.status == 2) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            for (graphical in selectGraphics) {
                if (graphical.graphicalType != lastSelectGraphicalType) continue
                modifyTextDateType(dataType, graphical)
            }
            editorPanel.saveAction()
        } else {
            modifyTextDateType(dataType, editorPanel.selectGraphical)
            editorPanel.saveAction()
        }
    }

    /**
     * Keeps the current timestamp and changes only its source type.
     */
    private fun modifyTextDateType(dateType: Int, selectGraphical: BaseGraphical?) {
        if (null == selectGraphical) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }
        if (selectGraphical is GraphicalDate) {
            selectGraphical.setTimeSource(dateType, selectGraphical.getTimeStamp())
            editorPanel.refresh()
            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType, "date_type", dateType.toString())
        }
    }

    /**
     * Both paths record an undo step, even when no incremental element was changed.
     */
    override fun modifyIncrement(increment: Int) {
        if (editorPanel.status == 2) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            for (graphical in selectGraphics) {
                if (lastSelectGraphicalType != graphical.graphicalType) continue
                modifyIncrement(increment, graphical)
            }
            editorPanel.saveAction()
        } else {
            val selectGraphical = editorPanel.selectGraphical
            modifyIncrement(increment, selectGraphical)
            editorPanel.saveAction()
        }
    }

    override fun modifyTextStyle(textStyle: Int, select: Boolean) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            for (graphical in selectGraphics) {
                if (graphical.graphicalType != lastSelectGraphicalType) continue
                modifyTextStyle(textStyle, select, graphical)
            }
            editorPanel.saveAction()
        } else {
            if (modifyTextStyle(textStyle, select, editorPanel.selectGraphical)) return
            editorPanel.saveAction()
        }
    }

    /**
     * Only tables use this set-style form: 1 bold, 2 italic, 3 underline, 4 strikethrough, 5
     * mirror, 6 blank mirror. It returns true only when nothing is selected.
     */
    private fun modifyTextStyle(textStyle: Int, select: Boolean, selectGraphical: BaseGraphical?): Boolean {
        if (null == selectGraphical) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }
        if (selectGraphical is GraphicalTable) {
            if (1 == textStyle) {
                selectGraphical.setBold(select)
            } else if (2 == textStyle) {
                selectGraphical.setItalic(select)
            } else if (3 == textStyle) {
                selectGraphical.setUnderline(select)
            } else if (4 == textStyle) {
                selectGraphical.setDeleteLine(select)
            } else if (5 == textStyle) {
                selectGraphical.setMirror(select)
            } else if (6 == textStyle) {
                selectGraphical.setBlankMirror(select)
            }
            selectGraphical.refreshCell()
            editorPanel.refresh()
        }
        return false
    }

    /**
     * Hands the degree to each same-type element, then saves.
     */
    override fun modifyTextDegree(degree: Float) {
        if (editorPanel.status == 2) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            for (graphical in selectGraphics) {
                if (graphical.graphicalType != lastSelectGraphicalType) continue
                modifyTextDegree(degree, graphical)
            }
            editorPanel.saveAction()
        } else {
            modifyTextDegree(degree, editorPanel.selectGraphical)
            editorPanel.saveAction()
        }
    }

    private fun modifyTextDegree(degree: Float, baseGraphical: BaseGraphical?) {
        if (null != baseGraphical) {
            baseGraphical.modifyDegree(degree)
            editorPanel.refresh()
        } else {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
        }
    }


    /**
     * Refused while locked. Single select rotates the selection, except lines and shapes from the
     * button (isFragmentClick false). Multi-select rotates same-type elements, or every non-line,
     * non-shape element from the button, saves before and after, and toasts once about skipped
     * lines or shapes.
     */
    override fun modifyRotation(rotationAngle: Int, isFragmentClick: Boolean) {
        if (editorPanel.isLock) {
            Toaster.showShort(getString(R.string.edit_tip_unlock))
            return
        }
        // status 1: a single graphic is selected
        if (1 == editorPanel.status) {
            val selectGraphical = editorPanel.selectGraphical
            if (null != selectGraphical) {
                if (!isFragmentClick) {
                    if (selectGraphical is GraphicalLine) {
                        Toaster.showShort(getString(R.string.edit_tip_line_can_not_rotate))
                        return
                    } else if (selectGraphical is GraphicalShape) {
                        Toaster.showShort(getString(R.string.edit_tip_shape_can_not_rotate))
                        return
                    }
                }
                selectGraphical.rotate(rotationAngle.toFloat())
                editorPanel.refresh()
                editorPanel.saveAction()
            } else {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
        } else {
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            editorPanel.saveAction()
            var hasLine = false
            var hasShape = false
            for (graphical in editorPanel.selectGraphics) {
                if (graphical.graphicalType == lastSelectGraphicalType || !isFragmentClick) {
                    if (graphical is GraphicalLine) {
                        hasLine = true
                        continue
                    } else if (graphical is GraphicalShape) {
                        hasShape = true
                        continue
                    }
                    graphical.rotate(rotationAngle.toFloat())
                    editorPanel.refresh()
                }
            }
            if (hasLine) Toaster.showShort(getString(R.string.edit_tip_line_can_not_rotate))
            if (hasShape) Toaster.showShort(getString(R.string.edit_tip_shape_can_not_rotate))
            editorPanel.saveAction()
        }
        BuriedPointUtils.editMenuRotation()
    }

    /**
     * Only in single select: a selected line is redrawn and saved, and other elements are left as
     * they are.
     */
    override fun modifyRotationDirection() {
        if (1 == editorPanel.status) {
            val selectGraphical = editorPanel.selectGraphical
            if (null != selectGraphical) {
                if (selectGraphical is GraphicalLine) {
                    editorPanel.refresh()
                    editorPanel.saveAction()
                }
            } else {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
            }
        }
    }

    /**
     * Multi-select visits every selected element, ignoring type. The helper changes only QR codes.
     */
    override fun modifyQrCodeType(codeType: Int) {
        if (editorPanel.isMultiSelect) {
            for (graphical in editorPanel.selectGraphics) {
                modifyQrCodeType(codeType, graphical)
            }
            editorPanel.saveAction()
        } else {
            if (modifyQrCodeType(codeType, editorPanel.selectGraphical)) return
            editorPanel.saveAction()
        }
    }

    /**
     * Example: height 100 becomes width 300 for code type 9, or width 100 for others. Type 10 also
     * sets ecl 7. Non-QR elements return true.
     */
    private fun modifyQrCodeType(codeType: Int, baseGraphical: BaseGraphical?): Boolean {
        if (baseGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }
        if (baseGraphical is GraphicalQRCode) {
            // Code type 9 is three times as wide as high; every other type is square
            if (codeType == 9) {
                baseGraphical.width = baseGraphical.height * 3
                baseGraphical.ecl = 1
            } else {
                baseGraphical.width = baseGraphical.height
                if (codeType == 10) {
                    baseGraphical.ecl = 7
                }
            }
            baseGraphical.codeType = codeType
            editorPanel.refresh()

            BuriedPointUtils.editItemOperation(baseGraphical.graphicalType,"encode_mode",codeType.toString())
            return false
        }
        return true
    }

    override fun modifyBarCodeType(codeType: Int) {
        if (editorPanel.isMultiSelect) {
            editorPanel.selectGraphics.forEach {
                modifyBarCodeType(codeType, it)
            }
            editorPanel.saveAction()
        } else {
            if (modifyBarCodeType(codeType, editorPanel.selectGraphical)) return
            editorPanel.saveAction()
        }
    }

    /**
     * Sets the code type. Unless the user has edited the content, it is replaced by the new type's
     * sample text.
     */
    private fun modifyBarCodeType(codeType: Int, baseGraphical: BaseGraphical?): Boolean {
        if (baseGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }
        if (baseGraphical is GraphicalBarcode) {
            baseGraphical.codeType = codeType
            if (!baseGraphical.isChangeContent) {
                val barCodeModeHolder = BarCodeModeHolder(this)
                baseGraphical.content = barCodeModeHolder.getCodeModeDefaultText(
                    barCodeModeHolder.getSelectTextByCodeMode(codeType)
                )
            }
            editorPanel.refresh()
            return false
        }
        return true
    }

    override fun modifyTimeType(timeType: String?) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }
            selectGraphics.forEach {
                if (it.graphicalType != lastSelectGraphicalType) return@forEach
                modifyTimeType(timeType, it)
            }
            editorPanel.saveAction()
        } else {
            modifyTimeType(timeType, editorPanel.selectGraphical)
            editorPanel.saveAction()
        }
    }

    /**
     * Only date elements take a time type.
     */
    private fun modifyTimeType(timeType: String?, selectGraphical: BaseGraphical?) {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }
        if (selectGraphical is GraphicalDate) {
            selectGraphical.timeType = timeType
            editorPanel.refresh()
        }
    }

    override fun modifyTextStyle(textStyle: Int) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }
            selectGraphics.forEach {
                if (it.graphicalType != lastSelectGraphicalType) return@forEach
                modifyTextStyle(textStyle, it)
            }
            editorPanel.saveAction()
        } else {
            modifyTextStyle(textStyle, editorPanel.selectGraphical)
            editorPanel.saveAction()
        }
    }

    /**
     * The menu form toggles text styles: 1 bold, 2 italic, 3 underline, 4 strikethrough, 5 mirror,
     * 6 blank mirror. Any other value only redraws.
     */
    private fun modifyTextStyle(textStyle: Int, selectGraphical: BaseGraphical?) {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }
        if (selectGraphical is GraphicalText) {
            // Each style code toggles one text attribute
            if (1 == textStyle) {
                selectGraphical.isBold = !selectGraphical.isBold
            } else if (2 == textStyle) {
                selectGraphical.isItalic = !selectGraphical.isItalic
            } else if (3 == textStyle) {
                selectGraphical.isUnderline = !selectGraphical.isUnderline
            } else if (4 == textStyle) {
                selectGraphical.isDeleteLine = !selectGraphical.isDeleteLine
            } else if (5 == textStyle) {
                selectGraphical.isMirror = !selectGraphical.isMirror
            } else if (6 == textStyle) {
                selectGraphical.isBlankMirror = !selectGraphical.isBlankMirror
            }
            editorPanel.refresh()

            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType,"text_style",textStyle.toString())
        }
    }

    override fun modifyTextTypeface(fontFamily : String?,typeface: Typeface) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }
            selectGraphics.forEach {
                if (it.graphicalType != lastSelectGraphicalType) return@forEach
                modifyTextTypeface(fontFamily,typeface,it)
            }
            editorPanel.saveAction()
        } else {
            modifyTextTypeface(fontFamily,typeface,editorPanel.selectGraphical)
            editorPanel.saveAction()
        }
    }

    override fun showTextFontList(currentFontName : String?) {
        // An empty or null current font name does not open the list.
        if(TextUtils.isEmpty(currentFontName)) return
        fontListDialog.setDefaultFont(currentFontName)
        fontListDialog.showDialog()
    }

    /**
     * Text and tables take the font (tables refresh their cells). Any non-null element is logged.
     */
    private fun modifyTextTypeface(fontFamily: String?,typeface: Typeface?, selectGraphical: BaseGraphical?) {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }
        val isText = selectGraphical is GraphicalText
        if (isText) {
            (selectGraphical as GraphicalText).setFont(fontFamily, typeface)
            editorPanel.refresh()
        } else if (selectGraphical is GraphicalTable) {
            (selectGraphical as GraphicalTable).setFont(fontFamily, typeface)
            (selectGraphical as GraphicalTable).refreshCell()
            editorPanel.refresh()
        }
        BuriedPointUtils.editItemOperation(selectGraphical.graphicalType,"text_font",fontFamily.toString())
    }

    /**
     * Builds a size-mapping popup with the content and the font file path if given. Drag is
     * disabled.
     */
    override fun showTextSizeInfo(content: String?, fontFamily: String?) {
        val textSizeMappingDialog = TextSizeMappingDialog(this)
        content?.let {
            textSizeMappingDialog.setContent(it)
        }
        fontFamily?.let {
            textSizeMappingDialog.setFontPath(AppUtils.getRootFilesDir("font").absolutePath +
                    File.separator + it)
        }
        XPopup.Builder(this)
            .enableDrag(false)
            .asCustom(textSizeMappingDialog)
            .show()
    }

    override fun modifyTextLineSpacing(lineSpacing: Float) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }
            selectGraphics.forEach {
                if (lastSelectGraphicalType != it.graphicalType)return@forEach
                modifyTextLineSpacing(lineSpacing,it)
            }
            editorPanel.saveAction()
        } else {
            val selectGraphical = editorPanel.selectGraphical
            modifyTextLineSpacing(lineSpacing, selectGraphical)
            editViewModel.selectBaseGraphical.postValue(selectGraphical)
            editorPanel.saveAction()
        }
    }

    /**
     * The spacing arrives in mm and is stored in px for text and tables.
     */
    private fun modifyTextLineSpacing(lineSpacing: Float, selectGraphical: BaseGraphical?) {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }
        val isText = selectGraphical is GraphicalText
        if (isText) {
            (selectGraphical as GraphicalText).setLineSpacing(UnitHelper.mm2pxFloat(lineSpacing))
            editorPanel.refresh()
        } else if (selectGraphical is GraphicalTable) {
            (selectGraphical as GraphicalTable).setLineSpacing(UnitHelper.mm2pxFloat(lineSpacing))
            (selectGraphical as GraphicalTable).refreshCell()
            editorPanel.refresh()
        }
        BuriedPointUtils.editItemOperation(selectGraphical.graphicalType,"text_line_spacing",lineSpacing.toString())
    }

    override fun modifyTextDayOffset(parseInt: Int) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }
            selectGraphics.forEach {
                if (lastSelectGraphicalType != it.graphicalType)return@forEach
                modifyTextDayOffset(parseInt,it)
            }
            editorPanel.saveAction()
        } else {
            modifyTextDayOffset(parseInt, editorPanel.selectGraphical)
            editorPanel.saveAction()
        }
    }

    /**
     * Sets the bitmap size for PositionRule, then creates the image at the start position. Mode 0
     * sets 1280, mode 1 sets 512, anything else 768, and the element is inserted.
     */
    override fun addGraphicalImage(bitmap: Bitmap, imageMode: Int) {
        PositionRule.setBitmapAttr(bitmap.width, bitmap.height)
        val newImage = ImageUtils.scaleBitmap(bitmap, 1.0f)
        val graphicalImage = GraphicalImage(
                this,
                PositionRule.getStartXInPx(),
                PositionRule.getStartYInPx(),
                PositionRule.getBitmapWidthInPx(),
                PositionRule.getBitmapHeightInPx(),
                newImage
        )
        when (imageMode) {
            0 -> {
                graphicalImage.setDisplayMode(1280)
                BuriedPointUtils.editInsertIconLocalAntiBlank()
            }
            1 -> {
                graphicalImage.setDisplayMode(512)
                BuriedPointUtils.editInsertIconLocalGrayscale()
            }
            else -> {
                graphicalImage.setDisplayMode(768)
            }
        }
        insertGraphical(graphicalImage)
    }

    /**
     * Logos always use display mode 1280 and log no mode event.
     */
    override fun addLogoImage(bitmap: Bitmap) {
        PositionRule.setBitmapAttr(bitmap.width, bitmap.height)
        val newImage = ImageUtils.scaleBitmap(bitmap, 1.0f)
        val graphicalImage = GraphicalImage(
                this,
                PositionRule.getStartXInPx(),
                PositionRule.getStartYInPx(),
                PositionRule.getBitmapWidthInPx(),
                PositionRule.getBitmapHeightInPx(),
                newImage
        )
        graphicalImage.setDisplayMode(1280)
        insertGraphical(graphicalImage)
    }

    /**
     * Decodes the background file, stores it on the panel and redraws. BitmapFactory returns null
     * for an unreadable file.
     */
    override fun setBackgroundInit(backgroundPath: String) {
        mBackgroundPath = backgroundPath
        val bitmap = BitmapFactory.decodeFile(backgroundPath)
        editorPanel.setBackgroundImageCache(bitmap)
        editorPanel.resetBackgroundImage()
        editorPanel.refresh()
    }

    override fun modifyTextMinuteOffset(value: Int) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics

            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }

            for (graphical in selectGraphics) {
                if (lastSelectGraphicalType == graphical.graphicalType) {
                    modifyTextMinuteOffset(value, graphical)
                }
            }

            editorPanel.saveAction()
        } else {
            modifyTextMinuteOffset(value, editorPanel.selectGraphical)

            editorPanel.saveAction()
        }
    }

    /**
     * Only dates take a minute offset.
     */
    private fun modifyTextMinuteOffset(value: Int, selectGraphical: BaseGraphical?) {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }

        if (selectGraphical is GraphicalDate) {
            val graphicalDate = selectGraphical
            graphicalDate.setMinuteOffSet(value)
            editorPanel.refresh()

            BuriedPointUtils.editItemOperation(
                    graphicalDate.graphicalType,
                    "minute_offset", value.toString()
            )
        }
    }

    /**
     * Only dates take a day offset.
     */
    private fun modifyTextDayOffset(value: Int, selectGraphical: BaseGraphical?) {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }

        if (selectGraphical is GraphicalDate) {
            val graphicalDate = selectGraphical
            graphicalDate.setDayOffSet(value)
            editorPanel.refresh()

            BuriedPointUtils.editItemOperation(
                    graphicalDate.graphicalType,
                    "day_offset", value.toString()
            )
        }
    }

    override fun modifyTextSpacing(value: Float) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics

            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }

            for (graphical in selectGraphics) {
                if (lastSelectGraphicalType == graphical.graphicalType) {
                    modifyTextSpacing(value, graphical)
                }
            }

            editorPanel.saveAction()
        } else {
            val selectGraphical = editorPanel.selectGraphical
            modifyTextSpacing(value, selectGraphical)
            editViewModel.selectBaseGraphical.postValue(selectGraphical)

            editorPanel.saveAction()
        }
    }

    /**
     * The value goes through unconverted. Text and tables take it, and any non-null element is
     * logged.
     */
    private fun modifyTextSpacing(value: Float, selectGraphical: BaseGraphical?) {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }

        if (selectGraphical is GraphicalText) {
            selectGraphical.setWordSpacing(value)
            editorPanel.refresh()
        } else if (selectGraphical is GraphicalTable) {
            selectGraphical.setWordSpacing(value)
            selectGraphical.refreshCell()
            editorPanel.refresh()
        }

        BuriedPointUtils.editItemOperation(
                selectGraphical.graphicalType,
                "text_word_spacing", value.toString()
        )
    }

    override fun onStop() {
        super.onStop()

        // Hides the keyboard when the screen stops.
        KeyBoardUtil.hideSoftInput(this)
    }

    override fun modifyGraphicalImage(bitmap: Bitmap, imageMode: Int) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics

            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }

            for (graphical in selectGraphics) {
                if (lastSelectGraphicalType == graphical.graphicalType) {
                    modifyGraphicalImage(bitmap, imageMode, graphical)
                }
            }

            editorPanel.saveAction()
        } else {
            if (modifyGraphicalImage(bitmap, imageMode, editorPanel.selectGraphical)) {
                return
            }

            editorPanel.saveAction()
        }
    }

    /**
     * Replaces the original bitmap and maps mode 0 to 1280, 1 to 512 and any other value to 768.
     */
    private fun modifyGraphicalImage(
        bitmap: Bitmap,
        imageMode: Int,
        selectGraphical: BaseGraphical?
    ): Boolean {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }

        if (selectGraphical is GraphicalImage) {
            val graphicalImage = selectGraphical
            graphicalImage.setOriginImage(bitmap)
            when (imageMode) {
                0 -> {  // anti-blank
                    graphicalImage.setDisplayMode(1280)
                }
                1 -> {  // grayscale
                    graphicalImage.setDisplayMode(512)
                }
                else -> {
                    graphicalImage.setDisplayMode(768)
                }
            }
            editorPanel.refresh()
        }
        return false
    }

    override fun modifyLogoImage(bitmap: Bitmap) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics

            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }

            for (graphical in selectGraphics) {
                if (lastSelectGraphicalType == graphical.graphicalType) {
                    modifyLogoImage(bitmap, graphical)
                }
            }

            editorPanel.saveAction()
        } else {
            if (modifyLogoImage(bitmap, editorPanel.selectGraphical)) {
                return
            }

            editorPanel.saveAction()
        }
    }

    /**
     * Logos get display mode 768 before the bitmap is replaced.
     */
    private fun modifyLogoImage(bitmap: Bitmap, selectGraphical: BaseGraphical?): Boolean {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }

        if (selectGraphical is GraphicalImage) {
            val graphicalImage = selectGraphical
            graphicalImage.setDisplayMode(768)
            graphicalImage.setOriginImage(bitmap)
            editorPanel.refresh()
        }
        return false
    }

    override fun modifyImage(imgPath: String, isLogo: Boolean, imageMode: Int) {
        // The presenter decodes the image in replace mode (true) with the logo flag.
        presenter!!.createBitmap(imgPath, true, isLogo, imageMode)
    }

    override fun modifyLineType(lineType: Int) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            // Needs a non-empty selection with a known type. The loop stops early only on a null
            // element.
            if (selectGraphics != null && selectGraphics.isNotEmpty() && lastSelectGraphicalType != -1) {
                for (it in selectGraphics) {
                    if (it.graphicalType == lastSelectGraphicalType) {
                        if (modifyLineType(lineType, it)) {
                            return
                        }
                    }
                }

                editorPanel.saveAction()
            } else {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            }
        } else {
            if (modifyLineType(lineType, editorPanel.selectGraphical)) {
                return
            }

            editorPanel.saveAction()
        }
    }

    // This file shows part 21 of 22 of the EditActivity class. This part holds the handlers that
    // change the selected graphic's line style, orientation, fill and shape, plus the destroy,
    // back-press, key and activity-result handling. The members it uses from other parts are:
    //   private val excelDataDialog: ExcelDataDialog
    //   private val exitDialog: ExitDialog
    //   private val saveDialog: SaveDialog
    //   private val editDialog: EditDialog
    //   val mLabelNames: MutableMap<String, String>
    //   private fun resetLabelSize(labelSettingsData: LabelSettingsData)
    //   companion object { fun modifyLineThickness(widthInPx: Float, selectGraphical: BaseGraphical?): Boolean }
    /**
     * 修改线段
     * [lineType] 线段类型 5实线 6虚线 7点画线
     * @return true 不满足条件
     */
    private fun modifyLineType(lineType: Int, selectGraphical: BaseGraphical?): Boolean {
        selectGraphical ?: run {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }

        if (selectGraphical is GraphicalLine) {
            when (lineType) {
                5 -> selectGraphical.dashList = null
                6 -> selectGraphical.dashList = floatArrayOf(selectGraphical.lineWidth,
                    selectGraphical.lineWidth)
                7 -> selectGraphical.dashList = floatArrayOf(selectGraphical.lineWidth * 2,
                    selectGraphical.lineWidth, selectGraphical.lineWidth * 6,
                    selectGraphical.lineWidth)
            }

            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType, "line_style",
                when (lineType) {
                    5 -> "实线"
                    6 -> "虚线"
                    7 -> "点画线"
                    else -> "实线"
                })
        } else if (selectGraphical is GraphicalShape) {
            when (lineType) {
                5 -> selectGraphical.dashList = null
                6 -> selectGraphical.dashList = floatArrayOf(selectGraphical.lineWidth,
                    selectGraphical.lineWidth)
                7 -> selectGraphical.dashList = floatArrayOf(selectGraphical.lineWidth * 2,
                    selectGraphical.lineWidth, selectGraphical.lineWidth * 6,
                    selectGraphical.lineWidth)
            }

            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType, "shape_style",
                when (lineType) {
                    5 -> "实线"
                    6 -> "虚线"
                    7 -> "点画线"
                    else -> "实线"
                })
        }
        editorPanel.refresh()
        return false
    }

    /**
     * Multi-select applies the width to every selected element, stops if one is null, then
     * refreshes and saves. Single select only refreshes; modifyLineThicknessStop saves when the
     * drag ends.
     */
    override fun modifyLineThickness(widthInPx: Float) {

        if (editorPanel.isMultiSelect) {
            //多选状态
            val selectGraphics = editorPanel.selectGraphics
            selectGraphics ?: run {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }

            for (graphical in selectGraphics) {
                if (modifyLineThickness(widthInPx, graphical)) return
            }
            editorPanel.refresh()
            editorPanel.saveAction()
        } else {
            if (!modifyLineThickness(widthInPx, editorPanel.selectGraphical)) {
                editorPanel.refresh()
            }
        }
    }

    /**
     * Multi-select changes same-type lines and saves. Single select saves whenever an element was
     * selected.
     */
    override fun modifyLineOrientation(lineOrientation: Int) {

        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            if (selectGraphics == null || selectGraphics.isEmpty()) return
            //对比类型一致
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }

            for (graphical in selectGraphics) {
                if (lastSelectGraphicalType != graphical.graphicalType) continue

                modifyLineOrientation(lineOrientation, graphical)
            }

            editorPanel.refresh()
            editorPanel.saveAction()
        } else {
            if (!modifyLineOrientation(lineOrientation, editorPanel.selectGraphical)) {
                editorPanel.saveAction()
            }
        }
    }

    /**
     * 修改线段方向
     * [lineOrientation] 线段方向 0横线 90竖线 45左斜线 -45右斜线
     *
     * @return true 不满足条件
     */
    private fun modifyLineOrientation(lineOrientation: Int, selectGraphical: BaseGraphical?): Boolean {
        selectGraphical ?: run {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }
        // 0, 90, 45 and -45 are logged as horizontal, vertical, left and right diagonal, and
        // anything else as horizontal. Non-lines return false and are left unchanged.
        return if (selectGraphical is GraphicalLine) {
            selectGraphical.lineOrientation = lineOrientation

            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType, "line_type",
                when (lineOrientation) {
                    0 -> "横线"
                    90 -> "竖线"
                    45 -> "左斜线"
                    -45 -> "右斜线"
                    else -> {
                        "横线"
                    }
                })
            editorPanel.refresh()
            false
        } else false
    }

    /**
     * Fill applies only to shapes, with the same multi-select and save pattern as line
     * orientation.
     */
    override fun modifyShapeFilled(isFill: Boolean) {
        if (editorPanel.isMultiSelect) {
            val selectGraphics = editorPanel.selectGraphics
            if (selectGraphics == null || selectGraphics.isEmpty()) return
            //对比类型一致
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }

            for (graphical in selectGraphics) {
                if (lastSelectGraphicalType != graphical.graphicalType) continue

                modifyShapeFilled(isFill, graphical)
            }

            editorPanel.refresh()
            editorPanel.saveAction()
        } else {
            if (!modifyShapeFilled(isFill, editorPanel.selectGraphical)) {
                editorPanel.saveAction()
            }
        }
    }

    /**
     * 修改图形是否填充
     * [isFill] true 填充
     * @return true 不满足条件
     */
    private fun modifyShapeFilled(isFill: Boolean, selectGraphical: BaseGraphical?): Boolean {
        selectGraphical ?: run {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return true
        }
        return if (selectGraphical is GraphicalShape) {
            selectGraphical.isFill = isFill
            editorPanel.refresh()
            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType, "shape_fill",
                isFill.toString())
            false
        } else false
    }

    override fun modifyGraphShape(graphShape: Int) {
        if (editorPanel.isMultiSelect) {
            //多选状态
            val selectGraphics = editorPanel.selectGraphics
            //对比类型一致
            val lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(getString(R.string.edit_only_do_in_choice_mode))
                return
            }

            for (index in selectGraphics.indices) {
                val graphical = selectGraphics[index]
                if (lastSelectGraphicalType != graphical.graphicalType) continue
                modifyGraphShape(graphShape, graphical)
            }
        } else {
            modifyGraphShape(graphShape, editorPanel.selectGraphical)
        }
        editorPanel.saveAction()
    }

    /**
     * 修改图形样式
     * [graphShape] 图形类型 1矩形 2圆角矩形 3椭圆 4菱形 5三角形
     */
    private fun modifyGraphShape(graphShape: Int, selectGraphical: BaseGraphical?) {
        selectGraphical ?: run {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
            return
        }
        if (selectGraphical is GraphicalShape) {
            selectGraphical.shape = graphShape
            editorPanel.refresh()
            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType, "shape_type",
                when (graphShape) {
                    1 -> "矩形"
                    2 -> "圆角矩形"
                    3 -> "椭圆"
                    4 -> "菱形"
                    5 -> "三角形"
                    else -> "矩形"
                })
        }

    }

    /**
     * Unregisters from EventBus and closes any open dialog before the activity is destroyed.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        if (editDialog.isShow) {
            editDialog.dismiss()
        }
        if (exitDialog.isShow) {
            exitDialog.dismiss()
        }
        if (saveDialog.isShow) {
            saveDialog.dismiss()
        }
        if (excelDataDialog.isShow) {
            excelDataDialog.dismiss()
        }
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Template mode leaves directly. Otherwise a changed label whose exit came from the back
        // button shows the exit dialog, unless it has no elements.
        if ("edit_type_template" == editType) {
            onBackPressedDispatcher.onBackPressed()
        } else {
            if (editorPanel.isChange && SPUtils.getInstance()
                    .getBoolean("KEY_EDIT_NEED_SAVE", false)
            ) {

                if (editorPanel.graphics.isEmpty()) {
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    exitDialog.showDialog()
                }
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Any key, not just back, shows the exit dialog while the label has unsaved changes, and
        // the event is reported as unhandled.
        if (editorPanel.isChange) {
            exitDialog.showDialog()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    data?.apply {
                        // 274 applies the returned label settings. 276 finishes if the user was
                        // leaving; otherwise it adopts the uploaded cloud template's name and id,
                        // sets dataType 2 and clears the change flag.
                        if (274 == requestCode) {
                            val parcelableExtra =
                                getParcelableExtra<LabelSettingsData>("flag_label_settings_data")

                            parcelableExtra?.let {
                                resetLabelSize(it)
                            }
                        } else if (276 == requestCode) {
                            if (SPUtils.getInstance().getBoolean("KEY_EDIT_NEED_SAVE", false)) {
                                SPUtils.getInstance().put("KEY_EDIT_NEED_SAVE", false)
                                finish()
                            } else {
                                try {
                                    info =
                                        getParcelableExtra("result_code_cloud_upload")
                                    info?.let {
                                        editorPanel.attribute.name = it.name
                                        tvLabelName.text = it.name
                                        mLabelNames[it.name] = it.name
                                        dataType = 2
                                        templateId = it.id.toString()

                                        templateData = GsonUtils.toJson(info)
                                        editorPanel.isChange = false
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    override fun setContentView() = R.layout.edit_activity_label_edit

    /**
     * Copies the settings onto the attribute, shows its background, clears the thumbnail strip and
     * resets the zoom. initEditData then relays out size, rules and canvas images before the
     * background is rebuilt.
     */
    private fun resetLabelSize(labelSettingsData: LabelSettingsData) {
        val attribute = editorPanel.attribute
        attribute.name = labelSettingsData.name
        attribute.width = labelSettingsData.width
        attribute.height = labelSettingsData.height
        attribute.backgroundImagePath = labelSettingsData.backgroundPath
        attribute.canvasList = labelSettingsData.canvasUrls
        attribute.shapeType = labelSettingsData.shapeType
        attribute.columnCount = labelSettingsData.columnCount
        attribute.columnPadding = labelSettingsData.columnPadding
        attribute.canvasRotate = labelSettingsData.canvasRotate
        mBackgroundPath = labelSettingsData.backgroundPath
        attribute.setPrintBackground(labelSettingsData.printBackground) //预览、打印背景
        editorPanel.attribute.setShowBackground(true)
        editorPanel.attribute = attribute
        qmuiFloatLayout.removeAllViews()
        attribute.imageType = labelSettingsData.imageType
        editorPanel.resetScale()
        initEditData(attribute)
        editorPanel.resetBackgroundImage()
        initRuler()
    }

    private fun setCanvasUrls(canvasUrls: List<String>?) {
        // Adds one tile per URL, captioned with its 1-based position.
        if (!canvasUrls.isNullOrEmpty()) {
            canvasUrls.forEachIndexed { index, s ->
                addItemToFloatLayout(s, index)
            }
        }
    }

    private fun addItemToFloatLayout(url: String, pos: Int) {
        // Each tile is inflated without a parent and its image loaded from the URL.
        val inflate = LayoutInflater.from(this).inflate(R.layout.edit_item_canvas, null, false)
        ImageLoader.displayImageDefault(this, inflate.findViewById<ImageView>(R.id.iv_edit_item_canvas_image), url)
        inflate.findViewById<TextView>(R.id.tv_edit_item_canvas_text).text = (pos + 1).toString()
        qmuiFloatLayout.addView(inflate)
    }

    /**
     * Multi-select mirrors every same-type element, single select the selection, and both record
     * an undo step.
     */
    override fun changeMirror(type: Int) {
        var lastSelectGraphicalType: Int
        if (editorPanel.isMultiSelect) {
            val graphics = editorPanel.selectGraphics
            lastSelectGraphicalType = editorPanel.lastSelectGraphicalType
            if (lastSelectGraphicalType == -1) {
                Toaster.showShort(R.string.edit_only_do_in_choice_mode)
                return
            }

            for (graphical in graphics) {
                if (lastSelectGraphicalType == graphical.graphicalType) {
                    modifyMirror(type, graphical)
                }
            }

            editorPanel.saveAction()
        } else {
            modifyMirror(type, editorPanel.selectGraphical)
            editorPanel.saveAction()
        }
    }

    /**
     * Any element type takes the mirror type and redraws itself.
     */
    private fun modifyMirror(mirrorMode: Int, selectGraphical: BaseGraphical?) {
        if (selectGraphical == null) {
            Toaster.showShort(R.string.edit_only_do_in_choice_mode)
        } else {
            selectGraphical.run {
                //修改镜像
                mirrorType = mirrorMode
                refresh()
            }
            BuriedPointUtils.editItemOperation(
                selectGraphical.graphicalType,
                "text_mirror",
                mirrorMode.toString()
            )
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Stores whether the navigation bar is visible each time the window focus changes.
        val navBarVisible = BarUtils.isNavBarVisible(this)
        SPUtils.getInstance().put("KEY_NAV_BAR_VISIBLE", navBarVisible)
    }


}

/**
 * 表格操作flag
 * MULTI_SELECTED_MOD 单选/多选
 */
interface TableOpFlag {
    /**
     * Codes passed to modifyTable. 0 is the single or multi select toggle, and 1 to 5 insert or
     * delete rows and columns or merge cells.
     */
    companion object {
        //插入行
        const val INSERT_ROW = 1

        //插入列
        const val INSERT_COL = 2

        //删除行
        const val DEL_ROW = 3

        //删除列
        const val DEL_COL = 4

        //合并单元格
        const val MERGE_CELL = 5

        //单选/多选
        const val MULTI_SELECTED_MOD = 0
    }
}
