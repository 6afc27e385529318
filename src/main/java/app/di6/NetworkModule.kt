/*
 * Wires the app's network clients for the singleton scope as three stacked Apollo clients plus
 * separate Ktor, OkHttp and content clients. The unqualified base ApolloClient carries shared
 * headers, cache-miss logging and the date scalar adapters; the @UnAuthenticatedGraphQl client is
 * derived from it with newBuilder and adds the base-URL and debug interceptors, and the
 * @AuthenticatedGraphQl client is derived from that one and adds the authentication and
 * masquerading interceptors. Each service then picks one layer by qualifier, so authentication
 * calls use the unauthenticated client while account, property, campaign and dashboard calls use
 * the authenticated one. The @NonAuthenticatedStoryGraphQl client starts from a fresh builder and
 * inherits nothing from that chain.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.di6

import com.apollographql.apollo.ApolloClient
import J4.DateTimeAdapter
import K4.DateAdapter
import app.graphql2.DateScalar
import app.graphql2.DateTimeScalar
import nn.AuthenticationRepository
import app.auth.interceptor.AuthenticationInterceptor
import app.auth.interceptor.MasqueradingInterceptor
import app.baseurl.BaseUrlInterceptor
import app.baseurl.EnvironmentBaseUrlProvider
import app.cache.ApolloCacheClearer
import app.cache.addCacheMissLogging
import campaign.ApolloCampaignsService
import campaign.CampaignsService
import clock.Clock
import config.AppConfigFetcher
import configuration.Config
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import telnonix.AccountLedgerRepository
import telnonix.ApolloTelnoNixService
import app.endpoint.EndpointConfigProvider
import app.endpoint.InstrumentationTestOverrides
import interceptors.AcceptLanguageInterceptor
import interceptors.DebugOperationNameInterceptor
import interceptors.DefaultHeadersInterceptor
import interceptors.OperationNameHeaderInterceptor
import interceptors.UserAgentInterceptor
import app.json.JsonSettings
import app.schema.json.JsonSchemas
import app.kraken.account.AccountService
import app.kraken.account.KrakenAccountService
import app.kraken.authentication.ApolloKrakenAuthenticationService
import app.kraken.authentication.KrakenAuthenticationService
import app.kraken.selection.KrakenSelectionRepository
import ledger.service.KrakenLedgerCodeMapper
import ledger.service.LedgerCodeMapper
import app.logging.AppLogger
import login.LoginSettings
import network.ClientProvider
import network.HttpClientProvider
import property.ApolloKrakenPropertyService
import property.KrakenPropertyService
import remote.RemoteService
import remote.RemoteServiceImpl
import sessions.client.ZenvoLorClient
import sessions.client.ZenvoLorClientImpl
import app.screen.mapper.ApolloKrakenCyvoNexService
import app.screen.mapper.CyvoNexService
import app.urls.KrakenServicePathProvider
import app.urls.ServicePathProvider
import api.headers.AuthHeaderInterceptor
import java.util.Locale
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object NetworkModule {

    /**
     * Singleton, so ClientProvider.clientConfig is read once and every consumer, such as
     * ZenvoLorClientImpl, shares that instance.
     */
    @Provides
    @Singleton
    internal fun provideKtorHttpClient(
        ktorHttpClientGenerator: ClientProvider,
    ): io.ktor.client.HttpClient {
        return ktorHttpClientGenerator.getClientConfig()
    }

    /**
     * Sends only the language tag: stripExtensions drops Unicode and private-use extensions first,
     * so a locale of en-GB-u-ca-gregory becomes en-GB. The tag is computed once, when this
     * singleton is first created.
     */
    @Provides
    @Singleton
    internal fun provideAcceptLanguageInterceptor(
        locale: Locale,
    ): AcceptLanguageInterceptor {
        return AcceptLanguageInterceptor(locale.stripExtensions().toLanguageTag())
    }

    @Provides
    @Singleton
    internal fun provideTrackingService(
        @AuthenticatedGraphQl client: ApolloClient,
        logger: AppLogger,
    ): CampaignsService {
        return ApolloCampaignsService(
            client = client,
            logger = logger,
        )
    }

    /**
     * Base of the Apollo chain; both qualified clients copy this configuration through newBuilder,
     * so an interceptor or scalar adapter added here reaches both of them. Interceptors run in the
     * order they are added, so accept-language precedes user-agent and the operation-name header
     * precedes DefaultHeadersInterceptor.
     */
    @Provides
    @Singleton
    internal fun provideApolloClient(
        logger: AppLogger,
        acceptLang: AcceptLanguageInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        operationNameHeaderInterceptor: OperationNameHeaderInterceptor,
    ): ApolloClient {
        return ApolloClient.Builder()
            .serverUrl("")
            .addHttpInterceptor(acceptLang)
            .addHttpInterceptor(userAgentInterceptor)
            .addInterceptor(operationNameHeaderInterceptor)
            .addInterceptor(DefaultHeadersInterceptor())
            .addCacheMissLogging(logger)
            .addCustomScalarAdapter(DateScalar.type, DateAdapter)
            .addCustomScalarAdapter(DateTimeScalar.type, DateTimeAdapter)
            .build()
    }
    @Provides
    @Singleton
    internal fun provideRemoteSource(
        @AuthenticatedGraphQl client: ApolloClient,
        logger: AppLogger,
    ): RemoteService {
        return RemoteServiceImpl(
            apolloClient = client,
            logger = logger,
        )
    }

    /**
     * HttpClientProvider is the only ClientProvider bound here; provideKtorHttpClient calls
     * getClientConfig on it to produce the shared Ktor HttpClient.
     */
    @Provides
    @Singleton
    internal fun provideKtorHttpClientGenerator(): ClientProvider {
        return HttpClientProvider()
    }

    /**
     * The user agent is read from AppConfigFetcher once, when this singleton is created, and
     * passed on as a fixed value.
     */
    @Provides
    @Singleton
    internal fun provideUserAgentInterceptor(
        appConfigFetcher: AppConfigFetcher,
    ): UserAgentInterceptor {
        return UserAgentInterceptor(appConfigFetcher.userAgent)
    }

    /**
     * Layer two starts from the base client's configuration and appends BaseUrlInterceptor over
     * the environment provider, then the debug operation-name interceptor, so its requests carry
     * both the base interceptors and these two.
     */
    @Provides
    @Singleton
    @UnAuthenticatedGraphQl
    internal fun provideKrakenClient(
        baseClient: ApolloClient,
        krakenBaseUrlProvider: EnvironmentBaseUrlProvider,
        debugOperationNameInterceptor: DebugOperationNameInterceptor,
    ): ApolloClient {
        return baseClient.newBuilder()
            .addHttpInterceptor(BaseUrlInterceptor(krakenBaseUrlProvider))
            .addHttpInterceptor(debugOperationNameInterceptor)
            .build()
    }

    /**
     * Layer three is built from the unauthenticated client, not the base one, so it also carries
     * the base-URL and debug interceptors. authenticationInterceptor is added before
     * masqueradingInterceptor and therefore sees each request first; swapping the two lines
     * changes that order.
     */
    @Provides
    @Singleton
    @AuthenticatedGraphQl
    internal fun provideAuthenticatedClient(
        @UnAuthenticatedGraphQl unauthenticatedClient: ApolloClient,
        authenticationInterceptor: AuthenticationInterceptor,
        masqueradingInterceptor: MasqueradingInterceptor,
    ): ApolloClient {
        return unauthenticatedClient.newBuilder()
            .addInterceptor(authenticationInterceptor)
            .addInterceptor(masqueradingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    internal fun provideMasqueradingInterceptor(
        loginSettings: LoginSettings,
    ): MasqueradingInterceptor {
        return MasqueradingInterceptor(loginSettings)
    }

    @Provides
    @Singleton
    internal fun provideSessionService(
        @AuthenticatedGraphQl client: ApolloClient,
        json: kotlinx.serialization.json.Json,
    ): CyvoNexService {
        return ApolloKrakenCyvoNexService(
            authenticatedClient = client,
            json = json,
        )
    }

    @Provides
    @Singleton
    internal fun provideConfigRepository(
        config: Config,
    ): ServicePathProvider {
        return KrakenServicePathProvider(config)
    }

    /**
     * Singleton, so the BaseUrlInterceptor inside the unauthenticated client and any other
     * consumer share one EnvironmentBaseUrlProvider instance.
     */
    @Provides
    @Singleton
    internal fun provideKrakenBaseUrlProvider(
        environmentRepository: EndpointConfigProvider,
    ): EnvironmentBaseUrlProvider {
        return EnvironmentBaseUrlProvider(environmentRepository)
    }

    @Provides
    @Singleton
    internal fun provideKrakenSelector(
        krakenSelectionRepository: KrakenSelectionRepository,
    ): LedgerCodeMapper {
        return KrakenLedgerCodeMapper(krakenSelectionRepository)
    }

    /**
     * Must take the unauthenticated client: the authenticated client needs
     * AuthenticationInterceptor, which needs AuthenticationRepository, which SessionModule2 builds
     * from this service, so using the authenticated client here would make the graph cyclic and
     * fail to compile.
     */
    @Provides
    @Singleton
    internal fun provideAuthenticationService(
        @UnAuthenticatedGraphQl unauthenticatedClient: ApolloClient,
    ): KrakenAuthenticationService {
        return ApolloKrakenAuthenticationService(
            unauthenticatedClient = unauthenticatedClient,
        )
    }

    @Provides
    @Singleton
    internal fun provideAuthenticationInterceptor(
        authenticationRepository: AuthenticationRepository,
        instrumentationTestOverrides: InstrumentationTestOverrides,
        logger: AppLogger,
        clock: Clock,
    ): AuthenticationInterceptor {
        return AuthenticationInterceptor(
            authenticationRepository = authenticationRepository,
            instrumentationTestOverrides = instrumentationTestOverrides,
            logger = logger,
            clock = clock,
        )
    }

    /**
     * The return type is inferred from JsonSettings.createJson(). Consumers injecting kotlinx.serialization.json.Json
     * resolve only while that inferred type stays um.c_2.
     */
    @Provides
    @Singleton
    internal fun provideJsonSerializer() = JsonSettings.createJson()

    /**
     * Singleton, so the unauthenticated client and the Story client hold the same instance.
     */
    @Provides
    @Singleton
    internal fun provideDebugOperationNameInterceptor(): DebugOperationNameInterceptor {
        return DebugOperationNameInterceptor()
    }

    /**
     * Singleton, shared by the base client and the Story client.
     */
    @Provides
    @Singleton
    internal fun provideOperationNameHeaderInterceptor(): OperationNameHeaderInterceptor {
        return OperationNameHeaderInterceptor()
    }

    @Provides
    @Singleton
    internal fun provideFeatureService(
        @AuthenticatedGraphQl client: ApolloClient,
    ): AccountLedgerRepository {
        // The dashboard's cards decode with the "typename" discriminator and the dashboard's registrations.
        return ApolloTelnoNixService(
            authenticatedClient = client,
            json = JsonSchemas.json(),
        )
    }

    @Provides
    @Singleton
    internal fun provideEventService(
        @AuthenticatedGraphQl client: ApolloClient,
        logger: AppLogger,
    ): AccountService {
        return KrakenAccountService(
            client = client,
            logger = logger,
        )
    }

    @Provides
    @Singleton
    internal fun provideProfileService(
        @AuthenticatedGraphQl client: ApolloClient,
    ): KrakenPropertyService {
        return ApolloKrakenPropertyService(
            authenticatedClient = client,
        )
    }

    /**
     * Consumes the singleton Ktor HttpClient from provideKtorHttpClient, not any Apollo or OkHttp
     * client.
     */
    @Provides
    @Singleton
    internal fun provideHttpRepository(
        httpClient: io.ktor.client.HttpClient,
    ): ZenvoLorClient {
        return ZenvoLorClientImpl(
            httpClient = httpClient,
        )
    }

    /**
     * Token and document version are read from AppConfigFetcher once, when this singleton is
     * created.
     */
    @Provides
    @Singleton
    internal fun provideStoryBlokInterceptor(
        appConfigFetcher: AppConfigFetcher,
    ): AuthHeaderInterceptor {
        return AuthHeaderInterceptor(
            token = appConfigFetcher.storyBlokAuthorizationKey,
            documentVersionType = appConfigFetcher.storyBlokAuthorization,
        )
    }

    /**
     * Built from a fresh ApolloClient.Builder with its own server URL, so it has none of the base
     * chain's accept-language, user-agent, default-header or scalar setup; it adds the Story auth
     * header as an HTTP interceptor and reuses the singleton operation-name and debug
     * interceptors.
     */
    @Provides
    @Singleton
    @NonAuthenticatedStoryGraphQl
    internal fun provideStoryBlokClient(
        appConfigFetcher: AppConfigFetcher,
        storyBlokInterceptor: AuthHeaderInterceptor,
        operationNameHeaderInterceptor: OperationNameHeaderInterceptor,
        debugOperationNameInterceptor: DebugOperationNameInterceptor,
        logger: AppLogger,
    ): ApolloClient {
        return ApolloClient.Builder()
            .serverUrl(appConfigFetcher.storyBlokServerUrl)
            .addHttpInterceptor(storyBlokInterceptor)
            .addInterceptor(operationNameHeaderInterceptor)
            .addHttpInterceptor(debugOperationNameInterceptor)
            .addCacheMissLogging(logger)
            .build()
    }

    /**
     * The cache clearer is given the Story client, so it acts on that client and not on the Kraken
     * clients.
     */
    @Provides
    @Singleton
    internal fun provideApolloRepository(
        @NonAuthenticatedStoryGraphQl apolloClient: ApolloClient,
    ): ApolloCacheClearer {
        return ApolloCacheClearer(apolloClient)
    }


    /**
     * A default OkHttpClient with no interceptors added, independent of both the Apollo chain and
     * the Ktor client.
     */
    @Provides
    @Singleton
    internal fun provideServiceConfig(): okhttp3.OkHttpClient {
        return okhttp3.OkHttpClient.Builder().build()
    }
}
