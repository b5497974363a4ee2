/*
 * PrinterBean holds one printer model's configuration, read by Gson from snake_case JSON keys. Its
 * derived properties are recomputed on every read from comma-separated string fields: printMode,
 * paperType, printerType, commandVersion, feats, printDensity and modelProtocolNames. Most of
 * these flags are plain substring tests, so a token also matches any longer token that contains
 * it. Parcelable is implemented by hand, so writeToParcel and CREATOR.createFromParcel must visit
 * the fields in exactly the same order. Both lists are written as a count followed by their
 * elements, and otherParams is also preceded by a presence marker.
 */
package com.allavio.print.data.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * Most String fields are declared non-null, and the derived properties below call contains and
 * split on them directly.
 */
data class PrinterBean(
    @SerializedName("app_code") val appCode: String,
    @SerializedName("create_time") val createTime: Int,
    @SerializedName("create_uid") val createUid: Int,
    val dpi: String,
    @SerializedName("is_check") val isCheck: Int,
    @SerializedName("is_compress") val isCompress: Int,
    @SerializedName("is_encipher") val isEncipher: Int,
    @SerializedName("is_printer_info") val isPrinterInfo: Int,
    @SerializedName("is_two_tone") val isTwoTone: Int,
    @SerializedName("is_v1") val isV1: Int,
    @SerializedName("label_learning") val labelLearning: Int,
    @SerializedName("loading_position") val loadingPosition: String,
    @SerializedName("print_density") val printDensity: String,
    @SerializedName("mall_link") val mallLink: String,
    @SerializedName("model_id") val modelId: Int,
    @SerializedName("model_name") val modelName: String,
    @SerializedName("bluetooth_name") val bluetoothName: String,    // 蓝牙广播名称
    @SerializedName("paper_length") val paperLength: Int,
    @SerializedName("paper_type") val paperType: String,
    @SerializedName("print_head_width") val printHeadWidth: String,
    @SerializedName("print_head_width_mm") val printHeadWidthMm: String,
    @SerializedName("print_mode") val printMode: String,
    @SerializedName("printer_preview") val printerPreview: String,
    @SerializedName("printer_type") val printerType: String,
    val remark: String,
    val sort: Int,
    @SerializedName("subcontract_size") val subcontractSize: Int,
    @SerializedName("tearing_mode") val tearingMode: Int,
    @SerializedName("update_time") val updateTime: String,
    @SerializedName("sn_rules") val snRules: String,
    @SerializedName("pre_detective_learning") val preDetectiveLearning: Int = 0,  //预判学习        0 默认
    @SerializedName("print_self_page") val printSelfPage: Int = 1,               //打印自检页       1 默认
    @SerializedName("restore_factory") val restoreFactory: Int = 1,              //恢复出厂设置   1 默认
    val feats: String,
    var params: List<Param>,
    @SerializedName("other_params") var otherParams: List<Param>? = null,           //高级设置
    @SerializedName("command_version") val commandVersion: String,
    @SerializedName("creation_dimension") val creationDimension: String,   //多维参数
    @SerializedName("refer_to_printer") val referToPrinter: String,
    @SerializedName("print_paper_width") val printPaperWidth: String? = null, //纸宽
    @SerializedName("model_protocol_names") val modelProtocolNames: String? = null,
) : Parcelable {
    val instruct: String
        get() = if (TextUtils.isEmpty(printMode)) {
            "—"
        } else {
            // Only the first listed mode is named, so "2,4" gives "TSPL". An empty printMode is
            // caught above and shows "—" rather than falling through to "Other".
            val modes = printMode.split(",")
            when (modes.first()) {
                "1" -> "CPCL"
                "2" -> "TSPL"
                "3" -> "ZPL"
                "4" -> "ESC"
                "5" -> "ESC_POLI"
                else -> "Other"
            }

        }

    // 1：CPCL 2：TSPL 3：ZPL 4：ESC 5：ESC POLI 0：其它。多个以 , 分割

    /**
     * 0：连续纸 1：标签纸 2：黑标纸 0,1：连续纸和带孔标签纸 0,2：连续纸和黑标纸 1,2：带孔标签纸和黑标纸 0,1,2：连续纸、带孔标签纸和黑标纸 多个以 , 分割
     */
    val showLabelPaper: Boolean
        get() = paperType.contains("1")
    // paperType is tested by digit, so "0,1" shows continuous and label paper but not black-mark
    // paper.
    val showContinuousPaper: Boolean
        get() = paperType.contains("0")
    val showBlackMarkPaper: Boolean
        get() = paperType.contains("2")

    val havePrintDensitySetting: Boolean
        get() {
            // A param whose commandValue is "203" makes density settable regardless of
            // printDensity.
            params.forEach {
                if (it.commandValue == "203") return true
            }
            // 未配置浓度时视为支持浓度设置
            return if (printDensity != "[]" && printDensity.isNotEmpty()) {
                // An explicit "[0]" or "0" disables density. Any other non-empty list, such as
                // "[1,2,3]", enables it, as do "" and "[]".
                printDensity != "[0]" && printDensity != "0"
            } else {
                true
            }
        }

    val densitys: List<String>
        get() {
            if (printDensity != "[]" && printDensity.isNotEmpty()) {
                // Brackets are removed only when both are present: "[1,2,3]" becomes "1,2,3" and
                // then ["1","2","3"]. Entries are not trimmed, so "[1, 2]" yields " 2".
                return if (printDensity.contains("[") && printDensity.contains("]")) {
                    printDensity.substring(1, printDensity.length - 1).split(",")
                } else {
                    printDensity.split(",")
                }
            }
            // This fallback is used when printDensity is empty or "[]", the same cases that
            // havePrintDensitySetting treats as supported.
            return listOf("1", "2", "3", "4", "0")
        }

    val showElectricQuantity: Boolean
        get() {
            // Any of the three conditions qualifies the printer, but the HiddenBattery feature
            // still hides the battery. The commandVersion test here is the same one isPoli uses.
            return if (printMode.contains("5") ||
                feats.contains("1B1273") || commandVersion.contains("3")
            ) !hideBattery else false
        }

    // Checks commandVersion for the digit "3". supportV1 below does the same for "1", so a version
    // string such as "1,3" sets both.
    val isPoli: Boolean
        get() {
            return commandVersion.contains("3")
        }
    val supportV1: Boolean
        get() {
            return commandVersion.contains("1")
        }

    val needModifySHEC: Boolean
        get() {
            return feats.contains("SHEC")
        }
    val needModifyClosureCapBack: Boolean
        get() {
            return feats.contains("ClosureCapBack")
        }

    // 云打印
    val isCaiNiaoCloudPrinter: Boolean
        get() {
            // A printerType containing "5" is also counted by isCloudPrinter below, which
            // additionally accepts "3".
            return printerType.contains("5")
        }

    // 云打印 通用
    val isCloudPrinter: Boolean
        get() {
            return printerType.contains("3") || printerType.contains("5")
        }

    val needCheckRoundInchLabel: Boolean
        get() {
            return feats.contains("RoundInchLabel")
        }

    val needModifyPoliControlSpeed: Boolean
        get() {
            return feats.contains("PoliControlSpeed")
        }


    val isD31S: Boolean
        get() {
            return feats.contains("D31S")
        }

    val needShowRightSpace: Boolean
        get() {
            return feats.contains("RightSpace")
        }
    val needRightOffset1: Boolean
        get() {
            return feats.contains("RightOffset1")
        }


    val hideBattery: Boolean
        get() {
            return feats.contains("HiddenBattery")
        }

    val isContinuousLong: Boolean
        get() = feats.contains("TsplContinuousLong")

    // Takes the first comma-separated feats token containing TsplContinuousLong and parses the
    // text after its first dash. For example, "A,TsplContinuousLong-800" gives 800, and 0 is
    // returned when no such token exists.
    val continuousLongDotCount: Int
        get() {
            return feats.split(",").find { it.contains("TsplContinuousLong") }?.let {
                // The token must carry a dash followed by an integer, because [1] and toInt() are
                // applied without a check.
                it.split("-")[1].toInt()
            } ?: 0
        }

    val displayFullBluetoothName: Boolean
        get() {
            return feats.contains("DisplayFullBluetoothName")
        }

    /**
     *  取消耗材打印计数打印限制
     */
    val disableConsumablePrintingLimit: Boolean
        get() {
            return feats.contains("DisableConsumablePrintingLimit")
        }

    //  使用EscTwoColorPrint打印机设置打印
    val useEscTwoColorPrint: Boolean
        get() {
            return feats.contains("UseEscTwoColorPrint")
        }

    //打印机反应缓慢
    val printerResponseSlow: Boolean
        get() {
            return feats.contains("PrinterResponseSlow")
        }

    val enableReprintV3: Boolean
        get() {
            return feats.contains("EnableReprintV3")
        }

    // 撕离功能
    val supportTear: Boolean
        get() {
            // This is a substring test, so any feats token containing "Tear" enables it.
            return feats.contains("Tear")
        }

    // 切刀功能
    val supportSlice: Boolean
        get() {
            return feats.contains("Slice")
        }

    fun matchProtocolName(printerName: String?): Boolean {
        // Returns false when either side is null or empty, so a missing protocol list never
        // matches.
        if (printerName.isNullOrEmpty() || modelProtocolNames.isNullOrEmpty()) return false
        val names = modelProtocolNames.split(",")
        // Each configured name is trimmed and compared to the trimmed input, ignoring case. With
        // "A1, B2", an input of "b2" matches.
        return names.any { it.trim().equals(printerName.trim(), true) }
    }

    /**
     * 判断是否有可写入的数据
     */
    val hasWritableParams: Boolean
        get() {
            // A param counts as writable when its editMode is nonzero and isRead is false. An
            // empty params list gives false.
            return params.any { it.editMode != 0 && !it.isRead }
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrinterBean> = object : Parcelable.Creator<PrinterBean> {
            override fun createFromParcel(parcel: Parcel): PrinterBean {
                // The reads follow writeToParcel's order exactly. The !! holds because every
                // non-null String field was written from a non-null value.
                val appCode = parcel.readString()!!
                val createTime = parcel.readInt()
                val createUid = parcel.readInt()
                val dpi = parcel.readString()!!
                val isCheck = parcel.readInt()
                val isCompress = parcel.readInt()
                val isEncipher = parcel.readInt()
                val isPrinterInfo = parcel.readInt()
                val isTwoTone = parcel.readInt()
                val isV1 = parcel.readInt()
                val labelLearning = parcel.readInt()
                val loadingPosition = parcel.readString()!!
                val printDensity = parcel.readString()!!
                val mallLink = parcel.readString()!!
                val modelId = parcel.readInt()
                val modelName = parcel.readString()!!
                val bluetoothName = parcel.readString()!!
                val paperLength = parcel.readInt()
                val paperType = parcel.readString()!!
                val printHeadWidth = parcel.readString()!!
                val printHeadWidthMm = parcel.readString()!!
                val printMode = parcel.readString()!!
                val printerPreview = parcel.readString()!!
                val printerType = parcel.readString()!!
                val remark = parcel.readString()!!
                val sort = parcel.readInt()
                val subcontractSize = parcel.readInt()
                val tearingMode = parcel.readInt()
                val updateTime = parcel.readString()!!
                val snRules = parcel.readString()!!
                val preDetectiveLearning = parcel.readInt()
                val printSelfPage = parcel.readInt()
                val restoreFactory = parcel.readInt()
                val feats = parcel.readString()!!
                val params = mutableListOf<Param>()
                // The element count comes first, then each Param is rebuilt through Param.CREATOR,
                // mirroring Param.writeToParcel.
                val size = parcel.readInt()
                repeat(size) {
                    Param.CREATOR.createFromParcel(parcel)
                        .also { params.add(it) }
                }
                // A marker of 0 restores null, and any other value is followed by a size and the
                // elements. This keeps a null list distinct from an empty one.
                val otherParams: MutableList<Param>? = if (parcel.readInt() != 0) {
                    mutableListOf<Param>().also { list ->
                        val otherParamsSize = parcel.readInt()
                        repeat(otherParamsSize) {
                            Param.CREATOR.createFromParcel(parcel).also { list.add(it) }
                        }

                    }
                } else null
                // These three strings are written after otherParams, so they must be read after it
                // too.
                val commandVersion = parcel.readString()!!
                val creationDimension = parcel.readString()!!
                val referToPrinter = parcel.readString()!!
                // These two fields are nullable and may have been written as null, so they are
                // read without !!.
                val printPaperWidth = parcel.readString()
                val modelProtocolNames = parcel.readString()
                // The arguments are positional and must stay in the constructor's declaration
                // order; defaults are not used here.
                return PrinterBean(
                    appCode,
                    createTime,
                    createUid,
                    dpi,
                    isCheck,
                    isCompress,
                    isEncipher,
                    isPrinterInfo,
                    isTwoTone,
                    isV1,
                    labelLearning,
                    loadingPosition,
                    printDensity,
                    mallLink,
                    modelId,
                    modelName,
                    bluetoothName,
                    paperLength,
                    paperType,
                    printHeadWidth,
                    printHeadWidthMm,
                    printMode,
                    printerPreview,
                    printerType,
                    remark,
                    sort,
                    subcontractSize,
                    tearingMode,
                    updateTime,
                    snRules,
                    preDetectiveLearning,
                    printSelfPage,
                    restoreFactory,
                    feats,
                    params,
                    otherParams,
                    commandVersion,
                    creationDimension,
                    referToPrinter,
                    printPaperWidth,
                    modelProtocolNames
                )
            }

            // Creates an array of the requested length with every slot null, for the framework to
            // fill.
            override fun newArray(i: Int): Array<PrinterBean?> {
                return arrayOfNulls(i)
            }
        }
    }

    // No special objects such as file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Any field added, removed or moved here must change in the same place in createFromParcel, or
    // every later read will be shifted.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appCode)
        dest.writeInt(createTime)
        dest.writeInt(createUid)
        dest.writeString(dpi)
        dest.writeInt(isCheck)
        dest.writeInt(isCompress)
        dest.writeInt(isEncipher)
        dest.writeInt(isPrinterInfo)
        dest.writeInt(isTwoTone)
        dest.writeInt(isV1)
        dest.writeInt(labelLearning)
        dest.writeString(loadingPosition)
        dest.writeString(printDensity)
        dest.writeString(mallLink)
        dest.writeInt(modelId)
        dest.writeString(modelName)
        dest.writeString(bluetoothName)
        dest.writeInt(paperLength)
        dest.writeString(paperType)
        dest.writeString(printHeadWidth)
        dest.writeString(printHeadWidthMm)
        dest.writeString(printMode)
        dest.writeString(printerPreview)
        dest.writeString(printerType)
        dest.writeString(remark)
        dest.writeInt(sort)
        dest.writeInt(subcontractSize)
        dest.writeInt(tearingMode)
        dest.writeString(updateTime)
        dest.writeString(snRules)
        dest.writeInt(preDetectiveLearning)
        dest.writeInt(printSelfPage)
        dest.writeInt(restoreFactory)
        dest.writeString(feats)
        // The size is written before the elements so that the reader knows how many Params to
        // rebuild.
        dest.writeInt(params.size)
        params.forEach {
            it.writeToParcel(dest, flags)
        }
        // This presence marker lets createFromParcel tell a null otherParams apart from an empty
        // list.
        if (otherParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // otherParams is a mutable property, so Kotlin cannot smart-cast it after the null
            // check, and !! is used instead.
            dest.writeInt(otherParams!!.size)
            otherParams!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(commandVersion)
        dest.writeString(creationDimension)
        dest.writeString(referToPrinter)
        // printPaperWidth and modelProtocolNames may be null. Parcel writes null strings and
        // readString returns them as null.
        dest.writeString(printPaperWidth)
        dest.writeString(modelProtocolNames)
    }


}
