/*
 * Holds the details of one cooperative task as read-only values, with times and completion and
 * reply rates kept as strings, ids and states as integers, and a list of sharers. As a data class,
 * it gets equality, copy and toString from these constructor properties.
 */
package com.velvitor.teacherclient.vo

import java.util.ArrayList

data class TaskCooperDetails(val SharePeopleList : ArrayList<SharePeople>, //分享人列表
                             val content : String ,// 内容
                             val endTime : String,//任务截止时间
                             val finishRate : String,// 完成比例
                             val id : Int ,// 任务id
                             val replyRate : String ,// 回复比例
                             val replyState : Int ,// 查看回复状态
                             val shareUserName : String,// 分享人名称
                             val startTime : String,// 任务开始时间
                             val title : String ,// 标题
                             val todoId : Int ,
                             val updateTime : String ,
                             val replyRequirement:String,//老师回复要求
                             val expired: Int)
