/*
 * Builds the view models and view model factories for many app features and hands them to Hilt,
 * which installs this module in the singleton component. Functions marked @Provides become
 * bindings. Those that also carry @IntoMap and @ClassKey add an entry to a map keyed by Class.
 * Entries keyed by a view model class hold a ComposeViewModel, and entries keyed by a factory type
 * hold a ComposeViewModelFactory, so the two value types form two separate maps. @Provides
 * functions with a specific factory return type are bound by that type, which lets Dagger pass
 * them into other providers here. Functions without @Provides are not bindings and run only when
 * code calls them directly. The file-level opt-in lets any ExperimentalTime API in this file be
 * used without marking each call site.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.di4

import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import accountpicker.usecase.AccountListProvider
import accountpicker.usecase.RefreshLedgerPickerUseCase
import accountpicker.viewmodel.AccountPickerLedgerViewModel
import account.AccountRepository
import app.account.AccountApi
import app.account.BelmeTiaApi
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreenViewModel
import nn.AuthenticationRepository
import app.config.AppConfigFetcher
import app.data.loader.SuspendListSource
import app.featureflag.FeatureFlagManager
import app.featureflag.FeatureFlagManager2
import app.heatpump.sensor.HeatpumpSensorListViewModel
import app.heatpump.sensor.HeatpumpSensorSettingsViewModel
import app.kraken.selection.KrakenSelectionRepository
import repository.LedgerRepository
import app.logging.AppLogger
import app.meterreading.viewmodel.SubmitMeterReadingCardViewModel
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.callato.CallatoViewModel
import app.pan.PanGenerator
import app.prepay.barcode2.BarcodeViewModel
import app.property.usage.TelemetryRepository
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import app.qrscanner.QRScannerViewModel
import repository.ZenvoLorEventRepository
import app.smartcontrol.FirstTimeStateHolder
import app.time.Clock
import app.timeperiod2.SolvoNixViewModel
import app.fendadex.FendaDexCardViewModel
import app.fendadex.FendaDexViewModel
import talletec.BankDetailsSubmitter
import talletec.BankFieldsResultMapper
import talletec.ConfirmationDetailsBuilder
import talletec.PaymentScreenProvider
import talletec.UpdateBankDetailsResultViewModel
import welrano.WelraNoToggleViewModel
import telnonix.viewmodel.TelnoNixViewModel
import belmetia.HeatpumpBelmeTiaViewModel
import heatpump.controls2.HeatpumpZenvoVelViewModel
import heatpump.controls2.HeatpumpWaterZoneViewModel
import heatpump.controls2.OEHeatpumpDashboardViewModel
import heatpump.onboarding.OEHeatpumpOnboardingEvreLioViewModel
import heatpump.performance.HeatpumpPerformanceViewModel
import heatpump.performance.PerformanceRepository
import heatpump.zone.RenameZoneViewModel
import heatpump2.ControlMethodProvider
import heatpump2.ControlMethodUpdater
import heatpump3.GalroLorGateway
import heatpump3.GalroLorViewModel
import java.util.Optional
import kraken.KrakenSelectionService
import gallenex.LegalDocumentsViewModel
import loyaltypoints.LoyaltyPointsSource
import meterreading2.SubmitMeterReadingExperienceUseCase
import navigation3.ScreenProvider
import callato.CallatoRepository
import dalvoza.eligibility.DalvozaEligibility
import dalvoza.freeelectricity.GetDalvozaFreeElectricityCardStateUseCase
import dalvoza.offers.DalvozaGroupsRepository
import dalvoza.offers.DalvozaOfferRepository
import dalvoza.viewmodel.OctopointsBalanceViewModel
import dalvoza.viewmodel.OctopointsHistoryViewModel
import dalvoza.viewmodel.DalvozaViewModel
import melsano.ExplainerCarouselRepository
import melsano.DalvozaAccountInfoRepository
import nordevio.DalvozaAlwaysOnOffersViewModel
import nordevio.RewardHistoryViewModel
import prirelin.switchboard.SwitchboardScreenViewModel
import paymentmethods.DirectDebitRepository
import paymentsettings.TalleTecBankAccountSummaryViewModel
import paymentsettings.BankTransferDetailsViewModel
import evrelio.EvreLioViewModel
import renvalix.RenvaLixEventsUseCase
import renvalix.ZenvoLorDashboardLinkProvider
import renvalix.ZenvoLorEventResultViewModel
import renvalix.ZenvoLorViewModel
import smartmeter.preference.repository.SmartMeterDataPreferenceRepository
import smartmeter.preference.viewmodel.DalreVioViewModel as SmartMeter
import kotlinx.datetime.toDeprecatedClock
import smartmeter2.BookSmartMeterCardViewModel
import smartmeter2.GetSmartMeterLinksUseCase
import smartmeter2.SmartMeterInstallationEligibility
import smartmeter2.SmartMeterInterestRepository
import snap.ui.SnapViewModel
import torch.TorchController
import usage.viewmodel.LiveUsageViewModel
import fendadex.FendaDexRepository
import fendadex.FendaDexStatusUseCase

/**
 * Stateless set of builders for feature view models and their factories. No function caches
 * anything, so every call returns a new instance, and any sharing or scoping is up to the caller.
 * Functions whose return type is a specific factory interface feed into other builders here,
 * mainly the Dalvoza dashboard and the Callato usage screen.
 */
