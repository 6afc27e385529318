/*
 * Registers refund-flow screen objects into Dagger class-keyed map multibindings in the singleton
 * component, so a lookup by class key returns the matching entry. The two factory entries and the
 * success entry have different value types (ComposeViewModelFactory versus ComposeViewModel), so
 * Dagger puts them into two separate maps. The methods hold no state; each one only passes its
 * injected dependencies to a constructor.
 */
package app.refund2

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import account.AccountRepository
import app.kraken.selection.KrakenSelectionRepository
import app.money.MoneyFormatter
import app.refund.CanRequestRefundUseCase
import app.refund.TransactionPoster
import app.logging.AppLogger
import app.analytics4.AnalyticsProvider
import app.money2.usecase.CurrentBalanceUseCase
import navigation3.ScreenProvider
import payment.usecase.OnTransactionCompletedUseCase
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import requestrefund.viewmodel.RequestRefundDisclaimerViewModel
import requestrefund.viewmodel.RequestRefundSuccessViewModel
import requestrefund.viewmodel.RequestRefundViewModel

@Module
@InstallIn(SingletonComponent::class)
object RefundModule {

    /**
     * The key is the factory interface class but the value is the Impl, so a lookup under
     * RequestRefundViewModel.ViewModelFactory gets this implementation. Every argument is passed
     * by name, so the parameter order does not matter, but a new required constructor parameter
     * has to be wired in here as well.
     */
    @Provides
    @IntoMap
    @ClassKey(RequestRefundViewModel.ViewModelFactory::class)
    fun createRefundStore(
        accountRepository: AccountRepository,
        refundRepository: TransactionPoster,
        canRequestRefundUseCase: CanRequestRefundUseCase,
        moneyFormatter: MoneyFormatter,
        krakenSelectionRepository: KrakenSelectionRepository,
        onTransactionCompleted: OnTransactionCompletedUseCase,
        configuration: ScreenProvider,
        currentBalanceUseCase: CurrentBalanceUseCase,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
    ): ComposeViewModelFactory<*, *> =
        RequestRefundViewModel.ViewModelFactoryImpl(
            accountRepository = accountRepository,
            refundRepository = refundRepository,
            canRequestRefundUseCase = canRequestRefundUseCase,
            moneyFormatter = moneyFormatter,
            krakenSelectionRepository = krakenSelectionRepository,
            onTransactionCompleted = onTransactionCompleted,
            configuration = configuration,
            currentBalanceUseCase = currentBalanceUseCase,
            analyticsProvider = analyticsProvider,
            logger = logger,
        )

    /**
     * Unlike the other two entries, this one provides the view model itself, keyed by its own
     * class. The method is unscoped, so Dagger builds a new instance each time it builds this map.
     */
    @Provides
    @IntoMap
    @ClassKey(RequestRefundSuccessViewModel::class)
    fun createRefundEventTracker(
        configuration: ScreenProvider,
        analyticsProvider: AnalyticsProvider,
    ): ComposeViewModel<*, *> =
        RequestRefundSuccessViewModel(
            configuration = configuration,
            analyticsProvider = analyticsProvider
        )

    /**
     * The disclaimer factory receives only the analytics provider.
     */
    @Provides
    @IntoMap
    @ClassKey(RequestRefundDisclaimerViewModel.Factory::class)
    fun createAnalyticsTracker(analyticsProvider: AnalyticsProvider): ComposeViewModelFactory<*, *> =
        RequestRefundDisclaimerViewModel.DefaultFactory(analyticsProvider)
}
