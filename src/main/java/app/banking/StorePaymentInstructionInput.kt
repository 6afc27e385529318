package app.banking

/**
 * Unlike the other input classes, ledgerNumber has no default and must be passed.
 */
data class StorePaymentInstructionInput(val accountNumber: String, val instructionType: PaymentType, val validFrom: kotlin.time.Instant, val vendorReference: String, val ledgerNumber: M4.X_2<String>)
