// Stand-in for the Aliyun push SDK's CommonCallback, written for this project from the app's calls:
// App.registerPush() passes one to CloudPushService.register(context, callback).
package com.alibaba.sdk.android.push

interface CommonCallback {
    fun onSuccess(response: String)

    fun onFailed(errorCode: String, errorMessage: String)
}
