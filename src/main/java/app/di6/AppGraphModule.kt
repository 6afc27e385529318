/*
 * Wires the app's Hilt object graph as a series of Dagger modules in the singleton or activity
 * component. Each module binds interfaces to concrete classes, most of them built over the
 * authenticated Apollo client and the market selection repository. The modules also fill
 * multibinding sets (logout holders, link handlers, quick actions, device card mappers) and
 * class-keyed maps that screens use to find their view models and factories. Providers feed each
 * other: the two flag clients feed the flag store, which feeds FeatureFlagManager2, and the meter
 * services feed the property meters repository.
 */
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
import dagger.multibindings.ClassKey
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
        // The common context is built once here and reused for both the anonymous context and the
        // client, so both refer to one object.
        val commonContext = LaunchDarklyModule.createCommonContext(appConfigFetcher)
        // This provider is @Singleton and @Named("production"). Every injection of the production
        // client, including those in the test client, the flag store and the user identifier,
        // therefore receives this one instance.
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

    /**
     * The test-client provider itself needs the production client, so Dagger builds the production
     * client first, then the test client, then this store. Each of the three is created once for
     * the application.
     */
    @Provides
    @Singleton
    fun provideFeatureFlagStore(
        testEndpointSettings: TestEndpointSettings,
        @Named("production") productionClient: LDClientInterface,
        @Named("test") testClient: LDClientInterface,
    ): FeatureFlagStore = LaunchDarklyModule.createFlagSource(testEndpointSettings, productionClient, testClient)

    /**
     * provideUserIdentifierHolder also adds this singleton to the logout holder set, so that set
     * and every other injection point share one UserIdentifier.
     */
    @Provides
    @Singleton
    fun provideUserIdentifier(
        testEndpointSettings: TestEndpointSettings,
        @Named("production") productionClient: LDClientInterface,
        @Named("test") testClient: LDClientInterface,
        appConfigFetcher: AppConfigFetcher,
    ): UserIdentifier {
        // createCommonContext is called again here rather than reusing the production client's
        // context. The anonymous context passed on is derived from this second common context.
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

    /**
     * Adds the injected logger itself to Set<AuthStateHolder> without wrapping it. This is one of
     * nine contributions this module makes to that set, counting the cache clearer above.
     */
    @Provides
    @IntoSet
    fun provideMonitoringLoggerHolder(holder: MonitoringLogger): AuthStateHolder = holder

    /**
     * The analytics provider joins the logout set as the same object the rest of the graph
     * receives for its binding.
     */
    @Provides
    @IntoSet
    fun provideAnalyticsHolder(holder: AnalyticsProvider): AuthStateHolder = holder

    /**
     * The account repository is contributed unchanged, so the logout set reaches the instance that
     * screens read accounts from.
     */
    @Provides
    @IntoSet
    fun provideAccountHolder(holder: AccountRepository): AuthStateHolder = holder

    /**
     * The biometric lock settings are added to the logout holder set as they are.
     */
    @Provides
    @IntoSet
    fun provideBiometricLockHolder(holder: BiometricLockSettings): AuthStateHolder = holder

    /**
     * The selected property store is added to the logout holder set unchanged.
     */
    @Provides
    @IntoSet
    fun provideSelectedPropertyHolder(holder: SelectedPropertyStore): AuthStateHolder = holder

    /**
     * The WelraNo toggle repository becomes a logout holder with no adapter between them.
     */
    @Provides
    @IntoSet
    fun provideWelraNoToggleHolder(holder: WelraNoToggleRepository): AuthStateHolder = holder

    /**
     * The ledger repository is contributed as is to the logout holder set.
     */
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

    /**
     * Returns the injected storage.Settings reference under the library's Settings type.
     * providePushTokenSource receives this same object.
     */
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

    /**
     * The account picker button's use case. Its FeatureFlagManager2 is the one
     * provideFeatureFlagManager2 builds over the LaunchDarkly-backed flag store.
     */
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

    /**
     * Binds the tab bar items provider to AnalyticsItemsProvider, whose only dependency is the
     * analytics provider.
     */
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

    /**
     * Maps the injected Locale to a market using AvailableKrakens, which provideAvailableKrakens
     * derives from the app config.
     */
    @Provides
    @Singleton
    fun provideLocaleKrakenMapper(
        locale: java.util.Locale,
        availableKrakens: krakens.AvailableKrakens,
    ): app.kraken.selection.LocaleKrakenMapper = app.kraken.selection.LocaleKrakenMapperImpl(locale, availableKrakens)

    /**
     * Receives the Settings object that provideKeyValueSettings rebinds, so the push token source
     * is handed the same storage.Settings instance.
     */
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

    /**
     * Adapts app.preferences.Settings, which provideSettings builds over ObservableSettings, to
     * the SettingsStore interface.
     */
    @Provides
    @Singleton
    fun provideSettingsStore(
        settings: app.preferences.Settings,
    ): app.settings3.SettingsStore = app.settings3.SettingsStoreAdapter(settings)

    /**
     * Wraps the FeatureFlagStore built from the production and test clients. Every injection of
     * FeatureFlagManager2 in this graph, for example the account picker and tab bar use cases,
     * receives this instance.
     */
    @Provides
    @Singleton
    fun provideFeatureFlagManager2(
        featureFlagStore: flags.FeatureFlagStore,
    ): flags.FeatureFlagManager2 = flags.FeatureFlagDataStore(featureFlagStore)

    /**
     * Built from the flag manager and the screen provider. HelpJobsGraphModule hands it to the
     * contact deep link view model.
     */
    @Provides
    @Singleton
    fun provideSupportExperience(
        featureFlagManager2: flags.FeatureFlagManager2,
        screenProvider: navigation3.ScreenProvider,
    ): support.SupportExperience = support.SupportExperienceImpl(featureFlagManager2, screenProvider)

    /**
     * Wraps the library's ObservableSettings in the app's own Settings type. provideSettingsStore
     * builds on the result.
     */
    @Provides
    @Singleton
    fun provideSettings(
        observableSettings: com.russhwolf.settings.ObservableSettings,
    ): app.preferences.Settings = app.preferences.SettingsImpl(observableSettings)

    /**
     * Gathers eight app.meter interfaces, each bound below to its own Apollo service over the
     * authenticated client. To these it adds the energy meter reading service, the market
     * selection and a clock, making one PropertyMetersRepository.
     */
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

    /**
     * Takes the Apollo service from provideCallatoService plus the market selection repository.
     * The use cases above share this one instance.
     */
    @Provides
    @Singleton
    fun provideCallatoRepository(
        callatoService: app.callato.service.CallatoService,
        krakenSelectionRepository: app.kraken.selection.KrakenSelectionRepository,
    ): callato.CallatoRepository = callato.GatedCallatoRepository(callatoService, krakenSelectionRepository)

    /**
     * The Dalvoza account info repository, over the service from provideDalvozaService and the
     * market selection.
     */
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

    /**
     * Supplies the MeterRepository argument of providePropertyMetersRepository.
     */
    @Provides
    @Singleton
    fun provideMeterRepository(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): app.meter.MeterRepository = app.meter.ApolloMeterService(apolloClient)

    /**
     * Supplies the PropertyApi argument of the property meters repository.
     */
    @Provides
    @Singleton
    fun providePropertyApi(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): app.meter.PropertyApi = app.meter.OejpMeterService(apolloClient)

    /**
     * Supplies the PropertyCache argument of the property meters repository.
     */
    @Provides
    @Singleton
    fun providePropertyCache(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): app.meter.PropertyCache = app.meter.OenzMeterService(apolloClient)

    /**
     * Supplies the PropertyDataSource argument of the property meters repository.
     */
    @Provides
    @Singleton
    fun providePropertyDataSource(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): app.meter.PropertyDataSource = app.meter.ApolloOEESMeterService(apolloClient)

    /**
     * Supplies the PropertyLocalSource argument of the property meters repository.
     */
    @Provides
    @Singleton
    fun providePropertyLocalSource(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): app.meter.PropertyLocalSource = app.meter.OeusMeterService(apolloClient)

    /**
     * Supplies the app.meter PropertyRepository argument, a different Dagger key from
     * app.property4.PropertyRepository.
     */
    @Provides
    @Singleton
    fun providePropertyRepository(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): app.meter.PropertyRepository = app.meter.ApolloOEDEMeterService(apolloClient)

    /**
     * Supplies the app.meter PropertyService argument of the property meters repository.
     */
    @Provides
    @Singleton
    fun providePropertyService(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): app.meter.PropertyService = app.meter.ApolloOEITMeterService(apolloClient)

    /**
     * Supplies the PropertyStore argument, the last of the eight meter interfaces.
     */
    @Provides
    @Singleton
    fun providePropertyStore(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): app.meter.PropertyStore = app.meter.ApolloOEFRMeterService(apolloClient)

    /**
     * Backs provideDalvozaAccountInfoRepository.
     */
    @Provides
    @Singleton
    fun provideDalvozaService(
        @AuthenticatedGraphQl
        apolloClient: com.apollographql.apollo.ApolloClient,
    ): dalvoza.DalvozaService = dalvoza.DalvozaServiceImpl(apolloClient)

    /**
     * Binds a singleton ApolloEnergyMeterReadingService. provideMeterReadingPagingService casts
     * this very instance, so binding another class here would make that cast throw
     * ClassCastException.
     */
    @Provides
    @Singleton
    fun provideEnergyMeterReadingService(
        @AuthenticatedGraphQl
        apolloClient: ApolloClient,
    ): app.meterreading.service.EnergyMeterReadingService = app.meterreading.service.ApolloEnergyMeterReadingService(apolloClient)

    /**
     * Combines token inspection, authentication, app config, market selection and test endpoint
     * settings into one singleton masquerade use case.
     */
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

    /** The devices tab's own device list and refresh (DomainModule's), in place of the FentaNia defaults. */
    @Provides
    fun provideCustomDeviceListSource(
        devicesRepository: app.fentania.repository.DevicesRepository,
        heatpumps: heatpump2.PropertyHeatpumpsProvider,
        logger: app.logging.AppLogger,
    ): Optional<devices.quickaction.DeviceListSource> =
        Optional.of(app.di4.DomainModule.provideFentaNiaDeviceTelemetry(devicesRepository, heatpumps, logger))

    /**
     * Unscoped, so each injection builds a new status use case through DomainModule. Its inputs
     * are the always-present data source from provideUsagePropertyDataSource and the PropertyApi
     * from provideHeatpumpPropertyApi.
     */
    @Provides
    fun provideCustomRefreshDevices(
        smartDevicesRepository: Optional<app.property.usage.PropertyDataSource>,
        devicesRepository: app.fentania.repository.DevicesRepository,
        propertyApi: app.account.PropertyApi,
    ): Optional<devices.quickaction.RefreshCallaNoUseCase> =
        Optional.of(app.di4.DomainModule.provideSmartDeviceStatus(smartDevicesRepository, devicesRepository, propertyApi))

    /** The heat pump controllers of a property, through the market's heating service. */
    @Provides
    fun provideHeatpumpPropertyApi(
        heatingService: app.heatpump.apollo.HeatingService,
        krakenSelectionRepository: app.kraken.selection.KrakenSelectionRepository,
    ): app.account.PropertyApi = app.kraken.gateway.KrakenPropertyGateway(heatingService, krakenSelectionRepository)

    /**
     * Unscoped, so provideHeatpumpPropertyApi and provideHeatpumpAccountApi each get their own
     * ApolloHeatpumpConfigurationService over the shared client.
     */
    @Provides
    fun provideHeatingService(@AuthenticatedGraphQl apolloClient: ApolloClient, logger: app.logging.AppLogger): app.heatpump.apollo.HeatingService =
        app.heatpump.apollo.ApolloHeatpumpConfigurationService(apolloClient, logger)

    /** The heat pumps' configuration (ServiceProvidersModule's binding, which is out of the build). */
    @Provides
    fun provideHeatpumpAccountApi(
        heatingService: app.heatpump.apollo.HeatingService,
        zoneService: app.heatpump.apollo.ZoneParametersRepository,
        krakenSelectionRepository: app.kraken.selection.KrakenSelectionRepository,
    ): app.account.AccountApi = app.kraken.gateway.KrakenAccountGateway(heatingService, zoneService, krakenSelectionRepository)

    /**
     * Zone parameters for KrakenAccountGateway. Like the heating service, it is unscoped.
     */
    @Provides
    fun provideZoneParametersRepository(@AuthenticatedGraphQl apolloClient: ApolloClient): app.heatpump.apollo.ZoneParametersRepository =
        app.heatpump.apollo.ApolloZoneParametersRepository(apolloClient)

    /** The thermostats' telemetry, for the devices' telemetry repository. */
    @Provides
    fun provideThermostatTelemetryService(@AuthenticatedGraphQl apolloClient: ApolloClient): Optional<app.data.DeviceStateRepository> =
        Optional.of(app.fentania.networkservice.ApolloThermostatTelemetryService(apolloClient))

    /**
     * Binds GroupRepository to the resumable wizard service over the authenticated client.
     */
    @Provides
    fun provideResumableWizardService(@AuthenticatedGraphQl apolloClient: ApolloClient): app.data.GroupRepository =
        app.fentania.networkservice.ApolloResumableWizardService(apolloClient)

    /** The devices footer's check: DomainModule's, from the notifications repository. */
    @Provides
    fun provideHasDevicesChecker(
        repository: app.fentania.repository2.FentaNiaSolbeNiaRepository,
    ): Optional<devices.quickaction.HasDevicesChecker> = Optional.of(app.di4.DomainModule.provideFentaNiaSolbeNia(repository))

    /**
     * Takes the app.featureflags FeatureFlagManager rather than FeatureFlagManager2. It also takes
     * the discount service from provideDiscountService, the market selection, the app clock,
     * analytics and logging.
     */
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

    /**
     * The prepay account service, a singleton separate from the prepay meter repository below,
     * though both use the same client.
     */
    @Provides
    @Singleton
    fun providePrepayService(@AuthenticatedGraphQl apolloClient: ApolloClient): app.meters.AccountService = app.meters.ApolloPrepayService(apolloClient)

    /**
     * This app.meters MeterRepository is a different key from app.meter.MeterRepository above, so
     * the two bindings coexist.
     */
    @Provides
    @Singleton
    fun providePrepayMeterRepository(@AuthenticatedGraphQl apolloClient: ApolloClient): app.meters.MeterRepository = app.meters.ApolloMeterRepository(apolloClient)

    /**
     * The QuabeNo discount service, consumed by provideTalreVexRepository.
     */
    @Provides
    @Singleton
    fun provideDiscountService(@AuthenticatedGraphQl apolloClient: ApolloClient): app.quabeno.QuabeNoDiscountService =
        app.quabeno.ApolloOEGBQuabeNoDiscountService(apolloClient)

    /**
     * Binds FetchAccountBalancesUseCase to OejpAdditionalBillingLinksService over the
     * authenticated client.
     */
    @Provides
    @Singleton
    fun provideAccountBalances(@AuthenticatedGraphQl apolloClient: ApolloClient): billing.FetchAccountBalancesUseCase =
        billing.OejpAdditionalBillingLinksService(apolloClient)

    /**
     * Unscoped, so each injection creates a new KrakenLocaleSettings. The explainer carousel
     * repository takes it as its storyblok config.
     */
    @Provides
    fun provideLocaleConfig(): app.config.Config = app.locale.KrakenLocaleSettings()

    /**
     * Combines the property meters repository built above with the ledger repository. It is
     * unscoped, so each injection creates a new use case.
     */
    @Provides
    fun provideAssociatedMeterUseCase(
        meterRepository: app.property5.PropertyMetersRepository,
        ledgerRepository: LedgerRepository,
    ): accountpicker.usecase.AssociatedMeterUseCase = accountpicker.usecase.GetAssociatedMeterUseCaseImpl(meterRepository, ledgerRepository)

    /**
     * The smart meter interest repository, a singleton over the service from
     * provideSmartMeterService.
     */
    @Provides
    @Singleton
    fun provideSmartMeterInterestRepository(service: smartmeter.SmartMeterService): smartmeter2.SmartMeterInterestRepository =
        smartmeter.SmartMeterInterestRepositoryImpl(service)

    /**
     * The smart meter service, one per application, over the authenticated client.
     */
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
 * The account jobs' bindings that no module of the app holds: the contact details' user metadata source,
 * and the client's own store of communication preferences, which this app has none of (the preferences then come
 * from the backend's delivery preference alone).
 */
@Module
@InstallIn(SingletonComponent::class)
object AccountJobsGraphModule {
    /**
     * Consumer state source over the authenticated client and market selection, built anew per
     * injection.
     */
    @Provides
    fun provideConsumerStateSource(
        @AuthenticatedGraphQl apolloClient: ApolloClient,
        krakenSelectionRepository: app.kraken.selection.KrakenSelectionRepository,
    ): consumer.state.ConsumerStateSource = app.consumerstate.ConsumerStateSourceImpl(apolloClient, krakenSelectionRepository)

    /**
     * Every injection of Optional<LantaRelStore> finds it empty.
     */
    @Provides
    fun provideLantaRelStore(): Optional<app.lantarel.LantaRelStore> = Optional.empty()
}

/**
 * The meter-reading repository and its markets' services (ServiceProvidersModule and RepositoryModule name them; both are
 * out of the build): the repository asks the selected market's service.
 */
@Module
@InstallIn(SingletonComponent::class)
object MeterReadingGraphModule {
    /**
     * provideMeterReadingPagingService returns the same singleton that
     * provideEnergyMeterReadingService builds, so deService and itService are one object.
     * ukService comes from the provider just below.
     */
    @Provides
    @Singleton
    fun provideMeterReadingRepository(
        deService: app.meterreading.service.MeterReadingPagingService,
        ukService: app.meterreading.service.MeterReadingRepository,
        itService: app.meterreading.service.EnergyMeterReadingService,
        krakenSelectionRepository: KrakenSelectionRepository,
        logger: app.logging.AppLogger,
    ): app.meterreading3.MeterReadingRepository =
        app.meterreading3.PrireLinMeterReadingsRepository(deService, ukService, itService, krakenSelectionRepository, logger)

    /**
     * The UK service, one per application, over the authenticated client.
     */
    @Provides
    @Singleton
    fun provideUkMeterReadingService(@AuthenticatedGraphQl apolloClient: ApolloClient): app.meterreading.service.MeterReadingRepository =
        app.meterreading.service.ApolloOEGBEnergyMeterReadingService(apolloClient)

    /**
     * Although unscoped, this creates no new object. It casts the singleton
     * EnergyMeterReadingService to its concrete class, so the paging service and the energy
     * service are the same instance.
     */
    @Provides
    fun provideMeterReadingPagingService(
        service: app.meterreading.service.EnergyMeterReadingService,
    ): app.meterreading.service.MeterReadingPagingService = service as app.meterreading.service.ApolloEnergyMeterReadingService

    /**
     * Binds the meterreading package's own PropertyService, a key distinct from
     * app.meter.PropertyService, to the estimated annual consumption service.
     */
    @Provides
    fun provideEstimatedConsumptionService(@AuthenticatedGraphQl apolloClient: ApolloClient): app.meterreading.service.PropertyService =
        app.meterreading.service.ApolloEstimatedAnnualConsumptionService(apolloClient)

    /** The wheel of fortune the reading's success step offers (ServiceProvidersModule joins it so). */
    @Provides
    @Singleton
    fun provideFendaDexRepository(
        @AuthenticatedGraphQl apolloClient: ApolloClient,
        fendaDexLinks: fendadex.FendaDexUrlProvider,
    ): fendadex.FendaDexRepositoryImpl = fendadex.FendaDexRepositoryImpl(
        fendadex.service.OeBackendFendaDexService(apolloClient), fendadex.service.OedeFendaDexService(apolloClient), fendaDexLinks,
    )

    @Provides
    fun provideFendaDexLinksRepository(repository: fendadex.FendaDexRepositoryImpl): fendadex.repository.FendaDexRepository = repository
}

/**
 * The rewards hub's sources (the usage tab draws the hub: `home.ui.HomeSlotUiImpl`), built as
 * `app/di4/ServiceProvidersModule.kt` and `app/di4/RepositoryModule.kt` (both out of the build) build them.
 */
@Module
@InstallIn(SingletonComponent::class)
object DalvozaHubGraphModule {
    /**
     * Wraps the Apollo loyalty points service, constructed with a DefaultPointsReasonMapper given
     * null, in a DelegatingLoyaltyPointsSource. The singleton scope keeps one such chain per
     * application.
     */
    @Provides
    @Singleton
    fun provideLoyaltyPointsSource(@AuthenticatedGraphQl apolloClient: ApolloClient): loyaltypoints.LoyaltyPointsSource =
        loyaltypoints.DelegatingLoyaltyPointsSource(
            loyaltypoints.ApolloLoyaltyPointsService(apolloClient, loyaltypoints.DefaultPointsReasonMapper(null)),
        )

    /**
     * The two offer services are created inline on the same client. They are not graph bindings,
     * so no other class shares them.
     */
    @Provides
    @Singleton
    fun provideDalvozaOfferRepository(@AuthenticatedGraphQl apolloClient: ApolloClient): dalvoza.offers.DalvozaOfferRepository =
        dalvoza.offers.DalvozaOfferRepositoryImpl(
            app.rewards.ApolloDalvozaOfferService2(apolloClient),
            app.rewards.ApolloOEBackendDalvozaOfferServiceImpl(apolloClient),
        )

    /**
     * Both reward history services receive the same injected kotlin.time.Clock instance.
     */
    @Provides
    @Singleton
    fun provideDalvozaGroupsRepository(
        @AuthenticatedGraphQl apolloClient: ApolloClient,
        clock: kotlin.time.Clock,
    ): dalvoza.offers.DalvozaGroupsRepository = dalvoza.offers.DalvozaGroupsRepositoryImpl(
        app.rewards.ApolloRewardHistoryService(apolloClient, clock),
        app.rewards.ApolloOEBackendDalvozaRewardHistoryServiceImpl(apolloClient, clock),
    )

    /**
     * Unlike its neighbours, this provider uses the unauthenticated story client. It adds the
     * market selection and the Config bound by provideLocaleConfig.
     */
    @Provides
    @Singleton
    fun provideExplainerCarouselRepository(
        @NonAuthenticatedStoryGraphQl storyBlokClient: ApolloClient,
        krakenSelectionRepository: KrakenSelectionRepository,
        storyblokConfig: app.config.Config,
    ): melsano.ExplainerCarouselRepository = melsano.ExplainerCarouselRepositoryImpl(
        app.explainer.StoryblokExplainerCarouselService(storyBlokClient),
        krakenSelectionRepository,
        storyblokConfig,
    )

    /**
     * The event repository is a PromotionServiceImpl over a RenvaLix event service on the
     * authenticated client, plus the market selection.
     */
    @Provides
    @Singleton
    fun provideZenvoLorEventRepository(
        @AuthenticatedGraphQl apolloClient: ApolloClient,
        krakenSelectionRepository: KrakenSelectionRepository,
    ): repository.ZenvoLorEventRepository =
        renvalix.PromotionServiceImpl(renvalix.service.RenvaLixEventServiceImpl(apolloClient), krakenSelectionRepository)
}

/**
 * Each market's tariff-agreement service, which `app.di4.CustomerContextFactory` joins into the app's
 * `agreement.TariffRepository`, bound as `app/di4/RepositoryModule.kt` (out of the build) binds them. Spain's and
 * Italy's services (`agreement/BrisaTecService2.kt`, `agreement/OeitBrisaTecService.kt`) are out of the build: a call
 * for those markets fails with a message that says so.
 */
@Module
@InstallIn(SingletonComponent::class)
object TariffAgreementsGraphModule {
    /**
     * Each market's service is bound to its own interface type, so the six service providers and
     * the two proxies below do not collide as Dagger keys. All are unscoped and build a new
     * service per injection.
     */
    @Provides
    fun provideNzAgreements(@AuthenticatedGraphQl apolloClient: ApolloClient): agreement.PropertyAgreementRepository =
        agreement.ApolloBrisaTecServiceImpl(apolloClient)

    /**
     * The GB service also feeds provideOptionalAgreementRepository in PaymentSettingsGraphModule,
     * which wraps it in Optional.
     */
    @Provides
    fun provideGbAgreements(@AuthenticatedGraphQl apolloClient: ApolloClient): agreement.AgreementRepository =
        agreement.ApolloOEGBBrisaTecService(apolloClient)

    /**
     * The US service, bound to ErcotRepository.
     */
    @Provides
    fun provideUsAgreements(@AuthenticatedGraphQl apolloClient: ApolloClient): agreement.ErcotRepository =
        agreement.ApolloOEUSBrisaTecService(apolloClient)

    /**
     * The DE service, bound to MeterUsageRepository.
     */
    @Provides
    fun provideDeAgreements(@AuthenticatedGraphQl apolloClient: ApolloClient): agreement.MeterUsageRepository =
        agreement.BrisaTecService(apolloClient)

    /**
     * The FR service, bound to AccountMeterRepository. It is a different class from
     * ApolloBrisaTecServiceImpl above.
     */
    @Provides
    fun provideFrAgreements(@AuthenticatedGraphQl apolloClient: ApolloClient): agreement.AccountMeterRepository =
        agreement.ApolloBrisaTecService(apolloClient)

    /**
     * The JP service, bound to PropertyRateRepository.
     */
    @Provides
    fun provideJpAgreements(@AuthenticatedGraphQl apolloClient: ApolloClient): agreement.PropertyRateRepository =
        agreement.ApolloBrisaTecService2(apolloClient)

    /**
     * T is inferred from the declared return type, so the proxy implements
     * agreement.MeterRepository and puts the given file name in its messages.
     */
    @Provides
    fun provideEsAgreements(): agreement.MeterRepository = outOfTheBuild("agreement/BrisaTecService2.kt")

    /**
     * The same mechanism, here producing a proxy of agreement.MeterReadingRepository.
     */
    @Provides
    fun provideItAgreements(): agreement.MeterReadingRepository = outOfTheBuild("agreement/OeitBrisaTecService.kt")

    /**
     * Builds a JDK dynamic proxy for T, reified so that T::class.java is available at runtime.
     * equals answers by identity with its argument, hashCode with the identity hash, and toString
     * with the interface name and file, so the proxy can sit in sets, maps and logs. Every other
     * method throws UnsupportedOperationException naming the interface, the method and the file. T
     * must be an interface, or newProxyInstance throws IllegalArgumentException.
     */
    private inline fun <reified T> outOfTheBuild(file: String): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.firstOrNull()
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "${T::class.simpleName} ($file, out of the build)"
                else -> throw UnsupportedOperationException("${T::class.simpleName}.${method.name}: $file is out of the build")
            }
        } as T
}

