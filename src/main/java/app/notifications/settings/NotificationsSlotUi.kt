/*
 * Defines the settings-screen slot that draws a notification's explainer row, with a default
 * covering account alerts and ZenvoLor notifications.
 */
package app.notifications.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import notification2.AccountAlertNotification
import notification2.Notification
import notification2.ZenvoLorNotification

interface NotificationsSlotUi {
    @Composable
    fun NotificationExplainer(notificationType: Notification) {
        // Any other notification type throws IllegalArgumentException, so implementations that
        // handle more types, such as ExtendedNotificationsSlotUi, override this method.
        val (explanationStringId, deepLinkStringId) = when (notificationType) {
            AccountAlertNotification -> Pair(
                BillingInput.account_alert_explanation,
                null
            )

            ZenvoLorNotification -> Pair(
                BillingInput.saving_sessions_explanation,
                BillingInput.saving_sessions_deep_link
            )

            else -> throw IllegalArgumentException("Unsupported notification type: $notificationType")
        }

        notificationExplanationRow(
            explanationText = stringResource(explanationStringId),
            deepLinkText = deepLinkStringId?.let { stringResource(it) }
        )

    }

    /** Draws the explainer of [notificationType], as the settings screen calls the slot. */
    @Composable
    operator fun invoke(notificationType: Notification) = NotificationExplainer(notificationType)

    /**
     * DefaultSlot overrides nothing, so it throws for every type besides the two handled above.
     */
    companion object {
        // Uses the interface's default explainer.
        val DefaultSlot = object : NotificationsSlotUi {}
    }
}
