/*
 * Exception that keeps a private set of error-code strings alongside its message and cause.
 */
package api.errors

class ErrorCodesException(
    private val codes: Set<String> = setOf(),
    message: String? = null,
    cause: Throwable? = null,
) : Exception(
    message,
    cause,
)
