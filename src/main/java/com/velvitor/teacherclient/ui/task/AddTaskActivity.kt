/*
 * Screen for creating or editing a task. The user enters a title and content, picks a due time
 * and, in period mode, a start time, then submits them through TaskViewModel. When a TaskItem
 * arrives under Const.EDIT_TASK, editModeInit fills in the form, sets id and shows the delete
 * button. The date pickers write startTime and endTime, which verifyInput later reads. taskScope
 * collects the view model's add and delete states, and periodMode, shared by the layout,
 * validation and the request, decides whether a start time counts.
 */
package com.velvitor.teacherclient.ui.task

import android.view.Gravity
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.prirelin.common.Internals
import com.prirelin.common.dip
import com.prirelin.common.onClick
import com.prirelin.net.observe
import com.velvitor.teacherclient.MainActivity
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.databinding.ActivityAddTaskBinding
import com.velvitor.teacherclient.tools.DatePickerTool
import com.velvitor.teacherclient.tools.buildTime
import com.velvitor.teacherclient.tools.millisecond
import com.velvitor.teacherclient.tools.showAlert
import com.velvitor.teacherclient.viewmodel.TaskViewModel
import com.velvitor.teacherclient.vo.ParamAddTask
import com.velvitor.teacherclient.vo.TaskItem
import com.prirelin.base.BaseBindActivity
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(BaseBindActivity::class)
class AddTaskActivity : Hilt_AddTaskActivity<ActivityAddTaskBinding>() {
    private val taskVM by viewModels<TaskViewModel>()

    override fun getBinding(): ActivityAddTaskBinding {
        return ActivityAddTaskBinding.inflate(layoutInflater)
    }

    override fun fullScreenMode(): Boolean = false

    override fun statusBarLightMode(): Boolean = true

    /**
     * Picked times are epoch milliseconds, and 0 means not chosen, which verifyInput treats as
     * missing.
     */
    var startTime: Long = 0L
    var endTime: Long = 0L
    /**
     * Null when adding and the task's id when editing; it is sent in ParamAddTask and also chooses
     * which success toast is shown.
     */
    var id: Int? = null

    override fun initialize() {
        bind.pageTitle.text = intent.getStringExtra(Const.TITLE) ?: ""
        editModeInit()
    }

