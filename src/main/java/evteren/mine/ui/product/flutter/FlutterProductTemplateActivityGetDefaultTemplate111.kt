package evteren.mine.ui.product.flutter

import com.allavio.base.utils.TemplateConvert
import com.allavio.provider.data.template.PrtLabel

/**
 * The label is turned into an editor panel.
 */
internal suspend fun FlutterProductTemplateActivity.convertPrtLabel(prtLabel: PrtLabel)=
    TemplateConvert.getInstance().convertToEditorPanel(this@convertPrtLabel,prtLabel)
