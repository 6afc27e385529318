/*
 * Input for starting a standalone payment; collectionMethod and ledgerNumber stay Absent, and
 * unsent, unless given.
 */
package app.banking

import com.apollographql.apollo.api.Optional

data class InitiateStandalonePaymentInput(val accountNumber: String, val amount: Int, val description: String, val collectionMethod: Optional<CollectionMethod?> = Optional.Absent, val ledgerNumber: Optional<String?> = Optional.Absent)