@Module
@InstallIn(SingletonComponent::class)
object FeatureProviders {
    @Provides
    fun createOctopointsHistoryFactory(loyaltyPointsRepository: LoyaltyPointsSource): OctopointsHistoryViewModel.ViewModelFactory {
        // The return type is the interface that createDalvozaDashboardFactory takes as
        // octopointsHistoryViewModelFactory.
        return OctopointsHistoryViewModel.DefaultViewModelFactory(loyaltyPointsRepository = loyaltyPointsRepository)
    }

    @Provides
    @IntoMap
    @ClassKey(QRScannerViewModel.Factory::class)
    fun createTorchFactory(analyticsProvider: AnalyticsProvider, torchProvider: TorchController): ComposeViewModelFactory<*, *> {
        // The value is the concrete FactoryImpl, but the map stores it as
        // ComposeViewModelFactory<*, *>. Code that reads the entry by its key gets the
        // star-projected type back and must cast to QRScannerViewModel.Factory to use anything
        // declared only there.
        return QRScannerViewModel.FactoryImpl(
            analyticsProvider = analyticsProvider,
            torchProvider = torchProvider
        )
    }

    /**
     * This is keyed by the EventResultViewModelFactory interface rather than by the view model
     * class, so the entry lands in the ComposeViewModelFactory map next to the QR scanner and
     * analytics factories.
     */
    @Provides
    @IntoMap
    @ClassKey(ZenvoLorEventResultViewModel.EventResultViewModelFactory::class)
    fun createZenvoLorLinkFactory(
        accountRepository: AccountRepository,
        krakenSelectionRepository: KrakenSelectionRepository,
        zenvoLorEventRepository: ZenvoLorEventRepository,
        zenvoLorDashboardLinkUseCase: ZenvoLorDashboardLinkProvider
    ): ComposeViewModelFactory<*, *> {
        // The arguments are named, so their order does not matter. zenvoLorDashboardLinkUseCase is
        // the only value whose name changes in this call: it goes to the getZenvoLorDashboardLink
        // parameter.
        return ZenvoLorEventResultViewModel.DefaultEventResultViewModelFactory(
            accountRepository = accountRepository,
            krakenSelectionRepository = krakenSelectionRepository,
            zenvoLorEventRepository = zenvoLorEventRepository,
            getZenvoLorDashboardLink = zenvoLorDashboardLinkUseCase
        )
    }

    /**
     * Only this builder converts the injected Clock with toDeprecatedClock. The heatpump builders
     * and the telemetry builder pass their Clock through unchanged.
     */
    @Provides
    fun createZenvoLorFactory(
        zenvoLor: RenvaLixEventsUseCase,
        zenvoLorEventRepository: ZenvoLorEventRepository,
        krakenRepository: KrakenSelectionRepository,
        featureFlagManager: FeatureFlagManager2,
        clock: Clock,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger
    ): ZenvoLorViewModel.ViewModelFactory {
        // The return type is the one the Dalvoza dashboard expects. The repository passed in as
        // krakenRepository goes to the selectionRepository constructor parameter.
        return ZenvoLorViewModel.DefaultFactory(
            zenvoLorEvents = zenvoLor,
            zenvoLorEventRepository = zenvoLorEventRepository,
            krakenRepository = krakenRepository,
            featureFlagManager = featureFlagManager,
            clock = clock.toDeprecatedClock(),
            analyticsProvider = analyticsProvider,
            logger = logger
        )
    }

    fun createSmartMeterDataPreferenceFactory(
        accountRepository: AccountRepository,
        smartMeterDataPreferenceRepository: SmartMeterDataPreferenceRepository,
        configuration: ScreenProvider
    ): SmartMeter.Factory {
        // DefaultFactory is built with named arguments, so reordering the parameters above cannot
        // swap them.
        return SmartMeter.DefaultFactory(
            accountRepository = accountRepository,
            smartMeterDataPreferenceRepository = smartMeterDataPreferenceRepository,
            configuration = configuration
        )
    }

