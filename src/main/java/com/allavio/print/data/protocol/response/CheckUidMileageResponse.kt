package com.allavio.print.data.protocol.response

/**
 * Reply of the consumable check: 200 genuine, 501/502 not genuine, 503 mileage used up, 500 with
 * the server's reason.
 */
class CheckUidMileageResponse(
    val code: Int = 0,
    val reason: String? = null,
    val message: String? = null
)
