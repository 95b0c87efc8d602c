// Stand-in for AgentWeb, written for this project from the app's calls: WebPageActivity calls
// agentWeb.handleKeyEvent(keyCode, event), and the app's FancyWeb holder uses the chain
// AgentWeb.with(activity).setAgentWebParent(parent, layoutParams).useDefaultIndicator()
// .createAgentWeb().ready().go(url) and the members webCreator.webView, urlLoader.loadUrl(url),
// webLifeCycle.onPause()/onResume()/onDestroy(), back() and clearWebCache().
// It puts a real android.webkit.WebView (with a thin progress bar as the default indicator) into
// the given parent.
package com.just.agentweb

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

class AgentWeb private constructor(
    activity: Activity,
    parent: ViewGroup,
    layoutParams: ViewGroup.LayoutParams,
    indicator: Boolean
) {

    val webCreator = WebCreator(WebView(activity))
    val urlLoader = UrlLoader(webCreator.webView)
    val webLifeCycle = WebLifeCycle(webCreator.webView)

    init {
        val webView = webCreator.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links open in this WebView rather than in another app.
        webView.webViewClient = WebViewClient()
        val container = FrameLayout(activity)
        val match = FrameLayout.LayoutParams.MATCH_PARENT
        container.addView(webView, FrameLayout.LayoutParams(match, match))
        if (indicator) {
            val bar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
            val height = (3 * activity.resources.displayMetrics.density).toInt()
            container.addView(bar, FrameLayout.LayoutParams(match, height))
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    bar.progress = newProgress
                    bar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                }
            }
        }
        parent.addView(container, layoutParams)
    }

    /** On KEYCODE_BACK goes back in the WebView's history when it can and returns true then. */
    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK && back()

    fun back(): Boolean {
        val webView = webCreator.webView
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    fun clearWebCache() {
        webCreator.webView.clearCache(true)
    }

    class AgentBuilder internal constructor(private val activity: Activity) {
        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) =
            IndicatorBuilder(activity, parent, layoutParams)
    }

    class IndicatorBuilder internal constructor(
        private val activity: Activity,
        private val parent: ViewGroup,
        private val layoutParams: ViewGroup.LayoutParams
    ) {
        fun useDefaultIndicator() = CommonBuilder(activity, parent, layoutParams, true)
    }

    class CommonBuilder internal constructor(
        private val activity: Activity,
        private val parent: ViewGroup,
        private val layoutParams: ViewGroup.LayoutParams,
        private val indicator: Boolean
    ) {
        fun createAgentWeb() = PreAgentWeb(AgentWeb(activity, parent, layoutParams, indicator))
    }

    companion object {
        fun with(activity: Activity) = AgentBuilder(activity)
    }
}

class PreAgentWeb internal constructor(private val agentWeb: AgentWeb) {
    fun ready() = this

    /** Loads [url] when it is not null or empty; returns the AgentWeb either way. */
    fun go(url: String?): AgentWeb {
        if (!url.isNullOrEmpty()) agentWeb.urlLoader.loadUrl(url)
        return agentWeb
    }
}

class WebCreator internal constructor(val webView: WebView)

class UrlLoader internal constructor(private val webView: WebView) {
    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }
}

class WebLifeCycle internal constructor(private val webView: WebView) {
    fun onPause() {
        webView.onPause()
    }

    fun onResume() {
        webView.onResume()
    }

    /** Takes the WebView out of its window and destroys it; it is not usable afterwards. */
    fun onDestroy() {
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }
}
