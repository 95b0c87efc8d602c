// Stand-in for the Aliyun push SDK's CloudPushService, written for this project from the app's calls:
// register(context, CommonCallback) in App.registerPush() and deviceId in ParamLogin.
// A plain stand-in: it reaches no push server and delivers no pushes.
package com.alibaba.sdk.android.push

import android.content.Context

interface CloudPushService {
    /** The id this device registers with; empty until PushServiceFactory.init() has run. */
    val deviceId: String

    fun register(context: Context, callback: CommonCallback)
}
