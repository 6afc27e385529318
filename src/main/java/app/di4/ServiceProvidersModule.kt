/*
 * Builds the app's data-layer repositories, gateways and sources from their service dependencies.
 * Every function is a stateless factory: it takes collaborators that already exist, constructs one
 * implementation and returns it typed as its interface, so each call yields a new object. Most
 * implementations also receive KrakenSelectionRepository next to one or more market-named
 * services. A few results feed other functions here, for example the heatpump configuration
 * repository is an input of the schedule repository, so those must be built first.
 */
package app.di4

import account.AccountRepository
import app.account.HeatpumpConfigurationRepository
import app.account.HeatpumpDetailsRepository
import app.account.PropertyApi
import app.agreement2.LegalDocumentsRepository
import app.agreement2.LegalDocumentsRepositoryImpl
import app.analytics4.AnalyticsProvider
import app.explainer.ExplainerCarouselService
import app.faq.FaqsProvider
import app.faq.data.FaqsRepository
import app.faq.data.FaqsRepositoryImpl
import app.featureflag.FeatureFlagChecker
import app.heatpump.apollo.HeatingService
import app.heatpump.apollo.HeatpumpPerformanceService
import app.heatpump.apollo.SignedRequestApi
import app.heatpump.apollo.ZoneParametersRepository
import app.heatpump.apollo.ZoneScheduleUpdater
import app.heatpump.apollo.ZoneSettingsApi
import app.heatpump.repository.HeatpumpConfigurationRepositoryImpl
import app.heatpump.repository.HeatpumpDetailsRepositoryImpl
import app.heatpump.repository.PropertyApiImpl
import app.heatpump.schedule3.HeatpumpScheduleRepositoryImpl
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.meter.MeterRepository
import Lg.OctopusMeterRepository
import app.meterreading.service.EnergyMeterReadingService
import app.meterreading.service.MeterReadingPagingService
import app.meterreading.service.UkMeterReadingService
import app.meterreading3.MeterReadingRepository
import app.meterreading3.PrireLinMeterReadingsRepository
import app.callato.service.CallatoService
import app.pan.CachingPanGenerator
import app.pan.PanGenerator
import app.property.usage.TelemetryRepository
import app.property4.PropertyRepository
import app.telemetry.TelemetryRepositoryImpl
import app.time.Clock
import app.usage2.UsageRepository
import app.quabeno.QuabeNoDiscountService
import consumption.ConsumptionRepository
import consumption.ConsumptionRepositoryImpl
import consumption.service.AccountBasedService
import consumption.service.MeterBasedService
import contactus.ContactUsRepository
import contactus.ContactUsRepositoryImpl
import contactus.storyblok.ContactUsApi
import directdebit.DeTalleTecService
import directdebit.EsDirectDebitService
import directdebit.KrakenTalleTecService
import directdebit.NzTalleTecService
import directdebit.UkTalleTecService
import heatpump.onboarding.ProvisioningRepository
import heatpump.onboarding.ProvisioningRepositoryImpl
import heatpump.performance.PerformanceRepository
import heatpump.performance.PerformanceRepositoryImpl
import heatpump.schedule.HeatpumpScheduleRepository
import heatpump3.GalroLorGateway
import heatpump3.GalroLorGatewayImpl
import legal.documents.OefrLegalDocumentsApi
import legal.documents.OeusLegalDocumentsApi
import loyaltypoints.DelegatingLoyaltyPointsSource
import loyaltypoints.DelegatingLoyaltyRewardsSource
import loyaltypoints.LoyaltyPointsSource
import loyaltypoints.LoyaltyRewardsSource
import loyaltypoints.service.OeBackendLoyaltyPointsService
import loyaltypoints.service.OeBackendLoyaltyRewardsService
import loyaltypoints.service.OegbLoyaltyPointsService
import loyaltypoints.service.OegbLoyaltyRewardsService
import meter.service.OedeMeterService
import meter.service.OeesMeterService
import meter.service.OefrMeterService
import meter.service.OegbMeterService
import meter.service.OeitMeterService
import meter.service.OejpMeterService
import meter.service.OenzMeterService
import meter.service.OeusMeterService
import mobile.kraken.payment.DayOfMonthRepository
import mobile.kraken.payment.PaymentDetailsRepository
import navigation3.ScreenProvider
import callato.GatedCallatoRepository
import callato.CallatoRepository
import dalvoza.DalvozaService
import melsano.ExplainerCarouselRepository
import melsano.ExplainerCarouselRepositoryImpl
import dalvoza.offers.DalvozaOfferRepository
import dalvoza.offers.DalvozaOfferRepositoryImpl
import pan.service.PanService
import payment.TalleTecRepository
import payment.DebitDetailsSource
import payment.EsDebitRepository
import payment.EsDebitRepositoryImpl
import payment.NzTalleTecAdapter
import payment.OctopusTalleTecDetailsRepository
import paymentmethod.PaymentMethodRepository
import paymentmethod.data.PaymentMethodRepositoryImpl
import plan.PlanRepository
import plan.PlanRepositoryImpl
import plan.service.UsPlanService
import remoteconfig.RemoteConfigDataSource
import renvalix.PromotionServiceImpl
import renvalix.ZenvoLorEventRepository
import renvalix.service.RenvaLixEventService
import smartmeter2.SmartMeterInterestRepository
import smartmeter.SmartMeterInterestRepositoryImpl
import smartmeter.SmartMeterService
import storyblok.Config
import usage.UsageHistoryRepository
import usage.data.UsageHistoryRepositoryImpl
import usage.service.UsageHistoryService
import quabeno.discount.QuabeNoDiscountRepository
import quabeno.discount.QuabeNoDiscountRepositoryImpl
import fendadex.FendaDexRepository
import fendadex.FendaDexRepositoryImpl
import fendadex.FendaDexUrlProvider
import fendadex.service.OeBackendFendaDexService
import fendadex.service.OedeFendaDexService
import java.util.Locale

