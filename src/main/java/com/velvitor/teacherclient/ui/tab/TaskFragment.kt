/*
 * Shows a paged task list that switches between cooperative and personal modes and can be filtered
 * by the finished state. Every action that rebuilds the list (resume, tab switch, pull-to-refresh,
 * filter change, successful delete) calls taskVM.getTaskList with pageHelper.reload(). Load-more
 * passes pageHelper.getPageIndex() instead. Results come back through the taskList stream
 * collected in taskScope and are fed to pageHelper.loadData. The activity-scoped user data decides
 * whether the bind-school banner shows, but only while the cooperative tab is active.
 */
package com.velvitor.teacherclient.ui.tab

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.prirelin.common.Internals
import com.prirelin.common.PageHelper
import com.prirelin.common.dip
import com.prirelin.common.onClick
import com.prirelin.net.observe
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.adapter.TaskAdapter
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.databinding.FragmentTaskBinding
import com.velvitor.teacherclient.tools.getDivider
import com.velvitor.teacherclient.tools.showAlert
import com.velvitor.teacherclient.ui.common.SearchActivity
import com.velvitor.teacherclient.ui.task.AddTaskActivity
import com.velvitor.teacherclient.ui.task.TaskCooperActivity
import com.velvitor.teacherclient.ui.task.TaskSelfActivity
import com.velvitor.teacherclient.ui.user.BindSchoolActivity
import com.velvitor.teacherclient.viewmodel.TaskViewModel
import com.velvitor.teacherclient.viewmodel.UserViewModel
import com.velvitor.teacherclient.vo.TaskItem
import com.velvitor.teacherclient.vo.UserEntity
import com.prirelin.base.BaseBindFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBindFragment::class)
class TaskFragment : Hilt_TaskFragment<FragmentTaskBinding>() {
    /**
     * Filter passed to every list request: null asks for no filter, and the radio group sets it to
     * 0 or 1.
     */
    var finished: Int? = null
    /**
     * Set by initUser from the latest user data. The cooperative tab reads it so the banner comes
     * back after the personal tab has hidden it.
     */
    private var showBindView: Boolean = false
    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTaskBinding = FragmentTaskBinding.inflate(inflater, container, false)


    // 1 = cooperative tasks, 2 = personal tasks
    var curMode = Const.COOPERATION
    /**
     * Scoped to this fragment, so the task list and delete state live only as long as the fragment
     * does.
     */
    private val taskVM: TaskViewModel by viewModels()
    /**
     * Scoped to the host activity, so this fragment shares the same user data as other screens in
     * that activity.
     */
    private val userVM: UserViewModel by activityViewModels()
    private val taskAdapter = TaskAdapter()
    /**
     * Fresh loads pass reload() as the page argument, while load-more passes getPageIndex(), so
     * paging state stays inside this helper.
     */
    private val pageHelper = PageHelper<TaskItem>(taskAdapter)
    override fun initialize() {
        bind.taskRv.addItemDecoration(getDivider(R.drawable.divider))
        bind.taskRv.adapter = taskAdapter
        taskAdapter.setEmptyView(R.layout.layout_no_data)
    }

    /**
     * Reloading on every resume means tasks added, edited or deleted in the launched activities
     * show up on return.
     */
    override fun onResume() {
        super.onResume()
        taskVM.getTaskList(curMode,pageHelper.reload(),finished)
    }