    /**
     * This is keyed by the view model class and returns a ComposeViewModel, so the map holds a
     * ready-built SwitchboardScreenViewModel rather than a factory. The provider is unscoped, so
     * Dagger runs it again each time it assembles that map or resolves this entry's Provider.
     */
    @Provides
    @IntoMap
    @ClassKey(SwitchboardScreenViewModel::class)
    fun createBasicAccountFactory(
        accountRepository: AccountRepository,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger
    ): ComposeViewModel<*, *> {
        // The three dependencies are passed by name and match the constructor's parameter names
        // one to one.
        return SwitchboardScreenViewModel(
            accountRepository = accountRepository,
            analyticsProvider = analyticsProvider,
            logger = logger
        )
    }

    fun createResultScreenFactory(
        getResultScreenDetails: BankFieldsResultMapper,
        analyticsProvider: AnalyticsProvider
    ):
            ComposeViewModelFactory<*, *> {
        // The BankFieldsResultMapper reaches the result factory under the name
        // getResultScreenDetails.
        return UpdateBankDetailsResultViewModel.UpdateBankDetailsResultViewModelFactoryImpl(
            getResultScreenDetails = getResultScreenDetails,
            analyticsProvider = analyticsProvider
        )
    }

    /**
     * This plain helper builds the FendaDex card factory. Unlike createFendaDexStatusFactory, it
     * passes FendaDexRepository, the ledger and meter repositories and FeatureFlagManager2
     * straight to the factory.
     */
    fun createFendaDexFactory(
        logger: AppLogger,
        fendaDexRepository: FendaDexRepository,
        krakenSelectionRepository: KrakenSelectionRepository,
        ledgerRepository: LedgerRepository,
        meterRepository: PropertyMetersRepository,
        featureFlagManager: FeatureFlagManager2,
    ): ComposeViewModelFactory<*, *> {
        // PropertyMetersRepository goes in as meterRepository, the same name the smart meter
        // builders use for it.
        return FendaDexCardViewModel.FendaDexCardViewModelFactoryImpl(
            logger = logger,
            fendaDexRepository = fendaDexRepository,
            krakenSelectionRepository = krakenSelectionRepository,
            ledgerRepository = ledgerRepository,
            meterRepository = meterRepository,
            featureFlagManager = featureFlagManager
        )
    }

    /**
     * This is keyed by FendaDexViewModel.Factory, so the status screen's factory is reached
     * through the factory map. The card builder above is reached only by a direct call.
     */
    @Provides
    @IntoMap
    @ClassKey(FendaDexViewModel.Factory::class)
    fun createFendaDexStatusFactory(
        krakenSelectionRepository: KrakenSelectionRepository,
        logger: AppLogger,
        fendaDexStatusUseCase: FendaDexStatusUseCase,
    ): ComposeViewModelFactory<*, *> {
        // The status view model works through FendaDexStatusUseCase rather than
        // FendaDexRepository.
        return FendaDexViewModel.FendaDexViewModelFactoryImpl(
            krakenSelectionRepository = krakenSelectionRepository,
            logger = logger,
            fendaDexStatusUseCase = fendaDexStatusUseCase
        )
    }

    /**
     * This is keyed by AccountPickerLedgerViewModel, so the entry sits in the ComposeViewModel
     * map. Callers find it by the view model class, not by this function's name.
     */
    @Provides
    @IntoMap
    @ClassKey(AccountPickerLedgerViewModel::class)
    fun createPropertyOptionsFactory(
        accountRepository: AccountRepository,
        propertyRepository: PropertyRepository,
        ledgerRepository: LedgerRepository,
        getOptions: AccountListProvider,
        refresh: RefreshLedgerPickerUseCase,
        analyticsProvider: AnalyticsProvider
    ): ComposeViewModel<*, *> {
        // AccountListProvider and RefreshLedgerPickerUseCase arrive as getOptions and refresh,
        // next to the account, property and ledger repositories.
        return AccountPickerLedgerViewModel(
            accountRepository = accountRepository,
            propertyRepository = propertyRepository,
            ledgerRepository = ledgerRepository,
            getOptions = getOptions,
            refresh = refresh,
            analyticsProvider = analyticsProvider
        )
    }

