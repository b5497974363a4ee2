/*
 * Every method has a body, so an implementing object needs no overrides: each hands its params to
 * BusinessApi.post, which writes them as a JSON object with Gson, sends the request on the IO
 * dispatcher, throws IOException on a non-2xx status and parses the reply into the method's
 * declared return type, generic arguments included, because post captures that type through a
 * reified TypeToken. Paths are relative and resolve against Url.businessUrl.value as read at call
 * time. addUserVar and batchImportGoods send multipart forms instead, and the overloads taking
 * language also set that value as a request header. It holds no state.
 */
package com.allavio.provider.model.remote.service

import com.allavio.base.data.bean.AppGroup
import com.allavio.base.data.bean.Configuration
import com.allavio.base.data.bean.PublicTemp
import com.allavio.base.data.bean.RecommendTemplate
import com.allavio.base.data.bean.TemplateVariable
import com.allavio.edit.data.bean.ExcelParseResponse
import com.allavio.print.data.bean.PrinterBean
import com.allavio.print.data.protocol.response.data.CloudDeviceStatusData
import com.allavio.print.data.protocol.response.data.CloudListData
import com.allavio.provider.data.bean.AdData
import com.allavio.provider.data.bean.AppUpdateInfoNew
import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.data.bean.FieldData
import com.allavio.provider.data.bean.IndustryItem
import com.allavio.provider.data.bean.OrderResult
import com.allavio.provider.data.bean.PrepareOrderPayInfo
import com.allavio.provider.data.bean.QiNiuToken
import com.allavio.provider.data.bean.ServiceOrder
import com.allavio.provider.data.bean.SmsCaptchaData
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.bean.TemplateNet
import com.allavio.provider.data.bean.UserDetail
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.data.bean.VipConfigInfo
import com.allavio.provider.data.bean.VipInfo
import com.allavio.provider.data.bean.VipServiceItem
import com.allavio.provider.data.bean.WxCode2OpenIdData
import com.allavio.provider.model.remote.BusinessApi
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.template.data.bean.ConsumablesTemplate
import com.allavio.template.data.bean.Group
import com.allavio.template.data.bean.LogoDetail
import com.allavio.template.data.bean.LogoSortItem
import com.allavio.template.data.bean.ShareResponse
import com.allavio.template.data.bean.TemplateSeries
import com.evbelor.lib.mvvm.data.response.BaseResponse
import evteren.mine.data.bean.PurchaseRecord
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The business API. Each call posts its fields to its path on the business host (see
 * [BusinessApi]); the account, cloud-printer and feedback calls all go through the distData
 * gateway, which tells them apart by the `requestType` and `fun` fields of their body.
 */
interface ApiService {

