/*
 * Implements the picture selector's ImageEngine with Coil's ImageView.load extension, so each load
 * method starts a Coil request on the given view. Album covers and grid cells ask for a fixed
 * square size scaled with Scale.FILL, the sized loader applies its bounds only when both are
 * positive, and pause and resume do nothing. One shared instance is handed out through
 * getInstance.
 */
package com.velvitor.teacherclient.tools

import android.content.Context
import android.widget.ImageView
import coil.load
import coil.size.Scale
import com.luck.picture.lib.engine.ImageEngine

/**
 * PictureSelector 的图片加载引擎，用 Coil 实现
 */
class CoilEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        maxWidth: Int,
        maxHeight: Int
    ) {
        imageView.load(url) {
            // Coil 的尺寸必须大于 0
            if (maxWidth > 0 && maxHeight > 0) size(maxWidth, maxHeight)
        }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        imageView.load(url) {
            size(180, 180)
            scale(Scale.FILL)
        }
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url) {
            size(200, 200)
            scale(Scale.FILL)
        }
    }

    // Coil 没有暂停/恢复全部请求的接口，滑动时不做处理
    override fun pauseRequests(context: Context) {}

    override fun resumeRequests(context: Context) {}

    companion object {
        /**
         * It is created on the first getInstance call, and lazy's default synchronized mode gives
         * concurrent first callers the same instance.
         */
        private val engine by lazy { CoilEngine() }

        fun getInstance(): CoilEngine = engine
    }
}
