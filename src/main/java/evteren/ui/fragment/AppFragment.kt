/*
 * Shows app groups from a shared view model as a vertical list, each group holding a four-column
 * grid of app entries, and opens an entry according to its type. startObserve filters each group's
 * apps, keeps type 4 entries only when their route JSON parses and the route resolves, drops
 * groups left empty, and pushes the result to the list. The same observer drives the loading
 * dialog, error toasts, and the opening of a uni-app once the view model supplies update info.
 * clickItem checks login and records the click. It then goes to a native page, a uni-app version
 * check, a browser, or an installed app or download prompt.
 */
package evteren.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.evteren.uniapp.UnimpConfigFactory
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.allavio.base.data.bean.AppGroup
import com.allavio.base.data.bean.AppItem
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.utils.UniAppManager
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.database.UpdateInfo
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.widget.AppDownLoadDialog
import hprt.com.evteren.R
import hprt.com.evteren.databinding.ItemAppGroupBinding
import hprt.com.evteren.databinding.TabAppFragmentBinding
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.litepal.LitePal

@Route(path = "/EvteRen/AppFragment")
class AppFragment : BaseVBFragment<TabAppFragmentBinding>(R.layout.tab_app_fragment) {
    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the host activity and other
     * fragments of that activity see the same state.
     */
    private val appViewModel: AppViewModel by sharedViewModel()
    /**
     * Created on first access, and requireContext means that first access must happen while the
     * fragment is attached.
     */
    private val mProgressDialog by lazy { KCircleProgressDialog(requireContext()) }

    /**
     * Each group's inner grid is configured once, when its view holder is created, and only
     * refilled with that group's apps on bind, so the grid and divider setup is not repeated for
     * every bind.
     */
    override fun initView() {
        // 设置线性布局
        mBinding.rvAppList.linear().setup {
            addType<AppModel>(R.layout.item_app_group)
            onCreate {
                // 设置分割线
                val appItem = getBinding<ItemAppGroupBinding>()
                // Dividers are drawn between grid cells but not along the start and end edges.
                appItem.rvAppGroupItem.grid(4).divider {
                    setDrawable(R.drawable.divider_grid_9dp)
                    orientation = DividerOrientation.GRID
                    startVisible = false
                    endVisible = false
                }.setup {
                    addType<AppItem>(R.layout.item_app)
                    // 注册条目点击事件
                    onClick(R.id.item) {
                        // 跳转
                        clickItem(getModel<AppItem>())
                    }
                }
            }
            // 每一个item绑定值
            onBind {
                // 分组
                val model = getModel<AppModel>()
                // 分组item
                getBinding<ItemAppGroupBinding>().rvAppGroupItem.setModels(model.appGroup.apps)
            }
        }
    }

