/*
 * Shows a list of fonts fetched from the network and lets the user delete fonts that are already
 * downloaded. initView creates the multi-state helper, and its callback is the only place in this
 * file that calls getNetFontList. initData builds the adapter over a list that later fetches
 * refill, attaches the VIP-tip and delete handlers, and ends by starting the loading state.
 * Results arrive through an Rx subscription that is held in a CompositeDisposable and cleared in
 * onDestroy.
 */
package com.allavio.template.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.net.utils.scopeLife
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.allavio.base.ui.widget.MultiStateHelper
import com.allavio.base.utils.KLogger
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.attribute.TextTypefaceHolder
import com.allavio.provider.common.App
import com.allavio.provider.data.database.DbFont
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.widget.VipTipDialog
import com.allavio.template.data.bean.FontItem
import com.allavio.template.model.impl.FontModel
import com.allavio.template.ui.adapter.FontAdapter
import hprt.com.evteren.R
import hprt.com.evteren.databinding.TemplateActivityFontBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import org.litepal.LitePal
import java.io.File

@Route(path = "/TemplateModule/fontActivity")
class FontActivity : BaseVBActivity<TemplateActivityFontBinding>(R.layout.template_activity_font) {
    private val fontModel = FontModel()
    private val compositeDisposable = CompositeDisposable()
    /**
     * The adapter keeps this same instance, so showFontList refills it in place. Assigning a new
     * list would leave the adapter showing the old one.
     */
    private lateinit var fontItemList: MutableList<FontItem>
    private var fontAdapter: FontAdapter? = null
    private var multiStateHelper: MultiStateHelper? = null
    private var vipTipDialog: VipTipDialog? = null

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()

        // Helper callback that starts the font fetch.
        multiStateHelper = MultiStateHelper(mBinding.templateMsvState) {
            getNetFontList()
        }
    }

    override fun initData() {
        fontItemList = ArrayList()

        fontAdapter = FontAdapter(fontItemList).apply {
            setVipTipListener {
                // A signed-out user is asked to log in, and the VIP dialog is skipped.
                if (App.userEntity.value == null) {
                    ActivityUtils.showConfirm(
                        this@FontActivity,
                        resources.getString(R.string.base_tip),
                        resources.getString(R.string.base_login_get_more_vip_tip)
                    ) {
                        ARouter.getInstance().build("/UserModel/accountFastLogin")
                            .navigation()
                    }
                    return@setVipTipListener
                }
                // The dialog is created the first time it is needed and reused after that.
                if (vipTipDialog == null) {
                    vipTipDialog = VipTipDialog(this@FontActivity)
                }
                vipTipDialog?.tipMsg(R.string.template_font_vip_tip_content)?.operation {
                    ARouter.getInstance().build("/UserModule/accountVip")
                        .navigation()
                }?.showDialog()
            }
        }

        fontAdapter?.setOnItemClickListener { _, _, position ->
            val item = fontItemList[position]
            // Only downloaded items react to a click here.
            if (item.isHasDownloaded) {
                ActivityUtils.showConfirm(
                    this,
                    resources.getString(R.string.base_tip),
                    resources.getString(R.string.template_confirm_delete_font)
                ) {
                    val file = File(item.fontPath)
                    // The database write runs in a lifecycle-bound IO coroutine. The file deletion
                    // and UI updates below run straight away and do not wait for that write.
                    this.scopeLife(dispatcher = Dispatchers.IO) {
                        val saveFontBean = LitePal.where("fontName = ?", item.fontName)
                            .findFirst(DbFont::class.java)
                        // Clearing the stored path keeps the database record in line with the
                        // deleted file.
                        saveFontBean.fontPath = ""
                        saveFontBean.saveOrUpdate("fontName = ?", item.fontName)
                    }

                    file.delete()
                    item.isHasDownloaded = false
                    // Rescans typefaces so the removed font is no longer in the shared holder.
                    TextTypefaceHolder.getSingleHolder().scanTypeface()
                    fontAdapter?.notifyItemChanged(position)

                    BuriedPointUtils.mineFont(item.fontName, 1)
                }

            }
        }
        mBinding.templateRvFont.layoutManager = LinearLayoutManager(this)
        mBinding.templateRvFont.adapter = fontAdapter
        // Puts the screen into its loading state before any data has arrived.
        multiStateHelper?.startLoading()
    }

    override fun startObserve() {

    }

    /**
     * 获取网络字体列表
     */
    private fun getNetFontList() {
        // Fetches on the IO scheduler and delivers on the main thread. If the error has no
        // message, a fixed fallback text is shown instead.
        val fontDisposable = fontModel.getNetFontList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showFontList(it) },
                { onMsvError(it.message ?: "加载失败") }
            )
        compositeDisposable.add(fontDisposable)
    }

    /**
     * 显示字体列表
     *
     * @param fontList
     */
    private fun showFontList(fontList: List<FontItem>) {
        multiStateHelper?.content()
        KLogger.d(fontList.toString())
        // Replaces the whole contents, so repeated loads do not add duplicates.
        fontItemList.clear()
        fontItemList.addAll(fontList)
        fontAdapter?.notifyDataSetChanged()
    }

    private fun onMsvError(msg: String) {
        multiStateHelper?.error(msg)
    }

    override fun onDestroy() {
        fontAdapter?.onDestroy()
        // Disposes any pending fetch so its callbacks do not touch views after destruction.
        compositeDisposable.clear()
        super.onDestroy()
    }

}
