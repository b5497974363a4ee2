/*
 * Shows an editable form of product fields built from locally stored column definitions,
 * pre-filled from a template JSON passed in the intent, and submits the entered values to the view
 * model. initView reads the extras, turns a missing or empty JSON into "{}", and posts the columns
 * to state.columns. The columns observer turns each field into a ProductChangeItem and posts the
 * list. Both save buttons call saveTemplate, which turns the rows into a TemplateProduct for
 * state.addData. The save observer then either finishes with ADD_DATA_RESULT_CODE or clears the
 * form for the next entry; in scan mode it returns a "continue" flag instead of clearing.
 */
package evteren.mine.ui.product.add

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.view.KeyEvent
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.util.ViewFindUtils
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.allavio.base.data.bean.TemplateProduct
import com.allavio.base.ui.widget.KHeaderBar
import com.allavio.provider.data.bean.FieldItem
import com.allavio.provider.utils.ColumnsLocalUtils
import evteren.mine.data.bean.ProductChangeItem
import hprt.com.evteren.BR
import hprt.com.evteren.R
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 添加产品数据
 */
@Route(path = "/UserModule/ProductAddActivity")
class ProductAddActivity : BaseActivity() {

    companion object {
        /**
         * Result code sent back whenever a save has happened; in scan mode it carries a "continue"
         * extra.
         */
        const val ADD_DATA_RESULT_CODE = 100
    }

    private val state by viewModel<ProductDataViewModel>()
    private lateinit var adapter: ProductDataAdapter
    private lateinit var templateId: String
    /**
     * JSON object mapping field names to pre-filled values; it is read once per column update in
     * handleTemplateData.
     */
    private var templateJson: String? = null

    /**
     * The two "next" flags are set by ClickProxy, and the save observer reads them to decide
     * between clearing, finishing, or returning with "continue".
     */
    private var addNextData = false
    private var scanData = false
    private var scanNextData = false

    override fun getDataBindingConfig(): DataBindingConfig {
        adapter = ProductDataAdapter(this)
        // binding variable ids: 19 = view model, 1 = adapter, 2 = click proxy
        return DataBindingConfig(R.layout.activity_product_add_data, BR.vm, state)
            .addBindingParam(BR.adapter, adapter)
            .addBindingParam(BR.click, ClickProxy())
    }

    override fun initViewModel() {

    }

    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()
        ViewFindUtils.find<KHeaderBar>(window.decorView, R.id.KHeaderBar).setOnBackListener {
            // Reports a result only if a save succeeded, so the caller knows data changed even
            // when the user leaves through the back button.
            if (state.save.value == true) setResult(ADD_DATA_RESULT_CODE)
            finish()
        }
        // The extra is absent until a default template is set; it reads as "null" then, as on Android,
        // where getStringExtra is typed nullable.
        templateId = (intent.getStringExtra("template_data_item_id") as String?).toString()
        templateJson = intent.getStringExtra("template_data_item_json")
        scanData = intent.getBooleanExtra("template_data_by_scan", false)
        ViewFindUtils.find<TextView>(window.decorView, R.id.product_tv_save_and_next).setText(
            getString(
                if (scanData) {
                    R.string.user_product_save_and_scan
                } else {
                    R.string.user_product_save_and_new
                }
            )
        )
        // Defaulting to an empty object keeps the JSONObject parse in handleTemplateData from
        // throwing, and every field then starts blank.
        if (templateJson.isNullOrEmpty()) {
            templateJson = "{}"
        }
        getColumnsByJson()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (state.save.value == true) setResult(ADD_DATA_RESULT_CODE)
        return super.onKeyDown(keyCode, event)
    }

    override fun startObserve() {
        state.columns
            .observeSticky(this) { data ->
                handleTemplateData(data)
            }
        state.save.observeSticky(this) { isSaved ->
            if (isSaved) {
                // In scan mode the page always closes after a save, and the extra tells the caller
                // whether to scan again.
                if (scanData) {
                    setResult(ADD_DATA_RESULT_CODE, Intent().putExtra("continue", scanNextData))
                    finish()
                } else {
                    if (addNextData) {
                        clearData()
                    } else {
                        setResult(ADD_DATA_RESULT_CODE)
                        finish()
                    }
                }
            }
        }
    }

    private fun clearData() {
        // Requires the rows to be loaded already; the double-bang throws if state.list was never
        // set.
        val list = state.list.value!!
        list.forEach {
            it.value = ""
        }
        // Values are changed in place on the same item objects, so the adapter has to be told
        // explicitly to redraw.
        adapter.notifyDataSetChanged()
    }

    private fun getColumnsByJson() {
        val columns = ColumnsLocalUtils.getColumnsByJson(applicationContext)
        state.columns.postValue(columns.data)
    }

    /**
     * 更新模板数据到页面上
     */
    private fun handleTemplateData(fields: List<FieldItem>) {
        val list = arrayListOf<ProductChangeItem>()
        val obj = JSONObject(templateJson!!)
        fields.forEach {
            list.add(
                ProductChangeItem().apply {
                    id = it.name
                    key = it.comment
                    // The field name is the JSON key, so {"price":"3"} fills the row whose field
                    // name is "price" with "3", and a missing key gives "".
                    value = obj.optString(it.name, "")
                    remark = it.remark
                }
            )
        }
        state.list.postValue(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * 保存数据到模板
     */
    fun saveTemplate() {
        val list = state.list.value!!
        // Builds a JSON object keyed by each row's field id, then lets Gson map it onto
        // TemplateProduct.
        val obj = JSONObject()
        list.forEach {
            if (it.value.isEmpty()) {
                obj.put(it.value, "")
            } else {
                // A row with id "price" and value "3.5" adds "price":"3.5" to the object.
                obj.put(it.id, it.value)
            }
        }
        val json = obj.toString()
        val data = GsonUtils.fromJson<TemplateProduct>(json, TemplateProduct::class.java)
        state.addData(templateId, data)
    }

    inner class ClickProxy {

        /**
         * Save and close: after the save completes, the observer finishes the page.
         */
        fun add() {
            saveTemplate()
            addNextData = false
            if (scanData) {
                scanNextData = false
            }
        }

        /**
         * Save and continue: in scan mode the page returns asking for another scan; otherwise the
         * form is cleared for a new entry.
         */
        fun addNext() {
            saveTemplate()
            if (scanData) {
                scanNextData = true
            } else {
                addNextData = true
            }
        }

    }
}
