package app.dayofmonth

import app.resources.R

/**
 * The drawable resources of the payment screens in this package, by the names those screens use.
 */
object WiFiState {
    val paymentSuccessImage: Int = R.drawable.payment_success_image
}
