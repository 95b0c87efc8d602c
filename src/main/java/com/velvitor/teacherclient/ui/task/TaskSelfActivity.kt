/*
 * Shows the details of a personal task received through the intent, opens an editor for it, and
 * toggles it between done and waiting. initialize reads the TaskItem and initData fills the views
 * from it. A checkbox click records the new state in preState and asks TaskViewModel to change it.
 * taskScope collects the view model's result flow and turns each status into a toast, putting the
 * checkbox back when the change fails.
 */
package com.velvitor.teacherclient.ui.task

import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.prirelin.common.Internals
import com.prirelin.common.dip
import com.prirelin.net.Resource
import com.prirelin.net.ResultBuilder
import com.prirelin.net.Status
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.databinding.ActivityTaskSelfBinding
import com.velvitor.teacherclient.viewmodel.TaskViewModel
import com.velvitor.teacherclient.vo.TaskItem
import com.prirelin.base.BaseBindActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(BaseBindActivity::class)
class TaskSelfActivity : Hilt_TaskSelfActivity<ActivityTaskSelfBinding>() {
    private val taskVM: TaskViewModel by viewModels()
    private lateinit var taskItem: TaskItem
    /**
     * Checkbox state at the moment of the last click; the success toast wording and the error
     * rollback both read it, so it must be set before changeTodoState is called.
     */
    private var preState = false
    override fun statusBarLightMode(): Boolean = true

    override fun fullScreenMode(): Boolean = false

    override fun getBinding(): ActivityTaskSelfBinding = ActivityTaskSelfBinding.inflate(layoutInflater)

    override fun initialize() {
        // Precondition: the launching intent must carry a TaskItem under Const.TASK_SELF,
        // otherwise the non-null assertion throws here.
        taskItem = intent.getParcelableExtra<TaskItem>(Const.TASK_SELF)!!
        initData()
    }

    override fun bindListener() {
        bind.btnBack.setOnClickListener { onBackPressed() }
        bind.btnEdit.setOnClickListener {
            Timber.d("个人任务taskItem=${taskItem}")
            Internals.internalStartActivity(
                this, AddTaskActivity::class.java, arrayOf(
                    Const.TITLE to "编辑任务",
                    Const.EDIT_TASK to taskItem
                )
            )
        }
        bind.taskCb.setOnClickListener {
            preState = bind.taskCb.isChecked
            // Checked maps to TASK_STATE_DONE and unchecked to TASK_STATE_WAIT; the checkbox has
            // already toggled itself before this listener runs.
            taskVM.changeTodoState(taskItem.id, if (preState) Const.TASK_STATE_DONE else Const.TASK_STATE_WAIT)
        }
    }

    override suspend fun taskScope(scope: CoroutineScope) {
        scope.launch {
            val builder = ResultBuilder<String>().apply {
                onSuccess {
                    Toast.makeText(
                        this@TaskSelfActivity,
                        if (preState) "任务已完成" else "任务状态修改成功", Toast.LENGTH_LONG
                    ).apply {
                        setGravity(Gravity.CENTER, 0, dip(128))
                    }.show()
                }
                onError {
                    // Rolls the checkbox back to its state before the click: for example, if the
                    // user checked it (preState true) and the request fails, it becomes unchecked
                    // again.
                    bind.taskCb.isChecked = !preState
                    Toast.makeText(
                        this@TaskSelfActivity,
                        it.message ?: "任务状态改变失败", Toast.LENGTH_SHORT
                    ).apply {
                        setGravity(Gravity.CENTER, 0, dip(128))
                    }.show()
                }
            }
            // Dispatch each emitted resource to the matching builder callback
            taskVM.changeTodoState.collect(object : FlowCollector<Resource<String>> {
                override suspend fun emit(value: Resource<String>) {
                    when (value.status) {
                        Status.LOADING -> builder.loading?.invoke()
                        Status.SUCCESS -> try {
                            // A SUCCESS carrying null data throws at the assertion; the catch
                            // below routes that to the error callback, so the checkbox is also
                            // rolled back.
                            builder.success?.invoke(value.data!!)
                        } catch (e: Exception) {
                            builder.error?.invoke(e)
                        }
                        // Supplies a Throwable when the resource has none, so onError has a value
                        // whose message it can show.
                        Status.ERROR -> builder.error?.invoke(
                            value.throwable ?: Throwable("unknown error by request")
                        )
                        else -> {}
                    }
                }
            })
        }
    }

    private fun initData() {
        bind.apply {
            taskTitle.text = taskItem.shareTitle
            // A blank startTime means the task has only a deadline, so the label and the time text
            // below switch together.
            textMode.text = if (taskItem.startTime.isBlank()) "任务截止时间：" else "任务时间："
            taskContent.text = taskItem.content
            taskTime.text = if (taskItem.startTime.isBlank()) taskItem.endTime
            else {
                // For example, start "09:00" and end "10:00" give "09:00 - 10:00".
                String.format("%s - %s", taskItem.startTime, taskItem.endTime)
            }
            taskTime.setTextColor(
                getColor(
                    if (taskItem.expired == 0) R.color.yellow
                    else R.color.tv_33
                )
            )
            // The state indicator is shown only for a task that is not expired and still waiting.
            taskState.visibility = if (taskItem.expired == 0 && taskItem.status == Const.TASK_STATE_WAIT) View.VISIBLE else View.GONE
            taskCb.isChecked = taskItem.status == Const.TASK_STATE_DONE
            taskFrom.text = String.format("任务来源：个人创建 %s", taskItem.createTime)
        }
    }
}
