package app.tariff

import usage.Severity

/**
 * Builds a usage.RateSeverity under the names this mapper uses: severity is the rate's type.
 */
internal fun RateSeverity(
    severity: Severity,
    label: String,
): usage.RateSeverity = usage.RateSeverity(
    type = severity,
    label = label,
)
