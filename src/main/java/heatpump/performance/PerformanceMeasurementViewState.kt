/*
 * A display-ready reading tagged with its metric; value and unit may be null.
 */
package heatpump.performance

import app.units.MeasureUnit2 as MeasureUnit

data class PerformanceMeasurementViewState(
    val metric: PerformanceMetric,
    val value: Double?,
    val unit: MeasureUnit?
)
