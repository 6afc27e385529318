/*
 * Registers login-related objects in a Dagger module that Hilt installs in the singleton
 * component. One provider adds a masquerade deeplink handler to a multibound set of
 * DeeplinkHandler, and the other adds a login view-model factory to a multibound map keyed by
 * class. Dagger resolves every parameter of both providers from the graph by type.
 */
package app.di7

import dagger.multibindings.IntoSet
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import app.analytics4.AnalyticsProvider
import app.auth2.AuthService
import app.backend.selection.BackendSelectionRepository
import app.endpoint.EndpointConfigProvider
import app.endpoint.TestEndpointSettings
import app.forgottenpassword.ForgottenPasswordLinkFactory
import app.login.deeplink.MasqueradeDeeplinkHandler
import app.login.viewmodel.LoginViewModel
import app.logging.AppLogger
import app.logging2.MonitoringLogger
import app.mvi.ComposeViewModelFactory
import deeplink.DeeplinkHandler
import appconfig.AppConfigFetcher
import flags.FeatureFlagManager2
import featureflag.UserIdentifier
import backends.AvailableBackends
import user.UserRepository
import masquerade.MasqueradeUserUseCase
import navigation3.ScreenProvider
import nn.AuthenticationRepository

@Module
@InstallIn(SingletonComponent::class)
object AuthFactory {
    @Provides
    @IntoSet
    fun createAuthenticator(authenticationRepository: AuthenticationRepository): DeeplinkHandler {
        // The provider has no scope annotation, so Dagger builds a fresh handler each time the set
        // is requested.
        return MasqueradeDeeplinkHandler(authenticationRepository)
    }

    /**
     * Adds one map entry keyed by the LoginViewModel.ViewModelFactory class. The value type is
     * ComposeViewModelFactory<*, *>, which lets factories for different view models share one map.
     * Two entries with the same key in one map fail the Dagger build.
     */
    @Provides
    @IntoMap
    @ClassKey(app.login.viewmodel.LoginViewModel.ViewModelFactory::class)
    fun createStore(
        authenticationRepository: AuthenticationRepository,
        appConfigFetcher: AppConfigFetcher,
        availableKrakens: AvailableBackends,
        environmentRepository: EndpointConfigProvider,
        krakenSelectionRepository: BackendSelectionRepository,
        testEndpointSettings: TestEndpointSettings,
        credentialsManager: AuthService,
        featureFlagManager: FeatureFlagManager2,
        userRepository: UserRepository,
        masqueradeUser: MasqueradeUserUseCase,
        crashReporter: MonitoringLogger,
        featureFlagClientIdentifier: UserIdentifier,
        analyticsProvider: AnalyticsProvider,
        forgottenPasswordLink: ForgottenPasswordLinkFactory,
        configuration: ScreenProvider,
        logger: AppLogger,
    ): ComposeViewModelFactory<*, *> {
        // Dagger matches parameters by type, not by name, so names such as availableKrakens can
        // differ from their types. Passing named arguments keeps each dependency in the right
        // constructor slot if that constructor's parameter order changes.
        return LoginViewModel.DefaultViewModelFactory(
            authenticationRepository = authenticationRepository,
            environmentRepository = environmentRepository,
            appConfigFetcher = appConfigFetcher,
            availableKrakens = availableKrakens,
            krakenSelectionRepository = krakenSelectionRepository,
            testEndpointSettings = testEndpointSettings,
            credentialsManager = credentialsManager,
            featureFlagManager = featureFlagManager,
            userRepository = userRepository,
            masqueradeUser = masqueradeUser,
            crashReporter = crashReporter,
            featureFlagClientIdentifier = featureFlagClientIdentifier,
            analyticsProvider = analyticsProvider,
            forgottenPasswordLink = forgottenPasswordLink,
            configuration = configuration,
            logger = logger,
        )
    }
}
