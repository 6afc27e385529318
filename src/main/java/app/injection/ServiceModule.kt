/*
 * Declares a Dagger module in the Hilt singleton component that wires network services,
 * repositories, use cases and view-model factories for the device screens. Data moves up in
 * layers. Qualified ApiClient instances feed Apollo or content services bound to app.data
 * interfaces, and those feed repository implementations. Repositories feed use cases, and all of
 * these feed view-model factories, with the home controls factory at the top. No provider here has
 * a scope annotation, so Dagger runs a provider again for every injection that asks for its type
 * instead of sharing one instance. Some view models and factories go into class-keyed maps so
 * callers can look them up by class.
 */
package app.injection

import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import app.di6.AuthenticatedGraphQl
import app.di6.NonAuthenticatedStoryGraphQl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import account.AccountRepository
import app.analytics4.AnalyticsProvider
import app.devicesettings.PreferenceScheduleMapper
import app.flex.device.FlexDeviceAlertsViewModel
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel
import app.flex.device.FlexDeviceChargeSummaryViewModel
import app.flex.device.FlexDeviceChargingProblemsViewModel
import app.flex.device.FlexDeviceControlsHeaderImageViewModel
import app.flex.device.FlexDeviceControlsViewModel
import app.flex.device.FlexDevicePreferencesViewModel
import app.flex.device.FlexDeviceStatusViewModel
import app.flex.device.FlexDeviceTelemetryViewModel
import app.flex.device.ChargeHistoryViewModel
import app.featureflags.FeatureFlagManager2
import app.heatpump.schedule.HeatpumpSchedulesViewModel
import app.heatpump.schedule2.FentaNiaHeatpumpSchedulesRepository
import app.kraken.localization.DeviceLocalizedContentSource
import app.kraken.localization.LocalizedContentSource
import app.kraken.localization.LocalizedTextSource
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.network.ApiClient
import app.property4.PropertyRepository
import app.fentania.bumpcharge.BumpChargeRepository
import app.fentania.bumpcharge.BumpChargeRepositoryImpl
import app.fentania.networkservice.ApolloDaikinFentaNiaHeatPumpService
import app.fentania.networkservice.ApolloBoostService as ApolloKrakenBoostService
import app.fentania.networkservice.ApolloChargeHistoryService as ApolloKrakenChargeHistoryService
import app.fentania.networkservice.ApolloDeviceEligibilityService as ApolloKrakenDeviceEligibilityService
import app.fentania.networkservice.ApolloDeviceUnregisterService as ApolloKrakenDeviceUnregisterService
import app.fentania.networkservice.ApolloLegacyBatteryTelemetryService as ApolloKrakenLegacyBatteryTelemetryService
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesService
import app.fentania.networkservice.ApolloKrakenFentaNiaDevicesStatesService
import app.fentania.networkservice.ApolloOnboardingService
import app.fentania.networkservice.ApolloPlannedDispatchesService
import app.fentania.networkservice.ApolloFentaNiaStateService
import app.fentania.networkservice.ApolloSuspendService
import app.fentania.networkservice.DevicePreferencesService
import app.fentania.networkservice.HeatPumpTelemetryService
import app.fentania.networkservice.InverterTelemetryService
import app.fentania.repository.AlertRepository
import app.fentania.repository.FentaNiaDevicesAlertRepositoryImpl as AlertRepositoryImpl
import app.fentania.repository.DeAuthenticateDeviceRepository
import app.fentania.repository.DeAuthenticateDeviceRepositoryImpl
import app.fentania.repository.DeviceTelemetryRepository
import app.fentania.repository.DevicesRepository
import app.fentania.repository.DevicesRepositoryImpl
import app.fentania.repository.HeatPumpRepository
import app.fentania.repository.HeatPumpRepositoryImpl
import app.fentania.repository.PlannedDispatchesRepository
import app.fentania.repository.SelectionRepository
import app.fentania.repository.SelectionRepositoryImpl
import app.fentania.repository.SelectionStateRepository
import app.fentania.repository.SelectionStateRepositoryImpl
import app.fentania.repository.SetupRepository
import app.fentania.repository.SetupRepositoryImpl
import app.fentania.repository.SmartControlRepository
import app.fentania.repository.SmartControlRepositoryImpl
import app.fentania.repository.SmartControlSessionsRepository
import app.fentania.repository.FentaNiaDeviceChargeHistoryRepositoryImpl
import app.fentania.repository.FentaNiaDeviceChargeSummaryRepository
import app.fentania.repository.FentaNiaDeviceChargeSummaryRepositoryImpl
import app.fentania.repository.FentaNiaDevicePreferencesRepository
import app.fentania.repository.FentaNiaDevicePreferencesRepositoryImpl
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import app.fentania.repository.FentaNiaDeviceStateRepositoryImpl
import app.fentania.repository.FentaNiaDeviceTelemetryRepositoryImpl
import app.fentania.repository.FentaNiaOnboardingRepositoryImpl
import app.fentania.repository.FentaNiaPlannedDispatchesRepositoryImpl
import app.fentania.repository.WizardRepository as FentaNiaWizardRepository
import app.urls.ServicePathProvider
import kotlin.jvm.optionals.getOrDefault as orDefault
import kotlin.jvm.optionals.getOrNull as orNull
import app.time.Clock
import app.data.BoostRepository
import app.data.DeviceDetailsRepository
import app.data.DeviceHistoryRepository
import app.data.DeviceRemovalRepository
import app.data.DeviceRevocationRepository
import app.data.DeviceStateRepository
import app.data.DeviceStatusRepository
import app.data.DeviceSettingsRepository
import app.data.FeatureRepository
import app.data.PreferenceRepository
import app.data.PropertyDeviceRepository
import app.data.ReceiptRepository
import app.data.SessionRepository
import app.data.FentaNiaStateService
import app.data.WizardRepository
import app.heatpump.schedule.mapper.PreferencesScheduleMapper
import app.heatpump.schedule.mapper.ScheduleMapperImpl
import heatpump.service.HeatPumpScheduleService
import heatpump.controls.DaikinHeatPumpControlsViewModel
import heatpump.controls.FlexHeatPumpControlsViewModel
import fentania.promo.FentaNiaExternalLinksServiceImpl
import fentania.promo.FentaNiaProductDetailsServiceImpl
import fentania.promo.FentaNiaPromoServiceImpl
import devices.valueproposition.StoryblokValuePropositionService
import devices.valueproposition.ValuePropositionService
import navigation3.ScreenProvider
import fentania.FentaNiaControllableUseCase
import fentania.FentaNiaControllableUseCaseImpl
import fentania.StartBumpChargeAndRefreshDeviceStatusUseCaseImpl
import fentania.StartBumpChargeUseCase
import garnevik.DeauthenticateFentaNiaDeviceUseCase
import garnevik.DeauthenticateFentaNiaDeviceUseCaseImpl
import garnevik.FentaNiaDeviceTypesUseCase
import garnevik.FentaNiaDeviceTypesUseCaseImpl
import sylara.viewmodel.SylaRaViewModel
import java.util.Locale
import java.util.Optional