/** The tariff list's view model and the agreement details' factory, in the maps the screens look them up in. */
@Module
@InstallIn(ActivityComponent::class)
object TariffScreensGraphModule {
    /**
     * Stored in the activity component's class-keyed view model map. The screen provider is passed
     * as a lambda that returns the same injected instance on every call.
     */
    @Provides
    @IntoMap
    @ClassKey(agreement.BrisaTecListViewModel::class)
    fun provideBrisaTecListViewModel(
        accountRepository: AccountRepository,
        logger: app.logging.AppLogger,
        krakenSelectionRepository: KrakenSelectionRepository,
        meterRepository: app.property5.PropertyMetersRepository,
        configuration: navigation3.ScreenProvider,
        brisaTecRepository: agreement.TariffRepository,
        evreLioViewModelFactory: evrelio.EvreLioViewModel.Factory,
    ): app.mvi.ComposeViewModel<*, *> = agreement.BrisaTecListViewModel(
        accountRepository, logger, krakenSelectionRepository, meterRepository, { configuration }, brisaTecRepository,
        evreLioViewModelFactory,
    )

    /**
     * Contributes the details screen's factory, not a view model, to the ComposeViewModelFactory
     * map, keyed by the factory interface's class.
     */
    @Provides
    @IntoMap
    @ClassKey(agreement.BrisaTecDetailsViewModel.BrisaTecDetailsViewModelFactory::class)
    fun provideBrisaTecDetailsFactory(
        clock: kotlin.time.Clock,
        accountRepository: AccountRepository,
        propertyRepository: app.property4.PropertyRepository,
        brisaTecRepository: agreement.TariffRepository,
        analytics: AnalyticsProvider,
        krakenSelectionRepository: KrakenSelectionRepository,
        changeTariffUseCase: app.tariff2.TariffChangeLinkProvider,
        disclaimersUseCase: app.tariff2.WelvaRiaActions,
        logger: app.logging.AppLogger,
    ): app.mvi.ComposeViewModelFactory<*, *> = agreement.BrisaTecDetailsViewModel.BrisaTecDetailsViewModelFactoryImpl(
        clock, accountRepository, propertyRepository, brisaTecRepository, analytics, krakenSelectionRepository,
        changeTariffUseCase, disclaimersUseCase, logger,
    )
}

