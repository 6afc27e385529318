package app.payment

import mobile.kraken.payment.PaymentInstruction

/**
 * An instruction that carries no account data (e.g. Konbini), so screens show fixed text for it.
 */
data object OtherInstruction : PaymentInstruction
