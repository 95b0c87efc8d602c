/*
 * Checks the first run: launch() must yield GuildActivity running under the App application class,
 * and once idle it shows a DialogFragment tagged privacy with both its ok and cancel buttons
 * visible.
 */
package com.velvitor.teacherclient

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.velvitor.teacherclient.databinding.DialogPrivacyLayoutBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTestBase() {

    @Test
    fun launcherShowsPrivacyDialogOnFirstRun() {
        val guild = launch() as FragmentActivity
        assertTrue(guild is GuildActivity)
        assertTrue(app is App)
        idle()
        val dialog = guild.supportFragmentManager.findFragmentByTag("privacy") as DialogFragment
        val binding = DialogPrivacyLayoutBinding.bind(dialog.requireView())
        assertTrue(binding.btnOk.isShown && binding.btnCancel.isShown)
    }
}