    /**
     * 点击事件跳转
     */
    private fun clickItem(appItem: AppItem) {
        // Entries flagged isLogIn == 1 need a logged-in user; without a user entity the login
        // prompt is shown and nothing is recorded or opened.
        if (appItem.isLogIn == 1 && App.userEntity.value == null) {
            toShowLogin()
            return
        }
        // Type 2 clicks are recorded only in openAppTip, after a download link has been opened, so
        // launching an already installed app records nothing.
        if (appItem.type != 2) {
            BuriedPointUtils.appClick(appItem.id.toString())
        }
        when (appItem.type) {
            // 原生应用类
            4 -> {
                // downloadUrlKey is JSON whose "android" field is itself JSON with a "key" route
                // path and an optional "value" object, for example
                // {"android":"{\"key\":\"/UserModule/ProductInfoActivity\",\"value\":{\"id\":3}}"};
                // a missing field makes the nested parse throw, and type 4 items shown in the list
                // have already passed that parse in startObserve.
                if (appItem.downloadUrlKey.isEmpty()) {
                    return
                }
                // 控制跳转 并参数封装
                val android = JSONObject(appItem.downloadUrlKey).optString("android") ?: ""
                var key: String? = JSONObject(android).optString("key")
                // On a PDA, or when the product limit applies, only these two product routes are
                // swapped for their native pages; every other key is used unchanged.
                if (App.isPda() || App.productLimitShow()) {
                    when (key) {
                        // 商品模板改用原生页面
                        "/UserModule/ProductTemplateActivity" -> key =
                            "/UserModule/NativeProductTemplateActivity"
                        // 商品信息改用原生页面
                        "/UserModule/ProductInfoActivity" -> key =
                            "/UserModule/NativeProductInfoActivity"
                    }
                }
                // completion fills in the destination class for the route, so a plain Intent can
                // be built and its extras typed by hand instead of navigating through ARouter.
                val target = ARouter.getInstance().build(key)
                LogisticsCenter.completion(target)
                val destination = target.destination
                val targetIntent = Intent(context, destination)
                val value = JSONObject(android).optJSONObject("value")
                // 设置webview 跳转时 追加一个参数,类型和原生项目的保持一致
                if (key == "/WebModule/webActivity" && value != null) {
                    val url = value.optString("url")
                    value.put("url", "$url${if (url.contains("?")) "&" else "?"}platform=android")
                }
                // Each entry of value becomes an Intent extra typed by its runtime class name, so
                // {"id":3,"name":"x"} yields an Int extra id and a String extra name; nested
                // objects, arrays and JSON nulls match no branch and are not passed.
                if (value != null) {
                    val keys = value.keys()
                    // 封装不同类型的值
                    while (keys.hasNext()) {
                        val singleKey = keys.next()
                        val valueAny = value.get(singleKey)
                        when (valueAny.javaClass.simpleName) {
                            "String" -> {
                                targetIntent.putExtra(singleKey, value.optString(singleKey))
                            }
                            "Integer" -> {
                                targetIntent.putExtra(singleKey, value.optInt(singleKey))
                            }
                            "Long" -> {
                                targetIntent.putExtra(singleKey, value.optLong(singleKey))
                            }
                            "Float" -> {
                                targetIntent.putExtra(singleKey, value.optDouble(singleKey).toFloat())
                            }
                            "Boolean" -> {
                                targetIntent.putExtra(singleKey, value.optBoolean(singleKey))
                            }
                            "Double" -> {
                                targetIntent.putExtra(singleKey, value.optDouble(singleKey))
                            }
                            else -> {

                            }
                        }
                    }
                }
                startActivity(targetIntent)
            }
            // uni-app类
            1 -> {
                // Looks up the locally stored version of the uni-app named by downloadUrlKey,
                // using "0.0" when none is stored. The view model compares it, and the answer
                // comes back as uiState.updateInfo, which startObserve hands to openUniApp.
                appViewModel.queryAppUpdateVersion(LitePal.where("appName = ?", appItem.downloadUrlKey)
                    .findFirst(UpdateInfo::class.java)
                    ?.version  // 数据库存储的当前版本信息
                    ?: "0.0", appItem)        // 是否有更新版本
            }
            // 网页类
            3 -> {
                try {
                    if (!appItem.skipUrl.startsWith("http")) {
                        appItem.skipUrl = "https://${appItem.skipUrl}"
                    }
                    // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
                    // Errors such as no app being able to handle the URL are caught and printed.
                    App.CONTEXT.startActivity(Intent(
                        "android.intent.action.VIEW", Uri.parse(appItem.skipUrl)
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // 原生app类
            2 -> {
                // 跳转安装APP 判断是否安装
                val packageName = JSONObject(appItem.skipUrl).optString("android")
                // For type 2, the "android" field of skipUrl holds the package name to launch,
                // while the "android" field of downloadUrlKey holds the download link used by
                // openAppTip.
                if (AppUtils.isAppInstalled(packageName)) {
                    AppUtils.launchApp(packageName)
                } else {
                    openAppTip(appItem)
                }
            }
        }
    }

    /**
     * 引导登录
     */
    private fun toShowLogin() {
        // Shown only while attached to an activity; confirming navigates to the fast-login route
        // and cancelling does nothing.
        activity?.let {
            ActivityUtils.showConfirm(
                it,
                getString(R.string.base_tip),
                getString(R.string.base_login_get_more_action),
                getString(R.string.base_cancel),
                getString(R.string.base_confirm),
                {
                    ARouter.getInstance().build("/UserModel/accountFastLogin").navigation()
                }, {})
        }
    }

    override
    fun initData() {
    }

    override fun startObserve() {
        // Every emission rebuilds the whole filtered list from scratch and then applies the
        // loading, error and uni-app parts of the same state.
        appViewModel.uiState.observeSticky(this) { data ->
            val appList = ArrayList<AppModel>()
            // 处理过滤掉不符合条件的APP
            data.appList?.forEach {
                // A new group object is built so its apps can be replaced with the filtered list;
                // the AppItem objects themselves are shared, so parentName is set on the
                // originals.
                val appGroup = AppGroup(it.id, it.groupTitle, it.apps, it.description, it.parentId)
                val temp = ArrayList<AppItem>()
                it.apps?.forEach { app ->
                    // 封装父级名称
                    app.parentName = it.groupTitle
                    // A type 4 entry is kept only if downloadUrlKey contains "{", parses, has a
                    // non-empty "android" field, and has a key that checkPath resolves; any parse
                    // exception drops it. Entries of other types are kept without checks.
                    if (app.type == 4) {
                        if (app.downloadUrlKey.isNotEmpty() &&
                            app.downloadUrlKey.contains("{")
                        ) {
                            try {
                                // 校验跳原生应用类的地址
                                val android =
                                    JSONObject(app.downloadUrlKey).optString("android")
                                if (android.isNotEmpty()) {
                                    val key = JSONObject(android).optString("key")
                                    if (checkPath(key)) {
                                        // 设置webview 跳转时 追加一个参数,类型和原生项目的保持一致
                                        if (key == "/WebModule/webActivity") {
                                            val value =
                                                JSONObject(android).getJSONObject("value")
                                            value.put(
                                                "url",
                                                "${value.optString("url")}&platform=android"
                                            )
                                        }
                                        //数据是合法的
                                        temp.add(app)
                                    }
                                }
                            } catch (e: Exception) {
                                // 捕获异常 不添加对应条目
                            }
                        }
                    } else {
                        temp.add(app)
                    }
                }
                appGroup.apps = temp
                // Groups whose apps were all filtered out are not shown.
                if (appGroup.apps?.isNotEmpty() == true) {
                    appList.add(AppModel(appGroup))
                }
            }

            // A null appList leaves the current list as it is, while a non-null list replaces it,
            // even when every group was dropped and the list is empty.
            if (data.appList != null) {
                // 触发数据更新
                mBinding.rvAppList.setModels(appList)
            }

            if (data.isLoading) {
                mProgressDialog.showLoading()
            } else {
                mProgressDialog.dismiss()
            }
            // 错误信息
            data.errMsg?.let {
                Toaster.showShort(it)
            }
            // 需要打开uniapp
            data.updateInfo?.let {
                openUniApp(it)
            }
        }
    }

    /**
     * 打开uniapp
     */
    private fun openUniApp(updateInfo: UpdateInfo) {
        // The uni-app opens at the item's skipUrl with the login config as extra data.
        // App.updateWgt receives the update info and a listener whose callbacks are posted to the
        // UI thread, and activity?. skips them once the fragment is detached.
        val openConfig = UnimpConfigFactory.createOpenConfiguration()
        UnimpConfigFactory.putExtraData(
            openConfig,
            "initLogin",
            UniAppManager.getLoginConfig()
        )
        UnimpConfigFactory.setPath(openConfig, updateInfo.appItem?.skipUrl)
        context?.let {
            try {
                App.updateWgt(it, updateInfo, true,
                    openConfig, object : App.OnUniAppDownloadListener {
                        override fun onDownloadStart() {
                            //开始下载
                            activity?.runOnUiThread {
                                mProgressDialog.showLoadingText(true)
                                mProgressDialog.showLoading()
                            }
                        }

                        override fun onDownloading(progress: Int) {
                            //下载进度
                            activity?.runOnUiThread {
                                // The context check keeps getString from being called after the
                                // fragment has lost its context.
                                context?.let {
                                    mProgressDialog.updateLoading(getString(R.string.base_text_loading) + "$progress%")
                                }
                            }
                        }

                        override fun onDownloadSuccess() {
                            // 下载成功
                        }

                        override fun onDownloadFailed() {
                            //下载失败
                            activity?.runOnUiThread {
                                mProgressDialog.dismiss()
                            }
                        }

                        override fun onReleaseWgtToRunPath(code: Int, msg: String) {
                            //运行失败或开启提示
                            activity?.runOnUiThread {
                                mProgressDialog.dismiss()
                            }
                        }

                        override fun onReleaseWgtError(msg: String) {
                            //释放失败
                            activity?.runOnUiThread {
                                mProgressDialog.dismiss()
                            }
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

    /**
     * 未安装时提示下载
     */
    private fun openAppTip(appItem: AppItem) {
        // 下载提示弹窗
        val dialog = AppDownLoadDialog(requireContext(), appItem)
        // Confirming opens the "android" field of downloadUrlKey as a VIEW intent and records the
        // click. An empty field shows a toast instead and records nothing.
        dialog.clickBlock = {
            dialog.dismiss()
            val appDataKey = JSONObject(appItem.downloadUrlKey).optString("android")
            if (appDataKey.isNotEmpty()) {
                App.CONTEXT.startActivity(Intent(
                    "android.intent.action.VIEW", Uri.parse(
                        appDataKey
                    )
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
                // 埋点
                BuriedPointUtils.appClick(appItem.id.toString())
            } else {
                Toaster.showShort("下载地址为空")
            }
        }
        dialog.cancelBlock = {
            dialog.dismiss()
        }
        dialog.showDialog()
    }

    /**
     * 校验路由路径是否已注册
     */
    private fun checkPath(key: String): Boolean {
        // The group is the segment between the first and second slash, so
        // "/UserModule/ProductInfoActivity" gives "UserModule". A key with no second slash makes
        // substring throw, and completion throws for an unregistered route, so both cases return
        // false.
        return try {
            val finalGroup =
                key.substring(1, key.indexOf("/", 1))
            val postcard = Postcard(key, finalGroup)
            LogisticsCenter.completion(postcard)
            true
        } catch (e: Exception) {
            false
        }
    }

}
