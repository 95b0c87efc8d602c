/*
 * Key names for the locally stored token, logged-in user and history entries.
 */
package com.velvitor.teacherclient.config

object CacheKey {

    /**
     * 本地保存的Token
     */
    const val TOKEN = "token"

    /**
     * 登录用户信息
     */
    const val USER = "user"

    /**
     * 历史记录
     */
    const val HISTORY = "history"
}
