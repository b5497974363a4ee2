/*
 * Shows the user's print history from the server as a paged, filterable list, and lets the user
 * print, edit or delete records one at a time or in batch. initView wires the list, search box,
 * filter dialog, batch bar and history switch. Every refresh, load-more or text change goes
 * through getHistory, which drops a repeated in-flight request, cancels an older one and appends
 * the page to the list. Picking a record downloads its template file and image, parses the file,
 * checks fonts, then posts a sticky EventBus event and opens the editor or print screen through
 * ARouter. currentPage, the filter fields and the select flag on each TemplateInfoNew are shared
 * by these paths, so a page reset must happen before a new first-page request.
 */
package com.allavio.template.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetUnknownHostException
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.runMain
import com.drake.net.utils.scopeLife
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.widget.StatusAction
import com.evbelor.lib.mvvm.widget.StatusLayout
import com.evbelor.security.HprtSecurity
import com.lee.editorpanel.Information
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.utils.ImageUtils
import com.allavio.base.convert.GsonConverter
import com.allavio.base.ui.widget.KAlertView
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.ImageLoader
import com.allavio.base.utils.StringCheckUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.TemplateConvert
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitConvertUtils.convertMmToInch
import com.allavio.base.utils.UnitConvertUtils.getNumber
import com.allavio.base.utils.UnitHelper
import com.allavio.base.utils.VerificationUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.database.DbFont
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.PreviewEvent
import com.allavio.provider.event.TemplateEvent
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.provider.IPrintProvider
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.ActivityUtils.hideHmLoading
import com.allavio.provider.utils.ActivityUtils.showHmLoading
import com.allavio.provider.utils.TemplateHelper
import com.allavio.provider.widget.GTipDialog
import com.allavio.template.data.bean.Platform
import com.allavio.template.utils.FontDownloadUtils
import com.allavio.template.utils.ShowTypeUtils

import evteren.mine.widget.FilterConditionDialog
import evteren.mine.widget.FilterConditionDialog.FilterCondition
import evteren.ui.activity.scan.code.ScanCodeViewModel

import hprt.com.evteren.R
import hprt.com.evteren.databinding.TemplateFragmentHistoryBinding
import hprt.com.evteren.databinding.TemplateItemHistory1Binding
import hprt.com.evteren.databinding.TemplateItemHistory2Binding
import hprt.com.evteren.databinding.TemplateItemHistoryBinding

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * ARouter can build this fragment from the path below; StatusAction lets the empty-state helpers
 * draw into statusLayout.
 */
