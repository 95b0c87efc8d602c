/*
 * Robolectric tests for the shared base classes and helpers. They cover the intent extras set by
 * Internals.internalStartActivity, the call order in the bind activities, view reuse in
 * BaseFragment, PageHelper paging, DataStore get and put, and the click throttle in onClick. The
 * probe activities and the probe fragment record the hooks they receive. idle() drains the main
 * looper so that work posted there has run before the assertions.
 */
package com.prirelin

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.prirelin.base.BaseBindActivity
import com.prirelin.base.BaseBindTitleActivity
import com.prirelin.base.BaseFragment
import com.prirelin.common.Internals
import com.prirelin.common.PageHelper
import com.prirelin.common.get
import com.prirelin.common.lastClickTime
import com.prirelin.common.onClick
import com.prirelin.common.put
import com.velvitor.teacherclient.adapter.LearnAdapter
import com.velvitor.teacherclient.config.dataStore
import com.velvitor.teacherclient.vo.LearnEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A minimal ViewBinding around a single TextView, so the probes need no generated binding.
 */
class TextBinding(private val view: TextView) : ViewBinding {
    override fun getRoot(): View = view
}

class ProbeActivity : BaseBindActivity<TextBinding>() {
    /**
     * Hook names are recorded in call order for baseActivitiesRunTheirSteps.
     */
    val calls = mutableListOf<String>()
    override fun getBinding() = TextBinding(TextView(this)).also { calls += "binding" }
    override fun initialize() { calls += "initialize" }
    override fun bindListener() { calls += "bindListener" }
    override suspend fun taskScope(scope: CoroutineScope) { calls += "taskScope" }
}

class TitleProbeActivity : BaseBindTitleActivity<TextBinding>() {
    val calls = mutableListOf<String>()
    /**
     * The view is added to the container given by the base class, and the test later checks that
     * this container holds exactly one child.
     */
    override fun getBinding(container: ViewGroup) =
        TextBinding(TextView(this).also { container.addView(it) }).also { calls += "binding" }
    override fun setTitle() = "Probe title"
    override fun initialize() { calls += "initialize" }
    override fun bindListener() { calls += "bindListener" }
    override suspend fun taskScope(scope: CoroutineScope) { calls += "taskScope" }
}

class ProbeFragment : BaseFragment() {
    /**
     * Counts initialize calls; the back-stack test expects two of them.
     */
    var views = 0
    override fun setView() = android.R.layout.simple_list_item_1
    override fun initialize() { views++ }
}

