/*
 * Receives broadcasts for notification actions and reads the notification id, action id and
 * message data from the intent extras. It dismisses the notification when an id is present. When
 * an action id is present, it runs the injected HandleNotificationAction on an IO coroutine.
 * goAsync holds the broadcast open until that work finishes.
 */
package mobile.kraken.notifications.android.service

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import broadcast.BaseBroadcastReceiver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import notification.explainer.HandleNotificationAction

@AndroidEntryPoint(BaseBroadcastReceiver::class)
class NotificationActionReceiver : Hilt_NotificationActionReceiver() {
    @Inject
    lateinit var handleNotificationAction: HandleNotificationAction

    override fun onReceive(context: Context, intent: Intent) {
        // The generated Hilt base injects handleNotificationAction here. Reading the field before
        // this call would throw UninitializedPropertyAccessException.
        super.onReceive(context, intent)

        // -1 is returned when the extra is absent and serves as the "no notification" sentinel.
        val notificationId = intent.getIntExtra("notification.id", -1)
        val actionId = intent.getStringExtra("notification.action.id")
        // The safe cast gives null when the extra is missing or is not a HashMap. Key and value
        // types are not checked.
        val data = intent.getSerializableExtra("notification.message.data") as? HashMap<String, String>

        if (notificationId != -1)
            NotificationManagerCompat.from(context).cancel(notificationId)

        // Without an action id the broadcast only dismisses the notification.
        if (actionId != null) {
            // Keeps the broadcast alive until the action has been handled
            val result = goAsync()
            // A fresh scope per broadcast. The finally block calls finish even if handleAction
            // throws, so the pending broadcast is always released.
            CoroutineScope(SupervisorJob().plus(Dispatchers.IO)).launch {
                try { handleNotificationAction.handleAction(actionId, data ?: emptyMap()) }
                finally { result.finish() }
            }
        }
    }
}
