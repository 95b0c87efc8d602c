/*
 * Shows the user's profile and lets them change the avatar or open the editor for the name or
 * email. Each resume reloads the user, and the userData stream fills the account, name, avatar and
 * email views. The avatar button passes a storage permission check, then opens a single-image
 * picker whose choice is compressed and sent to uploadImage. A successful upload shows the new
 * avatar and saves its key through updateUserInfo, and userUpdate results appear as centered
 * toasts.
 */
package com.velvitor.teacherclient.ui.user

import android.Manifest
import android.view.Gravity
import android.widget.Toast
import androidx.activity.viewModels
import coil.load
import coil.transform.CircleCropTransformation
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.prirelin.common.Internals
import com.prirelin.common.dip
import com.prirelin.net.observe
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.config.Permission
import com.velvitor.teacherclient.databinding.ActivityInfoBinding
import com.velvitor.teacherclient.tools.CoilEngine
import com.velvitor.teacherclient.tools.getPickerWxStyle
import com.velvitor.teacherclient.viewmodel.UserViewModel
import com.velvitor.teacherclient.vo.UserEntity
import com.prirelin.base.BaseBindActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_InfoActivity on top of BaseBindActivity, and this class extends that
 * generated base so Hilt can inject it.
 */
@AndroidEntryPoint(BaseBindActivity::class)
class InfoActivity : Hilt_InfoActivity<ActivityInfoBinding>(), EasyPermissions.PermissionCallbacks {

    /**
     * Every observer in taskScope shares this view model, and viewModels() keeps the same instance
     * across configuration changes.
     */
    private val userVM: UserViewModel by viewModels()

    override fun getBinding(): ActivityInfoBinding =
        ActivityInfoBinding.inflate(layoutInflater)

    override fun initialize() {

    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means changes made in EditorInfoActivity show up when the user
        // comes back to this screen.
        userVM.getUserInfo(true)
    }

    override fun bindListener() {
        bind.btnBack.setOnClickListener { onBackPressed() }
        // The picker is never opened straight away; it opens only after the permission check.
        bind.btnSetAvatar.setOnClickListener { hasStoragePermission() }
        // TYPE_NAME opens the editor for the name; TYPE_EMAIL opens it for the email.
        bind.btnSetName.setOnClickListener {
            Internals.internalStartActivity(
                this,
                EditorInfoActivity::class.java,
                arrayOf(Const.EDIT_INFO_TYPE to TYPE_NAME)
            )
        }
        bind.btnSetEmail.setOnClickListener {
            Internals.internalStartActivity(
                this,
                EditorInfoActivity::class.java,
                arrayOf(Const.EDIT_INFO_TYPE to TYPE_EMAIL)
            )
        }
    }

    /**
     * Three separate coroutines are launched so that collecting one stream does not block the
     * other two.
     */
    override suspend fun taskScope(scope: CoroutineScope) {
        scope.launch {
            userVM.uploadState.observe {
                onSuccess { url ->
                    bind.userAvatar.load(String.format("http://avatar-bucket.example/%s", url)) {
                        // A failed load falls back to the default avatar drawable, and the circle
                        // crop makes the avatar round.
                        error(R.drawable.ic_default_avatar)
                        transformations(CircleCropTransformation())
                    }
                    // Only the uploaded key is stored as the avatar, not the full address, which
                    // matches how initUser builds the address from headImg.
                    userVM.updateUserInfo(avatar = url)
                }
            }
        }
        scope.launch {
            userVM.userUpdate.observe {
                onSuccess {
                    Toast.makeText(this@InfoActivity, "资料更新成功", Toast.LENGTH_SHORT).apply {
                        // dip(128) turns 128 dp into pixels for this display, which moves the
                        // centered toast that far down.
                        setGravity(Gravity.CENTER, 0, dip(128))
                    }.show()
                }
                onError {
                    // When the error has no message, a fixed retry text is shown instead.
                    Toast.makeText(
                        this@InfoActivity,
                        it.message ?: "信息更新失败，请重试", Toast.LENGTH_SHORT
                    ).apply {
                        setGravity(Gravity.CENTER, 0, dip(128))
                    }.show()
                }
            }
        }
        scope.launch {
            // This fires whenever a getUserInfo call started in onResume delivers data.
            userVM.userData.observe {
                onSuccess {
                    initUser(it)
                }
            }
        }
    }

    private fun initUser(item: UserEntity) {
        bind.textAccount.text = item.getPhone()
        bind.textName.text = item.name
        bind.userAvatar.load(String.format("http://avatar-bucket.example/%s", item.headImg)) {
            error(R.drawable.ic_default_avatar)
            transformations(CircleCropTransformation())
        }
        // isBlank treats empty and whitespace-only emails alike; the row then shows a grey "add"
        // prompt instead of an address.
        if (item.email.isBlank()) {
            bind.textEmail.text = "添加"
            bind.textEmail.setTextColor(getColor(R.color.grey_b2))
        } else {
            bind.textEmail.text = item.email
            bind.textEmail.setTextColor(getColor(R.color.tv_33))
        }
    }

    /**
     * EasyPermissions calls this again once request code RC_STORAGE_PERM is granted, so the code
     * must match the one passed in hasStoragePermission.
     */
    @AfterPermissionGranted(Permission.RC_STORAGE_PERM)
    private fun selPhoto() {
        // Luban compresses each chosen file before the result callback runs, and ignoreBy(100)
        // leaves files under 100 KB as they are.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(getPickerWxStyle(this))
            .setImageEngine(CoilEngine.getInstance())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}
                        override fun onSuccess(source: String, compressFile: File) {
                            // The compressed path goes back to the picker and becomes the
                            // compressPath read in onResult.
                            call.onCallback(source, compressFile.absolutePath)
                        }
                        override fun onError(source: String?, e: Throwable?) {
                            // Reporting null lets the picker finish this source with no compressed
                            // file.
                            call.onCallback(source, null)
                        }
                    }).launch()
            })
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // With at most one selection, first() is the only picked image; its compressed
                    // path is uploaded, or its own path when compressing failed.
                    userVM.uploadImage(result.first().compressPath ?: result.first().realPath)
                }
                override fun onCancel() {}
            })
    }

    private fun hasStoragePermission(){
        // If the permission is missing, it is requested with RC_STORAGE_PERM, and selPhoto runs
        // later through its annotation once granted; otherwise selPhoto runs at once.
        if(!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
            EasyPermissions.requestPermissions(this, getString(R.string.request_storage_permission), Permission.RC_STORAGE_PERM, Manifest.permission.READ_EXTERNAL_STORAGE)
        } else
            selPhoto()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and rerun the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * This is left empty because selPhoto already reruns through its annotation when the
     * permission is granted.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial opens the app settings dialog, since the system will not prompt
        // again; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * These hooks tell BaseBindActivity to keep the window out of full-screen mode and to use
     * light status-bar mode.
     */
    override fun fullScreenMode(): Boolean = false

    override fun statusBarLightMode(): Boolean = true
}
