/*
 * Shows logo categories as a two-level expandable list beside a two-column logo grid, lets the
 * user search within the selected category, and downloads a chosen logo. The result is posted on
 * EventBus and the screen closes. Control runs from initData through loadData to getLogoGroup. The
 * observer in startObserve builds the group rows and selects a default category through
 * clickGroup. clickGroup either fills the grid from the recently-used database or asks the view
 * model for a logo list, which the same observer puts into the grid. currentChildSortItem is the
 * shared selection state that searches, logo clicks and focus changes all read.
 */
package com.allavio.template.ui.activity.logo

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.kennyc.view.MultiStateView
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.utils.VerificationUtils
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.data.database.RecentlyUseOpenIconInfo
import com.allavio.provider.event.LogoEvent
import com.allavio.provider.utils.DatabaseHelper
import com.allavio.template.data.bean.LogoDetail
import com.allavio.template.data.bean.LogoSortItem
import com.allavio.template.utils.LogoDownloadHelper
import hprt.com.evteren.R
import hprt.com.evteren.databinding.TemplateAcitivtyLogoBinding
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/TemplateModule/logoActivity")
class LogoActivity : BaseVBActivity<TemplateAcitivtyLogoBinding>(R.layout.template_acitivty_logo) {

    private val logoViewModel: LogoViewModel by viewModel()

