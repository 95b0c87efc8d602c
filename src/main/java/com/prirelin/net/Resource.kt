package com.prirelin.net

import kotlinx.coroutines.flow.Flow

enum class Status {
    LOADING,
    SUCCESS,
    ERROR
}

/**
 * One state of a request. Not a data class: two equal results are still two events for a StateFlow.
 */
class Resource<out T>(val status: Status, val data: T?, val throwable: Throwable?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)
        fun <T> error(throwable: Throwable?): Resource<T> = Resource(Status.ERROR, null, throwable)
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)

        /**
         * The first value of every flow: nothing requested yet, so it reaches neither success nor error.
         */
        fun <T> empty(): Resource<T> = Resource(Status.LOADING, null, null)
    }
}

class ResultBuilder<T> {
    var loading: (() -> Unit)? = null
    var success: ((T) -> Unit)? = null
    var error: ((Throwable) -> Unit)? = null

    fun onSuccess(block: (T) -> Unit) {
        success = block
    }

    fun onError(block: (Throwable) -> Unit) {
        error = block
    }
}

private fun <T> ResultBuilder<T>.dispatch(resource: Resource<T>) {
    when (resource.status) {
        Status.LOADING -> loading?.invoke()
        // A null data and an exception thrown by the success callback both go to the error callback.
        Status.SUCCESS -> try {
            success?.invoke(resource.data!!)
        } catch (e: Exception) {
            error?.invoke(e)
        }
        Status.ERROR -> error?.invoke(resource.throwable ?: Throwable("unknown error by request"))
    }
}

suspend fun <T> Flow<Resource<T>>.observe(builder: ResultBuilder<T>) {
    collect { builder.dispatch(it) }
}

suspend fun <T> Flow<Resource<T>>.observe(block: ResultBuilder<T>.() -> Unit) {
    observe(ResultBuilder<T>().apply(block))
}

/**
 * [owner] (an activity or a scope) only names who observes; the collecting coroutine sets the lifetime.
 */
suspend fun <T> Flow<Resource<T>>.observe(owner: Any, block: ResultBuilder<T>.() -> Unit) {
    observe(ResultBuilder<T>().apply(block))
}

suspend infix fun <T> ResultBuilder<T>.observe(flow: Flow<Resource<T>>) {
    flow.observe(this)
}
