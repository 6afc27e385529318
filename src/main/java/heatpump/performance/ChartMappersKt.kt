/*
 * Turns heat pump performance data into ordered lists of PerformanceMeasurementViewState, one for
 * lifetime totals and one for a time range. The two differ in how missing measurements are
 * handled: one drops them, the other keeps them with null values.
 */
package heatpump.performance

import kotlin.time.Instant

fun HeatpumpLifetimePerformanceData?.buildChartSeries(
    lastDataResetDate: Instant?,
    provisionedAtDate: Instant?,
): LifetimePerformanceMeasurementViewState? {
    // A null receiver yields null, so callers get no view state at all when no data has loaded.
    val deviceSettingsData = this ?: return null
    // The since-date prefers the last reset over the provisioning date; if both are null it stays
    // null.
    val readAt = run {
        lastDataResetDate ?: provisionedAtDate
    }
    // Entries for missing energy or heat measurements are null and are removed below; the seasonal
    // entry is always kept, even with a null value.
    val measurements = listOf(
        deviceSettingsData.energyInput?.let {
            PerformanceMeasurementViewState(
                metric = PerformanceMetric.PowerInput,
                value = it.value,
                unit = it.unit
            )
        },
        deviceSettingsData.heatOutput?.let {
            PerformanceMeasurementViewState(
                metric = PerformanceMetric.HeatOutput,
                value = it.value,
                unit = it.unit
            )
        },
        PerformanceMeasurementViewState(
            metric = PerformanceMetric.SeasonalCoefficientOfPerformance,
            value = deviceSettingsData.seasonalCoefficientOfPerformance,
            unit = null
        ),
    )

    return LifetimePerformanceMeasurementViewState(
        performanceSinceDate = readAt,
        measurements = measurements.filterNotNull(),
    )
}

fun HeatpumpTimeRangedPerformance.buildPerformanceChart(): BillingAnalytics {
    // Always three entries in this order; a missing measurement keeps its entry with a null value
    // and unit.
    val measurements = listOf(
        PerformanceMeasurementViewState(metric = PerformanceMetric.CoefficientOfPerformance, value = coefficientOfPerformance, unit = null),
        PerformanceMeasurementViewState(
            metric = PerformanceMetric.PowerInput,
            value = energyInput?.value,
            unit = energyInput?.unit
        ),
        PerformanceMeasurementViewState(
            metric = PerformanceMetric.HeatOutput,
            value = energyOutput?.value,
            unit = energyOutput?.unit
        ),
    )

    return BillingAnalytics(
        measurements = measurements
    )
}
