package app.heatpump.performance

/**
 * The figures of the selected time range, as the performance screen shows them.
 */
typealias BillingViewState2 = heatpump.performance.BillingAnalytics
