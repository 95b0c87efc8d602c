/*
 * Holds acceptUser details, readState, reply fields and an ArrayList of TeacherImage items; copy()
 * shares that mutable list.
 */
package com.velvitor.teacherclient.vo

data class SharePeople(
    val acceptUser: Int,
    val acceptUserName: String,
    val id: Int,
    val readState: Int,
    val replyCode: Int,
    val replyContent: String,
    val loginName: String,
    val appendix: ArrayList<TeacherImage>

)
