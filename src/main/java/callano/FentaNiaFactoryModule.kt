/*
 * Wires the devices feature into the Hilt singleton graph by building its repositories, use cases,
 * mappers and view-model factories. Data flows upward through the bindings: services and
 * repositories feed use cases and mappers, those feed the per-section view-model factories, and
 * those factories feed the DevicesScreenViewModel, which is contributed to a class-keyed map. Card
 * mappers and action resolvers are gathered as set multibindings and wrapped in composite objects.
 * Optional inputs fall back to default objects through getOrDefault. No provider here carries a
 * scope annotation, so Dagger builds a new object on every request.
 */
package callano

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet
import app.analytics4.AnalyticsProvider
import app.cards.DeviceCardActionMapper
import app.cards.DeviceCardActionResolver
import app.cards.DeviceCardMapper
import app.cards.DeviceCardsMapper
import app.cards.NullActionProvider
import app.cards.StatusProvider
import app.data.FeatureRepository
import app.data.GroupRepository
import app.featureflag.FeatureFlagManager
import app.featureflag.FeatureFlagManager2
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.notifications.provider.PushTokenSource
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import app.settings.Settings
import app.fentania.mapper.PreferencesScheduleMapper
import app.fentania.repository.AlertRepository
import app.fentania.repository.DeviceTelemetryRepository
import app.fentania.repository.DevicesRepository
import app.fentania.repository.HeatPumpRepository
import app.fentania.repository.FentaNiaDevicePreferencesRepository
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import app.fentania.repository.WizardRepository
import app.fentania.repository2.KrakenProductRepository
import app.fentania.repository2.KrakenProductRepositoryImpl
import app.fentania.repository2.FentaNiaEligibilityRepository
import app.fentania.repository2.FentaNiaEligibilityRepositoryImpl
import app.fentania.repository2.FentaNiaSolbeNiaRepository
import app.fentania.repository2.FentaNiaSolbeNiaRepositoryImpl
import app.fentania.repository2.FentaNiaResumableWizardRepository
import app.fentania.repository2.FentaNiaResumableWizardRepositoryImpl
import nn.AuthenticationRepository
import account.AccountRepository
import devices.valueproposition.ValuePropositionService
import callano.mapper.CompositeDeviceCardMapper
import callano.mapper.CompositeDeviceControlsMapper
import callano.viewmodel.DeviceOnboardingViewModel
import callano.viewmodel.DevicesFooterViewModel
import callano.viewmodel.NorraVelViewModel
import callano.viewmodel.DevicesEvreLioViewModel
import callano.viewmodel.DevicesResumableWizardViewModel
import callano.viewmodel.DevicesScreenViewModel
import callano.viewmodel.DevicesEnableNotificationsViewModel as EnableNotificationsViewModel
import telnonix.viewmodel.TelnoNixViewModel
import quickactions.viewmodel.QuickActionsViewModel
import devices.quickaction.DeviceListSource
import devices.quickaction.EmptyQuickActionProvider
import devices.quickaction.HasDevicesChecker
import devices.quickaction.NoDevicesChecker
import devices.quickaction.QuickActionProvider
import devices.quickaction.RefreshDeviceStatusDashboardUseCase
import devices.quickaction.RefreshDeviceStatusDashboardUseCaseImpl
import devices.quickaction.RefreshCallaNoUseCase
import devices.quickaction.DevicesRefreshUseCase
import devices.quickaction.ShowAddDeviceUseCase
import devices.quickaction.ShowAddDeviceUseCaseImpl
import devices.quickaction.FentaNiaDevicesUseCase
import java.util.Locale
import java.util.Optional
import kotlin.jvm.optionals.getOrDefault

/**
 * As a Kotlin object, the module needs no instance, so Dagger calls its providers directly.
 * Installing it in SingletonComponent makes these bindings visible to every component below the
 * application one.
 */
