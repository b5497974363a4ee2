package com.allavio.provider.data.bean

class VipConfigInfo