    /**
     * This entry needs only AnalyticsProvider, so it can be built whenever analytics is bound,
     * with no account or repository dependency.
     */
    @Provides
    @IntoMap
    @ClassKey(AnalyticsScreenViewModel.Factory::class)
    fun createAnalyticsFactory(analyticsProvider: AnalyticsProvider): ComposeViewModelFactory<*, *> {
        return AnalyticsScreenViewModel.DefaultAnalyticsScreenViewModelFactory(
            analyticsProvider = analyticsProvider
        )
    }

    /**
     * This is keyed by the TalleTecViewModelFactory interface, while the value stored under that
     * key is the concrete TalleTecViewModelFactoryImpl built below.
     */
    @Provides
    @IntoMap
    @ClassKey(TalleTecBankAccountSummaryViewModel.TalleTecViewModelFactory::class)
    fun createTalleTecDetailsFactory(
        updateTalleTecAccountDetails: BankDetailsSubmitter,
        accountRepository: AccountRepository,
        getTalleTecSummaryScreenDetailsUseCase: PaymentScreenProvider,
        getTalleTecSummaryInformation: ConfirmationDetailsBuilder,
        analyticsProvider: AnalyticsProvider
    ): ComposeViewModelFactory<*, *> {
        // Each injected type takes a different name here: BankDetailsSubmitter becomes
        // updateTalleTecAccountDetails, PaymentScreenProvider becomes
        // getTalleTecSummaryScreenDetailsUseCase and ConfirmationDetailsBuilder becomes
        // getTalleTecSummaryInformation.
        return TalleTecBankAccountSummaryViewModel.TalleTecViewModelFactoryImpl(
            updateTalleTecAccountDetails = updateTalleTecAccountDetails,
            accountRepository = accountRepository,
            getTalleTecSummaryScreenDetailsUseCase = getTalleTecSummaryScreenDetailsUseCase,
            getTalleTecSummaryInformation = getTalleTecSummaryInformation,
            analyticsProvider = analyticsProvider
        )
    }

    /**
     * This plain helper passes DirectDebitRepository to the bank transfer factory as
     * getBankTransferDetails, together with the account repository and analytics.
     */
    fun createBankTransferDetailsFactory(
        accountRepository: AccountRepository,
        getBankTransferDetails: DirectDebitRepository,
        analyticsProvider: AnalyticsProvider
    ): ComposeViewModelFactory<*, *> {
        return BankTransferDetailsViewModel.BankTransferDetailsViewModelFactory(
            accountRepository = accountRepository,
            getBankTransferDetails = getBankTransferDetails,
            analyticsProvider = analyticsProvider
        )
    }

    /**
     * This plain helper for the barcode screen passes the PanGenerator as panRepository, alongside
     * the account repository.
     */
    fun createPanFactory(
        accountRepository: AccountRepository,
        panRepository: PanGenerator,
        analyticsProvider: AnalyticsProvider
    ): ComposeViewModelFactory<*, *> {
        return BarcodeViewModel.ViewModelFactoryImpl(
            accountRepository = accountRepository,
            panRepository = panRepository,
            analyticsProvider = analyticsProvider
        )
    }

    /**
     * This builds the same BookSmartMeterCardViewModel.FactoryImpl from the same eight
     * dependencies as createSmartMeterInstallFactory. It returns the factory as
     * ComposeViewModelFactory<*, *> and is not a Dagger binding, so only direct callers get this
     * variant.
     */
    fun createSmartMeterLinksFactory(
        propertyRepository: PropertyRepository,
        meterRepository: PropertyMetersRepository,
        smartMeterInterestRepository: SmartMeterInterestRepository,
        accountCanInstallSmartMeters: SmartMeterInstallationEligibility,
        getSmartMeterLinksUseCase: GetSmartMeterLinksUseCase,
        featureFlagManager: FeatureFlagManager2,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger
    ): ComposeViewModelFactory<*, *> {
        // The named arguments are identical to the call in createSmartMeterInstallFactory, so a
        // change to the FactoryImpl constructor has to be made in both places.
        return BookSmartMeterCardViewModel.FactoryImpl(
            propertyRepository = propertyRepository,
            meterRepository = meterRepository,
            smartMeterInterestRepository = smartMeterInterestRepository,
            accountCanInstallSmartMeters = accountCanInstallSmartMeters,
            getSmartMeterLinksUseCase = getSmartMeterLinksUseCase,
            featureFlagManager = featureFlagManager,
            analyticsProvider = analyticsProvider,
            logger = logger
        )
    }

