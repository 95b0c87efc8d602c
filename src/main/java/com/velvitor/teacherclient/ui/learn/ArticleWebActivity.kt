/*
 * Shows one learning article in a web view, chosen by an item id from the launching intent.
 * initialize ties the web view to the lifecycle and asks LearnViewModel to load details. taskScope
 * collects the view model's learnItem flow and routes each Resource state to ResultBuilder
 * callbacks. On success, initLearnData loads the page, sets the filtered title and may attach a
 * reply fragment. On failure, a centred toast shows the error.
 */
package com.velvitor.teacherclient.ui.learn

import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import com.prirelin.common.dip
import com.prirelin.net.Resource
import com.prirelin.net.ResultBuilder
import com.prirelin.net.Status
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.databinding.ActivityArticleWebBinding
import com.velvitor.teacherclient.tools.filterHtml
import com.velvitor.teacherclient.viewmodel.LearnViewModel
import com.velvitor.teacherclient.vo.LearnEntity
import com.velvitor.teacherclient.ui.common.MyBindTitleActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint(MyBindTitleActivity::class)
class ArticleWebActivity : Hilt_ArticleWebActivity<ActivityArticleWebBinding>() {

    private val learnVM by viewModels<LearnViewModel>()

    override fun getBinding(container: ViewGroup): ActivityArticleWebBinding =
        ActivityArticleWebBinding.inflate(layoutInflater, container, true)

    override fun initialize() {
        lifecycle.addObserver(bind.web)
        // A missing extra yields -1, which is passed to getLearnDetails unchanged.
        val itemId = intent.getIntExtra(Const.LEARN_ITEM_ID, -1)
        learnVM.getLearnDetails(itemId)
    }

    override suspend fun taskScope(scope: CoroutineScope) {
        scope.launch {
            val listener = ResultBuilder<LearnEntity>()
            listener.onSuccess(::initLearnData)
            listener.onError {
                Toast.makeText(
                    this@ArticleWebActivity,
                    it.message ?: "学习详情获取失败，请稍后重试",
                    Toast.LENGTH_SHORT
                ).apply {
                    // The positive y offset moves the toast 128 dp below the screen centre.
                    setGravity(
                        Gravity.CENTER, 0, this@ArticleWebActivity.dip(128)
                    )
                }.show()
            }

            // Dispatch each resource state to the matching listener callback
            learnVM.learnItem.collect(FlowCollector<Resource<LearnEntity>> { resource ->
                when (resource.status) {
                    // No loading callback is registered here, so loading states do nothing.
                    Status.LOADING -> listener.loading?.invoke()
                    Status.SUCCESS -> try {
                        // A null payload makes !! throw, and that exception is caught and sent to
                        // the error callback, as is any thrown inside initLearnData.
                        listener.success?.invoke(resource.data!!)
                    } catch (e: Exception) {
                        listener.error?.invoke(e)
                    }
                    // If no throwable is attached, a generic one is created so the toast still has
                    // a message.
                    Status.ERROR -> listener.error?.invoke(
                        resource.throwable ?: Throwable("unknown error by request")
                    )
                    else -> {}
                }
            })
        }
    }

    private fun initLearnData(data: LearnEntity) {
        bind.web.loadUrl(
            this,
            String.format("http://content.example:9091/?id=%d", data.shareContenId)
        )
        setTitle(data.shareTitle.filterHtml())
        // The reply fragment replaces user_back_container's content only when replyState is 0.
        if (data.replyState == 0)
            supportFragmentManager.beginTransaction().replace(
                R.id.user_back_container,
                TeacherBackFragment.newInstance(data)
            ).commit()
    }
    override fun setTitle(): String = ""
}
