/*
 * Builds the account picker's view model and the use cases behind it for the view-model scope,
 * turning repositories, the balance use case, money formatting and feature flags into constructor
 * arguments. Data flows one way: provideBalanceOptions and provideRefreshBalance produce the
 * LedgerPickerOptionsSource and PickerRefresher that provideAccountOverviewCreator passes to
 * AccountPickerPropertyViewModel. AssociatedMeterUseCase is not used by any other provider in this
 * module. No provider here is scoped, so each injection constructs a new object.
 */
package app.di6

import account.AccountRepository
import app.analytics4.AnalyticsProvider
import app.money2.usecase.CurrentBalanceUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import featureflags.FeatureFlagManager2
import repository.LedgerRepository
import app.logging.AppLogger
import app.property5.PropertyMetersRepository
import app.money.MoneyFormatter
import app.mvi.ComposeViewModel
import accountpicker.usecase.AssociatedMeterUseCase
import accountpicker.usecase.GetAssociatedMeterUseCaseImpl as AssociatedMeterUseCaseImpl
import accountpicker.usecase.LedgerPickerOptionsSource
import accountpicker.usecase.PickerRefresher
import accountpicker.usecase.EvreLioOptionsUseCase
import accountpicker.usecase.RefreshEvreLioUseCaseImpl
import accountpicker.viewmodel.AccountPickerPropertyViewModel
import app.property4.PropertyRepository

@Module
@InstallIn(ViewModelComponent::class)
object BalanceModule {

    /**
     * Bound as an unqualified ComposeViewModel<*, *> with no map key, so any request for that type
     * inside ViewModelComponent resolves to this picker view model, and a second unqualified
     * binding of the same type in this component would fail to compile.
     */
    @Provides
    fun provideAccountOverviewCreator(
        accountRepository: AccountRepository,
        propertyRepository: PropertyRepository,
        getOptions: LedgerPickerOptionsSource,
        refresh: PickerRefresher,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
    ): ComposeViewModel<*, *> {
        return AccountPickerPropertyViewModel(
            accountRepository = accountRepository,
            propertyRepository = propertyRepository,
            getOptions = getOptions,
            refresh = refresh,
            analyticsProvider = analyticsProvider,
            logger = logger,
        )
    }

    @Provides
    fun provideBalanceSource(
        meterRepository: PropertyMetersRepository,
        ledgerRepository: LedgerRepository,
    ): AssociatedMeterUseCase {
        // AssociatedMeterUseCaseImpl is an import alias, so the class actually constructed here is
        // GetAssociatedMeterUseCaseImpl.
        return AssociatedMeterUseCaseImpl(
            meterRepository = meterRepository,
            ledgerRepository = ledgerRepository,
        )
    }

    @Provides
    fun provideBalanceOptions(
        accountRepository: AccountRepository,
        propertyRepository: PropertyRepository,
        currentBalance: CurrentBalanceUseCase,
        moneyFormatter: MoneyFormatter,
        featureFlagManager: FeatureFlagManager2,
    ): LedgerPickerOptionsSource {
        return EvreLioOptionsUseCase(
            accountRepository = accountRepository,
            propertyRepository = propertyRepository,
            currentBalance = currentBalance,
            moneyFormatter = moneyFormatter,
            featureFlagManager = featureFlagManager,
        )
    }

    @Provides
    fun provideRefreshBalance(
        accountRepository: AccountRepository,
        ledgerRepository: LedgerRepository,
        propertyRepository: PropertyRepository,
    ): PickerRefresher {
        // Takes the same AccountRepository and PropertyRepository bindings that the picker view
        // model receives, so the refresher and the view model work against whatever instances
        // those bindings supply.
        return RefreshEvreLioUseCaseImpl(
            accountRepository = accountRepository,
            ledgerRepository = ledgerRepository,
            propertyRepository = propertyRepository,
        )
    }
}