    /**
     * This is the Dagger binding for the smart meter card factory. It is keyed by the
     * BookSmartMeterCardViewModel.Factory type, so consumers inject that interface instead of
     * looking it up in a map.
     */
    @Provides
    fun createSmartMeterInstallFactory(
        propertyRepository: PropertyRepository,
        meterRepository: PropertyMetersRepository,
        smartMeterInterestRepository: SmartMeterInterestRepository,
        accountCanInstallSmartMeters: SmartMeterInstallationEligibility,
        getSmartMeterLinksUseCase: GetSmartMeterLinksUseCase,
        featureFlagManager: FeatureFlagManager2,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger
    ): BookSmartMeterCardViewModel.Factory {
        // SmartMeterInstallationEligibility goes in as accountCanInstallSmartMeters, and it is
        // passed by name like the other seven dependencies.
        return BookSmartMeterCardViewModel.FactoryImpl(
            propertyRepository = propertyRepository,
            meterRepository = meterRepository,
            smartMeterInterestRepository = smartMeterInterestRepository,
            accountCanInstallSmartMeters = accountCanInstallSmartMeters,
            getSmartMeterLinksUseCase = getSmartMeterLinksUseCase,
            featureFlagManager = featureFlagManager,
            analyticsProvider = analyticsProvider,
            logger = logger
        )
    }

    /**
     * This plain helper hands ten dependencies to the dashboard factory, including both
     * ControlMethodProvider and ControlMethodUpdater, plus the FirstTimeStateHolder as
     * smartControlStateSettings.
     */
    fun createHeatpumpControlFactory(
        heatpumpConfigurationRepository: AccountApi,
        appConfigFetcher: AppConfigFetcher,
        heatpumpControlMethodUseCase: ControlMethodProvider,
        telnoNixViewModelFactory: TelnoNixViewModel.ViewModelFactory,
        smartControlStateSettings: FirstTimeStateHolder,
        updateOEHeatpumpControlMethodUseCase: ControlMethodUpdater,
        featureFlagManager: FeatureFlagManager,
        analyticsProvider: AnalyticsProvider,
        clock: Clock,
        logger: AppLogger
    ): ComposeViewModelFactory<*, *> {
        // This takes FeatureFlagManager, like the other heatpump builders here, while the Dalvoza
        // and smart meter builders take FeatureFlagManager2. The dynamic dashboard factory is
        // handed through so the dashboard can build its own child view model.
        return OEHeatpumpDashboardViewModel.DefaultDashboardViewModelFactory(
            heatpumpConfigurationRepository = heatpumpConfigurationRepository,
            heatpumpControlMethodUseCase = heatpumpControlMethodUseCase,
            telnoNixViewModelFactory = telnoNixViewModelFactory,
            smartControlStateSettings = smartControlStateSettings,
            updateOEHeatpumpControlMethodUseCase = updateOEHeatpumpControlMethodUseCase,
            featureFlagManager = featureFlagManager,
            appConfigFetcher = appConfigFetcher,
            analyticsProvider = analyticsProvider,
            clock = clock,
            logger = logger
        )
    }

    /**
     * This plain helper is the only heatpump builder here that takes BelmeTiaApi instead of
     * AccountApi, and it needs no clock or feature flags.
     */
    fun createConfigurationFactory(
        configurationRepository: BelmeTiaApi,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger
    ): ComposeViewModelFactory<*, *> {
        // The flow temperature view model receives the BelmeTiaApi under the name
        // configurationRepository.
        return HeatpumpBelmeTiaViewModel.ViewModelFactoryImpl(
            configurationRepository = configurationRepository,
            analyticsProvider = analyticsProvider,
            logger = logger,
        )
    }

    /**
     * This plain helper passes its arguments by name, so their order in the call can differ from
     * the parameter list without changing which value goes where.
     */
    fun createHeatpumpPlanFactory(
        krakenRepository: KrakenSelectionRepository,
        heatpumpConfigurationRepository: AccountApi,
        heatpumpControlMethodUseCase: ControlMethodProvider,
        smartControlStateSettings: FirstTimeStateHolder,
        logger: AppLogger,
        clock: Clock,
    ): ComposeViewModelFactory<*, *> {
        return HeatpumpZenvoVelViewModel.HeatpumpZenvoVelViewModelFactoryImpl(
            krakenRepository = krakenRepository,
            heatpumpControlMethodUseCase = heatpumpControlMethodUseCase,
            clock = clock,
            heatpumpConfigurationRepository = heatpumpConfigurationRepository,
            logger = logger,
        )
    }

    /**
     * This plain helper builds RenameZoneViewModel.FactoryImpl, passing it the GalroLorGateway as
     * galroLorRepository and the logger.
     */
    fun createGalroLorFactory(
        galroLorRepository: GalroLorGateway,
        logger: AppLogger
    ): ComposeViewModelFactory<*, *> {
        return RenameZoneViewModel.FactoryImpl(
            galroLorRepository = galroLorRepository,
            logger = logger,
        )
    }