    //加载圆圈
    private val mKCircleProgressDialog: KCircleProgressDialog by lazy {
        KCircleProgressDialog(this)
    }
    private var logoDetailList: ArrayList<LogoDetail>? = null
    /**
     * The one selected category; clickGroup clears the previous item's isSelected flag and sets
     * the new one. It stays null until the first clickGroup, so searches before then send no
     * request.
     */
    private var currentChildSortItem: LogoSortItem? = null
    private lateinit var groupAdapter: BindingAdapter
    private lateinit var logoAdapter: BindingAdapter
    private var logoDownloadHelper: LogoDownloadHelper? = null
    private var isSearchState = false
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true).init()
        mBinding.templateEtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            // Each edit with non-empty text requests the current category's list filtered by that
            // text; empty text just clears the grid without a request.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                val searchContent = charSequence.toString()
                if (searchContent.isEmpty()) {
                    logoAdapter.models = ArrayList()
                    return
                }
                currentChildSortItem?.run {
                    logoViewModel.getLogoList(sortId, searchContent)
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Gaining focus hides the category list and empties the grid so only search results
        // appear. Losing focus restores the list and reloads the current category only when the
        // text is empty; otherwise the search results stay.
        mBinding.templateEtSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {//是否处于搜索状态
                mBinding.templateRvLogoType.visibility = View.GONE
                //搜索内容置空
                logoAdapter.models = ArrayList()
            } else {
                //内容为空，则默认选择之前的分类
                if (mBinding.templateEtSearch.text.toString().isEmpty()) {
                    mBinding.templateRvLogoType.visibility = View.VISIBLE
                    currentChildSortItem?.let { clickGroup(it) }
                }
            }
        }
        groupAdapter = mBinding.templateRvLogoType.linear().setup {
            addType<LogoGroup1Model>(R.layout.template_item_logo_type_root)
            addType<LogoGroup2Model>(R.layout.template_item_logo_type_child)
            onClick(R.id.item) {
                when (itemViewType) {
                    R.layout.template_item_logo_type_root -> {
                        val model = getModel<LogoGroup1Model>()
                        val group = model.group
                        val childList = group.childList
                        // A root with children only toggles expansion; when the toggle leaves it
                        // expanded, its first child becomes the selected category and is loaded.
                        if (childList != null && childList.isNotEmpty()) {
                            expandOrCollapse()
                            if (model.itemExpand) {//展开
                                clickGroup(group.childList!!.first())
                            }
                        } else {
                            //如果已经是当前选中的item，就不处理了
                            if (group.isSelected) return@onClick
                            expandOrCollapse()
                            clearSelectGroup(adapter)
                            clickGroup(group)
                        }
                    }
                    R.layout.template_item_logo_type_child -> {
                        val model = getModel<LogoGroup2Model>()
                        val group = model.group
                        val childList = group.childList
                        if (childList != null && childList.isNotEmpty()) {
                            //因为有可能是嵌套结构，那么点击之后进行展开的状态，直接执行展开，不执行点击
                            expandOrCollapse()
                        } else {
                            if (group.isSelected) return@onClick
                            clearSelectGroup(adapter)
                            clickGroup(group)
                            // clearSelectGroup refreshes only rows that were selected before, so
                            // the clicked row is refreshed here to show its new state.
                            notifyItemChanged(layoutPosition)
                        }
                    }
                }
            }
        }
        //同一时间只展开一个分组
        groupAdapter.singleExpandMode = true
        // Two-column grid of LogoDetail items with grid dividers; its models are replaced by
        // searches, category loads and focus changes.
        logoAdapter = mBinding.templateRvLogoContent.grid(2)
            .divider {
                setDrawable(R.drawable.divider_grid)
                orientation = DividerOrientation.GRID
                includeVisible = true
            }
            .setup {
                addType<LogoDetail>(R.layout.template_item_logo_content)
                onClick(R.id.item) {
                    val model = getModel<LogoDetail>()
                    // Assumes a category is selected, which holds when logos came from clickGroup
                    // or a search.
                    BuriedPointUtils.editInsertIconLocalLogo(
                        currentChildSortItem!!.sortName,
                        model.logoName
                    )
                    BuriedPointUtils.editInsertIconCloudImageDownload()
                    BuriedPointUtils.editItemOperation(3, "cloud_icon_use", model.id)
                    //记录
                    RecentlyUseOpenIconInfo().getInstance(model).saveOrUpdate("iconId = ?", model.id)
                    toDownloadLogo(model.logoUrl)
                }
            }
    }

    override fun initData() {
        loadData()
    }

    override fun startObserve() {
        // An emission may carry a group list, a logo list or both; each part is handled
        // independently below.
        logoViewModel.uiState.observeSticky(this) {
            it.logoGroup?.run {
                val groupList = arrayListOf<Any>()
                run {
                    // The recently-used entry is added first, and only when the database has
                    // entries. It has an empty sortId and is later recognised by its sortName
                    // alone.
                    if (DatabaseHelper.getRecentlyUseOpenIcons().isNotEmpty()) {
                        //最近使用
                        val logoSortItem = LogoSortItem()
                        logoSortItem.sortName = getString(R.string.base_recently_use)
                        logoSortItem.sortId = ""
                        groupList.add(LogoGroup1Model(logoSortItem))
                    }
                    // Each category becomes a root row, and its children become child rows in
                    // jsonSublist, which serves as the expandable sublist.
                    for (item in this) {
                        val logoGroup1Model = LogoGroup1Model(item)
                        val jsonSublist = arrayListOf<LogoGroup2Model>()
                        item.childList?.forEach {
                            jsonSublist.add(LogoGroup2Model(it))
                        }
                        logoGroup1Model.jsonSublist = jsonSublist
                        groupList.add(logoGroup1Model)
                    }
                }
                groupAdapter.models = groupList
                // With no categories there is no default selection and the grid keeps its previous
                // models.
                if (groupList.isEmpty()) return@run
                //点击分类
                val logoSortItem = (groupList.first() as LogoGroup1Model).group
                val childList = logoSortItem.childList
                if (childList != null && childList.isNotEmpty()) {
                    clickGroup(childList.first())
                } else {
                    clickGroup(logoSortItem)
                }
                // Expands the first row half a second after the models are set, posted on the list
                // view.
                mBinding.templateRvLogoType.postDelayed({ groupAdapter.expand(0) }, 500)
            }
            it.logoList?.run {
                logoAdapter.models = this
                // The state view switches between EMPTY and CONTENT to match the size of the
                // returned list.
                if (this.isEmpty()) {
                    mBinding.templateMsvStateLogo.viewState = MultiStateView.ViewState.EMPTY
                } else {
                    mBinding.templateMsvStateLogo.viewState = MultiStateView.ViewState.CONTENT
                }
            }
        }
    }


    fun loadData() {
        logoDetailList = arrayListOf()
        logoDownloadHelper = LogoDownloadHelper()
        //logo分类
        logoViewModel.getLogoGroup()
    }

    /**
     * 点击分类执行请求
     */
    private fun clickGroup(item: LogoSortItem) {
        //设置选中状态
        currentChildSortItem?.isSelected = false
        // The isSelected flags live on the LogoSortItem objects that the group models wrap.
        item.isSelected = true
        currentChildSortItem = item
        isSearchState = false

        //处理最近使用
        if (item.sortName == getString(R.string.base_recently_use)) {
            // Entries are whatever getLogoDetail returns for each stored record, so the list is
            // typed to allow nulls.
            val dataList = arrayListOf<LogoDetail?>()
            for (info in DatabaseHelper.getRecentlyUseOpenIcons()) {
                dataList.add(info.getLogoDetail())
            }
            logoAdapter.models = dataList
            if (dataList.isEmpty()) {
                mBinding.templateMsvStateLogo.viewState = MultiStateView.ViewState.EMPTY
            } else {
                mBinding.templateMsvStateLogo.viewState = MultiStateView.ViewState.CONTENT
            }
            return
        }
        // The current search text is passed along, so selecting a category while text is present
        // loads a filtered list.
        logoViewModel.getLogoList(
            item.sortId, mBinding.templateEtSearch.text.toString()
        )
    }

    /**
     * 清理所有选中
     */
    private fun clearSelectGroup(adapter: BindingAdapter) {
        // Does nothing if the adapter holds no data.
        adapter._data?.forEachIndexed { index, it ->
            when (it) {
                is LogoGroup1Model -> {
                    if (it.group.isSelected) {
                        it.group.isSelected = false
                        adapter.notifyItemChanged(index)
                    }
                }
                is LogoGroup2Model -> {
                    if (it.group.isSelected) {
                        it.group.isSelected = false
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * 下载logo到本地
     */
    private fun toDownloadLogo(imageUrl: String) {
        // A string that fails the URL check shows a toast and starts no download.
        if (!VerificationUtils.isUrl(imageUrl)) {
            Toaster.showShort(R.string.base_url_invalid)
            return
        }
        // The single helper gets a fresh listener on every call, so callbacks refer to the latest
        // request.
        logoDownloadHelper!!.setOnDownListener(object : LogoDownloadHelper.OnDownListener {
            override fun onStart() {
                showLoading()
            }

            override fun onDownloadSuccess(logoFile: File) {
                hideLoading()
                val logoEvent = LogoEvent()
                // The caller's logoFrom extra is sent back as the operation, together with the
                // downloaded file's absolute path.
                logoEvent.operation = intent.getStringExtra("logoFrom")
                logoEvent.imageUri = logoFile.absolutePath
                EventBus.getDefault().post(logoEvent)
                finish()
            }

            override fun onError() {
                hideLoading()
                Toaster.showShort(getString(R.string.template_download_error))
            }
        }).download(imageUrl)
    }

    /**
     * 隐藏加载动画
     */
    private fun hideLoading() {
        // Skips dismissing when the dialog is not showing.
        if (!mKCircleProgressDialog.isShow) {
            return
        }
        mKCircleProgressDialog.dismiss()
    }

    /**
     * 显示加载动画
     */
    private fun showLoading() {
        // Skips showing again when the dialog is already visible, so repeated onStart calls do not
        // stack dialogs.
        if (mKCircleProgressDialog.isShow) {
            return
        }
        mKCircleProgressDialog.showLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after the superclass teardown; the helper is null if loadData never ran.
        logoDownloadHelper?.onDestroy()
    }
}
