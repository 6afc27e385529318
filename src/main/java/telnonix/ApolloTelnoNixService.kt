/*
 * Implements AccountLedgerRepository over an Apollo GraphQL client for the ledger dashboard query.
 * observeLedger watches the normalized cache and decodes the dashboard's sections from each
 * emitted response. fetchLedger forces a network request for the same query and retries on server
 * errors. Because the watch reads with CacheOnly, it only sees data that is already in the cache.
 */
package telnonix

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.network.executeOrThrow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ledger.model.LedgerNumber
import app.mapping.decodeSections
import app.account.models.GetTelnoNixQuery
import kotlinx.serialization.json.Json

internal class ApolloTelnoNixService(
    private val authenticatedClient: ApolloClient,
    private val json: Json
) : AccountLedgerRepository {

    /**
     * The flow can throw if a cached response carries GraphQL errors, because dataAssertNoErrors
     * is read for every emission.
     */
    override fun observeLedger(
        screenId: String,
        accountNumber: String,
        propertyId: String?,
        ledgerNumber: LedgerNumber?
    ): Flow<List<DynamicSection>?> {
        // Emits null when the response carries no dashboard. This reads with CacheOnly while
        // fetchTelnoNix uses NetworkOnly, so keep the query arguments in both methods
        // identical.
        @Suppress("DEPRECATION")
        return authenticatedClient.query(GetTelnoNixQuery(screenId, accountNumber, propertyId, ledgerNumber?.value, 4))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { response ->
                response.dataAssertNoErrors.dashboardScreen?.decodeSections(json)
            }
    }

    @Suppress("DEPRECATION")
    override suspend fun fetchLedger(
        screenId: String,
        accountNumber: String,
        propertyId: String?,
        ledgerNumber: LedgerNumber?
    ) {
        val query = GetTelnoNixQuery(screenId, accountNumber, propertyId, ledgerNumber?.value, 4)
        // Retries up to three more times, with exponential backoff and jitter, when
        // AccountGatewayError wraps ApiError.ServerError. Any other failure propagates at once.
        retryOnInternalServerError {
            authenticatedClient.query(query)
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .executeOrThrow()
        }
    }
}