@Module
@InstallIn(SingletonComponent::class)
object FentaNiaFactoryModule {
    @Provides
    fun provideCompositeCardMapper(mappers: Set<@JvmSuppressWildcards DeviceCardsMapper>): DeviceCardsMapper =
        CompositeDeviceCardMapper(mappers.toList())

    /**
     * Does the same for DeviceCardActionResolver contributions, producing the
     * CompositeDeviceControlsMapper that provideDevicesViewModelFactory passes to
     * DevicesScreenViewModel as deviceControlsMapper.
     */
    @Provides
    fun provideCompositeControlMapper(mappers: Set<@JvmSuppressWildcards DeviceCardActionResolver>): DeviceCardActionResolver =
        CompositeDeviceControlsMapper(mappers.toList())

    /**
     * Adds a DeviceCardActionMapper, built with no arguments, to the resolver set that
     * provideCompositeControlMapper wraps.
     */
    @Provides
    @IntoSet
    fun provideDefaultControlMapper(): DeviceCardActionResolver = DeviceCardActionMapper()

    /**
     * Adds a DeviceCardMapper built on the PreferencesScheduleMapper to the card-mapper set that
     * provideCompositeCardMapper wraps.
     */
    @Provides
    @IntoSet
    fun provideFentaNiaScheduleMapper(fentaNiaPreferencesScheduleMapper: PreferencesScheduleMapper): DeviceCardsMapper =
        DeviceCardMapper(fentaNiaPreferencesScheduleMapper)

    /**
     * Adds the default onboarding factory to the map of ComposeViewModelFactory. Its entry is
     * keyed by the OnboardingViewModelFactory class, not by the concrete
     * DefaultOnboardingViewModelFactory, so lookups must use that key class. The WizardRepository
     * is handed over as fentaNiaOnboardingRepository.
     */
    @Provides
    @IntoMap
    @ClassKey(DeviceOnboardingViewModel.OnboardingViewModelFactory::class)
    fun provideOnboardingFactory(
        accountRepository: AccountRepository,
        propertyRepository: PropertyRepository,
        fentaNiaOnboardingRepository: WizardRepository,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger
    ): ComposeViewModelFactory<*, *> = DeviceOnboardingViewModel.DefaultOnboardingViewModelFactory(
        accountRepository = accountRepository,
        propertyRepository = propertyRepository,
        fentaNiaOnboardingRepository = fentaNiaOnboardingRepository,
        analyticsProvider = analyticsProvider,
        logger = logger
    )

    /**
     * The key class resolves through the import alias to
     * DevicesEnableNotificationsViewModel.Factory. The repository comes from
     * provideSolbeNiaRepository.
     */
    @Provides
    @IntoMap
    @ClassKey(EnableNotificationsViewModel.Factory::class)
    fun provideSolbeNiaFactory(
        solbeNiaRepository: FentaNiaSolbeNiaRepository
    ): ComposeViewModelFactory<*, *> = EnableNotificationsViewModel.ViewModelFactory(solbeNiaRepository)

    /**
     * Builds the footer factory that provideDevicesViewModelFactory receives. When no
     * HasDevicesChecker is bound, the Optional is empty and a NoDevicesChecker is used instead.
     * That default is constructed on every call, because Kotlin evaluates it before getOrDefault
     * runs. The nested DevicesEvreLio factory comes from provideDevicesEvreLioFactory. Named
     * arguments let the eligibility and value-proposition repositories be listed in a different
     * order from the parameters.
     */
    @Provides
    fun provideAddDeviceFooterFactory(
        showAddDeviceUseCase: ShowAddDeviceUseCase,
        showFentaNiaSolbeNiaUseCase: Optional<HasDevicesChecker>,
        valuePropositionRepository: KrakenProductRepository,
        flexEligibilityRepository: FentaNiaEligibilityRepository,
        propertyRepository: PropertyRepository,
        devicesEvreLioViewModelFactory: DevicesEvreLioViewModel.DevicesEvreLioViewModelFactory,
        featureFlagManager: FeatureFlagManager2,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger
    ): DevicesFooterViewModel.Factory = DevicesFooterViewModel.DefaultFactory(
        showAddDevice = showAddDeviceUseCase,
        showFentaNiaSolbeNiaUseCase = showFentaNiaSolbeNiaUseCase.getOrDefault(NoDevicesChecker()),
        flexEligibilityRepository = flexEligibilityRepository,
        valuePropositionRepository = valuePropositionRepository,
        propertyRepository = propertyRepository,
        devicesEvreLioViewModelFactory = devicesEvreLioViewModelFactory,
        featureFlagManager = featureFlagManager,
        analyticsProvider = analyticsProvider,
        logger = logger
    )

