package com.allavio.edit.ui.activity.edit

import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.utils.models
import com.drake.net.Post
import com.drake.net.utils.scope
import com.hjq.toast.Toaster
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.utils.ImageUtils
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.ui.widget.avi.AVLoadingIndicatorView
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.UniTaskStackManager
import com.allavio.edit.data.bean.OcrCountLimit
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
import com.allavio.edit.ui.fragment.MenuInsertFragment
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.GetTokenResponse
import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.CreateHistoryEvent
import com.allavio.provider.event.DataBindingEvent
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.widget.VipTipDialog
import hprt.com.evteren.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

/**
 * 编辑画面
 */
class EditActivity : MvpActivity<EditPresenter>(), IEditView,
  MenuInsertFragment.OnFragmentInteractionListener, MenuAlignFragment.OnFragmentInteractionListener,
  AttributeTextFragment.OnFragmentInteractionListener, AttributeBarCodeFragment.OnFragmentInteractionListener,
  AttributeQrCodeFragment.OnFragmentInteractionListener, AttributeImageFragment.OnFragmentInteractionListener,
  AttributeLineFragment.OnFragmentInteractionListener, AttributeShapeFragment.OnFragmentInteractionListener,
  AttributeDatetimeFragment.OnFragmentInteractionListener, AttributeTableFragment.OnFragmentInteractionListener,
  AttributeMirrorsFragment.OnFragmentInteractionListener {

  private var batchInfo: Map<String, List<String>>? = null
  private var deleteLocalTemplate: Boolean = false
  lateinit var editorPanel: EditorPanel
  private lateinit var loadingView: AVLoadingIndicatorView
  lateinit var rvLayerList: RecyclerView
  private var templateId: String? = null
  private var token: String? = null
  private lateinit var tvLabelName: TextView
  private lateinit var tvOpeChoice: TextView
  private var ocrType: Int = 0

  /**
   * 已登录且尚未取得令牌时，请求云端令牌
   */
  private fun getCloudToken() {
    // Requests only when a user is logged in and no token is held yet.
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

  override fun setTemplateGraphicalList(graphicalList: List<BaseGraphical>) {
    // 为批量数据中同名的元素设置递增数据源
    if (batchInfo != null) {
      for (graphical in graphicalList) {
        // Graphicals with a null or empty name never get a batch data source.
        if (!TextUtils.isEmpty(graphical.name)) {
          if (batchInfo!!.containsKey(graphical.name)) {
            setIncrementDataSource(graphical, batchInfo!![graphical.name])
          }
        }
      }
    }
    // Data sources are applied only after the graphics are set, and the refresh runs after both.
    editorPanel.setGraphics(graphicalList)
    editorPanel.setAllDataSource()
    editorPanel.refresh()
    editorPanel.saveAction(false)
    // Only enabled when there is more than one graphic.
    tvOpeChoice.isEnabled = editorPanel.graphics.size > 1
    loadingView.hide()
    refreshLayerList()
    changeMenuState()
    // Marked unchanged after the loading calls above, so loading a template alone is not treated
    // as an edit.
    editorPanel.setChange(false)
  }

  /**
   * 刷新图层列表，顶层元素在前
   */
  private fun refreshLayerList() {
    val list = editorPanel.graphics.mapIndexed { _, graphical ->
      EditLayerModel(graphical!!)
    }.toMutableList()
    // Graphics are stored bottom to top, so reversing puts the topmost layer first. E.g. [a, b, c]
    // shows as c, b, a.
    list.reverse()
    rvLayerList.models = list
  }

  override fun createTemplateResult(isLocal: Boolean) {
    if (isLocal) {
      Toaster.showShort(getString(R.string.edit_save_as_template_success))
      editorPanel.setChange(false)
      saveLocalTemplateUseInfo()
      // One-shot flag, reset after the delete runs.
      if (deleteLocalTemplate) {
        deleteLocalTemplateData()
        deleteLocalTemplate = false
      }
      hideLoading()
      EventBus.getDefault().post(CreateHistoryEvent())
      // The flag is cleared before finishing, so it applies to this save only.
      if (SPUtils.getInstance().getBoolean("KEY_EDIT_NEED_SAVE", false)) {
        SPUtils.getInstance().put("KEY_EDIT_NEED_SAVE", false)
        finish()
      }
      return
    }
    // Saves that are not local continue to the cloud save.
    saveCloud()
  }

  /**
   * 保存最近使用的本地模板记录
   */
  private fun saveLocalTemplateUseInfo() {
    // Removes any earlier record with this name and datatype 1, so the new record with the current
    // updateTime replaces it.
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
    // The file path mirrors the image path in the file directory. E.g.
    // .../template/local/image/Label1 becomes .../template/local/file/Label1.tprt.
    var filePath = imagePath.replace("template/local/image", "template/local/file") + ".tprt"
    // Falls back to the .tprts extension when no .tprt file exists. The fallback path itself is
    // not checked.
    if (!File(filePath).exists()) {
      filePath = filePath.replace(".tprt", ".tprts")
    }
    try {
      info.imageUrl = imagePath
      info.url = filePath
      if (!TextUtils.isEmpty(imagePath)) {
        // dropLastWhile drops empty trailing segments, so a trailing slash does not yield an empty
        // file name.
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
      ImageUtils.saveLogToLocalFile(this, "filepath->$filePath error:${e.message}")
    }
  }

  private fun deleteLocalTemplateData() {
    val labelName = tvLabelName.text.toString()
    mLabelNames.remove(labelName)
    getPresenter()!!.deleteLocalTemplates(mLabelNames)
  }

  override fun createHistoryResult(result: Boolean) {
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
    val event = DataBindingEvent()
    event.imgPath = editorPanel.attribute.previewImagePath
    event.prtLabel = prtLabel
    event.templateId = this.templateId
    // Posted sticky so the data binding screen, started just after, still receives the event.
    EventBus.getDefault().postSticky(event)
    ARouter.getInstance()
      .build(
        if (!App.isPda() && !App.productLimitShow()) "/TemplateModule/dataBindingActivity"
        else "/TemplateModule/dataBindingNativeActivity"
      ).navigation()
    ActivityUtils.hideHmLoading(this)
  }

  override fun ocrCountResult(ocrCountLimit: OcrCountLimit) {
    val vipCount = ocrCountLimit.vipCount.toInt()
    val normalUserCount = ocrCountLimit.normalUserCount.toInt()
    val remain = ocrCountLimit.remain.toInt()
    // Throws if no user is logged in, so this result needs a logged-in user.
    val isVip = App.userEntity.value!!.vipInfo?.isVip == true
    // 剩余次数在当前用户等级的限额内
    if (remain != 0 && (remain <= normalUserCount || isVip) && (remain <= vipCount || !isVip)) {
      // OCR type 1 goes through the permission step first. Other types open the result screen at
      // the panel's pixel size.
      if (ocrType == 1) {
        initPermission()
        return
      }
      ARouter.getInstance().build("/EditModule/VoiceOcrResultActivity")
        .withFloat("width", editorPanel.widthInPx)
        .withFloat("height", editorPanel.heightInPx)
        .navigation()
      return
    }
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
}
