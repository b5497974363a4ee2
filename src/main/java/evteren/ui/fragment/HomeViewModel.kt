/*
 * Home-screen view model that exposes screen state as UnPeekLiveData fields, which the UI observes
 * and the methods below fill. getAllModels loads the printer model list from the repository and
 * caches it in the LitePal CloudDeviceInfo table. If the request fails, the cache is kept or
 * seeded from PrinterMappingPrefs. App.isUpdateDeviceInfoList goes false when the request starts
 * and true once either path finishes. renameTemplate renames a recent template: local templates
 * are rewritten on disk and in the database, and others are renamed through the server.
 */
package evteren.ui.fragment

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.net.utils.runMain
import com.drake.net.utils.scope
import com.drake.net.utils.withIO
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.base.data.bean.Configuration
import com.allavio.print.data.bean.PrinterBean
import com.allavio.print.utils.PrinterMappingPrefs
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.database.CloudDeviceInfo
import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.provider.utils.TemplateHelper
import evteren.mine.repository.UserRepository
import hprt.com.evteren.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import org.litepal.LitePal

/**
 * Every network call goes through the injected userRepository, and results come back to the UI
 * only through the LiveData fields below.
 */
class HomeViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    /**
     * tab选中position
     */
    val selectTab = UnPeekLiveData<Int>()

    /**
     * 是否显示添加机型的操作引导界面
     */
    val showAddGuide = UnPeekLiveData<Boolean>()

    /**
     * 是否显示模板创建的操作引导界面
     */
    val showTemplateGuide = UnPeekLiveData<Boolean>()

    /**
     * 是否是大陆地区
     */
    val isCN = UnPeekLiveData<Boolean>()

    /**
     * 最近打印列表
     */
    val list = UnPeekLiveData<MutableList<RecentlyUseInfo>>()

    /**
     * 连接的打印机设备名称
     */
    val deviceName = UnPeekLiveData<String>()

    /**
     * 首页Banner数据
     */
    val bannerList = UnPeekLiveData<MutableList<BannerData.BannerItem>>()

    /**
     * 配置信息
     */
    val config = UnPeekLiveData.Builder<Configuration?>().setAllowNullValue(true).create()

    /**
     * 打印机电量
     */
    val battery = UnPeekLiveData<Int>()

    /**
     * 连接中
     */
    val connectLoading = UnPeekLiveData<Boolean>()

    /**
     * 首页数据状态
     */
    val uiState = UnPeekLiveData<HomeUiState>()

    /**
     * 开始搜索设备
     */
    val startSearch = UnPeekLiveData<Boolean>()
    val printBeans = UnPeekLiveData<List<PrinterBean>>()


    /**
     * Sets defaults before any observer attaches: tab 0, mainland region, battery -1 until a
     * device reports, and the "not connected" label as the device name.
     */
    init {
        selectTab.value = 0
        isCN.value = true
        battery.value = -1
        deviceName.value = App.CONTEXT.getString(R.string.provider_un_connected)
        startSearch.value = false
        printBeans.value = emptyList()
    }

    /**
     * Only a response with code 200 updates config. Other codes and thrown errors leave the
     * previous value, and errors are only printed.
     */
    fun queryConfig() {
        launchOnUI  {
            userRepository.getConfiguration().catch {
                it.printStackTrace()
            }.collectLatest {
                if (it.code == 200)
                    config.postValue(it.data!!)
            }
        }
    }

    /**
     * 获取全机型支持数据
     */
    fun getAllModels() {
        // onStart clears the ready flag on the main thread before the request runs. Every outcome
        // then ends in saveLocalDevices or setLocalDevices, and each of them sets the flag back to
        // true.
        launchOnUI {
            userRepository.getAllModels().onStart {
                runMain {
                    App.isUpdateDeviceInfoList.value = false
                }
            }.catch {
                setLocalDevices()
            }.collectLatest {
                // With code 200 but null data, an empty list is saved, so the cached table ends up
                // empty. Any other code keeps or seeds the local cache.
                if (it.code == 200) {
                    val devices = it.data
                    //保存机型配置信息
                    saveLocalDevices(devices ?: emptyList())
                } else {
                    setLocalDevices()
                }
            }
        }
    }

    /**
     * 保存机型配置信息到本地
     * @param beans 机型配置信息集合
     */
    private fun saveLocalDevices(beans: List<PrinterBean>) {
        // Runs on the IO dispatcher. Each PrinterBean is stored as its full JSON plus its model
        // name and SN rules. Deleting all rows before saveAll makes the table hold exactly the new
        // list, with no stale or duplicate models.
        scope(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            try {
                val cloudDeviceInfos: List<CloudDeviceInfo> = beans.map { printBean ->
                    CloudDeviceInfo().apply {
                        json = GsonUtils.toJson(printBean)
                        modelName = printBean.modelName
                        snList = printBean.snRules
                    }
                }
                LitePal.deleteAll(CloudDeviceInfo::class.java)
                LitePal.saveAll(cloudDeviceInfos)
            } catch (e: Exception) {
                LogUtils.e("保存机型配置失败: ${e.message}")
                e.printStackTrace()
            }
            // This runs even after a failed save, so the flag below becomes true in both cases and
            // waiting observers are not left blocked.
            val endTime = System.currentTimeMillis()
            LogUtils.d("保存本地的机型配置信息耗时：" + (endTime - startTime))
            runMain {
                App.isUpdateDeviceInfoList.value = true
            }
        }
    }

    /**
     * Reparses the text and prints it with Gson's indentation. For example, {"a":1} comes back
     * split over three lines. Any parse error returns the fixed text "Invalid JSON" instead of
     * throwing.
     */
    fun formatJsonWithGson(jsonStr: String): String {
        return try {
            val gson = GsonBuilder().setPrettyPrinting().create()
            val jsonElement = JsonParser.parseString(jsonStr)
            gson.toJson(jsonElement)
        } catch (e: Exception) {
            "Invalid JSON"
        }
    }


    /**
     * 读取本地的机型配置信息到数据表
     */
    private fun setLocalDevices() {
        // Used when the server list cannot be used. An existing non-empty table is kept as it is.
        // Only an empty table is filled from PrinterMappingPrefs.
        launchOnUI {
            withIO {
                try {
                    val queryDevices = LitePal.findAll(CloudDeviceInfo::class.java)
                    if (queryDevices.isNotEmpty()) {
                        runMain {
                            App.isUpdateDeviceInfoList.value = true
                        }
                        // Leaves withIO early, so the runMain at the end is skipped. The flag was
                        // already set just above.
                        return@withIO
                    }
                    val printerBeans = PrinterMappingPrefs.readPrinterBean()
                    val cloudDeviceInfos: List<CloudDeviceInfo> = printerBeans.map { printBean ->
                        CloudDeviceInfo().apply {
                            json = GsonUtils.toJson(printBean)
                            modelName = printBean.modelName
                            snList = printBean.snRules
                        }
                    }
                    LitePal.deleteAll(CloudDeviceInfo::class.java)
                    LitePal.saveAll(cloudDeviceInfos)
                } catch (e: Exception) {
                    LogUtils.e("保存本地机型配置失败: ${e.message}")
                    e.printStackTrace()
                }
                runMain {
                    App.isUpdateDeviceInfoList.value = true
                }
            }
        }
    }

    /**
     * 重命名最近模板
     */
    fun renameTemplate(item: RecentlyUseInfo, newName: String) {
        // dataType 1 marks a template stored as a local file. Every other type is renamed through
        // the server in modifyTemplateInfo.
        launchOnUI {
            if (item.dataType == 1) {
                //本地模板
                val url = item.url
                if (null != url) {
                    val file = File(url)
                    if (file.exists()) {
                        val label = TemplateHelper.getInstance().analyse(url)
                        if (null != label) {
                            label.fileInfo.labelName = newName
                            // This is the expected new path. The create callback replaces it with
                            // the path actually written.
                            var urlStr = url.substring(0, url.lastIndexOf("/") + 1) + newName + ".tprts"
                            try {
                                // The directory is everything up to and including the last "/".
                                // For example, "/a/b/old.tprts" gives "/a/b/", and the file is
                                // recreated there under newName, with the suffix that create
                                // chooses (".tprts" or ".tprt"). With no "/", the prefix is empty.
                                TemplateHelper.getInstance().create(label, newName, url.substring(0, url.lastIndexOf("/") + 1), ".tprts") {
                                    urlStr = File(it).path
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // If writing the new file fails, the rename stops here. The old
                                // file, image and record stay unchanged, and no state is posted.
                                return@launchOnUI
                            }
                            // The old file is deleted only when the new path differs. Renaming to
                            // the same name would otherwise delete the file just written.
                            if (File(urlStr) != file) file.delete()
                            // The image keeps its directory but takes newName with no extension.
                            // For example, "/a/b/x.png" becomes "/a/b/newName". With a null
                            // imageUrl the value is just newName.
                            val modifyTemplateFile = "${item.imageUrl?.substring(0, item.imageUrl!!.lastIndexOf("/") + 1) ?: ""}${newName}"
                            item.imageUrl?.let { imageUrl ->
                                File(imageUrl).renameTo(File(modifyTemplateFile))
                            }

                            // The old name is captured before item.name changes, because
                            // saveOrUpdate uses it to find the existing row.
                            val name = item.name
                            val imageFile = File(urlStr)
                            // The record and UI are updated only if the new template file exists.
                            // Otherwise nothing is posted.
                            if (imageFile.exists()) {
                                item.localUrl = urlStr
                                item.name = newName
                                item.url = urlStr
                                item.localUrl = urlStr
                                item.imageUrl = modifyTemplateFile
                                item.localImageUrl = modifyTemplateFile
                                item.saveOrUpdate("name = ?", name)
                                uiState.postValue(HomeUiState(null, null, App.CONTEXT.getString(R.string.user_modify_success), item))
                            }
                        }
                    }
                }
            } else {
                modifyTemplateInfo(item, newName)
            }
        }
    }

    /**
     * The template id is read by parsing item.data as TemplateInfoNew.
     */
    private fun modifyTemplateInfo(item: RecentlyUseInfo, newName: String) {
        launchOnUI {
            val modifyItemInfo = GsonUtils.fromJson<TemplateInfoNew>(item.data, TemplateInfoNew::class.java)
            // A thrown network error posts its message, and a non-200 code posts the server
            // message. In both cases item is left unchanged.
            userRepository.modifyTemplateInfo(modifyItemInfo.id.toString(), newName).catch {
                //获取网络异常信息
                val errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT)
                uiState.postValue(HomeUiState(null, errorMsg))
            }.collectLatest {
                // On success, name and data are replaced from the server reply in memory only. No
                // database write happens here, and the changed item is posted to the UI.
                if (it.code == 200) {
                    item.name = newName
                    item.data = GsonUtils.toJson(it.data)
                    uiState.postValue(HomeUiState(null, null, App.CONTEXT.getString(R.string.user_modify_success), item))
                } else {
                    uiState.postValue(HomeUiState(null, it.message))
                }
            }
        }
    }
}
