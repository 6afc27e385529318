/*
 * Receives Firebase push messages and turns each one into a system notification. onMessageReceived
 * blocks on handleMessage, which logs the data entries, registers the channel, takes the content
 * either from the data map (when hasPinpointNotification reports one) or from the Firebase
 * notification payload, then builds the tap intent, the category action buttons and the
 * notification. One random id is shared by the posted notification and every action intent, so a
 * broadcast from a button carries the id of the notification it came from. Posting happens only
 * when POST_NOTIFICATIONS is granted.
 */
package mobile.kraken.notifications.android.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.logging.AppLogger
import app.notification.fromDataMap
import app.notification.fromFirebaseNotification
import app.notification.hasPinpointNotification
import app.renvalix.PreferenceKey
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeeplinkType
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mobile.kraken.android.deeplink.DeeplinkActivity
import mobile.kraken.notifications.android.R
import notification.NotificationActionResources
import notification.NotificationContent
import notification.explainer.NotificationCategoryRepository

@AndroidEntryPoint(FirebaseMessagingService::class)
class NotificationService : Hilt_NotificationService() {
    @Inject
    lateinit var logger: AppLogger

    @Inject
    lateinit var actionProvider: NotificationCategoryRepository

    /**
     * Keyed by the same action key that createAction reads from each PreferenceKey; a key with no
     * entry gives a button with a null title.
     */
    @Inject
    lateinit var actionResources: Map<String, @JvmSuppressWildcards NotificationActionResources>

    /**
     * Serves as the channel id, as the default channel name, and as the channel the builder posts
     * to, so all three stay in step.
     */
    private val channelId = "General"

    /**
     * Cancelled in onDestroy; as a SupervisorJob, a failure in one child does not cancel the other
     * children.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.Default)

    private suspend fun handleMessage(message: RemoteMessage) {
        val messageBody = message.data
        messageBody.forEach { (key, value) ->
            logger.logDebug("$key - $value")
        }

        // Runs on every message; creating a channel that already exists with this id only
        // refreshes its name and description.
        createChannel()

        // Either return drops the message without showing anything: no notification payload, or a
        // payload that fromFirebaseNotification cannot convert.
        val notificationContent = if (!message.data.hasPinpointNotification()) {
            val inner = message.notification ?: return
            inner.fromFirebaseNotification() ?: return
        } else {
            message.data.fromDataMap()
        }

        // Ids fall in 0 to 9999; a new notification that draws an id already on screen replaces
        // that notification.
        val notificationUniqueId = Random.nextInt(maxNotificationId)
        val contentIntent = createContentIntent(notificationContent)
        val actions = getActions(notificationContent, notificationUniqueId, message.data)
        val notification = buildNotification(notificationContent, contentIntent, actions)
        val notificationManager = NotificationManagerCompat.from(this)

        // Without the grant nothing is posted and nothing is logged; a SecurityException raised
        // while posting is logged instead of crashing the service.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                notificationManager.notify(notificationUniqueId, notification)
            } catch (e: SecurityException) {
                logger.logError(e)
            }
        }
    }

    private fun buildNotification(
        notificationContent: NotificationContent,
        intent: PendingIntent,
        actions: List<NotificationCompat.Action>
    ): Notification {
        val builder = NotificationCompat.Builder(this, channelId)

        for (action in actions) {
            builder.addAction(action)
        }

        builder
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.app_notification_logo)
            .setContentTitle(notificationContent.title)
            .setContentText(notificationContent.body)
            .setContentIntent(intent)
            .setOngoing(false)

        return builder.build()
    }

    /**
     * Both branches use request code 0 with FLAG_IMMUTABLE. PendingIntents that differ only in
     * extras are treated as the same one, so a deeplink intent is told apart from others by its
     * data URI.
     */
    private fun createContentIntent(notificationContent: NotificationContent): PendingIntent {
        return when (notificationContent) {
            is NotificationContent.CommonContent -> {
                PendingIntent.getActivity(
                    this, 0,
                    packageManager.getLaunchIntentForPackage(packageName),
                    PendingIntent.FLAG_IMMUTABLE
                )!!
            }

            is NotificationContent.DeeplinkContent -> {
                val intent = Intent(this, DeeplinkActivity::class.java).apply {
                    // Starts DeeplinkActivity in a fresh task and clears whatever that task
                    // already held.
                    flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    data = Uri.parse(notificationContent.deeplink)
                    action = Intent.ACTION_VIEW
                    putExtra("deeplinkSource", DeeplinkType.Notification.typeName)
                }

                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )!!
            }
        }
    }

    private fun createChannel(name: String = channelId) {
        val description = getString(R.string.app_notification_channel_description)

        val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = description

        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private suspend fun getActions(
        notificationContent: NotificationContent,
        notificationUniqueId: Int,
        messageData: Map<String, String>
    ): List<NotificationCompat.Action> {
        val notificationCategory = notificationContent.category
        // A notification with no category gets no buttons, and the repository is not queried.
        return if (notificationCategory == null) {
            emptyList()
        } else {
            val items = actionProvider.getCategoryItems(notificationCategory)

            items.map { action ->
                createAction(action, notificationUniqueId, messageData)
            }
        }
    }

    private fun createAction(
        flapjackNotificationAction: PreferenceKey,
        notificationUniqueId: Int,
        messageData: Map<String, String>
    ): NotificationCompat.Action {
        // These extras, together with the action string, are what the NotificationActionReceiver
        // broadcast carries.
        val key = "notification.id"
        val dataKey = "notification.message.data"
        val idKey = "notification.action.id"

        val actionIntent = Intent(this, NotificationActionReceiver::class.java).apply {
            putExtra(key, notificationUniqueId)
            putExtra(idKey, flapjackNotificationAction.key)
            // Copied into a HashMap because putExtra takes a Serializable, while a plain Map type
            // does not qualify.
            putExtra(dataKey, HashMap<String, String>().also { it.putAll(messageData) })
            action = "flapjack_notification_action"
        }

        // The looked-up title is converted with toInt and used as a string resource id. For
        // example, a key missing from actionResources gives a null title and a button with no
        // text.
        val title = actionResources[flapjackNotificationAction.key]?.title?.toInt()
        val titleText = title?.let { getString(it) }

        // FLAG_CANCEL_CURRENT cancels any matching existing PendingIntent before creating this
        // one. FLAG_MUTABLE lets the system add data to the intent when it is sent.
        val actionPendingIntent = PendingIntent.getBroadcast(
            this,
            Random.nextInt(maxNotificationId), // a different id for each action for establishing a different pending intent for each action.
            actionIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        // The button has no icon, only the title text and the broadcast to send.
        return NotificationCompat.Action(null, titleText, actionPendingIntent)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // This is called off the main thread, so handling blocks here until it completes and the
        // service is not stopped while the notification is still being built.
        runBlocking {
            handleMessage(message)
        }
    }

    /**
     * The new token is only logged here and is not sent anywhere.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        logger.logDebug("Token is refreshed")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any work still running in the scope is cancelled.
        job.cancel()
    }

    companion object {
        /**
         * Exclusive upper bound for both the notification ids and the action request codes.
         */
        private const val maxNotificationId = 10000
    }
}
