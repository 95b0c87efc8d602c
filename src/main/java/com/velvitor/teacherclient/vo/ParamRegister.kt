package com.velvitor.teacherclient.vo

/**
 * Holds userName, telPhone, phoneCode and password, all required and non-null strings.
 */
data class ParamRegister(val userName:String, val telPhone:String, val phoneCode:String, val password:String)
