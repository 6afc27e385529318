package app.banking

/**
 * Only accountNumber, amount and description are required; collectionMethod and ledgerNumber have
 * defaults.
 */
data class InitiateStandalonePaymentInput(val accountNumber: String, val amount: Int, val description: String, val collectionMethod: M4.X_2<CollectionMethod> = M4.X_2.a_2, val ledgerNumber: M4.X_2<String> = M4.X_2.a_2)
