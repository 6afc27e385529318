/*
 * Hilt module in the singleton component that wires the payment use cases. createPaymentType feeds
 * createOneOffPaymentOptions, which also takes the BillingAddressLinkUseCase built by
 * createBillingAddressLinkUseCase. PaymentViewModelFactory then consumes both the options use case
 * and the link use case. Dagger resolves these links by type, so the order of declarations does
 * not matter.
 */
package app.payments.di2

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.money2.usecase.CurrentBalanceUseCase
import account.AccountRepository
import agreement.AgreementRepository
import app.billing.BillingAddressLinkUseCase
import app.billing.BillingAddressLinkUseCaseImpl
import app.kraken.selection.KrakenSelectionRepository
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import talletec.AmountReductionSource
import talletec.TalleTecPaymentDetailsUseCaseImpl
import billing.payments.PaymentScheduleRepository
import config.Configuration
import java.util.Optional
import nn.AuthenticationRepository
import payment.usecase.PaymentEligibilityChecker
import payment.usecase.PaymentSettingsOptionsUseCase
import payment.usecase.PaymentSettingsOptionsUseCaseImpl
import payment.usecase.ScheduledPaymentTypeUseCase
import payment.usecase.ScheduledPaymentTypeUseCaseImpl
import optional.unwrap

@Module
@InstallIn(SingletonComponent::class)
object PaymentUseCaseFactory {
    /**
     * Returned as AmountReductionSource, so callers reach TalleTecPaymentDetailsUseCaseImpl only
     * through that interface.
     */
    fun createSelectionUseCase(
        krakenSelectionRepository: KrakenSelectionRepository,
        currentBalanceUseCase: CurrentBalanceUseCase,
        paymentSchedulesRepository: PaymentScheduleRepository
    ): AmountReductionSource = TalleTecPaymentDetailsUseCaseImpl(
        krakenSelectionRepository = krakenSelectionRepository,
        currentBalanceUseCase = currentBalanceUseCase,
        paymentSchedulesRepository = paymentSchedulesRepository
    )

    /**
     * Providers here carry no scope, so each injection gets a fresh BillingAddressLinkUseCaseImpl.
     * The agreement repository arrives wrapped in Optional and goes through unwrap before
     * construction.
     */
    @Provides
    fun createBillingAddressLinkUseCase(
        authenticationRepository: AuthenticationRepository,
        accountRepository: AccountRepository,
        propertyRepository: PropertyRepository,
        brisaTecRepository: Optional<AgreementRepository>,
        meterRepository: PropertyMetersRepository,
        configuration: Configuration
    ): BillingAddressLinkUseCase {
        // Configuration is passed under the parameter name localizationRepository. The other
        // arguments map by name, apart from brisaTecRepository and meterRepository.
        return BillingAddressLinkUseCaseImpl(
            authenticationRepository = authenticationRepository,
            accountRepository = accountRepository,
            propertyRepository = propertyRepository,
            agreementRepository = brisaTecRepository.unwrap(),
            propertyMetersRepository = meterRepository,
            localizationRepository = configuration
        )
    }

    /**
     * Passes makeOneOffPaymentEnabled, paymentType and the billing link use case into
     * PaymentSettingsOptionsUseCaseImpl, renaming paymentType to scheduledPaymentType.
     * Configuration is also injected into the billing link use case above.
     */
    @Provides
    fun createOneOffPaymentOptions(
        makeOneOffPaymentEnabled: PaymentEligibilityChecker,
        paymentType: ScheduledPaymentTypeUseCase,
        getBillingAddressLinkUseCase: BillingAddressLinkUseCase,
        configuration: Configuration
    ): PaymentSettingsOptionsUseCase = PaymentSettingsOptionsUseCaseImpl(
        makeOneOffPaymentEnabled = makeOneOffPaymentEnabled,
        scheduledPaymentType = paymentType,
        getBillingAddressLinkUseCase = getBillingAddressLinkUseCase,
        configuration = configuration
    )

    /**
     * Wraps the schedule repository in ScheduledPaymentTypeUseCaseImpl. The same
     * PaymentScheduleRepository type is also a parameter of createSelectionUseCase.
     */
    @Provides
    fun createPaymentType(paymentSchedulesRepository: PaymentScheduleRepository): ScheduledPaymentTypeUseCase =
        ScheduledPaymentTypeUseCaseImpl(paymentSchedulesRepository)
}
