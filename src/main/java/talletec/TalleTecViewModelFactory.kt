/*
 * Hilt module installed in the singleton component that wires repositories, formatting, time,
 * analytics and logging into the TalleTec payment and bank details view models. It is a class
 * rather than an object, so Dagger needs an instance of it to call its functions. Optional
 * dependencies are unwrapped to null before they reach the view models.
 */
package talletec

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import account.AccountRepository
import app.analytics4.AnalyticsProvider
import selection.SelectionRepository
import app.logging.AppLogger
import app.money.MoneyFormatter
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import billing.payments.PaymentScheduleRepository
import featureflags.FeatureFlagManager
import repository.LedgerRepository
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import navigation3.ScreenProvider
import payment.TalleTecRepository
import payment.DebitDetailsSource
import payment.PaymentAdequacyRepository

@Module
@InstallIn(SingletonComponent::class)
class TalleTecViewModelFactory {
  internal fun createTalleTecPaymentViewModel(
    accountRepository: AccountRepository,
    ledgerRepository: LedgerRepository,
    getTalleTecPaymentDetails: AmountReductionSource,
    talleTecAmountReduction: AmountReductionUseCase,
    talleTecDetailsRepository: TalleTecRepository,
    featureFlagManager: FeatureFlagManager,
    krakenSelectionRepository: SelectionRepository,
    paymentAdequacyRepository: Optional<PaymentAdequacyRepository>,
    configuration: ScreenProvider,
    paymentSchedulesRepository: PaymentScheduleRepository,
    moneyFormatter: MoneyFormatter,
    clock: kotlin.time.Clock,
    deviceTimeZone: kotlinx.datetime.TimeZone,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger
  ): ComposeViewModel<TalleTecPaymentEvent, TalleTecPaymentViewState> {
    // Arguments are positional, and paymentSchedulesRepository is passed before configuration, the
    // reverse of this function's parameter order. The order must therefore follow the
    // TalleTecPaymentViewModel constructor rather than the list above.
    return TalleTecPaymentViewModel(
      accountRepository,
      ledgerRepository,
      getTalleTecPaymentDetails,
      talleTecAmountReduction,
      talleTecDetailsRepository,
      featureFlagManager,
      krakenSelectionRepository,
      paymentAdequacyRepository.getOrNull(),
      paymentSchedulesRepository,
      configuration,
      moneyFormatter,
      clock,
      deviceTimeZone,
      analyticsProvider,
      logger
    )
  }


  /**
   * Returns a factory rather than a built view model, unlike createTalleTecPaymentViewModel
   * above.
   */
  @Provides
  internal fun createTalleTecDetailsViewModel(
    ledgerRepository: LedgerRepository,
    talleTecValidationRepository: Optional<DebitDetailsSource>,
    refreshBankDetailsUseCase: RefreshBankDetailsUseCase,
    krakenSelectionRepository: SelectionRepository,
    updateTalleTecAccountDetailsUseCase: BankDetailsSubmitter,
    bankAccountFieldsUseCase: BankAccountFieldsUseCase,
    configuration: ScreenProvider,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger
  ): ComposeViewModelFactory<ScreenEvent, ScreenState> {
    // An empty validation source Optional reaches DefaultFactory as null, so the bank details view
    // model it creates must cope without validation.
    return UpdateBankDetailsViewModel.DefaultFactory(
      ledgerRepository,
      talleTecValidationRepository.getOrNull(),
      refreshBankDetailsUseCase,
      krakenSelectionRepository,
      updateTalleTecAccountDetailsUseCase,
      bankAccountFieldsUseCase,
      configuration,
      analyticsProvider,
      logger
    )
  }

}
