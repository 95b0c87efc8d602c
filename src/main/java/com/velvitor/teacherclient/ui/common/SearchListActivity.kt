/*
 * Runs a keyword search over either learning articles or tasks and shows the results in one paged
 * list. The mode and starting keywords come from the launching intent and choose one adapter, one
 * PageHelper and one result flow. doSearch, pull-to-refresh and load-more all call
 * CommonViewModel.search with the current mode, keywords and a page value. taskScope collects the
 * chosen flow and feeds each page into its PageHelper. Tapping a row opens an article or task
 * screen, picked from fields on the item.
 */
package com.velvitor.teacherclient.ui.common

import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prirelin.common.Internals
import com.prirelin.common.PageHelper
import com.prirelin.common.dip
import com.prirelin.net.Resource
import com.prirelin.net.ResultBuilder
import com.prirelin.net.Status
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.databinding.ActivitySearchListBinding
import com.velvitor.teacherclient.tools.getDivider
import com.velvitor.teacherclient.ui.learn.ArticleMediaActivity
import com.velvitor.teacherclient.ui.learn.ArticleWebActivity
import com.velvitor.teacherclient.ui.task.TaskCooperActivity
import com.velvitor.teacherclient.ui.task.TaskSelfActivity
import com.velvitor.teacherclient.viewmodel.ApiViewModel
import com.velvitor.teacherclient.viewmodel.CommonViewModel
import com.velvitor.teacherclient.vo.LearnEntity
import com.velvitor.teacherclient.vo.TaskItem
import com.prirelin.base.BaseBindActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@AndroidEntryPoint(BaseBindActivity::class)
class SearchListActivity : Hilt_SearchListActivity<ActivitySearchListBinding>() {
    private val commonVM by viewModels<CommonViewModel>()
    private val apiVM by viewModels<ApiViewModel>()
    /**
     * Both adapters exist for the whole activity, but doSearch attaches only the one that matches
     * mode to searchRv.
     */
    private val sTaskAdapter = SearchTaskAdapter()
    private val sLearnAdapter = SearchLearnAdapter()
    val pageTask = PageHelper<TaskItem>(sTaskAdapter)
    val pageLearn = PageHelper<LearnEntity>(sLearnAdapter)
    /**
     * Last query that was searched; refresh and load-more reuse it instead of reading the editor,
     * so edited but unsubmitted text has no effect on them.
     */
    private var keywords = ""

    // 1 = learning center, 2 = task center
    private var mode = Const.SEARCH_LEARN

    override fun getBinding(): ActivitySearchListBinding {
        return ActivitySearchListBinding.inflate(layoutInflater)
    }

    override fun initialize() {
        keywords =
            intent.getStringExtra(Const.KEY_WORDS) ?: ""
        mode = intent.getIntExtra(Const.SEARCH_MODE, Const.SEARCH_LEARN)
        bind.editorSearch.setText(keywords)
        // Any mode other than SEARCH_LEARN is labelled as the task center.
        bind.tvSearchFrom.text = if (mode == Const.SEARCH_LEARN) "学习中心" else "任务中心"
        bind.searchRv.addItemDecoration(getDivider(R.drawable.divider))
        doSearch(keywords)
    }

    override fun statusBarLightMode(): Boolean {
        return true
    }

    override fun fullScreenMode(): Boolean {
        return false
    }

