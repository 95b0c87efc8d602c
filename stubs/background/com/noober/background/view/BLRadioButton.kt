// Stand-in for the BackgroundLibrary view BLRadioButton, written for this project from the app's calls:
// the view bindings reference it by type and the app uses only AppCompatRadioButton's own members, so it is a
// plain AppCompatRadioButton that layouts can inflate.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

class BLRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRadioButton(context, attrs)
