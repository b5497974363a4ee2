/*
 * Describes the scan screen's state as one immutable snapshot, in which many overlapping
 * constructor fields collapse into a smaller set of read properties. Flags merge by logical OR,
 * and values take the first non-null in a fixed order, so the earliest source set in each chain
 * wins. Updates happen through copy(). Equality, hashing and copy cover only the constructor
 * fields, never the derived properties.
 */
package evteren.ui.activity.scan.code

import com.allavio.base.data.bean.PublicTemp
import com.allavio.base.data.bean.RecommendTemplate
import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.data.template.PrtLabel

/**
 * 扫码界面UI状态
 *
 * The handlers post under their own names (below the screen's own); the screens read showLoad,
 * errorMsg, banners, bannerName, bannerData, templateProduct, scanResult, scanCodeList and the
 * other values, which take whichever of those names was posted.
 */
data class ScanCodeUiState(
    private val showLoadValue: Boolean = false,
    private val errorMsgValue: String? = null,
    val msg: String? = null,
    private val recommendTemplateValue: RecommendTemplate? = null,
    val publicTemps: ArrayList<PublicTemp>? = null,
    private val templateProductValue: HashMap<String, Any>? = null,
    private val scanResultValue: String? = null,
    val prtLabel: PrtLabel? = null,
    private val checkDatabaseValue: Boolean = false,
    private val bannerDataValue: BannerData? = null,
    private val bannersValue: List<BannerData.BannerItem>? = null,
    private val bannerNameValue: String? = null,
    private val photoErrorMsgValue: String? = null,
    private val frameErrorMsgValue: String? = null,
    private val scanCodeListValue: List<String>? = null,
    private val frameCodeEmptyValue: Boolean = false,
    val frameWiFiEmpty: Boolean = false,
    // loading
    val isLoading: Boolean = false,
    val isShowDialog: Boolean = false,
    val printLoading: Boolean = false,
    val isRequestLoading: Boolean = false,
    val isOptRunning: Boolean = false,
    // errors and messages
    val errorMessage: String? = null,
    val errorTips: String? = null,
    val dataError: String? = null,
    val showViewError: String? = null,
    val requestError: String? = null,
    val scanCodeError: String? = null,
    val error: String? = null,
    val toastMsg: String? = null,
    // codes and results
    val barcodes: List<String>? = null,
    val scanCodeAlbum: List<String>? = null,
    val isDataRefresh: Boolean = false,
    val result: String? = null,
    val scanCode: String? = null,
    val netTemplateCode: String? = null,
    val isNetRecommendTemplate: RecommendTemplate? = null,
    val template: RecommendTemplate? = null,
    val printByCode: HashMap<String, Any>? = null,
    val userGoods: HashMap<String, Any>? = null,
    val checkPswState: Boolean = false,
    // help banners
    val bannerList: List<BannerData.BannerItem>? = null,
    val bannerTitle: String? = null,
    val wifiBannerList: List<BannerData.BannerItem>? = null,
    val wifiBannerTitle: String? = null,
    val helpImageList: List<BannerData.BannerItem>? = null,
    val imageHelpTitle: String? = null,
    val resultModel: List<BannerData.BannerItem>? = null,
    val remark: String? = null,
    val helpList: List<BannerData.BannerItem>? = null,
    val currentScanCode: String? = null,
    val connect: List<BannerData.BannerItem>? = null,
    val connectLink: String? = null,
    val picPrintEffectBannerDataList: List<BannerData.BannerItem>? = null,
    val picPrintEffectBannerTitle: String? = null,
    val pdfPrintHelpBannerData: BannerData? = null,
) {
    // True when any of the six loading flags is set; for example, printLoading alone makes it
    // true.
    val showLoad: Boolean
        get() = showLoadValue || isLoading || isShowDialog || printLoading || isRequestLoading || isOptRunning

    // Earlier sources win: with dataError "a" and requestError "b", this yields "a".
    val errorMsg: String?
        get() = errorMsgValue ?: dataError ?: requestError

    // Falls back from the private value to isNetRecommendTemplate, then to template.
    val recommendTemplate: RecommendTemplate?
        get() = recommendTemplateValue ?: isNetRecommendTemplate ?: template

    // Takes the first non-null of the private map, printByCode, then userGoods; an empty map still
    // counts as set and stops the chain.
    val templateProduct: HashMap<String, Any>?
        get() = templateProductValue ?: printByCode ?: userGoods

    // Uses the same first-non-null rule over the private value, result, then scanCode.
    val scanResult: String?
        get() = scanResultValue ?: result ?: scanCode

    // Either flag being true makes this true.
    val checkDatabase: Boolean
        get() = checkDatabaseValue || checkPswState

    val bannerData: BannerData?
        get() = bannerDataValue ?: pdfPrintHelpBannerData

    // Unlike the getters around it, this is computed once when the instance is built. All fields
    // are val and copy() builds a new instance, so it still tracks the constructor values. An
    // empty list is non-null and stops the chain, so bannerList = emptyList() hides any
    // wifiBannerList.
    val banners: List<BannerData.BannerItem>? = bannersValue ?: bannerList ?: wifiBannerList ?: helpImageList ?: resultModel ?: helpList
            ?: connect ?: picPrintEffectBannerDataList

    // Chosen independently of banners, so the name and the list can come from different sources,
    // for example bannerList together with wifiBannerTitle.
    val bannerName: String?
        get() = bannerNameValue ?: bannerTitle ?: wifiBannerTitle ?: imageHelpTitle ?: remark ?: currentScanCode
            ?: connectLink ?: picPrintEffectBannerTitle

    val photoErrorMsg: String?
        get() = photoErrorMsgValue ?: scanCodeError

    val frameErrorMsg: String?
        get() = frameErrorMsgValue ?: errorTips

    // Prefers the private list, then barcodes, then scanCodeAlbum.
    val scanCodeList: List<String>?
        get() = scanCodeListValue ?: barcodes ?: scanCodeAlbum

    // isDataRefresh alone also makes this true.
    val frameCodeEmpty: Boolean
        get() = frameCodeEmptyValue || isDataRefresh
}
