/*
 * Wraps a single serial string; equality compares only that string.
 */
package com.velvitor.teacherclient.vo

data class ParamBind(val serial:String)
