// Stand-in for GSYVideoPlayer's GSYVideoManager, written for this project from the app's calls:
// GSYVideoManager.onPause(), onResume() and releaseAllVideos() in PreviewBannerActivity and
// ArticleMediaActivity. It keeps a weak list of the StandardGSYVideoPlayer views that exist and
// acts on all of them.
package com.shuyu.gsyvideoplayer

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.util.Collections
import java.util.WeakHashMap

object GSYVideoManager {
    private val players: MutableSet<StandardGSYVideoPlayer> =
        Collections.newSetFromMap(WeakHashMap())

    internal fun add(player: StandardGSYVideoPlayer) {
        players.add(player)
    }

    /** Stops every player but [player], so one video plays at a time. */
    internal fun releaseOthers(player: StandardGSYVideoPlayer) {
        players.toList().filter { it !== player }.forEach { it.release() }
    }

    /** Pauses the players that are playing; onResume() goes on with them. */
    fun onPause() {
        players.toList().forEach { it.onVideoPause() }
    }

    fun onResume() {
        players.toList().forEach { it.onVideoResume() }
    }

    /** Stops every player; each keeps its URL and can be started again. */
    fun releaseAllVideos() {
        players.toList().forEach { it.release() }
    }
}
