/*
 * Holds one version record as read-only values; as a data class it gets generated equals,
 * hashCode, toString, copy and component methods, with no logic of its own.
 */
package com.velvitor.teacherclient.vo

data class Ver(
    val appPacageUrl: String,
    val createBy: String,
    val createTime: String,
    val forceUpdate: Int,
    val id: Int,
    val versionFeatures: String,
    val platform: Int,
    val publishTime: String,
    val remark: String,
    val updateBy: String,
    val updateTime: String,
    val useFlag: Int,
    val versionCode: String,
    val versionNo: Int
)
