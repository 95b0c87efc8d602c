package com.velvitor.teacherclient.vo

/**
 * Holds new and old password strings, with newPassword first in constructor order.
 */
data class ParamModifyPassword(val newPassword:String, val oldPassword:String)
