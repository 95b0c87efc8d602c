/*
 * Wraps a paged response. map yields only the page's list and pageData the whole MyPaging; both
 * succeed only for code 200 or 0.
 */
package com.velvitor.teacherclient.net

import com.prirelin.net.Resource
import com.velvitor.teacherclient.vo.MyPaging

data class BasePaging<T>(
        val data: MyPaging<T>,
        val code: Int,
        val msg: String
) {
    fun map(): Resource<List<T>> = when (code) {
        200, 0 -> Resource.success(data.list)
        else -> Resource.error(Throwable(msg))
    }

    fun pageData(): Resource<MyPaging<T>> = when (code) {
        200, 0 -> Resource.success(data)
        else -> Resource.error(Throwable(msg))
    }
}
