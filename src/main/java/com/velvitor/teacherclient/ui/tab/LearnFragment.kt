/*
 * Shows the learning list screen: a paged list that can be filtered by read or reply state, a
 * search button, a message button with an unread-count badge, and a prompt to bind a school.
 * onResume and user actions request data through ApiViewModel. taskScope collects that view
 * model's flows and the shared user data, and feeds the results into the list, PageHelper, the
 * refresh layout and the badge. Every list request passes the current readState and replyCode, so
 * loading more pages keeps the chosen filter.
 */
package com.velvitor.teacherclient.ui.tab

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.prirelin.base.BaseBindFragment
import com.prirelin.common.Internals
import com.prirelin.common.PageHelper
import com.prirelin.common.addBadge
import com.prirelin.common.dip
import com.prirelin.common.onClick
import com.prirelin.net.observe
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.adapter.LearnAdapter
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.databinding.FragmentLearnBinding
import com.velvitor.teacherclient.tools.getDivider
import com.velvitor.teacherclient.ui.common.SearchActivity
import com.velvitor.teacherclient.ui.learn.ArticleMediaActivity
import com.velvitor.teacherclient.ui.learn.ArticleWebActivity
import com.velvitor.teacherclient.ui.user.BindSchoolActivity
import com.velvitor.teacherclient.ui.user.MessageActivity
import com.velvitor.teacherclient.viewmodel.ApiViewModel
import com.velvitor.teacherclient.viewmodel.UserViewModel
import com.velvitor.teacherclient.vo.LearnEntity
import com.velvitor.teacherclient.vo.UserEntity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_LearnFragment as the superclass extending BaseBindFragment; this form of the
 * annotation is the one used when the superclass is not rewritten by the Hilt Gradle plugin.
 */
@AndroidEntryPoint(BaseBindFragment::class)
class LearnFragment : Hilt_LearnFragment<FragmentLearnBinding>() {
    /**
     * 筛选条件，null 表示不过滤：readState 1 未读、0 已读；replyCode 1 未回复
     */
    private var readState: Int? = null
    private var replyCode: Int? = null

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLearnBinding = FragmentLearnBinding.inflate(inflater, container, false)

    /**
     * viewModels gives this fragment its own ApiViewModel, while activityViewModels shares
     * UserViewModel with the host activity.
     */
    private val apiVM: ApiViewModel by viewModels()
    private val userVM: UserViewModel by activityViewModels()
    private val learnAdapter = LearnAdapter()
    /**
     * reload returns page 1 and getPageIndex returns the next page to request; loadData either
     * replaces or appends the adapter's data.
     */
    private val pageHelper = PageHelper<LearnEntity>(learnAdapter)

    override fun initialize() {
        bind.msgRv.addItemDecoration(getDivider(R.drawable.divider))
        bind.msgRv.adapter = learnAdapter
        learnAdapter.setEmptyView(R.layout.layout_no_data)
    }

    override fun onResume() {
        super.onResume()
        // 每次回到页面都从第一页刷新，同时刷新未读消息数
        apiVM.getLearnList(pageHelper.reload(), readState, replyCode)
        apiVM.getUnreadCount()
    }

