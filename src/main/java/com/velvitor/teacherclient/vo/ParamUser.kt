/*
 * Holds email, headImg and userName, each optional and null unless given.
 */
package com.velvitor.teacherclient.vo

data class ParamUser(
    val email: String? = null,
    val headImg: String? = null,
    val userName: String? = null
)
