package notification2

/** A notification type, as named by the notification settings slots. */
typealias Notification = Notification2
