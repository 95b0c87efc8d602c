/*
 * Shows one cooperative task's details with its list of assignees and lets the signed-in teacher
 * mark their own entry undone or submit a receipt with text and images. initialize reads the task
 * id and requests details, and the collectors started in taskScope apply the result through
 * initCooperData. A row click stores the row in curItem, then passes through the
 * storage-permission check to finishTask, which opens the receipt dialog. The dialog shares
 * imgAdapter with the image picker and commitCallback. A successful submit or cancel dismisses
 * mDialog and reloads the details.
 */
package com.velvitor.teacherclient.ui.task

import android.Manifest
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.prirelin.common.dip
import com.prirelin.common.onClick
import com.prirelin.net.ResultBuilder
import com.prirelin.net.observe
import com.prirelin.view.FancyDialog
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.adapter.CooperAdapter
import com.velvitor.teacherclient.adapter.ImageAdapter
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.config.Permission
import com.velvitor.teacherclient.databinding.ActivityTaskCooperBinding
import com.velvitor.teacherclient.databinding.DialogTaskCallbackLayoutBinding
import com.velvitor.teacherclient.tools.CoilEngine
import com.velvitor.teacherclient.tools.getDivider
import com.velvitor.teacherclient.tools.getPickerWxStyle
import com.velvitor.teacherclient.ui.common.PreviewBannerActivity
import com.velvitor.teacherclient.viewmodel.TaskViewModel
import com.velvitor.teacherclient.viewmodel.UserViewModel
import com.velvitor.teacherclient.vo.SharePeople
import com.velvitor.teacherclient.vo.TaskCooperDetails
import com.velvitor.teacherclient.vo.TeacherImage
import com.prirelin.base.BaseBindActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

@AndroidEntryPoint(BaseBindActivity::class)
class TaskCooperActivity : Hilt_TaskCooperActivity<ActivityTaskCooperBinding>() , EasyPermissions.PermissionCallbacks{

    /**
     * Comes from the launching intent and defaults to 0 when the extra is absent; it is reused for
     * every reload after a submit or cancel.
     */
    internal var todoId = 0

    internal val taskVM by viewModels<TaskViewModel>()

    private val userVM:UserViewModel by viewModels()

    private val cooperAdapter = CooperAdapter()

    /**
     * Set on every row click and read later by finishTask, possibly after the permission prompt
     * has returned, so the dialog opens for the last row tapped.
     */
    private var curItem: SharePeople? = null
    private var haveCallback = false//是否需要提交回执
    /**
     * Kept so the taskScope collectors can close the receipt dialog once the server accepts a
     * change.
     */
    internal var mDialog:FancyDialog? = null

    internal val imgAdapter = ImageAdapter()

    override fun getBinding(): ActivityTaskCooperBinding =
        ActivityTaskCooperBinding.inflate(layoutInflater)

    override fun initialize() {
        todoId = intent.getIntExtra(Const.TASK_COOPER_ID,0)
        bind.cooperRv.addItemDecoration(getDivider(R.drawable.divider))
        bind.cooperRv.adapter = cooperAdapter
        // Falls back to 0 without a signed-in user; the adapter and the click handler compare each
        // row's acceptUser against this value.
        cooperAdapter.userId = userVM.getUser()?.id ?: 0

        // The response is delivered through taskVM.taskDetails, which is collected in taskScope
        // rather than returned here.
        taskVM.getTaskDetails(todoId)
    }

