/*
 * Drives the user tab and the account screens against the test server: personal info, the name and
 * email editor, binding and unbinding a school, password change, settings, account safety,
 * unregistering and the web page. Each test checks both the views and the server's users, files or
 * codes afterwards. Screens are started directly with open() or followed from a click, and
 * navigation is read off the queued start intents of the activity or, failing that, the
 * application. click() resets the shared lastClickTime guard before clicking, while plain
 * performClick() calls rely on no recent click; neither idles, so results are awaited with toast()
 * or idleUntil.
 */
package com.velvitor.teacherclient

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import coil.Coil
import coil.EventListener
import coil.ImageLoader
import coil.request.ImageRequest
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.prirelin.common.get
import com.prirelin.common.lastClickTime
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.config.dataStore
import com.velvitor.teacherclient.ui.common.WebPageActivity
import com.velvitor.teacherclient.ui.login.LoginActivity
import com.velvitor.teacherclient.ui.tab.UserFragment
import com.velvitor.teacherclient.ui.user.*
import com.velvitor.teacherclient.view.FancyWeb
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserJobsTest : AppTestBase() {

    /** A returning user [phone] (privacy agreed, logged in) starts the app and skips the ad to MainActivity. */
    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, Any>): T =
        start(Intent(app, cls).putExtras(bundleOf(*extras)))

    /**
     * Turns a view's CharSequence into a String for equality checks.
     */
    private val TextView.str get() = text.toString()

    /**
     * The activity's queue is checked first, then the application's, so a start made through
     * either context is found; each call consumes one intent.
     */
    private fun next(from: Activity): Intent? = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    /**
     * Null when nothing was started, which is how opening nothing is asserted.
     */
    private fun opened(from: Activity) = next(from)?.component?.className

    /**
     * Unlike tap() in TaskSearchScreens this does not idle, so the caller waits for the result
     * itself.
     */
    private fun click(v: View) {
        lastClickTime = 0
        v.performClick()
    }

    /**
     * Waits for a toast with exactly this text.
     */
    private fun toast(text: String) = idleUntil("toast $text") { lastToast() == text }

    @Test
    fun userCentreShowsUserAndOpensItsScreens() {
        val requested = mutableListOf<Any>()
        // A Coil loader whose listener records each request's data, so the avatar request can be
        // checked without loading an image.
        Coil.setImageLoader(ImageLoader.Builder(app).eventListener(object : EventListener {
            override fun onStart(request: ImageRequest) { requested += request.data }
        }).build())
        // headImg is a relative path, and the request below shows the user screen prefixing it
        // with the image host.
        server.users[0].headImg = "xmy/image/me.jpg"
        val main = home()
        main.bind.tabUser.performClick()
        idle()
        val user = (main.supportFragmentManager.findFragmentById(R.id.container) as UserFragment).bind
        idleUntil("user shown") { user.userName.str == "张老师" }
        // The phone is masked to its first 3 and last 4 digits, so 13800000001 shows as
        // 138****0001.
        assertEquals(listOf("138****0001", "解绑", "阳光实验小学"), listOf(user.userPhone.str, user.textOperation.str, user.btnUserSchool.str))
        idleUntil("avatar request") { "http://images.example/xmy/image/me.jpg" in requested }
        // Each click is checked right after it, so opened() pairs one button with one started
        // screen.
        val opens = listOf(user.btnUserSchool, user.btnUserInfo, user.btnUserSettings).map { it.performClick(); opened(main) }
        assertEquals(listOf(UnbindSchoolActivity::class, InfoActivity::class, SettingsActivity::class).map { it.java.name }, opens)
    }

    @Test
    fun schoolLabelAndTargetFollowTheBoundState() {
        val main = home("13800000002")
        // bound 1 and 3 read 绑定 and bound 2 reads 申请中; bound 5 reads empty, and only then does the
        // school button open nothing.
        for ((bound, label) in listOf(1 to "绑定", 2 to "申请中", 3 to "绑定", 5 to "")) {
            server.users[1].bound = bound
            main.bind.tabUser.performClick()
            idle()
            val user = (main.supportFragmentManager.findFragmentById(R.id.container) as UserFragment).bind
            // The wait also needs the cached user in dataStore to carry the new bound value, so
            // the label is checked only after the tab has the changed user.
            idleUntil("label $label") { app.dataStore["user", ""].contains("\"bound\":$bound") && user.textOperation.str == label }
            assertEquals("暂无学校/组织", user.btnUserSchool.str)
            user.btnUserSchool.performClick()
            assertEquals(if (label == "") null else BindSchoolActivity::class.java.name, opened(main))
        }
    }

    @Test
    fun personalInfoShowsUserAndSavesUploadedAvatar() {
        home("13800000002")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val infoActivity = open(InfoActivity::class.java)
        val info = infoActivity.bind
        idleUntil("user shown") { info.textName.str == "李老师" }
        assertEquals("138****0002" to "添加", info.textAccount.str to info.textEmail.str)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the picker drops clicks in its first 600 ms
        info.btnSetAvatar.performClick()
        // Takes the picker's start off the queue so later next() calls see only the editor starts.
        next(infoActivity)
        val file = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val media = LocalMedia().apply { compressPath = file.path }
        // The result goes straight to the selector callback with a compressed path, as in the
        // receipt test.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        toast("资料更新成功")
        // The user's headImg now keys the uploaded bytes in server.files.
        assertArrayEquals(file.readBytes(), server.files[server.users[1].headImg])
        // The name and email buttons open the editor with Const.EDIT_INFO_TYPE set to TYPE_NAME
        // and TYPE_EMAIL.
        val types = listOf(info.btnSetName, info.btnSetEmail).map { it.performClick(); next(infoActivity)!!.getIntExtra(Const.EDIT_INFO_TYPE, 0) }
        assertEquals(listOf(TYPE_NAME, TYPE_EMAIL), types)
    }

    @Test
    fun editedNameIsSavedAndShownOnReturn() {
        home()
        // Built through a controller so InfoActivity can be paused while the editor is in front
        // and resumed afterwards.
        val infoCtl = Robolectric.buildActivity(InfoActivity::class.java, Intent(app, InfoActivity::class.java)).setup()
        val info = infoCtl.get()
        info.bind.btnSetName.performClick()
        val editor = follow<EditorInfoActivity>(info)
        assertEquals("编辑姓名", editor.bind.textTitle.str)
        infoCtl.pause()
        // The spaces are trimmed: the server stores 王小明.
        editor.bind.editorText.setText(" 王小明 ")
        click(editor.bind.btnSave)
        toast("信息更新成功")
        assertEquals("王小明", server.users[0].name)
        infoCtl.resume()
        // After resume the info screen shows the saved name.
        idleUntil("new name shown") { info.bind.textName.str == "王小明" }
    }

    @Test
    fun userFormsRejectBadInput() {
        home()
        val name = open(EditorInfoActivity::class.java, Const.EDIT_INFO_TYPE to TYPE_NAME).bind
        name.editorText.setText("一二三四五六七八九十十一")
        // The name field holds at most 10 characters, so the 12-character input is cut to 10.
        assertEquals(10, name.editorText.text.length)
        name.editorText.setText("  ")
        click(name.btnSave)
        // A name of only spaces counts as empty.
        assertEquals("请先输入姓名", lastToast())
        val email = open(EditorInfoActivity::class.java, Const.EDIT_INFO_TYPE to TYPE_EMAIL).bind
        assertEquals("编辑邮箱", email.textTitle.str)
        click(email.btnSave)
        assertEquals("请先输入邮箱", lastToast())
        email.editorText.setText("zhang@new.example")
        click(email.btnSave)
        toast("信息更新成功")
        assertEquals("zhang@new.example", server.users[0].email)

        // The code is typed into the first child of schoolCode; no button is pressed, so entering
        // six digits submits it.
        val code = open(BindSchoolActivity::class.java).bind.schoolCode.getChildAt(0) as EditText
        code.setText("000000")
        toast("学校码不存在")
        // An unknown code empties the field again.
        assertEquals("", code.str)

        val rest = open(RestPasswordActivity::class.java).bind
        rest.btnOk.performClick()
        assertEquals("请输入旧密码！", lastToast())
        rest.editorOldPassword.setText("000000")
        rest.btnOk.performClick()
        assertEquals("请输入新密码！", lastToast())
        rest.editorNewPassword.setText("654321")
        rest.btnOk.performClick()
        toast("原密码错误")
        // Old and new passwords are required in that order, and a wrong old password leaves the
        // stored 123456 unchanged.
        assertEquals("123456", server.users[0].password)
    }

    @Test
    fun bindSchoolByCodeWaitsForApproval() {
        home("13800000002")
        val bind = open(BindSchoolActivity::class.java).bind
        assertEquals(View.VISIBLE, bind.bindGroup.visibility)
        (bind.schoolCode.getChildAt(0) as EditText).setText("886621")
        idleUntil("waiting state") { bind.llWait.visibility == View.VISIBLE }
        // A known code replaces bindGroup with the waiting view llWait and sets bound to 2, the
        // state the user tab labels 申请中.
        assertEquals(Triple(View.GONE, "阳光实验小学", 2), Triple(bind.bindGroup.visibility, bind.bindSchoolName.str, server.users[1].bound))
        val again = open(BindSchoolActivity::class.java).bind
        // A fresh screen opens straight in the waiting state with the school name.
        assertEquals(View.VISIBLE to "阳光实验小学", again.llWait.visibility to again.bindSchoolName.str)
    }

    @Test
    fun unbindSchoolWithSmsCode() {
        home()
        val unbind = open(UnbindSchoolActivity::class.java).bind
        assertEquals("当前账户：138****0001", unbind.textCurAccount.str)
        unbind.btnOk.performClick()
        assertEquals("请先输入验证码", lastToast())
        click(unbind.btnGetPhoneCode)
        toast("验证码已发送")
        // After sending, the button counts down from 60 and is disabled; 61 s of looper time later
        // it reads 获取验证码 and is enabled again.
        assertEquals("60" to false, unbind.btnGetPhoneCode.str to unbind.btnGetPhoneCode.isEnabled)
        // server.codes holds the code last sent to each phone.
        unbind.editorVerifyCode.setText(server.codes["13800000001"])
        unbind.btnOk.performClick()
        idleUntil("unbound") { unbind.unbindSuccess.visibility == View.VISIBLE }
        // Unbinding returns bound to 1, which the user tab labels 绑定.
        assertEquals(Triple("解绑成功", View.GONE, 1), Triple(unbind.unbindSuccess.str, unbind.btnOk.visibility, server.users[0].bound))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("获取验证码" to true, unbind.btnGetPhoneCode.str to unbind.btnGetPhoneCode.isEnabled)
    }

    @Test
    fun settingsOfferUpdateAgreementsAndLogout() {
        home()
        val settings = open(SettingsActivity::class.java)
        val bind = settings.bind
        assertEquals("v1.0.0", bind.textVersion.str)
        // ShadowDialog keeps the last dialog shown by earlier code, so the wait is for a different
        // one.
        val before = ShadowDialog.getLatestDialog()
        click(bind.btnUpdate)
        idleUntil("update dialog") { ShadowDialog.getLatestDialog() !== before }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("1. 修复已知问题\n2. 优化任务列表", dialog.findViewById<TextView>(android.R.id.message)!!.str)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("开始下载新版本", lastToast())
        var install: Intent? = null
        idleUntil("install") { install = next(settings); install != null }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The install intent has the APK MIME type and a content URI whose bytes equal
        // files/app.apk on the server.
        assertArrayEquals(server.files["files/app.apk"], app.contentResolver.openInputStream(install!!.data!!)!!.readBytes())
        // With version 101 gone there is no newer version, so the next check ends in 当前已是最新版本.
        server.versions.removeIf { it.versionNo == 101 }
        click(bind.btnUpdate)
        toast("当前已是最新版本")
        bind.btnServiceAgreement.performClick()
        // Each agreement button starts a screen titled through Const.TITLE.
        assertEquals("用户服务协议", next(settings)!!.getStringExtra(Const.TITLE))
        bind.btnPrivacyAgreement.performClick()
        val web = next(settings)!!
        assertEquals(WebPageActivity::class.java.name to "隐私保护", web.component!!.className to web.getStringExtra(Const.TITLE))
        bind.btnLogout.performClick()
        idleUntil("login") { shadowOf(settings).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, opened(settings))
        // Logout empties both token and user; the x defaults show the keys hold empty strings
        // rather than being missing.
        assertEquals("" to "", app.dataStore["token", "x"] to app.dataStore["user", "x"])
    }

    @Test
    fun accountSafetyShowsAccountAndOpensItsScreens() {
        home()
        val settings = open(SettingsActivity::class.java)
        settings.bind.btnSafeConfig.performClick()
        // btnSafeConfig leads on to SafeActivity, which follow() returns.
        val safe = follow<SafeActivity>(settings)
        assertEquals("138****0001", safe.bind.textAccount.str)
        // Each click is checked before the next, pairing each button with its own screen.
        val opens = listOf(safe.bind.btnResetPassword, safe.bind.btnUnregister).map { it.performClick(); opened(safe) }
        assertEquals(listOf(RestPasswordActivity::class, UnRegisterActivity::class).map { it.java.name }, opens)
    }

    @Test
    fun changePasswordOnTheStandIn() {
        home()
        val rest = open(RestPasswordActivity::class.java)
        rest.bind.editorOldPassword.setText("123456")
        rest.bind.editorNewPassword.setText("654321")
        rest.bind.btnOk.performClick()
        toast("密码修改成功")
        assertEquals("654321", server.users[0].password)
        // With the right old password the new one is stored and the screen finishes.
        assertTrue(rest.isFinishing)
    }

    @Test
    fun unregisterGoesThroughFourSteps() {
        home()
        val un = open(UnRegisterActivity::class.java)
        val bind = un.bind
        click(bind.btnOk)
        // Step 1 needs no input; step 2 is headed 验证账号信息 and needs the SMS code.
        assertEquals("验证账号信息", bind.normalText.str)
        click(bind.btnOk)
        assertEquals("请先输入验证码", lastToast())
        click(bind.btnGetPhoneCode)
        toast("已发送验证码")
        bind.editorVerifyCode.setText(server.codes["13800000001"])
        click(bind.btnOk)
        // Step 3's button reads 注销, and pressing it removes the account from the server and shows
        // step 4.
        idleUntil("step 3") { bind.btnOk.str == "注销" }
        click(bind.btnOk)
        idleUntil("step 4") { bind.btnEnd.visibility == View.VISIBLE }
        assertEquals("账号注销申请已提交", bind.icText.str)
        assertNull(server.users.firstOrNull { it.loginName == "13800000001" })
        bind.btnBack.performClick()
        // btnBack from the last step opens LoginActivity.
        assertEquals(LoginActivity::class.java.name, opened(un))
    }

    @Test
    fun webPageShowsTitleLoadsUrlAndGoesBackInHistory() {
        val url = server.baseUrl + "files/a.html"
        // This test calls no home() first.
        val web = open(WebPageActivity::class.java, Const.WEB_URL to url, Const.TITLE to "协议")
        assertEquals("协议", web.findViewById<TextView>(R.id.title).str)
        // The WebView sits inside FancyWeb's agentWeb.
        val view = web.findViewById<FancyWeb>(R.id.fancy_web)!!.agentWeb!!.webCreator.webView
        assertEquals(url, shadowOf(view).lastLoadedUrl)
        // Robolectric's WebView keeps no history itself: the page and a link followed from it
        listOf(url, "$url?page=2").forEach { shadowOf(view).pushEntryToHistory(it) }
        // One back press is a down then up KEYCODE_BACK pair.
        val back = { for (a in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) web.dispatchKeyEvent(KeyEvent(a, KeyEvent.KEYCODE_BACK)) }
        back()
        assertFalse(view.canGoBack() || web.isFinishing)
        back()
        // The first back steps back in the WebView history; the second, with no history left,
        // finishes the activity.
        assertTrue(web.isFinishing)
    }
}
