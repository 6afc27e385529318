package app.cache

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.cache.normalized.cacheInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.apollographql.apollo.exception.CacheMissException
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain

/**
 * Interceptor that logs cache misses and drops the responses whose exception is a cache miss.
 */
internal class CacheMissLoggingInterceptor(
    private val log: (ApolloRequest<*>, String) -> Unit,
) : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain,
    ): Flow<ApolloResponse<D>> {
        val upstream = chain.proceedReadingOnWatchStart(request)
            .onEach { response ->
                // Log the message of the cache miss reported in the response's cache info, if any.
                val cacheMissMessage = response.cacheInfo?.cacheMissException?.message
                if (cacheMissMessage != null) {
                    log(request, cacheMissMessage)
                }
            }
            .catch { e ->
                if (e is CacheMissException) {
                    // If message is null, toString() logs the text "null".
                    log(request, e.message.toString())
                }

                // Rethrown so the failure still reaches the collector after logging.
                throw e
            }

        // Wrapping after logging means misses are logged before they are dropped.
        return CacheMissFlow(upstream)
    }

    private class CacheMissFlow<T>(private val upstream: Flow<T>) : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            upstream.collect(FilteringCollector(collector))
        }

        /**
         * This collector passes on only the responses whose exception is not a cache miss.
         */
        private class FilteringCollector<T>(
            private val downstream: FlowCollector<T>,
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // Cast holds because this flow only wraps the ApolloResponse flow built in a; matching values
                // are dropped.
                if ((value as ApolloResponse<*>).exception is CacheMissException) {
                    return
                }

                downstream.emit(value)
            }
        }
    }
}
