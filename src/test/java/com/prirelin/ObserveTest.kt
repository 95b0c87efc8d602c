/*
 * Checks how ResultBuilder sends Resource values from a flow to its handlers: which statuses reach
 * onSuccess, which reach onError, and which reach neither. It also checks that each of the three
 * observe forms delivers to the builder. Each test collects handler calls into a list in arrival
 * order, so a change in dispatch order or count shows up at a list index.
 */
package com.prirelin

import com.prirelin.net.Resource
import com.prirelin.net.ResultBuilder
import com.prirelin.net.observe
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ObserveTest {

    @Test
    fun dispatchRules() = runBlocking {
        val seen = mutableListOf<String>()
        val builder = ResultBuilder<String>().apply {
            onSuccess { seen += "ok:$it" }
            onError { seen += "err:${it.message}" }
        }
        // empty() fires nothing; a null SUCCESS goes to error; an ERROR without throwable gets the generic one
        builder observe flowOf(
            Resource.empty(), Resource.success("a"), Resource.success(null),
            Resource.error(null), Resource.error(Throwable("boom"))
        )
        assertEquals("ok:a", seen[0])
        // The null success lands at index 1 because empty() added nothing before it. Only the err:
        // prefix is asserted, so its message is left open.
        assertEquals(true, seen[1].startsWith("err:"))
        assertEquals(listOf("err:unknown error by request", "err:boom"), seen.drop(2))
    }

    @Test
    fun everyObserveFormDispatches() = runBlocking {
        val seen = mutableListOf<String>()
        flowOf(Resource.success("b")).observe { onSuccess { seen += it } }
        flowOf(Resource.success("c")).observe(this) { onSuccess { seen += it } }
        flowOf(Resource.success("d")).observe(ResultBuilder<String>().apply { onSuccess { seen += it } })
        assertEquals(listOf("b", "c", "d"), seen)
    }
}
