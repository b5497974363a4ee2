/*
 * Holds the printer-settings screen state in observable fields, and converts between screen
 * indices and stored values when saving to and loading from the local database. It also runs the
 * firmware update flow. The constructor sets defaults. getPrintSetting overwrites them from the
 * first stored record, and savePrintSetting replaces the stored record for the current printer
 * name. getLastFirmware posts a FirmwareInfo to firmware. updateFirmware then posts either a local
 * file to firmwareFile or the remote address to firmwareFilePath, for observers to act on.
 */
package com.allavio.print.ui.vm

import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.scope
import com.evbelor.lib.mvvm.viewmodel.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.base.common.DeviceInfo
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.EncryptionUtils
import com.allavio.base.utils.FormatUtils
import com.allavio.print.data.bean.FirmwareInfo
import com.allavio.print.ui.data.repository.PrintRepository
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.provider.data.database.PrinterSettingData
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import org.litepal.LitePal

class PrintSettingViewModel(private val repository: PrintRepository) : BaseViewModel() {

    //纸张类型
    var paperType: UnPeekLiveData<Int> = UnPeekLiveData()

    //打印密度
    var density: UnPeekLiveData<Int> = UnPeekLiveData()

    //打印方向
    var direction: UnPeekLiveData<Int> = UnPeekLiveData()

    //纸张位置
    var paperPosition: UnPeekLiveData<Int> = UnPeekLiveData()

    /**
     * Null is allowed here; getLastFirmware does nothing while no device is set.
     */
    var device = UnPeekLiveData.Builder<DeviceInfo?>()
        .setAllowNullValue(true)
        .create()

    //标签学习
    var labelLearn: UnPeekLiveData<Boolean> = UnPeekLiveData()

    var showLoading = UnPeekLiveData<Boolean>()

    //固件升级相关
    val firmware = UnPeekLiveData.Builder<FirmwareInfo?>()
        .setAllowNullValue(true)
        .create()

    val firmwareFile = UnPeekLiveData<File>()

    val firmwareFilePath = UnPeekLiveData<String>()

    // 垂直校准
    var verticalOffset: UnPeekLiveData<Float> = UnPeekLiveData()

    // 水平校准
    var horizontalOffset: UnPeekLiveData<Float> = UnPeekLiveData()

    /**
     * 初始化数据
     */
    init {

        paperType.value = 0

        // Index 4 is the special density that savePrintSetting stores as -1 and getPrintSetting
        // maps back to 4.
        density.value = 4

        direction.value = 1

        paperPosition.value = 1

        labelLearn.value = false

        // The offset step methods read these with !!, so they depend on these initial values being
        // set.
        verticalOffset.value = 0.0f

        horizontalOffset.value = 0.0f
    }

    /**
     * 保存界面设置
     */
    fun savePrintSetting() {
        // 标记已保存过打印设置
        SPUtils.getInstance().put("havaSavePrinterSetting", true)
        // The saved-setting flag above is written before this block runs the database delete and
        // insert.
        scope {
            val macDress = PrintSettingUtils.getCurrentPrinterName()
            if (!macDress.isNullOrEmpty()) {
                // Removes earlier records for this printer so only the new one remains; with no
                // printer name, every record is cleared.
                LitePal.deleteAll(PrinterSettingData::class.java, "printerName = ?", macDress)
            } else {
                LitePal.deleteAll(PrinterSettingData::class.java)
            }
            // Paper index 0 is stored as 3, index 2 as 4, and any other index as 1. A density
            // index d other than 4 is stored as d+1, so 2 becomes 3, while index 4 becomes -1.
            val data = PrinterSettingData(
                when {
                    paperType.value == 0 -> {
                        3
                    }

                    paperType.value == 2 -> {
                        4
                    }

                    else -> {
                        1
                    }
                }, if (density.value != 4) {
                    density.value!! + 1
                } else {
                    -1
                }, direction.value!!, paperPosition.value!!, verticalOffset.value!!, horizontalOffset.value!!,macDress
            )
            data.save()
        }
    }

