package com.velvitor.teacherclient.vo

/**
 * All three fields are required. linkAddress is kept as an unparsed String.
 */
data class TeacherImage(
		val title: String,//老师回复的标题
		val linkAddress: String,//老师回复的地址
		val id: Int)//老师回复的图文id
