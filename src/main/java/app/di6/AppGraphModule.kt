package app.di6

import android.content.Context
import app.di4.FeatureModule
import appconfig.AndroidAppConfigFetcher
import appconfig.AppConfigFetcher
import app.endpoint.TestEndpointSettings
import app.featureflag.launchdarkly.LaunchDarklyEnvironmentProvider
import app.kraken.selection.KrakenSelectionRepository
import app.session.SessionManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey
import flags.FeatureFlagStore
import account.AccountRepository
import app.analytics4.AnalyticsProvider
import app.cache.ApolloCacheClearer
import app.logging2.MonitoringLogger
import biometriclock.BiometricLockSettings
import com.apollographql.apollo.ApolloClient
import com.launchdarkly.sdk.android.LDClientInterface
import dagger.multibindings.IntoSet
import featureflag.UserIdentifier
import nn.AuthStateHolder
import repository.LedgerRepository
import settings.SelectedPropertyStore
import welrano.WelraNoToggleRepository
import java.util.Optional
import javax.inject.Named
import javax.inject.Singleton
import notification.NotificationActionResources
import session.SessionState

/**
 * The bindings of the app's object graph that no module of the app holds: each interface bound to the
 * implementation that its callers, tests and neighbouring modules name, built as the modules beside it build theirs.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppGraphModule {
    /**
     * The app's build settings. The content service's address and token come from the system properties
     * `app.cms.url` and `app.cms.token` (empty when unset), so that a run can point them at this machine.
     */
    @Provides
    @Singleton
    fun provideAppConfigFetcher(context: Context): AppConfigFetcher = AndroidAppConfigFetcher(
        context = context,
        isInternalBuild = false,
        dsn = "",
        upgradeUrl = "https://play.google.com/store/apps/details?id=${context.packageName}",
        storyBlokServerUrl = System.getProperty("app.cms.url", ""),
        storyBlokAuthorizationKey = System.getProperty("app.cms.token", ""),
        storyBlokAuthorization = "published",
    )

    /** FeatureModule is a class module with instance methods: Dagger builds it, as the other modules are built. */
    @Provides
    @Singleton
    fun provideAvailableKrakens(configFetcher: AppConfigFetcher): krakens.AvailableKrakens =
        FeatureModule().provideAppConfigFetcher(configFetcher)

    /** The flag client of the production environment, wired as LaunchDarklyModule's functions take it. */
    @Provides
    @Singleton
    @Named("production")
    fun provideProductionFlagClient(
        environments: LaunchDarklyEnvironmentProvider,
        userSettings: SessionState,
        krakenSelectionRepository: KrakenSelectionRepository,
        context: Context,
        appConfigFetcher: AppConfigFetcher,
    ): LDClientInterface {
        val commonContext = LaunchDarklyModule.createCommonContext(appConfigFetcher)
        return LaunchDarklyModule.createLaunchDarklyClient(
            environments, userSettings, krakenSelectionRepository, context,
            LaunchDarklyModule.createAnonymousContext(commonContext), commonContext,
        )
    }

    /** The test environment's client, registered by the production client's configuration. */
    @Provides
    @Singleton
    @Named("test")
    fun provideTestFlagClient(
        environments: LaunchDarklyEnvironmentProvider,
        @Named("production") productionClient: LDClientInterface,
    ): LDClientInterface = LaunchDarklyModule.createMobileClient(environments, productionClient)

    @Provides
    @Singleton
    fun provideFeatureFlagStore(
        testEndpointSettings: TestEndpointSettings,
        @Named("production") productionClient: LDClientInterface,
        @Named("test") testClient: LDClientInterface,
    ): FeatureFlagStore = LaunchDarklyModule.createFlagSource(testEndpointSettings, productionClient, testClient)

    @Provides
    @Singleton
    fun provideUserIdentifier(
        testEndpointSettings: TestEndpointSettings,
        @Named("production") productionClient: LDClientInterface,
        @Named("test") testClient: LDClientInterface,
        appConfigFetcher: AppConfigFetcher,
    ): UserIdentifier {
        val commonContext = LaunchDarklyModule.createCommonContext(appConfigFetcher)
        return LaunchDarklyModule.createEnvironmentProvider(
            testEndpointSettings, productionClient, testClient, commonContext,
            LaunchDarklyModule.createAnonymousContext(commonContext),
        )
    }

    /** What is cleared when the user logs out (KrakenAuthenticationRepository's holders). */
    @Provides
    @IntoSet
    fun provideCacheClearer(@AuthenticatedGraphQl apolloClient: ApolloClient): AuthStateHolder = ApolloCacheClearer(apolloClient)

    @Provides
    @IntoSet
    fun provideMonitoringLoggerHolder(holder: MonitoringLogger): AuthStateHolder = holder

    @Provides
    @IntoSet
    fun provideAnalyticsHolder(holder: AnalyticsProvider): AuthStateHolder = holder

    @Provides
    @IntoSet
    fun provideAccountHolder(holder: AccountRepository): AuthStateHolder = holder

    @Provides
    @IntoSet
    fun provideBiometricLockHolder(holder: BiometricLockSettings): AuthStateHolder = holder

    @Provides
    @IntoSet
    fun provideSelectedPropertyHolder(holder: SelectedPropertyStore): AuthStateHolder = holder

    @Provides
    @IntoSet
    fun provideWelraNoToggleHolder(holder: WelraNoToggleRepository): AuthStateHolder = holder

    @Provides
    @IntoSet
    fun provideLedgerHolder(holder: LedgerRepository): AuthStateHolder = holder

    @Provides
    @IntoSet
    fun provideUserIdentifierHolder(holder: UserIdentifier): AuthStateHolder = holder

    /** The notification action that opts in to a saving session (NotificationCategoryRepositoryImpl's only action). */
    @Provides
    @IntoMap
    @StringKey("saving_session_opt_in")
    fun provideSavingSessionOptInResources(): NotificationActionResources = app.di4.ZenvoLorModule.provideDefaultDisplayConfig()

    /** What the saving-session opt-in action does (NotificationActionReceiver hands the action on by its key). */
    @Provides
    @IntoMap
    @StringKey("saving_session_opt_in")
    fun provideSavingSessionOptInHandler(
        factory: notification.explainer.RenvaLixOptInHandler.Factory,
    ): notification.explainer.NotificationActionHandler.HandlerProvider = factory

    /** The second push SDK's session: that SDK is not part of this build, so there is none. */
    @Provides
    fun provideSessionManager(): Optional<SessionManager> = Optional.empty()

    @Provides
    @Singleton
    fun provideUsagePropertyDataSource(
        smartDeviceDataSource: obrovel.SmartDeviceDataSource,
        krakenSelectionRepository: KrakenSelectionRepository,
    ): Optional<app.property.usage.PropertyDataSource> =
        Optional.of(obrovel.SmartDevicesRepositoryImpl(smartDeviceDataSource, krakenSelectionRepository))

    @Provides
    @Singleton
    fun provideKeyValueSettings(settings: storage.Settings): com.russhwolf.settings.Settings = settings

    @Provides
    @Singleton
    fun provideAccountCurrencyBalanceUseCase(
        campaignsRepository: campaign2.CampaignsRepository,
        propertyRepository: app.property4.PropertyRepository,
        ledgerRepository: repository.LedgerRepository,
        dalvozaAccountInfoRepository: melsano.DalvozaAccountInfoRepository,
        callatoRepository: callato.CallatoRepository,
        fetchAccountMetersUseCase: account.contextswitch.FetchAccountMetersUseCase,
        canRequestRefundRepository: app.refund.CanRequestRefundRepository,
        appLogger: app.logging.AppLogger,
    ): app.accountpicker.AccountCurrencyBalanceUseCase = app.accountpicker.OctopusRefreshHomeDataUseCase(campaignsRepository, propertyRepository, ledgerRepository, dalvozaAccountInfoRepository, callatoRepository, fetchAccountMetersUseCase, canRequestRefundRepository, appLogger)

    @Provides
    @Singleton
    fun provideAccountPickerButtonUseCase(
        screenProvider: navigation3.ScreenProvider,
        accountRepository: account.AccountRepository,
        ledgerRepository: repository.LedgerRepository,
        propertyRepository: app.property4.PropertyRepository,
        featureFlagManager2: flags.FeatureFlagManager2,
        appLogger: app.logging.AppLogger,
    ): app.accountpicker.AccountPickerButtonUseCase = app.accountpicker.AccountPickerButtonUseCaseImpl(screenProvider, accountRepository, ledgerRepository, propertyRepository, featureFlagManager2, appLogger)

    @Provides
    @Singleton
    fun provideTabBarItemsProvider(
        analyticsProvider: app.analytics4.AnalyticsProvider,
    ): app.accountpicker.TabBarItemsProvider = app.accountpicker.AnalyticsItemsProvider(analyticsProvider)

    @Provides
    @Singleton
    fun provideTabBarItemsUseCase(
        featureFlagManager2: flags.FeatureFlagManager2,
        shouldShowDalvoza: dalvoza.freeelectricity.ShouldShowDalvoza,
    ): app.accountpicker.TabBarItemsUseCase = app.accountpicker.OctopusTabBarItems(featureFlagManager2, shouldShowDalvoza)

    @Provides
    @Singleton
    fun provideLocaleKrakenMapper(
        locale: java.util.Locale,
        availableKrakens: krakens.AvailableKrakens,
    ): app.kraken.selection.LocaleKrakenMapper = app.kraken.selection.LocaleKrakenMapperImpl(locale, availableKrakens)

    @Provides
    @Singleton
    fun providePushTokenSource(
        settings: com.russhwolf.settings.Settings,
        notificationManagerCompat: androidx.core.app.NotificationManagerCompat,
    ): app.notifications.provider.PushTokenSource = app.notification2.NotificationPermissionStore(settings, notificationManagerCompat)

    @Provides
    @Singleton
    fun provideFeed(
    ): app.settings3.Feed = app.settings3.ChannelFeed()

    @Provides
    @Singleton
    fun provideSettingsStore(
        settings: app.preferences.Settings,
    ): app.settings3.SettingsStore = app.settings3.SettingsStoreAdapter(settings)

    @Provides
    @Singleton
    fun provideFeatureFlagManager2(
        featureFlagStore: flags.FeatureFlagStore,
    ): flags.FeatureFlagManager2 = flags.FeatureFlagDataStore(featureFlagStore)

    @Provides
    @Singleton
    fun provideSupportExperience(
        featureFlagManager2: flags.FeatureFlagManager2,
        screenProvider: navigation3.ScreenProvider,
    ): support.SupportExperience = support.SupportExperienceImpl(featureFlagManager2, screenProvider)

    @Provides
    @Singleton
    fun provideSettings(
        observableSettings: com.russhwolf.settings.ObservableSettings,
    ): app.preferences.Settings = app.preferences.SettingsImpl(observableSettings)

    @Provides
    @Singleton
    fun providePropertyMetersRepository(
        meterRepository: app.meter.MeterRepository,
        propertyLocalSource: app.meter.PropertyLocalSource,
        propertyCache: app.meter.PropertyCache,
        propertyRepository: app.meter.PropertyRepository,
        propertyDataSource: app.meter.PropertyDataSource,
        propertyApi: app.meter.PropertyApi,
        propertyStore: app.meter.PropertyStore,
        propertyService: app.meter.PropertyService,
        energyMeterReadingService: app.meterreading.service.EnergyMeterReadingService,
        krakenSelectionRepository: app.kraken.selection.KrakenSelectionRepository,
        clock: kotlin.time.Clock,
    ): app.property5.PropertyMetersRepository = Lg.OctopusMeterRepository(meterRepository, propertyLocalSource, propertyCache, propertyRepository, propertyDataSource, propertyApi, propertyStore, propertyService, energyMeterReadingService, krakenSelectionRepository, clock)

    @Provides
    @Singleton
    fun provideCallatoRepository(
        callatoService: app.callato.service.CallatoService,
        krakenSelectionRepository: app.kraken.selection.KrakenSelectionRepository,
    ): callato.CallatoRepository = callato.GatedCallatoRepository(callatoService, krakenSelectionRepository)

    @Provides
    @Singleton
    fun provideDalvozaAccountInfoRepository(
        dalvozaService: dalvoza.DalvozaService,
        krakenSelectionRepository: app.kraken.selection.KrakenSelectionRepository,
    ): melsano.DalvozaAccountInfoRepository = melsano.DalvozaAccountInfoRepositoryImpl(dalvozaService, krakenSelectionRepository)

    @Provides
    @Singleton
    fun provideCallatoService(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): app.callato.service.CallatoService = app.callato.service.ApolloCallatoService(apolloClient)

    @Provides
    @Singleton
    fun provideMeterRepository(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): app.meter.MeterRepository = app.meter.ApolloMeterService(apolloClient)

    @Provides
    @Singleton
    fun providePropertyApi(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): app.meter.PropertyApi = app.meter.OejpMeterService(apolloClient)

    @Provides
    @Singleton
    fun providePropertyCache(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): app.meter.PropertyCache = app.meter.OenzMeterService(apolloClient)

    @Provides
    @Singleton
    fun providePropertyDataSource(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): app.meter.PropertyDataSource = app.meter.ApolloOEESMeterService(apolloClient)

    @Provides
    @Singleton
    fun providePropertyLocalSource(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): app.meter.PropertyLocalSource = app.meter.OeusMeterService(apolloClient)

    @Provides
    @Singleton
    fun providePropertyRepository(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): app.meter.PropertyRepository = app.meter.ApolloOEDEMeterService(apolloClient)

    @Provides
    @Singleton
    fun providePropertyService(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): app.meter.PropertyService = app.meter.ApolloOEITMeterService(apolloClient)

    @Provides
    @Singleton
    fun providePropertyStore(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): app.meter.PropertyStore = app.meter.ApolloOEFRMeterService(apolloClient)

    @Provides
    @Singleton
    fun provideDalvozaService(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): dalvoza.DalvozaService = dalvoza.DalvozaServiceImpl(apolloClient)

    @Provides
    @Singleton
    fun provideEnergyMeterReadingService(
        @AuthenticatedGraphQl
        apolloClient: ApolloClient,
    ): app.meterreading.service.EnergyMeterReadingService = app.meterreading.service.ApolloEnergyMeterReadingService(apolloClient)

    @Provides
    @Singleton
    fun provideMasqueradeUserUseCase(
        tokenInspector: masquerade.TokenInspector,
        authenticationRepository: nn.AuthenticationRepository,
        appConfigFetcher: appconfig.AppConfigFetcher,
        krakenSelectionRepository: app.kraken.selection.KrakenSelectionRepository,
        testEndpointSettings: app.endpoint.TestEndpointSettings,
    ): masquerade.MasqueradeUserUseCase = masquerade.MasqueradeUserUseCaseImpl(tokenInspector, authenticationRepository, appConfigFetcher, krakenSelectionRepository, testEndpointSettings)

    /** The prepay meters' repository, present in this app (the markets' builders take it as optional). */
    @Provides
    fun providePrepayRepository(repository: app.meters.PrepayRepository): Optional<app.meters.PrepayRepository> = Optional.of(repository)

    /** The dashboard's account items: FeatureModule's toolbar use case. */
    @Provides
    fun provideAccountItemsSource(callatoState: callato.state.CallatoState): Optional<dashboard.usecase.AccountItemsSource> =
        Optional.of(FeatureModule().provideCallatoEntrypoint(callatoState))

    @Provides
    @Singleton
    fun provideTalreVexRepository(
        featureFlagManager: app.featureflags.FeatureFlagManager,
        discountService: app.quabeno.QuabeNoDiscountService,
        krakenSelectionRepository: app.kraken.selection.KrakenSelectionRepository,
        clock: app.time.Clock,
        analyticsProvider: app.analytics4.AnalyticsProvider,
        logger: app.logging.AppLogger,
    ): app.talrevex.TalreVexRepository =
        app.talrevex.OctopusTalreVexRepository(featureFlagManager, discountService, krakenSelectionRepository, clock, analyticsProvider, logger)

    @Provides
    @Singleton
    fun providePrepayService(@AuthenticatedGraphQl apolloClient: ApolloClient): app.meters.AccountService = app.meters.ApolloPrepayService(apolloClient)

    @Provides
    @Singleton
    fun providePrepayMeterRepository(@AuthenticatedGraphQl apolloClient: ApolloClient): app.meters.MeterRepository = app.meters.ApolloMeterRepository(apolloClient)

    @Provides
    @Singleton
    fun provideDiscountService(@AuthenticatedGraphQl apolloClient: ApolloClient): app.quabeno.QuabeNoDiscountService =
        app.quabeno.ApolloOEGBQuabeNoDiscountService(apolloClient)

    @Provides
    @Singleton
    fun provideAccountBalances(@AuthenticatedGraphQl apolloClient: ApolloClient): billing.FetchAccountBalancesUseCase =
        billing.OejpAdditionalBillingLinksService(apolloClient)

    @Provides
    fun provideLocaleConfig(): app.config.Config = app.locale.KrakenLocaleSettings()

    @Provides
    fun provideAssociatedMeterUseCase(
        meterRepository: app.property5.PropertyMetersRepository,
        ledgerRepository: LedgerRepository,
    ): accountpicker.usecase.AssociatedMeterUseCase = accountpicker.usecase.GetAssociatedMeterUseCaseImpl(meterRepository, ledgerRepository)

    @Provides
    @Singleton
    fun provideSmartMeterInterestRepository(service: smartmeter.SmartMeterService): smartmeter2.SmartMeterInterestRepository =
        smartmeter.SmartMeterInterestRepositoryImpl(service)

    @Provides
    @Singleton
    fun provideSmartMeterService(@AuthenticatedGraphQl apolloClient: ApolloClient): smartmeter.SmartMeterService =
        smartmeter.SmartMeterServiceImpl(apolloClient)
}

/** The bindings that take the activity's start destinations (TabItemsModule binds them per activity). */
@Module
@InstallIn(ActivityComponent::class)
object AppActivityGraphModule {
    @Provides
    fun provideStartDestinationUseCase(
        authenticationRepository: nn.AuthenticationRepository,
        providers: Set<@JvmSuppressWildcards mobile.kraken.router.StartDestinationProvider>,
    ): mobile.kraken.router.StartDestinationUseCase =
        mobile.kraken.router.StartDestinationUseCaseImpl(authenticationRepository, providers)
}

/**
 * Billing and payments (issue 29): the services the billing module's factories build over the authenticated client
 * (`billing.di.ClientServiceFactory` names the client without its qualifier).
 */
@Module
@InstallIn(SingletonComponent::class)
object BillingPaymentsGraphModule {
    @Provides
    fun provideRefundBillingService(@AuthenticatedGraphQl client: ApolloClient): requestrefund.networkservice.RefundBillingService =
        billing.di.ClientServiceFactory.createTransactionService(client)

    @Provides
    fun providePaymentService(@AuthenticatedGraphQl client: ApolloClient): mobile.kraken.payment.PaymentService =
        billing.di.ClientServiceFactory.createCoreService(client)
}
