/*
 * Declares a contract that streams the payment schedule, or null, for an account and ledger.
 */
package payment.usecase

import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber
import mobile.kraken.payment.PaymentSchedule

interface CampaignStatusUseCase {
    fun getCampaign(accountId: String, ledgerNumber: LedgerNumber): Flow<PaymentSchedule?>
}
