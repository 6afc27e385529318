package app.logging

import com.apollographql.apollo.exception.ApolloNetworkException as g_2
import app.error.ApiError
import java.io.IOException

// Throwables of these types are not passed on to the logger.
fun AppLogger.reportError(throwable: Throwable) {
    // Subtypes match too, so every IOException subclass is dropped as well.
    if (throwable !is ApiError.NoInternet &&
        throwable !is ApiError.MutationBlockedByMasquerading &&
        throwable !is g_2 &&
        throwable !is IOException
    ) {
        logError(throwable)
    }
}