@Route(path = "/TemplateModule/historyFragment")
class TemplateHistoryFragment :
    BaseVBFragment<TemplateFragmentHistoryBinding>(R.layout.template_fragment_history),
    StatusAction {

    /**
     * Key of the last request as built by buildRequestParamsString; together with
     * isHistoryRequesting it lets getHistory skip an identical call that is still running.
     */
    private var lastRequestParams: String = "" //上一次请求的接口参数
    /**
     * Set true when a history request starts; the finally block clears it only if that coroutine
     * is still active, so a cancelled job leaves it to the job that replaced it.
     */
    private var isHistoryRequesting = false     //是否正在请求
    /**
     * Handle of the running history request, kept so a newer request or onDestroy can cancel it.
     */
    private var currentHistoryJob: AndroidScope? = null //当前打印记录请求job

    /**
     * True while batch mode is on; item taps then toggle selection instead of opening the action
     * sheet. Only showManager changes it.
     */
    var isManager = false
        private set
    private var kAlertView: KAlertView? = null
    /**
     * Labels for the action sheet built by clickHistory; the chosen index is read back from this
     * list, so it must stay in step with the image list.
     */
    val list = ArrayList<String>()

    /***  筛选相关  */
    internal var filterCondition: FilterCondition? = null    //完成请求时，用于直接显示的查询参数
    /**
     * Pull-to-refresh clears both filters; the search icon is marked selected while either one is
     * set.
     */
    internal var currentFilterCondition: FilterCondition? = null //当前用于请求的查询参数

    /**
     * Scoped to the host activity through Koin, so the help request goes to the same view model
     * instance the activity holds.
     */
    private val scanCodeVM by sharedViewModel<ScanCodeViewModel>()

    /**
     * 1-based page index sent to the server; reset to 1 on refresh or new search text and
     * increased on load-more.
     */
    internal var currentPage = 1
    /**
     * A page with exactly this many records counts as full, which tells addData that another page
     * may follow.
     */
    private var pageSize = 20

    /**
     * Layout mode read from preferences: 0 is a two-column grid, 1 and 2 are single-column lists
     * with different item layouts; any other value leaves the span count unchanged and registers
     * no item type.
     */
    private var showType = 1

    override fun getStatusLayout(): StatusLayout {
        return mBinding.statusLayout
    }

    override fun initView() {
        // The preference key includes the class simple name, so this fragment keeps its own layout
        // mode; the default is 1.
        showType = SPUtils.getInstance()
            .getInt("template_show_type" + this@TemplateHistoryFragment.javaClass.simpleName,
                1)
        // initRV picks the span count and item layout from showType, so it must run after the
        // preference above is read.
        initRV() // init the recyclerview
        // The batch bar starts hidden; showManager shows it.
        mBinding.llManager.visibility = View.GONE
        val cancelSelect = getString(R.string.base_edit)
        val delete = getString(R.string.template_print)
        val deleteS = getString(R.string.template_delete)
        initSearchView()
        // Select-all sets every record to the inverse of the current select-all state, then
        // recounts the selection.
        mBinding.llSelectAll.clickWithTrigger {
            val models = mBinding.templateRvHistory.models
            // An empty list only shows the no-records message; a null model list falls through to
            // the toggle.
            if (models != null && models.isEmpty()) {
                Toaster.showShort(
                    getString(
                        R.string.base_no_printing_records_available_at_the_moment,
                        "7",
                        "3"
                    )
                )
                return@clickWithTrigger
            }

            // Holds the select-all state before the tap; every record is then set to its inverse.
            val notSelect = mBinding.tvSelectAll.isSelected
            mBinding.tvSelectAll.isSelected = !notSelect
            val items = mBinding.templateRvHistory.mutable
            items.forEach {
                if (it is TemplateInfoNew) {
                    it.select =  mBinding.tvSelectAll.isSelected
                }
            }
            // Redraws all rows in one range call so every checkbox shows the new flag.
            mBinding.templateRvHistory.bindingAdapter.notifyItemRangeChanged(0, items.size)

            // Recomputes the counter, the select-all state and the delete button from the updated
            // flags.
            checkTemplateCount()
        }

        // Collects only the checked records and asks for confirmation with their count; nothing
        // happens when none are checked.
        mBinding.tvDelete.clickWithTrigger {
            val deleteList: MutableList<Any> = mutableListOf()
            val items = mBinding.templateRvHistory.models
            items?.forEach {
                if (it is TemplateInfoNew && it.select) {
                    deleteList.add(it)
                }
            }
            if (deleteList.isEmpty()) return@clickWithTrigger
            activity?.let {
                ActivityUtils.showConfirm(
                    it,
                    resources.getString(R.string.base_tip),
                    getString(
                        R.string.base_delete_select_template,
                        deleteList.size.toString()
                    )
                ) {
                    // deleteList only ever receives TemplateInfoNew entries, so this cast cannot
                    // fail.
                    val list = deleteList.map { item ->
                        item as TemplateInfoNew
                    }
                    deleteHistory(list)
                }
            }
        }

        // Pull-to-refresh drops both filters and reloads page 1; load-more keeps the filters and
        // asks for the next page.
        mBinding.page.onRefresh {
            currentPage = 1
            filterCondition = null
            currentFilterCondition = null
            getHistory(null)
        }.onLoadMore {
            currentPage++
            getHistory(null)
        }
        // Runs openHistory inside a coroutine tied to this fragment's lifecycle, passing the
        // fragment and its binding.
        mBinding.tvOpenHistory.clickWithTrigger {
            scopeLife {
                openHistory(this@TemplateHistoryFragment,mBinding)
            }
        }

        // The tip with its fixed format arguments is shown only when App.isCn() is true; otherwise
        // the empty-text resource is used.
        if (App.isCn()) {
            mBinding.tvHistoryRecordTip.text = getString(
                R.string.base_text_history_record_tip,
                "7",
                "3"
            )
        } else {
            mBinding.tvHistoryRecordTip.text = getString(R.string.base_empty_text)
        }
        // A logged-in user is sent to the account route only when App.isCn() is true; a guest is
        // first asked to confirm going to login.
        mBinding.llPrintHistoryTotal.clickWithTrigger {
            if (App.userEntity.value != null) {
                if (App.isCn()) {
                    ARouter.getInstance().build("/UserModule/accountVip")
                        .navigation() // open the vip page
                }
            } else {
                activity?.let {
                    ActivityUtils.showConfirm(it,resources.getString(R.string.base_tip),resources.getString(R.string.base_login_get_more_action)
                    ) {  // login first
                        ARouter.getInstance().build("/UserModel/accountFastLogin").navigation()
                    }

                }
            }
        }

        mBinding.tvLogin.clickWithTrigger {
            ARouter.getInstance().build("/UserModel/accountFastLogin").navigation()
        }

        // Turning the switch off asks for confirmation: confirm calls closeHistory, cancel puts
        // the switch back on. Turning it on does nothing here.
        mBinding.sbChangeShowHistory.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                try {
                    GTipDialog(requireActivity())
                        .tipTitle(R.string.base_print_record_settings)
                        .tipMsg(R.string.base_print_record_settings_tip)
                        .canceledOnTouchOutside(false)
                        .confirmClick {
                            closeHistory()
                            it.dismiss()
                        }
                        .cancelClick {
                            // setCheckedNoEvent restores the switch without calling this listener
                            // again, so no second dialog opens.
                            mBinding.sbChangeShowHistory.setCheckedNoEvent(true)
                            true
                        }.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

        mBinding.ivPrintHistoryHelp.clickWithTrigger {
            scanCodeVM.getPrintHistoryHelp()
        }
        mBinding.templateTvTopRightSearch.clickWithTrigger {
            // The dialog opens pre-filled with the last applied filter; the listener passes the
            // user's choice back to this fragment.
            val dialog = FilterConditionDialog(requireContext())
            dialog.setFilterCondition(filterCondition)
            dialog.setFilterConditionDialogListener(TemplateHistoryFilterConditionListener(this@TemplateHistoryFragment, dialog)).showDialog()
        }

        // changeShowType returns the next mode, which is stored before the list is rebuilt.
        mBinding.templateIvTopShowType.clickWithTrigger {
            ShowTypeUtils.changeShowType(
                mBinding.templateIvTopShowType, showType,
                this@TemplateHistoryFragment.javaClass.simpleName
            ).apply {
                showType = this
            }
            // Rebuilds the layout manager and item type for the new mode, then refreshes so rows
            // are bound again with the new layout.
            changeRecyclerLayout()
            mBinding.page.refresh()
        }
    }

    /**
     * loadData sets the history switch from preferences first; statistics and the list then reload
     * each time the observed user value changes.
     */
    override fun startObserve() {
        loadData()
        App.userEntity.observeSticky(this) {       //observe the user login status
            scopeLife {
                getUserStatistics()
            }
        }
    }

    override fun initData() {
        //do nothing
    }


    override fun onResume() {
        super.onResume()
        // getUserStatistics also starts a list refresh, so the history reloads every time the
        // fragment resumes.
        getUserStatistics() // Get print history statistics.
    }



    /**
     * Starts a list refresh and resets the total to 0; for a logged-in user it then posts the
     * statistics request on IO and shows only print_num_sum. Results are applied on the main
     * thread and dropped once the fragment has no view.
     */
    internal fun getUserStatistics() {
        mBinding.page.refresh()
        mBinding.templateTvPrintHistoryTotal.text =
            getString(R.string.base_print_total_count, "0")

        // A guest keeps the zero total; the refresh above reaches getHistory, which shows the
        // guest state.
        if (App.userEntity.value == null) return
        showComplete()
        scopeLife(dispatcher = Dispatchers.IO) {
            val value = BusinessRequestMap.create(
                "user_id" to App.userId
            )
            try {
                // The body comes from BusinessRequestMap.create with the user id; the reply is
                // read as a raw string and parsed here.
                val result = Post<String>("/api/tem.app_public/printStatisticsNew") {
                    json( value)
                }.await()
                runMain {
                    // The request can finish after the view is gone, and touching mBinding then
                    // would fail.
                    if(!this@TemplateHistoryFragment.isAdded || this@TemplateHistoryFragment.view == null) return@runMain
                    val jsonData = JSONObject(result)
                    // Any code other than 200 shows the server's msg text and keeps the zero
                    // total.
                    if (jsonData.optInt("code") != 200) {
                        val message = jsonData.optString("msg")
                        Toaster.showShort(message)
                        return@runMain
                    }
                    val data = jsonData.getJSONObject("data")
                    data.optInt("print_num", 10)
                    // A missing print_num_sum falls back to 0.
                    val printNumSum = data.optInt("print_num_sum", 0)
                    data.optInt("print_history_count", 0)

                    mBinding.templateTvPrintHistoryTotal.text = getString(
                        R.string.base_print_total_count, printNumSum.toString()
                    )

                }
            } catch (e: Exception) {
                // A host-not-found error shows the empty layout; any other error clears the list
                // and resets the total.
                runMain {
                    if(!this@TemplateHistoryFragment.isAdded || this@TemplateHistoryFragment.view ==null) return@runMain

                    if (e is NetUnknownHostException) {
                        showEmptyView()
                        return@runMain
                    }

                    mBinding.page.showContent()
                    mBinding.templateRvHistory.models = mutableListOf()
                    if(context != null){
                        hideHmLoading()
                        mBinding.templateTvPrintHistoryTotal.text =
                            getString(R.string.base_print_total_count, "0")
                    }
                }
            }
        }
    }


    /**
     * Sends is_pr_ws 0 for the user. Only on code 200 are the openHistory preference cleared, the
     * open-history prompt shown, the list emptied and the statistics reloaded; otherwise the
     * server message is shown.
     */
    private fun closeHistory() {
        scopeLife {
            val request = Post<String>("/api/tem.app_member/isPrintRecordsWsNew") {
                json(
                    BusinessRequestMap.create(
                        "user_id" to App.userId,
                        "is_pr_ws" to 0
                    )
                )
            }.await()
            val result = JSONObject(request)
            if (result.optInt("code") != 200) {
                val message = result.optString("message")
                Toaster.showShort(message)
            } else {
                SPUtils.getInstance().put("openHistory", false)
                mBinding.llOpenHistory.visibility = View.VISIBLE
                mBinding.templateRvHistory.models = mutableListOf()
                getUserStatistics()
            }
        }
    }


    /**
     * 删除最近打印历史记录
     *
     * @param deleteList
     */
    private fun deleteHistory(deleteList: List<TemplateInfoNew>) {
        // The loading overlay goes up before removeHistory runs in a lifecycle-bound coroutine
        // with a mutable copy of the list.
        showHmLoading()
        scopeLife {
        removeHistory(this, deleteList.toMutableList())
        }
    }

    /**
     * 获取最近打印记录
     */
    internal fun getHistory(callback: ((MutableList<TemplateInfoNew>) -> Unit)? = null, shouldRefreshUI: Boolean = true) {
        // Loads one page for currentPage, the search text and currentFilterCondition. A guest gets
        // the login state and no request. Each returned record takes its checkbox visibility from
        // batch mode and its selection from select-all before it is appended.
        if (App.userEntity.value == null) {
            showLoginView()
            return
        }
        //判断这次的接口参数是否和上次的参数相同 不相同继续
        val content = mBinding.templateSearchNameOrSize.text.toString()
        // Example: page 2, empty search and no filter give the key page=2&size=20&search=.
        val requestParams = buildRequestParamsString(content)
        // An identical request that is still running is left alone; a different one replaces it
        // below.
        if (lastRequestParams == requestParams && isHistoryRequesting) {
            return
        }
        if (isHistoryRequesting) {    //如果正在请求，先取消上一次请求
            // Cancelling lets the newer parameters win; the cancelled job's finally block sees
            // isActive false and leaves the flags to this new job.
            currentHistoryJob?.cancel()
            currentHistoryJob = null
        }
        isHistoryRequesting = true
        lastRequestParams = requestParams
        // Runs on IO; every UI change inside is moved to the main thread with runMain.
        currentHistoryJob = scopeLife(dispatcher = Dispatchers.IO) {
            try {
                val requestMap = getRequestMap(content)
                val reuslt = Post<MutableList<TemplateInfoNew>>("/api/tem.app_public/printHistoryNewList") {
                    json(requestMap)
                    // GsonConverter turns the response into a list of TemplateInfoNew.
                    setConverter(GsonConverter())
                }.await()

                // A job cancelled after the response arrived skips all list and UI updates.
                if(isActive){
                    reuslt.forEach {
                        it.visible = if (isManager) View.VISIBLE else View.INVISIBLE
                        // New rows follow select-all, so a page loaded while everything is
                        // selected arrives already selected.
                        it.select = mBinding.tvSelectAll.isSelected
                    }
                    runMain {
                        hideHmLoading()
                        // With shouldRefreshUI false only the callback receives the records and
                        // the list stays as it is.
                        if (shouldRefreshUI) {
                            // addData appends the page; the lambda says whether more may follow:
                            // 20 records, equal to pageSize, keeps load-more on, while 19 ends it.
                            mBinding.page.addData(reuslt) {
                                reuslt.size == pageSize
                            }
                            mBinding.templateTvTopRightSearch.isSelected =
                                filterCondition != null || currentFilterCondition != null
                            // The check is on the whole list after appending, so an empty later
                            // page keeps the earlier rows visible.
                            if (mBinding.templateRvHistory.mutable
                                    .isEmpty()
                            ) {
                                showEmptyView()
                            } else {
                                checkTemplateCount()
                                showComplete()
                            }
                        }
                        callback?.invoke(reuslt)
                    }
                }
            } catch (e: Exception) {
                // On error the list is cleared and the no-records layout drawn, unless the job was
                // cancelled or the fragment has no context.
                if (isActive) {
                    context?.let {
                        runMain {
                            hideHmLoading()
                            if (shouldRefreshUI) {
                                mBinding.templateRvHistory.models = mutableListOf()
                                showLayout(
                                    ContextCompat.getDrawable(
                                        it,
                                        R.drawable.base_bg_empty
                                    ),
                                    getString(
                                        R.string.base_no_printing_records_available_at_the_moment,
                                        "7",
                                        "3"
                                    ),
                                    resources.getDimensionPixelSize(R.dimen.normal_420dp),
                                    resources.getDimensionPixelSize(R.dimen.normal_240dp), null
                                )
                            }
                        }
                    }
                }
            }finally {
                // Only an active job resets the flags; a cancelled one has already been replaced
                // by a job that owns them.
                if(isActive){
                    isHistoryRequesting = false
                    currentHistoryJob = null
                }
            }
        }
    }

    /**
     * Builds a comparison key from page, size, search text and filter; it is only compared with
     * lastRequestParams and is not sent to the server.
     */
    private fun buildRequestParamsString(searchString: String): String {
        val requestParams = StringBuilder()
        requestParams.append("page=$currentPage")
        requestParams.append("&size=$pageSize")
        requestParams.append("&search=$searchString")
        // Only currentFilterCondition counts, so a filter that is shown but not yet applied does
        // not change the key.
        currentFilterCondition?.let { itTemp ->
            itTemp.startDate?.let {
                requestParams.append("&startDate=${it.time}")
            }
            itTemp.endDate?.let {
                requestParams.append("&endDate=${it.time}")
            }
            // Platform.ALL adds no source part, matching how getRequestMap leaves source out.
            if (itTemp.source != Platform.ALL) {
                requestParams.append("&source=${itTemp.source.value}")
            }
        }
        return requestParams.toString()
    }

    /**
     * map转换成new recording request params
     *
     * @return
     */
    private fun getRequestMap(searchString: String): Map<String, String> {
        // Builds the body from page, size, user id, a seconds timestamp and region flag, adds
        // filter and search fields, and returns whatever businessApiSign produces from that map.
        val requestMap = mutableMapOf<String, String>()
        requestMap["page"] = currentPage.toString()
        requestMap["size"] = pageSize.toString()
        requestMap["user_id"] = App.userId
        // Whole seconds: 12,345,678 ms gives 12345.
        requestMap["time_stamp"] = (System.currentTimeMillis() / 1000).toString()
        // 1 when App.isCN holds true, 2 otherwise, including when its value is null.
        requestMap["is_overseas"] = (if (App.isCN.value == true)1 else 2 ).toString()
        requestMap["appid"] = "YOUR_APP_ID"
        var startTime: String
        var endTime: String
        var source: String
        currentFilterCondition?.let {
            // Time bounds are sent only when a start date is set; a missing end date then falls
            // back to the current time.
            if (it.startDate != null) {
                // The nested time value is divided by 1000, the same scale as the current-time
                // fallback.
                startTime = (it.startDate?.time?.time?.div(1000) ?: (System.currentTimeMillis() / 1000)).toString()
                requestMap["start_time"] = startTime
                endTime = (it.endDate?.time?.time?.div(1000) ?: (System.currentTimeMillis() / 1000)).toString()
                requestMap["end_time"] = endTime
            }

            // Any source other than Platform.ALL is sent as its value.
            if (currentFilterCondition?.source != Platform.ALL) {
                source = currentFilterCondition?.source?.value.toString()
                requestMap["source"] = source
            }

            // Search text is added only when non-empty, with or without a filter.
            if (searchString.isNotEmpty()) {
                requestMap["search"] = searchString
            }
        } ?: run {
            if (searchString.isNotEmpty()) {
                requestMap["search"] = searchString
            }
        }
        return HprtSecurity.businessApiSign(requestMap)
    }

    /**
     * 展示登录状态
     */
    private fun showLoginView() {
        // For a guest the list is put in content state and any loading overlay removed; nothing is
        // requested.
        mBinding.page.showContent()
        hideHmLoading()
    }

    /**
     * 展示空状态
     */
    private fun showEmptyView() {
        // Puts the list in content state, then draws the no-records image and text through
        // showLayout at fixed pixel sizes.
        mBinding.page.showContent()
        showLayout(
            ContextCompat.getDrawable(requireContext(), R.drawable.base_bg_empty),
            getString(
                R.string.base_no_printing_records_available_at_the_moment,
                "7",
                "3"
            ),
            resources.getDimensionPixelSize(R.dimen.normal_420dp),
            resources.getDimensionPixelSize(R.dimen.normal_240dp), null
        )
    }

    private fun initSearchView() {
        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher.
        mBinding.templateSearchNameOrSize.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //do nothing

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                //do nothing
            }

            // Each edit resets to page 1, clears the list and reloads, so a search always starts
            // from the first page; getHistory cancels any request still running from the previous
            // text.
            override fun afterTextChanged(s: Editable) {
                currentPage = 1
                mBinding.templateRvHistory.models = mutableListOf()
                getHistory(null)
            }
        })
    }


    /**
     * Adds a grid divider with includeVisible on, applies the layout for showType and shows the
     * matching toggle icon.
     */
    private fun initRV() {
        mBinding.templateRvHistory.divider {
            setDrawable(R.drawable.divider_grid)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }

        changeRecyclerLayout()

        mBinding.templateIvTopShowType.setImageResource(ShowTypeUtils.getShowTypeRes(showType))
    }

    /**
     * Called from initRV and after each show-type change: sets the span count, then calls setup
     * again so the current mode's item layout is registered along with the click and bind
     * handlers.
     */
    private fun changeRecyclerLayout() {
        mBinding.run {
            when (showType) {
                0 -> {
                    templateRvHistory.grid(2)
                }
                1 -> {
                    templateRvHistory.grid(1)
                }
                2 -> {
                    templateRvHistory.grid(1)
                }
                else -> {}
            }

            // The More button and the whole row share the same behaviour, split on isManager.
            templateRvHistory.setup {
                when (showType) {
                    0 -> addType<TemplateInfoNew>(R.layout.template_item_history)
                    1 -> addType<TemplateInfoNew>(R.layout.template_item_history_1)
                    2 -> addType<TemplateInfoNew>(R.layout.template_item_history_2)
                    else -> {}
                }

                // Outside batch mode a tap opens the action sheet; in batch mode it toggles this
                // record, redraws its row and updates the counter.
                onClick(R.id.tvMore) {
                    val model = getModel<TemplateInfoNew>()
                    if (!isManager) {
                        clickHistory(model)
                    } else {
                        model.select = !model.select
                        bindingAdapter?.notifyItemChanged(modelPosition)
                        checkTemplateCount()
                    }
                }
                onClick(R.id.item) {
                    val model = getModel<TemplateInfoNew>()
                    if (!isManager) {
                        clickHistory(model)
                    } else {
                        model.select = !model.select
                        bindingAdapter?.notifyItemChanged(modelPosition)
                        checkTemplateCount()
                    }
                }
                // The print button ignores batch mode and downloads the template with toEdit
                // false, which ends at the print preview.
                onClick(R.id.tvPrint) {
                    //直接进入打印
                    downLoadTemplateNew(getModel<TemplateInfoNew>(), false)
                }

                // Each bind fills the binding type that matches showType; getBindingOrNull gives
                // null when the row was inflated from another layout, and such a row is left as it
                // is.
                onBind {
                    val model = getModel<TemplateInfoNew>()
                    when (showType) {
                        0 -> {
                            val binding = getBindingOrNull<TemplateItemHistoryBinding>()
                            if (binding != null) {
                                ImageLoader.displayImageDefaultWithCaches(
                                    context,
                                    binding.templateIvHistoryImg,
                                    model.image_address
                                )
                                binding.templateTvLabelName.text = model.name

                                // Sizes are stored in millimetres: inch mode converts both sides
                                // with convertMmToInch, otherwise both are rounded and shown with
                                // the mm unit, as width X height.
                                binding.templateTvLabelSize.text = if (App.isInchUnit()) {
                                    StringUtils.builder(
                                        model.width.convertMmToInch(),
                                        getString(R.string.base_units_inch_abb),
                                        "X",
                                        model.height.convertMmToInch(),
                                        getString(R.string.base_units_inch_abb)
                                    )
                                } else {
                                    StringUtils.builder(
                                        UnitConvertUtils.round(model.width.toString()),
                                        getString(R.string.base_units_mm),
                                        "X",
                                        UnitConvertUtils.round(model.height.toString()),
                                        getString(R.string.base_units_mm)
                                    )
                                }
                                // The platform and data-type badges come from drawables the record
                                // itself picks.
                                binding.templateIvHistoryType.setBackgroundResource(model.getPlatFormDrawable())

                                binding.tvUpdateTime.text = model.add_time
                                binding.tvPrintCount.text = StringUtils.builder(
                                    getString(R.string.print_number_of_copies),
                                    ": ",
                                    model.printCount.toString()
                                )
                                binding.ivDataType.setBackgroundResource(model.getDataTypeDrawable())
                            }
                        }
                        // Same fields as mode 0, bound through the first single-column layout's
                        // binding.
                        1 -> {
                            val binding = getBindingOrNull<TemplateItemHistory1Binding>()
                            if (binding != null) {
                                ImageLoader.displayImageDefaultWithCaches(
                                    context,
                                    binding.templateIvHistoryImg,
                                    model.image_address
                                )
                                binding.templateTvLabelName.text = model.name

                                binding.templateTvLabelSize.text = if (App.isInchUnit()) {
                                    StringUtils.builder(
                                        model.width.convertMmToInch(),
                                        getString(R.string.base_units_inch_abb),
                                        "X",
                                        model.height.convertMmToInch(),
                                        getString(R.string.base_units_inch_abb)
                                    )
                                } else {
                                    StringUtils.builder(
                                        UnitConvertUtils.round(model.width.toString()),
                                        getString(R.string.base_units_mm),
                                        "X",
                                        UnitConvertUtils.round(model.height.toString()),
                                        getString(R.string.base_units_mm)
                                    )
                                }
                                binding.templateIvHistoryType.setBackgroundResource(model.getPlatFormDrawable())

                                binding.tvUpdateTime.text = model.add_time
                                binding.tvPrintCount.text = StringUtils.builder(
                                    getString(R.string.print_number_of_copies),
                                    ": ",
                                    model.printCount.toString()
                                )
                                binding.ivDataType.setBackgroundResource(model.getDataTypeDrawable())
                            }
                        }

                        // Same fields again, bound through the second single-column layout's
                        // binding.
                        2 -> {
                            val binding = getBindingOrNull<TemplateItemHistory2Binding>()
                            if (binding != null) {
                                ImageLoader.displayImageDefaultWithCaches(
                                    context,
                                    binding.templateIvHistoryImg,
                                    model.image_address
                                )
                                binding.templateTvLabelName.text = model.name

                                binding.templateTvLabelSize.text = if (App.isInchUnit()) {
                                    StringUtils.builder(
                                        model.width.convertMmToInch(),
                                        getString(R.string.base_units_inch_abb),
                                        "X",
                                        model.height.convertMmToInch(),
                                        getString(R.string.base_units_inch_abb)
                                    )
                                } else {
                                    StringUtils.builder(
                                        UnitConvertUtils.round(model.width.toString()),
                                        getString(R.string.base_units_mm),
                                        "X",
                                        UnitConvertUtils.round(model.height.toString()),
                                        getString(R.string.base_units_mm)
                                    )
                                }
                                binding.templateIvHistoryType.setBackgroundResource(model.getPlatFormDrawable())

                                binding.tvUpdateTime.text = model.add_time
                                binding.tvPrintCount.text = StringUtils.builder(
                                    getString(R.string.print_number_of_copies),
                                    ": ",
                                    model.printCount.toString()
                                )
                                binding.ivDataType.setBackgroundResource(model.getDataTypeDrawable())
                            }
                        }
                    }
                }
            }
        }

        // Clearing the models after setup means the next refresh fills the list from scratch with
        // the new layout.
        mBinding.templateRvHistory.models = mutableListOf()
    }

    // 选择类型后，判断是否包含字体，捡出没有的字体
    private fun downLoadTemplateNew(info: TemplateInfoNew, toEdit: Boolean) {
        // Downloads the record's template file and preview image, parses the file and checks its
        // fonts; toEdit chooses editor or print preview at the end. If either URL fails isUrl,
        // only a toast is shown.
        val name = info.name
        val fileWeb = info.file_web
        val imageAddress = info.image_address

        // Publishes the record before downloading; toPreView later reads it back from
        // App.templateOpen and sets its id to 0.
        App.templateOpen.postValue(info)

        if (VerificationUtils.isUrl(fileWeb) && VerificationUtils.isUrl(imageAddress)) {
            // getFileType below 2 gives .tprt as the default extension, anything else gives
            // .tprts; it is appended only when the chosen name ends in neither.
            val defExt = if (TemplateHelper.getInstance().getFileType(fileWeb).let {
                    it < 2
                }) {
                ".tprt"
            } else {
                ".tprts"
            }

            scopeLife {
                showHmLoading()
                val file = try {

                    Get<File>(fileWeb) {          //下载文件
                        // Example: a name with characters that checkSpecialChar flags and a file
                        // URL ending in a.tprt ends up as a.tprt; the cleaned name is used only
                        // when the URL segment is blank.
                        var fileName = name?.trim() ?: ""
                        // hasName is true only for a non-empty name with no flagged characters, so
                        // a name that needed cleaning ranks below the URL name.
                        val hasName = fileName.isNotEmpty() && !StringCheckUtils.checkSpecialChar(fileName)
                        if (fileName.isNotEmpty() && StringCheckUtils.checkSpecialChar(fileName)) {
                            fileName = StringCheckUtils.removeSpecialChar(fileName, "") // Invalid characters are removed first
                        }
                        // Drops the fragment and query, then keeps the last path segment:
                        // .../x/a.tprt?v=1#t gives a.tprt.
                        var urlFileName = fileWeb.substringBefore("#").substringBefore("?").substringAfterLast("/")
                        if (StringCheckUtils.checkSpecialChar(urlFileName)) {
                            urlFileName = StringCheckUtils.removeSpecialChar(urlFileName, "")
                        }

                        //名称取值优先级：model.name -> urlFileName -> 毫秒值
                        fileName = if (!hasName) {
                            if (urlFileName.isNotBlank()) {
                                urlFileName
                            } else {
                                fileName
                            }
                        } else fileName

                        // A blank result becomes the current milliseconds plus defExt; a name
                        // already ending in .tprt or .tprts keeps it, and \"label\" becomes
                        // \"label.tprt\" when defExt is .tprt.
                        fileName = if (fileName.isBlank()) {
                            System.currentTimeMillis().toString() + defExt
                        } else if (fileName.endsWith(".tprt") || fileName.endsWith(".tprts")) {
                            fileName
                        } else {
                            fileName + defExt
                        }

                        setDownloadFileName(fileName)
                        // Template files are stored under template/net/file in the app's root
                        // files directory.
                        setDownloadDir(AppUtils.getRootFilesDir("template/net/file"))
                        setDownloadMd5Verify()
                        addDownloadListener(ProgressLabelListener())
                    }.await()
                } catch (e: Exception) {
                    hideHmLoading()
                    // Only a ConvertException becomes a toast and an early return; any other error
                    // is rethrown from the scope after the overlay is hidden.
                    if (e !is ConvertException) throw e
                    Toaster.showShort(e.message)
                    return@scopeLife
                }

                try {
                // The image is named from its URL's last segment, or img_ plus the current
                // milliseconds and .png when that is blank, and stored under template/net/image.
                Get<File>(imageAddress) {          //下载图片
                    var urlFileName = imageAddress.substringBefore("#").substringBefore("?").substringAfterLast("/")
                    if (urlFileName.isBlank()) {
                        urlFileName = "img_" + System.currentTimeMillis() + ".png"
                    }
                    setDownloadFileName(urlFileName)
                    setDownloadDir(AppUtils.getRootFilesDir("template/net/image"))
                    setDownloadMd5Verify()
                    addDownloadListener(ProgressLabelListener())
                }.await()
                } catch (e: Exception) {
                    // Any image failure hides the overlay and rethrows, so no template is opened.
                    hideHmLoading()
                    throw e
                }

                val templateHelper = TemplateHelper.getInstance()
                // analyse returns null for a file it cannot parse, which ends the flow here with a
                // toast.
                val prtLabel = templateHelper.analyse(file.absolutePath ?: "")
                if (prtLabel == null) {
                    Toaster.showShort(getString(R.string.edit_template_convert_fail))
                    hideHmLoading()
                    return@scopeLife
                }
                // A non-null record name replaces the label name read from the file.
                prtLabel.fileInfo.labelName = name ?: prtLabel.fileInfo.labelName

                // Font checks start after the overlay is gone and only while the fragment still
                // has a context.
                hideHmLoading {
                    if (context != null) toCheckFonts(prtLabel, toEdit)
                }
            }
        } else {
            Toaster.showShort(R.string.base_url_invalid)
        }
    }

    /**
     * Asks FontDownloadUtils to look for fonts the label's draw objects need. sure downloads the
     * missing fonts and hands toEdit and prtLabel to FontCheckCallback to continue; cancel opens
     * the editor or preview at once with the fonts already present.
     */
    private fun toCheckFonts(prtLabel: PrtLabel, toEdit: Boolean) {
        FontDownloadUtils.checkFontDownloadDialog(
            requireContext(),
            prtLabel.objectList.getDrawObjects(),
            object : FontDownloadUtils.FontDialogCallback {
                override fun sure(fontLostList: List<DbFont>) {
                    FontDownloadUtils.download(fontLostList,  FontCheckCallback(this@TemplateHistoryFragment, toEdit, prtLabel))
                }

                override fun cancel() {
                    if (toEdit) {
                        toEditActivity(prtLabel)
                    } else {
                        toPreView(prtLabel)
                    }
                }
            },
            true
        )
    }

    // Operating layer
    private fun clickHistory(info: TemplateInfoNew) {
        // Builds the action sheet for one record with delete, edit and print, leaving out edit
        // when tmpType is 2; the tapped index is mapped back through list, so labels and images
        // are removed in step.
        val delete = getString(R.string.template_delete)
        val select = getString(R.string.base_edit)
        val tvPrint = getString(R.string.template_print)

        list.clear()
        list.add(delete)
        if(info.tmpType!=2){ //兼容性模板图片直接打印  不支持编辑
            list.add(select)
        }
        list.add(tvPrint)

        val imageList = mutableListOf(
            R.drawable.base_svg_delete_circle,
            R.drawable.base_svg_edit_squ,
            R.drawable.base_svg_print_circle
        )

        if(info.tmpType == 2){
            imageList.remove(R.drawable.base_svg_edit_squ)
        }

        kAlertView = KAlertView(requireContext(), list, imageList, false)
        kAlertView?.showImage(true)
        kAlertView?.setOnOperationListener {
            // Branches compare label strings, so the three labels must differ for each action to
            // be reached.
            when (list[it]) {
                select -> {
                    downLoadTemplateNew(info, true)
                }
                tvPrint -> {
                    //直接进入打印
                    downLoadTemplateNew(info, false)
                }
                delete -> {
                    activity?.let {
                        // Deleting one record goes through the same deleteHistory path as batch
                        // delete.
                        ActivityUtils.showConfirm(it, resources.getString(R.string.base_tip), getString(R.string.template_confirm_delete_select_history)) {
                            deleteHistory(mutableListOf(info))
                        }
                    }
                }
            }
        }

        kAlertView?.setItemCount(4)
        kAlertView?.setPlatform(info.getPlatFormDrawable())
        kAlertView?.setImage(info.image_address)
        // The size line matches the list rows: rounded millimetres, or inches with a double-quote
        // mark after each side.
        kAlertView?.setTemplateInfo(
            info.name, if (!App.isInchUnit()) {
                "${UnitConvertUtils.round(info.width.toString())}mmX${UnitConvertUtils.round(info.height.toString())}mm"
            } else {
                "${info.width.convertMmToInch()}\"X${info.height.convertMmToInch()}\""
            },
            StringUtils.builder(
                getString(R.string.print_number_of_copies),
                ": ",
                info.printCount.toString()
            )
        )

        kAlertView?.showDialog()
    }

    /**
     * The openHistory preference, false when missing, decides whether the open-history prompt
     * shows and the switch state; setCheckedNoEvent keeps the switch listener from opening its
     * confirm dialog.
     */
    fun loadData() {
        val openHistory = SPUtils.getInstance().getBoolean("openHistory", false)
        if (!openHistory) {
            mBinding.llOpenHistory.visibility = View.VISIBLE
            mBinding.sbChangeShowHistory.setCheckedNoEvent(false)
        } else {
            mBinding.llOpenHistory.visibility = View.GONE
            mBinding.sbChangeShowHistory.setCheckedNoEvent(true)
        }
    }


    // Batch operation
    fun showManager(showManager: Boolean) {
        // Entering batch mode shows checkboxes on every loaded record; leaving it hides them and
        // clears every selection, then the list refreshes and the counter updates.
        isManager = showManager
        mBinding.llManager.visibility = if (showManager) View.VISIBLE else View.GONE
        mBinding.templateRvHistory.mutable.forEach {
            if (it is TemplateInfoNew) {
                it.visible = if (showManager) View.VISIBLE else View.INVISIBLE
                if (!showManager) {
                    it.select = false
                }
            }
        }
        mBinding.page.refresh()
        checkTemplateCount()
    }

    /**
     * Check the batch operation.
     */
    internal fun checkTemplateCount() {
        // Select-all is lit only when every row is selected: 3 of 3 lights it, 2 of 3 does not.
        // With no rows it is off and disabled.
        var selectCount = 0
        val items = mBinding.templateRvHistory.mutable
        items.forEach {
            if (it is TemplateInfoNew && it.select) {
                selectCount++
            }
        }

        mBinding.tvSelectAll.isSelected =
            items.isNotEmpty() && selectCount == items.size
        mBinding.tvSelectAll.isEnabled = items.isNotEmpty()

        mBinding.tvSelectCount.text = getString(R.string.base_hava_select_count, "$selectCount")
        // Delete is enabled and fully opaque only with at least one selection, and half
        // transparent otherwise.
        mBinding.tvDelete.isEnabled = (selectCount > 0)
        mBinding.tvDelete.alpha = if (selectCount > 0) 1f else 0.5f
    }

    /**
     * Builds canvas attributes from the label's file info, posts them with the label as a sticky
     * TemplateEvent and opens the editor route; being sticky, the event is still there when the
     * editor subscribes after starting.
     */
    fun toEditActivity(prtLabel: PrtLabel) {
        val tagAttribute = TagAttribute().apply {
            val fileInfo = prtLabel.fileInfo
            name = fileInfo.labelName

            val width = fileInfo.width;
            val height = fileInfo.height;
            // A missing width or height stops with a toast; apply is inline, so this return leaves
            // toEditActivity and no event is posted.
            if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
                Toaster.showLong(R.string.template_tip_width_or_height_is_null)
                return
            }

            this.width = StringUtils.parseFloat(width)
            this.height = StringUtils.parseFloat(height)
            paperType = 3
            printDirection = 1
            isShowBackground = "yes".equals(fileInfo.printBackground, true)
            // A missing or non-numeric value falls back to 1 column and a padding of 2.
            columnCount = fileInfo.columnCount?.toIntOrNull() ?: 1
            columnPadding = fileInfo.columnPadding?.toIntOrNull() ?: 2

            // Known background type names map to fixed imageType codes and any other name to 768;
            // an empty type leaves the TagAttribute default.
            val backgroundType = fileInfo.backgroundType
            if (!TextUtils.isEmpty(backgroundType)) {
                when (backgroundType) {
                    "FLOYD" -> {
                        imageType = 512
                    }
                    "GRAY" -> {
                        imageType = 1024
                    }
                    "BINARY" -> {
                        imageType = 1280
                    }
                    else -> {
                        imageType = 768
                    }
                }
            }

            // canvasUrl is split on commas into the canvas list.
            this.canvasList = StringUtils.getListByStringWithComma(fileInfo.canvasUrl)

        }

        //通知edit页面 数据准备好  edit 页面准备添加元素
        val templateEvent = TemplateEvent().apply {
            origin = 15 //使用模板的数据进入画布
            from = 1
            this.tagAttribute = tagAttribute
            background = prtLabel.fileInfo.background
            this.prtLabel = prtLabel
            dataType = 2
            // The whole label is also sent as JSON in templateData.
            templateData = GsonUtils.toJson(prtLabel)
        }
        EventBus.getDefault().postSticky(templateEvent);

        ARouter.getInstance().build("/EditModule/editView").navigation()

    }

    /**
     * Builds a preview from a parsed label: attributes, an optional decoded background saved to a
     * file, the printer ratio and one memento per graphic. It posts them as a sticky PreviewEvent
     * and opens the print route on the main thread; a null label only shows a file-not-found
     * toast.
     */
    internal fun toPreView(prtLabel: PrtLabel?) {
        prtLabel ?: let {
            Toaster.showShort(R.string.base_file_no_found_exception)
            return
        }

        val fileInfo = prtLabel.fileInfo
        val tagAttribute = TagAttribute()
        tagAttribute.name = fileInfo.labelName
        tagAttribute.name = fileInfo.labelName

        // getNumber reads a number from the size text; a null size becomes 0.
        tagAttribute.width = fileInfo.width?.getNumber() ?: 0f
        tagAttribute.height = fileInfo.height?.getNumber() ?: 0f
        tagAttribute.paperType = 3
        tagAttribute.printDirection = 1
        // The background prints unless printBackground is exactly \"no\", while toEditActivity
        // needs \"yes\" in any case.
        tagAttribute.isShowBackground = fileInfo.printBackground != "no"
        tagAttribute.canvasList = StringUtils.getListByStringWithComma(fileInfo.canvasUrl)
        tagAttribute.setId(-1) //id to -1

        //处理背景
        if (null != fileInfo.background) {
            // background holds Base64 image data; it is decoded to a bitmap and saved beside the
            // preview image path with a _Background suffix.
            val bytes = Base64.decode(fileInfo.background, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            //保存背景到缓存与获取元素一起
            val backgroundPath =
                ImageUtils.saveImageAsFile(
                    activity,
                    bitmap,
                    tagAttribute.previewImagePath + "_Background"
                )
            tagAttribute.backgroundImagePath = backgroundPath
        }

        val backgroundType = fileInfo.backgroundType
        if (!TextUtils.isEmpty(backgroundType)) {
            when (backgroundType) {
                "FLOYD" -> {
                    tagAttribute.imageType = 512
                }
                "GRAY" -> {
                    tagAttribute.imageType = 1024
                }
                "BINARY" -> {
                    tagAttribute.imageType = 1280
                }
                else -> {
                    tagAttribute.imageType = 768
                }
            }
        }

        // initRadio sets UnitHelper and the printer ratio from this label's width before the
        // graphics are built.
        initRadio(tagAttribute)
        val drawObjectList: List<BaseGraphical> =
            TemplateConvert.getInstance().convertToGraphList(prtLabel)

        val baseGraphicalMementoList = ArrayList<BaseGraphical.BaseMemento>()

        // Each graphic's id is set to -1 before its memento is taken, so every memento carries
        // that id.
        for (basetemp in drawObjectList) {
            //id by -1 after save
            basetemp.setId(-1)
            val memento: BaseGraphical.BaseMemento = basetemp.memento
            baseGraphicalMementoList.add(memento)
        }

        val previewEvent = PreviewEvent().apply {
            this.tagAttribute = tagAttribute
            mementos = baseGraphicalMementoList
            background = fileInfo.background
            origin = 4
        }

        //获取本地历史模板对象
        val info: TemplateInfoNew? = App.templateOpen.value
        // The record published by downLoadTemplateNew gets id 0 here.
        info?.id = 0

        EventBus.getDefault().postSticky(previewEvent)
        // runMain makes sure the overlay is hidden and the navigation runs on the main thread.
        runMain{
            hideHmLoading()
            ARouter.getInstance().build("/PrintModule/printActivity").navigation()
        }

    }

    /**
     * Sets UnitHelper for the label width against a 660dp maximum width and stores the
     * printer-dots-per-pixel ratio in Information.
     */
    private fun initRadio(tagAttribute: TagAttribute) {

        val maxWidth = resources.getDimensionPixelSize(R.dimen.normal_660dp)

        UnitHelper.init(tagAttribute.width, maxWidth)
        // This gives printer dots per canvas pixel: dpi × width in inches ÷ canvas width in
        // pixels. Example: 203 dpi, a 50 mm label and maxWidth of 1980 px give 203 × 50 ÷ (1980 ×
        // 25.4) ≈ 0.202.
        val temRate: Float =
            ARouter.getInstance().navigation(IPrintProvider::class.java).printerDpi *
                    tagAttribute.width / (maxWidth * 25.4f)

        Information.setPrinterRatioDeviceInPX(
            temRate
        )
    }


    /**
     * Cancels any running history request and clears the flags, so no late response reaches the
     * destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        currentHistoryJob?.cancel()
        currentHistoryJob = null
        isHistoryRequesting = false
    }

}
