package graphqlbackend

import app.auth.interceptor.AuthenticationInterceptor
import app.auth.interceptor.MasqueradingInterceptor
import app.baseurl.BaseUrlInterceptor
import app.cache.CacheMissLoggingInterceptor
import app.baseurl.EnvironmentBaseUrlProvider
import app.endpoint.EndpointConfigProvider
import app.endpoint.InstrumentationTestOverrides
import app.environment.Environment
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.CacheOnlyInterceptor
import com.apollographql.apollo.cache.normalized.NetworkOnlyInterceptor
import com.apollographql.apollo.cache.normalized.api.FieldPolicyCacheResolver
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.api.TypePolicyCacheKeyGenerator
import com.apollographql.apollo.cache.normalized.fetchPolicyInterceptor
import com.apollographql.apollo.cache.normalized.refetchPolicyInterceptor
import com.apollographql.apollo.cache.normalized.store
import interceptors.AcceptLanguageInterceptor
import interceptors.DebugOperationNameInterceptor
import interceptors.DefaultHeadersInterceptor
import interceptors.OperationNameHeaderInterceptor
import interceptors.UserAgentInterceptor
import app.logging.AppLogger
import login.LoginSettings
import nn.AuthenticationRepository
import nn.KrakenAuthenticationRepository
import app.kraken.authentication.KrakenAuthenticationService
import app.notifications.provider.DeviceTokenRepository
import authmodel.AuthCredentials
import com.russhwolf.settings.ObservableSettings
import login.LoginSettingsImpl
import kotlin.time.Clock

/**
 * The app's Kraken GraphQL client as app/di6/NetworkModule assembles it (provideApolloClient, then
 * provideKrakenClient), from the app's own interceptors. NetworkModule and app/cache/CacheLogging are out of the
 * build (build/excluded.txt), so their builder calls are repeated here; the normalized cache is an in-memory one.
 * The server URL comes from the app's endpoint setting: an [EndpointConfigProvider] whose Environment's baseUrl
 * is the instrumentation override's server URL (app.endpoint.ServerUrlInstrumentationOverrides, as
 * ConfiguredEndpointProvider applies it; that class is out of the build), read on every request by [BaseUrlInterceptor].
 */
object AppGraphQlClients {
    /** The environment the app talks to: its baseUrl is the override's server URL, the loopback backend's. */
    fun endpoint(overrides: InstrumentationTestOverrides) = object : EndpointConfigProvider {
        override fun getConfig() = Environment(
            id = "loopback",
            name = "Loopback stand-in backend",
            baseUrl = checkNotNull(overrides.getServerUrl()) { "no server URL override" },
            orgSecret = "",
            stripePublishableKey = "",
        )
    }

    /** NetworkModule.provideKrakenClient over provideApolloClient (the @UnAuthenticatedGraphQl client). */
    fun krakenClient(endpoint: EndpointConfigProvider): ApolloClient {
        val baseClient = ApolloClient.Builder()
            .serverUrl("")
            .addHttpInterceptor(AcceptLanguageInterceptor("en-GB"))
            .addHttpInterceptor(UserAgentInterceptor("kraken-android-test"))
            .addInterceptor(OperationNameHeaderInterceptor())
            .addInterceptor(DefaultHeadersInterceptor())
            // app/cache/CacheLogging's addCacheMissLogging: cache misses are logged and dropped, so a cache-only watch
            // waits for the data a network fetch writes instead of failing on the first read.
            .addInterceptor(CacheMissLoggingInterceptor { request, message -> logger.logInfo("Cache miss for request ${request.operation}: $message.") })
            .store(ApolloStore(MemoryCacheFactory(), TypePolicyCacheKeyGenerator, FieldPolicyCacheResolver), false)
            .fetchPolicyInterceptor(NetworkOnlyInterceptor)
            .refetchPolicyInterceptor(CacheOnlyInterceptor)
            .build()
        return baseClient.newBuilder()
            .addHttpInterceptor(BaseUrlInterceptor(EnvironmentBaseUrlProvider(endpoint)))
            .addHttpInterceptor(DebugOperationNameInterceptor())
            .build()
    }

    /** NetworkModule.provideAuthenticatedClient: the token interceptor (J2) and the masquerading one on top. */
    fun authenticatedClient(
        krakenClient: ApolloClient,
        authenticationRepository: AuthenticationRepository,
        overrides: InstrumentationTestOverrides,
        loginSettings: LoginSettings,
        logger: AppLogger,
    ): ApolloClient = krakenClient.newBuilder()
        .addInterceptor(AuthenticationInterceptor(authenticationRepository, overrides, logger, Clock.System))
        .addInterceptor(MasqueradingInterceptor(loginSettings))
        .build()

    /**
     * The app's token store and session (nn.KrakenAuthenticationRepository) over [settings], where a signed-in
     * user's token lies under "token-auth". Logging in (ApolloKrakenAuthenticationService) is out of the build; a
     * stored token needs no login, so the login service here only says so if it is ever reached.
     */
    fun authenticationRepository(settings: ObservableSettings) = KrakenAuthenticationRepository(
        Clock.System,
        object : KrakenAuthenticationService {
            override suspend fun generateLongLivedUserToken(krakenToken: String, orgSecretToken: String) = error("login is out of the build")
            override suspend fun generateShortLivedUserToken(obtainKrakenTokenInput: AuthCredentials) = error("login is out of the build")
        },
        LoginSettingsImpl(settings, logger), logger, settings, DeviceTokenRepository(logger), null,
        { error("push registration is not used here") }, { emptyList() },
    )

    /** An AppLogger for tests: the app's loggers report to services that are not here. */
    val logger = object : AppLogger {
        override fun logError(throwable: Throwable) = System.err.println("ERROR $throwable")
        override fun logDebug(message: String) = Unit
        override fun logInfo(message: String) = System.err.println("INFO $message")
    }
}
