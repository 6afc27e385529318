/*
 * Maps service and repository interfaces to their GraphQL-backed implementations, with one factory
 * function per binding. Most functions take an ApolloClient and build one implementation around
 * it, adding an AppLogger or AppClock where the constructor needs one. They return the result
 * upcast to the interface, so callers see only the interface. provideBackendClientWithInterceptors
 * builds a client from a base client and the BackendBaseUrlProvider that
 * provideBackendBaseUrlProvider returns. Many implementation names point to a different interface
 * than the one they back, so read each binding rather than inferring it. The file-level opt-in
 * permits kotlin.time experimental APIs in this file.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.di4

import com.apollographql.apollo.ApolloClient
import agreement.AccountMeterRepository
import agreement.AgreementRepository
import agreement.ApolloGbBrisaTecService
import agreement.ApolloItBrisaTecService
import app.meters.ApolloMeterRepository
import agreement.ApolloMeterUsageService
import agreement.ApolloBrisaTecService
import agreement.ApolloBrisaTecService2
import agreement.ApolloProductOfferService
import agreement.ApolloUsBrisaTecService
import agreement.ErcotRepository
import agreement.MeterReadingRepository
import agreement.MeterRepository
import agreement.MeterUsageRepository
import agreement.BrisaTecService
import agreement.BrisaTecService2
import app.accountinfo.AccountInfoService
import app.accountinfo.ApolloAccountInfoService
import app.auth.interceptor.AuthenticationInterceptor
import app.auth.interceptor.MasqueradingInterceptor
import app.backend.BackendBaseUrlProvider
import app.baseurl.BaseUrlInterceptor
import app.billinglinks.ApolloJpAdditionalBillingLinksService
import billing.FetchAccountBalancesUseCase
import app.care.service.ApolloCareService
import app.care.service.CareService
import app.clock.AppClock
import app.consumerstate.ConsumerStateSourceImpl
import consumer.state.ConsumerStateSource
import contactus.storyblok.ContactUsApi
import contactus.storyblok.StoryblokContactUsService
import app.debug.DebugOperationNameInterceptor
import app.endpoint.TestEndpointSettings
import app.faq.FaqsProvider
import app.faq.StoryblokFaqsService
import app.heatpump.apollo.ApolloZoneParametersRepository
import app.heatpump.apollo.HeatingService
import app.heatpump.apollo.HeatpumpCertificateService
import app.heatpump.apollo.HeatpumpConfigurationClient
import app.heatpump.apollo.HeatpumpPerformanceService
import app.heatpump.apollo.HeatpumpScheduleService
import app.heatpump.apollo.GalroLorService
import app.heatpump.apollo.PerformanceRepository
import app.heatpump.apollo.SignedRequestApi
import app.heatpump.apollo.ZoneParametersRepository
import app.heatpump.apollo.ZoneScheduleUpdater
import app.heatpump.apollo.ZoneSettingsApi
import app.locale.DefaultLocaleSettings
import app.localization.LocaleSettings
import app.logging.AppLogger
import app.loyalty.ApolloLoyaltyOfferService
import app.loyalty.ApolloLoyaltyService
import app.loyalty.LoyaltyApi
import app.loyalty.LoyaltyOfferApi
import app.membership.ApolloMembershipService
import app.membership.MembershipService
import app.meterreading.service.ApolloDeEnergyMeterReadingService
import app.meterreading.service.ApolloEstimatedAnnualConsumptionService
import app.meterreading.service.ApolloGbEnergyMeterReadingService
import app.meterreading.service.ApolloItEnergyMeterReadingService
import app.meterreading.service.EnergyMeterReadingService
import app.meterreading.service.GbMeterReadingService
import app.meterreading.service.MeterReadingPagingService
import app.meterreading.service.MeterReadingService
import app.prepay.ApolloPaymentAllocationNumberService
import app.prepay.ApolloPrepayBalanceService
import app.prepay.ApolloPrepayService
import app.meters.AuthTokenSource
import app.prepay.PrepayBalanceService
import app.prepay.PrepayService
import app.profile.ApolloProfileService
import app.profile.ProfileService
import app.property.usage.ApolloDeMeterService
import app.property.usage.ApolloEsMeterService
import app.property.usage.ApolloFrMeterService
import app.property.usage.ApolloItMeterService
import app.property.usage.ApolloJpMeterService
import app.meter.ApolloMeterService
import app.property.usage.ApolloNzMeterService
import app.property.usage.ApolloUsMeterService
import app.property.usage.DeMeterService
import app.property.usage.EsMeterService
import app.property.usage.JpMeterService
import app.property.usage.NzMeterService
import app.property.usage.PropertyDataSource
import app.property.usage.PropertyService
import app.meter.PropertyStore
import app.property.usage.UsMeterService
import app.propertyagreement.ApolloPropertyAgreementService
import agreement.PropertyAgreementRepository
import app.rewards.ApolloOfferPageService
import app.rewards.ApolloOfferService
import app.rewards.ApolloRewardHistoryPageService
import app.rewards.ApolloRewardHistoryService
import app.rewards.CouponPageApi
import app.rewards.CouponPageSource
import app.rewards.CouponRepository
import app.rewards.CouponSource
import app.rewards.mapping.RewardReasonMapper
import app.selection.AccountSelectionRepository
import app.dalrevio.ApolloFrDalreVioService
import app.dalrevio.ApolloGbDalreVioService
import app.smartmeterprefs.DalreVioRepository
import app.smartmeterprefs.DalreVioService
import app.tariff.ApolloUsageLinkService
import app.tariff.UsageLinkService
import app.urls.ServicePathProvider
import app.usage2.UsageRepository
import app.usageapi.ApolloUsageRepository
import app.util.orNull
import app.quabeno.ApolloQuabeNoDiscountService
import app.quabeno.QuabeNoDiscountService
import directdebit.ApolloTalleTecService
import directdebit.ApolloTalleTecSetupService
import directdebit.ApolloTalleTecUpdateService
import directdebit.ApolloDeTalleTecService
import directdebit.ApolloGbpPaymentAdequacyService
import directdebit.TalleTecService
import directdebit.TalleTecValidationService
import directdebit.CurrencyBalanceService
import directdebit.DirectDebitScheduleService
import directdebit.SupplyDirectDebitRepository
import app.explainer.ExplainerCarouselService
import app.explainer.StoryblokExplainerCarouselService
import legal.documents.FrLegalDocumentsApi
import legal.documents.FrLegalDocumentsService
import legal.documents.UsLegalDocumentsApi
import legal.documents.UsLegalDocumentsService
import loyaltypoints.ApolloLoyaltyPointsService
import loyaltypoints.ClientLoyaltyPointsReasonMapper
import loyaltypoints.DefaultPointsReasonMapper
import loyaltypoints.LoyaltyPointsService
import loyaltypoints.PointsReasonMapper
import mobile.payment.ApolloPaymentDetailsService
import mobile.payment.ApolloPaymentInstructionService
import mobile.kraken.payment.ApolloPaymentMethodService
import mobile.payment.PaymentDetailsService
import mobile.kraken.payment.PaymentInstructionService
import mobile.kraken.payment.PaymentMethodService
import renvalix.service.RenvaLixEventService
import renvalix.service.RenvaLixEventServiceImpl
import java.util.Optional

object RepositoryModule {

    /**
     * One of three bindings here that also receive the AppLogger; the other two are the heatpump
     * configuration and performance services.
     */
    fun provideUsageLinkService(client: ApolloClient, logger: AppLogger) = ApolloUsageLinkService(client, logger) as UsageLinkService

    /**
     * The mapper argument has the PointsReasonMapper type that provideLoyaltyPointsReasonMapper
     * returns, and that function always builds a DefaultPointsReasonMapper.
     */
    fun provideLoyaltyPointsApi(client: ApolloClient, loyaltyPointsReasonMapper: PointsReasonMapper) =
        ApolloLoyaltyPointsService(client, loyaltyPointsReasonMapper) as LoyaltyPointsService

    /**
     * The client mapper is optional: the Optional is unwrapped with orNull() and passed on, and a
     * DefaultPointsReasonMapper is constructed whether or not one is present. The one candidate
     * built in this object is the RewardReasonMapper from provideClientLoyaltyPointsReasonMapper.
     */
    fun provideLoyaltyPointsReasonMapper(
        clientLoyaltyPointsReasonMapper: Optional<ClientLoyaltyPointsReasonMapper>,
    ) = DefaultPointsReasonMapper(clientLoyaltyPointsReasonMapper.orNull()) as PointsReasonMapper

    /**
     * Returned as the concrete BackendBaseUrlProvider rather than an interface; that is the type
     * provideBackendClientWithInterceptors takes to create its BaseUrlInterceptor.
     */
    fun provideBackendBaseUrlProvider(testEndpointSettings: TestEndpointSettings) =
        BackendBaseUrlProvider(testEndpointSettings)

    /**
     * Builds an ApolloClient from baseClient through j0() and finishes with f(). The interceptors are
     * registered in the order written: base URL, authentication, masquerading, debug operation
     * name. Moving a line changes that order. They go through two different calls, c and d, so
     * keep each interceptor on the call it uses now. BaseUrlInterceptor is created here from the
     * injected provider rather than being injected itself.
     */
    fun provideBackendClientWithInterceptors(
        baseClient: ApolloClient,
        oeBackendBaseUrlProvider: BackendBaseUrlProvider,
        authenticationInterceptor: AuthenticationInterceptor,
        masqueradingInterceptor: MasqueradingInterceptor,
        debugOperationNameInterceptor: DebugOperationNameInterceptor,
    ): ApolloClient {
        // newBuilder() starts from baseClient's configuration, and the value returned is the newly
        // built client from f(), not baseClient.
        return baseClient
            .newBuilder()
            .c(BaseUrlInterceptor(oeBackendBaseUrlProvider))
            .d(authenticationInterceptor)
            .d(masqueradingInterceptor)
            .c(debugOperationNameInterceptor)
            .f()
    }

    /**
     * Coupon bindings cross names: the offer services back the page source and the page API, while
     * the reward history services back CouponSource and CouponRepository and are the only two that
     * need the AppClock.
     */
    fun provideCouponPageSource(client: ApolloClient) = ApolloOfferService(client) as CouponPageSource

    fun provideCouponSource(client: ApolloClient, clock: AppClock) = ApolloRewardHistoryService(client, clock) as CouponSource

    fun provideCouponRepository(client: ApolloClient, clock: AppClock) = ApolloRewardHistoryPageService(client, clock) as CouponRepository

    fun provideCouponPageApi(client: ApolloClient) = ApolloOfferPageService(client) as CouponPageApi

    /**
     * The implementation comes from app.meters while the interface it backs is
     * agreement.MeterRepository.
     */
    fun provideMeterRepository(client: ApolloClient) = ApolloMeterRepository(client) as MeterRepository

    /**
     * In the agreement and meter bindings, the interface names do not follow the implementation
     * names. For example, ApolloGbBrisaTecService is the AgreementRepository and
     * ApolloItBrisaTecService is the MeterReadingRepository. Look up a pairing here rather
     * than inferring it from either name.
     */
    fun provideAccountMeterRepository(client: ApolloClient) = ApolloBrisaTecService(client) as AccountMeterRepository

    fun provideBrisaTecService2(client: ApolloClient) = ApolloBrisaTecService2(client) as BrisaTecService2

    fun provideAgreementRepository(client: ApolloClient) = ApolloGbBrisaTecService(client) as AgreementRepository

    fun provideMeterUsageRepository(client: ApolloClient) = ApolloMeterUsageService(client) as MeterUsageRepository

    /**
     * ErcotRepository is backed by the US-named service.
     */
    fun provideErcotRepository(client: ApolloClient) = ApolloUsBrisaTecService(client) as ErcotRepository

    fun provideMeterReadingRepository(client: ApolloClient) = ApolloItBrisaTecService(client) as MeterReadingRepository

    /**
     * BrisaTecService is backed by ApolloProductOfferService. The same-named ApolloBrisaTecService
     * is bound to AccountMeterRepository above, while BrisaTecService2 does match its
     * implementation's name.
     */
    fun provideBrisaTecService(client: ApolloClient) = ApolloProductOfferService(client) as BrisaTecService

    /**
     * The function name says account API, but the binding returns PropertyAgreementRepository
     * built from ApolloPropertyAgreementService.
     */
    fun provideAccountApi(client: ApolloClient) = ApolloPropertyAgreementService(client) as PropertyAgreementRepository

    /**
     * Takes a parameter named plain client, whereas the FAQ and contact-us providers below name
     * theirs storyBlokClient; the type is ApolloClient in all three.
     */
    fun provideExplainerCarouselService(client: ApolloClient) =
        StoryblokExplainerCarouselService(client) as ExplainerCarouselService

    fun provideLoyaltyApi(client: ApolloClient) = ApolloLoyaltyService(client) as LoyaltyApi

    fun provideLoyaltyOfferApi(client: ApolloClient) = ApolloLoyaltyOfferService(client) as LoyaltyOfferApi

    fun provideMembershipService(client: ApolloClient) = ApolloMembershipService(client) as MembershipService

    fun provideUsageRepository(client: ApolloClient) = ApolloUsageRepository(client) as UsageRepository

    /**
     * Of the heatpump bindings, only this configuration client and the performance service take
     * the AppLogger. The certificate, schedule, zone settings and zone parameters services take
     * only the client.
     */
    fun provideHeatingService(client: ApolloClient, logger: AppLogger) =
        HeatpumpConfigurationClient(client, logger) as HeatingService

    /**
     * The certificate service is exposed as SignedRequestApi.
     */
    fun provideSignedRequestApi(client: ApolloClient) = HeatpumpCertificateService(client) as SignedRequestApi

    fun providePerformanceRepository(client: ApolloClient, logger: AppLogger) =
        HeatpumpPerformanceService(client, logger) as PerformanceRepository

    /**
     * ZoneSettingsApi is backed by GalroLorService, not by a zone-named class.
     */
    fun provideZoneSettingsApi(client: ApolloClient) =
        GalroLorService(client) as ZoneSettingsApi

    fun provideZoneScheduleUpdater(client: ApolloClient) =
        HeatpumpScheduleService(client) as ZoneScheduleUpdater

    fun provideZoneParametersRepository(client: ApolloClient) =
        ApolloZoneParametersRepository(client) as ZoneParametersRepository

    /**
     * The GB implementation, which needs the clock, is the DalreVioService; the FR implementation
     * is the DalreVioRepository.
     */
    fun provideDalreVioService(client: ApolloClient, clock: AppClock) =
        ApolloGbDalreVioService(client, clock) as DalreVioService

    fun provideDalreVioRepository(client: ApolloClient) =
        ApolloFrDalreVioService(client) as DalreVioRepository

    fun provideProfileService(client: ApolloClient) = ApolloProfileService(client) as ProfileService

    fun provideQuabeNoDiscountService(client: ApolloClient) =
        ApolloQuabeNoDiscountService(client) as QuabeNoDiscountService

    /**
     * Only the FR legal documents service needs the clock; the US one takes just the client.
     */
    fun provideFrLegalDocumentsApi(client: ApolloClient, clock: AppClock) = FrLegalDocumentsService(client, clock) as FrLegalDocumentsApi

    fun provideUsLegalDocumentsApi(client: ApolloClient) = UsLegalDocumentsService(client) as UsLegalDocumentsApi

    /**
     * The DE, ES, NZ, US and JP meter services bind to interfaces named for the same country. FR
     * and IT do not, as the next bindings show.
     */
    fun provideDeMeterService(client: ApolloClient) = ApolloDeMeterService(client) as DeMeterService

    fun provideEsMeterService(client: ApolloClient) = ApolloEsMeterService(client) as EsMeterService

    /**
     * The FR meter service is exposed as PropertyStore from app.meter, not as a country-named
     * interface.
     */
    fun providePropertyStore(client: ApolloClient) = ApolloFrMeterService(client) as PropertyStore

    /**
     * The IT meter service backs PropertyService.
     */
    fun providePropertyService(client: ApolloClient) = ApolloItMeterService(client) as PropertyService

    /**
     * ApolloMeterService lives in app.meter but backs PropertyDataSource from app.property.usage.
     */
    fun providePropertyDataSource(client: ApolloClient) = ApolloMeterService(client) as PropertyDataSource

    fun provideNzMeterService(client: ApolloClient) = ApolloNzMeterService(client) as NzMeterService

    fun provideUsMeterService(client: ApolloClient) = ApolloUsMeterService(client) as UsMeterService

    fun provideJpMeterService(client: ApolloClient) = ApolloJpMeterService(client) as JpMeterService

    /**
     * For meter readings, the DE service is the paging service and the IT service is
     * EnergyMeterReadingService. Only GB keeps a country-named interface.
     */
    fun provideMeterReadingPagingService(client: ApolloClient) =
        ApolloDeEnergyMeterReadingService(client) as MeterReadingPagingService

    fun provideEnergyMeterReadingService(client: ApolloClient) =
        ApolloItEnergyMeterReadingService(client) as EnergyMeterReadingService

    fun provideGbMeterReadingService(client: ApolloClient) =
        ApolloGbEnergyMeterReadingService(client) as GbMeterReadingService

    /**
     * MeterReadingService is backed by the estimated annual consumption service, not by a readings
     * implementation.
     */
    fun provideMeterReadingService(client: ApolloClient) =
        ApolloEstimatedAnnualConsumptionService(client) as MeterReadingService

    /**
     * Needs no dependencies; its type is the one provideLoyaltyPointsReasonMapper accepts inside
     * an Optional.
     */
    fun provideClientLoyaltyPointsReasonMapper() = RewardReasonMapper() as ClientLoyaltyPointsReasonMapper

    /**
     * These two cross over: the payment details implementation backs PaymentInstructionService and
     * the payment instruction implementation backs PaymentDetailsService. Changing either binding
     * means checking both.
     */
    fun providePaymentInstructionService(client: ApolloClient) = ApolloPaymentDetailsService(client) as PaymentInstructionService

    fun providePaymentDetailsService(client: ApolloClient) = ApolloPaymentInstructionService(client) as PaymentDetailsService

    fun providePaymentMethodService(client: ApolloClient) =
        ApolloPaymentMethodService(client) as PaymentMethodService

    /**
     * The JP additional billing links service is what supplies FetchAccountBalancesUseCase.
     */
    fun provideFetchAccountBalancesUseCase(client: ApolloClient) =
        ApolloJpAdditionalBillingLinksService(client) as FetchAccountBalancesUseCase

    /**
     * AuthTokenSource from app.meters is backed by the prepay payment allocation number service.
     */
    fun provideAuthTokenSource(client: ApolloClient) =
        ApolloPaymentAllocationNumberService(client) as AuthTokenSource

    fun providePrepayService(client: ApolloClient) = ApolloPrepayService(client) as PrepayService

    fun providePrepayBalanceService(client: ApolloClient) =
        ApolloPrepayBalanceService(client) as PrepayBalanceService

    /**
     * Each of the direct debit implementations backs a differently named interface.
     * ApolloTalleTecSetupService is the TalleTecService, while ApolloTalleTecService is the
     * TalleTecValidationService.
     */
    fun provideTalleTecService(client: ApolloClient) = ApolloTalleTecSetupService(client) as TalleTecService

    fun provideTalleTecValidationService(client: ApolloClient) = ApolloTalleTecService(client) as TalleTecValidationService

    /**
     * The DE direct debit service is the supply repository, and the update service below is the
     * schedule service.
     */
    fun provideSupplyDirectDebitRepository(client: ApolloClient) =
        ApolloDeTalleTecService(client) as SupplyDirectDebitRepository

    fun provideDirectDebitScheduleService(client: ApolloClient) =
        ApolloTalleTecUpdateService(client) as DirectDebitScheduleService

    /**
     * CurrencyBalanceService is backed by the GBP payment adequacy service;
     * UkPaymentModule.provideUkAdequacyService takes this type.
     */
    fun provideCurrencyBalanceService(client: ApolloClient) =
        ApolloGbpPaymentAdequacyService(client) as CurrencyBalanceService

    fun provideRenvaLixEventService(client: ApolloClient) = RenvaLixEventServiceImpl(client) as RenvaLixEventService

    /**
     * Takes no client and no other dependency, unlike the service bindings around it.
     */
    fun provideLocaleSettings() = DefaultLocaleSettings() as LocaleSettings

    fun provideCareService(client: ApolloClient) = ApolloCareService(client) as CareService

    /**
     * The parameter is named storyBlokClient but is typed plain ApolloClient, the same type every
     * other binding here takes, so the type alone does not pick a distinct client.
     */
    fun provideFaqsProvider(
        storyBlokClient: ApolloClient,
        storyblokSlugBuilder: ServicePathProvider,
    ) = StoryblokFaqsService(storyBlokClient, storyblokSlugBuilder) as FaqsProvider

    /**
     * Uses the same client and slug-builder pair as the FAQ provider above.
     */
    fun provideContactUsApi(
        storyBlokClient: ApolloClient,
        storyblokSlugBuilder: ServicePathProvider,
    ) = StoryblokContactUsService(storyBlokClient, storyblokSlugBuilder) as ContactUsApi

    /**
     * Besides the client, the consumer state source needs the AccountSelectionRepository, the same
     * type that UkPaymentModule and several view model providers take.
     */
    fun provideConsumerStateSource(
        client: ApolloClient,
        krakenSelectionRepository: AccountSelectionRepository,
    ) = ConsumerStateSourceImpl(client, krakenSelectionRepository) as ConsumerStateSource

    fun provideAccountInfoService(client: ApolloClient) = ApolloAccountInfoService(client) as AccountInfoService
}
