package evteren.mine.ui.product.flutter

import com.lee.editorpanel.EditorPanel
import com.allavio.base.utils.TemplateConvert
import com.allavio.provider.data.template.PrtLabel

/**
 * 从页面数据转换成EditorPanel
 * @param prtLabel PrtLabel 页面数据模型
 */
suspend fun FlutterProductTemplateActivity.convertToEditorPanel(
    prtLabel: PrtLabel,
): EditorPanel = TemplateConvert.getInstance().convertToEditorPanel(this, prtLabel)
