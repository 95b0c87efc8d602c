/*
 * Wraps a card-style date picker dialog so callers only supply a context and a callback that
 * receives the chosen value as a Long.
 */
package com.velvitor.teacherclient.tools

import android.content.Context
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.velvitor.teacherclient.R

class DatePickerTool {
    companion object{
        /**
         * Builds a fresh dialog on every call; the theme color is read from the given context, and
         * the selector wheels do not wrap around at their ends.
         */
        fun show(context: Context, callback: (Long)->Unit) {
            CardDatePickerDialog.builder(context)
                .setTitle("设置时间")
                .setDisplayType(1, 2, 3, 4)
                .setThemeColor(context.getColor(R.color.yellow))
                .setWrapSelectorWheel(false)
                .showFocusDateInfo(false)
                .showBackNow(false)
                .setOnChoose { callback(it) }
                .build()
                .show()
        }
    }
}
