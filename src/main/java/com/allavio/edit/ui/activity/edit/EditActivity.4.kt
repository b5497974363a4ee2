package com.allavio.edit.ui.activity.edit

import android.text.TextUtils
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.hjq.toast.Toaster
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.Cell
import com.lee.editorpanel.item.GraphicalText
import com.lee.editorpanel.item.Scene
import com.lihang.ShadowLayout
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.ui.widget.avi.AVLoadingIndicatorView
import com.allavio.edit.attribute.DateTimeFormatHolder
import com.allavio.edit.data.bean.LabelSettingsData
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
import com.allavio.edit.ui.widget.ExitDialog
import com.allavio.edit.ui.widget.SaveDialog
import com.allavio.print.ui.service.DeviceService
import com.allavio.provider.common.App
import com.allavio.provider.utils.ActivityUtils
import hprt.com.evteren.R
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * * 标签编辑
 */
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

    private lateinit var alignFragment: MenuAlignFragment
    private lateinit var attributeFragment: MenuAttributeFragment
    private lateinit var dateTimeFormatHolder: DateTimeFormatHolder
    private var deleteLocalTemplate = false
    private var deviceBinder: DeviceService.DeviceBinder? = null
    lateinit var editorPanel: EditorPanel
    private lateinit var insertFragment: MenuInsertFragment
    private lateinit var loadingView: AVLoadingIndicatorView
    private lateinit var mirrorsFragment: AttributeMirrorsFragment
    private lateinit var slCloseLayout: ShadowLayout
    private lateinit var tvLabelName: TextView
    private lateinit var tvOpeChoice: TextView
    private lateinit var tvOpeRedo: TextView
    private lateinit var tvOpeUndo: TextView
    private lateinit var tvScaleInfo: TextView
    private lateinit var vpMenu: ViewPager2
    lateinit var fragmentList: List<Fragment>

    override fun loadData() {
        //菜单页对应的Fragment
        insertFragment = fragmentList[0] as MenuInsertFragment
        attributeFragment = fragmentList[1] as MenuAttributeFragment
        alignFragment = fragmentList[2] as MenuAlignFragment
        mirrorsFragment = fragmentList[3] as AttributeMirrorsFragment
        //设置默认选中的模式
        tvOpeChoice.isSelected = true
        //默认单选状态
        editorPanel.changeStatusToSingleSelect()

        //当前模板对应的时间数据
        dateTimeFormatHolder = DateTimeFormatHolder()

        // The adapter pages the instances held in fragmentList instead of new ones, so the
        // references taken above are the fragments that are shown.
        vpMenu.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragmentList.size

            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }

        //设置编辑状态改变
        editorPanel.setOnGraphicalChanged(object : EditorPanel.OnGraphicalChanged {
            override fun onSelectSwitch(graphical: BaseGraphical?) {
                // Status 1 takes the direct path. Any other status works from the whole selected
                // set.
                if (1 == editorPanel.status) {
                    alignFragment.showSingleMode()
                    clickGraphical(graphical)
                } else {
                    val selectGraphics = editorPanel.selectGraphics
                    // Align stays in single mode with two or fewer selected elements. It switches
                    // to multi mode only with three or more.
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

            override fun onSelectionChange(graphical: BaseGraphical?, msg: String?) {
                // A non-empty msg means the element hit the label bound. Its cached properties are
                // restored before the attribute menu is refreshed.
                if (!TextUtils.isEmpty(msg)) {
                    //恢复之前的属性
                    graphical?.restoreByCache()
                    Toaster.showShort(getString(R.string.edit_element_reach_bound))
                    //按照一次手动为点击类型
                    dispatchGraph(graphical, false)
                }
            }

            override fun onSelectionAction(graphical: BaseGraphical?, action: Int) {
                // Only action 5 with a non-null element is handled. Other actions are ignored.
                if (action == 5 && graphical != null) {
                    if (graphical is GraphicalText) {
                        // Auto font size and auto line are forced on only when neither the initial
                        // nor the current auto font flag is set. An explicit choice is left alone.
                        if (!graphical.isInitAutoFontSize && !graphical.isAutoFontSize) {
                            //这里是强制设置自动调整字体大小和自动换行！
                            graphical.isAutoFontSize = true
                            graphical.setAutoLine(true)
                        }

                        // A new map is built and assigned instead of changing the current one. A
                        // null value starts from an empty map. The element id, as a string, maps
                        // to false.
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

        editorPanel.setOnTableCellChanged(object : EditorPanel.OnTableCellChanged {
            override fun onSelectCell(cell: Cell) {
                //未多选,选择时设置默认为属性、取消标尺
                if (!editorPanel.isMultiSelect) {
                    vpMenu.setCurrentItem(fragmentList.indexOf(attributeFragment), false)
                    editorPanel.setShowRuler(0)
                }

                dispatchGraph(editorPanel.selectGraphical, false)
            }

            override fun onCellDoubleClick(cell: Cell) {
                //未多选,选择时设置默认为属性、取消标尺
                if (!editorPanel.isMultiSelect) {
                    vpMenu.setCurrentItem(fragmentList.indexOf(attributeFragment), false)
                    editorPanel.setShowRuler(0)
                }

                //excel数据源不处理
                if (cell.dataType == 3) {
                    return
                }


                dispatchGraph(editorPanel.selectGraphical, true)
            }

        })

        editorPanel.setOnItemDoubleClick { graphical ->
            //excel数据源禁止更改
            if (graphical is BaseIncrementalGraphical && graphical.dataType == 3) {
                Toaster.showShort(this@EditActivity.getString(R.string.edit_excel_can_not_change_tip))
                return@setOnItemDoubleClick
            }
            //打印页面数据源禁止更改数据源
            if (graphical is BaseIncrementalGraphical && graphical.dataType == 4) {
                Toaster.showShort(this@EditActivity.getString(R.string.edit_element_value_data_source_tip))

                return@setOnItemDoubleClick
            }

            dispatchGraph(graphical, true)
        }

        // 按下元素的时间点
        val timeCount = longArrayOf(0)
        editorPanel.setLockChangeListener(object : EditorPanel.OnLockChangeListener {
            override fun onLockToggle(graphical: BaseGraphical, lock: Boolean) {
                runOnUiThread {
                    if (lock) {
                        // A lock counts only within 250 ms of a recorded press. The 0 check skips
                        // a lock that arrives before any press.
                        if (timeCount[0] > 0 && System.currentTimeMillis() - timeCount[0] < 250) {
                            Toaster.showShort(this@EditActivity.getString(R.string.edit_lock_element_tip))
                            if (editorPanel.graphics.size <= 1) {
                                Toaster.showShort(this@EditActivity.getString(R.string.edit_lock_element_tip2))
                            }
                            // The locked element leaves the selection, and the panel stays in
                            // multi-select.
                            editorPanel.changeStatusToMoreSelect()
                            editorPanel.removeSelectItem(graphical)
                        }
                    }
                }
            }

            override fun onDown(graphical: BaseGraphical) {
                timeCount[0] = System.currentTimeMillis()
            }
        })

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

            override fun onSceneScale(scene: Scene) {
                val current = scene.currentRect
                val original = scene.originRect
                //缩放比例
                val coefficient =
                    (current.width() * current.height()) / (original.width() * original.height())
                tvScaleInfo.text = String.format(Locale.getDefault(), "%.1fx", coefficient)
            }
        })

        // -1 means no ruler event yet, so the first event always passes the repeat checks below.
        var curRulerState = -1
        editorPanel.setOnRulerStateChangeListener { show ->
            val graphicalSize = editorPanel.graphics.size
            // Repeated show or hide events are dropped, so only real transitions get through.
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
                // The layer is hidden only on a hidden-to-shown transition, with at least one
                // element present and the layer visible.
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

        saveDialog.setOnLoginOperationListener(object : SaveDialog.OnLoginOperationListener {
            override fun onLogin() {
                // Loading is hidden only if it is showing.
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
                        // The flag is set only when the local save actually runs, so cancelling
                        // the confirm leaves it false.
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
                        // This throws if the template has neither a thumbnail group nor a
                        // thumbnail.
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
                // changeLabelSize takes precedence, and both flags are never handled for the same
                // template.
                if (SPUtils.getInstance().getBoolean("changeLabelSize")) {
                    checkRfidTemplateSize(
                        template,
                        data,
                        R.string.base_new_consumables_detected,
                        R.string.base_currunt_rfid_model_change_tip
                    )
                } else if (SPUtils.getInstance().getBoolean("changePrintLabelSize")) {
                    editorPanel.attribute.labelType = 1
                    // A column count of zero or less falls back to one column.
                    data.columnCount = if (template.columnsNum > 0) {
                        template.columnsNum
                    } else {
                        1
                    }
                    data.columnPadding = template.columnsGap
                    data.shapeType = template.shapeType
                    resetLabelSize(data)
                    // The flag is cleared after applying, so the printed label size is applied
                    // once.
                    SPUtils.getInstance().put("changePrintLabelSize", false)
                }
            }
        })

        // A unit change re-applies the current width and height so they are shown in the new unit.
        App.unitPos.observeSticky(this, {
            val attribute = editorPanel.attribute
            //更新单位
            setLabelSize(attribute.width, attribute.height)
        })

        fontListDialog.setOnSelectFontListener { fontName ->
            setFontName(fontName)
        }

        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }
}
