package app.payment

import mobile.kraken.payment.PaymentInstruction

/**
 * A card instruction, shown by its masked card number.
 */
data class PaymentCard(
    val value: String,
) : PaymentInstruction