    /**
     * The parameter named as a state repository is passed on as the settings repository. Both
     * names refer to the same FentaNiaDeviceSettingsRepository.
     */
    @Provides
    fun provideRefreshDeviceStatusFactory(
        refreshDeviceStatusUseCase: RefreshDeviceStatusDashboardUseCase,
        fentaNiaDeviceStateRepository: FentaNiaDeviceSettingsRepository,
        fentaNiaDevicePreferencesRepository: FentaNiaDevicePreferencesRepository,
        fentaNiaDeviceTelemetryRepository: DeviceTelemetryRepository,
        deviceCardMapper: DeviceCardsMapper,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger
    ): NorraVelViewModel.NorraVelViewModelFactory = NorraVelViewModel.DefaultNorraVelViewModelFactory(
        deviceCardMapper = deviceCardMapper,
        refreshDeviceStatus = refreshDeviceStatusUseCase,
        fentaNiaDeviceStateRepository = fentaNiaDeviceStateRepository,
        fentaNiaDevicePreferencesRepository = fentaNiaDevicePreferencesRepository,
        fentaNiaDeviceTelemetryRepository = fentaNiaDeviceTelemetryRepository,
        analyticsProvider = analyticsProvider,
        logger = logger
    )

    /**
     * The factory built here feeds only provideAddDeviceFooterFactory in this module. Its
     * eligibility repository comes from provideFlexEligibilityRepository and its resumable wizard
     * repository from provideResumableWizardRepository.
     */
    @Provides
    fun provideDevicesEvreLioFactory(
        accountRepository: AccountRepository,
        flexEligibilityRepository: FentaNiaEligibilityRepository,
        resumableWizardRepository: FentaNiaResumableWizardRepository,
        featureFlagManager: FeatureFlagManager2,
        propertyRepository: PropertyRepository,
        meterRepository: PropertyMetersRepository,
        logger: AppLogger
    ): DevicesEvreLioViewModel.DevicesEvreLioViewModelFactory = DevicesEvreLioViewModel.DefaultDevicesEvreLioViewModelFactory(
        accountRepository = accountRepository,
        flexEligibilityRepository = flexEligibilityRepository,
        resumableWizardRepository = resumableWizardRepository,
        featureFlagManager = featureFlagManager,
        propertyRepository = propertyRepository,
        meterRepository = meterRepository,
        logger = logger
    )

    /**
     * Replaces an absent QuickActionProvider with an EmptyQuickActionProvider and an absent
     * StatusProvider with a NullActionProvider. provideDevicesViewModelFactory calls this function
     * directly and wraps both required bindings in Optional.of. On that path both defaults are
     * still constructed, since getOrDefault arguments are evaluated eagerly, but they are never
     * used.
     */
    fun provideQuickActionsFactory(
        quickActions: Optional<QuickActionProvider>,
        quickActionsNavigation: Optional<StatusProvider>,
        analyticsProvider: AnalyticsProvider
    ): QuickActionsViewModel.Factory = QuickActionsViewModel.QuickActionsViewModelFactory(
        quickActions = quickActions.getOrDefault(EmptyQuickActionProvider()),
        quickActionsNavigation = quickActionsNavigation.getOrDefault(NullActionProvider()),
        analyticsProvider = analyticsProvider
    )

