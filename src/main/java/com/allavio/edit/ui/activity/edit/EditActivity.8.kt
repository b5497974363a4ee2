package com.allavio.edit.ui.activity.edit

import android.Manifest
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import com.allavio.base.event.ExcelEvent
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.ui.widget.avi.AVLoadingIndicatorView
import com.allavio.base.utils.permission.PermissionInterceptor
import com.allavio.edit.event.ShareExcelEvent
import com.allavio.edit.presenter.EditPresenter
import com.allavio.edit.presenter.view.IEditView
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
import com.allavio.provider.event.DataBackEvent
import com.allavio.provider.event.HistoryEvent
import com.allavio.provider.event.PrintOrientationEvent
import com.allavio.provider.utils.ActivityUtils
import hprt.com.evteren.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * Label editor screen. It hosts the editor panel and the menu pager, and acts as the listener for
 * every menu and attribute fragment.
 */
class EditActivity :
    MvpActivity<EditPresenter>(),
    IEditView,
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
    lateinit var editorPanel: EditorPanel
    private lateinit var vpMenu: ViewPager2
    private lateinit var insertFragment: MenuInsertFragment
    private lateinit var attributeFragment: MenuAttributeFragment
    private lateinit var loadingView: AVLoadingIndicatorView
    lateinit var fragmentList: List<Fragment>
    private var historyId = 0L
    private var dataType = 0
    private var editType: String? = null
    private var excelDataHolder: Map<String, Array<Array<String>>>? = null
    private var excelName: String? = null
    private var excelUrl: String? = null
    private var historyResultFlag = 0
    private var mBackgroundPath: String? = null
    private var templateId: String? = null
    private var origin = 0

    /**
     * Camera and record-audio must both be granted before the take-picture screen opens. A partial
     * grant does not navigate.
     */
    private fun initPermission() {
        val permission = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        if (XXPermissions.isGranted(this, *permission)) {
            // The panel size in pixels is passed on so the captured picture can be fitted to the
            // label.
            ARouter.getInstance().build("/EditModule/TakePictureActivity")
                    .withFloat("width", editorPanel.widthInPx)
                    .withFloat("height", editorPanel.heightInPx)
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
                                    .withFloat("width", editorPanel.widthInPx)
                                    .withFloat("height", editorPanel.heightInPx)
                                    .navigation()
                        }
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        // Once the user chose never to be asked again, only the system permission
                        // page can grant it.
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
        // Sticky events are redelivered to every new subscriber until removed, so it is removed
        // first to load this history only once.
        EventBus.getDefault().removeStickyEvent(historyEvent)
        origin = historyEvent.origin
        historyId = historyEvent.labelId
        // The previous label's background and content are cleared so the loaded history does not
        // mix with them.
        editorPanel.setBackgroundImage(null)
        editorPanel.clearContent()
        dataType = historyEvent.dataType
        templateId = historyEvent.templateId
        // A history event without tagAttribute throws here, before any state is loaded.
        val tagAttribute = historyEvent.tagAttribute!!
        initEditData(tagAttribute)
        // Only data type 0 uses a stored background, resolved under the app files dir. For
        // example, "bg/a.png" becomes "<filesDir>/bg/a.png".
        if (dataType == 0 && !TextUtils.isEmpty(tagAttribute.backgroundImagePath)) {
            mBackgroundPath = filesDir.toString() + File.separator + tagAttribute.backgroundImagePath
        }
        if (editorPanel.backgroundImageCache != null) addBackgroundImage(editorPanel.backgroundImageCache)
        if (!TextUtils.isEmpty(historyEvent.background)) {
            presenter!!.templateBgConvert(historyEvent.background)
        }
        // Graphics must be set before their data sources are bound and the panel is redrawn.
        editorPanel.setGraphics(historyEvent.graphicalList)
        editorPanel.setAllDataSource()
        editorPanel.refresh()
        loadingView.hide()
        refreshLayerList()
        changeMenuState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrintOrientationReceive(printOrientationEvent: PrintOrientationEvent) {
        val editAttribute = editorPanel.attribute.also {
            it.printDirection = printOrientationEvent.printOrientation
        }
        // The attribute is changed in place and then assigned back, and the ruler is rebuilt for
        // the new print direction.
        editorPanel.attribute = editAttribute
        initRuler()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onExcelDataReceive(excelEvent: ExcelEvent) {
        EventBus.getDefault().removeStickyEvent(excelEvent)
        // No excel data: fall back to the previous data type
        if (excelEvent.data == null) {
            resetDataType()
            return
        }
        // These fields must be set before the selector opens.
        this.excelDataHolder = excelEvent.data
        this.excelName = excelEvent.name
        this.excelUrl = excelEvent.url
        showExcelDataSelector()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onExcelOpenEventReceive(event: ShareExcelEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // The work is posted to the pager, so the fields change only when the posted block runs.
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
        event.mementos?.let {
            val graphics = editorPanel.graphics
            // Mementos are matched to graphics by position. The graphics list needs at least as
            // many entries as there are mementos.
            var index = 0
            for (m in it) {
                graphics[index]?.id = m.id
                index++
            }
            // The print-background flag is copied only when mementos are present.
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
            // Both menu fragments must be in fragmentList, or indexOf gives -1. Pages switch
            // without animation.
            vpMenu.setCurrentItem(fragmentList.indexOf(insertFragment), false)
            return
        }
        vpMenu.setCurrentItem(fragmentList.indexOf(attributeFragment), false)
        dispatchGraph(baseGraphical, false)
    }

    private fun dispatchGraph(baseGraphical: BaseGraphical?, isDoubleClick: Boolean) {
        // The flag is set at once, while postValue delivers the selection later, so selection
        // observers already see the current flag.
        editViewModel.isDoubleTap().value = isDoubleClick
        editViewModel.selectBaseGraphical.postValue(baseGraphical)
        if (isDoubleClick && baseGraphical != null) {
            showMenuVisible()
        }
    }

    private fun pageDown() {
        try {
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
            val tempPage = editorPanel.lastPage
            // Errors here are dropped silently, while pageDown shows them as a tip.
            editorPanel.changePage(tempPage - 1)
            val selectGraphical = editorPanel.selectGraphical
            if (selectGraphical != null) {
                dispatchGraph(selectGraphical, false)
            }
        } catch (e: Exception) {
        }
    }

    private fun print() {
        // An empty label is never printed.
        if (isEmpty()) {
            showTip(getString(R.string.edit_empty_label) + "," + getString(R.string.base_can_not_print))
            return
        }
        // The constant is compared first so a null editType falls through to the last branch.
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
}
