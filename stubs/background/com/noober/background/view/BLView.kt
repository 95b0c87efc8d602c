// Stand-in for the BackgroundLibrary view BLView, written for this project from the app's calls:
// the view bindings reference it by type and the app uses only View's own members, so it is a
// plain View that layouts can inflate.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class BLView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
