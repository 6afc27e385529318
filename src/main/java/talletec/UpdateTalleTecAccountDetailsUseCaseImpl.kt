/*
 * Submits an account's new payment details, picking the backend call from the configured
 * TalleTecApiOperation. Both branches read the current kraken selection and the first ledger
 * emitted for the account number, and throw IllegalStateException when that ledger is null.
 * SetupTalleTecAPI creates debit details without the billing address. UpdatePaymentDetailsAPI
 * sends the details together with the possibly null address through the optional payment
 * repository.
 */
package talletec

import app.directdebit.model.TalleTecAccountDetails
import app.kraken.selection.KrakenSelectionRepository
import billing.BillingAddress
import repository.LedgerRepository
import kotlinx.coroutines.flow.first
import kraken.dashboard.config.TalleTecApiOperation
import navigation3.ScreenProvider
import payment.TalleTecRepository
import payment.EsDebitRepository

public class UpdateTalleTecAccountDetailsUseCaseImpl(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val ledgerRepository: LedgerRepository,
    private val talleTecDetailsRepository: TalleTecRepository,
    private val talleTecPaymentDetailsRepository: EsDebitRepository?,
    private val configuration: ScreenProvider,
) : BankDetailsSubmitter {

    override suspend fun submit(
        accountNumber: String,
        details: TalleTecAccountDetails,
        address: BillingAddress?,
    ) {
        val krakenSelection = krakenSelectionRepository.selectedKraken
        // configuration is called on every submit, so each submission uses the operation from the
        // current configuration.
        val apiOperation = configuration().talleTec.updateTalleTecPaymentConstraint
        when (apiOperation) {
            TalleTecApiOperation.SetupTalleTecAPI -> {
                // first() takes only the current emission and then stops collecting; checkNotNull
                // throws if no ledger is selected for this account.
                val ledger = checkNotNull(ledgerRepository.getSelectedLedger(accountNumber).first())
                talleTecDetailsRepository.createDebitDetails(
                    accountNumber = accountNumber,
                    details = details,
                    kraken = krakenSelection,
                    ledger = ledger,
                )
            }
            TalleTecApiOperation.UpdatePaymentDetailsAPI -> {
                // The ledger is looked up and checked even when the payment repository is null, so
                // a missing ledger still throws in that case.
                val ledger = checkNotNull(ledgerRepository.getSelectedLedger(accountNumber).first())
                // Payment details are only sent when that repository is available.
                talleTecPaymentDetailsRepository?.addBillingAddress(
                    accountNumber = accountNumber,
                    kraken = krakenSelection,
                    details = details,
                    ledger = ledger,
                    billingAddress = address,
                )
            }
        }
    }
}
