/*
 * Shows a web page in an embedded web view, optionally under a caller-supplied title. Callers go
 * through the companion load overloads, which put WEB_URL and optionally TITLE into the intent.
 * initialize reads both extras, registers fancyWeb as a lifecycle observer so it follows the
 * activity's lifecycle, and then loads the URL. onKeyDown gives the web view the first chance to
 * handle each key press.
 */
package com.velvitor.teacherclient.ui.common

import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import com.prirelin.common.Internals
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.databinding.ActivityWebPageBinding

class WebPageActivity : MyBindTitleActivity<ActivityWebPageBinding>() {
    override fun getBinding(container: ViewGroup) =
        ActivityWebPageBinding.inflate(layoutInflater, container, true)

    override fun initialize() {
        val titles = intent.getStringExtra(Const.TITLE)
        // With no TITLE extra, setTitle is not called here and the screen keeps whatever title the
        // base class shows.
        if (titles != null) {
            setTitle(titles)
        }
        // Throws if the activity is started without WEB_URL. Both load overloads always
        // supply it.
        val webUrl = intent.getStringExtra(Const.WEB_URL)!!
        lifecycle.addObserver(bind.fancyWeb)
        bind.fancyWeb.loadUrl(this, webUrl)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A null agentWeb or an unhandled key falls through to the default activity key handling.
        if (bind.fancyWeb.agentWeb?.handleKeyEvent(keyCode, event) == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun fullScreenMode() = false

    override fun setTitle(): String = ""

    override fun statusBarLightMode() = true

    companion object {
        fun load(context: Context, url: String) {
            Internals.internalStartActivity(
                context, WebPageActivity::class.java,
                arrayOf(Const.WEB_URL to url)
            )
        }

        /**
         * Same as the single-argument load, plus a TITLE extra that initialize passes to setTitle.
         */
        fun load(context: Context, url: String, title: String) {
            Internals.internalStartActivity(
                context, WebPageActivity::class.java,
                arrayOf(
                    Const.WEB_URL to url,
                    Const.TITLE to title
                )
            )
        }
    }
}
