/*
 * Builds the dashboard's latest-bill quick action as a flow that emits either a bill action
 * carrying a document URL or null. A prepay check, gated by configuration and a feature flag,
 * observes the account's property and its meter type. Each emission of that check triggers a fresh
 * fetch of the bill URL, and a true prepay result suppresses the action. Failures of the two
 * caught exception types are logged and treated as no URL.
 */
package dashboard.usecase

import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.meters.PrepayRepository
import app.property4.PropertyRepository
import billing.FetchDocumentUrlUseCase
import featureflag.FeatureFlagManager2
import featureflag.ShowSmartPrepayFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ledger.model.LedgerNumber
import mobile.kraken.dashboard.model.DashboardQuickAction

internal class LatestBillQuickActionFactory(
    private val getLatestBillUrl: FetchDocumentUrlUseCase,
    private val logger: AppLogger,
    private val featureFlagManager: FeatureFlagManager2,
    private val configuration: Navigation3Configuration,
    private val propertyRepository: PropertyRepository,
    private val prepayRepository: PrepayRepository,
) : QuickActionFactory() {

    /**
     * Emits false when the gate is off, so the prepay check can only withhold the action when both
     * the prepay configuration and the flag are on.
     */
    private fun hasCurrentPropertyGotPrepayMeters(accountNumber: String): Flow<Boolean> =
        if (isLatestBillEnabled()) {
            // distinctUntilChanged skips repeated equal properties, and flatMapLatest cancels the
            // previous meter-type flow whenever a new property arrives.
            propertyRepository.observeProperty(accountNumber)
                .distinctUntilChanged()
                .flatMapLatest { property ->
                    // Without a property there are no prepay meters, so the bill action depends
                    // only on whether a URL is fetched.
                    property?.let { prepayRepository.getPropertyMeterType(it.id).map { type -> type.hasPrepayMeters() } }
                        ?: flowOf(false)
                }
        } else {
            flowOf(false)
        }

    private fun isLatestBillEnabled() =
        configuration().payment.isPrepayEnabled && featureFlagManager.get(ShowSmartPrepayFlag)

    /**
     * Turns the two expected exception types into null, so one failed fetch yields a null emission
     * instead of ending the flow; any other exception still propagates.
     */
    private suspend fun safeGetLatestBillUrl(accountNumber: String, ledgerNumber: LedgerNumber?): String? = try {
        getLatestBillUrl.fetchDocumentUrl(accountNumber, ledgerNumber)
    } catch (e: DomainException) {
        logger.reportError(e)
        null
    } catch (e: IllegalArgumentException) {
        logger.logError(e)
        null
    }

    override fun getQuickActionType() = DashboardQuickAction.LatestBill::class

    // The latest bill action is only offered for properties without prepay meters.
    override fun create(accountNumber: String, ledgerNumber: LedgerNumber?): Flow<DashboardQuickAction?> =
        hasCurrentPropertyGotPrepayMeters(accountNumber).map { hasPrepayMeters ->
            safeGetLatestBillUrl(accountNumber, ledgerNumber)
                ?.takeUnless { hasPrepayMeters }
                ?.let(DashboardQuickAction::LatestBill)
        }
}
