/*
 * Uploads a template handed over by a sticky UploadEvent to the user's cloud space, or saves it as
 * a local template when no network is available. initView wires the name, group and upload views
 * and starts the token request, loadData registers for the event, and onUploadReceive fills the
 * name, suffix, parsed label or editor panel, and the size text. The upload button disables itself
 * on tap, and clickUpload passes the shared fields to the presenter. The view callbacks below then
 * finish the screen, re-enable the button, or offer a cover confirmation that uploads again with
 * the flag set to true.
 */
package com.allavio.template.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Post
import com.drake.net.utils.runMain
import com.drake.net.utils.scopeLife
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.util.StateEvent
import com.lee.editorpanel.EditorPanel
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.CommonPickerListener
import com.lxj.xpopupext.popup.CommonPickerPopup
import com.allavio.base.convert.GsonConverter
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.NetWorkCheckUtils
import com.allavio.base.utils.StringCheckUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.edit.ui.widget.GCommonPickerPopup
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.GetTokenResponse
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.bean.UploadTemplateResponse
import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.CreateTemplateEvent
import com.allavio.provider.event.UploadEvent
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.TemplateHelper
import com.allavio.provider.widget.GTipDialog
import com.allavio.template.data.bean.Group
import com.allavio.template.injection.component.DaggerUploadComponent
import com.allavio.template.injection.module.UploadModule
import com.allavio.template.preseneter.TemplateUploadPresenter
import com.allavio.template.preseneter.view.ITemplateUploadView
import hprt.com.evteren.R

import java.io.File

import kotlinx.coroutines.Dispatchers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.litepal.LitePal

/**
 * ARouter opens this screen through this path, so callers must use the same string.
 */
@Route(path = "/TemplateModule/uploadActivity")
class TemplateUploadActivity : MvpActivity<TemplateUploadPresenter>(), ITemplateUploadView {

    /**
     * Set by getToken on an IO coroutine and null until that request finishes; every uploadImage
     * call passes it as it stands at that moment.
     */
    private var token: String? = null

    /**
     * Holds the event's name at first and becomes the displayed name after a successful rename, so
     * a failed rename can restore the label from it.
     */
    private var templateName: String? = null

    /**
     * Size strings in millimetres, taken from the editor panel's attributes when from is 1 and
     * from the event's label sizes when from is 2; any other from value leaves them null.
     */
    private var templateHeight: String? = null

    private var templateWidth: String? = null

    /**
     * Parsed from the template file only when the event carries no editor panel; its object list
     * is the second source for the upload data type.
     */
    private var label: PrtLabel? = null

    /**
     * Non-null only for from == 1, and its presence decides whether RESULT_OK is returned to the
     * caller.
     */
    private var editorPanel: EditorPanel? = null

    private var updateResult: TemplateInfoNew? = null

    /**
     * Compared with ".tprt" to choose the file name extension and folder.
     */
    private var suffix: String? = null

    private var dataType: Int = 0

    /**
     * Values 9, 10 and 11 force the uploaded data type to 3.
     */
    private var origin: Int = 0

    /**
     * Null until a successful group request; getGroupId reads it to map the displayed group name
     * to an id.
     */
    private var groupList: List<Group>? = null

    /**
     * Set when the group field is tapped before any group is shown, so setGroupData opens the
     * picker once the list arrives and then clears the flag.
     */
    private var showGroupSelect = false

    /**
     * Lazy, so the popup is built on first use from initView, after the activity exists.
     */
    private val groupPickPopup: CommonPickerPopup by lazy {
        GCommonPickerPopup(this).setItemTextSize(16)
    }

    private lateinit var etTemplateBrief: EditText

    private lateinit var tvTemplateName: TextView

    private lateinit var tvTemplateSize: TextView

    private lateinit var tvTemplateGroup: TextView

    override fun setContentView(): Int = R.layout.template_activity_upload

