/*
 * Shows the media attached to one learning item: it reads the item id from the intent, asks
 * LearnViewModel for the item's details and sets up the video player. taskScope collects the view
 * model's learnItem flow and routes each status through a ResultBuilder. On success the entity is
 * stored in data, and initLearnData fills the media list and shows the first attachment. Both that
 * first load and a tap on a list item go through dealItem, which switches between the player and
 * the image view and records curItemUrl for the image preview. The lifecycle overrides pause and
 * resume the player and release all videos.
 */
package com.velvitor.teacherclient.ui.learn

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import coil.Coil
import coil.request.ImageRequest
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.prirelin.common.dip
import com.prirelin.net.ResultBuilder
import com.prirelin.net.Status
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.adapter.MediaAdapter
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.databinding.ActivityArticleMediaBinding
import com.velvitor.teacherclient.tools.filterHtml
import com.velvitor.teacherclient.tools.getSpaceDivider
import com.velvitor.teacherclient.ui.common.PreviewBannerActivity
import com.velvitor.teacherclient.viewmodel.LearnViewModel
import com.velvitor.teacherclient.vo.ArticleMedia
import com.velvitor.teacherclient.vo.LearnEntity
import com.velvitor.teacherclient.ui.common.MyBindTitleActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(MyBindTitleActivity::class)
class ArticleMediaActivity : Hilt_ArticleMediaActivity<ActivityArticleMediaBinding>() {

    private val learnVM: LearnViewModel by viewModels()
    /**
     * Stays -1 when the intent lacks the extra, and that value is still passed to getLearnDetails.
     */
    private var id = -1
    /**
     * Holds the full URL of the attachment last shown by dealItem. The preview click reads it so
     * the banner opens on the current item.
     */
    private var curItemUrl = ""
    private val mediaAdapter = MediaAdapter()

    override fun setTitle(): String = ""

    override fun getBinding(container: ViewGroup) =
        ActivityArticleMediaBinding.inflate(layoutInflater, container, true)

    override fun initialize() {
        id = intent.getIntExtra(Const.LEARN_ITEM_ID, -1)
        // Only starts the request; the result arrives through learnItem, which taskScope collects.
        learnVM.getLearnDetails(id)
        initPlayer()
    }

    override fun bindListener() {
        mediaAdapter.setOnItemClickListener { _, _, position ->
            dealItem(mediaAdapter.getItem(position))
        }
    }

    override suspend fun taskScope(scope: CoroutineScope) {
        scope.launch {
            val builder = ResultBuilder<LearnEntity>().apply {
                onSuccess {
                    data = it
                    initLearnData()
                }
                onError {
                    Toast.makeText(
                        this@ArticleMediaActivity,
                        it.message ?: "学习详情获取失败，请稍后重试",
                        Toast.LENGTH_SHORT
                    ).apply {
                        // Centers the toast and moves it down by 128 dp, which dip converts to
                        // pixels.
                        setGravity(Gravity.CENTER, 0, this@ArticleMediaActivity.dip(128))
                        show()
                    }
                }
            }
            // collect suspends for the flow's whole lifetime, so every later emission is handled
            // here too, not just the first.
            learnVM.learnItem.collect { resource ->
                when (resource.status) {
                    Status.LOADING -> builder.loading?.invoke()
                    // A null payload on SUCCESS makes !! throw, and the catch reports it through
                    // the same error toast. Any exception thrown inside initLearnData is reported
                    // the same way.
                    Status.SUCCESS -> try {
                        builder.success?.invoke(resource.data!!)
                    } catch (e: Exception) {
                        builder.error?.invoke(e)
                    }
                    Status.ERROR -> builder.error?.invoke(
                        resource.throwable ?: Throwable("unknown error by request")
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        bind.player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        bind.player.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Acts on the shared GSY manager, so it releases every player, not only this activity's.
        GSYVideoManager.releaseAllVideos()
    }


    private fun initPlayer() {
        bind.player.titleTextView.visibility = View.GONE
        bind.player.backButton.visibility = View.GONE
        bind.player.fullscreenButton.visibility = View.VISIBLE
        bind.player.fullscreenButton.setOnClickListener {
            bind.player.startWindowFullscreen(this, true, true)
        }
        bind.player.setNeedOrientationUtils(true)
    }

    private fun playVideo(url: String) {
        bind.player.setUp(url, false, "")
        bind.player.startPlayLogic()
    }

    private fun dealData(list: ArrayList<ArticleMedia>) {
        // With no attachments, neither view is switched and nothing plays.
        if (list.isEmpty()) return
        dealItem(list.first())
    }

    private fun dealItem(item: ArticleMedia) {
        curItemUrl = "http://media-bucket.example/${item.linkAddress}"
        // items with a first-screen image are videos, the rest are images
        val isVideo = item.firstScreen.isNotBlank()
        // INVISIBLE keeps the hidden view's layout space, so switching between video and image
        // does not move the list below.
        bind.player.visibility = if (isVideo) View.VISIBLE else View.INVISIBLE
        bind.previewImg.visibility = if (isVideo) View.INVISIBLE else View.VISIBLE
        if (isVideo) {
            playVideo(curItemUrl)
        } else {
            // For image items the player is paused and released, so a video shown earlier stops
            // behind the image.
            bind.player.onVideoPause()
            bind.player.release()
            val imageView = bind.previewImg
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(curItemUrl).target(imageView).build()
            )
        }
    }

    /**
     * Assigned in onSuccess just before initLearnData runs. The medias getter reads it, and that
     * getter is only reached through the click listener set after assignment.
     */
    lateinit var data: LearnEntity
    internal fun initLearnData() {
        Timber.d("学习中心item= ${data}")
        setTitle(data.shareTitle.filterHtml())
        bind.mediaRv.adapter = mediaAdapter
        bind.mediaRv.addItemDecoration(this.getSpaceDivider(4, 4, 4, 4))
        mediaAdapter.setList(data.appendix)
        dealData(data.appendix)
        // Only when replyState is 0 is TeacherBackFragment placed into user_back_container,
        // replacing whatever it held.
        if (data.replyState == 0) {
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = TeacherBackFragment.newInstance(data)
            transaction.replace(R.id.user_back_container, fragment)
            transaction.commit()
        }
        bind.previewImg.setOnClickListener {
            // Passes the current URL together with every attachment URL.
            PreviewBannerActivity.start(this, curItemUrl, medias)
        }
    }

    /**
     * Rebuilt on each access from data.appendix with the same prefix as dealItem, so its order
     * matches the adapter list. For example, two attachments give two URLs.
     */
    private val medias: ArrayList<String>
        get() {
            val list = ArrayList<String>()
            data.appendix.forEach {
                list.add("http://media-bucket.example/${it.linkAddress}")
            }
            return list
        }

}
