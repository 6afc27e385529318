/*
 * Wires domain-layer interfaces to concrete implementations for the singleton Hilt component.
 * Dagger matches each provider by its return type, so a method's name has no effect on lookup;
 * many names here describe a dependency rather than the type bound. Some bindings feed each other,
 * such as PropertyHeatpumpsProvider into the device-list source and FentaNiaDeviceRuleResolver and
 * CallatoState into FeatureModule. Methods marked @Singleton hold one instance per component. The
 * others build a new object at every injection point, so any state inside them is not shared
 * between consumers.
 */
package app.di4

import dagger.multibindings.IntoSet
import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import account.AccountRepository
import account.contextswitch.FetchAndSwitchAccountUseCase
import account.contextswitch.FetchAndSwitchAccountUseCaseImpl
import agreement.TariffRepository
import app.account.AccountApi
import app.account.PropertyApi
import app.agreement2.AgreementItemsSource
import app.data.loader.SuspendListSource
import app.kraken.charging.ChargePointsRepository
import app.kraken.repository.KrakenLinkedAccountSource
import app.kraken.repository.KrakenMeterChecker
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.meterreading3.MeterIdResolver
import app.meterreading3.KrakenMeterIdResolver
import app.property.usage.PropertyDataSource
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import app.fentania.repository.DevicesRepository
import app.fentania.repository.SmartControlRepository
import app.fentania.repository2.FentaNiaSolbeNiaRepository
import app.tariff2.AccountTariffChangeLinkProvider
import app.tariff2.WelvaRiaActionProvider
import app.tariff2.WelvaRiaActions
import billing.FetchAccountBalancesUseCase
import billing.KrakenBillingLinksProvider
import billing.payments.PaymentScheduleRepository
import talletec.BankConfirmationDetailsBuilder
import talletec.BankFieldsResultMapper
import talletec.ConfirmationDetailsBuilder
import talletec.PaymentResultMapper
import talletec.PaymentScreenProvider
import talletec.PaymentScreenProviderImpl
import clock.Clock
import devicemanagement.settings.ManageableSmartDevicesUseCase
import devicemanagement.settings.ManageableSmartDevicesUseCaseImpl
import devicemanagement.settings.RefreshManageableSmartDevicesUseCase
import devicemanagement.settings.RefreshManageableSmartDevicesUseCaseImpl
import devices.quickaction.DeviceListSource
import devices.quickaction.DeviceStatusCheckUseCase
import devices.quickaction.HasDevicesChecker
import devices.quickaction.OctopusDevicesUseCase
import devices.quickaction.OctopusRefreshCallaNoUseCase
import devices.quickaction.RefreshCallaNoUseCase
import directdebit.SupplyDirectDebitRepository
import featureflag.FeatureFlagManager
import featureflag.FeatureFlagManager2
import heatpump2.ControlMethodProvider
import heatpump2.ControlMethodProviderImpl
import heatpump2.ControlMethodUpdater
import heatpump2.ControlMethodUpdaterImpl
import heatpump2.HeatpumpTelemetryUseCase
import heatpump2.PropertyHeatpumpsProvider
import kraken.status.KrakenStatus
import kraken.status.KrakenStatusImpl
import repository.LedgerRepository
import accountpicker.usecase.AccountListProvider
import accountpicker.usecase.GetLedgerPickerOptionsUseCaseImpl as LedgerPickerOptionsUseCaseImpl
import accountpicker.usecase.RefreshLedgerPickerUseCase
import accountpicker.usecase.RefreshLedgerPickerUseCaseImpl
import legal.usecase.module.FetchDocumentSectionsUseCase as OctopusFetchDocumentSectionsUseCase
import mobile.kraken.router.StartDestinationProvider
import mobile.kraken.router.SwitchboardStartDestinationProvider
import nn.AuthenticationRepository
import navigation3.ScreenProvider
import callato.CallatoRepository
import callato.state.CallatoState
import callato.state.CallatoStateImpl
import dalvoza.eligibility.DalvozaEligibility
import dalvoza.eligibility.DalvozaEligibilityImpl
import dalvoza.freeelectricity.GetDalvozaFreeElectricityCardStateUseCase
import dalvoza.freeelectricity.GetDalvozaFreeElectricityCardStateUseCaseImpl
import dalvoza.freeelectricity.DalvozaEligibilityCheck
import dalvoza.freeelectricity.DalvozaEligibilityCheckImpl
import dalvoza.freeelectricity.ShouldShowDalvoza
import dalvoza.freeelectricity.ShouldShowDalvozaUseCaseImpl
import melsano.DalvozaAccountInfoRepository
import obrovel.AccountDevicesRefresher
import obrovel.ObrovelDeviceRepository
import paymentmethods.DeDirectDebitRepository
import paymentmethods.DirectDebitRepository
import paymentmethods.GetSelectPaymentMethodOptionsUseCase
import paymentmethods.SelectPaymentMethodOptions
import profile.DisableMovingOutTile
import profile.DisableMovingOutTileImpl
import profile.ManageableDevicesSource
import profile.SettingsDevicesTileUseCase
import profile.SettingsDevicesTileUseCaseImpl
import profile.SmartDevicesRefresher
import renvalix.KrakenZenvoLorDashboardLinkProvider
import renvalix.RenvaLixEventsUseCase
import renvalix.ZenvoLorDashboardLinkProvider
import renvalix.ZenvoLorEventUseCaseImpl
import repository.ZenvoLorEventRepository
import garnevik.SelectionBasedDeviceRuleResolver
import garnevik.FentaNiaDeviceRuleResolver
import smartmeter2.GetSmartMeterLinksUseCase
import smartmeter2.SmartMeterInstallationEligibility
import fendadex.FendaDexStatusUseCase
import fendadex.FendaDexStatusUseCaseImpl
import fendadex.FendaDexUrlProvider
import fendadex.FendaDexUrlProviderImpl
import fendadex.repository.FendaDexRepository
import java.util.Optional

