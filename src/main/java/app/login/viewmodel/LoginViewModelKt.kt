/*
 * Assembles the login screen's state during composition. The remembered mutable states are shared
 * between the collectors, which write to them, and the return statement, which reads them back on
 * every recomposition. Effects keyed on the event stream, the auth repository and the masquerade
 * token start that work. Identification drives both navigation and the button, so a successful
 * login overrides every other navigation target.
 */
package app.login.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.auth2.AuthService
import app.auth2.CredentialException
import app.auth2.EmailPasswordCredentials
import app.endpoint.EndpointConfigProvider
import app.endpoint.TestEndpointSettings
import app.forgottenpassword.ForgottenPasswordLinkFactory
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.logging2.MonitoringLogger
import appconfig.AppConfigFetcher
import config.AppConfiguration
import eventstream.EventStream
import featureflag.UserIdentifier
import featureflags.FeatureFlagManager
import flagstate.collectAsState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kraken.dashboard.config.DashboardLink
import kraken.dashboard.config.buildPublicLink
import krakens.AvailableKrakens
import masquerade.MasqueradeUserUseCase
import nn.AuthenticationRepository
import user.UserRepository
import authmodel.AuthState.UnauthenticationReason.Reason as UnauthenticationReason

/**
 * The login screen's state: each kind of action is handled by its own collector, which writes to
 * the state it owns; the pieces are put together into one [LoginViewState] on every composition.
 * A masquerade token from a deep link is used for a login as soon as the screen opens.
 */
