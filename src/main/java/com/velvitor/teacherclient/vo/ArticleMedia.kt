package com.velvitor.teacherclient.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 详情附件
 */
@Parcelize
data class ArticleMedia(val id: Int, val linkAddress: String, val firstScreen: String, val title: String) : Parcelable