    /**
     * The path alone does not pick login: params must already hold requestType and fun, as
     * AtlasRequestMap.create(serviceName, method, ...) adds them, with serviceName lowercased and
     * null values dropped.
     */
    suspend fun login(params: Map<String, *>): BusinessResponse<UserInfo> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    /**
     * Data is typed Any, so Gson parses whatever the gateway returns there without a bean class.
     */
    suspend fun resetPassword(params: Map<String, *>): BusinessResponse<Any> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    /**
     * Data is read as a String; a failed request, such as a non-2xx status turned into IOException
     * in BusinessApi.call, is thrown to the caller rather than returned as a response.
     */
    suspend fun logout(params: Map<String, *>): BusinessResponse<String> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    /**
     * Parsed into SmsCaptchaData, while the two code requests below leave their data as Any.
     */
    suspend fun getSmsCaptcha(params: Map<String, *>): BusinessResponse<SmsCaptchaData> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    suspend fun getPhoneCode(params: Map<String, *>): BusinessResponse<Any> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    /**
     * Same path and untyped data as getPhoneCode; only the values in params tell the two requests
     * apart.
     */
    suspend fun getEmailCode(params: Map<String, *>): BusinessResponse<Any> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    /**
     * Yields UserInfo, the same type as login and bindContact, so all three replies can be handled
     * alike.
     */
    suspend fun checkThirdAuthBind(params: Map<String, *>): BusinessResponse<UserInfo> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    /**
     * The reply is a WxCode2OpenIdData, not a UserInfo, so it carries only that bean's fields.
     */
    suspend fun wxCode2OpenId(params: Map<String, *>): BusinessResponse<WxCode2OpenIdData> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    suspend fun bindContact(params: Map<String, *>): BusinessResponse<UserInfo> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    /**
     * UserDetail is a separate type from the UserInfo that login returns.
     */
    suspend fun getUserDetail(params: Map<String, *>): BusinessResponse<UserDetail> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    /**
     * This and the next two profile edits read their data as Any, so none of them yields a typed
     * result.
     */
    suspend fun modifyAvatar(params: Map<String, *>): BusinessResponse<Any> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    suspend fun modifyNickName(params: Map<String, *>): BusinessResponse<Any> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    suspend fun modifyIndustry(params: Map<String, *>): BusinessResponse<Any> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    /**
     * The reified TypeToken in BusinessApi.post keeps the element type, so entries come back as
     * IndustryItem objects rather than untyped maps.
     */
    suspend fun getIndustryList(params: Map<String, *>): BusinessResponse<List<IndustryItem>> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    /**
     * Same path as getQiNiuToken, but the data is read as a plain String instead of a QiNiuToken
     * bean; the params decide which token comes back.
     */
    suspend fun getQiNiuTokenUser(params: Map<String, *>): BusinessResponse<String> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    suspend fun getQiNiuToken(params: Map<String, *>): BusinessResponse<QiNiuToken> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    /**
     * Sends its fields as JSON only; unlike the multipart calls further down, it has no file part.
     */
    suspend fun uploadFeedBack(params: Map<String, *>): BusinessResponse<String> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    suspend fun getCloudList(params: Map<String, *>): BusinessResponse<CloudListData> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    /**
     * Bind and unbind both read their data as a String and differ only in the params they send.
     */
    suspend fun bindCloudPrinter(params: Map<String, *>): BusinessResponse<String> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    suspend fun unbindCloudPrinter(params: Map<String, *>): BusinessResponse<String> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    /**
     * Waits on the IO dispatcher for the reply, up to BusinessApi's 30-second read timeout, after
     * which an exception is thrown.
     */
    suspend fun cloudPrint(params: Map<String, *>): BusinessResponse<String> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    /**
     * The nullable data type makes callers handle a reply that carries no status object.
     */
    suspend fun getBindDeviceStatus(params: Map<String, *>): BusinessResponse<CloudDeviceStatusData?> =
        BusinessApi.post("/api/tem.distInterface/distData", params)

    /**
     * Has its own path rather than the gateway, so params need no requestType or fun, yet it
     * parses into the same QiNiuToken as getQiNiuToken.
     */
    suspend fun getQiNiuTemporaryToken(params: Map<String, *>): BusinessResponse<QiNiuToken> =
        BusinessApi.post("/api/tem.app_shared/getToken", params)

    suspend fun getVipInfo(params: Map<String, *>): BusinessResponse<VipInfo> =
        BusinessApi.post("/api/tem.app_member/getMemberUser", params)

    /**
     * getVipService and getVipSpaceInfo parse into the same List<VipServiceItem> but ask different
     * paths.
     */
    suspend fun getVipService(params: Map<String, *>): BusinessResponse<List<VipServiceItem>> =
        BusinessApi.post("/api/tem.app_member/getVipService", params)

    suspend fun getVipSpaceInfo(params: Map<String, *>): BusinessResponse<List<VipServiceItem>> =
        BusinessApi.post("/api/tem.app_member/getVipSpaceInfo", params)

    suspend fun getVipConfigInfo(params: Map<String, *>): BusinessResponse<List<VipConfigInfo>> =
        BusinessApi.post("/api/tem.app_member/getVipConfigInfo", params)

    suspend fun userSpaceFormList(params: Map<String, *>): BusinessResponse<List<PurchaseRecord>> =
        BusinessApi.post("/api/tem.app_member/userSpaceFormList", params)

