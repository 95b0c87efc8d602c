/*
 * Shows a teacher's reply form for one learn item and lets the teacher edit its text and images
 * and submit it. `initialize` reads the item from the arguments and asks `LearnViewModel` for the
 * existing reply. `taskScope` listens to two view-model flows: `teacherBack` fills the form, and
 * `callbackState` reports the submit result and reloads the reply after a success. Picked images
 * are compressed and inserted into `ImageAdapter` as local paths, and `commitCallback` later
 * uploads only those local paths. Create the fragment through `newInstance`, because `initialize`
 * expects the item in the arguments.
 */
package com.velvitor.teacherclient.ui.learn

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import coil.load
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.prirelin.common.dip
import com.prirelin.net.ResultBuilder
import com.prirelin.net.Status
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.adapter.ImageAdapter
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.databinding.FragmentTeacherBackBinding
import com.velvitor.teacherclient.tools.CoilEngine
import com.velvitor.teacherclient.tools.getPickerWxStyle
import com.velvitor.teacherclient.ui.common.PreviewBannerActivity
import com.velvitor.teacherclient.viewmodel.LearnViewModel
import com.velvitor.teacherclient.vo.LearnEntity
import com.velvitor.teacherclient.vo.TeacherCallback
import com.velvitor.teacherclient.vo.TeacherImage
import com.prirelin.base.BaseBindFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import pub.devrel.easypermissions.EasyPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * 老师回执界面 *
 */
@AndroidEntryPoint(BaseBindFragment::class)
class TeacherBackFragment : Hilt_TeacherBackFragment<FragmentTeacherBackBinding>() {


    /**
     * Whether `backGroup` is shown; only `expandView` flips it, and it starts collapsed.
     */
    private var expand = false

    /**
     * Reading this before `initialize` runs throws, since it is only assigned there.
     */
    lateinit var learnItem: LearnEntity

    /**
     * Scoped to the activity, so other fragments in the same activity share this state.
     */
    private val learnVM by activityViewModels<LearnViewModel>()

    //相册权限
    private lateinit var albumPermission: ActivityResultLauncher<String>

    //图片
    private val imgAdapter = ImageAdapter()

    override fun getBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentTeacherBackBinding {
        // Passing false leaves attaching the view to the fragment machinery.
        return FragmentTeacherBackBinding.inflate(inflater, container, false)
    }

