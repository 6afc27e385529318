package energy.octopus.network.model

import bf0.f_2
import ta0.q

/**
 * validFrom is always required, while validTo and paymentDay may be null.
 */
data class PaymentSchedule(
    val id: String,
    val paymentAmount: f_2,
    val paymentDay: Int?,
    val validTo: q?,
    val validFrom: q,
    val isVariablePaymentAmount: Boolean,
    val isPaymentHoliday: Boolean,
    val reason: String,
    val totalDebtAmount: f_2,
    val paymentFrequency: PaymentFrequency,
    val isDirectDebit: Boolean
)
