package app.graphql

/**
 * Thrown when a required response field is absent or null.
 */
class MissingFieldException(message: String? = null) : IllegalStateException(message)
