// Stand-in for the BackgroundLibrary view BLTextView, written for this project from the app's calls:
// the view bindings reference it by type and the app uses only AppCompatTextView's own members, so it is a
// plain AppCompatTextView that layouts can inflate.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class BLTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