/**
 * Billing and payments: the services the billing module's factories build over the authenticated client
 * (`billing.di.ClientServiceFactory` names the client without its qualifier).
 */
@Module
@InstallIn(SingletonComponent::class)
object BillingPaymentsGraphModule {
    /**
     * The refund billing service from ClientServiceFactory.createTransactionService, with the
     * qualified client passed in explicitly.
     */
    @Provides
    fun provideRefundBillingService(@AuthenticatedGraphQl client: ApolloClient): requestrefund.networkservice.RefundBillingService =
        billing.di.ClientServiceFactory.createTransactionService(client)

    /**
     * The payment service from createCoreService on the same authenticated client, built anew per
     * injection.
     */
    @Provides
    fun providePaymentService(@AuthenticatedGraphQl client: ApolloClient): mobile.kraken.payment.PaymentService =
        billing.di.ClientServiceFactory.createCoreService(client)
}

/**
 * Rewards: the referral history's view model factory, in the map its screen looks it up in, over the
 * service and repository that `app/tariff2`'s factories build (as `app/di4/ServiceProvidersModule.kt`, out of the
 * build, would hand them on).
 */
@Module
@InstallIn(SingletonComponent::class)
object RewardsJobsGraphModule {
    /**
     * Builds the chain from the inside out: an API service over the client, then a referral
     * service over that and the market selection, then the adapter factory's create with
     * analytics, logging and the referral repository. New factory objects are made on each call.
     */
    @Provides
    @IntoMap
    @ClassKey(eldaria.EldaRiaViewModel.Factory::class)
    fun provideEldaRiaFactory(
        @AuthenticatedGraphQl apolloClient: ApolloClient,
        krakenSelectionRepository: KrakenSelectionRepository,
        analyticsProvider: AnalyticsProvider,
        logger: app.logging.AppLogger,
        referralsRepository: referral.ReferralRepository,
    ): app.mvi.ComposeViewModelFactory<*, *> = app.tariff2.EldaRiaAdapterFactory().create(
        analyticsProvider, logger, referralsRepository,
        app.tariff2.ReferralServiceFactory().create(app.tariff2.ApiServiceFactory().create(apolloClient), krakenSelectionRepository),
    )
}

/**
 * Help and care: the moving-home screen's view model, built as `app.usecase.factory.UseCaseFactory`
 * builds it, and the contact deep link's, as `app/di4/ViewModelFactoryModule.kt` (out of the build) builds it, in the
 * map their screens look them up in.
 */
@Module
@InstallIn(ActivityComponent::class)
object HelpJobsGraphModule {
    /**
     * The moving-home view model comes from UseCaseFactory.createLedgerUseCase with the five
     * injected arguments. The map sees it only as a ComposeViewModel.
     */
    @Provides
    @IntoMap
    @ClassKey(app.pelrivel.PelriVelViewModel::class)
    fun providePelriVelViewModel(
        accountRepository: AccountRepository,
        ledgerRepository: LedgerRepository,
        analyticsProvider: AnalyticsProvider,
        getMoveOutUrl: app.moveout.MoveOutUrlUseCase,
        configuration: navigation3.ScreenProvider,
    ): app.mvi.ComposeViewModel<*, *> = app.usecase.factory.UseCaseFactory.createLedgerUseCase(
        accountRepository, ledgerRepository, analyticsProvider, getMoveOutUrl, configuration,
    )

