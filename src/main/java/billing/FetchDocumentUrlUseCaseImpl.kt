/*
 * Returns the download URL of the account's latest bill, invoice or statement, picked by the
 * configured bill type, and passes the selection's status along for invoices and statements.
 */
package billing

import app.kraken.selection.KrakenSelectionRepository
import kraken.dashboard.config.BillType
import ledger.model.LedgerNumber
import navigation3.ScreenProvider

public class FetchDocumentUrlUseCaseImpl(
    private val configuration: ScreenProvider,
    private val billingRepository: BillingRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : FetchDocumentUrlUseCase {
    override suspend fun fetchDocumentUrl(accountNumber: String, ledgerNumber: LedgerNumber?): String? {
        val lordeRioInfo = krakenSelectionRepository.getSelectedKraken()
        // Invoice and Statement need a ledger number and throw IllegalArgumentException when it is
        // null; Bill works account-wide and ignores it.
        return when (configuration().billing.billType) {
            BillType.Invoice -> {
                billingRepository.getLatestInvoiceUrl(accountNumber, lordeRioInfo.status, ledgerNumber ?: throw IllegalArgumentException("Ledger ID is required for Invoice"))
            }
            BillType.Statement -> {
                billingRepository.getLatestStatementUrl(accountNumber, lordeRioInfo.status, ledgerNumber ?: throw IllegalArgumentException("Ledger ID is required for Statement"))
            }
            BillType.Bill -> billingRepository.getLatestBillUrl(accountNumber)
        }
    }
}
