/*
 * Lets the user reorder, add, edit and delete the label sizes (width and height) offered for PDF
 * printing, kept as JSON in SharedPreferences under pdf_label_list. initData loads the stored
 * list, or five default sizes when none is stored, and hands it to the RecyclerView adapter that
 * initView builds. Dragging, deleting, editing and creating each set changeLabel. Leaving through
 * the complete button or the header back calls saveChangeLabel first, which writes the list and
 * returns a result only when that flag is set. Sizes entered while the app uses inches are
 * converted to millimetres before they are compared or stored.
 */
package com.allavio.print.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.VibrateUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.DefaultItemTouchCallback
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.drake.statusbar.immersive
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.print.ui.model.LabelModel
import com.allavio.provider.common.App
import com.allavio.provider.utils.ActivityUtils
import evteren.ui.dialog.ChangeLabelSizePopup
import hprt.com.evteren.R
import hprt.com.evteren.databinding.ActivityLabelEditBinding

/**
 *  Pdf标签编辑
 */
class LabelEditActivity : BaseVBActivity<ActivityLabelEditBinding>(R.layout.activity_label_edit) {

    /**
     * Assigned in initView, so initData, which sets its models, has to run after initView.
     */
    private lateinit var bindingAdapter: BindingAdapter
    /**
     * Holds every size in millimetres. The delete guard and the defaults keep at least one entry
     * here, which showCreateDialog relies on when it calls labels.last().
     */
    private val labels = mutableListOf<LabelModel>()
    /**
     * Dirty flag read by saveChangeLabel. Nothing clears it once set, so a single change is enough
     * to save the whole list on exit.
     */
    private var changeLabel = false

