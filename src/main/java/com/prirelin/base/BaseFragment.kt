/*
 * Inflates a layout id once per fragment instance and reuses that view on later onCreateView
 * calls. Each onViewCreated then runs initialize, bindListener and a coroutine tied to the resumed
 * state.
 */
package com.prirelin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope

abstract class BaseFragment : Fragment() {

    protected lateinit var rootView: View

    abstract fun setView(): Int
    abstract fun initialize()
    protected open fun bindListener() {}
    protected open suspend fun taskScope(scope: CoroutineScope) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cached view outlives onDestroyView, so returning to the fragment reuses the same
        // View object rather than inflating again.
        if (!::rootView.isInitialized) {
            rootView = inflater.inflate(setView(), container, false)
        } else {
            // Reuse the cached view: detach it from its previous parent first, if it still has one
            (rootView.parent as? ViewGroup)?.removeView(rootView)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initialize()
        bindListener()
        // The block is suspended while the lifecycle is below resumed, and a new one starts on
        // every onViewCreated.
        lifecycleScope.launchWhenResumed {
            taskScope(this)
        }
    }
}
