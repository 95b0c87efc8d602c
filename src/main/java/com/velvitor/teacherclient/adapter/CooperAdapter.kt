/*
 * Binds each SharePeople row to the cooperation-details item layout. Each row gets a read-state
 * icon loaded by Coil, the accept user's name and login name, and an attachment marker on the
 * callback button. Callers set userId and haveCallback before rows are bound, and clicks on both
 * buttons go to the adapter's child-click listener.
 */
package com.velvitor.teacherclient.adapter

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.vo.SharePeople

class CooperAdapter : BaseQuickAdapter<SharePeople, BaseViewHolder>(R.layout.item_cooper_details) {

    /**
     * When false, convert hides the callback button with setGone. It is read at bind time, so a
     * change affects only rows bound afterwards.
     */
    var haveCallback: Boolean = false
    var userId: Int = 0
    init {
        addChildClickViewIds(R.id.btn_finish)
        addChildClickViewIds(R.id.btn_callback)
    }

    override fun convert(holder: BaseViewHolder, item: SharePeople) {
        val btnFinish = holder.getView<ImageView>(R.id.btn_finish)
        // readState 0 shows the ok icon; any other value, such as 1, shows the not-ok icon.
        val imageId = if (item.readState == 0) R.drawable.ic_cb_ok else R.drawable.ic_cb_not_ok
        Coil.imageLoader(btnFinish.context)
            .enqueue(ImageRequest.Builder(btnFinish.context).data(imageId).target(btnFinish).build())

        // Only the row whose acceptUser equals userId gets a marker on a second line after the
        // name.
        val userName = if (userId == item.acceptUser) {
            "%s\n(我)".format(item.acceptUserName)
        } else {
            item.acceptUserName
        }

        holder.setGone(R.id.btn_callback, !haveCallback)
            .setText(R.id.user_name, userName)
            .setText(R.id.user_account, item.loginName)
            .setText(R.id.btn_callback, if (item.appendix.isEmpty()) "-" else "有")
    }

}
