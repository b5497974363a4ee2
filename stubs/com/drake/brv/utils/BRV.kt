// Stand-in for the BRV library (com.drake.brv.utils.BRV): global settings of BindingAdapter.
package com.drake.brv.utils

object BRV {
    /** the data-binding variable id that receives a row's model */
    var modelId: Int = 0
}
