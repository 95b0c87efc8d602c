/*
 * Downloads an APK over HTTP on a background thread into the app's external downloads folder, or
 * its cache folder when that is unavailable. Back on the main thread it opens the system installer
 * on the file through a FileProvider content URI. Any exception during the download is logged and
 * reported to the user with a toast.
 */
package com.velvitor.teacherclient.tools

import android.app.Activity
import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import com.prirelin.common.toast
import java.io.File
import javax.inject.Inject
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * 下载新版安装包并调起系统安装
 */
class UpdateTool @Inject constructor() {

    fun download(activity: Activity, url: String) {
        activity.toast("开始下载新版本")
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: activity.cacheDir
        // The name is fixed, so each download overwrites the previous file.
        val apk = File(dir, "update.apk")
        thread {
            try {
                val request = Request.Builder().url(url).build()
                // execute blocks until the response arrives, which is why this runs inside thread;
                // use closes the response even when an exception is thrown.
                OkHttpClient().newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw Exception("下载失败：${response.code}")
                    response.body!!.byteStream().use { input ->
                        apk.outputStream().use { input.copyTo(it) }
                    }
                }
                activity.runOnUiThread { install(activity, apk) }
            } catch (e: Exception) {
                Timber.e(e, "安装包下载失败")
                activity.runOnUiThread { activity.toast("下载失败，请稍后重试") }
            }
        }
    }

    private fun install(activity: Activity, apk: File) {
        // The authority has to match a FileProvider declared for the app, and the file has to lie
        // under one of its configured paths, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(activity, "com.velvitor.teacherclient.fileprovider", apk)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }
}
