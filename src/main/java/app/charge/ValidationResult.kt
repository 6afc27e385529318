/*
 * Sealed result of a validation, whose only case is Valid.
 */
package app.charge

sealed interface ValidationResult {
    data object Valid : ValidationResult
}
