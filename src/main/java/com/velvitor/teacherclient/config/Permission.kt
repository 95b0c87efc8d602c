/*
 * Holds the request code that tags storage permission requests and their results.
 */
package com.velvitor.teacherclient.config

object Permission {
    /**
     * 权限申请码
     */
    const val RC_STORAGE_PERM = 901
}
