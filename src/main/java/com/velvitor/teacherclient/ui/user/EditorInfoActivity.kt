/*
 * Lets the user edit either their name or their email; an int extra picks which one. Save trims
 * and checks the input, then asks UserViewModel to update that one field. taskScope collects
 * userVM.userUpdate through ResourceObserver and shows a toast on success or failure.
 */
package com.velvitor.teacherclient.ui.user

import android.text.InputFilter
import android.view.Gravity
import android.widget.Toast
import androidx.activity.viewModels
import com.prirelin.common.dip
import com.prirelin.common.onClick
import com.prirelin.net.ResultBuilder
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.databinding.ActivityEditorInfoBinding
import com.velvitor.teacherclient.viewmodel.UserViewModel
import com.prirelin.base.BaseBindActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 编辑姓名
const val TYPE_NAME = 1

// 编辑邮箱
const val TYPE_EMAIL = 2

/**
 * 用户信息编辑
 */
@AndroidEntryPoint(BaseBindActivity::class)
class EditorInfoActivity : Hilt_EditorInfoActivity<ActivityEditorInfoBinding>() {

    override fun getBinding(): ActivityEditorInfoBinding =
        ActivityEditorInfoBinding.inflate(layoutInflater)

    private val userVM: UserViewModel by viewModels()

    // 当前编辑类型，默认1 姓名
    private var mType = TYPE_NAME

    override fun initialize() {
        // A missing extra falls back to TYPE_NAME. Any value other than TYPE_NAME shows the email
        // labels below, but verifyInput only saves for TYPE_NAME or TYPE_EMAIL.
        mType = intent.getIntExtra(Const.EDIT_INFO_TYPE, TYPE_NAME)

        bind.textTitle.text = if (mType == TYPE_NAME) "编辑姓名" else "编辑邮箱"
        bind.holderText.text = if (mType == TYPE_NAME) "姓名" else "邮箱"
        bind.editorText.hint = if (mType == TYPE_NAME) "请输入姓名" else "请输入邮箱"

        // Only names are capped at 10 characters; email input has no length filter.
        if (mType == TYPE_NAME) bind.editorText.filters = arrayOf(InputFilter.LengthFilter(10))
    }

    override fun bindListener() {
        bind.btnBack.setOnClickListener { onBackPressed() }
        bind.btnSave.onClick { verifyInput() }
    }

    /**
     * Only onSuccess and onError are set, so LOADING results show nothing here.
     */
    override suspend fun taskScope(scope: CoroutineScope) {
        scope.launch {
            val builder = ResultBuilder<String>().apply {
                onSuccess {
                    Toast.makeText(this@EditorInfoActivity, "信息更新成功", Toast.LENGTH_SHORT).apply {
                        // The toast is centred, then shifted down by dip(128); every toast in this
                        // screen uses the same placement.
                        setGravity(Gravity.CENTER, 0, this@EditorInfoActivity.dip(128))
                    }.show()
                }
                onError {
                    Toast.makeText(this@EditorInfoActivity, it.message ?: "信息更新失败，请重试", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, this@EditorInfoActivity.dip(128))
                    }.show()
                }
            }
            // This suspends while collecting, so each result that userUpdate emits after a save
            // turns into one toast.
            userVM.userUpdate.collect(ResourceObserver(builder))
        }
    }

    /**
     * 检查输入情况
     */
    private fun verifyInput() {
        // Trimming first means input of only spaces counts as blank, and the trimmed text is what
        // gets saved.
        val input = bind.editorText.text.toString().trim()
        if (input.isBlank()) {
            Toast.makeText(
                this,
                if (mType == TYPE_NAME) "请先输入姓名" else "请先输入邮箱",
                Toast.LENGTH_SHORT
            ).apply {
                setGravity(Gravity.CENTER, 0, this@EditorInfoActivity.dip(128))
            }.show()
            return
        }
        // Each branch passes only its own field to updateUserInfo.
        if (mType == TYPE_NAME) { // 名字
            userVM.updateUserInfo(name = input)
        }
        if (mType == TYPE_EMAIL) {
            //TODO 检查邮箱的合法性
            userVM.updateUserInfo(email = input)
        }
    }

    override fun fullScreenMode(): Boolean = false

    override fun statusBarLightMode(): Boolean = true

}
