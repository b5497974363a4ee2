/*
 * Lets the user bind each element of a label template to a database field, then uploads the
 * template. A sticky DataBindingEvent supplies the label, preview image path and template id, and
 * the presenter analyses the label into binding rows. Column definitions are read from local JSON
 * into a name map and into the picker dialog. Tapping a row opens the picker, which sets that
 * row's field. Confirm checks that every row is bound, warns if not, then asks for a name and
 * uploads through the presenter; on success it posts a FinishEvent and closes.
 */
package com.allavio.template.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.data.network.Url
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lzy.okgo.OkGo
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.ui.widget.KConfirmDialog
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.FieldData
import com.allavio.provider.data.bean.FieldItem
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.DataBindingEvent
import com.allavio.provider.event.DatabaseEvent
import com.allavio.provider.event.FinishEvent
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.ColumnsLocalUtils
import com.allavio.provider.widget.VipTipDialog
import com.allavio.template.data.bean.DataBindingItem
import com.allavio.template.injection.component.DaggerDataBindingComponent
import com.allavio.template.injection.module.DataBindingModule
import com.allavio.template.preseneter.DataBindingPresenter
import com.allavio.template.preseneter.view.IDataBindingView
import com.allavio.template.ui.adapter.DataBindingAdapter
import com.allavio.template.ui.widget.FieldPickerDialog
import hprt.com.evteren.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap

/**
 * 数据绑定
 */
@Route(path = "/TemplateModule/dataBindingNativeActivity")
class DataBindingActivity : MvpActivity<DataBindingPresenter>(), IDataBindingView {
    /**
     * Column definitions keyed by field name. Used to refresh the comment and remark of incoming
     * rows and to drop bindings to fields not in this map.
     */
    private var maps: HashMap<String, FieldItem>? = null
    private var previewImgPath: String? = null
    private var pickerDialog: FieldPickerDialog? = null
    private var psw //数据库密码
            : String? = null
    private lateinit var rvDataBinding: RecyclerView
    /**
     * The adapter holds this exact list instance, so later updates change its contents in place
     * instead of assigning a new list.
     */
    private var dataList: MutableList<DataBindingItem> = ArrayList()
    private var dataBindingAdapter: DataBindingAdapter? = null
    private var fieldData: FieldData? = null
    private var prtLabel: PrtLabel? = null
    private var confirmDialog: com.allavio.base.ui.widget.KConfirmDialog? = null
    var templateId: String? = null

    override fun setContentView(): Int {
        return R.layout.template_activity_data_binding
    }

    override fun initInjection() {
        DaggerDataBindingComponent
            .builder()
            .activityComponent(mActivityComponent)
            .dataBindingModule(
                DataBindingModule(
                    this
                )
            )
            .build()
            .inject(
                this
            )
    }

    override fun initView() {
        ImmersionBar.with(
            this
        ).statusBarColor(
            R.color.BaseColorWhite
        ).statusBarDarkFont(
            true
        ).init()
        pickerDialog = FieldPickerDialog(
            this
        )
        dataList = ArrayList()
        // A row tap opens the picker for that row, with the row's current field preselected.
        dataBindingAdapter = DataBindingAdapter(
            dataList
        ) { item ->
            pickerDialog!!
                .setItem(
                    item
                )
                .setCurrentPosition(
                    item.fieldItem
                ).show()
        }
        pickerDialog!!
            .setAfterConfirm(
                com.allavio.template.ui.widget.DBDialog.ILoader { // 数据绑定后 刷新绑定列表
                    // The picker does not say which row changed, so every row is redrawn.
                    dataBindingAdapter!!.notifyItemRangeChanged(
                        0,
                        dataList.size
                    )
                }
            )
        rvDataBinding = findViewById<RecyclerView>(R.id.template_rv_data_binding)
        rvDataBinding.setAdapter(
            dataBindingAdapter
        )
        rvDataBinding.setLayoutManager(
            LinearLayoutManager(
                this
            )
        )
        confirmDialog = com.allavio.base.ui.widget.KConfirmDialog(this)
        confirmDialog!!
            .setDialogTitle(
                R.string.base_warning
            )
            .setDialogTipMsg(
                R.string.template_data_binding_alert
            )
            .setOnConfirmListener {
                bindData()
            }
        // If every row has a field, the upload starts at once; an empty list also counts as fully
        // bound. Otherwise a warning appears, and confirming it still calls bindData.
        findViewById<View>(
            R.id.template_tv_confirm
        ).clickWithTrigger(block = {
            var isConfirm = true
            for (item in dataList) {
                if (item.fieldItem == null) {
                    isConfirm = false
                    break
                }
            }
            if (isConfirm) {
                bindData()
            } else {
                confirmDialog!!.showDialog()
            }
        })
        // The map is created before registering, because registration can deliver pending sticky
        // events right away, and the work they start may reach setDataBindingItem, which
        // dereferences maps.
        maps = HashMap()
        if (!EventBus.getDefault().isRegistered(
                this
            )
        ) {
            EventBus.getDefault().register(
                this
            )
        }
    }

    /**
     * Reads the locally stored column definitions and passes their field list to setFieldData.
     */
    override fun loadData() {
        fieldData = ColumnsLocalUtils
            .getColumnsByJson(
                applicationContext
            )
        fieldData!!.getData()
            .let {
                setFieldData(
                    it
                )
            }
    }

