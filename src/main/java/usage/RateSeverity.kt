/*
 * A severity level paired with a text label for that rate.
 */
package usage

data class RateSeverity(
    val type: Severity,
    val label: String
)
