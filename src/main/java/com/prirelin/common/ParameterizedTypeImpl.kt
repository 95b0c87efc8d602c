/*
 * Describes a generic type with no owner, such as ArrayList<T>, so that Gson can read it.
 */
package com.prirelin.common

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(
    private val raw: Class<*>,
    private vararg val args: Class<*>
) : ParameterizedType {
    override fun getActualTypeArguments(): Array<out Type> {
        return args
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return raw
    }
}
