/*
 * Settings screen that shows the build's version name and routes each button to going back, a
 * safety-settings screen, two agreement web pages, a version check or logout. The update button
 * and the result handling meet only through commonVM. A tap calls checkVer, and the answer arrives
 * on the ver stream that taskScope observes. There, the server's version number is compared with
 * this build's version code, and the screen either offers a download or shows a toast.
 */
package com.velvitor.teacherclient.ui.user

import android.view.Gravity
import android.widget.Toast
import androidx.activity.viewModels
import com.prirelin.common.Internals
import com.prirelin.common.dip
import com.prirelin.common.onClick
import com.prirelin.net.ResultBuilder
import com.prirelin.net.observe
import com.velvitor.teacherclient.BuildConfig
import com.velvitor.teacherclient.databinding.ActivitySettingsBinding
import com.velvitor.teacherclient.tools.UpdateTool
import com.velvitor.teacherclient.tools.showUpdate
import com.velvitor.teacherclient.ui.common.WebPageActivity
import com.velvitor.teacherclient.viewmodel.CommonViewModel
import com.velvitor.teacherclient.vo.Ver
import com.prirelin.base.BaseBindActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBindActivity::class)
class SettingsActivity : Hilt_SettingsActivity<ActivitySettingsBinding>() {

    /**
     * 下载更新工具
     */
    @Inject
    lateinit var updateTool: UpdateTool

    /**
     * Created lazily and scoped to this activity, so the click handlers and the observer in
     * taskScope share one CommonViewModel instance.
     */
    private val commonVM by viewModels<CommonViewModel>()

    override fun getBinding(): ActivitySettingsBinding = ActivitySettingsBinding.inflate(layoutInflater)

    override fun initialize() {
        // 显示版本号
        bind.textVersion.text = "v%s".format(BuildConfig.VERSION_NAME)
    }

    override fun bindListener() {
        // 返回按钮
        bind.btnBack.setOnClickListener {
            onBackPressed()
        }

        // 安全设置
        bind.btnSafeConfig.setOnClickListener {
            Internals.internalStartActivity(this, SafeActivity::class.java, arrayOf())
        }

        // 用户服务协议
        bind.btnServiceAgreement.setOnClickListener {
            WebPageActivity.load(this, "http://docs.example:9090/yhxy.html", "用户服务协议")
        }

        // 隐私保护
        bind.btnPrivacyAgreement.setOnClickListener {
            WebPageActivity.load(this, "http://docs.example:9090/ysxy.html", "隐私保护")
        }

        // 检查更新
        bind.btnUpdate.onClick {
            // The result is not handled here but on commonVM.ver, which is collected in taskScope.
            commonVM.checkVer()
        }

        // 退出按钮
        bind.btnLogout.setOnClickListener {
            commonVM.logout(this)
        }
    }

    override suspend fun taskScope(scope: CoroutineScope) {
        with(scope) {
            // 处理请求
            launch {
                // The ResultBuilder splits the stream into a success branch carrying a Ver and an
                // error branch carrying an exception.
                commonVM.ver.observe(ResultBuilder<Ver>().apply {
                    onSuccess { data ->
                        val serverVer = data.versionNo
                        // The update is offered only when the server's versionNo is strictly
                        // greater than this build's version code, so an equal number shows the
                        // up-to-date toast.
                        val curVer = BuildConfig.VERSION_CODE
                        if (curVer < serverVer) {
                            // 显示更新引导提示框
                            showUpdate(data.versionFeatures) { sure ->
                                if (sure) {
                                    // Runs only when the user confirms the dialog. Cancelling does
                                    // nothing, and the package URL comes straight from the server
                                    // response.
                                    updateTool.download(this@SettingsActivity, data.appPacageUrl)
                                }
                            }
                        } else {
                            // 当前已是最新版本
                            Toast.makeText(this@SettingsActivity, "当前已是最新版本", Toast.LENGTH_SHORT).apply {
                                // Centers the toast and shifts it 128 dp downward, with dip
                                // converting the value to pixels for the device density.
                                setGravity(Gravity.CENTER, 0, dip(128))
                            }.show()
                        }
                    }

                    // Uses the exception message when there is one, otherwise a fixed failure
                    // text, placed in the same spot as the up-to-date toast.
                    onError { e ->
                        Toast.makeText(this@SettingsActivity, e.message ?: "检查更新失败", Toast.LENGTH_SHORT).apply {
                            setGravity(Gravity.CENTER, 0, dip(128))
                        }.show()
                    }
                })
            }
        }
    }

    /**
     * Base-class hooks: this screen opts out of full-screen mode and into light status bar mode.
     */
    override fun fullScreenMode(): Boolean = false

    override fun statusBarLightMode(): Boolean = true
}