    override fun bindListener() {
        bind.btnBack.setOnClickListener { onBackPressed() }
        // Switching mode only flips periodMode, so a start time picked earlier is kept but ignored
        // on submit while periodMode is false.
        bind.taskRg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.task_date -> periodMode = false
                R.id.task_period -> periodMode = true
            }
            refreshModeLayout()
        }
        bind.dateStart.setOnClickListener {
            DatePickerTool.show(this) {
                startTime = it
                // Only the display is formatted (month/day and time, no year); the raw
                // milliseconds stay in startTime.
                bind.dateStart.setText(SimpleDateFormat("MM/dd HH:mm", Locale.CHINA).format(it))
            }
        }
        bind.dateEnd.setOnClickListener {
            DatePickerTool.show(this) {
                endTime = it
                bind.dateEnd.setText(SimpleDateFormat("MM/dd HH:mm", Locale.CHINA).format(it))
            }
        }
        bind.btnOk.onClick {
            verifyInput()
        }
    }

    override suspend fun taskScope(scope: CoroutineScope) {
        scope.launch {
            taskVM.addTaskState.observe {
                onSuccess {
                    if (id != null) {
                        Toast.makeText(this@AddTaskActivity, "任务修改成功", Toast.LENGTH_SHORT).apply {
                            setGravity(Gravity.CENTER, 0, dip(128))
                        }.show()
                    } else {
                        Toast.makeText(this@AddTaskActivity, "任务添加成功", Toast.LENGTH_SHORT).apply {
                            setGravity(Gravity.CENTER, 0, dip(128))
                        }.show()
                    }
                    // The screen closes only on success; no onError is registered here, so a
                    // failed save leaves the user on the form with no message from this screen.
                    onBackPressed()
                }
            }
        }
        scope.launch {
            taskVM.delState.observe {
                onSuccess {
                    Toast.makeText(this@AddTaskActivity, "任务删除成功", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, dip(128))
                    }.show()
                    // After deleting, this opens MainActivity with Const.HOME_PAGE set to 1
                    // instead of backing out of the screen.
                    Internals.internalStartActivity(
                        this@AddTaskActivity,
                        MainActivity::class.java,
                        arrayOf(Const.HOME_PAGE to 1)
                    )
                }
                // Uses the error's own message when present and otherwise a fixed fallback text.
                onError { Toast.makeText(this@AddTaskActivity, it.message ?: "个人任务删除失败", Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.CENTER, 0, dip(128))
                }.show() }
            }
        }
    }

    /**
     * False means a single due time and true means a period with start and due times; the radio
     * group sets it, or edit mode sets it from the task's start time.
     */
    private var periodMode = false

    /**
     * Period mode shows holderDue and dateStart; date mode hides holderDue and sets dateStart to
     * gone.
     */
    private fun refreshModeLayout() {
        bind.apply {
            holderDue.isVisible = periodMode
            dateStart.isGone = periodMode.not()
        }
    }

    /**
     * Checks run in order: title, content, due time, then start time only in period mode. Only the
     * first failure is shown and nothing is submitted; blank means empty or whitespace only.
     */
    private fun verifyInput() {
        val title = bind.taskTitle.text.toString()
        val content = bind.taskContent.text.toString()
        if (title.isBlank()) Toast.makeText(this, "请添加任务标题", Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, dip(128))
        }.show() else if (content.isBlank()) Toast.makeText(this, "请添加任务内容", Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, dip(128))
        }.show() else if (endTime == 0L) Toast.makeText(this, "请选择任务截止时间", Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, dip(128))
        }.show() else if (periodMode && startTime == 0L) Toast.makeText(
            this,
            "请选择任务开始时间",
            Toast.LENGTH_SHORT
        ).apply { setGravity(Gravity.CENTER, 0, dip(128)) }.show() else {
            // Outside period mode the start time is sent as an empty string; id decides between
            // creating and editing.
            val addTask = ParamAddTask(
                title, content, buildTime(endTime),
                if (periodMode && startTime != 0L) buildTime(startTime) else "",
                id
            )
            taskVM.addTask(addTask)
        }
    }

    private fun editModeInit() {
        // Without the extra the screen stays in add mode, and btnDel keeps whatever visibility the
        // layout gives it.
        val taskItem = intent.getParcelableExtra<TaskItem>(Const.EDIT_TASK)
        taskItem?.let {
            Timber.d("个人任务 编辑模式:taskItem=$it")
            id = it.id
            startTime = it.startTime.millisecond()
            endTime = it.endTime.millisecond()
            bind.taskTitle.setText(it.shareTitle)
            bind.taskContent.setText(it.content)
            // A task counts as periodic exactly when its start time converts to non-zero
            // milliseconds.
            periodMode = startTime != 0L
            bind.taskRg.check(if (periodMode) R.id.task_period else R.id.task_date)
            refreshModeLayout()
            bind.dateEnd.text = getTaskTime(endTime)
            if (periodMode)
                bind.dateStart.text = getTaskTime(startTime)
            bind.btnDel.isVisible = true
            // The click's view is ignored, so it.id still refers to the task item being edited;
            // only 确定 (yes) deletes it.
            bind.btnDel.setOnClickListener { _ ->
                showAlert("确定要删除任务么？") { yes ->
                    if (yes) taskVM.delSelfTask(it.id)
                }
            }
        }
    }

    /**
     * Formats as MM/dd HH:mm and puts the four-digit year in front only when it differs from the
     * current year, giving yyyy/MM/dd HH:mm. Both years use the device's default time zone.
     */
    private fun getTaskTime(millisecond: Long): String {
        var finalTime: String
        val current = System.currentTimeMillis()
        val currentYear = SimpleDateFormat("yyyy", Locale.CHINA).format(Date(current))
        val targetYear = SimpleDateFormat("yyyy", Locale.CHINA).format(Date(millisecond))
        finalTime = SimpleDateFormat("MM/dd HH:mm", Locale.CHINA).format(Date(millisecond))
        if (currentYear != targetYear) finalTime = String.format("%s/%s", targetYear, finalTime)
        return finalTime
    }
}
