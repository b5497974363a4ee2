package com.allavio.provider.data.bean

/** A VIP or cloud-space plan as the server lists it. */
class VipServiceItem(val id: String = "", val name: String = "", val price: String = "")
