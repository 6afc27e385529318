/*
 * Groups next and recommended payment amounts; the minimum payment may be absent.
 */
package talletec

import app.money2.Money

data class RecommendedPaymentDetails(
    val nextPayment: Money,
    val recommendedPayment: Money,
    val minimumPayment: Money?,
)
