package com.allavio.edit.ui.activity.edit

import android.graphics.Typeface
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.util.StateEvent
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.GraphicalDate
import com.lee.editorpanel.item.GraphicalTable
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.ui.widget.KConfirmDialog
import com.allavio.base.ui.widget.avi.AVLoadingIndicatorView
import com.allavio.base.utils.NetWorkCheckUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.edit.attribute.DateTimeFormatHolder
import com.allavio.edit.presenter.EditPresenter
import com.allavio.edit.presenter.view.IEditView
import com.allavio.edit.rule.PositionRule
import com.allavio.edit.rule.TextSizeRule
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
import com.allavio.edit.ui.fragment.MenuInsertFragment
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.bean.UploadTemplateResponse
import com.allavio.provider.event.CreateHistoryEvent
import com.allavio.provider.event.DeleteTemplateEvent
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.BannerDispatchHelper
import com.allavio.provider.widget.VipTipDialog
import hprt.com.evteren.R
import org.greenrobot.eventbus.EventBus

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



    lateinit var editorPanel: EditorPanel

    private lateinit var confirmDialog: KConfirmDialog

    private lateinit var loadingView: AVLoadingIndicatorView

    private lateinit var tvLabelName: TextView

    private var dateTimeFormatHolder: DateTimeFormatHolder? = null

    private var bannerData: BannerData? = null

    private var info: TemplateInfoNew? = null

    private var saveCloudOneMore = false

    private var templateId: String? = null

    private var token: String? = null

    private var origin = 0

    private var ocrType = 0

    companion object {

        //行高
        private var defaultRowHeight: Float = 5f

        //列宽
        private var defaultColWidth: Float = 15f

    }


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
        // Non-VIP users are blocked only when App.isCN() is true. Elsewhere any logged-in user may
        // insert a table.
        if (!(App.userEntity.value!!.isVip) && App.isCN().value == true) {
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
        // Worked in millimetres before conversion: width is 15 × 2 + 0.5 × 3 = 31.5 mm, and height
        // is 5 × 2 + 0.5 × 3 = 11.5 mm.
        val width = UnitHelper.mm2pxFloat(defaultColWidth) * col + UnitHelper.mm2pxFloat(0.5f) * row
        val height = UnitHelper.mm2pxFloat(defaultRowHeight) * col + UnitHelper.mm2pxFloat(0.5f) * row
        // Halving the space left over inside the two-by-three element area centres the table in
        // it.
        val tableX = (maxWidth - width)/col
        val tabley = (maxHeight - height)/col
        val graphicalTable = GraphicalTable(this, tableX, tabley, width, height)
        graphicalTable.rowHeight = UnitHelper.mm2pxFloat(defaultRowHeight)   // 单位为像素
        graphicalTable.colWidth =  UnitHelper.mm2pxFloat(defaultColWidth)
        graphicalTable.lineWidth = UnitHelper.mm2pxFloat(0.5f)  // 线宽 0.5mm
        graphicalTable.defaultTextSize = TextSizeRule.defaultSizeInPx()
        // Every cell gets the default font name and the typeface loaded from the bundled asset, so
        // a new table never starts with the system font.
        for (cell in graphicalTable.cells) {
            cell.fontFamily = getString(R.string.provide_font_default_albb_pht)
            cell.typeface = Typeface.createFromAsset(assets, "flutter_assets/assets/fonts/alibabapuhuiti.ttf")
        }

        insertGraphical(graphicalTable)
    }

    override fun insertDateTime() {
        val startX = PositionRule.getStartXInPx()
        val startY = PositionRule.getStartYInPx()
        val date = GraphicalDate(this, startX, startY)
        // Throws if dateTimeFormatHolder has not been set before a date is inserted.
        date.timeType = dateTimeFormatHolder!!.defaultFormatIndex
        date.textSize = TextSizeRule.defaultSizeInPx()
        date.setFont(getString(R.string.provide_font_default_albb_pht),Typeface.createFromAsset(assets, "flutter_assets/assets/fonts/alibabapuhuiti.ttf"))
        // Adds half the text size to the measured width as padding, then caps it at the panel
        // width.
        date.setWidth(date.width + date.textSize/2)
        date.checkMaxWidth(editorPanel.widthInPx)
        // Auto line is turned off while the default width is reset and turned back on afterwards.
        // The order matters: the width is reset without wrapping, then wrapping is re-enabled.
        date.setAutoLine(false)
        date.resetDefaultWidth()
        date.setAutoLine(true)
        BuriedPointUtils.editInsertDate()
        insertGraphical(date)
    }

    override fun insertOcrText() {
        if (App.isCN().value == false) {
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
        // Records which OCR entry asked for the limit. It matches the value passed to getOcrLimit,
        // so the reply can be routed to image (1) or voice (2).
        ocrType = 1
        presenter!!.getOcrLimit(1)
    }

    override fun insertVoiceOcrText() {
        if (App.isCN().value == false) {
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

    private fun saveCloud() {
        // The empty check runs before the loader is shown, but hideLoading is still called in case
        // an earlier step left it visible.
        if (isEmpty()) {
            hideLoading()
            showTip("${getString(R.string.edit_empty_label)},${getString(R.string.base_can_not_save)}")
            return
        }
        loadingView.show()
        //没登录
        if (App.userEntity.value == null) {
            if (NetWorkCheckUtils.isNetworkAvailable(App.CONTEXT)) {
                getSaveDialog().showDialog()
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

        // A template that already has a cloud id is fetched first, so the upload can overwrite it
        // instead of creating a new one.
        if (templateId != null) {
            //编辑云端直接覆盖
            presenter!!.getTemplateDataByTemplateId(App.userEntity.value?.userId ?:"", templateId)
        } else {
            //无云端id直接弹提示
            showUploadTip()
        }
    }

    override fun getToken(token: String) {
        this.token = token
    }

    override fun checkTemplateCloud(templates: List<TemplateInfoNew>) {
        if (templates.isNotEmpty()) {
            // Only the first result is used. It is kept in info because its remark and parent_id
            // are reused on upload.
            val template = templates[0]
            info = template
            // If the label was renamed, a name search checks for a clash with another cloud
            // template before uploading.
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
        hideLoading()
        val response = GsonUtils.fromJson(
            message,
            UploadTemplateResponse::class.java
        )

        // A 405 response code triggers the overwrite confirmation instead of an error toast.
        if (response.code == 405) {
            coverCloudTemplate()
            return
        }

        Toaster.showShort(response.message)
    }

    override fun coverFail(message: String) {
        Toaster.showShort(message)
    }

    override fun checkTemplateData(list: List<TemplateInfoNew>) {
        if (!list.isNullOrEmpty()) {
            for (i in list.indices) {
                val (_, _, _, _, _, id, _, _, name) = list[i]
                // A clash is another template, with a different id, that has the same name. The
                // first one found asks the user to overwrite.
                if (templateId != id.toString()) {
                    if (name == editorPanel.attribute.name) {
                        coverCloudTemplate()
                        return
                    }
                }
            }
        }
        // Relies on info having been set by checkTemplateCloud, and throws otherwise. The remark
        // is sent empty on this path.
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


    // Templates opened from origins 9, 10 and 11 are saved with data type 3
    val dataType: Int
        get() {
            var dataType: Int = editorPanel.dataType
            if (origin == 10
                || origin == 11
                || origin == 9
            ) {
                dataType = 3
            }
            return dataType
        }

    //保存并显示banner
    override fun getHelpInfo(bannerData: BannerData) {
        // An empty banner list is ignored and not stored. Only the first item is dispatched.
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
            // Resets the name map so it holds only the current label name, keyed by itself.
            mLabelNames.clear()
            val labelName = tvLabelName.text.toString()
            mLabelNames[labelName] = labelName
            EventBus.getDefault().post(DeleteTemplateEvent())
        }
    }

    override fun uploadResult(result: List<TemplateInfoNew>, cover: Boolean) {
        hideLoading()
        if (result.isNotEmpty()) {
            val template = result[0]
            info = template
            // Clears the change flag so the saved state is not reported as unsaved.
            editorPanel.isChange = false
            App.cloudSpaceUpdateNotify.postValue(StateEvent(true))
            Toaster.showShort(getString(R.string.base_edit_template_save_cloud_success))
            EventBus.getDefault().post(CreateHistoryEvent())
            BuriedPointUtils.cloudTemplate("template_opt", "upload")

            // One-shot flag. It is cleared before finish so later saves do not close the screen.
            if (SPUtils.getInstance().getBoolean("KEY_EDIT_NEED_SAVE", false)) {
                SPUtils.getInstance().put("KEY_EDIT_NEED_SAVE", false)
                finish()

            }
        } else {
            Toaster.showShort(getString(R.string.base_save_fail))
        }
    }

    private fun coverCloudTemplate() {
        // Cancelling does nothing. Confirming re-uploads with the cloud copy's remark and
        // parent_id, which must already be in info.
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
}
