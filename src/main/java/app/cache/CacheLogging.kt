/*
 * Configures an Apollo client builder to use a normalized cache backed by the shared SQL database
 * factory. The store is created once when the file loads, so every builder passed through
 * addCacheMissLogging shares it. Requests pass through the miss-logging interceptor. First fetches
 * use only the network, while refetches read only from the cache.
 */
package app.cache

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.CacheOnlyInterceptor
import com.apollographql.apollo.cache.normalized.NetworkOnlyInterceptor
import com.apollographql.apollo.cache.normalized.api.FieldPolicyCacheResolver
import com.apollographql.apollo.cache.normalized.api.TypePolicyCacheKeyGenerator
import com.apollographql.apollo.cache.normalized.fetchPolicyInterceptor
import com.apollographql.apollo.cache.normalized.refetchPolicyInterceptor
import com.apollographql.apollo.cache.normalized.store
import com.apollographql.apollo.exception.apolloExceptionHandler
import app.logging.AppLogger

private val normalizedCache = ApolloStore(
    database,
    TypePolicyCacheKeyGenerator,
    FieldPolicyCacheResolver,
)

fun ApolloClient.Builder.addCacheMissLogging(logger: AppLogger): ApolloClient.Builder {
    val builder = this
        .withMissLogger { request, message ->
            logger.logInfo("Cache miss for request ${request.operation}: $message.")
        }
        .store(normalizedCache, false)
        .fetchPolicyInterceptor(NetworkOnlyInterceptor)
        .refetchPolicyInterceptor(CacheOnlyInterceptor)
    // Assigns a top-level handler rather than a builder setting, so the logger from the latest
    // call applies to every client.
    apolloExceptionHandler = { exception -> logger.logInfo("Apollo exception: $exception") }
    return builder
}

private fun ApolloClient.Builder.withMissLogger(
    log: (ApolloRequest<*>, String) -> Unit,
) = addInterceptor(
    CacheMissLoggingInterceptor(log)
)
