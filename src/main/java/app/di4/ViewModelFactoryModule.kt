/*
 * Builds the screen-level view models and view model factories from repositories, analytics and
 * logging dependencies. Despite most names ending in Factory, six functions return a ready
 * ComposeViewModel instance and four return a ComposeViewModelFactory. One more returns
 * ChangeDayOfMonthViewModel.Factory, which is the type provideSchedulesViewModel takes. Every
 * construction passes arguments by name, so parameter order here does not matter, but renaming a
 * constructor parameter requires the same rename here. The two BrisaTec providers unwrap an
 * Optional<TariffRepository> with get(), so both need that repository to be present when they are
 * called.
 */
package app.di4

import agreement.BrisaTecDetailsViewModel
import agreement.BrisaTecListViewModel
import agreement.TariffRepository
import account.AccountRepository
import app.analytics4.AnalyticsProvider
import app.ble.BleSession
import app.clock.AppClock
import app.config.Configuration
import app.contactus.data.ContactUsRepository
import contactus.viewmodel.ContactDeeplinkViewModel
import contactus.viewmodel.ContactUsViewModel
import app.endpoint.EndpointConfigProvider
import app.featureflags.FeatureFlagManager
import repository.LedgerRepository
import app.logging.AppLogger
import app.property5.PropertyMetersRepository
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.offers.GroupsRepository
import app.offers.OfferRepository
import paymentmethods.SelectPaymentMethodOptions
import app.properties.PropertyRepository
import evrelio.EvreLioViewModel
import app.remoteconfig.AppConfigFetcher
import app.selection.AccountSelectionRepository
import paymentsettings.SelectPaymentMethodViewModel
import app.selectpayment.StripeDelegateViewModel
import payment.stripe.StripePaymentsManager
import app.support.FaqsHeaderImageType
import app.support.SmartDeviceEmailPopulator
import app.support.SupportExperience
import app.tariff2.WelvaRiaActions
import app.tariff2.TariffChangeLinkProvider
import app.user.UserRepository
import billing.payments.AccountPaymentApi
import billing.payments.PaymentScheduleRepository
import faq.data.FaqsRepository
import faq.viewmodel.FaqsViewModel
import nordevio.GroupedOfferSelectionViewModel
import mobile.kraken.payment.ChangeDayOfMonthViewModel
import mobile.kraken.payment.PaymentInstructionRepository
import mobile.kraken.payment.SetUpKonbiniPaymentViewModel
import smartdevice.devicelist.SmartDeviceListViewModel as DeviceListViewModel
import java.util.Optional

object ViewModelFactoryModule {

    /**
     * Despite the Factory name, this returns a ContactUsViewModel instance, built anew on each
     * call like the other view models here.
     */
    fun provideContactUsFactory(
        accountRepository: AccountRepository,
        contactUsRepository: ContactUsRepository,
        analyticsProvider: AnalyticsProvider,
        appConfigFetcher: AppConfigFetcher,
        logger: AppLogger,
    ): ComposeViewModel<*, *> {
        return ContactUsViewModel(
            accountRepository = accountRepository,
            contactUsRepository = contactUsRepository,
            analyticsProvider = analyticsProvider,
            appConfigFetcher = appConfigFetcher,
            logger = logger,
        )
    }

    /**
     * Returns a ContactDeeplinkViewModel whose only dependency is the support experience.
     */
    fun provideSupportExperienceFactory(
        supportExperience: SupportExperience,
    ): ComposeViewModel<*, *> {
        return ContactDeeplinkViewModel(supportExperience)
    }

    /**
     * Takes no dependencies; the DefaultFactory it returns has the type provideSchedulesViewModel
     * takes for changeDayOfMonthViewModelFactory.
     */
    fun provideChangeDayOfMonthViewModelFactory(): ChangeDayOfMonthViewModel.Factory {
        return ChangeDayOfMonthViewModel.DefaultFactory()
    }

    /**
     * Returns SelectPaymentMethodViewModel.FactoryImpl, a ComposeViewModelFactory constructed from
     * these four dependencies, not a view model itself.
     */
    fun provideSelectPaymentMethodFactory(
        krakenSelectionRepository: AccountSelectionRepository,
        accountRepository: AccountRepository,
        getSelectPaymentMethodOptions: SelectPaymentMethodOptions,
        analyticsProvider: AnalyticsProvider,
    ): ComposeViewModelFactory<*, *> {
        return SelectPaymentMethodViewModel.FactoryImpl(
            krakenSelectionRepository = krakenSelectionRepository,
            accountRepository = accountRepository,
            getSelectPaymentMethodOptions = getSelectPaymentMethodOptions,
            analyticsProvider = analyticsProvider,
        )
    }

    /**
     * Two parameters are named differently from their types: paymentDetailsRepository is a
     * PaymentInstructionRepository and environmentRepository is an EndpointConfigProvider. Both
     * are forwarded by those names to StripeDelegateViewModel.
     */
    fun provideStripePaymentsFactory(
        krakenSelectionRepository: AccountSelectionRepository,
        stripePaymentsManager: StripePaymentsManager,
        accountRepository: AccountRepository,
        ledgerRepository: LedgerRepository,
        paymentDetailsRepository: PaymentInstructionRepository,
        environmentRepository: EndpointConfigProvider,
        logger: AppLogger
    ): ComposeViewModel<*, *> {
        return StripeDelegateViewModel(
            krakenSelectionRepository = krakenSelectionRepository,
            stripePaymentsManager = stripePaymentsManager,
            accountRepository = accountRepository,
            ledgerRepository = ledgerRepository,
            paymentDetailsRepository = paymentDetailsRepository,
            environmentRepository = environmentRepository,
            logger = logger
        )
    }