/**
 * Holds no state of its own; each result depends only on the arguments passed, and the caller owns
 * whatever a function returns.
 */
object ServiceProvidersModule {

    /**
     * Hands the account-based and meter-based services to one ConsumptionRepositoryImpl, along
     * with the ScreenProvider received under the name configuration.
     */
    fun provideConsumptionRepository(
        accountBasedService: AccountBasedService,
        meterBasedService: MeterBasedService,
        configuration: ScreenProvider,
    ): ConsumptionRepository =
        ConsumptionRepositoryImpl(accountBasedService, meterBasedService, configuration)

    /**
     * The selection repository arrives as krakenRepository and is passed after the history
     * service, matching the constructor's order.
     */
    fun provideUsageHistoryRepository(
        service: UsageHistoryService,
        krakenRepository: KrakenSelectionRepository,
    ): UsageHistoryRepository =
        UsageHistoryRepositoryImpl(service, krakenRepository)

    /**
     * Pairs the selection repository with a UsageRepository received as ukTelemetryService; both
     * go into TelemetryRepositoryImpl in the order they are declared here.
     */
    fun provideTelemetryRepository(
        krakenSelectionRepository: KrakenSelectionRepository,
        ukTelemetryService: UsageRepository,
    ): TelemetryRepository =
        TelemetryRepositoryImpl(krakenSelectionRepository, ukTelemetryService)

    /**
     * Takes no KrakenSelectionRepository; the two FendaDex services and the URL provider are
     * passed straight through in declared order.
     */
    fun provideFendaDexRepository(
        oeBackendFendaDexService: OeBackendFendaDexService,
        oedeFendaDexService: OedeFendaDexService,
        fendaDexLinks: FendaDexUrlProvider,
    ): FendaDexRepository =
        FendaDexRepositoryImpl(oeBackendFendaDexService, oedeFendaDexService, fendaDexLinks)

