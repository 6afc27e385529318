/*
 * Loads payment schedules through Apollo in two steps: refresh methods fetch a query from the
 * network, which fills the normalized cache, and the paymentSchedules flows watch the same query
 * from the cache only and map each emission to PaymentSchedule lists. One pair works per ledger,
 * the other for the whole account, and each flow sees new data only after its matching refresh
 * runs with equal arguments.
 */
package mobile.kraken.payment

import com.apollographql.apollo.cache.normalized.FetchPolicy
import app.account.models.GetPaymentSchedulesByLedgerQuery
import app.account.models.GetPaymentSchedulesQuery
import app.money2.Currency2
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import graphql.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ledger.model.Ledger
import ledger.model.LedgerNumber

class PaymentSchedulesService(
    private val client: ApolloClient,
) : AccountListService {

    /**
     * The result is discarded; the call exists to write the cache that the ledger flow watches.
     */
    override suspend fun refreshAccounts(
        accountNumber: String,
        ledger: Ledger,
        includeDormant: Boolean,
        includeInactive: Boolean,
    ) {
        client.query(
            // NB: The `activeOnly` parameter is the _inverse_ of our internal concept of
            // "include inactive"
            GetPaymentSchedulesByLedgerQuery(
                accountNumber,
                ledger.number.value,
                includeDormant,
                active = !includeInactive,
            )
        ).fetchPolicy(FetchPolicy.NetworkOnly).await()
    }

    /**
     * The query variables here must match those used in refreshAccounts, since the cache stores
     * results per set of arguments; a different flag gives a flow that does not see the refreshed
     * data.
     */
    override fun paymentSchedules(
        accountNumber: String,
        ledgerNumber: LedgerNumber,
        currency: Currency2,
        includeDormant: Boolean,
        includeInactive: Boolean,
    ): Flow<List<PaymentSchedule>> = client.query(
        // NB: The `activeOnly` parameter is the _inverse_ of our internal concept of
        // "include inactive"
        GetPaymentSchedulesByLedgerQuery(
            accountNumber,
            ledgerNumber.value,
            includeDormant,
            active = !includeInactive,
        )
    )
        .fetchPolicy(FetchPolicy.CacheOnly)
        .watch()
        .map { it.dataAssertNoErrors.toLedgerPaymentSchedules(currency) }

    override suspend fun refreshAllAccounts(
        accountNumber: String,
        includeDormant: Boolean,
        includeInactive: Boolean,
    ) {
        // The query only takes the account number; includeDormant and includeInactive are not applied.
        client.query(
            GetPaymentSchedulesQuery(accountNumber)
        ).fetchPolicy(FetchPolicy.NetworkOnly).await()
    }

    override fun paymentSchedules(
        accountNumber: String,
        currency: Currency2,
        includeDormant: Boolean,
        includeInactive: Boolean,
    ): Flow<List<PaymentSchedule>> = client.query(
        GetPaymentSchedulesQuery(accountNumber)
    )
        .fetchPolicy(FetchPolicy.CacheOnly)
        .watch()
        .map {
            // Errors in a response make dataAssertNoErrors throw, ending the flow with that
            // exception.
            it.dataAssertNoErrors.toAccountPaymentSchedules(currency)
        }
}
