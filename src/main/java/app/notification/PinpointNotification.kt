/*
 * Reads Pinpoint keys from a push data map, or a Firebase notification, into NotificationContent.
 */
package app.notification

import com.google.firebase.messaging.RemoteMessage
import notification.NotificationContent

/**
 * True only when both title and body keys exist; category and deeplink are optional.
 */
fun Map<String, String>.hasPinpointNotification(): Boolean =
    containsKey("pinpoint.notification.title") && containsKey("pinpoint.notification.body")

fun RemoteMessage.Notification.fromFirebaseNotification(): NotificationContent = NotificationContent.CommonContent(
    title = title,
    body = body,
    category = null,
)

/**
 * A deeplink key selects DeeplinkContent, and the !! relies on that check; absent title, body or
 * category become null.
 */
fun Map<String, String>.fromDataMap(): NotificationContent = if (containsKey("pinpoint.deeplink")) {
    NotificationContent.DeeplinkContent(
        title = get("pinpoint.notification.title"),
        body = get("pinpoint.notification.body"),
        deeplink = get("pinpoint.deeplink")!!,
        category = get("pinpoint.notification.category"),
    )
} else {
    NotificationContent.CommonContent(
        title = get("pinpoint.notification.title"),
        body = get("pinpoint.notification.body"),
        category = get("pinpoint.notification.category"),
    )
}
