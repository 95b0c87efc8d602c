/*
 * Places the subclass content inside a shared title layout whose title text comes from setTitle()
 * and whose back button calls onBackPressed.
 */
package com.prirelin.base

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.prirelin.foundation.R

abstract class BaseBindTitleActivity<T : ViewBinding> : BaseActivity() {
    private var _binding: T? = null
    protected val bind:T
        get() = _binding!!
    override fun setView() {
        setContentView(R.layout.base_title_layout)
        val container = findViewById<FrameLayout>(R.id.content_container)
        // The binding root is never added here, so getBinding must attach its own view to this
        // container.
        _binding = getBinding(container)
        findViewById<TextView>(R.id.title).text = setTitle()
        findViewById<ImageView>(R.id.back).setOnClickListener {
            onBackPressed()
        }
    }

    abstract fun getBinding(container: ViewGroup): T
    abstract fun setTitle(): String
    /**
     * Replaces the title text at any time after setView has set the layout.
     */
    fun setTitle(title: String){
        findViewById<TextView>(R.id.title).text = title
    }
}
