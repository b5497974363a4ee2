package com.allavio.template.ui.viewmodel

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.provider.data.database.TemplateColumn
import com.allavio.provider.data.database.TemplateData
import com.allavio.template.data.bean.TemplateChangeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.litepal.LitePal

/**
 * One production-database record being edited or added: the columns, the record, and its
 * fields as edited.
 */
class DatabaseChangeDataViewModel : BaseViewModel() {
    val list = UnPeekLiveData<List<TemplateChangeItem>>()
    val columns = UnPeekLiveData<List<TemplateColumn>>()
    val template = UnPeekLiveData<TemplateData>()

    /** The record's load: the columns come after it, as the modify screen fills its fields from the record when the columns arrive. */
    private var record: Job? = null

    fun getTemplateColumns() {
        launchOnUI {
            record?.join()
            columns.postValue(withContext(Dispatchers.IO) { LitePal.findAll(TemplateColumn::class.java) })
        }
    }

    fun getTemplateDataById(id: Int) {
        record = launchOnUI {
            withContext(Dispatchers.IO) { LitePal.find(TemplateData::class.java, id.toLong()) }?.let {
                template.postValue(it)
            }
        }
    }

    /** The first record, whose password tags the records added after it. */
    fun getFirstTemplateData() {
        launchOnUI {
            withContext(Dispatchers.IO) { LitePal.findFirst(TemplateData::class.java) }?.let {
                template.postValue(it)
            }
        }
    }
}
