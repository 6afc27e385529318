package app.logging

/**
 * Logs an error known only by its [message], as an exception carrying that message.
 */
fun AppLogger.logError(message: String) = logError(Exception(message))
