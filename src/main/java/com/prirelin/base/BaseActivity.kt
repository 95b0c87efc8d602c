package com.prirelin.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope

abstract class BaseActivity : AppCompatActivity() {

    abstract fun setView()
    abstract fun initialize()
    protected open fun bindListener() {}
    protected open suspend fun taskScope(scope: CoroutineScope) {}

    /**
     * Hides the status bar.
     */
    open fun fullScreenMode(): Boolean = false

    /**
     * Dark status bar icons on a light background.
     */
    open fun statusBarLightMode(): Boolean = false

    /**
     * Content is drawn under a translucent status bar.
     */
    open fun translucentMode(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (fullScreenMode()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        if (translucentMode()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        if (statusBarLightMode()) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setView()
        initialize()
        bindListener()
        // Like BaseFragment: the task runs while resumed and is cancelled with the activity.
        lifecycleScope.launchWhenResumed {
            taskScope(this)
        }
    }

    fun hideSoftInput(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
