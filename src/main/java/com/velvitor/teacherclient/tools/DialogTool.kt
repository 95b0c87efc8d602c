/*
 * Activity extensions that show an alert dialog and report the user's answer through a callback.
 * showAlert and showUpdate both offer two buttons: cancel passes false and the confirm button
 * passes true, after which the dialog is dismissed. showForce offers only a confirm button and
 * turns off cancelling, so the user cannot back out of it. Each dialog's width is set after
 * show().
 */
package com.velvitor.teacherclient.tools

import android.app.Activity
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.prirelin.common.dip

/**
 * Closing this dialog by back press or an outside tap calls no callback, because no cancel
 * listener is set; only the two buttons report an answer.
 */
fun Activity.showAlert(msg: String, callback: (Boolean)->Unit) {
    AlertDialog.Builder(this).run {
        setTitle("警告：")
        setMessage(msg)
        setCancelable(true)
        setNegativeButton("取消") { dlg, _ ->
            callback(false)
            dlg.dismiss()
        }
        setPositiveButton("确定") { dlg, _ ->
            callback(true)
            dlg.dismiss()
        }
        create()
    }.run {
        show()
        // The height is fixed at dip(200), so a long message must fit in that box, unlike the
        // wrap-content height used below.
        window?.setLayout(dip(328), dip(200))
    }
}

fun Activity.showUpdate(msg: String, callback: (Boolean)->Unit) {
    AlertDialog.Builder(this).run {
        setTitle("发现更新：")
        setMessage(msg)
        setCancelable(true)
        setNegativeButton("取消") { dlg, _ ->
            callback(false)
            dlg.dismiss()
        }
        setPositiveButton("更新") { dlg, _ ->
            callback(true)
            dlg.dismiss()
        }
        create()
    }.run {
        show()
        window?.setLayout(dip(328), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * The callback takes no argument because confirming is the only choice offered.
 */
fun Activity.showForce(msg: String, callback: ()->Unit) {
    AlertDialog.Builder(this).run {
        setTitle("发现更新：")
        setMessage(msg)
        // With cancelling off, back press and outside taps leave the dialog open, so the only way
        // out is through the button.
        setCancelable(false)
        setPositiveButton("更新") { _, _ ->
            callback()
        }
        create()
    }.run {
        show()
        window?.setLayout(dip(328), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
