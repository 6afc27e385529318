package app.dayofmonth

import app.resources.R

/**
 * The string resources of the payment screens in this package, by the names those screens use.
 */
object AgreementRates {
    val goBackButtonText: Int = R.string.payment_success_go_back_button_text
    val headerImageDescription: Int = R.string.payment_success_header_image_description
    val reconnectMeterLinkText: Int = R.string.payment_success_reconnect_meter_link_text
    val reconnectMeterText: Int = R.string.payment_success_reconnect_meter_text
}