    override fun initialize() {

        // The `!!` throws if the fragment was built without `newInstance`, because then no item
        // sits under this key.
        learnItem = requireArguments().getParcelable(Const.LEARN_ITEM_ID)!!
        //相册权限
        albumPermission = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            // `it` is the granted flag; on a grant the picker opens right away, so the user does
            // not tap again.
            if (it) {
                takePhotos()
            } else {
                context?.let { ctx ->
                    Toast.makeText(ctx, "您拒绝了权限，无法查看相册", Toast.LENGTH_SHORT).apply {
                        // The toast is centred, then pushed 128 dip below the middle.
                        setGravity(Gravity.CENTER, 0, ctx.dip(128))
                        show()
                    }
                }
            }
        }
        // `%s` is replaced by the item's reply requirement.
        bind.textRequirement.text = "回执要求：%s".format(learnItem.replyRequirement)
        bind.imgRv.adapter = imgAdapter
        // The answer arrives later through `teacherBack`, which `taskScope` collects; that
        // collector, not this call, fills the images.
        learnVM.getTeacherCallback(learnItem.id)
    }

    /**
     * 绑定事件
     */
    override fun bindListener() {
        bind.btnExpand.setOnClickListener {
            expandView()
        }

        // A tap on the root can only expand the form; collapsing happens only through `btnExpand`.
        bind.rootView.setOnClickListener {
            if (!expand)
                expandView()
        }

        //提交回执
        bind.btnCommit.setOnClickListener {
            commitCallback()
        }

        //老师上传图片选项
        imgAdapter.setOnItemClickListener { _, _, position ->
            val curr = imgAdapter.getItem(position)
            // The item whose address is "add" is the placeholder tile and opens the picker. Any
            // other tile opens a preview of all image URLs, starting at this one.
            if (curr.linkAddress == "add") {
                if (hasStoragePermission())
                    takePhotos()
                else
                    albumPermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else
                PreviewBannerActivity.start(
                    requireContext(), imgAdapter.getImagePath(curr.linkAddress), imgAdapter.getImageUrls()
                )
        }

    }


    /**
     * Each `collect` suspends for as long as its flow runs, so each flow gets its own `launch`;
     * one sequential block would never reach the second flow.
     */
    override suspend fun taskScope(scope: CoroutineScope) {
        scope.launch {
            val result = ResultBuilder<TeacherCallback>().apply {
                onSuccess { data ->
                    initImagePicker(data) //回显图片
                }
                onError {
                    //没有回执设置空图片
                    initImagePicker()
                }
            }
            learnVM.teacherBack.collect { resource ->
                when (resource.status) {
                    Status.LOADING -> result.loading?.invoke()
                    Status.SUCCESS -> try {
                        // If data is null, the `!!` throws and the catch routes the failure to the
                        // error handler.
                        result.success?.invoke(resource.data!!)
                    } catch (e: Exception) {
                        result.error?.invoke(e)
                    }
                    // A missing throwable is replaced so the error handler always receives one.
                    Status.ERROR -> result.error?.invoke(
                        resource.throwable ?: Throwable("unknown error by request")
                    )
                    else -> {}
                }
            }
        }

        scope.launch {
            val result = ResultBuilder<String>().apply {
                onSuccess {
                    context?.let { ctx ->
                        Toast.makeText(ctx, "回执添加成功！", Toast.LENGTH_SHORT).apply {
                            setGravity(Gravity.CENTER, 0, ctx.dip(128))
                            show()
                        }
                    }
                    // Reloading replaces the local paths with the reply as the server now holds
                    // it.
                    learnVM.getTeacherCallback(learnItem.id)
                }
                onError {
                    context?.let { ctx ->
                        Toast.makeText(ctx, it.message ?: "回执添加失败", Toast.LENGTH_SHORT).apply {
                            setGravity(Gravity.CENTER, 0, ctx.dip(128))
                            show()
                        }
                    }
                }
            }
            learnVM.callbackState.collect { resource ->
                when (resource.status) {
                    Status.LOADING -> result.loading?.invoke()
                    Status.SUCCESS -> try {
                        result.success?.invoke(resource.data!!)
                    } catch (e: Exception) {
                        result.error?.invoke(e)
                    }
                    Status.ERROR -> result.error?.invoke(
                        resource.throwable ?: Throwable("unknown error by request")
                    )
                    else -> {}
                }
            }
        }
    }

    /**
     * 初始化图片
     */
    fun initImagePicker(data: TeacherCallback? = null) {
        //图片适配器
        val mImages = ArrayList<TeacherImage>()
        // The list is rebuilt around the placeholder alone, so earlier picks that were not
        // submitted are dropped.
        mImages.add(imgAdapter.addItem)
        imgAdapter.setList(mImages)
        data?.let {
            bind.textContent.setText(it.replyContent)
            // Saved images are inserted at the position `insertIndex` returns, keeping them in
            // line with the placeholder.
            imgAdapter.addData(imgAdapter.insertIndex(), it.replyImages)
        }
    }

    /**
     * 提交回执
     */
    private fun commitCallback() {
        // Each key carries the file name inside the part name. For /x/a.jpg the key is `files";
        // filename="a.jpg`, so a header written as name="key" also declares the file name.
        val map = HashMap<String, RequestBody>()
        imgAdapter.data.map {
            it.linkAddress
        }.filter { !it.contains("xmy/image") }.filter {
            it != "add" //添加项需要移除
        }.forEach {
            val file = File(it)
            map[("files\"; filename=\"" + file.name)] = file.asRequestBody("multipart/form-data".toMediaType())
        }
        // Removed saved images travel as ids from `getDelIds`; new images travel as file parts.
        learnVM.commitTeacherCallback(
            learnItem.id,
            bind.textContent.text.toString(), //内容
            imgAdapter.getDelIds(), //删除的旧图片
            map //添加的新图片
        )
    }


    /**
     * 展开和收起
     */
    private fun expandView() {
        expand = !expand
        bind.backGroup.visibility = if (expand) View.VISIBLE else View.GONE
        val icon = if (expand) R.drawable.ic_circle_arrow_up
        else R.drawable.ic_circle_arrow_down
        // Coil loads the drawable resource for the new state into the button.
        bind.btnExpand.load(icon)

    }

    /**
     * 选择图片
     */
    private fun takePhotos() {
        // Opens the image-only gallery and compresses each pick before it is returned.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(getPickerWxStyle(requireContext()))
            .setImageEngine(CoilEngine.getInstance())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}
                        override fun onSuccess(source: String, compressFile: File) {
                            // Hands the picker the compressed file's path for this source.
                            call.onCallback(source, compressFile.absolutePath)
                        }

                        override fun onError(source: String?, e: Throwable?) {
                            // On failure a null result path is passed back for this source.
                            call.onCallback(source, null)
                        }
                    }).launch()
            })
            .setMaxSelectNum(10 - imgAdapter.data.size)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    imgAdapter.addData(imgAdapter.insertIndex(),
                        result.map {
                            // The compressed path is used when there is one, otherwise the real
                            // path. Either is a local path, so `commitCallback` will upload it.
                            TeacherImage("", it.compressPath ?: it.realPath, -2)
                        })
                }

                override fun onCancel() {
                }

            })
    }


    /**
     * Only read access to external storage is checked, the same permission the launcher requests.
     */
    private fun hasStoragePermission() =
        EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)


    companion object {

        // Puts the item under the key that `initialize` reads back.
        @JvmStatic
        fun newInstance(item: LearnEntity) =
            TeacherBackFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(Const.LEARN_ITEM_ID, item)
                }
            }
    }
}
