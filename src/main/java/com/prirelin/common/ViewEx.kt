/*
 * Adds click throttling and Material badges to views. The top-level lastClickTime is shared by
 * every view that uses onClick.
 */
package com.prirelin.common

import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils

/**
 * Zero means no click has been accepted yet. Because this value is shared, a click on any view
 * counts toward the interval.
 */
var lastClickTime: Long = 0

fun View.onClick(interval: Long = 300, action: (View) -> Unit) {
    setOnClickListener { view ->
        val currentTime = System.currentTimeMillis()
        lastClickTime.takeIf { it != 0L }?.apply {
            // For example, with an interval of 300 and the last accepted click at 1000, a click at
            // 1200 is dropped and the time is not updated, while a click at 1350 runs.
            if (currentTime - lastClickTime < interval) return@setOnClickListener
        }
        lastClickTime = currentTime
        action(view)
    }
}

fun View.addBadge(mNumber: Int, mColor: Int? = null, xOffset: Int = 0, yOffset: Int = 0) {
    BadgeDrawable.create(context).apply {
        verticalOffset = dip(yOffset)
        horizontalOffset = dip(xOffset)
        setBadgeGravity(BadgeDrawable.TOP_END)
        number = mNumber
        // Limits the badge text to three characters.
        maxCharacterCount = 3
        backgroundColor = mColor ?: Color.RED
        BadgeUtils.attachBadgeDrawable(this, this@addBadge)
    }
}

fun View.addCircleBadge(mColor: Int? = null, xOffset: Int = 0, yOffset: Int = 0) {
    // Waits until layout is done so the badge is placed against the view's laid-out bounds.
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            BadgeDrawable.create(context).apply {
                verticalOffset = dip(yOffset)
                horizontalOffset = dip(xOffset)
                setBadgeGravity(BadgeDrawable.TOP_START)
                maxCharacterCount = 3
                backgroundColor = mColor ?: Color.RED
                BadgeUtils.attachBadgeDrawable(this, this@addCircleBadge)
            }
            // The listener removes itself, so the badge is attached only once.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}