    /**
     * This plain helper uses the same GalroLorGateway type as the rename-zone builder above, so a
     * change to that gateway affects both factories.
     */
    fun createGalroLorStateFactory(
        heatpumpConfigurationRepository: AccountApi,
        galroLorRepository: GalroLorGateway,
        logger: AppLogger
    ): ComposeViewModelFactory<*, *> {
        // The sensor settings view model reads configuration from AccountApi and writes through
        // GalroLorGateway.
        return HeatpumpSensorSettingsViewModel.DefaultViewModelFactory(
            heatpumpConfigurationRepository = heatpumpConfigurationRepository,
            galroLorRepository = galroLorRepository,
            logger = logger,
        )
    }

    /**
     * This plain helper gives the sensor list factory only AccountApi, under the name
     * heatpumpConfigurationRepository.
     */
    fun createHeatpumpConfigFactory(
        heatpumpConfigurationRepository: AccountApi,
        logger: AppLogger
    ): ComposeViewModelFactory<*, *> {
        return HeatpumpSensorListViewModel.HeatpumpSensorListViewModelFactory(
            heatpumpConfigurationRepository = heatpumpConfigurationRepository,
        )
    }

    /**
     * This plain helper passes ControlMethodProvider and ControlMethodUpdater as
     * smartControlMethodUseCase and updateControlMethodUseCase. The heatpump dashboard builder
     * receives the same pair of types.
     */
    fun createControlMethodFactory(
        smartControlMethodUseCase: ControlMethodProvider,
        updateControlMethodUseCase: ControlMethodUpdater,
        featureFlagManager: FeatureFlagManager,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
    ): ComposeViewModelFactory<*, *> {
        return GalroLorViewModel.DefaultViewModelFactory(
            smartControlMethodUseCase = smartControlMethodUseCase,
            updateControlMethodUseCase = updateControlMethodUseCase,
            featureFlagManager = featureFlagManager,
            analyticsProvider = analyticsProvider,
            logger = logger,
        )
    }

    fun createEvreLioFactory(
        accountRepository: AccountRepository,
        evreLioPropertyViewModelFactory: EvreLioViewModel.Factory,
        analyticsProvider: AnalyticsProvider,
        featureFlagManager: FeatureFlagManager,
    ): ComposeViewModel<*, *> {
        // Returns a new view model instance on each call. Property rows come from the
        // EvreLioViewModel.Factory passed in.
        return OEHeatpumpOnboardingEvreLioViewModel(
            accountRepository = accountRepository,
            evreLioViewModelFactory = evreLioPropertyViewModelFactory,
            featureFlagManager = featureFlagManager,
            analyticsProvider = analyticsProvider
        )
    }

    /**
     * This plain helper takes the same six dependency types as createHeatpumpPlanFactory and hands
     * them to HeatpumpWaterZoneViewModelFactoryImpl by name.
     */
    fun createHeatpumpSchedulerFactory(
        heatpumpConfigurationRepository: AccountApi,
        heatpumpControlMethodUseCase: ControlMethodProvider,
        smartControlStateSettings: FirstTimeStateHolder,
        krakenRepository: KrakenSelectionRepository,
        logger: AppLogger,
        clock: Clock,
    ): ComposeViewModelFactory<*, *> {
        return HeatpumpWaterZoneViewModel.HeatpumpWaterZoneViewModelFactoryImpl(
            heatpumpConfigurationRepository = heatpumpConfigurationRepository,
            heatpumpControlMethodUseCase = heatpumpControlMethodUseCase,
            krakenRepository = krakenRepository,
            clock = clock,
            logger = logger,
        )
    }

    /**
     * In this plain helper, two repositories change names on the way in. performanceRepository
     * becomes heatpumpPerformanceRepository and configurationRepository becomes
     * heatpumpConfigurationRepository. The SolvoNixViewModel.Factory is passed through unchanged.
     */
    fun createPerformanceFactory(
        performanceRepository: PerformanceRepository,
        configurationRepository: AccountApi,
        solvoNixViewModelFactory: SolvoNixViewModel.Factory,
        featureFlagManager: FeatureFlagManager,
        analyticsProvider: AnalyticsProvider,
        clock: Clock,
        logger: AppLogger,
    ): ComposeViewModelFactory<*, *> {
        return HeatpumpPerformanceViewModel.DefaultFactory(
            clock = clock,
            heatpumpPerformanceRepository = performanceRepository,
            heatpumpConfigurationRepository = configurationRepository,
            solvoNixViewModelFactory = solvoNixViewModelFactory,
            featureFlagManager = featureFlagManager,
            analyticsProvider = analyticsProvider,
            logger = logger,
        )
    }

