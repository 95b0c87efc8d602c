// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer, written for this project from the app's calls
// (ArticleMediaActivity, PreviewBannerActivity and two view bindings): backButton, titleTextView,
// fullscreenButton, setUp(url, cacheWithPlay, title), startPlayLogic(), onVideoPause(),
// onVideoResume(), release(), setPlayTag(tag), setPlayPosition(position),
// setNeedOrientationUtils(need) and startWindowFullscreen(context, actionBar, statusBar).
// A FrameLayout that hands playback to Android's VideoView, with a back button and title on top,
// a play/pause button in the middle and a fullscreen button at the bottom right.
package com.shuyu.gsyvideoplayer.video

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager

class StandardGSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val videoView = VideoView(context)
    private val startButton = ImageView(context)
    val backButton = ImageView(context)
    val titleTextView = TextView(context)
    val fullscreenButton = ImageView(context)

    private var url: String? = null
    // The VideoView has been given the URL since the last release().
    private var opened = false
    // Playback is asked for (the VideoView may still be preparing).
    private var playing = false
    private var resumeAt = -1
    private var playTag = ""
    private var playPosition = -1
    private var needOrientationUtils = false

    // Where the player sat before startWindowFullscreen moved it; null when not fullscreen.
    private var inlineParent: ViewGroup? = null
    private var inlineIndex = 0
    private var inlineParams: ViewGroup.LayoutParams? = null
    private var hidActionBar = false
    private var hidStatusBar = false
    private var inlineOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    init {
        setBackgroundColor(Color.BLACK)
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))

        val topBar = LinearLayout(context)
        topBar.gravity = Gravity.CENTER_VERTICAL
        backButton.setImageResource(android.R.drawable.ic_menu_revert)
        topBar.addView(backButton)
        titleTextView.setTextColor(Color.WHITE)
        topBar.addView(titleTextView)
        addView(topBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))

        startButton.setImageResource(android.R.drawable.ic_media_play)
        startButton.setOnClickListener {
            when {
                playing -> {
                    videoView.pause()
                    setPlaying(false)
                }
                opened -> {
                    GSYVideoManager.releaseOthers(this)
                    videoView.start()
                    setPlaying(true)
                }
                else -> startPlayLogic()
            }
        }
        addView(startButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom)
        addView(
            fullscreenButton,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END)
        )

        videoView.setOnCompletionListener { setPlaying(false) }
        // false keeps VideoView's own error message.
        videoView.setOnErrorListener { _, _, _ ->
            setPlaying(false)
            false
        }
        GSYVideoManager.add(this)
    }

    private fun setPlaying(value: Boolean) {
        playing = value
        startButton.setImageResource(if (value) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
    }

    /**
     * Stops what was playing and keeps [url] to play on startPlayLogic() or the play button.
     * The stand-in never caches, so [cacheWithPlay] changes nothing.
     */
    fun setUp(url: String, cacheWithPlay: Boolean, title: String): Boolean {
        release()
        this.url = url
        titleTextView.text = title
        return true
    }

    fun startPlayLogic() {
        val current = url ?: return
        GSYVideoManager.releaseOthers(this)
        videoView.setVideoURI(Uri.parse(current))
        opened = true
        videoView.start()
        setPlaying(true)
    }

    fun onVideoPause() {
        if (!playing) return
        resumeAt = videoView.currentPosition
        videoView.pause()
        setPlaying(false)
    }

    /** Goes on from where onVideoPause() stopped; does nothing if that did not pause playback. */
    fun onVideoResume() {
        if (resumeAt < 0) return
        videoView.seekTo(resumeAt)
        resumeAt = -1
        videoView.start()
        setPlaying(true)
    }

    fun release() {
        videoView.stopPlayback()
        opened = false
        resumeAt = -1
        setPlaying(false)
    }

    // The tag and position of the item that shows this player in a list; kept for the caller.
    fun setPlayTag(tag: String) {
        playTag = tag
    }

    fun setPlayPosition(position: Int) {
        playPosition = position
    }

    /** When true, fullscreen turns the activity to landscape and leaving it turns it back. */
    fun setNeedOrientationUtils(need: Boolean) {
        needOrientationUtils = need
    }

    /**
     * Moves the player over the whole window of [context] (an Activity), hiding the action bar and
     * status bar when asked; called again while fullscreen, it puts the player back where it was.
     * Playback goes on from the same position.
     */
    fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean) {
        val activity = context as? Activity ?: return
        val decor = activity.window.decorView as ViewGroup
        val position = videoView.currentPosition
        val parent = inlineParent
        if (parent == null) {
            val current = this.parent as? ViewGroup ?: return
            inlineParent = current
            inlineIndex = current.indexOfChild(this)
            inlineParams = layoutParams
            current.removeView(this)
            decor.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            hidActionBar = actionBar
            if (actionBar) (activity as? AppCompatActivity)?.supportActionBar?.hide()
            hidStatusBar = statusBar
            if (statusBar) activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if (needOrientationUtils) {
                inlineOrientation = activity.requestedOrientation
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        } else {
            decor.removeView(this)
            parent.addView(this, inlineIndex, inlineParams)
            inlineParent = null
            if (hidActionBar) (activity as? AppCompatActivity)?.supportActionBar?.show()
            if (hidStatusBar) activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if (needOrientationUtils) activity.requestedOrientation = inlineOrientation
        }
        // Leaving the window stops the VideoView; it reopens the same URL once attached again.
        if (opened) {
            videoView.seekTo(position)
            if (playing) videoView.start()
        }
    }
}
