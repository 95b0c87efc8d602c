/*
 * Runs a registration screen that collects a username, phone number, verification code and
 * password, and checks them locally before handing them to UserViewModel.register. The code button
 * asks the view model to send a code. A coroutine started in taskScope collects phoneCodeState and
 * routes each state to a ResultBuilder. A successful send shows a toast and starts a 60-second
 * countdown that keeps the button disabled. Two buttons open agreement pages in WebPageActivity.
 */
package com.velvitor.teacherclient.ui.login

import android.view.Gravity
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.prirelin.common.dip
import com.prirelin.common.onClick
import com.prirelin.net.Resource
import com.prirelin.net.ResultBuilder
import com.prirelin.net.Status
import com.velvitor.teacherclient.databinding.ActivityRegisterBinding
import com.velvitor.teacherclient.ui.common.WebPageActivity
import com.velvitor.teacherclient.viewmodel.UserViewModel
import com.prirelin.base.BaseBindActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBindActivity::class)
class RegisterActivity : Hilt_RegisterActivity<ActivityRegisterBinding>() {

    /**
     * Obtained through the viewModels delegate, so the view model is scoped to this activity and
     * outlives configuration changes.
     */
    private val userVM by viewModels<UserViewModel>()

    override fun fullScreenMode(): Boolean = false

    override fun statusBarLightMode(): Boolean = true

    override fun getBinding(): ActivityRegisterBinding = ActivityRegisterBinding.inflate(layoutInflater)

    override fun initialize() {
    }

    override fun bindListener() {
        bind.btnBack.setOnClickListener { onBackPressed() }

        bind.btnServiceAgreement.setOnClickListener {
            WebPageActivity.load(this, "http://agreement.example:9090/yhxy.html", "用户服务协议")
        }

        bind.btnPrivacyAgreement.setOnClickListener {
            WebPageActivity.load(this, "http://agreement.example:9090/ysxy.html", "隐私保护")
        }

        bind.btnRegister.onClick { verifyInput() }

        bind.btnGetPhoneCode.onClick {
            val phone = bind.editorPhone.text.toString()
            // isBlank also rejects whitespace-only input, so no code request is made for it.
            if (phone.isBlank()) {
                Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).apply {
                    // Every toast on this screen is centred and shifted vertically by dip(128), so
                    // they all appear in the same place.
                    setGravity(
                        Gravity.CENTER,
                        0,
                        dip(128)
                    )
                    show()
                }
            } else {
                userVM.sendPhoneCode(phone)
            }
        }
    }

    override suspend fun taskScope(scope: CoroutineScope) {
        // The collection runs in its own launched coroutine because collect suspends for as long
        // as the flow stays active.
        scope.launch {
                // Built once and reused for every emission of phoneCodeState.
                val builder = ResultBuilder<String>().apply {
                    onSuccess {
                        Toast.makeText(
                            this@RegisterActivity,
                            "已发送验证码",
                            Toast.LENGTH_SHORT
                        ).apply {
                            setGravity(
                                Gravity.CENTER,
                                0,
                                dip(128)
                            )
                            show()
                        }
                        // The countdown begins only after a confirmed send, not when the button is
                        // tapped.
                        countTime()
                    }

                    onError {
                        Toast.makeText(
                            this@RegisterActivity,
                            it.message ?: "验证码发送失败",
                            Toast.LENGTH_SHORT
                        ).apply {
                            setGravity(
                                Gravity.CENTER,
                                0,
                                dip(128)
                            )
                            show()
                        }
                    }
                }
                // Dispatches each resource state to the matching builder callback
                userVM.phoneCodeState.collect(object : FlowCollector<Resource<String>> {
                    override suspend fun emit(value: Resource<String>) {
                        when (value.status) {
                            // No loading callback is registered on this builder, so the safe call
                            // is what handles this state.
                            Status.LOADING -> builder.loading?.invoke()
                            // A SUCCESS with null data throws at the non-null assertion and is
                            // reported through the error callback. The catch also routes
                            // exceptions thrown inside the success callback there.
                            Status.SUCCESS -> try {
                                builder.success?.invoke(value.data!!)
                            } catch (e: Exception) {
                                builder.error?.invoke(e)
                            }
                            // A missing throwable is replaced with a generic one, so the error
                            // callback always receives a non-null value.
                            Status.ERROR -> builder.error?.invoke(
                                value.throwable ?: Throwable("unknown error by request")
                            )
                            else -> {}
                        }
                    }
                })
            }
    }

    fun countTime() {
        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        // A cancelled countdown never reaches the re-enable lines.
        lifecycleScope.launch {
            bind.btnGetPhoneCode.isEnabled = false
            // Shows 60 when i is 0 and 1 when i is 59, waiting one second per step. The button is
            // re-enabled after about 60 seconds.
            for (i in 0 until 60) {
                bind.btnGetPhoneCode.text = (60 - i).toString()
                delay(1000)
            }
            bind.btnGetPhoneCode.isEnabled = true
            bind.btnGetPhoneCode.text = "发送验证码"
        }
    }

    /**
     * Checks run in a fixed order: agreement checkbox, username, phone, code, then password. The
     * first failure shows its toast and returns, so only one message appears per tap.
     */
    private fun verifyInput() {
        val username = bind.editorUser.text.toString()
        val phone = bind.editorPhone.text.toString()
        val code = bind.editorVerifyCode.text.toString()
        val password = bind.editorPassword.text.toString()

        if (!bind.cbAgree.isChecked) {
            Toast.makeText(this, "请先同意相关服务协议", Toast.LENGTH_SHORT).apply {
                setGravity(
                    Gravity.CENTER,
                    0,
                    dip(128)
                )
                show()
            }
            return
        }
        if (username.isBlank()) {
            Toast.makeText(this, "请填写用户名", Toast.LENGTH_SHORT).apply {
                setGravity(
                    Gravity.CENTER,
                    0,
                    dip(128)
                )
                show()
            }
            return
        }
        if (phone.isBlank()) {
            Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).apply {
                setGravity(
                    Gravity.CENTER,
                    0,
                    dip(128)
                )
                show()
            }
            return
        }
        if (code.isBlank()) {
            Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).apply {
                setGravity(
                    Gravity.CENTER,
                    0,
                    dip(128)
                )
                show()
            }
            return
        }
        if (password.isBlank()) {
            Toast.makeText(this, "请填写密码", Toast.LENGTH_SHORT).apply {
                setGravity(
                    Gravity.CENTER,
                    0,
                    dip(128)
                )
                show()
            }
            return
        }

        // Reached only when the checkbox is ticked and all four fields are non-blank. The activity
        // itself is passed as the first argument.
        userVM.register(this, username, phone, code, password)
    }
}
