package authjobs

import android.content.Context
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CreatePasswordResponse
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PrepareGetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.config2.buildConfiguration
import app.dalvetia.Country
import app.dalvetia.LordeRioInfo
import app.endpoint.ConfiguredEndpointProvider
import app.endpoint.InstrumentationTestOverrides
import app.endpoint.PersistedTestEndpointSettings
import app.environment.Environment
import app.environment.Environments
import app.forgottenpassword.DefaultForgottenPasswordLinkFactory
import app.kraken.authentication.ApolloKrakenAuthenticationService
import app.logging2.MonitoringLogger
import app.login.viewmodel.LoginViewModel
import app.money2.Currency2
import app.notifications.provider.DeviceTokenRepository
import app.notifications.provider.PushNotificationRegistrationRepository
import app.session.SessionManager
import appconfig.AndroidAppConfigFetcher
import com.apollographql.apollo.ApolloClient
import com.russhwolf.settings.SharedPreferencesSettings
import credentials.jetpack.JetpackCredentialsManager
import featureflag.UserIdentifier
import graphqlbackend.AppGraphQlClients
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import kotlinx.datetime.TimeZone
import krakens.AvailableKrakensImpl
import login.LoginSettingsImpl
import masquerade.MasqueradeUserUseCaseImpl
import masquerade.TokenInspectorImpl
import navigation3.ScreenProvider
import nn.AuthStateHolder
import nn.KrakenAuthenticationRepository
import remote.RemoteServiceImpl
import session.SessionStateImpl
import testsupport.featureFlags
import user.UserRepositoryImpl
import kotlin.time.Clock

/** A market whose live and test environments are at [prod] and [test] (base URLs). */
class TestMarket(
    override val name: String,
    override val description: String,
    prod: String,
    test: String,
    override val country: Country = Country.GreatBritain,
) : LordeRioInfo() {
    /**
     * Every test market reports pounds sterling, even when its country is not Great Britain.
     */
    override val pricing = Currency2.PoundSterling
    /**
     * Ids and names come from the market name: a market named "gb" gives "gb-test"/"gb test" and
     * "gb-live"/"gb live". The secret and key fields are left empty.
     */
    override val membership = Environments(
        test = Environment(id = "$name-test", name = "$name test", baseUrl = test, orgSecret = "", stripePublishableKey = ""),
        prod = Environment(id = "$name-live", name = "$name live", baseUrl = prod, orgSecret = "", stripePublishableKey = ""),
    )
    /**
     * Every test market uses UTC here.
     */
    override val status = TimeZone.UTC
    /**
     * A market prints as its name, so assertion messages and logs show the name rather than an
     * object reference.
     */
    override fun toString() = name
}

/**
 * The device's password store behind the OS credential manager (an outside service): saved passwords by id, handed
 * back to a password request; with none saved it answers as the platform does (NoCredentialException).
 */
class DeviceCredentialStore : CredentialManager {
    /**
     * Maps credential id to password. It is public, so a test can seed a saved password before
     * sign-in or inspect what the app saved afterwards.
     */
    val saved = ConcurrentHashMap<String, String>()

    override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        // The request's content is ignored and the first entry in map iteration order is returned.
        // With several saved ids, which one comes back is not fixed. With none saved, the call
        // throws.
        val (id, password) = saved.entries.firstOrNull()?.toPair() ?: throw NoCredentialException()
        return GetCredentialResponse(PasswordCredential(id, password))
    }

    override suspend fun createCredential(context: Context, request: CreateCredentialRequest): CreateCredentialResponse {
        // The cast is unchecked: any request other than a password request fails here with
        // ClassCastException.
        val password = request as CreatePasswordRequest
        // Saving an id that is already present replaces its password, so at most one password is
        // kept per id.
        saved[password.id] = password.password
        return CreatePasswordResponse()
    }

    /**
     * All callback-style and settings members throw IllegalStateException through error, so only
     * the two suspend members above can be used with this store.
     */
    override fun getCredentialAsync(context: Context, request: GetCredentialRequest, cancellationSignal: android.os.CancellationSignal?, executor: Executor, callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>) = error("not used")
    override fun getCredentialAsync(context: Context, pendingGetCredentialHandle: PrepareGetCredentialResponse.PendingGetCredentialHandle, cancellationSignal: android.os.CancellationSignal?, executor: Executor, callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>) = error("not used")
    override fun prepareGetCredentialAsync(request: GetCredentialRequest, cancellationSignal: android.os.CancellationSignal?, executor: Executor, callback: CredentialManagerCallback<PrepareGetCredentialResponse, GetCredentialException>) = error("not used")
    override fun createCredentialAsync(context: Context, request: CreateCredentialRequest, cancellationSignal: android.os.CancellationSignal?, executor: Executor, callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>) = error("not used")
    override fun clearCredentialStateAsync(request: androidx.credentials.ClearCredentialStateRequest, cancellationSignal: android.os.CancellationSignal?, executor: Executor, callback: CredentialManagerCallback<Void?, ClearCredentialException>) = error("not used")
    override fun createSettingsPendingIntent() = error("not used")
}

/** The crash reporter (Sentry, an outside service): errors it is sent are kept; cleared at logout like the app's. */
class RecordingMonitoringLogger : MonitoringLogger {
    /**
     * Each error is kept with its hint in the order recorded. The copy-on-write list lets a test
     * read it while the app may still be appending.
     */
    val errors = CopyOnWriteArrayList<Pair<Throwable, String>>()
    /**
     * Counts clear() calls, so a test can check that logout cleared the reporter exactly once.
     */
    var cleared = 0
    /**
     * The identity setters and log do nothing, so only recordError and clear leave a trace a test
     * can check.
     */
    override fun setPlatform(kraken: String) = Unit
    override fun setAccountNumber(accountNumber: String) = Unit
    override fun setUserId(userId: String) = Unit
    override fun log(message: String) = Unit
    override fun recordError(throwable: Throwable, hint: String) { errors += throwable to hint }
    override fun clear() { cleared++ }
}

