/*
 * Holds one notification record's createTime, ids, postType, readState and share text as immutable
 * values.
 */
package com.velvitor.teacherclient.vo

data class SysNotification(
    val createTime: String,
    val id: Int,
    val postType: Int,
    val readState: Int,
    val shareContenId: Int,
    val shareContent: String,
    val shareTitle: String,
    val todoId: Int
)