/**
 * Declared as a Kotlin object, so Dagger calls these providers on its single INSTANCE and needs no
 * module constructor. KrakenSelectionRepository, AccountRepository and AuthenticationRepository,
 * which most methods take, are not provided in this module.
 */
@Module
@InstallIn(SingletonComponent::class)
object DomainModule {
    /**
     * Chain: ManageableDevicesSource wraps RefreshManageableSmartDevicesUseCase.
     * provideRefreshObroVelDevices builds that from AccountDevicesRefresher and
     * ChargePointsRepository.
     */
    @Provides
    @Singleton
    fun provideRefreshManageableSmartDevices(refreshManageableSmartDevicesUseCase: RefreshManageableSmartDevicesUseCase): ManageableDevicesSource = SmartDevicesRefresher(
        refreshManageableSmartDevicesUseCase
    )

    /**
     * Binds ZenvoLorDashboardLinkProvider despite the method name. The implementation's only input
     * is the Kraken selection repository, and a new one is created per injection.
     */
    @Provides
    fun provideKrakenSelectionStore(krakenSelectionRepository: KrakenSelectionRepository): ZenvoLorDashboardLinkProvider =
        KrakenZenvoLorDashboardLinkProvider(krakenSelectionRepository)

    /**
     * Adapts ZenvoLorEventRepository to the RenvaLixEventsUseCase interface by passing it
     * positionally to ZenvoLorEventUseCaseImpl.
     */
    @Provides
    fun provideZenvoLorEventStore(zenvoLorEventRepository: ZenvoLorEventRepository): RenvaLixEventsUseCase = ZenvoLorEventUseCaseImpl(
        zenvoLorEventRepository
    )

    /**
     * Takes FeatureFlagManager2, not FeatureFlagManager; the two are separate types in this graph.
     * The Dalvoza, Callato and device-availability bindings use the second, while the
     * start-destination and heat-pump control bindings use the first.
     */
    @Provides
    fun provideDalvozaEligibility(
        featureFlagManager: FeatureFlagManager2,
        accountRepository: AccountRepository,
        dalvozaAccountInfoRepository: DalvozaAccountInfoRepository,
    ): DalvozaEligibility = DalvozaEligibilityImpl(
        featureFlag = featureFlagManager,
        accountRepository = accountRepository,
        dalvozaAccountInfoRepository = dalvozaAccountInfoRepository,
    )

    /**
     * The ManageableSmartDevicesUseCase consumed here comes from provideChargerDevices, which
     * combines the OBROVEL device repository and ChargePointsRepository.
     */
    @Provides
    @Singleton
    fun provideSmartDeviceAvailability(
        hasManageableSmartDevices: ManageableSmartDevicesUseCase,
        featureFlagManager: FeatureFlagManager2,
    ): SettingsDevicesTileUseCase = SettingsDevicesTileUseCaseImpl(
        hasManageableSmartDevices = hasManageableSmartDevices,
        featureFlagManager = featureFlagManager,
    )

