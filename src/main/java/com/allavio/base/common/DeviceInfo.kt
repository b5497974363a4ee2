/*
 * Holds what is known about one printer connection (link type, identity, capabilities and current
 * settings) and derives display text and print parameters from it. An instance is built from a
 * connect type, a Bluetooth device or a cloud printer record; updatePrintParams then copies
 * compression, encryption, head width, DPI, instruction set and packet size out of the attached
 * PrinterBean. paperTypeValue and getDensity first consult the parameter tables in printerBean and
 * otherwise fall back to fixed values. The class is Parcelable, with writeToParcel and the Parcel
 * constructor handling a fixed subset of fields in one shared order. Two instances are equal when
 * their addresses match.
 */
package com.allavio.base.common

import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.allavio.print.data.bean.CloudPrinterInfo
import com.allavio.print.data.bean.Hash
import com.allavio.print.data.bean.PrinterBean
import com.allavio.print.utils.DeviceUtils
import com.allavio.provider.common.App
import hprt.com.evteren.R
import java.util.Locale

/**
 * Open for subclassing, but CREATOR always rebuilds a plain DeviceInfo, so a subclass instance
 * comes back from a Parcel as the base type.
 */
open class DeviceInfo : Parcelable {
    /**
     * 连接类型
     *
     * @see [CONNECT_TYPE_BLUETOOTH]
     * @see [CONNECT_TYPE_WIFI]
     *
     * @see [CONNECT_TYPE_CLOUD]
     * @see [CONNECT_TYPE_USB]
     */
    @JvmField
    var connectType = 0

    /**
    设备名称
     */
    @JvmField
    var name: String? = null

    /**
    设备地址
     */
    @JvmField
    var address: String? = null
    @JvmField
    var distance: String? = null
    @JvmField
    var printerName: String? = null
    @JvmField
    var firmwareVersion: String? = null//固件版本
    @JvmField
    var printerHeadWidth = 640//打印头宽度
    @JvmField
    var printerDpi = 0//DPI,eg:203
    @JvmField
    var compress = 0//是否支持压缩数据传输: 0:不支持 1:支持
    @JvmField
    var compressModel = -1
    @JvmField
    var encryption = 0//是否支持加密传输: 0:不支持 1:支持
    @JvmField
    var instruct: String? = null//当前支持指令
    @JvmField
    var dpm = 0f

    /**
    分包大小: 0:不分包 其他数值为当前分包大小,以字节为单位
     */
    @JvmField
    var subcontract = 0

    /**
    双色打印 0: 不支持  1：支持
     */
    @JvmField
    var biColorPrint = 0

    /**
    序列号
     */
    @JvmField
    var sn: String? = null

    /**
    是否支持POOLI
     */
    @JvmField
    var isSupportPooli = false

    fun isSupportPooli() = isSupportPooli

    fun setSupportPooli(supportPooli: Boolean) {
        isSupportPooli = supportPooli
    }

    /**
    是否可检查碳带
     */
    var isCheckConsumables = false

    @JvmField
    var battery = -1

    /**
     * 浓度
     */
    @JvmField
    var density = 0
    @JvmField
    var speed = 0
    @JvmField
    var speedUnit = "mm/s"
    var newFirmwareVersion: String? = null

    /**
    自动关机时间
     */
    @JvmField
    var autoShutDownTime = 0

    /**
    打印机设置的纸张类型
     */
    @JvmField
    var paperType = -1

    /**
     * majorDeviceClass, imei, carbonNo, port, statusValue, consumablesRemain, printerVendor and
     * speedUnit are not written to the Parcel, so an instance passed through one gets their
     * defaults back.
     */
    @JvmField
    var majorDeviceClass = 0

    @JvmField
    var imei = ""

    var carbonNo = ""

    @JvmField
    var port: String? = null

    @JvmField
    var statusValue = 0

    var consumablesRemain = 0