    /**
     * 设置打印数据库密码
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN,
        sticky = true
    )
    fun setDatabasePsw(event: DatabaseEvent) {
        // Removing the sticky event means it is handled once and not delivered again to a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(
            event
        )
        presenter!!.changeDatabasePsw(event.psw)
    }

    /**
     * 设置元素集合
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN,
        sticky = true
    )
    fun setElementList(dataBindingEvent: DataBindingEvent) {
        EventBus.getDefault().removeStickyEvent(
            dataBindingEvent
        )
        // These values are kept for bindData, which sends them with the upload.
        previewImgPath = dataBindingEvent.imgPath
        prtLabel = dataBindingEvent.prtLabel
        this.templateId = dataBindingEvent.templateId
        presenter!!.analyseData(prtLabel)
    }

    /**
     * Clears every existing binding first, so a new field list never leaves rows pointing at old
     * fields. The map is filled only while it is empty, so a second call with a different list
     * updates the picker but not the map.
     */
    override fun setFieldData(fieldData: List<FieldItem>) {
        for (item in dataList) {
            item.fieldItem = null
            dataBindingAdapter!!
                .notifyItemChanged(
                    dataList.indexOf(
                        item
                    )
                )
        }
        if (maps!!.size == 0) {
            var i = 0
            val size = fieldData.size
            while (i < size) {
                val item = fieldData[i]
                // If two fields share a name, the later one replaces the earlier one.
                maps!![item.name] = item
                ++i
            }
        }
        pickerDialog!!
            .setData(
                fieldData
            )
    }

    override fun setDatabaseName(psw: String) {

    }

    /**
     * Rows come back from the presenter's analysis. A bound row whose field name is in the map
     * gets that field's comment and remark. If the name is missing, the row is unbound; for
     * example, a row bound to "price" with no "price" column loses its binding and triggers the
     * warning on confirm. If the map is still empty, bindings are kept unchanged.
     */
    override fun setDataBindingItem(items: List<DataBindingItem>) {
        var i = 0
        val size = items.size
        while (i < size) {
            val item = items[i]
            val fieldItem = item.fieldItem
            if (fieldItem != null && maps!!.size > 0) {
                val field = maps!![fieldItem.name]
                if (field != null) {
                    fieldItem.comment = field.comment
                    fieldItem.remark = field.remark
                } else {
                    item.fieldItem = null
                }
            }
            ++i
        }
        // Filled in place because the adapter was built with this list instance.
        dataList!!.clear()
        dataList!!.addAll(
            items
        )
        dataBindingAdapter!!
            .notifyDataSetChanged()
    }

    /**
     * The FinishEvent tag is this screen's route, so subscribers can tell which flow finished
     * before this activity closes.
     */
    override fun uploadTemplateSuccess() {
        Toaster.showLong(
            getString(
                R.string.template_upload_success
            )
        )
        val finishEvent = FinishEvent()
        finishEvent.tag = "/TemplateModule/dataBindingNativeActivity"
        EventBus.getDefault().post(
            finishEvent
        )
        finish()
    }

    /**
     * For a logged-in, non-VIP user in the CN build, an error containing the template-limit text
     * also opens a dialog that leads to the VIP account route. The toast is shown in every case.
     */
    override fun onError(errorMsg: String) {
        val user = App.userEntity.value

        if (App.isCN.value == true && user != null) {
            if (!user.isVip && errorMsg.contains(
                    "模板数量达上限"
                )
            ) {
                VipTipDialog(this)
                    .tipMsg(
                        getString(
                            R.string.base_tip_upgrade_vip_to_get_more_service
                        )
                    )
                    .operation(block = {
                        ARouter.getInstance()
                            .build(
                                "/UserModule/accountVip"
                            )
                            .navigation()
                    }).showDialog()
            }
        }

        Toaster.showShort(errorMsg)
    }

    /**
     * 数据绑定
     */
    private fun bindData() {
        // There is nothing to upload without a label from the DataBindingEvent.
        if (prtLabel == null) {
            onError(R.string.base_un_know_exception)
            return
        }
        if (psw != null) {
            prtLabel!!.fileInfo.database = psw
        }
        // The label's existing name fills the name prompt by default. The new-label string is used
        // when the label or its file info has no name.
        val labelName =
            prtLabel
                .let {
                    it?.fileInfo?.labelName ?: getString(R.string.base_create_label_new)
                }
        // The confirm callback receives the entered name and uploads it with the preview path,
        // label, current rows and template id. Cancel does nothing.
        ActivityUtils.showInputTip(
            this, getString(R.string.template_name_template),
            {
                presenter!!
                    .uploadVariableTemplate(
                        previewImgPath,
                        it,
                        prtLabel,
                        dataList,
                        templateId
                    )
            },
            {},
            labelName,
            getString(R.string.template_please_input_template_name), false
        )
    }

    /**
     * Cancels in-flight OkGo requests tagged with these two URLs, so their callbacks do not reach
     * a destroyed activity.
     */
    override fun onDestroy() {
        //取消请求
        OkGo.getInstance()
            .cancelTag(
                Url.businessUrl.value + "/api/tem.app_shared/getName"
            )
        OkGo.getInstance()
            .cancelTag(
                Url.businessUrl.value + "/api/tem.app_public/addUserVar"
            )
        // Unregistering stops EventBus from delivering further events to this instance.
        if (EventBus.getDefault().isRegistered(
                this
            )
        ) {
            EventBus.getDefault().unregister(
                this
            )
        }
        super.onDestroy()
    }
}
