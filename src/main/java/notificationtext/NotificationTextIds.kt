package notificationtext

import app.notifications.settings.R

/**
 * The string resources of the notification type explainers: one explanation per type and the text
 * of the deep link shown below it. The resources are made by build/make_res.py from these names.
 */
object NotificationTextIds {
    val ACCOUNT_ALERT_EXPLANATION: Int = R.string.account_alert_explanation
    val SAVING_SESSIONS_EXPLANATION: Int = R.string.saving_sessions_explanation
    val SAVING_SESSIONS_DEEP_LINK: Int = R.string.saving_sessions_deep_link
    val SMART_TARIFF_EXPLANATION: Int = R.string.smart_tariff_explanation
    val SMART_TARIFF_GO_EXPLANATION: Int = R.string.smart_tariff_go_explanation
    val SMART_TARIFF_FLUX_EXPLANATION: Int = R.string.smart_tariff_flux_explanation
    val BATTERY_RULE_EXPLANATION: Int = R.string.battery_rule_explanation
    val SMART_TARIFF_DEEP_LINK: Int = R.string.smart_tariff_deep_link
}