    /**
     * Both order-creating calls return a ServiceOrder; createServiceSpaceOrder has the same shape
     * on another path.
     */
    suspend fun createServiceOrder(params: Map<String, *>): BusinessResponse<ServiceOrder> =
        BusinessApi.post("/api/tem.app_member/createServiceOrder", params)

    suspend fun createServiceSpaceOrder(params: Map<String, *>): BusinessResponse<ServiceOrder> =
        BusinessApi.post("/api/tem.app_member/createServiceSpaceOrder", params)

    /**
     * preparePayOrder and preparePaySpace both yield PrepareOrderPayInfo, so one handler can read
     * either.
     */
    suspend fun preparePayOrder(params: Map<String, *>): BusinessResponse<PrepareOrderPayInfo> =
        BusinessApi.post("/api/tem.app_member/preparePayOrder", params)

    suspend fun preparePaySpace(params: Map<String, *>): BusinessResponse<PrepareOrderPayInfo> =
        BusinessApi.post("/api/tem.app_member/preparePaySpace", params)

    suspend fun queryOrderResult(params: Map<String, *>): BusinessResponse<OrderResult> =
        BusinessApi.post("/api/tem.app_member/queryOrderResult", params)

    /**
     * The code and its context go in params; the reply's data is read as a String.
     */
    suspend fun exchangeCode(params: Map<String, *>): BusinessResponse<String> =
        BusinessApi.post("/api/tem.app_member/exchangeCode", params)

    suspend fun getConfiguration(params: Map<String, *>): BusinessResponse<Configuration> =
        BusinessApi.post("/api/tem.app_member/getConfiguration", params)

    /**
     * From here the template-group calls parse into BaseResponse, a different wrapper from
     * BusinessResponse, so their results are read through that type's fields.
     */
    suspend fun classificationList(params: Map<String, *>): BaseResponse<List<Group>> =
        BusinessApi.post("/api/tem.app_public/getUserClassList", params)

    suspend fun createTemplateGroup(params: Map<String, *>): BaseResponse<String> =
        BusinessApi.post("/api/tem.app_public/addUserClass", params)

    suspend fun renameTemplateGroup(params: Map<String, *>): BaseResponse<String> =
        BusinessApi.post("/api/tem.app_public/editUserClass", params)

    suspend fun deleteTemplateGroup(params: Map<String, *>): BaseResponse<String> =
        BusinessApi.post("/api/tem.app_public/delUserClass", params)

    suspend fun updateTemplateGroupOrder(params: Map<String, *>): BaseResponse<String> =
        BusinessApi.post("/api/tem.app_public/updateTemplateGroupOrder", params)

    suspend fun moveTemplateToGroup(params: Map<String, *>): BaseResponse<String> =
        BusinessApi.post("/api/tem.app_public/moveTemplateToGroup", params)

    /**
     * Copy and edit both parse their reply into a TemplateInfoNew.
     */
    suspend fun copyTemplateInfo(params: Map<String, *>): BaseResponse<TemplateInfoNew> =
        BusinessApi.post("/api/tem.app_public/copyTemplateInfo", params)

    suspend fun modifyTemplateInfo(params: Map<String, *>): BaseResponse<TemplateInfoNew> =
        BusinessApi.post("/api/tem.app_public/editUserTemplate", params)

    /**
     * deleteTemplate and deleteTemplates post to the same path but parse into different wrappers,
     * BusinessResponse and BaseResponse; what is deleted depends only on params.
     */
    suspend fun deleteTemplate(params: Map<String, *>): BusinessResponse<String> =
        BusinessApi.post("/api/tem.app_public/delUserTemplate", params)

    suspend fun deleteTemplates(params: Map<String, *>): BaseResponse<String> =
        BusinessApi.post("/api/tem.app_public/delUserTemplate", params)

    /**
     * Wrapped in BusinessResponse, unlike the neighbouring template calls other than
     * deleteTemplate.
     */
    suspend fun getUserCloudTemplates(params: Map<String, *>): BusinessResponse<List<TemplateInfoNew>> =
        BusinessApi.post("/api/tem.app_public/getUserCloudTemplates", params)

    /**
     * Sends no language header; the overload below adds one.
     */
    suspend fun shareTemplate(params: Map<String, *>): BaseResponse<ShareResponse> =
        BusinessApi.post("/api/tem.app_public/shareTemplate", params)

