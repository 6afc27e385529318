/*
 * Unchecked exception with a message and an optional cause that defaults to null.
 */
package app.exception

public class ValidationException(
    message: String,
    cause: Throwable? = null
) : RuntimeException(message, cause)
