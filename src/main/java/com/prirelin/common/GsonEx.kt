/*
 * Deserializes a JSON array into an ArrayList of the given element class.
 */
package com.prirelin.common

import com.google.gson.Gson

import java.util.ArrayList

fun <T> Gson.fromJsonArray(json: String, clazz: Class<T>): ArrayList<T> {
    val listType = ParameterizedTypeImpl(ArrayList::class.java, clazz)
    return this.fromJson(json, listType)
}
