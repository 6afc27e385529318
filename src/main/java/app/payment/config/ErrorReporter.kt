package app.payment.config

/**
 * Receives the errors the payments library meets (such as a failed Google Pay readiness check),
 * for the app to record.
 */
public interface ErrorReporter
