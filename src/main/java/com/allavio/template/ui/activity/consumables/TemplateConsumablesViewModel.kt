/*
 * Loads consumables templates for the UI and publishes the results through the UnPeekLiveData
 * fields below, which observers read. Most loaders launch a coroutine that collects a repository
 * flow through start, error and success handlers, many of which take this view model so they can
 * write its fields. analyseTemplate parses a local template file on the IO dispatcher and posts
 * the resulting label. getRecentlyUseTemplate reads the recently used records from LitePal,
 * publishes the newest 30 and deletes the rest. templateSearch holds a value from construction
 * onward and is replaced by each list query.
 */
package com.allavio.template.ui.activity.consumables

import androidx.lifecycle.scopeLife
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.base.utils.StringUtils
import com.allavio.provider.data.database.RecentlyUseConsumablesInfo
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.utils.TemplateHelper
import com.allavio.template.data.bean.ConsumablesTemplate
import com.allavio.template.data.bean.Group
import com.allavio.template.data.bean.TemplateSearch
import com.allavio.template.data.bean.TemplateSeries
import com.allavio.template.ui.data.repository.TemplateNetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import org.litepal.LitePal
import java.io.File

/**
 * 耗材模板
 */
class TemplateConsumablesViewModel(internal val templateNetRepository: TemplateNetRepository) :
    BaseViewModel() {
    val uiState = UnPeekLiveData<TemplateConsumablesUiState>()
    val groupList = UnPeekLiveData<List<Group>>()
    val templateNetList = UnPeekLiveData<List<ConsumablesTemplate>>()
    val consumablesTemplate = UnPeekLiveData<ConsumablesTemplate>()
    val allTemplateNet = UnPeekLiveData<List<ConsumablesTemplate>>()
    val label = UnPeekLiveData<PrtLabel>()
    val searchSize = UnPeekLiveData<Int>() /*搜索个数*/
    /**
     * Built with null values allowed, so a cleared series can be posted to observers.
     */
    val series: UnPeekLiveData<TemplateSeries> = UnPeekLiveData.Builder<TemplateSeries>()
        .setAllowNullValue(true)
        .create()
    val templateSearch = UnPeekLiveData<TemplateSearch>()

    init {
        // Seeded so that observers and readers of templateSearch get a non-null value before the
        // first getTemplateDataList call replaces it.
        templateSearch.value = TemplateSearch()
    }

    /*以页加载数据*/
    fun getTemplateData(count: String, page: String, isLabel: Boolean = false) {
        /*通过作用域创建协程*/
        launchOnUI {
            // onStart runs before the request emits, catch handles only upstream failures, and
            // collectLatest cancels a still-running success handler when a newer value arrives.
            templateNetRepository.getTemplateConsumablesData(count, page)
                .onStart { TemplateDataStartAction()(this) }
                .catch { TemplateDataErrorAction(this@TemplateConsumablesViewModel)(this, it) }
                .collectLatest { TemplateDataSuccessAction(this@TemplateConsumablesViewModel)(it) }
        }

    }
    /*以页加载数据*/
    fun getTemplateDataList(
        searchContent: String,
        count: String,
        page: String,
        groupId: String,
        order: String,
        search: TemplateSearch,
        changeSize: Boolean = false,
        templateSeries: TemplateSeries? = null
    ) {
        launchOnUI {
            // Posted before the job starts so the active filter is published for this query;
            // postValue delivers it later on the main thread, not immediately.
            templateSearch.postValue(search)
            templateDataListFlowJob(search, this@TemplateConsumablesViewModel, searchContent, count, page, groupId, order, changeSize)
        }
    }

    /*加载所有数据*/
    fun getAllTemplateData() {
        /*通过作用域创建协程*/
        launchOnUI {
            // Asks for page "1" with a count of "4000" and every filter empty, fetching the whole
            // list in a single page for the AllTemplateData handlers.
            templateNetRepository.getTemplateConsumablesDataList(
                "",
                "4000",
                "1",
                "",
                "",
                "",
                listOf(),
                ""
            )
                .onStart { AllTemplateDataStartAction()(this) }
                .catch { AllTemplateDataErrorAction(this@TemplateConsumablesViewModel)(this, it) }
                .collectLatest { AllTemplateDataSuccessAction(this@TemplateConsumablesViewModel)(it) }
        }

    }

    /*以页按模板组加载数据*/
    fun getTemplateDataBySearch(groupItemCount: Int, groupItemPage: Int, groupId: String) {
        /*通过作用域创建协程*/
        launchOnUI {
            // The repository takes count and page as strings, so the integer paging values are
            // converted here.
            templateNetRepository.getTemplateConsumables(
                groupItemCount.toString(),
                groupItemPage.toString(),
                groupId
            )
                .onStart { emptyTemplateSearchAction() }
                .catch { handleTemplateSearchError(this@TemplateConsumablesViewModel, it) }
                .collectLatest { handleTemplateSearchResponse(this@TemplateConsumablesViewModel, it) }
        }
    }

    /*按编码加载数据*/
    fun getTemplateDataByCode(code: String) {
        /*通过作用域创建协程*/
        launchOnUI {
            // Looks up templates by a single code; the start handler gets this view model as well
            // as the collector.
            templateNetRepository.getTemplateConsumablesByCode(code)
                .onStart { TemplateDataByCodeStartAction(this@TemplateConsumablesViewModel)(this) }
                .catch { handleTemplateByCodeError(this@TemplateConsumablesViewModel, it) }
                .collectLatest { handleTemplateByCodeResponse(this@TemplateConsumablesViewModel, it) }
        }
    }

    fun addGroup(userId: String?, text: String?) {
    }

    fun deleteTemplate(userId: String?, templateNet: ConsumablesTemplate) {
    }

    fun analyseTemplate(templateFile: File, canvas: List<String>?) {
        // Parsing runs on the IO dispatcher; a null analysis result ends the coroutine silently,
        // so no label is posted.
        scopeLife(Dispatchers.IO) {
            val label = TemplateHelper.getInstance().analyse(templateFile.absolutePath)
            if (label == null) return@scopeLife
            // The name is cut at the first ".tprt": "shelf.tprt" splits to ["shelf", ""], the
            // trailing empty part is dropped, and "shelf" is kept. An empty file name gives the
            // literal "null".
            label.fileInfo.labelName = if (templateFile.name.isEmpty()) "null" else templateFile.name.split(
                Regex("\\.tprt")
            ).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            // bg is false only when canvasUrl is non-null and still has characters after newlines
            // and spaces are removed. A null canvasUrl gives null, so the background is kept.
            val bg = label.fileInfo.canvasUrl?.replace("\n", "")?.replace(" ", "")?.isEmpty()
            if (label.fileInfo.background?.isNotEmpty() == true && bg == false) {
                label.fileInfo.background = ""
            }
            // Runs after the background check, so that check used the file's own canvasUrl rather
            // than the passed canvas list, which then replaces it comma-joined.
            if (!canvas.isNullOrEmpty()) {
                label.fileInfo.canvasUrl = StringUtils.getStringWithCommaByList(canvas)
            }
            // postValue because this runs off the main thread; the qualifier is needed because the
            // local label shadows the field.
            this@TemplateConsumablesViewModel.label.postValue(label)
        }
    }

    fun getFilterInfo() {
        launchOnUI {
            templateNetRepository.getConsumablesSearchList()
                .onStart { FilterInfoStartAction()(this) }
                .catch { FilterInfoErrorAction(this@TemplateConsumablesViewModel)(this, it) }
                .collectLatest { FilterInfoSuccessAction(this@TemplateConsumablesViewModel)(it) }
        }
    }

    fun getRecentlyUseTemplate() {
        launchOnUI {
            val list = arrayListOf<ConsumablesTemplate>()
            // Records come newest first by addLocalTime, so the first 30 are the most recently
            // used.
            val infoList =
                LitePal.order("addLocalTime desc")
                    .find(RecentlyUseConsumablesInfo::class.java)
            for (item in infoList) {
                if (list.size < 30) {
                    list.add(item.getConsumablesTemplate())
                } else {
                    // Records past the first 30 are removed from the database, trimming the stored
                    // history on each call.
                    item.delete()
                }
            }
            templateNetList.postValue(list)
        }
    }
}
