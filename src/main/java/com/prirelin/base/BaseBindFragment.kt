/*
 * Builds the fragment's view from a binding supplied by the subclass and clears it in
 * onDestroyView, so bind is only usable between onCreateView and onDestroyView.
 */
package com.prirelin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

abstract class BaseBindFragment<T : ViewBinding> : BaseFragment() {
    private var _binding: T? = null
    val bind:T
        get() = _binding!!

    /**
     * The layout id is unused because onCreateView is overridden without calling the base
     * inflation.
     */
    override fun setView() = 0
    abstract fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = getBinding(inflater, container)
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
