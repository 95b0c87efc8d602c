/*
 * Reads the font_name attribute from the view's XML while it is constructed and, when it is set,
 * replaces the typeface with the font family of that name.
 */
package com.prirelin.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.prirelin.foundation.R

/**
 * A TextView whose typeface is the font family named by the font_name attribute.
 */
class FontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView)
        val fontName = a.getString(R.styleable.FontTextView_font_name)
        a.recycle()
        if (!fontName.isNullOrEmpty()) {
            // The style is taken from the typeface already applied by the parent constructor, so a
            // bold or italic textStyle is kept; without a typeface it falls back to NORMAL.
            typeface = Typeface.create(fontName, typeface?.style ?: Typeface.NORMAL)
        }
    }
}
