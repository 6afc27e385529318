/*
 * Hilt module installed in the singleton component that builds the TalleTec use case
 * implementations from repositories and the screen configuration. Dagger calls each @Provides
 * function when something asks for its return type, injecting the parameters from other bindings.
 * The module is an object, so its functions need no instance.
 */
package talletec

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import account.AccountRepository
import selection.SelectionRepository
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import billing.BillingRepository as BillingService
import featureflags.FeatureFlagManager
import repository.LedgerRepository
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import navigation3.ScreenProvider
import billing.payments.PaymentScheduleRepository
import payment.TalleTecRepository
import payment.EsDebitRepository

@Module
@InstallIn(SingletonComponent::class)
object TalleTecUseCaseFactory {
  /**
   * Hands the ScreenProvider over as configurationProvider. Named arguments tie each value to its
   * constructor parameter regardless of order.
   */
  @Provides
  internal fun createBankAccountFieldsUseCase(
    krakenSelectionRepository: SelectionRepository,
    configuration: ScreenProvider,
    billingRepository: BillingService,
    talleTecRepository: TalleTecRepository,
  ): BankAccountFieldsUseCase {
    return BankFieldsUseCaseImpl(
      krakenSelectionRepository = krakenSelectionRepository,
      billingRepository = billingRepository,
      configurationProvider = configuration,
      talleTecRepository = talleTecRepository,
    )
  }

  internal fun createAccountDetailsUseCase(
    accountRepository: AccountRepository,
    propertyRepository: PropertyRepository,
    meterRepository: PropertyMetersRepository,
    featureFlagManager: FeatureFlagManager,
    talleTecDetailsRepository: TalleTecRepository,
    krakenSelectionRepository: SelectionRepository
  ): AmountReductionUseCase {
    // Arguments are positional, so their order must match the TalleTecAmountReductionUseCaseImpl
    // constructor exactly.
    return TalleTecAmountReductionUseCaseImpl(
      accountRepository,
      propertyRepository,
      meterRepository,
      featureFlagManager,
      talleTecDetailsRepository,
      krakenSelectionRepository
    )
  }

  /**
   * Builds the use case that refreshes bank details from the TalleTec and billing repositories,
   * the screen configuration and the payment schedules repository.
   */
  @Provides
  internal fun createRefreshBankDetailsUseCase(
    talleTecDetailsRepository: TalleTecRepository,
    billingRepository: BillingService,
    configuration: ScreenProvider,
    paymentSchedulesRepository: PaymentScheduleRepository,
  ): RefreshBankDetailsUseCase {
    return RefreshBankDetailsUseCaseImpl(
      talleTecDetailsRepository = talleTecDetailsRepository,
      billingRepository = billingRepository,
      configuration = configuration,
      paymentSchedulesRepository = paymentSchedulesRepository,
    )
  }

  @Provides
  internal fun createUpdateTalleTecAccountDetailsUseCase(
    krakenSelectionRepository: SelectionRepository,
    ledgerRepository: LedgerRepository,
    talleTecDetailsRepository: TalleTecRepository,
    talleTecPaymentDetailsRepository: Optional<EsDebitRepository>,
    configuration: ScreenProvider,
  ): BankDetailsSubmitter {
    return UpdateTalleTecAccountDetailsUseCaseImpl(
      krakenSelectionRepository = krakenSelectionRepository,
      ledgerRepository = ledgerRepository,
      talleTecDetailsRepository = talleTecDetailsRepository,
      talleTecPaymentDetailsRepository = talleTecPaymentDetailsRepository.getOrNull(),
      configuration = configuration,
    )
  }
}
