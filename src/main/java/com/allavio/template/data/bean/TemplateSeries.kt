package com.allavio.template.data.bean

/**
 * A printer series used as a library filter: its models, recommended and other label sizes, and
 * label categories.
 */
class TemplateSeries {
    var seriesId: Int = 0
    var modelSeries: String = ""
    var modelIdsName: String = ""
    var thumbnailOne: String = ""
    var recSize: List<TemplateSize> = listOf()
    var sizeList: List<TemplateSize> = listOf()
    var labelList: List<TemplateLabel> = listOf()
}
