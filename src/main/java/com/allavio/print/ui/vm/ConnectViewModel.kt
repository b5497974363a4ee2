/*
 * Backs the device-connection screen by turning repository flows into LiveData that the UI
 * observes: a loading flag, per-transport device lists, cloud printer state and AI image progress.
 * Uploads for cloud printing, recognition and label positioning share one pattern: get a QiNiu
 * token, send the files through uploadRepository.executeUpload, then pass the returned URLs on to
 * the next repository call. The token can be held in cachedQiNiuToken with a 110-minute expiry so
 * that later uploads skip the fetch. Binding or unbinding a cloud printer calls
 * getCloudPrinterList again, and that call stores the result through saveCloudPrinterList.
 */
package com.allavio.print.ui.vm

import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.drake.net.utils.scope
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.base.common.DeviceInfo
import com.allavio.base.utils.NetWorkCheckUtils
import com.allavio.print.data.bean.CloudPrinterInfo
import com.allavio.print.ui.service.BluetoothService
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.ui.service.WifiService
import com.allavio.print.ui.state.AiUiState
import com.allavio.print.ui.state.ConnectUiState
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.QiNiuToken
import com.allavio.provider.data.database.CloudDeviceInfo
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess
import evteren.mine.repository.DeviceRepository
import evteren.mine.repository.UploadRepository
import evteren.mine.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class ConnectViewModel(
    private val userRepository: UserRepository,
    internal val uploadRepository: UploadRepository,
    private val deviceRepository: DeviceRepository
) : BaseViewModel() {
    var wifiReady = MutableLiveData(false)
    var showHelp = MutableLiveData(false)
    var showHelpUrl = MutableLiveData(false)
    var showWifiUrl = MutableLiveData(false)
    /**
     * The three binders are never assigned in this class, so they stay null until the owning
     * screen sets them.
     */
    var bluetoothBinder: BluetoothService.BluetoothBinder? = null
    var wifiBinder: WifiService.WifiBinder? = null
    var deviceBinder: DeviceService.DeviceBinder? = null
    var connectCount = MutableLiveData(0)
    var showLoading = UnPeekLiveData<Boolean>()

    val refreshBluetooth = UnPeekLiveData<Boolean>()
    val showNfcTip = UnPeekLiveData<Boolean>()
    val hindNfc = UnPeekLiveData<Boolean>()
    val deviceList = UnPeekLiveData<List<DeviceInfo>>()
    val updateDevice = UnPeekLiveData<DeviceInfo>()
    val uiState = UnPeekLiveData<ConnectUiState>()

    /**
     * Each of these lists is filled by a deviceRepository.getDeviceList query with its own type
     * code, as the getters at the end of the class show.
     */
    val bluetoothList = UnPeekLiveData<List<LocalConnectDeviceInfo>>()
    val wifiList = UnPeekLiveData<List<LocalConnectDeviceInfo>>()
    val cloudPrinterList = UnPeekLiveData<List<LocalConnectDeviceInfo>>()
    val aiUiState = UnPeekLiveData<AiUiState>()
    val deviceType = UnPeekLiveData<Int>()

    // 七牛Token缓存
    internal var cachedQiNiuToken: QiNiuToken? = null
    /**
     * Starts at 0, so the cache counts as expired until a token is stored, because the current
     * time is always greater.
     */
    internal var tokenExpireTime: Long = 0

    /**
     * The postValue calls reach observers asynchronously, but deviceType is set with value, so it
     * holds 0 as soon as construction finishes.
     */
    init {
        showLoading.postValue(false)
        refreshBluetooth.postValue(false)
        showNfcTip.postValue(false)
        hindNfc.postValue(false)
        showHelp.postValue(false)
        showHelpUrl.postValue(false)
        showWifiUrl.postValue(false)
        connectCount.postValue(0)
        deviceList.postValue(arrayListOf())
        wifiList.postValue(arrayListOf())
        cloudPrinterList.postValue(arrayListOf())
        deviceType.value = 0
    }

    /**
     * 预加载七牛Token
     */
    fun preloadQiNiuToken() {
        launchOnUI {
            userRepository.getQiNiuTokenHm().catch {  }.collectLatest {
                cachedQiNiuToken = it.data
                // The expiry is 110 × 60 × 1000 = 6,600,000 ms after the token arrives, so a token
                // loaded at time T is reused until T + 6,600,000. The empty catch leaves the
                // earlier cache in place when the fetch fails.
                tokenExpireTime = System.currentTimeMillis() + (110 * 60 * 1000)
                Log.d("ConnectViewModel", "预加载Token成功")
            }
        }
    }

    /**
     * 获取七牛Token（优先使用缓存）
     */
    private suspend fun getCachedOrFetchToken(
        onSuccess: suspend (QiNiuToken) -> Unit,
        onError: (String) -> Unit
    ) {
        // A cached token is used only while the current time is still before tokenExpireTime. The
        // return then skips the network fetch entirely.
        cachedQiNiuToken?.takeIf { System.currentTimeMillis() < tokenExpireTime }?.let {
            Log.d("ConnectViewModel", "使用缓存Token")
            onSuccess(it)
            return
        }

        Log.d("ConnectViewModel", "Token缓存失效，重新获取")
        // A thrown exception reaches onError with its message. A response goes through doSuccess,
        // which refreshes the cache and expiry before calling onSuccess, or through doError, which
        // passes the error text on.
        userRepository.getQiNiuTokenHm()
            .catch {
                onError(it.message.toString())
            }.collectLatest {
                it.doSuccess { token ->
                    cachedQiNiuToken = token
                    tokenExpireTime = System.currentTimeMillis() + (110 * 60 * 1000)
                    onSuccess(token!!)
                }.doError { error ->
                    onError(error)
                }
            }
    }

    fun getCloudPrinterList() {
        scope(Dispatchers.IO) {
            // The fetch is skipped when no user id is set or when isCN is false. A null isCN does
            // not stop it, because the check compares with false.
            if (App.userEntity.value?.userId.isNullOrEmpty() || App.isCN.value == false) {
                return@scope
            }
            userRepository.getCloudPrinterList().onStart {
                showLoading.postValue(true)
            }.catch {
                showLoading.postValue(false)
            }.collectLatest {
                showLoading.postValue(false)
                // Only a successful response that has a non-null list is saved. An empty list is
                // still passed to saveCloudPrinterList.
                if (it.success) {
                    it.data?.list?.let { list -> saveCloudPrinterList(list) }
                }
            }
        }
    }

    internal fun saveCloudPrinterList(printers: List<CloudPrinterInfo>) {
        scope(Dispatchers.IO) {
            // The cloud printers are saved as LitePal rows, as SaveCloudPrinterListCoroutine does.
            SaveCloudPrinterListCoroutine(printers, this@ConnectViewModel)(this)
        }
    }

    // The model's row, found by the serial's first six characters as a scan finds it.
    fun checkCloudPrinter(sn: String): CloudDeviceInfo? =
        LitePal.where("snList like ?", "%${sn.take(6)}%").findFirst(CloudDeviceInfo::class.java)

    fun bindCloudPrinter(sn: String, modelName: String) {
        launchOnUI {
            userRepository.bindCloudPrinter(sn, modelName)
                .onStart { showLoading.postValue(true) }
                .catch {
                    showLoading.postValue(false)
                }.collectLatest {
                    showLoading.postValue(false)
                    // The list is refreshed for any emitted response, whether the bind succeeded
                    // or not, so the stored rows follow the server.
                    getCloudPrinterList()
                }
        }
    }

    fun unbindCloudPrinter(sn: String) {
        launchOnUI {
            userRepository.unbindCloudPrinter(sn)
                .onStart { showLoading.postValue(true) }
                .catch {
                    showLoading.postValue(false)
                }.collectLatest {
                    showLoading.postValue(false)
                    // As with binding, any response triggers a refresh of the cloud printer list.
                    getCloudPrinterList()
                }
        }
    }

    fun getCloudPrinterStatus(sn: List<String>) {
        launchOnUI {
            userRepository.getCloudDeviceStatus(sn).onStart {
                showLoading.postValue(true)
            }.catch {
                showLoading.postValue(false)
            }.collectLatest {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Uses the temporary token. showLoading stays true across the upload, and sendCloudPrinterData
     * sets it again and clears it once the print request finishes. A failed upload clears it at
     * once.
     */
    fun uploadPrintImage(files: List<String>, sn: String, printType: String, printCount: String, printFileType: Int) {
        launchOnUI {
            userRepository.getQiNiuTempToken().onStart {
                showLoading.postValue(true)
            }.catch {
                showLoading.postValue(false)
            }.collectLatest {
                it.doSuccess { token ->
                    uploadRepository.executeUpload(token!!, files) {
                        if (!it.success) {
                            showLoading.postValue(false)
                        } else {
                            // All uploaded URLs are passed on, in order, as the files to print.
                            sendCloudPrinterData(it.data, sn, printType, printCount, printFileType)
                        }
                    }
                }.doError { error ->
                    showLoading.postValue(false)
                }
            }
        }
    }

    private fun checkSaveOcrImage(filePath: String) {
        // Nothing is saved when App.uploadAiImage() returns true.
        if (App.uploadAiImage()) {
            return
        }
        scope {
            val bitmap = BitmapFactory.decodeFile(filePath)
            // A file that cannot be decoded yields null and nothing is inserted. Otherwise the
            // bitmap goes into MediaStore on the IO dispatcher, titled with the current
            // milliseconds.
            bitmap?.let {
                withContext(Dispatchers.IO) {
                    MediaStore.Images.Media.insertImage(
                        App.CONTEXT.contentResolver, bitmap, System.currentTimeMillis().toString(), null
                    )
                }
            }
        }
    }

    /**
     * Unlike checkAiImagePosition, this always fetches a fresh token and never touches the cache.
     */
    fun uploadAiImage(files: List<String>, width: Int, height: Int) {
        launchOnUI {
            userRepository.getQiNiuTokenHm().onStart {
                aiUiState.postValue(AiUiState(isShow = true, tip = "准备上传..."))
            }.catch {
                aiUiState.postValue(AiUiState(isShow = false, error = it.message))
            }.collectLatest {
                it.doSuccess { token ->
                    uploadRepository.executeUpload(token!!, files) {
                        if (!it.success) {
                            aiUiState.postValue(AiUiState(isShow = false, error = it.message))
                        } else {
                            // Only the first uploaded URL is used, together with the caller's
                            // width and height.
                            tempDistinguishData(it.data[0], width, height)
                        }
                    }
                }.doError { error ->
                    aiUiState.postValue(AiUiState(isShow = false, error = error))
                }
            }
        }
    }

    fun checkAiImagePosition(files: List<String>) {
        scope(Dispatchers.IO) {
            aiUiState.postValue(AiUiState(isShow = true, tip = "准备上传..."))
            // Uses the cache-or-fetch path, so repeated position checks within the 110-minute
            // window skip the token request.
            getCachedOrFetchToken(
                onSuccess = { token ->
                    uploadRepository.executeUpload(token!!, files) { result ->
                        if (result.success) {
                            // Only the first uploaded URL is sent for positioning.
                            labelAreaPositioning(result.data[0])
                        } else {
                            aiUiState.postValue(AiUiState(isShow = false, error = result.message))
                        }
                    }
                },
                onError = { error ->
                    aiUiState.postValue(AiUiState(error = error))
                }
            )
        }
    }

    internal fun tempDistinguishData(url: String, width: Int, height: Int) {
        launchOnUI {
            userRepository.tempDistinguishData(url, width, height).onStart {
                aiUiState.postValue(AiUiState(isShow = true, tip = "数据上传中..."))
            }.catch {
                aiUiState.postValue(AiUiState(isShow = false, error = it.message))
            }.collectLatest {
                if (!it.success) {
                    aiUiState.postValue(AiUiState(isShow = false, error = it.message))
                } else {
                    // On success the progress dialog is hidden, and the response data, with null
                    // entries removed, goes in the sixth constructor position.
                    aiUiState.postValue(AiUiState(false, null, null, null, null, it.data?.filterNotNull()))
                }
            }
        }
    }

    internal fun labelAreaPositioning(url: String) {
        scope(Dispatchers.IO) {
            aiUiState.postValue(AiUiState(isShow = true, tip = "生成编辑图片..."))
            // The progress tip is posted first, and then the two-argument labelAreaPositioning
            // runs with this view model as its target.
            labelAreaPositioning(url, this@ConnectViewModel)
        }
    }

    internal fun sendCloudPrinterData(files: List<String>, sn: String, printType: String?, printCount: String?, printFileType: Int) {
        launchOnUI {
            // printType and printCount may be null here, while uploadPrintImage always passes
            // non-null values.
            userRepository.cloudPrint(files, sn, printType, printCount, printFileType).onStart {
                showLoading.postValue(true)
            }.catch {
                showLoading.postValue(false)
            }.collectLatest {
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 获取已经连接的蓝牙设备
     */
    fun getBluetoothDeviceList() {
        launchOnUI {
            // Type code 0 feeds bluetoothList, and the list is reposted each time the flow emits.
            deviceRepository.getDeviceList(0).collectLatest {
                bluetoothList.postValue(it)
            }
        }
    }

    /**
     * 获取已经连接的wifi设备
     */
    fun getWifiDeviceList() {
        launchOnUI {
            // Type code 1 feeds wifiList.
            deviceRepository.getDeviceList(1).collectLatest {
                wifiList.postValue(it)
            }
        }
    }

    /**
     * 获取云打印设备列表
     */
    fun getCloudPrinterDeviceList() {
        launchOnUI {
            // With no network the list is cleared and the repository is not queried.
            if (!NetWorkCheckUtils.isNetworkAvailable(App.CONTEXT)) {
                cloudPrinterList.postValue(ArrayList())
                return@launchOnUI
            }
            // Type code 2 feeds cloudPrinterList.
            deviceRepository.getDeviceList(2).collectLatest {
                cloudPrinterList.postValue(it)
            }
        }
    }

    /*
    是否连接云打印机器
     */
    fun haveConnectCloudPrinter(): Boolean {
        // Returns true as soon as any entry has isConnect set. A null or empty list gives false.
        cloudPrinterList.value?.let {
            if (it.isEmpty()) {
                return false
            }
            it.forEach { item ->
                if (item.isConnect) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 获取已经连接的云打印机
     */
    fun getConnectCloudPrinter(): LocalConnectDeviceInfo? {
        // Returns the first connected entry in list order, or null when the list is null or no
        // entry is connected.
        cloudPrinterList.value?.forEach {
            if (it.isConnect) {
                return it
            }
        }
        return null
    }
}
