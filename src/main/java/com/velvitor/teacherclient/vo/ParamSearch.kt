package com.velvitor.teacherclient.vo

/**
 * Holds search keywords with a page number; pageSize defaults to 20, as in ParamPage.
 */
data class ParamSearch(val keywords:String, val pageNum: Int, val pageSize:Int = 20)
