package garrevia.domain

/**
 * Supertype for screens that have an ID to identify them.
 */
abstract class IdentifiedScreen(
    open val id: String,
)
