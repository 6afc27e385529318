package graphql.types

import M4.X_2

/**
 * Only accountNumber, deviceId and amount are required; the other three share one default.
 */
data class SmartPrepayMeterAmountInput(
    val accountNumber: String,
    val deviceId: String,
    val amount: Int,
    val paymentIntentId: X_2<String> = X_2.a_2.b,
    val isTemporaryCredit: X_2<Boolean> = X_2.a_2.b,
    val reason: X_2<String> = X_2.a_2.b,
)
