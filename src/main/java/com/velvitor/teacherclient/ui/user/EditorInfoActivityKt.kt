@file:JvmName("EditorInfoActivityKt")

package com.velvitor.teacherclient.ui.user

// 编辑姓名
const val TYPE_NAME = 1

// 编辑邮箱
const val TYPE_EMAIL = 2
