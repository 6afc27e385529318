package app.payment

import mobile.kraken.payment.PaymentInstruction

/**
 * A payment instruction with no account data to show, such as a Konbini payment.
 */
data object OtherInstruction : PaymentInstruction
