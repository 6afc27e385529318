package app.notifications.settings

import androidx.compose.runtime.Composable

/** The explanation of a notification type, with the text of its deep link below when it has one. */
@Composable
fun notificationExplanationRow(
    explanationText: String,
    deepLinkText: String?,
) = NotificationExplanationRow(title = explanationText, description = deepLinkText)