/**
 * As a Kotlin object the module needs no instance: Dagger calls its provider functions directly.
 * Installing it in SingletonComponent makes these bindings visible to the components Hilt places
 * below that one.
 */
@Module
@InstallIn(SingletonComponent::class)
object ServiceModule {
  /**
   * Base of the preferences chain. providePreferencesRepository wraps this PreferenceRepository,
   * and that result reaches the preferences factory, the flex heat pump controls factory and the
   * heat pump schedules repository.
   */
  @Provides
  fun providePreferencesService(@AuthenticatedGraphQl client: ApiClient): PreferenceRepository {
    return DevicePreferencesService(client)
  }

  /**
   * This ReceiptRepository feeds both provideAlertRepository and
   * provideFentaNiaDevicesRepository.
   */
  @Provides
  fun provideFlexDevicesService(@AuthenticatedGraphQl client: ApiClient): ReceiptRepository {
    return ApolloKrakenFentaNiaDevicesService(client)
  }

  /**
   * Also takes the logger. provideDeviceStateRepository wraps this DeviceSettingsRepository into
   * FentaNiaDeviceSettingsRepository. That type is consumed by the bump charge use case and by the
   * header image, preferences, status and flex heat pump controls factories.
   */
  @Provides
  fun provideFlexDevicesStatesService(@AuthenticatedGraphQl client: ApiClient, logger: AppLogger): DeviceSettingsRepository {
    return ApolloKrakenFentaNiaDevicesStatesService(client, logger)
  }

  /**
   * The eligibility service is bound as FeatureRepository. No provider in this module takes
   * FeatureRepository as a parameter.
   */
  @Provides
  fun provideChargeUpsellService(@AuthenticatedGraphQl client: ApiClient): FeatureRepository {
    return ApolloKrakenDeviceEligibilityService(client)
  }

