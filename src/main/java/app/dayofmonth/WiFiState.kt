package app.dayofmonth

import app.resources.R

/**
 * The drawable resources of the payment screens in this package (top-up success, direct debit), by the names those screens use.
 */
object WiFiState {
    val paymentSuccessImage: Int = R.drawable.payment_success_image
    val calendar: Int = R.drawable.calendar
    val edit: Int = R.drawable.direct_debit_edit
}