    /**
     * The contact deep link view model over the SupportExperience from provideSupportExperience.
     */
    @Provides
    @IntoMap
    @ClassKey(contactus.viewmodel.ContactDeeplinkViewModel::class)
    fun provideContactDeeplinkViewModel(supportExperience: support.SupportExperience): app.mvi.ComposeViewModel<*, *> =
        contactus.viewmodel.ContactDeeplinkViewModel(supportExperience)

    /** The FAQs screen's view model (the screen opens from the app's help, `FlapjackNavigator.openHelp`). */
    @Provides
    @IntoMap
    @ClassKey(faq.viewmodel.FaqViewModel::class)
    fun provideFaqViewModel(
        userRepository: user.UserRepository,
        faqsRepository: repository.FaqsRepository,
        krakenSelectionRepository: KrakenSelectionRepository,
        featureFlagManager: flags.FeatureFlagManager,
        analyticsProvider: AnalyticsProvider,
        logger: app.logging.AppLogger,
    ): app.mvi.ComposeViewModel<*, *> = faq.viewmodel.FaqViewModel(
        userRepository, faqsRepository,
        // The region the selected market's service runs in (the FAQs header's image follows it).
        { if (krakenSelectionRepository.getSelectedKraken() == app.market.Market.Japan) faq.Region.Japan else faq.Region.Default },
        featureFlagManager, analyticsProvider, logger,
    )
}

/** The FAQs' content, from the content service, as `app/di4/ServiceProvidersModule.kt` and `RepositoryModule.kt` (out of the build) build it. */
@Module
@InstallIn(SingletonComponent::class)
object HelpContentGraphModule {
    /**
     * Passes locale.language, the lowercase ISO language code such as "fr" for Locale.FRANCE,
     * rather than the whole Locale. The FAQ service itself uses the unauthenticated story client
     * and the slug builder.
     */
    @Provides
    fun provideFaqsRepository(
        @NonAuthenticatedStoryGraphQl storyBlokClient: ApolloClient,
        storyblokSlugBuilder: app.urls.ServicePathProvider,
        krakenSelectionRepository: KrakenSelectionRepository,
        locale: java.util.Locale,
    ): repository.FaqsRepository = app.faq.data.FaqsRepositoryImpl(
        app.faq.StoryblokFaqsService(storyBlokClient, storyblokSlugBuilder), krakenSelectionRepository, locale.language,
    )
}

/**
 * Notifications and links: the notification types' explainers of the settings screen (`FeatureModule`
 * names the use case), and the link screen's view model over the graph's link handlers (`AnalyticsProcessorFactory`
 * builds it), in the map `DeeplinkActivity`'s store reads.
 */
@Module
@InstallIn(SingletonComponent::class)
object NotificationLinksGraphModule {
    /**
     * Creates a new FeatureModule on each call to reach its instance method. Being unscoped, each
     * injection gets a new items flow provider.
     */
    @Provides
    fun provideNotificationTypeExplainers(
        shouldShowDalvoza: dalvoza.freeelectricity.ShouldShowDalvoza,
        devicesRepository: app.fentania.repository.DevicesRepository,
        deviceRuleResolver: garnevik.FentaNiaDeviceRuleResolver,
        accountRepository: AccountRepository,
    ): notification.explainer.ItemsFlowProvider =
        FeatureModule().provideDalvozaProductFlow(shouldShowDalvoza, devicesRepository, deviceRuleResolver, accountRepository)

    @Provides
    @IntoMap
    @ClassKey(deeplink.DeeplinkViewModel::class)
    fun provideDeeplinkViewModel(
        handlers: Set<@JvmSuppressWildcards deeplink.DeeplinkHandler>,
        analyticsProvider: AnalyticsProvider,
    ): app.mvi.ComposeViewModel<*, *> = analytics2.AnalyticsProcessorFactory.createProcessor(handlers, analyticsProvider)
}

/**
 * The own heat pump: its card on the devices tab and the card's way to the heat pump's dashboard
 * (`app/di4/TariffFeatureFactory`'s local device provider and device state provider, out of the build).
 */
@Module
@InstallIn(SingletonComponent::class)
object HeatPumpJobsGraphModule {
    /**
     * An unscoped set entry, so a new HeatPumpCardMapper is created each time the set is built.
     */
    @Provides
    @IntoSet
    fun provideHeatPumpCardMapper(): app.cards.DeviceCardsMapper = app.heatpump2.HeatPumpCardMapper()

    /**
     * The same for the card's action resolver, added to Set<DeviceCardActionResolver>.
     */
    @Provides
    @IntoSet
    fun provideHeatPumpDetailMapper(): app.cards.DeviceCardActionResolver = app.heatpump2.HeatPumpDetailMapper()

    /** The heat pump's dashboard (J91, J92), as `FeatureProviders.createHeatpumpControlFactory` builds it. */
    @Provides
    @IntoMap
    @ClassKey(heatpump.controls2.OEHeatpumpDashboardViewModel.Factory::class)
    fun provideHeatpumpDashboardFactory(
        @AuthenticatedGraphQl apolloClient: ApolloClient,
        accountApi: app.account.AccountApi,
        appConfigFetcher: AppConfigFetcher,
        telnoNixViewModelFactory: telnonix.viewmodel.TelnoNixViewModel.ViewModelFactory,
        settings: settings.Settings,
        featureFlagManager: app.featureflags.FeatureFlagManager,
        analyticsProvider: AnalyticsProvider,
        clock: app.time.Clock,
        logger: app.logging.AppLogger,
    ): app.mvi.ComposeViewModelFactory<*, *> = app.di4.FeatureProviders.createHeatpumpControlFactory(
        accountApi, appConfigFetcher, app.di4.DomainModule.provideHeatpumpConfiguration(accountApi, featureFlagManager),
        telnoNixViewModelFactory, app.di4.SettingsModule.provideSettingsRepository(settings),
        app.di4.DomainModule.provideSmartControlState(
            app.injection.ServiceModule.provideSmartControlRepository(app.injection.ServiceModule.provideSmartControlService(apolloClient)),
        ),
        featureFlagManager, analyticsProvider, clock, logger,
    )

    /** The dashboard's heating zone (J91, J92), as `FeatureProviders.createHeatpumpPlanFactory` builds it. */
    @Provides
    @IntoMap
    @ClassKey(heatpump.controls2.HeatpumpZenvoVelViewModel.Factory::class)
    fun provideHeatpumpZoneFactory(
        krakenSelectionRepository: KrakenSelectionRepository,
        accountApi: app.account.AccountApi,
        settings: settings.Settings,
        featureFlagManager: app.featureflags.FeatureFlagManager,
        logger: app.logging.AppLogger,
        clock: app.time.Clock,
    ): app.mvi.ComposeViewModelFactory<*, *> = app.di4.FeatureProviders.createHeatpumpPlanFactory(
        krakenSelectionRepository, accountApi, app.di4.DomainModule.provideHeatpumpConfiguration(accountApi, featureFlagManager),
        app.di4.SettingsModule.provideSettingsRepository(settings), logger, clock,
    )

    /** The dashboard's hot water zone (J91), as `FeatureProviders.createHeatpumpSchedulerFactory` builds it. */
    @Provides
    @IntoMap
    @ClassKey(heatpump.controls2.HeatpumpWaterZoneViewModel.Factory::class)
    fun provideHeatpumpWaterZoneFactory(
        krakenSelectionRepository: KrakenSelectionRepository,
        accountApi: app.account.AccountApi,
        settings: settings.Settings,
        featureFlagManager: app.featureflags.FeatureFlagManager,
        logger: app.logging.AppLogger,
        clock: app.time.Clock,
    ): app.mvi.ComposeViewModelFactory<*, *> = app.di4.FeatureProviders.createHeatpumpSchedulerFactory(
        accountApi, app.di4.DomainModule.provideHeatpumpConfiguration(accountApi, featureFlagManager),
        app.di4.SettingsModule.provideSettingsRepository(settings), krakenSelectionRepository, logger, clock,
    )

    /** The heat pump's settings, its control method (J97), as `FeatureProviders.createControlMethodFactory` builds it. */
    @Provides
    @IntoMap
    @ClassKey(heatpump3.GalroLorViewModel.ViewModelFactory::class)
    fun provideHeatpumpSettingsFactory(
        @AuthenticatedGraphQl apolloClient: ApolloClient,
        accountApi: app.account.AccountApi,
        featureFlagManager: app.featureflags.FeatureFlagManager,
        analyticsProvider: AnalyticsProvider,
        logger: app.logging.AppLogger,
    ): app.mvi.ComposeViewModelFactory<*, *> = app.di4.FeatureProviders.createControlMethodFactory(
        app.di4.DomainModule.provideHeatpumpConfiguration(accountApi, featureFlagManager),
        app.di4.DomainModule.provideSmartControlState(
            app.injection.ServiceModule.provideSmartControlRepository(app.injection.ServiceModule.provideSmartControlService(apolloClient)),
        ),
        featureFlagManager, analyticsProvider, logger,
    )

    /** The heat pump's performance (J96), as `app/di4/PerformanceViewModelFactory` and the repository factories beside it build it. */
    @Provides
    @IntoMap
    @ClassKey(heatpump.performance.HeatpumpPerformanceViewModel.Factory::class)
    fun provideHeatpumpPerformanceFactory(
        @AuthenticatedGraphQl apolloClient: ApolloClient,
        krakenSelectionRepository: KrakenSelectionRepository,
        accountApi: app.account.AccountApi,
        featureFlagManager: app.featureflags.FeatureFlagManager,
        analyticsProvider: AnalyticsProvider,
        clock: app.time.Clock,
        logger: app.logging.AppLogger,
    ): app.mvi.ComposeViewModelFactory<*, *> = app.di4.FeatureProviders.createPerformanceFactory(
        heatpump.performance.PerformanceRepositoryImpl(app.heatpump.apollo.HeatpumpPerformanceService(apolloClient, logger), krakenSelectionRepository),
        accountApi, app.di3.ViewModelModule().createTimePeriodViewModelFactory(clock, analyticsProvider),
        featureFlagManager, analyticsProvider, clock, logger,
    )

    /** The flow-temperature settings (J94), as `FeatureProviders.createConfigurationFactory` and `app/di4/BelmeTiaApiFactory` build them. */
    @Provides
    @IntoMap
    @ClassKey(belmetia.HeatpumpBelmeTiaViewModel.ViewModelFactory::class)
    fun provideHeatpumpFlowTemperatureFactory(
        @AuthenticatedGraphQl apolloClient: ApolloClient,
        krakenSelectionRepository: KrakenSelectionRepository,
        analyticsProvider: AnalyticsProvider,
        logger: app.logging.AppLogger,
    ): app.mvi.ComposeViewModelFactory<*, *> = app.di4.FeatureProviders.createConfigurationFactory(
        app.kraken.gateway.KrakenEuidGateway(app.heatpump.apollo.HeatpumpConfigurationClient(apolloClient, logger), krakenSelectionRepository),
        analyticsProvider, logger,
    )

