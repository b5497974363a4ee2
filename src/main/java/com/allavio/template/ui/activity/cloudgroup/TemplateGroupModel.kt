package com.allavio.template.ui.activity.cloudgroup

import com.allavio.template.data.bean.Group

/**
 * One row of the group editor: a group that can be renamed, deleted or dragged.
 */
class TemplateGroupModel(val group: Group)
