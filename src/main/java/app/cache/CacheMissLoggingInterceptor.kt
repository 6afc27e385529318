package app.cache

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import S4.j
import Ul.M
import Ul.g
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import a5.i_2
import b5.a_2
import b5.b_2

/**
 * Interceptor that logs cache misses and drops the responses whose exception is a cache miss.
 */
internal class CacheMissLoggingInterceptor(
    private val log: (ApolloRequest<*>, String) -> Unit,
) : a_2 {
    override fun <D : Operation.Data> a(
        request: ApolloRequest<D>,
        chain: b_2,
    ): Flow<ApolloResponse<D>> {
        val upstream = chain.a(request)
            .M { response ->
                // Log the message of the cache miss reported in the response's cache info, if any.
                val cacheMissMessage = j(response)?.d()?.message
                if (cacheMissMessage != null) {
                    log(request, cacheMissMessage)
                }
            }
            .g { e ->
                if (e is i_2) {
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
                if ((value as ApolloResponse<*>).e is i_2) {
                    return
                }

                downstream.emit(value)
            }
        }
    }
}
