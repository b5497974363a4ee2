/*
 * Lists the user's goods with checkboxes and turns the selected ones into a batch print job on the
 * local variable template. The adapter's check callback and a search text watcher feed the view
 * model, while initView loads the goods and startObserve refreshes the list and asks whether a
 * local variable template exists. On print, the first selected product's JSON fields fill the
 * template's draw objects, and each selected product adds one value per variable to batchInfo.
 * After a font check, a sticky TemplateEvent is posted and the app routes to the editor.
 */
package evteren.mine.ui.product.print

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.lee.editorpanel.TagAttribute
import com.allavio.base.data.bean.TemplateProduct
import com.allavio.base.ui.widget.NotifyDialog
import com.allavio.base.utils.StringUtils
import com.allavio.provider.data.template.DrawObject
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.TemplateEvent
import com.allavio.provider.data.database.DbFont
import com.allavio.template.utils.FontDownloadUtils
import hprt.com.evteren.BR
import hprt.com.evteren.R
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/UserModule/ProductPrintActivity")
class ProductPrintActivity : BaseActivity() {
    private lateinit var textWatcher: TextWatcher

    private val viewModel: ProductPrintViewModel by viewModel()

    private lateinit var printAdapter: ProductPrintAdapter

    override fun initViewModel() {
        // getDataBindingConfig reads printAdapter and textWatcher, so both lateinit fields must be
        // assigned here before it runs, or access throws.
        printAdapter = ProductPrintAdapter(this)
        printAdapter.setOnCheckListener(object : ProductPrintAdapter.CheckListener {
            override fun change() {
                // Selection state is recomputed before the list is told to redraw.
                viewModel.checkSelect()
                viewModel.refresh.postValue(true)
            }
        })
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit re-queries the goods with the whole current text; a null Editable
                // becomes the string "null" through toString().
                viewModel.getUserGoods(s.toString(), 0, 100000)
            }

        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_product_print, BR.vm, viewModel)
                .addBindingParam(BR.adapter, printAdapter)
                .addBindingParam(BR.click, ProductPrintClick())
                .addBindingParam(BR.textWatcher, textWatcher)
    }


    override fun initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.BaseColorWhite)
                .statusBarDarkFont(true)
                .init()
        // Initial load uses an empty query.
        viewModel.getUserGoods("", 0, 0)
    }

    override fun startObserve() {
        // Any new product list, including one delivered on subscription, triggers a redraw.
        viewModel.products.observeSticky(this) {
            viewModel.refresh.postValue(true)
        }

        // print() later branches on the haveLocalVariableTemplate result this call produces.
        viewModel.haveLocalVariableTemplate()
    }


    fun toEditActivity(
        prtLabel: PrtLabel,
        batchInfo: Map<String, List<String>>,
        size: Int
    ) {
        val tagAttribute = TagAttribute()
        val fileInfo = prtLabel.fileInfo
        tagAttribute.name = fileInfo.labelName
        // A null width or height throws here, so fileInfo must carry both.
        tagAttribute.width = fileInfo.width!!.toFloat()
        tagAttribute.height = fileInfo.height!!.toFloat()
        tagAttribute.paperType = 3
        tagAttribute.printDirection = 1

        tagAttribute.isShowBackground = "yes" == fileInfo.printBackground

        // Missing or non-numeric values fall back to defaults, for example a columnCount of "abc"
        // gives 1 and a bad columnPadding gives 2.
        tagAttribute.shapeType = fileInfo.shapeType?.toIntOrNull() ?: 1
        tagAttribute.columnCount = fileInfo.columnCount?.toIntOrNull() ?: 1
        tagAttribute.columnPadding = fileInfo.columnPadding?.toIntOrNull() ?: 2
        tagAttribute.canvasList = StringUtils.getListByStringWithComma(fileInfo.canvasUrl)
        val backgroundType = fileInfo.backgroundType
        // An empty backgroundType leaves imageType unchanged, while a non-numeric one such as "x"
        // sets it to 0.
        if (!TextUtils.isEmpty(backgroundType)) {
            try {
                tagAttribute.imageType = backgroundType?.toIntOrNull() ?: 0
            } catch (e: NumberFormatException) {
            }
        }
        val templateEvent = TemplateEvent()
        templateEvent.origin = 10
        templateEvent.from = 1
        templateEvent.tagAttribute = tagAttribute
        templateEvent.background = fileInfo.background
        templateEvent.prtLabel = prtLabel
        // Only multi-product jobs carry batchInfo; a single product relies on the data already
        // written into the draw objects, though batchCount is still set.
        if (size > 1) {
            templateEvent.batchInfo = batchInfo
        } else {
            templateEvent.batchInfo = null
        }
        templateEvent.batchCount = size
        templateEvent.tDataType = "3"
        // Posting sticky keeps the event retained by EventBus, so a subscriber that registers
        // after navigation still receives it.
        EventBus.getDefault().postSticky(templateEvent)
        ARouter.getInstance().build("/EditModule/editView").navigation()
    }

    inner class ProductPrintClick {
        fun selectAll() {
            // Toggles against the current flag, so if everything is selected, every item is
            // cleared and the flag becomes false; both LiveData values must be non-null.
            val allSelected = viewModel.selectAll.value!!
            val products = viewModel.products.value!!
            for (item in products) {
                item.select = !allSelected
            }
            viewModel.selectAll.postValue(!allSelected)
            viewModel.refresh.postValue(true)
            viewModel.checkSelect()
        }

        fun print() {
            if (viewModel.haveLocalVariableTemplate.value == true) {
                val localTemplate = viewModel.localVariableTemplate
                // Without a loaded template the click does nothing.
                localTemplate ?: return
                val variableList: MutableList<DrawObject> =
                    localTemplate.objectList.drawObjects
                val products = viewModel.products.value
                val selectData: MutableList<TemplateProduct> = mutableListOf<TemplateProduct>()
                products!!.map {
                    if (it.select) {
                        selectData.add(it)
                    }
                }
                //用第一个选中的商品填充变量数据
                val jsonobject = JSONObject(GsonUtils.toJson(selectData[0]))
                // Only draw objects whose name is a key in the product JSON are filled; an empty
                // or "null" value becomes a single space.
                variableList.map {
                    val variable = it
                    if (jsonobject.has(variable.name)) {
                        var string = jsonobject.optString(variable.name, " ")
                        if (TextUtils.isEmpty(string) || string == "null") {
                            string = " "
                        }
                        variable.data = string
                    }
                }
                var batchInfo: MutableMap<String, MutableList<String>> = hashMapOf()

                // Maps each variable name to its values in selection order. For example, two
                // products with price "5" and "" give price → ["5", " "]; products lacking the key
                // are skipped, so a list can be shorter than selectData.
                variableList.forEach { variable ->
                    val list = arrayListOf<String>()
                    selectData.forEach { data ->
                        val dataJson = JSONObject(GsonUtils.toJson(data))
                        val variableName = variable.name
                        if (dataJson.has(variableName)) {
                            val value = dataJson.optString(variableName, " ")
                            if (TextUtils.isEmpty(value) || value == "null") {
                                list.add(" ")
                            } else {
                                list.add(value)
                            }
                        }
                    }
                    // Variables without a name get no batch entry.
                    if (!variable.name.isNullOrEmpty()) {
                        batchInfo[variable.name!!] = list
                    }
                }
                // Confirming and cancelling the font dialog both continue to the editor, so
                // missing fonts never block printing.
                FontDownloadUtils.checkFontDownloadDialog(
                    this@ProductPrintActivity,
                    localTemplate.objectList.drawObjects,
                    object : FontDownloadUtils.FontDialogCallback {
                        override fun sure(fontLostList: List<DbFont>) = next()

                        override fun cancel() = next()

                        fun next() {
                            toEditActivity(localTemplate, batchInfo, selectData.size)
                        }
                    },
                    false
                )
            } else {
                // Without a local variable template, the user only gets a notice dialog.
                NotifyDialog(this@ProductPrintActivity)
                    .setContent("\u60a8\u8fd8\u672a\u6dfb\u52a0\u672c\u5730\u6a21\u677f,\u8bf7\u5148\u6dfb\u52a0\u672c\u5730\u6a21\u677f")
                    .showDialog()
            }

        }
    }
}
