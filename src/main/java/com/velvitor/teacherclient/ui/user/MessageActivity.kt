/*
 * Shows a paged list of system notifications and opens the matching learning article or task when
 * one is tapped. Requests go through UserViewModel. Resume and pull-to-refresh pass what
 * pageHelper.reload() returns, while load-more passes pageHelper.getPageIndex(). The sysData
 * stream, observed in taskScope, hands each list to pageHelper.loadData, which is bound to
 * msgAdapter.
 */
package com.velvitor.teacherclient.ui.user

import android.view.Gravity
import android.widget.Toast
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prirelin.common.Internals
import com.prirelin.common.PageHelper
import com.prirelin.common.dip
import com.prirelin.net.observe
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.databinding.ActivityMessageBinding
import com.velvitor.teacherclient.tools.getDivider
import com.velvitor.teacherclient.ui.learn.ArticleMediaActivity
import com.velvitor.teacherclient.ui.learn.ArticleWebActivity
import com.velvitor.teacherclient.ui.task.TaskCooperActivity
import com.velvitor.teacherclient.viewmodel.UserViewModel
import com.velvitor.teacherclient.vo.SysNotification
import com.prirelin.base.BaseBindActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBindActivity::class)
class MessageActivity : Hilt_MessageActivity<ActivityMessageBinding>() {

    private val userVM: UserViewModel by viewModels()

    private val msgAdapter = MsgAdapter()

    /**
     * This initializer uses msgAdapter, so it must stay below that field because property
     * initializers run top to bottom.
     */
    val pageHelper = PageHelper<SysNotification>(msgAdapter)

    override fun getBinding(): ActivityMessageBinding {
        return ActivityMessageBinding.inflate(layoutInflater)
    }

    override fun initialize() {
        bind.msgRv.addItemDecoration(getDivider(R.drawable.divider))
        bind.msgRv.adapter = msgAdapter
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen as well as the first start, so the list is
        // requested again each time.
        userVM.getSysNotification(pageHelper.reload())
    }

    override fun bindListener() {
        bind.btnBack.setOnClickListener {
            onBackPressed()
        }

        bind.refreshLayout.setOnRefreshListener {
            userVM.getSysNotification(pageHelper.reload())
        }

        msgAdapter.loadMoreModule.setOnLoadMoreListener {
            // Load-more keeps the current page index instead of calling reload().
            userVM.getSysNotification(pageHelper.getPageIndex())
        }

        msgAdapter.setOnItemClickListener { _, _, position ->
            msgAdapter.getItem(position).apply {
                // Every tapped item is marked read, including one whose postType matches no branch
                // below.
                userVM.readNotification(id)
                if (todoId == -1) when {
                    postType == 2 -> Internals.internalStartActivity(this@MessageActivity, ArticleWebActivity::class.java, arrayOf(Const.LEARN_ITEM_ID to shareContenId))
                    postType == 3 -> Internals.internalStartActivity(this@MessageActivity, ArticleMediaActivity::class.java, arrayOf(Const.LEARN_ITEM_ID to shareContenId))
                } else {
                    // 进入任务详情
                    Internals.internalStartActivity(this@MessageActivity, TaskCooperActivity::class.java, arrayOf(Const.TASK_COOPER_ID to todoId))
                }
            }
        }
    }

    override fun fullScreenMode(): Boolean {
        return false
    }

    override fun statusBarLightMode(): Boolean {
        return true
    }

    override suspend fun taskScope(scope: CoroutineScope) {
        scope.launch {
            userVM.sysData.observe(this) {
                onSuccess {
                    pageHelper.loadData(it.list)
                    // finishRefresh is called on both success and error so the refresh indicator
                    // stops either way.
                    bind.refreshLayout.finishRefresh()
                }
                onError {
                    bind.refreshLayout.finishRefresh()
                    // The fixed text is used when the error has no message, and the toast is
                    // centred with a 128dp vertical offset.
                    Toast.makeText(this@MessageActivity, it.message ?: "消息获取失败", Toast.LENGTH_SHORT)
                        .apply {
                            setGravity(Gravity.CENTER, 0, dip(128))
                        }
                        .show()
                }
            }
        }
    }

    /**
     * LoadMoreModule supplies the loadMoreModule that bindListener attaches its listener to.
     */
    inner class MsgAdapter : BaseQuickAdapter<SysNotification, BaseViewHolder>(R.layout.item_notification_layout), LoadMoreModule {
        private val str = "您有一条%s中心的消息！"
        override fun convert(holder: BaseViewHolder, item: SysNotification) {
            holder.setText(R.id.text_time, item.createTime)
                .setText(R.id.text_content, String.format(str, if (item.todoId == -1) "学习" else "任务"))
                .setVisible(R.id.read_state, item.readState != 0)
        }
    }
}
