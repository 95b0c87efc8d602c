/*
 * Acts as a full-screen launch screen that requests an ad, shows its image once it loads, and then
 * moves on to either the main screen or the login screen. On first use the user must accept a
 * privacy dialog before anything else happens. Otherwise a three-tick countdown navigates by
 * itself, and the skip label cancels it and navigates at once. Ad results arrive as a stream of
 * resources, and a collector routes each one to the listeners registered on a result builder. A
 * new intent can also trigger navigation or end the process.
 */
package com.velvitor.teacherclient

import android.content.Intent
import android.os.Build
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.prirelin.common.Internals
import com.prirelin.common.dip
import com.prirelin.net.ResultBuilder
import com.prirelin.net.Status
import com.prirelin.view.FancyDialog
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.databinding.DialogPrivacyLayoutBinding
import com.velvitor.teacherclient.ui.login.LoginActivity
import com.velvitor.teacherclient.viewmodel.UserViewModel
import com.velvitor.teacherclient.vo.Ad
import com.prirelin.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

@AndroidEntryPoint(BaseActivity::class)
class GuildActivity : Hilt_GuildActivity() {

    val userVM: UserViewModel by viewModels()
    /**
     * Assigned by countDown; the skip handler cancels it so the countdown's own start call does
     * not fire after the manual one.
     */
    private lateinit var job: Job
    lateinit var ad: ImageView
    private lateinit var skip: TextView

    override fun fullScreenMode(): Boolean = true
    override fun statusBarLightMode(): Boolean = false

    override fun setView() {
        // Display cutout mode exists from API 28; short-edges mode lets the full-screen layout
        // extend into the notch area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lps: WindowManager.LayoutParams = window.attributes
            lps.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lps
        }
        setContentView(R.layout.activity_guild)
        ad = findViewById(R.id.iv_ad)
        skip = findViewById(R.id.tv_jump)
    }

    override fun initialize() {
        // The ad request is issued before the branch, so the image can load while the privacy
        // dialog or the countdown is showing.
        userVM.getAD()
        if (!userVM.userAgree()) {
            showPrivacy()
        } else {
            countDown()
        }
        skip.setOnClickListener {
            job.cancel()
            start()
        }
    }

    override suspend fun taskScope(scope: CoroutineScope) {
        scope.launch {
            val builder = ResultBuilder<Ad>()
            builder.onSuccess {
                // The ad's link address is used as the path on a fixed host to form the image URL.
                val url = String.format("http://cdn.example/%s", it.linkAddress)
                Coil.imageLoader(ad.context)
                    .enqueue(ImageRequest.Builder(ad.context).data(url).target(ad).build())
            }
            // Dispatch each emitted resource to the matching listener of the builder
            userVM.ad.collect { resource ->
                when (resource.status) {
                    Status.LOADING -> builder.loading?.invoke()
                    // A null payload makes the !! throw; that, or any exception from the success
                    // listener, goes to the error listener, if one is set, and collection
                    // continues.
                    Status.SUCCESS -> try {
                        builder.success?.invoke(resource.data!!)
                    } catch (e: Exception) {
                        builder.error?.invoke(e)
                    }
                    // When the resource carries no throwable, a generic one is created so the
                    // error listener always receives a value.
                    Status.ERROR -> builder.error?.invoke(
                        resource.throwable ?: Throwable("unknown error by request")
                    )
                    else -> {}
                }
            }
        }
    }

    private fun countDown() {
        // Shows the labels for 2, 1 and 0 one second apart, so start runs about three seconds
        // after launch.
        job = lifecycleScope.launch {
            (2 downTo 0).forEach {
                skip.text = String.format("跳过 %d", it)
                delay(1000)
            }
            start()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // An intent with the finish flag closes the activity and ends the process; any other
            // non-null intent navigates onward.
            val finish = intent.getBooleanExtra(Const.FINISH, false)
            if (finish) {
                finish()
                exitProcess(0)
            }
            start()
        }
    }

    fun start() {
        lifecycleScope.launch {
            // A stored token sends the user to the main screen; otherwise the login screen opens.
            val next = if (userVM.haveToken()) {
                MainActivity::class.java
            } else {
                LoginActivity::class.java
            }
            Internals.internalStartActivity(this@GuildActivity, next, emptyArray())
        }
    }

    private fun showPrivacy() {
        FancyDialog(DialogPrivacyLayoutBinding.inflate(layoutInflater)) {
            width = dip(320)
            // Tapping outside does not dismiss the dialog, so only its two buttons leave it.
            canCancelOutside = false
            init { binding, _ ->
                (binding as DialogPrivacyLayoutBinding).apply {
                    privacyWeb.loadUrl("http://privacy.example:9090/ysxy.html")
                    btnCancel.setOnClickListener {
                        finish()
                        exitProcess(0)
                    }
                    btnOk.setOnClickListener {
                        // Records consent, so later launches take the countdown path in
                        // initialize, then registers push and navigates.
                        userVM.agreePrivacy()
                        App.instance.registerPush()
                        start()
                    }
                }
            }
        }.show(supportFragmentManager,"privacy")
    }
}
