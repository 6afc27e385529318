package heatpump.performance

/**
 * The performance figures of one time range, in display order.
 */
data class BillingAnalytics(
    val measurements: List<PerformanceMeasurementViewState>
)
