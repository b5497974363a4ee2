package com.allavio.provider.data.template

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.thoughtworks.xstream.annotations.XStreamAlias
import com.thoughtworks.xstream.annotations.XStreamAsAttribute
import kotlinx.parcelize.Parcelize

/**
 * 属性值
 */
@Parcelize
@XStreamAlias("value")
data class Value(

    /**
     * 属性值类型
     */
    @JvmField
    @SerializedName("Type")
    @XStreamAlias("Type")
    @XStreamAsAttribute
    var type: String? = null,

    /**
     * 第一个值
     */
    @SerializedName("FirstValue")
    @XStreamAlias("FirstValue")
    @XStreamAsAttribute
    var firstValue: String? = null,

    /**
     * 数据库链接
     */
    @SerializedName("ConnectionStr")
    @XStreamAlias("ConnectionStr")
    @XStreamAsAttribute
    var connectionStr: String? = null,

    /**
     * 数据表名称
     */
    @SerializedName("TableName")
    @XStreamAlias("TableName")
    @XStreamAsAttribute
    var tableName: String? = null,

    /**
     * excel名称
     */
    @SerializedName("ExcelName")
    @XStreamAlias("ExcelName")
    @XStreamAsAttribute
    var excelName: String? = null,

    /**
     * 字段列名
     */
    @SerializedName("ColumnName")
    @XStreamAlias("ColumnName")
    @XStreamAsAttribute
    var columnName: String? = null,

    /**
     * 添加的值
     */
    @SerializedName("AddedValue")
    @XStreamAlias("AddedValue")
    @XStreamAsAttribute
    var addedValue: String? = null,

    /**
     * 数量
     */
    @SerializedName("Quantity")
    @XStreamAlias("Quantity")
    @XStreamAsAttribute
    var quantity: String? = null,

    /**
     * 唯一标识
     */
    @SerializedName("ID")
    @XStreamAlias("ID")
    @XStreamAsAttribute
    var id: String? = null,

    /**
     * excel 数据来源
     */
    @SerializedName("excelFileData")
    @XStreamAlias("excelFileData")
    @XStreamAsAttribute
    var excelFileData: String? = null,

    /**
     * 字段名称
     */
    @SerializedName("FieldName")
    @XStreamAlias("FieldName")
    @XStreamAsAttribute
    var fieldName: String? = null,

    /**
     * 字段的Key
     */
    @SerializedName("FieldKey")
    @XStreamAlias("FieldKey")
    @XStreamAsAttribute
    var fieldKey: String? = null,

    @SerializedName("DisplayField")
    @XStreamAlias("DisplayField")
    @XStreamAsAttribute
    var displayField: String? = null,

    @SerializedName("DisplayColumn")
    @XStreamAlias("DisplayColumn")
    @XStreamAsAttribute
    var showColumnName: String? = null, //显示列名

    @SerializedName("PrintFirstLine")
    @XStreamAlias("PrintFirstLine")
    @XStreamAsAttribute
    var printFirstLine: String? = null,

    @SerializedName("ColumnIndex")
    @XStreamAlias("ColumnIndex")
    @XStreamAsAttribute
    var columnIndex: String? = null
) : Parcelable
