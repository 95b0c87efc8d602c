/*
 * Password-reset screen: the user enters a phone number, requests a verification code, then
 * submits that code with a new password. Button taps call `userVM.sendPhoneCode` or
 * `userVM.resetPassword`. Results come back through two view-model flows, which `taskScope`
 * collects and the `observe` extension routes to success or error callbacks. A successful code
 * send starts a 60-second countdown on the send button. A successful reset shows a toast and
 * leaves the screen.
 */
package com.velvitor.teacherclient.ui.login

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.prirelin.common.dip
import com.prirelin.common.onClick
import com.prirelin.net.Resource
import com.prirelin.net.ResultBuilder
import com.prirelin.net.Status
import com.velvitor.teacherclient.databinding.ActivityFindPasswordBinding
import com.velvitor.teacherclient.viewmodel.UserViewModel
import com.velvitor.teacherclient.vo.ParamSetPassword
import com.prirelin.base.BaseBindActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBindActivity::class)
class FindPasswordActivity : Hilt_FindPasswordActivity<ActivityFindPasswordBinding>() {

    /**
     * Shared view model: it receives the send and reset requests, and its `phoneCodeState` and
     * `resetState` flows are collected in `taskScope`.
     */
    private val userVM: UserViewModel by viewModels()


    override fun getBinding() = ActivityFindPasswordBinding.inflate(layoutInflater)

    override fun statusBarLightMode(): Boolean = true

    override fun fullScreenMode(): Boolean = false

    override fun initialize() {

    }

    override fun bindListener() {
        bind.btnBack.setOnClickListener {
            onBackPressed()
        }
        // Only a blank check happens here; the button is disabled and re-enabled only by
        // `countTime` after a successful send.
        bind.btnGetCode.onClick {
            val phone = bind.editorPhone.text.toString()
            if (phone.isBlank()) {
                toast("请填写手机号")
            } else {
                userVM.sendPhoneCode(phone)
            }
        }
        bind.btnCommit.setOnClickListener {
            verifyInput()
        }
    }

    /**
     * `observe` suspends for as long as its flow keeps emitting, so each flow gets its own
     * `launch`; collecting both in one coroutine would leave the second unobserved until the first
     * flow completed.
     */
    override suspend fun taskScope(scope: CoroutineScope) {
        scope.launch {
            // observe
            userVM.phoneCodeState.observe(ResultBuilder<String>().apply {
                onSuccess {
                    toast("已发送验证码")
                    countTime()
                }
                onError {
                    toast(it.message ?: "验证码发送失败")
                }
            })
        }
        scope.launch {
            userVM.resetState.observe(ResultBuilder<String>().apply {
                onSuccess {
                    toast("密码已重置")
                    onBackPressed()
                }
                onError {
                    toast(it.message ?: "重置密码失败")
                }
            })
        }

    }

    /**
     * Collects resource states and dispatches them to the matching listener callbacks.
     */
    private suspend fun <T> Flow<Resource<T>>.observe(listener: ResultBuilder<T>) {
        collect(object : FlowCollector<Resource<T>> {
            override suspend fun emit(value: Resource<T>) {
                when (value.status) {
                    Status.LOADING -> listener.loading?.invoke()
                    // If `data` is null, `!!` throws, and the exception goes to the error
                    // callback. An exception thrown inside the success callback itself goes there
                    // too.
                    Status.SUCCESS -> try {
                        listener.success?.invoke(value.data!!)
                    } catch (e: Exception) {
                        listener.error?.invoke(e)
                    }
                    // An error with no throwable still reaches the error callback, with a generic
                    // `Throwable` in its place.
                    Status.ERROR -> listener.error?.invoke(
                        value.throwable ?: Throwable("unknown error by request")
                    )
                    else -> Unit
                }
            }
        })
    }

    /**
     * Shows a short toast centred on screen.
     */
    private fun Context.toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
            // Centred on screen, then shifted by 128 dp on the y axis.
            setGravity(Gravity.CENTER, 0, dip(128))
            show()
        }
    }

    /**
     * 倒计时
     */
    fun countTime() {
        // Runs in `lifecycleScope`, so the countdown is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            bind.btnGetCode.isEnabled = false
            var time = 60
            // `repeat` reads `time` once, so it runs 60 times. Post-decrement shows 60 on the
            // first pass and 1 on the last, about one second apart.
            repeat(time) {
                bind.btnGetCode.text = (time--).toString()
                delay(1000)
            }
            bind.btnGetCode.isEnabled = true
            bind.btnGetCode.text = "发送验证码"
        }
    }


    /**
     * 验证输入是否有误
     */
    private fun verifyInput() {
        val phone = bind.editorPhone.text.toString()
        val code = bind.editorVerifyCode.text.toString()
        val pass = bind.editorNewPassword.text.toString()
        // Fields are checked in order: phone, then code, then password. Only the first blank field
        // is reported.
        if (phone.isBlank()) {
            toast("请填写手机号")
            return
        }
        if (code.isBlank()) {
            toast("请填写验证码")
            return
        }
        if (pass.isBlank()) {
            toast("请填写密码")
            return
        }
        // Reached only when all three fields are non-blank; the outcome arrives through
        // `resetState`.
        userVM.resetPassword(ParamSetPassword(pass, code, phone))
    }

}
