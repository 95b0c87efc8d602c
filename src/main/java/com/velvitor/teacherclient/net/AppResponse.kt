/*
 * Wraps a response whose status comes from status or code and whose list comes from data or list;
 * map succeeds only when status is 0.
 */
package com.velvitor.teacherclient.net

import com.google.gson.annotations.SerializedName
import com.prirelin.net.Resource

/**
 * @Description 返回类
 */
data class AppResponse<T>(
        @SerializedName(value = "status", alternate = ["code"])
        val status: Int,
        val msg: String,
        @SerializedName(value = "data", alternate = ["list"])
        val dataList: List<T>
) {
    fun map(): Resource<List<T>> = if (status == 0) Resource.success(dataList) else Resource.error(Throwable(msg))
}
