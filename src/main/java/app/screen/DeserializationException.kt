/*
 * Sealed unchecked base for deserialization failures; subclasses must share its package and
 * module.
 */
package app.screen

sealed class DeserializationException(
    message: String,
    cause: Throwable?,
) : RuntimeException(message, cause)
