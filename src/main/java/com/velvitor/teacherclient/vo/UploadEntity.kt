/*
 * Upload result holding a message, a status code and a nullable URL.
 */
package com.velvitor.teacherclient.vo

data class UploadEntity (val msg:String,val url:String?,val code :Int)