    /**
     * 打印机额外信息
     */
    @JvmField
    var printerBean: PrinterBean? = null

    @JvmField
    var printerVendor = 0

    fun getPrinterVendor(): Int {
        return printerVendor
    }

    /**
     * Case-sensitive substring test on printerName; a null printerName yields false.
     */
    val isT260: Boolean
        get() {
            printerName?.let {
                return it.contains("HM-T260")
            }
            return false
        }
    /**
     * Uppercases both sides, so this test ignores case; the name is uppercased with the default
     * locale.
     */
    val isNew1: Boolean
        get() {
            printerName?.let {
                return it.uppercase(Locale.getDefault()).contains("HPRT NEW1".uppercase())
            }
            return false
        }
    val isT20: Boolean
        get() {
            printerName?.let {
                return it.uppercase(Locale.getDefault())
                    .contains("HPRT T20".uppercase()) || it.uppercase(Locale.getDefault())
                    .contains("SP10".uppercase())
            }
            return false
        }
    val isA200U: Boolean
        get() {
            printerName?.let {
                return it.contains("A200U")
            }
            return false
        }
    val isTL31W: Boolean
        get() {
            printerName?.let {
                return it.contains("TL31W")
            }
            return false
        }

    val isD25RBT: Boolean
        get() {
            printerName?.let {
                return it.contains("D25RBT")
            }
            return false
        }

    /**
     * Matches any printerName containing this text anywhere, so longer model names that include it
     * also return true.
     */
    val isM1: Boolean
        get() {
            printerName?.let {
                return it.contains("M1")
            }
            return false
        }

    /**
     * Reads name rather than printerName, and lowercases both sides so the prefix test ignores
     * case; a null name gives false.
     */
    val isMTSeries: Boolean
        get() = name?.let {
            it.lowercase().startsWith("MT".lowercase()) || it.lowercase().startsWith("K8".lowercase())
        } ?: false

    /**
     * True only when printerBean exists and its isCheck flag equals 1.
     */
    val isRfid: Boolean
        get() {
            return printerBean?.isCheck == 1
        }

    var labelWidth = 0
    var labelHeight = 0

    @JvmField
    var deviceImageUrl: String? = null

    /**
     * Example: firmwareVersion null and newFirmwareVersion "1.2" gives true; equal strings, or a
     * null or empty new version, give false.
     */
    val haveNewFirmware: Boolean
        get() = firmwareVersion != newFirmwareVersion && !newFirmwareVersion.isNullOrEmpty()

    /**
     * The backend table wins: the first paper-type param whose hash has hashValue equal to
     * paperType as text supplies the label.
     */
    val paperTypeValue: String
        get() {
            printerBean?.params?.let {
                for (param in it) {
                    if (param.isPaperType) {
                        // A param flagged as paper type must have a non-null hashList, or the !!
                        // throws; a matching hash with a null hashName returns "".
                        for (hash in param.hashList!!) {
                            if (hash.hashValue == paperType.toString()) {
                                return hash.hashName ?: ""
                            }
                        }
                    }
                }
            }
            // Used when printerBean has no params or nothing matches; any paperType other than 0
            // or 1, including the default -1, falls to the label-paper text.
            return when (paperType) {
                0 -> App.CONTEXT.getString(R.string.base_label_set_continuous_paper)
                1 -> App.CONTEXT.getString(R.string.provider_label_set_blank_paper)
                else -> App.CONTEXT.getString(R.string.base_label_set_label_paper)
            }
        }

    constructor(connectType: Int) {
        this.connectType = connectType
    }

    /**
     * With a null device, connectType keeps its default 0, which already equals
     * CONNECT_TYPE_BLUETOOTH, and name and address stay null.
     */
    constructor(bluetoothDevice: BluetoothDevice?) {
        if (bluetoothDevice != null) {
            connectType = CONNECT_TYPE_BLUETOOTH
            name = bluetoothDevice.name
            address = bluetoothDevice.address
        }
    }

