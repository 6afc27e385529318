package dashboardjobs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.headers.AuthHeaderInterceptor
import app.cache.CacheMissLoggingInterceptor
import app.dalvetia.LordeRioInfo
import app.kraken.selection.KrakenSelectionRepository
import appconfig.AndroidAppConfigFetcher
import appconfig.AppConfigFetcher
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.CacheOnlyInterceptor
import com.apollographql.apollo.cache.normalized.NetworkOnlyInterceptor
import com.apollographql.apollo.cache.normalized.api.FieldPolicyCacheResolver
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.api.TypePolicyCacheKeyGenerator
import com.apollographql.apollo.cache.normalized.fetchPolicyInterceptor
import com.apollographql.apollo.cache.normalized.refetchPolicyInterceptor
import com.apollographql.apollo.cache.normalized.store
import graphqlbackend.AppGraphQlClients
import interceptors.DebugOperationNameInterceptor
import interceptors.OperationNameHeaderInterceptor
import kotlinx.coroutines.flow.MutableStateFlow
import stubs.graphql.GraphQlBackend

/** The app's settings with the CMS server URL (the app's own setting) pointed at [cms] and the CMS token it is built with. */
fun cmsSettings(cms: GraphQlBackend, token: String = "cms-token"): AppConfigFetcher = AndroidAppConfigFetcher(
    ApplicationProvider.getApplicationContext<Context>(), isInternalBuild = false, dsn = "", upgradeUrl = "",
    storyBlokServerUrl = cms.url, storyBlokAuthorizationKey = token, storyBlokAuthorization = "published",
)

/**
 * The app's CMS GraphQL client as app/di6/NetworkModule's provideStoryBlokInterceptor and provideStoryBlokClient build
 * it (NetworkModule and app/cache/CacheLogging are out of the build, so their builder calls are repeated here, with an
 * in-memory normalized cache as in graphqlbackend.AppGraphQlClients). [logMiss] is what app/cache/CacheLogging logs a cache miss with.
 */
fun cmsClient(
    settings: AppConfigFetcher,
    logMiss: (ApolloRequest<*>, String) -> Unit = { request, message -> AppGraphQlClients.logger.logInfo("Cache miss for request ${request.operation}: $message.") },
): ApolloClient = ApolloClient.Builder()
    .serverUrl(settings.storyBlokServerUrl)
    .addHttpInterceptor(AuthHeaderInterceptor(settings.storyBlokAuthorizationKey, settings.storyBlokAuthorization))
    .addInterceptor(OperationNameHeaderInterceptor())
    .addHttpInterceptor(DebugOperationNameInterceptor())
    .addInterceptor(CacheMissLoggingInterceptor(logMiss))
    .store(ApolloStore(MemoryCacheFactory(), TypePolicyCacheKeyGenerator, FieldPolicyCacheResolver), false)
    .fetchPolicyInterceptor(NetworkOnlyInterceptor)
    .refetchPolicyInterceptor(CacheOnlyInterceptor)
    .build()

/** The selected market, as the market picker leaves it. */
fun selectedMarket(market: LordeRioInfo) = object : KrakenSelectionRepository {
    private val selected = MutableStateFlow(market)
    override fun getSelectedKraken() = selected.value
    override fun setSelectedKraken(kraken: LordeRioInfo) { selected.value = kraken }
    override fun observeSelectedKraken() = selected
}
