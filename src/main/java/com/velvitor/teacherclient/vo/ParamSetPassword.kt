/*
 * Holds a password with a phone code and a telephone number as one immutable value.
 */
package com.velvitor.teacherclient.vo

data class ParamSetPassword(
    val password: String,
    val phoneCode: String,
    val telPhone: String
)
