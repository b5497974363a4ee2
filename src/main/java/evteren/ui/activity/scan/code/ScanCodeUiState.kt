package evteren.ui.activity.scan.code

import com.allavio.base.data.bean.PublicTemp
import com.allavio.base.data.bean.RecommendTemplate
import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.data.template.PrtLabel

/**
 * 扫码界面UI状态
 */
data class ScanCodeUiState(
    val showLoad: Boolean = false,
    val errorMsg: String? = null,
    val msg: String? = null,
    val recommendTemplate: RecommendTemplate? = null,
    val publicTemps: ArrayList<PublicTemp>? = null,
    val templateProduct: HashMap<String, Any>? = null,
    val scanResult: String? = null,
    val prtLabel: PrtLabel? = null,
    val checkDatabase: Boolean = false,
    val bannerData: BannerData? = null,
    val banners: List<BannerData.BannerItem>? = null,
    val bannerName: String? = null,
    val photoErrorMsg: String? = null,
    val frameErrorMsg: String? = null,
    val scanCodeList:List<String>? = null,
    val frameCodeEmpty:Boolean = false,
    val frameWiFiEmpty:Boolean = false,
)
