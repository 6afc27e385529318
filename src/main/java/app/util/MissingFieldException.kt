package app.util

/**
 * Thrown after a required field was found missing while reading a response.
 */
class MissingFieldException(message: String? = null) : RuntimeException(message)