    override fun bindListener() {
        bind.btnSearchTask.setOnClickListener {
            Internals.internalStartActivity(requireContext(), SearchActivity::class.java, arrayOf(Const.SEARCH_MODE to Const.SEARCH_TASK))
        }
        bind.btnCooper.onClick {
            // Restored from showBindView because the personal tab hides the banner
            // unconditionally.
            bind.bindSchool.root.visibility=if(showBindView) View.VISIBLE else View.GONE
            curMode = Const.COOPERATION
            // Keeps the adapter's mode in step with curMode before the new list arrives.
            taskAdapter.mMode = curMode
            bind.btnCooper.setTextColor(requireContext().getColor(R.color.tv_33))
            bind.btnSelf.setTextColor(requireContext().getColor(R.color.grey_a5))
            bind.btnAdd.visibility = View.GONE
            taskVM.getTaskList(curMode,pageHelper.reload(),finished)
        }
        bind.btnSelf.onClick {
            bind.bindSchool.root.visibility=View.GONE
            curMode = Const.SELF
            taskAdapter.mMode = curMode
            bind.btnCooper.setTextColor(requireContext().getColor(R.color.grey_a5))
            bind.btnSelf.setTextColor(requireContext().getColor(R.color.tv_33))
            bind.btnAdd.visibility = View.VISIBLE
            taskVM.getTaskList(curMode,pageHelper.reload(),finished)
        }
        bind.refreshLayout.setOnRefreshListener {
            taskVM.getTaskList(curMode,pageHelper.reload(),finished)
        }
        taskAdapter.loadMoreModule.setOnLoadMoreListener {
            taskVM.getTaskList(curMode,pageHelper.getPageIndex(),finished)
        }

        bind.btnAdd.setOnClickListener {
            Internals.internalStartActivity(requireContext(), AddTaskActivity::class.java, arrayOf(Const.TITLE to "新增任务"))
        }

        // When the checked id matches none of the three buttons, the else branch keeps the
        // previous filter, and the list still reloads.
        bind.rgTask.setOnCheckedChangeListener { _, checkedId ->
            finished = when(checkedId){
                R.id.rb_all  ->  null
                R.id.rb_finished -> 0
                R.id.rb_unfinished -> 1
                else -> finished
            }
            taskVM.getTaskList(curMode,pageHelper.reload(),finished)
        }

        taskAdapter.setOnItemClickListener { _, _, position ->
            val task = taskAdapter.getItem(position)
            if(curMode == Const.SELF){
                Internals.internalStartActivity(requireContext(), TaskSelfActivity::class.java, arrayOf(Const.TASK_SELF to task))
            }else{
                Internals.internalStartActivity(requireContext(), TaskCooperActivity::class.java, arrayOf(Const.TASK_COOPER_ID to task.todoId))
            }

        }

        taskAdapter.setOnItemChildClickListener { _, view, position ->
            if(view.id == R.id.btn_del){
                val task = taskAdapter.getItem(position)
                activity?.showAlert("确定要删除任务么？"){
                    if (it) taskVM.delSelfTask(task.id)
                }
            }
        }

    }

    override suspend fun taskScope(scope: CoroutineScope) {
        scope.launch {
            taskVM.taskList.observe {
                 // Both branches call finishRefresh, so the pull-to-refresh indicator stops
                 // whether the request succeeds or fails.
                 onSuccess {
                     pageHelper.loadData(it.list)
                     bind.refreshLayout.finishRefresh()
                 }
                 onError {
                     bind.refreshLayout.finishRefresh()
                     // context is null once the fragment is detached, so a late response skips the
                     // toast instead of crashing.
                     context?.run {
                         val toast = Toast.makeText(this, (it.message ?: "任务获取失败"), Toast.LENGTH_SHORT)
                         toast.setGravity(Gravity.CENTER,0,dip(128))
                         toast.show()
                     }

                 }

            }
        }

        scope.launch {//删除任务
            taskVM.delState.observe {
                onSuccess {
                    context?.run {
                        val toast = Toast.makeText(this, "任务删除成功", Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER,0,dip(128))
                        toast.show()
                    }
                    // After a delete, the list is fetched again from a reloaded page with the
                    // current mode and filter, not patched locally.
                    taskVM.getTaskList(curMode,pageHelper.reload(),finished)
                }
                onError {
                    context?.run {
                        val toast = Toast.makeText(this, (it.message ?: "个人任务删除失败"), Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER,0,dip(128))
                        toast.show()
                    }
                }

            }
        }
        scope.launch {
            userVM.userData.observe {
                onSuccess {
                    // The non-null assertion throws if a success result carries a null user.
                    initUser(it!!)
                }
            }
        }
    }
    private fun initUser(data: UserEntity){
        // Only bound values 1 or 3 show the banner; any other value hides it.
        showBindView = (data.bound == 1 || data.bound == 3)
        // This sets the banner immediately even if the personal tab is showing, until that tab is
        // clicked again.
        bind.bindSchool.root.visibility = if(!showBindView) View.GONE else View.VISIBLE
        // The click listener is reassigned on each user emission; that is harmless because it
        // always opens the same screen.
        bind.bindSchool.root.setOnClickListener {
            Internals.internalStartActivity(requireContext(), BindSchoolActivity::class.java, emptyArray())
        }
    }
}
