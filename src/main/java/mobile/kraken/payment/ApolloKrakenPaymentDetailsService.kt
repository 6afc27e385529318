package mobile.kraken.payment

import com.apollographql.apollo.ApolloClient
import S4.c
import app.account.models.GetEmbeddedSecretForNewPaymentInstructionMutation
import app.account.models.StorePaymentInstrumentMutation
import app.banking.GetEmbeddedSecretForNewPaymentInstructionInput
import mobile.kraken.payment.PaymentInstructionType
import app.banking.StorePaymentInstructionInput
import apollo.errors.await
import ledger.model.LedgerNumber

/**
 * Every request goes through authenticatedClient.
 */
internal class ApolloKrakenPaymentDetailsService(
    authenticatedClient: ApolloClient
): PaymentInstructionService {

    private val apolloClient = authenticatedClient

    override suspend fun createInstruction(
        accountNumber: String,
        ledgerNumber: LedgerNumber,
        instructionType: PaymentType,
        validFrom: kotlin.time.Instant,
        vendorReference: String
    ) {

        val input = StorePaymentInstructionInput(
            accountNumber = accountNumber,
            paymentInstructionType = instructionType.graphQlRepresentation(),
            validFrom = validFrom,
            ledgerNumber = Optional.present(ledgerNumber.value),
            vendorReference = vendorReference
        )

        // The mutation's response data is never read. The call returns once await completes.
        apolloClient
            .mutation(StorePaymentInstrumentMutation(input))
            .c(true)
            .await()
    }

    override suspend fun getClientSecret(
        accountNumber: String,
        paymentType: PaymentType
    ): String {

        val input = GetEmbeddedSecretForNewPaymentInstructionInput(
            accountNumber = accountNumber,
            paymentInstructionType = paymentType.graphQlRepresentation(),
        )

        // If either embeddedSecret or secretKey is null, error() throws IllegalStateException
        // rather than returning a string.
        return apolloClient
            .mutation(GetEmbeddedSecretForNewPaymentInstructionMutation(input))
            .await()
            .embeddedSecret?.secretKey ?: error("Embedded Secret was null.")
    }
}

/**
 * Only CREDIT_DEBIT_CARD and BANK_DEBIT are mapped. Any other PaymentType throws
 * IllegalStateException while the input is being built, before any request is sent.
 */
private fun PaymentType.graphQlRepresentation(): PaymentInstructionType {
    return when (this) {
        PaymentType.CREDIT_DEBIT_CARD -> PaymentInstructionType.CARD
        PaymentType.BANK_DEBIT -> PaymentInstructionType.DIRECT_DEBIT
        else -> error("Payment Instruction Type is unknown")
    }
}
