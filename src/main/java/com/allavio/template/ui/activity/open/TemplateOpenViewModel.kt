/*
 * Serves the template library from TemplateNetRepository and from LitePal's RecentlyUseOpenInfo
 * table, publishing results through UnPeekLiveData fields. Network calls go through request. It
 * hands a reply's data to the caller's lambda only when the code is 200, and posts any other reply
 * or thrown error to uiState as errMsg. Filtered lists, search results and recently used templates
 * all post to templateNetList, so the screen holds whichever arrives last. Database work runs on
 * Dispatchers.IO before its result is posted.
 */
package com.allavio.template.ui.activity.open

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.base.utils.StringUtils
import com.allavio.provider.data.bean.TemplateNet
import com.allavio.provider.data.database.RecentlyUseOpenInfo
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.utils.TemplateHelper
import com.allavio.template.data.bean.Group
import com.allavio.template.data.bean.TemplateSearch
import com.allavio.template.data.bean.TemplateSeries
import com.allavio.template.ui.data.repository.TemplateNetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import java.io.File

/**
 * The template library: categories, templates by category, filter and search, recently used
 * templates, and opening a downloaded template.
 */
class TemplateOpenViewModel(private val templateNetRepository: TemplateNetRepository) : BaseViewModel() {
    /**
     * Each post replaces the whole state, so an error post, which carries only errMsg, clears any
     * series posted before it.
     */
    val uiState = UnPeekLiveData<TemplateOpenUiState>()
    val groupList = UnPeekLiveData<List<Group>>()
    val templateNetList = UnPeekLiveData<List<TemplateNet>>()
    val allTemplateNet = UnPeekLiveData<List<TemplateNet>>()
    val label = UnPeekLiveData<PrtLabel>()
    /**
     * Posted only by getTemplateDataList when changeSize is true. It carries the size of the list
     * that came back.
     */
    val searchSize = UnPeekLiveData<Int>()

    /**
     * Accepts null so the filter can be reset to no series.
     */
    val series: UnPeekLiveData<TemplateSeries> = UnPeekLiveData.Builder<TemplateSeries>()
        .setAllowNullValue(true)
        .create()
    val templateSearch = UnPeekLiveData<TemplateSearch>()

    /**
     * Seeds templateSearch with a default TemplateSearch, so it holds a value before any filter is
     * chosen.
     */
    init {
        templateSearch.value = TemplateSearch()
    }

    /**
     * Collects one reply: its data goes to [success], an error reply or a failure to [uiState].
     */
    private fun <T> request(flow: Flow<BaseResponse<T>>, success: (T) -> Unit) {
        launchOnUI {
            // catch ends the flow at the first error, so nothing more is collected from that
            // request.
            flow.catch { uiState.postValue(TemplateOpenUiState(errMsg = it.message)) }
                .collectLatest {
                    // A 200 reply passes its data on even when it is null. The list lambdas below
                    // turn null into an empty list.
                    if (it.code == 200) success(it.data) else uiState.postValue(TemplateOpenUiState(errMsg = it.message))
                }
        }
    }

    /** The categories. */
    fun getTemplateData(count: String, page: String) =
        request(templateNetRepository.getTemplateOpenData(count, page)) { groupList.postValue(it ?: listOf()) }

    /** The templates of a category that match the filter. */
    fun getTemplateDataList(
        count: String,
        page: String,
        groupId: String,
        order: String,
        search: TemplateSearch,
        changeSize: Boolean = false,
        templateSeries: TemplateSeries? = null
    ) {
        var ser = ""
        var ids = ""
        // A default search sends empty series and ids strings, which drops those filters. Sizes
        // are sent either way.
        if (!search.isDefault()) {
            ser = StringUtils.getStringWithCommaByList(search.series)
            ids = StringUtils.getStringWithCommaByList(search.ids)
        }
        request(templateNetRepository.getTemplateOpenDataList(count, page, groupId, order, ser, search.sizes, ids)) {
            val list = it ?: listOf()
            if (changeSize) searchSize.postValue(list.size)
            templateNetList.postValue(list)
        }
    }

    /** Every template in one page, for searching by name or size on the device. */
    fun getAllTemplateData() =
        request(templateNetRepository.getTemplateOpenDataList("4000", "1", "", "", "", listOf(), "")) {
            // Asks for page 1 with count 4000 and every filter empty. Templates the server leaves
            // out of this single page are absent from the local search.
            allTemplateNet.postValue(it ?: listOf())
        }

    fun getTemplateDataBySearch(searchContent: String?, count: Int, page: Int) =
        request(templateNetRepository.getSearchList(searchContent ?: "", count.toString(), page.toString())) {
            // A null search text is sent as an empty string.
            templateNetList.postValue(it ?: listOf())
        }

    /** The series to filter by. */
    fun getFilterInfo() =
        request(templateNetRepository.searchList()) { uiState.postValue(TemplateOpenUiState(templateSeries = it ?: listOf())) }

    /**
     * userId is not used, and a null name is sent as empty. A successful reply posts nothing, so
     * only errors reach uiState.
     */
    fun addGroup(userId: String?, text: String?) =
        request(templateNetRepository.createTemplateGroup(text ?: "")) { }

    /** Removes a template from the recently used ones. */
    fun deleteTemplate(userId: String?, templateNet: TemplateNet) {
        launchOnUI {
            withContext(Dispatchers.IO) {
                // A null templateId is matched as an empty string, so only rows stored with an
                // empty id are removed. The list is reloaded afterwards so the view gets the
                // shortened list.
                LitePal.deleteAll(RecentlyUseOpenInfo::class.java, "templateId = ?", templateNet.templateId ?: "")
            }
            getRecentlyUseTemplate()
        }
    }

    /** The 30 templates used last; older records are dropped. */
    fun getRecentlyUseTemplate() {
        launchOnUI {
            val list = withContext(Dispatchers.IO) {
                val result = arrayListOf<TemplateNet>()
                for (item in LitePal.order("addLocalTime desc").find(RecentlyUseOpenInfo::class.java)) {
                    // Records come newest first by addLocalTime. The first 30 are kept and every
                    // later one is deleted while reading, which trims the table. With 35 records,
                    // the five oldest are deleted.
                    if (result.size < 30) result.add(item.getTemplateNet()) else item.delete()
                }
                result
            }
            templateNetList.postValue(list)
        }
    }

    /** Reads a downloaded template; its canvas images replace the file's own. */
    fun analyseTemplate(templateFile: File, canvas: List<String>?) {
        launchOnUI {
            val prtLabel = withContext(Dispatchers.IO) {
                TemplateHelper.getInstance().analyse(templateFile.absolutePath)
            } ?: return@launchOnUI
            // The label name is the file name up to the first .tprt. For a.tprt that gives a, and
            // a name without .tprt is kept whole.
            prtLabel.fileInfo.labelName = templateFile.name.substringBefore(".tprt")
            if (!canvas.isNullOrEmpty()) {
                // Only a non-empty canvas list replaces canvasUrl. Otherwise the value read from
                // the file stays.
                prtLabel.fileInfo.canvasUrl = StringUtils.getStringWithCommaByList(canvas)
            }
            label.postValue(prtLabel)
        }
    }
}
