/*
 * Runs a four-step account deregistration screen, with `step` holding the current stage. Step 1
 * advances on its own, while steps 2 and 3 call UserViewModel to validate a phone code or to
 * unregister. Those calls report back through the states collected in taskScope, which advance
 * `step` on success or show a toast on error. After every increment, showStepView must run to
 * reshape the layout for the new stage.
 */
package com.velvitor.teacherclient.ui.user

import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.prirelin.common.Internals
import com.prirelin.common.dip
import com.prirelin.common.onClick
import com.prirelin.net.observe
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.databinding.ActivityUnRegisterBinding
import com.velvitor.teacherclient.ui.login.LoginActivity
import com.velvitor.teacherclient.viewmodel.UserViewModel
import com.velvitor.teacherclient.vo.UserEntity
import com.prirelin.base.BaseBindActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * describe : 注销账户
 */

@AndroidEntryPoint(BaseBindActivity::class)
class UnRegisterActivity : Hilt_UnRegisterActivity<ActivityUnRegisterBinding>() {

    override fun getBinding() = ActivityUnRegisterBinding.inflate(layoutInflater)

    private val userVM by viewModels<UserViewModel>()

    private lateinit var user: UserEntity

    /**
     * Runs from 1 to 4: the Ok button raises it only at step 1, and successful validate and
     * unregister results raise it at steps 2 and 3.
     */
    var step: Int = 1

    override fun fullScreenMode(): Boolean = false

    override fun statusBarLightMode(): Boolean = true

    override fun initialize() {
        // If getUser returns null, the method returns before `user` is set and before the account
        // label is filled.
        user = userVM.getUser() ?: return
        bind.textCurAccount.text = "当前账户：${user.getPhone()}"
    }

    override fun bindListener() {
        bind.btnBack.setOnClickListener {
            // At step 4 the request has already been submitted, so back opens LoginActivity
            // instead of returning to the previous screen.
            if (step == 4) {
                Internals.internalStartActivity(this, LoginActivity::class.java, emptyArray())
            } else {
                onBackPressed()
            }
        }

        //获取验证码
        bind.btnGetPhoneCode.onClick {
            userVM.sendPhoneCode(user.loginName)
        }

        bind.btnCancel.setOnClickListener {
            onBackPressed()
        }

        //完成注销申请
        bind.btnEnd.setOnClickListener {
            Internals.internalStartActivity(this, LoginActivity::class.java, emptyArray())
        }

        bind.btnOk.onClick {
            val code = bind.editorVerifyCode.text.toString()
            // The code field is only checked at step 2, because only validateCode uses it.
            if (step == 2 && code.isBlank()) {
                showToast("请先输入验证码")
                return@onClick
            }
            // Example: at step 1 a tap takes the else branch and moves to step 2; at step 2 a tap
            // only sends the code, and the step changes later when the validate result arrives.
            when (step) {
                2 -> userVM.validateCode(user.loginName, code)
                3 -> userVM.unregister()
                else -> {
                    step++
                    showStepView()
                }
            }

        }

    }

    /**
     * Each state is collected in its own launched coroutine, so the three collectors run side by
     * side within the given scope.
     */
    override suspend fun taskScope(scope: CoroutineScope) {
        scope.launch {
            userVM.phoneCodeState.observe {
                onSuccess {
                    showToast("已发送验证码")
                    // The 60-second countdown starts only after the server confirms the code was
                    // sent, not when the button is tapped.
                    countTime()
                }
                onError {
                    showToast(it.message ?: "验证码发送失败")
                }
            }
        }

        scope.launch {
            userVM.unregisterState.observe {
                onSuccess {
                    step++
                    showStepView()
                }
                onError {
                    showToast(it.message ?: "注销账户失败")
                }
            }
        }

        scope.launch {
            userVM.validate.observe {
                onSuccess {
                    step++
                    showStepView()
                }
                onError {
                    showToast(it.message ?: "验证码验证失败")
                }
            }
        }
    }

    // Short toast shown centered, 128dp below the middle
    private fun showToast(message: CharSequence) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, dip(128))
            show()
        }
    }

    /**
     * Disables the send-code button and counts its label down once per second, 60 to 1, then
     * restores it. Running in lifecycleScope stops the loop when the activity is destroyed.
     */
    fun countTime() {
        lifecycleScope.launch {
            bind.btnGetPhoneCode.isEnabled = false
            for (i in 0 until 60) {
                bind.btnGetPhoneCode.text = "${60 - i}"
                delay(1000)
            }
            bind.btnGetPhoneCode.isEnabled = true
            bind.btnGetPhoneCode.text = "发送验证码"
        }
    }

    /**
     * Step 1 matches no branch, so it keeps the layout as inflated.
     */
    fun showStepView() {
        when (step) {
            2 -> {
                bind.normalText.text = "验证账号信息"
                bind.subText.visibility = View.GONE
                bind.textCurAccount.visibility = View.VISIBLE
                bind.unregisterBottomGroup.visibility = View.VISIBLE
                bind.btnOk.text = "下一步"
            }

            3 -> {
                // Step 3 reuses subText for the warning and hides the account and code-entry
                // views.
                bind.subText.text =
                    "账号注销后，用户数据将全部清空且不可恢复\n请确认是否提交注销申请？"
                bind.icText.visibility = View.VISIBLE
                bind.subText.visibility = View.VISIBLE
                bind.normalText.visibility = View.GONE
                bind.textCurAccount.visibility = View.GONE
                bind.unregisterBottomGroup.visibility = View.GONE
                bind.btnOk.text = "注销"
            }

            4 -> {
                bind.icText.text = "账号注销申请已提交"
                bind.subText.text = "7天内再次登录当前账号将默认取消注销申请"
                bind.subText.setTextColor(getColor(R.color.yellow))
                // Only btnEnd stays visible, and it leads to LoginActivity.
                bind.btnCancel.visibility = View.GONE
                bind.btnOk.visibility = View.GONE
                bind.btnEnd.visibility = View.VISIBLE
            }
        }
    }
}
