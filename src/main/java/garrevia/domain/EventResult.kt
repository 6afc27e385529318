package garrevia.domain

/**
 * The result of submitting a backend event: the action the app should take next.
 */
data class EventResult(
    val action: BackendAction,
)
