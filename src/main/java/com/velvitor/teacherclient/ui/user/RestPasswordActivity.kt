/*
 * A screen for changing the password. verifyInput trims both fields, rejects a blank one with a
 * toast, and otherwise asks the view model to modify the password. taskScope collects the view
 * model's modifyState flow and sends each Resource to callbacks registered on a ResultBuilder.
 * Success shows a toast and leaves the screen, while an error toasts the throwable's message or a
 * fallback text.
 */
package com.velvitor.teacherclient.ui.user

import android.view.Gravity
import android.widget.Toast
import androidx.activity.viewModels
import com.prirelin.common.dip
import com.prirelin.net.Resource
import com.prirelin.net.ResultBuilder
import com.prirelin.net.Status
import com.velvitor.teacherclient.databinding.ActivityRestPasswordBinding
import com.velvitor.teacherclient.viewmodel.UserViewModel
import com.prirelin.base.BaseBindActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBindActivity::class)
class RestPasswordActivity : Hilt_RestPasswordActivity<ActivityRestPasswordBinding>(){

    private val userVM:UserViewModel  by viewModels()

    override fun initialize() {
    }

    override fun getBinding(): ActivityRestPasswordBinding = ActivityRestPasswordBinding.inflate(layoutInflater)

    override fun bindListener() {
        this.bind.btnBack.setOnClickListener{ onBackPressed() }
        this.bind.btnOk.setOnClickListener{ verifyInput() }
    }

    override suspend fun taskScope(scope: CoroutineScope) {
        scope.launch {
            // The callbacks are registered before collect starts, because collect suspends for as
            // long as the flow keeps emitting.
            val builder = ResultBuilder<String>()
            builder.onSuccess {
                val toast = Toast.makeText(this@RestPasswordActivity , "密码修改成功",Toast.LENGTH_SHORT)
                // Toasts are centred horizontally and pushed 128 dp below the vertical centre.
                toast.setGravity(Gravity.CENTER , 0 , dip(128))
                toast.show()
                // Closes this screen once the change succeeds, returning to the screen that
                // started it.
                onBackPressed()
            }
            builder.onError {
                val toast = Toast.makeText(this@RestPasswordActivity ,it.message?:"密码修改失败，请重试",Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER , 0 , dip(128))
                toast.show()
            }
            // Dispatch each emitted resource to the matching builder callback
            userVM.modifyState.collect(object : FlowCollector<Resource<String>> {
                override suspend fun emit(value: Resource<String>) {
                    when (value.status) {
                        Status.LOADING -> builder.loading?.invoke()
                        // A null data payload makes the !! throw, and any exception thrown inside
                        // the success callback is also caught here, so both cases end up at the
                        // error toast.
                        Status.SUCCESS -> try {
                            builder.success?.invoke(value.data!!)
                        } catch (e: Exception) {
                            builder.error?.invoke(e)
                        }
                        // A missing throwable is replaced by a Throwable whose message is
                        // non-null, so in that case the toast shows "unknown error by request"
                        // rather than the fallback text.
                        Status.ERROR -> builder.error?.invoke(value.throwable ?: Throwable("unknown error by request"))
                        else -> Unit
                    }
                }
            })
        }
    }

    private fun verifyInput(){
        // Because of the trim, an input of only spaces counts as blank, and surrounding spaces are
        // never sent.
        val old = this.bind.editorOldPassword.text.toString().trim()
        val new = this.bind.editorNewPassword.text.toString().trim()
        if(old.isBlank())
        {
            val toast = Toast.makeText(this , "请输入旧密码！",Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER , 0 , dip(128))
            toast.show()
            return
        }
        if(new.isBlank())
        {
            val toast = Toast.makeText(this , "请输入新密码！",Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER , 0 , dip(128))
            toast.show()
            return
        }
        // The new password is passed first and the old one second.
        userVM.modifyPassword(new , old)
    }

    override fun fullScreenMode(): Boolean  = false

    override fun statusBarLightMode(): Boolean = true

}
