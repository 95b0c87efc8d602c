/*
 * Lets the user bind to a school by entering a code, and switches the screen between a code-entry
 * group and a set of wait views. On start, the cached user's bound value picks which views show.
 * When the code view reports a finished entry, the code is sent to apiVM.bindSchool. taskScope
 * collects two flows. The bind result refetches user info on success, or shows a centered toast
 * and clears the code on error. The refetched user then switches to the wait views when bound is
 * 2.
 */
package com.velvitor.teacherclient.ui.user

import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.jyn.vcview.VerificationCodeView
import com.prirelin.common.dip
import com.prirelin.net.ResultBuilder
import com.prirelin.net.Status
import com.velvitor.teacherclient.databinding.ActivityBindSchoolBinding
import com.velvitor.teacherclient.viewmodel.ApiViewModel
import com.velvitor.teacherclient.viewmodel.UserViewModel
import com.velvitor.teacherclient.vo.UserEntity
import com.prirelin.base.BaseBindActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBindActivity::class)
class BindSchoolActivity : Hilt_BindSchoolActivity<ActivityBindSchoolBinding>(),
    VerificationCodeView.OnCodeFinishListener {

    private val apiVM: ApiViewModel by viewModels()
    private val userVM: UserViewModel by viewModels()

    override fun fullScreenMode(): Boolean {
        return false
    }

    override fun statusBarLightMode(): Boolean {
        return true
    }

    override fun getBinding(): ActivityBindSchoolBinding {
        return ActivityBindSchoolBinding.inflate(layoutInflater)
    }

    override fun initialize() {
        // If getUser returns null, no visibility is changed and the layout's defaults stay.
        userVM.getUser()?.let {
            // A bound value of 2 shows the wait views and school name. Any other value shows the
            // bind group instead.
            if (it.bound == 2) {
                bind.icWait.visibility = View.VISIBLE
                bind.llWait.visibility = View.VISIBLE
                bind.bindGroup.visibility = View.GONE
                bind.bindSchoolName.text = it.schoolName
            } else {
                bind.icWait.visibility = View.GONE
                bind.llWait.visibility = View.GONE
                bind.bindGroup.visibility = View.VISIBLE
            }
        }
    }

    override fun bindListener() {
        bind.btnBack.setOnClickListener {
            onBackPressed()
        }
        // The activity is its own listener, so onComplete below receives the finished code.
        bind.schoolCode.setOnCodeFinishListener(this)
    }

    override fun onTextChange(view: View, content: String) {

    }

    /**
     * Hides the keyboard first, then sends the code. The result comes back through
     * bindSchoolState, collected in taskScope.
     */
    override fun onComplete(view: View, content: String) {
        hideSoftInput(view)
        apiVM.bindSchool(content)
    }

    override suspend fun taskScope(scope: CoroutineScope) {
        // Each collector gets its own launch because collect suspends while its flow is active. A
        // second collect in the same coroutine would wait behind the first.
        scope.launch {
            val listener = ResultBuilder<String>().apply {
                onSuccess {
                    // The refreshed user arrives through userData, which the second launch
                    // collects and uses to update the views.
                    userVM.getUserInfo(true)
                }
                onError {
                    val toast = Toast.makeText(
                        this@BindSchoolActivity,
                        it.message ?: "绑定学校失败，请重试",
                        Toast.LENGTH_SHORT
                    )
                    toast.setGravity(Gravity.CENTER, 0, this@BindSchoolActivity.dip(128))
                    toast.show()
                    // Clears the entered code so a new one can be typed after a failed bind.
                    bind.schoolCode.setEmpty()
                }
            }
            apiVM.bindSchoolState.collect { resource ->
                when (resource.status) {
                    Status.LOADING -> listener.loading?.invoke()
                    // data!! throws if a SUCCESS carries null data, and the catch routes that to
                    // the error handler.
                    Status.SUCCESS -> try {
                        listener.success?.invoke(resource.data!!)
                    } catch (e: Exception) {
                        listener.error?.invoke(e)
                    }
                    // A null throwable is replaced with a generic one, so the error handler always
                    // gets a value.
                    Status.ERROR -> listener.error?.invoke(
                        resource.throwable ?: Throwable("unknown error by request")
                    )
                    else -> {}
                }
            }
        }

        scope.launch {
            // Only onSuccess is registered for the user data.
            val listener = ResultBuilder<UserEntity>().apply {
                onSuccess {
                    // Only bound == 2 changes the views here. Unlike initialize, other values
                    // leave the current layout as it is.
                    if (it.bound == 2) {
                        bind.icWait.visibility = View.VISIBLE
                        bind.llWait.visibility = View.VISIBLE
                        bind.bindGroup.visibility = View.GONE
                        bind.bindSchoolName.text = it.schoolName
                    }
                }
            }
            userVM.userData.collect { resource ->
                when (resource.status) {
                    Status.LOADING -> listener.loading?.invoke()
                    Status.SUCCESS -> try {
                        listener.success?.invoke(resource.data!!)
                    } catch (e: Exception) {
                        listener.error?.invoke(e)
                    }
                    Status.ERROR -> listener.error?.invoke(
                        resource.throwable ?: Throwable("unknown error by request")
                    )
                    else -> {}
                }
            }
        }
    }
}
