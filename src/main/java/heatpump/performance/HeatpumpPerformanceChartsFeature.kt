/*
 * Feature flag for the performance charts, off unless set otherwise.
 */
package heatpump.performance

import featureflag.FeatureFlag

object HeatpumpPerformanceChartsFeature : FeatureFlag(
    flagId = "heatpump_performance_charts_enabled",
    defaultValue = false,
)