    override fun bindListener() {

        bind.btnBack.setOnClickListener { onBackPressed() }

        cooperAdapter.setOnItemChildClickListener { _, view, position ->
            val cur = cooperAdapter.getItem(position)
            this.curItem = cur
            // Clicks on other users' rows are ignored entirely.
            if (cur.acceptUser == cooperAdapter.userId) {
                when (view.id) {
                    R.id.btn_finish -> {
                        // A readState of 0 takes the cancel path; any other value submits a
                        // receipt instead.
                        if (cur.readState == 0) {//把任务设置成未完成
                            taskVM.cancelCooperTask(cur.id)
                        } else {//提交回执
                            if (haveCallback){
                                hasStoragePermission()
                            } else{
                                // With no receipt required, the task is submitted directly with
                                // empty text and whatever the image adapter currently holds.
                                commitCallback(cur.id,"")
                            }
                        }
                    }

                    R.id.btn_callback -> {//添加 或者 编辑回执
                        val cTxt = (view as TextView).text.toString()
                        // A label of "-" leaves the button inert, so no dialog opens.
                        if (cTxt!="-"){
                            hasStoragePermission()
                        }
                    }
                }
            }
        }

        imgAdapter.setOnItemClickListener { _, _, position ->
            val curItem = imgAdapter.getItem(position)
            // The "add" tile opens the gallery picker. Any other image opens the preview at that
            // image, with all the adapter's URLs.
            if (curItem.linkAddress == "add") takePhotos() else
                PreviewBannerActivity.start(this,imgAdapter.getImagePath(curItem.linkAddress),imgAdapter.getImageUrls())
        }

    }

    override suspend fun taskScope(scope: CoroutineScope) {

        // The three collectors run concurrently in the given scope, one for each server response
        // this screen reacts to.
        scope.launch {
            taskVM.taskDetails.observe(ResultBuilder<TaskCooperDetails>().apply {
                onSuccess {
                    initCooperData(it)
                }
            })
        }

        scope.launch {
            taskVM.taskCallbackState.observe(ResultBuilder<String>().apply {
                onSuccess {
                    Toast.makeText(this@TaskCooperActivity,"回执已更新",Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER,0,dip(128))
                        show()
                    }

                    mDialog?.dismiss()
                    // Reloading runs initCooperData again, which refreshes the rows, rates and the
                    // receipt flag.
                    taskVM.getTaskDetails(todoId)
                }
            })
        }

