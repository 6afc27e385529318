/*
 * Turns each incoming Firebase message with usable content into a posted notification.
 * onMessageReceived blocks on handleMessage, which registers the channel, parses the content, and
 * builds a content intent and one broadcast intent per action. It then assembles the notification
 * and posts it. Action intents target NotificationActionReceiver and carry the extra keys in the
 * companion object. logger, actionProvider and actionResources are lateinit and must be set before
 * any message or token arrives.
 */
package tech.zalmelia.mobile.sdk.plugins.firebase.messaging.android

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import tech.zalmelia.mobile.sdk.android.deeplink.DeeplinkActivity
import unnamed.DeeplinkSource
import unnamed.FlapjackNotificationAction
import unnamed.Logger
import unnamed.NotificationActionProvider
import unnamed.NotificationActionResource
import unnamed.NotificationContent
import unnamed.NotificationContentParser
import unnamed.NotificationServiceBase
import unnamed.R
import unnamed.nqk
import unnamed.qe6
import unnamed.wpk

internal class NotificationService : NotificationServiceBase() {
    /**
     * The channel is created with this id and every notification is built with it, so the two stay
     * in step.
     */
    private val channelId = "General"

    /**
     * A SupervisorJob keeps one failed child from cancelling the scope for later work.
     * onDestroy cancels it, which stops work still in progress in the scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    lateinit var logger: Logger

    lateinit var actionProvider: NotificationActionProvider

    /**
     * This map is keyed by FlapjackNotificationAction.id. If an action has no entry or a null
     * titleRes, createAction gives it a null title.
     */
    lateinit var actionResources: Map<String, @kotlin.jvm.JvmSuppressWildcards NotificationActionResource>

    /**
     * NotificationActionReceiver reads these same keys back, so renaming one here breaks the
     * action path unless the receiver changes with it.
     */
    companion object {
        const val INTENT_EXTRA_NOTIFICATION_ID = "notification.id"
        const val INTENT_EXTRA_NOTIFICATION_ACTION_ID = "notification.action.id"
        const val INTENT_EXTRA_NOTIFICATION_MESSAGE_DATA = "notification.message.data"
        const val INTENT_ACTION_NOTIFICATION_ACTION = "flapjack_notification_action"
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        logger.log("New token received")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // The callback does not return until handleMessage has finished, including the suspending
        // actionProvider lookup.
        runBlocking { handleMessage(message) }
    }

    /**
     * The channel is registered on every message, so it exists before any notification uses it.
     * The channel id is always channelId, whatever name is passed.
     */
    private fun createNotificationChannel2(name: String = channelId) {
        val descriptionText = getString(R.string.channel_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel(channelId, name, importance)
        mChannel.description = descriptionText
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

    /**
     * An actionCategory is resolved through actionProvider, with one action per result in provider
     * order. A null category gives no actions.
     */
    private suspend fun getActions(
        notificationContent: NotificationContent,
        notificationUniqueId: Int,
        messageData: Map<String, String>
    ): List<wpk.a> {
        val notificationActions = notificationContent.actionCategory

        if (notificationActions != null) {
            val flapjackNotificationActions = actionProvider.getActions(notificationActions)
            return flapjackNotificationActions.map {
                createAction(it, notificationUniqueId, messageData)
            }
        } else {
            return emptyList()
        }
    }

    private suspend fun handleMessage(message: RemoteMessage) {
        for (entry in message.data) {
            logger.log("${entry.key} - ${entry.value}")
        }

        createNotificationChannel2()

        // Data messages win: if the data map qualifies, the notification payload is ignored.
        // Otherwise, a missing payload or a null parse result ends handling.
        val notificationContent: NotificationContent? = if (NotificationContentParser.isDataMessage(message.data)) {
            NotificationContentParser.fromData(message.data)
        } else {
                message.notification?.let {
                    NotificationContentParser.fromNotification(it)
            } ?: return
        }

        notificationContent ?: return

        // nextInt(10000) yields 0 to 9999. The posted notification and all of its action intents
        // share this id.
        val notificationUniqueId = Random.Default.nextInt(10000)

        val contentIntent = createContentIntent(notificationContent)
        val actions = getActions(notificationContent, notificationUniqueId, message.data)
        val notification = buildNotification(notificationContent, contentIntent, actions)

        val notificationManager: nqk = nqk.d(this)

        // If qe6.a returns anything but PERMISSION_GRANTED for POST_NOTIFICATIONS, the built
        // notification is dropped without logging.
        if (qe6.a(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // A SecurityException is logged rather than rethrown, so onMessageReceived still returns
        // normally.
        try {
            notificationManager.f(notificationUniqueId, notification)
        } catch (sc: SecurityException) {
            logger.logException(sc)
        }
    }

    private fun createAction(
        flapjackNotificationAction: FlapjackNotificationAction,
        notificationUniqueId: Int,
        messageData: Map<String, String>
    ): wpk.a {
        // The data is copied into a HashMap because the receiver reads this extra back as a
        // Serializable HashMap.
        val notificationActionIntent = Intent(this, NotificationActionReceiver::class.java).apply {
            putExtra(NotificationService.INTENT_EXTRA_NOTIFICATION_ID, notificationUniqueId)
            putExtra(NotificationService.INTENT_EXTRA_NOTIFICATION_ACTION_ID, flapjackNotificationAction.id)
            putExtra(
                NotificationService.INTENT_EXTRA_NOTIFICATION_MESSAGE_DATA,
                HashMap<String, String>().apply {
                    putAll(messageData)
                }
            )
            action = NotificationService.INTENT_ACTION_NOTIFICATION_ACTION
        }

        val notificationActionResource = actionResources[flapjackNotificationAction.id]

        val title = notificationActionResource?.titleRes?.let {
            getString(it)
        }

        // Each action draws its own request code, so its PendingIntent is kept distinct from the
        // others. FLAG_CANCEL_CURRENT replaces an earlier intent that drew the same code.
        val actionIntent = PendingIntent.getBroadcast(
            this,
            Random.Default.nextInt(10000),
            notificationActionIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        return wpk.a(
            null,
            title,
            actionIntent
        )
    }

    private fun buildNotification(
        notificationContent: NotificationContent,
        intent: PendingIntent?,
        actions: List<wpk.a>
        ): Notification {
        // Actions are added in getActions order before the other fields are set, and c() returns
        // the finished Notification.
        val notificationBuilder = wpk.e(this, channelId)

        actions.forEach {
            notificationBuilder.b(it)
        }

        notificationBuilder
            .f(true)
            .A(R.drawable.notification)
            .l(notificationContent.title)
            .k(notificationContent.body)
            .j(intent)
            .z(false)
        return notificationBuilder.c()
    }

    /**
     * Deeplink content opens DeeplinkActivity in a new, cleared task, with the URL as data and a
     * push-source extra. Standard content opens the app's launch intent. Both use request code 0
     * and FLAG_IMMUTABLE.
     */
    private fun createContentIntent(notificationContent: NotificationContent): PendingIntent {
        return when (notificationContent) {
            is NotificationContent.Deeplink -> {
                val intent = Intent(this, DeeplinkActivity::class.java).apply {
                    val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    this.flags = flags
                    data = Uri.parse(notificationContent.deeplinkUrl)
                    action = Intent.ACTION_VIEW
                    putExtra(
                        "deeplinkSource",
                        DeeplinkSource.Type.PUSH_NOTIFICATION.value
                    )
                }

                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }

            is NotificationContent.Standard -> {

                val packageName = this.packageName
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)

                PendingIntent.getActivity(
                    this,
                    0,
                    launchIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }
        }
    }
}
