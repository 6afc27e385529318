package app.payment

import mobile.kraken.payment.PaymentInstruction

/**
 * A payment card instruction; [value] is the card's masked number.
 */
data class PaymentCard(val value: String) : PaymentInstruction