    /**
     * The first two arguments are positional, so they must stay in the order the constructor
     * declares. The card mapper is the DeviceMapper from provideResumableWizardCardMapper. The
     * resulting factory is consumed by provideDevicesViewModelFactory.
     */
    @Provides
    fun provideResumableWizardCardFactory(
        resumableWizardRepository: FentaNiaResumableWizardRepository,
        resumableWizardCardMapper: DeviceMapper,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger
    ): DevicesResumableWizardViewModel.ViewModelFactory = DevicesResumableWizardViewModel.DefaultViewModelFactory(
        resumableWizardRepository,
        resumableWizardCardMapper,
        analyticsProvider = analyticsProvider,
        logger = logger
    )

    /**
     * This returns a ready ViewModel instance rather than a factory. A custom DeviceListSource or
     * RefreshCallaNoUseCase, when present, replaces the default one. The defaults are
     * still required as parameters even when overridden. The sub-factories passed in are those
     * produced by the providers in this object.
     */
    @Provides
    @IntoMap
    @ClassKey(DevicesScreenViewModel::class)
    fun provideDevicesViewModelFactory(
        accountRepository: AccountRepository,
        propertyRepository: PropertyRepository,
        devicesUseCase: DeviceListSource,
        customDevicesUseCase: Optional<DeviceListSource>,
        refreshDevicesUseCase: RefreshCallaNoUseCase,
        customRefreshDevicesUseCase: Optional<RefreshCallaNoUseCase>,
        alertRepository: AlertRepository,
        authenticationRepository: AuthenticationRepository,
        featureFlagManager: FeatureFlagManager2,
        quickActionsViewModelFactory: QuickActionsViewModel.Factory,
        quickActions: QuickActionProvider,
        quickActionsNavigation: StatusProvider,
        pickerViewModelFactory: NorraVelViewModel.NorraVelViewModelFactory,
        devicesResumableWizardViewModelFactory: DevicesResumableWizardViewModel.ViewModelFactory,
        footerViewModelFactory: DevicesFooterViewModel.Factory,
        devicesTelnoNixViewModelFactory: TelnoNixViewModel.ViewModelFactory,
        deviceControlMapper: DeviceCardActionResolver,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger
    ): ComposeViewModel<*, *> = DevicesScreenViewModel(
        accountRepository = accountRepository,
        propertyRepository = propertyRepository,
        devices = customDevicesUseCase.getOrDefault(devicesUseCase),
        refreshDevices = customRefreshDevicesUseCase.getOrDefault(refreshDevicesUseCase),
        alertRepository = alertRepository,
        authenticationRepository = authenticationRepository,
        featureFlagManager = featureFlagManager,
        // The devices screen's own quick actions (device actions), not the dashboard's that the graph's factory loads.
        quickActionsViewModelFactory = provideQuickActionsFactory(Optional.of(quickActions), Optional.of(quickActionsNavigation), analyticsProvider),
        norraVelViewModelFactory = pickerViewModelFactory,
        devicesResumableWizardViewModelFactory = devicesResumableWizardViewModelFactory,
        devicesFooterViewModelFactory = footerViewModelFactory,
        devicesTelnoNixViewModelFactory = devicesTelnoNixViewModelFactory,
        deviceControlsMapper = deviceControlMapper,
        analyticsProvider = analyticsProvider,
        logger = logger
    )

    /**
     * This is the default DeviceListSource. provideDevicesViewModelFactory uses it only when the
     * Optional<DeviceListSource> it also receives is empty.
     */
    @Provides
    fun provideDevicesUseCase(
        fentaNiaDevicesRepository: DevicesRepository,
        logger: AppLogger
    ): DeviceListSource = FentaNiaDevicesUseCase(fentaNiaDevicesRepository, logger)

