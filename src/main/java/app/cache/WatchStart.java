package app.cache;

import com.apollographql.apollo.api.ApolloRequest;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.cache.normalized.NormalizedCache;
import com.apollographql.apollo.cache.normalized.WatchContext;

/**
 * What watchStartRead (WatchStartRead.kt) needs to know of an Apollo watch: the normalized cache's WatchContext is
 * public in its jar but internal to Kotlin callers, so it is read here.
 */
final class WatchStart {
    private WatchStart() {
    }

    /** Whether [request] is a watch's watcher (subscribed to cache changes) whose first read gave no data. */
    static boolean afterFirstReadWithoutData(ApolloRequest<?> request) {
        WatchContext watch = NormalizedCache.getWatchContext(request);
        return watch != null && watch.getData() == null;
    }

    /** [request] without its watch: a plain read with the watcher's fetch policy. */
    static <D extends Operation.Data> ApolloRequest<D> withoutWatch(ApolloRequest<D> request) {
        return request.newBuilder().executionContext(request.getExecutionContext().minusKey(WatchContext.Key)).build();
    }
}