/**
 * The sign-in part of the app as its graph joins it (app/di6 AppModule, RepositoryModule, SessionModule, NetworkModule
 * and app/di7/AuthFactory; those modules are out of the build, so their constructor calls are repeated here):
 * the market choice kept in settings, the endpoint it selects (with [overrides] as the instrumentation override),
 * the unauthenticated and authenticated Kraken clients, the token store and session, the credential manager and
 * the login view model. [markets] is the list AvailableKrakensImpl serves.
 */
class SignInApp(
    val markets: List<LordeRioInfo>,
    overrides: InstrumentationTestOverrides = app.endpoint.NoInstrumentationOverrides(),
    private val isInternalBuild: Boolean = false,
    holders: List<AuthStateHolder> = emptyList(),
    pushSession: SessionManager? = null,
    pushRegistration: () -> PushNotificationRegistrationRepository = { error("push registration is not used here") },
    val deviceTokens: DeviceTokenRepository = DeviceTokenRepository(AppGraphQlClients.logger),
) {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    // This one preferences file backs market selection, the test endpoint, login settings, the
    // authentication repository and the session state, so a value written by one is read by the
    // others.
    val settings = SharedPreferencesSettings(context.getSharedPreferences("app", 0))
    val logger = AppGraphQlClients.logger
    // markets.first() throws on an empty list, so a SignInApp needs at least one market; the first
    // one is the fallback.
    val available = AvailableKrakensImpl(allKrakens = markets, fallbackKraken = markets.first())
    val krakenSelection: app.kraken.selection.KrakenSelectionRepository = testsupport.appKrakenSelection(Locale.UK, available, settings)
    val testEndpoint = PersistedTestEndpointSettings(settings)
    // Combines the instrumentation overrides, the selected market and the persisted test endpoint
    // into the endpoint the clients use.
    val endpoint = ConfiguredEndpointProvider(overrides, krakenSelection, testEndpoint)
    // Property order matters: each client and repository below reads properties declared above it.
    // Moving one earlier would pass a still-uninitialised null into its constructor.
    val krakenClient: ApolloClient = AppGraphQlClients.krakenClient(endpoint)
    val loginSettings = LoginSettingsImpl(settings, logger)
    // The holders list is passed as a lambda, so the repository reads it each time it needs it.
    // The default pushRegistration throws only if the repository actually invokes it.
    val authentication = KrakenAuthenticationRepository(
        Clock.System, ApolloKrakenAuthenticationService(krakenClient), loginSettings, logger, settings,
        deviceTokens, pushSession, pushRegistration, { holders },
    )
    // The authenticated client is built on the plain Kraken client and takes its tokens from
    // authentication, so both clients reach the same endpoint.
    val authenticatedClient: ApolloClient = AppGraphQlClients.authenticatedClient(krakenClient, authentication, overrides, loginSettings, logger)
    // User data goes through the authenticated client, with session state read from the shared
    // preferences.
    val users = UserRepositoryImpl(RemoteServiceImpl(authenticatedClient, logger), SessionStateImpl(settings))
    // One store per SignInApp, handed to every view model's credentials manager, so a password
    // saved by one login is offered to the next.
    val credentialStore = DeviceCredentialStore()
    val monitoring = RecordingMonitoringLogger()
    // Built on first access, normally the first loginViewModel call, from an empty JSON object, so
    // no flag is set.
    val flags by lazy { featureFlags("{}") }
    val appConfig = AndroidAppConfigFetcher(context, isInternalBuild, "", "https://store.example/app", "", "", "")

    // Each call returns a new view model but reuses this app's authentication, endpoint,
    // selection, credential store and monitoring. deeplinkMasqueradeToken is passed through
    // unchanged, and the masquerade use case is given the same shared instances.
    fun loginViewModel(deeplinkMasqueradeToken: String? = null): LoginViewModel {
        // The configuration is always Great Britain's, whatever the markets' countries. The same
        // instance feeds both the forgotten-password link and the configuration provider.
        val configuration = Country.GreatBritain.buildConfiguration()
        // An analytics provider with no providers, shared by the credentials manager and the view
        // model.
        val analytics = CompositeAnalyticsProvider(emptyList())
        return LoginViewModel(
            authenticationRepository = authentication,
            appConfigFetcher = appConfig,
            availableKrakens = available,
            environmentRepository = endpoint,
            krakenSelectionRepository = krakenSelection,
            testEndpointSettings = testEndpoint,
            credentialsManager = JetpackCredentialsManager(context, credentialStore, analytics, logger),
            featureFlagManager = flags,
            userRepository = users,
            masqueradeUser = MasqueradeUserUseCaseImpl(TokenInspectorImpl(available), authentication, appConfig, krakenSelection, testEndpoint),
            crashReporter = monitoring,
            featureFlagClientIdentifier = object : UserIdentifier {
                // Every user counts as not a test user, and clear has nothing to reset.
                override suspend fun isTestUser(userId: String, userEmail: String, kraken: String) = false
                override fun clear() = Unit
            },
            analyticsProvider = analytics,
            forgottenPasswordLink = DefaultForgottenPasswordLinkFactory(ScreenProvider { configuration }),
            configuration = ScreenProvider { configuration },
            logger = logger,
            deeplinkMasqueradeToken = deeplinkMasqueradeToken,
        )
    }
}
