/*
 * Pairs a teacher's reply text with the images attached to it.
 */
package com.velvitor.teacherclient.vo

import java.util.ArrayList

data class TeacherCallback(val replyImages : ArrayList<TeacherImage>,//老师回复图片列表
		val replyContent : String) //老师回复的内容
