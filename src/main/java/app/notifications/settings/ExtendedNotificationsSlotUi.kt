/*
 * Looks up the explanation text and optional deep link text for a notification and draws them as
 * one explanation row, covering more types than the interface default. Account alerts and ZenvoLor
 * notifications get fixed texts. ExplainerResult is sorted by its domain, and any other type draws
 * nothing rather than failing.
 */
package app.notifications.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import notificationtext.NotificationTextIds
import app.tormevik.model.BatteryRule
import app.tormevik.model.SmartTariff
import app.tormevik.model.SmartTariffFlux
import app.tormevik.model.SmartTariffGo
import notification2.AccountAlertNotification
import notification2.ExplainerResult
import notification2.Notification
import notification2.ZenvoLorNotification

class ExtendedNotificationsSlotUi(
) : NotificationsSlotUi {

    @Composable
    override fun NotificationExplainer(notificationType: Notification) {
        val (explanationStringId, deepLinkStringId: Int?) = when (notificationType) {
            AccountAlertNotification -> Pair(NotificationTextIds.ACCOUNT_ALERT_EXPLANATION, null)
            ZenvoLorNotification -> Pair(
                NotificationTextIds.SAVING_SESSIONS_EXPLANATION,
                NotificationTextIds.SAVING_SESSIONS_DEEP_LINK
            )

            is ExplainerResult -> {
                // All four known domains share SMART_TARIFF_DEEP_LINK; for example, a BatteryRule
                // domain yields BATTERY_RULE_EXPLANATION with that link, while an unknown domain
                // gives two nulls.
                when (val domain = notificationType.domain) {
                    is SmartTariff -> Pair(
                        NotificationTextIds.SMART_TARIFF_EXPLANATION,
                        NotificationTextIds.SMART_TARIFF_DEEP_LINK
                    )

                    is SmartTariffGo -> Pair(
                        NotificationTextIds.SMART_TARIFF_GO_EXPLANATION,
                        NotificationTextIds.SMART_TARIFF_DEEP_LINK
                    )

                    is SmartTariffFlux -> Pair(
                        NotificationTextIds.SMART_TARIFF_FLUX_EXPLANATION,
                        NotificationTextIds.SMART_TARIFF_DEEP_LINK
                    )

                    is BatteryRule -> Pair(
                        NotificationTextIds.BATTERY_RULE_EXPLANATION,
                        NotificationTextIds.SMART_TARIFF_DEEP_LINK
                    )

                    else -> Pair(null, null)
                }
            }

            else -> {
                Pair(null, null)
            }
        }

        // No row is drawn when no explanation id was found, and the deep link text is only
        // resolved when its id is present.
        explanationStringId?.let {
            notificationExplanationRow(
                explanationText = stringResource(it),
                deepLinkText = deepLinkStringId?.let { id -> stringResource(id) }
            )
        }
    }


}