    /**
     * The language string is sent as the request's language header, alongside whatever params
     * carry.
     */
    suspend fun shareTemplate(language: String, params: Map<String, *>): BaseResponse<ShareResponse> =
        BusinessApi.post("/api/tem.app_public/shareTemplate", params, language)

    /**
     * Each pair of overloads here hits one path; the one taking language adds the header, and the
     * other leaves it out.
     */
    suspend fun getFastPrintList(params: Map<String, *>): BaseResponse<List<TemplateNet>> =
        BusinessApi.post("/api/tem.app_public/getFastPrintList", params)

    suspend fun getFastPrintList(language: String, params: Map<String, *>): BaseResponse<List<TemplateNet>> =
        BusinessApi.post("/api/tem.app_public/getFastPrintList", params, language)

    suspend fun addTag(params: Map<String, *>): BaseResponse<String> =
        BusinessApi.post("/api/tem.app_public/addTag", params)

    suspend fun addTag(language: String, params: Map<String, *>): BaseResponse<String> =
        BusinessApi.post("/api/tem.app_public/addTag", params, language)

    suspend fun delTag(params: Map<String, *>): BaseResponse<String> =
        BusinessApi.post("/api/tem.app_public/delTag", params)

    suspend fun delTag(language: String, params: Map<String, *>): BaseResponse<String> =
        BusinessApi.post("/api/tem.app_public/delTag", params, language)

    /**
     * Data is typed String; Gson reads a JSON number in that place as its text, so a count arrives
     * as a string such as "12".
     */
    suspend fun getPrintCount(params: Map<String, *>): BaseResponse<String> =
        BusinessApi.post("/api/tem.app_public/getPrintCount", params)

    suspend fun getPrintCount(language: String, params: Map<String, *>): BaseResponse<String> =
        BusinessApi.post("/api/tem.app_public/getPrintCount", params, language)

    suspend fun addPrintTag(params: Map<String, *>): BaseResponse<String> =
        BusinessApi.post("/api/tem.app_public/addPrintTag", params)

    suspend fun addPrintTag(language: String, params: Map<String, *>): BaseResponse<String> =
        BusinessApi.post("/api/tem.app_public/addPrintTag", params, language)

    /**
     * Yields List<Group>, while getTemplateOpenDataList below yields TemplateNet items.
     */
    suspend fun getTemplateOpenData(params: Map<String, *>): BaseResponse<List<Group>> =
        BusinessApi.post("/api/tem.app_public/getTemplateList", params)

    suspend fun getTemplateOpenDataList(params: Map<String, *>): BaseResponse<List<TemplateNet>> =
        BusinessApi.post("/api/tem.app_public/getTemplateOpenDataList", params)

    suspend fun getSearchList(params: Map<String, *>): BaseResponse<List<TemplateSeries>> =
        BusinessApi.post("/api/tem.app_public/getSearchList", params)

    suspend fun getTemplateBySearch(params: Map<String, *>): BaseResponse<List<TemplateNet>> =
        BusinessApi.post("/api/tem.app_public/getTemplateBySearch", params)

    /**
     * The consumables calls mirror the template calls above, with Group lists, TemplateSeries
     * search results and ConsumablesTemplate items.
     */
    suspend fun getTemplateConsumablesData(params: Map<String, *>): BaseResponse<List<Group>> =
        BusinessApi.post("/api/tem.app_public/getTemplateConsumablesData", params)

    suspend fun getTemplateConsumablesDataList(params: Map<String, *>): BaseResponse<List<ConsumablesTemplate>> =
        BusinessApi.post("/api/tem.app_public/getTemplateConsumablesDataList", params)

    suspend fun getConsumablesSearchList(params: Map<String, *>): BaseResponse<List<TemplateSeries>> =
        BusinessApi.post("/api/tem.app_public/getConsumablesSearchList", params)

    suspend fun getTemplateConsumables(params: Map<String, *>): BaseResponse<List<ConsumablesTemplate>> =
        BusinessApi.post("/api/tem.app_public/getTemplateConsumables", params)

