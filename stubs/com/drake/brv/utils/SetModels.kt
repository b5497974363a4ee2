// Stand-in for the BRV library (com.drake.brv.utils.setModels): sets the models of a list in call form.
package com.drake.brv.utils

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.models = models
}
