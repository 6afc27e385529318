package energy.octopus.network.model

import bf0.f_2

import ta0.q

/**
 * amount and paymentDate may be null, but status and transactionType never are.
 */
data class BalancePayment(
    val id: String,
    val amount: f_2?,
    val paymentDate: q?,
    val status: PaymentStatus,
    val transactionType: String,
)
