/*
 * Inflates a binding supplied by the subclass and makes its root view the activity's content.
 */
package com.prirelin.base

import androidx.viewbinding.ViewBinding

abstract class BaseBindActivity<T : ViewBinding> : BaseActivity() {
    private var _binding: T? = null
    val bind:T
        get() = _binding!!
    override fun setView() {
        _binding = getBinding()
        setContentView(bind.root)
    }

    abstract fun getBinding(): T
}
