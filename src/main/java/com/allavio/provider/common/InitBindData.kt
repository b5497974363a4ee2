/*
 * Fills the shared App.bindFieldMaps list from the server's per-user field data, reading the JSON
 * string in data.field_data as a list of BindDataField, copying it in, and sorting it by fieldId.
 */
package com.allavio.provider.common

import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Post
import com.allavio.provider.model.remote.BusinessRequestMap
import evteren.mine.data.bean.BindDataField
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * 初始化绑定数据信息
 */
suspend fun CoroutineScope.initBindData() {
    val bindFieldMaps = App.bindFieldMaps.value
    // A null list skips loading entirely, and a non-empty list is never reloaded, so this runs
    // only while the list exists but is still empty.
    if (bindFieldMaps != null && bindFieldMaps.isEmpty()) {
        App.userEntity.value?.let {
            val result = Post<String>("/api/tem.api_prod_info/userProdInfoFieldData") {
                json(BusinessRequestMap.create("user_id" to App.userId))
            }.await()
            val jsonObject = JSONObject(result)
            if (jsonObject.optInt("code") == 200) {
                val data = jsonObject.optJSONObject("data")
                data?.let {
                    val bindDataFields = GsonUtils.fromJson<List<BindDataField>>(
                        data.optString("field_data"),
                        GsonUtils.getListType(BindDataField::class.java)
                    ) ?: return@let
                    App.bindFieldMaps.value?.clear()
                    for (bind in bindDataFields!!) {
                        App.bindFieldMaps.value?.add(bind)
                    }
                    // The sort works in place, and a list of zero or one entries is left as it is.
                    App.bindFieldMaps.value?.takeIf { it.isNotEmpty() && it.size > 1 }?.sortBy { it.fieldId }
                }
            }
        }
    }
}
