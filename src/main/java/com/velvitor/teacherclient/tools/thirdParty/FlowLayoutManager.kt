/*
 * Lays out every adapter item in one pass into left-to-right rows, wrapping when the next item
 * would cross the right padding. Vertical scrolling shifts all children at once. onLayoutChildren
 * records contentHeight, and scrollVerticallyBy keeps scrollOffset between 0 and contentHeight
 * minus the visible height.
 */
package com.velvitor.teacherclient.tools.thirdParty

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * 流式布局：子项从左到右排列，一行放不下就换到下一行，可上下滑动。
 * 所有子项一次性布局（用于搜索历史标签这类少量数据）。
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    /**
     * 已向上滑动的距离
     */
    private var scrollOffset = 0

    /**
     * 所有行的总高度（不含上下内边距）
     */
    private var contentHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            scrollOffset = 0
            contentHeight = 0
            return
        }
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
            // 放不下就换行，行首的子项即使过宽也留在本行
            if (x + w > right && x > paddingLeft) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            // The item is placed at its content position minus scrollOffset, so a relayout keeps
            // the current scroll position.
            layoutDecoratedWithMargins(view, x, y - scrollOffset, x + w, y - scrollOffset + h)
            x += w
            rowHeight = max(rowHeight, h)
        }
        // Example: with paddingTop 10 and two rows of heights 40 and 30, the last row starts at y
        // 50, so contentHeight is 50 + 30 - 10 = 70.
        contentHeight = y + rowHeight - paddingTop
        // 数据变少后滑动距离可能超出范围，拉回到底部
        val maxOffset = max(0, contentHeight - verticalSpace())
        if (scrollOffset > maxOffset) {
            // The children were placed with the old offset, so moving them down by the excess puts
            // them where a layout at maxOffset would.
            offsetChildrenVertical(scrollOffset - maxOffset)
            scrollOffset = maxOffset
        }
    }

    override fun canScrollVertically(): Boolean = true

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        if (childCount == 0) return 0
        val maxOffset = max(0, contentHeight - verticalSpace())
        // Example: with offset 90, maxOffset 100 and dy 30, the target 120 clamps to 100, so 10 is
        // consumed and returned, and the other 20 goes back to RecyclerView as unconsumed.
        val consumed = (scrollOffset + dy).coerceIn(0, maxOffset) - scrollOffset
        scrollOffset += consumed
        offsetChildrenVertical(-consumed)
        return consumed
    }

    private fun verticalSpace() = height - paddingTop - paddingBottom
}
