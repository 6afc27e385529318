/*
 * Carries the account, the device and the amount for a prepay meter request, plus three optional
 * extras.
 */
package graphql.types

import com.apollographql.apollo.api.Optional


/**
 * Each optional field defaults to Optional.Absent, which keeps an omitted value distinct from one
 * that is explicitly given.
 */
data class SmartPrepayMeterAmountInput(
    val accountNumber: String,
    val deviceId: String,
    val amount: Int,
    val paymentIntentId: Optional<String> = Optional.Absent,
    val isTemporaryCredit: Optional<Boolean> = Optional.Absent,
    val reason: Optional<String> = Optional.Absent,
)