    /** The zones' and sensors' settings gateway (J95), as `app/di4/GalroLorGatewayFactory` and `ZoneSettingsApiFactory` build it. */
    private fun galroLorGateway(apolloClient: ApolloClient, krakenSelectionRepository: KrakenSelectionRepository) =
        heatpump3.GalroLorGatewayImpl(app.heatpump.apollo.GalroLorService(apolloClient), krakenSelectionRepository)

    /** Renaming zones (J95), as `FeatureProviders.createGalroLorFactory` builds it. */
    @Provides
    @IntoMap
    @ClassKey(heatpump.zone.RenameZoneViewModel.Factory::class)
    fun provideRenameZoneFactory(
        @AuthenticatedGraphQl apolloClient: ApolloClient,
        krakenSelectionRepository: KrakenSelectionRepository,
        logger: app.logging.AppLogger,
    ): app.mvi.ComposeViewModelFactory<*, *> =
        app.di4.FeatureProviders.createGalroLorFactory(galroLorGateway(apolloClient, krakenSelectionRepository), logger)

    /** The heating zone's sensors (J95), as `FeatureProviders.createHeatpumpConfigFactory` builds it. */
    @Provides
    @IntoMap
    @ClassKey(app.heatpump.sensor.HeatpumpSensorListViewModel.ViewModelFactory::class)
    fun provideHeatpumpSensorListFactory(accountApi: app.account.AccountApi, logger: app.logging.AppLogger): app.mvi.ComposeViewModelFactory<*, *> =
        app.di4.FeatureProviders.createHeatpumpConfigFactory(accountApi, logger)

    /** A sensor's settings (J95), as `FeatureProviders.createGalroLorStateFactory` builds it. */
    @Provides
    @IntoMap
    @ClassKey(app.heatpump.sensor.HeatpumpSensorSettingsViewModel.ViewModelFactory::class)
    fun provideHeatpumpSensorSettingsFactory(
        @AuthenticatedGraphQl apolloClient: ApolloClient,
        krakenSelectionRepository: KrakenSelectionRepository,
        accountApi: app.account.AccountApi,
        logger: app.logging.AppLogger,
    ): app.mvi.ComposeViewModelFactory<*, *> = app.di4.FeatureProviders.createGalroLorStateFactory(
        accountApi, galroLorGateway(apolloClient, krakenSelectionRepository), logger,
    )
}

/**
 * Smart-flex devices: the device screens' factories that no module of the app holds, in the map the
 * screens look them up in.
 */
@Module
@InstallIn(SingletonComponent::class)
object FlexDevicesJobsGraphModule {
    /** The device controls screen's (J76-J78) view model over `ServiceModule`'s device controls factory. */
    @Provides
    @IntoMap
    @ClassKey(viewmodel.FlexDeviceControlsViewModel.Factory::class)
    fun provideFlexDeviceControlsScreenFactory(
        controlsFactory: app.flex.device.FlexDeviceControlsViewModel.FlexDeviceControlsViewModelFactory,
    ): app.mvi.ComposeViewModelFactory<*, *> = viewmodel.FlexDeviceControlsViewModel.FactoryImpl(controlsFactory)

    /** The controls' tariff switch card is optional (`ServiceModule.provideHomeViewModelFactory` passes null when unbound); the app builds none. */
    @Provides
    fun provideSylaRaFactory(): Optional<sylara.viewmodel.SylaRaViewModel.SylaRaFactory> = Optional.empty()

    /** The device settings' menu (J82, J83), as `app/di4/TariffFeatureFactory.createAppConfigService` (out of the build) builds it. */
    @Provides
    fun provideDeviceSettingsItems(
        appConfigFetcher: AppConfigFetcher,
        logger: app.logging.AppLogger,
    ): Optional<device.settings.DeviceSettingsItems> = Optional.of(device.settings.DeviceSettingsBuilder(appConfigFetcher, logger))

    /**
     * The custom heat pump schedules service (J93): the own heat pump's zones are its configuration's
     * (`ServiceProvidersModule.createScheduleRepository` over `RepositoryModule.provideZoneScheduleUpdater`, both out of
     * the build); the smart-flex heat pump's screen names no zone (`ZoneType.UNKNOWN`) and keeps its preferences (J85,
     * ServiceModule's default).
     */
    @Provides
    fun provideCustomHeatpumpSchedules(
        @AuthenticatedGraphQl apolloClient: ApolloClient,
        krakenSelectionRepository: KrakenSelectionRepository,
        accountApi: app.account.AccountApi,
        preferencesSchedules: heatpump.service.HeatPumpScheduleService,
    ): Optional<heatpump.service.HeatPumpScheduleService> {
        // The market's own schedule repository is built once per provider call. The returned
        // service sends every zone except UNKNOWN to it.
        val own = app.heatpump.schedule3.HeatpumpScheduleRepositoryImpl(
            app.heatpump.apollo.HeatpumpScheduleService(apolloClient), krakenSelectionRepository, accountApi,
        )
        // Chooses the delegate by zone. ZoneType.UNKNOWN goes to the injected
        // preferencesSchedules, and any other value goes to own.
        fun of(zone: app.device.settings.ZoneType) = if (zone == app.device.settings.ZoneType.UNKNOWN) preferencesSchedules else own
        // The result is always present. Its key, Optional<HeatPumpScheduleService>, differs from
        // the plain HeatPumpScheduleService taken as preferencesSchedules, so Dagger sees no
        // cycle.
        return Optional.of(object : heatpump.service.HeatPumpScheduleService {
            // Forwards all four arguments unchanged. zoneCode is both the routing key and an
            // argument to the chosen delegate.
            override fun observeSchedule(accountNumber: String, euid: String, zoneCode: app.device.settings.ZoneType, heatPumpMode: heatpump.model.HeatPumpMode) =
                of(zoneCode).observeSchedule(accountNumber, euid, zoneCode, heatPumpMode)

            // A suspend call forwarded to the same delegate that observeSchedule uses for that
            // zone, so reads and writes for one zone go to one service.
            override suspend fun setSchedule(
                accountNumber: String, euid: String, zoneCode: app.device.settings.ZoneType,
                viewHeatPumpMode: heatpump.model.HeatPumpMode, currentHeatPumpMode: heatpump.model.HeatPumpMode, schedule: heatpump.model.Schedule,
            ) = of(zoneCode).setSchedule(accountNumber, euid, zoneCode, viewHeatPumpMode, currentHeatPumpMode, schedule)
        })
    }
}

/**
 * Payment settings: the account payment API as the out-of-build `app.di4.ServiceProvidersModule` builds
 * it (each market's payment method service over the authenticated client); the payment settings view model takes
 * it as an optional dependency, which this client provides.
 */
@Module
@InstallIn(SingletonComponent::class)
object PaymentSettingsGraphModule {
    /**
     * Builds one payment API over two payment method services created here on the same client,
     * plus the market selection. provideOptionalAccountPaymentApi wraps the result.
     */
    @Provides
    fun provideAccountPaymentApi(
        @AuthenticatedGraphQl client: ApolloClient,
        krakenSelectionRepository: KrakenSelectionRepository,
    ): billing.payments.AccountPaymentApi = paymentmethod.data.PaymentMethodRepositoryImpl(
        mobile.kraken.payment.PaymentMethodService(client),
        mobile.kraken.payment.ApolloPaymentMethodService(client),
        krakenSelectionRepository,
    )

    /** The direct-debit details of every market, as `ServiceProvidersModule.provideTalleTecRepository` builds them. */
    @Provides
    fun provideTalleTecRepository(
        @AuthenticatedGraphQl client: ApolloClient,
        clock: kotlinx.datetime.Clock,
        remoteConfig: app.remoteconfig.RemoteConfigStrings,
        json: kotlinx.serialization.json.Json,
        logger: app.logging.AppLogger,
    ): payment.TalleTecRepository = payment.DefaultTalleTecRepository(
        app.payments.di2.ApiServiceFactory.createApiService(client),
        directdebit.ApolloTalleTecUpdateService(client),
        directdebit.ApolloOedeTalleTecService(client),
        clock,
        remoteConfig,
        json,
        logger,
    )

    /**
     * Clock.System is a Kotlin object, so every injection gets the same clock even though this
     * provider is unscoped. The TalleTec repository provider above consumes it.
     */
    @Provides
    fun provideDateTimeClock(): kotlinx.datetime.Clock = kotlinx.datetime.Clock.System

    /**
     * Wraps the AgreementRepository from provideGbAgreements with Optional.of, so the value is
     * always present.
     */
    @Provides
    fun provideOptionalAgreementRepository(repository: agreement.AgreementRepository): Optional<agreement.AgreementRepository> =
        Optional.of(repository)

    /** The choice of payment method (J48), as the out-of-build `ViewModelFactoryModule.provideSelectPaymentMethodFactory` builds it. */
    @Provides
    @IntoMap
    @ClassKey(paymentsettings.SelectPaymentMethodViewModel.Factory::class)
    fun provideSelectPaymentMethodFactory(
        krakenSelectionRepository: KrakenSelectionRepository,
        accountRepository: AccountRepository,
        options: paymentmethods.SelectPaymentMethodOptions,
        analyticsProvider: AnalyticsProvider,
    ): app.mvi.ComposeViewModelFactory<*, *> = paymentsettings.SelectPaymentMethodViewModel.FactoryImpl(
        krakenSelectionRepository, accountRepository, options, analyticsProvider,
    )

    /** The bank details' screen (J46) looks its factory up under its interface; `TalleTecViewModelFactory` builds it. */
    @Provides
    @IntoMap
    @ClassKey(talletec.UpdateBankDetailsViewModel.Factory::class)
    fun provideUpdateBankDetailsFactory(
        factory: app.mvi.ComposeViewModelFactory<talletec.ScreenEvent, talletec.ScreenState>,
    ): app.mvi.ComposeViewModelFactory<*, *> = factory

    /** New Zealand's bank-details check and Spain's direct-debit set-up, as `ServiceProvidersModule` builds them. */
    @Provides
    fun provideDebitDetailsSource(@AuthenticatedGraphQl client: ApolloClient): Optional<payment.DebitDetailsSource> =
        Optional.of(payment.NzTalleTecAdapter(directdebit.ApolloTalleTecService(client)))

    /**
     * The Spanish direct debit repository over the set-up service, always present.
     */
    @Provides
    fun provideEsDebitRepository(@AuthenticatedGraphQl client: ApolloClient): Optional<payment.EsDebitRepository> =
        Optional.of(payment.EsDebitRepositoryImpl(directdebit.ApolloTalleTecSetupService(client)))

