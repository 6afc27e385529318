package app.logging

/**
 * Logging contract; CrashReportingAppLogger routes each level by build type.
 */
interface AppLogger {
    fun logError(throwable: Throwable)
    fun logDebug(message: String)
    fun logInfo(message: String)
}