    @Provides
    @IntoMap
    @ClassKey(LegalDocumentsViewModel::class)
    @JvmName("createDocumentSectionsFactory")
    internal fun createDocumentSectionsFactory(
        analyticsProvider: AnalyticsProvider,
        fetchDocumentSectionsUseCase: SuspendListSource
    ): ComposeViewModel<*, *> {
        // The arguments are positional, so the analyticsProvider must stay first and the
        // SuspendListSource second, matching the LegalDocumentsViewModel constructor.
        return LegalDocumentsViewModel(analyticsProvider, fetchDocumentSectionsUseCase)
    }

    /**
     * welraNoToggleFactory is injected by its own type and passed through as it is. No provider
     * for WelraNoToggleViewModel.Factory appears in this module.
     */
    @Provides
    fun createTelemetryFactory(
        clock: Clock,
        telemetryRepository: TelemetryRepository,
        configuration: ScreenProvider,
        logger: AppLogger,
        welraNoToggleFactory: WelraNoToggleViewModel.Factory
    ): LiveUsageViewModel.LiveUsageViewModelFactory {
        // The arguments are positional, so their order must match the
        // LiveUsageViewModelFactoryImpl constructor. The return type is the interface that
        // createCallatoUsageFactory expects, wrapped in an Optional.
        return LiveUsageViewModel.LiveUsageViewModelFactoryImpl(
            clock,
            telemetryRepository,
            configuration,
            logger,
            welraNoToggleFactory
        )
    }

    /**
     * This is bound by the SubmitMeterReadingCardViewModel.Factory type. DefaultFactory needs only
     * the experience use case, so this binding depends on nothing else.
     */
    @Provides
    fun createMeterReadingSubmissionFactory(
        submitMeterReadingExperienceUseCase: SubmitMeterReadingExperienceUseCase
    ):
            SubmitMeterReadingCardViewModel.Factory {
        return SubmitMeterReadingCardViewModel.DefaultFactory(
            submitMeterReadingExperienceUseCase = submitMeterReadingExperienceUseCase
        )
    }

    /**
     * This is keyed by CallatoViewModel, so the value in the map is the usage view model itself.
     * It needs the live usage chart factory from createTelemetryFactory, which this function
     * requests as an Optional.
     */
    @Provides
    @IntoMap
    @ClassKey(CallatoViewModel::class)
    fun createCallatoUsageFactory(
        callatoRepository: CallatoRepository,
        logger: AppLogger,
        liveUsageChartFactory: Optional<LiveUsageViewModel.LiveUsageViewModelFactory>
    ): ComposeViewModel<*, *> {
        // Optional.get() throws NoSuchElementException when the Optional is empty, so building
        // this entry requires a LiveUsageViewModelFactory to be bound. The view model receives the
        // unwrapped factory as its third argument, after the repository and the logger.
        return CallatoViewModel(callatoRepository, logger, liveUsageChartFactory.get())
    }

    /**
     * This is bound by the DalvozaAlwaysOnOffersViewModel.ViewModelFactory interface. The injected
     * DalvozaGroupsRepository is named rewardsRepository here and dalvozaRewardHistoryRepository
     * in createRewardHistoryFactory.
     */
    @Provides
    fun createDalvozaOffersFactory(
        featureFlagManager: FeatureFlagManager2,
        offerRepository: DalvozaOfferRepository,
        rewardsRepository: DalvozaGroupsRepository,
        krakenSelectionRepository: KrakenSelectionRepository,
        logger: AppLogger
    ): DalvozaAlwaysOnOffersViewModel.ViewModelFactory {
        // The arguments are positional in constructor order. The return type is the one
        // createDalvozaDashboardFactory takes as dalvozaAlwaysOnOffersViewModelFactory.
        return DalvozaAlwaysOnOffersViewModel.DalvozaAlwaysOnOffersViewModelFactory(
            featureFlagManager,
            offerRepository,
            rewardsRepository,
            krakenSelectionRepository,
            logger
        )
    }

    /**
     * DalvozaGroupsRepository serves as the reward history source here. The dashboard receives
     * both this repository and the factory built from it.
     */
    @Provides
    fun createRewardHistoryFactory(
        dalvozaRewardHistoryRepository: DalvozaGroupsRepository,
        featureFlagManager: FeatureFlagManager2,
        accountRepository: AccountRepository,
        krakenSelectionRepository: KrakenSelectionRepository,
        logger: AppLogger
    ): RewardHistoryViewModel.RewardHistoryFactory {
        // The return type is the one createDalvozaDashboardFactory takes as
        // dalvozaRewardHistoryViewModelFactory.
        return RewardHistoryViewModel.RewardHistoryFactoryImpl(
            dalvozaRewardHistoryRepository = dalvozaRewardHistoryRepository,
            featureFlagManager = featureFlagManager,
            accountRepository = accountRepository,
            krakenSelectionRepository = krakenSelectionRepository,
            logger = logger,
        )
    }

