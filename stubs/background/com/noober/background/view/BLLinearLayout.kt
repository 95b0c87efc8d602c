// Stand-in for the BackgroundLibrary view BLLinearLayout, written for this project from the app's calls:
// the view bindings reference it by type and the app uses only LinearLayout's own members, so it is a
// plain LinearLayout that layouts can inflate.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class BLLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