  /**
   * Inverter telemetry is bound as DeviceStatusRepository and is one of the four services that
   * provideTelemetryRepository merges.
   */
  @Provides
  fun provideInverterTelemetryService(@AuthenticatedGraphQl client: ApiClient): DeviceStatusRepository {
    return InverterTelemetryService(client)
  }

  /**
   * Binds WizardRepository to the onboarding service, and provideFentaNiaOnboardingRepository
   * consumes it.
   */
  @Provides
  fun provideChargeSummaryService(@AuthenticatedGraphQl client: ApiClient): WizardRepository {
    // Dagger matches bindings by return type and ignores function names. WizardRepository, not the
    // function name, decides where this service is injected.
    return ApolloOnboardingService(client)
  }
  @Provides
  fun provideChargeHistoryService(@AuthenticatedGraphQl client: ApiClient, logger: AppLogger): DeviceHistoryRepository {
    // Bound as DeviceHistoryRepository together with the logger, this service reaches the UI only
    // through providePlannedDispatchesRepository and then provideStatusFactory.
    return ApolloPlannedDispatchesService(client, logger)
  }

  /**
   * Only the language part of the locale is passed, so Locale("en", "GB") gives the repository
   * "en" and regional variants of one language yield the same value. The content source is the
   * product details service from provideStoryblokApiService. Unlike SetupRepositoryImpl and
   * SelectionStateRepositoryImpl, this constructor takes the content source before the selection
   * repository.
   */
  @Provides
  fun provideKrakenTariffRepository(
    krakenSelectionRepository: KrakenSelectionRepository,
    apiService: DeviceLocalizedContentSource,
    locale: Locale
  ): SelectionRepository {
    return SelectionRepositoryImpl(
      apiService,
      krakenSelectionRepository,
      locale.language
    )
  }
  /**
   * Wraps the suspend service that provideSmartControlService binds as DeviceRevocationRepository.
   * The resulting SmartControlRepository feeds the preferences, status and flex heat pump controls
   * factories.
   */
  @Provides
  fun provideSmartControlRepository(service: DeviceRevocationRepository): SmartControlRepository {
    return SmartControlRepositoryImpl(service)
  }

  /**
   * Within this module, provideBumpChargeRepository is the only consumer of this BoostRepository.
   */
  @Provides
  fun provideRemoteSourceService (@AuthenticatedGraphQl client: ApiClient): BoostRepository {
    return ApolloKrakenBoostService(client)
  }
  @Provides
  fun provideStoryblokPageService(
    @NonAuthenticatedStoryGraphQl storyBlokClient: ApiClient,
    storyblokSlugBuilder: ServicePathProvider
  ): LocalizedContentSource {
    return FentaNiaPromoServiceImpl(storyBlokClient, storyblokSlugBuilder)
  }

  /**
   * Built from account.AccountRepository, PropertyRepository and DevicesRepository. The charge
   * history, home, status and flex heat pump controls factories each receive this use case.
   */
  @Provides
  fun provideFentaNiaControllableUseCase(
    accountRepository: AccountRepository,
    propertyRepository: PropertyRepository,
    devicesRepository: DevicesRepository
  ): FentaNiaControllableUseCase {
    return FentaNiaControllableUseCaseImpl(accountRepository, propertyRepository, devicesRepository)
  }
  /**
   * SessionRepository from provideDeviceControlService backs both this charge history repository
   * and the charge summary repository below. Because the provider is unscoped, each of them gets
   * its own service instance.
   */
  @Provides
  fun provideChargeHistoryRepository(service: SessionRepository): SmartControlSessionsRepository {
    return FentaNiaDeviceChargeHistoryRepositoryImpl(service)
  }

  /**
   * Within this module, only provideChargeSummaryFactory consumes this repository.
   */
  @Provides
  fun provideChargeSummaryRepository(service: SessionRepository): FentaNiaDeviceChargeSummaryRepository {
    return FentaNiaDeviceChargeSummaryRepositoryImpl(service)
  }

  @Provides
  fun providePreferencesRepository(service: PreferenceRepository): FentaNiaDevicePreferencesRepository {
    return FentaNiaDevicePreferencesRepositoryImpl(service)
  }