@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    /**
     * Runs pending main-looper tasks, such as the coroutine that calls taskScope, before the
     * recorded calls are checked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun internalStartActivityPutsTypedExtras() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        Internals.internalStartActivity(
            from, ProbeActivity::class.java,
            arrayOf("i" to 7, "s" to "text", "l" to 9L, "b" to true, "n" to null, "ia" to intArrayOf(1, 2))
        )
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(ProbeActivity::class.java.name, intent.component!!.className)
        assertEquals(7, intent.getIntExtra("i", 0))
        assertEquals("text", intent.getStringExtra("s"))
        assertEquals(9L, intent.getLongExtra("l", 0))
        assertTrue(intent.getBooleanExtra("b", false))
        // A null value is stored under its key rather than skipped.
        assertTrue(intent.extras!!.containsKey("n"))
        assertEquals(2, intent.getIntArrayExtra("ia")!![1])
        // Any is not a supported extra type, so the call has to fail with a message containing
        // "wrong type".
        val wrong = runCatching {
            Internals.internalStartActivity(from, ProbeActivity::class.java, arrayOf("x" to Any()))
        }
        assertTrue(wrong.exceptionOrNull()!!.message!!.contains("wrong type"))
    }

    @Test
    fun baseActivitiesRunTheirSteps() {
        val plain = Robolectric.buildActivity(ProbeActivity::class.java).setup().get()
        idle()
        // binding comes first and taskScope last, after the looper has run.
        assertEquals(listOf("binding", "initialize", "bindListener", "taskScope"), plain.calls)
        // The binding root becomes the activity's content view.
        assertSame(plain.bind.root, plain.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        val titled = Robolectric.buildActivity(TitleProbeActivity::class.java).setup().get()
        idle()
        assertEquals(listOf("binding", "initialize", "bindListener", "taskScope"), titled.calls)
        val title = titled.findViewById<TextView>(com.prirelin.foundation.R.id.title)
        assertEquals("Probe title", title.text.toString())
        // The activity's setTitle(CharSequence) also updates the title view.
        titled.setTitle("Other")
        assertEquals("Other", title.text.toString())
        val container = titled.findViewById<ViewGroup>(com.prirelin.foundation.R.id.content_container)
        assertEquals(1, container.childCount)
        // Clicking the back view finishes the activity.
        titled.findViewById<View>(com.prirelin.foundation.R.id.back).performClick()
        assertTrue(titled.isFinishing)
    }

    @Test
    fun baseFragmentShowsItsKeptViewAgainAfterTheBackStack() {
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val probe = ProbeFragment()
        fm.beginTransaction().add(android.R.id.content, probe).commitNow()
        val first = probe.requireView()
        // Replacing the fragment with a back-stack entry tears down its view but keeps the
        // fragment. After popping, BaseFragment returns the same view object while initialize runs
        // a second time.
        fm.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        fm.executePendingTransactions()
        fm.popBackStackImmediate()
        assertSame(first, probe.requireView())
        assertEquals(2, probe.views)
    }

    /**
     * Only the values derived from id vary between calls, so the entities differ by id alone.
     */
    private fun entity(id: Int) = LearnEntity(
        "", 0, id, 0, 0, "", 1, "", id, "t$id", 0, "", 0, "", 2, "", arrayListOf()
    )

    @Test
    fun pageHelperPagesReloadsAndEnds() {
        val adapter = LearnAdapter()
        val helper = PageHelper(adapter)
        adapter.loadMoreModule.setOnLoadMoreListener { }
        assertEquals(1, helper.getPageIndex())
        // A page of 20 counts as full and advances the index: 1 before any data, 2 after one page,
        // 3 after two.
        helper.loadData((1..20).map(::entity))
        assertEquals(2, helper.getPageIndex())
        helper.loadData((21..40).map(::entity))
        assertEquals(3, helper.getPageIndex())
        // a short page appends and ends loading
        helper.loadData((41..45).map(::entity))
        // The short page of 5 is still appended: 20 + 20 + 5 = 45.
        assertEquals(45, adapter.data.size)
        assertEquals(com.chad.library.adapter.base.loadmore.LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
        // reload starts at page 1 and replaces the list
        assertEquals(1, helper.reload())
        helper.loadData((1..3).map(::entity))
        assertEquals(3, adapter.data.size)
        assertEquals(1, helper.getPageIndex())
        // a failed page (null) keeps the list
        helper.loadData(null)
        assertEquals(3, adapter.data.size)
    }

    @Test
    fun dataStoreRoundTrip() = runBlocking {
        val store = ApplicationProvider.getApplicationContext<android.content.Context>().dataStore
        // Unset keys return the default, and the default's type selects whether a string or a
        // boolean key is used.
        assertEquals("none", store["k_string", "none"])
        assertEquals(true, store["k_bool", true])
        store.put("k_string", "value")
        store.put("k_bool", false)
        assertEquals("value", store["k_string", "none"])
        assertEquals(false, store["k_bool", true])
    }

    @Test
    fun onClickDropsSecondClickInsideInterval() {
        val view = View(ApplicationProvider.getApplicationContext())
        var clicks = 0
        // lastClickTime is shared top-level state, so it is reset here to let the first click
        // pass.
        lastClickTime = 0
        view.onClick { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        // Moving lastClickTime back by 400 makes the interval appear to have elapsed, so the next
        // click is counted.
        lastClickTime -= 400
        view.performClick()
        assertEquals(2, clicks)
    }
}
