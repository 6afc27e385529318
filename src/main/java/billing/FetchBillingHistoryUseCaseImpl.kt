/*
 * Loads one page of billing history for an account and ledger into the billing repository,
 * choosing the document kind from either the ledger itself or the screen configuration. Nothing is
 * returned; results land in the repository. When the configuration says pre-migration bills exist,
 * the first page also pulls the older history.
 */
package billing

import app.kraken.selection.KrakenSelectionRepository
import featureflag.FeatureFlagManager2
import featureflag.LocalLedgerSelectionEnabledFlag
import kraken.dashboard.config.BilledBy
import kraken.dashboard.config.BillType
import ledger.model.BillingDocumentType
import ledger.model.Ledger
import account.model.Account
import navigation3.ScreenProvider

public class FetchBillingHistoryUseCaseImpl(
    private val billingRepository: BillingRepository,
    private val krakenRepository: KrakenSelectionRepository,
    private val featureFlagManager: FeatureFlagManager2,
    private val configuration: ScreenProvider,
) : PaymentScheduleFetcher {

    override suspend fun fetch(cursor: String?, account: Account, ledger: Ledger) {
        val lordeRioInfo = krakenRepository.getSelectedKraken()
        val config = configuration()
        val enabled = featureFlagManager.isEnabled(LocalLedgerSelectionEnabledFlag)

        // With the flag on or ledger billing configured, the ledger's own document type decides;
        // otherwise the configured bill type does.
        if (enabled || config.billing.billedBy == BilledBy.Ledger) {
            when (ledger.billingDocumentType) {
                BillingDocumentType.Statement -> billingRepository.fetchStatementHistory(account.number, lordeRioInfo, ledger.number, cursor)
                BillingDocumentType.Invoice -> billingRepository.fetchInvoiceHistory(account.number, lordeRioInfo, ledger.number, cursor)
                // A ledger with no billing documents fetches nothing here, though pre-migration
                // history may still load below.
                BillingDocumentType.None -> { }
            }
        } else {
            when (config.billing.billType) {
                BillType.Invoice -> billingRepository.fetchInvoiceHistory(account.number, lordeRioInfo, ledger.number, cursor)
                BillType.Statement -> billingRepository.fetchStatementHistory(account.number, lordeRioInfo, ledger.number, cursor)
                // Bill is the only branch that fetches account-wide, without the ledger number.
                BillType.Bill -> billingRepository.fetchBillingHistory(account.number, lordeRioInfo, cursor)
            }
        }

        if (!configuration().billing.hasPreMigrationBills) {
            return
        }

        // Only a null cursor, meaning the first page, loads pre-migration history, so later pages
        // do not fetch it again.
        if (cursor == null) {
            billingRepository.fetchPreKrakenBillingHistory(account.number, lordeRioInfo)
        }
    }
}
