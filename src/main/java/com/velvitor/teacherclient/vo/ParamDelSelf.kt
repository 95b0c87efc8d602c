/*
 * Pairs an id with a status that defaults to 3 when omitted.
 */
package com.velvitor.teacherclient.vo

data class ParamDelSelf(val id:Int, val status:Int = 3)
