// Stand-in for VerificationCodeView, written for this project from the app's calls in
// BindSchoolActivity: the OnCodeFinishListener interface (onTextChange, onComplete),
// setOnCodeFinishListener(listener) and setEmpty().
// A LinearLayout holding one EditText that takes up to 6 characters; every change is reported
// through onTextChange, and onComplete follows once all 6 are filled.
package com.jyn.vcview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

class VerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnCodeFinishListener {
        fun onTextChange(view: View, content: String)

        fun onComplete(view: View, content: String)
    }

    private val codeLength = 6
    private var listener: OnCodeFinishListener? = null
    private var lastContent = ""
    private val editText = EditText(context)

    init {
        editText.filters = arrayOf(InputFilter.LengthFilter(codeLength))
        editText.isSingleLine = true
        editText.gravity = Gravity.CENTER
        editText.letterSpacing = 0.5f
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val content = s?.toString() ?: ""
                // An edit that leaves the text as it was (e.g. typing past the length) reports nothing.
                if (content == lastContent) return
                lastContent = content
                listener?.onTextChange(this@VerificationCodeView, content)
                if (content.length == codeLength) {
                    listener?.onComplete(this@VerificationCodeView, content)
                }
            }
        })
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnCodeFinishListener(listener: OnCodeFinishListener?) {
        this.listener = listener
    }

    /** Clears the code, so typing it again calls onComplete again. */
    fun setEmpty() {
        editText.setText("")
    }
}
