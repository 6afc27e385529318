package directdebit

import L4.b_2
import S4.e
import S4.j_2
import S4.y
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
    private val client: b_2,
) : SupplyDirectDebitRepository {
    /**
     * kraken is not sent; only accountNumber and supplyType, passed as ledgerType, pick the
     * instruction. Emits null when the response has no instruction.
     */
    override fun observeSupplyAgreement(
        accountNumber: String,
        kraken: LordeRioInfo,
        supplyType: String,
    ): Flow<TalleTecInstruction?> =
        client.n0(
            PaymentInstructionByLedgerQuery(
                accountNumber = accountNumber,
                ledgerType = supplyType,
            ),
        ).e(j_2.CacheOnly).y()
            .map { it.c.mapToSupplyAgreement() }


    /**
     * Amount and day travel in one mutation as separate inputs; the day goes in its input's
     * newAmount field. Both carry the same account and supply type.
     */
    override suspend fun updateDebitSchedule(
        accountNumber: String,
        supplyType: String,
        amount: Int,
        day: Int,
    ) {
        client.c0(
            UpdatePaymentScheduleMutation(
                amount = UpdatePaymentSchedulePaymentAmountInput(
                    accountNumber = accountNumber,
                    newAmount = amount,
                    supplyType = supplyType,
                ),
                day = UpdatePaymentSchedulePaymentDayInput(
                    accountNumber = accountNumber,
                    newAmount = day,
                    supplyType = supplyType,
                ),
            ),
        ).await()
    }

    /**
     * Runs the same query as observeSupplyAgreement with NetworkOnly and discards the result;
     * kraken is not sent.
     */
    override suspend fun updateSupplyType(
        accountNumber: String,
        kraken: LordeRioInfo,
        supplyType: String,
    ) {
        client.n0(
            PaymentInstructionByLedgerQuery(
                accountNumber = accountNumber,
                ledgerType = supplyType,
            ),
        )
            .e(j_2.NetworkOnly)
            .await()
    }

    /**
     * ledgerNumber.value is sent as chargeId. Returns null when bankTransferDetails is absent or
     * any required field in it is null.
     */
    override suspend fun fetchLedgerSummary(
        accountNumber: String,
        ledgerNumber: LedgerNumber,
    ): BankTransferDetails? {
        val details = client.n0(
            GetBankTransferDetailsQuery(
                accountNumber = accountNumber,
                chargeId = ledgerNumber.value,
            ),
        )
            .e(j_2.NetworkOnly)
            .await()

        return details.bankTransferDetails?.toBankTransferDetails()
    }
}
