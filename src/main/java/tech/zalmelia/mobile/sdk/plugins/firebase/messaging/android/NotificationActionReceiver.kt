/*
 * Handles the broadcast sent when a notification action is tapped, reading the ids and copied
 * message data that NotificationService.createAction puts into the intent. It passes a present
 * notification id to nqk.d(context).b. When an action id exists, it runs
 * handleNotificationAction.processAction on the main dispatcher, and goAsync holds the broadcast
 * open until that call returns or throws.
 */
package tech.zalmelia.mobile.sdk.plugins.firebase.messaging.android

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.NotificationActionHandler
import unnamed.NotificationActionReceiverBase
import unnamed.nqk

internal class NotificationActionReceiver : NotificationActionReceiverBase() {

    lateinit var handleNotificationAction: NotificationActionHandler

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // -1 marks a missing extra, so the nqk call below is skipped; NotificationService only
        // issues ids from 0 to 9999.
        val notificationId = intent.getIntExtra(NotificationService.INTENT_EXTRA_NOTIFICATION_ID, -1)
        val notificationActionId = intent.getStringExtra(NotificationService.INTENT_EXTRA_NOTIFICATION_ACTION_ID)

        val messageDataBefore = intent.getSerializableExtra(NotificationService.INTENT_EXTRA_NOTIFICATION_MESSAGE_DATA) as? HashMap<*, *>

        if (notificationId != -1) {
            nqk.d(context)
                .b(notificationId)
        }
        notificationActionId?.let {
            // Keep the broadcast alive until the action has been handled
            val pendingResult = goAsync()

            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                try {
                    // A missing data extra, or one that is not a map, becomes an empty map, so
                    // processAction always gets a map.
                    handleNotificationAction.processAction(it, (messageDataBefore as? Map<String, String>) ?: emptyMap())
                } finally {
                    pendingResult.finish()
                }
            }
        }
    }
}
