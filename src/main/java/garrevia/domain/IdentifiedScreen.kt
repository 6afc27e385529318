package garrevia.domain

/**
 * Supertype for screens that have an ID to identify them.
 */
open class IdentifiedScreen(
    open val id: String,
)
