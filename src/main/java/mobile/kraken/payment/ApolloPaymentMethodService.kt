/*
 * Serves an account's payment details through Apollo. refreshPaymentDetails writes network data
 * into the normalized cache, and observePaymentDetails watches only that cache, mapping each
 * response to PaymentDetails. Observers see new values only after a refresh has stored data for
 * the same account number.
 */
package mobile.kraken.payment

import app.billing.graphql.DefaultPaymentInstructionQuery
import apollo.errors.await
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.refetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class ApolloPaymentMethodService(
    private val authenticatedClient: ApolloClient,
) : PaymentDetailsRepository {
    // Fetches from the network so the cache-backed flow below picks up the new data.
    override suspend fun refreshPaymentDetails(accountNumber: String) {
        // NetworkOnly on both fetch and refetch skips any cached copy, so the stored result is
        // always a fresh server response.
        authenticatedClient.query(DefaultPaymentInstructionQuery(accountNumber))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .refetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * CacheOnly on both policies keeps the watcher off the network. dataOrThrow throws when a
     * response has no data, which ends the flow with that error.
     */
    override fun observePaymentDetails(accountNumber: String): Flow<PaymentDetails> =
        authenticatedClient.query(DefaultPaymentInstructionQuery(accountNumber))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .refetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { response -> response.dataOrThrow().toPaymentDetails() }
}