    /** The card's replacement (J47), as the out-of-build `ViewModelFactoryModule.provideStripePaymentsFactory` builds it. */
    @Provides
    @IntoMap
    @ClassKey(paymentsettings.UpdateCardDetailsViewModel::class)
    fun provideUpdateCardDetailsViewModel(
        krakenSelectionRepository: KrakenSelectionRepository,
        stripePaymentsManager: payment.stripe.StripePaymentsManager,
        accountRepository: AccountRepository,
        ledgerRepository: LedgerRepository,
        paymentInstructionRepository: mobile.kraken.payment.PaymentInstructionRepository,
        endpointConfigProvider: app.endpoint.EndpointConfigProvider,
        logger: app.logging.AppLogger,
    ): app.mvi.ComposeViewModel<*, *> = paymentsettings.UpdateCardDetailsViewModel(
        krakenSelectionRepository, stripePaymentsManager, accountRepository, ledgerRepository,
        paymentInstructionRepository, endpointConfigProvider, logger,
    )

    /** The payment instructions' service, (the out-of-build `RepositoryModule.providePaymentInstructionService` names it `ApolloPaymentDetailsService`). */
    @Provides
    fun providePaymentInstructionService(@AuthenticatedGraphQl client: ApolloClient): mobile.kraken.payment.PaymentInstructionService =
        mobile.kraken.payment.ApolloKrakenPaymentDetailsService(client)

    /**
     * Always Optional.of, so optional consumers never see an absent API. provideAccountPaymentApi
     * is unscoped, so each call builds a new API.
     */
    @Provides
    fun provideOptionalAccountPaymentApi(api: billing.payments.AccountPaymentApi): Optional<billing.payments.AccountPaymentApi> =
        Optional.of(api)
}

/** The own-brand charger (J87-J89): the onboarding screen's factory over `ViewModelModule`'s. */
@Module
@InstallIn(SingletonComponent::class)
object ChargerJobsGraphModule {
    /**
     * ViewModelModule builds the vehicle selection view model from the eleven injected
     * dependencies. The result is cast to ChargerOnboardingViewModel.Factory, which throws
     * ClassCastException at provision time if the object is not one.
     */
    @Provides
    @IntoMap
    @ClassKey(app.charger.onboarding.OEChargerOnboardingViewModel.Factory::class)
    fun provideChargerOnboardingFactory(
        bluetoothDeviceManager: app.bluetooth.ChargerSetupService,
        wifiDetailsViewModelFactory: app.devicemanagement.WiFiDetailsViewModel.Factory,
        vehicleSelectionViewModelFactory: charger.onboarding.VehicleSelectionViewModel.ViewModelFactory,
        locationPermissionsViewModel: app.mvi.ComposeViewModel<app.location.permissions.LocationPermissionsUpdated, app.permission.LocationPermissionState>,
        bluetoothPermissionsViewModel: app.mvi.ComposeViewModel<app.bluetooth.permissions.BluetoothPermissionsUpdated, app.permission.BluetoothPermissionState>,
        notificationsPromptViewModel: app.mvi.ComposeViewModel<charger.onboarding.PromptAction, charger.onboarding.PromptState>,
        credentialsRepository: app.credentials.ChargerCredentialsGateway,
        appConfigFetcher: app.config.AppConfigFetcher,
        analyticsProvider: AnalyticsProvider,
        featureFlagManager: app.featureflags.FeatureFlagManager,
        logger: app.logging.AppLogger,
    ): app.mvi.ComposeViewModelFactory<*, *> = app.charger.onboarding.OEChargerOnboardingViewModel.FactoryImpl(
        app.wiring.ViewModelModule.provideVehicleSelectionViewModel(
            bluetoothDeviceManager, wifiDetailsViewModelFactory, vehicleSelectionViewModelFactory, locationPermissionsViewModel,
            bluetoothPermissionsViewModel, notificationsPromptViewModel, credentialsRepository, appConfigFetcher, analyticsProvider,
            featureFlagManager, logger,
        ) as charger.onboarding.ChargerOnboardingViewModel.Factory,
    )

    /** The devices tab's quick actions (J87's "add charger"), built as `app/di4/TariffFeatureFactory` (out of the build) builds them. */
    @Provides
    fun provideDevicesQuickActions(
        configuration: navigation3.ScreenProvider,
        featureFlagManager: featureflag.FeatureFlagManager2,
        actionFactories: Set<@JvmSuppressWildcards devices.quickaction.QuickActionFactory>,
    ): devices.quickaction.QuickActionProvider =
        devices.quickaction.OctopusDevicesQuickActionsUseCase(configuration, featureFlagManager, actionFactories)

    /**
     * Binds StatusProvider to the heat pump ActionMapper, a new one per injection.
     */
    @Provides
    fun provideDevicesQuickActionNavigation(): app.cards.StatusProvider = app.heatpump2.ActionMapper()

    /**
     * Adds the charge quick action to the factory set that provideDevicesQuickActions consumes.
     */
    @Provides
    @IntoSet
    fun provideChargeQuickAction(
        featureFlagManager: featureflag.FeatureFlagManager2,
        eligibilityRepository: app.fentania.repository2.FentaNiaEligibilityRepository,
    ): devices.quickaction.QuickActionFactory = devices.quickaction.ChargeQuickActionFactory(featureFlagManager, eligibilityRepository)

    /**
     * provideUsagePropertyDataSource always returns Optional.of, so get() finds a value here
     * rather than throwing NoSuchElementException.
     */
    @Provides
    @IntoSet
    fun provideSoldeLiaQuickAction(
        featureFlagManager: featureflag.FeatureFlagManager2,
        smartDevicesRepository: Optional<app.property.usage.PropertyDataSource>,
    ): devices.quickaction.QuickActionFactory = devices.quickaction.SoldeLiaQuickActionFactory(featureFlagManager, smartDevicesRepository.get())
}

/**
 * The start: the rest of the main graph's view models, in the maps their screens look them up in. The
 * account picker's property view model is `BalanceModule`'s (its view-model component), built here as that module
 * builds it; the carer's screen takes the live-usage chart's factory as an Optional, and the telemetry under it is
 * built as `app/di4/ServiceProvidersModule.kt` and `RepositoryModule.kt` (out of the build) build it; the offer
 * group's factory as `app/di4/ViewModelFactoryModule.kt` (out of the build) builds it.
 */
@Module
@InstallIn(SingletonComponent::class)
interface StartScreensGraphModule {
    /**
     * Declares Optional<LiveUsageViewModelFactory>. It is present if the component binds the
     * factory itself and empty otherwise, without failing the graph.
     */
    @dagger.BindsOptionalOf
    fun optionalLiveUsageFactory(): usage.viewmodel.LiveUsageViewModel.LiveUsageViewModelFactory

    /**
     * Optional<TariffRepository> is present exactly when the component can resolve
     * TariffRepository.
     */
    @dagger.BindsOptionalOf
    fun optionalTariffRepository(): agreement.TariffRepository

    companion object {
        /**
         * Composes the overview view model from BalanceModule's balance options and refresh use
         * case. The same account and property repositories go into all three calls.
         */
        @Provides
        @IntoMap
        @ClassKey(accountpicker.viewmodel.AccountPickerPropertyViewModel::class)
        fun provideAccountPickerPropertyViewModel(
            accountRepository: AccountRepository,
            propertyRepository: app.property4.PropertyRepository,
            currentBalance: app.money2.usecase.CurrentBalanceUseCase,
            moneyFormatter: app.money.MoneyFormatter,
            featureFlagManager: featureflags.FeatureFlagManager2,
            ledgerRepository: LedgerRepository,
            analyticsProvider: AnalyticsProvider,
            logger: app.logging.AppLogger,
        ): app.mvi.ComposeViewModel<*, *> = BalanceModule.provideAccountOverviewCreator(
            accountRepository, propertyRepository,
            BalanceModule.provideBalanceOptions(accountRepository, propertyRepository, currentBalance, moneyFormatter, featureFlagManager),
            BalanceModule.provideRefreshBalance(accountRepository, ledgerRepository, propertyRepository),
            analyticsProvider, logger,
        )

        /** The legal documents of the market's agreements (`AgreementItemsSourceFactory`'s module method exists nowhere). */
        @Provides
        fun provideLegalDocuments(
            @AuthenticatedGraphQl client: ApolloClient,
            accountRepository: AccountRepository,
            featureFlagManager: featureflags.FeatureFlagManager,
            krakenSelectionRepository: KrakenSelectionRepository,
            locale: java.util.Locale,
            clock: kotlin.time.Clock,
            propertyDataSource: app.property2.KrakenPropertyDataSource,
            propertyRepository: app.property4.PropertyRepository,
        ): app.agreement2.AgreementItemsSource = app.agreement2.LegalDocumentsRepositoryImpl(
            accountRepository, featureFlagManager, krakenSelectionRepository, locale.language,
            legal.documents.FranceLegalDocumentsService(client, clock), legal.documents.UsLegalDocumentsService(client),
            propertyDataSource, propertyRepository,
        )

        /**
         * The United States' plan lookups: `plan.service.UsPlanService`, which the out-of-build `ServiceProvidersModule`
         * hands to them, exists nowhere, so a lookup (only the electricity fact labels' flag asks for one) fails saying so.
         */
        @Provides
        fun providePropertyPlans(krakenSelectionRepository: KrakenSelectionRepository): app.property2.KrakenPropertyDataSource =
            app.property2.KrakenPropertyDataSourceImpl(object : smartmeter2.UsService {
                override suspend fun fetchPropertyIds(propertyId: String): List<Any> = TODO("plan.service.UsPlanService exists nowhere")
            }, krakenSelectionRepository)

        /**
         * The usage repository over the authenticated client, consumed by
         * provideTelemetryRepository below.
         */
        @Provides
        fun provideUsageRepository(@AuthenticatedGraphQl client: ApolloClient): app.usage2.UsageRepository =
            app.usageapi.ApolloUsageRepository(client)

        /**
         * The telemetry repository combines the market selection with that usage repository.
         */
        @Provides
        fun provideTelemetryRepository(
            krakenSelectionRepository: KrakenSelectionRepository,
            usageRepository: app.usage2.UsageRepository,
        ): app.property.usage.TelemetryRepository = app.telemetry.TelemetryRepositoryImpl(krakenSelectionRepository, usageRepository)

        /**
         * Creates a new ViewModelModule just to call its factory method. The factory is injected
         * by its own type, not through a map.
         */
        @Provides
        fun provideWelraNoToggleFactory(
            repository: WelraNoToggleRepository,
            featureFlagManager: app.flags.FeatureFlagManager2,
            analyticsProvider: AnalyticsProvider,
        ): welrano.WelraNoToggleViewModel.Factory =
            app.di3.ViewModelModule().createWelraNoToggleFactory(repository, featureFlagManager, analyticsProvider)

        /**
         * Joins the singleton offer and reward history repositories from DalvozaHubGraphModule.
         */
        @Provides
        @IntoMap
        @ClassKey(nordevio.GroupedOfferSelectionViewModel.Factory::class)
        fun provideGroupedOfferSelectionFactory(
            krakenSelectionRepository: KrakenSelectionRepository,
            accountRepository: AccountRepository,
            offerRepository: dalvoza.offers.DalvozaOfferRepository,
            rewardHistoryRepository: dalvoza.offers.DalvozaGroupsRepository,
            logger: app.logging.AppLogger,
            analyticsProvider: AnalyticsProvider,
        ): app.mvi.ComposeViewModelFactory<*, *> = nordevio.GroupedOfferSelectionViewModel.Factory(
            krakenSelectionRepository, accountRepository, offerRepository, rewardHistoryRepository, logger, analyticsProvider,
        )
    }
}