    constructor(printer: CloudPrinterInfo, printerBean: PrinterBean) {
        connectType = CONNECT_TYPE_CLOUD
        name = printer.model
        this.printerBean = printerBean
        if (!TextUtils.isEmpty(printerBean.printHeadWidth)) {
            // Uses toInt, so a non-numeric head width throws NumberFormatException out of the
            // constructor.
            printerHeadWidth = printerBean.printHeadWidth?.toInt()!!
        }
        if (!TextUtils.isEmpty(printerBean.dpi)) {
            // Only the first comma-separated entry is used; for example, "300,600" sets printerDpi
            // to 300.
            printerDpi = printerBean.dpi!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].toInt()
        }
        if (!TextUtils.isEmpty(printerBean.printerPreview)) {
            deviceImageUrl = printerBean.printerPreview
        }
        sn = printer.sn
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value.
     */
    protected constructor(`in`: Parcel) {
        name = `in`.readString()
        address = `in`.readString()
        distance = `in`.readString()
        printerName = `in`.readString()
        firmwareVersion = `in`.readString()
        printerHeadWidth = `in`.readInt()
        printerDpi = `in`.readInt()
        compress = `in`.readInt()
        compressModel = `in`.readInt()
        encryption = `in`.readInt()
        instruct = `in`.readString()
        dpm = `in`.readFloat()
        subcontract = `in`.readInt()
        biColorPrint = `in`.readInt()
        sn = `in`.readString()
        isSupportPooli = `in`.readInt() == 1
        isCheckConsumables = `in`.readInt() == 1
        labelWidth = `in`.readInt()
        labelHeight = `in`.readInt()
        deviceImageUrl = `in`.readString()
        battery = `in`.readInt()
        density = `in`.readInt()
        speed = `in`.readInt()
        newFirmwareVersion = `in`.readString()
        autoShutDownTime = `in`.readInt()
        paperType = `in`.readInt()
        printerBean = `in`.readParcelable(PrinterBean::class.java.classLoader)
        connectType = `in`.readInt()
    }

    //产品名称(显示的时候判断,如果后台没设置产品名称,则显示打印机名称(可能为空))
    val effectName: String
        get() {
            // printerName is shown only when it is non-empty and the app is not set to display the
            // full Bluetooth name; otherwise name, or "" when that is null.
            if (!printerName.isNullOrEmpty() && !App.displayFullBluetoothName()) {
                return printerName!!
            }
            return name ?: ""
        }

    fun getDensity(): String {
        //获取后台设置的浓度首选项信息
        var baseDensity = density
        // Only the first param whose commandValue equals that string is used; without one, the raw
        // density is shown.
        printerBean?.params?.firstOrNull { it.commandValue == "203" }?.let { param ->
            if (param.editMode == 3 || param.editMode == 6) {
                // Edit modes 3 and 6 need at least three hashes: [0].hashValue is the minimum,
                // [1].hashValue the maximum, [2].hashName the step and [0].hashName the display
                // offset; with fewer hashes the value is unchanged.
                if (param.hashList!!.size > 2) {
                    val minHash: Hash = param.hashList!![0]
                    val minInt = minHash.hashValue?.toIntOrNull() ?: 0
                    val maxInt = param.hashList!![1].hashValue?.toIntOrNull() ?: 0
                    val sort = param.hashList!![2].hashName?.toIntOrNull() ?: 1
                    if (!minHash.hashName.isNullOrEmpty()) {
                        // Clamp, then rescale. Example: min 1, max 15, step 2, offset "10",
                        // density 20 gives a clamp to 15, then (15-1)*2+10 = 38.
                        if (baseDensity < minInt) baseDensity = minInt else if (baseDensity > maxInt) baseDensity = maxInt
                        baseDensity = (baseDensity - minInt) * sort + (minHash.hashName?.toIntOrNull() ?: 0)
                    } else {
                        // With no offset name, the value is only clamped into [min, max].
                        if (baseDensity < minInt) baseDensity = minInt else if (baseDensity > maxInt) baseDensity = maxInt
                    }
                }
            } else if (param.hashList!!.isNotEmpty()) {
                // Other edit modes treat the hashes as a lookup table; for example, density 3 with
                // a hash {value "3", name "8"} shows 8, and no match keeps 3.
                val changedValue =
                    param.hashList!!.find { it.hashValue == baseDensity.toString() }?.hashName?.toIntOrNull()
                baseDensity = changedValue ?: baseDensity
            }
        }
        // For this series the computed value is ignored and the level comes from the shared
        // status: 1 is shown as low, 2 as medium, and anything else, including null status, as
        // high.
        if (isMTSeries) {
            val value = App.mtPrinterStatus.value
            return when (value?.density) {
                1 -> {
                    "低"
                }
                2 -> {
                    "中"
                }
                else -> {
                    "高"
                }
            }
        } else {
            // Zero or negative values show a dash instead of a number.
            return if (baseDensity <= 0) "—" else baseDensity.toString()
        }
    }