        scope.launch {
            taskVM.cancelState.observe(ResultBuilder<String>().apply {
                onSuccess {
                    Toast.makeText(this@TaskCooperActivity,"任务已设置成未完成",Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER,0,dip(128))
                        show()
                    }

                    mDialog?.dismiss()
                    taskVM.getTaskDetails(todoId)
                }
            })
        }

    }

    private fun initCooperData(data: TaskCooperDetails, diff: Boolean = false) {
        if (diff) {
            cooperAdapter.setList(data.SharePeopleList)
            return
        }
        // A replyState of 0 means a receipt is required; the flag drives both the click branching
        // and the adapter's row layout.
        val isCallback = data.replyState == 0
        haveCallback = isCallback
        cooperAdapter.haveCallback = isCallback

        bind.hintCallback.isVisible = isCallback
        bind.holderCallback.isVisible = isCallback
        bind.textCallback.isVisible = isCallback
        bind.taskTitle.text = data.title
        // A blank startTime switches to the deadline label and shows endTime alone. Otherwise it
        // shows the range, for example "startTime - endTime".
        bind.textMode.text = if (data.startTime.isBlank()) "任务截止时间：" else "任务时间："
        bind.taskContent.text = data.content
        bind.taskTime.text =
            if (data.startTime.isBlank()) data.endTime else "${data.startTime} - ${data.endTime}"
        // An expired value of 0 shows the time in yellow; any other value uses the tv_33 colour.
        bind.taskTime.setTextColor(getColor(if (data.expired == 0) R.color.yellow else R.color.tv_33))
        cooperAdapter.setList(data.SharePeopleList)
        bind.dispatcherName.text = "发布者：${data.shareUserName}"
        val r1 = "完成率：${data.finishRate}"
        val r2 = "完成率：${data.finishRate}、回执率：${data.replyRate}"
        // The receipt rate is appended only when replyRate is non-blank.
        bind.textFinishRatio.text = if (data.replyRate.isBlank()) r1 else r2
        bind.textCallback.text = data.replyRequirement
    }

    private fun showCallbackDialog(data:SharePeople) {
        val binding = DialogTaskCallbackLayoutBinding.inflate(layoutInflater)
        // Resets the shared image list before the dialog binds it, so each opening starts from
        // this row's saved attachments.
        initImagePicker(data)
        FancyDialog(binding){
            width = dip(320)
            // Touches outside cannot close the dialog; only Cancel, or a successful server
            // response through mDialog, dismisses it.
            canCancelOutside = false
            init { b, dialog ->
                mDialog = dialog
                val bind = b as DialogTaskCallbackLayoutBinding
                // Copies the requirement text already shown on the activity instead of re-reading
                // the task data.
                bind.textRequirement.text = "回执要求：${this@TaskCooperActivity.bind.textCallback.text}"
                bind.imgRv.adapter = imgAdapter
                bind.textContent.setText(data.replyContent)
                bind.btnCancel.setOnClickListener {
                    dialog.dismiss()
                }
                bind.btnCommit.onClick {
                    // The typed text is read at the moment of the tap, not when the dialog opens.
                    commitCallback(data.id,bind.textContent.text.toString())
                }
            }
        }.show(supportFragmentManager,"task")
    }

    private fun initImagePicker(data: SharePeople) {
        val addItem = imgAdapter.addItem
        // The list starts with only the add tile, and the row's existing appendix images are
        // inserted at insertIndex().
        imgAdapter.setList(arrayListOf(addItem))
        imgAdapter.addData(imgAdapter.insertIndex(),data.appendix)
    }

    /**
     * EasyPermissions calls this again once request RC_STORAGE_PERM is granted, which is why
     * onPermissionsGranted is empty. The code must match the one in hasStoragePermission.
     */
    @AfterPermissionGranted(Permission.RC_STORAGE_PERM)
    private fun finishTask() {
        val item = curItem?:return
        showCallbackDialog(item)
    }

    private fun hasStoragePermission() {
        // If the permission is already held, the dialog opens immediately. Otherwise
        // EasyPermissions reruns finishTask once the user grants it.
        if (!EasyPermissions.hasPermissions(
                this,Manifest.permission.READ_EXTERNAL_STORAGE)){
            EasyPermissions.requestPermissions(this,
                getString(R.string.request_storage_permission),Permission.RC_STORAGE_PERM,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        }else{
            finishTask()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermissions can dispatch to the callbacks below and to the
        // annotated finishTask.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A plain denial does nothing; only a permanent denial sends the user to the app settings
        // screen.
        if (EasyPermissions.somePermissionPermanentlyDenied(this,perms)){
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun statusBarLightMode()  = true

    override fun fullScreenMode() = false

    private fun takePhotos() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(getPickerWxStyle(this))
            .setImageEngine(CoilEngine.getInstance())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context)
                    .load(source)
                    .ignoreBy(100)
                    .setCompressListener(object: OnNewCompressListener{
                        override fun onStart() {

                        }

                        override fun onSuccess(source: String, compressFile: File) {
                            call.onCallback(source,compressFile.absolutePath)
                        }

                        override fun onError(source: String?, e: Throwable?) {
                            // A null result lets the selector fall back to the source file for
                            // this image.
                            call.onCallback(source, null)
                        }

                    }).launch()
            })
            .setMaxSelectNum(10 - imgAdapter.data.size)
            .forResult(object:OnResultCallbackListener<LocalMedia>{
                override fun onResult(result: ArrayList<LocalMedia>) {
                    imgAdapter.addData(imgAdapter.insertIndex(),result.map {
                        // Picked images are stored by compressPath (their own path when compressing
                        // failed), which commitCallback later opens as a File.
                        TeacherImage("",it.compressPath ?: it.realPath,-2)
                    })
                }

                override fun onCancel() {

                }

            })
    }

    internal fun commitCallback(id: Int, content: String) {
        val parts = hashMapOf<String, RequestBody>()
        imgAdapter.data.forEach { item ->
            val linkAddress = item.linkAddress
            // Entries whose path contains "xmy/image" are already on the server, and "add" is the
            // placeholder tile; only local picks are uploaded.
            if (!linkAddress.contains("xmy/image") && linkAddress!="add"){
                File(linkAddress).apply {
                    // The key ends the part name and appends a filename attribute, so each part
                    // carries the file's name. Two files with the same name map to one key, and
                    // only the last is kept.
                    parts["files\"; filename=\"$name"] = asRequestBody("multipart/form-data".toMediaType())
                }
            }
        }
        // IDs of removed server images go with the submit, so edits and new uploads travel in one
        // request.
        val delIds = imgAdapter.getDelIds()
        taskVM.commitTeacherCallback(id,content,delIds,parts)
    }

}
