package evteren.mine.ui.aboutus

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.PhoneUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.statusbar.immersive
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import evteren.ui.fragment.MineViewModel
import hprt.com.evteren.R
import hprt.com.evteren.databinding.ActivityAboutUsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/UserModule/AboutUsActivity")
class AboutUsActivity: BaseVBActivity<ActivityAboutUsBinding>(R.layout.activity_about_us) {
    // 注入ViewModel
    private val mMineVM: MineViewModel by viewModel()
    override fun initView() {
        immersive(Color.WHITE,true)
        // 初始化RecyclerView布局管理器
        mBinding.rvAboutUs.linear().setup {
            addType<AboutUsModel>(R.layout.mine_item_base)
            onClick(R.id.item){
                // A null selectItem or an inputType outside 1 to 4 matches no branch, so the click
                // does nothing. The list starts with one empty AboutUsModel, and that row ignores
                // clicks.
                when(getModel<AboutUsModel>().selectItem?.inputType){
                    1->{
                        //跳转到网页
                        ARouter.getInstance().build("/WebModule/webActivity").withString("url",getModel<AboutUsModel>().selectItem?.skipUrl).withString("url_name",getModel<AboutUsModel>().selectItem?.title).navigation()
                    }
                    2->{
                       //拨打电话
                        try {
                            // Any exception from dialing, such as a malformed or null number,
                            // shows a toast instead of crashing.
                            PhoneUtils.dial(getModel<AboutUsModel>().selectItem?.skipUrl)
                        }catch (e: Exception){
                            Toaster.showShort(getString(R.string.base_dail_fail))
                        }
                    }
                    3->{
                        //复制内容
                        ClipboardUtils.copyText(getModel<AboutUsModel>().selectItem?.skipUrl)
                        Toaster.showShort(getString(R.string.base_copy_success))
                    }
                    // Type 4 does the same as type 3 and copies skipUrl.
                    4->{
                        //复制内容
                        ClipboardUtils.copyText(getModel<AboutUsModel>().selectItem?.skipUrl)
                        Toaster.showShort(getString(R.string.base_copy_success))
                    }
                }
            }
        }.setModels(mutableListOf(AboutUsModel()))
    }
    override fun initData() {
        // 从ViewModel加载关于我们列表数据
        mMineVM.getAboutUsList()
    }

    override fun startObserve() {
        // 监听ViewModel状态变化
        mMineVM.aboutUsState.observe(this) { mineBean ->
            // 更新UI显示关于我们列表数据
            mineBean.aboutUsList?.let {
                // A null list leaves the current rows as they are. An empty list hides the whole
                // RecyclerView.
                if (it.isNotEmpty()) {
                    mBinding.rvAboutUs.setModels(it.map { selectItem -> AboutUsModel(selectItem) })
                } else {
                    mBinding.rvAboutUs.visibility = View.GONE
                }
            }
        }
    }
    private fun shareEmail(receiverEmail: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a "mailto:" URI limits the chooser to mail apps. The recipient goes
        // in EXTRA_EMAIL as an array.
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(receiverEmail))
        intent.putExtra(Intent.EXTRA_SUBJECT, "邮件主题")
        intent.putExtra(Intent.EXTRA_TEXT, "邮件正文")

        // With no mail app installed, nothing starts instead of throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }
}
