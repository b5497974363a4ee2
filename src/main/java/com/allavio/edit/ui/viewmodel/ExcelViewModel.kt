package com.allavio.edit.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.allavio.base.event.ExcelEvent
import com.allavio.edit.data.bean.CloudFileItem
import com.allavio.edit.data.repository.EditCloudRepository
import com.allavio.edit.data.repository.getExcelData
import com.allavio.edit.data.repository.getExcelList
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * The spreadsheet picker: local files or the user's cloud spreadsheets (local tells which tab
 * shows), and the sheets of the one picked.
 */
class ExcelViewModel(private val repository: EditCloudRepository) : BaseViewModel() {
    val local: UnPeekLiveData<Boolean> = UnPeekLiveData.Builder<Boolean>().setAllowNullValue(false).create().also {
        it.value = true
    }
    val cloudList = MutableLiveData<List<CloudFileItem>>()

    /**
     * The sheets of a picked cloud spreadsheet, or an event without data when it can't be read.
     */
    val excelEvent = MutableLiveData<ExcelEvent>()

    fun getCloudExcelList(userId: String) {
        launch({
            flow<BaseResponse<List<CloudFileItem?>?>> { getExcelList(userId, repository) }
                .catch {
                    it.printStackTrace()
                    cloudList.postValue(emptyList())
                }
                .collect { response ->
                    cloudList.postValue(if (response.code == 200) response.data?.filterNotNull() ?: emptyList() else emptyList())
                }
        }, { it.printStackTrace() })
    }

    /**
     * The server reads the spreadsheet at item.url; each sheet comes back as its rows of cells.
     */
    fun getCloudExcelData(item: CloudFileItem) {
        val url = item.url ?: return
        launch({
            flow<BaseResponse<List<CloudFileItem?>?>> { getExcelData(url, repository) }
                .catch {
                    it.printStackTrace()
                    excelEvent.postValue(ExcelEvent())
                }
                .collect { response ->
                    excelEvent.postValue(ExcelEvent().apply {
                        name = item.name?.substringBeforeLast(".")
                        this.url = url
                        if (response.code == 200) {
                            data = response.data?.filterNotNull()
                                ?.filter { it.sheetName != null }
                                ?.associate { sheet ->
                                    sheet.sheetName!! to (sheet.data ?: emptyList()).map { row ->
                                        row.map { it ?: "" }.toTypedArray()
                                    }.toTypedArray()
                                }
                        }
                    })
                }
        }, { it.printStackTrace() })
    }
}
