/*
 * A single object of empty static hooks, one for each statistics event. Every method takes its
 * payload as a vararg of nullable values and returns at once, so any number and mix of arguments
 * has no effect. Callers still evaluate their arguments before each call. @JvmStatic lets Java
 * call these as BuriedPointUtils.name(...) without going through INSTANCE.
 */
package com.allavio.event

/**
 * The app's usage-statistics calls (clicks, prints, screens). This build records nothing: each
 * call is accepted and dropped.
 */
@Suppress("UNUSED_PARAMETER")
object BuriedPointUtils {
    /**
     * printType is the only typed parameter. Any Int is accepted, and the remaining values land in
     * data.
     */
    @JvmStatic
    fun printData(printType: Int, vararg data: Any?) {}

    /**
     * Because the parameter is a vararg of Any?, calls with no arguments or with nulls compile,
     * and so does a Java Object[]; Kotlin callers pass an existing array with the spread operator
     * *.
     */
    @JvmStatic
    fun adBanner(vararg data: Any?) {}

    @JvmStatic
    fun aiLabel(vararg data: Any?) {}

    @JvmStatic
    fun appClick(vararg data: Any?) {}

    @JvmStatic
    fun appError(vararg data: Any?) {}

    @JvmStatic
    fun clickPdfPrint(vararg data: Any?) {}

    @JvmStatic
    fun cloudTemplate(vararg data: Any?) {}

    @JvmStatic
    fun cloudTemplateDownload(vararg data: Any?) {}

    @JvmStatic
    fun cloudTemplateModifyInfo(vararg data: Any?) {}

    @JvmStatic
    fun cloudTemplateUpload(vararg data: Any?) {}

    @JvmStatic
    fun connectData(vararg data: Any?) {}

    @JvmStatic
    fun connectNfc(vararg data: Any?) {}

    @JvmStatic
    fun connectSelectInFastPrint(vararg data: Any?) {}

    /**
     * The four connectSelectIn hooks differ only by name and have identical empty bodies.
     */
    @JvmStatic
    fun connectSelectInHome(vararg data: Any?) {}

    @JvmStatic
    fun connectSelectInPreview(vararg data: Any?) {}

    @JvmStatic
    fun connectSelectInPrintSetting(vararg data: Any?) {}

    @JvmStatic
    fun documentData(vararg data: Any?) {}

    @JvmStatic
    fun editBarcodeTextAlign(vararg data: Any?) {}

    @JvmStatic
    fun editBarcodeTextPosition(vararg data: Any?) {}

    @JvmStatic
    fun editBarcodeTypeSelect(vararg data: Any?) {}

    @JvmStatic
    fun editDateFormat(vararg data: Any?) {}

    @JvmStatic
    fun editFontChoice(vararg data: Any?) {}

    /**
     * The editInsert hooks return without doing anything, so calling one inside an insert action
     * never changes or interrupts that action.
     */
    @JvmStatic
    fun editInsertBarcode(vararg data: Any?) {}

    @JvmStatic
    fun editInsertDate(vararg data: Any?) {}

    @JvmStatic
    fun editInsertIcon(vararg data: Any?) {}

    @JvmStatic
    fun editInsertIconCloudImageDownload(vararg data: Any?) {}

    @JvmStatic
    fun editInsertIconLocalAntiBlank(vararg data: Any?) {}

    @JvmStatic
    fun editInsertIconLocalGrayscale(vararg data: Any?) {}

    @JvmStatic
    fun editInsertIconLocalLogo(vararg data: Any?) {}

    @JvmStatic
    fun editInsertLine(vararg data: Any?) {}

    @JvmStatic
    fun editInsertQrcode(vararg data: Any?) {}

    @JvmStatic
    fun editInsertShape(vararg data: Any?) {}

    @JvmStatic
    fun editInsertTable(vararg data: Any?) {}

    @JvmStatic
    fun editInsertText(vararg data: Any?) {}

    @JvmStatic
    fun editItemOperation(vararg data: Any?) {}

    @JvmStatic
    fun editLabelUploadTemplate(vararg data: Any?) {}

    @JvmStatic
    fun editLineOrientation(vararg data: Any?) {}

    @JvmStatic
    fun editLineType(vararg data: Any?) {}

    @JvmStatic
    fun editMenuCanvasRotation(vararg data: Any?) {}

    @JvmStatic
    fun editMenuCopy(vararg data: Any?) {}

    @JvmStatic
    fun editMenuDelete(vararg data: Any?) {}

    /**
     * The editMenu hooks never throw either, so calling them around undo, redo, copy or alignment
     * actions has no effect on the panel.
     */
    @JvmStatic
    fun editMenuHorizontalCenterJustified(vararg data: Any?) {}

    @JvmStatic
    fun editMenuHorizontalLeftDistribution(vararg data: Any?) {}

