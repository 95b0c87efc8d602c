package com.velvitor.teacherclient.vo

/**
 * 分页
 */

data class MyPaging<T>(val pageNum: Int, val pageSize: Int, val totalPage: Int, val totalRow: Int, val list: List<T>)
