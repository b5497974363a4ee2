// Stand-in for the unserved drake Net library: a request without a body (GET and the like).
package com.drake.net.request

open class UrlRequest : BaseRequest()
