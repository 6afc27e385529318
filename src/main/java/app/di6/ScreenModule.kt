/*
 * Registers activity-scoped screen view models and factories in two class-keyed multibinding maps,
 * then wraps each map in a store. Providers marked @IntoMap that return ComposeViewModel feed
 * ComposeViewModelStore, and those that return ComposeViewModelFactory feed
 * ComposeViewModelFactoryStore. The content-screen factories form a chain from the filter factory
 * through the component-list factory and the combined screen factory into
 * CyvoNexViewModel.DefaultFactory, while the EvreLio and Router factories are bound directly by
 * type. Nothing here is scoped, so each store injection rebuilds its map and every object in it.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.di6

import account.AccountRepository
import app.analytics4.AnalyticsProvider
import app.appreview.viewmodel.AppReviewViewModelCreator
import app.settings3.Feed
import app.settings3.SettingsStore
import nn.AuthenticationRepository
import app.cyvonex.CyvoNexViewModel
import biometriclock.BiometricLockSettings
import biometriclock.LockStateProvider
import biometrics.BiometricsPromptViewModel
import biometrics.SecurityViewModel
import clock.Clock
import garrevia.componentlist.ComponentListScreenFilterViewModel
import garrevia.componentlist.ComponentListScreenViewModel
import config.AppConfigFetcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import featureflags.FeatureFlagManager
import featureflags.FeatureFlagManager2
import analytics.gateway.AnalyticsGateway
import home.viewmodel.HomeViewModel
import app.accountpicker.AccountCurrencyBalanceUseCase
import app.accountpicker.AccountPickerButtonUseCase
import app.accountpicker.TabBarItemsProvider
import app.accountpicker.TabBarItemsUseCase
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import login.LoginSettings
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.mvi.ComposeViewModelFactoryStore
import app.mvi.ComposeViewModelStore
import solbenia.ShowSolbeNiaDialogUseCase
import notificationoverlay.NotificationsOverlayRepository
import notification.optin.SolbeNiaOverlayViewModel
import optional.OptionalMapper
import profile.ManageableDevicesSource
import profile.ProfileOptionsUseCase
import app.feedback.links.LinkProvider
import profile2.ProfileViewModel
import app.property4.PropertyRepository
import evrelio.EvreLioViewModel
import app.notifications.provider.DeviceTokenProvider
import app.notifications.provider.PushNotificationRegistrationRepository
import mobile.kraken.router.RouterViewModel
import mobile.kraken.router.StartDestinationUseCase
import app.backend.screens.CyvoNexViewModel as CyvoNexScreenViewModel
import app.backend.screens.BeldaTraScreenViewModel
import app.backend.screens.WebViewScreenViewModel
import app.session.SessionManager
import support.SupportExperience
import user.UserRepository
import java.util.Optional

@Module
@InstallIn(ActivityComponent::class)
internal object ScreenModule {
    @Provides
    @IntoMap
    @ClassKey(BiometricsPromptViewModel::class)
    fun provideAnalyticsConsentViewModel(
        analyticsProvider: AnalyticsProvider,
        authenticationRepository: AuthenticationRepository,
    ): ComposeViewModel<*, *> {
        return BiometricsPromptViewModel(
            analyticsProvider = analyticsProvider,
            authenticationRepository = authenticationRepository,
        )
    }

    @Provides
    @IntoMap
    @ClassKey(SolbeNiaOverlayViewModel::class)
    fun provideNotificationsOverlayViewModel(
        clock: Clock,
        notificationsOverlayRepository: NotificationsOverlayRepository,
    ): ComposeViewModel<*, *> {
        return SolbeNiaOverlayViewModel(
            clock = clock,
            notificationsOverlayRepository = notificationsOverlayRepository,
        )
    }

    @Provides
    @IntoMap
    @ClassKey(SecurityViewModel::class)
    fun provideBiometricsViewModel(
        featureFlagManager: FeatureFlagManager,
        biometricsAvailabilityProvider: LockStateProvider,
        securitySettingsRepository: BiometricLockSettings,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
    ): ComposeViewModel<*, *> {
        return SecurityViewModel(
            featureFlagManager = featureFlagManager,
            biometricsAvailabilityProvider = biometricsAvailabilityProvider,
            securitySettingsRepository = securitySettingsRepository,
            analyticsProvider = analyticsProvider,
            logger = logger,
        )
    }

    /**
     * Arguments are passed by name, so their order differs from the parameter list without effect;
     * the LinkProvider arrives in the constructor as profileLinksRepository.
     */
    @Provides
    @IntoMap
    @ClassKey(ProfileViewModel::class)
    fun provideProfileViewModel(
        accountRepository: AccountRepository,
        appConfigFetcher: AppConfigFetcher,
        profileLinksRepository: LinkProvider,
        authenticationRepository: AuthenticationRepository,
        supportExperience: SupportExperience,
        krakenSelectionRepository: KrakenSelectionRepository,
        userRepository: UserRepository,
        analyticsProvider: AnalyticsProvider,
        getProfileOptionsUseCase: ProfileOptionsUseCase,
        refreshProfileUseCase: ManageableDevicesSource,
        logger: AppLogger,
    ): ComposeViewModel<*, *> {
        return ProfileViewModel(
            accountRepository = accountRepository,
            appConfigFetcher = appConfigFetcher,
            authenticationRepository = authenticationRepository,
            supportExperience = supportExperience,
            krakenSelectionRepository = krakenSelectionRepository,
            profileLinksRepository = profileLinksRepository,
            userRepository = userRepository,
            analyticsProvider = analyticsProvider,
            logger = logger,
            getProfileOptionsUseCase = getProfileOptionsUseCase,
            refreshProfileUseCase = refreshProfileUseCase,
        )
    }

    /**
     * Keyed by AppReviewViewModelCreator, the class that is constructed, like the other view-model
     * entries above.
     */
    @Provides
    @IntoMap
    @ClassKey(AppReviewViewModelCreator::class)
    fun provideAppReviewTrigger(
        appReviewTriggerRepository: Feed,
        appReviewSettingsRepository: SettingsStore,
        featureFlagManager: FeatureFlagManager,
        analyticsProvider: AnalyticsProvider,
        clock: Clock,
    ): ComposeViewModel<*, *> {
        return AppReviewViewModelCreator(
            appReviewTriggerRepository = appReviewTriggerRepository,
            appReviewSettingsRepository = appReviewSettingsRepository,
            featureFlagManager = featureFlagManager,
            analyticsProvider = analyticsProvider,
            clock = clock,
        )
    }

    /**
     * Takes its filter factory from provideComponentListFilterViewModelFactory; both are unscoped,
     * so each resolution of this factory also builds a new filter factory.
     */
    @Provides
    fun provideComponentListViewModelFactory(
        featureFlagManager: FeatureFlagManager,
        componentListScreenFilterViewModelFactory: ComponentListScreenFilterViewModel.ViewModelFactory,
    ): ComponentListScreenViewModel.ComponentListScreenViewModelFactory {
        return ComponentListScreenViewModel.DefaultComponentListScreenViewModelFactory(
            featureFlagManager = featureFlagManager,
            componentListScreenFilterViewModelFactory = componentListScreenFilterViewModelFactory,
        )
    }

    /**
     * Depends only on AnalyticsProvider and is consumed by the component-list factory above.
     */
    @Provides
    fun provideComponentListFilterViewModelFactory(
        analyticsProvider: AnalyticsProvider,
    ): ComponentListScreenFilterViewModel.ViewModelFactory {
        return ComponentListScreenFilterViewModel.DefaultViewModelFactory(
            analyticsProvider = analyticsProvider,
        )
    }

    /**
     * Uses the FeatureFlagManager2 binding, while the component-list factory uses the separate
     * FeatureFlagManager binding.
     */
    @Provides
    fun provideWebViewScreenViewModelFactory(
        appConfigFetcher: AppConfigFetcher,
        featureFlagManager: FeatureFlagManager2,
    ): WebViewScreenViewModel.ViewModelFactory {
        return WebViewScreenViewModel.WebViewScreenViewModelFactory(
            appConfigFetcher = appConfigFetcher,
            featureFlagManager = featureFlagManager,
        )
    }

    /**
     * Has no dependencies, so each injection simply builds a new BeldaTraScreenViewModelFactory.
     */
    @Provides
    fun provideBeldaTraViewModelFactory(): BeldaTraScreenViewModel.ViewModelFactory {
        return BeldaTraScreenViewModel.BeldaTraScreenViewModelFactory()
    }

    /**
     * Combines the three screen factories above. CyvoNexViewModel's factory receives the
     * result as viewModelFactory.
     */
    @Provides
    fun provideCyvoNexViewModels(
        componentListScreenViewModelFactory: ComponentListScreenViewModel.ComponentListScreenViewModelFactory,
        webViewScreenViewModel: WebViewScreenViewModel.ViewModelFactory,
        beldaTraScreenViewModel: BeldaTraScreenViewModel.ViewModelFactory,
    ): CyvoNexScreenViewModel.ViewModelFactory {
        return CyvoNexScreenViewModel.ViewModelFactoryImpl(
            componentListScreenViewModelFactory = componentListScreenViewModelFactory,
            webViewScreenViewModelFactory = webViewScreenViewModel,
            beldaTraScreenViewModelFactory = beldaTraScreenViewModel,
        )
    }

    /**
     * Keyed by CyvoNexViewModel.Factory rather than by the view model class, so the factory store
     * must be asked for the Factory class. This CyvoNexViewModel is the app.cyvonex class; the
     * app.backend.screens class of the same name is imported as CyvoNexScreenViewModel.
     */
    @Provides
    @IntoMap
    @ClassKey(CyvoNexViewModel.Factory::class)
    fun provideCyvoNexViewModel(
        cyvoNexRepository: AnalyticsGateway,
        authenticationRepository: AuthenticationRepository,
        analyticsProvider: AnalyticsProvider,
        logger: AppLogger,
        cyvoNexScreenViewModelFactory: CyvoNexScreenViewModel.ViewModelFactory,
    ): ComposeViewModelFactory<*, *> {
        return CyvoNexViewModel.DefaultFactory(
            cyvoNexRepository = cyvoNexRepository,
            authenticationRepository = authenticationRepository,
            analyticsProvider = analyticsProvider,
            logger = logger,
            cyvoNexScreenViewModelFactory = cyvoNexScreenViewModelFactory,
        )
    }

    /**
     * Keyed by HomeViewModel itself even though the value is a factory. The
     * Optional<SessionManager> is passed through OptionalMapper.orNull before reaching the
     * factory, and showSolbeNiaDialogUseCase is passed under the parameter name
     * showSolbeNiaUseCase.
     */
    @Provides
    @IntoMap
    @ClassKey(HomeViewModel::class)
    fun provideHomeViewModel(
        userRepository: UserRepository,
        accountRepository: AccountRepository,
        krakenSelectionRepository: KrakenSelectionRepository,
        refreshHomeData: AccountCurrencyBalanceUseCase,
        tabBarItems: TabBarItemsUseCase,
        showSolbeNiaDialogUseCase: ShowSolbeNiaDialogUseCase,
        toolbarItemActionHandlers: TabBarItemsProvider,
        accountPickerButtonState: AccountPickerButtonUseCase,
        featureFlagManager: FeatureFlagManager2,
        analyticsProvider: AnalyticsProvider,
        notificationsClient: Optional<SessionManager>,
        logger: AppLogger,
        appConfig: AppConfigFetcher,
        loginSettings: LoginSettings,
    ): ComposeViewModelFactory<*, *> {
        return HomeViewModel.HomeViewModelFactoryImpl(
            userRepository = userRepository,
            accountRepository = accountRepository,
            krakenSelectionRepository = krakenSelectionRepository,
            refreshHomeData = refreshHomeData,
            tabBarItems = tabBarItems,
            showSolbeNiaUseCase = showSolbeNiaDialogUseCase,
            toolbarItemActionHandlers = toolbarItemActionHandlers,
            accountPickerButtonState = accountPickerButtonState,
            featureFlagManager = featureFlagManager,
            analyticsProvider = analyticsProvider,
            notificationsClient = OptionalMapper.orNull(notificationsClient),
            logger = logger,
            appConfig = appConfig,
            loginSettings = loginSettings,
        )
    }

    @Provides
    fun provideAnalyticsConsentViewModelProvider(
        viewModels: Map<Class<*>, @JvmSuppressWildcards ComposeViewModel<*, *>>,
    ): ComposeViewModelStore {
        return ComposeViewModelStore(viewModels)
    }

    @Provides
    fun provideViewModelFactoryProvider(
        viewModelFactories: @JvmSuppressWildcards Map<Class<*>, ComposeViewModelFactory<*, *>>,
    ): ComposeViewModelFactoryStore {
        return ComposeViewModelFactoryStore(viewModelFactories)
    }

    /**
     * Injected directly as EvreLioViewModel.Factory, not through either map.
     */
    @Provides
    fun providePropertyListViewModelFactory(
        propertyRepository: PropertyRepository,
        logger: AppLogger,
    ): EvreLioViewModel.Factory {
        return EvreLioViewModel.DefaultFactory(
            propertyRepository = propertyRepository,
            logger = logger,
        )
    }

    /**
     * Like the EvreLio factory, RouterViewModel.Factory is not in either map and is injected by
     * its own type.
     */
    @Provides
    fun provideStartDestinationViewModelFactory(
        pushNotificationTokenProvider: DeviceTokenProvider,
        pushNotificationRegistrationRepository: PushNotificationRegistrationRepository,
        featureFlagManager: FeatureFlagManager2,
        loginSettings: LoginSettings,
        authenticationRepository: AuthenticationRepository,
        startDestinationUseCase: StartDestinationUseCase,
    ): RouterViewModel.Factory {
        return RouterViewModel.FactoryImpl(
            pushNotificationTokenProvider = pushNotificationTokenProvider,
            pushNotificationRegistrationRepository = pushNotificationRegistrationRepository,
            featureFlagManager = featureFlagManager,
            loginSettings = loginSettings,
            authenticationRepository = authenticationRepository,
            startDestinationUseCase = startDestinationUseCase,
        )
    }
}
