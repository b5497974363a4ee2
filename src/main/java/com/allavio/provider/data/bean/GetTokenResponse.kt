package com.allavio.provider.data.bean

/** Reply of `/api/tem.app_shared/getToken`. */
class GetTokenResponse {
    var data: QiNiuToken = QiNiuToken()
}