  /**
   * Merges four telemetry services into one DeviceTelemetryRepository, which the header image,
   * status, telemetry and flex heat pump controls factories request by type. Arguments are
   * positional, and the constructor receives the battery service before the thermostat one, the
   * reverse of this parameter list. Any reordering on either side must keep them matched.
   */
  @Provides
  fun provideTelemetryRepository(
    heatPumpTelemetryService: DeviceDetailsRepository,
    inverterTelemetryService: DeviceStatusRepository,
    thermostatTelemetryService: Optional<DeviceStateRepository>,
    batteryTelemetryService: PropertyDeviceRepository,
    logger: AppLogger
  ): DeviceTelemetryRepository {
    // The thermostat telemetry service is optional and passed on as null when absent.
    return FentaNiaDeviceTelemetryRepositoryImpl(
      heatPumpTelemetryService,
      inverterTelemetryService,
      batteryTelemetryService,
      thermostatTelemetryService.orNull(),
      logger
    )
  }

  /**
   * The same DevicesRepository also backs provideFentaNiaControllableUseCase and
   * provideDeviceAuthenticationUseCase.
   */
  fun provideDeviceManagementUseCase(
    fentaNiaDevicesRepository: DevicesRepository,
    logger: AppLogger
  ): FentaNiaDeviceTypesUseCase {
    return FentaNiaDeviceTypesUseCaseImpl(fentaNiaDevicesRepository,logger)
  }

  /**
   * Besides feeding the alerts factory, this AlertRepository goes straight into the Daikin heat
   * pump controls view model.
   */
  @Provides
  fun provideAlertRepository(service: ReceiptRepository): AlertRepository {
    return AlertRepositoryImpl(service)
  }
  /**
   * DevicesRepository from here is consumed by the controllable use case, the deauthenticate use
   * case and the Daikin heat pump controls view model.
   */
  @Provides
  fun provideFentaNiaDevicesRepository(flexDevicesService: ReceiptRepository): DevicesRepository {
    return DevicesRepositoryImpl(flexDevicesService)
  }
  @Provides
  fun provideDeviceStateRepository(
    flexDevicesStatesService: DeviceSettingsRepository
  ): FentaNiaDeviceSettingsRepository {
    return FentaNiaDeviceStateRepositoryImpl(flexDevicesStatesService)
  }

  /**
   * Bound as LocalizedTextSource, this content service feeds only provideKrakenSettingsRepository
   * in this module.
   */
  @Provides
  fun provideStoryblokSettingsService(
    @NonAuthenticatedStoryGraphQl storyBlokClient: ApiClient,
    storyblokSlugBuilder: ServicePathProvider
  ): LocalizedTextSource {
    return FentaNiaExternalLinksServiceImpl(storyBlokClient, storyblokSlugBuilder)
  }
  /**
   * FentaNiaWizardRepository is an import alias that keeps this type apart from
   * app.data.WizardRepository. That second type is the service bound by
   * provideChargeSummaryService.
   */
  @Provides
  fun provideFentaNiaOnboardingRepository(service: WizardRepository): FentaNiaWizardRepository {
    return FentaNiaOnboardingRepositoryImpl(service)
  }
  /**
   * Combines the dispatches service with the selection repository. The resulting
   * PlannedDispatchesRepository goes only to provideStatusFactory.
   */
  @Provides
  fun providePlannedDispatchesRepository(
    service: DeviceHistoryRepository,
    krakenSelectionRepository: KrakenSelectionRepository
  ): PlannedDispatchesRepository {
    return FentaNiaPlannedDispatchesRepositoryImpl(service, krakenSelectionRepository)
  }

  /**
   * Despite the function name, this binds the schedule mapper interface PreferencesScheduleMapper,
   * built on the injected Clock. provideSchedulePreferenceModelFactory wraps it into the separate
   * class PreferenceScheduleMapper, which is the type the preferences factory takes.
   */
  @Provides
  fun provideTimeSource(clock: Clock): PreferencesScheduleMapper {
    return ScheduleMapperImpl(clock)
  }

