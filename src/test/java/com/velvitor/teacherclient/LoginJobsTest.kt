/*
 * Covers first and later launches, login, registration, password reset, exiting the app, token
 * expiry and the main screen, against the local ApiServer. Helpers read started intents from the
 * application's shadow queue, where each read consumes one entry. They also advance the paused
 * main looper to run countdowns and waits. click clears lastClickTime first, so the shared click
 * guard never drops quick taps. The exit cases swap in a SecurityManager that turns exitProcess
 * into an exception the test can assert.
 */
package com.velvitor.teacherclient

import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import com.prirelin.common.get
import com.prirelin.common.lastClickTime
import com.prirelin.net.Status
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.config.dataStore
import com.velvitor.teacherclient.databinding.DialogPrivacyLayoutBinding
import com.velvitor.teacherclient.ui.common.WebPageActivity
import com.velvitor.teacherclient.ui.login.*
import com.velvitor.teacherclient.ui.tab.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.security.Permission
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest : AppTestBase() {
    /**
     * The notification prompt's message, used to look up its dialog.
     */
    private val ask = "您没有推送权限，是否去打开推送？"

    /**
     * Clearing lastClickTime lets taps that follow within the guard's interval still go through.
     */
    private fun click(v: View) {
        lastClickTime = 0
        v.performClick()
    }

    /**
     * Removes the intent it returns, so a second call gives the next start, or null.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity
    private fun opened(cls: Class<*>) = assertEquals(cls.name, next()?.component?.className)
    private fun awaitNext(): Intent {
        var started: Intent? = null
        idleUntil("a started screen") { started = next(); started != null }
        return started!!
    }
    private fun toast(text: String) = idleUntil("toast $text") { lastToast() == text }
    /**
     * Moves the main looper's clock ahead by n seconds and runs whatever falls due, such as the
     * countdown ticks.
     */
    private fun seconds(n: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n))
    private fun storedToken() = app.dataStore["token", ""]
    /**
     * Stores the consent flag directly, so the privacy dialog does not appear.
     */
    private fun agreed() = runBlocking { app.dataStore.edit { it[booleanPreferencesKey("param_privacy")] = true } }
    private fun login() = start<LoginActivity>(Intent(app, LoginActivity::class.java))
    private fun privacy(guild: GuildActivity) = DialogPrivacyLayoutBinding.bind(
        (guild.supportFragmentManager.findFragmentByTag("privacy") as DialogFragment).requireView()
    )

    /** MainActivity reached the users' way: consent given, token stored, launcher, skip. */
    private fun main(): MainActivity {
        agreed()
        loggedIn()
        val guild = launch()
        click(guild.findViewById(R.id.tv_jump))
        return follow(guild)
    }

    private fun press(message: String, button: Int) {
        dialog(message)!!.getButton(button).performClick()
        idle()
    }

    /**
     * Takes the latest AlertDialog that is showing with this exact message. Returns null when
     * there is none.
     */
    private fun dialog(message: String) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }

    /**
     * Passes only if the screen finishes, MainActivity starts next, and the stored token maps to
     * this phone on the server.
     */
    private fun logsIn(phone: String, password: String) {
        val login = login()
        login.bind.run {
            editorPhone.setText(phone)
            editorPassword.setText(password)
            click(cbAgree)
            click(btnLogin)
        }
        idleUntil("login of $phone") { login.isFinishing }
        opened(MainActivity::class.java)
        assertEquals(phone, server.tokens[storedToken()]!!.loginName)
    }

    /** Runs [block], which must end the process (exitProcess(0)). */
    private fun endsApp(block: () -> Unit) {
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(p: Permission) {}
            override fun checkExit(status: Int) {
                throw SecurityException("exit $status")
            }
        })
        try {
            block()
            fail("the app did not end")
        } catch (e: SecurityException) {
            assertEquals("exit 0", e.message)
        } finally {
            System.setSecurityManager(null)
        }
    }

    @Test
    fun firstRunConsentIsStoredRegistersPushAndGoesOn() {
        val guild = launch() as GuildActivity
        idle()
        val notifications = app.getSystemService(NotificationManager::class.java)
        // App.onCreate ran before the stored state was cleared: drop a channel it may have made from it
        notifications.deleteNotificationChannel("1")
        // neither back nor a tap outside closes it: the user accepts or quits
        val dialog = (guild.supportFragmentManager.findFragmentByTag("privacy") as DialogFragment).requireDialog()
        // A back press leaves the privacy dialog open.
        dialog.onBackPressed()
        idle()
        assertTrue(dialog.isShowing)
        click(privacy(guild).btnOk)
        assertTrue(app.dataStore["param_privacy", false])
        // Consent registers push, which creates notification channel 1.
        assertNotNull(notifications.getNotificationChannel("1"))
        assertEquals(LoginActivity::class.java, follow<Activity>(guild).javaClass)
        idleUntil("the ad") { guild.userVM.ad.value.status == Status.SUCCESS }
        // The ad shown is the last one in the server's list.
        assertEquals(server.ads.last().linkAddress, guild.userVM.ad.value.data!!.linkAddress)
    }

    @Test
    fun laterRunsCountDownOrSkipToTheScreenOfTheStoredToken() {
        agreed()
        val guild = launch() as GuildActivity
        idle()
        assertNull(guild.supportFragmentManager.findFragmentByTag("privacy"))
        val jump = guild.findViewById<TextView>(R.id.tv_jump)
        // Without a token, the skip label counts down 2, 1, 0 a second apart and then opens login.
        for (n in 2 downTo 0) {
            assertEquals("跳过 $n", jump.text.toString())
            seconds(1)
        }
        opened(LoginActivity::class.java)

        loggedIn()
        click(launch().findViewById(R.id.tv_jump))
        idle()
        opened(MainActivity::class.java)
        seconds(3)
        // Skipping stops the countdown, so no second screen starts after the three seconds.
        assertNull(next())
    }

    @Test
    fun cancellingPrivacyOrBackTwiceEndsTheApp() {
        val guild = launch() as GuildActivity
        idle()
        // Declining privacy exits with status 0 and finishes the launcher.
        endsApp { click(privacy(guild).btnCancel) }
        assertTrue(guild.isFinishing)

        for (screen in listOf(login(), main())) {
            val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
            screen.dispatchKeyEvent(back)
            assertEquals("再按一次退出应用", lastToast())
            // The first back press only shows the hint toast and starts nothing.
            assertNull(next())
            screen.dispatchKeyEvent(back)
            val out = next()!!
            val running = Robolectric.buildActivity(GuildActivity::class.java).setup()
            // The intent from the second back press is handed to a fresh GuildActivity, which must
            // exit and finish.
            endsApp { running.newIntent(out) }
            assertTrue(running.get().isFinishing)
        }
    }

    @Test
    fun passwordOrCodeLoginOpensMainWithTheTokenStored() {
        logsIn("13800000001", "123456")
        assertEquals("登录成功", lastToast())

        val login = login()
        val phone = "13800000002"
        login.bind.run {
            click(rbCode)
            assertTrue(editorVerifyCode.isShown && btnGetCode.isShown && !editorPassword.isShown)
            editorPhone.setText(phone)
            click(btnGetCode)
            toast("已发送验证码")
            // Sending a code shows 60 on a disabled button; one second later it shows 59.
            assertEquals("60", btnGetCode.text.toString())
            assertFalse(btnGetCode.isEnabled)
            seconds(1)
            assertEquals("59", btnGetCode.text.toString())
            // server.codes holds the code the server sent to this phone.
            editorVerifyCode.setText(server.codes[phone])
            click(cbAgree)
            click(btnLogin)
        }
        idleUntil("code login") { login.isFinishing }
        opened(MainActivity::class.java)
        assertEquals(phone, server.tokens[storedToken()]!!.loginName)
    }

    @Test
    fun loginNeedsAgreementPhoneAndTheRightPassword() {
        val login = login()
        val tokens = server.tokens.size
        login.bind.run {
            editorPhone.setText("13800000001")
            editorPassword.setText("123456")
            click(btnLogin)
            assertEquals("请先同意相关服务协议", lastToast())
            // on this small screen the agreement row sits below the card, in sight
            idle()
            val agreement = cbAgree.parent as View
            // The agreement row must lie below the card and within the root's height.
            assertTrue(agreement.top >= holderCard.bottom && agreement.bottom <= root.height)
            click(cbAgree)
            // A phone of a single space is refused like an empty one.
            editorPhone.setText(" ")
            click(btnLogin)
            assertEquals("请填写手机号", lastToast())
            editorPhone.setText("13800000001")
            editorPassword.setText("654321")
            click(btnLogin)
            toast("密码错误")
        }
        assertFalse(login.isFinishing)
        assertNull(next())
        // A failed login leaves the screen open, starts nothing, and issues no new token.
        assertEquals(tokens, server.tokens.size)
    }

    @Test
    fun loginLinksOpenAgreementsRegisterAndFindPassword() {
        val login = login()
        for ((link, title) in listOf(login.bind.btnServiceAgreement to "用户服务协议", login.bind.btnPrivacyAgreement to "隐私保护")) {
            click(link)
            val page = start<Activity>(next()!!)
            assertTrue(page is WebPageActivity)
            // Each link starts WebPageActivity, whose visible texts include the agreement's title.
            assertTrue(texts(page.window.decorView).contains(title))
        }
        click(login.bind.btnRegister)
        opened(RegisterActivity::class.java)
        click(login.bind.btnForgotPassword)
        opened(FindPasswordActivity::class.java)
    }

    @Test
    fun registerWithACodeCreatesAnAccountThatLogsIn() {
        val login = login()
        click(login.bind.btnRegister)
        val register = follow<RegisterActivity>(login)
        val phone = "13900000009"
        register.bind.run {
            editorUser.setText("钱老师")
            editorPhone.setText(phone)
            click(btnGetPhoneCode)
            toast("已发送验证码")
            editorVerifyCode.setText(server.codes[phone])
            editorPassword.setText("abc123")
            click(cbAgree)
            click(btnRegister)
        }
        idleUntil("registered") { register.isFinishing }
        assertEquals("注册成功", lastToast())
        assertEquals("钱老师", server.users.single { it.loginName == phone }.name)
        // The new account can log in with the password it was given.
        logsIn(phone, "abc123")
    }

    @Test
    fun findPasswordWithACodeResetsItAndTheNewOneLogsIn() {
        val login = login()
        click(login.bind.btnForgotPassword)
        val find = follow<FindPasswordActivity>(login)
        find.bind.run {
            editorPhone.setText("13800000001")
            click(btnGetCode)
            toast("已发送验证码")
            editorVerifyCode.setText(server.codes["13800000001"])
            editorNewPassword.setText("654321")
            click(btnCommit)
        }
        idleUntil("reset") { find.isFinishing }
        assertEquals("密码已重置", lastToast())
        assertEquals("654321", server.users.first { it.loginName == "13800000001" }.password)
        // The old password is replaced on the server, and the new one logs in.
        logsIn("13800000001", "654321")
    }

    @Test
    fun registerAndFindPasswordNameTheFirstEmptyField() {
        val register = start<RegisterActivity>(Intent(app, RegisterActivity::class.java))
        register.bind.run {
            click(btnPrivacyAgreement)
            // The privacy link from the register screen loads a page whose URL ends in /ysxy.html.
            assertTrue(next()!!.getStringExtra("param_web_url")!!.endsWith("/ysxy.html"))
            click(btnRegister)
            assertEquals("请先同意相关服务协议", lastToast())
            click(cbAgree)
            // Filling each field with "1" in turn makes the next commit name the next empty field,
            // so the checks run in field order.
            for ((field, message) in listOf(editorUser to "请填写用户名", editorPhone to "请填写手机号",
                    editorVerifyCode to "请填写验证码", editorPassword to "请填写密码")) {
                click(btnRegister)
                assertEquals(message, lastToast())
                field.setText("1")
            }
        }
        val find = start<FindPasswordActivity>(Intent(app, FindPasswordActivity::class.java))
        find.bind.run {
            for ((field, message) in listOf(editorPhone to "请填写手机号", editorVerifyCode to "请填写验证码",
                    editorNewPassword to "请填写密码")) {
                click(btnCommit)
                assertEquals(message, lastToast())
                field.setText("1")
            }
        }
    }

    @Test
    fun aWithdrawnTokenOpensLoginMarkedOverdue() {
        val main = main()
        idleUntil("the user") { app.dataStore["user", ""].contains("张老师") }
        assertNull(next())
        // Clearing the server's tokens makes the next request fail as unauthorised.
        server.tokens.clear()
        click(main.bind.tabTask)
        val login = awaitNext()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra(Const.TOKEN_OVERDUE, false))
        // The login screen is started with the overdue flag set and FLAG_ACTIVITY_NEW_TASK.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun mainTabsSwitchShowTheUserAndOfferTheUpdate() {
        val main = main()
        val version = server.versions.maxByOrNull { it.versionNo }!!
        idleUntil("the update dialog") { dialog(version.versionFeatures) != null }
        // Notifications are on by default here, so the update dialog appears and the notification
        // prompt does not.
        assertNull(dialog(ask))
        val selected = main.getColor(R.color.grey_cc)
        val tabs = main.bind.run { listOf(tabLearn, tabTask, tabUser) }
        for ((tab, fragment) in listOf(1 to TaskFragment::class.java, 0 to LearnFragment::class.java, 2 to UserFragment::class.java)) {
            click(tabs[tab])
            idle()
            assertEquals(fragment, main.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass)
            // Exactly one tab, the tapped one, has the grey_cc selected background.
            assertEquals(listOf(tabs[tab]), tabs.filter { (it.background as GradientDrawable).color!!.defaultColor == selected })
        }
        idleUntil("the user shown") { texts(main.bind.container).contains("张老师") }
        assertTrue(app.dataStore["user", ""].contains("13800000001"))

        press(version.versionFeatures, DialogInterface.BUTTON_POSITIVE)
        assertEquals("开始下载新版本", lastToast())
        val install = awaitNext()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.velvitor.teacherclient.fileprovider", install.data!!.authority)
        // The FileProvider URI path starts with /external_files. Without that prefix, the rest is
        // the APK's path under the external files dir.
        val apk = File(app.getExternalFilesDir(null), install.data!!.path!!.removePrefix("/external_files"))
        // The downloaded APK must match the bytes the server serves at the version's package path.
        assertArrayEquals(server.files[version.packagePath], apk.readBytes())
    }

    @Test
    fun notificationPromptShowsWhileNotificationsAreOff() {
        // With notifications off, the main screen shows the prompt. Its positive button opens this
        // package's app details settings.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        main()
        press(ask, DialogInterface.BUTTON_POSITIVE)
        val settings = next()!!
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }
}
