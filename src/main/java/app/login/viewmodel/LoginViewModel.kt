/*
 * Builds the login screen's view model. LoginViewModel holds its collaborators and, when Compose
 * asks for state, passes them and the stream of LoginAction events to a viewState function that
 * yields a LoginViewState. The nested factory keeps one copy of every collaborator except the
 * optional masquerade token, which each create call supplies. So every view model gets the shared
 * services plus its own token. Control runs from the factory's create, through the constructor, to
 * viewState each time the screen is composed.
 */
package app.login.viewmodel

import app.analytics4.AnalyticsProvider
import androidx.compose.runtime.Composable
import appconfig.AppConfigFetcher
import nn.AuthenticationRepository
import featureflag.UserIdentifier
import navigation3.ScreenProvider
import app.logging2.MonitoringLogger
import app.auth2.AuthService
import app.endpoint.EndpointConfigProvider
import app.endpoint.TestEndpointSettings
import eventstream.EventStream
import featureflags.FeatureFlagManager
import app.forgottenpassword.ForgottenPasswordLinkFactory
import krakens.AvailableKrakens
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import masquerade.MasqueradeUserUseCase
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import user.UserRepository

/**
 * Several parameters have different names from the arguments they feed: environmentRepository
 * becomes endpointConfigProvider, configuration becomes screenProvider, masqueradeUser becomes
 * masqueradeUserUseCase and forgottenPasswordLink becomes forgottenPasswordLinkUseCase, so match
 * them by type when rewiring. deeplinkMasqueradeToken may be null and is passed on unchanged.
 */
class LoginViewModel(
    private val authenticationRepository: AuthenticationRepository,
    private val appConfigFetcher: AppConfigFetcher,
    private val availableKrakens: AvailableKrakens,
    private val environmentRepository: EndpointConfigProvider,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val testEndpointSettings: TestEndpointSettings,
    private val credentialsManager: AuthService,
    private val featureFlagManager: FeatureFlagManager,
    private val userRepository: UserRepository,
    private val masqueradeUser: MasqueradeUserUseCase,
    private val crashReporter: MonitoringLogger,
    private val featureFlagClientIdentifier: UserIdentifier,
    private val analyticsProvider: AnalyticsProvider,
    private val forgottenPasswordLink: ForgottenPasswordLinkFactory,
    private val configuration: ScreenProvider,
    private val logger: AppLogger,
    private val deeplinkMasqueradeToken: String?,
) : ComposeViewModel<LoginAction, LoginViewState>() {
    /**
     * This runs inside composition, so it may run again on recomposition, and
     * configuration.invoke() is evaluated on each run rather than once at construction. The last
     * token argument is positional and follows named ones. Kotlin accepts that only when every
     * argument sits at its declared position, so reordering the named arguments above can break
     * compilation.
     */
    @Composable
    override fun viewState(events: EventStream<LoginAction>): LoginViewState = viewState(
        events = events,
        appConfigFetcher = appConfigFetcher,
        endpointConfigProvider = environmentRepository,
        testEndpointSettings = testEndpointSettings,
        krakenSelectionRepository = krakenSelectionRepository,
        availableKrakens = availableKrakens,
        authenticationRepository = authenticationRepository,
        credentialsManager = credentialsManager,
        analyticsProvider = analyticsProvider,
        featureFlagManager = featureFlagManager,
        userRepository = userRepository,
        masqueradeUserUseCase = masqueradeUser,
        crashReporter = crashReporter,
        featureFlagClientIdentifier = featureFlagClientIdentifier,
        forgottenPasswordLinkUseCase = forgottenPasswordLink,
        screenProvider = configuration.invoke(),
        logger = logger,
        deeplinkMasqueradeToken,
    )

    /**
     * Adds a create that takes the per-screen token, so callers pick a token at creation time
     * while every other dependency stays fixed by the factory.
     */
    interface ViewModelFactory : ComposeViewModelFactory<LoginAction, LoginViewState> {
        fun create(deeplinkMasqueradeToken: String?): ComposeViewModel<LoginAction, LoginViewState>
    }

    /**
     * These fields mirror LoginViewModel's constructor except deeplinkMasqueradeToken, and every
     * view model this factory creates shares the same instances.
     */
    class DefaultViewModelFactory(
        private val authenticationRepository: AuthenticationRepository,
        private val environmentRepository: EndpointConfigProvider,
        private val appConfigFetcher: AppConfigFetcher,
        private val availableKrakens: AvailableKrakens,
        private val krakenSelectionRepository: KrakenSelectionRepository,
        private val testEndpointSettings: TestEndpointSettings,
        private val credentialsManager: AuthService,
        private val featureFlagManager: FeatureFlagManager,
        private val userRepository: UserRepository,
        private val masqueradeUser: MasqueradeUserUseCase,
        private val crashReporter: MonitoringLogger,
        private val featureFlagClientIdentifier: UserIdentifier,
        private val analyticsProvider: AnalyticsProvider,
        private val forgottenPasswordLink: ForgottenPasswordLinkFactory,
        private val configuration: ScreenProvider,
        private val logger: AppLogger,
    ) : ViewModelFactory {
        /**
         * Returns a new LoginViewModel on every call, and passing null yields one with no
         * deep-link token.
         */
        override fun create(deeplinkMasqueradeToken: String?): ComposeViewModel<LoginAction, LoginViewState> {
            // Only deeplinkMasqueradeToken comes from the call, and all other arguments are copied
            // from the factory's fields under the view model's parameter names.
            return LoginViewModel(
                authenticationRepository = authenticationRepository,
                appConfigFetcher = appConfigFetcher,
                availableKrakens = availableKrakens,
                environmentRepository = environmentRepository,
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
                deeplinkMasqueradeToken = deeplinkMasqueradeToken,
            )
        }
    }
}