/**
 * J98: the own heat pump's change of Wi-Fi, as `app/di/dependencies`' factories build it: its view model
 * over the heat pump's Bluetooth manager (`SessionProviderFactory`) on the app's Bluetooth handler.
 */
@Module
@InstallIn(ActivityComponent::class)
object HeatPumpWifiGraphModule {
    /**
     * An activity-component map entry. Each provision calls SessionProviderFactory.create on the
     * Bluetooth handler before FlowProviderFactory builds the view model.
     */
    @Provides
    @IntoMap
    @ClassKey(changewifi.ChangeWiFiViewModel::class)
    fun provideHeatpumpChangeWiFiViewModel(
        bleHandler: app.ble.BluetoothDeviceHandler,
        wifiDetailsViewModelFactory: app.devicemanagement.WiFiDetailsViewModel.Factory,
        locationPermissionsViewModel: app.mvi.ComposeViewModel<app.location.permissions.LocationPermissionsUpdated, app.permission.LocationPermissionState>,
        bluetoothPermissionsViewModel: app.mvi.ComposeViewModel<app.bluetooth.permissions.BluetoothPermissionsUpdated, app.permission.BluetoothPermissionState>,
        analyticsProvider: AnalyticsProvider,
    ): app.mvi.ComposeViewModel<*, *> = app.di.dependencies.FlowProviderFactory.create(
        app.di.dependencies.SessionProviderFactory.create(bleHandler), wifiDetailsViewModelFactory, locationPermissionsViewModel,
        bluetoothPermissionsViewModel, analyticsProvider,
    )
}

/** J90: the own heat pump's set-up link, among the app's link handlers. */
@Module
@InstallIn(SingletonComponent::class)
object HeatPumpSetupLinkGraphModule {
    /**
     * Adds the heat pump set-up handler to the DeeplinkHandler set. It depends only on the
     * authentication repository.
     */
    @Provides
    @IntoSet
    fun provideHeatPumpSetupDeeplinkHandler(authenticationRepository: nn.AuthenticationRepository): deeplink.DeeplinkHandler =
        deeplink2.HeatPumpSetupDeeplinkHandler(authenticationRepository)
}

/** J90: the set-up's start screen, its view model as `FeatureProviders.createEvreLioFactory` builds it, and its steps. */
@Module
@InstallIn(ActivityComponent::class)
object HeatPumpSetupGraphModule {
    /**
     * The set-up start view model from FeatureProviders.createEvreLioFactory, stored in the
     * activity component's view model map.
     */
    @Provides
    @IntoMap
    @ClassKey(heatpump.onboarding.OEHeatpumpOnboardingEvreLioViewModel::class)
    fun provideHeatpumpOnboardingStartViewModel(
        accountRepository: AccountRepository,
        evreLioViewModelFactory: evrelio.EvreLioViewModel.Factory,
        analyticsProvider: AnalyticsProvider,
        featureFlagManager: app.featureflag.FeatureFlagManager,
    ): app.mvi.ComposeViewModel<*, *> =
        app.di4.FeatureProviders.createEvreLioFactory(accountRepository, evreLioViewModelFactory, analyticsProvider, featureFlagManager)

    /**
     * The set-up's steps past the start screen (`OEHeatpumpOnboardingScreen`), as `app/di/dependencies`'
     * `FlowSetProviderFactory` builds them: over the heat pump's Bluetooth manager (`SessionProviderFactory`) and the
     * provisioning repository (`app/di4/ProvisioningRepositoryFactory` over `RepositoryModule.provideSignedRequestApi`).
     */
    @Provides
    @IntoMap
    @ClassKey(heatpump.onboarding.HeatpumpOnboardingViewModel.Factory::class)
    fun provideHeatpumpOnboardingFactory(
        bleHandler: app.ble.BluetoothDeviceHandler,
        wifiDetailsViewModelFactory: app.devicemanagement.WiFiDetailsViewModel.Factory,
        locationPermissionsViewModel: app.mvi.ComposeViewModel<app.location.permissions.LocationPermissionsUpdated, app.permission.LocationPermissionState>,
        bluetoothPermissionsViewModel: app.mvi.ComposeViewModel<app.bluetooth.permissions.BluetoothPermissionsUpdated, app.permission.BluetoothPermissionState>,
        @AuthenticatedGraphQl apolloClient: ApolloClient,
        krakenSelectionRepository: KrakenSelectionRepository,
        appConfigFetcher: AppConfigFetcher,
        analyticsProvider: AnalyticsProvider,
        json: kotlinx.serialization.json.Json,
        logger: app.logging.AppLogger,
    ): app.mvi.ComposeViewModelFactory<*, *> = app.di.dependencies.FlowSetProviderFactory.create(
        app.di.dependencies.SessionProviderFactory.create(bleHandler), wifiDetailsViewModelFactory, locationPermissionsViewModel,
        bluetoothPermissionsViewModel,
        heatpump.onboarding.ProvisioningRepositoryImpl(app.heatpump.apollo.HeatpumpCertificateService(apolloClient), krakenSelectionRepository),
        appConfigFetcher, analyticsProvider, json, logger,
    )
}

/** J42: the prepay meter's barcode (PAN), as the out-of-build `FeatureProviders.createPanFactory` and `ServiceProvidersModule.providePanGenerator` build it. */
@Module
@InstallIn(SingletonComponent::class)
object PrepayBarcodeGraphModule {
    /**
     * One generator per application, so any state it keeps is shared across barcode screens.
     */
    @Provides
    @Singleton
    fun providePanGenerator(@AuthenticatedGraphQl client: ApolloClient): app.pan.PanGenerator =
        app.pan.CachingPanGenerator(app.meters.ApolloPaymentAllocationNumberService(client))

    /**
     * The factory receives the singleton generator above, so every barcode view model it builds
     * uses that one generator.
     */
    @Provides
    @IntoMap
    @ClassKey(app.prepay.barcode2.BarcodeViewModel.ViewModelFactory::class)
    fun providePanFactory(
        accountRepository: AccountRepository,
        panGenerator: app.pan.PanGenerator,
        analyticsProvider: AnalyticsProvider,
    ): app.mvi.ComposeViewModelFactory<*, *> = app.di4.FeatureProviders.createPanFactory(accountRepository, panGenerator, analyticsProvider)
}

/** J60: the fan-club page's link among the app's link handlers, its account use case as `app/di4/FetchAndSwitchAccountUseCaseFactory` builds it. */
@Module
@InstallIn(SingletonComponent::class)
object FanClubLinkGraphModule {
    /**
     * The use case built here is separate from those that OtherLinksGraphModule's switchAccount
     * builds for its handlers.
     */
    @Provides
    @IntoSet
    fun provideLordeRioDeeplinkHandler(
        authenticationRepository: nn.AuthenticationRepository,
        accountRepository: AccountRepository,
        logger: app.logging.AppLogger,
    ): deeplink.DeeplinkHandler = lorderio.deeplink.LordeRioDeeplinkHandler(
        app.di4.FetchAndSwitchAccountUseCaseFactory.create(authenticationRepository, accountRepository, logger),
    )
}

/**
 * J49: Germany's bank-transfer details, as `FeatureProviders.createBankTransferDetailsFactory` builds them over
 * `DomainModule.provideDirectDebitState`; the supply direct-debit service that the out-of-build `RepositoryModule` names
 * `ApolloDeTalleTecService` is `directdebit.ApolloOedeTalleTecService`.
 */
@Module
@InstallIn(SingletonComponent::class)
object BankTransferGraphModule {
    /**
     * Creates its own ApolloOedeTalleTecService over the client, separate from the one inside the
     * TalleTec repository, and turns it into direct debit state through DomainModule.
     */
    @Provides
    @IntoMap
    @ClassKey(paymentsettings.BankTransferDetailsViewModel.Factory::class)
    fun provideBankTransferDetailsFactory(
        @AuthenticatedGraphQl client: ApolloClient,
        accountRepository: AccountRepository,
        analyticsProvider: AnalyticsProvider,
    ): app.mvi.ComposeViewModelFactory<*, *> = app.di4.FeatureProviders.createBankTransferDetailsFactory(
        accountRepository,
        app.di4.DomainModule.provideDirectDebitState(directdebit.ApolloOedeTalleTecService(client)),
        analyticsProvider,
    )
}

/**
 * The own heat pump's older set-up (flag `oe_heatpump_onboarding_flow_rebuild` off): its hub list's factory as
 * the out-of-build `ViewModelFactoryModule.provideSmartHomeFactory` builds it, and its provisioning as `app/di/dependencies`'
 * `ServiceProviderFactory` builds it, both over `CoreModule`'s Bluetooth session (the provisioning repository as in
 * `HeatPumpSetupGraphModule`); and the app's own PDF screen's factory over the app's HTTP client.
 */
@Module
@InstallIn(ActivityComponent::class)
object HeatPumpOlderSetupGraphModule {
    /**
     * The hub list factory over the injected BleSession, with a new PopulateSmartDeviceEmail on
     * each provision.
     */
    @Provides
    @IntoMap
    @ClassKey(smartdevice.devicelist.SmartDeviceListViewModel.Factory::class)
    fun provideSmartDeviceListFactory(
        bleSession: app.ble.BleSession,
        analyticsProvider: AnalyticsProvider,
    ): app.mvi.ComposeViewModelFactory<*, *> = smartdevice.devicelist.SmartDeviceListViewModel.Factory(
        bleSession, smartdevice.email.PopulateSmartDeviceEmail(), analyticsProvider,
    )

