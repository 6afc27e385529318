/*
 * Defines the API failure kinds as a closed set of data classes. Each one carries an optional
 * message and cause, both null by default, and forwards them to the DomainException base.
 */
package app.error

sealed class ApiError(
    message: String?,
    cause: Throwable?
) : DomainException(message, cause) {

    data class NoInternet(
        override val message: String? = null,
        override val cause: Throwable? = null
    ) : ApiError(message, cause)

    data class MutationBlockedByMasquerading(
        override val message: String? = null,
        override val cause: Throwable? = null
    ) : ApiError(message, cause)

    data class ServerError(
        override val message: String? = null,
        override val cause: Throwable? = null
    ) : ApiError(message, cause)
}
