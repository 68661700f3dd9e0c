/*
 * Sets up app-wide services when the process starts. onCreate plants a Timber tree, initializes
 * Firebase, stores this object in the static instance and registers a silent, low-importance
 * notification channel on Android 8.0 and later. As a Configuration.Provider, it gives WorkManager
 * a configuration built around appWorkerFactory.
 */
package com.elrero.oneui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.work.Configuration
import base.BaseApplication
import com.google.firebase.FirebaseApp
import com.elrero.videoplayer.R
import app.log.StackFrameFormatter
import timber.log.Timber
import worker.AppWorkerFactory

class OneApp : BaseApplication(), Configuration.Provider {

    companion object {
        /**
         * Assigned in onCreate, so reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: OneApp
    }

    /**
     * Must be set before WorkManager asks for its configuration, because
     * getWorkManagerConfiguration reads it without a check.
     */
    lateinit var appWorkerFactory: AppWorkerFactory

    override fun onCreate() {
        super.onCreate()
        initLogging()
        FirebaseApp.initializeApp(this)
        instance = this
        createNotificationChannel()
    }


    private fun createNotificationChannel() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // 适配安卓8.0，创建通知渠道必须创建NotificationChannel对象 Android 8.0 的特性
        // 将渠道ID、渠道名称和重要性等级传入其中
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                getString(R.string.channel_id),
                getString(R.string.channel_name), NotificationManager.IMPORTANCE_LOW
            )
            //禁止显示应用图标的角标
            notificationChannel.setShowBadge(false)
            //禁用提示音
            notificationChannel.setSound(null, null)
            // Running this on every launch with the same channel ID does not reset settings the
            // user has changed.
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }


    private fun initLogging() {
        Timber.plant(StackFrameFormatter())
    }

    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder().setWorkerFactory(appWorkerFactory).build()
    }

}
