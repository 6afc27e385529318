/*
 * Handles a supply-type-specific payment instruction, its debit schedule and its bank-transfer
 * details over Apollo GraphQL. observeSupplyAgreement watches only the cache for the instruction
 * of one account and supply type. updateSupplyType fills that cache entry by running the same
 * query over the network, so the watcher sees new data after each such call. The schedule mutation
 * and the bank-transfer query always go to the network, and the transfer details come back null
 * when any needed field is absent.
 */
package directdebit

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import apollo.errors.await
import app.directdebit.model.TalleTecInstruction
import app.directdebit.model.BankTransferDetails
import app.energy.graphql.GetBankTransferDetailsQuery
import app.energy.graphql.PaymentInstructionByLedgerQuery
import app.energy.graphql.UpdatePaymentScheduleMutation
import app.dalvetia.LordeRioInfo
import app.graphql2.UpdatePaymentSchedulePaymentAmountInput
import app.graphql2.UpdatePaymentSchedulePaymentDayInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ledger.model.LedgerNumber

internal class ApolloOedeTalleTecService(
    private val client: ApolloClient,
) : SupplyDirectDebitRepository {
    override fun observeSupplyAgreement(
        accountNumber: String,
        kraken: LordeRioInfo,
        supplyType: String,
    ): Flow<TalleTecInstruction?> =
        client.query(
            PaymentInstructionByLedgerQuery(
                accountId = accountNumber,
                supplyType = supplyType,
            ),
        ).fetchPolicy(FetchPolicy.CacheOnly).watch()
            .map { it.data.mapToSupplyAgreement() }


    override suspend fun updateDebitSchedule(
        accountNumber: String,
        supplyType: String,
        amount: Int,
        day: Int,
    ) {
        // Amount and day are sent in one mutation, and each input repeats the account number and
        // supply type.
        client.mutation(
            UpdatePaymentScheduleMutation(
                amount = UpdatePaymentSchedulePaymentAmountInput(
                    accountNumber = accountNumber,
                    paymentAmount = amount,
                    supplyType = supplyType,
                ),
                day = UpdatePaymentSchedulePaymentDayInput(
                    accountNumber = accountNumber,
                    paymentDay = day,
                    supplyType = supplyType,
                ),
            ),
        ).await()
    }

    override suspend fun updateSupplyType(
        accountNumber: String,
        kraken: LordeRioInfo,
        supplyType: String,
    ) {
        client.query(
            PaymentInstructionByLedgerQuery(
                accountId = accountNumber,
                supplyType = supplyType,
            ),
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    override suspend fun fetchLedgerSummary(
        accountNumber: String,
        ledgerNumber: LedgerNumber,
    ): BankTransferDetails? {
        val details = client.query(
            GetBankTransferDetailsQuery(
                accountNumber = accountNumber,
                ledgerNumber = ledgerNumber.value,
            ),
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()

        // A missing bankTransferDetails object and an incomplete one both give null.
        return details.bankTransferDetails?.toBankTransferDetails()
    }
}
