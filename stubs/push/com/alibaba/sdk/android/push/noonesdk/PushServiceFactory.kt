// Stand-in for the Aliyun push SDK's PushServiceFactory, written for this project from the app's calls:
// init(context) in App.onCreate() and getCloudPushService() in App and ParamLogin.
// A plain stand-in for the push service: init() gives this process a random device id, and register()
// reports success with it, or fails through onFailed when init() has not run.
package com.alibaba.sdk.android.push.noonesdk

import android.content.Context
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import java.util.UUID

object PushServiceFactory {
    @Volatile
    private var id = ""

    private val service = object : CloudPushService {
        override val deviceId: String
            get() = id

        override fun register(context: Context, callback: CommonCallback) {
            val current = id
            if (current.isEmpty()) {
                callback.onFailed("NOT_INITIALIZED", "PushServiceFactory.init() was not called")
            } else {
                callback.onSuccess(current)
            }
        }
    }

    @Synchronized
    fun init(context: Context) {
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "")
        }
    }

    fun getCloudPushService(): CloudPushService = service
}
