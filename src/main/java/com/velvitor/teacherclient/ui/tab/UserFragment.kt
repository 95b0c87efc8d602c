/*
 * Shows the user's profile, fed by the activity-scoped UserViewModel. On each successful userData
 * result it fills in the name, phone, avatar and two school-related texts. The text that initUser
 * writes into textOperation is read back by the school button's click listener to pick the
 * activity to open. The mapping in initUser and the when in bindListener must therefore keep the
 * same strings.
 */
package com.velvitor.teacherclient.ui.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.prirelin.common.Internals
import com.prirelin.net.ResultBuilder
import com.prirelin.net.observe
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.databinding.FragmentUserBinding
import com.velvitor.teacherclient.ui.user.BindSchoolActivity
import com.velvitor.teacherclient.ui.user.InfoActivity
import com.velvitor.teacherclient.ui.user.SettingsActivity
import com.velvitor.teacherclient.ui.user.UnbindSchoolActivity
import com.velvitor.teacherclient.viewmodel.UserViewModel
import com.velvitor.teacherclient.vo.UserEntity
import com.prirelin.base.BaseBindFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBindFragment::class)
class UserFragment : Hilt_UserFragment<FragmentUserBinding>() {

    /**
     * Scoped to the host activity, so every fragment of that activity shares this instance and its
     * userData.
     */
    private val userVM: UserViewModel by activityViewModels()
    override fun initialize() {
    }

    /**
     * Only success results are handled, so any other result leaves the views as they were.
     */
    override suspend fun taskScope(scope: CoroutineScope) {
        scope.launch {
            ResultBuilder<UserEntity>().apply {
                onSuccess {
                    initUser(it)
                }
            } observe userVM.userData
        }
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentUserBinding {
        return FragmentUserBinding.inflate(inflater, container, false)
    }

    override fun bindListener() {
        bind.btnUserInfo.setOnClickListener {
            Internals.internalStartActivity(requireContext(), InfoActivity::class.java, arrayOf())
        }
        bind.btnUserSchool.setOnClickListener {
            // The label is the only state used for routing. A text that matches no branch, such as
            // the empty label for an unlisted bound value, makes the click do nothing.
            val btnText = bind.textOperation.text.toString()
            when (btnText) {
                "绑定", "申请中" -> Internals.internalStartActivity(requireContext(), BindSchoolActivity::class.java, arrayOf())
                "解绑" -> Internals.internalStartActivity(requireContext(), UnbindSchoolActivity::class.java, arrayOf())
            }
        }
        bind.btnUserSettings.setOnClickListener {
            Internals.internalStartActivity(requireContext(), SettingsActivity::class.java, arrayOf())
        }
    }

    /**
     * For example, bound 2 sets the label that opens BindSchoolActivity, while bound 0 sets the
     * one that opens UnbindSchoolActivity and shows schoolName.
     */
    private fun initUser(user: UserEntity) {
        bind.userName.setText(user.name)
        bind.userPhone.setText(user.getPhone())
        // The image loads asynchronously and is circle-cropped. A failed load falls back to
        // ic_default_avatar.
        Coil.imageLoader(bind.userAvatar.context)
            .enqueue(ImageRequest.Builder(bind.userAvatar.context).apply {
                data("http://images.example/${user.headImg}")
                target(bind.userAvatar)
                error(R.drawable.ic_default_avatar)
                transformations(CircleCropTransformation())
            }.build())
        // The values 1 and 3 give the same label, so both route the same way.
        bind.textOperation.setText(
            when (user.bound) {
                0 -> "解绑"
                1 -> "绑定"
                2 -> "申请中"
                3 -> "绑定"
                else -> ""
            }
        )
        // 仅当已绑定学校时显示
        bind.btnUserSchool.setText(if (user.bound == 0) user.schoolName else "暂无学校/组织")
    }
}
