/*
 * Exercises the learning and message screens end to end against the local ApiServer, which tests
 * mutate directly to set up or verify state. The list tests check paging (20 rows per page, with a
 * footer row that loads the next page), the read and reply filters, pull-to-refresh, and read
 * marking after a row is opened. The article tests cover the web and media screens, the image
 * preview, and the reply fragment: its picture limit, deletions and submission. Helpers find views
 * through bindings and RecyclerView holders and poll with idleUntil, because every load completes
 * asynchronously on the paused main looper.
 */
package com.velvitor.teacherclient

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import apiserver.Message
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.badge.BadgeDrawable
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.velvitor.teacherclient.adapter.ImageAdapter
import com.velvitor.teacherclient.databinding.ActivityArticleMediaBinding
import com.velvitor.teacherclient.databinding.ActivityMessageBinding
import com.velvitor.teacherclient.databinding.ActivityPreviewBannerBinding
import com.velvitor.teacherclient.databinding.FragmentLearnBinding
import com.velvitor.teacherclient.databinding.FragmentTeacherBackBinding
import com.velvitor.teacherclient.ui.common.PreviewBannerActivity
import com.velvitor.teacherclient.ui.common.SearchActivity
import com.velvitor.teacherclient.ui.learn.ArticleMediaActivity
import com.velvitor.teacherclient.ui.learn.ArticleWebActivity
import com.velvitor.teacherclient.ui.learn.TeacherBackFragment
import com.velvitor.teacherclient.ui.task.TaskCooperActivity
import com.velvitor.teacherclient.ui.user.MessageActivity
import com.velvitor.teacherclient.view.FancyWeb
import com.velvitor.teacherclient.vo.LearnEntity
import com.velvitor.teacherclient.vo.SysNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LearnJobsTest : AppTestBase() {

    /** The seeded teacher starts the app as a returning user: launcher, skip, main screen. */
    private fun learn(main: MainActivity) =
        FragmentLearnBinding.bind(main.supportFragmentManager.findFragmentById(R.id.container)!!.requireView())

    /**
     * Opens an article screen directly by item id, skipping the list.
     */
    private fun <T : Activity> open(cls: Class<T>, id: Int): T = start(Intent(app, cls).putExtra("param_learn_item_id", id))

    /**
     * Null when the article screen added no reply fragment, which is the case for articles that
     * need no reply.
     */
    private fun replyFragment(a: FragmentActivity) = a.supportFragmentManager.findFragmentById(R.id.user_back_container)

    /**
     * A holder exists only for bound rows, so the list scrolls to the position and idles for
     * layout first. The !! fails if the position still has no holder.
     */
    private fun row(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        idle()
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Searching the decor view finds R.id.title anywhere in the window, toolbar included.
     */
    private fun title(a: Activity) = text(a.window.decorView, R.id.title)

    /**
     * INVISIBLE marks a read row; VISIBLE shows the unread dot.
     */
    private fun dot(row: View) = row.findViewById<View>(R.id.read_state).visibility

    @Suppress("UNCHECKED_CAST")
    private fun <T> list(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data as List<T>

    /**
     * Re-reads the adapter's current data on every poll, so it sees each replaced list.
     */
    private fun <T> waitList(rv: RecyclerView, what: String, ok: (List<T>) -> Boolean) = idleUntil(what) { ok(list(rv)) }

    /**
     * Takes the intent off the activity's shadow queue, so a second call sees the next start, and
     * asserts its target class.
     */
    private fun started(from: Activity, cls: Class<*>): Intent =
        shadowOf(from).nextStartedActivity!!.also { assertEquals(cls.name, it.component!!.className) }

    /**
     * Finds a BadgeDrawable attached to the view's overlay by reading the overlay's private fields
     * through reflection. singleOrNull gives null when no badge, or more than one, is attached.
     */
    private fun badge(v: View): BadgeDrawable? {
        val group = v.overlay.javaClass.getDeclaredField("mOverlayViewGroup").apply { isAccessible = true }.get(v.overlay)
        val drawables = group.javaClass.getDeclaredField("mDrawables").apply { isAccessible = true }.get(group) as List<*>
        return drawables.filterIsInstance<BadgeDrawable>().singleOrNull()
    }

    /**
     * The newest items come first: the first page holds ids 25 down to 6. The second page adds ids
     * 5 to 1.
     */
    @Test
    fun learningCentreListsFiltersPagesAndMarksRead() {
        val main = home()
        val b = learn(main)
        waitList<LearnEntity>(b.msgRv, "first page") { it.size == 20 }
        assertEquals((25 downTo 6).toList(), list<LearnEntity>(b.msgRv).map { it.id })
        // 25 replied, 24 waits for a reply, 23 needs none; unread rows carry the dot
        val rows = (0..2).map { row(b.msgRv, it) }
        assertEquals(listOf("【已回】劳动教育实践案例", "【回】期末评语撰写指南", "低年级识字教学游戏"), rows.map { text(it, R.id.text_title) })
        // Row 0 (id 25) is already read, so its dot is hidden.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.VISIBLE), rows.map { dot(it) })
        idleUntil("badge") { badge(b.btnMsg)?.number == 3 }
        // drawn within the icon, which its parent clips to
        val drawn = BadgeDrawable::class.java.getDeclaredField("badgeBounds").apply { isAccessible = true }.get(badge(b.btnMsg)) as Rect
        // The rect text is the failure message, so a bad position is visible in the report.
        assertTrue("$drawn", !drawn.isEmpty && Rect(0, 0, b.btnMsg.width, b.btnMsg.height).contains(drawn))

        b.rbUnread.performClick()
        // readState 1 means unread and 0 means read. The 13 unread and 12 read items add up to all
        // 25.
        waitList<LearnEntity>(b.msgRv, "unread") { l -> l.size == 13 && l.all { it.readState == 1 } }
        b.rbRead.performClick()
        waitList<LearnEntity>(b.msgRv, "read") { l -> l.size == 12 && l.all { it.readState == 0 } }
        b.rbNotBack.performClick()
        // replyCode 1 marks an item still waiting for a reply.
        waitList<LearnEntity>(b.msgRv, "not replied") { l -> l.size == 9 && l.all { it.replyCode == 1 } }
        b.rbAll.performClick()
        waitList<LearnEntity>(b.msgRv, "all") { it.size == 20 }

        // After 20 rows, position 20 is the footer; binding it starts the next page load.
        row(b.msgRv, 20) // the load-more footer
        waitList<LearnEntity>(b.msgRv, "second page") { it.size == 25 }
        assertEquals((25 downTo 1).toList(), list<LearnEntity>(b.msgRv).map { it.id })
        // Only the server record changes, so the new title can appear only through a reload.
        server.articles.first { it.id == 25 }.title = "劳动教育实践案例（修订）"
        b.msgRv.scrollToPosition(0)
        // A refresh reloads page one and drops page two, so the list goes from 25 rows back to 20.
        b.refreshLayout.autoRefresh()
        waitList<LearnEntity>(b.msgRv, "refreshed") { it.size == 20 && it[0].shareTitle.endsWith("（修订）") }

        b.btnSearch.performClick()
        // The search screen is started in mode 1 from the learning list.
        assertEquals(1, started(main, SearchActivity::class.java).getIntExtra("param_mode", 0))
        b.btnMsg.performClick()
        started(main, MessageActivity::class.java)
        // Row 1 is item 24. Opening it marks it read both on the server and in the loaded list,
        // without a reload.
        row(b.msgRv, 1).performClick()
        assertEquals(24, started(main, ArticleMediaActivity::class.java).getIntExtra("param_learn_item_id", 0))
        idleUntil("read on the stand-in") { server.articles.first { it.id == 24 }.readState == 0 }
        idleUntil("row marked read") { list<LearnEntity>(b.msgRv)[1].readState == 0 }
        assertEquals(View.INVISIBLE, dot(row(b.msgRv, 1)))
    }

    @Test
    fun learnListShowsNoDataAndFailedLoads() {
        val b = learn(home())
        waitList<LearnEntity>(b.msgRv, "first page") { it.size == 20 }
        // Changes only the server. The rows already shown keep their old read state until the next
        // load.
        server.articles.forEach { it.readState = 0 }
        b.rbUnread.performClick()
        waitList<LearnEntity>(b.msgRv, "no unread") { it.isEmpty() }
        idle()
        // texts collects visible TextViews, so only the empty view's text remains.
        assertEquals(listOf("暂无数据"), texts(b.msgRv))
        // With the server stopped, the next request fails to connect.
        server.stop()
        b.rbAll.performClick()
        idleUntil("error toast") { lastToast() != null }
        // The failed load leaves the list as it was: still empty from the unread filter.
        assertTrue(list<LearnEntity>(b.msgRv).isEmpty())
    }

    /**
     * Article 4 is a web article that requires a reply, so the reply fragment appears under the
     * page.
     */
    @Test
    fun webArticleShowsTitlePageAndReplyPart() {
        home()
        val web = open(ArticleWebActivity::class.java, 4)
        idleUntil("title") { title(web) == "课堂提问的艺术" }
        // The WebView sits inside the FancyWeb's agent. The shadow's lastLoadedUrl is the URL the
        // page was asked to load.
        val page = web.findViewById<FancyWeb>(R.id.web).agentWeb!!.webCreator.webView
        assertEquals("http://content.example:9091/?id=1004", shadowOf(page).lastLoadedUrl)
        // Lets the fragment transaction run before looking for the reply part.
        idle()
        assertTrue(replyFragment(web) is TeacherBackFragment)
    }

    /**
     * Article 12 has two attachments, a picture and then a video. Tapping a row switches between
     * the image preview and the player.
     */
    @Test
    fun mediaArticleShowsAttachmentsPlayerImagePreviewAndReplyPart() {
        home()
        val media = open(ArticleMediaActivity::class.java, 12)
        // The media layout is the first child of content_container, so the binding is taken from
        // there.
        val b = ActivityArticleMediaBinding.bind(media.findViewById<ViewGroup>(R.id.content_container).getChildAt(0))
        idleUntil("attachments") { b.mediaRv.adapter?.itemCount == 2 }
        assertEquals("期中复习的高效策略", title(media))
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(b.previewImg.visibility, b.player.visibility))
        row(b.mediaRv, 1).performClick()
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(b.previewImg.visibility, b.player.visibility))
        // The player's first child is the VideoView; its shadow holds the URI that was set, a full
        // bucket URL built from the attachment path.
        assertEquals("http://media-bucket.example/xmy/media/a12-2.mp4", shadowOf(b.player.getChildAt(0) as VideoView).videoURIString)
        row(b.mediaRv, 0).performClick()
        assertEquals(View.VISIBLE, b.previewImg.visibility)
        b.previewImg.performClick()
        // The preview receives the tapped picture plus the full list of media URLs, the video
        // included.
        val preview = started(media, PreviewBannerActivity::class.java)
        val urls = listOf("xmy/media/a12-1.jpg", "xmy/media/a12-2.mp4").map { "http://media-bucket.example/$it" }
        assertEquals(urls[0], preview.getStringExtra("param_preview_image"))
        assertEquals(urls, preview.getSerializableExtra("param_preview_images"))
        idle()
        assertTrue(replyFragment(media) is TeacherBackFragment)
    }

    /**
     * Articles 2 and 3 need no reply. Id 999 does not exist on the server and ends in a toast.
     */
    @Test
    fun replyPartOnlyWhenRequiredAndUnknownArticleToasts() {
        home()
        val web = open(ArticleWebActivity::class.java, 2)
        val media = open(ArticleMediaActivity::class.java, 3)
        idleUntil("details") { title(web) == "如何上好一节阅读课" && title(media) == "作业设计与分层布置" }
        // Runs pending fragment work, so a missing reply part means none was added, not that one
        // is still on its way.
        idle()
        assertNull(replyFragment(web))
        assertNull(replyFragment(media))
        open(ArticleWebActivity::class.java, 999)
        idleUntil("toast") { lastToast() == "内容不存在" }
    }

    /**
     * Opens a web article and returns its reply fragment's binding and image adapter. Read storage
     * permission is granted so the picker may open.
     */
    private fun replyPart(id: Int): Pair<FragmentTeacherBackBinding, ImageAdapter> {
        home()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val web = open(ArticleWebActivity::class.java, id)
        idleUntil("reply part") { replyFragment(web)?.view != null }
        val b = FragmentTeacherBackBinding.bind(replyFragment(web)!!.requireView())
        val images = b.imgRv.adapter as ImageAdapter
        // The data also counts the add tile, so this holds for an article with no earlier pictures
        // too, as for article 4.
        idleUntil("earlier reply") { images.data.isNotEmpty() }
        return b to images
    }

    /** Taps the add tile and answers the picker, through the callback the fragment gave it, with [n] compressed pictures. */
    private fun pick(b: FragmentTeacherBackBinding, images: ImageAdapter, n: Int): List<File> {
        pickerReady()
        // The add tile's row is found by indexOf(addItem), because its position moves as pictures
        // are added.
        row(b.imgRv, images.data.indexOf(images.addItem)).performClick()
        val files = (1..n).map { jpeg("pick$it-") }
        val picked = files.map { f -> LocalMedia().apply { compressPath = f.absolutePath; isCompressed = true } }
        // Calls the result listener that the fragment registered in the picker's shared config, as
        // if the picker had returned these compressed files.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(picked))
        idle()
        return files
    }

    @Test
    fun teacherReplyShowsEditsAndSubmits() {
        val (b, images) = replyPart(1)
        assertEquals("回执要求：请结合本班情况写出不少于100字的心得，可附图片", b.textRequirement.text.toString())
        assertEquals("已组织学习，并在班级中实践，效果良好。", b.textContent.text.toString())
        assertEquals(listOf("xmy/image/reply-1.jpg", "add"), images.data.map { it.linkAddress })
        // Records the group's visibility before each of three expand taps. The GONE, VISIBLE,
        // GONE, VISIBLE pattern shows that each tap toggles it.
        val shown = (0..3).map { i -> b.backGroup.visibility.also { if (i < 3) b.btnExpand.performClick() } }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE), shown)

        val file = pick(b, images, 1).single()
        // A new picture goes in before the add tile, keyed by its local path until it is uploaded.
        assertEquals(listOf("xmy/image/reply-1.jpg", file.absolutePath, "add"), images.data.map { it.linkAddress })
        idleUntil("picked picture's tile") { row(b.imgRv, 1).findViewById<ImageView>(R.id.my_img).drawable != null }
        row(b.imgRv, 0).findViewById<View>(R.id.del_img).performClick()
        // Deleting the earlier server picture records its id, 201, for the commit.
        assertEquals("201", images.getDelIds())
        b.textContent.setText("学习后已在班会上分享。")
        // a refused reply is toasted
        val article = server.articles.first { it.id == 1 }
        // replyState 1 makes the server refuse the reply; it is reset to 0 before the second
        // commit.
        article.replyState = 1
        b.btnCommit.performClick()
        idleUntil("refused reply toast") { lastToast() == "该内容无需回复" }
        article.replyState = 0
        b.btnCommit.performClick()
        idleUntil("toast") { lastToast() == "回执添加成功！" }
        assertEquals("学习后已在班会上分享。", article.replyContent)
        val stored = article.replyImages.single()
        assertEquals(file.name, stored.title)
        // The uploaded bytes stored by the server must equal the picked file's bytes.
        assertTrue(server.files[stored.linkAddress]!!.contentEquals(file.readBytes()))
        // After success, the tiles are reloaded from the server, so the local path is replaced by
        // the stored address.
        idleUntil("reloaded reply") { images.data.map { it.linkAddress } == listOf(stored.linkAddress, "add") }
    }

    @Test
    fun replyPicturesStopAtTenAndNewOnesLeaveNoDeletedId() {
        val (b, images) = replyPart(4)
        assertEquals(listOf("add"), images.data.map { it.linkAddress })
        // The reply group starts hidden, so it is expanded before the add tile is tapped.
        b.btnExpand.performClick()
        pick(b, images, 9)
        assertEquals(9, images.data.size)
        // With nine pictures the add tile is removed, so the data holds exactly nine entries.
        assertFalse(images.data.contains(images.addItem))
        row(b.imgRv, 8).findViewById<View>(R.id.del_img).performClick()
        assertEquals("add", images.data.last().linkAddress)
        // The deleted picture was never uploaded, so it adds no id.
        assertEquals("", images.getDelIds())
        b.btnCommit.performClick()
        // Eight pictures reach the server, and the article is then marked replied (replyCode 0).
        idleUntil("sent") { server.articles.first { it.id == 4 }.replyImages.size == 8 }
        assertEquals(0, server.articles.first { it.id == 4 }.replyCode)
    }

    /**
     * Starts the preview on the second of three URLs, a video, then pages to a picture and taps
     * it.
     */
    @Test
    fun previewOpensAtChosenMediaAndClosesOnTap() {
        val urls = arrayListOf("a.jpg", "b.mp4", "c.png").map { "http://media.example/$it" }
        val preview = start<PreviewBannerActivity>(Intent(app, PreviewBannerActivity::class.java)
            .putExtra("param_preview_image", urls[1]).putExtra("param_preview_images", ArrayList(urls)))
        val banner = ActivityPreviewBannerBinding.bind(preview.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).previewBanner
        idle()
        // getRealData maps the banner's position to the item of the given list.
        assertEquals(urls[1], banner.adapter.getRealData(banner.currentItem))
        // The first child of ViewPager2 is its inner RecyclerView, which holds the page holders.
        val pager = banner.viewPager2.getChildAt(0) as RecyclerView
        val page = pager.findViewHolderForAdapterPosition(banner.currentItem)!!.itemView
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.video_view).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.photo_view).visibility)
        // Passing false switches pages without animation, so a single idle settles the new page.
        banner.viewPager2.setCurrentItem(banner.currentItem + 1, false)
        idle()
        val photo = pager.findViewHolderForAdapterPosition(banner.currentItem)!!.itemView.findViewById<View>(R.id.photo_view)
        assertEquals(View.VISIBLE, photo.visibility)
        photo.performClick()
        assertTrue(preview.isFinishing)
    }

    /**
     * Twenty extra server messages (ids 101 to 120) join the five seeded ones, giving a first page
     * of 20 and a second of 25 in total.
     */
    @Test
    fun messagesListPageAndOpenTheirTarget() {
        home()
        (1..20).forEach { server.messages += Message(100 + it, 1, "2026-10-%02d 08:00:00".format(it), 1, 2, -1) }
        val msg = start<MessageActivity>(Intent(app, MessageActivity::class.java))
        val b = ActivityMessageBinding.bind(msg.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        waitList<SysNotification>(b.msgRv, "first page") { it.size == 20 }
        // The rows keep the order the server sends, so the first five are the seeded messages 4,
        // 2, 5, 3, 1.
        assertEquals(listOf(4, 2, 5, 3, 1), list<SysNotification>(b.msgRv).take(5).map { it.id })
        val rows = (0..2).map { row(b.msgRv, it) }
        assertEquals(listOf("您有一条任务中心的消息！", "您有一条任务中心的消息！", "您有一条学习中心的消息！"), rows.map { text(it, R.id.text_content) })
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.VISIBLE), rows.map { dot(it) })

        row(b.msgRv, 20)
        waitList<SysNotification>(b.msgRv, "second page") { it.size == 25 }
        b.msgRv.scrollToPosition(0)
        b.refreshLayout.autoRefresh()
        waitList<SysNotification>(b.msgRv, "refreshed") { it.size == 20 }

        // Row 2 is message 5, which opens media article 24. Row 3 (message 3) opens web article
        // 10, and row 1 (message 2) opens task 1. Opening a message marks it read on the server.
        row(b.msgRv, 2).performClick()
        assertEquals(24, started(msg, ArticleMediaActivity::class.java).getIntExtra("param_learn_item_id", 0))
        idleUntil("message 5 read") { server.messages.first { it.id == 5 }.readState == 0 }
        row(b.msgRv, 3).performClick()
        assertEquals(10, started(msg, ArticleWebActivity::class.java).getIntExtra("param_learn_item_id", 0))
        row(b.msgRv, 1).performClick()
        assertEquals(1, started(msg, TaskCooperActivity::class.java).getIntExtra("param_task_cooper_id", 0))
        idleUntil("message 2 read") { server.messages.first { it.id == 2 }.readState == 0 }
        // a success without data fails with no message
        answerAll("""{"code":200,"msg":"操作成功"}""")
        b.refreshLayout.autoRefresh()
        // After a success answer with no data, the refresh ends in the failed-load toast.
        idleUntil("failed load toast") { lastToast() == "消息获取失败" }
    }
}