@Composable
internal fun viewState(
    events: EventStream<LoginAction>,
    appConfigFetcher: AppConfigFetcher,
    endpointConfigProvider: EndpointConfigProvider,
    testEndpointSettings: TestEndpointSettings,
    krakenSelectionRepository: KrakenSelectionRepository,
    availableKrakens: AvailableKrakens,
    authenticationRepository: AuthenticationRepository,
    credentialsManager: AuthService,
    analyticsProvider: AnalyticsProvider,
    featureFlagManager: FeatureFlagManager,
    userRepository: UserRepository,
    masqueradeUserUseCase: MasqueradeUserUseCase,
    crashReporter: MonitoringLogger,
    featureFlagClientIdentifier: UserIdentifier,
    forgottenPasswordLinkUseCase: ForgottenPasswordLinkFactory,
    screenProvider: AppConfiguration,
    logger: AppLogger,
    deeplinkMasqueradeToken: String?,
): LoginViewState {
    // Each state is created once per composition and shared by reference with the collectors
    // below. Null means nothing has happened yet, so navigation falls back to Root, login to
    // LoggedOut and the button to Disabled.
    val navigationState = remember { mutableStateOf<LoginViewState.NavigationTarget?>(null) }
    val identificationState = remember { mutableStateOf<UserIdentificationState?>(null) }
    val loginEnabled = remember { mutableStateOf<Boolean?>(null) }
    // Only the token passed on first composition is used, because remember ignores later values of
    // the parameter. After that, only ErrorMessageCollector receives this state.
    val masqueradeToken = remember { mutableStateOf(deeplinkMasqueradeToken) }
    val unauthenticatedReason = remember { mutableStateOf<UnauthenticationReason?>(null) }
    val storedCredentials = remember { mutableStateOf<EmailPasswordCredentials?>(null) }
    val urls = screenProvider.url

    // Runs again only if a different credentials manager instance is passed in. Only
    // CredentialException is caught here; any other exception propagates out of the effect.
    LaunchedEffect(credentialsManager) {
        // Nothing saved (or no credential manager) leaves the fields empty.
        storedCredentials.value = try {
            credentialsManager.fetchCredentials()
        } catch (e: CredentialException) {
            null
        }
    }

    // Every collector is launched in this effect's scope. A new events instance therefore cancels
    // all of them and starts fresh ones, which write into the same remembered states.
    LaunchedEffect(events) {
        launch {
            LoginRequestFlow(events).collect(
                LoginRequestCollector(
                    identificationState,
                    authenticationRepository,
                    endpointConfigProvider,
                    credentialsManager,
                    userRepository,
                    krakenSelectionRepository,
                    testEndpointSettings,
                    availableKrakens,
                    analyticsProvider,
                    logger,
                )
            )
        }
        launch { ErrorMessageFlow(events).collect(ErrorMessageCollector(masqueradeToken)) }
        // This collector sees the raw stream rather than a filtered flow, so every action reaches
        // it.
        launch { events.collect(ButtonEnabledCollector(loginEnabled)) }
        launch { KrakenListFlow(events).collect(KrakenListCollector(krakenSelectionRepository)) }
        launch { TestEndpointFlow(events).collect(TestEndpointCollector(testEndpointSettings)) }
        launch {
            events.collect(
                ProcessStateCollector(
                    navigationState,
                    urls.forgottenPassword,
                    forgottenPasswordLinkUseCase,
                    krakenSelectionRepository,
                    screenProvider.loginUi.appStoreLinks,
                    urls.aboutUs,
                )
            )
        }
        launch {
            val clear = ReasonClearCollector(unauthenticatedReason)
            // Each ReasonFlow emission, whatever its value, is turned into a dismiss action, so
            // the collector clears the shown reason.
            ReasonFlow(events).collect { clear.emit(LoginAction.DismissUnauthenticatedReasonPressed) }
        }
    }

    LaunchedEffect(authenticationRepository) {
        // Authentication states that are not an unauthentication reason map to null.
        UnauthenticatedReasonFlow(
            authenticationRepository.authenticationState.map { it as? UnauthenticationReason }
        ).collect(UnauthenticatedReasonCollector(unauthenticatedReason))
    }

    val token = masqueradeToken.value
    // Keyed on the token value, so a token changed by a collector starts a new attempt and cancels
    // any attempt still running.
    LaunchedEffect(token) {
        if (!token.isNullOrEmpty()) {
            // InProgress is set before the suspending call so the button shows Loading while the
            // masquerade login runs.
            identificationState.value = UserIdentificationState.InProgress
            identificationState.value = try {
                masqueradeUserUseCase(token)
                UserIdentificationState.Success
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled attempt, from a new token or from leaving
                // composition, is neither recorded nor shown as failed.
                throw e
            } catch (e: Exception) {
                crashReporter.recordError(e, "Masquerade login failed")
                // Any other failure is recorded and presented to the user as invalid credentials.
                UserIdentificationState.Failed(AuthState.LoginFailed.LoginFailureReason.InvalidCredentials)
            }
        }
    }

    // The flow is remembered so recompositions keep the same subscription. Until the flow emits,
    // the synchronously read selection is shown.
    val selectedKraken = remember(krakenSelectionRepository) {
        krakenSelectionRepository.observeSelectedKraken()
    }.collectAsState(krakenSelectionRepository.getSelectedKraken())
    val useTestEndpoint = testEndpointSettings.useTestFlow.collectAsState(testEndpointSettings.useTest)
    val showMasqueradeTokenField = featureFlagManager.collectAsState(MasqueradeTokenFlag)

    val identification = identificationState.value
    // Any identification state other than null, Failed or Success, such as InProgress, falls into
    // the else branch as InProgress.
    val loginState = when (identification) {
        null -> AuthState.LoggedOut
        is UserIdentificationState.Failed -> AuthState.LoginFailed(identification.errorMessage)
        UserIdentificationState.Success -> AuthState.LoggedIn
        else -> AuthState.InProgress
    }
    return LoginViewState(
        navigationState = if (loginState == AuthState.LoggedIn) {
            LoginViewState.NavigationTarget.Home
        } else {
            navigationState.value ?: LoginViewState.NavigationTarget.Root
        },
        storedCredentials = storedCredentials.value,
        loginState = loginState,
        showMasqueradeTokenField = showMasqueradeTokenField.value,
        loginLinks = loginLinks(urls.registration, urls.forgottenEmail, screenProvider),
        krakenSelectorState = LoginViewState.KrakenSelectorState(
            krakens = availableKrakens(),
            selectedKraken = selectedKraken.value,
        ),
        testKrakenEndpointState = LoginViewState.TestKrakenEndpointState(
            visible = appConfigFetcher.isTestEnvironment(),
            value = useTestEndpoint.value,
        ),
        unauthenticatedRejection = unauthenticatedReason.value,
        loginButtonState = when {
            // Loading takes precedence, so the button cannot be pressed again during a login. A
            // loginEnabled value of null, which means not yet published, counts as disabled.
            loginState == AuthState.InProgress -> LoginViewState.LoginButtonState.Loading
            loginEnabled.value == true -> LoginViewState.LoginButtonState.Enabled
            else -> LoginViewState.LoginButtonState.Disabled
        },
    )
}

/** The links under the form: the configured ones, forgotten password, and the other app if set. */
private fun loginLinks(
    registration: DashboardLink?,
    forgottenEmail: DashboardLink?,
    screenProvider: AppConfiguration,
): List<LoginViewState.LoginLinkItem> = buildList {
    registration?.let {
        add(LoginViewState.LoginLinkItem.Registration(LoginViewState.LoginLink.Registration(it.buildPublicLink())))
    }
    forgottenEmail?.let {
        add(LoginViewState.LoginLinkItem.ForgottenEmail(LoginViewState.LoginLink.ForgottenEmail(it.buildPublicLink())))
    }
    // The forgotten-password item is always added. For example, with no registration or
    // forgotten-email link and no app store links, the list is just [ForgottenPassword].
    add(LoginViewState.LoginLinkItem.ForgottenPassword)
    if (screenProvider.loginUi.appStoreLinks != null) add(LoginViewState.LoginLinkItem.ExternalApp)
}
