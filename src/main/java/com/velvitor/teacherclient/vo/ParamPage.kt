package com.velvitor.teacherclient.vo

/**
 * Holds a page number, with pageSize defaulting to 20 when not given.
 */
data class ParamPage(val pageNum: Int, val pageSize:Int = 20)