    override fun initView() {
        immersive(Color.WHITE, true)

        val helper = ItemTouchHelper(object : DefaultItemTouchCallback() {
            override fun onDrag(
                source: BindingAdapter.BindingViewHolder,
                target: BindingAdapter.BindingViewHolder,
            ) {
                super.onDrag(source, target)
                // A reorder counts as a change, so the new order is saved on exit even when no
                // size changed.
                changeLabel = true
            }
        })
        bindingAdapter = mBinding.rvPdfLabelEdit.linear().setup {
            addType<LabelModel>(R.layout.item_pdf_label_custom)
            itemTouchHelper = helper
            onCreate {
                // Dragging starts only from the handle icon; other touches on the row reach the
                // click handlers.
                findView<ImageView>(R.id.ivDrag).setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        VibrateUtils.vibrate(100)
                        // Hands this view holder to the ItemTouchHelper so the drag begins at
                        // once, with a 100 ms vibration as feedback.
                        itemTouchHelper?.startDrag(this@onCreate)
                    }
                    // Returning true consumes every touch on the handle, including those that are
                    // not ACTION_DOWN.
                    true
                }
            }
            onClick(R.id.flDelete) {
                showDeleteDialog(modelPosition)
            }
            onClick(R.id.item) {
                showChangeDialog(getModel<LabelModel>())
            }
        }

        mBinding.btnCreateGroup.clickWithTrigger {
            showCreateDialog()
        }
        mBinding.tvComplete.clickWithTrigger {
            // Saving before onBackPressed puts the result in place before the activity closes.
            saveChangeLabel()
            onBackPressedDispatcher.onBackPressed()
        }
        mBinding.kHeaderBar.setOnBackListener {
            saveChangeLabel()

            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun initData() {
        // A missing key falls back to "[]", which parses to an empty list and selects the defaults
        // below.
        val list: List<LabelModel> = GsonUtils.fromJson(
            SPUtils.getInstance().getString("pdf_label_list", "[]"),
            GsonUtils.getListType(LabelModel::class.java)
        )
        if (list.isEmpty()) {
            labels.addAll(
                mutableListOf(
                    LabelModel(76f, 100f),
                    LabelModel(76f, 127f),
                    LabelModel(100f, 100f),
                    LabelModel(100f, 150f),
                    LabelModel(100f, 200f)
                )
            )
        } else {
            labels.addAll(list)
        }

        bindingAdapter.models = labels
    }

    override fun startObserve() {
    }

    /**
     * 显示删除dialog
     */
    private fun showDeleteDialog(modelPosition: Int) {
        // Refuses to remove the last label. With 2 labels a delete is allowed, and with 1 it only
        // shows the toast.
        if (labels.size <= 1) {
            Toaster.showShort(getString(R.string.base_at_least_one_label))
            return
        }
        ActivityUtils.showDeleteTip(
            this,
            getString(R.string.base_delete_label_size),
            getString(R.string.base_delete_label_size_tip),
            {
                // The position is captured when the row is clicked and is used only after the user
                // confirms.
                mBinding.rvPdfLabelEdit.mutable.removeAt(modelPosition)
                mBinding.rvPdfLabelEdit.bindingAdapter.notifyItemRemoved(modelPosition)
                changeLabel = true
            },
            {})
    }

    /**
     * 显示编辑dialog
     */
    private fun showChangeDialog(model: LabelModel) {
        ChangeLabelSizePopup(this).setTitle(getString(R.string.base_modify_label_size))
            .initSize(
                model.width,
                model.height,
            ).setCancelListener {
            }.setConfirmListener { labelWidth, labelHeight, dialog ->
                val item = LabelModel(labelWidth, labelHeight)
                // The popup returns values in the current display unit. In inch mode the candidate
                // is converted so it can be compared with the stored millimetre sizes.
                if (App.isInchUnit()) {
                    item.apply {
                        width = UnitConvertUtils.convertInchToMm(labelWidth).toFloat()
                        height = UnitConvertUtils.convertInchToMm(labelHeight).toFloat()
                    }
                }
                // Exact float comparison against every label, including the one being edited, so
                // entering its current size also shows the duplicate toast.
                for (label in labels) {
                    if (label.width == item.width && label.height == item.height) {
                        Toaster.showShort(getString(R.string.base_the_size_already_exists_please_re_enter))
                        return@setConfirmListener
                    }
                }
                if (App.isInchUnit()) {
                    model.width = UnitConvertUtils.convertInchToMm(labelWidth).toFloat()
                    model.height = UnitConvertUtils.convertInchToMm(labelHeight).toFloat()
                } else {
                    model.width = labelWidth
                    model.height = labelHeight
                }
                // The model is changed in place rather than replaced, so it keeps its position and
                // notifyChange refreshes its row.
                model.notifyChange()
                changeLabel = true
                dialog.dismiss()

            }.showDialog()
    }

    /**
     * 显示创建自定义的dialog
     */
    private fun showCreateDialog() {
        // Caps the list at 10 entries. With 9 labels one more can be added, and with 10 the toast
        // appears.
        if (labels.size >= 10) {
            Toaster.showShort(
                getString(
                    R.string.base_the_number_of_custom_labels_cannot_exceed_10, "10"
                )
            )
            return
        }
        // Pre-fills the dialog with the last custom size saved below, or with the last label's
        // size if none has been saved.
        ChangeLabelSizePopup(this).setTitle(getString(R.string.base_custom_size))
            .initSize(
                SPUtils.getInstance().getFloat("pdf_label_width", labels.last().width),
                SPUtils.getInstance().getFloat("pdf_label_height", labels.last().height)
            ).setCancelListener {
            }.setConfirmListener { labelWidth, labelHeight, dialog ->
                val item = LabelModel(labelWidth, labelHeight)
                if (App.isInchUnit()) {
                    item.apply {
                        width = UnitConvertUtils.convertInchToMm(labelWidth).toFloat()
                        height = UnitConvertUtils.convertInchToMm(labelHeight).toFloat()
                    }
                }
                for (label in labels) {
                    if (label.width == item.width && label.height == item.height) {
                        Toaster.showShort(getString(R.string.base_the_size_already_exists_please_re_enter))
                        return@setConfirmListener
                    }
                }
                // Remembers the confirmed size in millimetres as the next pre-fill. This happens
                // only after the duplicate check passes.
                if (App.isInchUnit()) {
                    SPUtils.getInstance()
                        .put("pdf_label_width", UnitConvertUtils.convertInchToMm(labelWidth).toFloat())
                    SPUtils.getInstance()
                        .put("pdf_label_height", UnitConvertUtils.convertInchToMm(labelHeight).toFloat())
                } else {
                    SPUtils.getInstance().put("pdf_label_width", labelWidth)
                    SPUtils.getInstance().put("pdf_label_height", labelHeight)
                }
                bindingAdapter.mutable.add(item)
                // The new item is appended at the end, so its index is the list size minus one.
                bindingAdapter.notifyItemInserted(labels.size - 1)

                changeLabel = true
                dialog.dismiss()

            }.showDialog()
    }

    /**
     * 保存修改的标签列表
     */
    private fun saveChangeLabel() {
        // Without a change, nothing is stored and no result is set.
        if (changeLabel) {
            SPUtils.getInstance().put("pdf_label_list", GsonUtils.toJson(labels))
            val intent = Intent()
            intent.putExtra("changeLabels", true)
            // The caller can read the changeLabels extra to know that the list was rewritten.
            setResult(RESULT_OK, intent)
        }
    }
}
