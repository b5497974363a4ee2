/*
 * Fetches the recommended template for a spec code and logs the raw reply. A code-200 reply with a
 * data object is parsed and posted to App.recommendTemplate. A new code also flags a label-size
 * change.
 */
package com.allavio.provider.common

import NorneZo.LogUlit
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.net.Post
import com.allavio.base.data.bean.RecommendTemplate
import com.allavio.provider.model.remote.BusinessRequestMap
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun CoroutineScope.updateRecommendTemplateInfo(code:String){
    try {
        // The request runs in this CoroutineScope and is awaited, which is why the function has
        // that receiver.
        val readContent = Post<String>("/api/tem.app_models/codeModels") {
            json(
                BusinessRequestMap.create(
                    "user_id" to App.userId,
                    "spec_code" to code
                )
            )
        }.await()
        LogUlit.writeFileToSDCard(("获取后台耗材信息"+readContent).toByteArray())
        val json = JSONObject(readContent)
        // Any other code, or a missing data object, is dropped with no update.
        if(json.optInt("code")==200){
            val data = json.optJSONObject("data")
            if(data != null){
                try {
                    val bean = GsonUtils.fromJson<RecommendTemplate>(data.toString(),RecommendTemplate::class.java)
                    // For example, stored "A" and code "B" sets changeLabelSize and stores "B". An
                    // equal code leaves both untouched.
                    if(SPUtils.getInstance().getString("rfid_model","") != code){
                        SPUtils.getInstance().put("changeLabelSize",true)
                        SPUtils.getInstance().put("rfid_model",code)
                    }
                    App.recommendTemplate.postValue(bean)
                }catch (e:Exception){
                    LogUlit.writeFileToSDCard(("耗材信息解析异常"+e.message).toByteArray())
                    e.printStackTrace()
                }

            }
        }
    }catch (e:Exception){
        LogUlit.writeFileToSDCard(("获取后台耗材信息异常"+e.message).toByteArray())
        e.printStackTrace()
    }
}