    @JvmStatic
    fun editMenuHorizontalLeftJustified(vararg data: Any?) {}

    @JvmStatic
    fun editMenuHorizontalRightJustified(vararg data: Any?) {}

    @JvmStatic
    fun editMenuLock(vararg data: Any?) {}

    @JvmStatic
    fun editMenuOpenOrClose(vararg data: Any?) {}

    @JvmStatic
    fun editMenuRedo(vararg data: Any?) {}

    @JvmStatic
    fun editMenuRotation(vararg data: Any?) {}

    @JvmStatic
    fun editMenuUndo(vararg data: Any?) {}

    @JvmStatic
    fun editMenuVerticalBottomJustified(vararg data: Any?) {}

    @JvmStatic
    fun editMenuVerticalCenterJustified(vararg data: Any?) {}

    @JvmStatic
    fun editMenuVerticalTopDistribution(vararg data: Any?) {}

    @JvmStatic
    fun editMenuVerticalTopJustified(vararg data: Any?) {}

    @JvmStatic
    fun editMultipleChoice(vararg data: Any?) {}

    @JvmStatic
    fun editQrcodeTypeSelect(vararg data: Any?) {}

    @JvmStatic
    fun editShapeSelect(vararg data: Any?) {}

    @JvmStatic
    fun editShapeSelectFill(vararg data: Any?) {}

    @JvmStatic
    fun editSingleChoice(vararg data: Any?) {}

    @JvmStatic
    fun editTextAlign(vararg data: Any?) {}

    @JvmStatic
    fun editTextOrientation(vararg data: Any?) {}

    @JvmStatic
    fun fastPrintBatchPrint(vararg data: Any?) {}

    @JvmStatic
    fun fastPrintDefaultPrint(vararg data: Any?) {}

    @JvmStatic
    fun fastPrintRandomPrint(vararg data: Any?) {}

    /**
     * The home hooks take arbitrary payloads as well, so the types passed at different call sites
     * don't need to match.
     */
    @JvmStatic
    fun homeTemplateDelete(vararg data: Any?) {}

    @JvmStatic
    fun homeTemplateOpen(vararg data: Any?) {}

    @JvmStatic
    fun homeTemplatePrint(vararg data: Any?) {}

    @JvmStatic
    fun homeTemplatePrintToPrint(vararg data: Any?) {}

    @JvmStatic
    fun homeToMyTemplate(vararg data: Any?) {}

    @JvmStatic
    fun industryTemplate(vararg data: Any?) {}

    @JvmStatic
    fun mark(vararg data: Any?) {}

    @JvmStatic
    fun mineCloudData(vararg data: Any?) {}

    @JvmStatic
    fun mineFont(vararg data: Any?) {}

    @JvmStatic
    fun mineModifyAccount(vararg data: Any?) {}

    @JvmStatic
    fun mineModifyAvatar(vararg data: Any?) {}

    @JvmStatic
    fun mineModifyBindGoogle(vararg data: Any?) {}

    @JvmStatic
    fun mineModifyIndustry(vararg data: Any?) {}

    @JvmStatic
    fun mineModifyNickname(vararg data: Any?) {}

    @JvmStatic
    fun mineModifyPassword(vararg data: Any?) {}

    /**
     * A hook and its callers are linked only by the method name, so renaming or removing one
     * breaks those callers at compile time.
     */
    @JvmStatic
    fun mineOperation(vararg data: Any?) {}

    @JvmStatic
    fun mineProduceDataDatabase(vararg data: Any?) {}

    @JvmStatic
    fun mineProduceDataPrint(vararg data: Any?) {}

    @JvmStatic
    fun mineScanCode(vararg data: Any?) {}

    @JvmStatic
    fun mineUseIntroduce(vararg data: Any?) {}

    @JvmStatic
    fun newLabel(vararg data: Any?) {}

    @JvmStatic
    fun newLabelCreate(vararg data: Any?) {}

    @JvmStatic
    fun newLabelModifyWidthAndHeight(vararg data: Any?) {}

    @JvmStatic
    fun pdfPrint(vararg data: Any?) {}

    @JvmStatic
    fun printCount(vararg data: Any?) {}

    @JvmStatic
    fun recentlyUse(vararg data: Any?) {}

    @JvmStatic
    fun scanCodeMoldPrint(vararg data: Any?) {}

    @JvmStatic
    fun scanPrint(vararg data: Any?) {}

    @JvmStatic
    fun scanPrintEdit(vararg data: Any?) {}

    @JvmStatic
    fun scanPrintPrint(vararg data: Any?) {}

    @JvmStatic
    fun shareMoldDownloadTotal(vararg data: Any?) {}

    @JvmStatic
    fun templateShareChannel(vararg data: Any?) {}

    @JvmStatic
    fun templateShareTime(vararg data: Any?) {}

    @JvmStatic
    fun templateTemplateOrigin(vararg data: Any?) {}
}
