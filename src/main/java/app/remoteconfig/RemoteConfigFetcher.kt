/*
 * A base class for remote config fetchers. It holds the app config source and the logger, and
 * gives subclasses the minimum fetch interval and the success and failure log lines.
 */
package app.remoteconfig

import app.logging.AppLogger
import config.AppConfigFetcher
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

public open class RemoteConfigFetcher(appConfigFetcher: AppConfigFetcher, logger: AppLogger) {
    private final val appConfigFetcher: AppConfigFetcher
    private final val logger: AppLogger

    init {
        this.appConfigFetcher = appConfigFetcher;
        this.logger = logger;
    }

    // Minimum fetch interval in seconds; none when shouldSkipFetch() is set.
    protected fun getFetchInterval(): Long {
        return if (this.appConfigFetcher.shouldSkipFetch()) 0L else cacheExpiration.inWholeSeconds;
    }

    protected fun logSuccess() {
        this.logger.logInfo("remote config fetch successful");
    }

    protected fun logFailure(message: String?) {
        // A null message is logged as the fixed text "No Message".
        this.logger.logInfo("Remote config fetch failed reason = ${message ?: "No Message"}");
    }

    companion object {
        /**
         * Twelve hours is 43,200 seconds, the interval getFetchInterval returns unless fetch
         * skipping is on.
         */
        private val cacheExpiration: Duration = 12.hours
    }
}
