/*
 * Binds TaskItem rows in a load-more list. Each row shows the title and a time range or deadline
 * colored by expiry. Depending on mMode, it also shows either a cooperator count or a delete
 * button, and delete clicks reach the adapter's child-click listener.
 */
package com.velvitor.teacherclient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.vo.TaskItem

class TaskAdapter : BaseQuickAdapter<TaskItem, BaseViewHolder>(R.layout.item_task_layout), LoadMoreModule{

    /**
     * COOPERATION shows the cooper count and SELF shows the delete button. Any other value hides
     * both.
     */
    var mMode: Int = Const.COOPERATION

    init {
        addChildClickViewIds(R.id.btn_del)
    }

    override fun convert(holder: BaseViewHolder, item: TaskItem) {
        // A blank startTime means only a deadline: the label switches and text_time shows endTime
        // alone. Otherwise startTime a and endTime b show as "a - b". expired 0 colors the time
        // yellow, and any other value uses tv_33. mMode is read on each bind, so rows already
        // shown keep their visibility until rebound.
        holder.setText(R.id.text_title, item.shareTitle)
            .setText(R.id.time_mode, if (item.startTime.isBlank()) "任务截止时间：" else "任务时间：")
            .setText(R.id.text_time, if (item.startTime.isBlank()) {
                item.endTime
            }else {
                "%s - %s".format(item.startTime, item.endTime)
            })
            .setTextColor(R.id.text_time, context.getColor(
                if (item.expired == 0) R.color.yellow else R.color.tv_33
            ))
            .setText(R.id.text_cooper_count, "%d人".format(item.totalTaskNum))
            .setVisible(R.id.text_cooper_count, mMode == Const.COOPERATION)
            .setVisible(R.id.btn_del, mMode == Const.SELF)
            .setVisible(R.id.read_state, item.readCode == 1)
    }

}
