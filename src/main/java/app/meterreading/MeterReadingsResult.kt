/*
 * Collects reading errors, defaulting to an empty list.
 */
package app.meterreading

data class MeterReadingsResult(val errors: List<MeterReadingError> = emptyList()) {
    /**
     * True exactly when the error list is non-empty.
     */
    val hasErrors: Boolean
        get() = errors.isNotEmpty()
}
