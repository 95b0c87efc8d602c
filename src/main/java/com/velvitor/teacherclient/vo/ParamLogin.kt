/*
 * Holds a username with an optional password or code. alipushDeviceId, when not passed, is read
 * from the cloud push service each time an instance is constructed.
 */
package com.velvitor.teacherclient.vo

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory

data class ParamLogin(val username:String, val password:String? = null, val code: String? = null, val alipushDeviceId:String = PushServiceFactory.getCloudPushService().deviceId)
