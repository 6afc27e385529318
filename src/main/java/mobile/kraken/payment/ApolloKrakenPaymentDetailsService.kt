/*
 * Sends two GraphQL mutations through an authenticated Apollo client: one stores a new payment
 * instruction for an account, and the other fetches a secret key that is returned as the payment
 * reference. Both methods convert the domain PaymentInstructionType to the schema PaymentType
 * through the private extension at the bottom, so an unmapped type fails before any request is
 * built. The class keeps no state beyond the client.
 */
package mobile.kraken.payment

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.doNotStore as c
import com.apollographql.apollo.api.Optional
import app.account.models.GetEmbeddedSecretForNewPaymentInstructionMutation
import app.account.models.StorePaymentInstrumentMutation
import app.banking.GetEmbeddedSecretForNewPaymentInstructionInput
import app.banking.PaymentType
import app.banking.StorePaymentInstructionInput
import apollo.errors.await
import ledger.model.LedgerNumber

internal class ApolloKrakenPaymentDetailsService(
    authenticatedClient: ApolloClient
): PaymentInstructionService {

    private val apolloClient = authenticatedClient

    override suspend fun createInstruction(
        accountNumber: String,
        ledgerNumber: LedgerNumber,
        instructionType: PaymentInstructionType,
        validFrom: kotlin.time.Instant,
        vendorReference: String
    ) {

        // The ledger number is always sent as a present Optional value, never as absent.
        val input = StorePaymentInstructionInput(
            accountNumber = accountNumber,
            instructionType = instructionType.graphQlRepresentation(),
            validFrom = validFrom,
            ledgerNumber = Optional.present(ledgerNumber.value),
            vendorReference = vendorReference
        )

        // The aliased doNotStore(true) keeps this response out of the normalized cache. The
        // awaited result is discarded, so the call only returns once the mutation completes.
        apolloClient
            .mutation(StorePaymentInstrumentMutation(input))
            .c(true)
            .await()
    }

    override suspend fun getPaymentReference(
        accountNumber: String,
        paymentType: PaymentInstructionType
    ): String {

        val input = GetEmbeddedSecretForNewPaymentInstructionInput(
            accountNumber = accountNumber,
            instructionType = paymentType.graphQlRepresentation(),
        )

        // If the payload or its secretKey is null, this throws IllegalStateException instead of
        // returning an empty reference.
        return apolloClient
            .mutation(GetEmbeddedSecretForNewPaymentInstructionMutation(input))
            .await()
            .getEmbeddedSecretForNewPaymentInstruction?.secretKey ?: error("Embedded Secret was null.")
    }
}

/**
 * Only CREDIT_DEBIT_CARD (to CARD) and BANK_DEBIT (to DIRECT_DEBIT) are mapped; any other value
 * throws IllegalStateException.
 */
private fun PaymentInstructionType.graphQlRepresentation(): PaymentType {
    return when (this) {
        PaymentInstructionType.CREDIT_DEBIT_CARD -> PaymentType.CARD
        PaymentInstructionType.BANK_DEBIT -> PaymentType.DIRECT_DEBIT
        else -> error("Payment Instruction Type is unknown")
    }
}
