/*
 * Starts a standalone payment for an account by sending an InitiatePaymentMutation through the
 * authenticated Apollo client, suspending until the response arrives, then turning it into
 * retrieval and secret tokens with toPaymentInitiation.
 */
package mobile.kraken.payment

import app.account.models.InitiatePaymentMutation
import app.banking.InitiateStandalonePaymentInput
import app.money2.Money
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import graphql.await
import ledger.model.LedgerNumber

class ApolloPaymentService(
    private val authenticatedClient: ApolloClient,
) : PaymentService {
    override suspend fun submitPayment(
        accountNumber: String,
        amount: Money,
        merchantName: String,
        ledgerNumber: LedgerNumber?,
    ): PaymentTokens {
        return authenticatedClient.mutation(
            InitiatePaymentMutation(
                InitiateStandalonePaymentInput(
                    accountNumber = accountNumber,
                    amount = amount.subunitAmount.toInt(),
                    description = "Payment requested by the $merchantName App.",
                    ledgerNumber = Optional.presentIfNotNull(ledgerNumber?.value),
                ),
            ),
        ).await().toPaymentInitiation()
    }
}
