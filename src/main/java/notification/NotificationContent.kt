/*
 * Holds notification text in two shapes: plain content, or content that also carries a required
 * deeplink string.
 */
package notification

/**
 * Title, body and category may each be null, and each subclass overrides them with its own
 * constructor values.
 */
sealed class NotificationContent(
    open val title: String?,
    open val body: String?,
    open val category: String?
) {

    data class CommonContent (
        override val title: String?,
        override val body: String?,
        override val category: String?,
    ) : NotificationContent(title, body, category)

    data class DeeplinkContent(
        override val title: String?,
        override val body: String?,
        override val category: String?,
        val deeplink: String
    ) : NotificationContent(title, body, category)
}
