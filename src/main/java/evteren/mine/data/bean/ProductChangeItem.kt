package evteren.mine.data.bean

/**
 * One editable field of a product: id is the column name, key its label, value the text typed.
 */
class ProductChangeItem {
    var id: String = ""
    var key: String = ""
    var value: String = ""
    var remark: String? = null
}
