/*
 * Holds the typed arguments for the top-up payment success destination; only paymentClientSecret
 * may be null.
 */
package app.destinations

import app.dayofmonth.ParcelableMoney
import topup.TopupMeter

data class TopUpPaymentSuccessScreenDestinationNavArgs(
    val meter: TopupMeter,
    val paymentClientSecret: String?,
    val paymentAmount: ParcelableMoney
)
