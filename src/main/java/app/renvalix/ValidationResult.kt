package app.renvalix

/**
 * Valid carries the accepted string, and Invalid carries nothing.
 */
sealed class ValidationResult {
    data class Valid(val value: String) : ValidationResult()
    data object Invalid : ValidationResult()
}
