/*
 * Holds a task's title, content, start and end time strings; id defaults to null.
 */
package com.velvitor.teacherclient.vo

data class ParamAddTask(val title:String, val content:String, val endTime:String, val startTime:String, val id:Int? = null)
