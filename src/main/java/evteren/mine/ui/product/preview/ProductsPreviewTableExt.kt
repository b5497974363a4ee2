/*
 * Binds a list of TemplateProduct into a SmartTable through a data-binding adapter named
 * addTableData, which the activity also calls directly. Ten columns read each product's properties
 * by the field names passed to Column, starting with a 1-based position written into every item.
 * The table config hides the sequence headers and title and stripes the rows, and then the new
 * TableData replaces whatever the table held.
 */
package evteren.mine.ui.product.preview

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bin.david.form.core.SmartTable
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat
import com.bin.david.form.data.table.TableData
import com.allavio.base.data.bean.TemplateProduct
import hprt.com.evteren.R

@BindingAdapter(value = ["addTableData"])
fun SmartTable<TemplateProduct>.addTableData(
    data: List<TemplateProduct>
) {
    // The second argument names the TemplateProduct field this column reads, so it must match a
    // field in that class.
    val columnNo = Column<TemplateProduct>(
        context.getString(R.string.base_serial_number),
        "pos"
    )
    val columnName = Column<TemplateProduct>(
        context.getString(R.string.base_text_name),
        "name"
    )
    val columnCode = Column<TemplateProduct>(
        context.getString(R.string.base_product_code),
        "code"
    )
    val columnFormat = Column<TemplateProduct>(
        context.getString(R.string.base_text_specifications),
        "specifications"
    )
    val columnFrom = Column<TemplateProduct>(
        context.getString(R.string.base_text_from),
        "from"
    )
    val columnPrice = Column<TemplateProduct>(
        context.getString(R.string.base_text_price),
        "price"
    )
    val columnTrade = Column<TemplateProduct>(
        context.getString(R.string.base_text_trade),
        "trade"
    )
    val columnArticleNo = Column<TemplateProduct>(
        context.getString(R.string.base_text_articleNo),
        "articleNo"
    )
    val columnUnit = Column<TemplateProduct>(
        context.getString(R.string.base_text_unit),
        "unit"
    )
    val columnBrand = Column<TemplateProduct>(
        context.getString(R.string.base_text_brand),
        "brand"
    )
    // Changes the caller's items in place: positions are 1-based and follow the list's current
    // order, so the third product gets pos 3, and they are rewritten on every call.
    data.forEachIndexed { index, templateProduct -> templateProduct.pos = index + 1 }
    val tableData = TableData<TemplateProduct>(
        "",
        data,
        columnNo,
        columnName,
        columnCode,
        columnFormat,
        columnFrom,
        columnPrice,
        columnTrade,
        columnArticleNo,
        columnUnit,
        columnBrand
    )
    config.apply {
        contentCellBackgroundFormat =
            object : BaseCellBackgroundFormat<CellInfo<*>>() {
                override fun getBackGroundColor(t: CellInfo<*>?): Int {
                    // The striping is the reverse of the activity's sheet view: even-indexed rows,
                    // including row 0, are white and odd rows get 0.
                    if (t!!.row % 2 == 0) {
                        return ContextCompat.getColor(
                            this@addTableData.context,
                            R.color.BaseColorWhite
                        )
                    }
                    return 0
                }
            }
        isShowXSequence = false
        isShowYSequence = false
        isShowTableTitle = false
        setColumnTitleVerticalPadding(40)
        setVerticalPadding(30)
        tableTitleStyle.setTextColor(R.color.BaseColorNewDefault)
    }
    // Assigning tableData swaps in the new data and drops the previous rows rather than appending
    // to them.
    this.tableData = tableData

}
