/*
 * Implements the account service on an Apollo client. Both methods use the same account-list
 * query. fetchAccounts forces a network request. observeAccounts only watches the normalized
 * cache, so its emissions come from whatever earlier fetches stored there.
 */
package app.kraken.account

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import account.model.Account
import app.account.models.GetAccountListQuery
import app.logging.AppLogger
import apollo.errors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class KrakenAccountService(
    private val client: ApolloClient,
    private val logger: AppLogger,
) : AccountService {

    override suspend fun fetchAccounts() {
        client.query(GetAccountListQuery())
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .apply { if (viewer == null) {
                logger.logError(Exception("viewer for GetAccountListQuery is null."))
            } }

    }

    /**
     * CacheOnly never goes to the network. A response without data is emitted as an empty list
     * rather than an error.
     */
    override fun observeAccounts(): Flow<List<Account>> = client.query(GetAccountListQuery())
        .fetchPolicy(FetchPolicy.CacheOnly)
        .watch()
        .map { it.data?.toAccountList() ?: emptyList() }

}
