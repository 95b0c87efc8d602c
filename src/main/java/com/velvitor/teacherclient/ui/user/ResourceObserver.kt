/*
 * Adapts a flow of Resource values to the optional loading, success and error callbacks of a
 * ResultBuilder, one callback per emitted status.
 */
package com.velvitor.teacherclient.ui.user

import com.prirelin.net.Resource
import com.prirelin.net.ResultBuilder
import com.prirelin.net.Status
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按照请求数据结果进行处理的
 */
internal class ResourceObserver<T>(
    private val listener: ResultBuilder<T>
) : FlowCollector<Resource<T>> {

    override suspend fun emit(value: Resource<T>) {
        when (value.status) {
            Status.LOADING -> listener.loading?.invoke()
            Status.SUCCESS -> try {
                // A null data value makes `!!` throw, and so does an exception from the success
                // callback; the catch turns both into an error callback.
                listener.success?.invoke(value.data!!)
            } catch (e: Exception) {
                listener.error?.invoke(e)
            }
            // A missing throwable is replaced with a generic one, so error callbacks never get
            // null.
            Status.ERROR -> listener.error?.invoke(value.throwable ?: Throwable("unknown error by request"))
            else -> {}
        }
    }

}
