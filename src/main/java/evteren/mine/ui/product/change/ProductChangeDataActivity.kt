/*
 * Edit screen for one product record. The record arrives as a JSON string extra, the column
 * definitions come from local storage, and each column becomes one editable row. initView posts
 * the columns to the view model, and startObserve turns them into rows. Once a save reports true,
 * the screen returns UPDATE_DATA_RESULT_CODE and closes. The record JSON kept in templateJson is
 * parsed again on save, so fields that have no row survive unchanged.
 */
package evteren.mine.ui.product.change

import com.alibaba.android.arouter.facade.annotation.Route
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
import evteren.mine.ui.product.add.ProductDataAdapter
import evteren.mine.ui.product.add.ProductDataViewModel
import hprt.com.evteren.BR
import hprt.com.evteren.R
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 修改产品数据: the product's fields, filled from the record the list screen passes; saving
 * returns UPDATE_DATA_RESULT_CODE.
 */
@Route(path = "/UserModule/ProductChangeDataActivity")
class ProductChangeDataActivity : BaseActivity() {

    companion object {
        /** Result the product list takes as "a record changed". */
        const val UPDATE_DATA_RESULT_CODE = 2023
    }

    private val state by viewModel<ProductDataViewModel>()
    private lateinit var adapter: ProductDataAdapter
    /**
     * It starts as an empty object, so the JSONObject parsing in showFields and clickUpdate always
     * receives valid JSON, even before initView runs.
     */
    private var templateJson: String = "{}"

    override fun getDataBindingConfig(): DataBindingConfig {
        adapter = ProductDataAdapter(this)
        // binding variable ids: 19 = view model, 1 = adapter, 2 = click proxy
        return DataBindingConfig(R.layout.activity_product_change_data, BR.vm, state)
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
        ViewFindUtils.find<KHeaderBar>(window.decorView, R.id.KHeaderBar).setOnBackListener { finish() }
        // A missing or empty extra falls back to "{}". In that case no values are prefilled, and a
        // save sends only the row values.
        templateJson = intent.getStringExtra("template_data_item_json").takeUnless { it.isNullOrEmpty() } ?: "{}"
        state.columns.postValue(ColumnsLocalUtils.getColumnsByJson(applicationContext).data)
    }

    override fun startObserve() {
        // Sticky observation delivers the columns posted in initView, even when they were posted
        // before this observer was added.
        state.columns.observeSticky(this) { fields -> showFields(fields) }
        state.save.observeSticky(this) { saved ->
            if (saved) {
                // Only the result code is returned; no Intent data goes back to the caller.
                setResult(UPDATE_DATA_RESULT_CODE)
                finish()
            }
        }
    }

    /**
     * One row per column, with the record's value for that column.
     */
    private fun showFields(fields: List<FieldItem>) {
        val obj = JSONObject(templateJson)
        state.list.postValue(fields.map {
            ProductChangeItem().apply {
                // id holds the column name, which clickUpdate uses as the JSON key when it writes
                // the value back; key holds the label shown to the user.
                id = it.name
                key = it.comment
                // When the record has no entry under this column name, the row starts empty.
                value = obj.optString(it.name, "")
                remark = it.remark
            }
        }.toMutableList())
    }

    inner class ClickProxy {
        /**
         * Writes the rows over the record (keeping its id and other fields) and saves it.
         */
        fun clickUpdate() {
            val obj = JSONObject(templateJson)
            // Rows overwrite keys of the same name with their string values. For example,
            // {"id":"7","price":"3"} with a row price=5 becomes {"id":"7","price":"5"}. If there
            // is no row list, the record is sent unchanged.
            state.list.value?.forEach { obj.put(it.id, it.value) }
            // Gson maps the merged JSON onto TemplateProduct and by default drops keys that match
            // no field.
            state.updateData(GsonUtils.fromJson(obj.toString(), TemplateProduct::class.java))
        }
    }
}