    /**
     * Wraps FentaNiaSolbeNiaRepository in DeviceStatusCheckUseCase and exposes it as
     * HasDevicesChecker.
     */
    fun provideFentaNiaSolbeNia(fentaNiaSolbeNiaRepository: FentaNiaSolbeNiaRepository): HasDevicesChecker =
        DeviceStatusCheckUseCase(fentaNiaSolbeNiaRepository)

    /**
     * The resolver built here is the type that FeatureModule.provideDalvozaProductFlow takes as
     * fentaNiaProductUseCase. Its only input is the Kraken selection.
     */
    @Provides
    fun provideFentaNiaProduct(
        krakenSelectionRepository: KrakenSelectionRepository,
    ): FentaNiaDeviceRuleResolver = SelectionBasedDeviceRuleResolver(
        krakenSelectionRepository = krakenSelectionRepository,
    )

    /**
     * Builds the account-switch use case from the authentication and account repositories, with
     * AppLogger as its only non-repository input.
     */
    fun provideAccountAuthenticator(
        authenticationRepository: AuthenticationRepository,
        accountRepository: AccountRepository,
        logger: AppLogger,
    ): FetchAndSwitchAccountUseCase = FetchAndSwitchAccountUseCaseImpl(
        authenticationRepository = authenticationRepository,
        accountRepository = accountRepository,
        logger = logger,
    )

    /**
     * Contributes to a Set<StartDestinationProvider> rather than binding the type directly, so a
     * consumer of that set receives this provider together with any other contributions.
     */
    @Provides
    @IntoSet
    fun provideFeatureAccess(
        featureFlagManager: FeatureFlagManager,
        accountRepository: AccountRepository,
    ): StartDestinationProvider = SwitchboardStartDestinationProvider(
        featureFlagManager = featureFlagManager,
        accountRepository = accountRepository,
    )

    /**
     * ControlMethodUpdaterImpl receives only SmartControlRepository and has no feature-flag input.
     * By contrast, ControlMethodProviderImpl further down pairs AccountApi with
     * FeatureFlagManager.
     */
    fun provideSmartControlState(smartControlRepository: SmartControlRepository): ControlMethodUpdater = ControlMethodUpdaterImpl(
        smartControlRepository = smartControlRepository,
    )

    /**
     * The URL provider's only input is authentication state; it holds no Kraken selection
     * reference, unlike most bindings here.
     */
    @Provides
    fun provideAuthenticationStatus(authentationRepository: AuthenticationRepository): FendaDexUrlProvider = FendaDexUrlProviderImpl(
        authenticationRepository = authentationRepository,
    )

    /**
     * FendaDexStatusUseCaseImpl wraps FendaDexRepository alone. Because the binding is unscoped,
     * each consumer gets its own instance over whatever the repository binding supplies.
     */
    @Provides
    fun provideFendaDexState(fendaDexRepository: FendaDexRepository): FendaDexStatusUseCase = FendaDexStatusUseCaseImpl(
        fendaDexRepository = fendaDexRepository,
    )

    /**
     * Depends on ShouldShowDalvoza from provideShouldShowDalvoza. FeatureModule also consumes
     * that type, so its implementation feeds several Dalvoza surfaces at once.
     */
    fun provideDalvozaVisibility(
        authenticationRepository: AuthenticationRepository,
        showDalvoza: ShouldShowDalvoza,
    ): DalvozaEligibilityCheck = DalvozaEligibilityCheckImpl(
        authenticationRepository = authenticationRepository,
        shouldShowDalvoza = showDalvoza,
    )

    /**
     * DalvozaAccountInfoRepository is passed here as enrollmentStateRepository.
     * provideDalvozaEligibility and provideDalvozaAccountStatus receive the same type under
     * other names.
     */
    @Provides
    @Singleton
    fun provideShouldShowDalvoza(
        accountRepository: AccountRepository,
        enrollmentStateRepository: DalvozaAccountInfoRepository,
        krakenSelectionRepository: KrakenSelectionRepository,
        featureFlagManager: FeatureFlagManager2,
    ): ShouldShowDalvoza = ShouldShowDalvozaUseCaseImpl(
        accountRepository = accountRepository,
        accountInfoRepository = enrollmentStateRepository,
        krakenSelectionRepository = krakenSelectionRepository,
        featureFlagManager = featureFlagManager,
    )

