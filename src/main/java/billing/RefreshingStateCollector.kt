/*
 * Runs a full billing reload on pull-to-refresh and reports its progress through a shared
 * Result<Boolean> state. The refreshing flag is set to true, then the refund, prepay and
 * accessible statement options are worked out from feature flags and the property meter type
 * before startBilling is called with every injected dependency. A DomainException is caught and
 * does not escape, while any other throwable resets the flag to false and is rethrown.
 */
package billing

import androidx.compose.runtime.MutableState
import app.error.DomainException
import app.logging.AppLogger
import app.meters.PrepayRepository
import app.money2.Currency2
import app.refund.CanRequestRefundRepository
import app.ui.config.BillingUiConfiguration
import account.model.Account
import campaign2.CampaignsRepository
import kraken.dashboard.config.PaymentsConfiguration
import featureflag.AccessibleStatementOptionEnabledFlag
import featureflag.FeatureFlagManager2
import kotlinx.coroutines.flow.FlowCollector
import ledger.model.Ledger

internal class RefreshingStateCollector(
  private val refreshing: MutableState<Result<Boolean>>,
  private val campaigns: CampaignsRepository,
  private val transactions: TransactionRepository,
  private val navigator: BillingNavigator,
  private val analytics: BillingAnalytics,
  private val callbacks: BillingCallbacks,
  private val canRequestRefund: CanRequestRefundRepository,
  private val prepay: PrepayRepository,
  private val ledger: Ledger,
  private val logger: AppLogger,
  private val uiConfig: BillingUiConfiguration,
  private val account: Account,
  private val currency: Currency2,
  private val propertyMeterType: PrepayRepository.PropertyMeterType?,
  private val featureFlagManager: FeatureFlagManager2,
  private val paymentsConfiguration: PaymentsConfiguration,
) : FlowCollector<BillingAction> {

  override suspend fun emit(value: BillingAction) {
    when (value) {
      is BillingAction.PullToRefreshAction -> {
        // This is set before any work, so the UI shows refreshing while startBilling suspends.
        refreshing.value = Result.success(true)
        try {
          val manualRefundRequestSupported = isManualRefundRequestSupported(propertyMeterType)

          // Prepay is offered only when the flag manager reports prepay enabled for this payments
          // configuration and a known meter type has prepay meters; a null meter type gives false.
          val shouldShowPrepayOption =
            with(featureFlagManager) {
              isPrepayEnabled(paymentsConfiguration) &&
                propertyMeterType != null &&
                propertyMeterType.hasPrepayMeters()
            }

          val isAccessibleStatementOptionEnabled =
            featureFlagManager.isEnabled(AccessibleStatementOptionEnabledFlag)

          startBilling(
            campaigns,
            transactions,
            navigator,
            analytics,
            callbacks,
            canRequestRefund,
            prepay,
            ledger,
            logger,
            uiConfig,
            account,
            currency,
            manualRefundRequestSupported,
            shouldShowPrepayOption,
            isAccessibleStatementOptionEnabled,
          )
        } catch (e: DomainException) {
          refreshing.value = Result.failure(PdfError.DefaultPdfError)
        } catch (e: Throwable) {
          /** Rethrow exceptions not related to the retrieval of billing information. */
          refreshing.value = Result.success(false)
          // Rethrowing lets cancellation and unrelated errors keep propagating to the caller once
          // the flag has been cleared.
          throw e
        }
        refreshing.value = Result.success(false)
      }
      else -> Unit // Unused BillingAction.
    }
  }
}
