/*
 * Application class that sets up app-wide services at startup: it stores itself as a static
 * instance, sets a default pull-to-refresh header and initialises the push SDK. Push registration
 * runs only if the privacy flag read from the data store is true. registerPush creates the
 * notification channel first, then registers with the cloud push service and logs the result;
 * since it is public, code outside onCreate can start registration too.
 */
package com.velvitor.teacherclient

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.prirelin.common.get
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.config.dataStore
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@HiltAndroidApp(Application::class)
class App: Hilt_App() {
    override fun onCreate() {
        super.onCreate()
        // Set first so App.instance is usable once onCreate runs; reading it earlier throws, since
        // it is lateinit.
        instance = this
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context)
        }
        PushServiceFactory.init(this)

        //全局的是否同意隐私协议
        val isPrivacy = runBlocking {
            // runBlocking holds the main thread until the flag is read; with no stored value it is
            // false and push is skipped.
            dataStore.get(Const.PRIVACY, false)
        }
        Timber.d("init 是否同意隐私协议:$isPrivacy")
        if ( isPrivacy){
            registerPush()
        }

    }

    fun registerPush(){
        initNotification()
        // The channel is created before registering, so notifications on API 26+ have a channel to
        // post to.
        PushServiceFactory.getCloudPushService().register(this, object : CommonCallback {
            override fun onSuccess(response: String) {
                Timber.d("init 推送初始化成功:$response")
            }

            override fun onFailed(errorCode: String, errorMessage: String) {
                Timber.d("init 推送初始化失败:$errorCode : $errorMessage\"")
            }
        });

    }
    private fun initNotification() {
        // Notification channels exist only from API 26; on older versions nothing is created here.
        if (Build.VERSION.SDK_INT >= 26) {
            //Android8.0以上要适配
            //注册channel
            val id = "1"
            val name: CharSequence = "云智库教师端"
            val description = "云智库教师端"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(id, name, importance)
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            mChannel.description = description
            mChannel.lightColor = Color.RED
            mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists does not add a duplicate, so repeated
            // registerPush calls are harmless here.
            manager.createNotificationChannel(mChannel)
        }
    }
    companion object {
        /**
         * The setter is private, so only App assigns this.
         */
        lateinit var instance: App
            private set
    }
}