    fun setDensity(density: Int) {
        this.density = density
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format that the Parcel constructor mirrors; printerBean is
     * nested with the same flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(distance)
        dest.writeString(printerName)
        dest.writeString(firmwareVersion)
        dest.writeInt(printerHeadWidth)
        dest.writeInt(printerDpi)
        dest.writeInt(compress)
        dest.writeInt(compressModel)
        dest.writeInt(encryption)
        dest.writeString(instruct)
        dest.writeFloat(dpm)
        dest.writeInt(subcontract)
        dest.writeInt(biColorPrint)
        dest.writeString(sn)
        dest.writeInt(if (isSupportPooli) 1 else 0)
        dest.writeInt(if (isCheckConsumables) 1 else 0)
        dest.writeInt(labelWidth)
        dest.writeInt(labelHeight)
        dest.writeString(deviceImageUrl)
        dest.writeInt(battery)
        dest.writeInt(density)
        dest.writeInt(speed)
        dest.writeString(newFirmwareVersion)
        dest.writeInt(autoShutDownTime)
        dest.writeInt(paperType)
        dest.writeParcelable(printerBean, flags)
        dest.writeInt(connectType)
    }

    override fun toString(): String {
        return "DeviceInfo{" +
                "connectType=" + connectType + ", name='" + name + '\'' + ", address='" + address + '\'' + ", distance='" + distance + '\'' +
                ", printerName='" + printerName + '\'' + ", firmwareVersion='" + firmwareVersion + '\'' + ", printerHeadWidth=" + printerHeadWidth +
                ", printerDpi=" + printerDpi + ", compress=" + compress + ", compressModel=" + compressModel + ", encryption=" + encryption + ", instruct='" + instruct + '\'' +
                ", dpm=" + dpm + ", subcontract=" + subcontract + ", biColorPrint=" + biColorPrint + ", sn='" + sn + '\'' + ", isSupportPooli=" + isSupportPooli +
                ", isCheckConsumables=" + isCheckConsumables + ", labelWidth=" + labelWidth + ", labelHeight=" + labelHeight + ", deviceImageUrl='" + deviceImageUrl + '\'' +
                ", battery=" + battery + ", density=" + density + ", speed=" + speed +
                ", newFirmwareVersion='" + newFirmwareVersion + '\'' + ", autoShutDownTime=" + autoShutDownTime + ", paperType=" + paperType + ", printerBean=" + printerBean +
                '}'
    }

    /**
     * Identity is the address alone, so two devices with null addresses are equal, and a
     * non-DeviceInfo argument falls back to reference equality.
     */
    override fun equals(obj: Any?): Boolean {
        return if (obj is DeviceInfo) {
            obj.address == address
        } else {
            super.equals(obj)
        }
    }

