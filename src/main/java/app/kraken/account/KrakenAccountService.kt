package app.kraken.account

import account.model.Account
import app.account.models.GetAccountListQuery
import app.logging.AppLogger
import apollo.errors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import L4.b_2
import S4.e
import S4.j_2
import S4.y

internal class KrakenAccountService(
    private val client: b_2,
    private val logger: AppLogger,
) : AccountService {

    /**
     * A null viewer is logged, not thrown, and the result is discarded.
     */
    override suspend fun fetchAccounts() {
        client.n0(GetAccountListQuery())
            .e(j_2.NetworkOnly)
            .await()
            .apply { if (viewer == null) {
                logger.logError(Exception("viewer for GetAccountListQuery is null."))
            } }

    }

    /**
     * A null c maps to an empty list, so every emission is a non-null list.
     */
    override fun observeAccounts(): Flow<List<Account>> = client.n0(GetAccountListQuery())
        .e(j_2.CacheOnly)
        .y()
        .map { it.c?.toAccountList() ?: emptyList() }

}
