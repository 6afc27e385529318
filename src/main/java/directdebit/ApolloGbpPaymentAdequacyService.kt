/*
 * Fetches the live recommended payment for an account with one GraphQL query and converts its
 * amounts into the requested currency for callers of CurrencyBalanceService.
 */
package directdebit

import com.apollographql.apollo.ApolloClient
import account.tariffcodes.GetLivePaymentAdequacyQuery
import apollo.errors.await
import app.directdebit.model.PaymentAdequacyDetails
import app.money2.Currency2

internal class ApolloGbpPaymentAdequacyService(
    private val client: ApolloClient,
) : CurrencyBalanceService {

    override suspend fun getBalance(
        accountNumber: String,
        currency: Currency2,
    ): PaymentAdequacyDetails {
        return client.query(GetLivePaymentAdequacyQuery(accountNumber = accountNumber))
            .await()
            .toPaymentAdequacy(currency)
    }
}
