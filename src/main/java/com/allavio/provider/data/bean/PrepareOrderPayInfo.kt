package com.allavio.provider.data.bean

/** What the payment app needs to pay an order. */
class PrepareOrderPayInfo {
    var appId: String? = null
    var mchId: String? = null
    var prepayId: String? = null
    var nonceStr: String? = null
    var timeStamp: String? = null
    var paySign: String? = null
}