  /**
   * Bound as DeviceLocalizedContentSource, this service is consumed here only by
   * provideKrakenTariffRepository.
   */
  @Provides
  fun provideStoryblokApiService(
    @NonAuthenticatedStoryGraphQl storyBlokClient: ApiClient,
    storyblokSlugBuilder: ServicePathProvider
  ): DeviceLocalizedContentSource {
    return FentaNiaProductDetailsServiceImpl(storyBlokClient, storyblokSlugBuilder)
  }
  fun provideFentaNiaStateService(client: ApiClient): FentaNiaStateService {
    return ApolloFentaNiaStateService(client)
  }
  /**
   * The return type is written fully qualified because the imported AccountRepository is
   * account.AccountRepository. The two are distinct bindings, and only provideHeatPumpRepository
   * consumes this one.
   */
  @Provides
  fun provideHeatPumpService(@AuthenticatedGraphQl client: ApiClient): app.data.AccountRepository {
    return ApolloDaikinFentaNiaHeatPumpService(client)
  }
  @Provides
  fun provideSmartControlService(@AuthenticatedGraphQl client: ApiClient): DeviceRevocationRepository {
    return ApolloSuspendService(client)
  }
  /**
   * Feeds provideFentaNiaDeviceAuthenticationRepository, whose result is one of the three inputs
   * of the deauthenticate use case.
   */
  @Provides
  fun provideDeAuthenticateDeviceService(@AuthenticatedGraphQl client: ApiClient): DeviceRemovalRepository {
    return ApolloKrakenDeviceUnregisterService(client)
  }
  /**
   * Needs the bump charge repository and the device settings repository together. The preferences
   * factory receives the result as startBumpChargeAndRefreshStatusUseCase.
   */
  @Provides
  fun provideStartBumpChargeUseCase(
    bumpChargeRepository: BumpChargeRepository,
    deviceStateRepository: FentaNiaDeviceSettingsRepository,
    logger: AppLogger
  ): StartBumpChargeUseCase {
    return StartBumpChargeAndRefreshDeviceStatusUseCaseImpl(bumpChargeRepository, deviceStateRepository, logger)
  }
  /**
   * This BumpChargeRepository is injected both into the start use case above and directly into the
   * status factory.
   */
  @Provides
  fun provideBumpChargeRepository(remoteSource: BoostRepository): BumpChargeRepository {
    return BumpChargeRepositoryImpl(remoteSource)
  }
  /**
   * Bound as ValuePropositionService. No provider in this module takes that type as a parameter.
   */
  @Provides
  fun provideStoryblokContentRepository(
    @NonAuthenticatedStoryGraphQl storyBlokClient: ApiClient,
    storyblokSlugBuilder: ServicePathProvider
  ): ValuePropositionService {
    return StoryblokValuePropositionService(storyBlokClient, storyblokSlugBuilder)
  }
  /**
   * Like provideKrakenTariffRepository it passes only locale.language, but here the constructor
   * takes the selection repository first and the content source second. The result feeds
   * provideChargeHistoryPromoFactory as chargeUpsellRepository.
   */
  @Provides
  fun provideChargeUpsellRepository(
    krakenSelectionRepository: KrakenSelectionRepository,
    apiService: LocalizedContentSource,
    locale: Locale
  ): SetupRepository {
    return SetupRepositoryImpl(
      krakenSelectionRepository,
      apiService,
      locale.language
    )
  }
  /**
   * Contributes a view model rather than a factory. It goes into the Map<Class<*>,
   * ComposeViewModel<*, *>> under the DaikinHeatPumpControlsViewModel key, and Dagger rejects a
   * second contribution with that key at compile time. Since the provider is unscoped, the view
   * model is constructed anew whenever Dagger builds this map entry.
   */
  @Provides
  @IntoMap
  @ClassKey(DaikinHeatPumpControlsViewModel::class)
  fun provideFentaNiaDashboardFlow(
    accountRepository: AccountRepository,
    propertyRepository: PropertyRepository,
    fentaNiaDevicesRepository: DevicesRepository,
    heatPumpRepository: HeatPumpRepository,
    alertRepository: AlertRepository,
    logger: AppLogger,
    analyticsProvider: AnalyticsProvider
  ): ComposeViewModel<*, *> {
    return DaikinHeatPumpControlsViewModel(
      accountRepository,
      propertyRepository,
      fentaNiaDevicesRepository,
      heatPumpRepository,
      alertRepository,
      logger,
      analyticsProvider
    )
  }

  /**
   * Sole consumer of the heat pump service bound as app.data.AccountRepository. Its
   * HeatPumpRepository goes only to the Daikin heat pump controls view model.
   */
  @Provides
  fun provideHeatPumpRepository(heatPumpService: app.data.AccountRepository): HeatPumpRepository {
    return HeatPumpRepositoryImpl(heatPumpService)
  }

