package heatpump.performance

import featureflag.FeatureFlag

/**
 * Defaults to off, so the performance charts stay hidden unless the flag resolves to true.
 */
object HeatpumpPerformanceChartsFeature : FeatureFlag(
    key = "heatpump_performance_charts_enabled",
    default = false,
)
