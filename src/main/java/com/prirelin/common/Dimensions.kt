package com.prirelin.common

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

/**
 * Converts dp to pixels for the screen's density.
 */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun View.dip(value: Int): Int = context.dip(value)

fun Fragment.dip(value: Int): Int = requireContext().dip(value)
