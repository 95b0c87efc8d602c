/*
 * Drives a phone-number login screen with two modes, password and SMS code, picked by a radio
 * group. In password mode it shows the password and forgot-password widgets, and in code mode it
 * shows the code field and send button. Button listeners set up in bindListener check the input
 * and pass login or code requests to UserViewModel. taskScope watches phoneCodeState, so a
 * successful code send triggers a 60-second countdown on the send button. Two back presses within
 * two seconds start GuildActivity with Const.FINISH set to true.
 */
package com.velvitor.teacherclient.ui.login

import android.view.Gravity
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import com.prirelin.common.Internals
import com.prirelin.common.dip
import com.prirelin.common.onClick
import com.prirelin.net.observe
import com.velvitor.teacherclient.GuildActivity
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.databinding.ActivityLoginBinding
import com.velvitor.teacherclient.ui.common.WebPageActivity
import com.velvitor.teacherclient.viewmodel.UserViewModel
import com.prirelin.base.BaseBindActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBindActivity::class)
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>(){
    private val userVM: UserViewModel by viewModels()

    /**
     * Time in milliseconds of the last back press that showed the exit prompt. Its starting value
     * of 0 makes the first press always show the prompt, because the current time minus 0 is far
     * above 2000.
     */
    private var exitTime: Long = 0

    override fun initialize() {
    }

    override fun getBinding(): ActivityLoginBinding =
        ActivityLoginBinding.inflate(layoutInflater)

    override fun bindListener() {
        bind.rgLoginMode.setOnCheckedChangeListener { _, checkedId ->
            val showPass = when (checkedId) {
                R.id.rb_account -> {
                    true
                }
                R.id.rb_code -> {
                    false
                }
                else -> {
                    true
                }
            }

            // isInvisible keeps each widget's layout space, so the password and code rows swap in
            // place. The register button uses isGone instead, so it collapses out of the layout in
            // code mode.
            bind.editorPassword.isInvisible = !showPass
            bind.btnForgotPassword.isInvisible = !showPass
            bind.editorVerifyCode.isInvisible = showPass
            bind.btnGetCode.isInvisible = showPass
            bind.btnRegister.isGone = !showPass
        }

        // 登录
        bind.btnLogin.onClick {
            // All validation and the choice of login call happen in verifyInput.
            verifyInput()
        }

        bind.btnServiceAgreement.setOnClickListener {
            WebPageActivity.load(this, "http://agreement.example:9090/yhxy.html", "用户服务协议")
        }
        bind.btnPrivacyAgreement.setOnClickListener {
            WebPageActivity.load(this, "http://agreement.example:9090/ysxy.html", "隐私保护")
        }

        bind.btnRegister.setOnClickListener {
            Internals.internalStartActivity(this, RegisterActivity::class.java, emptyArray())
        }
        bind.btnForgotPassword.setOnClickListener {
            Internals.internalStartActivity(this, FindPasswordActivity::class.java, emptyArray())
        }

        bind.btnGetCode.onClick {
            val phone = bind.editorPhone.text.toString()
            // Only a blank check is made here. Any non-blank text, even a malformed number, goes
            // to sendPhoneCode, and the result arrives later through phoneCodeState.
            if (phone.isBlank()) {
                Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.CENTER, 0, dip(128))
                    show()
                }
            } else {
                userVM.sendPhoneCode(phone)
            }
        }
    }

    override fun statusBarLightMode(): Boolean = false

    override fun fullScreenMode(): Boolean = false

    override fun translucentMode(): Boolean = true

    /**
     * The phoneCodeState observer is registered inside a coroutine launched on the given scope. On
     * success it shows a confirmation and starts the countdown. On error it shows the error's
     * message, or a fixed fallback text when the message is null.
     */
    override suspend fun taskScope(scope: CoroutineScope) {
        scope.launch {
            userVM.phoneCodeState.observe(this@LoginActivity) {
                onSuccess {
                    Toast.makeText(this@LoginActivity, "已发送验证码", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, dip(128))
                        show()
                    }
                    countTime()
                }
                onError {
                    Toast.makeText(this@LoginActivity, it.message ?: "验证码发送失败", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, dip(128))
                        show()
                    }
                }
            }
        }
    }

    /**
     * Disables the send button and shows 60, 59, and so on down to 1, once per second, for about
     * 60 seconds in total. It then re-enables the button and restores its label. The loop runs in
     * lifecycleScope, so it stops if the activity is destroyed.
     */
    fun countTime(){
        lifecycleScope.launch {
            bind.btnGetCode.isEnabled = false
            for (index in 0 until 60) {
                bind.btnGetCode.text = "${60 - index}"
                delay(1000)
            }
            bind.btnGetCode.isEnabled = true
            bind.btnGetCode.text = "发送验证码"
        }
    }

    /**
     * Checks run in a fixed order: agreement checkbox, phone, the code (only in code mode), then
     * the password (only in password mode). The first failure shows a toast and returns without
     * any login call.
     */
    private fun verifyInput() {
        val phone = bind.editorPhone.text.toString()
        val code = bind.editorVerifyCode.text.toString()
        val pass = bind.editorPassword.text.toString()

        if (!bind.cbAgree.isChecked) {
            Toast.makeText(this, "请先同意相关服务协议", Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, dip(128))
                show()
            }
            return
        }
        if (phone.isBlank()) {
            Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, dip(128))
                show()
            }
            return
        }
        if (code.isBlank() && bind.rbCode.isChecked) {
            Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, dip(128))
                show()
            }
            return
        }
        if (pass.isBlank() && bind.rbAccount.isChecked) {
            Toast.makeText(this, "请填写密码", Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, dip(128))
                show()
            }
            return
        }

        // If neither radio button is checked, no login request is made.
        if (bind.rbCode.isChecked){
            userVM.loginByCode(this, phone, code)
        } else if (bind.rbAccount.isChecked) {
            userVM.loginByPassword(this, phone, pass)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK &&
            event.action == KeyEvent.ACTION_DOWN
        ) {
            // Example: with exitTime at 10000, a press at 11500 gives a gap of 1500, which is not
            // above 2000, so GuildActivity starts. A press at 12500 gives 2500, so the prompt
            // shows again and the window restarts.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.CENTER, 0, dip(128))
                    show()
                }
                exitTime = System.currentTimeMillis()
            } else {
                Internals.internalStartActivity(
                    this,
                    GuildActivity::class.java,
                    arrayOf(Const.FINISH to true)
                )
            }
            // Both back-press branches consume the event, so the default back handling never runs
            // for a back key-down.
            return true
        }
        // Other keys, and back events that are not key-down, go to the default handling.
        return super.onKeyDown(keyCode, event)
    }

    private fun fakeLogin(){
        bind.editorPhone.setText("13000000000")
        bind.editorPassword.setText("password_placeholder")
    }
}
