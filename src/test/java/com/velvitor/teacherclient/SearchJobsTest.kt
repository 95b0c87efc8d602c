/*
 * Drives the search screen and the search results screen under Robolectric against the test
 * server. SearchActivity is started with a param_mode extra, and SearchListActivity with
 * param_mode and param_key_words. done() types text and sends the IME done action, and that is how
 * every test here submits a search. The first test covers trimming, history kept across screen
 * restarts and history clearing. The other two cover result counts, which screen a row opens,
 * paging, refresh and the failure toast, each after home().
 */
package com.velvitor.teacherclient

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.velvitor.teacherclient.databinding.ActivitySearchBinding
import com.velvitor.teacherclient.databinding.ActivitySearchListBinding
import com.velvitor.teacherclient.ui.common.SearchActivity
import com.velvitor.teacherclient.ui.common.SearchListActivity
import com.velvitor.teacherclient.ui.learn.ArticleMediaActivity
import com.velvitor.teacherclient.ui.learn.ArticleWebActivity
import com.velvitor.teacherclient.ui.task.TaskCooperActivity
import com.velvitor.teacherclient.ui.task.TaskSelfActivity
import com.velvitor.teacherclient.vo.TaskItem
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchJobsTest : TaskSearchScreens() {

    /**
     * Fires IME_ACTION_DONE, the editor action both search screens react to, then idle() runs the
     * posted work so a started activity or list change can be checked straight after.
     */
    private fun done(e: EditText, text: String) {
        e.setText(text)
        e.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
    }

    /**
     * Idles before binding so the history list has started loading; results() below does not idle,
     * so its callers wait on the list themselves.
     */
    private fun search(mode: Int): Pair<SearchActivity, ActivitySearchBinding> {
        val s = start<SearchActivity>(Intent(app, SearchActivity::class.java).putExtra("param_mode", mode))
        idle()
        return s to ActivitySearchBinding.bind(s.root())
    }

    /**
     * In these tests mode 1 lists articles with the source label 学习中心, and mode 2 lists tasks with
     * 任务中心.
     */
    private fun results(mode: Int, key: String): Pair<SearchListActivity, ActivitySearchListBinding> {
        val a = start<SearchListActivity>(Intent(app, SearchListActivity::class.java)
            .putExtra("param_mode", mode).putExtra("param_key_words", key))
        return a to ActivitySearchListBinding.bind(a.root())
    }

    @Test
    fun searchKeepsTrimmedHistoryAndOpensResultsInItsMode() {
        home()
        val (s, b) = search(2)
        // The surrounding spaces must not reach history; the intent's keyword is only compared
        // after trim(), so only the history check proves the trimming.
        done(b.editorSearch, "  公开课 ")
        started(s).let {
            assertEquals(SearchListActivity::class.java.name, it.component!!.className)
            assertEquals("公开课" to 2, it.getStringExtra("param_key_words")!!.trim() to it.getIntExtra("param_mode", 0))
        }
        // each search is stored before the next is typed
        idleUntil("first search kept") { texts(b.historyRv) == listOf("公开课") }
        done(b.editorSearch, "教案")
        idleUntil("history") { texts(b.historyRv) == listOf("公开课", "教案") }
        done(b.editorSearch, "公开课")
        // Two starts are queued at this point, one from 教案 and one from the repeated 公开课, so both
        // are taken off before checking that blank input starts nothing.
        started(s)
        started(s)
        done(b.editorSearch, "   ")
        assertNull(shadowOf(s).nextStartedActivity)
        // Blank input adds no entry, and the repeated 公开课 did not add a second one, so history
        // keeps each keyword once in first-typed order.
        assertEquals(listOf("公开课", "教案"), texts(b.historyRv))

        // A new screen in mode 1 shows the history typed in mode 2, so history outlives the screen
        // and is not split by mode.
        val (s2, b2) = search(1)
        idleUntil("history after restart") { texts(b2.historyRv) == listOf("公开课", "教案") }
        // Row 1 is 教案, and it is searched in this screen's mode 1, not in the mode it was first
        // typed in.
        tap(b2.historyRv.row(1))
        started(s2).let {
            assertEquals("教案" to 1, it.getStringExtra("param_key_words") to it.getIntExtra("param_mode", 0))
        }
        tap(b2.btnClear)
        idleUntil("cleared") { b2.historyRv.count() == 0 }
        // A freshly started screen also shows no history, so clearing reaches the stored list and
        // not only the adapter.
        val (_, b3) = search(1)
        assertEquals(0, b3.historyRv.count())
    }

    @Test
    fun resultsShowMatchesCountAndOpenTheirScreens() {
        home()
        val (a, b) = results(1, "阅读")
        idleUntil("articles") { b.tvSearchCount.text.toString() == "共4条内容" && b.searchRv.childCount == 4 }
        assertEquals("学习中心", b.tvSearchFrom.text.toString())
        // Each row gives two texts to texts(), so the even indexes are the four article titles in
        // result order.
        assertEquals(listOf("学生阅读习惯的培养", "英语绘本阅读教学实录", "整本书阅读的组织方法", "如何上好一节阅读课"), texts(b.searchRv).filterIndexed { i, _ -> i % 2 == 0 })
        tap(b.searchRv.row(0))
        // Opening article 20 also reports it as read, seen on the server as readState 0, before
        // ArticleWebActivity gets id 20 in param_learn_item_id.
        idleUntil("read reported") { server.articles.single { it.id == 20 }.readState == 0 }
        started(a).let {
            assertEquals(ArticleWebActivity::class.java.name to 20, it.component!!.className to it.getIntExtra("param_learn_item_id", 0))
        }
        val (a2, b2) = results(1, "安全")
        idleUntil("media article") { b2.searchRv.childCount == 2 }
        tap(b2.searchRv.row(0))
        // This article opens ArticleMediaActivity instead, so the target screen follows the row's
        // article and not the search mode.
        assertEquals(ArticleMediaActivity::class.java.name, started(a2).component!!.className)

        val (t, bt) = results(2, "公开课")
        idleUntil("tasks") { bt.tvSearchCount.text.toString() == "共1条内容" && bt.searchRv.childCount == 1 }
        assertEquals("任务中心", bt.tvSearchFrom.text.toString())
        assertEquals("教研组公开课听课", texts(bt.searchRv)[0])
        tap(bt.searchRv.row(0))
        started(t).let {
            // A cooperative task row passes only its id, 2, under param_task_cooper_id.
            assertEquals(TaskCooperActivity::class.java.name to 2, it.component!!.className to it.getIntExtra("param_task_cooper_id", 0))
        }
        // Searching inside the results screen replaces the list; task 6 then opens
        // TaskSelfActivity with the whole TaskItem as a Parcelable rather than an id.
        done(bt.editorSearch, "教案")
        idleUntil("new keyword") { taskIds(bt.searchRv) == listOf(6) && bt.searchRv.childCount == 1 }
        tap(bt.searchRv.row(0))
        started(t).let {
            assertEquals(TaskSelfActivity::class.java.name, it.component!!.className)
            assertEquals(6, it.getParcelableExtra<TaskItem>("param_task_self")!!.id)
        }
    }

    @Test
    fun resultsPageRefreshAndSearchAgain() {
        home()
        val (_, b) = results(1, "经验")
        // 经验 matches 25 articles: page 1 holds 20, loadMoreToLoading adds the last 5, and
        // autoRefresh goes back to the first 20.
        idleUntil("page 1") { b.searchRv.count() == 20 }
        assertEquals("共25条内容", b.tvSearchCount.text.toString())
        (b.searchRv.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreToLoading()
        idleUntil("page 2") { b.searchRv.count() == 25 }
        b.refreshLayout.autoRefresh()
        idleUntil("refreshed") { b.searchRv.count() == 20 }
        done(b.editorSearch, "课堂")
        idleUntil("searched again") { b.tvSearchCount.text.toString() == "共2条内容" && b.searchRv.count() == 2 }
        done(b.editorSearch, " ")
        // Blank input is ignored here too: the count keeps the previous search's 共2条内容.
        assertEquals("共2条内容", b.tvSearchCount.text.toString())
        // a success without data fails with no message
        answerAll("""{"code":200,"msg":"操作成功"}""")
        done(b.editorSearch, "阅读")
        // The toast text is not the response's msg 操作成功, so the screen falls back to its own
        // failure text.
        idleUntil("failed search toast") { lastToast() == "搜索失败，请重试" }
    }
}
