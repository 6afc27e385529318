/*
 * Input for setting up a direct debit instruction; ledgerNumber and owners default to Absent, the
 * rest are required.
 */
package app.banking

import com.apollographql.apollo.api.Optional

data class SetUpDirectDebitInstructionInput(val accountNumber: String, val ledgerNumber: Optional<String?> = Optional.Absent, val validFrom: kotlin.time.Instant, val bankDetails: BankDetailsInput, val owners: Optional<List<OwnerInput?>?> = Optional.Absent)
