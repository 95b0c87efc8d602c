/*
 * Drives the app's repository against the local ApiServer through the view models of a started
 * LoginActivity. A call made before any login fails and starts the login screen marked overdue.
 * After a password login, the user and unread-count calls succeed with the stored token. The
 * unread-count call must come before the login, since its failure is what triggers the overdue
 * redirect.
 */
package com.velvitor.teacherclient

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.prirelin.net.Status
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.ui.login.LoginActivity
import com.velvitor.teacherclient.viewmodel.ApiViewModel
import com.velvitor.teacherclient.viewmodel.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApiStandInTest : AppTestBase() {

    /** The ApiRepository of the app's Hilt graph, through the view models of a started screen. */
    @Test
    fun repositoryLogsInAndSendsTheTokenThatCallsNeed() {
        val login = start<LoginActivity>(Intent(app, LoginActivity::class.java))
        val userVM = ViewModelProvider(login)[UserViewModel::class.java]
        val apiVM = ViewModelProvider(login)[ApiViewModel::class.java]
        apiVM.getUnreadCount()
        idleUntil("the answer without a token") { apiVM.unreadCount.value.status == Status.ERROR }
        assertEquals("登录已失效，请重新登录", apiVM.unreadCount.value.throwable!!.message)
        // shadowOf(app) reads the next activity started from the application context, which is
        // where the overdue redirect goes.
        assertTrue(shadowOf(app).nextStartedActivity.getBooleanExtra(Const.TOKEN_OVERDUE, false))

        userVM.loginByPassword(login, "13800000001", "123456")
        // The login screen finishes only after a successful login, so the calls below run once the
        // token is in place.
        idleUntil("the login") { login.isFinishing }
        apiVM.getUnreadCount()
        userVM.getUserInfo(true)
        idleUntil("the user") { userVM.userData.value.data != null }
        assertEquals("张老师", userVM.userData.value.data!!.name)
        idleUntil("the count") { apiVM.unreadCount.value.status == Status.SUCCESS }
        assertEquals(3, apiVM.unreadCount.value.data)
    }
}
