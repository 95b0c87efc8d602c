/*
 * Renders LearnEntity rows in a load-more list. The title from getCustomTitle is colored by reply
 * status, and each row shows its source, creation time and an unread dot. updateItem marks one row
 * read: it changes the entity and rebinds that row so the dot disappears.
 */
package com.velvitor.teacherclient.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.vo.LearnEntity

class LearnAdapter : BaseQuickAdapter<LearnEntity, BaseViewHolder>(R.layout.item_learn_layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: LearnEntity) {
        val textTitle = holder.getView<TextView>(R.id.text_title)
        val title = item.getCustomTitle()
        val spannable = SpannableString(title)
        val replyState = item.replyState

        // Only replyState 0 splits the title into two colors; any other state draws the whole
        // title in tv_33.
        if (replyState == 0) {
            // replyCode 0 greys the first four characters, and any other code makes the first
            // three yellow; the rest stays tv_33. The title must then be at least four or three
            // characters long, or setSpan throws.
            if (item.replyCode == 0) {
                spannable.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.grey_b2)),
                    0,
                    4,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.tv_33)),
                    4,
                    title.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }else {
                spannable.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.yellow)),
                    0,
                    3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.tv_33)),
                    3,
                    title.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            spannable.setSpan(
                ForegroundColorSpan(context.getColor(R.color.tv_33)),
                0,
                title.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textTitle.text = spannable
        // The read_state dot shows only when readState is exactly 1.
        holder
            .setText(R.id.text_src, "来源：" + item.shareUserName)
            .setText(R.id.text_date, item.createTime)
            .setVisible(R.id.read_state, item.readState == 1)

    }

    fun updateItem(pos: Int) {
        // pos must be a valid index into data. Setting readState to 0 hides read_state on the
        // rebind that notifyItemChanged triggers.
        data[pos].readState = 0
        notifyItemChanged(pos)
    }

}
