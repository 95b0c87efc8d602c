package com.velvitor.teacherclient

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import com.luck.picture.lib.utils.DoubleUtils
import com.prirelin.common.get
import com.prirelin.common.put
import com.sun.net.httpserver.HttpServer
import com.velvitor.teacherclient.config.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import javax.imageio.ImageIO

/**
 * Starts the API stand-in on a free port of this machine and points the app at it (api.host), clears the
 * app's stored state, and drives activities the way the app starts them.
 */
abstract class AppTestBase {
    lateinit var server: ApiServer
    private var bare: HttpServer? = null
    val app: App get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        server = ApiServer().start()
        System.setProperty("api.host", server.baseUrl)
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    @After
    fun stopServer() {
        server.stop()
        bare?.stop(0)
    }

    /** Stops the stand-in and answers every request on its port with [json], as a server that sends no data or message. */
    fun answerAll(json: String) {
        server.stop()
        bare = HttpServer.create(InetSocketAddress("127.0.0.1", server.port), 0).apply {
            createContext("/") { ex ->
                val body = json.toByteArray()
                ex.responseHeaders.set("Content-Type", "application/json")
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    /** Idles the paused main looper until [done], for at most [timeoutMs]. */
    fun idleUntil(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The launcher activity of the manifest, as the host starts it. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent): T {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Waits until [from] starts another activity and starts that one. */
    fun <T : Activity> follow(from: Activity, timeoutMs: Long = 10_000): T {
        var next: Intent? = null
        idleUntil("an activity started from ${from.javaClass.simpleName}", timeoutMs) {
            next = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            next != null
        }
        return start(next!!)
    }

    /** A token the stand-in knows for [phone], stored where LoginActivity stores it. */
    fun loggedIn(phone: String = "13800000001") {
        val token = "test-token-$phone"
        server.tokens[token] = server.users.first { it.loginName == phone }
        runBlocking { app.dataStore.put("token", token) }
    }

    /** A returning user (privacy agreed, logged in) starts the app and skips the ad to MainActivity. */
    fun home(phone: String = "13800000001"): MainActivity {
        loggedIn(phone)
        runBlocking { app.dataStore.put("param_privacy", true) }
        val guild = launch()
        guild.findViewById<View>(R.id.tv_jump).performClick()
        val main = follow<MainActivity>(guild)
        idleUntil("the stored user") { app.dataStore["user", ""].contains(phone) }
        return main
    }

    /** Lets the picker open: it ignores an open within 600 ms (app clock) of the last one, maybe another test's. */
    fun pickerReady() = DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, -1_000_000L)

    /** A small real JPEG picture, as the picker's compress engine hands it back. */
    fun jpeg(prefix: String): File = File.createTempFile(prefix, ".jpg").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", it) }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
