/*
 * Holds one parcelable message-list entry, carrying its ArticleMedia attachments and a mutable
 * readState, and builds its display title from the reply fields.
 */
package com.velvitor.teacherclient.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 消息列表
 */
@Parcelize
data class LearnEntity(val createTime: String
                       , val createUser: Int
                       , val id: Int
                       , var readState: Int
                       , val replyCode: Int
                       , val replyContent: String
                       , val replyState: Int
                       , val replyRequirement: String
                       , val shareContenId: Int
                       , val shareTitle: String
                       , val shareUser: Int
                       , val shareUserName: String
                       , val todoId: Int
                       , val updateTime: String
                       , val postType: Int
                       , val postContent: String? = ""
                       , val appendix: ArrayList<ArticleMedia>) : Parcelable {

    /**
     * The bracket prefix appears only when replyState is 0; replyCode 0 selects "已回", any other
     * code "回". For example, replyState 0, replyCode 1 and shareTitle "X" give "【回】X", while any
     * nonzero replyState returns shareTitle unchanged.
     */
    fun getCustomTitle() = if (replyState == 0) String.format("【%s】%s", if (replyCode == 0) "已回" else "回", shareTitle) else shareTitle
}
