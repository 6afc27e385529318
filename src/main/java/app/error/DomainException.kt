/*
 * Forms the sealed unchecked base for the app's domain failures.
 */
package app.error

sealed class DomainException(message: String?, cause: Throwable?) :
    RuntimeException(message, cause)
