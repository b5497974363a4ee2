package com.allavio.edit.ui.fragment

import androidx.fragment.app.Fragment
import com.allavio.edit.ui.activity.edit.EditViewModel
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.lee.editorpanel.item.BaseGraphical
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditFragmentMenuAttributeBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The editor's attribute page: it shows the attribute panel of the selected element's type
 * (1 text, 2 shape, 3 image, 4 barcode, 5 QR code, 6 line, 7 date, 8 table) and, after a double
 * tap, opens that panel's content editor.
 */
class MenuAttributeFragment :
    BaseVBFragment<EditFragmentMenuAttributeBinding>(R.layout.edit_fragment_menu_attribute) {

    private val editViewModel by sharedViewModel<EditViewModel>()

    override fun initView() {}

    override fun initData() {}

    override fun startObserve() {
        editViewModel.selectBaseGraphical.observeSticky(this) { graphical: BaseGraphical? ->
            if (graphical == null) return@observeSticky
            val panel = showPanel(graphical.graphicalType) ?: return@observeSticky
            if (editViewModel.isDoubleTap.value == true && panel is IAttributeFragment) {
                // The panel's views exist only once its transaction has run.
                mBinding.root.post { if (panel.isAdded) panel.showModifyDialog() }
            }
        }
    }

    /**
     * Shows the panel of the type, made the first time it is needed, and hides the others.
     */
    private fun showPanel(graphicalType: Int): Fragment? {
        val tag = "attribute_$graphicalType"
        val manager = childFragmentManager
        var panel = manager.findFragmentByTag(tag)
        val transaction = manager.beginTransaction()
        manager.fragments.filter { it != panel }.forEach { transaction.hide(it) }
        if (panel == null) {
            panel = createPanel(graphicalType) ?: run {
                transaction.commitNowAllowingStateLoss()
                return null
            }
            transaction.add(R.id.edit_fl_menu_attribute, panel, tag)
        } else {
            transaction.show(panel)
        }
        transaction.commitNowAllowingStateLoss()
        return panel
    }

    private fun createPanel(graphicalType: Int): Fragment? = when (graphicalType) {
        1 -> AttributeTextFragment()
        2 -> AttributeShapeFragment()
        3 -> AttributeImageFragment()
        4 -> AttributeBarCodeFragment()
        5 -> AttributeQrCodeFragment()
        6 -> AttributeLineFragment()
        7 -> AttributeDatetimeFragment()
        8 -> AttributeTableFragment()
        else -> null
    }
}
