/*
 * Builds market, toolbar, notification-explainer, home-data and tab-bar use cases from
 * repositories and flags. Its methods keep no state, so every call returns a new object. Several
 * inputs are types that DomainModule binds. ShouldShowDalvoza reaches both the notification
 * explainer and the tab bar, CallatoState reaches the toolbar use case, and
 * FentaNiaDeviceRuleResolver reaches the explainer. AvailableKrakens from the first method is the
 * type the locale mapper takes.
 */
package app.di4

import account.AccountRepository
import account.contextswitch.FetchAccountMetersUseCase
import app.accountpicker.AccountCurrencyBalanceUseCase
import app.accountpicker.AnalyticsItemsProvider
import app.accountpicker.OctopusRefreshHomeDataUseCase
import app.accountpicker.OctopusTabBarItems
import app.accountpicker.TabBarItemsProvider
import app.accountpicker.TabBarItemsUseCase
import app.analytics4.AnalyticsProvider
import app.kraken.selection.LocaleKrakenMapper
import app.kraken.selection.LocaleKrakenMapperImpl
import app.logging.AppLogger
import app.market.Market
import app.property4.PropertyRepository
import app.refund.CanRequestRefundRepository
import app.fentania.repository.DevicesRepository
import appconfig.AppConfigFetcher
import campaign2.CampaignsRepository
import dashboard.toolbar.OctopusDashboardToolbarItemsUseCase as OctopusToolbarItemsUseCase
import dashboard.usecase.AccountItemsSource
import featureflag.FeatureFlagManager2
import krakens.AvailableKrakens
import krakens.AvailableKrakensImpl
import repository.LedgerRepository
import notification.explainer.ItemsFlowProvider
import notification.explainer.NotificationTypeExplainerUseCase
import callato.CallatoRepository
import callato.state.CallatoState
import dalvoza.freeelectricity.ShouldShowDalvoza
import melsano.DalvozaAccountInfoRepository
import garnevik.FentaNiaDeviceRuleResolver
import java.util.Locale

/**
 * Holds no fields; each method only constructs an implementation from the arguments it receives.
 */
internal class FeatureModule {
    /**
     * AvailableKrakensImpl receives Market.all as allKrakens and Market.GreatBritain as
     * fallbackKraken.
     */
    fun provideAppConfigFetcher(configFetcher: AppConfigFetcher): AvailableKrakens = AvailableKrakensImpl(
        allKrakens = Market.all,
        fallbackKraken = Market.GreatBritain,
    )

    /**
     * Passes CallatoState as shouldShowEntrypoint to the aliased
     * OctopusDashboardToolbarItemsUseCase, exposed as AccountItemsSource.
     */
    fun provideCallatoEntrypoint(
        callatoEntrypointUseCase: CallatoState,
    ): AccountItemsSource = OctopusToolbarItemsUseCase(
        shouldShowEntrypoint = callatoEntrypointUseCase,
    )

    /**
     * Pairs the Locale with an AvailableKrakens. When that comes from provideAppConfigFetcher, the
     * mapper's markets are Market.all, with Market.GreatBritain as the fallback.
     */
    fun provideLocaleKrakens(
        locale: Locale,
        availableKrakens: AvailableKrakens,
    ): LocaleKrakenMapper = LocaleKrakenMapperImpl(
        locale = locale,
        availableKrakens = availableKrakens,
    )

    /**
     * ShouldShowDalvoza is passed as dalvozaEligibility and FentaNiaDeviceRuleResolver as
     * selectedFentaNiaProduct.
     */
    fun provideDalvozaProductFlow(
        shouldShowDalvozaUseCase: ShouldShowDalvoza,
        fentaNiaDevicesRepository: DevicesRepository,
        fentaNiaProductUseCase: FentaNiaDeviceRuleResolver,
        accountRepository: AccountRepository,
    ): ItemsFlowProvider = NotificationTypeExplainerUseCase(
        shouldShowDalvozaUseCase = shouldShowDalvozaUseCase,
        fentaNiaDevicesRepository = fentaNiaDevicesRepository,
        fentaNiaProductUseCase = fentaNiaProductUseCase,
        accountRepository = accountRepository,
    )

    /**
     * Two arguments are renamed on the way in: enrollmentStateRepository becomes
     * dalvozaEligibilityRepository, and requestRefundRepository becomes
     * canRequestRefundRepository.
     */
    fun provideCampaignRefunds(
        campaignsRepository: CampaignsRepository,
        propertyRepository: PropertyRepository,
        ledgerRepository: LedgerRepository,
        enrollmentStateRepository: DalvozaAccountInfoRepository,
        callatoRepository: CallatoRepository,
        fetchAccountMeters: FetchAccountMetersUseCase,
        requestRefundRepository: CanRequestRefundRepository,
        logger: AppLogger,
    ): AccountCurrencyBalanceUseCase = OctopusRefreshHomeDataUseCase(
        campaignsRepository = campaignsRepository,
        propertyRepository = propertyRepository,
        ledgerRepository = ledgerRepository,
        accountInfoRepository = enrollmentStateRepository,
        callatoRepository = callatoRepository,
        fetchAccountMeters = fetchAccountMeters,
        requestRefundRepository = requestRefundRepository,
        logger = logger,
    )

    /**
     * Despite the method name, this binds TabBarItemsUseCase, built from FeatureFlagManager2 and
     * the same ShouldShowDalvoza type the notification explainer receives.
     */
    fun provideDalvozaFeatureGate(
        featureFlagManager: FeatureFlagManager2,
        shouldShowDalvoza: ShouldShowDalvoza,
    ): TabBarItemsUseCase = OctopusTabBarItems(
        featureFlagManager = featureFlagManager,
        shouldShowDalvoza = shouldShowDalvoza,
    )

    /**
     * Wraps AnalyticsProvider as the TabBarItemsProvider. Unlike the tab-bar use case above, it
     * takes no flag or repository input.
     */
    fun provideAnalyticsTracker(
        analyticsProvider: AnalyticsProvider,
    ): TabBarItemsProvider = AnalyticsItemsProvider(
        analyticsProvider = analyticsProvider,
    )
}
