/*
 * Pairs an optional start instant with the measurements shown since then.
 */
package heatpump.performance

import kotlin.time.Instant

data class LifetimePerformanceMeasurementViewState(
    val performanceSinceDate: Instant?,
    val measurements: List<PerformanceMeasurementViewState>
)
