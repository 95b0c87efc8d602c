/*
 * An account-security screen that shows the current user's phone number and opens either the
 * password-reset screen or the unregister screen. The account text is filled once, during
 * initialize.
 */
package com.velvitor.teacherclient.ui.user

import androidx.activity.viewModels
import com.prirelin.common.Internals
import com.velvitor.teacherclient.databinding.ActivitySafeBinding
import com.velvitor.teacherclient.viewmodel.UserViewModel
import com.prirelin.base.BaseBindActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBindActivity::class)
class SafeActivity : Hilt_SafeActivity<ActivitySafeBinding>(){

    private val userVM:UserViewModel by viewModels()

    override fun initialize() {
        setAccount()
    }

    override fun getBinding(): ActivitySafeBinding = ActivitySafeBinding.inflate(layoutInflater)

    override fun bindListener() {
        this.bind.btnBack.setOnClickListener { onBackPressed() }
        // The empty array means the started screen receives no extra arguments.
        this.bind.btnResetPassword.setOnClickListener { Internals.internalStartActivity(this, RestPasswordActivity::class.java, emptyArray()) }
        this.bind.btnUnregister.setOnClickListener { Internals.internalStartActivity(this, UnRegisterActivity::class.java, emptyArray()) }
    }

    /**
     * When getUser returns null, textAccount keeps whatever text the layout gives it.
     */
    private fun setAccount() {
        val user = userVM.getUser()
        if(null != user)
        {
            this.bind.textAccount.text = user.getPhone()
        }
    }

    override fun fullScreenMode(): Boolean = false

    override fun statusBarLightMode(): Boolean = true
}