  @Provides
  fun provideFentaNiaDeviceAuthenticationRepository(deAuthenticateDeviceService: DeviceRemovalRepository): DeAuthenticateDeviceRepository {
    return DeAuthenticateDeviceRepositoryImpl(deAuthenticateDeviceService)
  }
  /**
   * Draws on three inputs: the device list, the deauthenticate repository built from the
   * unregister service, and account.AccountRepository.
   */
  @Provides
  fun provideDeviceAuthenticationUseCase(
    fentaNiaDevicesRepository: DevicesRepository,
    fentaNiaDeviceAuthenticationRepository: DeAuthenticateDeviceRepository,
    accountRepository: AccountRepository
  ): DeauthenticateFentaNiaDeviceUseCase {
    return DeauthenticateFentaNiaDeviceUseCaseImpl(
      fentaNiaDevicesRepository,
      fentaNiaDeviceAuthenticationRepository,
      accountRepository
    )
  }
  /**
   * Follows the same language-only locale pattern, using the external links content source from
   * provideStoryblokSettingsService. No provider in this module consumes SelectionStateRepository.
   */
  @Provides
  fun provideKrakenSettingsRepository(
    krakenSelectionRepository: KrakenSelectionRepository,
    apiService: LocalizedTextSource,
    locale: Locale,
  ): SelectionStateRepository {
    return SelectionStateRepositoryImpl(
      krakenSelectionRepository,
      apiService,
      locale.language
    )
  }
  /**
   * Built on the AlertRepository from provideAlertRepository. provideHomeViewModelFactory is its
   * consumer.
   */
  @Provides
  fun provideAlertsViewFactory(
    devicesAlertsRepository: AlertRepository,
    logger: AppLogger
  ): FlexDeviceAlertsViewModel.FlexDeviceAlertsViewModelFactory {
    return FlexDeviceAlertsViewModel.FlexDeviceAlertsViewModelFactoryImpl(
      devicesAlertsRepository,
      logger
    )
  }

  /**
   * Reads the SetupRepository from provideChargeUpsellRepository and the sessions repository from
   * provideChargeHistoryRepository. The resulting promo factory is passed to the home factory.
   */
  @Provides
  fun provideChargeHistoryPromoFactory(
    chargeUpsellRepository: SetupRepository,
    chargeHistoryRepository: SmartControlSessionsRepository,
    featureFlagManager: FeatureFlagManager2,
    logger: AppLogger
    ): FlexDeviceChargeHistoryPromoViewModel.PromoViewModelFactory {
      return FlexDeviceChargeHistoryPromoViewModel.PromoViewModelFactoryImpl(
        chargeUpsellRepository, chargeHistoryRepository, featureFlagManager, logger
      )
  }
  /**
   * Contributed under its factory class key into the Map<Class<*>, ComposeViewModelFactory<*, *>>.
   * Four providers here contribute to that map: this one and the charging problems, flex heat pump
   * controls and heatpump schedules factories. Each key may appear only once.
   */
  @Provides
  @IntoMap
  @ClassKey(ChargeHistoryViewModel.ViewModelFactory::class)
  fun provideChargeHistoryViewModelFactory(
    chargeHistoryRepository: SmartControlSessionsRepository,
    krakenSelectionRepository: KrakenSelectionRepository,
    fentaNiaControllableUseCase: FentaNiaControllableUseCase,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger
  ): ComposeViewModelFactory<*, *> {
    return ChargeHistoryViewModel.DefaultViewModelFactory(
      chargeHistoryRepository,
      krakenSelectionRepository,
      fentaNiaControllableUseCase,
      analyticsProvider,
      logger
    )
  }

  /**
   * provideHomeViewModelFactory names its parameter for this type chargeHistoryFactory, but the
   * type is the charge summary factory. Arguments are positional, with the selection repository
   * passed before the feature flag manager, the opposite of the parameter list.
   */
  @Provides
  fun provideChargeSummaryFactory(
    chargeSummaryRepository: FentaNiaDeviceChargeSummaryRepository,
    featureFlagManager: FeatureFlagManager2,
    krakenSelectionRepository: KrakenSelectionRepository,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger
  ): FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelFactory {
    return FlexDeviceChargeSummaryViewModel.DefaultViewModelFactory(
      chargeSummaryRepository,
      krakenSelectionRepository,
      featureFlagManager,
      analyticsProvider,
      logger
    )
  }

  /**
   * Takes no dependencies, so this map entry can be created without any repository in the graph.
   */
  @Provides
  @IntoMap
  @ClassKey(FlexDeviceChargingProblemsViewModel.ViewModelFactory::class)
  fun provideNoOpFactory(): ComposeViewModelFactory<*, *> {
    return FlexDeviceChargingProblemsViewModel.DefaultViewModelFactory()
  }

