package com.prirelin.common

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The key type follows the value: String and Boolean are the types stored.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> keyOf(key: String, value: T): Preferences.Key<T> = when (value) {
    is Boolean -> booleanPreferencesKey(key)
    is String -> stringPreferencesKey(key)
    else -> throw IllegalArgumentException("DataStore key $key has unsupported type")
} as Preferences.Key<T>

/**
 * Reads [key], or [default] when nothing is stored; also callable as dataStore[key, default].
 * Blocks until DataStore answers: an operator get cannot suspend.
 */
operator fun <T> DataStore<Preferences>.get(key: String, default: T): T = runBlocking {
    data.first()[keyOf(key, default)] ?: default
}

suspend fun <T> DataStore<Preferences>.put(key: String, value: T) {
    edit { it[keyOf(key, value)] = value }
}