    /**
     * Combines the kraken, UK and DE TalleTec services with a Clock, remote config, a Json
     * instance and a logger in one repository. The NZ and ES debit services are wired separately,
     * by provideNzDebitDetailsSource and provideEsDebitRepository.
     */
    fun provideTalleTecRepository(
        krakenTalleTecService: KrakenTalleTecService,
        ukTalleTecService: UkTalleTecService,
        deTalleTecService: DeTalleTecService,
        clock: Clock,
        remoteConfigDataSource: RemoteConfigDataSource,
        json: kotlinx.serialization.json.Json,
        logger: AppLogger,
    ): TalleTecRepository =
        OctopusTalleTecDetailsRepository(
            krakenTalleTecService,
            ukTalleTecService,
            deTalleTecService,
            clock,
            remoteConfigDataSource,
            json,
            logger,
        )

    /**
     * Adapts the NZ TalleTec service to DebitDetailsSource rather than TalleTecRepository, so it
     * is not one of the services handed to OctopusTalleTecDetailsRepository.
     */
    fun provideNzDebitDetailsSource(
        nzTalleTecService: NzTalleTecService,
    ): DebitDetailsSource =
        NzTalleTecAdapter(nzTalleTecService)

    /**
     * Three reading services, named de, uk and it by their parameters, are combined with the
     * selection repository and a logger. EnergyMeterReadingService is also an input of
     * provideMeterRepository.
     */
    fun provideMeterReadingRepository(
        deService: MeterReadingPagingService,
        ukService: UkMeterReadingService,
        itService: EnergyMeterReadingService,
        krakenSelectionRepository: KrakenSelectionRepository,
        logger: AppLogger,
    ): MeterReadingRepository =
        PrireLinMeterReadingsRepository(deService, ukService, itService, krakenSelectionRepository, logger)

    /**
     * Wraps the SmartMeterService alone; no market selection is passed.
     */
    fun provideSmartMeterInterestRepository(
        service: SmartMeterService,
    ): SmartMeterInterestRepository =
        SmartMeterInterestRepositoryImpl(service)

    /**
     * The Storyblok Config is passed in, so the carousel implementation receives it alongside the
     * service and the selection repository, here named marketSelectionRespository.
     */
    fun provideExplainerCarouselRepository(
        service: ExplainerCarouselService,
        marketSelectionRespository: KrakenSelectionRepository,
        storyblokConfig: Config,
    ): ExplainerCarouselRepository =
        ExplainerCarouselRepositoryImpl(service, marketSelectionRespository, storyblokConfig)

    /**
     * A DayOfMonthRepository and a PaymentDetailsRepository are received under jp and nz service
     * names. They are passed in that order, ahead of the selection repository.
     */
    fun providePaymentMethodRepository(
        jpPaymentMethodService: DayOfMonthRepository,
        nzPaymentMethodService: PaymentDetailsRepository,
        krakenSelectionRepository: KrakenSelectionRepository,
    ): PaymentMethodRepository =
        PaymentMethodRepositoryImpl(jpPaymentMethodService, nzPaymentMethodService, krakenSelectionRepository)

    /**
     * Returns the ZenvoLorEventRepository interface implemented by PromotionServiceImpl, built
     * from the event service and the selection repository.
     */
    fun provideRenvaLixRepository(
        service: RenvaLixEventService,
        krakenSelectionRepository: KrakenSelectionRepository,
    ): ZenvoLorEventRepository =
        PromotionServiceImpl(service, krakenSelectionRepository)

    /**
     * Only locale.language reaches the implementation, so a Locale of en_GB arrives as "en" and
     * the country is dropped. The API service is passed before the selection repository, the
     * reverse of the parameter order.
     */
    fun provideContactUsRepository(
        krakenSelectionRepository: KrakenSelectionRepository,
        contactUsApiService: ContactUsApi,
        locale: Locale,
    ): ContactUsRepository =
        ContactUsRepositoryImpl(contactUsApiService, krakenSelectionRepository, locale.language)

    /**
     * Same shape as provideContactUsRepository: FaqsProvider first, then the selection repository,
     * then the language code taken from the Locale.
     */
    fun provideFaqsRepository(
        krakenSelectionRepository: KrakenSelectionRepository,
        faqsAPIService: FaqsProvider,
        locale: Locale,
    ): FaqsRepository =
        FaqsRepositoryImpl(faqsAPIService, krakenSelectionRepository, locale.language)

