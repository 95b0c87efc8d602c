package com.velvitor.teacherclient.vo

/**
 * getPhone throws if loginName is under 7 characters; e.g. "abcdefghijk" becomes "abc****hijk".
 */
data class UserEntity(
    val name: String,
    val loginName: String,
    val tel: String,
    val schoolName: String,
    val bound: Int,
    val headImg: String,
    val email: String,
    val id: Int
) {
    // Login name with the characters at positions 3 to 6 replaced by "****"
    fun getPhone(): String = String.format("%s****%s", loginName.substring(0,3), loginName.substring(7, loginName.length))
}