    /**
     * Consistent with equals: hashes the address only, 0 when it is null.
     */
    override fun hashCode(): Int {
        return address?.hashCode() ?: 0
    }

    /**
     * Call after printerBean is set; with a null printerBean every field falls to its default
     * (compress 0, width 384, DPI 203).
     */
    fun updatePrintParams() {
        compress = printerBean?.isCompress ?: 0

        // compress is already updated when the mapping runs, but encryption, width and DPI still
        // hold their previous values; exceptions from it are printed and then ignored.
        try {
            DeviceUtils.setPrinterMapping(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        encryption = printerBean?.isEncipher ?: 0
        // A missing or non-numeric head width falls back to 384.
        printerHeadWidth = if (printerBean?.printHeadWidth?.toIntOrNull() != null) {
            printerBean?.printHeadWidth?.toIntOrNull()?: 384
        } else  384
        // A stored tphModel preference matching this value, ignoring case, overrides the head
        // width with 576.
        val tphModel = SPUtils.getInstance().getString("tphModel","")
        if (!TextUtils.isEmpty(tphModel)&&tphModel.equals("SHEC",true)){
            printerHeadWidth = 576
        }
        // The first comma-separated DPI entry is used, or 203 when it is absent or non-numeric.
        printerDpi = printerBean?.dpi?.split(",")?.get(0)?.toIntOrNull()?: 203
        instruct = printerBean?.instruct
        subcontract = printerBean?.subcontractSize ?: 0
        biColorPrint = printerBean?.isTwoTone ?: 0
        // Dots per millimetre: 203 / 25.4 ≈ 7.99.
        dpm = printerDpi / 25.4f
        // For cloud printers the address value is copied into sn.
        if (connectType == CONNECT_TYPE_CLOUD) {
            sn = address
        }
        // Assigned unconditionally, so a null printerBean or preview clears any earlier image URL.
        deviceImageUrl = printerBean?.printerPreview
    }

    /**
     * True only for the five listed instruction sets; null, empty or any other value gives false.
     */
    fun checkInstruct(): Boolean {
        if (instruct.isNullOrEmpty()) return false
        when (instruct) {
            "ESC", "ZPL", "CPCL", "TSPL", "ESC_POLI" -> return true
            else -> return false
        }
    }

    /**
     * Compares localized text, so a backend hashName equal to the continuous-paper string also
     * counts as continuous.
     */
    val isNotContinuePaper: Boolean
        get() = paperTypeValue != App.CONTEXT.getString(R.string.base_label_set_continuous_paper)

    /**
     * Only relevant in inch units; otherwise false regardless of printerBean.
     */
    fun needCheckRoundInchLabel(): Boolean {
        if (!App.isInchUnit()) {
            return false
        }
        return printerBean?.needCheckRoundInchLabel ?: false
    }

    /**
     * The printerBean flag is consulted only when the instruction set is exactly "TSPL".
     */
    fun isTsplContinuousLong(): Boolean {
        return if (instruct == "TSPL") {
            printerBean?.isContinuousLong ?: false
        } else {
            false
        }
    }

    /**
     * Connect-type values match the connectType field; the vendor values are the ones
     * printerVendor is compared against.
     */
    companion object {
        const val CONNECT_TYPE_BLUETOOTH = 0
        const val CONNECT_TYPE_WIFI = 1
        const val CONNECT_TYPE_CLOUD = 2
        const val CONNECT_TYPE_STA = 3
        const val CONNECT_TYPE_AP = 4
        const val CONNECT_TYPE_NPC = 5
        const val CONNECT_TYPE_USB = 6
        const val VENDOR_HPRT = 0
        const val VENDOR_SUNMI = 1
        /**
         * Required by Parcelable; rebuilds instances through the protected Parcel constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfo?> = object : Parcelable.Creator<DeviceInfo?> {
            override fun createFromParcel(source: Parcel): DeviceInfo? {
                return DeviceInfo(source)
            }

            override fun newArray(size: Int): Array<DeviceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
