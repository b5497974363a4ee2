package com.allavio.template.ui.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.provider.data.database.TemplateColumn
import com.allavio.provider.data.database.TemplateData
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.provider.ITemplateProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

/**
 * Records of the production database, searched and picked for printing with the local variable
 * template.
 */
class DatabasePrintViewModel : BaseViewModel() {
    val list = UnPeekLiveData<List<TemplateData>>()
    val columns = UnPeekLiveData<List<TemplateColumn>>()
    val selectAll = UnPeekLiveData<Boolean>()
    val haveSelect = UnPeekLiveData<Boolean>()
    val haveLocalVariableTemplate = UnPeekLiveData<Boolean>()
    var localVariableTemplate: PrtLabel? = null

    /** Loads the local variable template the records are printed with, if there is one. */
    fun haveLocalVariableTemplate() {
        launchOnUI {
            // The lookup throws when no variable template was set.
            localVariableTemplate = withContext(Dispatchers.IO) {
                runCatching { ARouter.getInstance().navigation(ITemplateProvider::class.java).analyseLocalVariableTemplate() }.getOrNull()
            }
            haveLocalVariableTemplate.postValue(localVariableTemplate != null)
        }
    }

    fun getTemplateColumns() {
        launchOnUI {
            columns.postValue(withContext(Dispatchers.IO) { LitePal.findAll(TemplateColumn::class.java) })
        }
    }

    fun getAllTemplateData() {
        launchOnUI {
            list.postValue(withContext(Dispatchers.IO) { LitePal.findAll(TemplateData::class.java) })
        }
    }

    /** Records whose values contain [search]. */
    fun getTemplateData(search: String) {
        launchOnUI {
            list.postValue(withContext(Dispatchers.IO) {
                LitePal.where("json like ?", "%$search%").find(TemplateData::class.java)
            })
        }
    }
}