    /**
     * Yields one ConsumablesTemplate, not a list, so a JSON array in the reply would fail to
     * parse.
     */
    suspend fun getTemplateConsumablesByCode(params: Map<String, *>): BaseResponse<ConsumablesTemplate> =
        BusinessApi.post("/api/tem.app_public/getTemplateConsumablesByCode", params)

    suspend fun getModel(params: Map<String, *>): BaseResponse<List<PrinterBean>> =
        BusinessApi.post("/api/tem.app_models/getNweModel", params)

    /**
     * Entries may be null, and the nullable element type makes callers check for that.
     */
    suspend fun tempDistinguishData(params: Map<String, *>): BaseResponse<List<TemplateInfoNew?>> =
        BusinessApi.post("/api/tem.app_shared/tempDistinguishData", params)

    /**
     * ResourceRepository.getBannerData fills user_id, key and type (1 unless given) through
     * BusinessRequestMap, then emits this reply once per collection.
     */
    suspend fun getBannerData(params: Map<String, *>): BusinessResponse<BannerData> =
        BusinessApi.post("/api/tem.app_shared/getBannerData", params)

    suspend fun getAdData(params: Map<String, *>): BusinessResponse<AdData> =
        BusinessApi.post("/api/tem.app_shared/getAdsList", params)

    /**
     * ResourceRepository sends user_id and spec_code; user_id is empty when no user entity is set.
     */
    suspend fun codeModels(params: Map<String, *>): BusinessResponse<RecommendTemplate> =
        BusinessApi.post("/api/tem.app_models/codeModels", params)

    /**
     * Takes only a code field, through ResourceRepository.getMoldByCode, and yields a list of
     * PublicTemp.
     */
    suspend fun getMoldByCode(params: Map<String, *>): BusinessResponse<List<PublicTemp>> =
        BusinessApi.post("/api/tem.app_models/getMoldByCode", params)

    /**
     * ResourceRepository sends the password under the field name name, and the reply's data is
     * left untyped.
     */
    suspend fun checkDatabasePsw(params: Map<String, *>): BusinessResponse<Any> =
        BusinessApi.post("/api/tem.app_shared/getName", params)

    suspend fun getLogoGroupList(params: Map<String, *>): BusinessResponse<List<LogoSortItem>> =
        BusinessApi.post("/api/tem.app_shared/getLogoGroupList", params)

    suspend fun getLogoList(params: Map<String, *>): BusinessResponse<List<LogoDetail>> =
        BusinessApi.post("/api/tem.app_shared/getLogoList", params)

    /**
     * queryAppUpdateVersion and getAppUpdateInfo post to the same path and parse into the same
     * AppUpdateInfoNew; only params can make their replies differ.
     */
    suspend fun queryAppUpdateVersion(params: Map<String, *>): BusinessResponse<AppUpdateInfoNew> =
        BusinessApi.post("/api/upgrade.Firmware/appDownload", params)

    suspend fun getAppUpdateInfo(params: Map<String, *>): BusinessResponse<AppUpdateInfoNew> =
        BusinessApi.post("/api/upgrade.Firmware/appDownload", params)

    suspend fun getAppList(params: Map<String, *>): BusinessResponse<List<AppGroup>> =
        BusinessApi.post("/api/tem.new_class/appList", params)

    /**
     * Sends params as JSON, not as a file part; the parsed result is a list of ExcelParseResponse.
     */
    suspend fun parseExcel(params: Map<String, *>): BusinessResponse<List<ExcelParseResponse>> =
        BusinessApi.post("/api/tem.new_class/import", params)

    suspend fun goodsTempList(params: Map<String, *>): BusinessResponse<List<TemplateVariable>> =
        BusinessApi.post("/api/tem.app_models/goodsTempList", params)

    /**
     * Data is untyped here, unlike goodsTempList above, which yields TemplateVariable items.
     */
    suspend fun getUserVarList(params: Map<String, *>): BusinessResponse<Any> =
        BusinessApi.post("/api/tem.app_public/getUserVarList", params)