    /**
     * 获取打印机对应的打印/设置信息
     */
    fun getPrintSetting() {
        // 从数据库获取最新
        val printSettingDataList = PrintSettingUtils.getPrintSettingData()
        // 根据对应的打印机获取对应的值
        if (printSettingDataList.isNotEmpty()) {
            // Only the first record returned is used.
            val settingData = printSettingDataList[0]
            // Reverses the save mapping: stored 3 gives index 0, stored 4 gives index 2, and
            // anything else gives index 1.
            paperType.value = when {
                settingData.paperType == 3 -> {
                    0
                }

                settingData.paperType == 4 -> {
                    2
                }

                else -> {
                    1
                }
            }
            // Stored -1 gives index 4, and a positive value v gives v-1, so 3 gives 2. Zero or
            // other negative values fall back to 0.
            density.value = when {
                settingData.printDensity == -1 -> {
                    4
                }

                settingData.printDensity - 1 >= 0 -> {
                    settingData.printDensity - 1
                }

                else -> {
                    0
                }
            }
            direction.value = settingData.printDirection
            paperPosition.value = settingData.printPaperPosition
            horizontalOffset.value = settingData.printHorizontalOffset
            verticalOffset.value = settingData.printVerticalOffset
        } else {
            // With no stored record, only the A200U case resets paper type; otherwise the current
            // values are kept.
            if (PrintSettingUtils.isA200U()) {
                paperType.value = 0
            }
        }
    }

    /**
     * 获取对应型号的固件的信息
     */
    fun getLastFirmware() {
        launch({
            device.value?.let {
                // Leaves the launch block without any request when the device has no firmware
                // version; a missing printer name is sent as an empty string.
                val firmwareVersion = it.firmwareVersion ?: return@launch
                repository.getLastFirmware(
                    it.printerName ?: "",
                    firmwareVersion
                )
                    .onStart { showLoading.postValue(true) }
                    .catch { e ->
                        showLoading.postValue(false)
                        // On failure, loading is hidden and firmware keeps its previous value.
                        e.printStackTrace()
                    }
                    .collectLatest {
                        showLoading.postValue(false)
                        // A response with null data leaves firmware unchanged.
                        it.data?.let { fd ->
                            firmware.postValue(fd)
                        }
                    }
            }
        }, { it.printStackTrace() })
    }

    /**
     * 更新固件
     */
    fun updateFirmware() {
        // Needs a firmware value from getLastFirmware; because that value is posted, it is only
        // readable here after delivery to the main thread.
        val fd = firmware.value ?: return
        checkFirmwareValid(fd.address)
    }

    /**
     * 更新固件逻辑
     */
    private fun checkFirmwareValid(address: String?) {
        // 版本地址有误
        address ?: return

        // 根据地址生成对应的文件
        val firmwareFile =
            File(AppUtils.getRootFilesDir("firmware").absolutePath, EncryptionUtils.getMD5(address))

        // The file name is the MD5 of the address, so a file already present for the same address
        // is reused instead of downloaded.
        if (firmwareFile.exists()) {
            prepareUpdateFirmware(firmwareFile)
        } else {
            // 需要去下载对应的文件
            toDownloadFirmware(address)
        }
    }

    /**
     * 固件文件对应下载完成，去安装固件
     */
    private fun prepareUpdateFirmware(address: File) {
        firmwareFile.postValue(address)
    }

    /**
     * 去下载固件文件
     */
    private fun toDownloadFirmware(address: String) {
        firmwareFilePath.postValue(address)
    }

    //增加垂直偏移
    fun addVerticalOffSet() {
        // The bound is checked before the 0.1 step, so a value just under 10 can still step up
        // once.
        if (verticalOffset.value!! < 10) {
            verticalOffset.value = FormatUtils.formatFloat(verticalOffset.value!! + 0.1f)
        }
    }

    //减小垂直偏移
    fun subVerticalOffSet() {
        // Same check in the other direction: a value just above -10 can still step down once.
        if (verticalOffset.value!! > -10) {
            verticalOffset.value = FormatUtils.formatFloat(verticalOffset.value!! - 0.1f)
        }
    }

    //增加水平偏移
    fun addHorizontalOffSet() {
        if (horizontalOffset.value!! < 10) {
            horizontalOffset.value = FormatUtils.formatFloat(horizontalOffset.value!! + 0.1f)
        }
    }

    //减小水平偏移
    fun subHorizontalOffSet() {
        if (horizontalOffset.value!! > -10) {
            horizontalOffset.value = FormatUtils.formatFloat(horizontalOffset.value!! - 0.1f)
        }
    }
}
