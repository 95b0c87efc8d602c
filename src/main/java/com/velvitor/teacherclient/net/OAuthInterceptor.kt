/*
 * Interceptor that puts the stored access token in the Authorization header of each request
 * passing through it. It then inspects a copy of the response body, and if the text contains
 * "code":401 it opens the login screen with TOKEN_OVERDUE set to true. The response is returned to
 * the caller in either case.
 */
package com.velvitor.teacherclient.net

import android.content.Intent
import com.velvitor.teacherclient.App
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.ui.login.LoginActivity
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

@Singleton
class OAuthInterceptor @Inject constructor(private val manager: OAuthManager, private val app: App) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
            .newBuilder()
            .addHeader("Authorization", manager.getAccessToken())
            .build()

        Timber.d("当前Token长度:${manager.getAccessToken().length}")

        val response = chain.proceed(request)

        // 读取整个响应体到缓冲区，以便在不消费原响应的情况下检查内容
        val source = response.body?.source()
        source?.request(Long.MAX_VALUE)

        val buffer = source?.buffer

        val charset = response.body?.contentType()?.charset() ?: Charsets.UTF_8

        val value = buffer?.clone()?.readString(charset)

        Timber.d("请求结果：buffer = ${buffer == null};$charset;$value")

        // Token失效时跳转到登录页
        if (value?.contains("\"code\":401") == true) {
            val intent = Intent(app, LoginActivity::class.java)
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(Const.TOKEN_OVERDUE, true)
            app.startActivity(intent)
        }

        return response
    }
}
