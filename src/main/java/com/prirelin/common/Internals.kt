/*
 * Turns key/value pairs into a Bundle and starts an Activity with those pairs as extras. The
 * reified extensions on Context and Fragment pass the Activity class to
 * Internals.internalStartActivity, which calls Bundle.create to fill the Intent. Bundle.create
 * picks a typed put method by checking the value against a fixed order of types and throws on any
 * type it does not handle.
 */
package com.prirelin.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment

import java.io.Serializable

/**
 * T must be a reified Activity subclass so that its Class can be read at the call site.
 */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    Internals.internalStartActivity(this, T::class.java, params)
}

/**
 * requireContext throws if this Fragment is not attached to a context.
 */
inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) {
    Internals.internalStartActivity(this.requireContext(), T::class.java, params)
}

/**
 * The receiver Bundle is not used: a new Bundle is built and returned. For example, pairs ("id" to
 * 5, "name" to "a") give a Bundle holding an int and a string.
 */
@Throws(Exception::class)
fun Bundle.create(vararg params: Pair<String, Any?>): Bundle {
    return Bundle().apply {
        for ((key, value) in params) {
            // A null value is stored as a null Serializable so that the key is still present.
            if (value == null) putSerializable(key, null as Serializable?)
            else when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is CharSequence -> putCharSequence(key, value)
                is String -> putString(key, value)
                is Float -> putFloat(key, value)
                is Double -> putDouble(key, value)
                is Char -> putChar(key, value)
                is Short -> putShort(key, value)
                is Boolean -> putBoolean(key, value)
                is Serializable -> putSerializable(key, value)
                is Bundle -> putBundle(key, value)
                is Parcelable -> putParcelable(key, value)
                is Array<*> -> when {
                    // Arrays of object type are stored through putSerializable; any other element
                    // type throws.
                    value.isArrayOf<CharSequence>() -> putSerializable(
                        key,
                        value
                    )
                    value.isArrayOf<String>() -> putSerializable(key, value)
                    value.isArrayOf<Parcelable>() -> putSerializable(key, value)
                    else -> throw Exception("Bundle extra $key has wrong type ${value.javaClass.name}")
                }
                is IntArray -> putIntArray(key, value)
                is LongArray -> putLongArray(key, value)
                is FloatArray -> putFloatArray(key, value)
                is DoubleArray -> putDoubleArray(key, value)
                is CharArray -> putCharArray(key, value)
                is ShortArray -> putShortArray(key, value)
                is BooleanArray -> putBooleanArray(key, value)
                else -> throw Exception("Bundle extra $key has wrong type ${value.javaClass.name}")
            }
        }
    }
}

/**
 * The Context and Fragment startActivity extensions call into this object.
 */
object Internals {
    /**
     * Starts [activity] with every pair put as an extra by the rules of [Bundle.create].
     */
    fun internalStartActivity(
        ctx: Context,
        activity: Class<out Activity>,
        params: Array<out Pair<String, Any?>>
    ) {
        val intent = Intent(ctx, activity)
        // Extras are only attached when at least one pair is given, so Bundle.create never runs
        // with no pairs.
        if (params.isNotEmpty()) intent.putExtras(Bundle().create(*params))
        ctx.startActivity(intent)
    }
}
