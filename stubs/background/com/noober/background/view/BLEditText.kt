// Stand-in for the BackgroundLibrary view BLEditText, written for this project from the app's calls:
// the view bindings reference it by type and the app uses only AppCompatEditText's own members, so it is a
// plain AppCompatEditText that layouts can inflate.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class BLEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)
