/*
 * Shows short or long toasts, centered on screen and offset down by dip(128). The Context versions
 * build, show and return the Toast. The Fragment versions hand off to them, so only a fragment
 * that is attached to a context shows anything.
 */
package com.prirelin.common

import android.content.Context
import android.view.Gravity
import android.widget.Toast

import androidx.fragment.app.Fragment

fun Context.toast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
    setGravity(Gravity.CENTER, 0, dip(128))
    show()
}

fun Context.toast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
    setGravity(Gravity.CENTER, 0, dip(128))
    show()
}

fun Context.longToast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_LONG).apply {
    setGravity(Gravity.CENTER, 0, dip(128))
    show()
}

fun Context.longToast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_LONG).apply {
    setGravity(Gravity.CENTER, 0, dip(128))
    show()
}

fun Fragment.toast(message: Int) {
    // If the fragment has no context, nothing is shown.
    context?.apply {
        toast(message)
    }
}

fun Fragment.toast(message: CharSequence) {
    context?.apply {
        toast(message)
    }
}

fun Fragment.longToast(message: Int) {
    context?.apply {
        longToast(message)
    }
}

fun Fragment.longToast(message: CharSequence) {
    context?.apply {
        longToast(message)
    }
}
