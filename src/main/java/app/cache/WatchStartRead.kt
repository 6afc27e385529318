package app.cache

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * [ApolloInterceptorChain.proceed], reading the cache once more when a watch whose first read found no data has
 * subscribed to the cache's changes.
 *
 * Apollo 4's watch() reads once, then subscribes to the store's changes (a SharedFlow with no replay) and from then
 * on reads again only on a change; its first response after subscribing is a marker, not a read. A cache-only watch
 * whose first read missed (the miss is dropped by [CacheMissLoggingInterceptor]) would so never see what a network
 * fetch stored between that first read and the subscription, and its screen would wait for it for ever. The read
 * made here, right after that marker, is the one the watcher makes on a change (its refetch policy), without the
 * watch: data stored before the subscription comes out of it, data stored after it comes with the next change.
 */
internal fun <D : Operation.Data> ApolloInterceptorChain.proceedReadingOnWatchStart(request: ApolloRequest<D>): Flow<ApolloResponse<D>> {
    if (!WatchStart.afterFirstReadWithoutData(request)) return proceed(request)
    val read = WatchStart.withoutWatch(request)
    return flow {
        var subscribed = false
        proceed(request).collect { response ->
            emit(response)
            if (!subscribed) {
                subscribed = true
                emitAll(proceed(read))
            }
        }
    }
}