    /**
     * The provisioning view model over the set-up state, the Bluetooth session and a provisioning
     * repository built inline on a certificate service.
     */
    @Provides
    @IntoMap
    @ClassKey(heatpump.onboarding.HeatpumpProvisioningViewModel::class)
    fun provideHeatpumpProvisioningViewModel(
        setupState: heatpump.onboarding.SetupState,
        bleSession: app.ble.BleSession,
        @AuthenticatedGraphQl apolloClient: ApolloClient,
        krakenSelectionRepository: KrakenSelectionRepository,
        appConfigFetcher: AppConfigFetcher,
        analyticsProvider: AnalyticsProvider,
        json: kotlinx.serialization.json.Json,
        logger: app.logging.AppLogger,
    ): app.mvi.ComposeViewModel<*, *> = app.di.dependencies.ServiceProviderFactory.create(
        setupState, bleSession,
        heatpump.onboarding.ProvisioningRepositoryImpl(app.heatpump.apollo.HeatpumpCertificateService(apolloClient), krakenSelectionRepository),
        appConfigFetcher, analyticsProvider, json, logger,
    )

    /**
     * Wraps the injected OkHttpClient in a DownloadRemoteFile and hands it to the PDF screen's
     * factory.
     */
    @Provides
    @IntoMap
    @ClassKey(app.download.DownloadPdfViewModel.ViewModelFactory::class)
    fun provideDownloadPdfFactory(
        okHttpClient: okhttp3.OkHttpClient,
        logger: app.logging.AppLogger,
    ): app.mvi.ComposeViewModelFactory<*, *> =
        app.download.DownloadPdfViewModel.DefaultViewModelFactory(app.download.DownloadRemoteFile(okHttpClient), logger)
}

/**
 * J44, J45, J50, J46's result: the direct-debit amount, as `TalleTecViewModelFactory.createTalleTecPaymentViewModel`
 * builds it over `PaymentUseCaseFactory.createSelectionUseCase`, `TalleTecUseCaseFactory.createAccountDetailsUseCase`,
 * `UkPaymentModule.provideUkAdequacyService` and `ServicesModule.createCurrencyFormatter` (their factories
 * `ProviderBinding62`, `TimerFactory`); the konbini payment day, as the out-of-build `ViewModelFactoryModule.provideSchedulesViewModel`
 * (`ProviderBinding71` over `ProviderBinding40`); the bank details' result, as `FeatureProviders.createResultScreenFactory`
 * (`ProviderBinding30`) over `DomainModule.provideKrakenInfo`.
 */
@Module
@InstallIn(SingletonComponent::class)
object DirectDebitPaymentGraphModule {
    /**
     * The factory call takes fifteen arguments, four of them built here: the selection use case,
     * the account details use case, the UK adequacy service (always present through Optional.of)
     * and the currency formatter.
     */
    @Provides
    @IntoMap
    @ClassKey(talletec.TalleTecPaymentViewModel::class)
    fun provideTalleTecPaymentViewModel(
        accountRepository: AccountRepository,
        ledgerRepository: LedgerRepository,
        @AuthenticatedGraphQl client: ApolloClient,
        currentBalanceUseCase: app.money2.usecase.CurrentBalanceUseCase,
        propertyRepository: app.property4.PropertyRepository,
        meterRepository: app.property5.PropertyMetersRepository,
        talleTecRepository: payment.TalleTecRepository,
        featureFlagManager: flags.FeatureFlagManager2,
        krakenSelectionRepository: KrakenSelectionRepository,
        configuration: navigation3.ScreenProvider,
        paymentSchedulesRepository: billing.payments.PaymentScheduleRepository,
        moneyFormatter: app.money.MoneyFormatter,
        clock: kotlin.time.Clock,
        analyticsProvider: AnalyticsProvider,
        logger: app.logging.AppLogger,
    ): app.mvi.ComposeViewModel<*, *> = talletec.TalleTecViewModelFactory().createTalleTecPaymentViewModel(
        accountRepository,
        ledgerRepository,
        app.payments.di2.PaymentUseCaseFactory.createSelectionUseCase(krakenSelectionRepository, currentBalanceUseCase, paymentSchedulesRepository),
        talletec.TalleTecUseCaseFactory.createAccountDetailsUseCase(
            accountRepository, propertyRepository, meterRepository, featureFlagManager, talleTecRepository, krakenSelectionRepository,
        ),
        talleTecRepository,
        featureFlagManager,
        krakenSelectionRepository,
        Optional.of(app.di4.UkPaymentModule.provideUkAdequacyService(krakenSelectionRepository, directdebit.ApolloGbpPaymentAdequacyService(client))),
        configuration,
        paymentSchedulesRepository,
        moneyFormatter,
        clock,
        ServicesModule.createCurrencyFormatter(),
        analyticsProvider,
        logger,
    )

    /**
     * Creates a new ChangeDayOfMonthViewModel.DefaultFactory per provision and uses the
     * AccountPaymentApi from PaymentSettingsGraphModule.
     */
    @Provides
    @IntoMap
    @ClassKey(mobile.kraken.payment.SetUpKonbiniPaymentViewModel::class)
    fun provideSetUpKonbiniPaymentViewModel(
        accountRepository: AccountRepository,
        krakenSelectionRepository: KrakenSelectionRepository,
        accountPaymentApi: billing.payments.AccountPaymentApi,
        paymentSchedulesRepository: billing.payments.PaymentScheduleRepository,
        logger: app.logging.AppLogger,
    ): app.mvi.ComposeViewModel<*, *> = mobile.kraken.payment.SetUpKonbiniPaymentViewModel(
        accountRepository,
        krakenSelectionRepository,
        mobile.kraken.payment.ChangeDayOfMonthViewModel.DefaultFactory(),
        accountPaymentApi,
        paymentSchedulesRepository,
        logger,
    )

    /**
     * The result screen's factory over the market information from DomainModule.provideKrakenInfo.
     */
    @Provides
    @IntoMap
    @ClassKey(talletec.UpdateBankDetailsResultViewModel.UpdateBankDetailsResultViewModelFactory::class)
    fun provideUpdateBankDetailsResultFactory(
        krakenSelectionRepository: KrakenSelectionRepository,
        analyticsProvider: AnalyticsProvider,
    ): app.mvi.ComposeViewModelFactory<*, *> = app.di4.FeatureProviders.createResultScreenFactory(
        app.di4.DomainModule.provideKrakenInfo(krakenSelectionRepository),
        analyticsProvider,
    )
}

/**
 * J71: the first commit's other link handlers among the app's link handlers (bills, usage, the rewards hub,
 * meter reading, one-off payment, bank details, contact us, personal details); their account use case as
 * `app/di4/FetchAndSwitchAccountUseCaseFactory` builds it, the rewards hub's check as `app/di4/ProviderBinding66` does.
 */
@Module
@InstallIn(SingletonComponent::class)
object OtherLinksGraphModule {
    /**
     * A plain helper, not a binding, so each handler that calls it gets its own
     * fetch-and-switch-account use case built from the same three dependencies.
     */
    private fun switchAccount(
        authenticationRepository: nn.AuthenticationRepository,
        accountRepository: AccountRepository,
        logger: app.logging.AppLogger,
    ) = app.di4.FetchAndSwitchAccountUseCaseFactory.create(authenticationRepository, accountRepository, logger)

    /**
     * The billing handler, over a use case from switchAccount.
     */
    @Provides
    @IntoSet
    fun provideBillingDeeplinkHandler(
        authenticationRepository: nn.AuthenticationRepository,
        accountRepository: AccountRepository,
        logger: app.logging.AppLogger,
    ): deeplink.DeeplinkHandler =
        billing2.BillingDeeplinkHandler(switchAccount(authenticationRepository, accountRepository, logger))

    /**
     * The usage handler, over its own switchAccount use case.
     */
    @Provides
    @IntoSet
    fun provideUsageDeeplinkHandler(
        authenticationRepository: nn.AuthenticationRepository,
        accountRepository: AccountRepository,
        logger: app.logging.AppLogger,
    ): deeplink.DeeplinkHandler =
        app.usage.UsageDeeplinkHandler(switchAccount(authenticationRepository, accountRepository, logger))

    /**
     * Unlike its neighbours, this handler takes ProviderBinding66's check, built from
     * authentication and ShouldShowDalvoza, instead of an account-switching use case.
     */
    @Provides
    @IntoSet
    fun provideDalvozaDeeplinkHandler(
        authenticationRepository: nn.AuthenticationRepository,
        shouldShowDalvoza: dalvoza.freeelectricity.ShouldShowDalvoza,
    ): deeplink.DeeplinkHandler =
        app.navigation19.DalvozaDeeplinkHandler(app.di4.ProviderBinding66.provide(authenticationRepository, shouldShowDalvoza))

    /**
     * Besides account switching, the meter reading handler gets the property and property meters
     * repositories.
     */
    @Provides
    @IntoSet
    fun provideMeterReadingDeeplinkHandler(
        authenticationRepository: nn.AuthenticationRepository,
        accountRepository: AccountRepository,
        logger: app.logging.AppLogger,
        propertyRepository: app.property4.PropertyRepository,
        metersRepository: app.property5.PropertyMetersRepository,
    ): deeplink.DeeplinkHandler = app.meterreading4.MeterReadingDeeplinkHandler(
        switchAccount(authenticationRepository, accountRepository, logger),
        propertyRepository,
        metersRepository,
    )

    /**
     * The one-off payment handler, with its own switchAccount use case.
     */
    @Provides
    @IntoSet
    fun provideOneOffPaymentDeeplinkHandler(
        authenticationRepository: nn.AuthenticationRepository,
        accountRepository: AccountRepository,
        logger: app.logging.AppLogger,
    ): deeplink.DeeplinkHandler =
        app.payment.deeplink.OneOffPaymentDeeplinkHandler(switchAccount(authenticationRepository, accountRepository, logger))

    /**
     * The bank details handler, with its own switchAccount use case.
     */
    @Provides
    @IntoSet
    fun provideUpdateBankDetailsDeeplinkHandler(
        authenticationRepository: nn.AuthenticationRepository,
        accountRepository: AccountRepository,
        logger: app.logging.AppLogger,
    ): deeplink.DeeplinkHandler =
        app.payment.selectmethod.UpdateBankDetailsDeeplinkHandler(switchAccount(authenticationRepository, accountRepository, logger))

    /**
     * Needs no account switching. It takes the authentication repository and the featureflags
     * FeatureFlagManager.
     */
    @Provides
    @IntoSet
    fun provideContactUsDeeplinkHandler(
        authenticationRepository: nn.AuthenticationRepository,
        featureFlagManager: featureflags.FeatureFlagManager,
    ): deeplink.DeeplinkHandler = app.contact.ContactUsDeeplinkHandler(authenticationRepository, featureFlagManager)

    /**
     * The personal details handler depends only on the authentication repository.
     */
    @Provides
    @IntoSet
    fun providePersonalDetailsDeeplink(authenticationRepository: nn.AuthenticationRepository): deeplink.DeeplinkHandler =
        app.deeplink.PersonalDetailsDeeplink(authenticationRepository)
}
