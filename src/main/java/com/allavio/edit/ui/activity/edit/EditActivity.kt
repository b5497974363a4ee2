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

    companion object {
        private const val EXIT_FLAG_PRESS_BACK = 2
        private const val EXIT_FLAG_TO_TEMPLATE = 4
        private const val EXIT_FLAG_TO_PREVIEW = 6
        private const val EXIT_FLAG_TO_RFID = 7

        private const val OCR_TYPE_PIC = 1// 照片识别
        private const val OCR_TYPE_VOICE = 2 //语音识别

        @JvmField
        var maxTextSize = 30.0f
        /**
         * Spacing runs from -1.25 to 12.5 in steps of 0.25, which gives (12.5 + 1.25) / 0.25 = 55
         * steps, or 56 selectable values.
         */
        @JvmField
        var minSpacingSize = -1.25f
        @JvmField
        var maxSpacingSize = 12.5f
        @JvmField
        var spacingStepSize = 0.25f
        /**
         * Line width must stay between minLineWidth 0.2 and maxLineWidth 20.0.
         */
        @JvmField
        var maxLineWidth = 20.0f
        @JvmField
        var minLineWidth = 0.2f
        /**
         * A new row starts at 5.0, well under the 500.0 limit.
         */
        @JvmField
        var maxRowHeight = 500.0f // excel Row 最大高度
        private var defaultRowHeight = 5.0f // excel Row 初始高度
        /**
         * A new column starts at 15.0 and is capped at 500.0, the same limit as row height.
         */
        @JvmField
        var maxColWidth = 500.0f// excel Col 最大宽度
        private var defaultColWidth = 15.0f // excel Col 初始宽度
        /**
         * Integer counts start at 1 and are capped at 99999.
         */
        @JvmField
        var defaultIntCount = 1
        @JvmField
        var maxIntCount = 99999
    }

    private var historyResultFlag = 0

    private var actionTime = 0L
    var info: TemplateInfoNew? = null
    var bannerData: BannerData? = null


    private var uniAppData: String? = null
    private var token: String? = null

    lateinit var editorPanel: EditorPanel
    private lateinit var slOpenLayout: ShadowLayout
    private lateinit var slCloseLayout: ShadowLayout
    private lateinit var qmuiFloatLayout: QMUIFloatLayout
    private lateinit var llOpeLayer: LinearLayout
    private lateinit var llEditCloseLayer: LinearLayout
    lateinit var rvLayerList: RecyclerView
    private lateinit var llIncrementPageArea: LinearLayout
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
    private lateinit var llOperationArea: View
    private lateinit var loadingView: AVLoadingIndicatorView
    private lateinit var tvTest: AppCompatImageButton
    lateinit var mLabelNames: Map<String, String>
    private lateinit var llInsert: LinearLayout
    private var saveCloudOneMore = false
    private lateinit var confirmDialog: KConfirmDialog
    private lateinit var tipDialog: KTipDialog

    private var dataType = 0
    private var tDataType = 0
    private var deleteLocalTemplate = false
    private var checkSize: Boolean = false
    private var editType: String? = null
    private var mirrorsFragment: AttributeMirrorsFragment? = null
    private var alignFragment: MenuAlignFragment? = null
    private var attributeFragment: MenuAttributeFragment? = null
    private var insertFragment: MenuInsertFragment? = null
    private var origin: Int = -1

    private var batchInfo: Map<String, List<String>>? = null
    private var batchCount = 0

    // Excel 数据
    private var excelDataHolder: Map<String, Array<Array<String>>>? = null
    private var excelName: String? = null
    private var lastExcelName: String? = null
    private var excelUrl: String? = null
    private var tableName: String? = null
    private var columnName: String? = null
    private var addNewExcel = false
    private var resetExcel = false
    private var templateData: String? = null

    private var goneAnimator: ValueAnimator? = null
    private var visibleAnimator: ValueAnimator? = null

    /**
     * These dialogs are built on first access and bound to this activity. Kotlin's default lazy is
     * synchronized, so only one instance is ever created.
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

    private var mBackgroundPath: String? = null

    /**
     * Starts as an empty list. Since it is typed as a read-only List, it is replaced as a whole
     * rather than mutated.
     */
    private var fragmentList:List<Fragment> = ArrayList()

    private lateinit var flCanvasRotate: FrameLayout

    /**
     * Koin scopes these view models to the activity, so they survive configuration changes.
     */
    private val scanCodeVM: ScanCodeViewModel by viewModel()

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


    private val deviceConnection = object : ServiceConnection {

        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // The cast throws ClassCastException if the service returns a binder of any other
            // type, so it only works while DeviceService hands back its own DeviceBinder.
            deviceBinder = iBinder as DeviceService.DeviceBinder
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            // Android calls this when the service's hosting process dies or crashes, not on a
            // normal unbind.
            deviceBinder = null
        }
    }

    /**
     * Stays null until the service connects, and is reset to null when the connection is lost, so
     * every use must null-check it.
     */
    private var deviceBinder: DeviceService.DeviceBinder? = null

    private var templateId: String? = null
    /**
     * The reference never changes, so the list contents are updated in place.
     */
    private val fonts: MutableList<DbFont> = mutableListOf()

    private lateinit var dateTimeFormatHolder: DateTimeFormatHolder

    private var editOperationPopup: EditOperationPopup? = null

    private var startEvent: StartEvent? = null

    private var templateEvent: TemplateEvent? = null


    override fun initInjection() {
        // EditModule receives this activity, and mActivityComponent must already exist when this
        // runs.
        DaggerEditComponent.builder().activityComponent(mActivityComponent).editModule(EditModule(this))
            .build().inject(this)
    }


}
