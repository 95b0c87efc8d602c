/*
 * Main screen that swaps three tab fragments into one container, highlights the chosen tab button,
 * checks for a newer app version and offers notification settings. initialize() starts the version
 * request, the notification prompt and the first tab. taskScope() collects the version results and
 * passes them to ResultBuilder callbacks, which may open the update dialog and start a download
 * through updateTool. A second back press within 2000 ms of the first opens GuildActivity with the
 * FINISH flag instead of closing this screen.
 */
package com.velvitor.teacherclient

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import com.noober.background.drawable.DrawableCreator
import com.prirelin.common.Internals
import com.prirelin.common.dip
import com.prirelin.net.ResultBuilder
import com.prirelin.net.Status
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.databinding.ActivityMainBinding
import com.velvitor.teacherclient.tools.showAlert
import com.velvitor.teacherclient.tools.showForce
import com.velvitor.teacherclient.tools.UpdateTool
import com.velvitor.teacherclient.ui.tab.LearnFragment
import com.velvitor.teacherclient.ui.tab.TaskFragment
import com.velvitor.teacherclient.ui.tab.UserFragment
import com.velvitor.teacherclient.viewmodel.CommonViewModel
import com.velvitor.teacherclient.viewmodel.UserViewModel
import com.velvitor.teacherclient.vo.Ver
import com.prirelin.base.BaseBindActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBindActivity::class)
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    /**
     * Injected by Hilt and used only in the update dialog's confirm callback to download the new
     * package.
     */
    @Inject
    lateinit var updateTool: UpdateTool

    override fun getBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    private val userVM: UserViewModel by viewModels()
    private val commonVM: CommonViewModel by viewModels()

    override fun initialize() {
        // checkVer() must run so that commonVM.ver, collected in taskScope(), receives a result.
        commonVM.checkVer()
        allowNotification()

        switchTab(0)
    }

    /**
     * A new intent sent to the running activity picks a tab from the HOME_PAGE extra, which
     * defaults to 0. A value outside 0..2 still refreshes user info and clears the highlight from
     * every tab, but it replaces no fragment.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run {
            switchTab(getIntExtra(Const.HOME_PAGE, 0))
        }
    }

    override fun onResume() {
        super.onResume()
        userVM.getUserInfo(true)
    }

    override fun bindListener() {
        bind.tabLearn.setOnClickListener {
            switchTab(0)
        }
        bind.tabTask.setOnClickListener {
            switchTab(1)
        }
        bind.tabUser.setOnClickListener {
            switchTab(2)
        }
    }

    override suspend fun taskScope(scope: CoroutineScope) {
        scope.launch {
            // Only onSuccess is registered. loading and error are called through ?., so an unset
            // callback is skipped.
            val builder = ResultBuilder<Ver>()
            builder.onSuccess {
                // The update dialog appears only when versionNo exceeds this build's version code
                // and forceUpdate equals 0.
                if (BuildConfig.VERSION_CODE < it.versionNo && it.forceUpdate == 0) {
                    showForce(it.versionFeatures) {
                        updateTool.download(this@MainActivity, it.appPacageUrl)
                    }
                }
            }
            // hand each resource state to the matching callback of the builder
            commonVM.ver.collect { resource ->
                when (resource.status) {
                    Status.LOADING -> builder.loading?.invoke()
                    // If data is null, the !! throws. That exception, and any exception thrown
                    // inside the success callback, goes to the error callback.
                    Status.SUCCESS -> try {
                        builder.success?.invoke(resource.data!!)
                    } catch (e: Exception) {
                        builder.error?.invoke(e)
                    }
                    // A missing throwable is replaced by a generic one, so the error callback
                    // always gets a non-null value.
                    Status.ERROR -> builder.error?.invoke(
                        resource.throwable ?: Throwable("unknown error by request")
                    )
                    else -> {}
                }
            }
        }
    }

    /**
     * Each call creates a new fragment that replaces whatever is in R.id.container, so a tab's
     * fragment state is lost when the user leaves it. For example, tapping tabTask highlights
     * position 1 and commits TaskFragment.
     */
    private fun switchTab(position: Int) {
        userVM.getUserInfo(true)
        changeViewStyle(position)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.run {
            when (position) {
                0 -> replace(R.id.container, LearnFragment())
                1 -> replace(R.id.container, TaskFragment())
                2 -> replace(R.id.container, UserFragment())
            }
            commit()
        }
    }

    private fun changeViewStyle(position: Int) {
        // The three backgrounds form one strip: the outer tabs each round a different single
        // corner by 18 dp and the middle tab stays square. The selected tab gets grey_cc and the
        // others get grey_ed.
        val tab0 = DrawableCreator.Builder()
            .setCornersRadius(0f, 0f, dip(18).toFloat(), 0f)
            .setSolidColor(getColor(if (position == 0) R.color.grey_cc else R.color.grey_ed))
            .build()
        val tab1 = DrawableCreator.Builder()
            .setSolidColor(getColor(if (position == 1) R.color.grey_cc else R.color.grey_ed))
            .build()
        val tab2 = DrawableCreator.Builder()
            .setCornersRadius(0f, 0f, 0f, dip(18).toFloat())
            .setSolidColor(getColor(if (position == 2) R.color.grey_cc else R.color.grey_ed))
            .build()
        bind.tabLearn.background = tab0
        bind.tabTask.background = tab1
        bind.tabUser.background = tab2
    }

    /**
     * Time of the last back press that showed the hint. Starting at 0 means the first press always
     * shows it.
     */
    private var exitTime = 0L

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10 000 ms shows the hint and stores 10 000. A press at 11 500 ms
            // gives a gap of 1 500, which is not above 2000, so GuildActivity starts. A press at
            // 13 000 ms shows the hint again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                val toast = Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, dip(128))
                toast.show()
                exitTime = System.currentTimeMillis()
            } else {
                Internals.internalStartActivity(
                    this,
                    GuildActivity::class.java,
                    arrayOf(Const.FINISH to true)
                )
            }
            // Returning true consumes the back key, so the default handling never finishes this
            // activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun allowNotification() {
        // The prompt appears only when notifications are disabled and userPush() is true.
        // Declining it calls notAllow().
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled() && userVM.userPush()) {
            showAlert("您没有推送权限，是否去打开推送？") { yes ->
                if (yes) {
                    val intent = Intent()
                    // API 26 and above opens the app details page through a package URI. Older
                    // versions use the notification settings action with package and uid extras.
                    if (Build.VERSION.SDK_INT >= 26) {// 8.0及以上
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent.data = Uri.fromParts("package", packageName, null)
                    } else {
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("app_package", packageName)
                        intent.putExtra("app_uid", applicationInfo.uid)
                    }
                    startActivity(intent)
                } else {
                    userVM.notAllow()
                }
            }
        }
    }

    override fun fullScreenMode(): Boolean = false

    override fun statusBarLightMode(): Boolean = true
}
