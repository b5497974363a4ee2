/*
 * Shows the signed-in user's saved product records for the current label template, with search,
 * multi-select delete, printing, and three ways to add records: Excel import, barcode scan, or
 * manual entry. initViewModel builds the shared ProductInfoState, the listeners and the adapter
 * before getDataBindingConfig reads them. startObserve then loads the list and wires LiveData
 * observers, and the activity-result launchers open routed screens whose results reload the list
 * or feed the scan view model. Scrolling the app bar switches between an expanded browse mode and
 * a collapsed management mode. The two modes share the one ProductInfoState object, the adapter's
 * checkbox flag and addPos.
 */
package evteren.mine.ui.product

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.util.ViewFindUtils
import com.evbelor.lib.mvvm.widget.StatusAction
import com.evbelor.lib.mvvm.widget.StatusLayout
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.lxj.xpopup.XPopup
import com.allavio.base.data.bean.TemplateProduct
import com.allavio.base.data.bean.TemplateVariable
import com.allavio.base.ui.widget.ClearEditText
import com.allavio.base.ui.widget.KHeaderBar
import com.allavio.base.utils.VerificationUtils
import com.allavio.edit.ui.dialog.EditOperationItem
import com.allavio.edit.ui.dialog.EditOperationPopup
import com.allavio.provider.common.App
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.TemplateDownloadHelper
import com.allavio.provider.utils.TemplateInfoPrefs
import evteren.mine.utils.LinkClickSpan
import evteren.ui.activity.scan.code.ScanCodeViewModel
import hprt.com.evteren.BR
import hprt.com.evteren.R
import hprt.com.evteren.databinding.ActivityProductInfoBinding
import java.io.File
import kotlin.math.abs
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The route path registers this screen with ARouter, so other modules open it by path rather than
 * by class.
 */
@Route(path = "/UserModule/NativeProductInfoActivity")
class ProductInfoActivity : BaseActivity(), StatusAction {

    /**
     * StatusAction uses this layout for loading, empty and complete states; the cast holds because
     * the binding comes from R.layout.activity_product_info in getDataBindingConfig.
     */
    override fun getStatusLayout(): StatusLayout {
        val binding = binding as ActivityProductInfoBinding
        return binding.statusLayout
    }

    /**
     * Owns the list, the default template, the selection flags and ProductInfoState, all observed
     * in startObserve and bound to the layout as BR.vm.
     */
    private val productVM: ProductInfoViewModel by viewModel()
    /**
     * Receives scan results; its uiState observer turns a scanned value or product into input for
     * the add screen.
     */
    private val mScanCodeVM : ScanCodeViewModel by viewModel()
    /**
     * Assigned in initAdapter during initViewModel; getDataBindingConfig reads it, so
     * initViewModel must run first or the lateinit read throws.
     */
    private lateinit var adapter: ProductInfoAdapter
    internal val clickProxy: ProductClickProxy by lazy { ProductClickProxy() }
    /**
     * These five are assigned in initListener and read later by initView, startObserve and
     * getDataBindingConfig.
     */
    private lateinit var leftListener: () -> Unit
    private lateinit var rightListener: () -> Unit
    private lateinit var scrollListener: AppBarLayout.OnOffsetChangedListener
    private lateinit var textWatcher: TextWatcher
    private lateinit var editOnTouchListener: View.OnTouchListener
    private lateinit var templateDownloadHelper: TemplateDownloadHelper
    /**
     * Last add option chosen: -1 none yet, 0 Excel, 1 scan, 2 custom. It highlights the popup
     * entry and tells the add screen whether input came from a scan.
     */
    private var addPos = -1

    companion object {
        /**
         * Sent both as the launch input and as the "changeTemplateKey" extra of the template
         * screen.
         */
        const val UPDATE_TEMPLATE = 2
        /**
         * Launch input for launcherScan; createIntent ignores the value.
         */
        private const val ADD_DATA = 1
        /**
         * Result code from the add screen that triggers a reload; any other code leaves the list
         * as it is.
         */
        private const val ADD_DATA_RESULT_CODE = 100
    }

