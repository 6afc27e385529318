/*
 * Exception whose message and non-null cause must both be supplied.
 */
package screenstate

class ScreenViewStateException(message: String, cause: Throwable) : Exception(message, cause)