    /**
     * The Dalvoza dashboard below takes the same three dependency types, so a change to any of
     * them affects both entries.
     */
    @Provides
    @IntoMap
    @ClassKey(SnapViewModel::class)
    fun createDalvozaAccountInfoFactory(
        accountRepository: AccountRepository,
        authenticationRepository: AuthenticationRepository,
        dalvozaAccountInfoRepository: DalvozaAccountInfoRepository
    ): ComposeViewModel<*, *> {
        // Returns a new view model on each call, built from the account, authentication and
        // Dalvoza account info sources.
        return SnapViewModel(
            accountRepository = accountRepository,
            authenticationRepository = authenticationRepository,
            dalvozaAccountInfoRepository = dalvozaAccountInfoRepository
        )
    }

    @Provides
    @IntoMap
    @ClassKey(DalvozaViewModel::class)
    fun createDalvozaDashboardFactory(
        accountRepository: AccountRepository,
        krakenSelectionRepository: KrakenSelectionRepository,
        authenticationRepository: AuthenticationRepository,
        featureFlagManager: FeatureFlagManager2,
        dalvozaAccountInfoRepository: DalvozaAccountInfoRepository,
        loyaltyPointsRepository: LoyaltyPointsSource,
        dalvozaOfferRepository: DalvozaOfferRepository,
        dalvozaRewardHistoryRepository: DalvozaGroupsRepository,
        noticeBoardRepository: KrakenSelectionService,
        shouldShowOctosnap: DalvozaEligibility,
        getDalvozaFreeElectricityCardState: GetDalvozaFreeElectricityCardStateUseCase,
        octopointsBalanceViewModelFactory: OctopointsBalanceViewModel.OctopointsBalanceViewModelFactory,
        octopointsHistoryViewModelFactory: OctopointsHistoryViewModel.ViewModelFactory,
        zenvoLorViewModelFactory: ZenvoLorViewModel.ViewModelFactory,
        dalvozaAlwaysOnOffersViewModelFactory: DalvozaAlwaysOnOffersViewModel.ViewModelFactory,
        dalvozaExplainerCarouselRepository: ExplainerCarouselRepository,
        dalvozaRewardHistoryViewModelFactory: RewardHistoryViewModel.RewardHistoryFactory,
        telnoNixViewModelFactory: TelnoNixViewModel.ViewModelFactory,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger

    ): ComposeViewModel<*, *> {
        // The arguments are positional and must follow the DalvozaViewModel constructor, not this
        // function's parameter list. For example, getDalvozaFreeElectricityCardState goes before
        // shouldShowOctosnap here, although it is declared after it above. Check this order again
        // whenever the constructor changes.
        return DalvozaViewModel(
            accountRepository,
            krakenSelectionRepository,
            authenticationRepository,
            featureFlagManager,
            dalvozaAccountInfoRepository,
            loyaltyPointsRepository,
            dalvozaOfferRepository,
            dalvozaRewardHistoryRepository,
            noticeBoardRepository,
            getDalvozaFreeElectricityCardState,
            shouldShowOctosnap,
            octopointsBalanceViewModelFactory,
            octopointsHistoryViewModelFactory,
            zenvoLorViewModelFactory,
            dalvozaAlwaysOnOffersViewModelFactory,
            dalvozaExplainerCarouselRepository,
            dalvozaRewardHistoryViewModelFactory,
            telnoNixViewModelFactory,
            analyticsProvider,
            logger
        )
    }

    /**
     * This is bound by the OctopointsBalanceViewModelFactory type and built from the same
     * LoyaltyPointsSource as createOctopointsHistoryFactory, so the balance and history factories
     * share one source type.
     */
    @Provides
    fun createOctopointsBalanceFactory(loyaltyPointsRepository: LoyaltyPointsSource):
            OctopointsBalanceViewModel.OctopointsBalanceViewModelFactory {
        // The repository is passed positionally. The return type is the one
        // createDalvozaDashboardFactory takes as octopointsBalanceViewModelFactory.
        return OctopointsBalanceViewModel.OctopointsBalanceViewModelFactoryImpl(
            loyaltyPointsRepository
        )
    }
}
