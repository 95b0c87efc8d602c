/*
 * Wraps one integer id; equality and hashing compare only that id.
 */
package com.velvitor.teacherclient.vo

data class ParamId(val id:Int)