    /**
     * The same state instance is passed to initListener, whose scroll listener later mutates it in
     * place and posts it again.
     */
    override fun initViewModel() {
        val state = ProductInfoState()
        state.titleText = getString(R.string.mine_user_product_info)
        state.rightText = getString(R.string.base_preview)
        state.backImage =
            AppCompatResources.getDrawable(baseContext, R.drawable.base_selector_back_pressed)
        state.defaultText = getDefaultTip()
        // postValue delivers on the main thread later, so observers see this state after this
        // method returns.
        productVM.state.postValue(state)
        templateDownloadHelper = TemplateDownloadHelper()
        // initListener must run before getDataBindingConfig, which binds textWatcher. The scroll
        // listener only reads adapter when it fires, so initAdapter can follow.
        initListener(state)
        initAdapter()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout gets four variables: the view model, the click proxy, the list adapter and
        // the search watcher.
        return DataBindingConfig(R.layout.activity_product_info, BR.vm, productVM)
            .addBindingParam(BR.click, clickProxy)
            .addBindingParam(BR.adapter, adapter)
            .addBindingParam(BR.textWatcher, textWatcher)
    }


    override fun startObserve() {
        //获取默认模板
        productVM.getDefaultTemplate()
        showLoading()
        // Initial load with an empty keyword, the same call reloadUserGoods makes when the search
        // box is empty.
        productVM.getUserGoods("", 0, 0)
        // A delete or save reloads the list, keeping any keyword shown in the search box.
        productVM.deleteSuccess.observeSticky(this) {
            if (it) reloadUserGoods()
        }

        productVM.save.observeSticky(this) {
            if (it) reloadUserGoods()
        }

        // Set by excelLauncher or by an import path in the launching intent; addData imports that
        // file, and a null value is skipped.
        productVM.filePath.observeSticky(this) {
            it?.let { productVM.addData(it) }
        }

        productVM.template.observeSticky(this) { variableData ->
            if (variableData != null) {
                // The download only starts when no variable template name is cached. A successful
                // download caches the name, so later template updates skip it.
                val cacheTemplateName = TemplateInfoPrefs.readVariableTemplateName()
                if (cacheTemplateName!!.isEmpty()) {
                    downloadToEditTemplate(variableData)
                }
            }
        }

        // Only states that carry an error message produce a tip; other updates are ignored here.
        productVM.uiState.observeSticky(this) {
            if (it != null && it.errMsg != null) {
                ActivityUtils.showTip(this, it.errMsg!!)
            }

        }

        // An empty list shows the status layout with an empty-state image and a tip whose "add
        // data" phrase opens the add-type chooser. A non-empty list hides the status layout and
        // shows the RecyclerView.
        productVM.products.observeSticky(this) {
            val bind = this.binding as ActivityProductInfoBinding
            if (it.isEmpty()) {
                val addDataString = getString(R.string.base_add_data_right_now)
                val defaultTip = getDefaultTip()
                // The clickable span covers only the add-data phrase inside the tip. For example,
                // if the tip were "No data,Add now", the phrase would start at 8 and the span
                // would run from 8 to 15.
                val spannable = SpannableString(defaultTip)
                val blue = ContextCompat.getColor(this, R.color.BaseColorNew)
                val white = ContextCompat.getColor(this, R.color.BaseBackgroundColor)
                // clickable "add data" part of the empty tip
                val span = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        clickProxy.addData()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = blue
                        ds.bgColor = white
                        ds.isUnderlineText = false
                    }
                }
                spannable.setSpan(
                    span,
                    defaultTip.indexOf(addDataString),
                    defaultTip.indexOf(addDataString) + addDataString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                showLayout(
                    AppCompatResources.getDrawable(this, R.drawable.base_bg_empty),
                    spannable,
                    resources.getDimensionPixelSize(R.dimen.normal_420dp),
                    resources.getDimensionPixelSize(R.dimen.normal_240dp),
                    null
                )
                // The empty view and the list occupy the same area, so the list is hidden while
                // the tip is shown.
                bind.recyclerView.visibility = View.GONE
            } else {
                showComplete()
                bind.recyclerView.visibility = View.VISIBLE
            }
        }

