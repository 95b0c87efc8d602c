// Stand-in for DateTimePicker's CardDatePickerDialog, written for this project from the app's calls in
// DatePickerTool: CardDatePickerDialog.builder(context).setTitle(String).setDisplayType(Int...)
// .setThemeColor(Int).setWrapSelectorWheel(Boolean).showFocusDateInfo(Boolean).showBackNow(Boolean)
// .setOnChoose { millis -> }.build().show().
// An AlertDialog with Android's DatePicker and TimePicker, both starting at now; its confirm button
// hands the chosen date and time (seconds 0) to the setOnChoose listener as epoch millis.
package com.loper7.date_time_picker.dialog

import android.app.AlertDialog
import android.content.Context
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TimePicker
import java.util.Calendar

class CardDatePickerDialog private constructor(context: Context, builder: Builder) : AlertDialog(context) {

    private val datePicker = DatePicker(context)
    private val timePicker = TimePicker(context)

    init {
        setTitle(builder.title)
        timePicker.setIs24HourView(true)
        val types = builder.displayTypes
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        // Display types 0-2 are date parts (year, month, day), 3-5 time parts (hour, minute, second).
        if (types.isEmpty() || types.any { it in 0..2 }) content.addView(datePicker)
        if (types.isEmpty() || types.any { it in 3..5 }) content.addView(timePicker)
        val scroll = ScrollView(context)
        scroll.addView(content)
        setView(scroll)
        setButton(BUTTON_POSITIVE, "确定") { _, _ -> builder.onChoose?.invoke(chosenMillis()) }
        setButton(BUTTON_NEGATIVE, "取消") { _, _ -> }
        val color = builder.themeColor
        if (color != null) {
            setOnShowListener { getButton(BUTTON_POSITIVE).setTextColor(color) }
        }
    }

    private fun chosenMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(
            datePicker.year, datePicker.month, datePicker.dayOfMonth,
            timePicker.hour, timePicker.minute, 0
        )
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    class Builder(private val context: Context) {
        internal var title: String? = null
        internal var displayTypes = intArrayOf()
        internal var themeColor: Int? = null
        internal var onChoose: ((Long) -> Unit)? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setDisplayType(vararg types: Int): Builder {
            displayTypes = types
            return this
        }

        /** Colour of the confirm button. */
        fun setThemeColor(color: Int): Builder {
            themeColor = color
            return this
        }

        // The three switches below turn on wheel wrapping, a line echoing the focused date and a
        // "back to now" button. The stand-in has none of these (what false asks for), so they are
        // accepted and change nothing.
        fun setWrapSelectorWheel(wrap: Boolean): Builder = this

        fun showFocusDateInfo(show: Boolean): Builder = this

        fun showBackNow(show: Boolean): Builder = this

        fun setOnChoose(listener: (Long) -> Unit): Builder {
            onChoose = listener
            return this
        }

        fun build() = CardDatePickerDialog(context, this)
    }

    companion object {
        fun builder(context: Context) = Builder(context)
    }
}
