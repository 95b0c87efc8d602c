/*
 * Hosts an AgentWeb page that fills this FrameLayout and forwards pause, resume and destroy events
 * from any lifecycle owner it observes to the page's WebLifeCycle. loadUrl creates the page on its
 * first call and loads later URLs into that same page.
 */
package com.velvitor.teacherclient.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.just.agentweb.AgentWeb

/**
 * 承载 AgentWeb 的网页容器；注册为页面的生命周期观察者后，
 * 暂停、恢复与销毁都会转给网页
 */
class FancyWeb @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), LifecycleEventObserver {

    /**
     * 首次 loadUrl 之前为 null
     */
    var agentWeb: AgentWeb? = null
        private set

    /**
     * 第一次调用时在本容器里创建网页，之后在同一网页里打开新地址
     */
    fun loadUrl(activity: Activity, url: String) {
        val web = agentWeb
        if (web == null) {
            // AgentWeb adds its web view to this container at match-parent size; the activity
            // argument is used only on this first call.
            agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(
                    this,
                    LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url)
        } else {
            web.urlLoader.loadUrl(url)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events that arrive before the first loadUrl are dropped, so a page created after
        // ON_RESUME only receives later events.
        val web = agentWeb ?: return
        when (event) {
            Lifecycle.Event.ON_PAUSE -> web.webLifeCycle.onPause()
            Lifecycle.Event.ON_RESUME -> web.webLifeCycle.onResume()
            Lifecycle.Event.ON_DESTROY -> web.webLifeCycle.onDestroy()
            else -> {}
        }
    }
}
