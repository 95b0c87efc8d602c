package com.velvitor.teacherclient.config

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * 应用唯一的偏好存储：token、用户信息、搜索历史、隐私与推送开关都存在这里
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "teacher_client")
