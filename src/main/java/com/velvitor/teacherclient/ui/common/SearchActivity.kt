/*
 * Shows saved search history as wrapping tags and opens SearchListActivity with the typed or
 * tapped keywords plus the search mode. initialize reads the mode, sets up the history list and
 * asks CommonViewModel to load history. taskScope collects the view model's historyList flow into
 * the adapter, so loading, adding and clearing history reach the screen only through that flow.
 * Submitting text from the keyboard saves it to history before navigating; tapping a history tag
 * navigates without saving it again.
 */
package com.velvitor.teacherclient.ui.common

import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prirelin.common.Internals
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.databinding.ActivitySearchBinding
import com.velvitor.teacherclient.tools.getSpaceDivider
import com.velvitor.teacherclient.tools.thirdParty.FlowLayoutManager
import com.velvitor.teacherclient.viewmodel.CommonViewModel
import com.prirelin.base.BaseBindActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(BaseBindActivity::class)
class SearchActivity : Hilt_SearchActivity<ActivitySearchBinding>() {
    /**
     * Defaults to SEARCH_LEARN when the launching intent has no SEARCH_MODE extra. The value is
     * passed on unchanged to SearchListActivity.
     */
    private var searchFrom = Const.SEARCH_LEARN

    private val commonVM by viewModels<CommonViewModel>()

    override fun getBinding() = ActivitySearchBinding.inflate(layoutInflater)

    override fun initialize() {
        // 接收搜索来自
        searchFrom = intent.getIntExtra(Const.SEARCH_MODE, Const.SEARCH_LEARN)
        Timber.d("搜索页：搜索来自$searchFrom")

        // FlowLayoutManager lets tags of different widths wrap onto new rows instead of forming a
        // single column.
        bind.historyRv.layoutManager = FlowLayoutManager()
        bind.historyRv.adapter = historyAdapter
        bind.historyRv.addItemDecoration(getSpaceDivider(0, 8, 10, 8))

        // Nothing is returned here; the loaded list arrives later through historyList, collected
        // in taskScope.
        commonVM.getHistory()
    }

    override fun bindListener() {
        bind.btnBack.setOnClickListener {
            onBackPressed()
        }
        bind.btnClearEditor.setOnClickListener {
            bind.editorSearch.setText("")
        }
        // Only IME_ACTION_DONE starts a search, and the listener returns true for every action, so
        // other editor actions are consumed without effect.
        bind.editorSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftInput(v)
                val words = v.text.toString()
                // Blank or whitespace-only input just hides the keyboard; nothing is saved and no
                // search screen opens.
                if (words.isNotBlank()) {
                    commonVM.addHistorySearch(v.text.toString())
                    Internals.internalStartActivity(
                        this, SearchListActivity::class.java,
                        arrayOf(Const.KEY_WORDS to words, Const.SEARCH_MODE to searchFrom)
                    )
                }
            }
            true
        }
        historyAdapter.setOnItemClickListener { _, _, position ->
            val item = historyAdapter.getItem(position)
            Internals.internalStartActivity(
                this, SearchListActivity::class.java,
                arrayOf(Const.KEY_WORDS to item, Const.SEARCH_MODE to searchFrom)
            )
        }
        bind.btnClear.setOnClickListener {
            // The cleared list reaches the adapter through the historyList collector, not by
            // changing the adapter here.
            commonVM.clearHistory()
        }
    }

    override suspend fun taskScope(scope: CoroutineScope) {
        scope.launch {
            // collect suspends for as long as the scope is active, and each emission replaces the
            // adapter's whole list through setList.
            commonVM.historyList.collect {
                historyAdapter.setList(it)
            }
        }
    }

    override fun fullScreenMode() = false

    override fun statusBarLightMode() = true

    inner class HistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history_layout) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.history_tag, item)
        }
    }

    /**
     * The property is initialized while the activity is constructed, so it exists before
     * initialize attaches it to historyRv.
     */
    private val historyAdapter = HistoryAdapter()
}
