/*
 * A bottom popup lets the user pick a share duration (1, 7 or 30 days) and a channel (WeChat, QQ
 * or clipboard), then shares either a template or preset text. For a template, a click asks the
 * view model for a share password; the password comes back through the LiveData watched in
 * startObserve, which hands it to shareTo. For preset text, the click calls shareTo directly.
 * Clicks set shareType and shareTime, and shareTo reads them later, possibly after the
 * asynchronous reply. Callers set the subject with addTemplate or setShareContent before
 * showDialog, and onCreate binds the view before any listener is attached.
 */
package com.allavio.template.ui.widget

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.RomUtils
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.TemplateNet
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.exception.UnInstalledException
import com.allavio.provider.provider.IUserProvider
import com.allavio.provider.utils.ShareHelper
import com.allavio.provider.widget.VipTipDialog
import com.allavio.template.ui.viewmodel.TemplateShareViewModel
import hprt.com.evteren.R
import hprt.com.evteren.databinding.TemplateDialogShareBinding

/**
 * Describe:  展示分享    TemplateDialogShareBinding
 */
class ShareDialog(private val mContext: Context, private val templateVM: TemplateShareViewModel) : BottomPopupView(mContext) {

    /**
     * Assigned only in onCreate, so touching it before the popup is created throws.
     */
    private lateinit var binding: TemplateDialogShareBinding
    /**
     * When set, clicks request a password instead of sharing shareContent, and shareTo wraps the
     * text in the template message.
     */
    private var templateNet: TemplateNet? = null
    private lateinit var shareHelper: ShareHelper
    private var userId = ""
    private var shareContent: String? = null
    /**
     * Read by shareTo when the password arrives, so the channel used is the one from the last
     * click before that reply.
     */
    private var shareType = 0      // 分享类型 0:微信 1:QQ  2:复制链接
    /**
     * Days to share; only 1, 7 or 30, and it falls back to 1 whenever a non-VIP picks a longer
     * option.
     */
    private var shareTime = 1


    init {
        // Read once when the dialog is built, so a later change of account is not seen by this
        // instance.
        userId = ARouter.getInstance().navigation(IUserProvider::class.java).readUserInfo().userId
    }


    override fun onCreate() {
        super.onCreate()
        // Binds the layout named by getImplLayoutId; the !! throws if that layout is not a
        // data-binding layout.
        binding = DataBindingUtil.bind(popupImplView)!!
        initView()
        startObserve()
    }

