package com.allavio.provider.data.bean

/** A VIP benefit: what an ordinary user and a member get. */
class VipConfigInfo(val name: String = "", val ordinary: String = "", val member: String = "")
