/*
 * TypeToken subclass that keeps the List<TemplateNet> type available to Gson at runtime.
 */
package com.allavio.template.ui.activity

import com.google.gson.reflect.TypeToken
import com.allavio.provider.data.bean.TemplateNet

class TemplateNetListTypeToken internal constructor() : TypeToken<List<TemplateNet>>()