    /**
     * Returns GroupedOfferSelectionViewModel.Factory; the GroupsRepository is supplied under the
     * name rewardHistoryRepository.
     */
    fun provideRewardsFactory(
        krakenSelectionRepository: AccountSelectionRepository,
        accountRepository: AccountRepository,
        offerRepository: OfferRepository,
        rewardHistoryRepository: GroupsRepository,
        logger: AppLogger,
        analyticsProvider: AnalyticsProvider,
    ): ComposeViewModelFactory<*, *> {
        return GroupedOfferSelectionViewModel.Factory(
            krakenSelectionRepository = krakenSelectionRepository,
            accountRepository = accountRepository,
            offerRepository = offerRepository,
            rewardHistoryRepository = rewardHistoryRepository,
            logger = logger,
            analyticsProvider = analyticsProvider,
        )
    }

    /**
     * Returns BrisaTecDetailsViewModel.Factory. brisaTecRepository.get() runs when this provider
     * is called, not later, so an empty Optional<TariffRepository> throws NoSuchElementException
     * here.
     */
    fun provideBrisaTecFactory(
        clock: AppClock,
        accountRepository: AccountRepository,
        propertyRepository: PropertyRepository,
        brisaTecRepository: Optional<TariffRepository>,
        analyticsProvider: AnalyticsProvider,
        krakenSelectionRepository: AccountSelectionRepository,
        changeTariffUseCase: TariffChangeLinkProvider,
        brisaTecDisclaimerUseCase: WelvaRiaActions,
        logger: AppLogger
    ): ComposeViewModelFactory<*, *> {
        return BrisaTecDetailsViewModel.Factory(
            clock = clock,
            accountRepository = accountRepository,
            propertyRepository = propertyRepository,
            brisaTecRepository = brisaTecRepository.get(),
            analyticsProvider = analyticsProvider,
            krakenSelectionRepository = krakenSelectionRepository,
            changeTariffUseCase = changeTariffUseCase,
            brisaTecDisclaimerUseCase = brisaTecDisclaimerUseCase,
            logger = logger,
        )
    }

    /**
     * This has the same Optional.get() requirement as provideBrisaTecFactory. The list
     * view model is built here directly instead of through a factory.
     */
    fun provideMeterFactory(
        accountRepository: AccountRepository,
        logger: AppLogger,
        krakenSelectionRepository: AccountSelectionRepository,
        meterRepository: PropertyMetersRepository,
        configuration: Configuration,
        brisaTecRepository: Optional<TariffRepository>,
        evreLioPropertyViewModelFactory: EvreLioViewModel.Factory,
    ): ComposeViewModel<*, *> {
        // meterRepository is a PropertyMetersRepository, a different type from the
        // agreement.MeterRepository bound in RepositoryModule. The EvreLioViewModel.Factory is
        // handed to the list view model as is.
        return BrisaTecListViewModel(
            accountRepository = accountRepository,
            logger = logger,
            krakenSelectionRepository = krakenSelectionRepository,
            meterRepository = meterRepository,
            configuration = configuration,
            brisaTecRepository = brisaTecRepository.get(),
            evreLioPropertyViewModelFactory = evreLioPropertyViewModelFactory
        )
    }

    /**
     * Named for schedules but builds a SetUpKonbiniPaymentViewModel. Its
     * ChangeDayOfMonthViewModel.Factory matches what provideChangeDayOfMonthViewModelFactory
     * returns, and the AccountPaymentApi is passed as paymentMethodRepository.
     */
    fun provideSchedulesViewModel(
        accountRepository: AccountRepository,
        krakenSelectionRepository: AccountSelectionRepository,
        changeDayOfMonthViewModelFactory: ChangeDayOfMonthViewModel.Factory,
        paymentMethodRepository: AccountPaymentApi,
        paymentSchedulesRepository: PaymentScheduleRepository,
        logger: AppLogger,
    ): ComposeViewModel<*, *> {
        return SetUpKonbiniPaymentViewModel(
            accountRepository = accountRepository,
            krakenSelectionRepository = krakenSelectionRepository,
            changeDayOfMonthViewModelFactory = changeDayOfMonthViewModelFactory,
            paymentMethodRepository = paymentMethodRepository,
            paymentSchedulesRepository = paymentSchedulesRepository,
            logger = logger,
        )
    }

    /**
     * DeviceListViewModel is the import alias for smartdevice.devicelist.SmartDeviceListViewModel.
     * The BleSession is the type CoreModule's provideBleSession builds as a BleWifiDeviceManager,
     * and the factory receives it as smartHomeDeviceManager.
     */
    fun provideSmartHomeFactory(
        smartHomeDeviceManager: BleSession,
        populateSmartDeviceEmail: SmartDeviceEmailPopulator,
        analyticsProvider: AnalyticsProvider
    ): ComposeViewModelFactory<*, *> {
        return DeviceListViewModel.ViewModelFactoryImpl(
            smartHomeDeviceManager = smartHomeDeviceManager,
            populateSmartDeviceEmail = populateSmartDeviceEmail,
            analyticsProvider = analyticsProvider,
        )
    }

    /**
     * Returns a FaqsViewModel instance directly, and it is the only provider in this object that
     * depends on FeatureFlagManager and FaqsHeaderImageType.
     */
    fun provideFaqsFactory(
        userRepository: UserRepository,
        faqsRepository: FaqsRepository,
        featureFlagManager: FeatureFlagManager,
        faqsHeaderImageType: FaqsHeaderImageType,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
    ): ComposeViewModel<*, *> {
        return FaqsViewModel(
            userRepository = userRepository,
            faqsRepository = faqsRepository,
            featureFlagManager = featureFlagManager,
            faqsHeaderImageType = faqsHeaderImageType,
            analyticsProvider = analyticsProvider,
            logger = logger,
        )
    }
}
