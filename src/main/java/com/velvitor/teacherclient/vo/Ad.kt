package com.velvitor.teacherclient.vo

/**
 * 广告
 */
data class Ad(val code: String, val createDatetime: String, val id: Int, val linkAddress: String, val title: String, val type: Int)
