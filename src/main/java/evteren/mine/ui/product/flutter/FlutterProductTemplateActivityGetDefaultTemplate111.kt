package evteren.mine.ui.product.flutter

import com.allavio.base.utils.TemplateConvert
import com.allavio.provider.data.template.PrtLabel

/**
 * A null label is passed to the converter unchanged.
 */
internal suspend fun FlutterProductTemplateActivity.convertPrtLabel(prtLabel: PrtLabel?)=
    TemplateConvert.getInstance().convertToEditorPanel(this@convertPrtLabel,prtLabel)
