/*
 * Routes messages and errors to a local logger, a crash reporter or both, according to whether the
 * build is a debug build.
 */
package app.logging

import app.logging2.MonitoringLogger
import config.AppConfigFetcher

internal class CrashReportingAppLogger(
    private val appConfigFetcher: AppConfigFetcher,
    private val crashReporter: MonitoringLogger,
) : AppLogger {
    private val logger = PaymentMethod()

    /**
     * Debug builds log the error locally only, and release builds record it with the crash
     * reporter only. A null message becomes "An error occurred".
     */
    override fun logError(throwable: Throwable) {
        if (appConfigFetcher.isDebugBuild()) {
            logger.logError("ExampleAppLogger", throwable.message ?: "An error occurred", throwable)
        } else {
            crashReporter.recordError(throwable, throwable.message ?: "An error occurred")
        }
    }

    /**
     * Does nothing in release builds.
     */
    override fun logDebug(message: String) {
        if (appConfigFetcher.isDebugBuild()) {
            logger.log("ExampleAppLogger", message)
            crashReporter.log(message)
        }
    }

    override fun logInfo(message: String) {
        logger.log("ExampleAppLogger", message)
        crashReporter.log(message)
    }
}