    /**
     * Only the language part of the locale is passed on. For example, a Locale built from "en" and
     * "GB" yields languageTag "en", so region variants share one value.
     */
    @Provides
    fun provideFlexSelectionRepository(
        service: ValuePropositionService,
        krakenSelectionRepository: KrakenSelectionRepository,
        locale: Locale
    ): KrakenProductRepository = KrakenProductRepositoryImpl(
        service = service,
        krakenSelectionRepository = krakenSelectionRepository,
        languageTag = locale.language
    )

    /**
     * The FeatureRepository is passed in as the eligibility service. Because the binding is
     * unscoped, the footer factory, the EvreLio factory and the add-device use case each receive
     * their own FentaNiaEligibilityRepositoryImpl.
     */
    @Provides
    fun provideFlexEligibilityRepository(eligibilityService: FeatureRepository): FentaNiaEligibilityRepository = FentaNiaEligibilityRepositoryImpl(eligibilityService)

    /**
     * The argument for the parameter named as a state repository goes to
     * fentaNiaDeviceSettingsRepository. The heat pump argument goes to
     * fentaNiaHeatPumpRepository.
     */
    @Provides
    fun provideRefreshDeviceStatusUseCase(
        fentaNiaDeviceStateRepository: FentaNiaDeviceSettingsRepository,
        fentaNiaDaikinHeatPumpRepository: HeatPumpRepository,
        logger: AppLogger
    ): RefreshDeviceStatusDashboardUseCase = RefreshDeviceStatusDashboardUseCaseImpl(
        fentaNiaDeviceStateRepository = fentaNiaDeviceStateRepository,
        daikinHeatPumpRepository = fentaNiaDaikinHeatPumpRepository,
        logger = logger
    )

    /**
     * This is the default RefreshCallaNoUseCase. provideDevicesViewModelFactory swaps it out for
     * the Optional custom use case when that one is present.
     */
    @Provides
    fun provideRefreshDevicesUseCase(fentaNiaDevicesRepository: DevicesRepository): RefreshCallaNoUseCase = DevicesRefreshUseCase(fentaNiaDevicesRepository)

    /**
     * Supplies the DeviceMapper that provideResumableWizardCardFactory passes as the resumable
     * wizard card mapper. A new FakeDeviceMapper is created for each request.
     */
    @Provides
    fun provideResumableWizardCardMapper(): DeviceMapper = FakeDeviceMapper()

    /**
     * The resulting use case is injected into provideAddDeviceFooterFactory as showAddDevice. It
     * is built from the same unscoped eligibility binding, so it gets its own repository instance.
     */
    @Provides
    fun provideShowAddDeviceUseCase(flexEligibilityRepository: FentaNiaEligibilityRepository, logger: AppLogger): ShowAddDeviceUseCase =
        ShowAddDeviceUseCaseImpl(flexEligibilityRepository, logger)

    /**
     * Unlike the other providers, which take FeatureFlagManager2, this one takes
     * FeatureFlagManager. The repository it builds feeds the enable-notifications factory in
     * provideSolbeNiaFactory.
     */
    @Provides
    fun provideSolbeNiaRepository(
        settings: Settings,
        featureFlagManager: FeatureFlagManager,
        notificationProvider: PushTokenSource
    ): FentaNiaSolbeNiaRepository = FentaNiaSolbeNiaRepositoryImpl(
        settings = settings,
        featureFlagManager = featureFlagManager,
        notificationProvider = notificationProvider
    )

    /**
     * The GroupRepository is passed in as the resumable wizard service. The repository built here
     * is shared by binding type between provideDevicesEvreLioFactory and
     * provideResumableWizardCardFactory, but each of them receives a separate instance.
     */
    @Provides
    fun provideResumableWizardRepository(resumableWizardService: GroupRepository): FentaNiaResumableWizardRepository =
        FentaNiaResumableWizardRepositoryImpl(resumableWizardService)
}