    override fun bindListener() {
        with(bind) {
            btnBack.setOnClickListener { onBackPressed() }
            // Clearing the field starts no search; the list keeps the previous results.
            btnClearEditor.setOnClickListener { editorSearch.setText("") }
            // Only IME_ACTION_DONE with non-blank text searches, but the listener returns true for
            // every action, so all editor actions are consumed here.
            editorSearch.setOnEditorActionListener { view, action, _ ->
                if (action == EditorInfo.IME_ACTION_DONE) {
                    hideSoftInput(view)
                    val text = view.text.toString()
                    if (text.isNotBlank()) {
                        doSearch(text)
                    }
                }
                return@setOnEditorActionListener true
            }
            // Reloads from the value that reload() returns for the active mode's PageHelper, using
            // the stored keywords.
            refreshLayout.setOnRefreshListener {
                if (mode == Const.SEARCH_LEARN) {
                    commonVM.search(mode, keywords, pageLearn.reload())
                }
                if (mode == Const.SEARCH_TASK) {
                    commonVM.search(mode, keywords, pageTask.reload())
                }
            }
        }
        with(sLearnAdapter) {
            loadMoreModule.setOnLoadMoreListener {
                commonVM.search(mode, keywords, pageLearn.getPageIndex())
            }
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // Only items whose readState is 1 trigger readItem; the row position is passed
                // along with the id.
                if (item.readState == 1) {
                    apiVM.readItem(item.id, position)
                }
                // Navigation depends on postType: 2 opens the web article screen, 3 the media
                // screen, and any other value opens nothing.
                if (item.postType == 2) {
                    Internals.internalStartActivity(
                        this@SearchListActivity,
                        ArticleWebActivity::class.java,
                        arrayOf(Const.LEARN_ITEM_ID to item.id)
                    )
                }
                if (item.postType == 3) {
                    Internals.internalStartActivity(
                        this@SearchListActivity,
                        ArticleMediaActivity::class.java,
                        arrayOf(Const.LEARN_ITEM_ID to item.id)
                    )
                }
            }
        }
        with(sTaskAdapter) {
            loadMoreModule.setOnLoadMoreListener {
                commonVM.search(mode, keywords, pageTask.getPageIndex())
            }
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                if (item.cooperationJob == Const.SELF) {
                    Internals.internalStartActivity(
                        this@SearchListActivity,
                        TaskSelfActivity::class.java,
                        arrayOf(Const.TASK_SELF to item)
                    )
                } else {
                    Internals.internalStartActivity(
                        this@SearchListActivity,
                        TaskCooperActivity::class.java,
                        arrayOf(Const.TASK_COOPER_ID to item.todoId)
                    )
                }
            }
        }
    }

    /**
     * Picks which flow to collect from mode when this runs, so mode must already hold the intent
     * value by then; results of the other mode are never collected.
     */
    override suspend fun taskScope(scope: CoroutineScope) {
        val context = this@SearchListActivity
        if (mode == Const.SEARCH_LEARN) {
            scope.launch {
                commonVM.searchLearn.observe {
                    onSuccess {
                        // The count text reads "共%d条内容" filled with totalRow, so a totalRow of 42
                        // shows 共42条内容 whatever page was loaded.
                        bind.tvSearchCount.text = "共%d条内容".format(it.totalRow)
                        pageLearn.loadData(it.list)
                        // The refresh indicator is stopped on both success and error, so a failed
                        // reload does not leave it spinning.
                        bind.refreshLayout.finishRefresh()
                    }
                    onError {
                        bind.refreshLayout.finishRefresh()
                        // Falls back to a fixed retry message when the error has no message; the
                        // toast sits centered, shifted down by 128 dp.
                        Toast.makeText(context, it.message ?: "搜索失败，请重试", Toast.LENGTH_SHORT).apply {
                            setGravity(Gravity.CENTER, 0, context.dip(128))
                            show()
                        }
                    }
                }
            }
        }
        if (mode == Const.SEARCH_TASK) {
            scope.launch {
                commonVM.searchTask.observe {
                    onSuccess {
                        bind.tvSearchCount.text = "共%d条内容".format(it.totalRow)
                        pageTask.loadData(it.list)
                        bind.refreshLayout.finishRefresh()
                    }
                    onError {
                        bind.refreshLayout.finishRefresh()
                        Toast.makeText(context, it.message ?: "搜索失败，请重试", Toast.LENGTH_SHORT).apply {
                            setGravity(Gravity.CENTER, 0, context.dip(128))
                            show()
                        }
                    }
                }
            }
        }
    }

    // Collects the flow and dispatches each resource state to the matching builder callback
    private suspend inline fun <T> Flow<Resource<T>>.observe(listener: ResultBuilder<T>.() -> Unit) {
        // The builder runs the caller's onSuccess/onError block once, and its stored callbacks
        // then handle every emission of the flow.
        val mListener = ResultBuilder<T>().apply(listener)
        collect(object : FlowCollector<Resource<T>> {
            override suspend fun emit(value: Resource<T>) {
                when (value.status) {
                    Status.LOADING -> mListener.loading?.invoke()
                    // If data is null, the !! throws and the catch hands that exception to the
                    // error callback; any exception thrown inside the success callback itself is
                    // routed the same way.
                    Status.SUCCESS -> try {
                        mListener.success?.invoke(value.data!!)
                    } catch (e: Exception) {
                        mListener.error?.invoke(e)
                    }
                    // An ERROR without a throwable still reaches the error callback, carrying a
                    // generic Throwable so handlers always get a non-null value.
                    Status.ERROR -> mListener.error?.invoke(
                        value.throwable ?: Throwable("unknown error by request")
                    )
                    else -> {}
                }
            }
        })
    }

    /**
     * Stores the key first so later refresh and load-more calls use it; if mode matches neither
     * constant, no adapter is set and no request is sent.
     */
    private fun doSearch(key: String) {
        keywords = key
        if (mode == Const.SEARCH_LEARN) {
            // The adapter is assigned before the request, so the result handler for this mode
            // fills the list that is on screen.
            bind.searchRv.adapter = sLearnAdapter
            commonVM.search(mode, key, pageLearn.reload())
        }
        if (mode == Const.SEARCH_TASK) {
            bind.searchRv.adapter = sTaskAdapter
            commonVM.search(mode, key, pageTask.reload())
        }
    }

    /**
     * Inner class so it can be created as a field of the activity; LoadMoreModule supplies the
     * loadMoreModule used for paging in bindListener.
     */
    inner class SearchTaskAdapter :
        BaseQuickAdapter<TaskItem, BaseViewHolder>(layoutResId = R.layout.item_search_details_layout),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: TaskItem) {
            // Title and body are parsed as HTML in compact mode, and a null content becomes an
            // empty string so the body view is cleared rather than left with stale text.
            holder
                .setText(
                    R.id.search_title,
                    HtmlCompat.fromHtml(item.shareTitle, HtmlCompat.FROM_HTML_MODE_COMPACT)
                )
                .setText(
                    R.id.search_content,
                    HtmlCompat.fromHtml(
                        item.content ?: "",
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                )
        }
    }

    inner class SearchLearnAdapter :
        BaseQuickAdapter<LearnEntity, BaseViewHolder>(layoutResId = R.layout.item_search_details_layout),
        LoadMoreModule {
        /**
         * Uses the same row layout as the task adapter, but the body comes from postContent.
         */
        override fun convert(holder: BaseViewHolder, item: LearnEntity) {
            holder
                .setText(
                    R.id.search_title,
                    HtmlCompat.fromHtml(item.shareTitle, HtmlCompat.FROM_HTML_MODE_COMPACT)
                )
                .setText(
                    R.id.search_content,
                    HtmlCompat.fromHtml(
                        item.postContent ?: "",
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                )
        }
    }
}
