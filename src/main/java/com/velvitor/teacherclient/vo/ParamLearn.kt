/*
 * Holds a page number and optional readState and replyCode, which are null when omitted; pageSize
 * defaults to 20.
 */
package com.velvitor.teacherclient.vo

data class ParamLearn(val pageNum: Int, val readState: Int? = null, val replyCode: Int? = null, val pageSize:Int = 20)
