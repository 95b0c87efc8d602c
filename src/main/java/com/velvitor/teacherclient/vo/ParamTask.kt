/*
 * Holds task paging values; if isFinished is omitted it stays null, and pageSize defaults to 20.
 */
package com.velvitor.teacherclient.vo

data class ParamTask(
    val tastType: Int,
    val pageNum: Int,
    val isFinished: Int? = null,
    val pageSize: Int = 20
)
