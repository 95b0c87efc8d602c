/*
 * Generic wrapper whose data is read from data or token. Code 200 or 0 means success: map returns
 * data and result returns msg, while any other code becomes an error carrying msg.
 */
package com.velvitor.teacherclient.net

import com.google.gson.annotations.SerializedName
import com.prirelin.net.Resource

data class BaseResponse<T>(
        @SerializedName(value = "data", alternate = ["token"])
        val data: T,
        val code: Int,
        val msg: String
) {
    fun isSuccess() = code == 200 || code == 0


    fun result(): Resource<String> = when (code) {
        200, 0 -> Resource.success(msg)
        else -> Resource.error(Throwable(msg))
    }

    fun map(): Resource<T> = when (code) {
        200, 0 -> Resource.success(data)
        else -> Resource.error(Throwable(msg))
    }
}