  @Provides
  fun provideSchedulePreferenceModelFactory(scheduleMapper: PreferencesScheduleMapper): PreferenceScheduleMapper {
    return PreferenceScheduleMapper(scheduleMapper)
  }

  /**
   * Top of this module's graph. It gathers the header image, preferences, status, telemetry,
   * charge summary, promo and alerts factories built below and above, plus the repositories and
   * the controllable use case. The constructor is positional and takes the charge summary and
   * promo factories before the telemetry factory. An empty SylaRa Optional is passed on as null
   * through orNull.
   */
  @Provides
  fun provideHomeViewModelFactory(
    accountRepository: AccountRepository,
    propertyRepository: PropertyRepository,
    headerImageFactory: FlexDeviceControlsHeaderImageViewModel.HeaderImageViewModelFactory,
    fentaNiaControllableUseCase: FentaNiaControllableUseCase,
    preferencesFactory: FlexDevicePreferencesViewModel.ViewModelFactory,
    statusFactory: FlexDeviceStatusViewModel.FlexDeviceStatusViewModelFactory,
    telemetryFactory: FlexDeviceTelemetryViewModel.Factory,
    chargeHistoryFactory: FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelFactory,
    chargeHistoryPromoFactory: FlexDeviceChargeHistoryPromoViewModel.PromoViewModelFactory,
    alertsFactory: FlexDeviceAlertsViewModel.FlexDeviceAlertsViewModelFactory,
    sylaRaFactory: Optional<SylaRaViewModel.SylaRaFactory>,
    configuration: ScreenProvider,
  analyticsProvider: AnalyticsProvider
    ): FlexDeviceControlsViewModel.FlexDeviceControlsViewModelFactory {
    return FlexDeviceControlsViewModel.FlexDeviceControlsViewModelFactoryImpl(
      accountRepository,
      propertyRepository,
      headerImageFactory,
      fentaNiaControllableUseCase,
      preferencesFactory,
      statusFactory,
      chargeHistoryFactory,
      chargeHistoryPromoFactory,
      telemetryFactory,
      alertsFactory,
      sylaRaFactory.orNull(),
      configuration,
      analyticsProvider
    )
  }

  /**
   * Both inputs also feed the status and flex heat pump controls factories. Only the home factory
   * consumes this header image factory.
   */
  @Provides
  fun provideHeaderImageFactory(
    telemetryRepository: DeviceTelemetryRepository,
    deviceStateRepository: FentaNiaDeviceSettingsRepository
  ): FlexDeviceControlsHeaderImageViewModel.HeaderImageViewModelFactory {
    return FlexDeviceControlsHeaderImageViewModel.DefaultHeaderImageViewModelFactory(
      telemetryRepository,
      deviceStateRepository
    )
  }

  /**
   * Combines the settings, preferences, schedule mapper, bump charge use case and smart control
   * repository with the feature flag manager and logger. Every argument is passed in parameter
   * order.
   */
  @Provides
  fun providePreferencesFactory(
    deviceStateRepository: FentaNiaDeviceSettingsRepository,
    preferencesRepository: FentaNiaDevicePreferencesRepository,
    preferenceModelFactory: PreferenceScheduleMapper,
    startBumpChargeAndRefreshStatusUseCase: StartBumpChargeUseCase,
    smartControlRepository: SmartControlRepository,
    featureFlagManager: FeatureFlagManager2,
    logger: AppLogger
    ): FlexDevicePreferencesViewModel.ViewModelFactory {
    return FlexDevicePreferencesViewModel.ViewModelFactoryImpl(
      deviceStateRepository,
      preferencesRepository,
      preferenceModelFactory,
      startBumpChargeAndRefreshStatusUseCase,
      smartControlRepository,
      featureFlagManager,
      logger
    )
  }

  /**
   * Takes eight inputs covering settings, dispatches, telemetry, smart control, controllability,
   * onboarding and bump charge. FentaNiaWizardRepository here is the alias bound by
   * provideFentaNiaOnboardingRepository, not app.data.WizardRepository.
   */
  @Provides
  fun provideStatusFactory(
    deviceStateRepository: FentaNiaDeviceSettingsRepository,
    plannedDispatchesRepository: PlannedDispatchesRepository,
    telemetryRepository: DeviceTelemetryRepository,
    smartControlRepository: SmartControlRepository,
    fentaNiaControllableUseCase: FentaNiaControllableUseCase,
    fentaNiaOnboardingRepository: FentaNiaWizardRepository,
    bumpChargeRepository: BumpChargeRepository,
    logger: AppLogger
  ): FlexDeviceStatusViewModel.FlexDeviceStatusViewModelFactory {
    return FlexDeviceStatusViewModel.DefaultFlexDeviceStatusViewModelFactory(
      deviceStateRepository,
      plannedDispatchesRepository,
      telemetryRepository,
      smartControlRepository,
      fentaNiaControllableUseCase,
      fentaNiaOnboardingRepository,
      bumpChargeRepository,
      logger
    )
  }

