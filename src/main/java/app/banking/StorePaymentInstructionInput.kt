/*
 * Input for storing a payment instruction; ledgerNumber is Optional yet has no default, so must be
 * passed.
 */
package app.banking

import com.apollographql.apollo.api.Optional

data class StorePaymentInstructionInput(val accountNumber: String, val instructionType: PaymentType, val validFrom: kotlin.time.Instant, val vendorReference: String, val ledgerNumber: Optional<String?>)
