/*
 * Declares channel handling: one call consumes a JSON array of channel entries, and another
 * creates a channel for a NotificationJob and returns a string.
 */
package app.notification3

import app.notification.NotificationJob
import org.json.JSONArray

/**
 * Interface for creating notification channels.
 */
public interface NotificationChannelHandler {
    public fun processChannelList(list: JSONArray)

    public fun createNotificationChannel(notificationJob: NotificationJob): String
}
