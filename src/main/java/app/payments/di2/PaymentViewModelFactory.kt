/*
 * Hilt module that contributes PaymentSettingsViewModel to a Dagger map of ComposeViewModel
 * instances keyed by class. Its inputs include the options use case and the billing link use case
 * that PaymentUseCaseFactory provides.
 */
package app.payments.di2

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import mobile.kraken.payment.PaymentSettingsViewModel
import account.AccountRepository
import app.analytics4.AnalyticsProvider
import app.billing.BillingAddressLinkUseCase
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import talletec.RefreshBankDetailsUseCase
import billing.payments.AccountPaymentApi
import config.Configuration
import repository.LedgerRepository
import java.util.Optional
import payment.usecase.PaymentSettingsOptionsUseCase
import optional.unwrap

@Module
@InstallIn(SingletonComponent::class)
object PaymentViewModelFactory {
    @Provides
    @IntoMap
    @ClassKey(PaymentSettingsViewModel::class)
    fun createPaymentViewModel(
        getOptions: PaymentSettingsOptionsUseCase,
        refreshBankDetails: RefreshBankDetailsUseCase,
        paymentMethodRepository: Optional<AccountPaymentApi>,
        accountRepository: AccountRepository,
        ledgerRepository: LedgerRepository,
        krakenSelectionRepository: KrakenSelectionRepository,
        getBillingAddressLinkUseCase: BillingAddressLinkUseCase,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
        configuration: Configuration
    ): ComposeViewModel<*, *> {
        // Only paymentMethodRepository arrives as an Optional and goes through unwrap here. Every
        // other dependency passes straight through under its own name.
        return PaymentSettingsViewModel(
            getOptions = getOptions,
            refreshBankDetails = refreshBankDetails,
            paymentMethodRepository = paymentMethodRepository.unwrap(),
            accountRepository = accountRepository,
            ledgerRepository = ledgerRepository,
            krakenSelectionRepository = krakenSelectionRepository,
            getBillingAddressLinkUseCase = getBillingAddressLinkUseCase,
            analyticsProvider = analyticsProvider,
            logger = logger,
            configuration = configuration
        )
    }
}