    /**
     * Builds the Dagger component with this view in the module so the presenter gets injected
     * before it is used.
     */
    override fun initInjection() {
        DaggerUploadComponent.builder()
            .activityComponent(mActivityComponent)
            .uploadModule(UploadModule(this))
            .build()
            .inject(this)
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true).init()
        tvTemplateName = findViewById(R.id.template_tv_template_name)
        tvTemplateSize = findViewById(R.id.template_tv_template_size)
        tvTemplateGroup = findViewById(R.id.template_tv_template_group)
        etTemplateBrief = findViewById(R.id.template_et_template_brief)

        groupPickPopup.setCommonPickerListener(object : CommonPickerListener {
            override fun onItemSelected(pos: Int, selectedData: String?) {
                tvTemplateGroup.text = selectedData
            }

            override fun onCancel() {}
        })

        // Empty text means no groups have been loaded or the list was empty, so this fetches them
        // and asks setGroupData to open the picker afterwards.
        tvTemplateGroup.clickWithTrigger {
            if (TextUtils.isEmpty(tvTemplateGroup.text.trim())) {
                getGroups()
                showGroupSelect = true
            } else {
                XPopup.Builder(this)
                    .borderRadius(30f)
                    .asCustom(groupPickPopup)
                    .show()
            }
        }

        tvTemplateName.clickWithTrigger {
            val title = getString(R.string.template_template_name)
            // The accepted name goes to the presenter along with the current templateName and
            // suffix; changeNetTemplateResult confirms it or puts the old name back.
            ActivityUtils.showInputTip(this, title, { newName ->
                if (StringCheckUtils.checkSpecialChar(newName)) {
                    Toaster.show(getString(R.string.base_check_have_special_characters) + "\\/:*?\"<>|")
                    return@showInputTip
                }
                // Trimming everything up to the space character also strips control characters, so
                // a name of only spaces becomes empty and is rejected.
                val isEmpty = newName.trim { it <= ' ' }
                if (TextUtils.isEmpty(isEmpty)) {
                    Toaster.show(getString(R.string.edit_template_name_cant_be_null))
                    return@showInputTip
                }
                // False means no upload follows the rename, so changeNetTemplateResult only
                // updates names.
                presenter!!.changeNetTemplate(templateName, newName, false, suffix)
                // The label changes right away; a failed rename restores it in
                // changeNetTemplateResult.
                tvTemplateName.text = newName
            }, {}, tvTemplateName.text.toString())
        }

        findViewById<View>(R.id.template_tv_template_upload).clickWithTrigger {
            Log.e("click", "1")
            // Disabling the button stops repeated taps; every callback that ends the attempt
            // without finishing enables it again.
            it.isEnabled = false
            clickUpload()
        }