  @Provides
  fun provideTelemetryFactory(
    telemetryRepository: DeviceTelemetryRepository,
    logger: AppLogger
  ): FlexDeviceTelemetryViewModel.Factory {
    return FlexDeviceTelemetryViewModel.FactoryImpl(telemetryRepository, logger)
  }
  /**
   * Keyed by the nested factory class in the factory map. It draws directly on the same settings,
   * telemetry, smart control and preferences bindings the home screen factories use, without going
   * through them.
   */
  @Provides
  @IntoMap
  @ClassKey(FlexHeatPumpControlsViewModel.ViewModelFactory::class)
  fun provideFentaNiaHomeFactory(
    analyticsProvider: AnalyticsProvider,
    accountRepository: AccountRepository,
    stateRepository: FentaNiaDeviceSettingsRepository,
    telemetryRepository: DeviceTelemetryRepository,
    smartControlRepository: SmartControlRepository,
    preferencesRepository: FentaNiaDevicePreferencesRepository,
    fentaNiaControllableUseCase: FentaNiaControllableUseCase,
    logger: AppLogger
  ): ComposeViewModelFactory<*, *> {
    return FlexHeatPumpControlsViewModel.ViewModelFactoryImpl(
      analyticsProvider,
      accountRepository,
      stateRepository,
      telemetryRepository,
      smartControlRepository,
      preferencesRepository,
      fentaNiaControllableUseCase,
      logger
    )
  }
  /**
   * Default schedule service built on the device preferences repository.
   * provideHeatpumpSchedulesFactory takes it as heatpumpSchedulesRepository.
   */
  @Provides
  fun provideHeatpumpSchedulesRepository(
    preferencesRepository: FentaNiaDevicePreferencesRepository
  ): HeatPumpScheduleService {
    return FentaNiaHeatpumpSchedulesRepository(preferencesRepository)
  }
  /**
   * The map key is the nested factory class, so lookups must use
   * HeatpumpSchedulesViewModel.HeatpumpSchedulesViewModelFactory::class rather than the view model
   * class.
   */
  @Provides
  @IntoMap
  @ClassKey(HeatpumpSchedulesViewModel.HeatpumpSchedulesViewModelFactory::class)
  fun provideHeatpumpSchedulesFactory(
    heatpumpSchedulesRepository: HeatPumpScheduleService,
    customHeatpumpSchedulesRepository: Optional<HeatPumpScheduleService>,
    krakenSelectionRepository: KrakenSelectionRepository,
    clock: Clock,
    logger: AppLogger
  ): ComposeViewModelFactory<*, *> {
    // A custom schedules repository, when bound, replaces the default one.
    return HeatpumpSchedulesViewModel.HeatpumpSchedulesViewModelFactoryImpl(
      customHeatpumpSchedulesRepository.orDefault(heatpumpSchedulesRepository),
      krakenSelectionRepository,
      clock,
      logger
    )
  }

  /**
   * Heat pump telemetry is bound as DeviceDetailsRepository and becomes the first argument of the
   * merged telemetry repository.
   */
  @Provides
  fun provideHeatPumpTelemetryService(@AuthenticatedGraphQl client: ApiClient): DeviceDetailsRepository {
    return HeatPumpTelemetryService(client)
  }
  /**
   * Battery telemetry is bound as PropertyDeviceRepository and becomes the third positional
   * argument of the merged telemetry repository.
   */
  @Provides
  fun provideBatteryTelemetryService(@AuthenticatedGraphQl client: ApiClient): PropertyDeviceRepository {
    return ApolloKrakenLegacyBatteryTelemetryService(client)
  }
  /**
   * Bound as SessionRepository with the Clock and logger. It feeds both the charge history and the
   * charge summary repositories, each with a fresh instance.
   */
  @Provides
  fun provideDeviceControlService(@AuthenticatedGraphQl client: ApiClient, clock: Clock, logger: AppLogger): SessionRepository {
    return ApolloKrakenChargeHistoryService(client, clock, logger)
  }
}