    private fun initView() {
        // 默认分享1天
        shareTime = 1
        shareHelper = ShareHelper()
        binding.tvTemplateDialogShareCancel.clickWithTrigger {
            dismiss()
        }
        binding.rgTemplateDialogShareTime.check(0)
        binding.rbTemplateDialogShare1.isChecked = true
        // VIP status is checked at selection time, e.g. a non-VIP choosing 30 ends with shareTime
        // 1 and the 1-day button checked.
        binding.rgTemplateDialogShareTime.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_template_dialog_share_1 -> {
                    // 分享一天 所有用户都可以分享
                    shareTime = 1
                }
                R.id.rb_template_dialog_share_7 -> {

                    val user: UserInfo? = App.userEntity.value
                    // 分享七天 需要是VIP
                    if (user != null && user.isVip()) {
                        shareTime = 7
                    } else {
                        shareTime = 1
                        // Checking the 1-day button fires this listener again with the 1-day id,
                        // which sets shareTime to 1 once more.
                        binding.rbTemplateDialogShare1.isChecked = true
                        showVipTip()
                    }
                }

                R.id.rb_template_dialog_share_30 -> {
                    val user: UserInfo? = App.userEntity.value
                    // 分享三十天 需要是VIP
                    if (user != null && user.isVip()) {
                        shareTime = 30
                    } else {
                        shareTime = 1
                        binding.rbTemplateDialogShare1.isChecked = true
                        showVipTip()
                    }
                }
            }
        }

        binding.shareToWechat.clickWithTrigger {
            // One day needs no VIP; any other value re-checks VIP at click time, since the status
            // may have changed since selection.
            if (shareTime == 1) {
                // Duration and channel events are recorded only in the WeChat handler.
                BuriedPointUtils.templateShareTime(shareTime.toString())
                BuriedPointUtils.templateShareChannel("WeChat")
                // 0  微信好友
                shareType = 0
                // With a template the share is asynchronous: shareTo runs later from the passWord
                // observer, not here.
                val templateId = templateNet?.templateId
                if (templateId != null) {
                    // 模板分享
                    templateVM.getSharePassWord(userId, shareTime.toString(), templateId)
                } else {
                    // 图片 密码等分享
                    shareContent?.let {
                        shareTo(it)
                    }
                }
            } else {
                val user: UserInfo? = App.userEntity.value
                // 分享多天 需要是VIP
                if (user != null && user.isVip()) {
                    BuriedPointUtils.templateShareTime(shareTime.toString())
                    BuriedPointUtils.templateShareChannel("WeChat")
                    // 0  微信好友
                    shareType = 0
                    val templateId = templateNet?.templateId
                    if (templateId != null) {
                        // 模板分享
                        templateVM.getSharePassWord(userId, shareTime.toString(), templateId)
                    } else {
                        // 图片 密码等分享
                        shareContent?.let {
                            shareTo(it)
                        }
                    }
                } else {
                    showVipTip()
                }

            }
        }

        // Same flow as WeChat with shareType 1, without the analytics events.
        binding.shareToQq.clickWithTrigger {

            if (shareTime == 1) {
                // 1  QQ
                shareType = 1
                val templateId = templateNet?.templateId
                if (templateId != null) {
                    // 模板分享
                    templateVM.getSharePassWord(userId, shareTime.toString(), templateId)
                } else {
                    // 图片 密码等分享
                    shareContent?.let {
                        shareTo(it)
                    }
                }
            } else {
                val user: UserInfo? = App.userEntity.value
                // 分享多天 需要是VIP
                if (user != null && user.isVip()) {
                    // 1  QQ
                    shareType = 1
                    val templateId = templateNet?.templateId
                    if (templateId != null) {
                        // 模板分享
                        templateVM.getSharePassWord(userId, shareTime.toString(), templateId)
                    } else {
                        // 图片 密码等分享
                        shareContent?.let {
                            shareTo(it)
                        }
                    }
                } else {
                    showVipTip()
                }

            }
        }

        // Same flow with shareType 2; the result goes to the clipboard instead of an app.
        binding.shareToCopy.clickWithTrigger {

            if (shareTime == 1) {
                // 2  复制
                shareType = 2
                val templateId = templateNet?.templateId
                if (templateId != null) {
                    // 模板分享
                    templateVM.getSharePassWord(userId, shareTime.toString(), templateId)
                } else {
                    // 图片 密码等分享
                    shareContent?.let {
                        shareTo(it)
                    }
                }
            } else {
                val user: UserInfo? = App.userEntity.value
                // 分享多天 需要是VIP
                if (user != null && user.isVip()) {
                    // 2  复制
                    shareType = 2
                    val templateId = templateNet?.templateId
                    if (templateId != null) {
                        // 模板分享
                        templateVM.getSharePassWord(userId, shareTime.toString(), templateId)
                    } else {
                        // 图片 密码等分享
                        shareContent?.let {
                            shareTo(it)
                        }
                    }
                } else {
                    showVipTip()
                }
            }

        }

    }

    private fun startObserve() {
        // 获取到分享口令后进行分享
        var skipStale = templateVM.passWord.value != null
        templateVM.passWord.observe(this, {
            // Empty passwords are ignored. LiveData redelivers its last value to a new active
            // observer, so a password already stored before this dialog observed is skipped.
            if (skipStale) {
                skipStale = false
            } else if (it.isNotEmpty()) {
                shareTo(it)
            }
        })
    }


    /**
     * Must be called before a share button is clicked, or the click falls back to shareContent.
     */
    fun addTemplate(templateNet: TemplateNet) {
        this.templateNet = templateNet
    }

    /**
     * Returns this so it can be chained with showDialog.
     */
    fun setShareContent(content: String): ShareDialog {
        shareContent = content
        return this
    }

    private fun showVipTip(){
        // Does nothing if the popup has no context.
        context?.let {
            VipTipDialog(it)
            .tipMsg(mContext.getString(R.string.base_tip_upgrade_vip_to_get_more_service))
            .operation {
                // The dialog's action opens the VIP account page by route path.
                ARouter.getInstance().build("/UserModule/accountVip").navigation()
            }.showDialog()
        }
    }

    private fun shareTo(content: String) {
        var targetContent = content
        // For a template, the received text becomes the fourth format argument after the name,
        // width and height.
        templateNet?.run {
            targetContent = mContext.getString(R.string.template_share_msg, this.templateName, this.templateWidth, this.templateHeight, content)
        }
        // Any shareType other than 0, 1 or 2 shares nothing.
        when (shareType) {
            0 -> {
                try {
                    shareHelper.shareWechat(targetContent)
                } catch (e: UnInstalledException) {
                    Toaster.showShort(R.string.user_account_vip_without_wechat)
                }

            }
            1 -> {
                try {
                    shareHelper.shareQQ(targetContent)
                } catch (e: UnInstalledException) {
                    Toaster.showShort("未安装QQ")
                }

            }
            2 -> {
                ClipboardUtils.copyText(targetContent)
                // Reads the clipboard back and dismisses only when it matches; if it does not
                // match, the dialog stays open with no message.
                if (ClipboardUtils.getText().equals(targetContent)) {
                    // 三星手机不弹出复制提示
                    if (!RomUtils.isSamsung()) {
                        Toaster.showShort(R.string.base_copy_to_clipboard)
                    }
                    dismiss()
                }
            }
        }
    }

    fun showDialog() {
        // Showing through the XPopup builder is what triggers onCreate and the binding on first
        // display.
        XPopup.Builder(context)
            .asCustom(this)
            .show()
    }

    /**
     * This layout must be a data-binding layout for the bind call in onCreate to succeed.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.template_dialog_share
    }

}
