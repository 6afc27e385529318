/*
 * Exception type built from an optional message and an optional underlying cause.
 */
package api.errors

class ApiException(
    codes: Set<String> = setOf(),
    message: String? = null,
    cause: Throwable? = null,
) : Exception(
    message,
    cause,
)
