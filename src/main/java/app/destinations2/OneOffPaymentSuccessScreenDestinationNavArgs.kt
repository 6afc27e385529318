package app.destinations2

import app.dayofmonth.ParcelableMoney

/**
 * Arguments needed to render the destination [OneOffPaymentSuccessScreenDestination].
 */
data class OneOffPaymentSuccessScreenDestinationNavArgs(
    val paymentAmount: ParcelableMoney,
)
