package com.velvitor.teacherclient

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start (README): Robolectric starts the manifest's launcher activity with the real App, against the API
 * stand-in on this machine, follows the screens the app opens by itself, then prints the visible texts of the
 * screen it reaches and saves a picture of it as target/screen.png. Not part of `mvn test` (see pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTestBase() {

    @Test
    fun start() {
        println("API stand-in at ${server.baseUrl}")
        var screen: Activity = launch()
        var quiet = 0
        while (quiet < 50) {
            // app time and real time go on until no new screen opens for 5 s of app time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val next = shadowOf(screen).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (next == null) quiet++ else { screen = start(next); quiet = 0 }
        }
        val dialogs = (screen as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.mapNotNull { it.dialog?.window?.decorView } ?: emptyList()
        val root = screen.window.decorView
        println("screen: ${screen.javaClass.name}")
        (listOf(root) + dialogs).flatMap { texts(it) }.filter { it.isNotBlank() }.forEach { println("  $it") }
        save(root, dialogs, File("target/screen.png"))
    }

    private fun save(root: View, dialogs: List<View>, file: File) {
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        for (d in dialogs) {
            canvas.drawColor(Color.argb(100, 0, 0, 0))
            canvas.save()
            canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${file.absolutePath}")
    }
}
