/*
 * Fetches an account's Konbini payment link over GraphQL and converts it to a map of payment
 * method to link.
 */
package billing

import com.apollographql.apollo.ApolloClient
import apollo.errors.await
import apollo.fetch
import app.energy3.LinkResult
import app.graphql.operations.GetKonbiniPaymentLinkQuery

internal class OejpAdditionalBillingLinksService(
    private val client: ApolloClient,
) : FetchAccountBalancesUseCase {

    override suspend fun fetchAccountBalances(
        accountNumber: String,
    ): Map<PaymentMethod, LinkResult> {
        // Suspends until the query completes.
        val data: GetKonbiniPaymentLinkQuery.Data = client.query(
            GetKonbiniPaymentLinkQuery(accountNumber),
        ).fetch(true).await()
        // When the response has no link or URL, the result is an empty map rather than an error.
        return data.toBillingLinkMap()
    }
}