        getToken()
    }

    /**
     * Guests get a login prompt and an enabled button. Online, the template is uploaded under the
     * displayed name. Offline, the presenter saves it locally under both the old and the displayed
     * name.
     */
    private fun clickUpload() {
        if (App.userId.isEmpty()) {
            val confirmTitle = getString(R.string.base_tip)
            val confirmContent = getString(R.string.base_login_get_more_action)
            ActivityUtils.showConfirm(
                this, confirmTitle, confirmContent
            ) {
                ARouter.getInstance()
                    .build("/UserModel/accountFastLogin")
                    .navigation()
            }
            findViewById<View>(R.id.template_tv_template_upload).isEnabled = true
            return
        }
        val templateName = tvTemplateName.text.toString()
        if (NetWorkCheckUtils.isNetworkAvailable(App.CONTEXT)) {
            showLoading()
            // Priority is the editor panel's type, then the parsed label's database type, then 0;
            // for example origin 10 replaces whatever this gives with 3.
            var dataType = editorPanel?.dataType ?: label?.objectList?.dataBaseType ?: 0
            if (this.origin == 10 || this.origin == 11 || this.origin == 9) {
                dataType = 3
            }
            presenter!!.uploadImage(
                App.userId,
                templateName,
                templateHeight,
                templateWidth,
                etTemplateBrief.text.toString(),
                getGroupId(),
                token,
                false,
                null,
                dataType.toString()
            )
        } else {
            // this.templateName is the stored name, while the local templateName is the possibly
            // edited text in the view.
            presenter!!.saveToLocal(this.templateName, templateName, label)
        }
    }

    /**
     * The check keeps a second register call from throwing; registering also delivers any pending
     * sticky UploadEvent.
     */
    override fun loadData() {
        if (!EventBus.getDefault().isRegistered(this@TemplateUploadActivity)) {
            EventBus.getDefault().register(this@TemplateUploadActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so groups added elsewhere show up when the user comes back.
        getGroups()
    }

    /**
     * Runs on IO and reads the response as raw JSON. Code "400" shows a relogin dialog and stops,
     * "200" feeds the parsed groups to setGroupData on the main thread, and any other code shows
     * the server message or, without one, the code.
     */
    private fun getGroups() {
        scopeLife(dispatcher = Dispatchers.IO) {
            try {
                val res = Post<String>("/api/tem.app_public/getUserClassList") {
                    json(BusinessRequestMap.create("user_id" to App.userId))
                    converter = GsonConverter()
                }.await()
                val responseObject = JSONObject(res)
                val code = responseObject.optString("code")
                if (code == "400") {
                    runMain {
                        GTipDialog(this@TemplateUploadActivity)
                            .tipTitle(R.string.base_tip)
                            .tipMsg(R.string.base_relogin_tip)
                            .canceledOnTouchOutside(false)
                            .confirmClick {
                                it.dismiss()
                                ARouter.getInstance()
                                    .build("/UserModel/accountFastLogin")
                                    .navigation()
                            }
                            .show()
                    }
                    return@scopeLife
                }
                if (code == "200") {
                    // A missing data field becomes "[]", which gives an empty list and the "add
                    // your group" toast in setGroupData.
                    val result = GsonUtils
                        .fromJson<List<Group>>(
                            responseObject.optString("data", "[]"),
                            GsonUtils.getListType(Group::class.java)
                        )
                    runMain {
                        setGroupData(result)
                    }
                } else {
                    runMain {
                        Toaster.showShort(responseObject.optString("message", code))
                    }
                }
            } catch (e: Exception) {
                Toaster.showShort(e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Delivered on the main thread, and sticky, so an event posted before this activity registered
     * still arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUploadReceive(uploadEvent: UploadEvent) {
        //将粘性事件移除
        EventBus.getDefault().removeStickyEvent(uploadEvent)
        templateName = uploadEvent.templateName
        suffix = uploadEvent.suffix
        tvTemplateName.text = templateName
        // Special characters are removed for the file name only; for example "a/b" gives "ab". A
        // name made only of such characters falls back to the current time in milliseconds.
        val name = templateName ?: ""
        val nameTmp = if (StringCheckUtils.checkSpecialChar(name)) {
            StringCheckUtils.removeSpecialChar(name, "")
        } else {
            name
        }
        val tprtName = nameTmp.ifEmpty { System.currentTimeMillis().toString() }
        // With an editor panel, a ".tprt" suffix points to the net folder and anything else to the
        // local folder with ".tprts". Without a panel, the presenter first moves the local
        // template, and the file is looked up in the local folder with the same suffix rule.
        val file = if (uploadEvent.editorPanel != null) {
            if (".tprt" == uploadEvent.suffix) {
                File(
                    AppUtils.getRootFilesDir("template/net/file"),
                    StringUtils.builder(tprtName, ".tprt")
                )
            } else {
                File(
                    AppUtils.getRootFilesDir("template/local/file"),
                    StringUtils.builder(tprtName, ".tprts")
                )
            }
        } else {
            presenter!!.changeLocalTemplateToNetPath(
                this.templateName,
                templateName,
                uploadEvent.suffix
            )
            if (".tprt" == uploadEvent.suffix) {
                File(
                    AppUtils.getRootFilesDir("template/local/file"),
                    StringUtils.builder(tprtName, ".tprt")
                )
            } else {
                File(
                    AppUtils.getRootFilesDir("template/local/file"),
                    StringUtils.builder(tprtName, ".tprts")
                )
            }
        }
        // A parse failure is only printed, leaving label as it was, so the data type can fall back
        // to 0.
        try {
            if (uploadEvent.editorPanel == null) {
                label = TemplateHelper.getInstance().analyse(file.absolutePath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dataType = uploadEvent.dataType
        origin = uploadEvent.origin
        // The analytics value marks the source: 0 for an editor panel upload and 1 for a
        // label-size upload.
        when (uploadEvent.from) {
            1 -> {
                editorPanel = uploadEvent.editorPanel
                templateHeight = editorPanel?.attribute?.height.toString()
                templateWidth = editorPanel?.attribute?.width.toString()
                BuriedPointUtils.cloudTemplateUpload(0)
            }
            2 -> {
                templateHeight = uploadEvent.labelHeight
                templateWidth = uploadEvent.labelWidth
                BuriedPointUtils.cloudTemplateUpload(1)
            }
        }
        // Builds "width unit × height unit". For example, in millimetre mode with width "50" and
        // height "30" it joins the rounded 50, the mm unit, the multiply sign, the rounded 30 and
        // the mm unit. A null size shows as "0", and so does a null inch conversion.
        val isInch = App.isInchUnit()
        // This local shadows the origin field and holds only the inch abbreviation.
        val origin = getString(R.string.base_units_inch_abb)
        val mul = getString(R.string.base_multiple_sign)
        val units = getString(R.string.base_units_mm)
        var tmpW = "0"
        var tmpH = "0"
        val sizeStr = if (isInch) {
            StringUtils.builder(
                if (templateWidth != null) UnitConvertUtils.convertMmToInch(
                    templateWidth!!.toFloat()
                ) ?: tmpW else {
                    tmpW
                },
                origin,
                mul,
                if (templateHeight != null) UnitConvertUtils.convertMmToInch(
                    templateHeight!!.toFloat()
                ) ?: tmpH else {
                    tmpH
                },
                getString(R.string.base_units_inch_abb)
            )
        } else {
            StringUtils.builder(
                if (templateWidth != null) UnitConvertUtils.round(templateWidth!!) else tmpW,
                units,
                mul,
                if (templateHeight != null) UnitConvertUtils.round(templateHeight!!) else tmpH,
                getString(R.string.base_units_mm)
            )
        }
        tvTemplateSize.text = sizeStr
    }

    override fun onDestroy() {
        // Unregisters only if registered, matching the guarded register in loadData.
        if (EventBus.getDefault().isRegistered(this@TemplateUploadActivity)) {
            EventBus.getDefault().unregister(this@TemplateUploadActivity)
        }
        super.onDestroy()
    }

    /**
     * An empty list stores the list, shows a toast and leaves the group text alone. Otherwise the
     * first group is selected and the picker opens only if a tap asked for it.
     */
    private fun setGroupData(data: List<Group>) {
        groupList = data
        if (data.isEmpty()) {
            Toaster.showShort(R.string.template_please_add_your_group)
            return
        }
        val s = mutableListOf<String>()
        for (group in data) {
            // The Group objects in groupList are renamed in place, so getGroupId still finds
            // "Default" when matching the displayed text.
            if (App.isCN.value != true) {
                if (group.groupName == "默认")
                    group.groupName = "Default"
            }
            s.add(group.groupName)
        }
        groupPickPopup.setPickerData(s)
        tvTemplateGroup.text = s[0]
        if (showGroupSelect) {
            XPopup.Builder(this)
                .asCustom(groupPickPopup).show()
            showGroupSelect = false
        }
    }

    /**
     * Requests an upload token for a fixed bucket on IO and stores the inner data string in token.
     */
    fun getToken() {
        scopeLife(dispatcher = Dispatchers.IO) {
            val res = Post<String>("/api/tem.app_shared/getToken") {
                json(
                    BusinessRequestMap.create("bucket" to "hm-hprt")
                )
            }.await()
            val tokenResp = GsonUtils.fromJson(res, GetTokenResponse::class.java)
            token = tokenResp.data.data
        }
    }

    /**
     * A non-null result notifies cloud space observers, posts CreateTemplateEvent, returns the
     * result to the caller only for editor panel uploads, and closes the screen. A null result
     * shows a failure toast and keeps the screen open with the button enabled.
     */
    override fun uploadResult(result: TemplateInfoNew?) {
        hideLoading()
        updateResult = result
        val uploadView = findViewById<View>(R.id.template_tv_template_upload)
        uploadView.isEnabled = true
        if (result != null) {
            App.cloudSpaceUpdateNotify.postValue(StateEvent(true))
            Toaster.showShort(context.getString(R.string.template_upload_success))
            val intent = Intent()
            EventBus.getDefault().post(CreateTemplateEvent())
            if (editorPanel != null) {
                intent.putExtra("result_code_cloud_upload", result)
                setResult(Activity.RESULT_OK, intent)
            }

            BuriedPointUtils.cloudTemplate("template_opt", "upload")

            finish()
        } else {
            Toaster.showShort(context.getString(R.string.base_save_fail))
        }
    }

    /**
     * Replaces any recent-use rows with this name and data type 1 by one new row, keeping the
     * first old row's tDataType. For example the name "Tag" gives the image path
     * ".../template/local/image/Tag" and the file path ".../template/local/file/Tag.tprts", or
     * "Tag.tprt" when that file does not exist. It returns the save result.
     */
    private fun saveLocalTemplate(): Boolean {
        //查询数据表，看是否存在同名模板，如果存在则删除该条记录
        val templateName = tvTemplateName.text.toString()
        val list = LitePal.where("name = ? and datatype=?", templateName, "1")
            .find(RecentlyUseInfo::class.java)
        var tDataType = 0
        if (list != null && list.isNotEmpty()) {
            tDataType = list[0].tDataType
            //删除全部同名模板使用记录
            LitePal.deleteAll(
                RecentlyUseInfo::class.java,
                "name = ? and datatype=?",
                templateName,
                "1"
            )
        }

        //统一模板文件路径，跟保存本地模板文件使用同一文件夹，“.tprts”不存在时使用“.tprt”
        val imageUrl = AppUtils.getRootFilesDir("template/local/image").absolutePath +
                File.separator + templateName
        var urlFirst = imageUrl.replace("template/local/image", "template/local/file")
        urlFirst += ".tprts"
        val urlTemplate = if (!File(urlFirst).exists()) {
            urlFirst.replace(".tprts", ".tprt")
        } else {
            urlFirst
        }
        //将信息封装进实体类然后保存
        val recentlyUseInfo = RecentlyUseInfo()
        recentlyUseInfo.name = templateName
        recentlyUseInfo.dataType = 1
        recentlyUseInfo.imageUrl = imageUrl
        recentlyUseInfo.url = urlTemplate
        recentlyUseInfo.updateTime = System.currentTimeMillis()
        recentlyUseInfo.data = null
        //将宽度和高度保存至数据库
        recentlyUseInfo.width = StringUtils.parseFloat(templateWidth)
        recentlyUseInfo.height = StringUtils.parseFloat(templateHeight)
        recentlyUseInfo.tDataType = tDataType
        return recentlyUseInfo.save()
    }

    /**
     * Both error overloads hide loading and re-enable the upload button so the user can retry.
     */
    override fun onError(errorMsg: String) {
        super.onError(errorMsg)
        hideLoading()
        findViewById<View>(R.id.template_tv_template_upload).isEnabled = true
    }

    override fun onError(strId: Int) {
        super.onError(strId)
        hideLoading()
        findViewById<View>(R.id.template_tv_template_upload).isEnabled = true
    }

    /**
     * Only hides the loading view; the button's enabled state is left as it is.
     */
    override fun onMsvError(message: String) {
        hideLoading()
    }

    override fun onUploadFail(message: String) {
        hideLoading()
        findViewById<View>(R.id.template_tv_template_upload).isEnabled = true
        // The failure message is parsed as an upload response JSON, and its code picks between the
        // cover dialog and a plain toast.
        val result = GsonUtils.fromJson(message, UploadTemplateResponse::class.java)
        if (result.code == 405) {
            // 弹框覆盖云上的文件
            coverCloudTemplate()
        } else {
            Toaster.showShort(result.message)
        }
    }

    /**
     * On success the displayed name becomes templateName and the parsed label's name, and an auto
     * upload, when requested, is sent with the flag set to true. On failure the view shows the
     * stored templateName again.
     */
    override fun changeNetTemplateResult(result: Boolean, isAutoUpLoad: Boolean) {
        findViewById<View>(R.id.template_tv_template_upload).isEnabled = true
        LogUtils.w(if (result) "模板复制成功" else "模板复制失败")
        if (result) {
            templateName = tvTemplateName.text.toString()
            templateName?.let {
                if (label != null) {
                    label!!.fileInfo.labelName = it
                }
                if (isAutoUpLoad) {
                    showLoading()
                    presenter!!.uploadImage(
                        App.userId,
                        it,
                        templateHeight,
                        templateWidth,
                        etTemplateBrief.text.toString(),
                        getGroupId(),
                        token,
                        true,
                        null,
                        (editorPanel?.dataType ?: label?.objectList?.dataBaseType ?: 0).toString()
                    )
                }
            }
        } else {
            Toaster.showShort("文件未找到")
            tvTemplateName.text = templateName
        }
    }

    /**
     * Only failure is reported; success leaves the screen unchanged.
     */
    override fun changeLocalTemplateToNetResult(result: Boolean) {
        if (!result) {
            Toaster.showShort("文件未找到")
        }
    }

    override fun coverResult(message: String) {
        hideLoading()
        // Code 200 closes the screen after showing the server message; any other code shows the
        // message and keeps the screen open.
        val result = GsonUtils.fromJson(message, UploadTemplateResponse::class.java)
        if (result.code == 200) {
            Toaster.showShort(result.message)
            finish()
        } else {
            Toaster.showShort(result.message)
        }
    }

    /**
     * A successful local save also records the template in the recent-use table (its result is
     * ignored), posts CreateTemplateEvent and returns RESULT_OK without data for editor panel
     * uploads before finishing. Failure re-enables the button.
     */
    override fun saveToLocalResult(result: Boolean) {
        if (result) {
            Toaster.showShort(getString(R.string.template_save_as_local_template_success))
            val intent = Intent()
            saveLocalTemplate()
            EventBus.getDefault().post(CreateTemplateEvent())
            if (editorPanel != null) {
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        } else {
            Toaster.showShort(context.getString(R.string.base_save_fail))
            findViewById<View>(R.id.template_tv_template_upload).isEnabled = true
        }

    }

    /**
     * 覆盖上传
     */
    private fun coverCloudTemplate() {
        val confirmTitle = getString(R.string.base_tip)
        val confirmContent = getString(R.string.base_template_save_cover_tip)
        val abolish = getString(R.string.base_cancel)
        val insure = getString(R.string.base_cover)
        // Confirming uploads again with the same fields and the flag set to true; cancelling only
        // re-enables the upload button.
        ActivityUtils.showConfirm(
            this, confirmTitle, confirmContent, abolish, insure,
            confirm = {
                showLoading()
                presenter!!.uploadImage(
                    App.userId, tvTemplateName.text.toString(), templateHeight, templateWidth,
                    etTemplateBrief.text.toString(), getGroupId(), token,
                    true, null,
                    (editorPanel?.dataType ?: label?.objectList?.dataBaseType
                    ?: 0).toString()
                )
            },
            cancel = {
                findViewById<View>(R.id.template_tv_template_upload).isEnabled = true
            }
        )
    }

    /**
     * Returns the id of the group whose name matches the displayed text, falls back to the first
     * group's id, and returns an empty string when groups are null or empty. For example, with
     * groups A(1) and B(2), the text "B" gives "2" and "C" gives "1".
     */
    fun getGroupId(): String {
        val groupName = tvTemplateGroup.text.toString()
        groupList?.let {
            for (group in it) {
                if (groupName == group.groupName) {
                    return group.groupId
                }
            }
            if (it.isNotEmpty()) {
                return it[0].groupId
            }
        }

        return ""
    }

}
