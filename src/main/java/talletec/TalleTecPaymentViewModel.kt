/*
 * Wires injected repositories, formatting, time, analytics and logging into a Compose-driven view
 * model. Its single override forwards the event flow and every dependency to a top-level viewState
 * function that returns TalleTecPaymentViewState. Several arguments are renamed on the way, so a
 * parameter name there can differ from the field passed in.
 */
package talletec

import account.AccountRepository
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.kraken.selection.KrakenSelectionRepository
import app.money.MoneyFormatter
import app.mvi.ComposeViewModel
import app.time.Clock
import featureflag.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.TimeZone
import repository.LedgerRepository
import navigation3.ScreenProvider
import payment.TalleTecRepository
import payment.PaymentAdequacyRepository
import billing.payments.PaymentScheduleRepository

/**
 * Only stores dependencies for forwarding and declares no fields of its own beyond them.
 * paymentAdequacyRepository may be null and is handed on unchanged.
 */
internal class TalleTecPaymentViewModel(
  private val accountRepository: AccountRepository,
  private val ledgerRepository: LedgerRepository,
  private val getTalleTecPaymentDetails: AmountReductionSource,
  private val talleTecAmountReduction: AmountReductionUseCase,
  private val talleTecDetailsRepository: TalleTecRepository,
  private val featureFlagManager: FeatureFlagManager2,
  private val krakenSelectionRepository: KrakenSelectionRepository,
  private val paymentAdequacyRepository: PaymentAdequacyRepository?,
  private val paymentSchedulesRepository: PaymentScheduleRepository,
  private val configuration: ScreenProvider,
  private val moneyFormatter: MoneyFormatter,
  private val clock: Clock,
  private val deviceTimeZone: TimeZone,
  private val analyticsProvider: AnalyticsProvider,
  private val logger: AppLogger,
) : ComposeViewModel<TalleTecPaymentEvent, TalleTecPaymentViewState>() {

  @Composable
  override fun viewState(events: Flow<TalleTecPaymentEvent>): TalleTecPaymentViewState {
    // Delegates to the top-level viewState. configuration() is invoked on each call, and only its
    // talleTecPayment part is passed.
    return viewState(
      events = events,
      accountRepository = accountRepository,
      ledgerRepository = ledgerRepository,
      detailsRepository = getTalleTecPaymentDetails,
      lordeRioInfo = talleTecAmountReduction,
      talleTecRepository = talleTecDetailsRepository,
      featureFlagManager = featureFlagManager,
      marketRepository = krakenSelectionRepository,
      paymentAdequacyRepository = paymentAdequacyRepository,
      paymentSchedules = paymentSchedulesRepository,
      clientConfig = configuration().paymentUi,
      moneyFormatter = moneyFormatter,
      clock = clock,
      timeZone = deviceTimeZone,
      analytics = analyticsProvider,
      logger = logger,
    )
  }
}
