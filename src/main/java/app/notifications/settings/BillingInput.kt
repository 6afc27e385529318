package app.notifications.settings

/**
 * The string resources of the default notification explainers, by the names the slot uses. The
 * resources are made by build/make_res.py from these names.
 */
object BillingInput {
    val account_alert_explanation: Int = R.string.account_alert_explanation
    val saving_sessions_explanation: Int = R.string.saving_sessions_explanation
    val saving_sessions_deep_link: Int = R.string.saving_sessions_deep_link
}
