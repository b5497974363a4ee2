/*
 * Shows the user's cloud template groups in a list where they can be reordered by dragging,
 * deleted, renamed or created, and opens a Flutter share-management page. Group data comes from
 * templateGroupVM: its groups LiveData rebuilds the list, and its uiState LiveData shows errors as
 * toasts and closes the screen on any success. Reordering only changes the local adapter list
 * until Complete sends each group's position through updateGroupOrder. The activity also acts as
 * the method-call handler for the Flutter page and opens a ShareDialog when that page sends
 * SHARE_ALERT.
 */
package com.allavio.template.ui.activity.cloudgroup

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.view.MotionEvent
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.VibrateUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.statusbar.immersive
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.allavio.flutter.engine.FlutterRouterFunctionEnum
import com.allavio.flutter.engine.FlutterRouterManager
import com.allavio.provider.utils.ActivityUtils
import com.allavio.template.ui.viewmodel.TemplateShareViewModel
import com.allavio.template.ui.viewmodel.TemplateViewModel
import com.allavio.template.ui.widget.ShareDialog
import com.allavio.template.utils.FlutterUtils
import hprt.com.evteren.R
import hprt.com.evteren.databinding.ActivityCloudTemplateGroupEditBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Collections
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/TemplateModule/CloudTemplateGroupEditActivity")
class CloudTemplateGroupEditActivity : BaseVBActivity<ActivityCloudTemplateGroupEditBinding>(R.layout.activity_cloud_template_group_edit),
    MethodChannel.MethodCallHandler {
    /**
     * Drives loading the list and every group edit; the other view model is only handed to
     * ShareDialog.
     */
    private val templateGroupVM: TemplateViewModel by viewModel()

    private val templateVM: TemplateShareViewModel by viewModel()

    /**
     * Set in initView, and read by the drag callback, the Complete button and the groups observer,
     * so it must be assigned before any of them runs.
     */
    private lateinit var bindingAdapter: BindingAdapter

    /**
     * Replaced with a new manager each time the share button is pressed.
     */
    private lateinit var shareGroupManger: FlutterRouterManager

    override fun initView() {
        immersive(Color.WHITE, true)

        // Drag sorting started from the drag handle only
        val callback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Allows vertical drags only; the swipe flags are 0, so onSwiped is never
                // triggered.
                return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // A position can be NO_POSITION (-1) while a layout is pending, which the range
                // check below rejects.
                val from = viewHolder.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                @Suppress("UNCHECKED_CAST")
                val models = bindingAdapter.models as? MutableList<Any?> ?: return false
                if (from < 0 || to < 0 || from >= models.size || to >= models.size) return false
                // Swaps inside the adapter's own list, so the order read by Complete matches what
                // the user sees.
                Collections.swap(models, from, to)
                bindingAdapter.notifyItemMoved(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            // Long press is off because drags are started only from the handle's touch listener.
            override fun isLongPressDragEnabled(): Boolean = false
        }

        val helper = ItemTouchHelper(callback)

        // addChannel(this) routes the Flutter page's method calls to onMethodCall.
        shareGroupManger = FlutterRouterManager(
            "/shareManage",
            "evteren_engine_share_manager",
            this
        ).addChannel(this)

        mBinding.rvCloudTemplateGroupEdit.linear().setup {
            addType<TemplateGroupModel>(R.layout.item_cloud_template_group_edit)
            itemTouchHelper = helper
            onCreate {
                // Returning true consumes every touch on the handle, and a drag starts on
                // ACTION_DOWN.
                findView<ImageView>(R.id.ivDrag).setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // 开始拖曳
                        VibrateUtils.vibrate(100)// 震动100毫秒
                        itemTouchHelper?.startDrag(this)
                    }
                    true
                }
            }
            onClick(R.id.ivDelete) {
                val model = getModel<TemplateGroupModel>()
                showDeleteDialog(model)
            }

            onClick(R.id.item) {
                val model = getModel<TemplateGroupModel>()
                showRenameDialog(model)
            }
        }.also {
            this.bindingAdapter = it
        }

        mBinding.btnCreateGroup.clickWithTrigger {
            showCreateDialog()
        }

        mBinding.btnShareManager.clickWithTrigger {
            // Destroys the previous manager before building a new one and pushing it, so each
            // opening gets a fresh route with the channel bound again.
            shareGroupManger.destroy()
            shareGroupManger = FlutterRouterManager(
                "/shareManage",
                "evteren_engine_share_manager",
                this
            ).addChannel(this)
            shareGroupManger.push()
        }

        mBinding.tvComplete.clickWithTrigger {
            // Each group's sort value is its list index as a string. For example, dragging C above
            // A and B gives (C,"0"), (A,"1"), (B,"2").
            val list = mutableListOf<GroupSort>()
            bindingAdapter.models?.forEachIndexed { index, model ->
                if (model is TemplateGroupModel) {
                    list.add(GroupSort(model.group.groupId, index.toString()))
                }
            }
            templateGroupVM.updateGroupOrder(list)
        }

    }

    override fun initData() {
        templateGroupVM.fetchGroups()
    }

    override fun startObserve() {
        templateGroupVM.groups.observe(this) {
            // Replacing the models drops any drag order that has not yet been sent with Complete.
            val models = ArrayList<Any>()
            models.addAll(it.map { group ->
                TemplateGroupModel(group)
            })
            bindingAdapter.models = models
        }

        templateGroupVM.uiState.observe(this) {
            // Any operation that reports success closes the screen, whether it was a create,
            // rename, delete or reorder.
            it.error?.also { msg -> Toaster.show(msg) }
            if (it.success) {
                finish()
            }
        }
    }

    private fun showDeleteDialog(templateGroupModel: TemplateGroupModel) {
        // Shared groups cannot be deleted here; the user only sees a reminder, shown on the top
        // activity.
        if (templateGroupModel.group.isShared) {
            ActivityUtils.showTip(
                com.blankj.utilcode.util.ActivityUtils.getTopActivity(), getString(R.string.base_kind_reminder),
                getString(R.string.base_group_close_to_delete_tip), getString(R.string.base_confirm)
            )
        } else {
            ActivityUtils.showDeleteTip(
                this,
                getString(R.string.base_delete_group),
                getString(R.string.base_delete_group_tip),
                {
                    // Runs only on confirmation; the cancel callback does nothing.
                    templateGroupVM.deleteGroup(templateGroupModel.group.groupId)
                },
                {

                })
        }
    }

    private fun showRenameDialog(templateGroupModel: TemplateGroupModel) {
        ActivityUtils.showInputTip(
            this,
            getString(R.string.base_edit_group_name),
            { groupName ->
                if (templateGroupModel.group.groupName == groupName) {
                    Toaster.show(getString(R.string.base_the_group_name_has_not_been_changed))
                    return@showInputTip
                }
                templateGroupVM.renameGroup(groupName, templateGroupModel.group.groupId)
            },
            {
            },
            templateGroupModel.group.groupName,
            getString(R.string.base_enter_group_name)

        )
    }

    private fun showCreateDialog() {
        ActivityUtils.showInputTip(
            this,
            getString(R.string.base_create_group),
            {
                // An empty name is rejected with a toast, and the dialog callback ends without
                // creating anything.
                if (it.isEmpty()) {
                    Toaster.show(getString(R.string.base_enter_group_name))
                    return@showInputTip
                }
                templateGroupVM.createGroup(it)
            },
            {
            },
            "",
            getString(R.string.base_enter_group_name)
        )
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // FlutterUtils turns the call into a function enum plus a payload; only SHARE_ALERT is
        // acted on, with the payload cast to String as the share content.
        FlutterUtils.handleFlutterRouterFunction(call = call, result = result
        ) { frfe: FlutterRouterFunctionEnum, payload: Any ->
            when (frfe) {
                FlutterRouterFunctionEnum.SHARE_ALERT -> {
                    ShareDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), templateVM).setShareContent(
                        payload as String
                    ).showDialog()
                }

                else -> {

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on every resume, so the list is refreshed after returning from another
        // screen such as the Flutter share page.
        templateGroupVM.fetchGroups()
    }
}
