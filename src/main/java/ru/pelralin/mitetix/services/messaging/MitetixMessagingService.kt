/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * MainActivity. Dependencies are pulled from the application component when the service is
 * constructed. onMessageReceived then checks preferences and stops if notifications are turned off
 * in Hawk. Otherwise it decodes an optional JSON payload with Moshi and builds the notification
 * from the message's title and body data. A decoded payload travels to MainActivity as an intent
 * extra, with a flag marking the launch as coming from a push. On Android O and later the
 * notification channel is created before each post.
 */
package ru.pelralin.mitetix.services.messaging

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import annotations.ServiceEntryPoint
import com.orhanobut.hawk.Hawk
import com.squareup.moshi.Moshi
import javax.inject.Provider
import java.util.Random
import logging.Logger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.core.schemas.models.PushDataPayload
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.activity.MainActivity
import storage.AppPreferences

@ServiceEntryPoint
@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class MitetixMessagingService : FirebaseMessagingService() {

    val logTag by lazy { MitetixMessagingService::class.java.simpleName }

    /**
     * Both lateinit fields stay unset if MitetixApp.instance was null at construction;
     * onMessageReceived would then throw UninitializedPropertyAccessException on first use.
     */
    lateinit var settingsManager: AppPreferences

    lateinit var moshi: Moshi

    /**
     * Dependencies come from the application component. They are assigned only if
     * MitetixApp.instance exists when the service is constructed.
     */
    init {
        MitetixApp.instance?.let {
            val appComponent = it.appComponent
            // The providers are cast to the raw Provider type and their results cast back, so a
            // provider of another type fails here with ClassCastException.
            settingsManager = (appComponent.settingsManagerProvider as Provider<*>).get() as AppPreferences
            moshi = (appComponent.moshiProvider as Provider<*>).get() as Moshi
        }
    }


    override fun onMessageReceived(message: RemoteMessage) {
        Logger.log("$logTag.onMessageReceived | message:$message")
        settingsManager.checkPreferences()
        // The setting defaults to true, so notifications show when the key was never stored; only
        // an explicit false suppresses them.
        if (!Hawk.get("is_show_notification_enable", true)) {
            return
        }
        var pushDataPayload: PushDataPayload? = null

        val data = message.data

        // A missing payload key becomes an empty string, which skips decoding and leaves
        // pushDataPayload null.
        val payload: String = data["payload"] ?: ""

        if (!payload.isNullOrEmpty()) {
            try {
                pushDataPayload = moshi.adapter<PushDataPayload>(
                    PushDataPayload::class.java,
                    emptySet(),
                    null
                ).fromJson(payload)
            } catch (e: Exception) {
                // Malformed JSON is logged and swallowed; the notification is still shown, with a
                // null payload in the intent.
                Logger.logError("$logTag.getPushDataPayload", e)
            }
        }

        // Each falls back only when its key is absent: the title becomes the app name and the body
        // a fixed default text.
        val title = data["title"] ?: getString(R.string.app_name)
        val body = data["body"] ?: "Новое уведомление"

        val intent = Intent(this, MainActivity::class.java)
                .putExtra("push_data", pushDataPayload)
                .putExtra("mitetix_push_notification", true)
        // One random id serves as both the notification id and the PendingIntent request code, so
        // each message gets its own notification and intent; a repeated value would replace the
        // earlier notification.
        val notificationId = Random().nextInt()

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val pendingIntent = PendingIntent.getActivity(
                this,
                notificationId,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_ONE_SHOT
                }
        )


        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The body is parsed as HTML in compact mode, so markup in the data formats the text
        // instead of appearing literally.
        val htmlBody = HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_COMPACT)

        val style = NotificationCompat.BigTextStyle()
            .bigText(htmlBody)
            .setBigContentTitle(title)

        // This channel id must match the one created below; on Android O and later a notification
        // posted to a channel that does not exist is not shown.
        val notificationBuilder = NotificationCompat.Builder(this, "ru.pelralin.mitetix.individual_channel_01")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher))
                .setContentTitle(title)
                .setContentText(htmlBody)
                .setStyle(style)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        // For android Oreo and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.app_name)
            val channelDescription = getString(R.string.app_name)
            // Creating a channel that already exists does not fail; the system keeps the settings
            // it already holds, so IMPORTANCE_HIGH takes effect only when the channel is first
            // created.
            val notificationChannel = NotificationChannel("ru.pelralin.mitetix.individual_channel_01", channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = channelDescription
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.setShowBadge(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Posted only after the channel exists, so the notification can appear on Android O and
        // later.
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    companion object {
        const val ZERO = 0
    }
}
