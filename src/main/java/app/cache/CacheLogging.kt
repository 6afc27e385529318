package app.cache

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloRequest
import S4.d_2
import S4.f
import S4.l_2
import S4.w
import S4.x
import T4.i_2
import T4.o_2
import app.logging.AppLogger

/**
 * Shared by every builder configured through addCacheMissLogging.
 */
private val normalizedCache = d_2.b(
    database,
    o_2,
    i_2,
)

fun ApolloClient.Builder.addCacheMissLogging(logger: AppLogger): ApolloClient.Builder {
    val builder = this
        .withMissLogger { request, message ->
            logger.logInfo("Cache miss for request ${request.g()}: $message.")
        }
        .x(normalizedCache, false)
        .f(l_2.e())
        .w(l_2.c())
    // Called on a5.d_2, not on the builder, so not tied to this builder.
    a5.d_2.d { exception -> logger.logInfo("Apollo exception: $exception") }
    return builder
}

private fun ApolloClient.Builder.withMissLogger(
    log: (ApolloRequest<*>, String) -> Unit,
) = d(
    CacheMissLoggingInterceptor(log)
)
