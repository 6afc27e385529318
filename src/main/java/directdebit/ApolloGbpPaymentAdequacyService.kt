package directdebit

import L4.b_2
import account.tariffcodes.GetLivePaymentAdequacyQuery
import apollo.errors.await
import app.directdebit.model.PaymentAdequacyDetails
import app.money2.Currency2

internal class ApolloGbpPaymentAdequacyService(
    private val client: b_2,
) : CurrencyBalanceService {

    /**
     * currency is not sent in the query; it only labels the returned amounts.
     */
    override suspend fun getBalance(
        accountNumber: String,
        currency: Currency2,
    ): PaymentAdequacyDetails {
        return client.n0(GetLivePaymentAdequacyQuery(accountNumber = accountNumber))
            .await()
            .toPaymentAdequacy(currency)
    }
}