        //处理扫码结果
        mScanCodeVM.uiState.observeSticky(this) {
            // A scan that parses as a JSON object is passed through unchanged. Otherwise, an
            // all-digit value such as 12345 becomes {code:12345}, and anything else, such as abc,
            // becomes {name:abc}.
            var variableByScan = ""
            if (it.scanResult != null) {
                variableByScan = try {
                    JSONObject(it.scanResult!!)
                    it.scanResult!!
                } catch (e: Exception) {
                    if (isNumber(it.scanResult!!)) {
                        "{code:${it.scanResult}}"
                    } else {
                        "{name:${it.scanResult}}"
                    }
                }
            }

            // A product found by the scan replaces the raw text, because it is serialized last.
            if (it.templateProduct != null) {
                variableByScan = GsonUtils.toJson(it.templateProduct)
            }
            // The JSON becomes the add screen's "template_data_item_json" extra through
            // launcher.createIntent.
            if(variableByScan.isNotEmpty()) launcher.launch(variableByScan)
        }

        val appBarLayout =
            ViewFindUtils.find<AppBarLayout>(
                window.decorView, R.id.appBarLayout
            )
        // Drives the switch between expanded and collapsed modes; see scrollListener in
        // initListener.
        appBarLayout.addOnOffsetChangedListener(scrollListener)
    }

    //处理next流程扫码结果
    private val launcherScan: ActivityResultLauncher<Int> =
        registerForActivityResult(
            object : ActivityResultContract<Int, String>() {
                // LogisticsCenter.completion resolves the route to its activity class, so the
                // screen can be started through the result API instead of ARouter navigation. The
                // flag extra tells the scanner where the request came from.
                override fun createIntent(context: Context, input: Int): Intent {
                    val postcard =
                        ARouter.getInstance().build("/ScanModule/scanContentView")
                    LogisticsCenter.completion(postcard)
                    val destination = postcard.destination
                    val intent = Intent(this@ProductInfoActivity, destination)
                    intent.putExtra("flag_scan_key","flag_scan_from_product_info")
                    return intent
                }

                override fun parseResult(resultCode: Int, intent: Intent?): String {
                    // A missing "result" extra gives "", which the callback skips, so a cancelled
                    // scan does nothing.
                    return intent?.getStringExtra("result") ?: ""
                }
            },
        ) { result: String ->
            if (result.isNotEmpty()){
                // The code is passed to the scan view model, whose uiState observer in
                // startObserve opens the add screen when a result is set.
                mScanCodeVM.printByCode(result,false)
            }
        }

    //添加数据
    private val launcher: ActivityResultLauncher<String> =
        registerForActivityResult(
            object : ActivityResultContract<String, String>() {
                // The add screen receives the current template id and the input JSON, which is
                // empty for manual entry. The by-scan flag is sent only after an add type has been
                // picked.
                override fun createIntent(context: Context, input: String): Intent {
                    val postcard =
                        ARouter.getInstance().build("/UserModule/ProductAddActivity")
                    LogisticsCenter.completion(postcard)
                    val destination = postcard.destination
                    val intent = Intent(this@ProductInfoActivity, destination)
                    intent.putExtra("template_data_item_id", productVM.template.value?.templateId)
                    if (addPos != -1){
                        // True only when the last chosen add type was scan (addPos 1).
                        intent.putExtra("template_data_by_scan",addPos==1)
                    }
                    intent.putExtra("template_data_item_json", input)
                    return intent
                }

                override fun parseResult(resultCode: Int, intent: Intent?): String {
                    // The add screen can ask for another scan through the "continue" extra. That
                    // starts the scanner again at once, so the user can chain scan, add and scan
                    // without returning here.
                    if (intent != null && intent.getBooleanExtra("continue",false)) {
                        launcherScan.launch(1)
                    }
                    // The result code is returned as text; the callback compares it with
                    // ADD_DATA_RESULT_CODE as text too.
                    return resultCode.toString()
                }
            },
        ) { result: String ->
            if (result == ADD_DATA_RESULT_CODE.toString()) {
                reloadUserGoods()
            }
        }

    //编辑模板数据
    private val launcherUpdate: ActivityResultLauncher<TemplateProduct> =
        registerForActivityResult(
            object : ActivityResultContract<TemplateProduct, Int>() {
                // Opens the edit screen with the template id and the tapped item serialized to
                // JSON.
                override fun createIntent(
                    context: Context,
                    input: TemplateProduct
                ): Intent {
                    val postcard = ARouter.getInstance()
                        .build("/UserModule/ProductChangeDataActivity")
                    LogisticsCenter.completion(postcard)
                    val destination = postcard.destination
                    val intent = Intent(this@ProductInfoActivity, destination)
                    intent.putExtra(
                        "template_data_item_id",
                        productVM.template.value?.templateId
                    )
                    intent.putExtra("template_data_item_json", GsonUtils.toJson(input))
                    return intent
                }

                // Only result codes 2023 and 2024 reload the list; cancelling or any other code
                // leaves it unchanged.
                override fun parseResult(resultCode: Int, intent: Intent?): Int {
                    return resultCode
                }
            },
        ) { result: Int ->
            if (result == 2023 || result == 2024) {
                reloadUserGoods()
            }
        }


    private val excelLauncher: ActivityResultLauncher<Int> =
        registerForActivityResult(
            object : ActivityResultContract<Int, String>() {
                // The input value is ignored; the import screen is opened with no extras.
                override fun createIntent(context: Context, input: Int): Intent {
                    val postcard =
                        ARouter.getInstance().build("/UserModule/ProductExcelImportActivity")
                    LogisticsCenter.completion(postcard)
                    val destination = postcard.destination
                    return Intent(this@ProductInfoActivity, destination)
                }

                // A missing path gives "", which the callback skips; a non-empty path goes through
                // the filePath observer to addData.
                override fun parseResult(resultCode: Int, intent: Intent?): String {
                    return intent?.getStringExtra("filePath") ?: ""
                }
            },
        ) { result: String ->
            if (result.isNotEmpty()) {
                productVM.filePath.postValue(result)
            }
        }

    //切换模板
    private val launcherChangeTemplate: ActivityResultLauncher<Int> =
        registerForActivityResult(
            object : ActivityResultContract<Int, String>() {
                // PDA devices, and builds where productLimitShow is true, use the native template
                // picker; all others use the other picker route.
                override fun createIntent(context: Context, input: Int): Intent {
                    val postcard = if (App.isPda() || App.productLimitShow()) {
                        ARouter.getInstance()
                            .build("/UserModule/NativeProductTemplateActivity")
                    } else {
                        ARouter.getInstance()
                            .build("/UserModule/ProductTemplateActivity")
                    }
                    LogisticsCenter.completion(postcard)
                    val destination = postcard.destination
                    return Intent(this@ProductInfoActivity, destination).putExtra(
                        "changeTemplateKey", UPDATE_TEMPLATE
                    )
                }

                // The result is ignored. The callback refetches the default template after any
                // return, including a cancel, which can then trigger the download check in the
                // template observer.
                override fun parseResult(resultCode: Int, intent: Intent?): String {
                    return resultCode.toString()
                }
            }
        ) { result: String ->
            productVM.getDefaultTemplate()
        }

    /**
     * Bound as BR.click, so its methods are invoked from layout click bindings.
     */
    inner class ProductClickProxy {
        fun changeProductsTemplates() {
            launcherChangeTemplate.launch(UPDATE_TEMPLATE)
        }

        /**
         * Each option calls selectAddType with index 0, 1 or 2, matching the addPos values. The
         * option chosen last is drawn as selected.
         */
        fun addProductsData(view: View) {
            val items = ArrayList<EditOperationItem>().apply {
                val excelImport =
                    EditOperationItem(
                        resources.getString(R.string.base_import_excel)
                    ) {
                        selectAddType(0)
                    }
                excelImport.isSelect = (addPos == 0)
                add(excelImport)

                val scanImport =
                    EditOperationItem(
                        resources.getString(R.string.base_import_scan_code)
                    ) {
                        selectAddType(1)
                    }
                scanImport.isSelect = (addPos == 1)
                add(scanImport)

                val addCustom =
                    EditOperationItem(
                        resources.getString(R.string.base_import_add_custom)
                    ) {
                        selectAddType(2)
                    }
                addCustom.isSelect = (addPos == 2)
                add(addCustom)
            }

            EditOperationPopup(this@ProductInfoActivity, items)
                .showPopupWindow(view)
        }


        /**
         * Posts false to changeState, the same value the search box's touch listener posts in
         * expanded mode.
         */
        fun showProducts() {
            productVM.changeState.postValue(false)
        }


        /**
         * The same button prints in expanded mode and deletes the selected records in collapsed
         * mode. A state not yet delivered counts as collapsed and deletes.
         */
        fun print() {
            val state = productVM.state.value
            if (state != null && state.expanded) {
                ARouter.getInstance().build("/UserModule/ProductPrintActivity")
                    .navigation()
            } else {
                productVM.deleteData()
            }
        }

        /**
         * The bottom-list positions 0 to 2 map to the same add types as the popup in
         * addProductsData.
         */
        fun addData() {
            XPopup.Builder(this@ProductInfoActivity)
                .isViewMode(true)
                .asBottomList(
                    getString(R.string.base_add_data), arrayOf(
                        getString(R.string.base_import_excel),
                        getString(R.string.base_import_scan_code),
                        getString(R.string.base_import_add_custom)
                    ), null, -1
                ) { position: Int, _: String? ->
                    selectAddType(position)
                }
                .show()
        }

        /**
         * Toggles the button, then sets every item to the new selection. The list is reposted with
         * a refresh request, and the select flag is updated to match.
         */
        fun selectAll(view: View) {
            view.isSelected = !view.isSelected
            val data = productVM.products.value
            data?.forEach {
                it.select = view.isSelected
            }
            productVM.products.postValue(data)
            productVM.refresh.postValue(true)
            productVM.select.postValue(view.isSelected)
        }
    }

    /**
     * addPos must be set before launching, because launcher.createIntent reads it to fill the
     * by-scan flag.
     */
    fun selectAddType(position: Int) {
        addPos = position
        when (position) {
            0 -> {
                excelLauncher.launch(0)
            }

            1 -> {
                launcherScan.launch(ADD_DATA)
                // Dropping the pending import path keeps onResume from importing a file from the
                // launching intent after a scan or manual add. Position 0 keeps it.
                intent.removeExtra("key_import_excel_file_path")
            }

            2 -> {
                launcher.launch("")
                intent.removeExtra("key_import_excel_file_path")
            }
        }
    }

    /**
     * Tapping a row opens the edit screen. Each checkbox change recomputes the select flag: true
     * as soon as one item is selected, false if none are, and nothing is posted when the list is
     * null.
     */
    private fun initAdapter() {
        adapter = ProductInfoAdapter(this)
        adapter.setOnItemClickListener { _, productInfo, _ ->
            launcherUpdate.launch(productInfo!!)
        }
        adapter.setOnCheckListener(object : ProductInfoAdapter.CheckListener {
            override fun change() {
                val info = productVM.products.value
                if (info != null) {
                    for (i in info) {
                        if (i.select) {
                            productVM.select.postValue(true)
                            return
                        }
                    }
                    productVM.select.postValue(false)
                }
            }
        })
    }

    /**
     * The two drawables and three titles are captured once and swapped by the scroll listener as
     * the mode changes.
     */
    private fun initListener(state: ProductInfoState) {
        val backImageExpand =
            AppCompatResources.getDrawable(this, R.drawable.base_selector_back_pressed)
        val backImageClose =
            AppCompatResources.getDrawable(this, R.drawable.base_translant_close)

        // In collapsed mode the back button posts changeState true instead of leaving; only in
        // expanded mode does it go back.
        leftListener = {
            if (!state.expanded) {
                productVM.changeState.postValue(true)
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        rightListener = {
            ARouter.getInstance()
                .build("/UserModule/ProductInfoPreviewActivity")
                .navigation()
        }

        val titleExpand = getString(R.string.mine_user_product_info)
        val rightExpand = getString(R.string.base_preview)
        val titleClose = getString(R.string.base_database_info_manager)
        // Captured by the listener below, so repeated callbacks with an unchanged offset do no
        // work.
        var lastOffset = 0

        scrollListener =
            OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
                if (lastOffset != verticalOffset) {
                    Log.d(
                        "scroll",
                        "verticalOffset->${verticalOffset} totalScrollRange->${appBarLayout.totalScrollRange}"
                    )
                    lastOffset = verticalOffset
                    //展开
                    if (verticalOffset == 0) {
                        state.titleText = titleExpand
                        state.rightText = rightExpand
                        state.backImage = backImageExpand
                        state.expanded = true
                        adapter.setShow(false)
                        productVM.refresh.postValue(true)
                        productVM.state.postValue(state)
                    } else {
                        //关闭
                        if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                            state.titleText = titleClose
                            state.rightText = ""
                            state.backImage = backImageClose
                            state.expanded = false
                            if (!adapter.isShowBox()) {
                                adapter.setShow(true)
                                productVM.refresh.postValue(true)
                                productVM.state.postValue(state)
                            }
                        }
                    }

                    val background =
                        ViewFindUtils.find<View>(
                            window.decorView, R.id.background
                        )
                    if (background != null) {
                        val params = background.layoutParams
                        // The offset is negative while collapsing, so the backdrop grows as the
                        // bar shrinks. For example, with a base height of 1000 and an offset of
                        // -200, the height becomes 1200.
                        params.height = nestedScrollViewHeight - verticalOffset
                        background.requestLayout()
                    }
                    val statusLayout =
                        ViewFindUtils.find<StatusLayout>(window.decorView, R.id.statusLayout)
                    if (statusLayout != null) {
                        val params = statusLayout.layoutParams
                        // The status layout uses the same growing height, less the normal_222dp
                        // dimension.
                        params.height =
                            nestedScrollViewHeight - verticalOffset - resources.getDimensionPixelSize(
                                R.dimen.normal_222dp
                            )
                        statusLayout.requestLayout()
                    }
                }
            }

        // Touching the search box in expanded mode posts changeState false. Returning false lets
        // the EditText still handle the touch for focus and its clear button.
        editOnTouchListener = OnTouchListener { _: View?, event: MotionEvent ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                val currentState = productVM.state.value
                if (currentState != null && currentState.expanded) {
                    productVM.changeState.postValue(false)
                }
            }
            false
        }

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // Each edit queries again with the whole text. Clearing the box sends "" with 0 and
            // 100000, not the 0 and 0 used by reloadUserGoods.
            override fun afterTextChanged(s: Editable?) {
                productVM.getUserGoods(s.toString(), 0, 100000)
            }
        }
    }

    /**
     * Stays 0 until the post in initView runs, so height updates before first layout start from 0.
     */
    private var nestedScrollViewHeight = 0

    /**
     * The header bar's click handlers call the lambdas through wrappers, so the values set by
     * initListener are read at click time.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()

        val headerBar = ViewFindUtils.find<KHeaderBar>(
            window.decorView, R.id.KHeaderBar
        )
        headerBar.setOnBackListener { leftListener() }
        headerBar.setOnRightTextListener { rightListener() }

        val clearEditText =
            ViewFindUtils.find<ClearEditText>(
                window.decorView, R.id.clearEditText
            )
        clearEditText.setOnTouchListener(editOnTouchListener)
        val bind = binding as ActivityProductInfoBinding
        //动态计算出 nestedScrollView的高度
        bind.coordinatorLayout.post {
            val coordinatorLayoutHeight = bind.coordinatorLayout.height
            val appBarLayoutHeight = bind.appBarLayout.height
            nestedScrollViewHeight =
                coordinatorLayoutHeight - appBarLayoutHeight - resources.getDimensionPixelSize(R.dimen.normal_24dp)
            LogUtils.d(
                "coordinatorLayoutHeight->$coordinatorLayoutHeight appBarLayoutHeight->$appBarLayoutHeight nestedScrollViewHeight->$nestedScrollViewHeight"
            )
            bind.background.layoutParams.height = nestedScrollViewHeight
            bind.background.requestLayout()
        }
    }

    //下载到编辑界面
    private fun downloadToEditTemplate(templateProduct: TemplateVariable) {
        // Both URLs must pass isUrl, or only a toast is shown. The file and image are saved under
        // fixed names in template/variable/default. Only a successful download caches the template
        // name; an error leaves it empty so a later template update tries again.
        val templateName = templateProduct.templateName
        val fileUrl = templateProduct.fileUrl
        val imageUrl = templateProduct.imageUrl
        if (VerificationUtils.isUrl(fileUrl)
            && VerificationUtils.isUrl(imageUrl)
        ) {
            templateDownloadHelper.setOnDownListener(object :
                TemplateDownloadHelper.OnDownListener {
                override fun onStart() {}

                override fun onDownloadSuccess(
                    templateFile: File,
                ) {
                    TemplateInfoPrefs.saveVariableTemplateName(templateName)
                }

                override fun onError() {
                    Toaster.showShort(getString(R.string.base_download_fail))
                }
            })
                .setFileFolderPath("template/variable/default")
                .setImgFolderPath("template/variable/default")
                .download(
                    "default_variable_template",
                    "default_variable_template_img",
                    fileUrl,
                    imageUrl
                )
        } else {
            Toaster.showShort(R.string.base_url_invalid)
        }
    }

    /**
     * True only for a non-empty string of ASCII digits 0 to 9. A sign, decimal point, space or
     * other letter, as in -5, 1.5 or 12a, gives false.
     */
    private fun isNumber(text: String): Boolean {
        if (text.isEmpty())
            return false
        val len = text.length
        var i = 0
        while (i < len) {
            val c = text[i]
            if (c > '9' || c < '0') {
                return false
            }
            i++
        }
        return true
    }

    /**
     * Joins the two strings with a comma and styles the text from the add-data phrase to the end
     * as a link. The span's click does nothing; the empty-list observer adds its own clickable
     * span on a copy.
     */
    private fun getDefaultTip(): SpannableStringBuilder {
        val noData = getString(R.string.base_no_data)
        val addData = getString(R.string.base_add_data_right_now)
        val tip = "$noData,$addData"
        return SpannableStringBuilder().apply {
            append(tip)
            setSpan(
                LinkClickSpan("#3F80F5") {},
                tip.indexOf(addData),
                tip.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }


    override fun onResume() {
        super.onResume()
        // Reads the import path on resume. The extra is removed once posted, so the file is
        // imported only once.
        importExcelFileData()
    }

    /**
     * The path comes from the intent that started this screen; it is posted to filePath, whose
     * observer calls addData.
     */
    private fun importExcelFileData() {
        val filePath = intent.getStringExtra("key_import_excel_file_path")
        if (filePath != null) {
            productVM.filePath.postValue(filePath)
            intent.removeExtra("key_import_excel_file_path")
        }
    }

    /**
     * A missing search box counts as an empty keyword, which makes the same call as the initial
     * load.
     */
    private fun reloadUserGoods() {
        val keyword = ViewFindUtils.find<ClearEditText>(window.decorView, R.id.clearEditText)
            ?.text?.toString().orEmpty()
        if (keyword.isEmpty()) {
            productVM.getUserGoods("", 0, 0)
        } else {
            productVM.getUserGoods(keyword, 0, 100000)
        }
    }
}
