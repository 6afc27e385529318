/*
 * Streams the first payment schedule for an account, filtering by ledger only when the navigation
 * configuration says billing is by ledger; otherwise ledgerNumber is passed as null. The selected
 * kraken's pricing is passed as the currency in both branches, and an empty schedule list becomes
 * null.
 */
package payment.usecase

import app.kraken.selection.KrakenSelectionRepository
import billing.payments.PaymentScheduleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kraken.dashboard.config.BilledBy
import ledger.model.LedgerNumber
import mobile.kraken.payment.PaymentSchedule

class PaymentScheduleUseCaseImpl(
    private val paymentSchedulesRepository: PaymentScheduleRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val configuration: NavigationConfiguration,
) : CampaignStatusUseCase {

    override fun getCampaign(accountId: String, ledgerNumber: LedgerNumber): Flow<PaymentSchedule?> {
        // Read once per call, so a later change of selection is not reflected in a flow already
        // returned.
        val kraken = krakenSelectionRepository.getSelectedKraken()
        return if (
            configuration
                .invoke()
                .billing
                .billedBy == BilledBy.Ledger
        ) {
            paymentSchedulesRepository
                .paymentSchedules(
                    accountNumber = accountId,
                    ledgerNumber = ledgerNumber,
                    currency = kraken.pricing,
                )
                .map { it.firstOrNull() }
        } else {
            paymentSchedulesRepository
                .paymentSchedules(
                    accountNumber = accountId,
                    ledgerNumber = null,
                    currency = kraken.pricing,
                )
                .map { it.firstOrNull() }
        }
    }

}
