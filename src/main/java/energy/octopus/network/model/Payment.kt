package energy.octopus.network.model

import bf0.f_2

/**
 * paymentDate and transactionType stay plain strings; nothing here parses or checks them.
 */
data class Payment(
    val id: String,
    val amount: f_2,
    val paymentDate: String,
    val transactionType: String
)