    override fun bindListener() {
        bind.btnSearch.setOnClickListener {
            Internals.internalStartActivity(requireContext(), SearchActivity::class.java, arrayOf(Const.SEARCH_MODE to Const.SEARCH_LEARN))
        }
        bind.btnMsg.onClick {
            Internals.internalStartActivity(requireContext(), MessageActivity::class.java, emptyArray())
        }
        bind.refreshLayout.setOnRefreshListener {
            apiVM.getLearnList(pageHelper.reload(), readState, replyCode)
        }
        learnAdapter.loadMoreModule.setOnLoadMoreListener {
            // Load-more asks for the page after the last one loaded and does not reset the list,
            // unlike refresh and filter changes.
            apiVM.getLearnList(pageHelper.getPageIndex(), readState, replyCode)
        }

        // Each radio button sets both filter values, for example rb_not_back sends readState null
        // and replyCode 1; any other id keeps the previous pair. The list then reloads from page
        // 1.
        bind.rgLearn.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_all -> {
                    readState = null
                    replyCode = null
                }
                R.id.rb_read -> {
                    readState = 0
                    replyCode = null
                }
                R.id.rb_unread -> {
                    readState = 1
                    replyCode = null
                }
                R.id.rb_not_back -> {
                    readState = null
                    replyCode = 1
                }
            }
            apiVM.getLearnList(pageHelper.reload(), readState, replyCode)
        }

        learnAdapter.setOnItemClickListener { _, _, position ->
            val item = learnAdapter.getItem(position)
            // 未读的才上报已读
            if (item.readState == 1) {
                // The position is passed along so readPosition can later report which row to
                // update.
                apiVM.readItem(item.id, position)
            }
            // 2 图文，3 音视频，其它类型不打开
            if (item.postType == 2) {
                Internals.internalStartActivity(requireContext(), ArticleWebActivity::class.java, arrayOf(Const.LEARN_ITEM_ID to item.id))
            }
            if (item.postType == 3) {
                Internals.internalStartActivity(requireContext(), ArticleMediaActivity::class.java, arrayOf(Const.LEARN_ITEM_ID to item.id))
            }
        }
    }

    /**
     * Each flow is collected in its own child coroutine because collecting a StateFlow or
     * SharedFlow does not return on its own.
     */
    override suspend fun taskScope(scope: CoroutineScope) {
        scope.launch {
            apiVM.learnList.observe {
                onSuccess {
                    // A null list leaves the adapter data unchanged.
                    pageHelper.loadData(it?.list)
                    bind.refreshLayout.finishRefresh()
                }
                onError {
                    // The refresh is also finished on error, so the refresh indicator stops either
                    // way.
                    bind.refreshLayout.finishRefresh()
                    // context is null once the fragment is detached, and then no toast is shown.
                    context?.run {
                        val toast = Toast.makeText(this, (it.message ?: "学习列表获取失败"), Toast.LENGTH_SHORT)
                        // The toast is centred and then moved 128dp down by the y offset.
                        toast.setGravity(Gravity.CENTER, 0, dip(128))
                        toast.show()
                    }
                }
            }
        }

        scope.launch {//已读上报成功，标记该行
            apiVM.readPosition.collect {
                // 列表可能已被刷新，越界的位置不处理
                if (it < learnAdapter.data.size) {
                    learnAdapter.updateItem(it)
                }
            }
        }

        scope.launch {//未读消息数
            apiVM.unreadCount.observe {
                onSuccess { count ->
                    // 角标按图标布局后的大小定位，整个落在图标内（父布局会裁掉图标外的部分）；
                    // 先清掉旧角标再按新数量添加
                    bind.btnMsg.doOnLayout { icon ->
                        icon.overlay.clear()
                        // A null or zero count leaves the icon with no badge, because its overlay
                        // has just been cleared.
                        if (count != null && count > 0) {
                            icon.addBadge(count, xOffset = 20, yOffset = 10)
                        }
                    }
                }
            }
        }

        scope.launch {
            userVM.userData.observe {
                onSuccess {
                    // A success with null data never reaches this block: dispatch turns it into an
                    // error, and since no onError is set here nothing happens.
                    initUser(it!!)
                }
            }
        }
    }

    private fun initUser(data: UserEntity) {
        // bound 为 1 或 3 时显示绑定学校提示
        val showBindView = (data.bound == 1 || data.bound == 3)
        bind.bindSchool.root.visibility = if (!showBindView) View.GONE else View.VISIBLE
        // This runs on every user update; each call replaces the earlier listener.
        bind.bindSchool.root.setOnClickListener {
            Internals.internalStartActivity(requireContext(), BindSchoolActivity::class.java, emptyArray())
        }
    }
}
