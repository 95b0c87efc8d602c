/*
 * Works out paging for a list adapter that uses a fixed page size of 20. The caller calls reload
 * before fetching page 1, and loadData then replaces the list instead of appending to it.
 */
package com.prirelin.common

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PageHelper<T>(private val adapter: BaseQuickAdapter<T, BaseViewHolder>) {

    var reload = false

    companion object {
        const val pageSize = 20
    }

    val empty: Boolean
        get() = adapter.data.isEmpty()

    fun getPageIndex(): Int {
        // For example, 45 items give 45/20+1 = 3, and 19 items give 1.
        return if (adapter.data.size >= pageSize) adapter.data.size / pageSize + 1 else 1
    }

    fun loadData(list: Collection<T>?) {
        if (list != null) {
            if (reload) {
                reload = false
                adapter.setList(list)
            } else {
                adapter.addData(list)
            }
            adapter.loadMoreModule.loadMoreComplete()
        }
        // A null, empty or short page ends loading; the footer is hidden when fewer than 20 items
        // are shown in total.
        if (list == null || list.isEmpty() || list.size < pageSize) {
            adapter.loadMoreModule.loadMoreEnd(adapter.data.size < pageSize)
        }
    }

    /**
     * Returns page 1 for the caller to request.
     */
    fun reload(): Int {
        reload = true
        return 1
    }
}
