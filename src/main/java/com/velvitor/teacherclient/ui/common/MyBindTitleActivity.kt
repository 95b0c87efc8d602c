/*
 * Wraps every subclass screen in a shared layout that has a title bar with a back button. setView
 * inflates that layout first, then asks the subclass to build its own binding inside the content
 * container, and finally fills the title from the subclass's abstract setTitle().
 */
package com.velvitor.teacherclient.ui.common

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.prirelin.base.BaseActivity

import com.velvitor.teacherclient.R

abstract class MyBindTitleActivity<T : ViewBinding> : BaseActivity() {

    private var _binding: T? = null
    /**
     * This throws if read before setView has stored the binding, so subclasses must not touch it
     * earlier in the lifecycle.
     */
    protected val bind: T
        get() = _binding!!

    override fun fullScreenMode(): Boolean {
        return false
    }

    override fun statusBarLightMode(): Boolean {
        return true
    }

    override fun setView() {
        setContentView(R.layout.my_bind_title_layout)
        val container: FrameLayout = findViewById(R.id.content_container)
        _binding = getBinding(container)

        findViewById<TextView>(R.id.title).text = setTitle()
        findViewById<ImageView>(R.id.back).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * This overload changes the shown title after setView. The abstract setTitle() only supplies
     * the first value.
     */
    fun setTitle(title: String) {
        findViewById<TextView>(R.id.title).text = title
    }

    abstract fun getBinding(container: ViewGroup): T

    abstract fun setTitle(): String
}
