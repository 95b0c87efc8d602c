/*
 * Holds TaskSearchScreens, the view helpers shared with SearchJobsTest, and TaskJobsTest, which
 * drives the task tab, the add and edit task screen, the personal task screen and the cooperative
 * task detail with its receipt dialog. Tests reach a screen through home() and taskTab(), or start
 * an activity directly with the extra it reads. They act through tap(), which resets the click
 * guard and idles, then check both the views and server.tasks. Lists are read through the
 * BaseQuickAdapter data, so count() includes rows not laid out yet, while childCount counts only
 * laid-out row views; many waits check both.
 */
package com.velvitor.teacherclient

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import apiserver.Task
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.velvitor.teacherclient.databinding.*
import com.velvitor.teacherclient.ui.common.SearchActivity
import com.velvitor.teacherclient.ui.tab.TaskFragment
import com.velvitor.teacherclient.ui.task.AddTaskActivity
import com.velvitor.teacherclient.ui.task.TaskCooperActivity
import com.velvitor.teacherclient.ui.task.TaskSelfActivity
import com.velvitor.teacherclient.ui.user.BindSchoolActivity
import com.velvitor.teacherclient.vo.TaskItem
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Screens helpers shared by TaskJobsTest and SearchJobsTest. */
abstract class TaskSearchScreens : AppTestBase() {
    /**
     * Child 0 of android.R.id.content is the inflated layout root, which the generated bindings
     * are bound to.
     */
    fun Activity.root(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * Throws if position i has no view holder, so callers first wait until childCount covers the
     * row they need.
     */
    fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Counts adapter data, including rows the RecyclerView has not laid out; childCount gives
     * laid-out views instead.
     */
    fun RecyclerView.count() = (adapter as BaseQuickAdapter<*, *>).data.size

    /** The task ids of a task list (todoId: the task, also for cooperative rows). */
    fun taskIds(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data.map { (it as TaskItem).todoId }

    /**
     * Reads several labels at once so one assertEquals can compare a whole screen.
     */
    fun txt(vararg v: TextView) = v.map { it.text.toString() }

    /**
     * The platform-type result is returned as non-null Intent, so Kotlin throws at once if nothing
     * was started; each call takes one intent off the queue.
     */
    fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity

    /** Clicks as a user does, past the app's shared 300 ms double-click guard. */
    fun tap(v: View) {
        // idle() after the click runs the work the click posted, so the caller can check its
        // effect without waiting.
        com.prirelin.common.lastClickTime = 0
        v.performClick()
        idle()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TaskJobsTest : TaskSearchScreens() {

    private fun taskTab(main: MainActivity): FragmentTaskBinding {
        tap(ActivityMainBinding.bind(main.root()).tabTask)
        // The cast fails if the tab click did not put TaskFragment in R.id.container.
        val f = main.supportFragmentManager.findFragmentById(R.id.container) as TaskFragment
        // the tab's first (cooperative) page lands before a test switches mode, or it would land after it
        return FragmentTaskBinding.bind(f.requireView()).also { b -> idleUntil("first task page") { b.taskRv.count() > 0 } }
    }

    /** Answers the latest alert with 确定, or with 取消 when [yes] is false. */
    private fun confirm(yes: Boolean = true) =
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(if (yes) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE))

    /** After 取消, task [id] stays on the stand-in (a delete would have reached it by now). */
    private fun kept(id: Int) {
        // Real time passes here, not only looper time, so a request running on another thread has
        // time to arrive; a shorter wait could let a late delete slip past the check.
        Thread.sleep(300)
        idle()
        assertTrue(task(id) != null)
    }

    /**
     * Depth-first search: the view itself is tested before its children, in child order, and null
     * comes back when nothing in the tree matches.
     */
    private fun <T : View> find(v: View, c: Class<T>): T? = if (c.isInstance(v)) c.cast(v) else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), c) } }

    /** Picks a date and time in the picker the app opened and confirms it. */
    private fun pick(y: Int, mo: Int, d: Int, h: Int, mi: Int) {
        // The date and time picker is a platform android.app.AlertDialog, unlike the androidx
        // AlertDialog that confirm() casts to.
        val dlg = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // DatePicker months are zero-based, so a calendar month 1 goes in as 0.
        find(dlg.window!!.decorView, DatePicker::class.java)!!.updateDate(y, mo - 1, d)
        // hour is in 24-hour form: pick(2031, 1, 2, 10, 30) shows as 01/02 10:30 in
        // addTaskCreatesWithPickedDeadline.
        find(dlg.window!!.decorView, TimePicker::class.java)!!.apply { hour = h; minute = mi }
        tap(dlg.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /**
     * A local copy of task 5, passed to screens as a Parcelable; its title and content are the
     * values the edit and self screens are checked against.
     */
    private fun task5() = TaskItem(5, 0, "", "2030-03-20 18:00:00", "2026-12-05 20:00:00", 1,
        "批改第三单元作文", 0, 1, 5, "周五前批改完并写评语。", 2)

    /**
     * Null once the task is gone from the server, which is how the delete tests check deletion.
     */
    private fun task(id: Int) = server.tasks.firstOrNull { it.id == id }

    /**
     * single() fails unless exactly one member across all tasks has this id.
     */
    private fun member(id: Int) = server.tasks.flatMap { it.members }.single { it.id == id }

    /**
     * Int values go in as int extras (task ids); any other value must be a TaskItem and goes in as
     * a Parcelable, or the cast throws.
     */
    private fun <T : Activity> open(cls: Class<T>, key: String, value: Any): T =
        start(Intent(app, cls).apply { if (value is Int) putExtra(key, value) else putExtra(key, value as TaskItem) })

    @Test
    fun taskCentreListsFiltersDeletesAndOpens() {
        val main = home()
        val b = taskTab(main)
        // The cooperative page loads first with four tasks in the order 2, 1, 4, 3.
        idleUntil("cooperative tasks") { b.taskRv.count() == 4 && b.taskRv.childCount == 4 }
        assertTrue(texts(b.taskRv).containsAll(listOf("教研组公开课听课", "3人", "家长会材料准备", "2人")))
        assertEquals(listOf(2, 1, 4, 3), taskIds(b.taskRv))
        // In cooperative mode neither btnAdd nor the bind-school banner shows for the default
        // user.
        assertFalse(b.btnAdd.isShown || b.bindSchool.root.isShown)
        tap(b.rbFinished)
        // The finished and unfinished filter and the self and cooper switch combine: finished
        // cooperative is 2 and 4, finished personal is 6, and unfinished personal is 5 and 7.
        idleUntil("finished cooperative") { taskIds(b.taskRv) == listOf(2, 4) }
        tap(b.btnSelf)
        idleUntil("finished personal") { taskIds(b.taskRv) == listOf(6) && b.taskRv.childCount == 1 }
        assertTrue(texts(b.taskRv).contains("准备下周教案") && b.btnAdd.isShown)
        tap(b.rbUnfinished)
        idleUntil("unfinished personal") { taskIds(b.taskRv) == listOf(5, 7) && b.taskRv.childCount == 2 }
        val row = ItemTaskLayoutBinding.bind(b.taskRv.row(0))
        // Personal rows show a delete button and hide textCooperCount.
        assertTrue(row.btnDel.isShown && !row.textCooperCount.isShown)
        tap(row.btnDel)
        // 取消 leaves task 5 on the server; 确定 then removes it from both the server and the list.
        confirm(yes = false)
        kept(5)
        tap(row.btnDel)
        confirm()
        idleUntil("deleted") { taskIds(b.taskRv) == listOf(7) }
        assertEquals(null to "任务删除成功", task(5) to lastToast())
        tap(b.taskRv.row(0))
        // A personal row opens its screen with the TaskItem itself under param_task_self.
        assertEquals(7, started(main).getParcelableExtra<TaskItem>("param_task_self")!!.id)
        tap(b.btnAdd)
        assertEquals(AddTaskActivity::class.java.name, started(main).component!!.className)
        tap(b.btnCooper)
        idleUntil("unfinished cooperative") { taskIds(b.taskRv) == listOf(1, 3) && b.taskRv.childCount == 2 }
        tap(b.taskRv.row(0))
        started(main).let { assertEquals(TaskCooperActivity::class.java.name to 1, it.component!!.className to it.getIntExtra("param_task_cooper_id", 0)) }
        tap(b.btnSearchTask)
        // The search button opens SearchActivity in mode 2, the mode SearchJobsTest uses for task
        // keywords.
        started(main).let { assertEquals(SearchActivity::class.java.name to 2, it.component!!.className to it.getIntExtra("param_mode", 0)) }
    }

    @Test
    fun taskListPagesRefreshesAndShowsBindBannerWhenUnbound() {
        (1..25).forEach { server.tasks += Task(500 + it, 2, 1, "批量任务$it", endTime = "2030-01-01 10:00:00", createTime = "2027-01-01 10:00:%02d".format(it)) }
        val b = taskTab(home())
        tap(b.btnSelf)
        idleUntil("page 1") { b.taskRv.count() == 20 }
        (b.taskRv.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreToLoading()
        // The 25 added tasks bring the personal list to 28: page 1 shows 20, load-more fetches the
        // other 8, and refresh returns to 20.
        idleUntil("page 2") { b.taskRv.count() == 28 }
        b.refreshLayout.autoRefresh()
        idleUntil("refreshed") { b.taskRv.count() == 20 }

        // With bound set to 3, a new MainActivity shows the bind-school banner on the cooperative
        // page only, and tapping it opens BindSchoolActivity.
        server.users[0].bound = 3
        val main = start<MainActivity>(Intent(app, MainActivity::class.java))
        val b2 = taskTab(main)
        idleUntil("banner") { b2.bindSchool.root.isShown }
        tap(b2.btnSelf)
        assertFalse(b2.bindSchool.root.isShown)
        tap(b2.btnCooper)
        assertTrue(b2.bindSchool.root.isShown)
        tap(b2.bindSchool.root)
        assertEquals(BindSchoolActivity::class.java.name, started(main).component!!.className)
    }

    @Test
    fun addTaskCreatesWithPickedDeadline() {
        home()
        // param_title sets the text of pageTitle.
        val add = start<AddTaskActivity>(Intent(app, AddTaskActivity::class.java).putExtra("param_title", "新增任务"))
        val b = ActivityAddTaskBinding.bind(add.root())
        b.taskTitle.setText("听课记录")
        b.taskContent.setText("整理本周听课记录")
        tap(b.dateEnd)
        pick(2031, 1, 2, 10, 30)
        // A picked deadline shows as MM/dd HH:mm in dateEnd, while the server stores it as
        // yyyy-MM-dd HH:mm:ss with seconds 00.
        assertEquals(listOf("新增任务", "01/02 10:30"), txt(b.pageTitle, b.dateEnd))
        tap(b.btnOk)
        idleUntil("added") { add.isFinishing }
        assertEquals("任务添加成功", lastToast())
        val t = server.tasks.single { it.title == "听课记录" }
        // The new task has type 2 and userId 1, and an empty startTime because the period box was
        // not checked.
        assertEquals(listOf(2, 1, "整理本周听课记录", "2031-01-02 10:30:00", ""), listOf(t.type, t.userId, t.content, t.endTime, t.startTime))
    }

    @Test
    fun addTaskNamesEachMissingFieldAndPeriodNeedsStart() {
        home()
        val add = start<AddTaskActivity>(Intent(app, AddTaskActivity::class.java))
        val b = ActivityAddTaskBinding.bind(add.root())
        val before = server.tasks.size
        // Each press returns the latest toast; the checks run title, content, deadline, then start
        // time for a period task, and each toast names only the first missing field.
        fun ok(): String? { tap(b.btnOk); return lastToast() }
        assertEquals("请添加任务标题", ok())
        b.taskTitle.setText("周会")
        assertEquals("请添加任务内容", ok())
        b.taskContent.setText("周五例会")
        assertEquals("请选择任务截止时间", ok())
        tap(b.dateEnd)
        pick(2031, 3, 5, 17, 0)
        // Switching to a period task makes a start time required even though the deadline is set.
        tap(b.taskPeriod)
        assertEquals("请选择任务开始时间", ok())
        // None of the rejected presses reached the server.
        assertEquals(before, server.tasks.size)
        tap(b.dateStart)
        pick(2031, 3, 5, 16, 0)
        tap(b.btnOk)
        idleUntil("added") { add.isFinishing }
        val t = server.tasks.single { it.title == "周会" }
        // A period task sends both times, the start before the deadline.
        assertEquals("2031-03-05 16:00:00" to "2031-03-05 17:00:00", t.startTime to t.endTime)
    }

    @Test
    fun editFromSelfTaskSavesSameIdAndDeleteReturnsToTaskTab() {
        home()
        val self = open(TaskSelfActivity::class.java, "param_task_self", task5())
        tap(ActivityTaskSelfBinding.bind(self.root()).btnEdit)
        // The edit button starts AddTaskActivity, which follow() returns.
        val edit = follow<AddTaskActivity>(self)
        val b = ActivityAddTaskBinding.bind(edit.root())
        // In edit mode the title becomes 编辑任务 and a stored deadline shows as yyyy/MM/dd HH:mm,
        // longer than the MM/dd HH:mm of a freshly picked one.
        assertEquals(listOf("编辑任务", "批改第三单元作文", "周五前批改完并写评语。", "2030/03/20 18:00"), txt(b.pageTitle, b.taskTitle, b.taskContent, b.dateEnd))
        // A task without a start opens with taskDate checked, and the edit screen shows btnDel.
        assertTrue(b.taskDate.isChecked && b.btnDel.isShown)
        val count = server.tasks.size
        b.taskTitle.setText("批改作文（修订）")
        tap(b.btnOk)
        idleUntil("saved") { edit.isFinishing }
        // The task count is unchanged and task 5 holds the new title, so saving updates in place
        // rather than adding.
        assertEquals(listOf("任务修改成功", "批改作文（修订）", "2030-03-20 18:00:00", count), listOf(lastToast(), task(5)!!.title, task(5)!!.endTime, server.tasks.size))

        // a period task (one with a start) opens with its start and the dash shown
        val again = open(AddTaskActivity::class.java, "param_task_edit_item", task5().copy(startTime = "2030-03-18 08:00:00"))
        val b2 = ActivityAddTaskBinding.bind(again.root())
        assertTrue(b2.taskPeriod.isChecked && b2.dateStart.isShown && b2.holderDue.isShown)
        // The start uses the same yyyy/MM/dd HH:mm form as the deadline.
        assertEquals("2030/03/18 08:00", b2.dateStart.text.toString())
        tap(b2.btnDel)
        confirm(yes = false)
        kept(5)
        tap(b2.btnDel)
        confirm()
        var home: Intent? = null
        // Deleting from the edit screen starts another activity; its intent is caught once queued
        // and reused below.
        idleUntil("back home") { home = shadowOf(again).nextStartedActivity; home != null }
        assertEquals(null to "任务删除成功", task(5) to lastToast())
        // Delivering that intent to a new MainActivity through newIntent leaves TaskFragment in
        // the container, so the intent selects the task tab.
        val main = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup().newIntent(home).get()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is TaskFragment)
    }

    @Test
    fun selfTaskTicksUnticksAndRevertsOnFailure() {
        home()
        val b = ActivityTaskSelfBinding.bind(open(TaskSelfActivity::class.java, "param_task_self", task5()).root())
        // textMode reads 任务截止时间： for a task without a start, and taskTime shows the stored end
        // time as it is.
        assertEquals(listOf("批改第三单元作文", "周五前批改完并写评语。", "任务截止时间：", "2030-03-20 18:00:00"), txt(b.taskTitle, b.taskContent, b.textMode, b.taskTime))
        assertFalse(b.taskCb.isChecked)
        tap(b.taskCb)
        idleUntil("done") { lastToast() == "任务已完成" }
        // Ticking sets status 2 on the server; unticking below sets 1, each with its own toast.
        assertEquals(2, task(5)!!.status)
        tap(b.taskCb)
        idleUntil("undone") { lastToast() == "任务状态修改成功" }
        assertEquals(1, task(5)!!.status)
        server.tasks.remove(task(5))
        tap(b.taskCb)
        idleUntil("failed") { lastToast() == "任务不存在" }
        // With the task removed from the server the update fails with 任务不存在 and the box goes back
        // to unticked.
        assertFalse(b.taskCb.isChecked)
    }

    /** The detail screen of cooperative task [id] and its member rows, once loaded. */
    private fun cooper(id: Int): Pair<TaskCooperActivity, ActivityTaskCooperBinding> {
        val a = open(TaskCooperActivity::class.java, "param_task_cooper_id", id)
        val b = ActivityTaskCooperBinding.bind(a.root())
        // Waits until every adapter row is laid out, so row(i) finds a holder for each member.
        idleUntil("details") { b.cooperRv.count() > 0 && b.cooperRv.childCount == b.cooperRv.count() }
        // Granted once the screen is up, before the receipt dialog's image picker is used.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        return a to b
    }

    /**
     * The receipt dialog is the fragment tagged task; !! fails if it is not showing.
     */
    private fun receiptDialog(a: TaskCooperActivity) =
        DialogTaskCallbackLayoutBinding.bind(a.supportFragmentManager.findFragmentByTag("task")!!.requireView())

    @Test
    fun cooperTaskReceiptDialogSubmitsTextAndImages() {
        home()
        val (a, b) = cooper(1)
        assertEquals(listOf("期中考试监考安排", "发布者：教务处", "完成率：33%、回执率：33%", "请上传监考签到表照片"),
            txt(b.taskTitle, b.dispatcherName, b.textFinishRatio, b.textCallback))
        val me = ItemCooperDetailsBinding.bind(b.cooperRv.row(0))
        // The current user's row comes first, its name followed by a line break and (我).
        assertEquals(listOf("张老师\n(我)", "王老师"), txt(me.userName, ItemCooperDetailsBinding.bind(b.cooperRv.row(1)).userName))
        // On a task that asks for a receipt, btnFinish opens the receipt dialog rather than
        // finishing straight away.
        tap(me.btnFinish)
        val d = receiptDialog(a)
        assertEquals("回执要求：请上传监考签到表照片", d.textRequirement.text.toString())
        val photo = jpeg("sign")
        // the add tile opens the picker; it hands a compressed local file back through the app's callback
        pickerReady()
        tap(d.imgRv.row(0))
        // The selection is fed straight into onResultCallListener, the callback the app
        // registered, with compressPath pointing at the photo.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { compressPath = photo.path }))
        idle()
        idleUntil("picked picture's tile") { ItemImageAddLayoutBinding.bind(d.imgRv.row(0)).myImg.drawable != null }
        d.textContent.setText("已到岗")
        tap(d.btnCommit)
        // One more reply moves both rates from 33% to 66%.
        idleUntil("reloaded") { b.textFinishRatio.text.toString() == "完成率：66%、回执率：66%" }
        assertEquals("回执已更新", lastToast())
        assertEquals(0 to "已到岗", member(101).readState to member(101).replyContent)
        // Member 101 is the current user: readState 0 marks it done, the text is stored, and the
        // single image's linkAddress keys uploaded bytes equal to the photo.
        assertTrue(server.files[member(101).replyImages.single().linkAddress]!!.contentEquals(photo.readBytes()))
        assertTrue(a.supportFragmentManager.findFragmentByTag("task") == null)
        // Committing closes the dialog, and the row's btnCallback then reads 有.
        assertEquals("有", ItemCooperDetailsBinding.bind(b.cooperRv.row(0)).btnCallback.text.toString())
    }

    @Test
    fun cooperTaskFinishesWithoutReceiptUndoesAndDeletesReceiptImages() {
        home()
        val (_, b) = cooper(2)
        // Task 2 asks for no receipt, so textCallback is hidden and btnFinish toggles the current
        // user's state directly.
        assertFalse(b.textCallback.isShown)
        assertEquals("完成率：66%", b.textFinishRatio.text.toString())
        tap(ItemCooperDetailsBinding.bind(b.cooperRv.row(0)).btnFinish)
        idleUntil("undone") { b.textFinishRatio.text.toString() == "完成率：33%" }
        // Undoing sets member 104 to readState 1 with the toast 任务已设置成未完成; finishing again
        // restores 0.
        assertEquals("任务已设置成未完成" to 1, lastToast() to member(104).readState)
        tap(ItemCooperDetailsBinding.bind(b.cooperRv.row(0)).btnFinish)
        idleUntil("finished") { b.textFinishRatio.text.toString() == "完成率：66%" }
        assertEquals(0, member(104).readState)

        val (a4, b4) = cooper(4)
        tap(ItemCooperDetailsBinding.bind(b4.cooperRv.row(0)).btnCallback)
        val d = receiptDialog(a4)
        assertEquals("已布置完成", d.textContent.text.toString())
        // On task 4 btnCallback reopens the existing receipt with its text and images already
        // loaded.
        idleUntil("images") { d.imgRv.childCount == 2 }
        tap(ItemImageAddLayoutBinding.bind(d.imgRv.row(0)).delImg)
        tap(d.btnCommit)
        // Deleting the first tile and committing leaves member 109 with no reply images while its
        // text is kept.
        idleUntil("image deleted") { member(109).replyImages.isEmpty() }
        assertEquals("已布置完成", member(109).replyContent)
    }
}
