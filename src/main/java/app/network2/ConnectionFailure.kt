/*
 * Carries the underlying failure as the exception's cause, overriding Throwable's.
 */
package app.network2

import java.net.ConnectException

class ConnectionFailure(message: String, override val cause: Throwable?) : ConnectException(message)