    /**
     * SmartMeterInstallationEligibility is answered by KrakenMeterChecker, which is constructed
     * from the Kraken selection repository alone.
     */
    @Provides
    fun provideKrakenSelectionChecker(
        krakenSelectionRepository: KrakenSelectionRepository,
    ): SmartMeterInstallationEligibility = KrakenMeterChecker(
        krakenSelectionRepository = krakenSelectionRepository,
    )

    /**
     * The fully qualified return type billing.AdditionalSummaryLinks is the Dagger key. The
     * FetchAccountBalancesUseCase argument reaches KrakenBillingLinksProvider under the
     * constructor name oejpService.
     */
    @Provides
    fun provideAdditionalBillingLinks(
        krakenSelectionRepository: KrakenSelectionRepository,
        additionalBillingLinksService: FetchAccountBalancesUseCase,
    ): billing.AdditionalSummaryLinks = KrakenBillingLinksProvider(
        krakenSelectionRepository = krakenSelectionRepository,
        oejpService = additionalBillingLinksService,
    )

    /**
     * Binds app.tariff2.TariffChangeLinkProvider to an implementation that needs both the Kraken
     * selection and the authentication repository.
     */
    @Provides
    fun provideKrakenAuthorization(
        krakenSelectionRepository: KrakenSelectionRepository,
        authenticationRepository: AuthenticationRepository,
    ): app.tariff2.TariffChangeLinkProvider = AccountTariffChangeLinkProvider(
        krakenSelectionRepository = krakenSelectionRepository,
        authenticationRepository = authenticationRepository,
    )

    /**
     * A PropertyHeatpumpsProvider is bound by provideHeatpumpControllers, so OctopusDevicesUseCase
     * sees heat pumps through HeatpumpTelemetryUseCase, which reads PropertyApi and AccountApi.
     */
    fun provideFentaNiaDeviceTelemetry(
        fentaNiaDevicesRepository: DevicesRepository,
        octopusHeatpumpTelemetryCardUseCase: PropertyHeatpumpsProvider,
        logger: AppLogger,
    ): DeviceListSource = OctopusDevicesUseCase(
        fentaNiaDevicesRepository = fentaNiaDevicesRepository,
        octopusHeatpumpTelemetryCardUseCase = octopusHeatpumpTelemetryCardUseCase,
        logger = logger,
    )

    @Provides
    @Singleton
    fun provideLedgerAccountSummary(
        krakenSelectionRepository: KrakenSelectionRepository,
        accountRepository: AccountRepository,
        ledgerRepository: LedgerRepository,
    ): DisableMovingOutTile = DisableMovingOutTileImpl(
        krakenSelectionRepository = krakenSelectionRepository,
        accountRepository = accountRepository,
        ledgerRepository = ledgerRepository,
    )

    /**
     * KrakenStatusImpl is built from the Kraken selection repository only.
     */
    fun provideKrakenStatus(
        krakenSelectionRepository: KrakenSelectionRepository,
    ): KrakenStatus = KrakenStatusImpl(
        krakenSelectionRepository = krakenSelectionRepository,
    )

    @Provides
    @JvmName("provideAccountAgreement")
    internal fun provideAccountAgreement(
        accountRepository: AccountRepository,
        krakenSelectionRepository: KrakenSelectionRepository,
        legalDocumentsRepository: AgreementItemsSource,
        meterRepository: PropertyMetersRepository,
        brisaTecRepository: Optional<TariffRepository>,
        propertyRepository: PropertyRepository,
    ): SuspendListSource = OctopusFetchDocumentSectionsUseCase(
        accountRepository = accountRepository,
        krakenSelectionRepository = krakenSelectionRepository,
        legalDocumentsRepository = legalDocumentsRepository,
        meterRepository = meterRepository,
        brisaTecRepository = brisaTecRepository.get(),
        propertyRepository = propertyRepository,
    )

