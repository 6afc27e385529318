package app.logging

/**
 * Logging contract; CrashReportingAppLogger routes each level by build type.
 */
interface AppLogger {
    fun logError(throwable: Throwable)
    fun logDebug(message: String)
    fun logInfo(message: String)

    /**
     * An operation's error is logged like any other error.
     */
    fun logOperationError(error: app.error.OperationError) = logError(error)
}
