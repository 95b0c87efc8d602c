package com.prirelin.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog showing [binding]'s views. [config] runs once the dialog is attached (so dip and the
 * views work there): it sets [width], [canCancelOutside] and the [init] block.
 */
class FancyDialog(
    private val binding: ViewBinding,
    private val config: FancyDialog.() -> Unit
) : DialogFragment() {

    /**
     * Width in pixels; WRAP_CONTENT unless set.
     */
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * false keeps the dialog open on outside taps and on back alike.
     */
    var canCancelOutside: Boolean = true

    private var initBlock: ((ViewBinding, FancyDialog) -> Unit)? = null

    fun init(block: (ViewBinding, FancyDialog) -> Unit) {
        initBlock = block
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        config()
        initBlock?.invoke(binding, this)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCanceledOnTouchOutside(canCancelOutside)
            setCancelable(canCancelOutside)
            window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
