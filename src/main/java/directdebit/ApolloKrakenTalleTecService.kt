/*
 * Reads and writes direct-debit instructions for an account through Apollo GraphQL. The set-up
 * mutation goes straight to the network. observeAgreements only watches the normalized cache, so
 * it has nothing to emit until fetchAccount stores a result there by running the same query over
 * the network. Both calls ask for ACTIVE and PROVISIONAL instructions, and the cached entry lines
 * up only because the query variables are identical.
 */
package directdebit

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlin.time.Instant
import apollo.errors.await
import app.account.models.GetTalleTecInstructionsQuery
import app.account.models.SetUpTalleTecInstructionMutation
import app.banking.DirectDebitInstructionStatus
import app.banking.SetUpDirectDebitInstructionInput
import app.directdebit.model.TalleTecAccountDetails
import app.directdebit.model.TalleTecInstruction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import ledger.model.LedgerNumber

internal class ApolloKrakenTalleTecService(
    private val client: ApolloClient,
) : DirectDebitRepository {

    override suspend fun createDirectDebit(
        accountNumber: String,
        ledgerNumber: LedgerNumber,
        validFrom: Instant,
        details: TalleTecAccountDetails,
    ) {
        client.mutation(
            SetUpTalleTecInstructionMutation(
                input = SetUpDirectDebitInstructionInput(
                    accountNumber = accountNumber,
                    ledgerNumber = Optional.present(ledgerNumber.value),
                    validFrom = validFrom,
                    bankDetails = details.toBankAccountRequest(),
                ),
            ),
        ).await()
    }

    override fun observeAgreements(accountNumber: String): Flow<List<TalleTecInstruction>> {
        return client.query(
            GetTalleTecInstructionsQuery(
                accountNumber = accountNumber,
                status = listOf(DirectDebitInstructionStatus.ACTIVE, DirectDebitInstructionStatus.PROVISIONAL),
            ),
        )
            .fetchPolicy(FetchPolicy.CacheOnly)
            // Watches the cache, emitting again whenever the cached instructions change.
            .watch()
            .filter { it.data != null }
            .map { it.dataAssertNoErrors.mapToAgreements() }
    }

    override suspend fun fetchAccount(accountNumber: String) {
        client.query(
            GetTalleTecInstructionsQuery(
                accountNumber = accountNumber,
                status = listOf(DirectDebitInstructionStatus.ACTIVE, DirectDebitInstructionStatus.PROVISIONAL),
            ),
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }
}