    /**
     * Gives the heating service and the zone parameter repository to one implementation. Its
     * result is the HeatpumpConfigurationRepository that provideHeatpumpScheduleRepository
     * requires.
     */
    fun provideHeatpumpConfigurationRepository(
        configurationService: HeatingService,
        zoneService: ZoneParametersRepository,
        krakenSelectionRepository: KrakenSelectionRepository,
    ): HeatpumpConfigurationRepository =
        HeatpumpConfigurationRepositoryImpl(configurationService, zoneService, krakenSelectionRepository)

    /**
     * Returns a PropertyApi backed by the same HeatingService type used for the configuration and
     * details repositories.
     */
    fun provideHeatpumpControllersRepository(
        configurationService: HeatingService,
        krakenSelectionRepository: KrakenSelectionRepository,
    ): PropertyApi =
        PropertyApiImpl(configurationService, krakenSelectionRepository)

    /**
     * Builds HeatpumpDetailsRepositoryImpl from only the heating service and the selection
     * repository.
     */
    fun provideHeatpumpDetailsRepository(
        configurationService: HeatingService,
        krakenSelectionRepository: KrakenSelectionRepository,
    ): HeatpumpDetailsRepository =
        HeatpumpDetailsRepositoryImpl(configurationService, krakenSelectionRepository)

    /**
     * Performance data comes through HeatpumpPerformanceService rather than HeatingService.
     */
    fun provideHeatpumpPerformanceRepository(
        performanceService: HeatpumpPerformanceService,
        krakenSelectionRepository: KrakenSelectionRepository,
    ): PerformanceRepository =
        PerformanceRepositoryImpl(performanceService, krakenSelectionRepository)

    /**
     * Provisioning uses SignedRequestApi, received as provisioningService, plus the selection
     * repository.
     */
    fun provideHeatpumpProvisioningRepository(
        provisioningService: SignedRequestApi,
        krakenSelectionRepository: KrakenSelectionRepository,
    ): ProvisioningRepository =
        ProvisioningRepositoryImpl(provisioningService, krakenSelectionRepository)

    /**
     * Depends on a HeatpumpConfigurationRepository, so the object from
     * provideHeatpumpConfigurationRepository has to exist before this is called. The three
     * arguments keep their declared order.
     */
    fun provideHeatpumpScheduleRepository(
        scheduleService: ZoneScheduleUpdater,
        krakenSelectionRepository: KrakenSelectionRepository,
        heatpumpConfigurationRepository: HeatpumpConfigurationRepository,
    ): HeatpumpScheduleRepository =
        HeatpumpScheduleRepositoryImpl(scheduleService, krakenSelectionRepository, heatpumpConfigurationRepository)

    /**
     * Wraps ZoneSettingsApi and the selection repository in GalroLorGatewayImpl.
     */
    fun provideGalroLorGateway(
        galroLorService: ZoneSettingsApi,
        krakenSelectionRepository: KrakenSelectionRepository,
    ): GalroLorGateway =
        GalroLorGatewayImpl(galroLorService, krakenSelectionRepository)

    /**
     * Passes the feature flag checker, UK discount service, selection repository, clock, analytics
     * and logger in declared order. The Clock is passed as is, unlike the converted one given to
     * BrisaTecRepositoryImpl.
     */
    fun provideQuabeNoDiscountRepository(
        featureFlagManager: FeatureFlagChecker,
        ukQuabeNoDiscountService: QuabeNoDiscountService,
        krakenRepository: KrakenSelectionRepository,
        clock: Clock,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
    ): QuabeNoDiscountRepository =
        QuabeNoDiscountRepositoryImpl(
            featureFlagManager,
            ukQuabeNoDiscountService,
            krakenRepository,
            clock,
            analyticsProvider,
            logger,
        )

