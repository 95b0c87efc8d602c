/*
 * Shows a swipeable full-screen viewer for images and videos whose URLs come in through intent
 * extras. initialize builds the media list, picks the starting page and installs the adapter. The
 * adapter decides for each URL whether the zoomable image view or the video player is shown. Video
 * playback goes through the global GSYVideoManager, so the activity forwards pause, resume and
 * destroy to it. It also releases all videos on every page change, so at most one video is ever
 * left playing.
 */
package com.velvitor.teacherclient.ui.common

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import coil.Coil
import coil.request.ImageRequest

import com.github.chrisbanes.photoview.PhotoView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.prirelin.base.BaseBindActivity
import com.prirelin.common.Internals
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.databinding.ActivityPreviewBannerBinding
import com.youth.banner.adapter.BannerAdapter

import java.util.ArrayList
import java.util.Locale

class PreviewBannerActivity : BaseBindActivity<ActivityPreviewBannerBinding>() {

    override fun getBinding() = ActivityPreviewBannerBinding.inflate(layoutInflater)

    override fun initialize() {
        val singleUrl = intent.getStringExtra(Const.PREVIEW_IMAGE) ?: ""
        val urls = intent.getSerializableExtra(Const.PREVIEW_IMAGES)
        // -1 means no start position was found, and the banner then opens on its default page.
        var currentPosition = -1

        val mediaList = arrayListOf<String>()
        if (urls != null) {
            // If the single URL is in the list, the viewer opens on it. For example, urls [a, b,
            // c] with b gives position 1. If it is missing or absent, indexOf returns -1.
            mediaList += urls as ArrayList<String>
            currentPosition = mediaList.indexOf(singleUrl)
        } else {
            // Without a list, only the single URL is shown. That entry is an empty string when no
            // extra was passed.
            mediaList += singleUrl
        }

        if (currentPosition != -1) {
            bind.previewBanner.setStartPosition(currentPosition)
        }
        bind.previewBanner.setAdapter(MediaViewAdapter(mediaList))
        bind.previewBanner.viewPager2 .registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // This stops any video on the page being left, because players are shared through
                // the global manager rather than owned by each page.
                GSYVideoManager.releaseAllVideos()
            }
        })

    }

    override fun onPause() {
        super.onPause()
        // Pauses whatever video the global manager is currently playing while the screen is
        // hidden.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player resources held by the global manager once the viewer is gone.
        GSYVideoManager.releaseAllVideos()
    }

    companion object {

        fun start(context: Context, url: String) {
            Internals.internalStartActivity(
                context,
                PreviewBannerActivity::class.java,
                arrayOf(Const.PREVIEW_IMAGE to url)
            )
        }

        /**
         * The viewer opens on url only when url equals one of the entries in urls. Otherwise it
         * opens on the banner's default page.
         */
        fun start(context: Context, url: String, urls: ArrayList<String>) {
            Internals.internalStartActivity(
                context,
                PreviewBannerActivity::class.java,
                arrayOf(
                    Const.PREVIEW_IMAGE to url,
                    Const.PREVIEW_IMAGES to urls,
                )
            )
        }
    }

    inner class MediaViewAdapter(urls: List<String>) :
        BannerAdapter<String, RecyclerView.ViewHolder>(urls) {

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = layoutInflater.inflate(R.layout.view_photo_and_video, parent, false)
            // The holder keeps no fields, so the views are looked up again on every bind.
            return object :RecyclerView.ViewHolder(view){}
        }

        override fun onBindView(
            holder: RecyclerView.ViewHolder,
            data: String,
            position: Int,
            size: Int
        ) {
            val photoView = holder.itemView.findViewById<PhotoView>(R.id.photo_view)
            val videoPlayer = holder.itemView.findViewById<StandardGSYVideoPlayer>(R.id.video_view)
            // Tapping an image or the player's back button closes the whole viewer.
            photoView.setOnClickListener {
                finish()
            }
            videoPlayer.backButton.setOnClickListener {
                finish()
            }

            // The tag and position identify this player among recycled pages for GSYVideoManager.
            videoPlayer.setPlayTag(data)
            videoPlayer.setPlayPosition(holder.layoutPosition)
            // The file extension decides whether the image viewer or the video player is shown
            val lowercase = data.lowercase(Locale.ROOT)
            // The check runs on a lowercased copy, so "PHOTO.JPG" counts as an image. A URL with a
            // query string after the extension matches no type, and then both views are hidden.
            if (lowercase.endsWith(".png") || lowercase.endsWith(".jpg") || lowercase.endsWith(".jpeg") || lowercase.endsWith(
                    ".webp"
                )
            ) {
                photoView.visibility = View.VISIBLE
                Coil.imageLoader(photoView.context).enqueue(
                    ImageRequest.Builder(photoView.context).data(data).target(photoView).build()
                )
            } else {
                photoView.visibility = View.GONE
            }
            // This check is separate from the image check, so a URL that matches neither list
            // leaves the page blank.
            if (lowercase.endsWith(".mp4") || lowercase.endsWith(".avi") || lowercase.endsWith(".rmvb")) {
                videoPlayer.visibility = View.VISIBLE
                // The video is set up without caching and with an empty title.
                videoPlayer.setUp(data, false, "")

            } else {
                videoPlayer.visibility = View.GONE
            }
        }
    }

}
