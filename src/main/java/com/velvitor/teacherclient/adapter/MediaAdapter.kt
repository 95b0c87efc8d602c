/*
 * Shows one thumbnail per ArticleMedia, loaded by Coil from the media host.
 */
package com.velvitor.teacherclient.adapter

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.vo.ArticleMedia

class MediaAdapter : BaseQuickAdapter<ArticleMedia, BaseViewHolder>(R.layout.item_article_media_layout) {
    override fun convert(holder: BaseViewHolder, item: ArticleMedia) {
        val mediaImageView = holder.getView<ImageView>(R.id.media_image_view)
        // A non-blank firstScreen is used first. If it is empty or only whitespace, linkAddress is
        // used instead. Both values get the same host prefix without condition, unlike
        // ImageAdapter, which prefixes only paths that contain its fragment.
        if (!item.firstScreen.isBlank()) {
            val url = String.format("http://media.cos.example/%s", item.firstScreen)
            Coil.imageLoader(mediaImageView.context)
                .enqueue(ImageRequest.Builder(mediaImageView.context).data(url).target(mediaImageView).build())
        }else {
            val url = String.format("http://media.cos.example/%s", item.linkAddress)
            Coil.imageLoader(mediaImageView.context)
                .enqueue(ImageRequest.Builder(mediaImageView.context).data(url).target(mediaImageView).build())
        }

    }
}