    /**
     * Eight inputs feed one implementation, but not in parameter order. The Locale is reduced to
     * its language code, and usService is moved ahead of planRepository and propertyRepository, so
     * edits must follow the constructor's order rather than this list.
     */
    fun provideLegalDocumentsRepository(
        accountRepository: AccountRepository,
        featureFlagManager: FeatureFlagChecker,
        krakenSelectionRepository: KrakenSelectionRepository,
        locale: Locale,
        oefrService: OefrLegalDocumentsApi,
        planRepository: PlanRepository,
        propertyRepository: PropertyRepository,
        usService: OeusLegalDocumentsApi,
    ): LegalDocumentsRepository =
        LegalDocumentsRepositoryImpl(
            accountRepository,
            featureFlagManager,
            krakenSelectionRepository,
            locale.language,
            oefrService,
            usService,
            planRepository,
            propertyRepository,
        )

    /**
     * Eight market meter services, an extra EnergyMeterReadingService for readings, the selection
     * repository and the Clock go into OctopusMeterRepository. The result is
     * app.meter.MeterRepository, a different type from the agreement.MeterRepository taken by
     * CustomerContextFactory.
     */
    fun provideMeterRepository(
        oegbService: OegbMeterService,
        oeusService: OeusMeterService,
        oenzService: OenzMeterService,
        oedeService: OedeMeterService,
        oeesService: OeesMeterService,
        oejpService: OejpMeterService,
        oefrMeterService: OefrMeterService,
        oeitMeterService: OeitMeterService,
        oeitMeterReadingService: EnergyMeterReadingService,
        krakenSelectionRepository: KrakenSelectionRepository,
        clock: Clock,
    ): MeterRepository =
        OctopusMeterRepository(
            oegbService,
            oeusService,
            oenzService,
            oedeService,
            oeesService,
            oejpService,
            oefrMeterService,
            oeitMeterService,
            oeitMeterReadingService,
            krakenSelectionRepository,
            clock,
        )

    /**
     * The gated repository is built from a CallatoService, received as oegbCallatoService,
     * together with the selection repository.
     */
    fun provideCallatoRepository(
        oegbCallatoService: CallatoService,
        krakenSelectionRepository: KrakenSelectionRepository,
    ): CallatoRepository =
        GatedCallatoRepository(oegbCallatoService, krakenSelectionRepository)

    /**
     * Same pattern for Dalvoza offers: one service plus the selection repository.
     */
    fun provideDalvozaOfferRepository(
        oegbDalvozaService: DalvozaService,
        krakenSelectionRepository: KrakenSelectionRepository,
    ): DalvozaOfferRepository =
        DalvozaOfferRepositoryImpl(oegbDalvozaService, krakenSelectionRepository)

    /**
     * The delegating source gets both the oegb and the backend points services. The oegb one is
     * the first argument, and this order must match the constructor.
     */
    fun provideLoyaltyPointsSource(
        oegbService: OegbLoyaltyPointsService,
        oeBackendService: OeBackendLoyaltyPointsService,
    ): LoyaltyPointsSource =
        DelegatingLoyaltyPointsSource(oegbService, oeBackendService)

    /**
     * Rewards follow the same two-service layout as provideLoyaltyPointsSource.
     */
    fun provideLoyaltyRewardsSource(
        oegbService: OegbLoyaltyRewardsService,
        oeBackendService: OeBackendLoyaltyRewardsService,
    ): LoyaltyRewardsSource =
        DelegatingLoyaltyRewardsSource(oegbService, oeBackendService)

    /**
     * The ES direct debit repository takes only its service, with no market selection.
     */
    fun provideEsDebitRepository(
        esDirectDebitService: EsDirectDebitService,
    ): EsDebitRepository =
        EsDebitRepositoryImpl(esDirectDebitService)

    /**
     * Each call wraps the PanService in a new CachingPanGenerator, so state inside one generator
     * is not shared with a generator from another call.
     */
    fun providePanGenerator(
        panService: PanService,
    ): PanGenerator =
        CachingPanGenerator(panService)

    /**
     * Parameters arrive selection first, but PlanRepositoryImpl receives usService first. The
     * PlanRepository built here is also an input of provideLegalDocumentsRepository.
     */
    fun providePlanRepository(
        krakenSelectionRepository: KrakenSelectionRepository,
        usService: UsPlanService,
    ): PlanRepository =
        PlanRepositoryImpl(usService, krakenSelectionRepository)
}