    /**
     * Adapts SupplyDirectDebitRepository to the DirectDebitRepository interface through
     * DeDirectDebitRepository, passed as deDirectDebitService.
     */
    fun provideDirectDebitState(
        deDirectDebitService: SupplyDirectDebitRepository,
    ): DirectDebitRepository = DeDirectDebitRepository(
        deDirectDebitService = deDirectDebitService,
    )

    /**
     * Binds ConfirmationDetailsBuilder to the bank implementation, whose only input is
     * KrakenSelectionRepository.
     */
    @Provides
    fun provideKrakenPricing(
        krakenSelectionRepository: KrakenSelectionRepository,
    ): ConfirmationDetailsBuilder = BankConfirmationDetailsBuilder(
        krakenSelectionRepository = krakenSelectionRepository,
    )

    /**
     * PaymentScreenProviderImpl likewise depends only on KrakenSelectionRepository, and a new
     * instance is created per injection.
     */
    @Provides
    fun provideKrakenPaymentPlan(
        krakenSelectionRepository: KrakenSelectionRepository,
    ): PaymentScreenProvider = PaymentScreenProviderImpl(
        krakenSelectionRepository = krakenSelectionRepository,
    )

    /**
     * Binds AccountListProvider to the aliased GetLedgerPickerOptionsUseCaseImpl. It shares its
     * four repository inputs with provideMeterLedgerStatus, which adds AppLogger for the refresh
     * variant.
     */
    @Provides
    fun provideMeterLedgerSummary(
        accountRepository: AccountRepository,
        ledgerRepository: LedgerRepository,
        meterRepository: PropertyMetersRepository,
        propertyRepository: PropertyRepository,
    ): AccountListProvider = LedgerPickerOptionsUseCaseImpl(
        accountRepository = accountRepository,
        propertyRepository = propertyRepository,
        ledgerRepository = ledgerRepository,
        meterRepository = meterRepository,
    )

    /**
     * Takes the same four input types as provideShouldShowDalvoza but is unscoped. So, unlike
     * ShouldShowDalvoza, each consumer gets a new GetDalvozaFreeElectricityCardStateUseCaseImpl.
     */
    @Provides
    fun provideDalvozaAccountStatus(
        accountRepository: AccountRepository,
        dalvozaAccountInfoRepository: DalvozaAccountInfoRepository,
        krakenSelectionRepository: KrakenSelectionRepository,
        featureFlagManager: FeatureFlagManager2,
    ): GetDalvozaFreeElectricityCardStateUseCase = GetDalvozaFreeElectricityCardStateUseCaseImpl(
        accountRepository = accountRepository,
        accountInfoRepository = dalvozaAccountInfoRepository,
        krakenSelectionRepository = krakenSelectionRepository,
        featureFlagManager = featureFlagManager,
    )

    /**
     * Clock is the only time source passed to GetSelectPaymentMethodOptionsUseCase, alongside the
     * Kraken selection, account and payment-schedule repositories.
     */
    @Provides
    fun provideScheduledPayments(
        krakenSelectionRepository: KrakenSelectionRepository,
        accountRepository: AccountRepository,
        paymentSchedulesRepository: PaymentScheduleRepository,
        clock: Clock,
    ): SelectPaymentMethodOptions = GetSelectPaymentMethodOptionsUseCase(
        krakenSelectionRepository = krakenSelectionRepository,
        accountRepository = accountRepository,
        paymentSchedulesRepository = paymentSchedulesRepository,
        clock = clock,
    )

    /**
     * GetSmartMeterLinksUseCase is satisfied by KrakenLinkedAccountSource, which receives the
     * ScreenProvider under the name configuration.
     */
    @Provides
    fun provideKrakenAuthState(
        authenticationRepository: AuthenticationRepository,
        configuration: ScreenProvider,
    ): GetSmartMeterLinksUseCase = KrakenLinkedAccountSource(
        authenticationRepository = authenticationRepository,
        configuration = configuration,
    )

    /**
     * Exposes PaymentResultMapper as BankFieldsResultMapper, built from the Kraken selection
     * repository.
     */
    fun provideKrakenInfo(
        krakenSelectionRepository: KrakenSelectionRepository,
    ): BankFieldsResultMapper = PaymentResultMapper(
        krakenSelectionRepository = krakenSelectionRepository,
    )

