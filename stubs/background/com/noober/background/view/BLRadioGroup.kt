// Stand-in for the BackgroundLibrary view BLRadioGroup, written for this project from the app's calls:
// the view bindings reference it by type and the app uses only RadioGroup's own members, so it is a
// plain RadioGroup that layouts can inflate.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

class BLRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs)
