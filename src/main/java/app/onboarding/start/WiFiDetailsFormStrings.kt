package app.onboarding.start

import app.resources.R

/**
 * The string resources of the in-home display's Wi-Fi details form screen, by the names it uses.
 */
internal object WiFiDetailsFormStrings {
    val alertBody: Int = R.string.wifi_details_form_alert_body
    val alertTitle: Int = R.string.wifi_details_form_alert_title
    val disconnectionButton: Int = R.string.wifi_details_form_disconnection_button
    val disconnectionMessage: Int = R.string.wifi_details_form_disconnection_message
    val disconnectionTitle: Int = R.string.wifi_details_form_disconnection_title
}