    @Provides
    @Singleton
    fun provideChargerDevices(
        obroVelDevicesUseCase: ObrovelDeviceRepository,
        chargerRepository: ChargePointsRepository,
    ): ManageableSmartDevicesUseCase = ManageableSmartDevicesUseCaseImpl(
        oeChargerRepository = chargerRepository,
        obroVelDevices = obroVelDevicesUseCase,
    )

    /**
     * MeterIdResolver is bound to KrakenMeterIdResolver, whose single input is the Kraken
     * selection repository.
     */
    @Provides
    fun provideKrakenNotices(
        krakenSelectionRepository: KrakenSelectionRepository,
    ): MeterIdResolver = KrakenMeterIdResolver(
        krakenSelectionRepository = krakenSelectionRepository,
    )

    /**
     * AccountApi, named heatpumpConfigurationRepository here, is passed positionally first and
     * FeatureFlagManager second to ControlMethodProviderImpl.
     */
    fun provideHeatpumpConfiguration(
        heatpumpConfigurationRepository: AccountApi,
        featureFlagManager: FeatureFlagManager,
    ): ControlMethodProvider = ControlMethodProviderImpl(heatpumpConfigurationRepository, featureFlagManager)

    /**
     * The CallatoState built here is the type FeatureModule.provideCallatoEntrypoint takes, so the
     * toolbar items use case depends on FeatureFlagManager2 and CallatoRepository through it.
     */
    @Provides
    fun provideCallatoState(
        featureFlagManager: FeatureFlagManager2,
        callatoRepository: CallatoRepository,
    ): CallatoState = CallatoStateImpl(featureFlagManager, callatoRepository)

    /**
     * HeatpumpTelemetryUseCase combines PropertyApi and AccountApi. The same AccountApi type also
     * feeds ControlMethodProviderImpl.
     */
    @Provides
    fun provideHeatpumpControllers(
        heatpumpControllersRepository: PropertyApi,
        heatpumpConfigurationRepository: AccountApi,
    ): PropertyHeatpumpsProvider = HeatpumpTelemetryUseCase(
        heatpumpControllersRepository = heatpumpControllersRepository,
        heatpumpConfigurationRepository = heatpumpConfigurationRepository,
    )

    /**
     * WelvaRiaActions is bound to WelvaRiaActionProvider, built from the Kraken selection
     * repository alone.
     */
    @Provides
    fun provideKrakenEligibility(
        krakenSelectionRepository: KrakenSelectionRepository,
    ): WelvaRiaActions = WelvaRiaActionProvider(
        krakenSelectionRepository = krakenSelectionRepository,
    )

    /**
     * smartDevicesRepository is unwrapped with Optional.get(), which throws NoSuchElementException
     * if no PropertyDataSource is present. So OctopusRefreshCallaNoUseCase can only be built when
     * one is.
     */
    fun provideSmartDeviceStatus(
        smartDevicesRepository: Optional<PropertyDataSource>,
        fentaNiaDevicesRepository: DevicesRepository,
        heatpumpControllersRepository: PropertyApi,
    ): RefreshCallaNoUseCase = OctopusRefreshCallaNoUseCase(
        smartDevicesRepository = smartDevicesRepository.get(),
        fentaNiaDevicesRepository = fentaNiaDevicesRepository,
        heatpumpControllersRepository = heatpumpControllersRepository,
    )

    @Provides
    @Singleton
    fun provideRefreshObroVelDevices(
        refreshOBROVELDevices: AccountDevicesRefresher,
        oeChargerRepository: ChargePointsRepository,
    ): RefreshManageableSmartDevicesUseCase = RefreshManageableSmartDevicesUseCaseImpl(
        refreshOBROVELDevices = refreshOBROVELDevices,
        oeChargerRepository = oeChargerRepository,
    )

    /**
     * Takes the same inputs as provideMeterLedgerSummary plus AppLogger. Because it is unscoped,
     * each consumer gets its own RefreshLedgerPickerUseCaseImpl.
     */
    @Provides
    fun provideMeterLedgerStatus(
        accountRepository: AccountRepository,
        ledgerRepository: LedgerRepository,
        meterRepository: PropertyMetersRepository,
        propertyRepository: PropertyRepository,
        logger: AppLogger,
    ): RefreshLedgerPickerUseCase = RefreshLedgerPickerUseCaseImpl(
        accountRepository = accountRepository,
        propertyRepository = propertyRepository,
        meterRepository = meterRepository,
        ledgerRepository = ledgerRepository,
        logger = logger,
    )
}
