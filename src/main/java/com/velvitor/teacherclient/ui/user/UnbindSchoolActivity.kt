/*
 * Unbinds the signed-in user from their school once an SMS code has been verified. initialize
 * reads the stored user through UserViewModel, and the click listeners use that user's loginName
 * to request a code or to submit the unbind. taskScope starts two collectors, one for each
 * view-model flow, and each routes its LOADING/SUCCESS/ERROR states into a ResultBuilder. A sent
 * code starts a 60-second countdown on the code button. A successful unbind replaces the form with
 * a success message. user is lateinit, so it must be assigned in initialize before a click or
 * callback reads it.
 */
package com.velvitor.teacherclient.ui.user

import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.prirelin.common.dip
import com.prirelin.common.onClick
import com.prirelin.net.ResultBuilder
import com.prirelin.net.Status
import com.velvitor.teacherclient.databinding.ActivityUnbindSchoolBinding
import com.velvitor.teacherclient.viewmodel.UserViewModel
import com.velvitor.teacherclient.vo.UserEntity
import com.prirelin.base.BaseBindActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**解绑学校*/
@AndroidEntryPoint(BaseBindActivity::class)
class UnbindSchoolActivity : Hilt_UnbindSchoolActivity<ActivityUnbindSchoolBinding>() {
    private val userVM by viewModels<UserViewModel>()
    override fun fullScreenMode(): Boolean = false
    override fun statusBarLightMode(): Boolean = true

    override fun getBinding(): ActivityUnbindSchoolBinding {
        return ActivityUnbindSchoolBinding.inflate(layoutInflater)
    }

    private lateinit var user: UserEntity

    override fun initialize() {
        // The !! throws if no user is stored, because the screen cannot work without loginName and
        // schoolName.
        user = userVM.getUser()!!

        bind.textCurAccount.text = "当前账户：%s".format(user.getPhone())
    }

    override fun bindListener() {
        bind.btnBack.setOnClickListener { onBackPressed() }
        bind.btnCancel.setOnClickListener { onBackPressed() }
        bind.btnOk.setOnClickListener {
            val code = bind.editorVerifyCode.text.toString()
            // An empty or whitespace-only code is rejected with a toast and no request is sent.
            // The code itself is passed on untrimmed.
            if (code.isBlank()) {
                Toast.makeText(this, "请先输入验证码", Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.CENTER, 0, this@UnbindSchoolActivity.dip(128))
                }.show()
            } else {
                userVM.unbind(user.loginName, code)
            }
        }
        bind.btnGetPhoneCode.onClick {
            userVM.sendCode(user.loginName)
        }
    }

    override suspend fun taskScope(scope: CoroutineScope) {
        // collect suspends for as long as its flow runs, so each flow needs its own launch.
        // Otherwise the second collector might never start.
        scope.launch {
            val resultBuilder = ResultBuilder<String>()
            resultBuilder.onSuccess {
                Toast.makeText(this@UnbindSchoolActivity, "验证码已发送", Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.CENTER, 0, this@UnbindSchoolActivity.dip(128))
                }.show()
                countTime()
            }
            resultBuilder.onError {
                Toast.makeText(this@UnbindSchoolActivity, it.message ?: "验证码发送失败", Toast.LENGTH_SHORT)
                    .apply {
                        setGravity(Gravity.CENTER, 0, this@UnbindSchoolActivity.dip(128))
                    }.show()
            }
            userVM.sendCode.collect {
                when (it.status) {
                    // No onLoading handler is registered, so loading is null and this branch does
                    // nothing.
                    Status.LOADING -> resultBuilder.loading?.invoke()
                    // The try covers both a null data (the !! fails) and any exception thrown by
                    // the success callback, and it reports either one through the error toast.
                    Status.SUCCESS -> try {
                        resultBuilder.success?.invoke(it.data!!)
                    } catch (e: Exception) {
                        resultBuilder.error?.invoke(e)
                    }
                    // A missing throwable becomes a Throwable with a message, so the fallback
                    // toast text only appears when a throwable exists but has a null message.
                    Status.ERROR -> resultBuilder.error?.invoke(it.throwable ?: Throwable("unknown error by request"))
                }
            }
        }
        scope.launch {
            val resultBuilder = ResultBuilder<String>()
            resultBuilder.onSuccess {
                showUnbind()
            }
            resultBuilder.onError {
                Toast.makeText(this@UnbindSchoolActivity, it.message ?: "解绑失败", Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.CENTER, 0, this@UnbindSchoolActivity.dip(128))
                }.show()
            }
            userVM.unbindState.collect {
                when (it.status) {
                    Status.LOADING -> resultBuilder.loading?.invoke()
                    Status.SUCCESS -> try {
                        resultBuilder.success?.invoke(it.data!!)
                    } catch (e: Exception) {
                        resultBuilder.error?.invoke(e)
                    }
                    Status.ERROR -> resultBuilder.error?.invoke(it.throwable ?: Throwable("unknown error by request"))
                }
            }
        }
    }

    /**
     * It runs in lifecycleScope, so the countdown stops when the activity is destroyed. Each
     * successful send starts a new countdown, but the button is disabled while one is running.
     */
    fun countTime() {
        lifecycleScope.launch {
            bind.btnGetPhoneCode.isEnabled = false
            (0 until 60).forEach {
                // For it = 0..59 the button shows 60 down to 1, one second each. It is re-enabled
                // after about 60 s.
                bind.btnGetPhoneCode.text = "${60 - it}"
                delay(1000)
            }
            bind.btnGetPhoneCode.isEnabled = true
            bind.btnGetPhoneCode.text = "获取验证码"
        }
    }

    /**
     * Cancel and OK are hidden so the unbind cannot be submitted again, while btnBack stays
     * visible.
     */
    fun showUnbind() {
        bind.unbindSuccess.visibility = View.VISIBLE
        bind.unbindHintEnd.visibility = View.VISIBLE
        bind.unbindTitle.visibility = View.GONE
        bind.unbindHintSelf.visibility = View.GONE
        bind.unbindLine.visibility = View.GONE
        bind.textCurAccount.visibility = View.GONE
        bind.unbindBottomGroup.visibility = View.GONE
        bind.btnCancel.visibility = View.GONE
        bind.btnOk.visibility = View.GONE
        bind.unbindSuccess.text = "解绑成功"
        // schoolName comes from the user read in initialize, so it names the school as it was
        // before the unbind.
        bind.unbindHintEnd.text = "已成功解绑${user.schoolName}\n如有需要可再次提交绑定申请"
    }
}
