package app.banking

/**
 * Only accountNumber, validFrom and bankDetails must be passed; ledgerNumber and owners have
 * defaults.
 */
data class SetUpDirectDebitInstructionInput(val accountNumber: String, val ledgerNumber: M4.X_2<String> = M4.X_2.a_2, val validFrom: kotlin.time.Instant, val bankDetails: BankDetailsInput, val owners: M4.X_2<List<OwnerInput>> = M4.X_2.a_2)