    /**
     * Posted as a multipart form: each params entry becomes a form part with no file name, then
     * image and file are appended in that order.
     */
    suspend fun addUserVar(params: Map<String, RequestBody>, image: MultipartBody.Part, file: MultipartBody.Part): BusinessResponse<Any> =
        BusinessApi.multipart("/api/tem.app_public/addUserVar", params, image, file)

    /**
     * Edits go as JSON on the editUserVarTemp path, not through the multipart form that addUserVar
     * uses.
     */
    suspend fun editUserVar(params: Map<String, *>): BusinessResponse<Any> =
        BusinessApi.post("/api/tem.app_public/editUserVarTemp", params)

    suspend fun delUserVar(params: Map<String, *>): BusinessResponse<Any> =
        BusinessApi.post("/api/tem.app_public/delUserVar", params)

    /**
     * The reply data is parsed into a HashMap<String, Any>, so values keep Gson's generic forms
     * rather than a bean's fields.
     */
    suspend fun printCode(params: Map<String, *>): BusinessResponse<HashMap<String, Any>> =
        BusinessApi.post("/api/tem.app_goods/printCode", params)

    /**
     * userDefaultTem reads the default as a TemplateVariable; setUserDefaultTem below reads its
     * data as Any.
     */
    suspend fun userDefaultTem(params: Map<String, *>): BusinessResponse<TemplateVariable> =
        BusinessApi.post("/api/tem.app_goods/userDefaultTem", params)

    suspend fun setUserDefaultTem(params: Map<String, *>): BusinessResponse<Any> =
        BusinessApi.post("/api/tem.app_goods/setUserDefaultTem", params)

    /**
     * Goods come back as untyped maps, so fields are looked up by key rather than read from a
     * class.
     */
    suspend fun getUserGoods(params: Map<String, *>): BusinessResponse<List<HashMap<String, Any>>> =
        BusinessApi.post("/api/tem.app_goods/getUserGoods", params)

    suspend fun getUserGoodsInfo(params: Map<String, *>): BusinessResponse<HashMap<String, Any>> =
        BusinessApi.post("/api/tem.app_goods/getUserGoodsInfo", params)

    /**
     * Add, edit and delete of goods read their data as Boolean?, so a missing or null value
     * arrives as null.
     */
    suspend fun addUserGoods(params: Map<String, *>): BusinessResponse<Boolean?> =
        BusinessApi.post("/api/tem.app_goods/addUserGoods", params)

    suspend fun editUserGoods(params: Map<String, *>): BusinessResponse<Boolean?> =
        BusinessApi.post("/api/tem.app_goods/editUserGoods", params)

    suspend fun delUserGoods(params: Map<String, *>): BusinessResponse<Boolean?> =
        BusinessApi.post("/api/tem.app_goods/delUserGoods", params)

    /**
     * Multipart like addUserVar: params become form parts, then the single file part follows.
     */
    suspend fun batchImportGoods(params: Map<String, RequestBody>, file: MultipartBody.Part): BusinessResponse<Any> =
        BusinessApi.multipart("/api/tem.app_goods/batchImportGoods", params, file)

    /**
     * Unlike batchImportGoods, this import sends its data in a JSON body with no file part.
     */
    suspend fun batchImportUniAppGoods(params: Map<String, *>): BusinessResponse<Any> =
        BusinessApi.post("/api/tem.app_goods/batchImportUniAppGoods", params)

    /**
     * The reply is parsed into a single FieldData object, not a list.
     */
    suspend fun getColumns(params: Map<String, *>): BusinessResponse<FieldData> =
        BusinessApi.post("/api/tem.app_goods/getColumns", params)

    /** Counts a click on an ad or banner; the reply is not read. */
    suspend fun countAdClickTimes(userId: String?, adId: Int): BusinessResponse<Any> =
        BusinessApi.post("/api/tem.app_shared/countAdClickTimes", mapOf("user_id" to userId, "ad_id" to adId))

    /** Counts a showing of an ad; the reply is not read. */
    suspend fun countAdShowTimes(userId: String?, adId: Int): BusinessResponse<Any> =
        BusinessApi.post("/api/tem.app_shared/countAdShowTimes", mapOf("user_id" to userId, "ad_id" to adId))
}
