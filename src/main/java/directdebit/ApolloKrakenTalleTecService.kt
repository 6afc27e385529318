package directdebit

import L4.b_2
import M4.X_2
import kotlin.time.Instant
import S4.e
import S4.j_2
import apollo.errors.await
import app.account.models.GetTalleTecInstructionsQuery
import app.account.models.SetUpTalleTecInstructionMutation
import app.banking.DirectDebitInstructionStatus
import app.banking.SetUpDirectDebitInstructionInput
import app.directdebit.model.TalleTecAccountDetails
import app.directdebit.model.TalleTecInstruction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ledger.model.LedgerNumber

/**
 * Implements DirectDebitRepository by sending GraphQL operations through the client; it keeps no
 * state of its own.
 */
internal class ApolloKrakenTalleTecService(
    private val client: b_2,
) : DirectDebitRepository {

    override suspend fun createDirectDebit(
        accountNumber: String,
        ledgerNumber: LedgerNumber,
        validFrom: Instant,
        details: TalleTecAccountDetails,
    ) {
        // The mutation's response is never read; the call only returns once await finishes.
        client.c0(
            SetUpTalleTecInstructionMutation(
                input = SetUpDirectDebitInstructionInput(
                    accountNumber = accountNumber,
                    ledgerNumber = X_2.b(ledgerNumber.value),
                    validFrom = validFrom,
                    bankAccount = details.toBankAccountRequest(),
                ),
            ),
        ).await()
    }

    /**
     * Requests only ACTIVE and PROVISIONAL instructions, with the same variables as fetchAccount.
     * An account with no instructions maps to an empty list, never null.
     */
    override fun observeAgreements(accountNumber: String): Flow<List<TalleTecInstruction>> {
        return client.n0(
            GetTalleTecInstructionsQuery(
                accountNumber = accountNumber,
                status = listOf(DirectDebitInstructionStatus.ACTIVE, DirectDebitInstructionStatus.PROVISIONAL),
            ),
        )
            .e(j_2.CacheOnly)
            // Turns the call into a flow of responses.
            .j()
            .map { it.a().mapToAgreements() }
    }

    /**
     * The result is discarded, so this call matters only for its effect through the client. Its
     * variables match observeAgreements exactly.
     */
    override suspend fun fetchAccount(accountNumber: String) {
        client.n0(
            GetTalleTecInstructionsQuery(
                accountNumber = accountNumber,
                status = listOf(DirectDebitInstructionStatus.ACTIVE, DirectDebitInstructionStatus.PROVISIONAL),
            ),
        )
            .e(j_2.NetworkOnly)
            .await()
    }
}
