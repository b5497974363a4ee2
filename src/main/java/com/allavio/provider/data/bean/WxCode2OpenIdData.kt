/*
 * Declares a memberless class; an instance holds no values of its own.
 */
package com.allavio.provider.data.bean

class WxCode2OpenIdData
